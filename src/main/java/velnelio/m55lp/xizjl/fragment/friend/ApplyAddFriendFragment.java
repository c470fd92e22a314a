/*
 * Shows another user's profile header and lets the current user send them a friend request.
 * inflate calls initView, which binds the widgets, reads targetUid from the arguments and calls
 * initData. initData fetches the profile and keeps it in item. The send, avatar, fans and
 * following clicks all do nothing until item is set. sendFriendReq posts the greeting and remark,
 * lets only one request run at a time through isLoad, and closes the activity on success.
 */
package velnelio.m55lp.xizjl.fragment.friend;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import velnelio.m55lp.xizjl.R;

import app.AppGlobals;
import app.util.ImageLoader;
import app.util.RoomNavigator;
import app.util.ToastUtil2;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;

import velnelio.m55lp.xizjl.activity.PersonalInforActivity;
import velnelio.m55lp.xizjl.activity.SubPageActivity;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.FriendChatDetails;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.fragment.AttentionManagementFragment;
import velnelio.m55lp.xizjl.fragment.BaseFragment;
import velnelio.m55lp.xizjl.fragment.UserFansListFragment;

/**
 * 发送好友申请
 */
public class ApplyAddFriendFragment extends BaseFragment implements View.OnClickListener {

    private ImageView ivAvatar;
    private TextView tvNickName, tvLiang, tvFan, tvAttention;
    private ImageView ivWealth;
    private EditText edInfo;
    private EditText edRemark;
    private String targetUid;

    /**
     * True while a friend request is in flight; both callbacks clear it, so a failed send can be
     * retried.
     */
    private boolean isLoad;

    /**
     * Holds the data of the last non-null profile response; the click handlers treat null as "not
     * loaded yet".
     */
    private FriendChatDetails.DataBean item;

