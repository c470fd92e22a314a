/*
 * Reads each custom message's bytes as JSON for its type and limit flag, and hands the raw payload
 * string to one of five renderer singletons. updateLimitData swaps the limit state and redraws the
 * whole list, so notices already on screen are checked again against the new state.
 */
package app.chat.message;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import org.json.JSONObject;

import velnelio.m55lp.xizjl.bean.LimitData;

/**
 * Draws the chat's custom messages: the msgType of the payload (or, failing that, of the
 * description) picks the renderer. A chat-limit notice ("InfoNtf" with msgLimit 1) is no longer
 * drawn once the limit data says the grade task is done (gradeTaskState 0).
 */
public class LimitMessageDrawer implements IOnCustomMessageDrawListener {

    private final Context context;
    private final MessageLayout messageLayout;
    private LimitData limitData;

    public LimitMessageDrawer(Context context, MessageLayout messageLayout) {
        this.context = context;
        this.messageLayout = messageLayout;
    }

    /**
     * notifyDataSetChanged rebinds every row, so onDraw runs again for each notice with the new
     * data.
     */
    public void updateLimitData(LimitData data) {
        this.limitData = data;
        if (messageLayout.getAdapter() != null) {
            messageLayout.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onDraw(ICustomMessageViewGroup parent, MessageInfo info) {
        // Messages without a TIM message, custom element or payload are left undrawn.
        if (info == null || info.getTimMessage() == null) {
            return;
        }
        V2TIMCustomElem elem = info.getTimMessage().getCustomElem();
        if (elem == null || elem.getData() == null) {
            return;
        }
        // The bytes are decoded with the platform's default charset.
        String data = new String(elem.getData());
        String msgType = "";
        // -1 stands for no limit flag; when neither payload nor description parses, msgType stays
        // empty and the switch draws nothing.
        int msgLimit = -1;
        try {
            JSONObject payload = new JSONObject(data);
            msgType = payload.optString("msgType");
            msgLimit = payload.optInt("msgLimit", -1);
        } catch (Exception ignored) {
        }
        // The description is read only when the payload gave no type, and then its msgLimit
        // replaces the payload's; the renderers still get the payload string.
        if (TextUtils.isEmpty(msgType) && !TextUtils.isEmpty(elem.getDescription())) {
            try {
                JSONObject desc = new JSONObject(elem.getDescription());
                msgType = desc.optString("msgType");
                msgLimit = desc.optInt("msgLimit", -1);
            } catch (Exception ignored) {
            }
        }
        switch (msgType) {
            case "jximCustomFace":
                FaceMessageRenderer.getInstance().showFaceMessage(parent, data, context, info);
                break;
            case "livingRoomShare":
                ShareLiveMessageRenderer.getInstance().showShareLiveMessage(parent, data, context, info);
                break;
            case "attentionTips":
                AttentionTipsRenderer.getInstance().showAttentionTips(parent, data, context, info);
                break;
            case "addFriendTips":
                AddFriendMessageRenderer.getInstance().showAddFriendTips(parent, data, context, info);
                break;
            case "InfoNtf":
                // With msgLimit 1 and gradeTaskState 0 the notice is skipped; with no limit data
                // yet, or gradeTaskState 1, or msgLimit -1, it is drawn.
                if (msgLimit == 1 && limitData != null && limitData.getGradeTaskState() == 0) {
                    break;
                }
                ChatMsgTipsRenderer.getInstance().showChatMsgTips(parent, data, context, info);
                break;
            // Unknown or empty types draw nothing.
            default:
                break;
        }
    }
}
