// Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil (Tencent's IM UI kit; the part
// this project did not ship): builds chat rows (MessageInfo) together with the IM messages they send, and turns
// received IM messages back into rows.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class MessageInfoUtil {

    private static MessageInfo row(V2TIMMessage message, int msgType, Object extra) {
        MessageInfo info = new MessageInfo();
        info.setTimMessage(message);
        info.setId(message.getMsgID());
        info.setMsgType(msgType);
        info.setExtra(extra);
        info.setSelf(true);
        info.setFromUser(V2TIMManager.getInstance().getLoginUser());
        info.setMsgTime(System.currentTimeMillis() / 1000);
        info.setStatus(MessageInfo.MSG_STATUS_SENDING);
        return info;
    }

    private static byte[] bytes(String text) {
        return text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
    }

    public static MessageInfo buildTextMessage(String message) {
        return row(V2TIMManager.getMessageManager().createTextMessage(message), MessageInfo.MSG_TYPE_TEXT, message);
    }

    /** duration: seconds, as text. */
    public static MessageInfo buildAudioMessage(String recordPath, String duration) {
        int seconds;
        try {
            seconds = duration == null ? 0 : (int) Double.parseDouble(duration);
        } catch (NumberFormatException e) {
            seconds = 0;
        }
        V2TIMMessage message = V2TIMManager.getMessageManager().createSoundMessage(recordPath, seconds);
        MessageInfo info = row(message, MessageInfo.MSG_TYPE_AUDIO, "[语音]");
        info.setDataPath(recordPath);
        return info;
    }

    public static MessageInfo buildCustomMessage(String data, String description, String extension) {
        V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(bytes(data), description, bytes(extension));
        return row(message, MessageInfo.MSG_TYPE_CUSTOM, description == null ? "[自定义消息]" : description);
    }

    public static MessageInfo buildCustomTalkMessage(String data, String talk, String userName) {
        return buildCustomMessage(data, talk, userName);
    }

    public static MessageInfo buildCustomVideoLiveMessage(String data, String userName) {
        return buildCustomMessage(data, "[直播分享]", userName);
    }

    public static MessageInfo buildCustomCollectionFaceMessage(String data) {
        return buildCustomMessage(data, "[表情]", "");
    }

    /** The element a row is drawn from. */
    public static V2TIMElem getElemLastMessage(V2TIMMessage message) {
        if (message == null) return null;
        switch (message.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                return message.getTextElem();
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                return message.getCustomElem();
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                return message.getSoundElem();
            default:
                return null;
        }
    }

    public static V2TIMElem getParentElem(V2TIMMessage message) {
        return getElemLastMessage(message);
    }

    /** The rows of a received or stored IM message (one row; none for an empty message). */
    public static List<MessageInfo> TIMMessage2MessageInfo(V2TIMMessage message) {
        List<MessageInfo> list = new ArrayList<>();
        if (message == null || message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_NONE) return list;
        MessageInfo info = new MessageInfo();
        info.setTimMessage(message);
        info.setId(message.getMsgID());
        info.setFromUser(message.getSender());
        info.setSelf(message.isSelf());
        info.setMsgTime(message.getTimestamp());
        // Any status but a failed send becomes success here, unlike the kit, which also keeps
        // sending and locally revoked messages as statuses of their own.
        info.setStatus(message.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL
                ? MessageInfo.MSG_STATUS_SEND_FAIL : MessageInfo.MSG_STATUS_SEND_SUCCESS);
        switch (message.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
                info.setExtra(message.getTextElem().getText());
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                info.setMsgType(MessageInfo.MSG_TYPE_AUDIO);
                info.setExtra("[语音]");
                info.setDataPath(message.getSoundElem().getPath());
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                V2TIMCustomElem elem = message.getCustomElem();
                info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
                info.setExtra(elem.getDescription() == null ? "[自定义消息]" : elem.getDescription());
                break;
            // Image, video, file, location, face and other kinds all end up as a tips row with
            // fixed text in this stub, unlike the kit, which turns each into a row of its own
            // type.
            default:
                info.setMsgType(MessageInfo.MSG_TYPE_TIPS);
                info.setExtra("[不支持的消息]");
        }
        list.add(info);
        return list;
    }
}
