/*
 * Stand-in for an entry of the AndroidX linked map k.f: a key, b value, c next, d previous.
 */
package k;

public class c_2 {
    public final Object a;
    public final Object b;
    public c_2 c;
    public c_2 d;

    public c_2(Object key, Object value) {
        this.a = key;
        this.b = value;
    }
}