    @Override
    public View inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_apply_add_friend, null);
        initView(view);
        return view;
    }

    private void initData(){
        NSRequestParams params = new NSRequestParams();
        params.put("uid", targetUid);
        // Sends targetUid as the uid parameter; the response body is parsed as FriendChatDetails.
        HttpClient.getInstance().get("https://api.service.example/tcmsg/tim/getUserAllInfo", params,new HttpCallback<FriendChatDetails>() {
            @Override
            public void onSuccess(int rspCode, String msg, String rspMsg, FriendChatDetails mItem) {
                if (mItem != null) {
                    item = mItem.getData();
                    // The header is filled only when the body's code is 200 and its data is
                    // present; otherwise a non-200 response code shows rspMsg if it is non-empty.
                    if (mItem.getCode() == 200 && item != null) {
                        // The response can arrive after the fragment has detached; without an
                        // activity there is no context for image loading, so nothing is updated.
                        if (getActivity() == null) {
                            return;
                        }

                        ImageLoader.loadWithPlaceholderBitmap(getActivity(),item.getPortrait(),ivAvatar);

                        setText(tvNickName, item.getNickname());

                        setText(tvLiang,"靓号:"+item.getAccountid());

                        // The counts are joined with a suffix, for example a fans count of 12
                        // gives "12粉丝".
                        setText(tvFan,item.getFansNum()+"粉丝");

                        setText(tvAttention,item.getFollowNum()+"关注");

                        // Pre-fills a greeting that contains the current nickname and puts the
                        // cursor at its end. sendFriendReq later compares the trimmed field with
                        // this same sentence.
                        if(edInfo != null && AppGlobals.currentUser != null) {
                            edInfo.setText("你好，我是" + AppGlobals.currentUser.getNickname() + "，我想和你认识一下");
                            edInfo.setSelection(edInfo.getText().length());
                        }
                        // The wealth level and uid are turned into strings by concatenation with
                        // "".
                        RoomNavigator.setUpdateVersion(""+item.getWealthlevel(),ivWealth,""+targetUid,getActivity());
                    } else if (rspCode != 200) {
                        if (!TextUtils.isEmpty(rspMsg)) {
                            ToastUtil2.showDefaultToast(rspMsg);
                        }
                    }
                } else {
                    // A null body shows rspMsg without the emptiness check used in the branch
                    // above.
                    ToastUtil2.showDefaultToast(rspMsg);
                }
            }
            // Failure is ignored, so item stays as it was and the gated clicks keep doing nothing.
            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    private void initView(View view) {
        ((TextView) view.findViewById(velnelio.m55lp.xizjl.R.id.title)).setText("申请添加好友");
        ivAvatar = view.findViewById(R.id.iv_friend_head_info_avatar);
        tvNickName = view.findViewById(R.id.tv_friend_head_info_nickname);
        tvLiang = view.findViewById(R.id.tv_friend_head_info_liang);
        tvFan = view.findViewById(R.id.tv_friend_head_info_fan);
        tvAttention = view.findViewById(R.id.tv_friend_head_info_attention);
        ivWealth = view.findViewById(R.id.iv_friend_head_info_wealth);
        edInfo = view.findViewById(R.id.ed_apply_add_friend_info);
        edRemark = view.findViewById(R.id.ed_apply_add_friend_remark);

        view.findViewById(R.id.title_back).setOnClickListener(this);
        view.findViewById(R.id.ly_apply_add_friend_send).setOnClickListener(this);
        ivAvatar.setOnClickListener(this);
        tvFan.setOnClickListener(this);
        tvAttention.setOnClickListener(this);

        // getArguments is dereferenced directly, so callers must supply arguments containing
        // "targetUid"; it is read before initData so the request carries it.
        targetUid = getArguments().getString("targetUid");

        initData();
    }

    @Override
    public void onClick(View v) {
        // Once the fragment has detached, every click is ignored.
        if (getActivity() == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.title_back:
                // Skips finish when the activity is already closing.
                if (!getActivity().isFinishing()) {
                    getActivity().finish();
                }
                break;
            case R.id.ly_apply_add_friend_send:
                if (item == null) {
                    return;
                }
                // Sends whatever the two fields hold now, including any edits the user made to the
                // greeting.
                sendFriendReq(edInfo.getText().toString(), edRemark.getText().toString());
                break;
            case R.id.iv_friend_head_info_avatar:
                if (item == null) {
                    return;
                }
                PersonalInforActivity.start(getActivity(), item.getAnchor() == 1, item.getUid());
                break;
            case R.id.tv_friend_head_info_fan: {
                if (item == null) {
                    return;
                }
                // The fans and following lists require a logged-in user; without one, a login
                // prompt is shown instead.
                if (AppGlobals.currentUser == null) {
                    RoomNavigator.showLoginRequired(getActivity(),
                            getResources().getString(R.string.live_login_audience));
                    return;
                }
                //粉丝
                Intent intent = new Intent(getActivity(), SubPageActivity.class);
                // The target fragment class goes in as an extra under "CLASSFRAMENT", and the
                // profile uid goes in a separate bundle.
                intent.putExtra("CLASSFRAMENT", UserFansListFragment.class);
                Bundle bundle = new Bundle();
                bundle.putString("uid", item.getUid());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
            case R.id.tv_friend_head_info_attention: {
                if (item == null) {
                    return;
                }
                if (AppGlobals.currentUser == null) {
                    RoomNavigator.showLoginRequired(getActivity(),
                            getResources().getString(R.string.live_login_audience));
                    return;
                }
                //关注
                Intent intent = new Intent(getActivity(), SubPageActivity.class);
                // Same navigation as the fans case, but with the following-management fragment
                // class.
                intent.putExtra("CLASSFRAMENT", AttentionManagementFragment.class); //传入关注界面
                Bundle bundle = new Bundle();
                bundle.putString("uid", item.getUid());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * Skips null views and null or empty text, so a missing field keeps the layout's existing
     * text; "靓号:" always adds a prefix, so tvLiang is always set.
     */
    private void setText(TextView view, String title) {
        if (view != null && !TextUtils.isEmpty(title)) view.setText(title);
    }

    private void sendFriendReq(String mIntro, String mRemarkName) {
        // A second tap while a request is pending returns at once.
        if(isLoad) {
            return;
        }
        isLoad = true;
        HttpClient http = HttpClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        params.put("dstuid", targetUid);
        params.put("content", mIntro);
        params.put("remark_name", mRemarkName);

        /**
         * 申请者
         */
        UserBase currentUser = AppGlobals.currentUser;
        // ver_content is "1" only when the nickname is non-empty and the trimmed greeting equals
        // the pre-filled sentence exactly. For example, a user named Ann who leaves the text
        // untouched sends "1", and one who adds a word sends "0". With no current user the
        // parameter is omitted.
        if(currentUser != null){
            if (TextUtils.isEmpty(currentUser.getNickname())) {
                params.put("ver_content", "0");
            } else {
                String info = "你好，我是" + AppGlobals.currentUser.getNickname() + "，我想和你认识一下";
                if (TextUtils.equals(info, edInfo.getText().toString().trim())) {
                    params.put("ver_content", "1");
                }else{
                    params.put("ver_content", "0");
                }
            }
        }
        http.post("https://api.service.example/tcmsg/tim/sendFriendRequest", params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int rspCode, String msg, String rspMsg, BaseResultInfo mInfo) {
                // On a 200 response code the activity closes; any other code shows rspMsg instead.
                if (rspCode == 200) {
                    if(getActivity() != null && !getActivity().isFinishing()){
                        getActivity().finish();
                    }
                } else {
                    ToastUtil2.showDefaultToast(rspMsg);
                }
                // isLoad is reset after either outcome, so the send button works again.
                isLoad = false;
            }

            @Override
            public void onFailure(int code, String msg) {
                isLoad = false;
            }
        });
    }


}
