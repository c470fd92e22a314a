/*
 * Reusable confirmation dialog with a title, a message, confirm and cancel buttons, and an
 * alternate single button (mUserConfirmPermissionTv). initView binds the views and initEvents
 * wires all three buttons to onClick, which dismisses and reports 1 for cancel, 2 for confirm and
 * 3 for the single button through onClickCallback. Callers pick a look with one of the
 * setCommonStyle methods once the views are bound; several post a layout pass because line counts
 * exist only after the text is measured. The overrides at the end hand width and dismiss flags to
 * BaseDialog, and onDismiss can finish the host Activity.
 */
package velnelio.m55lp.xizjl.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import java.net.MalformedURLException;

import app.util.ViewUtil;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;

public class LiveCommonDialog extends BaseDialog implements View.OnClickListener {
    private TextView mTvConfirm;
    private View mVerticalLine;
    private TextView mTvCancel;
    private TextView mTvTitle;
    private TextView mContentTv;
    private View mTitleBottomView;
    private TextView mUserConfirmPermissionTv;
    private Context mContext;
    /**
     * Returned by setDialogWith; 0.75 unless the float constructor supplies another value.
     */
    private float mDialogWith = 0.75f;
    /**
     * Returned by setOnBackgroundDismiss; changed only through setIsCancel.
     */
    private boolean isCancel = true;
    /**
     * Never reassigned in this class, so setOnKeyDown always returns true.
     */
    private boolean mOnKeyDown = true;
    /**
     * When true, dismissing the dialog also finishes the host Activity if it isn't already
     * finishing.
     */
    public boolean isCloseActivity = false;
    /**
     * Set only by the boolean constructor; adds a 260dp minimum width in initView and is returned
     * by widthIsWrapContent.
     */
    private boolean widthIsWrap=false;
    private ConstraintLayout contentView;

    public LiveCommonDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    public LiveCommonDialog(@NonNull Context context,float mDialogWith) {
        super(context);
        this.mContext = context;
        this.mDialogWith = mDialogWith;
    }

    public LiveCommonDialog(@NonNull Context context,boolean widthIsWrap) {
        super(context);
        this.mContext = context;
        this.widthIsWrap = widthIsWrap;
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_common_layout;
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
        mUserConfirmPermissionTv.setOnClickListener(this);
    }

    @Override
    public void initView() throws MalformedURLException {
        super.initView();
        mTvTitle = findViewById(R.id.dialog_common_title_tv);
        mContentTv = findViewById(R.id.dialog_common_content_tv);
        mTvCancel = findViewById(velnelio.m55lp.xizjl.R.id.tv_cancel);
        mTvConfirm = findViewById(velnelio.m55lp.xizjl.R.id.tv_confirm);
        mTitleBottomView = findViewById(R.id.title_bottom_line);
        mVerticalLine = findViewById(R.id.dialog_common_vertical_line);
        mUserConfirmPermissionTv = findViewById(R.id.tv_user_confirm_permission);
        contentView = (ConstraintLayout) findViewById(R.id.contentView);
        // With widthIsWrap set, the content layout gets a 260dp minimum width, converted to pixels
        // for this context's density.
        if (widthIsWrap){
            contentView.setMinWidth(ViewFitterUtilKt.dpToPx(mContext,260));
        }
    }

