/*
 * Runnable whose mode chooses between the splash handover and the test countdown tick. The tick
 * reposts itself on the test screen's timerHandler every 1000 ms, so one chain does the counting;
 * it reads and writes the screen's public remainingMs, timerView and finishedFlag.
 */
package common;

import android.content.Intent;

import com.lantalix.master.typetest.TypingSpeedMainActivity;
import com.lantalix.master.typetest.TypingSpeedSplashActivity;
import com.lantalix.master.typetest.TypingSpeedStartTestActivity;

import java.util.Locale;

/**
 * Mode 1 hands the splash over to the main menu. Mode 2 is the test timer: each second it takes a
 * second off remainingMs and shows the rest as mm:ss; at zero the test ends as the finish control
 * ends it. It stops once the test is finished or its screen is finishing.
 */
public final class DelayedRunnable implements Runnable {

    public final int mode;
    public final Object target;

    public DelayedRunnable(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        // Any mode other than 1 takes the timer branch and casts target to the test screen.
        switch (this.mode) {
            case 1:
                TypingSpeedSplashActivity splash = (TypingSpeedSplashActivity) this.target;
                splash.startActivity(new Intent(splash, TypingSpeedMainActivity.class));
                splash.finish();
                break;
            default:
                TypingSpeedStartTestActivity test = (TypingSpeedStartTestActivity) this.target;
                if (test.finishedFlag || test.isFinishing()) {
                    return;
                }
                test.remainingMs -= 1000;
                // Integer division: 61000 ms becomes 60000 after the decrement, which is 60
                // seconds and shows 01:00; a remainder below 1000 ms shows as 00 seconds.
                int seconds = test.remainingMs / 1000;
                test.timerView.setText(String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60));
                if (test.remainingMs <= 0) {
                    test.timeOptionLayout.performClick();
                } else {
                    test.timerHandler.postDelayed(this, 1000);
                }
                break;
        }
    }
}
