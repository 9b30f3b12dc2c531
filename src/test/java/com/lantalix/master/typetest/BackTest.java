/*
 * Checks that pressing back finishes each screen reached from the main menu, closing deeper
 * screens first so that parents are closed last.
 */
package com.lantalix.master.typetest;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackTest {

    @Test
    public void backClosesEveryScreen() {
        TypingSpeedMainActivity menu = Screens.start();
        assertBackCloses(Screens.open(menu, R.id.scrn_typing_speed_main_menu_layout1));
        assertBackCloses(Screens.open(menu, R.id.scrn_typing_speed_main_menu_layout2));
        assertBackCloses(Screens.open(menu, R.id.img_Icon_main_menu));
        assertBackCloses(Screens.open(menu, R.id.img_ic_typing_skill));

        TypingSpeedTestActivity setup = Screens.open(menu, R.id.img_ic_typing_speed);
        // Both clicks on the setup screen's btn_back open a new screen; the second click's intent
        // builds the test screen.
        assertBackCloses(Screens.open(setup, R.id.btn_back));
        TypingSpeedStartTestActivity test = Screens.open(setup, R.id.btn_back);
        // On the test screen the time-option layout opens the history list, whose first row opens
        // the detail screen.
        TypingSpeedTestResultActivity history = Screens.open(test, R.id.ll_start_time_option);
        ListView records = history.findViewById(R.id.lv_history);
        records.performItemClick(records, 0, 0);
        assertBackCloses(Screens.next(history));
        assertBackCloses(setup);
        assertBackCloses(menu);
    }

    private static void assertBackCloses(Activity screen) {
        screen.onBackPressed();
        assertTrue(screen.getClass().getSimpleName(), screen.isFinishing());
    }
}
