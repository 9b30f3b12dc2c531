/*
 * Stand-in for the AndroidX compound button helper that returns the button drawable.
 */
package O;

import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

public final class c_2 {
    public static Drawable a(CompoundButton button) {
        return button.getButtonDrawable();
    }
}
