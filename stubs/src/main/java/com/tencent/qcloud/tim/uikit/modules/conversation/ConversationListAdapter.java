// Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListAdapter (Tencent's IM UI
// kit; the part this project did not ship): shows the provider's conversations, one row each (avatar, title, last
// message, time, unread count), built in code since the kit's layouts are not here; taps and long presses go to
// the listeners.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationIconView;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.holder.ConversationBaseHolder;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationAdapter;
import com.tencent.qcloud.tim.uikit.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ConversationListAdapter extends RecyclerView.Adapter<ConversationBaseHolder> implements IConversationAdapter {
    private List<ConversationInfo> dataSource = new ArrayList<>();
    private ConversationProvider provider;
    private ConversationListLayout.OnItemClickListener onItemClickListener;
    private ConversationListLayout.OnItemLongClickListener onItemLongClickListener;
    private int topTextSize = 16;
    private int bottomTextSize = 12;
    private int dateTextSize = 10;
    private int avatarRadius = 0;
    private boolean unreadDotDisabled;

    @Override
    public void setDataProvider(ConversationProvider provider) {
        this.provider = provider;
        provider.attachAdapter(this);
        onDataSourceChanged();
    }

    @Override
    public void onDataSourceChanged() {
        dataSource = provider == null ? new ArrayList<>() : provider.getDataSource();
        notifyDataSetChanged();
    }

    public List<ConversationInfo> getDatas() {
        return dataSource;
    }

    @Override
    public ConversationInfo getItem(int position) {
        return position >= 0 && position < dataSource.size() ? dataSource.get(position) : null;
    }

    public void addItem(int position, ConversationInfo info) {
        dataSource.add(position, info);
        notifyItemInserted(position);
    }

    public void removeItem(int position) {
        if (position < 0 || position >= dataSource.size()) return;
        dataSource.remove(position);
        notifyItemRemoved(position);
    }

    public void setOnItemClickListener(ConversationListLayout.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(ConversationListLayout.OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    public void setItemTopTextSize(int size) {
        topTextSize = size;
    }

    public void setItemBottomTextSize(int size) {
        bottomTextSize = size;
    }

    public void setItemDateTextSize(int size) {
        dateTextSize = size;
    }

    public void setItemAvatarRadius(int radius) {
        avatarRadius = radius;
    }

    public void disableItemUnreadDot(boolean disable) {
        unreadDotDisabled = disable;
    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }

    @Override
    public ConversationBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row gets the same code-built holder whatever the view type, unlike the kit, which
        // inflates its own layouts and picks a holder per view type (custom conversations get
        // their own).
        return new CommonHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(ConversationBaseHolder holder, int position) {
        holder.layoutViews(getItem(position), position);
        holder.itemView.setOnClickListener(v -> {
            int p = holder.getBindingAdapterPosition();
            if (onItemClickListener != null && p != RecyclerView.NO_POSITION) onItemClickListener.onItemClick(v, p, getItem(p));
        });
        holder.itemView.setOnLongClickListener(v -> {
            int p = holder.getBindingAdapterPosition();
            if (onItemLongClickListener == null || p == RecyclerView.NO_POSITION) return false;
            onItemLongClickListener.onItemLongClick(v, p, getItem(p));
            return true;
        });
    }

    private class CommonHolder extends ConversationBaseHolder {
        final ConversationIconView avatar;
        final TextView title;
        final TextView message;
        final TextView time;
        final TextView unread;

        CommonHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setGravity(Gravity.CENTER_VERTICAL);
            int pad = dp(context, 12);
            row.setPadding(pad, pad, pad, pad);
            avatar = new ConversationIconView(context);
            row.addView(avatar, new LinearLayout.LayoutParams(dp(context, 48), dp(context, 48)));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(pad, 0, pad, 0);
            title = new TextView(context);
            message = new TextView(context);
            message.setSingleLine(true);
            texts.addView(title);
            texts.addView(message);
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            LinearLayout side = new LinearLayout(context);
            side.setOrientation(LinearLayout.VERTICAL);
            side.setGravity(Gravity.END);
            time = new TextView(context);
            unread = new TextView(context);
            unread.setTextColor(Color.WHITE);
            unread.setBackgroundColor(Color.RED);
            side.addView(time);
            side.addView(unread);
            row.addView(side);
        }

        @Override
        public void layoutViews(ConversationInfo info, int position) {
            if (info == null) return;
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, topTextSize);
            message.setTextSize(TypedValue.COMPLEX_UNIT_SP, bottomTextSize);
            time.setTextSize(TypedValue.COMPLEX_UNIT_SP, dateTextSize);
            avatar.setRadius(avatarRadius);
            avatar.setIconUrls(info.getIconUrlList());
            title.setText(info.getTitle());
            Object extra = info.getLastMessage() == null ? null : info.getLastMessage().getExtra();
            message.setText(info.getAtInfoText() != null ? info.getAtInfoText() : extra == null ? "" : extra.toString());
            time.setText(info.getLastMessageTime() > 0 ? StringUtils.getFormatTime(info.getLastMessageTime() * 1000L) : "");
            boolean showUnread = !unreadDotDisabled && info.getUnRead() > 0;
            unread.setVisibility(showUnread ? View.VISIBLE : View.GONE);
            unread.setText(info.getUnRead() > 99 ? "99+" : String.valueOf(info.getUnRead()));
        }
    }

    private static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
