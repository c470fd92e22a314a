// Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter (Tencent's IM UI
// kit; the part this project did not ship): the chat's rows. Row views are built in code (the kit's layouts are not
// here): a text bubble on the sender's side (the left bubble the app sets, the kit's plain right one), or, for a custom message, whatever the app's draw listener puts in
// (the fork's profile and post cards and its live reminder, the rows the chat adds itself, through the app's
// CustomLoc*ChatMsgDraw and CustomBroadcastReminderChatMsgDraw).
// Positions given to the listeners count a header row first, as the kit's do.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import velnelio.m55lp.xizjl.common.IM.custom.CustomBroadcastReminderChatMsgDraw;
import velnelio.m55lp.xizjl.common.IM.custom.CustomLocDynamicChatMsgDraw;
import velnelio.m55lp.xizjl.common.IM.custom.CustomLocPersonalInfoChatMsgDraw;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface MessageLoadFinish {
        void onFinish();
    }

    /** Which page shows the chat (set by the app). */
    public int pageType;
    /** Whether the peer is live (set by the app). */
    public int isplay;

    private final MessageLayout messageLayout;
    private List<MessageInfo> dataSource = new ArrayList<>();
    private MessageLoadFinish messageLoadFinish;

    public MessageListAdapter(MessageLayout messageLayout) {
        this.messageLayout = messageLayout;
    }

    public void setDataSource(ChatProvider provider) {
        dataSource = provider == null ? new ArrayList<>() : provider.getDataSource();
        notifyDataSetChanged();
        if (messageLoadFinish != null) messageLoadFinish.onFinish();
    }

    public void setMessageLoadFinish(MessageLoadFinish messageLoadFinish) {
        this.messageLoadFinish = messageLoadFinish;
    }

    /** The number of messages (without the header row). */
    public int getChatMessageSize() {
        return dataSource.size();
    }

    public MessageInfo getItem(int position) {
        return position >= 0 && position < dataSource.size() ? dataSource.get(position) : null;
    }

    public void removeMessageInfo(MessageInfo info) {
        int index = dataSource.indexOf(info);
        if (index < 0) return;
        dataSource.remove(index);
        notifyItemRemoved(index);
    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout row = new FrameLayout(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FrameLayout row = (FrameLayout) holder.itemView;
        row.removeAllViews();
        MessageInfo info = getItem(position);
        if (info == null) return;
        LinearLayout bubble = new LinearLayout(row.getContext());
        bubble.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (8 * row.getResources().getDisplayMetrics().density);
        bubble.setPadding(pad, pad, pad, pad);
        row.setPadding(pad + pad / 2, pad / 2, pad + pad / 2, pad / 2);
        row.addView(bubble, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, info.isSelf() ? Gravity.END : Gravity.START));
        boolean drawn = false;
        if (info.getMsgType() == MessageInfo.MSG_TYPE_CUSTOM) {
            ICustomMessageViewGroup parent = new ICustomMessageViewGroup() {
                @Override
                public void addMessageItemView(View view) {
                    detach(view);
                    row.removeAllViews();
                    row.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }

                @Override
                public void addMessageContentView(View view) {
                    detach(view);
                    bubble.addView(view);
                }
            };
            // the fork's own cards for the rows the chat adds (ChatLayout.setPersonalInfoMessage keeps their JSON)
            String json = info.getCustomStr() == null ? "" : info.getCustomStr();
            String msgType = "";
            boolean reminder = false;
            try {
                JSONObject card = new JSONObject(json);
                msgType = card.optString("msgType");
                reminder = card.has("roomid"); // the live reminder (addKaiboMessageInfo) is an AnchorNotification
            } catch (JSONException ignored) {
            }
            if ("loc_personalinfo".equals(msgType)) {
                CustomLocPersonalInfoChatMsgDraw.Companion.getInstance().draw(row.getContext(), parent, json, info, pageType, isplay);
            } else if ("loc_dynamic".equals(msgType)) {
                CustomLocDynamicChatMsgDraw.Companion.getInstance().draw(row.getContext(), parent, json, info, this::removeMessageInfo);
            } else if (reminder) {
                CustomBroadcastReminderChatMsgDraw.Companion.getInstance().render(row.getContext(), parent, json, info);
            } else if (messageLayout.getOnCustomMessageDrawListener() != null) {
                messageLayout.getOnCustomMessageDrawListener().onDraw(parent, info);
            }
            drawn = row.getChildCount() > 0 && (row.getChildAt(0) != bubble || bubble.getChildCount() > 0);
        }
        if (!drawn) {
            TextView text = new TextView(row.getContext());
            text.setText(info.getExtra() == null ? "" : info.getExtra().toString());
            text.setTextColor(info.isSelf() ? messageLayout.rightChatContentFontColor : messageLayout.leftChatContentFontColor);
            if (!info.isSelf() && messageLayout.leftBubble != null) bubble.setBackground(messageLayout.leftBubble.getConstantState() == null
                    ? messageLayout.leftBubble : messageLayout.leftBubble.getConstantState().newDrawable());
            // the kit's own right bubble, in the app's accent colour, under the white text the app sets for it
            if (info.isSelf()) bubble.setBackground(new ColorDrawable(0xFFFF567B));
            bubble.addView(text);
        }
        row.setOnClickListener(v -> {
            int p = holder.getBindingAdapterPosition();
            if (messageLayout.getOnItemClickListener() != null && p != RecyclerView.NO_POSITION) {
                messageLayout.getOnItemClickListener().onMessageClick(v, p + 1, getItem(p));
            }
        });
        row.setOnLongClickListener(v -> {
            int p = holder.getBindingAdapterPosition();
            if (messageLayout.getOnItemClickListener() == null || p == RecyclerView.NO_POSITION) return false;
            messageLayout.getOnItemClickListener().onMessageLongClick(v, p + 1, getItem(p));
            return true;
        });
        if (info.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL) {
            bubble.setOnClickListener(v -> {
                int p = holder.getBindingAdapterPosition();
                if (messageLayout.getOnItemClickSendListener() != null && p != RecyclerView.NO_POSITION) {
                    messageLayout.getOnItemClickSendListener().onMessageClick(v, p + 1, getItem(p));
                }
            });
        }
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }
}
