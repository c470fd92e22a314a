/*
 * Builds and fills the conversation list view. It inflates a layout holding a
 * ConversationListLayout, attaches a ConversationListAdapter, and then hands that adapter
 * ConversationProvider objects. initDefault asks ConversationManagerKit for conversations, removes
 * or rewrites entries with reserved ids, and posts NoticeEvents and reminder updates. For type 1
 * it also adds generated system, anchor and AI entries, then orders the list with
 * sortConversations. The field conversationInfos keeps the last type-1 list, and
 * refreshConversation and addGreetDataList rebuild from it. The generated entries read static
 * state in PushContants, so their content depends on what that holds when they are called.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.NoticeEvent;
import com.tencent.qcloud.tim.uikit.PushContants;
import velnelio.m55lp.xizjl.R;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationAdapter;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloud.tim.uikit.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import app.bus.ActionBus;
import app.core.BroadcastReminderHelper;
import app.util.LogUtil;

import org.greenrobot.eventbus.EventBus;

import velnelio.m55lp.xizjl.bean.LastChatLog;

/**
 * 会话界面内容布局
 */
public class ConversationLayout extends RelativeLayout implements IConversationLayout {

    private static final String TAG = ConversationLayout.class.getSimpleName();

    /**
     * Set in init. The add and remove helpers return early while it is null.
     */
    private ConversationListLayout mConversationList;
    /**
     * The same object is set on the list view in init; holding it by interface lets later code
     * call setDataProvider without a cast.
     */
    private IConversationAdapter adapter;
    /**
     * Holds the last type-1 list given to the adapter. It is cleared and refilled rather than
     * replaced, so the list passed to provider.setDataSource in initDefault is the one later
     * methods copy from.
     */
    private List<ConversationInfo> conversationInfos;

