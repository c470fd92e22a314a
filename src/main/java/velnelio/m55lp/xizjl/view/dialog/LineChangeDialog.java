/*
 * Bottom-anchored picker that lets the user choose one of four lines, numbered 0 to 3, for an
 * MBLiveFragment. initView binds the four TextViews, initEvents routes their clicks to onClick,
 * and initDatas marks the fragment's currentLine as selected. A click dismisses the dialog, passes
 * the chosen index to setLine and refreshes the selection. show and dismiss act only while the
 * host context is a live Activity, and onDismiss drops the fragment reference and the click
 * listeners.
 */
package velnelio.m55lp.xizjl.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.net.MalformedURLException;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.fragment.MBLiveFragment;
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout;

public class LineChangeDialog extends BaseDialog implements View.OnClickListener {
    private Context mContext;
    /**
     * Fragment that owns the current line; it is cleared in onDismiss, so every use checks it for
     * null first.
     */
    private MBLiveFragment mMBLiveFragment;
    private RoundLinearLayout mLlLine;
    /**
     * Copy of the fragment's currentLine taken in initLineView; only 0 to 3 map to a view.
     */
    private int mCurrentLine;
    private TextView mTvLine01;
    private TextView mTvLine02;
    private TextView mTvLine03;
    private TextView mTvLine04;



    public LineChangeDialog(@NonNull Context context,MBLiveFragment mMBLiveFragment) {
        super(context);
        this.mContext = context;
        this.mMBLiveFragment = mMBLiveFragment;
    }

    /**
     * 添加对话框
     */
    public static LineChangeDialog create(Context context ,MBLiveFragment mMBLiveFragment) {
        LineChangeDialog dialog = new LineChangeDialog(context,mMBLiveFragment);
        dialog.show();
        return dialog;
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_line_change;
    }

    @Override
    public float setBackgroundDimAlpha() {
        return 0;
    }

    @Override
    public boolean isBottom() {
        return true;
    }

    @Override
    public boolean isBottomPop() {
        return true;
    }

    @Override
    public void dismiss() {
        // Does nothing unless the context is an Activity that is neither finishing nor destroyed;
        // a non-Activity context never reaches super.dismiss.
        if (this.mContext != null && mContext instanceof Activity) {
            if (((Activity)this.mContext).isFinishing() || ((Activity)this.mContext).isDestroyed()) {
                return;
            }
            super.dismiss();
        }
    }

    @Override
    public void initDatas() {
        super.initDatas();
        initLineView();
    }

    /**
     * Marks exactly the TextView whose index equals currentLine as selected and clears the others,
     * e.g. currentLine 2 selects only mTvLine03, while a value outside 0 to 3 leaves all four
     * unselected. The views must already be bound by initView or this throws.
     */
    private void initLineView(){
        if (mMBLiveFragment==null){
            return;
        }

        mCurrentLine = mMBLiveFragment.currentLine;

        if (mCurrentLine == 0){
            mTvLine01.setSelected(true);
        }else {
            mTvLine01.setSelected(false);
        }

        if (mCurrentLine == 1){
            mTvLine02.setSelected(true);
        }else {
            mTvLine02.setSelected(false);
        }

        if (mCurrentLine == 2){
            mTvLine03.setSelected(true);
        }else {
            mTvLine03.setSelected(false);
        }

        if (mCurrentLine == 3){
            mTvLine04.setSelected(true);
        }else {
            mTvLine04.setSelected(false);
        }
    }

    @Override
    public void initEvents() {
        super.initEvents();

        mTvLine01.setOnClickListener(this);
        mTvLine02.setOnClickListener(this);
        mTvLine03.setOnClickListener(this);
        mTvLine04.setOnClickListener(this);
    }

    @Override
    public void initView() throws MalformedURLException {
        super.initView();
        mLlLine = findViewById(R.id.ll_line);
        mTvLine01 = findViewById(R.id.tv_line01);
        mTvLine02 = findViewById(R.id.tv_line02);
        mTvLine03 = findViewById(R.id.tv_line03);
        mTvLine04 = findViewById(R.id.tv_line04);
    }

    @Override
    public void onClick(View v) {
        // Dismisses before acting on the choice; the fragment is read afterwards, so the null
        // check below covers it having been cleared by onDismiss.
        dismiss();

        if (mMBLiveFragment==null){
            return;
        }

        switch (v.getId()) {
            case R.id.tv_line01: {
                mMBLiveFragment.setLine(0);
                // Re-reads currentLine from the fragment instead of using the clicked index, so
                // the marks show whatever setLine actually stored.
                initLineView();
                break;
            }
            case R.id.tv_line02: {
                mMBLiveFragment.setLine(1);
                initLineView();
                break;
            }
            case R.id.tv_line03: {
                mMBLiveFragment.setLine(2);
                initLineView();
                break;
            }
            case R.id.tv_line04: {
                mMBLiveFragment.setLine(3);
                initLineView();
                break;
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Dropping the fragment and the listeners means the dialog no longer holds the fragment or
        // routes clicks once it is gone.
        if (mMBLiveFragment!=null){
            mMBLiveFragment = null;
        }

        if (mTvLine01 != null) {
            mTvLine01.setOnClickListener(null);
        }

        if (mTvLine02 != null) {
            mTvLine02.setOnClickListener(null);
        }

        if (mTvLine03 != null) {
            mTvLine03.setOnClickListener(null);
        }

        if (mTvLine04 != null) {
            mTvLine04.setOnClickListener(null);
        }
    }

    @Override
    public void show() {
        if (this.mContext != null && mContext instanceof Activity) {
            if (((Activity)this.mContext).isFinishing() || ((Activity)this.mContext).isDestroyed()) {
                return;
            }
            super.show();
        }
    }
}
