package sdk.live.core.manager.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.core.AppConfig;

/**
 * Shows the one-time chat guide picture over the bottom of the room while the keyboard is up.
 * Tapping the guide closes it and records that the user has seen it (AppConfig "click chat").
 */
public class GuidePopupHelper {

    public static PopupWindow show(Activity activity, View content, View guide) {
        if (activity == null || activity.isFinishing() || content == null) return null;
        PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View.OnClickListener close = v -> {
            AppConfig.getInstance().setClickChat(true);
            popup.dismiss();
        };
        content.setOnClickListener(close);
        if (guide != null) guide.setOnClickListener(close);
        View root = activity.getWindow().getDecorView();
        root.post(() -> {
            if (!activity.isFinishing()) popup.showAtLocation(root, Gravity.BOTTOM, 0, 0);
        });
        return popup;
    }
}
