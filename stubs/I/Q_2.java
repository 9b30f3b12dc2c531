/*
 * Stand-in for the AndroidX view compatibility helper that saves a view's attribute data.
 */
package I;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

public final class Q_2 {
    public static void k(View view, Context context, int[] styleable, AttributeSet attrs, TypedArray values, int defStyleAttr) {
        view.saveAttributeDataForStyleable(context, styleable, attrs, values, defStyleAttr, 0);
    }
}
