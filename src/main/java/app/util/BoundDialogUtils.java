package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

/**
 * The bind-phone prompt the main page offers a logged-in user without a phone (the caller checks
 * ZalvoTiaApplication's isBoundDialogEnabled/Shown/Due). "去绑定" opens the bind-phone screen,
 * "暂不绑定" only closes the prompt. One prompt at a time per instance.
 */
public class BoundDialogUtils {

    /** AccountBindPhoneActivity, its "type" extra and TYPE_BIND_PHONE. */
    private static final String BIND_PHONE_ACTIVITY = "velnelio.m55lp.xizjl.activity.AccountBindPhoneActivity";
    private static final String EXTRA_TYPE = "type";
    private static final int TYPE_BIND_PHONE = 0;

    private AlertDialog dialog;

    public void show(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new AlertDialog.Builder(activity)
                .setTitle("绑定手机")
                .setMessage("为了您的账号安全，请绑定手机号")
                .setPositiveButton("去绑定", (d, which) -> {
                    Intent intent = new Intent();
                    intent.setClassName(activity, BIND_PHONE_ACTIVITY);
                    intent.putExtra(EXTRA_TYPE, TYPE_BIND_PHONE);
                    activity.startActivity(intent);
                })
                .setNegativeButton("暂不绑定", null)
                .create();
        dialog.show();
    }
}
