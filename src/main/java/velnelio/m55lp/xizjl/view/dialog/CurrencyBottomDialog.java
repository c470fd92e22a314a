/*
 * Builds a full-width bottom action sheet with two option views and a cancel view. show and
 * dismiss act only when the context is an Activity that is neither finishing nor destroyed, so
 * with any other context the sheet never appears. onClick dismisses the sheet and then reports 1,
 * 2 or 17 through the inherited onClickCallback for the first option, the second option or cancel.
 * The fluent setters change the text, colour and visibility of the views that initView finds.
 */
package velnelio.m55lp.xizjl.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.net.MalformedURLException;

import app.util.ViewUtil;

import velnelio.m55lp.xizjl.R;

/**
 * 通用提醒
 */
public class CurrencyBottomDialog extends BaseDialog implements View.OnClickListener {

    private TextView mTvFirst;
    private TextView mTvSecond;
    /**
     * A TextView despite its name; it takes text and colour the same way as the two option views.
     */
    private TextView mIvCancel;

    /**
     * Returned by setOnKeyDown; setOnDismiss and setOnKeyDownDismiss set it to false.
     */
    private boolean mOnKeyDown = true;

    private Context mContext;

    private CurrencyBottomDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }


    /**
     * Calls show before returning. If the Activity guard in show blocks the display, the returned
     * dialog is simply not shown.
     */
    public static CurrencyBottomDialog create(Context context) {
        CurrencyBottomDialog createDialog = new CurrencyBottomDialog(context);
        createDialog.show();
        return createDialog;
    }


    @Override
    public int getContentView() {
        return R.layout.dialog_currency_bottom;
    }

    /**
     * Calls the base dismiss only when the context is an Activity that is not finishing and not
     * destroyed; otherwise the call does nothing.
     */
    @Override
    public void dismiss() {
        if (mContext != null && mContext instanceof Activity) {
            if (!((Activity) mContext).isFinishing() && !((Activity) mContext).isDestroyed()) {
                super.dismiss();
            }
        }
    }

    /**
     * Uses the same guard as dismiss, so with an Application context show does nothing.
     */
    @Override
    public void show() {
        if (mContext != null && mContext instanceof Activity) {
            if (!((Activity) mContext).isFinishing() && !((Activity) mContext).isDestroyed()) {
                super.show();
            }
        }
    }

    @Override
    public boolean isBottomPop() {
        return true;
    }

    @Override
    public boolean setOnKeyDown() {
        return mOnKeyDown;
    }

    @Override
    public float setDialogWith() {
        // Fixed at 1.0, the full width; unlike the other dialogs, this one has no width option.
        return 1.0f;
    }

    public CurrencyBottomDialog setOnDismiss() {
        mOnKeyDown = false;
        setCanceledOnTouchOutside(false);
        return this;
    }

    public CurrencyBottomDialog setOnKeyDownDismiss() {
        mOnKeyDown = false;
        return this;
    }

    public CurrencyBottomDialog setOnBgDismiss() {
        setCanceledOnTouchOutside(false);
        return this;
    }

    @Override
    public void initEvents() {
        super.initEvents();
        mTvFirst.setOnClickListener(this);
        mTvSecond.setOnClickListener(this);
        mIvCancel.setOnClickListener(this);
    }

    @Override
    public void initDatas() {
        super.initDatas();
    }


    @Override
    public void initView() throws MalformedURLException {
        super.initView();
        mTvFirst = findViewById(R.id.tv_first);
        mTvSecond = findViewById(R.id.tv_second);
        mIvCancel = findViewById(R.id.iv_cancel);
    }

    /**
     * The callback still fires when the guarded dismiss skipped closing, for example after the
     * Activity has begun finishing.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_first) {
            dismiss();
            if (onClickCallback != null) {
                onClickCallback.onClickType(1);
            }
        } else if (i == R.id.tv_second) {
            dismiss();
            if (onClickCallback != null) {
                onClickCallback.onClickType(2);
            }
        } else if (i == R.id.iv_cancel) {
            dismiss();
            if (onClickCallback != null) {
                // 17 identifies the cancel view, kept apart from the 1 and 2 used for the two
                // options.
                onClickCallback.onClickType(17);
            }
        }
    }

    public CurrencyBottomDialog setFirstHideView() {
        ViewUtil.hide(mTvFirst);
        return this;
    }

    public CurrencyBottomDialog setSecondHideView() {
        ViewUtil.hide(mTvSecond);
        return this;
    }


    /**
     * Toggle form of setFirstHideView: true shows the view again and false hides it.
     */
    public CurrencyBottomDialog setFirstIsShowView(boolean isShow) {
        if (isShow) {
            ViewUtil.show(mTvFirst);
        } else {
            ViewUtil.hide(mTvFirst);
        }
        return this;
    }

    public CurrencyBottomDialog setSecondIsShowView(boolean isShow) {
        if (isShow) {
            ViewUtil.show(mTvSecond);
        } else {
            ViewUtil.hide(mTvSecond);
        }
        return this;
    }


    /**
     * Null or empty text is written as "", and a null view is skipped.
     */
    private void setText(TextView textView, String text) {
        if (textView == null) {
            return;
        }
        textView.setText(TextUtils.isEmpty(text) ? "" : text);
    }

    public CurrencyBottomDialog setText(String text, String confirmText) {
        setText(mTvFirst, text);
        setText(mTvSecond, confirmText);
        return this;
    }

    /**
     * Single-option form: it fills the first view and removes the second one from the layout with
     * GONE.
     */
    public CurrencyBottomDialog setText(String text) {
        setText(mTvFirst, text);
        mTvSecond.setVisibility(View.GONE);
        return this;
    }

    public CurrencyBottomDialog setFirstText(String text) {
        setText(mTvFirst, text);
        return this;
    }

    public CurrencyBottomDialog setSecondText(String text) {
        setText(mTvSecond, text);
        return this;
    }

    /**
     * Sets the label of the cancel view, which is a TextView.
     */
    public CurrencyBottomDialog setCancelText(String text) {
        setText(mIvCancel, text);
        return this;
    }

    public CurrencyBottomDialog setFirstTextColor(int color) {
        setTextColor(mTvFirst, color);
        return this;
    }

    public CurrencyBottomDialog setFirstTextColor(String color) {
        setTextColor(mTvFirst, color);
        return this;
    }

    public CurrencyBottomDialog setSecondTextColor(int color) {
        setTextColor(mTvSecond, color);
        return this;
    }

    public CurrencyBottomDialog setSecondTextColor(String color) {
        setTextColor(mTvSecond, color);
        return this;
    }

    public CurrencyBottomDialog setCancelColor(int color) {
        setTextColor(mIvCancel, color);
        return this;
    }

    public CurrencyBottomDialog setCancelColor(String color) {
        setTextColor(mIvCancel, color);
        return this;
    }

    /**
     * The first colour goes to the first view and the second to the second view; both are colour
     * resource ids.
     */
    public CurrencyBottomDialog setTextColor(int confirmColor, int cancelColor) {
        setTextColor(mTvFirst, confirmColor);
        setTextColor(mTvSecond, cancelColor);
        return this;
    }

    /**
     * String form; each value is parsed by Color.parseColor, for example "#333333".
     */
    public CurrencyBottomDialog setTextColor(String confirmColor, String cancelColor) {
        setTextColor(mTvFirst, confirmColor);
        setTextColor(mTvSecond, cancelColor);
        return this;
    }

    /**
     * Does nothing when the context or the view is null.
     */
    private void setTextColor(TextView textView, int color) {
        if (mContext != null && textView != null) {
            textView.setTextColor(ContextCompat.getColor(mContext, color));
        }
    }

    private void setTextColor(TextView textView, String color) {
        if (mContext != null && textView != null) {
            textView.setTextColor(Color.parseColor(color));
        }
    }

}
