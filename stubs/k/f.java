/*
 * Stand-in for the AndroidX linked map of saved-state providers: a is the head, b the tail, d the
 * size, and a(key) finds the entry of a key.
 */
package k;

public class f {
    public c_2 a;
    public c_2 b;
    public int d;

    public c_2 a(Object key) {
        for (c_2 entry = a; entry != null; entry = entry.c) {
            if (entry.a.equals(key)) {
                return entry;
            }
        }
        return null;
    }
}
