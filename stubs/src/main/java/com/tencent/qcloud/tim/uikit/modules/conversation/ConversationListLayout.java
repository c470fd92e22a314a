// Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout (Tencent's IM UI
// kit; the part this project did not ship): the conversation list, a vertical RecyclerView over a
// ConversationListAdapter, with the row settings and click listeners passed on to the adapter.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

public class ConversationListLayout extends RecyclerView {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo messageInfo);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position, ConversationInfo messageInfo);
    }

    private ConversationListAdapter adapter;

    public ConversationListLayout(Context context) {
        this(context, null);
    }

    public ConversationListLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConversationListLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
    }

    public void setAdapter(ConversationListAdapter adapter) {
        this.adapter = adapter;
        super.setAdapter(adapter);
    }

    @Override
    public ConversationListAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        if (adapter != null) adapter.setOnItemClickListener(listener);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        if (adapter != null) adapter.setOnItemLongClickListener(listener);
    }

    public void setItemTopTextSize(int size) {
        if (adapter != null) adapter.setItemTopTextSize(size);
    }

    public void setItemBottomTextSize(int size) {
        if (adapter != null) adapter.setItemBottomTextSize(size);
    }

    public void setItemDateTextSize(int size) {
        if (adapter != null) adapter.setItemDateTextSize(size);
    }

    public void setItemAvatarRadius(int radius) {
        if (adapter != null) adapter.setItemAvatarRadius(radius);
    }

    public void disableItemUnreadDot(boolean disable) {
        if (adapter != null) adapter.disableItemUnreadDot(disable);
    }
}
