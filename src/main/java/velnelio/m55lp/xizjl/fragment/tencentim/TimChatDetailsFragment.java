/*
 * Shows the details screen for a one-to-one chat with the user whose id arrives in the fragment
 * arguments under "targetUid". onCreateView inflates the layout, and initView binds the views,
 * reads that id, seeds the pin checkbox from the conversation kit and starts initData. initData
 * fetches the profile, fills the header, the add-friend button and the live-reminder state, and
 * keeps the returned bean in item, which most click actions check first. The pin toggle goes to
 * ConversationManagerKit, the do-not-disturb checkbox and the reminder image both go to
 * doLiveRemind, and clear-chat confirms, wipes the C2C history through the IM SDK, then closes the
 * activity.
 */
package velnelio.m55lp.xizjl.fragment.tencentim;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKitImpl;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import app.AppGlobals;
import app.event.EventDispatcher;
import app.core.AppConfig;
import app.core.BroadcastReminderHelper;
import lib.base.app.module.chat.message.ChatMessageHelper;
import app.util.api.ApiClient;
import l.z.a.m.emoji.HttpCallback;
import app.tracking.StatisticsUtil;
import app.util.ImageLoader;
import app.util.RoomNavigator;
import app.util.ToastUtil2;
import app.util.ViewUtil;
import app.live.overlay.ViewHelper;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.PersonalInforActivity;
import velnelio.m55lp.xizjl.activity.SubPageActivity;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.BroadcastReminderMessage;
import velnelio.m55lp.xizjl.bean.FriendChatDetails;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.fragment.AttentionManagementFragment;
import velnelio.m55lp.xizjl.fragment.BasePagerFragment;
import velnelio.m55lp.xizjl.fragment.UserFansListFragment;
import velnelio.m55lp.xizjl.fragment.friend.ApplyAddFriendFragment;
import velnelio.m55lp.xizjl.view.dialog.BaseDialog;
import velnelio.m55lp.xizjl.view.dialog.CurrencyDialog;

/**
 * Handles every tappable view itself through onClick, switching on the view id; only the two
 * checkboxes and the reminder image use their own lambdas.
 */
public class TimChatDetailsFragment extends BasePagerFragment implements View.OnClickListener {

    private ImageView ivAvatar;
    private TextView tvRemarkName, tvNickName, tvLiang, tvFan, tvAttention;
    private CheckBox cbDisturb;
    /**
     * An ImageView rather than a CheckBox, so its checked look comes only from swapping between
     * the normal and selected drawables.
     */
    private ImageView cbReminder;
    /**
     * This row starts in whatever visibility the layout gives it, and initData only ever shows it.
     */
    private LinearLayout ly_tim_broadcast_reminder;
    /**
     * Local mirror of the reminder state, where true means enabled; initData sets it from the
     * server value, and onReminderClick flips it before sending the request.
     */
    private boolean isOpenLive;
    private CheckBox cbTop;
    /**
     * Read from the arguments in initView before any request, then reused as the uid for the
     * profile, reminder, pin and history calls.
     */
    private String targetUid;
    private ImageView ivWealth;
    /**
     * Null until the profile request returns a body; click handlers check it before reading the
     * other user's uid or nickname.
     */
    private FriendChatDetails.DataBean item;
    private TextView tv_add_friend;



    /**
     * Runs on every checked change, including the programmatic setChecked from the do-not-disturb
     * row, and forwards the new state to the reminder request.
     */
    private void onDisturbToggled(final CompoundButton buttonView, final boolean isChecked) {
        doLiveRemind(isChecked,targetUid);
    }

