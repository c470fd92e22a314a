// Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.modules.chat.base.AbsChatLayout (Tencent's IM UI kit; the part
// this project did not ship): a chat screen, the message list over the input bar, wired to the C2C chat manager:
// what the input bar sends goes out through the IM SDK and shows in the list, the history loads from the IM SDK,
// and messages that arrive for this chat appear.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public abstract class AbsChatLayout extends LinearLayout {

    public interface SendMessageCallBack {
        void onSendSucceed();

        void onSendFiled(int code, String msg);
    }

    public MessageListAdapter mAdapter;
    protected final RelativeLayout messageBox;
    protected final MessageLayout messageLayout;
    protected final InputLayout inputLayout;
    private ChatInfo chatInfo;
    private SendMessageCallBack sendMessageCallBack;

    public AbsChatLayout(Context context) {
        this(context, null);
    }

    public AbsChatLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbsChatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // The message list sits in a box of its own (the app sets its bottom margin as RelativeLayout params, leaving
        // room for what the chat lays over the box's foot).
        messageBox = new RelativeLayout(context);
        addView(messageBox, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        messageLayout = new MessageLayout(context);
        messageBox.addView(messageLayout, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        inputLayout = new InputLayout(context);
        addView(inputLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public abstract C2CChatManagerKit getChatManager();

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        getChatManager().setCurrentChatInfo(chatInfo);
        setDataProvider(getChatManager().getProvider());
        loadChatMessages(null);
    }

    public void initDefault() {
        if (mAdapter == null) {
            mAdapter = new MessageListAdapter(messageLayout);
            messageLayout.setAdapter(mAdapter);
        }
        inputLayout.setMessageHandler(msg -> sendMessage(msg, false));
        messageLayout.setOnResend(msg -> sendMessage(msg, true));
    }

    public void setSendMessageSucceed(SendMessageCallBack callBack) {
        this.sendMessageCallBack = callBack;
    }

    public void setDataProvider(ChatProvider provider) {
        if (mAdapter == null) initDefault();
        getChatManager().setProvider(provider);
        mAdapter.setDataSource(provider);
        messageLayout.scrollToEnd();
    }

    public void loadChatMessages(MessageInfo lastMessage) {
        getChatManager().loadChatMessages(lastMessage, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                setDataProvider((ChatProvider) data);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }

    public void sendMessage(MessageInfo msg, boolean retry) {
        if (mAdapter == null) initDefault();
        getChatManager().sendMessage(msg, retry, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                mAdapter.setDataSource((ChatProvider) data);
                messageLayout.scrollToEnd();
                if (sendMessageCallBack != null) sendMessageCallBack.onSendSucceed();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                mAdapter.notifyDataSetChanged();
                if (sendMessageCallBack != null) sendMessageCallBack.onSendFiled(errCode, errMsg);
            }
        });
        mAdapter.setDataSource(getChatManager().getProvider());
        messageLayout.scrollToEnd();
    }

    /** Shows a row in this chat without sending it. */
    public void addMessageInfo(MessageInfo msg) {
        if (mAdapter == null) initDefault();
        getChatManager().getProvider().getDataSource().add(msg);
        mAdapter.setDataSource(getChatManager().getProvider());
        messageLayout.scrollToEnd();
    }

    public void removeMessageInfo(MessageInfo msg) {
        if (mAdapter != null) mAdapter.removeMessageInfo(msg);
    }

    public void exitChat() {
        getChatManager().destroyChat();
    }
}
