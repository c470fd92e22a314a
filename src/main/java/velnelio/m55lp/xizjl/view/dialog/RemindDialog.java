/*
 * Two-button reminder dialog configured through chained setters after create. Both create
 * overloads show the dialog before returning, and the setters then rely on the view fields that
 * initView assigns. Cancel and confirm both dismiss the dialog and then report 1 or 2 through the
 * inherited onClickCallback. The width fraction and the key flag are stored per instance and
 * returned through the setDialogWith and setOnKeyDown overrides.
 */
package velnelio.m55lp.xizjl.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.net.MalformedURLException;

import velnelio.m55lp.xizjl.R;

public class RemindDialog extends BaseDialog implements View.OnClickListener {
    private Context mContext;
    private TextView mTvTitle;
    private TextView mTvCancel;
    private TextView mTvConfirm;
    /**
     * Defaults to 0.75 and is replaced only by the two-argument create.
     */
    private float mDialogWith = 0.75f;
    /**
     * Value returned by setOnKeyDown. It starts true, and both setOnKeyDownDismiss and
     * setOnDismiss clear it.
     */
    private boolean mOnKeyDown = true;

    private RemindDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    public static RemindDialog create(Context context) {
        RemindDialog dialog = new RemindDialog(context);
        dialog.show();
        return dialog;
    }

    public static RemindDialog create(Context context, float dialogWith) {
        RemindDialog dialog = new RemindDialog(context, dialogWith);
        dialog.show();
        return dialog;
    }

    private RemindDialog(@NonNull Context context, float dialogWith) {
        super(context);
        this.mContext = context;
        this.mDialogWith = dialogWith;
    }

    /**
     * A null view is skipped, and null or empty content is replaced with "" before it is set.
     */
    private void setText(TextView textView, String content) {
        if (textView == null) {
            return;
        }
        content = TextUtils.isEmpty(content) ? "" : content;
        textView.setText(content);
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, and nothing
     * here catches it.
     */
    private void setTextColor(TextView textView, String color) {
        if (mContext == null || textView == null) {
            return;
        }
        textView.setTextColor(Color.parseColor(color));
    }

    /**
     * Here color is a color resource id resolved through mContext, not a packed ARGB value.
     */
    private void setTextColor(TextView textView, int color) {
        if (mContext == null || textView == null) {
            return;
        }
        textView.setTextColor(ContextCompat.getColor(mContext, color));
    }

    private void setTextBackground(TextView textView, int background) {
        if (mContext == null || textView == null) {
            return;
        }
        textView.setBackground(ContextCompat.getDrawable(mContext, background));
    }

    @Override
    public void initDatas() {
        super.initDatas();
    }

    @Override
    public void initEvents() {
        super.initEvents();
        mTvCancel.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);
    }

    @Override
    public void initView() throws MalformedURLException {
        super.initView();
        mTvTitle = findViewById(R.id.tv_title);
        mTvCancel = findViewById(velnelio.m55lp.xizjl.R.id.tv_cancel);
        mTvConfirm = findViewById(velnelio.m55lp.xizjl.R.id.tv_confirm);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Cancel reports 1 and confirm reports 2. In both cases the dialog is dismissed before the
        // callback runs.
        if (id == velnelio.m55lp.xizjl.R.id.tv_cancel) {
            dismiss();
            if (onClickCallback != null) {
                onClickCallback.onClickType(1);
            }
        } else if (id == velnelio.m55lp.xizjl.R.id.tv_confirm) {
            dismiss();
            if (onClickCallback != null) {
                onClickCallback.onClickType(2);
            }
        }
    }

    @Override
    public float setDialogWith() {
        return mDialogWith;
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_remind;
    }

    public RemindDialog setTitleText(String content) {
        setText(mTvTitle, content);
        return this;
    }

    public RemindDialog setCancelText(String cancel) {
        setText(mTvCancel, cancel);
        return this;
    }

    /**
     * Single-button mode: sets the confirm text and hides cancel with GONE, so it takes no layout
     * space.
     */
    public RemindDialog setCurrencyText(String confirm) {
        setText(mTvConfirm, confirm);
        mTvCancel.setVisibility(View.GONE);
        return this;
    }

    public RemindDialog setText(String cancel, String confirm) {
        setText(mTvCancel, cancel);
        setText(mTvConfirm, confirm);
        return this;
    }

    /**
     * Swaps both button backgrounds to fixed drawables; the text colors are left unchanged.
     */
    public RemindDialog setTextBgColor() {
        setTextBackground(mTvCancel, R.drawable.red_bt_03);
        setTextBackground(mTvConfirm, R.drawable.white_bt_01);
        return this;
    }

    public RemindDialog setTextColor(String cancel, String confirm) {
        setTextColor(mTvCancel, cancel);
        setTextColor(mTvConfirm, confirm);
        return this;
    }

    public RemindDialog setTitleColor(String color) {
        setTextColor(mTvTitle, color);
        return this;
    }

    public RemindDialog setTitleColor(int color) {
        setTextColor(mTvTitle, color);
        return this;
    }

    public RemindDialog setTextColor(int cancel, int confirm) {
        setTextColor(mTvCancel, cancel);
        setTextColor(mTvConfirm, confirm);
        return this;
    }

    /**
     * Only clears the flag; how it is acted on depends on the base class's use of setOnKeyDown.
     */
    public RemindDialog setOnKeyDownDismiss() {
        mOnKeyDown = false;
        return this;
    }

    @Override
    public boolean setOnKeyDown() {
        return mOnKeyDown;
    }

    /**
     * Stops touches outside the dialog from cancelling it. The back-key behavior is left
     * unchanged.
     */
    public RemindDialog setOnBgDismiss() {
        setCanceledOnTouchOutside(false);
        return this;
    }

    /**
     * Applies both setOnKeyDownDismiss and setOnBgDismiss in one call.
     */
    public RemindDialog setOnDismiss() {
        mOnKeyDown = false;
        setCanceledOnTouchOutside(false);
        return this;
    }
}
