// Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout (Tencent's IM UI kit;
// the part this project did not ship): the chat's message list (a RecyclerView over MessageListAdapter), its look
// settings, click listeners, resend and the long-press menu (copy / delete / resend).
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.Collections;

public class MessageLayout extends RecyclerView {

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo, int type);

        void onMessageClick(View view, int position, MessageInfo messageInfo);
    }

    public interface OnItemClickSendListener {
        void onMessageClick(View view, int position, MessageInfo messageInfo);
    }

    /** Resends a failed message (set by the chat layout). */
    public interface OnResend {
        void resend(MessageInfo messageInfo);
    }

    private OnItemClickListener onItemClickListener;
    private OnItemClickSendListener onItemClickSendListener;
    private IOnCustomMessageDrawListener onCustomMessageDrawListener;
    private OnResend onResend;
    /**
     * Of these look settings, the rows MessageListAdapter draws here read only leftBubble and the
     * two content font colours. The avatar, name, chat-time and tips settings are stored but
     * change nothing on screen in this stub, unlike TUIKit, whose message holders apply them to
     * each row's avatar, nickname, time label and tips label.
     */
    int avatarRadius;
    int[] avatarSize;
    int nameFontSize;
    int nameFontColor;
    Drawable leftBubble;
    int rightChatContentFontColor = 0xFFFFFFFF;
    int leftChatContentFontColor = 0xFF333333;
    Drawable chatTimeBubble;
    int chatTimeFontSize;
    int chatTimeFontColor;
    Drawable tipsMessageBubble;
    int tipsMessageFontSize;
    int tipsMessageFontColor;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        manager.setStackFromEnd(true);
        setLayoutManager(manager);
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public OnItemClickSendListener getOnItemClickSendListener() {
        return onItemClickSendListener;
    }

    public void setOnItemClickSendListener(OnItemClickSendListener listener) {
        this.onItemClickSendListener = listener;
    }

    public IOnCustomMessageDrawListener getOnCustomMessageDrawListener() {
        return onCustomMessageDrawListener;
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        this.onCustomMessageDrawListener = listener;
    }

    public void setOnResend(OnResend onResend) {
        this.onResend = onResend;
    }

    public void setAvatarRadius(int radius) {
        avatarRadius = radius;
    }

    public void setAvatarSize(int[] size) {
        avatarSize = size;
    }

    public void setNameFontSize(int size) {
        nameFontSize = size;
    }

    public void setNameFontColor(int color) {
        nameFontColor = color;
    }

    public void setLeftBubble(Drawable bubble) {
        leftBubble = bubble;
    }

    public void setRightChatContentFontColor(int color) {
        rightChatContentFontColor = color;
    }

    public void setLeftChatContentFontColor(int color) {
        leftChatContentFontColor = color;
    }

    public void setChatTimeBubble(Drawable bubble) {
        chatTimeBubble = bubble;
    }

    public void setChatTimeFontSize(int size) {
        chatTimeFontSize = size;
    }

    public void setChatTimeFontColor(int color) {
        chatTimeFontColor = color;
    }

    public void setTipsMessageBubble(Drawable bubble) {
        tipsMessageBubble = bubble;
    }

    public void setTipsMessageFontSize(int size) {
        tipsMessageFontSize = size;
    }

    public void setTipsMessageFontColor(int color) {
        tipsMessageFontColor = color;
    }

    public void scrollToEnd() {
        if (getAdapter() != null && getAdapter().getItemCount() > 0) scrollToPosition(getAdapter().getItemCount() - 1);
    }

    /** Resends the message at index (a failed one). */
    public void sendMessage(int index, MessageInfo messageInfo, View view) {
        if (onResend != null && messageInfo != null) onResend.resend(messageInfo);
    }

    /** The long-press menu of the message at index: copy (text), delete, resend (failed). */
    public void showItemPopMenu(Activity activity, int index, MessageInfo messageInfo, View view) {
        if (activity == null || messageInfo == null) return;
        boolean failed = messageInfo.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL;
        String[] items = failed ? new String[]{"复制", "删除", "重发"} : new String[]{"复制", "删除"};
        new AlertDialog.Builder(activity).setItems(items, (dialog, which) -> {
            if (which == 0) {
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                Object extra = messageInfo.getExtra();
                if (clipboard != null && extra != null) clipboard.setPrimaryClip(ClipData.newPlainText("message", extra.toString()));
            } else if (which == 1) {
                deleteMessage(messageInfo);
            } else {
                sendMessage(index, messageInfo, view);
            }
        }).show();
    }

    private void deleteMessage(MessageInfo messageInfo) {
        if (getAdapter() instanceof MessageListAdapter) ((MessageListAdapter) getAdapter()).removeMessageInfo(messageInfo);
        if (messageInfo.getTimMessage() != null) {
            V2TIMManager.getMessageManager().deleteMessages(Collections.singletonList(messageInfo.getTimMessage()), (V2TIMCallback) null);
        }
    }
}
