/*
 * Stand-in for the null check on a parameter, which names the parameter.
 */
package Q0;

public final class c_2 {
    public static void e(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }
}
