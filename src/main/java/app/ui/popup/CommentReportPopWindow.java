package app.ui.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.core.ScreenShotHelper;
import app.util.RoomNavigator;

/**
 * The menu a long press on a comment opens: "举报" (report), which opens the report page for the
 * comment's author and comment id. The viewer's own comments get no menu.
 */
public class CommentReportPopWindow {
    private Activity activity;
    private boolean isOwner;
    private String uid;
    private int commentId;
    private PopupWindow popup;

    /** Remembers which comment (author uid, id) the menu is for; isOwner: the viewer wrote it. */
    public void bind(Activity activity, boolean isOwner, String uid, View anchor, int commentId) {
        this.activity = activity;
        this.isOwner = isOwner;
        this.uid = uid;
        this.commentId = commentId;
    }

    /** bind, then show above the anchor. */
    public void show(Activity activity, boolean isOwner, String uid, View anchor, int commentId) {
        bind(activity, isOwner, uid, anchor, commentId);
        show(anchor);
    }

    public void show(View anchor) {
        if (activity == null || activity.isFinishing() || anchor == null || isOwner) return;
        if (popup == null) {
            TextView report = new TextView(activity);
            report.setText("举报");
            report.setTextColor(Color.WHITE);
            report.setGravity(Gravity.CENTER);
            int pad = (int) (10 * activity.getResources().getDisplayMetrics().density);
            report.setPadding(pad * 2, pad, pad * 2, pad);
            report.setBackgroundColor(Color.parseColor("#CC000000"));
            report.setOnClickListener(v -> {
                dismiss();
                RoomNavigator.openReportPage(activity,
                        ScreenShotHelper.INSTANCE.buildReportUrl("1", uid, "2", null, String.valueOf(commentId)), "举报", 5);
            });
            popup = new PopupWindow(report, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popup.setOutsideTouchable(true);
        }
        popup.showAsDropDown(anchor, 0, -anchor.getHeight() * 2);
    }

    public void showAt(View anchor) {
        show(anchor);
    }

    public boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    public void dismiss() {
        if (popup != null && popup.isShowing()) popup.dismiss();
    }
}
