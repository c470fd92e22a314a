/*
 * Shows a dialog whose layout is picked by the constructor flag: when isShow is true the ll_total
 * group is visible and the lone second close button is hidden, otherwise the reverse. initDatas
 * and initEvents use view fields that only initView assigns, so they rely on initView having run
 * first. Every button reports a type code through BaseDialog's onClickCallback and closes the
 * dialog.
 */
package velnelio.m55lp.xizjl.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.net.MalformedURLException;

import velnelio.m55lp.xizjl.R;

public class ExcitationVideoDialog extends BaseDialog implements View.OnClickListener {
    private Context mContext;
    private LinearLayout mLlTotal;
    private TextView mTvClose, mTvCloseSecond, mTvNext;
    /**
     * Fixed at construction; initDatas reads it to choose which close layout is visible.
     */
    private boolean mIsShow;

    public ExcitationVideoDialog(@NonNull Context context, boolean isShow) {
        super(context);
        mContext = context;
        mIsShow = isShow;
    }

    @Override
    public void initDatas() {
        super.initDatas();
        if (mIsShow) {
            mTvCloseSecond.setVisibility(View.GONE);
            mLlTotal.setVisibility(View.VISIBLE);
        } else {
            mLlTotal.setVisibility(View.GONE);
            mTvCloseSecond.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initEvents() {
        super.initEvents();
        mTvClose.setOnClickListener(this);
        mTvCloseSecond.setOnClickListener(this);
        mTvNext.setOnClickListener(this);
    }

    @Override
    public void initView() throws MalformedURLException {
        super.initView();
        mLlTotal = findViewById(R.id.ll_total);
        mTvClose = findViewById(R.id.tv_close);
        mTvNext = findViewById(R.id.tv_next);
        mTvCloseSecond = findViewById(R.id.tv_close_second);
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_excitation_video;
    }

    @Override
    public void onClick(View v) {
        // Both close buttons share one branch. It reports 2 before dismissing, while next
        // dismisses first and then reports 1, so a callback handler for next runs after the dialog
        // has closed.
        switch (v.getId()) {
            case R.id.tv_close:
            case R.id.tv_close_second:
                if (onClickCallback != null) {
                    onClickCallback.onClickType(2);
                }
                dismiss();
                break;
            case R.id.tv_next:
                dismiss();
                if (onClickCallback != null) {
                    onClickCallback.onClickType(1);
                }
                break;
        }
    }

    @Override
    public float setDialogWith() {
        // Width value returned to BaseDialog: 0.75f here, 1f in FriendLimitDialog.
        return 0.75f;
    }
}
