/*
 * Robolectric tests for the startup runner, for CompoundButtonHelper in both its tint role and its
 * saved-state registry role, for SavedStateRestorer and StartStopObserver, and for
 * ClickActionListener modes 4 to 7. Initializer subclasses record their run order in the shared
 * static runs list, and Rec lets the tests see whether tinting touches the original drawable or a
 * mutated copy. Several tests set helper fields directly instead of going through attributes or
 * saved state.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import actions.ActionSession;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.startup.StartupException;
import androidx.lifecycle.Lifecycle.Event;
import app.startup.AppInitializer;
import app.state.*;
import app.typing.core.ClickActionListener;
import base.DialogController;
import com.google.android.material.datepicker.MaterialCalendar;
import com.lantalix.master.typetest.R;
import com.lantalix.master.typetest.TypingSpeedMainActivity;
import java.util.*;
import menu.ExpandableMenuItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import toolbar.ExpandedMenuPresenter;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    /**
     * Shared by every Init instance and never cleared automatically, so each test that reads it
     * must clear it first.
     */
    static final List<String> runs = new ArrayList<>();

    /**
     * Base initializer with no dependencies; create logs the subclass's simple name, so the run
     * order shows up as a list such as [B, A].
     */
    public static class Init implements app.startup.Initializer {
        List deps = List.of();
        public List dependencies() { return deps; }
        public Object create(Context c) { runs.add(getClass().getSimpleName()); return c; }
    }
    /**
     * Instance initializer blocks set deps, so A requires B, while C and D require each other and
     * form a cycle.
     */
    public static class A extends Init { { deps = List.of(B.class); } }
    public static class B extends Init {}
    public static class X extends Init {}
    public static class C extends Init { { deps = List.of(D.class); } }
    public static class D extends Init { { deps = List.of(C.class); } }

    /** Counts mutate() and hands back a fresh copy that records the tint it gets. */
    static class Rec extends ColorDrawable {
        int mutates; Rec copy; ColorStateList tint; PorterDuff.Mode mode;
        @Override public Drawable mutate() { mutates++; return copy = new Rec(); }
        @Override public void setTintList(ColorStateList t) { tint = t; }
        @Override public void setTintMode(PorterDuff.Mode m) { mode = m; }
    }

    static Context ctx() { return RuntimeEnvironment.getApplication(); }

    /**
     * Takes alternating key and value strings; an odd count throws ArrayIndexOutOfBoundsException
     * on the last key.
     */
    static Bundle meta(String... kv) {
        Bundle b = new Bundle();
        for (int i = 0; i < kv.length; i += 2) b.putString(kv[i], kv[i + 1]);
        return b;
    }

    static void initFails(Bundle m) {
        assertThrows(StartupException.class, () -> new AppInitializer(ctx()).discoverAndInitialize(m));
    }

    @Test
    public void startupRunsMarkedInitializersDependenciesFirstOnce() {
        runs.clear();
        // Only metadata entries whose value is this string are run: X, mapped to "other", is
        // skipped, and B runs before A because A depends on it.
        String s = "androidx.startup";
        new AppInitializer(ctx()).discoverAndInitialize(
                meta(A.class.getName(), s, B.class.getName(), s, X.class.getName(), "other"));
        assertEquals(List.of("B", "A"), runs);
        new AppInitializer(ctx()).discoverAndInitialize(null);
        assertEquals(2, runs.size());
        // The C-D cycle and a class name that cannot be loaded both surface as StartupException.
        initFails(meta(C.class.getName(), s));
        initFails(meta("app.NoSuchInitializer", s));
    }

    @Test
    public void compoundButtonLoadsAttributesAndAppliesTint() {
        CheckBox box = new CheckBox(ctx());
        // With both buttonCompat and android:button set, the drawable comes from buttonCompat; the
        // second load, with only android:button, falls back to it.
        new CompoundButtonHelper(box).loadFromAttributes(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.buttonCompat, "@drawable/check_box_mark")
                .addAttribute(android.R.attr.button, "@drawable/btn_close")
                .addAttribute(R.attr.buttonTint, "#FF0000")
                .addAttribute(R.attr.buttonTintMode, "src_in").build(), 0);
        assertEquals(R.drawable.check_box_mark, shadowOf(box.getButtonDrawable()).getCreatedFromResId());
        // #FF0000 is parsed as opaque red, 0xFFFF0000, and src_in maps to PorterDuff.Mode.SRC_IN.
        assertEquals(0xFFFF0000, box.getButtonTintList().getDefaultColor());
        assertEquals(PorterDuff.Mode.SRC_IN, box.getButtonTintMode());
        new CompoundButtonHelper(box).loadFromAttributes(Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.button, "@drawable/btn_close").build(), 0);
        assertEquals(R.drawable.btn_close, shadowOf(box.getButtonDrawable()).getCreatedFromResId());

        box = new CheckBox(ctx());
        Rec rec = new Rec();
        box.setButtonDrawable(rec);
        CompoundButtonHelper h = new CompoundButtonHelper(box);
        // With neither tint flag set, applyButtonTint leaves the drawable unmutated and in place.
        h.applyButtonTint();
        assertEquals(0, rec.mutates);
        assertSame(rec, box.getButtonDrawable());
        ColorStateList red = ColorStateList.valueOf(0xFFFF0000);
        // The test sets the tint list and its flag directly; applying then mutates once, installs
        // the copy and sets only its tint, so its mode stays null.
        h.tintListOrState = red;
        h.hasTintList = true;
        h.applyButtonTint();
        assertEquals(1, rec.mutates);
        assertSame(rec.copy, box.getButtonDrawable());
        assertSame(red, rec.copy.tint);
        assertNull(rec.copy.mode);

        CheckedTextView text = new CheckedTextView(ctx());
        rec = new Rec();
        text.setCheckMarkDrawable(rec);
        h = new CompoundButtonHelper(text);
        // The check mark path mirrors this: only the mode flag is set, so the copy gets MULTIPLY
        // and no tint list.
        h.tintMode = PorterDuff.Mode.MULTIPLY;
        h.hasTintMode = true;
        h.applyCheckMarkTint();
        assertSame(rec.copy, text.getCheckMarkDrawable());
        assertEquals(PorterDuff.Mode.MULTIPLY, rec.copy.mode);
        assertNull(rec.copy.tint);
    }

    @Test
    public void registryKeepsFirstProviderAndHandsOutRestoredStateOnce() {
        // The no-argument helper acts as a saved-state registry; a second registration under an
        // existing key is rejected, and the first provider stays.
        CompoundButtonHelper reg = new CompoundButtonHelper();
        SavedStateProvider p1 = Bundle::new, p2 = Bundle::new;
        reg.registerSavedStateProvider("a", p1);
        reg.registerSavedStateProvider("b", p2);
        assertThrows(IllegalArgumentException.class, () -> reg.registerSavedStateProvider("a", Bundle::new));
        k.f map = (k.f) reg.target;
        assertSame(p1, map.a("a").b);
        assertEquals(2, map.d);

        // Consuming before any restored state is marked throws IllegalStateException; the test
        // then marks it by putting the full Bundle in tintListOrState and setting hasTintMode.
        assertThrows(IllegalStateException.class, () -> reg.consumeRestoredStateForKey("a"));
        Bundle a = new Bundle(), b = new Bundle(), all = new Bundle();
        all.putBundle("a", a);
        all.putBundle("b", b);
        reg.tintListOrState = all;
        reg.hasTintMode = true;
        // Each key's Bundle is handed out once; a second call for the same key returns null.
        assertSame(a, reg.consumeRestoredStateForKey("a"));
        assertNull(reg.consumeRestoredStateForKey("a"));
        assertSame(b, reg.consumeRestoredStateForKey("b"));
        assertNull(reg.consumeRestoredStateForKey("b"));
    }

    @Test
    public void restarterRegistersOnceAndActivityProviderGivesBundle() {
        CompoundButtonHelper reg = new CompoundButtonHelper();
        // Constructing the restorer registers it under the androidx.savedstate.Restarter key, so a
        // second one on the same registry hits the duplicate-key IllegalArgumentException.
        SavedStateRestorer r = new SavedStateRestorer(reg);
        assertSame(r, ((k.f) reg.target).a("androidx.savedstate.Restarter").b);
        assertThrows(IllegalArgumentException.class, () -> new SavedStateRestorer(reg));
        // A fresh restorer saves an empty classes_to_restore list; a restorer built from a running
        // activity still returns a non-null Bundle.
        assertEquals(List.of(), r.saveState().getStringArrayList("classes_to_restore"));
        TypingSpeedMainActivity act = Robolectric.buildActivity(TypingSpeedMainActivity.class).setup().get();
        assertNotNull(new SavedStateRestorer(act).saveState());
    }

    @Test
    public void observerMirrorsStartAndStopOnly() {
        CompoundButtonHelper reg = new CompoundButtonHelper();
        // Only ON_START sets started; in this sequence ON_STOP, ON_RESUME and ON_DESTROY leave it
        // as it was, and only the ON_START call gets a non-null owner.
        StartStopObserver o = new StartStopObserver(reg);
        o.onStateChanged(null, Event.ON_STOP);
        assertFalse(reg.started);
        o.onStateChanged(null, Event.ON_RESUME);
        assertFalse(reg.started);
        o.onStateChanged(() -> null, Event.ON_START);
        assertTrue(reg.started);
        o.onStateChanged(null, Event.ON_DESTROY);
        assertTrue(reg.started);
    }

    @Test
    public void clickModesFourToSeven() {
        MaterialCalendar cal = new MaterialCalendar();
        // Mode 4 toggles calendarSelector between 1 and 2 and leaves any other value, here 3,
        // unchanged.
        cal.calendarSelector = 2;
        ClickActionListener sel = new ClickActionListener(4, cal);
        sel.onClick(null);
        assertEquals(1, cal.calendarSelector);
        sel.onClick(null);
        assertEquals(2, cal.calendarSelector);
        cal.calendarSelector = 3;
        sel.onClick(null);
        assertEquals(3, cal.calendarSelector);

        Dialog d = new Dialog(ctx());
        d.show();
        // Mode 5 posts the dismissal, so the dialog stays showing until the main looper is idled.
        new ClickActionListener(5, new DialogController(d, null)).onClick(null);
        assertTrue(d.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(d.isShowing());

        ActionSession s = new ActionSession();
        // Mode 6 leaves the session's open flag false.
        new ClickActionListener(6, s).onClick(null);
        assertFalse(s.open);

        Toolbar bar = new Toolbar(ctx());
        ClickActionListener collapse = new ClickActionListener(7, bar);
        // Mode 7 tolerates a toolbar with no presenter and a presenter with no expanded item, then
        // collapses an expanded one.
        collapse.onClick(null);
        bar.mExpandedMenuPresenter = new ExpandedMenuPresenter();
        collapse.onClick(null);
        ExpandableMenuItem item = new ExpandableMenuItem();
        item.expanded = true;
        bar.mExpandedMenuPresenter.currentExpandedItem = item;
        collapse.onClick(null);
        assertFalse(item.expanded);
    }
}
