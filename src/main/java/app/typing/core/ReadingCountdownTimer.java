/*
 * Counts down the reading exercise, copying the remaining milliseconds into the activity on each
 * tick so a later start can resume from them, and making the finish view visible when time runs
 * out.
 */
package app.typing.core;

import android.os.CountDownTimer;

import com.lantalix.master.typetest.TypingSpeedReadingPracticeActivity;

public final class ReadingCountdownTimer extends CountDownTimer
{
    public final TypingSpeedReadingPracticeActivity activity;

    public ReadingCountdownTimer(final TypingSpeedReadingPracticeActivity base, final long milis, final long interval)
    {
        super(milis, interval);
        activity = base;
    }

    public final void onFinish()
    {
        activity.finishView.setVisibility(0);
    }

    public final void onTick(final long millisUntilFinished)
    {
        activity.millisRemaining = millisUntilFinished;
        activity.updateDisplay();
    }
}
