/*
 * A drop-down of ranking periods that attach or create gives a context; show falls back to the
 * anchor's context when none was given. Each call to show builds a fresh vertical list with one
 * item per TYPES entry and a new PopupWindow, replacing the stored reference, so dismiss closes
 * only the latest window. A tap closes the menu and reports the item's index and label to the
 * listener set last.
 */
package app.ui.popup;

import android.app.Activity;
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
 * The period menu of the ranking pages: a drop-down under the title button listing 日榜 / 周榜 / 月榜 / 总榜
 * (types 0 to 3). Picking one dismisses the menu and reports the type and its label.
 */
public class ConversationMenuDialog {

    public interface OnMenuClickListener {
        void onClickType(int type, String tag);
    }

    /**
     * An item's index here is the type reported, so reordering the entries changes the type values
     * the listener receives.
     */
    private static final String[] TYPES = {"日榜", "周榜", "月榜", "总榜"};

    private Context context;
    private PopupWindow popupWindow;
    private OnMenuClickListener listener;

    public void attach(Activity activity) {
        this.context = activity;
    }

    public void create(Activity activity) {
        attach(activity);
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        this.listener = listener;
    }

    /** Shows the menu below anchor; showType is the ranking tab the menu is opened for. */
    public void show(View anchor, int showType) {
        if (anchor == null) return;
        if (context == null) context = anchor.getContext();
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        // Converts 10 dp to pixels; at density 2 this gives 20, so each item gets 40 px left and
        // right and 20 px top and bottom.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                context.getResources().getDisplayMetrics());
        for (int i = 0; i < TYPES.length; i++) {
            // The lambda needs a final copy of the loop index, and it also indexes TYPES for the
            // label.
            final int type = i;
            TextView item = new TextView(context);
            item.setText(TYPES[i]);
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding * 2, padding, padding * 2, padding);
            item.setOnClickListener(v -> {
                // The menu is closed before the listener runs, so a listener that opens another
                // page or popup does not find it still on screen.
                dismiss();
                if (listener != null) listener.onClickType(type, TYPES[type]);
            });
            list.addView(item);
        }
        // The true argument makes the window focusable, and with outside touches enabled a tap
        // elsewhere closes it.
        popupWindow = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        // Does nothing before the first show or when the menu is already closed.
        if (popupWindow != null && popupWindow.isShowing()) popupWindow.dismiss();
    }
}
