/*
 * Stand-in for AppCompat's checked text view.
 */
package i;

import android.content.Context;
import android.widget.CheckedTextView;

public class s_2 extends CheckedTextView {
    public s_2(Context context) {
        super(context);
    }
}
