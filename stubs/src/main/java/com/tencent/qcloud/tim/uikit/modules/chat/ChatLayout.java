// Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout (Tencent's IM UI kit, this project's
// fork; the part it did not ship): the one-to-one chat screen over the C2C chat manager, with the fork's greeting
// lists above the input bar and the chat facts the app sets (sent state, list size, peer uid, the live reminder row).
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.chat.base.AbsChatLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class ChatLayout extends AbsChatLayout {
    private final RecyclerView recyclerGreetingGuidance;
    private final RecyclerView recyclerSayHello;
    private int isSent;
    private int listSize;
    private String uid;
    private boolean successStatus;

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerGreetingGuidance = new RecyclerView(context);
        recyclerGreetingGuidance.setVisibility(GONE);
        recyclerSayHello = new RecyclerView(context);
        recyclerSayHello.setVisibility(GONE);
        int inputIndex = indexOfChild(inputLayout);
        addView(recyclerGreetingGuidance, inputIndex, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(recyclerSayHello, inputIndex + 1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public C2CChatManagerKit getChatManager() {
        return C2CChatManagerKit.getInstance();
    }

    @Override
    public void initDefault() {
        super.initDefault();
        getChatManager().setOnChanged(() -> {
            mAdapter.setDataSource(getChatManager().getProvider());
            getMessageLayout().scrollToEnd();
        });
    }

    /** The greeting-guidance list and its container are the same view here. */
    public View getRcGreetingGuidance() {
        return recyclerGreetingGuidance;
    }

    public RecyclerView getRecyclerGreetingGuidance() {
        return recyclerGreetingGuidance;
    }

    public RecyclerView getRecyclerSayHello() {
        return recyclerSayHello;
    }

    public void setIsSent(int isSent) {
        this.isSent = isSent;
    }

    public void setListSize(int listSize) {
        this.listSize = listSize;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setSuccessStatus(boolean successStatus) {
        this.successStatus = successStatus;
    }

    /** Shows the live reminder row (its JSON data kept with it) at the end of the chat. */
    public void setPersonalInfoMessage(String data, MessageInfo message) {
        if (message == null) return;
        message.setCustomStr(data);
        if (mAdapter == null) initDefault();
        getChatManager().getProvider().getDataSource().remove(message);
        addMessageInfo(message);
    }
}
