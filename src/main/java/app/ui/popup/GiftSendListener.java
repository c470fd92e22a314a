/*
 * A bottom input popup whose view is built in code: a white horizontal box with a weighted
 * EditText and a send label. One callback, set through either setter, receives every edit and the
 * trimmed text on send. show places the box at the bottom of the anchor's window, focuses the
 * field and posts a request for the soft keyboard.
 */
package app.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The comment box that pops up above the keyboard on video pages: it starts with the page's draft,
 * shows the reply target (or the page's prompt) as hint, reports every edit (so the page keeps the
 * draft) and the send tap, after which it closes.
 */
public class GiftSendListener extends PopupWindow {
    public interface InputCallback {
        /**
         * Both arguments receive the same string; see afterTextChanged below.
         */
        void onContentChanged(String text, String emojiText);

        void onSend(String text);
    }

    /**
     * This adds no methods, so setOnCommentActionListener only stores it as the InputCallback.
     */
    public interface CommentActionListener extends InputCallback {
    }

    private final Activity activity;
    private final EditText input;
    private InputCallback callback;

    public GiftSendListener(Activity activity, boolean showFace, String content, String hint) {
        // The width matches the parent and the height wraps the content; the content view is set
        // further down.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.activity = activity;
        Context context = activity;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.HORIZONTAL);
        box.setBackgroundColor(Color.WHITE);
        // Converts 10 dp to pixels by the screen density; at density 3 this is 30 px on every
        // side.
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        input = new EditText(context);
        input.setText(content == null ? "" : content);
        // Puts the caret after any draft text; for null content the field is empty and the caret
        // sits at 0.
        input.setSelection(input.getText().length());
        // A null or empty hint falls back to the fixed prompt.
        input.setHint(TextUtils.isEmpty(hint) ? "走心评论，说点好听的~" : hint);
        // A width of 0 with weight 1 lets the field take all the width the send label leaves.
        box.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView send = new TextView(context);
        send.setText("发送");
        send.setGravity(Gravity.CENTER);
        send.setPadding(pad, 0, 0, 0);
        box.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(box);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Resizing lets the box sit above the keyboard rather than be covered by it.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The raw text, untrimmed, is passed as both arguments after each change,
                // including the clearing of the field.
                if (callback != null) callback.onContentChanged(s.toString(), s.toString());
            }
        });
        send.setOnClickListener(v -> {
            // The text is trimmed, so text of only spaces counts as empty; then nothing is sent
            // and the popup stays open.
            String text = input.getText().toString().trim();
            if (TextUtils.isEmpty(text)) return;
            if (callback != null) callback.onSend(text);
            // Closes only after the callback has taken the text; the field itself is not cleared.
            dismiss();
        });
    }

    public void setInputCallback(InputCallback callback) {
        this.callback = callback;
    }

    public void setOnCommentActionListener(CommentActionListener listener) {
        setInputCallback(listener);
    }

    /** Shows the box at the bottom of the anchor's window and opens the keyboard on it. */
    public void show(View anchor) {
        // Without a live activity or an anchor there is no window to attach to, so nothing is
        // shown.
        if (activity == null || activity.isFinishing() || anchor == null) return;
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Posting waits until the field, now shown and focused, can take the request; with no
        // input service the keyboard is simply not asked for.
        if (imm != null) input.post(() -> imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT));
    }

    /**
     * Same as show.
     */
    public void showAt(View anchor) {
        show(anchor);
    }
}
