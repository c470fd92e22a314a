package velnelio.m55lp.xizjl.view;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The bottom share sheet's dialog: the caller shows it, then sizes its window and puts the share
 * grid into it.
 */
public class ShareAlerDialog extends AlertDialog {
    public ShareAlerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
