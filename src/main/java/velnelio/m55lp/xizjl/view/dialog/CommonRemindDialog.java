/*
 * Builds a two-button reminder dialog on top of BaseDialog. create constructs the dialog and shows
 * it before returning, so callers chain the fluent setters onto an already shown instance.
 * initView looks up the title, both buttons and the divider, and initEvents sends both button
 * clicks to onClick. onClick dismisses the dialog and then reports 1 for cancel or 2 for confirm
 * through the inherited onClickCallback. The width fraction and back-key flag are held in fields
 * and handed to the base class through the overridden setDialogWith and setOnKeyDown.
 */
package velnelio.m55lp.xizjl.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.net.MalformedURLException;

import velnelio.m55lp.xizjl.R;

/**
 * 通用提醒
 */
public class CommonRemindDialog extends BaseDialog implements View.OnClickListener {

    private TextView mTvTitle, mTvConfirm;
    private TextView mTvCancel;
    /**
     * Fraction of the width handed to the base class through setDialogWith; it is 0.75 unless the
     * two-argument factory passes another value.
     */
    private float mDialogWith = 0.75f;
    /**
     * Returned by setOnKeyDown; it stays true until setOnDismiss or setOnKeyDownDismiss sets it to
     * false.
     */
    private boolean mOnKeyDown = true;

    /**
     * Kept so the colour and drawable helpers can resolve resource ids against it.
     */
    private Context mContext;
    private View line_v;

    private CommonRemindDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    private CommonRemindDialog(@NonNull Context context, float dialogWith) {
        super(context);
        mContext = context;
        mDialogWith = dialogWith;
    }

    /**
     * Calls show before returning, so any text or colour setters chained on the result act on the
     * shown dialog.
     */
    public static CommonRemindDialog create(Context context) {
        CommonRemindDialog createDialog = new CommonRemindDialog(context);
        createDialog.show();
        return createDialog;
    }

    public static CommonRemindDialog create(Context context, float dialogWith) {
        CommonRemindDialog createDialog = new CommonRemindDialog(context, dialogWith);
        createDialog.show();
        return createDialog;
    }


    @Override
    public int getContentView() {
        return R.layout.dialog_common_remind;
    }

    @Override
    public boolean setOnKeyDown() {
        return mOnKeyDown;
    }

    @Override
    public float setDialogWith() {
        return mDialogWith;
    }

    /**
     * Turns off both ways of closing without a button: it clears the back-key flag and disables
     * dismissal on an outside touch.
     */
    public CommonRemindDialog setOnDismiss(){
        mOnKeyDown = false;
        setCanceledOnTouchOutside(false);
        return this;
    }

    public CommonRemindDialog setOnKeyDownDismiss(){
        mOnKeyDown = false;
        return this;
    }
    public CommonRemindDialog setOnBgDismiss(){
        setCanceledOnTouchOutside(false);
        return this;
    }

    @Override
    public void initEvents() {
        super.initEvents();
        mTvCancel.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);
    }

    @Override
    public void initDatas() {
        super.initDatas();
    }


    @Override
    public void initView() throws MalformedURLException {
        super.initView();
        mTvTitle = findViewById(R.id.tv_title);
        mTvCancel = findViewById(velnelio.m55lp.xizjl.R.id.tv_cancel);
        mTvConfirm = findViewById(velnelio.m55lp.xizjl.R.id.tv_confirm);
        line_v = findViewById(R.id.line_v);
    }

    /**
     * In both branches the dialog is dismissed before the callback runs; clicks on any other view
     * are ignored.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == velnelio.m55lp.xizjl.R.id.tv_cancel) {
            dismiss();
            if (onClickCallback != null) {
                onClickCallback.onClickType(1);
            }
        } else if (i == velnelio.m55lp.xizjl.R.id.tv_confirm) {
            dismiss();
            if (onClickCallback != null) {
                onClickCallback.onClickType(2);
            }
        }
    }


    private void setText(TextView textView, String text) {
        if (textView == null) {
            return;
        }
        // Null and empty text are both written as "", so passing null blanks the view; a null view
        // is skipped.
        textView.setText(TextUtils.isEmpty(text) ? "" : text);
    }

    /**
     * The first argument fills the cancel view and the second fills the confirm view.
     */
    public CommonRemindDialog setText(String text, String confirmText) {
        setText(mTvCancel, text);
        setText(mTvConfirm, confirmText);
        return this;
    }

    /**
     * Puts the red drawable on the cancel view and the white drawable on the confirm view.
     */
    public CommonRemindDialog setTextBgColor() {
        setTextBackground(mTvCancel, R.drawable.red_bt_03);
        setTextBackground(mTvConfirm, R.drawable.white_bt_01);
        return this;
    }

    /**
     * Makes this a single-button notice: the text goes on the confirm view, and both the cancel
     * view and its divider line are hidden.
     */
    public CommonRemindDialog setCurrencyText(String text) {
        setText(mTvConfirm, text);
        mTvCancel.setVisibility(View.GONE);
        line_v.setVisibility(View.GONE);
        return this;
    }

    public CommonRemindDialog setCancelText(String text) {
        setText(mTvCancel, text);
        return this;
    }

    public CommonRemindDialog setTitleText(String text) {
        setText(mTvTitle, text);
        return this;
    }

    /**
     * The size is in scaled pixels, so 18 becomes 18sp and follows the user's font scale.
     */
    public CommonRemindDialog setTitleSize(int sp) {
        if (mContext != null && mTvTitle != null) {
            mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        }
        return this;
    }


    /**
     * Whatever the parameter names say, the first colour goes to the cancel view and the second to
     * the confirm view; both are colour resource ids.
     */
    public CommonRemindDialog setTextColor(int confirmColor, int cancelColor) {
        setTextColor(mTvCancel, confirmColor);
        setTextColor(mTvConfirm, cancelColor);
        return this;
    }

    /**
     * Uses the same order as the int overload, but each value is parsed by Color.parseColor, for
     * example "#FF3366".
     */
    public CommonRemindDialog setTextColor(String confirmColor, String cancelColor) {
        setTextColor(mTvCancel, confirmColor);
        setTextColor(mTvConfirm, cancelColor);
        return this;
    }

    /**
     * Resolves a colour resource id against the stored context; it does nothing when either the
     * context or the view is null.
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

    public CommonRemindDialog setTitleColor(int color) {
        setTextColor(mTvTitle, color);
        return this;
    }

    public CommonRemindDialog setTitleColor(String color) {
        setTextColor(mTvTitle, color);
        return this;
    }

    /**
     * The int is a drawable resource id, not a colour value.
     */
    private void setTextBackground(TextView textView, int color) {
        if (mContext != null && textView != null) {
            textView.setBackground(ContextCompat.getDrawable(mContext, color));
        }
    }

}
