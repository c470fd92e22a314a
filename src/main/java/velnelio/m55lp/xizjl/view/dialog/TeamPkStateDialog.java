/*
 * Shows a bottom sheet that either sets up a team PK round or controls a running one, depending on
 * the show type given to setParameter. In setup mode (type 0 or 3) the user picks a duration
 * through TimePopup, defaulting to 30 minutes, and a topic through ContentPopup for rid. "开启游戏"
 * then sends both through the inherited onContentTypeClickCallback. In any other mode the sheet
 * shows the remaining time and topic, and offers an add-time button (code 1) and "结束本轮" (code 2)
 * through onClickCallback. setStopTime keeps the countdown text current. create does not show the
 * dialog, and setParameter only redraws once initView has bound the views.
 */
package velnelio.m55lp.xizjl.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.net.MalformedURLException;

import app.util.ClickGuard;
import app.util.RoomNavigator;
import app.util.ToastUtil2;
import lib.live.app.ui.popup.ContentPopup;
import lib.live.app.ui.popup.PopupCallbacks;
import lib.live.app.ui.popup.TimePopup;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;

public class TeamPkStateDialog extends BaseDialog implements View.OnClickListener {

    private TextView mTvTime;
    private ImageView mTvArrow;
    private TextView mTvAddTime;
    private TextView selectContentTv;
    private ImageView contentArrowIv;
    private TextView mTvContent;
    private TextView mTvNext;

    private String rid;
    private Context mContext;
    /**
     * Chosen round length in minutes, as the "分钟" labels show. It is 0 until setup mode is
     * applied, then 30, and afterwards 10, 20 or 30 from the time popup.
     */
    private int mTime;
    private int mShowType;//0和3显示设置界面，其他显示本轮进行中
    /**
     * Remaining time, written by setParameter and setStopTime. The add-time button is inert while
     * it is 0 or below.
     */
    private int mCurrentTime;
    /**
     * Topic of the running round, shown only in the running mode and only when it is non-empty.
     */
    private String mContent;

    private TeamPkStateDialog(@NonNull Context context, String rid) {
        super(context);
        mContext = context;
        this.rid = rid;
    }

    public static TeamPkStateDialog create(Context context, String rid) {
        TeamPkStateDialog teamPkStateDialog = new TeamPkStateDialog(context, rid);
        return teamPkStateDialog;
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_team_pk_state;
    }

    @Override
    public void initDatas() {
        super.initDatas();
    }

    @Override
    public void initEvents() {
        super.initEvents();
        mTvTime.setOnClickListener(this);
        mTvArrow.setOnClickListener(this);
        mTvNext.setOnClickListener(this);
        mTvAddTime.setOnClickListener(this);
        selectContentTv.setOnClickListener(this);
        contentArrowIv.setOnClickListener(this);
    }

    @Override
    public void initView() throws MalformedURLException {
        super.initView();
        mTvTime = (TextView) findViewById(R.id.tv_time);
        mTvArrow = (ImageView) findViewById(R.id.tv_arrow);
        mTvAddTime = (TextView) findViewById(R.id.tv_add_time);
        selectContentTv = findViewById(R.id.tv_content_select);
        contentArrowIv = findViewById(R.id.iv_content_arrow);
        mTvContent = (TextView) findViewById(R.id.tv_content);
        mTvNext = (TextView) findViewById(R.id.tv_next);
    }