    private void clearMsg() {
        NSRequestParams params = new NSRequestParams();
        params.put("dstuid",targetUid);
        ApiClient.getInstance().post("https://api.live.example/tcmsg/tim/setClearMsgRecord", params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int code, String msg, String originResult, BaseResultInfo result) {
                if (code == 200) {

                    ToastUtil2.showDefaultToast("清空会话成功了");
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * The progress dialog is dismissed after a fixed 800 ms on cbReminder's handler, whatever the
     * request timing. On failure the message is shown, and for a reminder-image click the
     * reminder state and image are restored.
     */
    private void doLiveRemind(final boolean enable, final String uid) {
        doLiveRemind(enable, uid, false);
    }

    private void doLiveRemind(final boolean enable, final String uid, final boolean fromReminder) {
        showNotCancelProgressDialog("正在加载...");
        cbReminder.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
            }
        },800);

        ApiClient client = ApiClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        params.put("uid", uid);
        // Sends the inverse of enable: enabling sends 0 and disabling sends 1. This matches
        // initData, which reads is_open_live 1 as the reminder being off.
        params.put("is_open_live", enable ? 0 : 1);
        client.post("https://api.live.example/api/hotRemindMessage/setLiveRemind", params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int code, String msg, String originResult, BaseResultInfo result) {
                // Only a code of 200 counts as success; any other code shows the raw response body
                // as a toast.
                if (code == 200) {
                    if (enable) {
                        ToastUtil2.showToastMessage("已开启开播提醒");

                    } else {
                        ToastUtil2.showToastMessage("已关闭开播提醒");
                        // Only the disable path publishes a BroadcastReminderMessage (with enable
                        // false) to the live data and drops the uid from ChatMessageHelper.
                        // Enabling only shows a toast.
                        BroadcastReminderHelper.INSTANCE.getMessageLiveData().postValue(new BroadcastReminderMessage(uid, enable));

                        ChatMessageHelper.INSTANCE.removeUid(uid);
                    }
                } else {
                    ToastUtil2.showToast(AppGlobals.appContext, originResult);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (fromReminder && isOpenLive == enable) {
                    isOpenLive = !enable;
                    cbReminder.setImageResource(isOpenLive ? R.drawable.ic_chat_checkbox_selected : R.drawable.ic_chat_checkbox_normal);
                }
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil2.showDefaultToast(msg);
                }
            }
        });
    }

    /**
     * Skipped when targetUid is empty, and the callback is null, so the outcome is never seen. The
     * listener is attached before initView seeds the box, so a pinned conversation makes one call
     * here with true at startup.
     */
    private void onTopToggled(final CompoundButton buttonView, final boolean isChecked) {
        if (!TextUtils.isEmpty(targetUid)) {
            ConversationManagerKit.getInstance().setConversationTop(targetUid, isChecked, null);
        }
    }


    /**
     * Fetches the other user's profile by uid. A null result toasts originResult. A body code of
     * 200 with data fills the UI. Otherwise a toast appears only when the HTTP code is not 200 and
     * the body is non-empty.
     */
    private void initData() {
        NSRequestParams params = new NSRequestParams();
        params.put("uid", targetUid);
        ApiClient.getInstance().get("https://api.live.example/tcmsg/tim/getUserAllInfo", params, new HttpCallback<FriendChatDetails>() {
            @Override
            public void onSuccess(int code, String msg, String originResult, FriendChatDetails result) {
                if (result != null) {
                    // Assigned before the code check, so item can be non-null even when the body
                    // code is not 200.
                    item = result.getData();
                    if (result.getCode() == 200 && item != null) {
                        // Stops once the fragment is detached, since image loading and the wealth
                        // icon both need the activity.
                        if (getActivity()==null)return;

                        ImageLoader.loadWithPlaceholderBitmap(getActivity(), item.getPortrait(), ivAvatar);
                        // The main label prefers the remark name and falls back to the nickname.
                        // For example, remark "A" with nickname "B" gives the label "A" and the
                        // second line the nickname prefix plus "B".
                        setText(tvNickName, !TextUtils.isEmpty(item.getRemark_name()) ? item.getRemark_name() : (!TextUtils.isEmpty(item.getNickname()) ? item.getNickname() : ""));
                        setText(tvRemarkName, "昵称：" + (!TextUtils.isEmpty(item.getNickname()) ? item.getNickname() : ""));
                        setText(tvLiang, "靓号:" + item.getAccountid());
                        setText(tvFan, item.getFansNum() + "粉丝");
                        setText(tvAttention, item.getFollowNum() + "关注");
                        // An is_friend of 0 shows the add-friend button; any other value hides it.
                        if (item.getIs_friend() == 0) {
                            ViewHelper.visible(tv_add_friend);
                        } else {
                            ViewHelper.gone(tv_add_friend);
                        }

                        // A server is_open_live of 1 means the reminder is off (unselected image),
                        // and any other value means it is on.
                        if (item.getIs_open_live() == 1) {
                            isOpenLive = false;
                            cbReminder.setImageResource(R.drawable.ic_chat_checkbox_normal);
                        } else {
                            isOpenLive = true;

                            cbReminder.setImageResource(R.drawable.ic_chat_checkbox_selected);
                        }
                        // The reminder row needs both the global config switch and is_follow to
                        // equal 1.
                        if (AppConfig.getInstance().getOpenLiveRemindSwitch() == 1 && item.getIs_follow() == 1) {
                            ViewUtil.show(ly_tim_broadcast_reminder);
                        }
                        // The wealth level and uid are turned into strings by concatenating them
                        // with an empty string.
                        RoomNavigator.setWealthIcon("" + item.getWealthlevel(), ivWealth, "" + targetUid, getActivity());
                    } else {
                        if (code != 200 && !TextUtils.isEmpty(originResult)) {
                            ToastUtil2.showDefaultToast(originResult);
                        }
                    }
                } else {
                    ToastUtil2.showDefaultToast(originResult);
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * Binds views and click listeners first, then reads targetUid (the arguments must be
     * non-null), seeds the pin state, starts the profile fetch, and finally wires the reminder
     * image.
     */
    private void initView(View view) {
        ((TextView) view.findViewById(velnelio.m55lp.xizjl.R.id.title)).setText("聊天详情");
        ivAvatar = (ImageView) view.findViewById(R.id.iv_friend_head_info_avatar);
        view.findViewById(R.id.iv_friend_head_info_right).setVisibility(View.VISIBLE);
        tvNickName = (TextView) view.findViewById(R.id.tv_friend_head_info_nickname);
        tvRemarkName = (TextView) view.findViewById(R.id.tv_friend_head_info_remark_name);
        tvRemarkName.setVisibility(View.VISIBLE);
        tvLiang = (TextView) view.findViewById(R.id.tv_friend_head_info_liang);
        tvFan = (TextView) view.findViewById(R.id.tv_friend_head_info_fan);
        tvAttention = (TextView) view.findViewById(R.id.tv_friend_head_info_attention);
        ivWealth = (ImageView) view.findViewById(R.id.iv_friend_head_info_wealth);
        tv_add_friend = view.findViewById(R.id.tv_add_friend);
        tv_add_friend.setOnClickListener(this);
        view.findViewById(R.id.head_info).setOnClickListener(this);
        view.findViewById(R.id.iv_friend_head_info_left).setOnClickListener(this);
        cbDisturb = view.findViewById(R.id.cb_tim_chat_disturb);
        cbReminder = view.findViewById(R.id.cb_tim_broadcast_reminder);
        ly_tim_broadcast_reminder = view.findViewById(R.id.ly_tim_broadcast_reminder);

        cbTop = view.findViewById(R.id.cb_tim_chat_top);
        cbDisturb.setOnCheckedChangeListener((buttonView, isChecked) -> onDisturbToggled(buttonView, isChecked));
        cbTop.setOnCheckedChangeListener((buttonView, isChecked) -> onTopToggled(buttonView, isChecked));
        view.findViewById(R.id.ly_tim_chat_disturb).setOnClickListener(this);
        view.findViewById(R.id.ly_tim_chat_top).setOnClickListener(this);
        view.findViewById(R.id.btn_friend_details_req).setOnClickListener(this);
        view.findViewById(R.id.tv_clear_chat).setOnClickListener(this);
        ivAvatar.setOnClickListener(this);
        tvFan.setOnClickListener(this);
        tvAttention.setOnClickListener(this);
        // Must come before the pin lookup and initData, which both use targetUid.
        targetUid = getArguments().getString("targetUid");

        boolean isTop = ConversationManagerKit.getInstance().isTopConversation(targetUid);
        cbTop.setChecked(isTop);
        initData();


        cbReminder.setOnClickListener(v -> {
            onReminderClick(v);
        });
    }

    /**
     * Updates the state and image at once, before the server replies, then sends the new state.
     */
    private void onReminderClick(final View view) {

        isOpenLive = !isOpenLive;
        if (isOpenLive) {
            cbReminder.setImageResource(R.drawable.ic_chat_checkbox_selected);

        } else {
            cbReminder.setImageResource(R.drawable.ic_chat_checkbox_normal);
        }
        doLiveRemind(isOpenLive, targetUid, true);
    }

    /**
     * Ignores null views and empty strings, so an empty fallback such as a missing nickname leaves
     * the layout's existing text in place.
     */
    private void setText(TextView view, String det) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(det)) {
            return;
        }
        view.setText(det);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_friend_details_req:
                if (item == null) {
                    return;
                }
                // Posts the "action_screen_shot" event only after the profile has loaded.
                EventDispatcher.getInstance().post("action_screen_shot");
                break;
            case R.id.head_info:
            case R.id.iv_friend_head_info_avatar:
                if (item == null) {
                    return;
                }

                // The head area and the avatar both open the profile page, passing is_anchor 1 as
                // true.
                PersonalInforActivity.start(getActivity(), item.getIs_anchor() == 1, item.getUid(), false);
                break;
            case R.id.iv_friend_head_info_left:
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().finish();
                }
                break;
            // A missing current user gets the login dialog instead of the add-friend page.
            case R.id.tv_add_friend: //加好友
                if (AppGlobals.currentUser == null) {
                    RoomNavigator.showLoginDialog(getActivity(), getResources().getString(R.string.live_login_audience));
                    return;
                }

                Intent intent = new Intent(getActivity(), SubPageActivity.class);
                intent.putExtra("CLASSFRAMENT", ApplyAddFriendFragment.class);
                Bundle bundle = new Bundle();
                bundle.putString("targetUid", item.getUid());
                // ApplyAddFriendFragment gets its uid inside a nested "bundle" extra, while the
                // fans and follow pages below receive "uid" as top-level extras.
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                break;
            case R.id.tv_friend_head_info_fan:
                if (item == null) {
                    return;
                }
                if (AppGlobals.currentUser == null) {
                    RoomNavigator.showLoginDialog(getActivity(), getResources().getString(R.string.live_login_audience));
                    return;
                }
                intent = new Intent(getActivity(), SubPageActivity.class);
                intent.putExtra("CLASSFRAMENT", UserFansListFragment.class);
                bundle = new Bundle();
                bundle.putString("uid", item.getUid());
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            case R.id.tv_friend_head_info_attention:
                if (item == null) {
                    return;
                }
                if (AppGlobals.currentUser == null) {
                    RoomNavigator.showLoginDialog(getActivity(), getResources().getString(R.string.live_login_audience));
                    return;
                }
                intent = new Intent(getActivity(), SubPageActivity.class);
                intent.putExtra("CLASSFRAMENT", AttentionManagementFragment.class);
                bundle = new Bundle();
                bundle.putString("uid", item.getUid());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ly_tim_chat_disturb: //  免打扰
                // Flipping the box here fires onDisturbToggled through its listener, which sends
                // the reminder request.
                cbDisturb.setChecked(!cbDisturb.isChecked());
                break;
            case R.id.ly_tim_chat_top: //  置顶
                StatisticsUtil.onEventDefault("999041");
                // Records the statistics event and then flips the box, which reaches onTopToggled
                // through its listener.
                cbTop.setChecked(!cbTop.isChecked());
                break;
            case R.id.tv_clear_chat: //清空聊天
                String msg = null;
                // Names the other user in the confirmation title when a nickname has loaded, and
                // uses a generic wording otherwise.
                if (item != null && !TextUtils.isEmpty(item.getNickname())) {
                    msg = "确定删除和" + item.getNickname() + "的聊天记录吗?";
                } else {
                    msg = "确定删除和该用户的聊天记录吗?";
                }
                final String finalMsg = msg;
                CurrencyDialog.create(getActivity())
                        .setTitleText(finalMsg)
                        .setOnClickCallback(new BaseDialog.OnClickCallback() {
                            @Override
                            public void onClickType(int type) {
                                // 2 is the confirm button
                                if (type == 2) {
                                    // Clears the local C2C history for targetUid. On success it
                                    // sends a local broadcast with action "receiver_clear_im_chat"
                                    // through the TUIKit app context so receivers registered for
                                    // it can react, then shows a toast. Errors are ignored.
                                    V2TIMManager.getMessageManager().clearC2CHistoryMessage(targetUid, new V2TIMCallback() {
                                        @Override
                                        public void onSuccess() {

                                            Intent intent = new Intent("receiver_clear_im_chat");
                                            LocalBroadcastManager.getInstance(TUIKitImpl.getAppContext()).sendBroadcast(intent);

                                            ToastUtil2.showDefaultToast("清空会话成功了");
                                            // Finishes only an activity that still exists and is
                                            // not already finishing or destroyed, since the
                                            // callback can arrive after the user has left.
                                            if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                                                getActivity().finish();
                                            }
                                        }

                                        @Override
                                        public void onError(int code, String desc) {

                                        }
                                    });
                                }
                            }
                        });
                break;

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root, the layout_* attributes on the layout's root element are not applied,
        // and the view is returned unattached for the framework to add.
        View view = inflater.inflate(R.layout.fragment_tim_chat_details, null);
        initView(view);
        return view;
    }

}
