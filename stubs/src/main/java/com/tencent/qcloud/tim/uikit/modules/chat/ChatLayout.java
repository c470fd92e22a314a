// Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout (Tencent's IM UI kit, this project's
// fork; the part it did not ship): the one-to-one chat screen over the C2C chat manager, with the fork's greeting
// lists over the foot of the message list and the chat facts the app sets (sent state, list size, peer uid, the live reminder row).
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.chat.base.AbsChatLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;

public class ChatLayout extends AbsChatLayout {
    /** The greeting-guidance sticker grid's rounded card (the app tints it) and the grid in it. */
    private final RoundConstraintLayout rcGreetingGuidance;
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
        rcGreetingGuidance = new RoundConstraintLayout(context);
        rcGreetingGuidance.setVisibility(GONE);
        recyclerGreetingGuidance = new RecyclerView(context);
        recyclerGreetingGuidance.setVisibility(GONE);
        rcGreetingGuidance.addView(recyclerGreetingGuidance, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerSayHello = new RecyclerView(context);
        recyclerSayHello.setVisibility(GONE);
        // Both lie over the foot of the message list's box: the say-hello row at the bottom, the greeting card above it
        // (the app moves the list's bottom margin to 186 dp while the card shows, 30 dp else).
        recyclerSayHello.setId(View.generateViewId());
        RelativeLayout.LayoutParams row = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        row.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        messageBox.addView(recyclerSayHello, row);
        RelativeLayout.LayoutParams card = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        card.addRule(RelativeLayout.ABOVE, recyclerSayHello.getId());
        messageBox.addView(rcGreetingGuidance, card);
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

    public View getRcGreetingGuidance() {
        return rcGreetingGuidance;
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

    /** The say-hello row (greeting topics and stickers) shows once its items have loaded. */
    public void setSuccessStatus(boolean successStatus) {
        this.successStatus = successStatus;
        recyclerSayHello.setVisibility(successStatus ? VISIBLE : GONE);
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
