/*
 * Renders friend-request tip messages with Ignore and Agree buttons and sends the chosen reply.
 * showAddFriendTips inflates the row and binds the buttons from the message's custom int, where 0
 * means still pending. It also tags both buttons with the requester ID from the message JSON. A
 * click copies that tag into the shared targetUserId and calls agreeFriend or refuseFriend. On
 * success these set the custom int to 1 after agree or 2 after refuse, rebind the buttons to their
 * disabled look and post an event on the app EventBus. One lazily created instance serves every
 * row.
 */
package app.chat.message;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.NoticeEvent;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import api.callback.ApiCallbacks;
import app.live.base.core.util.api.ApiManager;

import app.core.SettingsStore;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.event.EventBus;
import app.util.ToastUtil2;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;

import org.json.JSONObject;

public class AddFriendMessageRenderer {

    private static AddFriendMessageRenderer instance;
    private String friendId;
    /**
     * Shared by all rows and overwritten by every render and click, so it holds only the ID of the
     * most recent row. For that reason, click handlers reload it from the button tag before each
     * request.
     */
    private String targetUserId = "";

    private AddFriendMessageRenderer() {
    }

    public static AddFriendMessageRenderer getInstance() {
        if (instance == null) {
            synchronized (AddFriendMessageRenderer.class) {
                if (instance == null) {
                    instance = new AddFriendMessageRenderer();
                }
            }
        }
        return instance;
    }

    private void onRefuseClick(MessageInfo msgInfo, TextView chat_add_friend_ignore, TextView chat_add_friend_agree) {
        refuseFriend(msgInfo, chat_add_friend_ignore, chat_add_friend_agree);
    }

    private String getTargetUserId() {
        return targetUserId;
    }

    private void onAgreeClick(final MessageInfo msgInfo, TextView chat_add_friend_ignore, TextView chat_add_friend_agree) {
        agreeFriend(msgInfo, chat_add_friend_ignore, chat_add_friend_agree);
    }

    /**
     * Sends the accept request for the current targetUserId. errno 200, errno 403 and an error
     * message saying the users are already friends all count as accepted. In each of these cases
     * the row is marked 1 and its buttons are disabled.
     */
    private void agreeFriend(MessageInfo msgInfo, TextView chat_add_friend_ignore, TextView chat_add_friend_agree) {
        String targetUserId = getTargetUserId();
        ApiManager.getInstance().acceptFriendRequest(targetUserId, new ApiCallbacks.IntStringDataCallback() {
            @Override
            public void getData(int errno, String errmsg) {
                if (errno == 200) {
                    msgInfo.setCustomInt(1);
                } else if (errno == 403 || errmsg.contains("双方已经是好友了")) {
                    msgInfo.setCustomInt(1);
                }

                if (errno == 200 || errno == 403 || errmsg.contains("双方已经是好友了")) {
                    refreshButtons(msgInfo, chat_add_friend_ignore, chat_add_friend_agree);
                    // The saved NoticeEvent and the posted event both depend on this unread-count
                    // clear for conversation c2c_200000 succeeding. An error here is dropped
                    // silently.
                    V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount("c2c_200000", 0, 0, new V2TIMCallback() {
                        @Override
                        public void onSuccess() {
                            SettingsStore.getInstance().setTencentFriendApply(new Gson().toJson(new NoticeEvent(2, "", ",", "", 0L, true)));
                            EventBus.getInstance().post("action_upload_friendread", 1048581, null);
                        }

                        @Override
                        public void onError(int code, String desc) {
                        }
                    });

                }

                // Any non-empty errmsg is toasted, on success as well as on failure.
                if (!TextUtils.isEmpty(errmsg)) {
                    ToastUtil2.showDefaultToast(errmsg);
                }
            }
        });
    }

