/*
 * Renders a follow-prompt message with a follow button and sends a follow request when the button
 * is clicked. showAttentionTips inflates the row and captures its own text view, button and user
 * ID from the message JSON. It sets the text and button visibility from the message's custom int.
 * A click calls followUser, which on errno 200 sets the custom int to 1 and redraws that same row
 * in its followed state. One lazily created instance serves every row.
 */
package app.chat.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import api.callback.ApiCallbacks;
import app.live.base.core.util.api.ApiManager;

import app.util.ToastUtil2;

import velnelio.m55lp.xizjl.R;

import org.json.JSONObject;

public class AttentionTipsRenderer {

    private static AttentionTipsRenderer instance;
    /**
     * These fields are replaced by every rendered row, so they point only at the latest one. The
     * click path uses per-row copies instead.
     */
    private TextView actionButton;
    private TextView statusText;
    private String targetUserId = "";
    private int isAnchor;

    private AttentionTipsRenderer() {
    }

    public static AttentionTipsRenderer getInstance() {
        if (instance == null) {
            synchronized (AttentionTipsRenderer.class) {
                if (instance == null) {
                    instance = new AttentionTipsRenderer();
                }
            }
        }
        return instance;
    }

    private void onFollowClick(MessageInfo msgInfo) {
        followUser(msgInfo);
    }

    private void followUser(MessageInfo msgInfo) {
        followUser(msgInfo, targetUserId, statusText, actionButton);
    }

    /**
     * The follow call passes 1 as its second argument. Only errno 200 changes the row. Any
     * non-empty errmsg is toasted whether or not the request succeeded.
     */
    private void followUser(MessageInfo msgInfo, String targetUserId, TextView statusText, TextView actionButton) {
        ApiManager.getInstance().followUser(targetUserId, 1, new ApiCallbacks.IntStringDataCallback() {
            @Override
            public void getData(int errno, String errmsg) {

                if (errno == 200) {
                    msgInfo.setCustomInt(1);
                    updateFollowView(msgInfo, statusText, actionButton);
                }

                if (!TextUtils.isEmpty(errmsg)) {
                    ToastUtil2.showDefaultToast(errmsg);
                }
            }
        });
    }

    /**
     * 根据CustomInt更新提示文案和关注按钮的显示
     */
    private void updateFollowView(MessageInfo msgInfo) {
        updateFollowView(msgInfo, statusText, actionButton);
    }

    /**
     * Custom int 0 shows the mutual-follow prompt with the button visible. Any other value shows
     * the followed text and removes the button from the layout.
     */
    private void updateFollowView(MessageInfo msgInfo, TextView statusText, TextView actionButton) {
        if (msgInfo == null || actionButton == null || statusText == null) {
            return;
        }
        if (msgInfo.getCustomInt() == 0) {
            statusText.setText("互相关注后继续畅聊");
            actionButton.setVisibility(View.VISIBLE);
        } else {
            statusText.setText("已关注对方");
            actionButton.setVisibility(View.GONE);
        }
        actionButton.requestLayout();
        actionButton.invalidate();
        statusText.requestLayout();
        statusText.invalidate();
    }


    /**
     * 渲染关注对方提示
     */
    public void showAttentionTips(ICustomMessageViewGroup viewGroup, String data, Context context, MessageInfo msgInfo) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentTxtLayout = inflater.inflate(R.layout.message_adapter_attention_tips, null, false);
        statusText = contentTxtLayout.findViewById(R.id.chat_attention_content);
        actionButton = contentTxtLayout.findViewById(R.id.btn_chat_attention);
        // Final locals tie the listener to this row's views. The one-element array lets the
        // listener read the user ID, which is parsed below after the listener already exists.
        final TextView rowStatus = statusText;
        final TextView rowButton = actionButton;
        final String[] rowUserId = {""};
        rowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                followUser(msgInfo, rowUserId[0], rowStatus, rowButton);
            }
        });
        // This runs before parsing, so the state shows even when the data is malformed.
        updateFollowView(msgInfo, rowStatus, rowButton);
        try {
            // A missing user object throws here, which leaves rowUserId as the empty string while
            // the row is still added.
            JSONObject object = new JSONObject(data);
            String content = object.getString("content");
            JSONObject user = object.optJSONObject("user");
            targetUserId = user.getString("id");
            rowUserId[0] = targetUserId;
            isAnchor = object.optInt("isAnchor");
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewGroup.addMessageItemView(contentTxtLayout);
    }


}
