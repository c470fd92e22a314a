package app.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.util.EmojiManager2;
import velnelio.m55lp.xizjl.databinding.LayoutDynamicInputBinding;

/**
 * The comment input that pops up over the bottom of a dynamic / comment list: an edit field, a
 * row of emoji to insert and a send button. The text typed is reported as it changes; send hands
 * it to the listener and closes the popup.
 */
public class CommentInputPopWindow extends PopupWindow {

    /** What the popup reports; a caller overrides the calls it needs. */
    public interface CommentInputListener {
        /** The text changed (replyUid: the user answered, or null for a new comment). */
        default void onTextChanged(String content, String replyUid) {
        }

        /** Send was tapped with this text. */
        default void onSend(String content) {
        }

        /** Send was tapped on a new comment (no reply target). */
        default void onSubmit(String content) {
        }

        /** Send was tapped on a reply to replyUid. */
        default void onReply(String content, String replyUid) {
        }
    }

    /** How many emoji the quick row offers. */
    private static final int EMOJI_COUNT = 8;

    private final Activity activity;
    private final LayoutDynamicInputBinding binding;
    private final String replyUid;
    private CommentInputListener listener;

    /**
     * @param showEmoji open with the emoji row instead of the keyboard
     * @param content   text to start with (null: empty)
     * @param replyUid  the user answered, or null for a new comment
     */
    public CommentInputPopWindow(Activity activity, boolean showEmoji, String content, String replyUid) {
        super(activity);
        this.activity = activity;
        this.replyUid = replyUid;
        binding = LayoutDynamicInputBinding.inflate(activity.getLayoutInflater());
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        if (!TextUtils.isEmpty(content)) {
            binding.etCommentInput.setText(EmojiManager2.getInstance().parseEmojiText(content, binding.etCommentInput));
            binding.etCommentInput.setSelection(binding.etCommentInput.length());
        }
        binding.etCommentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    listener.onTextChanged(s.toString(), CommentInputPopWindow.this.replyUid);
                }
            }
        });
        fillEmojiRow(activity);
        binding.llCommentEmoji.setVisibility(showEmoji ? View.VISIBLE : View.GONE);
        binding.ivCommentEmoji.setOnClickListener(v -> {
            boolean show = binding.llCommentEmoji.getVisibility() != View.VISIBLE;
            binding.llCommentEmoji.setVisibility(show ? View.VISIBLE : View.GONE);
            showKeyboard(!show);
        });
        binding.tvCommentSubmit.setOnClickListener(v -> submit());
    }

    public CommentInputPopWindow setListener(CommentInputListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shows the popup at the bottom of anchor's window, with the keyboard unless emoji are shown. */
    public void showAt(View anchor) {
        if (activity.isFinishing()) {
            return;
        }
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        binding.etCommentInput.requestFocus();
        if (binding.llCommentEmoji.getVisibility() != View.VISIBLE) {
            binding.etCommentInput.post(() -> showKeyboard(true));
        }
    }

    private void submit() {
        String content = binding.etCommentInput.getText() == null ? "" : binding.etCommentInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if (listener != null) {
            listener.onSend(content);
            if (TextUtils.isEmpty(replyUid)) {
                listener.onSubmit(content);
            } else {
                listener.onReply(content, replyUid);
            }
        }
        binding.etCommentInput.setText("");
        dismiss();
    }

    private void fillEmojiRow(Context context) {
        String[] codes = EmojiManager2.getInstance().getCodes();
        if (codes == null) {
            return;
        }
        for (int i = 0; i < codes.length && i < EMOJI_COUNT; i++) {
            final String code = codes[i];
            TextView item = new TextView(context);
            item.setText(EmojiManager2.getInstance().parseEmojiText(code, item));
            item.setLayoutParams(new android.widget.LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            item.setGravity(Gravity.CENTER);
            item.setOnClickListener(v -> {
                int start = Math.max(binding.etCommentInput.getSelectionStart(), 0);
                Editable text = binding.etCommentInput.getText();
                if (text != null) {
                    text.insert(start, code);
                    binding.etCommentInput.setText(EmojiManager2.getInstance().parseEmojiText(text.toString(), binding.etCommentInput));
                    binding.etCommentInput.setSelection(Math.min(start + code.length(), binding.etCommentInput.length()));
                }
            });
            binding.llCommentEmoji.addView(item);
        }
    }

    private void showKeyboard(boolean show) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        if (show) {
            imm.showSoftInput(binding.etCommentInput, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(binding.etCommentInput.getWindowToken(), 0);
        }
    }

    @Override
    public void dismiss() {
        showKeyboard(false);
        super.dismiss();
    }
}
