/*
 * Hosts a fragment (chat, system messages, a game) like SubPageActivity, in a window over the
 * lower part of the screen on top of the page that opened it.
 */
package velnelio.m55lp.xizjl.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import java.io.Serializable;

public class FloatWindowActivity extends SubPageActivity {
    /** Share of the screen height the window takes. */
    private static final float HEIGHT_RATIO = 0.6f;

    public static void start(Context context, Bundle bundle, Serializable classFrament) {
        Intent intent = new Intent(context, FloatWindowActivity.class);
        intent.putExtra(CLASSFRAMENT, classFrament);
        if (bundle != null) {
            intent.putExtra(ARGMENT_KEY, bundle);
            intent.putExtras(bundle);
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = (int) (getResources().getDisplayMetrics().heightPixels * HEIGHT_RATIO);
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }
}
