/*
 * Stand-in for the AndroidX activity library's callback type that a back callback holder keeps.
 */
package androidx.activity;

public class u_2 {
}
