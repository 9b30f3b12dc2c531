/*
 * Robolectric tests that drive the typing speed flow screen by screen, from the main menu through
 * the name dialog and the time and type choices, the timed test, the saved record, the history
 * list and the detail screen. The setup, pick and type helpers click views and append text the way
 * a user would. The records helper then reads the typingSpeedRecords table directly, so assertions
 * check both what the screens show and what was stored. Each test answers the name dialog through
 * setup before it opens a test screen. Each test also expects to start with no saved records.
 */
package com.lantalix.master.typetest;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.typing.core.TypingSpeedDbHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TypingTestFlowTest {

    /**
     * TIMES and MINUTES are parallel arrays: the button at index i picks MINUTES[i] minutes, so
     * index 3 is the 10 minute choice.
     */
    private static final int[] TIMES = {R.id.btn_time_1, R.id.btn_time_2, R.id.btn_time_5, R.id.btn_time_10,
        R.id.btn_time_15, R.id.btn_time_20, R.id.btn_time_25, R.id.btn_time_30};
    private static final int[] MINUTES = {1, 2, 5, 10, 15, 20, 25, 30};

    /**
     * JUnit builds a new instance for every test method, so each test starts from its own main
     * screen.
     */
    private final TypingSpeedMainActivity main = Screens.start();

    /** Opens the setup from the main menu and answers its name dialog. */
    private TypingSpeedTestActivity setup(String name) {
        TypingSpeedTestActivity s = Screens.open(main, R.id.img_ic_typing_speed);
        // Opening the setup screen shows the name dialog at once, so the latest dialog is that
        // one.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_paragraph)).setText(name);
        // OK closes the dialog only when a name was entered, as the first test shows.
        d.findViewById(R.id.ll_ok).performClick();
        return s;
    }

    private static void pick(Activity s, int option, int button) {
        s.findViewById(option).performClick();
        // The option row's click shows a choices dialog, which is now the latest dialog.
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(button).performClick();
        // A choice must close its dialog, otherwise the next pick would find the stale dialog.
        assertFalse(d.isShowing());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(TypingSpeedStartTestActivity t, String word) {
        // Each character goes in as its own append, so text watchers see every keystroke, and the
        // trailing space is what ends the word; type(t, "ab") appends "a", "b", " ".
        for (char c : (word + " ").toCharArray()) {
            t.inputField.append(String.valueOf(c));
        }
    }

    /** All saved records, oldest first, columns as in the table. */
    private static List<String[]> records() {
        // Ordering by recordID gives insertion order, so get(0) is the first saved test.
        Cursor c = new TypingSpeedDbHelper(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("select * from typingSpeedRecords order by recordID", null);
        List<String[]> out = new ArrayList<>();
        while (c.moveToNext()) {
            // Index use follows the assertions: 1 correct, 2 wrong, 3 speed, 4 accuracy, 5 name, 6
            // date, 7 practice text, 8 typed text, 9 time label, 10 type label.
            String[] row = new String[11];
            for (int i = 0; i < 11; i++) {
                row[i] = c.getString(i);
            }
            out.add(row);
        }
        c.close();
        return out;
    }

    private static String texts(TextView... views) {
        StringBuilder out = new StringBuilder();
        for (TextView v : views) {
            // A newline goes only between values, never before the first: "Ann" and " 2 Min " give
            // "Ann\n2 Min".
            out.append(out.length() > 0 ? "\n" : "").append(v.getText().toString().trim());
        }
        return out.toString();
    }

    @Test
    public void setupShowsDefaultsAndAsksForName() {
        TypingSpeedTestActivity s = Screens.open(main, R.id.img_ic_typing_speed);
        // These are the labels shown before any choice is stored.
        assertEquals("1 Minute", text(s, R.id.tv_time_label));
        assertEquals("Easy", text(s, R.id.tv_type_label));
        Dialog d = ShadowDialog.getLatestDialog();
        EditText field = d.findViewById(R.id.et_paragraph);
        d.findViewById(R.id.ll_ok).performClick();
        // OK with an empty name sets this error and leaves the dialog open.
        assertEquals("Invalid Value", String.valueOf(field.getError()));
        assertTrue(d.isShowing());
        field.setText("Ann");
        d.findViewById(R.id.ll_ok).performClick();
        assertFalse(d.isShowing());
        // The entered name ends up in the static lastSelection.
        assertEquals("Ann", TypingSpeedTestActivity.lastSelection);

        Screens.open(main, R.id.img_ic_typing_speed);
        Dialog fresh = ShadowDialog.getLatestDialog();
        // Each opening builds a new dialog rather than showing the old one again.
        assertNotSame(d, fresh);
        fresh.findViewById(R.id.ll_settings_dialog_cancel).performClick();
        assertFalse(fresh.isShowing());
    }

    @Test
    public void timeAndTypeChoicesAreStoredAndShown() {
        TypingSpeedTestActivity s = setup("Ann");
        // Mode 0 is MODE_PRIVATE; the stored values are the same label strings the screen shows.
        SharedPreferences prefs = s.getSharedPreferences("TypingSpeedTest", 0);
        for (int i = 0; i < TIMES.length; i++) {
            pick(s, R.id.ll_time_option, TIMES[i]);
            // Only the first choice is singular: i 0 gives "1 Minute", i 1 gives "2 Minutes".
            String label = MINUTES[i] + (i == 0 ? " Minute" : " Minutes");
            assertEquals(label, prefs.getString("rox_test_time", null));
            assertEquals(label, text(s, R.id.tv_time_label));
        }
        int[] types = {R.id.btn_type_medium, R.id.btn_type_hard, R.id.btn_type_easy};
        String[] names = {"Medium", "Hard", "Easy"};
        for (int i = 0; i < types.length; i++) {
            pick(s, R.id.ll_type_option, types[i]);
            assertEquals(names[i], prefs.getString("rox_test_type", null));
            assertEquals(names[i], text(s, R.id.tv_type_label));
        }
        // The loop left the time at 30 minutes and the type at Easy; picking Hard and reopening
        // setup shows that the labels come back from the stored values.
        pick(s, R.id.ll_type_option, R.id.btn_type_hard);
        TypingSpeedTestActivity again = setup("Ann");
        assertEquals("30 Minutes", text(again, R.id.tv_time_label));
        assertEquals("Hard", text(again, R.id.tv_type_label));

        assertTrue(Screens.open(s, R.id.ll_history_option) instanceof TypingSpeedTestResultActivity);
    }

    @Test
    public void startShowsParagraphOfStoredTypeAndCountsDown() {
        TypingSpeedTestActivity s = setup("Ann");
        int[] types = {R.id.btn_type_easy, R.id.btn_type_medium, R.id.btn_type_hard};
        for (int i = 0; i < TIMES.length; i++) {
            pick(s, R.id.ll_time_option, TIMES[i]);
            // i % 3 cycles Easy, Medium, Hard, so each type is tried with several times.
            pick(s, R.id.ll_type_option, types[i % 3]);
            TypingSpeedStartTestActivity t = Screens.open(s, R.id.btn_back);
            TypingSpeedDbHelper db = new TypingSpeedDbHelper(t);
            // The expected paragraph is looked up by the sentenceNumber the screen chose, with the
            // reader matching the stored type.
            String expected = i % 3 == 0 ? db.getEasyParagraph(t.sentenceNumber)
                : i % 3 == 2 ? db.getHardParagraph(t.sentenceNumber) : medium(db, t.sentenceNumber);
            assertFalse(expected.isEmpty());
            assertEquals(expected, text(t, R.id.tv_sentence));
            // With 5 minutes the timer starts at "05:00", then reads "04:59" and "04:58" after
            // each idle second.
            String m = String.format("%02d:", MINUTES[i]), rest = String.format("%02d:", MINUTES[i] - 1);
            assertEquals(m + "00", text(t, R.id.tv_timer_start_test));
            Screens.idle(1000);
            assertEquals(rest + "59", text(t, R.id.tv_timer_start_test));
            Screens.idle(1000);
            assertEquals(rest + "58", text(t, R.id.tv_timer_start_test));
            // Closing the screen each round keeps the timers of earlier rounds from running on.
            t.findViewById(R.id.btn_back).performClick();
        }
    }

    private static String medium(TypingSpeedDbHelper db, int number) {
        Cursor c = db.getReadableDatabase()
                .rawQuery("select paraStrMedium from sampleTypingData where serialNo = ?", new String[] {"" + number});
        // No row for the number would leave the cursor before its first row, and getString would
        // fail.
        c.moveToFirst();
        String out = c.getString(0);
        c.close();
        return out;
    }

    @Test
    public void typingCountsWordsMarksErrorsAndTurnsPages() {
        TypingSpeedStartTestActivity t = Screens.open(setup("Ann"), R.id.btn_back);
        String[] words = t.practiceText.split("\\s+");
        Spanned sentence = (Spanned) t.sentenceView.getText();
        // Exactly one background span marks the current word, running from 0 to the end of
        // words[0].
        BackgroundColorSpan[] spans = sentence.getSpans(0, sentence.length(), BackgroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(0, sentence.getSpanStart(spans[0]));
        assertEquals(words[0].length(), sentence.getSpanEnd(spans[0]));

        assertEquals(words[0], PracticeTest.next(t.sentenceView));
        type(t, words[0]);
        assertEquals(1, t.correctCount);
        assertEquals(words[1], PracticeTest.next(t.sentenceView));
        // Text that does not match the current word counts as wrong but still moves on to the next
        // word.
        type(t, "##");
        assertEquals(1, t.wrongCount);
        assertEquals(words[2], PracticeTest.next(t.sentenceView));
        Spanned status = (Spanned) t.resultTextView.getText();
        // The status view echoes each typed word followed by a space.
        assertEquals(words[0] + " ## ", status.toString());
        ForegroundColorSpan[] red = status.getSpans(0, status.length(), ForegroundColorSpan.class);
        assertEquals(1, red.length);
        // Only the wrong word is red: with a three-letter words[0] the span covers 4 to 6, the
        // "##".
        assertEquals(words[0].length() + 1, status.getSpanStart(red[0]));
        assertEquals(words[0].length() + 3, status.getSpanEnd(red[0]));

        for (int i = 2; i < 7; i++) {
            type(t, words[i]);
        }
        // Words 2 to 6 add five correct words to the first one.
        assertEquals(6, t.correctCount);
        assertEquals(1, t.wrongCount);
        // After seven words the shown text starts at words[7], so the next page has begun.
        assertTrue(text(t, R.id.tv_sentence).startsWith(words[7] + " "));
        assertEquals(words[7], PracticeTest.next(t.sentenceView));

        assertTrue(t.inputField.isFocused());
        // The done action of the keyboard takes focus from the input field.
        t.inputField.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertFalse(t.inputField.isFocused());
    }

    @Test
    public void finishingSavesRecordAndOpensHistory() {
        TypingSpeedStartTestActivity t = Screens.open(setup("Ann"), R.id.btn_back);
        type(t, t.practiceText.split("\\s+")[0]);
        type(t, "##");
        String typed = text(t, R.id.tv_status);
        // Tapping this option ends the test early and opens the history.
        assertTrue(Screens.open(t, R.id.ll_start_time_option) instanceof TypingSpeedTestResultActivity);
        assertTrue(t.isFinishing());
        String[] r = records().get(0);
        assertEquals("1", r[1]);
        // The wrong count is stored with padding, hence the trim.
        assertEquals("1", r[2].trim());
        // Two words typed in the one minute test give 2 WPM, and 1 right of 2 gives accuracy 50.
        assertEquals("2 WPM", r[3]);
        assertEquals("50", r[4]);
        assertEquals("Ann", r[5]);
        assertTrue(r[6], r[6].matches("\\d\\d-[A-Z]{3}-\\d{4} \\d\\d:\\d\\d"));
        assertEquals(t.practiceText, r[7]);
        assertEquals(typed, r[8]);
        assertEquals("1 Minute", r[9]);
        assertEquals("Easy", r[10]);

        TypingSpeedStartTestActivity timed = Screens.open(setup("Bob"), R.id.btn_back);
        // At 59 seconds the minute has not run out, so nothing is saved yet.
        Screens.idle(59000);
        assertEquals(1, records().size());
        Screens.idle(2000);
        // Once the minute has passed, the timer shows zero and Bob's record is saved without any
        // tap.
        assertEquals("00:00", text(timed, R.id.tv_timer_start_test));
        assertEquals("Bob", records().get(1)[5]);
        assertTrue(Screens.next(timed) instanceof TypingSpeedTestResultActivity);
        assertTrue(timed.isFinishing());

        // Tests left by setup, by the close control and by back stop their timers.
        TypingSpeedStartTestActivity back = Screens.open(setup("Cy"), R.id.btn_back);
        type(back, "##");
        // This option returns to the setup screen.
        assertTrue(Screens.open(back, R.id.ll_start_type_option) instanceof TypingSpeedTestActivity);
        TypingSpeedStartTestActivity closed = Screens.open(setup("Cy"), R.id.btn_back);
        type(closed, "##");
        closed.findViewById(R.id.btn_back).performClick();
        TypingSpeedStartTestActivity pressed = Screens.open(setup("Cy"), R.id.btn_back);
        type(pressed, "##");
        pressed.onBackPressed();
        // Two minutes is well past each one minute test, so a timer left running would have saved
        // a record or opened a screen.
        Screens.idle(120000);
        assertEquals(2, records().size());
        for (TypingSpeedStartTestActivity left : new TypingSpeedStartTestActivity[] {back, closed, pressed}) {
            assertTrue(left.isFinishing());
            assertNull(shadowOf(left).getNextStartedActivity());
        }
    }

    @Test
    public void historyListsNewestFirstOrShowsEmptyMessage() {
        TypingSpeedTestActivity s = setup("Ann");
        TypingSpeedTestResultActivity empty = Screens.open(s, R.id.ll_history_option);
        // With no records the empty message is shown in place of the list.
        assertTrue(empty.historyView.isShown());
        assertFalse(empty.testResultsView.isShown());

        // Saved in this order, a minute apart: the history sorts by the saved date.
        TypingSpeedDbHelper db = new TypingSpeedDbHelper(RuntimeEnvironment.getApplication());
        String[] names = {"Ann", "Bob", "Cy"};
        for (int i = 0; i < 3; i++) {
            // Arguments follow the column order of records(); only the minute of the date differs.
            db.saveRecord("1", " 0", "1 WPM", "100", names[i], "15-DEC-2026 10:0" + i, "a", "a ", "1 Minute", "Easy");
        }
        TypingSpeedTestResultActivity h = Screens.open(s, R.id.ll_history_option);
        assertFalse(h.historyView.isShown());
        ListView list = h.testResultsView;
        assertEquals(3, list.getAdapter().getCount());
        String[] shown = new String[3];
        for (int i = 0; i < 3; i++) {
            shown[i] = Screens.texts(list.getAdapter().getView(i, null, list));
        }
        // Cy, saved last with the latest date, comes first, and the time label is shortened to "1
        // Min".
        assertArrayEquals(new String[] {"Cy\n1 Min\nEasy\n", "Bob\n1 Min\nEasy\n", "Ann\n1 Min\nEasy\n"}, shown);

        // Position 1 is Bob in the sorted list, so clicks follow the shown order, not the save
        // order.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        TypingSpeedDetailRecordActivity d = Screens.next(h);
        assertEquals("Bob", d.titleText.getText().toString());
    }

    @Test
    public void detailShowsSharesAndDeletesRecord() {
        TypingSpeedTestActivity s = setup("Ann");
        pick(s, R.id.ll_time_option, R.id.btn_time_2);
        TypingSpeedStartTestActivity t = Screens.open(s, R.id.btn_back);
        String[] words = t.practiceText.split("\\s+");
        for (int i = 0; i < 4; i++) {
            type(t, words[i]);
        }
        type(t, "##");
        TypingSpeedTestResultActivity h = Screens.open(t, R.id.ll_start_time_option);
        // Position 0 is the newest record, here the only one.
        h.testResultsView.performItemClick(null, 0, 0);
        TypingSpeedDetailRecordActivity d = Screens.next(h);
        // Four right and one wrong give accuracy 80, and 5 words over 2 minutes show as 2 WPM. The
        // views hold, in order, name, time, type, accuracy, speed, correct, wrong, practice text
        // and typed text.
        assertEquals("Ann\n2 Min\nEasy\n80\n2 WPM\n4\n1\n" + t.practiceText + "\n" + text(t, R.id.tv_status).trim(),
                texts(d.titleText, d.timeText, d.wrongText, d.timestampText, d.speedText, d.nameText,
                        d.accuracyText, d.levelText, d.modeText));

        d.findViewById(R.id.txt_text_typing_speed_share).performClick();
        Intent chooser = shadowOf(d).getNextStartedActivity();
        // Share wraps an ACTION_SEND intent in a chooser.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String summary = send.getStringExtra(Intent.EXTRA_TEXT);
        // Collapsing ":  " to ": " lets the check pass with either spacing after a label.
        assertEquals("Ann\n Speed : 2 WPM\n Accuracy : 80\n Time : 2 Min\n Mode : Easy\n Correct : 4\n Wrong : 1",
                summary.replace(":  ", ": "));

        // Delete removes the record and opens the main screen.
        assertTrue(Screens.open(d, R.id.txt_text_typing_speed_delete) instanceof TypingSpeedMainActivity);
        assertTrue(records().isEmpty());
        // The detail screen stays open until its info control is tapped.
        assertFalse(d.isFinishing());
        d.findViewById(R.id.ic_info_dialog).performClick();
        assertTrue(d.isFinishing());
    }
}
