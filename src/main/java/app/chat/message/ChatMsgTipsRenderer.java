/*
 * Renders a chat tip message whose content is shown as HTML, optionally followed by an add-friend
 * link. showChatMsgTips parses the message JSON. When extend.msgType is "1", it appends a coloured
 * link text and makes the whole text open SubPageActivity hosting ApplyAddFriendFragment for
 * extend.uid.
 */
package app.chat.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.SubPageActivity;
import velnelio.m55lp.xizjl.fragment.friend.ApplyAddFriendFragment;

import org.json.JSONObject;

public class ChatMsgTipsRenderer {
    private static ChatMsgTipsRenderer instance;

    public static ChatMsgTipsRenderer getInstance() {
        if (instance == null) {
            synchronized (ChatMsgTipsRenderer.class) {
                if (instance == null) {
                    instance = new ChatMsgTipsRenderer();
                }
            }
        }
        return instance;
    }

    /**
     * 渲染聊天消息提示，extend.msgType 为 1 时附加添加好友入口
     */
    public void showChatMsgTips(ICustomMessageViewGroup viewGroup, String data, Context context, MessageInfo msgInfo) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentTxtLayout = inflater.inflate(R.layout.message_info_chat_msg, null, false);
        TextView chat_msg_content = contentTxtLayout.findViewById(R.id.chat_msg_content);
        try {
            JSONObject object = new JSONObject(data);
            String content = object.getString("content");
            // extend is optional. Without it, or with any msgType other than "1", the content is
            // shown with no link and no click handler.
            JSONObject extendMsg = object.optJSONObject("extend");
            if (extendMsg != null) {
                String extendMsgType = extendMsg.optString("msgType");
                String targetUid = extendMsg.optString("uid");
                if (!TextUtils.isEmpty(extendMsgType)) {
                    if (TextUtils.equals(extendMsgType, "1")) {
                        // Html.fromHtml renders this appended font tag below, so any markup in the
                        // content from the data is interpreted as HTML too.
                        content += " <font color='#066fff'>添加好友</font>";
                        chat_msg_content.setOnClickListener(view -> {
                            // An empty uid makes the click do nothing. Otherwise the activity
                            // receives the fragment class under CLASSFRAMENT and the uid inside a
                            // Bundle extra named bundle.
                            if (!TextUtils.isEmpty(targetUid)) {
                                Intent intent = new Intent(context, SubPageActivity.class);
                                intent.putExtra("CLASSFRAMENT", ApplyAddFriendFragment.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("targetUid", targetUid);
                                intent.putExtra("bundle", bundle);
                                context.startActivity(intent);
                            }
                        });
                    }
                }
            }
            chat_msg_content.setText(Html.fromHtml(content));

        } catch (Exception e) {
            // Malformed JSON or a missing content leaves the text as inflated, but the row is
            // still added.
            e.printStackTrace();
        }
        viewGroup.addMessageItemView(contentTxtLayout);
    }
}
