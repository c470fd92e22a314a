/*
 * Builds its view in code: a white horizontal row holding a single-line input and a confirm label,
 * inside a focusable PopupWindow dropped below the anchor. Set the anchor and listener before
 * showPopup. showPopup reads the anchor, and the confirm click reads the callback when it fires.
 */
package lib.live.app.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The team PK topic picker under its anchor: the anchor of room rid types the round's topic (at
 * most MAX_LENGTH characters) and confirms it; an empty topic is not reported. type says which
 * game the topic is for (2 the team PK).
 */
public class ContentPopup {
    /**
     * LengthFilter counts chars, so typing or pasting beyond 15 is cut off.
     */
    static final int MAX_LENGTH = 15;

    private final Context context;
    private final String rid;
    private final int type;
    private View anchor;
    private PopupCallbacks.ContentClickCallback callback;
    private PopupWindow popupWindow;

    private ContentPopup(Context context, String rid, int type) {
        this.context = context;
        this.rid = rid;
        this.type = type;
    }

    public static ContentPopup create(Context context, String rid, int type) {
        return new ContentPopup(context, rid, type);
    }

    public ContentPopup setAnchorView(View anchor) {
        this.anchor = anchor;
        return this;
    }

    public ContentPopup setOnContentClickListener(PopupCallbacks.ContentClickCallback callback) {
        this.callback = callback;
        return this;
    }

    public ContentPopup showPopup() {
        float density = context.getResources().getDisplayMetrics().density;
        // 10dp in pixels, e.g. 30px at density 3.0; the int cast truncates.
        int pad = (int) (10 * density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.HORIZONTAL);
        box.setBackgroundColor(Color.WHITE);
        box.setPadding(pad, pad, pad, pad);

        final EditText input = new EditText(context);
        input.setSingleLine(true);
        input.setHint("请输入话题");
        input.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        // The filter is already set, so an anchor text longer than MAX_LENGTH is cut to 15 chars
        // when it prefills the input.
        if (anchor instanceof TextView) {
            input.setText(((TextView) anchor).getText());
        }
        // Width 0 with weight 1 gives the input all the width the confirm label leaves.
        box.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        TextView ok = new TextView(context);
        ok.setText("确定");
        ok.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        ok.setTextColor(Color.parseColor("#333333"));
        ok.setGravity(Gravity.CENTER);
        ok.setPadding(pad, 0, 0, 0);
        ok.setOnClickListener(v -> {
            // Trimmed, so a topic of only spaces counts as empty: the popup stays open and nothing
            // is reported.
            String content = input.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                return;
            }
            if (callback != null) {
                callback.onContentClick(content);
            }
            // Closes after the callback, and also when no callback is set.
            dismiss();
        });
        box.addView(ok, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The last argument makes the window focusable, so the EditText can take key input.
        popupWindow = new PopupWindow(box, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        // Without an anchor the window is built but never shown.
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
