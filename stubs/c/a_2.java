/*
 * Stand-in for AppCompat's styleables: m is the compound button's (0 button, 1 buttonCompat,
 * 2 buttonTint, 3 buttonTintMode), declared in the app's res/values/attrs.xml.
 */
package c;

import com.lantalix.master.typetest.R;

public final class a_2 {
    public static final int[] m = R.styleable.CompoundButton;
}
