/*
 * Shows notification settings: four checkboxes for comment, attention, private-message and follow
 * notices, plus a late-night quiet switch. On view creation, initView binds the views. getData
 * then fills the quiet switch from the cached current user and the four checkboxes from the
 * server. Row taps only flip local checkboxes, and nothing is sent until the back button calls
 * onKeyDown, which submits all four states in one request and then finishes the activity. The
 * quiet switch works differently: its change is sent at once, and the box only changes after the
 * server confirms it.
 */
package velnelio.m55lp.xizjl.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import velnelio.m55lp.xizjl.R;

import app.AppGlobals;
import app.core.AppConfig;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.input.LateNightQuitePopup;
import app.tracking.StatisticsUtil;
import app.util.AppUtils;
import app.util.ToastUtil2;
import app.util.ViewUtil;
import api.callback.ApiCallbacks;
import app.live.base.core.util.api.ApiManager;

import velnelio.m55lp.xizjl.activity.SubPageActivity;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.MessageNoticeSetBean;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;

import org.json.JSONObject;

public class NotifyPermissionFragment extends BaseFragment implements View.OnClickListener {
    private CheckBox mCbComment;
    private CheckBox mCbAttrntion;
    private CheckBox mCbPrivate;
    private CheckBox attentionNotifyCheckBox;
    private TextView quiteTimeTv;
    private ImageView quiteInfo;
    /**
     * Mirrors the user's quiet mode: checked when user_quiet_mode is 0. Only setOpenQuiteStatus
     * changes it, so its state and the visibility of the info icon and time text always move
     * together.
     */
    private CheckBox mLateNightPushCb;
    private boolean mNoticeLoaded;

    private void getData() {
        if (AppGlobals.currentUser != null) {
            // Quiet mode 0 maps to a checked switch and any other value to unchecked. This runs
            // before the network call, so the switch shows the cached state without waiting.
            setOpenQuiteStatus(AppGlobals.currentUser.getUser_quiet_mode() == 0 ? true : false);
        }

        ApiManager.getInstance().getMessageNotice(new ApiCallbacks.MessageNoticeSetCallback() {

            @Override
            public void onResult(MessageNoticeSetBean.DataBean info) {

                // A null bean leaves every checkbox at its layout default. Each status counts as
                // checked only when it is exactly 1, matching the 1 on / 2 off encoding that
                // submit sends back.
                if (info != null) {
                    mCbComment.setChecked(info.getComment_status() == 1 ? true : false);
                    mCbAttrntion.setChecked(info.getAttention_status() == 1 ? true : false);
                    mCbPrivate.setChecked(info.getPrivate_status() == 1 ? true : false);
                    attentionNotifyCheckBox.setChecked(info.getFollow_status() == 1 ? true : false);
                    mNoticeLoaded = true;
                }
            }
        });
    }

    private void initView(View view) {
        ((TextView) view.findViewById(velnelio.m55lp.xizjl.R.id.title)).setText("消息通知设置");
        view.findViewById(R.id.back_btn).setOnClickListener(this);
        view.findViewById(R.id.ly_start_remind).setOnClickListener(this);
        view.findViewById(R.id.ll_friends_notice).setOnClickListener(this);
        view.findViewById(R.id.ll_voice_setting).setOnClickListener(this);
        view.findViewById(R.id.ll_accept_setting).setOnClickListener(this);
        view.findViewById(R.id.lateNightPush).setOnClickListener(this);
        view.findViewById(R.id.attentionNotifyLayout).setOnClickListener(this);

        mCbComment = view.findViewById(R.id.friends_notice_btn);
        mCbAttrntion = view.findViewById(R.id.msg_voice_cb);
        mCbPrivate = view.findViewById(R.id.msg_accept_cb);
        attentionNotifyCheckBox = view.findViewById(R.id.attentionNotifyCheckBox);
        mLateNightPushCb = view.findViewById(R.id.lateNightPushCb);

        quiteTimeTv = view.findViewById(R.id.quiteTimeTv);
        quiteInfo = view.findViewById(R.id.late_night_quite_info);
        // Only the info icon gets a listener among these views; tapping it opens the popup rather
        // than toggling anything.
        quiteInfo.setOnClickListener(this);
    }




