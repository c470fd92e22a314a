/*
 * Builds a general two-button dialog whose layout adapts to the screen shape and to the title
 * length. initView first resizes the window for narrow or wide screens, then finds the title,
 * buttons and dividers and sets the root's percent width to the chosen fraction. Every text change
 * posts adjustTitleMargins to the title view; after layout, this widens the spacing when the title
 * wraps. Button clicks dismiss the dialog and then report 1 for cancel or 2 for confirm through
 * the inherited onClickCallback. goneCancelBt turns the dialog into a single full-width confirm
 * button.
 */
package velnelio.m55lp.xizjl.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import java.net.MalformedURLException;

import app.AppGlobals;
import app.util.ClickUtil;
import app.util.ViewUtil;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;

/**
 * 通用提醒
 */
public class CurrencyDialog extends BaseDialog implements View.OnClickListener {

    private TextView mTvTitle;
    private TextView mTvConfirm;
    private TextView mTvCancel;
    private View mTitleBottomView;
    private View mVerticalLineView;

    /**
     * Percent width given to the root ConstraintLayout in initView and returned by setDialogWith;
     * it is 0.75 unless the two-argument factory passes another value.
     */
    private float mDialogWith = 0.75f;
    private boolean mOnKeyDown = true;

    private Context mContext;

    private CurrencyDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    private CurrencyDialog(@NonNull Context context, float dialogWith) {
        super(context);
        mContext = context;
        mDialogWith = dialogWith;
    }

    /**
     * Calls show before returning, so chained setters act on the shown dialog.
     */
    public static CurrencyDialog create(Context context) {
        CurrencyDialog createDialog = new CurrencyDialog(context);
        createDialog.show();
        return createDialog;
    }

    public static CurrencyDialog create(Context context, float dialogWith) {
        CurrencyDialog createDialog = new CurrencyDialog(context, dialogWith);
        createDialog.show();
        return createDialog;
    }

    /**
     * Hides the cancel view and the vertical divider, then lets confirm fill the row by setting
     * its percent width to 1 and its width to MATCH_PARENT. mTvConfirm is read without a null
     * check, so initView must already have run.
     */
    public CurrencyDialog goneCancelBt() {
        ViewUtil.hide(mTvCancel);
        ViewUtil.hide(mVerticalLineView);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mTvConfirm.getLayoutParams();
        layoutParams.matchConstraintPercentWidth = 1f;
        layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
        mTvConfirm.setLayoutParams(layoutParams);
        return this;
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_currency;
    }

    /**
     * Tells the base class the window should match its parent's width; the visible width then
     * comes from the root's percent width.
     */
    @Override
    public boolean widthIsMathParent() {
        return true;
    }

    @Override
    public boolean setOnKeyDown() {
        return mOnKeyDown;
    }

    @Override
    public float setDialogWith() {
        return mDialogWith;
    }

    public CurrencyDialog setOnDismiss() {
        mOnKeyDown = false;
        setCanceledOnTouchOutside(false);
        return this;
    }

    /**
     * Gives the cancel view a normal, non-bold typeface.
     */
    public CurrencyDialog setLeftNormalStyle() {
        mTvCancel.setTypeface(null, Typeface.NORMAL);
        return this;
    }

    public CurrencyDialog setOnKeyDownDismiss() {
        mOnKeyDown = false;
        return this;
    }

    public CurrencyDialog setOnBgDismiss() {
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

        // Overrides the window width only for extreme screen shapes. With a short side of 1080 px,
        // a narrow screen gets 540 and a wide screen gets 2160, both with wrap-content height; all
        // other screens keep the base width.
        Window window = getWindow();
        if (window != null) {
            if (getContext() != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                if (ClickUtil.isNarrowScreen(getContext())) {
                    params.width = AppGlobals.screenShortSide / 2;
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    window.setAttributes(params);
                } else if (getContext() instanceof Activity && ClickUtil.isWideScreen((Activity) getContext())) {
                    params.width = AppGlobals.screenShortSide * 2;
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    window.setAttributes(params);
                }
            }
        }
        mTvTitle = findViewById(R.id.tv_title);
        mTvCancel = findViewById(velnelio.m55lp.xizjl.R.id.tv_cancel);
        mTvConfirm = findViewById(velnelio.m55lp.xizjl.R.id.tv_confirm);
        mTitleBottomView = findViewById(R.id.title_bottom_line);
        mVerticalLineView = findViewById(R.id.dialog_common_vertical_line);
        // Sets the percent width on the root's existing layout params; for example, 0.75 makes the
        // content three quarters of the parent's width.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) findViewById(R.id.clRoot).getLayoutParams();
        layoutParams.matchConstraintPercentWidth = mDialogWith;
    }

