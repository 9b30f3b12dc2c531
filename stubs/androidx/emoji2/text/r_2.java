/*
 * Stand-in for the AndroidX helpers that load a drawable (o) and tell whether tracing is on (t).
 */
package androidx.emoji2.text;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Trace;

public final class r_2 {
    public static Drawable o(Context context, int resId) {
        return context.getDrawable(resId);
    }

    public static boolean t() {
        return Trace.isEnabled();
    }
}