    /**
     * openQuite is the state the switch should take. Example: the switch is unchecked and the user
     * taps it, so openQuite is true and type 0 is sent. On code 200 with data 1, the switch
     * becomes checked, the icon and time appear, and the cached quiet mode becomes 0.
     */
    private void setLateNightPush(boolean openQuite) {

        HttpClient client = HttpClient.getInstance();
        NSRequestParams np = new NSRequestParams();
        // type is the inverse flag: 1 when turning the quiet switch off, 0 when turning it on.
        np.put("type", !openQuite ? 1 : 0);

        client.get("https://api.liveapp.example/user/setQuietModes", np, new HttpCallback<BaseResultInfo>() {

            @Override
            public void onSuccess(int statusCode, String resultCode, String msg, BaseResultInfo originalData) {
                // Success is read from the raw response string, not from originalData, and needs
                // both code 200 and data 1. Any other pair shows the server message and leaves the
                // switch as it was.
                if (resultCode != null) {
                    try {
                        JSONObject resultObj = new JSONObject(resultCode);
                        int code = resultObj.optInt("code");
                        int data = resultObj.optInt("data");
                        if (code == 200 && data == 1) {
                            // The switch takes the requested state, matching the cached
                            // quiet mode.
                            setOpenQuiteStatus(openQuite);
                            AppGlobals.currentUser.setUser_quiet_mode(openQuite ? 0 : 1);
                        } else {
                            ToastUtil2.showMessage(resultObj.optString("message"));
                        }
                    } catch (Exception e) {
                        // A body that cannot be parsed only shows the failure message; no state
                        // changes.
                        e.printStackTrace();
                        ToastUtil2.showMessage("设置失败");
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String msg) {

            }

        });
    }
    private void setOpenQuiteStatus(boolean mInfo) {
        if (mInfo) {
            ViewUtil.show(quiteInfo);
            ViewUtil.show(quiteTimeTv);
        }else {
            ViewUtil.hide(quiteInfo);
            ViewUtil.hide(quiteTimeTv);
        }
        mLateNightPushCb.setChecked(mInfo);
    }

    private void showLateNightQuitePop() {
        // Skips the popup when there is no context or the activity is finishing, since a popup
        // needs a live window to attach to.
        if (getContext() != null && getContext() instanceof Activity && !((Activity) getContext()).isFinishing()) {
            LateNightQuitePopup popup = new LateNightQuitePopup(getContext());
            // The popup drops below the info icon, shifted 119 dp to the left.
            popup.showAsDropDown(quiteInfo, -ViewFitterUtilKt.dpToPx(getContext(), 119), 0);
        }
    }

    /**
     * Each checkbox maps to 1 when checked and 2 when not, and all four go in one request. The
     * callback body is empty, so the screen does not react to the result.
     */
    private void submit() {
        int commentStatus = mCbComment.isChecked() ? 1 : 2;
        int attentionStatus = mCbAttrntion.isChecked() ? 1 : 2;
        int privateStatus = mCbPrivate.isChecked() ? 1 : 2;
        int followStatus = attentionNotifyCheckBox.isChecked() ? 1 : 2;
        //接口 评论通知、私信通知、开播提醒设置
        ApiManager.getInstance().setMessageNotice(commentStatus, attentionStatus, privateStatus, followStatus,new ApiCallbacks.IndexDataCallback() {
            @Override
            public void getData(int checkedId) {
            }
        });
    }

    @Override
    public View inflate(LayoutInflater inflater) {
        return inflater.inflate(R.layout.notify_peimission_layout, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first, because getData's callbacks write to the checkboxes it assigns.
        initView(view);
        getData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                onKeyDown();
                break;
            case R.id.attentionNotifyLayout:
                // These row taps only toggle locally; the values reach the server through submit
                // when leaving.
                attentionNotifyCheckBox.setChecked(!attentionNotifyCheckBox.isChecked());
                break;
            case R.id.ll_friends_notice://评论通知
                mCbComment.setChecked(!mCbComment.isChecked());
                break;
            case R.id.ll_voice_setting://关注列表通知
                mCbAttrntion.setChecked(!mCbAttrntion.isChecked());
                break;
            case R.id.ll_accept_setting://私信通知
                mCbPrivate.setChecked(!mCbPrivate.isChecked());
                break;
            case R.id.lateNightPush:
                // Passes the desired new state. The box is not flipped here, only in
                // setLateNightPush's success path.
                setLateNightPush(!mLateNightPushCb.isChecked());
                break;
            case R.id.late_night_quite_info:
                showLateNightQuitePop();
                break;
            case R.id.ly_start_remind:
                // A logged-out user gets a toast and no navigation.
                if (AppGlobals.currentUser == null) {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        AppUtils.showToast(getActivity(), 0);
                    }
                    return;
                }
                StatisticsUtil.onEventDefault("999023");
                AppConfig.getInstance().setPushRoomMsg(false);
                Intent intent = new Intent(getActivity(), SubPageActivity.class);

                // The config switch picks which list fragment SubPageActivity hosts through the
                // CLASSFRAMENT extra: 1 selects the new list, and any other value selects the old
                // one.
                if (AppConfig.getInstance().getOpenLiveRemindSwitch() == 1) {
                    //开启新消息列表
                    intent.putExtra("CLASSFRAMENT", MessageListAnchorFragment.class);
                } else {
                    //旧版
                    intent.putExtra("CLASSFRAMENT", OldVersionMessageListAnchorFragment.class);
                }
                startActivity(intent);
                break;

        }
    }

    public void onKeyDown() {
        // Submits before finishing, once the server states have loaded, so the current checkbox
        // states are sent.
        if (mNoticeLoaded) {
            submit();
        }
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