    /**
     * In both branches the dialog is dismissed first; clicks on any other view are ignored.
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
        textView.setText(TextUtils.isEmpty(text) ? "" : text);
        // Posted rather than run at once so that getLineCount reflects the new text after layout.
        // It is queued whenever any view's text is set, not only the title's.
        mTvTitle.post(this::adjustTitleMargins);
    }

    /**
     * 动态调整标题和 titleBottom 的 topMargin
     */
    private void adjustTitleMargins() {
        ConstraintLayout.LayoutParams layoutParamsTitle = (ConstraintLayout.LayoutParams) mTvTitle.getLayoutParams();
        ConstraintLayout.LayoutParams layoutParamsTitleBottom = (ConstraintLayout.LayoutParams) mTitleBottomView.getLayoutParams();
        int lineCount = mTvTitle.getLineCount();
        // A single-line title keeps the layout's margins, but the params are still reapplied
        // below.
        if (lineCount > 1) {
            // 多行布局，调整 topMargin
            layoutParamsTitle.topMargin = ViewFitterUtilKt.dpToPx(mContext, 24);
            // Because this runs after layout, it overwrites any confirm colour and weight set
            // earlier; a red confirm colour, for example, becomes 333333 when the title wraps.
            mTvConfirm.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            mTvConfirm.setTypeface(null, Typeface.NORMAL);
            layoutParamsTitleBottom.topMargin = ViewFitterUtilKt.dpToPx(mContext, 17);  // 控制底部分隔线与文本的间隔
        }
        mTvTitle.setLayoutParams(layoutParamsTitle);
        mTitleBottomView.setLayoutParams(layoutParamsTitleBottom);
    }

    public CurrencyDialog setTextBgColor() {
        setTextBackground(mTvCancel, R.drawable.red_bt_03);
        setTextBackground(mTvConfirm, R.drawable.white_bt_01);
        return this;
    }

    public CurrencyDialog setCurrencyText(String text) {
        setText(mTvConfirm, text);
        return this;
    }

    public CurrencyDialog setCancelText(String text) {
        setText(mTvCancel, text);
        return this;
    }

    public CurrencyDialog setTitleText(String text) {
        setText(mTvTitle, text);
        return this;
    }

    /**
     * The first argument fills the cancel view and the second fills the confirm view.
     */
    public CurrencyDialog setText(String text, String confirmText) {
        setText(mTvCancel, text);
        setText(mTvConfirm, confirmText);

        return this;
    }

    /**
     * Here the first colour goes to confirm and the second to cancel; both values are colour
     * resource ids.
     */
    public CurrencyDialog setTextColor(int confirmColor, int cancelColor) {
        setTextColor(mTvConfirm, confirmColor);
        setTextColor(mTvCancel, cancelColor);
        return this;
    }

    /**
     * String colours are parsed by Color.parseColor, for example "#FF3366".
     */
    public CurrencyDialog setTextColor(String confirmColor, String cancelColor) {
        setTextColor(mTvConfirm, confirmColor);
        setTextColor(mTvCancel, cancelColor);
        return this;
    }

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

    public CurrencyDialog setTitleColor(int color) {
        setTextColor(mTvTitle, color);
        return this;
    }

    public CurrencyDialog setTitleColor(String color) {
        setTextColor(mTvTitle, color);
        return this;
    }

    /**
     * The int is a drawable resource id; the call does nothing when the context or the view is
     * null.
     */
    private void setTextBackground(TextView textView, int color) {
        if (mContext != null && textView != null) {
            textView.setBackground(ContextCompat.getDrawable(mContext, color));
        }
    }


    /**
     * Removes bold from the title by resetting its typeface to normal.
     */
    public CurrencyDialog setTitleNormalStyle() {
        mTvTitle.setTypeface(null, Typeface.NORMAL);
        return this;
    }

}
