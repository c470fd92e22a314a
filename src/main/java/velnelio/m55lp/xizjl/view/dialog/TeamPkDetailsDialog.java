/*
 * Shows a team PK details dialog with a close icon and a button whose label and visibility depend
 * on the caller's role and on the status given to create. create does not call show, so the caller
 * must show the returned dialog. initDatas reads mTvStart and so needs initView to have run first.
 * Pressing the button dismisses the dialog and hands the same status back through the inherited
 * onClickCallback.
 */
package velnelio.m55lp.xizjl.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.net.MalformedURLException;

import app.util.ClickGuard;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.RoomInfo;

public class TeamPkDetailsDialog extends BaseDialog implements View.OnClickListener {

    private ImageView mIvClose;
    private TextView mTvStart;

    private Context mContext;
    private int mStatus;


    private TeamPkDetailsDialog(@NonNull Context context, int status) {
        super(context);
        mContext = context;
        mStatus = status;
    }

    public static TeamPkDetailsDialog create(Context context, int status) {
        TeamPkDetailsDialog teamPkDetailsDialog = new TeamPkDetailsDialog(context, status);
        return teamPkDetailsDialog;
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_team_pk;
    }

    @Override
    public void initDatas() {
        super.initDatas();
        // RoomInfo.isCompere is a static flag read only when data is initialised. Changing it
        // later does not update an open dialog.
        if (RoomInfo.isCompere) {
            // Status 0 shows "立即开启", and any other value, for example 1, shows "关闭游戏".
            if (mStatus == 0) {
                mTvStart.setText("立即开启");
            } else {
                mTvStart.setText("关闭游戏");
            }
            mTvStart.setVisibility(View.VISIBLE);
        } else {
            mTvStart.setVisibility(View.GONE);
        }
    }

    @Override
    public void initEvents() {
        super.initEvents();
        mIvClose.setOnClickListener(this);
        mTvStart.setOnClickListener(this);
    }

    @Override
    public void initView() throws MalformedURLException {
        super.initView();
        mIvClose = (ImageView) findViewById(R.id.iv_close);
        mTvStart = (TextView) findViewById(R.id.tv_start);
    }

    @Override
    public float setDialogWith() {
        return 1f;
    }

    @Override
    public void onClick(View view) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_start:
                dismiss();
                if (onClickCallback != null) {
                    // The status given to create is echoed unchanged, so create(ctx, 0) leads to
                    // onClickType(0) and the receiver decides what the tap means.
                    onClickCallback.onClickType(this.mStatus);
                }
                break;
            default:
                break;
        }
    }

}