    @Override
    public boolean isBottomPop() {
        return true;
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
            case R.id.tv_time:
            case R.id.tv_arrow:
                showPopWindow();
                break;
            case R.id.tv_add_time:
                // When no time is left, for example mCurrentTime 0, the tap does nothing and the
                // dialog stays open.
                if (mCurrentTime <= 0) {
                    return;
                }
                if (onClickCallback != null) {
                    // Adding time leaves the dialog open, unlike the next button.
                    onClickCallback.onClickType(1);
                }
                break;
            case R.id.tv_content_select:
            case R.id.iv_content_arrow:
                showPlayPopWindow();
                break;
            case R.id.tv_next:
                if (mShowType == 0 || mShowType == 3) {
                    // The topic comes from the selector's text. If none has been picked, a toast
                    // asks for one and the dialog stays open without calling back.
                    if (TextUtils.isEmpty(getContent())) {
                        ToastUtil2.showDefaultToast("请输入话题");
                        return;
                    }
                    dismiss();
                    if (onContentTypeClickCallback != null) {
                        // Example: picking 20 minutes and a topic "T" results in
                        // onContentTypeClick(20, "T").
                        onContentTypeClickCallback.onContentTypeClick(mTime, getContent());
                    }
                } else {
                    // In running mode the button ends the round: the dialog closes, then code 2 is
                    // sent if a callback is set.
                    dismiss();
                    if (onClickCallback != null) {
                        onClickCallback.onClickType(2);
                    }
                }


                break;
            default:
                break;
        }
    }

    /**
     * Stores all three values first, so they are kept even when setDatas returns early because the
     * views are not yet bound.
     */
    public void setParameter(int showType, int currentTime, String content) {
        mShowType = showType;
        mCurrentTime = currentTime;
        mContent = content;
        setDatas();
    }

    private void setDatas() {
        // selectContentTv is null until initView runs. This check stops setDatas from touching
        // unbound views.
        if(selectContentTv==null)
            return;
        if (mShowType == 0 || mShowType == 3) {
            mTvNext.setText("开启游戏");
            // Entering setup mode resets the duration to 30 each time, overriding any earlier pick
            // from the time popup.
            mTime = 30;
            mTvTime.setText("30分钟");
            mTvContent.setText("");
            mTvArrow.setVisibility(View.VISIBLE);
            mTvAddTime.setVisibility(View.GONE);

            ViewFitterUtilKt.setVisibleOrGoneSafely(selectContentTv,true);
            ViewFitterUtilKt.setVisibleOrGoneSafely(contentArrowIv,true);
            mTvContent.setVisibility(View.GONE);
        } else {
            mTvNext.setText("结束本轮");
            // An empty content keeps whatever topic text was shown before.
            if (!TextUtils.isEmpty(mContent)) {
                mTvContent.setText(mContent);
            }
            mTvTime.setText(RoomNavigator.formatTime(mCurrentTime));
            mTvArrow.setVisibility(View.GONE);
            mTvAddTime.setVisibility(View.VISIBLE);
            ViewFitterUtilKt.setVisibleOrGoneSafely(selectContentTv,false);
            ViewFitterUtilKt.setVisibleOrGoneSafely(contentArrowIv,false);
            mTvContent.setVisibility(View.VISIBLE);
        }
    }

    public void setStopTime(int currentTime) {
        this.mCurrentTime = currentTime;
        // A zero or negative time is stored, which disables add-time, but it is not drawn, so the
        // last positive value stays on screen.
        if (currentTime > 0&&mTvTime!=null) {
            mTvTime.setText(RoomNavigator.formatTime(currentTime));
        }
    }

    private void showPopWindow() {
        // Any exception while building or showing the popup is printed and the current duration
        // stays as it was.
        try {
            TimePopup.create(mContext)
                    .bindAnchor(mTvTime)
                    .setOnTypeClickListener(new PopupCallbacks.TimeSelectCallback() {
                        @Override
                        public void onClickType(int type) {
                            // Popup type 1 maps to 10 minutes, 2 to 20 and 3 to 30. Other types
                            // change nothing.
                            if (type == 1) {
                                mTime = 10;
                                mTvTime.setText("10分钟");
                            } else if (type == 2) {
                                mTime = 20;
                                mTvTime.setText("20分钟");
                            } else if (type == 3) {
                                mTime = 30;
                                mTvTime.setText("30分钟");
                            }
                        }
                    })
                    .showPopup();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the selector text set by the topic popup, not mContent, so only a topic picked here
     * can start a round.
     */
    private String getContent(){
        return selectContentTv.getText().toString();
    }

    /**
     * 弹出话题
     */
    private void showPlayPopWindow() {
        try {
            // rid identifies the room whose topics are offered, and the chosen topic replaces the
            // selector's text.
            ContentPopup.create(mContext, rid,2)
                    .setAnchorView(selectContentTv)
                    .setOnContentClickListener(new PopupCallbacks.ContentClickCallback() {
                        @Override
                        public void onContentClick(String content) {
                            selectContentTv.setText(content);
                        }
                    })
                    .showPopup();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