    @Override
    public void onClick(View v) {
        // Dismisses first, then reports the button; the callback is null-checked because onDismiss
        // clears it with setOnClickCallback(null).
        dismiss();
        switch (v.getId()) {
            case velnelio.m55lp.xizjl.R.id.tv_cancel: {
                //取消
                if (onClickCallback != null) {
                    onClickCallback.onClickType(1);
                }
                break;
            }
            case velnelio.m55lp.xizjl.R.id.tv_confirm: {
                //确定
                if (onClickCallback != null) {
                    onClickCallback.onClickType(2);
                }
                break;
            }
            // This button is visible only in styles 3 and 6, where it replaces the confirm and
            // cancel pair, so callers of those styles handle code 3.
            case R.id.tv_user_confirm_permission: {
                if (onClickCallback != null) {
                    onClickCallback.onClickType(3);
                }
                break;
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Finishing is skipped when the context isn't an Activity or is already finishing, so
        // finish is not called a second time.
        if (isCloseActivity) {
            if (this.mContext != null && mContext instanceof Activity && !((Activity)this.mContext).isFinishing()) {
                ((Activity) this.mContext).finish();
            }
        }

        // Context, callback and cancel listener are all cleared here; the style methods and their
        // posted layout passes read mContext, so they have to run before the dialog is dismissed.
        this.mContext = null;
        setOnClickCallback(null);
        setOnCancelListener(null);
    }

    /**
     * Two-button message style: an empty title, submit or cancel falls back to a built-in default
     * label, the single button is hidden, and the line-dependent layout is deferred with post
     * because getLineCount returns 0 until the TextView has been laid out.
     */
    public void setCommonStyle1(String title, String content, String submit, String cancel){
        mTvTitle.setText(TextUtils.isEmpty(title) ? "提醒" : title);
        mContentTv.setText(content);
        mTvConfirm.setText(TextUtils.isEmpty(submit) ? "确认" : submit);
        mTvCancel.setText(TextUtils.isEmpty(cancel) ? "取消" : cancel);
        mUserConfirmPermissionTv.setVisibility(View.GONE);
        mContentTv.post(this::applyMessageLayout);
    }

    /**
     * Runs after layout. A message that wraps, e.g. to three lines, gets top margins of 16dp on
     * the title, 8dp on the message and 17dp on the divider with a normal-weight color_333333
     * confirm; a one-line message keeps its margins, is centered and gets a bold color_ff3030
     * confirm.
     */
    private void applyMessageLayout() {
        if (mContentTv.getLineCount() > 1) {
            ConstraintLayout.LayoutParams titleParams = (ConstraintLayout.LayoutParams) mTvTitle.getLayoutParams();
            titleParams.topMargin = ViewFitterUtilKt.dpToPx(mContext, 16);
            mTvTitle.setLayoutParams(titleParams);

            ConstraintLayout.LayoutParams contentParams = (ConstraintLayout.LayoutParams) mContentTv.getLayoutParams();
            contentParams.topMargin = ViewFitterUtilKt.dpToPx(mContext,8);
            mContentTv.setLayoutParams(contentParams);

            ConstraintLayout.LayoutParams lineParams = (ConstraintLayout.LayoutParams) mTitleBottomView.getLayoutParams();
            lineParams.topMargin = ViewFitterUtilKt.dpToPx(mContext,17);
            mTitleBottomView.setLayoutParams(lineParams);

            mTvConfirm.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            mTvConfirm.setTypeface(null, Typeface.NORMAL);
        } else {
            mContentTv.setGravity(Gravity.CENTER);
            mTvConfirm.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff3030));
            mTvConfirm.setTypeface(null, Typeface.BOLD);
        }
    }

