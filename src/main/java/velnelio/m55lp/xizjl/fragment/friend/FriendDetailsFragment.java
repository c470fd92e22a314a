/*
 * Shows one friend's profile and offers actions on that friend. The friend is picked by a uid
 * passed in the fragment arguments. When the view is built, a request loads the profile into item,
 * and almost every click action waits until that has happened. Setting a remark or deleting the
 * friend posts to the server. On success these update local friend state, send a friend-list
 * refresh event and close the host activity. The other actions open screens for follows, fans,
 * reporting, the profile page or a chat.
 */
package velnelio.m55lp.xizjl.fragment.friend;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.utils.FriendListHelper;

import app.AppGlobals;
import app.chat.ChatExtraKeys;
import app.core.AppConfig;
import app.core.ScreenShotHelper;
import app.tracking.StatisticsUtil;
import app.util.ImageLoader;
import app.util.RoomNavigator;
import app.util.ToastUtil2;
import app.event.EventBus;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.ConversationActivity;
import velnelio.m55lp.xizjl.activity.PersonalInforActivity;
import velnelio.m55lp.xizjl.activity.SubPageActivity;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.FriendChatDetails;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.fragment.AttentionManagementFragment;
import velnelio.m55lp.xizjl.fragment.BaseFragment;
import velnelio.m55lp.xizjl.fragment.PersonalCenterFragment;
import velnelio.m55lp.xizjl.fragment.UserFansListFragment;
import velnelio.m55lp.xizjl.view.dialog.BaseDialog;
import velnelio.m55lp.xizjl.view.dialog.CurrencyDialog;
import velnelio.m55lp.xizjl.view.dialog.FriendUpdateRemarkDialog;

/**
 * 功  能: 好友详情
 */
