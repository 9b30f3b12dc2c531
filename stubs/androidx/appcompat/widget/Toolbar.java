/*
 * Stand-in for the AppCompat toolbar: a framework toolbar with the presenter of its expanded
 * action view.
 */
package androidx.appcompat.widget;

import android.content.Context;

import toolbar.ExpandedMenuPresenter;

/**
 * Extends the framework toolbar here; AppCompat's toolbar extends ViewGroup.
 */
public class Toolbar extends android.widget.Toolbar {
    public ExpandedMenuPresenter mExpandedMenuPresenter;

    public Toolbar(Context context) {
        super(context);
    }
}
