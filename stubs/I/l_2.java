/*
 * Stand-in for AppCompat's tint-aware typed array: v obtains it, c is the typed array, l reads a
 * colour state list and x recycles it.
 */
package I;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class l_2 {
    public final TypedArray c;

    private l_2(TypedArray values) {
        this.c = values;
    }

    public static l_2 v(Context context, AttributeSet attrs, int[] styleable, int defStyleAttr) {
        return new l_2(context.obtainStyledAttributes(attrs, styleable, defStyleAttr, 0));
    }

    public ColorStateList l(int index) {
        return c.getColorStateList(index);
    }

    public void x() {
        c.recycle();
    }
}
