/*
 * Stand-in for a dialog's button controller: message 1 on its handler dismisses the dialog that
 * the message carries.
 */
package base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;

public class DialogController {
    public final Dialog dialog;
    public final Button button;
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == 1) {
            ((DialogInterface) message.obj).dismiss();
        }
        return true;
    });

    public DialogController(Dialog dialog, Button button) {
        this.dialog = dialog;
        this.button = button;
    }
}
