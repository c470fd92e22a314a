package velnelio.m55lp.xizjl.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import java.net.MalformedURLException;

import velnelio.m55lp.xizjl.R;

/**
 * Base of the app's dialogs. A subclass names its layout in {@link #getContentView()}; on first
 * show the layout is set, the window is placed (centre by default, bottom or bottom pop-up with
 * the slide animation, width as a fraction of the screen, wrap or match), then initView,
 * initDatas and initEvents run in that order (events may use what initDatas made). The other
 * hooks tune dimming, outside-tap and back key dismissal.
 */
public abstract class BaseDialog extends Dialog implements DialogInterface.OnDismissListener {

    /** Reports which button of a dialog was pressed (the meaning of type is the dialog's). */
    public interface OnClickCallback {
        void onClickType(int type);
    }

    protected OnClickCallback onClickCallback;

    /** Reports the content the user picked in a dialog. */
    public interface OnContentClickCallback {
        void onContentClick(String content);
    }

    /** Reports the picked type together with its content. */
    public interface OnContentTypeClickCallback {
        void onContentTypeClick(int type, String content);
    }

    protected OnContentClickCallback onContentClickCallback;
    protected OnContentTypeClickCallback onContentTypeClickCallback;

    public BaseDialog(@NonNull Context context) {
        this(context, R.style.CustomBgTransparentDialog);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setOnDismissListener(this);
    }

    /** The dialog's layout resource. */
    public abstract int getContentView();

    public void initView() throws MalformedURLException {
    }

    public void initEvents() {
    }

    public void initDatas() {
    }

    /** Dialog width as a fraction of the screen width. */
    public float setDialogWith() {
        return 0.8f;
    }

    public boolean widthIsMathParent() {
        return false;
    }

    public boolean widthIsWrapContent() {
        return false;
    }

    public boolean isCenter() {
        return true;
    }

    public boolean isBottom() {
        return false;
    }

    /** Anchored at the bottom and slides up from it. */
    public boolean isBottomPop() {
        return false;
    }

    /** Dim of the screen behind the dialog (0 = none, 1 = black). */
    public float setBackgroundDimAlpha() {
        return 0.5f;
    }

    /** Whether a tap outside the dialog closes it. */
    public boolean setOnBackgroundDismiss() {
        return true;
    }

    /** Whether the back key closes the dialog. */
    public boolean setOnKeyDown() {
        return true;
    }

    /** Vertical offset of the window in pixels. */
    public int setWindowY() {
        return 0;
    }

    /** Last say on the window after the base placement. */
    public void getWindows(Window window) {
    }

    public BaseDialog setOnClickCallback(OnClickCallback onClickCallback) {
        this.onClickCallback = onClickCallback;
        return this;
    }

    public OnContentClickCallback getOnContentClickCallback() {
        return onContentClickCallback;
    }

    public void setOnContentClickCallback(OnContentClickCallback onContentClickCallback) {
        this.onContentClickCallback = onContentClickCallback;
    }

    public OnContentTypeClickCallback getOnContentTypeClickCallback() {
        return onContentTypeClickCallback;
    }

    public void setOnContentTypeClickCallback(OnContentTypeClickCallback onContentTypeClickCallback) {
        this.onContentTypeClickCallback = onContentTypeClickCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        setCanceledOnTouchOutside(setOnBackgroundDismiss());
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (widthIsMathParent()) {
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
            } else if (widthIsWrapContent()) {
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            } else {
                params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * setDialogWith());
            }
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.y = setWindowY();
            params.dimAmount = setBackgroundDimAlpha();
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setAttributes(params);
            if (isBottomPop()) {
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.bottomAnimation);
            } else if (isBottom()) {
                window.setGravity(Gravity.BOTTOM);
            } else if (isCenter()) {
                window.setGravity(Gravity.CENTER);
            } else {
                window.setGravity(Gravity.TOP);
            }
            getWindows(window);
        }
        try {
            initView();
        } catch (MalformedURLException e) {
            throw new IllegalStateException(e);
        }
        initDatas();
        initEvents();
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && !setOnKeyDown()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
