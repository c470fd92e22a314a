package velnelio.m55lp.xizjl.fragment.friend;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.AppGlobals;
import app.core.ScreenShotHelper;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.util.ImageLoader;
import app.util.RoomNavigator;
import app.util.ToastUtil2;
import api.callback.ApiCallbacks;
import app.live.base.core.util.api.ApiManager;
import app.event.EventBus;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.PersonalInforActivity;
import velnelio.m55lp.xizjl.activity.SubPageActivity;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.FriendNewDetails;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.fragment.AttentionManagementFragment;
import velnelio.m55lp.xizjl.fragment.BaseFragment;
import velnelio.m55lp.xizjl.fragment.UserFansListFragment;

/**
 * 等待验证  对方发起加好友
 */

public class FriendAddWaitByFragment extends BaseFragment implements View.OnClickListener {
    private ImageView ivAvatar;
    private TextView tvNickName;
    private TextView tvLiang;
    private TextView tvFan;
    private TextView tvAttention;
    private ImageView ivWealth;
    private ListView lyInfo;
    private TextView btnAdd;
    private TextView btnCancel;
    private TextView btnAdd2;

    private String targetUid;//好友uid

    private FriendNewDetails.DataBean item;

    @Override
    public View inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_friend_add_wait_by, null);
        initView(view);

        return view;
    }

    private void initView(View view) {
        TextView title = view.findViewById(velnelio.m55lp.xizjl.R.id.title);

        ivAvatar = view.findViewById(R.id.iv_friend_head_info_avatar);
        ImageView ivAvatarRight = view.findViewById(R.id.iv_friend_head_info_right);
        ivAvatarRight.setVisibility(View.VISIBLE);
        tvNickName = view.findViewById(R.id.tv_friend_head_info_nickname);
        tvLiang = view.findViewById(R.id.tv_friend_head_info_liang);
        tvFan = view.findViewById(R.id.tv_friend_head_info_fan);
        tvAttention = view.findViewById(R.id.tv_friend_head_info_attention);
        ivWealth = view.findViewById(R.id.iv_friend_head_info_wealth);

        lyInfo = view.findViewById(R.id.ly_friend_add_wait_by_info);

        btnAdd = view.findViewById(R.id.btn_friend_add_wait_by_add);
        btnCancel = view.findViewById(R.id.btn_friend_add_wait_by_cancel);
        btnAdd2 = view.findViewById(R.id.btn_friend_add_wait_by_add_2);

        ivAvatar.setOnClickListener(this);
        view.findViewById(R.id.layout_head).setOnClickListener(this);
        tvFan.setOnClickListener(this);
        tvAttention.setOnClickListener(this);
        view.findViewById(R.id.iv_friend_search_add_friends_back).setOnClickListener(this);
        view.findViewById(R.id.btn_friend_add_wait_by_complaint).setOnClickListener(this);
        btnAdd.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnAdd2.setOnClickListener(this);

        targetUid = getArguments().getString("targetUid");

        initData();
    }

    private void initData() {
        NSRequestParams params = new NSRequestParams();
        params.put("uid", targetUid);
        HttpClient.getInstance().get("https://api.live.example/tcmsg/tim/getRequestUserInfo", params, new HttpCallback<FriendNewDetails>() {
            @Override
            public void onSuccess(int i, String s, String s1, FriendNewDetails friendNewDetails) {
                if (friendNewDetails == null) return;
                item = friendNewDetails.getData();
                if (friendNewDetails.getCode() != 200 || item == null) return;
                if (getActivity() == null) return;
                ImageLoader.loadWithPlaceholderBitmap(getActivity(), item.getPortrait(), ivAvatar);
                setText(tvNickName, item.getNickname());
                setText(tvLiang, "靓号:" + item.getAccountid());
                setText(tvFan, item.getFansNum() + "粉丝");
                setText(tvAttention, item.getFollowNum() + "关注");
                if (item.getAddwords() != null) {
                    List<String> addWords = new ArrayList<>();
                    for (String addword : item.getAddwords()) {
                        addWords.add(item.getNickname() + ": " + addword);
                    }
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.item_friends_add_wait_by_addword, addWords);
                    lyInfo.setAdapter(arrayAdapter);
                }
                if (item.getStatus() == 0) {
                    btnAdd.setVisibility(View.VISIBLE);
                    btnCancel.setVisibility(View.VISIBLE);
                    btnAdd2.setVisibility(View.GONE);
                } else if (item.getStatus() == 2 || item.getStatus() == 3) {
                    btnAdd.setVisibility(View.GONE);
                    btnCancel.setVisibility(View.GONE);
                    btnAdd2.setVisibility(View.VISIBLE);
                }
                RoomNavigator.showWealthLevel(item.getWealthlevel() + "", ivWealth, targetUid + "", getActivity());
            }

            @Override
            public void onFailure(int statusCode, String content) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (getActivity() == null) return;
        switch (v.getId()) {
            case R.id.iv_friend_head_info_avatar:
            case R.id.layout_head:
                if (item == null) return;
                PersonalInforActivity.start(getActivity(), item.getAnchor() == 1, item.getUid());
                break;
            case R.id.iv_friend_search_add_friends_back:
                if (!getActivity().isFinishing()) {
                    getActivity().finish();
                }
                break;
            case R.id.tv_friend_head_info_fan:
                if (item == null) return;
                if (AppGlobals.currentUser != null) {
                    Intent fansListIntent = new Intent(getActivity(), SubPageActivity.class);
                    fansListIntent.putExtra("CLASSFRAMENT", UserFansListFragment.class);
                    Bundle fansListBundle = new Bundle();
                    fansListBundle.putString("uid", item.getUid());
                    fansListIntent.putExtras(fansListBundle);
                    startActivity(fansListIntent);
                } else {
                    RoomNavigator.showLoginPrompt(getActivity(), getResources().getString(R.string.live_login_audience));
                }
                break;
            case R.id.tv_friend_head_info_attention:
                if (item == null) return;
                if (AppGlobals.currentUser != null) {
                    Intent signalIntent = new Intent(getActivity(), SubPageActivity.class);
                    signalIntent.putExtra("CLASSFRAMENT", AttentionManagementFragment.class);
                    Bundle bundleSignal = new Bundle();
                    bundleSignal.putString("uid", item.getUid());
                    signalIntent.putExtras(bundleSignal);
                    signalIntent.putExtra("bundle", bundleSignal);
                    startActivity(signalIntent);
                } else {
                    RoomNavigator.showLoginPrompt(getActivity(), getResources().getString(R.string.live_login_audience));
                }
                break;
            case R.id.btn_friend_add_wait_by_add:
                sendFriendAssentReq();
                break;
            case R.id.btn_friend_add_wait_by_add_2:
                Intent intent = new Intent(getActivity(), SubPageActivity.class);
                intent.putExtra("CLASSFRAMENT", ApplyAddFriendFragment.class);
                Bundle bundle = new Bundle();
                bundle.putString("targetUid", targetUid);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                break;
            case R.id.btn_friend_add_wait_by_cancel:
                sendFriendRefuseReq();
                break;
            case R.id.btn_friend_add_wait_by_complaint:
                if (item == null) {
                    return;
                }
                String url = ScreenShotHelper.INSTANCE.buildReportUrl("1", targetUid, "4", null, null);
                RoomNavigator.openWebPage(getContext(), url, "举报", 5);
                break;
        }
    }

    private void sendFriendRefuseReq() {
        NSRequestParams params = new NSRequestParams();
        params.put("srcuid", targetUid);
        HttpClient.getInstance().post("https://api.live.example/tcmsg/tim/refuseFriendRequest", params, new HttpCallback<BaseResultInfo>() {

            @Override
            public void onSuccess(int code, String msg, String info, BaseResultInfo baseResultInfo) {
                if (code == 200) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("is_add", 0);
                    EventBus.getInstance().post("action_friend_search_add_wait", 1048581, bundle);
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        getActivity().finish();
                    }
                } else {
                    ToastUtil2.showToastSafe(AppGlobals.appContext, info);
                }
            }

            @Override
            public void onFailure(int statusCode, String info) {
            }
        });
    }

    private void sendFriendAssentReq() {
        ApiManager.getInstance().acceptFriendRequest(targetUid, new ApiCallbacks.IntStringDataCallback() {
            @Override
            public void getData(int i, String o) {
                if (i == 200) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("is_add", 1);
                    EventBus.getInstance().post("action_friend_search_add_wait", 1048581, bundle);
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        getActivity().finish();
                    }
                }
                if (!TextUtils.isEmpty(o)) {
                    ToastUtil2.showDefaultToast(o);
                }
            }
        });
    }

    private void setText(TextView tv, String s) {
        if (tv == null) return;
        if (TextUtils.isEmpty(s)) return;
        tv.setText(s);
    }
}
