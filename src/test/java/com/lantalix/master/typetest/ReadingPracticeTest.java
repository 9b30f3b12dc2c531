/*
 * Tests the reading practice screen, which builds a text from hard paragraphs and shows its words
 * one tick at a time. Dialogs set the speed, which fixes the tick interval and the WPM label, and
 * the paragraph type, which fixes how many words each tick shows. A 600000 ms countdown and a
 * 300-word limit both bring up the reset control. The screen's public fields are read directly to
 * check position, timing and the built text.
 */
package com.lantalix.master.typetest;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ReadingPracticeTest {

    private static TypingSpeedReadingPracticeActivity open() {
        return Screens.open(Screens.start(), R.id.img_Icon_main_menu);
    }

    private static String shown(TypingSpeedReadingPracticeActivity a) {
        return a.displayText.getText().toString();
    }

    /**
     * Splits on runs of whitespace, so words(a)[i] is the i-th word the screen can show.
     */
    private static String[] words(TypingSpeedReadingPracticeActivity a) {
        return a.paragraphBuilder.toString().split("\\s+");
    }

    /** Clicks a control that opens a dialog, then the dialog's button; checks the dialog closes. */
    private static void choose(TypingSpeedReadingPracticeActivity a, int control, int button) {
        a.findViewById(control).performClick();
        Screens.idle(0);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(button).performClick();
        assertFalse(d.isShowing());
    }

    /** True if s is n hard paragraphs of the database joined. */
    private static boolean joined(Set<String> hard, String s, int n) {
        // Tries each paragraph as a prefix and recurses on the rest with one fewer left to match;
        // for {"ab","c"}, s "abc" and n 2, it matches "ab", then "c", and ends on an empty rest.
        // Empty paragraphs are skipped so they never count toward n.
        if (n == 0) return s.isEmpty();
        for (String p : hard)
            if (!p.isEmpty() && s.startsWith(p) && joined(hard, s.substring(p.length()), n - 1)) return true;
        return false;
    }

    private static void assertSixParagraphs(TypingSpeedReadingPracticeActivity a) {
        Set<String> hard = new HashSet<>();
        // Paragraph numbers 1 to 100 are collected; the builder must be exactly six of them joined
        // without separators.
        for (int i = 1; i <= 100; i++) hard.add(a.dbHelper.getHardParagraph(i));
        assertTrue(joined(hard, a.paragraphBuilder.toString(), 6));
        assertTrue(words(a).length > 300);
    }

    @Test
    public void opensWithSixHardParagraphsAndShowsNextWordEachTick() {
        TypingSpeedReadingPracticeActivity a = open();
        assertSixParagraphs(a);
        // At the default speed the first word shows at once, and each further 1000 ms shows the
        // next word.
        a.findViewById(R.id.scrn_typing_speed_option_hard_typing).performClick();
        Screens.idle(0);
        assertEquals(words(a)[0], shown(a));
        Screens.idle(1000);
        assertEquals(words(a)[1], shown(a));
        Screens.idle(1000);
        assertEquals(words(a)[2], shown(a));
    }

    @Test
    public void dialogsSetSpeedAndWordsPerTick() {
        TypingSpeedReadingPracticeActivity a = open();
        int[] speedIds = {R.id.repeat_Info_Button, R.id.repeat_Info1_Button, R.id.btnWPM80,
                R.id.btnWPM60, R.id.btnWPM45, R.id.btnWPM30};
        // Each interval is 60000 divided by the WPM, truncated: 45 WPM gives 1333 ms.
        int[] ticks = {250, 500, 750, 1000, 1333, 2000};
        String[] wpm = {"240", "120", "80", "60", "45", "30"};
        for (int i = 0; i < 6; i++) {
            choose(a, R.id.scrn_typing_speed_hard_typing_layout1, speedIds[i]);
            assertEquals(ticks[i], a.tickInterval);
            assertEquals(wpm[i], a.wpmText.getText().toString());
        }
        // Back at 60 WPM, one 1000 ms tick lets each paragraph type n move readPosition by n and
        // show those n words joined by spaces.
        choose(a, R.id.scrn_typing_speed_hard_typing_layout1, R.id.btnWPM60);
        a.findViewById(R.id.scrn_typing_speed_option_hard_typing).performClick();
        Screens.idle(0);
        int[] typeIds = {R.id.btnParaType1, R.id.btnParaType2, R.id.btnParaType3,
                R.id.btnParaType4, R.id.btnParaType5};
        for (int n = 1; n <= 5; n++) {
            choose(a, R.id.scrn_typing_speed_hard_typing_layout2, typeIds[n - 1]);
            assertEquals(n, a.paragraphType);
            assertEquals("" + n, a.paragraphTypeText.getText().toString());
            int from = a.readPosition;
            Screens.idle(1000);
            assertEquals(from + n, a.readPosition);
            assertEquals(String.join(" ", Arrays.copyOfRange(words(a), from, from + n)), shown(a));
        }
    }

    @Test
    public void resetShowsAtCountdownEndOrPastWord300AndRestarts() {
        TypingSpeedReadingPracticeActivity a = open();
        View reset = a.findViewById(R.id.scrn_typing_layout_time_end_button);
        assertEquals(View.GONE, reset.getVisibility());
        choose(a, R.id.scrn_typing_speed_hard_typing_layout1, R.id.btnWPM30);
        a.findViewById(R.id.scrn_typing_speed_option_hard_typing).performClick();
        Screens.idle(0);
        // At 30 WPM the 2000 ms tick reaches word 300, index 299, exactly when the 600000 ms
        // countdown ends, and the reset control appears only then.
        Screens.idle(599000);
        assertEquals(View.GONE, reset.getVisibility());
        Screens.idle(1000);
        assertEquals(View.VISIBLE, reset.getVisibility());
        assertEquals(words(a)[299], shown(a));

        TypingSpeedReadingPracticeActivity b = open();
        reset = b.findViewById(R.id.scrn_typing_layout_time_end_button);
        choose(b, R.id.scrn_typing_speed_hard_typing_layout1, R.id.repeat_Info_Button);
        b.findViewById(R.id.scrn_typing_speed_option_hard_typing).performClick();
        Screens.idle(0);
        // At 240 WPM the 300 words take 75000 ms, well inside the countdown; the reset control
        // appears on the next tick, with the reset prompt shown in place of a word.
        Screens.idle(250 * 300);
        assertEquals(View.GONE, reset.getVisibility());
        Screens.idle(250);
        assertEquals("Tap to Reset", shown(b));
        assertEquals(View.VISIBLE, reset.getVisibility());

        // Reset rebuilds six paragraphs, shows the first word, sets readPosition to 1 and the
        // countdown to 600000 ms, and leaves the timer stopped until start is clicked again.
        reset.performClick();
        assertSixParagraphs(b);
        assertEquals(words(b)[0], shown(b));
        assertEquals(1, b.readPosition);
        assertEquals(600000, b.millisRemaining);
        Screens.idle(1000);
        assertEquals(600000, b.millisRemaining);
        assertEquals(words(b)[0], shown(b));
        View start = b.findViewById(R.id.scrn_typing_speed_option_hard_typing);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        // The 250 ms tick survives reset: one tick after start shows word index 2 and takes 250 ms
        // off the clock.
        Screens.idle(250);
        assertEquals(words(b)[2], shown(b));
        assertEquals(599750, b.millisRemaining);
    }

    @Test
    public void startingAgainKeepsOneTimerAtTheChosenSpeed() {
        TypingSpeedReadingPracticeActivity a = open();
        choose(a, R.id.scrn_typing_speed_hard_typing_layout1, R.id.btnWPM45);
        View start = a.findViewById(R.id.scrn_typing_speed_option_hard_typing);
        start.performClick();
        Screens.idle(0);
        start.performClick();
        Screens.idle(0);
        int from = a.readPosition;
        // 60000 ms at a 1333 ms tick is 45 ticks; a second start must not add another timer, which
        // would give 90.
        Screens.idle(60000);
        assertEquals(from + 45, a.readPosition);
    }

    @Test
    public void closeIconFinishesScreen() {
        TypingSpeedReadingPracticeActivity a = open();
        a.findViewById(R.id.ic_info_dialog).performClick();
        assertTrue(a.isFinishing());
    }
}
