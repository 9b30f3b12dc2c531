/*
 * Serves one of two roles, chosen by the constructor. Built with a TextView, it tints a
 * CompoundButton's button drawable or a CheckedTextView's check mark: loadFromAttributes copies
 * the styled attributes onto the view, and the apply methods put the stored tint list and mode on
 * a mutated drawable. Built with no arguments, target is a new k.f and the helper acts as a
 * registry: registerSavedStateProvider adds keyed providers, consumeRestoredStateForKey hands out
 * parts of the restored bundle, and StartStopObserver sets started. Each method casts target to
 * the type its role needs, so calling it in the other role throws ClassCastException.
 */
package app.state;

import android.content.Context;
import android.os.Parcelable;

import androidx.appcompat.widget.DrawableUtils;

import com.lantalix.master.typetest.R;

public final class CompoundButtonHelper {
    // The tinted view, or the k.f map of saved state providers
    public final Object target;
    /**
     * Starts true in the no-argument constructor and false in the TextView one; StartStopObserver
     * sets it on ON_START and clears it on ON_STOP.
     */
    public boolean started;
    // The tint list, or the restored state bundle
    public Parcelable tintListOrState;
    public Object tintMode;
    public boolean hasTintList;
    // Also marks that the saved state has been restored
    public boolean hasTintMode;

    public CompoundButtonHelper(android.widget.TextView view) {
        this.tintListOrState = null;
        this.tintMode = null;
        this.hasTintList = false;
        this.hasTintMode = false;
        this.target = view;
    }

    /**
     * Does nothing when the button has no drawable or when neither tint flag is set. mutate()
     * gives the drawable its own state, so the tint does not reach other views that share it. The
     * button's drawable state is copied so that a stateful tint list shows the current color, and
     * the drawable is set again so the button uses the tinted copy.
     */
    public void applyButtonTint() {
        android.widget.CompoundButton compoundButton = (android.widget.CompoundButton) target;
        android.graphics.drawable.Drawable toTint = compoundButton.getButtonDrawable();
        if (toTint != null) {
            if (this.hasTintList || this.hasTintMode) {
                android.graphics.drawable.Drawable mutable = toTint.mutate();
                if (this.hasTintList) {
                    mutable.setTintList((android.content.res.ColorStateList) this.tintListOrState);
                }
                if (this.hasTintMode) {
                    mutable.setTintMode((android.graphics.PorterDuff.Mode) this.tintMode);
                }
                if (mutable.isStateful()) {
                    mutable.setState(compoundButton.getDrawableState());
                }
                compoundButton.setButtonDrawable(mutable);
            }
        }
    }

    /**
     * Same steps as applyButtonTint for the check mark. target must be a CheckedTextView.
     */
    public void applyCheckMarkTint() {
        android.widget.CheckedTextView checkedTextView = (android.widget.CheckedTextView) target;
        android.graphics.drawable.Drawable baseCheckMarkDrawable = checkedTextView.getCheckMarkDrawable();
        if (baseCheckMarkDrawable == null) {
            return;
        }
        if (this.hasTintList || this.hasTintMode) {
            android.graphics.drawable.Drawable mutable = baseCheckMarkDrawable.mutate();
            if (this.hasTintList) {
                mutable.setTintList((android.content.res.ColorStateList) this.tintListOrState);
            }
            if (this.hasTintMode) {
                mutable.setTintMode((android.graphics.PorterDuff.Mode) this.tintMode);
            }
            if (mutable.isStateful()) {
                mutable.setState(checkedTextView.getDrawableState());
            }
            checkedTextView.setCheckMarkDrawable(mutable);
        }
    }

