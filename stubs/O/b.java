/*
 * Stand-in for the AndroidX compound button helpers that set the button's tint list (c) and
 * tint mode (d).
 */
package O;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.CompoundButton;

public final class b {
    public static void c(CompoundButton button, ColorStateList tint) {
        button.setButtonTintList(tint);
    }

    public static void d(CompoundButton button, PorterDuff.Mode mode) {
        button.setButtonTintMode(mode);
    }
}
