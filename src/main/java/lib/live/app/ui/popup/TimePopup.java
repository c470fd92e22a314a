/*
 * Builds the picker in code: a vertical white list of centred labels inside a focusable
 * PopupWindow, shown below the anchor. Set the anchor and listener before showPopup, which reads
 * the anchor for width and placement. The row clicks read the listener only when tapped, so a
 * later listener still takes effect.
 */
package lib.live.app.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The team PK length picker: a small list under its anchor offering 10, 20 and 30 minutes; a
 * choice reports type 1, 2 or 3 and closes the popup.
 */
public class TimePopup {
    /**
     * Order matters: label i reports type i + 1, so "30分钟" at index 2 reports 3.
     */
    private static final String[] LABELS = {"10分钟", "20分钟", "30分钟"};

    private final Context context;
    private View anchor;
    private PopupCallbacks.TimeSelectCallback callback;
    private PopupWindow popupWindow;

    private TimePopup(Context context) {
        this.context = context;
    }

    public static TimePopup create(Context context) {
        return new TimePopup(context);
    }

    public TimePopup bindAnchor(View anchor) {
        this.anchor = anchor;
        return this;
    }

    public TimePopup setOnTypeClickListener(PopupCallbacks.TimeSelectCallback callback) {
        this.callback = callback;
        return this;
    }

    public TimePopup showPopup() {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        // Takes the anchor's width once it has been laid out. A missing anchor, or one still 0
        // wide, falls back to the labels' own width.
        popupWindow = new PopupWindow(list, anchor != null && anchor.getWidth() > 0 ? anchor.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        for (int i = 0; i < LABELS.length; i++) {
            // A final copy per row, so each click reports its own row rather than the loop's last
            // value.
            final int type = i + 1;
            TextView item = new TextView(context);
            item.setText(LABELS[i]);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            item.setTextColor(Color.parseColor("#333333"));
            item.setGravity(Gravity.CENTER);
            int pad = (int) (10 * density);
            item.setPadding(pad, pad, pad, pad);
            item.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onClickType(type);
                }
                // The popup closes after reporting, and also when no listener is set.
                dismiss();
            });
            list.addView(item);
        }
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        // Without an anchor the list is built but nothing is shown.
        if (anchor != null) {
            popupWindow.showAsDropDown(anchor);
        }
        return this;
    }

    public void dismiss() {
        // Does nothing before showPopup or once the window has closed.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
