/*
 * Stand-in for the AndroidX drawable helpers that set a drawable's tint list (h) and tint mode
 * (i).
 */
package B;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class a_2 {
    public static void h(Drawable drawable, ColorStateList tint) {
        drawable.setTintList(tint);
    }

    public static void i(Drawable drawable, PorterDuff.Mode mode) {
        drawable.setTintMode(mode);
    }
}