    /**
     * Posts the current targetUserId as srcuid to the refuse endpoint. errno 200 marks the row 2,
     * disables its buttons and posts the same event as an accept. A non-200 reply whose errmsg
     * says the users are already friends is handled the same way. Any other non-empty errmsg is
     * toasted, and an empty one is ignored.
     */
    private void refuseFriend(MessageInfo msgInfo, TextView chat_add_friend_ignore, TextView chat_add_friend_agree) {

        NSRequestParams params = new NSRequestParams();
        params.put("srcuid", getTargetUserId());
        HttpClient.getInstance().post("https://api.app-site.example/tcmsg/tim/refuseFriendRequest", params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int errno, String tips, String errmsg, BaseResultInfo results) {
                if (errno == 200) {
                    msgInfo.setCustomInt(2);
                    refreshButtons(msgInfo, chat_add_friend_ignore, chat_add_friend_agree);
                    EventBus.getInstance().post("action_upload_friendread", 1048581, null);
                } else {
                    if (!TextUtils.isEmpty(errmsg)) {
                        if (errmsg.contains("双方已经是好友了")) {
                            msgInfo.setCustomInt(2);
                            refreshButtons(msgInfo, chat_add_friend_ignore, chat_add_friend_agree);
                            EventBus.getInstance().post("action_upload_friendread", 1048581, null);
                        } else {
                            ToastUtil2.showDefaultToast(errmsg);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil2.showDefaultToast(msg);
                }
            }
        });
    }

    /**
     * 根据CustomInt更新按钮文案颜色
     */
    private void bindButtons(MessageInfo msgInfo, TextView btnIgnore, TextView btnAgree) {
        // Any null argument leaves the views as they are.
        if (msgInfo == null || btnIgnore == null || btnAgree == null) {
            return;
        }
        // Custom int 0 means the request is still open, so both buttons get full colour, are
        // enabled and receive click listeners.
        if (msgInfo.getCustomInt() == 0) {
            btnIgnore.setTextColor(Color.parseColor("#6C87B7"));
            btnAgree.setTextColor(Color.parseColor("#FF648A"));
            btnIgnore.setEnabled(true);
            btnAgree.setEnabled(true);
            btnIgnore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is set only after the JSON in showAddFriendTips parses. A missing or
                    // empty tag makes the click do nothing.
                    Object tag = v.getTag();
                    if (tag != null && !TextUtils.isEmpty(tag.toString())) {
                        targetUserId = tag.toString();
                        onRefuseClick(msgInfo, btnIgnore, btnAgree);
                    }
                }
            });
            btnAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object tag = v.getTag();
                    if (tag != null && !TextUtils.isEmpty(tag.toString())) {
                        targetUserId = tag.toString();
                        onAgreeClick(msgInfo, btnIgnore, btnAgree);
                    }
                }
            });

        } else {
            // Any non-zero value, 1 after agree or 2 after refuse, uses the same colours with a 4D
            // alpha prefix for a faded look. Disabling the views stops their listeners from
            // firing.
            btnIgnore.setTextColor(Color.parseColor("#4D6C87B7"));
            btnAgree.setTextColor(Color.parseColor("#4DFF648A"));
            btnIgnore.setEnabled(false);
            btnAgree.setEnabled(false);
        }
    }

    /**
     * Lets the network callbacks redraw the row they came from, using the views captured when the
     * button was clicked.
     */
    private void refreshButtons(MessageInfo msgInfo, TextView btnIgnore, TextView btnAgree) {
        if (msgInfo == null || btnIgnore == null || btnAgree == null) {
            return;
        }
        bindButtons(msgInfo, btnIgnore, btnAgree);
    }

    /**
     * 渲染加好友提示
     */
    public void showAddFriendTips(ICustomMessageViewGroup viewGroup, String data, Context context, MessageInfo msgInfo) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentTxtLayout = inflater.inflate(R.layout.message_adapter_add_friend_tips, null, false);
        TextView chat_add_friend_content = contentTxtLayout.findViewById(R.id.chat_add_friend_content);
        TextView btnIgnore = contentTxtLayout.findViewById(R.id.tv_chat_add_friend_ignore);
        TextView btnAgree = contentTxtLayout.findViewById(R.id.tv_chat_add_friend_agree);
        // Binding happens before parsing, so the buttons show the stored state even when the data
        // is malformed.
        bindButtons(msgInfo, btnIgnore, btnAgree);
        try {
            // The data is expected to be a JSON object with a content string and a user object
            // holding id. A missing content or user throws, which skips the tags and text, but the
            // row is still added.
            JSONObject object = new JSONObject(data);
            String content = object.getString("content");
            JSONObject user = object.optJSONObject("user");
            // This also overwrites the shared field, but clicks rely on the tag rather than this
            // value.
            targetUserId = user.getString("id");
            btnIgnore.setTag(targetUserId);
            btnAgree.setTag(targetUserId);
            if (!TextUtils.isEmpty(content)) {
                chat_add_friend_content.setText(content);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewGroup.addMessageContentView(contentTxtLayout);
    }
}