public class FriendDetailsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Uid of the friend on show, read from the "targetUid" argument. It is the key for every
     * request and also serves as the chat and conversation id.
     */
    private String targetUid;
    /**
     * Profile from the last successful fetch. It stays null until then, or if the server returns
     * no data, so the click handlers check it first.
     */
    private FriendChatDetails.DataBean item;

    private ImageView ivAvatar;
    private TextView tvNickName;
    private TextView tvRemarkName;
    private TextView tvLiang;
    private TextView tvFan;
    private TextView tvAttention;
    private ImageView ivWealth;
    /**
     * A new dialog is built on every remark click, so this field only ever holds the latest one.
     */
    private FriendUpdateRemarkDialog dialogRemark;

    @Override
    public View inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_friend_details, null);
        // initView also starts the profile request, so loading begins as soon as the view exists.
        initView(view);
        return view;
    }

    private void initView(View view) {
        ((TextView) view.findViewById(velnelio.m55lp.xizjl.R.id.title)).setText("好友详情");
        ivAvatar = view.findViewById(R.id.iv_friend_head_info_avatar);
        view.findViewById(R.id.iv_friend_head_info_right).setVisibility(View.VISIBLE);
        tvNickName = view.findViewById(R.id.tv_friend_head_info_nickname);
        // The top line prefers the remark, so this second line always shows the nickname.
        tvRemarkName = view.findViewById(R.id.tv_friend_head_info_remark_name); tvRemarkName.setVisibility(View.VISIBLE);
        tvLiang = view.findViewById(R.id.tv_friend_head_info_liang);
        tvFan = view.findViewById(R.id.tv_friend_head_info_fan);
        tvAttention = view.findViewById(R.id.tv_friend_head_info_attention);
        ivWealth = view.findViewById(R.id.iv_friend_head_info_wealth);

        // This fragment is the single listener for these views. onClick dispatches on the view id,
        // so any new clickable view needs a case there.
        view.findViewById(R.id.head_info).setOnClickListener(this);
        view.findViewById(R.id.iv_back).setOnClickListener(this);
        view.findViewById(R.id.btn_friend_details_remark).setOnClickListener(this);
        view.findViewById(R.id.btn_friend_details_delete).setOnClickListener(this);
        view.findViewById(R.id.btn_friend_details_req).setOnClickListener(this);
        view.findViewById(R.id.ly_apply_add_friend_send).setOnClickListener(this);

        ivAvatar.setOnClickListener(this);
        tvFan.setOnClickListener(this);
        tvAttention.setOnClickListener(this);


        // The fragment must be created with an arguments bundle; without one this line throws
        // before the request starts.
        targetUid = getArguments().getString("targetUid");
        initData();
    }


    /**
     * Fetches the friend's profile once. The header is filled only when the code is 200, data is
     * present and the fragment still has an activity.
     */
    private void initData() {
        NSRequestParams params = new NSRequestParams();
        params.put("uid", targetUid);
        HttpClient.getInstance().get("https://api.chat.example/tcmsg/tim/getUserAllInfo", params, new HttpCallback<FriendChatDetails>() {
            @Override
            public void onSuccess(int code, String msg, String tip, FriendChatDetails result) {
                if (code == 200) {
                    if (result != null) {
                        item = result.getData();
                        // The response can arrive after the fragment has detached. item is
                        // assigned before this check, so the click handlers can still use it even
                        // though the views are left alone.
                        if (getActivity() == null) return;
                        if (item == null) return;
                        ImageLoader.loadWithPlaceholderBitmap(getActivity(), item.getPortrait(), ivAvatar);
                        // The name falls back from remark to nickname to empty. For example,
                        // remark "" and nickname "Tom" gives "Tom". An empty result is skipped by
                        // setText, so the layout's text stays.
                        setText(tvNickName, !TextUtils.isEmpty(item.getRemark_name()) ? item.getRemark_name() : !TextUtils.isEmpty(item.getNickname()) ? item.getNickname() : "");
                        setText(tvRemarkName, "昵称：" + (!TextUtils.isEmpty(item.getNickname()) ? item.getNickname() : ""));
                        setText(tvLiang, "靓号：" + item.getAccountid());
                        setText(tvFan, item.getFansNum() + "粉丝");
                        setText(tvAttention, item.getFollowNum() + "关注");
                        // The wealth level is passed as a string, together with the target uid.
                        RoomNavigator.showWealthLevel(item.getWealthlevel() + "", ivWealth, targetUid + "", getActivity());
                    }
                } else {
                    // For a non-200 code the server's tip is shown and item keeps its old value.
                    ToastUtil2.showDefaultToast(tip);
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * Null views and empty strings are skipped, so a field keeps its earlier text instead of being
     * cleared.
     */
    private void setText(TextView tv, String str) {
        if (tv == null || TextUtils.isEmpty(str)) return;
        tv.setText(str);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The follow and fan cases differ only in the hosted fragment class. Each needs a
            // loaded profile and a logged-in user, then opens SubPageActivity with that fragment
            // and the friend's uid.
            case R.id.tv_friend_head_info_attention:
                // 关注
                if (item == null) return;
                if (AppGlobals.currentUser == null) {
                    RoomNavigator.showLoginTip(getActivity(), getResources().getString(R.string.live_login_audience));
                    return;
                }
                Intent intent = new Intent(getActivity(), SubPageActivity.class);
                intent.putExtra("CLASSFRAMENT", AttentionManagementFragment.class);
                Bundle bundle = new Bundle();
                bundle.putString("uid", item.getUid());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_friend_head_info_fan:
                // 粉丝
                if (item == null) return;
                if (AppGlobals.currentUser == null) {
                    RoomNavigator.showLoginTip(getActivity(), getResources().getString(R.string.live_login_audience));
                    return;
                }
                Intent intent1 = new Intent(getActivity(), SubPageActivity.class);
                intent1.putExtra("CLASSFRAMENT", UserFansListFragment.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("uid", item.getUid());
                intent1.putExtras(bundle1);
                startActivity(intent1);
                break;
            case R.id.btn_friend_details_delete:
                // 删除好友
                if (item == null) return;
                // The dialog shows the friend's nickname. Only callback type 2 starts the delete;
                // any other type does nothing.
                CurrencyDialog.create(getActivity()).setTitleText(String.format("将联系人%s删除，同时删除与该联系人的聊天记录", item.getNickname())).setCurrencyText("删除好友").setOnClickCallback(new BaseDialog.OnClickCallback() {
                    @Override
                    public void onClickType(int type) {
                        if (type == 2) {
                            deleteFriendReq();
                        }
                    }
                });
                break;
            case R.id.btn_friend_details_remark:
                // 设置备注
                StatisticsUtil.onEventDefault("999042");
                // This case has no item check, because the remark request needs only targetUid. It
                // therefore works before the profile has loaded.
                dialogRemark = new FriendUpdateRemarkDialog(getActivity());
                dialogRemark.setOnUpdateRemarkListenter(new FriendUpdateRemarkDialog.RemarkUpdateListener() {
                    @Override
                    public void onRemarkChanged(String newRemark) {
                        setFriendRemark(newRemark);
                    }
                });
                if (!dialogRemark.isShowing()) {
                    dialogRemark.show();
                }
                break;
            case R.id.btn_friend_details_req:
                // 举报
                if (item == null) return;
                // The report uses targetUid rather than item's uid, but it still waits for the
                // profile to load.
                RoomNavigator.openWebView(getContext(), ScreenShotHelper.INSTANCE.buildReportUrl("1", targetUid, "4", null, null), "举报", 5);
                break;
            case R.id.iv_back:
                if(getActivity() != null && !getActivity().isFinishing()){
                    getActivity().finish();
                }
                break;
            case R.id.head_info:
            case R.id.iv_friend_head_info_avatar:
                if (item == null || TextUtils.isEmpty(item.getUid())) return;
                try {
                    // When the global toggle is 2 and the friend is an anchor,
                    // startWithoutIntercept is used with the uid as a long. A non-numeric uid
                    // makes Long.parseLong throw, and the empty catch then leaves the click with
                    // no effect.
                    if (AppConfig.getInstance().getGlobalToggleClick() == 2 && item.getIs_anchor() == 1) {
                        PersonalInforActivity.startWithoutIntercept(getActivity(), item.getIs_anchor() == 1, Long.parseLong(item.getUid()));
                        return;
                    }
                    // Every other case opens the profile with the uid as a string.
                    PersonalInforActivity.start(getActivity(), item.getIs_anchor() == 1, item.getUid());
                } catch (Exception e) {
                }
                break;
            case R.id.ly_apply_add_friend_send:
                // 发消息
                if (item == null) return;
                // The chat id is targetUid. The title follows the same remark-then-nickname rule
                // as the header, except that no empty-string default is applied here.
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(1);
                chatInfo.setId(targetUid);
                String remark = item.getRemark_name();
                chatInfo.setChatName(TextUtils.isEmpty(remark) ? item.getNickname():remark);
                Intent intent2 = new Intent(getActivity(), ConversationActivity.class);
                intent2.putExtra(ChatExtraKeys.INSTANCE.getChatInfoKey(), chatInfo);
                intent2.putExtra(ChatExtraKeys.INSTANCE.getPositionKey(), 0);
                getActivity().startActivity(intent2);
                break;
        }
    }

    /*
     * 删除好友请求
     * */
    private void deleteFriendReq() {
        // Deletes the friendship on the server, keyed by targetUid. It is called only from the
        // delete dialog's confirm callback.
        NSRequestParams params = new NSRequestParams();
        params.put("dstuid", targetUid);
        HttpClient.getInstance().post("https://api.chat.example/tcmsg/tim/delFriendLink", params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int code, String msg, String tip, BaseResultInfo result) {
                if (code == 200) {
                    // Lowers the shared static friend count in place, so the personal center count
                    // matches without a reload. This runs once for each successful delete.
                    PersonalCenterFragment.realFriendCount--;
                    // Tells friend-list listeners to refresh. The remark update sends the same
                    // event name and code.
                    EventBus.getInstance().post("action_friend_list_refersh", 1048581, null);

                    // 删除会话关系
                    V2TIMManager.getConversationManager().deleteConversation("c2c_" + targetUid, new V2TIMCallback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(int code, String desc) {

                        }
                    });

                    if(getActivity() != null && !getActivity().isFinishing()){
                        getActivity().finish();
                    }
                }
                // The server's tip is shown for success and failure codes alike.
                ToastUtil2.showDefaultToast(tip);

            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * Sends the new remark for targetUid. On success it brings the in-memory friend list and the
     * conversation remarks up to date with the same value, so names elsewhere change without a
     * reload. Then it closes the screen.
     */
    private void setFriendRemark(String remark) {
        NSRequestParams params = new NSRequestParams();
        params.put("dstuid", targetUid);
        params.put("remark_name", remark);
        HttpClient.getInstance().post("https://api.chat.example/tcmsg/tim/setFriendRemarkName", params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int code, String msg, String tip, BaseResultInfo result) {
                if (code == 200) {
                    EventBus.getInstance().post("action_friend_list_refersh", 1048581, null);
                    // The remark parameter is captured by the callback and applied only after the
                    // server has confirmed it.
                    FriendListHelper.Companion.getINSTANCE().updateRemarkName(targetUid,remark);
                    ConversationManagerKit.getInstance().onRefreshRemarks(targetUid, remark);

                    if(getActivity() != null && !getActivity().isFinishing()){
                        getActivity().finish();
                    }
                }
                ToastUtil2.showDefaultToast(tip);

            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }
}
