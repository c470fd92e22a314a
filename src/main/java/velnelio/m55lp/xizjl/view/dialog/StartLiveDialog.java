/*
 * Shows a bottom popup that lets the user either start a live room or shoot a short video.
 * initView binds the views. initDatas then picks the live option's icon and label from mRoomType,
 * so it needs those bindings first. Taps go through onClick: starting live is left to the
 * inherited onClickCallback with code 1, short video opens ShootVideoHelper directly, and close
 * only dismisses. create shows the dialog right away.
 */
package velnelio.m55lp.xizjl.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.net.MalformedURLException;

import app.tracking.StatisticsUtil;
import app.util.ClickGuard;
import lib.live.app.core.util.ShootVideoHelper;

import velnelio.m55lp.xizjl.R;

/**
 * 开播选择
 */

public class StartLiveDialog extends BaseDialog implements View.OnClickListener {

    private LinearLayout mLlStartLive;
    private ImageView mIvLive;
    private TextView    mTvLive;
    private LinearLayout    mLlShootVideo;
    private Context mContext;
    private FrameLayout mFlClose;
    /**
     * Room type given to create. Only 18 and 19 change the live option's look, and the value is
     * read once in initDatas.
     */
    private int mRoomType;

    private StartLiveDialog(@NonNull Context context, int roomType) {
        super(context);
        this.mContext = context;
        mRoomType = roomType;
    }

    public static StartLiveDialog create(Context context, int roomType) {
        StartLiveDialog guildLiveDialog = new StartLiveDialog(context, roomType);
        guildLiveDialog.show();
        return guildLiveDialog;
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_start_live;
    }

    @Override
    public void initDatas() {
        super.initDatas();

        // For example, roomType 19 shows select_live_makefriends with "交友", while any other value,
        // such as 0, shows start_video_play_ico with "开直播".
        if (mRoomType == 19 || mRoomType == 18) {
            mIvLive.setImageResource(R.drawable.select_live_makefriends);
            mTvLive.setText("交友");
        } else {
            mIvLive.setImageResource(R.drawable.start_video_play_ico);
            mTvLive.setText("开直播");
        }
    }

    @Override
    public void initEvents() {
        super.initEvents();
        mFlClose.setOnClickListener(this);
        mLlStartLive.setOnClickListener(this);
        mLlShootVideo.setOnClickListener(this);
    }

    @Override
    public void initView() throws MalformedURLException {
        super.initView();
        mLlStartLive = (LinearLayout) findViewById(R.id.ll_start_live);
        mIvLive = (ImageView) findViewById(R.id.iv_live);
        mTvLive = (TextView) findViewById(R.id.tv_live);
        mLlShootVideo = (LinearLayout) findViewById(R.id.ll_shoot_video);
        mFlClose = (FrameLayout) findViewById(R.id.fl_close);
    }

    @Override
    public boolean isBottomPop() {
        return true;
    }

    @Override
    public void onClick(View view) {
        // Repeated fast taps are ignored before any branch runs, which also keeps the event from
        // being counted twice.
        if (ClickGuard.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_start_live://开播
                // Each action branch dismisses first, so the popup is gone before the callback or
                // the next screen takes over.
                dismiss();
                StatisticsUtil.onEventDefault("999038");                //统计，点击开直播
                // With no callback set, tapping start live only dismisses and records the event.
                // Code 1 is the only value this dialog sends.
                if (onClickCallback != null) {
                    onClickCallback.onClickType(1);
                }
                break;
            case R.id.ll_shoot_video: //短视频
                dismiss();
                // The same context given to create is passed on to start short-video shooting.
                ShootVideoHelper.openShootVideo(mContext);
                break;
            case R.id.fl_close://关闭
                dismiss();
                break;
            default:
                break;
        }
    }

}
