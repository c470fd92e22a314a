/*
 * Shows the recharge screens' one-button message box, and skips it when there is nowhere to show
 * it. The four-argument form passes no OK listener, so OK only closes the box.
 */
package velnelio.m55lp.xizjl.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** The recharge screens' message box: a title, a message, an icon and one OK button. */
public class AlertDialogHelper {

    public static void show(Context context, String title, String message, int icon) {
        show(context, title, message, icon, null);
    }

    public static void show(Context context, String title, String message, int icon,
                            DialogInterface.OnClickListener onOk) {
        if (context == null) return;
        // A finishing Activity can no longer host a new window, so the box is dropped without a
        // message.
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        new AlertDialog.Builder(context)
                .setIcon(icon)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", onOk)
                .show();
    }
}
