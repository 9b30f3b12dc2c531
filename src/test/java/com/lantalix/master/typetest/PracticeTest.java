/*
 * Drives the character and sentence practice screens through typed input. It checks the target
 * marking, the result panel and statistics, the coloured record of typed input, the appending of
 * the next lesson and the Done key. Expected texts come from TypingSpeedDbHelper using the lesson
 * or sentence number the screen holds, so the tests hold for whatever content the database
 * returns. Helpers read ForegroundColorSpan ranges to find which text a view marks.
 */
package com.lantalix.master.typetest;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import app.typing.core.TypingSpeedDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PracticeTest {

    @Test
    public void characterPracticeScoresEachCharacter() {
        TypingSpeedCharacterPracticeActivity a =
                Screens.open(Screens.start(), R.id.scrn_typing_speed_main_menu_layout1);
        TypingSpeedDbHelper db = new TypingSpeedDbHelper(a);
        // The lesson line is a list of space-separated characters, and each one is a separate
        // target.
        String line = db.getCharacter(a.lessonNumber);
        String[] chars = line.split(" ");
        assertEquals(line, a.practiceText);
        TextView target = text(a, R.id.txt_text_typing_skill_paragraph_show_target);
        EditText field = a.findViewById(R.id.txt_edit_typing_skill);
        View panel = a.findViewById(R.id.txt_layout_batch_typing_skill_result_txt);
        assertEquals(chars[0], target.getText().toString());
        assertEquals(View.GONE, panel.getVisibility());

        type(field, chars[0]);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(chars[1], target.getText().toString());
        // Picks a character certain to differ from the target, so this entry is always wrong.
        String wrong = chars[1].equals("x") ? "y" : "x";
        field.setText(wrong);
        assertEquals(wrong, field.getText().toString());
        // The wrong entry stays in the field until the 300 ms delay passes; then the field clears
        // and the target moves on anyway.
        Screens.idle(300);
        assertEquals("", field.getText().toString());
        assertEquals(chars[2], target.getText().toString());
        assertEquals("1", text(a, R.id.txt_typing_skill_word_group_item_text_1).getText().toString());
        assertEquals("1", text(a, R.id.txt_typing_skill_word_group_item_text_2).getText().toString());
        // One right entry and one wrong entry give 50%.
        assertEquals("50%", text(a, R.id.txt_typing_skill_word_group_item_text_3).getText().toString());
        assertEquals("2 \nCPM", text(a, R.id.txt_typing_skill_word_group_item_text_4).getText().toString());
        TextView typed = text(a, R.id.txt_typing_skill_paragraph_show);
        assertEquals(chars[0] + " " + wrong + " ", typed.getText().toString());
        // Exactly one span exists, in the invalid-character colour, and it covers only the wrong
        // entry.
        ForegroundColorSpan span = span(typed);
        assertEquals(a.getResources().getColor(R.color.typewriter_invalid_char), span.getForegroundColor());
        assertEquals(wrong, marked(typed, span));

        // Types every remaining target until practiceText changes, which happens when the end of
        // the line is reached and the next lesson is appended after a space.
        for (int i = 2; i < chars.length && a.practiceText.equals(line); i++) {
            assertEquals(chars[i], target.getText().toString());
            type(field, chars[i]);
        }
        assertEquals(line + " " + db.getCharacter(a.lessonNumber), a.practiceText);
        // After the append, position has dropped back below the old line's length.
        assertTrue(a.position < chars.length);

        done(a, field);
        a.findViewById(R.id.ic_info_dialog).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void sentencePracticeScoresEachWord() {
        TypingSpeedSentencePracticeActivity a =
                Screens.open(Screens.start(), R.id.scrn_typing_speed_main_menu_layout2);
        TypingSpeedDbHelper db = new TypingSpeedDbHelper(a);
        String text = db.getEasyParagraph(a.sentenceNumber);
        String[] words = text.split(" ");
        TextView sentence = text(a, R.id.tv_sentence);
        EditText field = a.findViewById(R.id.et_type);
        assertEquals(text, sentence.getText().toString());
        assertEquals(words[0], next(sentence));
        assertEquals(View.GONE, a.findViewById(R.id.ll_results).getVisibility());

        // A word is committed when a trailing space is typed; commit sets the bare word first and
        // then adds the space.
        commit(field, words[0]);
        assertEquals(words[1], next(sentence));
        commit(field, "zzz");
        assertEquals(words[2], next(sentence));
        // After one right word and one wrong word the result row appears with 50% accuracy;
        // tv_timer_practice lists the two target words, while tv_status lists what was typed and
        // marks only zzz.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_results).getVisibility());
        assertEquals("1", text(a, R.id.tv_time_practice).getText().toString());
        assertEquals("1", text(a, R.id.tv_errors).getText().toString());
        assertEquals("50%", text(a, R.id.tv_accuracy).getText().toString());
        assertEquals("1 WPM", text(a, R.id.tv_wpm_practice).getText().toString());
        assertEquals(words[0] + " " + words[1] + " ",
                text(a, R.id.tv_timer_practice).getText().toString());
        TextView status = text(a, R.id.tv_status);
        assertEquals(words[0] + " zzz ", status.getText().toString());
        assertEquals("zzz", marked(status, span(status)));

        for (int i = 2; i < words.length && a.practiceText.equals(text); i++) {
            assertEquals(words[i], next(sentence));
            commit(field, words[i]);
        }
        // Reaching the end appends the next paragraph after a space, and the marked next word is
        // then read from the old word array at wordCount.
        assertEquals(text + " " + db.getEasyParagraph(a.sentenceNumber), a.practiceText);
        assertTrue(a.wordCount < words.length);
        assertEquals(words[a.wordCount], next(sentence));

        done(a, field);
        a.findViewById(R.id.btn_back).performClick();
        assertTrue(a.isFinishing());
    }

    private static TextView text(Activity a, int id) {
        return a.findViewById(id);
    }

    private static void type(EditText field, String s) {
        field.setText(s);
        Screens.idle(300);
    }

    /**
     * Uses two setText calls so that a listener sees the word first without and then with its
     * space.
     */
    private static void commit(EditText field, String word) {
        field.setText(word);
        field.setText(word + " ");
    }

    static ForegroundColorSpan span(TextView v) {
        Spanned s = (Spanned) v.getText();
        ForegroundColorSpan[] spans = s.getSpans(0, s.length(), ForegroundColorSpan.class);
        // Fails unless the text carries exactly one ForegroundColorSpan.
        assertEquals(1, spans.length);
        return spans[0];
    }

    /** The word marked as the next to type: it is drawn in the current-word colour. */
    static String next(TextView sentence) {
        ForegroundColorSpan span = span(sentence);
        assertEquals(Color.parseColor("#f0bb55"), span.getForegroundColor());
        return marked(sentence, span);
    }

    /**
     * Returns the text covered by the span, from its start offset to its end offset.
     */
    static String marked(TextView v, Object span) {
        Spanned s = (Spanned) v.getText();
        return s.subSequence(s.getSpanStart(span), s.getSpanEnd(span)).toString();
    }

    /**
     * Focus and the soft keyboard are raised first, so the later checks show that Done removes
     * both.
     */
    private static void done(Activity a, EditText field) {
        InputMethodManager imm = a.getSystemService(InputMethodManager.class);
        field.requestFocus();
        imm.showSoftInput(field, 0);
        assertTrue(field.hasFocus());
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertFalse(field.hasFocus());
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }
}