    /**
     * Each key can be taken once: its nested bundle is returned and removed, and when the last key
     * is taken the whole bundle is dropped, so later calls return null. Example: with keys "a" and
     * "b", consuming "a" leaves "b", and consuming "b" then sets tintListOrState to null. An
     * absent key returns null and leaves the bundle as it was.
     */
    public android.os.Bundle consumeRestoredStateForKey(String key) {
        if (!hasTintMode) {
            throw new IllegalStateException("You can consumeRestoredStateForKey only after super.onCreate of corresponding component");
        }
        android.os.Bundle bundle = (android.os.Bundle) tintListOrState;
        if (bundle != null) {
            android.os.Bundle result = bundle.getBundle(key);
            android.os.Bundle bundle2 = (android.os.Bundle) tintListOrState;
            if (bundle2 != null) {
                bundle2.remove(key);
            }
            android.os.Bundle bundle3 = (android.os.Bundle) tintListOrState;
            if (bundle3 == null || bundle3.isEmpty()) {
                tintListOrState = null;
            }
            return result;
        }
        return null;
    }

    /**
     * Attribute 1 takes priority for the button drawable. Attribute 0 is tried only if 1 is
     * missing, is 0, or throws NotFoundException. attr.recycle() runs in finally even if a
     * setter throws.
     */
    public void loadFromAttributes(android.util.AttributeSet attrs, int defStyleAttr) {
        android.widget.CompoundButton compoundButton = (android.widget.CompoundButton) target;
        int[] attrIds = R.styleable.CompoundButton;
        Context context = compoundButton.getContext();
        android.content.res.TypedArray attr = context.obtainStyledAttributes(attrs, attrIds, defStyleAttr, 0);
        // This call reads attr, so it has to come before recycle in the finally block.
        compoundButton.saveAttributeDataForStyleable(context, attrIds, attrs, attr, defStyleAttr, 0);
        try {
            boolean found = false;
            int checked;
            if (attr.hasValue(1)) {
                checked = attr.getResourceId(1, 0);
                if (checked != 0) {
                    try {
                        compoundButton.setButtonDrawable(context.getDrawable(checked));
                        found = true;
                    } catch (android.content.res.Resources.NotFoundException e2) {
                    }
                }
            }
            // Attribute 0 is only a fallback when attribute 1 gave no drawable
            if (!found && attr.hasValue(0)) {
                checked = attr.getResourceId(0, 0);
                if (checked != 0) {
                    compoundButton.setButtonDrawable(context.getDrawable(checked));
                }
            }
            if (attr.hasValue(2)) {
                compoundButton.setButtonTintList(attr.getColorStateList(2));
            }
            if (attr.hasValue(3)) {
                // A missing value reads as -1, and parseTintMode then falls back to the null
                // default.
                compoundButton.setButtonTintMode(DrawableUtils.parseTintMode(attr.getInt(3, -1), null));
            }
        } finally {
            attr.recycle();
        }
    }

    /**
     * Looks the key up with fVar.a. When no entry is found, a new entry holding provider is linked
     * after fVar.b and becomes fVar.b; fVar.a is also set when this is the first entry, and fVar.d
     * goes up by one. The call throws only when an existing entry has a non-null b. An existing
     * entry whose b is null is left unchanged, and the new provider is not stored.
     */
    public void registerSavedStateProvider(String key, SavedStateProvider provider) {
        k.f fVar = (k.f) target;
        k.c_2 paramsBuilder = fVar.a(key);
        boolean containedKey = false;
        Object previous;
        if (paramsBuilder != null) {
            previous = paramsBuilder.b;
        } else {
            k.c_2 newEntry = new k.c_2(key, provider);
            fVar.d++;
            k.c_2 lifebarView = fVar.b;
            if (lifebarView == null) {
                fVar.a = newEntry;
                fVar.b = newEntry;
            } else {
                lifebarView.c = newEntry;
                newEntry.d = lifebarView;
                fVar.b = newEntry;
            }
            previous = null;
        }
        SavedStateProvider existing = (SavedStateProvider) previous;
        if (existing != null) {
            containedKey = true;
        }
        if (containedKey) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
        }
    }

    public CompoundButtonHelper() {
        this.target = new k.f();
        this.started = true;
    }
}