    /**
     * Same as the four-argument form but takes color resource IDs for both buttons and hides the
     * message view entirely when content is empty.
     */
    public void setCommonStyle1(String title, String content, String submit,String cancel,@ColorRes int confirm,@ColorRes int cancelColor){
        mTvTitle.setText(TextUtils.isEmpty(title) ? "提醒" : title);
        mContentTv.setText(content);
        mTvConfirm.setText(TextUtils.isEmpty(submit) ? "确认" : submit);
        mTvCancel.setText(TextUtils.isEmpty(cancel) ? "取消" : cancel);
        mUserConfirmPermissionTv.setVisibility(View.GONE);
        ViewFitterUtilKt.setVisibleOrGoneSafely(mContentTv,!TextUtils.isEmpty(content));
        mContentTv.post(()->applyButtonColors(confirm,cancelColor));
    }
    /**
     * Applies the caller's colors in both branches; only the multi-line branch changes margins and
     * resets the confirm typeface to normal, so a single-line message keeps whatever typeface the
     * confirm button already had.
     */
    private void applyButtonColors(int confirm,int cancelColor) {
        if (mContentTv.getLineCount() > 1) {
            ConstraintLayout.LayoutParams titleParams = (ConstraintLayout.LayoutParams) mTvTitle.getLayoutParams();
            titleParams.topMargin = ViewFitterUtilKt.dpToPx(mContext, 16);
            mTvTitle.setLayoutParams(titleParams);

            ConstraintLayout.LayoutParams contentParams = (ConstraintLayout.LayoutParams) mContentTv.getLayoutParams();
            contentParams.topMargin = ViewFitterUtilKt.dpToPx(mContext,8);
            mContentTv.setLayoutParams(contentParams);

            ConstraintLayout.LayoutParams lineParams = (ConstraintLayout.LayoutParams) mTitleBottomView.getLayoutParams();
            lineParams.topMargin = ViewFitterUtilKt.dpToPx(mContext,17);
            mTitleBottomView.setLayoutParams(lineParams);

            mTvConfirm.setTypeface(null, Typeface.NORMAL);
            mTvConfirm.setTextColor(ContextCompat.getColor(mContext, confirm));
            mTvCancel.setTextColor(ContextCompat.getColor(mContext, cancelColor));
        } else {
            mContentTv.setGravity(Gravity.CENTER);
            mTvConfirm.setTextColor(ContextCompat.getColor(mContext, confirm));
            mTvCancel.setTextColor(ContextCompat.getColor(mContext, cancelColor));
        }
    }

    /**
     * Title-only style: the message and the single button are hidden, and the layout is keyed on
     * the title's line count instead of the message's.
     */
    public void setCommonStyle2(String title, String submit,String cancel){
        mTvTitle.setText(TextUtils.isEmpty(title) ? "提醒" : title);
        mTvConfirm.setText(TextUtils.isEmpty(submit) ? "确认" : submit);
        mTvCancel.setText(TextUtils.isEmpty(cancel) ? "取消" : cancel);
        mContentTv.setVisibility(View.GONE);
        mUserConfirmPermissionTv.setVisibility(View.GONE);
        mTvTitle.post(this::applyTitleLayout);
    }

