/*
 * Checks that the splash leads to the main menu and that each menu entry starts either the
 * expected screen or a VIEW intent with the expected URL.
 */
package com.lantalix.master.typetest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Test
    public void splashHandsOverToTheMenuWhoseSevenEntriesOpenTheirTargets() {
        TypingSpeedMainActivity menu = Screens.start();

        // The rate entry opens the app's Play Store page, and the share entry opens the
        // privacy-policy string resource.
        assertView(menu, R.id.scrn_typing_speed_rate, "http://play.google.com/store/apps/details?id=com.lantalix.master.typetest");
        assertView(menu, R.id.scrn_typing_speed_share, menu.getString(R.string.privacy_policy_url));
        assertOpens(menu, R.id.scrn_typing_speed_main_menu_layout1, TypingSpeedCharacterPracticeActivity.class);
        assertOpens(menu, R.id.scrn_typing_speed_main_menu_layout2, TypingSpeedSentencePracticeActivity.class);
        assertOpens(menu, R.id.img_ic_typing_speed, TypingSpeedTestActivity.class);
        assertOpens(menu, R.id.img_ic_typing_skill, TypingSpeedTestResultActivity.class);
        assertOpens(menu, R.id.img_Icon_main_menu, TypingSpeedReadingPracticeActivity.class);
    }

    private static void assertView(Activity menu, int entry, String url) {
        menu.findViewById(entry).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so each check sees only
        // the intent its own click produced.
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    private static void assertOpens(Activity menu, int entry, Class<? extends Activity> target) {
        // Screens.open clicks, runs posted tasks and builds the started activity, so only its
        // class is compared.
        assertEquals(target, Screens.open(menu, entry).getClass());
    }
}
