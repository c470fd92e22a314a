// Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit (Tencent's IM UI
// kit; the part this project did not ship): loads the IM conversations into the conversation list's provider, keeps
// it up to date as the IM conversations change (the list last loaded is loaded again through its caller, which
// sorts out the notice conversations), and pins and deletes conversations.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.base.IUIKitPageListCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConversationManagerKit {
    private static final String TAG = "ConversationManagerKit";
    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();

    private ConversationProvider mProvider = new ConversationProvider();
    private final Map<String, String> remarks = new HashMap<>();
    private int shownType;
    private IUIKitCallBack shownList;

    private ConversationManagerKit() {
        V2TIMManager.getConversationManager().addConversationListener(new V2TIMConversationListener() {
            @Override
            public void onNewConversation(List<V2TIMConversation> conversationList) {
                onChanged(conversationList);
            }

            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                onChanged(conversationList);
            }
        });
    }

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    public ConversationProvider getmProvider() {
        return mProvider;
    }

    public List<ConversationInfo> getConversationInfoList() {
        return mProvider.getDataSource();
    }

    private ConversationInfo toInfo(V2TIMConversation conversation) {
        ConversationInfo info = new ConversationInfo();
        info.setType(ConversationInfo.TYPE_COMMON);
        info.setId(conversation.getUserID());
        info.setConversationId(conversation.getConversationID());
        info.setGroup(conversation.getType() == V2TIMConversation.V2TIM_GROUP);
        String remark = remarks.get(conversation.getUserID());
        info.setTitle(remark != null ? remark : conversation.getShowName());
        info.setUnRead(conversation.getUnreadCount());
        info.setTop(conversation.isPinned());
        List<Object> icons = new ArrayList<>();
        if (conversation.getFaceUrl() != null) icons.add(conversation.getFaceUrl());
        info.setIconUrlList(icons);
        if (conversation.getLastMessage() != null) {
            List<MessageInfo> last = MessageInfoUtil.TIMMessage2MessageInfo(conversation.getLastMessage());
            if (!last.isEmpty()) info.setLastMessage(last.get(0));
            info.setLastMessageTime(conversation.getLastMessage().getTimestamp());
        }
        return info;
    }

    private void onChanged(List<V2TIMConversation> changed) {
        if (shownList != null) {
            loadConversation(shownType, false, shownList);
            return;
        }
        List<ConversationInfo> rows = new ArrayList<>(mProvider.getDataSource());
        for (V2TIMConversation conversation : changed) {
            ConversationInfo info = toInfo(conversation);
            boolean replaced = false;
            for (int i = 0; i < rows.size(); i++) {
                if (info.getId().equals(rows.get(i).getId())) {
                    ConversationInfo old = rows.get(i);
                    info.setType(old.getType());
                    info.setSystemTop(old.isSystemTop());
                    rows.set(i, info);
                    replaced = true;
                    break;
                }
            }
            if (!replaced) rows.add(info);
        }
        mProvider.setDataSource(sortConversations(rows));
    }

    public void loadConversation(int type, boolean loadMore, IUIKitCallBack callBack) {
        shownType = type;
        shownList = callBack;
        V2TIMManager.getConversationManager().getConversationList(0, Integer.MAX_VALUE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                List<ConversationInfo> rows = new ArrayList<>();
                for (V2TIMConversation conversation : result.getConversationList()) rows.add(toInfo(conversation));
                mProvider.setDataSource(sortConversations(rows));
                if (callBack != null) callBack.onSuccess(mProvider);
            }

            @Override
            public void onError(int code, String desc) {
                if (callBack != null) callBack.onError(TAG, code, desc);
            }
        });
    }

    public void loadConversationPageList(long nextSeq, int count, IUIKitPageListCallBack callBack) {
        V2TIMManager.getConversationManager().getConversationList(nextSeq, count, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                ArrayList<ConversationInfo> rows = new ArrayList<>();
                for (V2TIMConversation conversation : result.getConversationList()) rows.add(toInfo(conversation));
                if (callBack != null) callBack.onSuccess(rows, result.getNextSeq(), result.isFinished());
            }

            @Override
            public void onError(int code, String desc) {
                if (callBack != null) callBack.onError(TAG, code, desc);
            }
        });
    }

    /** Pinned rows first, then the newest last message first. */
    public List<ConversationInfo> sortConversations(List<ConversationInfo> infos) {
        List<ConversationInfo> sorted = new ArrayList<>(infos);
        Collections.sort(sorted, (a, b) -> {
            boolean ta = a.isTop() || a.isSystemTop();
            boolean tb = b.isTop() || b.isSystemTop();
            if (ta != tb) return ta ? -1 : 1;
            return Long.compare(b.getLastMessageTime(), a.getLastMessageTime());
        });
        return sorted;
    }

    public boolean isTopConversation(String id) {
        for (ConversationInfo info : mProvider.getDataSource()) {
            if (id != null && id.equals(info.getId())) return info.isTop();
        }
        return false;
    }

    public void setConversationTop(String id, boolean isTop, V2TIMCallback callback) {
        for (ConversationInfo info : mProvider.getDataSource()) {
            if (id != null && id.equals(info.getId())) info.setTop(isTop);
        }
        mProvider.setDataSource(sortConversations(mProvider.getDataSource()));
        V2TIMManager.getConversationManager().pinConversation("c2c_" + id, isTop, callback);
    }

    public void setConversationTop(ConversationInfo conversation) {
        setConversationTop(conversation.getId(), !conversation.isTop(), null);
    }

    /**
     * In this stub, isGroup is ignored and the IM conversation ID is always built as c2c_ plus the
     * ID. TUIKit instead builds a group_ ID for group conversations, so deleting a group here
     * would name the wrong conversation.
     */
    public void deleteConversation(String id, boolean isGroup) {
        List<ConversationInfo> rows = new ArrayList<>(mProvider.getDataSource());
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (id != null && id.equals(rows.get(i).getId())) rows.remove(i);
        }
        mProvider.setDataSource(rows);
        V2TIMManager.getConversationManager().deleteConversation("c2c_" + id, null);
    }

    public void deleteConversation(int position, ConversationInfo conversation) {
        deleteConversation(conversation.getId(), conversation.isGroup());
    }

    /** Shows the remark as the conversation's title. */
    public void onRefreshRemarks(String id, String remark) {
        remarks.put(id, remark);
        for (ConversationInfo info : mProvider.getDataSource()) {
            if (id != null && id.equals(info.getId())) info.setTitle(remark);
        }
        mProvider.setDataSource(mProvider.getDataSource());
    }
}