    /**
     * Both parameter objects are edited in whichever branch runs and applied once at the end. A
     * wrapped title gets 24dp above it and 25dp above the divider with a plain color_333333
     * confirm; a one-line title gets 32dp and 17dp with a bold color_ff3030 confirm.
     */
    private void applyTitleLayout() {
        ConstraintLayout.LayoutParams titleParams = (ConstraintLayout.LayoutParams) mTvTitle.getLayoutParams();
        ConstraintLayout.LayoutParams lineParams = (ConstraintLayout.LayoutParams) mTitleBottomView.getLayoutParams();


        if (mTvTitle.getLineCount() > 1) {
            titleParams.topMargin = ViewFitterUtilKt.dpToPx(mContext,24);
            lineParams.topMargin = ViewFitterUtilKt.dpToPx(mContext,25);
            mTvConfirm.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            mTvConfirm.setTypeface(null, Typeface.NORMAL);
        } else {
            titleParams.topMargin = ViewFitterUtilKt.dpToPx(mContext,32);
            lineParams.topMargin = ViewFitterUtilKt.dpToPx(mContext,17);
            mTvConfirm.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff3030));
            mTvConfirm.setTypeface(null, Typeface.BOLD);
        }

        mTvTitle.setLayoutParams(titleParams);
        mTitleBottomView.setLayoutParams(lineParams);
    }

    public void setCommonStyle4(String title, String submit,String cancel) {
        mTvTitle.setText(TextUtils.isEmpty(title) ? "提醒" : title);
        mTvConfirm.setText(TextUtils.isEmpty(submit) ? "确认" : submit);
        mTvCancel.setText(TextUtils.isEmpty(cancel) ? "取消" : cancel);
        mContentTv.setVisibility(View.GONE);
        mUserConfirmPermissionTv.setVisibility(View.GONE);
        mTvTitle.post(this::applyTitleCancelLayout);
    }

    /**
     * Same margins as applyTitleLayout, but a one-line title moves the emphasis to cancel: confirm
     * turns color_999999 and normal, cancel color_ff3030 and bold. A wrapped title leaves the
     * cancel button's color and typeface as they were.
     */
    private void applyTitleCancelLayout() {
        ConstraintLayout.LayoutParams titleParams = (ConstraintLayout.LayoutParams) mTvTitle.getLayoutParams();
        ConstraintLayout.LayoutParams lineParams = (ConstraintLayout.LayoutParams) mTitleBottomView.getLayoutParams();

        if (mTvTitle.getLineCount() > 1) {
            titleParams.topMargin = ViewFitterUtilKt.dpToPx(mContext,24);
            lineParams.topMargin = ViewFitterUtilKt.dpToPx(mContext,25);
            mTvConfirm.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            mTvConfirm.setTypeface(null, Typeface.NORMAL);
        } else {
            titleParams.topMargin = ViewFitterUtilKt.dpToPx(mContext,32);
            lineParams.topMargin = ViewFitterUtilKt.dpToPx(mContext,17);
            mTvConfirm.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            mTvConfirm.setTypeface(null, Typeface.NORMAL);
            mTvCancel.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff3030));
            mTvCancel.setTypeface(null, Typeface.BOLD);
        }

        mTvTitle.setLayoutParams(titleParams);
        mTitleBottomView.setLayoutParams(lineParams);
    }



    /**
     * Button colors are set at once because they don't depend on line count; only the fixed
     * margins and centering are posted.
     */
    public void setCommonStyle5(String title, String content, String submit,String cancel){
        mTvTitle.setText(TextUtils.isEmpty(title) ? "提醒" : title);
        mContentTv.setText(content);
        mTvConfirm.setText(TextUtils.isEmpty(submit) ? "确认" : submit);
        mTvCancel.setText(TextUtils.isEmpty(cancel) ? "取消" : cancel);
        mUserConfirmPermissionTv.setVisibility(View.GONE);
        mContentTv.post(this::applyCenteredLayout);
        mTvConfirm.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        mTvConfirm.setTypeface(null, Typeface.NORMAL);
        mTvCancel.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff3030));
        mTvCancel.setTypeface(null, Typeface.BOLD);
    }

    /**
     * Uses fixed 24dp margins for title, message and divider and centers the message whatever its
     * line count.
     */
    private void applyCenteredLayout() {
        ConstraintLayout.LayoutParams titleParams = (ConstraintLayout.LayoutParams) mTvTitle.getLayoutParams();
        titleParams.topMargin = ViewFitterUtilKt.dpToPx(mContext,24);
        mTvTitle.setLayoutParams(titleParams);

        ConstraintLayout.LayoutParams contentParams = (ConstraintLayout.LayoutParams) mContentTv.getLayoutParams();
        contentParams.topMargin = ViewFitterUtilKt.dpToPx(mContext, 24);
        mContentTv.setLayoutParams(contentParams);

        ConstraintLayout.LayoutParams lineParams = (ConstraintLayout.LayoutParams) mTitleBottomView.getLayoutParams();
        lineParams.topMargin = ViewFitterUtilKt.dpToPx(mContext, 24);
        mTitleBottomView.setLayoutParams(lineParams);

        mContentTv.setGravity(Gravity.CENTER);
    }

    /**
     * Single-button style: confirm, cancel and the divider are hidden, and the submit text goes to
     * mUserConfirmPermissionTv as given, with no default when it is empty; its click reports 3.
     */
    public void setCommonStyle3(String title, String content, String submit){
        mTvTitle.setText(TextUtils.isEmpty(title) ? "提醒" : title);
        mContentTv.setText(content);
        mUserConfirmPermissionTv.setText(submit);
        mUserConfirmPermissionTv.setVisibility(View.VISIBLE);
        //隐藏底部按钮
        mTvConfirm.setVisibility(View.GONE);
        mTvCancel.setVisibility(View.GONE);
        mVerticalLine.setVisibility(View.GONE);
    }

    /**
     * Like setCommonStyle3, but the message is centered and the single button is colored
     * color_ff3030.
     */
    public void setCommonStyle6(String title, String content, String submit){
        mTvTitle.setText(TextUtils.isEmpty(title) ? "提醒" : title);
        mContentTv.setText(content);
        mContentTv.setGravity(Gravity.CENTER);
        mUserConfirmPermissionTv.setText(submit);
        mUserConfirmPermissionTv.setVisibility(View.VISIBLE);
        //隐藏底部按钮
        mTvConfirm.setVisibility(View.GONE);
        mTvCancel.setVisibility(View.GONE);
        mVerticalLine.setVisibility(View.GONE);

        mUserConfirmPermissionTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff3030));
    }

    /**
     * Message-only style: the title is hidden through ViewUtil.hide, cancel gets the bold
     * color_ff3030 emphasis and confirm a normal color_333333.
     */
    public void setCommonStyle7(String content, String submit,String cancel){
        ViewUtil.hide(mTvTitle);
        mContentTv.setText(content);
        mTvConfirm.setText(TextUtils.isEmpty(submit) ? "确认" : submit);
        mTvCancel.setText(TextUtils.isEmpty(cancel) ? "取消" : cancel);
        mUserConfirmPermissionTv.setVisibility(View.GONE);
        mContentTv.post(this::applyContentLayout);
        mTvConfirm.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        mTvConfirm.setTypeface(null, Typeface.NORMAL);
        mTvCancel.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff3030));
        mTvCancel.setTypeface(null, Typeface.BOLD);
    }

    /**
     * Same margin rule as applyMessageLayout, 16dp, 8dp and 17dp when the message wraps and
     * centered text otherwise, but it leaves button colors alone because setCommonStyle7 already
     * set them.
     */
    private void applyContentLayout() {
        if (mContentTv.getLineCount() > 1) {
            ConstraintLayout.LayoutParams titleParams = (ConstraintLayout.LayoutParams) mTvTitle.getLayoutParams();
            titleParams.topMargin = ViewFitterUtilKt.dpToPx(mContext,16);
            mTvTitle.setLayoutParams(titleParams);

            ConstraintLayout.LayoutParams contentParams = (ConstraintLayout.LayoutParams) mContentTv.getLayoutParams();
            contentParams.topMargin = ViewFitterUtilKt.dpToPx(mContext,8);
            mContentTv.setLayoutParams(contentParams);

            ConstraintLayout.LayoutParams lineParams = (ConstraintLayout.LayoutParams) mTitleBottomView.getLayoutParams();
            lineParams.topMargin = ViewFitterUtilKt.dpToPx(mContext,17);
            mTitleBottomView.setLayoutParams(lineParams);

        } else {
            mContentTv.setGravity(Gravity.CENTER);
        }
    }

    /**
     * Hands mDialogWith to BaseDialog, e.g. 0.75 when the dialog was built with the one-argument
     * constructor.
     */
    @Override
    public float setDialogWith() {
        return mDialogWith;
    }

    /**
     * Sets the flag that setOnBackgroundDismiss returns.
     */
    public void setIsCancel(boolean b) {
        this.isCancel = b;
    }

    @Override
    public boolean setOnBackgroundDismiss() {
        return isCancel;
    }

    @Override
    public boolean setOnKeyDown() {
        return mOnKeyDown;

    }
    @Override
    public boolean widthIsWrapContent() {
        return widthIsWrap;

    }
}
