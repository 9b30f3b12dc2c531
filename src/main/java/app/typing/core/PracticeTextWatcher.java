/*
 * Scores typing as it happens for three screens, picked by mode: 0 character practice, 1 sentence
 * practice, any other value the start test. Only afterTextChanged does work; the other two
 * callbacks go to empty methods. On each edit it refreshes the screen's clock fields, compares the
 * input with the expected character or word, updates counts, highlights and field tint, then
 * recomputes accuracy and speedCount. All state lives on the screen object, and the per-minute
 * rate computed at the start of a call uses the speedCount stored by the previous call, so that
 * order matters.
 */
package app.typing.core;

import base.ReadingPracticeScreen;

import compat.BackgroundTintHelper;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.lantalix.master.typetest.TypingSpeedCharacterPracticeActivity;
import com.lantalix.master.typetest.TypingSpeedSentencePracticeActivity;
import com.lantalix.master.typetest.TypingSpeedStartTestActivity;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public final class PracticeTextWatcher implements TextWatcher {

    /**
     * Cast to the screen type that mode selects on every callback; a screen of another type makes
     * the cast throw ClassCastException.
     */
    public final ReadingPracticeScreen activity;
    public final int mode;

    /**
     * Empty handlers: beforeTextChanged and onTextChanged route here, so no state changes before
     * the edit is complete.
     */
    private final void noopChangeA(int position, int removed, int inserted, CharSequence s) { }
    private final void noopChangeB(int position, int removed, int inserted, CharSequence s) { }
    private final void noopChangeC(int position, int removed, int inserted, CharSequence s) { }
    private final void noopChangeD(int position, int removed, int inserted, CharSequence s) { }
    private final void noopChangeE(int position, int removed, int inserted, CharSequence s) { }
    private final void noopChangeF(int position, int removed, int inserted, CharSequence s) { }

    public PracticeTextWatcher(ReadingPracticeScreen readingPracticeScreen, int i) {
        this.mode = i;
        this.activity = readingPracticeScreen;
    }

    public final void onTextChanged(CharSequence s, int i, int i2, int i3) {
        switch (this.mode) {
            case 0:
                noopChangeD(i, i2, i3, s);
                break;
            case 1:
                noopChangeD(i, i2, i3, s);
                break;
            default:
                noopChangeF(i, i2, i3, s);
                break;
        }
    }

    public final void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
        switch (this.mode) {
            case 0:
                noopChangeC(i, i2, i3, s);
                break;
            case 1:
                noopChangeB(i, i2, i3, s);
                break;
            default:
                noopChangeE(i, i2, i3, s);
                break;
        }
    }

    @Override
    public final void afterTextChanged(Editable via) {
        ReadingPracticeScreen screen = this.activity;
        switch (this.mode) {
            case 0: {
                String s4 = via.toString();
                int length5 = s4.length();
                Date currentTime2 = new Date();
                TypingSpeedCharacterPracticeActivity characterPractice = (TypingSpeedCharacterPracticeActivity) screen;
                characterPractice.currentTime = characterPractice.timeFormat.format(currentTime2);
                // Both times go through timeFormat's string form, so elapsed time has only that
                // pattern's precision; the millisecond difference becomes whole seconds by long
                // division, then minutes as a float.
                try {
                    Date startDate = characterPractice.timeFormat.parse(characterPractice.startTime);
                    float max3 = (characterPractice.timeFormat.parse(characterPractice.currentTime).getTime() - startDate.getTime()) / 1000L / 60.0f;
                    // Clamping to one minute avoids division by zero and makes the first minute
                    // report the raw count: 40 chars after 20 s give 40 CPM, while 50 chars after
                    // 150 s give 50 / 2.5 = 20 CPM.
                    if (max3 < 1.0f) {
                        max3 = 1.0f;
                    }
                    // speedCount here is the value stored at the end of the previous call, so the
                    // rate lags one edit behind.
                    characterPractice.charsPerMinute = (int) (((float) characterPractice.speedCount) / max3);
                } catch (ParseException e8) {
                    // A startTime that doesn't match timeFormat ends the callback with an
                    // unchecked exception.
                    throw new RuntimeException(e8);
                }
                // Calendar fields 13, 12 and 11 are SECOND, MINUTE and HOUR_OF_DAY; the first edit
                // copies one instant into both start and current and sets timerStarted, so later
                // edits only move the current time.
                if (characterPractice.timerStarted == 0) {
                    Calendar instance6 = Calendar.getInstance();
                    instance6.get(14);
                    characterPractice.startSecond = instance6.get(13);
                    characterPractice.startMinute = instance6.get(12);
                    characterPractice.startHour = instance6.get(11);
                    instance6.get(14);
                    characterPractice.currentSecond = instance6.get(13);
                    characterPractice.currentMinute = instance6.get(12);
                    characterPractice.currentHour = instance6.get(11);
                    characterPractice.timerStarted = 1;
                } else {
                    Calendar instance5 = Calendar.getInstance();
                    instance5.get(14);
                    characterPractice.currentSecond = instance5.get(13);
                    characterPractice.currentMinute = instance5.get(12);
                    characterPractice.currentHour = instance5.get(11);
                }
                // Re-split on every edit so text appended by earlier edits is included; tokens
                // appended below join the array only on the next call.
                characterPractice.characters = characterPractice.practiceText.split("\\s+");
                // Only inputs of one or two characters are scored; the empty text left by
                // ClearTextRunnable, or three or more characters, skip straight to the stats
                // update.
                if (length5 != 0 && length5 < 3) {
                    // extend the practice text before it runs out
                    if (characterPractice.position + 5 > characterPractice.characters.length) {
                        // Appends a random lesson numbered 1 to 10 from textSource once fewer than
                        // five tokens remain past position.
                        characterPractice.lessonNumber = characterPractice.random.nextInt(10) + 1;
                        characterPractice.practiceText = characterPractice.practiceText + " " + characterPractice.textSource.getCharacter(characterPractice.lessonNumber);
                    }
                    try {
                        // position already points past the token on display, because each scored
                        // input shows characters[position] and then increments it, so the expected
                        // token is at position - 1; if position is 0 the index is -1, which throws
                        // and is logged below.
                        if (characterPractice.characters[characterPractice.position - 1].equals(s4)) {
                            characterPractice.currentCharacterView.setTextColor(Color.parseColor("#3A5772"));
                            characterPractice.correctCount++;
                        } else if (!s4.equals("\n") && !s4.equals(" ")) {
                            characterPractice.currentCharacterView.setTextColor(Color.parseColor("#3A5772"));
                            characterPractice.wrongCount++;
                        } else {
                            if (!s4.equals(" ") && !s4.contains("\n")) {
                                characterPractice.typedTextView.setText(characterPractice.practiceText.substring(0, characterPractice.attemptCount << 1));
                                characterPractice.typedInput = characterPractice.typedInput.concat(s4.concat(" "));
                                try {
                                    int end = characterPractice.attemptCount << 1;
                                    characterPractice.highlightText(end, characterPractice.practiceText.substring(0, end), characterPractice.typedInput);
                                } catch (Exception ignored) {
                                    // ignored
                                }
                            }
                            // Clears the space or newline from the field after 275 ms; position
                            // and attemptCount still advance below.
                            new Handler().postDelayed(new ClearTextRunnable(this, 0), 275);
                            characterPractice.correctView.setText("" + characterPractice.correctCount);
                            characterPractice.wrongView.setText("" + characterPractice.wrongCount);
                        }
                        characterPractice.correctView.setText("" + characterPractice.correctCount);
                        characterPractice.wrongView.setText("" + characterPractice.wrongCount);
                    } catch (Exception e9) {
                        Log.e("Error_typing", e9.toString());
                    }
                    characterPractice.random.nextInt(15);
                    characterPractice.currentCharacterView.setTextColor(Color.parseColor("#3A5772"));
                    // Shows the next token, then moves position past it; attemptCount grows by one
                    // for every scored input, spaces included.
                    characterPractice.currentCharacterView.setText(characterPractice.characters[characterPractice.position]);
                    characterPractice.position++;
                    characterPractice.attemptCount++;
                    if (!s4.equals(" ")) {
                        // attemptCount << 1 is twice the attempt count, which covers that many
                        // tokens when each is one character plus one separator: 3 attempts show
                        // substring(0, 6), such as "a b c ".
                        characterPractice.typedTextView.setText(characterPractice.practiceText.substring(0, characterPractice.attemptCount << 1));
                        // typedInput collects every scored input followed by a space; failures
                        // inside highlightText are swallowed so the keystroke still counts.
                        characterPractice.typedInput = characterPractice.typedInput.concat(s4.concat(" "));
                        try {
                            int end = characterPractice.attemptCount << 1;
                            characterPractice.highlightText(end, characterPractice.practiceText.substring(0, end), characterPractice.typedInput);
                        } catch (Exception ignored) {
                            // ignored
                        }
                    }
                    // Empties the field 275 ms later, leaving the typed character visible until
                    // then; that empty edit re-enters this method and is skipped by the length
                    // check.
                    new Handler().postDelayed(new ClearTextRunnable(this, 1), 275);
                }
                int attempts = characterPractice.attemptCount;
                if (attempts > 0) {
                    // Integer percentage that truncates: 7 correct of 9 attempts gives 700 / 9 =
                    // 77.
                    characterPractice.accuracy = (characterPractice.correctCount * 100) / attempts;
                    characterPractice.accuracyView.setText(characterPractice.accuracy + "%");
                } else if (attempts == 0) {
                    characterPractice.accuracy = 0;
                    characterPractice.accuracyView.setText("" + characterPractice.accuracy);
                }
                int i0 = characterPractice.attemptCount;
                // elapsed is the seconds difference only while hour and minute still equal the
                // start's; otherwise it is 0.
                int elapsed = characterPractice.currentHour != characterPractice.startHour || characterPractice.currentMinute != characterPractice.startMinute ? 0 : characterPractice.currentSecond - characterPractice.startSecond;
                // Stores the count the next call divides by elapsed minutes; it is set to 0 only
                // when elapsed exceeds 60.
                characterPractice.speedCount = elapsed > 60 ? 0 : i0;
                // Shows the rate computed at the top of this call.
                characterPractice.speedView.setText(characterPractice.charsPerMinute + " \nCPM");
                // 8 and 0 are View.GONE and View.VISIBLE; the first edit reveals the stats panel.
                if (characterPractice.statsPanel.getVisibility() == 8) {
                    characterPractice.statsPanel.setVisibility(0);
                }
                return;
            }
            case 1: {
                String s2 = via.toString();
                int length2 = s2.length();
                Date currentTime = new Date();
                TypingSpeedSentencePracticeActivity sentencePractice = (TypingSpeedSentencePracticeActivity) screen;
                sentencePractice.currentTime = sentencePractice.timeFormat.format(currentTime);
                try {
                    Date startDate = sentencePractice.timeFormat.parse(sentencePractice.startTime);
                    // Same rate as character practice, but per word: speedCount here holds the
                    // submitted word count stored by the previous call.
                    float max2 = (sentencePractice.timeFormat.parse(sentencePractice.currentTime).getTime() - startDate.getTime()) / 1000L / 60.0f;
                    if (max2 < 1.0f) {
                        max2 = 1.0f;
                    }
                    sentencePractice.wordsPerMinute = (int) (((float) sentencePractice.speedCount) / max2);
                } catch (ParseException e5) {
                    throw new RuntimeException(e5);
                }
                // Two word arrays: sentenceWords indexes the page shown in sentenceView and
                // textWords the whole practiceText, so page positions use wordCount % wordsPerPage
                // and text positions use wordCount.
                String g = sentencePractice.sentenceView.getText().toString();
                sentencePractice.textWords = sentencePractice.practiceText.split("\\s+");
                sentencePractice.sentenceWords = g.split("\\s+");
                String h = sentencePractice.inputField.getText().toString();
                // A space inside the input, such as "ab c", is stripped to "abc" with the cursor
                // at the end, since only a trailing space submits a word; setText re-runs this
                // watcher for the stripped text.
                if (!h.isEmpty() && h.contains(" ") && !h.endsWith(" ")) {
                    sentencePractice.inputField.setText(h.replaceAll("\\s", ""));
                    EditText editText = sentencePractice.inputField;
                    editText.setSelection(editText.getText().length());
                }
                if (sentencePractice.timerStarted == 0) {
                    Calendar instance = Calendar.getInstance();
                    instance.get(14);
                    sentencePractice.startSecond = instance.get(13);
                    sentencePractice.startMinute = instance.get(12);
                    sentencePractice.startHour = instance.get(11);
                    instance.get(14);
                    sentencePractice.currentSecond = instance.get(13);
                    sentencePractice.currentMinute = instance.get(12);
                    sentencePractice.currentHour = instance.get(11);
                    sentencePractice.timerStarted = 1;
                } else {
                    Calendar instance2 = Calendar.getInstance();
                    instance2.get(14);
                    sentencePractice.currentSecond = instance2.get(13);
                    sentencePractice.currentMinute = instance2.get(12);
                    sentencePractice.currentHour = instance2.get(11);
                }
                // Empty input, as left after a submitted word clears the field, skips scoring but
                // still refreshes accuracy and speed below.
                if (length2 != 0) {
                    // All offsets are rebuilt from wordCount on each call rather than carried
                    // between calls.
                    sentencePractice.wordStart = 0;
                    sentencePractice.wordEnd = length2;
                    sentencePractice.textOffset = 0;
                    sentencePractice.nextWordStart = 0;
                    sentencePractice.nextWordEnd = 0;
                    // offset in the full text just past the words typed so far
                    for (int forloop = 0; forloop <= sentencePractice.wordCount; forloop++) {
                        // The loop includes index wordCount, so the offset also passes the word
                        // being typed: for "the cat sat" with wordCount 1 it is 4 + 4 = 8, where
                        // "sat" starts.
                        int offset = sentencePractice.textOffset;
                        sentencePractice.textOffset = offset + sentencePractice.textWords[forloop].length() + 1;
                    }
                    int wordIndex;
                    if (sentencePractice.wordCount != 0) {
                        // Sums the lengths plus one separator of the page words before the current
                        // one; for page "the cat sat" at index 2 wordStart is 8, and typed "sa"
                        // gives wordEnd 10, so the highlight covers exactly the typed characters.
                        for (wordIndex = 0; wordIndex < sentencePractice.wordCount % sentencePractice.wordsPerPage; wordIndex++) {
                            int start = sentencePractice.wordStart;
                            sentencePractice.wordStart = start + sentencePractice.sentenceWords[wordIndex].length() + 1;
                            sentencePractice.wordEnd = sentencePractice.wordStart + length2;
                        }
                    } else {
                        // The first word of the first page starts at 0; the first word of a later
                        // page reaches the same values through the loop running zero times.
                        sentencePractice.wordStart = 0;
                        sentencePractice.wordEnd = length2;
                        wordIndex = 0;
                    }
                    int start = sentencePractice.wordStart;
                    // The next word's range starts one past the current word; the page must hold a
                    // word after index wordIndex, or this index throws.
                    sentencePractice.nextWordStart = start + sentencePractice.sentenceWords[wordIndex].length() + 1;
                    sentencePractice.nextWordEnd = sentencePractice.sentenceWords[wordIndex + 1].length() + sentencePractice.nextWordStart;
                    // With fewer than 100 characters left past textOffset, a random easy paragraph
                    // numbered 1 to 100 is appended.
                    if (sentencePractice.textOffset + 100 > sentencePractice.practiceText.length()) {
                        sentencePractice.sentenceNumber = sentencePractice.random.nextInt(100) + 1;
                        sentencePractice.practiceText = sentencePractice.practiceText + " " + sentencePractice.textSource.getEasyParagraph(sentencePractice.sentenceNumber);
                    }
                    // A prefix of the expected word with no trailing space is on track: "ca" for
                    // "cat" is marked correct, "co" is not.
                    if (sentencePractice.sentenceWords[sentencePractice.wordCount % sentencePractice.wordsPerPage].startsWith(s2) && !s2.endsWith(" ")) {
                        sentencePractice.highlightText(sentencePractice.correctColor, g, sentencePractice.wordStart, sentencePractice.wordEnd);
                        ColorStateList e2 = ColorStateList.valueOf(Color.parseColor(sentencePractice.correctColor));
                        EditText editText2 = sentencePractice.inputField;
                        BackgroundTintHelper.setBackgroundTintList(editText2, e2);
                        sentencePractice.wordError = 0;
                    } else if (!s2.endsWith(" ")) {
                        // Wrong input longer than the word, such as "cats" for "cat", is clipped
                        // to the word's length so the highlight stays inside that word.
                        if (length2 <= sentencePractice.sentenceWords[sentencePractice.wordCount % sentencePractice.wordsPerPage].length()) {
                            sentencePractice.highlightText(sentencePractice.wrongColor, g, sentencePractice.wordStart, sentencePractice.wordEnd);
                        } else {
                            String color = sentencePractice.wrongColor;
                            int wordBegin = sentencePractice.wordStart;
                            sentencePractice.highlightText(color, g, wordBegin, sentencePractice.sentenceWords[sentencePractice.wordCount % sentencePractice.wordsPerPage].length() + wordBegin);
                        }
                        ColorStateList e = ColorStateList.valueOf(Color.RED);
                        EditText editText = sentencePractice.inputField;
                        BackgroundTintHelper.setBackgroundTintList(editText, e);
                        // wordError keeps the verdict of the last keystroke; the submit check
                        // below reads it, because input ending in a space skips both branches
                        // above.
                        sentencePractice.wordError = 1;
                    }
                    // A word is submitted by a trailing space after at least one character; input
                    // starting with a space is not submitted, and a lone space is cleared below.
                    if (s2.endsWith(" ") && s2.indexOf(" ") > 0) {
                        // Counted correct only if the keystroke before the space was not flagged
                        // and the text before the space equals the word exactly.
                        if (sentencePractice.wordError == 0 && sentencePractice.sentenceWords[sentencePractice.wordCount % sentencePractice.wordsPerPage].equals(s2.substring(0, length2 - 1))) {
                            sentencePractice.correctCount++;
                        } else {
                            sentencePractice.wrongCount++;
                        }
                        sentencePractice.wordCount++;
                        sentencePractice.inputField.setText("");
                        sentencePractice.pageChanged = false;
                        // When the page is used up, sentenceView restarts at textOffset, which
                        // already passed the word just submitted, and its first word gets the
                        // current-word highlight; pageChanged keeps the old page's next-word range
                        // from being applied.
                        if (sentencePractice.wordCount % sentencePractice.wordsPerPage == 0) {
                            sentencePractice.sentenceView.setText(sentencePractice.practiceText.substring(sentencePractice.textOffset));
                            sentencePractice.highlightText(sentencePractice.currentColor, sentencePractice.sentenceView.getText().toString(), 0, sentencePractice.sentenceView.getText().toString().split("\\s+")[0].length());
                            sentencePractice.pageChanged = true;
                        }
                        if (!sentencePractice.pageChanged) {
                            sentencePractice.highlightText(sentencePractice.currentColor, sentencePractice.sentenceView.getText().toString(), sentencePractice.nextWordStart, sentencePractice.nextWordEnd);
                        }
                        // oldSentence rebuilds the expected words typed so far from textWords,
                        // with one space after each.
                        String oldSentence = new String();
                        for (int disp = 0; disp < sentencePractice.wordCount; disp++) {
                            oldSentence = oldSentence.concat(sentencePractice.textWords[disp] + " ");
                        }
                        sentencePractice.typedTextView.setText(oldSentence);
                        // typedInput keeps the raw submitted words, each with its trailing space,
                        // for the comparison below.
                        String newSentence = sentencePractice.typedInput.concat(s2);
                        sentencePractice.typedInput = newSentence;
                        int typedWordCount = sentencePractice.wordCount;
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                        SpannableString spannableString = new SpannableString(newSentence);
                        String[] split = oldSentence.split("\\s+");
                        String[] split2 = newSentence.split("\\s+");
                        // mark every typed word that differs from the expected one
                        int spanStart = 0;
                        // Offsets assume one space between typed words: each word starts at the
                        // previous start plus the previous word's length plus 1, so typed "teh cat
                        // " against "the cat " colours 0..3 with wrongColor.
                        for (int wordPos = 0; wordPos < typedWordCount; wordPos++) {
                            int spanEnd;
                            if (wordPos == 0) {
                                spanEnd = split2[wordPos].length();
                                spanStart = 0;
                            } else {
                                spanStart = split2[wordPos - 1].length() + spanStart + 1;
                                spanEnd = split2[wordPos].length() + spanStart;
                            }
                            // Words are compared by index only, so the typed and expected lists
                            // must line up position for position.
                            if (!split[wordPos].equals(split2[wordPos])) {
                                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(sentencePractice.wrongColor)), spanStart, spanEnd, 0);
                            }
                        }
                        spannableStringBuilder.append(spannableString);
                        sentencePractice.resultTextView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
                        // Reveals the results panel after the first submitted word.
                        if (sentencePractice.resultsPanel.getVisibility() == 8) {
                            sentencePractice.resultsPanel.setVisibility(0);
                        }
                        // Resets the field tint for the next word.
                        ColorStateList e3 = ColorStateList.valueOf(Color.parseColor("#555555"));
                        EditText editText3 = sentencePractice.inputField;
                        BackgroundTintHelper.setBackgroundTintList(editText3, e3);
                    }
                    // A lone space is neither scored nor kept.
                    if (s2.equals(" ")) {
                        sentencePractice.inputField.setText("");
                    }
                    sentencePractice.correctView.setText("" + sentencePractice.correctCount);
                    sentencePractice.wrongView.setText("" + sentencePractice.wrongCount);
                }
                int words = sentencePractice.wordCount;
                // Accuracy here is per submitted word: 3 correct of 4 gives 75%.
                if (words > 0) {
                    sentencePractice.accuracy = (sentencePractice.correctCount * 100) / words;
                    sentencePractice.accuracyView.setText(sentencePractice.accuracy + "%");
                } else if (words == 0) {
                    sentencePractice.accuracy = 0;
                    sentencePractice.accuracyView.setText("" + sentencePractice.accuracy);
                }
                int g3 = sentencePractice.wordCount;
                // Same speed rule as character practice, with wordCount as the count.
                if ((sentencePractice.currentHour == sentencePractice.startHour && sentencePractice.currentMinute == sentencePractice.startMinute ? sentencePractice.currentSecond - sentencePractice.startSecond : 0) > 60) {
                    g3 = 0;
                }
                sentencePractice.speedCount = g3;
                sentencePractice.speedView.setText(sentencePractice.wordsPerMinute + " WPM");
                return;
            }
            // Same word checking as sentence practice, but with no per-minute rate, no count or
            // accuracy views and no results-panel reveal; other differences are noted below.
            default: {
                String s3 = via.toString();
                int length4 = s3.length();
                TypingSpeedStartTestActivity startTestActivity = (TypingSpeedStartTestActivity) screen;
                String g4 = startTestActivity.sentenceView.getText().toString();
                startTestActivity.textWords = startTestActivity.practiceText.split("\\s+");
                startTestActivity.sentenceWords = g4.split("\\s+");
                String h2 = startTestActivity.inputField.getText().toString();
                // Inner spaces are stripped as in sentence practice, and the setText re-enters
                // this watcher.
                if (h2.length() != 0 && h2.contains(" ") && !h2.endsWith(" ")) {
                    startTestActivity.inputField.setText(h2.replaceAll("\\s", ""));
                    EditText input = startTestActivity.inputField;
                    input.setSelection(input.getText().length());
                }
                // The clock fields feed only the speedCount rule at the end, since this branch
                // computes no rate.
                if (startTestActivity.timerStarted == 0) {
                    Calendar instance3 = Calendar.getInstance();
                    instance3.get(14);
                    startTestActivity.startSecond = instance3.get(13);
                    startTestActivity.startMinute = instance3.get(12);
                    startTestActivity.startHour = instance3.get(11);
                    instance3.get(14);
                    startTestActivity.currentSecond = instance3.get(13);
                    startTestActivity.currentMinute = instance3.get(12);
                    startTestActivity.currentHour = instance3.get(11);
                    startTestActivity.timerStarted = 1;
                } else {
                    Calendar instance4 = Calendar.getInstance();
                    instance4.get(14);
                    startTestActivity.currentSecond = instance4.get(13);
                    startTestActivity.currentMinute = instance4.get(12);
                    startTestActivity.currentHour = instance4.get(11);
                }
                if (length4 != 0) {
                    startTestActivity.wordStart = 0;
                    startTestActivity.wordEnd = length4;
                    startTestActivity.textOffset = 0;
                    startTestActivity.nextWordStart = 0;
                    startTestActivity.nextWordEnd = 0;
                    // offset in the full text just past the words typed so far
                    for (int forloop = 0; forloop <= startTestActivity.wordCount; forloop++) {
                        int offset = startTestActivity.textOffset;
                        startTestActivity.textOffset = offset + startTestActivity.textWords[forloop].length() + 1;
                    }
                    int idx2;
                    if (startTestActivity.wordCount != 0) {
                        // wordStart locates the page word being typed and wordEnd lies just past
                        // the typed characters, as in sentence practice.
                        for (idx2 = 0; idx2 < startTestActivity.wordCount % startTestActivity.wordsPerPage; idx2++) {
                            int start = startTestActivity.wordStart;
                            startTestActivity.wordStart = start + startTestActivity.sentenceWords[idx2].length() + 1;
                            startTestActivity.wordEnd = startTestActivity.wordStart + length4;
                        }
                    } else {
                        startTestActivity.wordStart = 0;
                        startTestActivity.wordEnd = length4;
                        idx2 = 0;
                    }
                    int start = startTestActivity.wordStart;
                    startTestActivity.nextWordStart = start + startTestActivity.sentenceWords[idx2].length() + 1;
                    // The page needs a word after the current one here too, or this index throws.
                    startTestActivity.nextWordEnd = startTestActivity.sentenceWords[idx2 + 1].length() + startTestActivity.nextWordStart;
                    if (startTestActivity.textOffset + 100 > startTestActivity.practiceText.length()) {
                        startTestActivity.sentenceNumber = startTestActivity.random.nextInt(100) + 1;
                        startTestActivity.practiceText = startTestActivity.practiceText + " " + startTestActivity.textSource.getEasyParagraph(startTestActivity.sentenceNumber);
                    }
                    // A prefix match keeps the word on track and clears wordError; a wrong prefix
                    // sets it to 1 and tints the field red.
                    if (startTestActivity.sentenceWords[startTestActivity.wordCount % startTestActivity.wordsPerPage].startsWith(s3) && !s3.endsWith(" ")) {
                        startTestActivity.highlightText(startTestActivity.correctColor, g4, startTestActivity.wordStart, startTestActivity.wordEnd);
                        ColorStateList e4 = ColorStateList.valueOf(Color.parseColor(startTestActivity.correctColor));
                        EditText editText4 = startTestActivity.inputField;
                        BackgroundTintHelper.setBackgroundTintList(editText4, e4);
                        startTestActivity.wordError = 0;
                    } else if (!s3.endsWith(" ")) {
                        if (length4 <= startTestActivity.sentenceWords[startTestActivity.wordCount % startTestActivity.wordsPerPage].length()) {
                            startTestActivity.highlightText(startTestActivity.wrongColor, g4, startTestActivity.wordStart, startTestActivity.wordEnd);
                        } else {
                            String color = startTestActivity.wrongColor;
                            int wordBegin = startTestActivity.wordStart;
                            startTestActivity.highlightText(color, g4, wordBegin, startTestActivity.sentenceWords[startTestActivity.wordCount % startTestActivity.wordsPerPage].length() + wordBegin);
                        }
                        ColorStateList e6 = ColorStateList.valueOf(Color.RED);
                        EditText editText5 = startTestActivity.inputField;
                        BackgroundTintHelper.setBackgroundTintList(editText5, e6);
                        startTestActivity.wordError = 1;
                    }
                    // Submission on a trailing space after a word; wordError from the previous
                    // keystroke decides correct versus wrong.
                    if (s3.endsWith(" ") && s3.indexOf(" ") > 0) {
                        if (startTestActivity.wordError == 0 && startTestActivity.sentenceWords[startTestActivity.wordCount % startTestActivity.wordsPerPage].equals(s3.substring(0, length4 - 1))) {
                            startTestActivity.correctCount++;
                        } else {
                            startTestActivity.wrongCount++;
                        }
                        startTestActivity.wordCount++;
                        startTestActivity.inputField.setText("");
                        startTestActivity.pageChanged = false;
                        // Page turn at each multiple of wordsPerPage, as in sentence practice.
                        if (startTestActivity.wordCount % startTestActivity.wordsPerPage == 0) {
                            startTestActivity.sentenceView.setText(startTestActivity.practiceText.substring(startTestActivity.textOffset));
                            startTestActivity.highlightText(startTestActivity.currentColor, startTestActivity.sentenceView.getText().toString(), 0, startTestActivity.sentenceView.getText().toString().split("\\s+")[0].length());
                            startTestActivity.pageChanged = true;
                        }
                        if (!startTestActivity.pageChanged) {
                            startTestActivity.highlightText(startTestActivity.currentColor, startTestActivity.sentenceView.getText().toString(), startTestActivity.nextWordStart, startTestActivity.nextWordEnd);
                        }
                        // Unlike sentence practice, the expected prefix is stored on the screen in
                        // typedWords, and nothing is written to typedTextView.
                        startTestActivity.typedWords = new String();
                        for (int pos = 0; pos < startTestActivity.wordCount; pos++) {
                            startTestActivity.typedWords = startTestActivity.typedWords.concat(startTestActivity.textWords[pos] + " ");
                        }
                        String newSentence2 = startTestActivity.typedInput.concat(s3);
                        startTestActivity.typedInput = newSentence2;
                        int typedWordCount = startTestActivity.wordCount;
                        String expected = startTestActivity.typedWords;
                        SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder();
                        SpannableString spannableString2 = new SpannableString(newSentence2);
                        String[] split3 = expected.split("\\s+");
                        String[] split4 = newSentence2.split("\\s+");
                        // mark every typed word that differs from the expected one
                        int spanStart = 0;
                        // Offsets assume single spaces between typed words, as in sentence
                        // practice.
                        for (int wordPos = 0; wordPos < typedWordCount; wordPos++) {
                            int spanEnd;
                            if (wordPos == 0) {
                                spanEnd = split4[wordPos].length();
                                spanStart = 0;
                            } else {
                                spanStart = split4[wordPos - 1].length() + spanStart + 1;
                                spanEnd = split4[wordPos].length() + spanStart;
                            }
                            if (!split3[wordPos].equals(split4[wordPos])) {
                                spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor(startTestActivity.wrongColor)), spanStart, spanEnd, 0);
                            }
                        }
                        spannableStringBuilder2.append(spannableString2);
                        // The spanned text is shown at once; no results panel is toggled here.
                        startTestActivity.resultTextView.setText(spannableStringBuilder2, TextView.BufferType.SPANNABLE);
                        ColorStateList e7 = ColorStateList.valueOf(Color.parseColor("#555555"));
                        EditText editText6 = startTestActivity.inputField;
                        BackgroundTintHelper.setBackgroundTintList(editText6, e7);
                    }
                    if (s3.equals(" ")) {
                        // A lone space is cleared without scoring.
                        startTestActivity.inputField.setText("");
                    }
                }
                // Accuracy is stored but not displayed; with no submitted words it is 0.
                int words = startTestActivity.wordCount;
                if (words > 0) {
                    startTestActivity.accuracy = (startTestActivity.correctCount * 100) / words;
                } else if (words == 0) {
                    startTestActivity.accuracy = 0;
                }
                // The stored count starts from wordCount and drops to 0 only when elapsed seconds
                // exceed 60; no speed view is written in this branch.
                int g6 = words;
                if ((startTestActivity.currentHour == startTestActivity.startHour && startTestActivity.currentMinute == startTestActivity.startMinute ? startTestActivity.currentSecond - startTestActivity.startSecond : 0) > 60) {
                    g6 = 0;
                }
                startTestActivity.speedCount = g6;
                return;
            }
        }
    }
}