    /**
     * Every constructor ends in init, so the child list view and adapter exist whether the view is
     * built from code or from XML.
     */
    public ConversationLayout(Context context) {
        super(context);
        init();
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ConversationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Returns null when PushContants has no AI assistant config, and the caller skips a null.
     * Otherwise it builds an unpinned entry with fixed id 800000 and type 1000. Its time comes
     * from the last chat log, or from the current time in seconds when there is no log, and the
     * log text or a fixed placeholder becomes its at-info text.
     */
    private ConversationInfo generateAiInfo() {
        if (PushContants.aiAssistantChatConfig == null) {
            return null;
        }
        LastChatLog log = PushContants.aiAssistantChatConfig.getChat_Log();
        TUIKitLog.e(TAG, PushContants.aiAssistantChatConfig.getReceiver_nickname());
        ConversationInfo info = new ConversationInfo();
        info.setTitle(PushContants.aiAssistantChatConfig.getReceiver_nickname());
        info.setConversationId("800000");
        info.setId("800000");
        info.setType(1000);
        info.setSystemTop(false);
        info.setTop(false);
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.setTimMessage(new V2TIMMessage());
        messageInfo.setFromUser("800000");
        messageInfo.setMsgType(128);
        info.setLastMessage(messageInfo);
        if (log != null) {
            // addtime is parsed with pattern yyyy-MM-dd HH:mm:ss and divided by 1000 to match the
            // seconds used elsewhere, e.g. 1234567000 becomes 1234567.
            info.setLastMessageTime(TimeUtils.stringToLong(log.getAddtime(), "yyyy-MM-dd HH:mm:ss") / 1000);
            info.setAtInfoText(log.getText());
        } else {
            info.setLastMessageTime(System.currentTimeMillis() / 1000);
            info.setAtInfoText("「常见问题列表」");
        }

        return info;
    }

    /**
     * Needs PushContants.anchorBean to be non-null, and both callers check this first. It builds a
     * pinned, system-top entry of type 4 with the anchor's id and title, zero unread, the anchor's
     * message icon as the only icon url, and the current time in seconds.
     */
    private ConversationInfo generateAnchorInfo() {
        ConversationInfo info = new ConversationInfo();
        info.setTitle(PushContants.anchorBean.getTitle());
        info.setType(4);
        info.setId(PushContants.anchorBean.getConversationId());
        info.setUnRead(0);
        info.setTop(true);
        info.setSystemTop(true);
        List<Object> objects = new ArrayList<>();
        objects.add(PushContants.anchorBean.getMessageIcon());
        info.setIconUrlList(objects);
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.setMsgType(128);
        messageInfo.setExtra(PushContants.anchorBean.getContent());
        messageInfo.setFromUser(PushContants.anchorBean.getConversationId());
        messageInfo.setTimMessage(new V2TIMMessage());
        info.setLastMessage(messageInfo);
        info.setLastMessageTime(System.currentTimeMillis() / 1000);
        return info;
    }


    /**
     * Builds the pinned type-3 entry with fixed id 700000. With systemBean set, the unread count,
     * message time and title come from it. Without it, unread and message time are 0, a
     * placeholder text is shown, and the last-message time is the current time in seconds.
     */
    private ConversationInfo generateSystemInfo() {
        ConversationInfo info = new ConversationInfo();
        info.setTitle("系统消息");
        info.setConversationId("700000");
        info.setId("700000");
        info.setType(3);
        info.setSystemTop(true);
        info.setTop(true);
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.setTimMessage(new V2TIMMessage());
        if (PushContants.systemBean != null) {
            info.setUnRead(PushContants.systemBean.getUnReadCount());
            messageInfo.setMsgTime(PushContants.systemBean.getLastMessageTime());
            messageInfo.setExtra(PushContants.systemBean.getTitle());
            info.setLastMessageTime(PushContants.systemBean.getLastMessageTime());
        } else {
            info.setUnRead(0);
            messageInfo.setMsgTime(0);
            messageInfo.setExtra("暂无新消息通知");
            info.setLastMessageTime(System.currentTimeMillis() / 1000);
        }
        messageInfo.setFromUser("700000");
        messageInfo.setMsgType(128);

        info.setLastMessage(messageInfo);

        return info;
    }


    @Override
    public void setParentLayout(Object parent) {

    }

    /**
     * Inflation must come before findViewById, because the list view only exists inside the
     * inflated layout. The cast holds because adapter was just created as a
     * ConversationListAdapter.
     */
    private void init() {
        inflate(getContext(),R.layout.conversation_layout, this);

        mConversationList = findViewById(R.id.conversation_list);
        conversationInfos = new ArrayList<>();
        adapter = new ConversationListAdapter();
        mConversationList.setAdapter((ConversationListAdapter) adapter);
    }

    /**
     * 加载默认的会话列表
     */
    public void initDefault(String b, int type) {
        // 设置默认会话数据提供
        TUIKitLog.i(TAG, "initDefault" + " flag = " + b + " type-->" + type);
        ConversationManagerKit.getInstance().loadConversation(type, true, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                TUIKitLog.i(TAG, "initDefault " + " onSuccess type-->" + type);
                ConversationProvider provider = (ConversationProvider) data;
                boolean isExistAnchor = false;
                List<String> uids = new ArrayList<>();
                // The loop edits the list it walks. Branches that remove an entry fall through to
                // the i-- at the bottom, so the element that shifts into slot i is checked next.
                // Branches that keep an entry use continue and skip the decrement. E.g. with ids
                // [100000, A], index 0 is removed, i goes to -1 and then 0, and A is checked at
                // index 0.
                for (int i = 0; i < provider.getDataSource().size(); i++) {
                    TUIKitLog.d(TAG, "ConversationInfo = " + provider.getDataSource().get(i).toString());
                    LogUtil.log(TAG, "name = " + provider.getDataSource().get(i).getTitle() + "unRead = " + provider.getDataSource().get(i).getUnRead());

                    // Ids 100000 through 700000 are always removed from the loaded list. The
                    // 200000, 400000, 500000 and 600000 branches first post a NoticeEvent when the
                    // unread count is above 0.
                    if (TextUtils.equals(provider.getDataSource().get(i).getId(), "100000")) {
                        // 移除
                        provider.getDataSource().remove(i);
                    } else if (TextUtils.equals(provider.getDataSource().get(i).getId(), "200000")) {
                        if (provider.getDataSource().get(i).getUnRead() > 0) {
                            EventBus.getDefault().post(new NoticeEvent(2, "", "", "", 0, false));
                        }
                        provider.getDataSource().remove(i);
                    } else if (TextUtils.equals(provider.getDataSource().get(i).getId(), "300000")) {
                        // 移除3
                        provider.getDataSource().remove(i);
                    } else if (TextUtils.equals(provider.getDataSource().get(i).getId(), "400000")) {
                        if (provider.getDataSource().get(i).getUnRead() > 0) {
                            // For 400000 the event is posted only when DateTimeUtil.isToday
                            // accepts the last message time as well.
                            if (DateTimeUtil.isToday(provider.getDataSource().get(i).getLastMessageTime())) {
                                EventBus.getDefault().post(new NoticeEvent(4, "", "", "", 0, false));
                            }
                        }
                        provider.getDataSource().remove(i);
                    } else if (TextUtils.equals(provider.getDataSource().get(i).getId(), "500000")) {
                        if (provider.getDataSource().get(i).getUnRead() > 0) {
                            // These events carry the title, the last message's extra text, a
                            // formatted time and the raw time. msgTime is in seconds, so it is
                            // multiplied by 1000 for Date. These calls need a last message whose
                            // extra is non-null.
                            EventBus.getDefault().post(new NoticeEvent(5, provider.getDataSource().get(i).getTitle(), provider.getDataSource().get(i).getLastMessage().getExtra().toString(), DateTimeUtil.getTimeFormatText(new Date(provider.getDataSource().get(i).getLastMessage().getMsgTime() * 1000)), provider.getDataSource().get(i).getLastMessage().getMsgTime(), false));
                        }
                        provider.getDataSource().remove(i);
                    } else if (TextUtils.equals(provider.getDataSource().get(i).getId(), "600000")) {
                        if (provider.getDataSource().get(i).getUnRead() > 0) {
                            EventBus.getDefault().post(new NoticeEvent(7, provider.getDataSource().get(i).getTitle(), provider.getDataSource().get(i).getLastMessage().getExtra().toString(),
                                    DateTimeUtil.getTimeFormatText(new Date(provider.getDataSource().get(i).getLastMessage().getMsgTime() * 1000)),
                                    provider.getDataSource().get(i).getLastMessage().getMsgTime(), false));
                        }
                        provider.getDataSource().remove(i);
                    } else if (TextUtils.equals(provider.getDataSource().get(i).getId(), "700000")) {
                        // For type 1, generateSystemInfo later adds a fresh 700000 entry, so the
                        // loaded one does not appear twice.
                        provider.getDataSource().remove(i);
                    } else {

                        //处理主播在发消息的情况不显示主播的系统消息
                        if (PushContants.anchorBean != null &&
                                provider.getDataSource().get(i) != null &&
                                provider.getDataSource().get(i).getLastMessage() != null &&
                                (TextUtils.equals(provider.getDataSource().get(i).getLastMessage().getFromUser(), PushContants.anchorBean.getConversationId()) ||
                                        TextUtils.equals(PushContants.anchorBean.getConversationId(), provider.getDataSource().get(i).getId()))) {
                            isExistAnchor = true;
                            provider.getDataSource().get(i).setType(4);
                            provider.getDataSource().get(i).setSystemTop(true);
                            Collections.swap(provider.getDataSource(), i, 0);
                        } else {


                            // A type-4 entry that is not the current anchor's, including when no
                            // anchor is set, is downgraded to type 3 and marked system-top. The
                            // continue then skips it, so it goes neither into uids nor to the
                            // broadcast reminder.
                            if ((provider.getDataSource().get(i).getType() == 4)) {
                                if (PushContants.anchorBean == null || !TextUtils.equals(provider.getDataSource().get(i).getId(), PushContants.anchorBean.getConversationId())) {
                                    provider.getDataSource().get(i).setType(3);
                                    provider.getDataSource().get(i).setSystemTop(true);
                                    continue;
                                }
                            }


                            ConversationInfo conversationInfo = provider.getDataSource().get(i);

                            // Ordinary entries are gathered into uids and given to
                            // BroadcastReminderHelper.notifyIfUnread. The lambda holds on to this
                            // entry and adds one to its unread count each time the helper invokes
                            // it.
                            uids.add(conversationInfo.getId());
                            BroadcastReminderHelper.INSTANCE.notifyIfUnread(conversationInfo.getId(), (v) -> {
                                conversationInfo.setUnRead(conversationInfo.getUnRead() + 1);
                                return null;
                            });
                        }
                        continue;
                    }
                    // 移除后下标回退
                    i--;
                }

                // Only type 0 stores the uid list, while the action_broadcast_reminder action is
                // sent for every type.
                if (type == 0) {
                    BroadcastReminderHelper.INSTANCE.saveUidList(uids);
                }


                ActionBus.getInstance().sendAction("action_broadcast_reminder");
                if (type == 1) {
                    // The system entry goes to index 0. When anchorBean is set and the loop found
                    // no anchor entry, the generated anchor entry is inserted at 0 ahead of it.
                    // The AI entry, when its config exists, is appended at the end whether or not
                    // uids is empty. sortConversations then sets the final order.
                    provider.getDataSource().add(0, generateSystemInfo());
                    if (PushContants.anchorBean != null && !isExistAnchor) {
                        provider.getDataSource().add(0, generateAnchorInfo());
                    }
                    ConversationInfo aiInfo = generateAiInfo();

                    if (uids.isEmpty()) {
                        if (aiInfo != null) {
                            provider.getDataSource().add(aiInfo);
                        }
                    } else {
                        if (aiInfo != null) {
                            provider.getDataSource().add(aiInfo);
                        }
                    }
                    // After this, the provider and the field share one list. For other types the
                    // provider reaches the adapter unsorted and the field is left unchanged.
                    conversationInfos.clear();
                    conversationInfos.addAll(sortConversations(provider.getDataSource()));
                    TUIKitLog.d("ConversationManagerKit", "111111111       " + conversationInfos.size());
                    provider.setDataSource(conversationInfos);
                }
                if (adapter != null) {
                    adapter.setDataProvider(provider);
                }
            }

            // Errors are not handled, so the adapter keeps whatever it had, including the list
            // from the status-3 block below.
            @Override
            public void onError(String module, int errCode, String errMsg) {
            }

        });


