/*
 * Styles a chat screen's message list and input bar, and installs a custom message drawer.
 * configure must run first. It sets avatar, name, bubble, timestamp and tip-message styling,
 * installs a LimitMessageDrawer as the list's custom-message listener and turns off the file and
 * video-record input actions. updateLimitData later passes new limit data to that same drawer.
 */
package app.chat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;

import app.chat.message.LimitMessageDrawer;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.LimitData;

public class ChatLayoutConfigurator {

    private static final String TAG = "a";

    private LimitMessageDrawer messageDrawer;
    private Context context;

    /**
     * Colours are ARGB ints with full alpha. The same avatarSize fills both entries of the size
     * array, so avatars are square.
     */
    public void configure(Context context, ChatLayout mChatLayout) {
        this.context = context;

        MessageLayout message = mChatLayout.getMessageLayout();
        message.setAvatarRadius(50);
        int avatarSize = 40;
        int[] size = {avatarSize, avatarSize};
        message.setAvatarSize(size);
        message.setNameFontSize(12);
        message.setNameFontColor(0xFF8B5A2B);
        message.setLeftBubble(context.getResources().getDrawable(R.drawable.chat_left));
        message.setRightChatContentFontColor(0xFFFFFFFF);
        message.setLeftChatContentFontColor(0xFF333333);
        message.setChatTimeBubble(new ColorDrawable(Color.TRANSPARENT));
        message.setChatTimeFontSize(11);
        message.setChatTimeFontColor(0xFFBDBDBD);
        message.setTipsMessageBubble(new ColorDrawable(Color.TRANSPARENT));
        message.setTipsMessageFontSize(12);
        message.setTipsMessageFontColor(0xFFBDBDBD);
        // The drawer is kept in a field so updateLimitData reaches the same instance the message
        // list draws with.
        messageDrawer = new LimitMessageDrawer(context, message);
        message.setOnCustomMessageDrawListener(messageDrawer);

        InputLayout input = mChatLayout.getInputLayout();
        input.disableSendFileAction(true);
        input.disableVideoRecordAction(true);
    }

    /**
     * Does nothing until configure has created the drawer.
     */
    public void updateLimitData(LimitData data) {
        if (messageDrawer != null) {
            messageDrawer.updateLimitData(data);
        }
    }
}
