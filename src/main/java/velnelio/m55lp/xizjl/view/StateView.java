/*
 * Builds its children in code: a centred spinner and a centred vertical block with a picture above
 * text. Every show method ends in switchTo, which records the state and shows only the child for
 * that state. For content it hides the whole frame. The constructor ends with showContent, so a
 * new view starts hidden.
 */
package velnelio.m55lp.xizjl.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import velnelio.m55lp.xizjl.R;

/**
 * Placeholder laid over a list: shows a loading spinner, an empty hint (with an optional picture)
 * or an error/no-network hint that retries through the {@link OnRefreshListener} when tapped.
 * showContent hides the whole view so the list underneath shows.
 */
public class StateView extends FrameLayout {
    /**
     * State codes returned by getState; switchTo compares against them.
     */
    public static final int STATE_CONTENT = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_ERROR = 3;

    /** Called when the user taps the error (or empty) hint to load again. */
    @FunctionalInterface public interface OnRefreshListener {
        void onRefreshView();
    }

    /**
     * Adds no method, so a RefreshListener can be passed wherever an OnRefreshListener is taken.
     */
    @FunctionalInterface public interface RefreshListener extends OnRefreshListener {
    }

    private final ProgressBar loadingView;
    private final LinearLayout hintLayout;
    private final ImageView hintImage;
    private final TextView hintText;
    private OnRefreshListener onRefreshListener;
    /**
     * Default empty text, R.string.sv_empty until setEmptyHint replaces it; showEmpty uses it for
     * a null hint.
     */
    private String emptyHint;
    private int state = STATE_CONTENT;

    public StateView(Context context) {
        this(context, null);
    }

    public StateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadingView = new ProgressBar(context);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        hintLayout = new LinearLayout(context);
        hintLayout.setOrientation(LinearLayout.VERTICAL);
        hintLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        hintImage = new ImageView(context);
        hintLayout.addView(hintImage, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        hintText = new TextView(context);
        hintText.setGravity(Gravity.CENTER);
        hintText.setTextColor(Color.parseColor("#999999"));
        hintText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        hintLayout.addView(hintText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(hintLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The listener sits on the whole hint block, so a tap on either the picture or the text
        // counts.
        hintLayout.setOnClickListener(v -> {
            if ((state == STATE_ERROR || state == STATE_EMPTY) && onRefreshListener != null) {
                onRefreshListener.onRefreshView();
            }
        });
        // Loaded before showContent so that showEmpty has default text from the first call on.
        emptyHint = context.getString(R.string.sv_empty);
        showContent();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public int getState() {
        return state;
    }

    /** Shows the empty hint with this text, which showEmpty() also shows when it is given none. */
    public void setEmptyHint(String hint) {
        emptyHint = hint;
        showEmpty(hint);
    }

    /**
     * Colours the whole frame, so the colour covers the list in every state except content.
     */
    public void setSvEmptyBgColor(int color) {
        setBackgroundColor(color);
    }

    public void showLoading() {
        switchTo(STATE_LOADING, null, 0);
    }

    public void showContent() {
        switchTo(STATE_CONTENT, null, 0);
    }

    public void showEmpty() {
        showEmpty(emptyHint);
    }

    public void showEmpty(String hint) {
        showEmpty(hint, 0);
    }

    public void showEmpty(String hint, int imageRes) {
        // A null hint falls back to the stored default; imageRes 0 hides the picture.
        switchTo(STATE_EMPTY, hint != null ? hint : emptyHint, imageRes);
    }

    public void showError() {
        // Uses the same text as showNoNetwork, so both show the no-network hint in the error
        // state.
        showError(getContext().getString(R.string.empty_no_network));
    }

    public void showError(String hint) {
        switchTo(STATE_ERROR, hint, 0);
    }

    public void showNoNetwork() {
        showError(getContext().getString(R.string.empty_no_network));
    }

    private void switchTo(int newState, String hint, int imageRes) {
        state = newState;
        // GONE on the frame itself for content lets the list underneath show and take touches.
        setVisibility(newState == STATE_CONTENT ? GONE : VISIBLE);
        loadingView.setVisibility(newState == STATE_LOADING ? VISIBLE : GONE);
        boolean showHint = newState == STATE_EMPTY || newState == STATE_ERROR;
        hintLayout.setVisibility(showHint ? VISIBLE : GONE);
        // Text and picture change only for hint states; loading and content leave the last hint
        // text in place but hidden.
        if (showHint) {
            hintText.setText(hint);
            // 0 is never a valid resource ID, so it stands for no picture.
            if (imageRes != 0) {
                hintImage.setImageResource(imageRes);
                hintImage.setVisibility(VISIBLE);
            } else {
                hintImage.setVisibility(GONE);
            }
        }
    }
}
