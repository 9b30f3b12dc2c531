/*
 * Stand-in for the library activity type that the typing listeners are handed: the supertype of
 * the base activity AppCompatActivity.
 */
package base;

import android.app.Activity;

public abstract class ReadingPracticeScreen extends Activity {
}
