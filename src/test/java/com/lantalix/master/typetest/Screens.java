/*
 * Test helpers that move through the app's screens under Robolectric by clicking views and
 * building whatever activity each click started, plus a dump of visible texts. Every step runs
 * posted main-looper tasks first, so delayed starts and click handlers finish before the started
 * intent is read.
 */
package com.lantalix.master.typetest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Walks the app as a user does: from the launcher activity, screen by screen. */
final class Screens {

    /** Launches the splash, lets it hand over and returns the main menu it opens. */
    static TypingSpeedMainActivity start() {
        TypingSpeedSplashActivity splash = Robolectric.buildActivity(TypingSpeedSplashActivity.class).setup().get();
        // 2500 ms of looper time lets the splash's delayed handover run before its intent is read.
        ShadowLooper.idleMainLooper(2500, java.util.concurrent.TimeUnit.MILLISECONDS);
        return next(splash);
    }

    /** Builds the screen that the given one started last. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) {
        // Takes the next started intent off the screen's queue; if there is none, this is null and
        // the call below throws NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // The intent is passed to the new activity so that it sees the same extras.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks a view of the screen and builds the screen that the click opened. */
    static <T extends Activity> T open(Activity from, int viewId) {
        from.findViewById(viewId).performClick();
        idle(0);
        return next(from);
    }

    static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** The texts that a screen shows, one a line. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // An invisible view hides its whole subtree, children included.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