        // This runs right after the load is requested and does not wait for the callback. For type
        // 1 with login status 3, it shows a list holding only the system entry and, when
        // anchorBean is set, the anchor entry in front of it.
        if (type == 1 && V2TIMManager.getInstance().getLoginStatus() == 3) {
            ConversationProvider provider = new ConversationProvider();
            provider.getDataSource().add(0, generateSystemInfo());
            if (PushContants.anchorBean != null) {
                provider.getDataSource().add(0, generateAnchorInfo());
            }

            conversationInfos.clear();
            conversationInfos.addAll(provider.getDataSource());

            if (adapter != null) {
                adapter.setDataProvider(provider);
            }

        }

    }

    public void addConversationInfo(int index, ConversationInfo info) {
        if (mConversationList == null) {
            return;
        }
        // The index goes to the list's adapter unchanged, with no range check here.
        mConversationList.getAdapter().addItem(index, info);
    }

    public void removeConversationInfo(int index) {
        if (mConversationList == null) {
            return;
        }
        mConversationList.getAdapter().removeItem(index);
    }

    //删除会话
    @Override
    public void deleteConversation(int position, ConversationInfo conversationInfo) {
        // The position and entry are passed straight to ConversationManagerKit, which does the
        // deletion.
        ConversationManagerKit.getInstance().deleteConversation(position, conversationInfo);
    }

    //设置会话置顶
    @Override
    public void setConversationTop(int position, ConversationInfo conversationInfo) {
        // Only the entry is passed on, and the position is not used.
        ConversationManagerKit.getInstance().setConversationTop(conversationInfo);
    }

    //会话列表
    @Override
    public ConversationListLayout getConversationList() {
        return mConversationList;
    }

    /**
     * Does nothing when systemBean is null. It copies conversationInfos into a new provider, finds
     * the first 700000 entry, rewrites it from systemBean and hands the provider to the adapter,
     * then stops. If no such entry exists the adapter is not touched. The copy holds the same
     * objects, so the changes also show in conversationInfos.
     */
    public void refreshConversation() {
        if (PushContants.systemBean == null) {
            return;
        }
        ConversationProvider provider = new ConversationProvider();
        provider.getDataSource().addAll(conversationInfos);
        for (int i = 0; i < conversationInfos.size(); i ++) {
            if (provider.getDataSource().size() <= i) {
                continue;
            }
            ConversationInfo info = provider.getDataSource().get(i);
            if (TextUtils.equals(info.getId(), "700000")) {
                info.setTitle("系统消息");
                info.setType(3);
                info.setSystemTop(true);
                info.setUnRead(PushContants.systemBean.getUnReadCount());
                MessageInfo messageInfo = new MessageInfo();
                messageInfo.setTimMessage(new V2TIMMessage());
                messageInfo.setMsgTime(PushContants.systemBean.getLastMessageTime());
                messageInfo.setExtra(PushContants.systemBean.getTitle());
                messageInfo.setFromUser("700000");
                messageInfo.setMsgType(128);
                info.setLastMessage(messageInfo);
                info.setLastMessageTime(PushContants.systemBean.getLastMessageTime());
                provider.getDataSource().set(i, info);
                if (adapter != null) {
                    adapter.setDataProvider(provider);
                }
                break;
            }
        }
    }

    /**
     * Continues only when getLoginUser returns an empty value and the adapter exists. The current
     * conversationInfos is put in front of infos, which changes the caller's list. The result is
     * ordered by ConversationManagerKit's sortConversations, not by the method in this class, and
     * conversationInfos itself is not updated.
     */
    public void addGreetDataList(List<ConversationInfo> infos) {
        if (!TextUtils.isEmpty(V2TIMManager.getInstance().getLoginUser())) {
            return;
        }
        if (adapter == null) {
            return;
        }
        ConversationProvider provider = new ConversationProvider();
        infos.addAll(0, conversationInfos);
        List<ConversationInfo> infoList = ConversationManagerKit.getInstance().sortConversations(infos);
        provider.getDataSource().addAll(infoList);
        adapter.setDataProvider(provider);
    }

    /**
     * While PushContants.ISINLIVEROOM is true, type 3 and type 4 entries form the system group.
     * Otherwise pinned entries form the top group and the rest the normal group. Each group is
     * prepended with addAll(0, ...), giving the order system, top, normal. E.g. with ISINLIVEROOM
     * false, a pinned type-3 entry lands in the top group.
     */
    public List<ConversationInfo> sortConversations(List<ConversationInfo> conversationInfos) {
        List<ConversationInfo> conversationInfoList = new ArrayList<>();
        List<ConversationInfo> normalConversationlist = new ArrayList<>();
        List<ConversationInfo> topConversationList = new ArrayList<>();
        List<ConversationInfo> systemConversationList = new ArrayList<>();

        for (int i = 0; i <= conversationInfos.size() - 1; i++) {
            ConversationInfo conversationInfo = conversationInfos.get(i);
            if (conversationInfo.getType() == 4 && PushContants.ISINLIVEROOM) {
                systemConversationList.add(conversationInfo);
            } else if (conversationInfo.getType() == 3 && PushContants.ISINLIVEROOM) {
                systemConversationList.add(conversationInfo);
            } else if (conversationInfo.isTop()) {
                topConversationList.add(conversationInfo);
            } else {
                normalConversationlist.add(conversationInfo);
            }
        }

        try {
            if (normalConversationlist.size() > 1) {
                // Sorts by lastMessageTime, newest first, e.g. times 100, 300 and 200 become 300,
                // 200 and 100. Equal times return 0, so those entries keep their order.
                Collections.sort(normalConversationlist, new Comparator<ConversationInfo>() {
                    @Override
                    public int compare(ConversationInfo o1, ConversationInfo o2) {
                        if (o1.getLastMessageTime() > (o2.getLastMessageTime())) {
                            return -1;
                        } else if (o1.getLastMessageTime() < (o2.getLastMessageTime())) {
                            return 1;
                        }
                        return 0;
                    }
                });
            }
        }catch (Exception e){
            TUIKitLog.i(TAG, "sortConversations conversationInfos");
        }
        conversationInfoList.addAll(normalConversationlist);

        if (topConversationList.size() > 1) {
            try {
                // The top and system groups use ConversationInfo's own ordering. If sorting
                // throws, the exception is logged and the group is added as it then stands.
                Collections.sort(topConversationList);
            }catch (Exception e){
                TUIKitLog.i(TAG, "sortConversations topConversations");
            }
        }
        conversationInfoList.addAll(0, topConversationList);

        if (systemConversationList.size() > 1) {
            try {
                Collections.sort(systemConversationList);
            }catch (Exception e){
                TUIKitLog.i(TAG, "sortConversations systemConversations");
            }
        }
        conversationInfoList.addAll(0, systemConversationList);


        return conversationInfoList;
    }
}
