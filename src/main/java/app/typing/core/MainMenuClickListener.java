/*
 * Routes a main-menu tap to a destination chosen by the integer action fixed at construction.
 * Actions 2 to 5, and any value without a case, open practice, test or result screens of this app,
 * while 0 and 1 open outside pages through ACTION_VIEW. Each button gets its own listener instance
 * with its own action.
 */
package app.typing.core;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lantalix.master.typetest.R;
import com.lantalix.master.typetest.TypingSpeedCharacterPracticeActivity;
import com.lantalix.master.typetest.TypingSpeedMainActivity;
import com.lantalix.master.typetest.TypingSpeedReadingPracticeActivity;
import com.lantalix.master.typetest.TypingSpeedSentencePracticeActivity;
import com.lantalix.master.typetest.TypingSpeedTestActivity;
import com.lantalix.master.typetest.TypingSpeedTestResultActivity;

public final class MainMenuClickListener implements android.view.View.OnClickListener
{
    /**
     * Branch picked in onClick: 0 store page, 1 privacy policy, 2 character practice, 3 sentence
     * practice, 4 test, 5 results, anything else reading practice.
     */
    public final int action;
    public final TypingSpeedMainActivity activity;

    public MainMenuClickListener(final TypingSpeedMainActivity base, final int type)
    {
        action = type;
        activity = base;
    }

    public final void onClick(final View v)
    {
        switch (action)
        {
            case 4:
                final Intent startTestIntent = new Intent(activity, TypingSpeedTestActivity.class);
                // CLEAR_TOP brings an existing instance of the target on the back stack to the
                // front and finishes the screens above it, instead of stacking a second copy.
                startTestIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(startTestIntent);
                break;
            case 1:
                // If no installed app can handle the policy link, starting the activity throws;
                // the exception is printed and the tap has no visible effect.
                try{
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getResources().getString(R.string.privacy_policy_url))));
                }catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                final Intent keyboardPracticeIntent = new Intent(activity, TypingSpeedCharacterPracticeActivity.class);
                keyboardPracticeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(keyboardPracticeIntent);
                break;
            case 3:
                final Intent sentencePracticeIntent = new Intent(activity, TypingSpeedSentencePracticeActivity.class);
                sentencePracticeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(sentencePracticeIntent);
                break;
            // Although written between cases, default runs only for values that match no case, so
            // 5 and 0 below still reach their own branches.
            default:
                final Intent readingPracticeIntent = new Intent(activity, TypingSpeedReadingPracticeActivity.class);
                readingPracticeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(readingPracticeIntent);
                break;
            case 5:
                final Intent testResultIntent = new Intent(activity, TypingSpeedTestResultActivity.class);
                testResultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(testResultIntent);
                break;
            case 0:
                final String appPackageName = activity.getPackageName();
                // The store page is addressed by this app's own package name, so it points at the
                // app that is running.
                final Intent playStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName));
                playStoreIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // NEW_TASK lets the outside app open in its own task.
                playStoreIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(playStoreIntent);
                break;
            }
        }
}
