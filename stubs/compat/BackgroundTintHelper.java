/*
 * Stand-in for the AndroidX view compatibility helper that tints a view's background.
 */
package compat;

import android.content.res.ColorStateList;
import android.view.View;

public final class BackgroundTintHelper {
    public static void setBackgroundTintList(View view, ColorStateList tint) {
        view.setBackgroundTintList(tint);
    }
}
