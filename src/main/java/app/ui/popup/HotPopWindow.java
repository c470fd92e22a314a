/*
 * A quick-send bar built by init from a single-line EditText and a send label inside a focusable
 * PopupWindow. The send tap and the keyboard's send action both go through deliver, which passes
 * the EditText itself to the text-click listener and then the input listener before closing. init
 * must run before show, because show does nothing while the popup is null.
 */
package app.ui.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The quick-chat popup shown on a long press of the chat button: one line of text and a send
 * button above the pressed view. Sending hands the EditText to the listeners (the room copies its
 * text into the chat input) and closes the popup.
 */
public class HotPopWindow {

    public interface OnTextClickListener {
        void onTextClick(EditText editText);
    }

    public interface OnInputListener {
        void onInput(EditText editText);
    }

    private PopupWindow popup;
    private EditText editText;
    private OnTextClickListener textClickListener;
    private OnInputListener inputListener;

    /**
     * With a null activity nothing is built, and later calls to show return at once.
     */
    public void init(Activity activity) {
        if (activity == null) return;
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setBackgroundColor(Color.WHITE);
        editText = new EditText(activity);
        editText.setSingleLine(true);
        editText.setHint("说点什么…");
        editText.setImeOptions(EditorInfo.IME_ACTION_SEND);
        layout.addView(editText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView send = new TextView(activity);
        send.setText("发送");
        send.setGravity(Gravity.CENTER);
        // These are raw pixels, not dp, so the gap differs between screen densities.
        send.setPadding(24, 0, 24, 0);
        layout.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        send.setOnClickListener(v -> deliver());
        // Only the send action is handled here; returning false for other actions leaves them to
        // the default handling.
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEND) return false;
            deliver();
            return true;
        });
        // The true argument makes the window focusable so the EditText can take keyboard input.
        popup = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void deliver() {
        // Empty text or text of only spaces delivers nothing and keeps the popup open.
        if (editText == null || editText.getText().toString().trim().isEmpty()) return;
        // Listeners get the EditText rather than a string, so the text they read is untrimmed and
        // still in the field, since deliver does not clear it.
        if (textClickListener != null) textClickListener.onTextClick(editText);
        if (inputListener != null) inputListener.onInput(editText);
        dismiss();
    }

    /** Opens the popup just above the given view. */
    public void show(View anchor) {
        // A second call while the popup is showing does nothing.
        if (popup == null || anchor == null || popup.isShowing()) return;
        // The position is set against the bottom of the anchor's window, not against the anchor: a
        // 120 px tall anchor lifts the popup's bottom 120 px above the window's bottom edge.
        popup.showAtLocation(anchor, Gravity.BOTTOM | Gravity.START, 0, anchor.getHeight());
    }

    public void setOnTextClickListener(OnTextClickListener listener) {
        this.textClickListener = listener;
    }

    public void setOnInputListener(OnInputListener listener) {
        this.inputListener = listener;
    }

    public boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    public void dismiss() {
        if (popup != null && popup.isShowing()) popup.dismiss();
    }
}
