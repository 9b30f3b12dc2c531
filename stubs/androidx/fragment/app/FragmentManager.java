/*
 * Stand-in for the AndroidX fragment library's fragment manager, the source of a disabled back
 * callback holder.
 */
package androidx.fragment.app;

public class FragmentManager {
}
