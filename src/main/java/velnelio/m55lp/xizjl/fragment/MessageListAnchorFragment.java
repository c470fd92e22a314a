/*
 * Shows live-start reminders taken from the IM SDK's C2C history with user "400000", one row per
 * anchor uid, under a header card for a recommended anchor. initData reads up to 20 history
 * messages and turns the custom-element JSON into AnchorNotification objects, dropping entries
 * older than 24 hours. getRoomStatus then asks HttpHelper for current room statuses, and
 * onRoomStatusLoaded patches them in, merges the list through BroadcastReminderHelper and installs
 * a fresh NotiAnchorAdapter. Deleting a row or ignoring all goes through a confirm dialog, then
 * reloads with initData instead of editing the list in place. anchorNotificationList and
 * mV2TIMMessages are the state shared by the load and delete paths.
 */
package velnelio.m55lp.xizjl.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import app.AppGlobals;
import app.event.AppEventBus;
import app.core.BroadcastReminderHelper;
import app.tracking.StatisticsUtil;
import app.util.ToastUtil2;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.ViewUtil;
import app.util.RoomNavigator;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.SubPageActivity;
import velnelio.m55lp.xizjl.adapter.NotiAnchorAdapter;
import velnelio.m55lp.xizjl.adapter.OverlappingAvatarAdapter;
import velnelio.m55lp.xizjl.bean.AnchorNotification;
import velnelio.m55lp.xizjl.bean.RecommendAnchor;
import velnelio.m55lp.xizjl.bean.RoomStatusData;
import velnelio.m55lp.xizjl.bean.StatusData;
import app.live.client.common.httphelp.HttpHelper;
import velnelio.m55lp.xizjl.view.OverlappingItemDecoration;
import velnelio.m55lp.xizjl.view.StateView;
import velnelio.m55lp.xizjl.view.dialog.CurrencyDialog;
import velnelio.m55lp.xizjl.view.dialog.LiveCommonDialog;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;

/**
 * Scroll callbacks come from AbsListView.OnScrollListener and are left empty. Clicks are routed
 * through onClick for the header's right button.
 */
public class MessageListAnchorFragment extends BasePagerFragment implements AbsListView.OnScrollListener, View.OnClickListener {

    private RecyclerView listView;

    /**
     * Rows shown by anchorAdapter. The same list object is handed to each new adapter, so clearing
     * or refilling it changes what the adapter holds.
     */
    private List<AnchorNotification> anchorNotificationList = new ArrayList<>();
    public NotiAnchorAdapter anchorAdapter;
    private View rootView;
    private StateView mStateView;
    public static final int TYPE_ANCHOR = 0;
    private int type;
    private LinearLayout ll_edit;//编辑区
    private TextView tv_delete;
    private TextView tv_select_all;
    private ConstraintLayout cons_live_broadcast_reminder;
    private ImageView left_btn;
    private ImageView iv_right;
    /**
     * Raw messages from the last history fetch, kept so deleteAttentionAnchor can find the SDK
     * message objects behind a row by uid.
     */
    private List<V2TIMMessage> mV2TIMMessages = new ArrayList<>();
    private boolean isShow = false;
    private LinkedHashSet<Integer> tempNotificationList = new LinkedHashSet<>();
    private boolean isSelectAll = false;

    /**
     * Confirms deletion of one row. The dialog's callback value goes straight to
     * deleteAttentionAnchor, which only acts on 2.
     */
    private void deleteItem(int position) {
        CurrencyDialog.create(getActivity())
                .setTitleText("是否删除此条开播提醒")
                .setOnClickCallback(value -> {
                    deleteAttentionAnchor(position, value);
                });
    }

    /**
     * Deletes every recent reminder message from the row's anchor, not just one message, because
     * rows are collapsed per uid. The position indexes anchorNotificationList as it stood when the
     * row was bound.
     */
    private void deleteAttentionAnchor(int position, int type) {
        if (type == 2) {
            List<V2TIMMessage> temp = new ArrayList<>();
            String uid = anchorNotificationList.get(position).getUid();
            for (V2TIMMessage v2TIMMessage : mV2TIMMessages) {
                // Only custom elements carry the JSON payload. Text or other element types are
                // skipped, as they are in initData.
                if (v2TIMMessage.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) continue;
                V2TIMCustomElem customElem = v2TIMMessage.getCustomElem();
                byte[] data = customElem.getData();
                String jsonData = new String(data);
                try {
                    JSONObject jsonObject = new JSONObject(jsonData);
                    JSONObject extra = jsonObject.optJSONObject("extra");
                    if (extra != null) {
                        String time = extra.optString("time");
                        // The payload time is in seconds and is scaled to milliseconds. Example: a
                        // message sent 100,000 s ago gives l = 100,000,000 ms, which is above
                        // 86,400,000 ms (24 h), so it is treated as stale and not deleted.
                        long l = System.currentTimeMillis() - Long.parseLong(time) * 1000L;
                        LogUtil.debugTag("timeeeeee", ":" + l);
                        // Stale messages are not collected for deletion. Each one instead clears
                        // the unread count for conversation "c2c_400000", so this can run once per
                        // stale message.
                        if (l > 86400000L) {
                            //大于24小时
                            V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount("c2c_400000", 0L, 0L, null);
                        } else {
                            // Matching is by uid, so every fresh message from the same anchor is
                            // removed together with the row.
                            if (TextUtils.equals(uid, extra.optString("uid"))) {
                                temp.add(v2TIMMessage);
                            }
                        }
                    }
                } catch (JSONException | NumberFormatException e) {
                }
            }
            //把要删除的消息组装完成
            if (!temp.isEmpty()) {
                //调用删除
                V2TIMManager.getMessageManager().deleteMessages(temp, new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {
                        // The list is reloaded even on failure, so the screen reflects what the
                        // SDK still holds.
                        initData();
                        LogUtil.debug("deleteItem      onError ======= " + code + desc);
                    }

                    @Override
                    public void onSuccess() {
                        LogUtil.debug("deleteItem      onSuccess 刪除开播提醒成功=======");
                        initData();
                        // Posts "action_broadcast_reminder" on the app event bus after a
                        // successful delete, only in the success path.
                        AppEventBus.getInstance().post("action_broadcast_reminder");
                    }
                });
            }
        }
    }

    /**
     * Runs from onCreateView, onResume and after deletes or mark-all-read, so the first display
     * loads twice. Re-registering click listeners and the layout manager on each call replaces the
     * earlier ones.
     */
    private void initData() {
        iv_right.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
        tv_select_all.setOnClickListener(this);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        StatisticsUtil.onEventDefault("999419");
        // Fetches up to 20 C2C history messages with user "400000". A null last-message argument
        // starts from the newest end of the history.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList("400000", 20, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                LogUtil.debug("MessageListAnchor onSuccess ");
                // Both lists are cleared only once the fetch succeeds. On error the previous rows
                // and raw messages stay in place.
                anchorNotificationList.clear();
                mV2TIMMessages.clear();
                mV2TIMMessages.addAll(v2TIMMessages);
                for (int i = 0; i < v2TIMMessages.size(); i++) {
                    if (v2TIMMessages.get(i).getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                        V2TIMCustomElem customElem = v2TIMMessages.get(i).getCustomElem();
                        try {
                            byte[] data = customElem.getData();
                            String jsonData = new String(data);
                            JSONObject jsonObject = new JSONObject(jsonData);
                            JSONObject extra = jsonObject.optJSONObject("extra");
                            if (extra != null) {
                                String time = extra.optString("time");
                                long l = System.currentTimeMillis() - Long.parseLong(time) * 1000L;
                                LogUtil.debugTag("timeeeeee", ":" + l);
                                // Same 24-hour cutoff as in deleteAttentionAnchor, so the delete
                                // path only sees messages that could have produced a visible row.
                                if (l > 86400000L) {
                                    //大于24小时
                                    V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount("c2c_400000", 0L, 0L, null);
                                } else {
                                    AnchorNotification anchorNotification = new AnchorNotification();
                                    anchorNotification.setUid(extra.optString("uid"));
                                    anchorNotification.setTitle(jsonObject.optString("title"));
                                    anchorNotification.setName(extra.optString("nickname"));
                                    anchorNotification.setRoomid(extra.optString("rid"));
                                    anchorNotification.setBody(jsonObject.optString("content"));
                                    // Wealth is filled from the same "content" field as body.
                                    anchorNotification.setWealth(jsonObject.optString("content"));
                                    anchorNotification.setStatus(extra.optString("status"));
                                    anchorNotification.setHostimage(extra.optString("phonehallposter"));
                                    anchorNotification.setHeadImage(extra.optString("headimage"));
                                    anchorNotification.setAudice(extra.optString("usercount"));
                                    anchorNotification.setTime(extra.optString("time"));
                                    anchorNotification.setRoom_type(extra.optString("room_type"));

                                    // The message id is the index within this fetch, not an SDK
                                    // id, so it is only meaningful until the next reload.
                                    anchorNotification.setMessageId(String.valueOf(i));
                                    customElem.setData(jsonData.getBytes());

                                    AnchorNotification temp = null;
                                    // Keeps the first notification seen for each uid and drops
                                    // later ones. Example: messages at indexes 0 and 3 from uid
                                    // "a" give a single row with messageId "0".
                                    for (AnchorNotification notification : anchorNotificationList) {
                                        if (TextUtils.equals(notification.getUid(), anchorNotification.getUid())) {
                                            temp = notification;
                                        }
                                    }
                                    if (temp == null) {
                                        anchorNotificationList.add(anchorNotification);
                                    }
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Starts the asynchronous status request before the empty check below. The adapter
                // itself is only installed later, in getRoomStatus's callbacks.
                getRoomStatus();
                if (anchorNotificationList.isEmpty()) {
                    mStateView.showEmpty("还没收到开播提醒哦～");
                    listView.setVisibility(View.GONE);
                } else {
                    mStateView.showContent();
                    listView.setVisibility(View.VISIBLE);
                }
                // isShow is reset after every successful load.
                isShow = false;
            }

            @Override
            public void onError(int i, String s) {
                LogUtil.debug("MessageListAnchor onerror " + i);
            }
        });
        // Clears the conversation's unread count on every load, independent of the history fetch's
        // outcome.
        V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount("c2c_400000", 0L, 0L, new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int i, String s) {
            }
        });
    }

    /**
     * Passes the current rows to fetchBatchRoomStatus. Exactly one of the two callbacks installs
     * the adapter.
     */
    private void getRoomStatus() {
        // On failure the list built by initData is shown without status updates.
        HttpHelper.Companion.getInstance().fetchBatchRoomStatus(RoomStatusData.class, anchorNotificationList, this::onRoomStatusLoaded, (integer, s) -> {
            if (!anchorNotificationList.isEmpty()) {
                anchorAdapter = new NotiAnchorAdapter(getActivity(), anchorNotificationList);
                listView.setAdapter(anchorAdapter);
                anchorAdapter.setOnItemClickListener(this::deleteItem);
            }
            return null;
        });
    }

    /**
     * Takes the status response and returns null as the callback's Unit result. A null response
     * leaves the list and the view unchanged.
     */
    private Unit onRoomStatusLoaded(RoomStatusData data) {
        if (data != null) {
            List<StatusData> postData = data.getData();
            if (!postData.isEmpty()) {
                for (StatusData statusData : postData) {
                    for (AnchorNotification notification : anchorNotificationList) {
                        // Rows and status entries are matched by room id. Entries with an empty id
                        // on either side are ignored rather than matched to each other.
                        if (!TextUtils.isEmpty(notification.getRoomid()) && !TextUtils.isEmpty(statusData.getRid())) {
                            // Nested loops make this O(statuses × rows). Each matching row gets
                            // the server's status and friendship flag, overriding the status
                            // parsed from the message JSON.
                            if (notification.getRoomid().equals(statusData.getRid())) {
                                notification.setStatus(statusData.getStatus());
                                notification.setIs_friend(statusData.is_friend());
                            }
                        }
                    }
                }
            }
            try {
                if (!anchorNotificationList.isEmpty()) {
                    // The merged result replaces the list's contents. A null or empty merge result
                    // shows the empty state even though rows existed before merging.
                    List<AnchorNotification> groupResults = BroadcastReminderHelper.INSTANCE.mergeNotifications(anchorNotificationList);
                    if (groupResults == null || groupResults.isEmpty()) {
                        mStateView.showEmpty("还没收到开播提醒哦～");
                        listView.setVisibility(View.GONE);
                        return null;
                    }
                    // The list is cleared before refilling. groupResults must therefore be a
                    // separate list from anchorNotificationList, or the addAll would copy nothing.
                    anchorNotificationList.clear();
                    anchorNotificationList.addAll(groupResults);
                    anchorAdapter = new NotiAnchorAdapter(getActivity(), anchorNotificationList);
                    listView.setAdapter(anchorAdapter);
                    anchorAdapter.setOnItemClickListener(this::deleteItem);
                } else {
                    mStateView.showEmpty("还没收到开播提醒哦～");
                    listView.setVisibility(View.GONE);
                    // With no rows, the helper's state is cleared as well.
                    BroadcastReminderHelper.INSTANCE.clear();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public String getFragmentTag() {
        return "消息列表";
    }


    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels outstanding room-status requests keyed by RoomStatusData, so onRoomStatusLoaded
        // does not run after destruction.
        HttpHelper.Companion.getInstance().cancelRequests(RoomStatusData.class);
        if (anchorAdapter != null) {
            anchorAdapter = null;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated and wired only once and reused when the view is recreated.
        // Data loading below still runs every time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.ns_messagelist, container, false);
            listView = rootView.findViewById(R.id.msglist);
            mStateView = rootView.findViewById(R.id.state_view);
            left_btn = rootView.findViewById(R.id.left_btn);
            ll_edit = rootView.findViewById(R.id.ll_edit);
            tv_delete = rootView.findViewById(R.id.tv_delete);
            tv_select_all = rootView.findViewById(R.id.tv_select_all);
            cons_live_broadcast_reminder = rootView.findViewById(R.id.cons_live_broadcast_reminder);
            left_btn.setOnClickListener(this::onBackClick);
            TextView title = rootView.findViewById(R.id.title);
            iv_right = rootView.findViewById(R.id.right_btn);
            title.setText("开播提醒");
            iv_right.setImageResource(R.drawable.ic_im_live_stream_reminder_ignore);
            iv_right.setVisibility(View.VISIBLE);

            rootView.findViewById(R.id.btn_remind_setting).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), SubPageActivity.class);
                    // The target fragment class is passed to SubPageActivity under "CLASSFRAMENT",
                    // with the current user's uid, or an empty string when no user is set, and the
                    // type "MessageList".
                    intent.putExtra("CLASSFRAMENT", AttentionAnchorFragment.class);
                    String UID = "";
                    if (AppGlobals.currentUser != null) {
                        UID = "" + AppGlobals.currentUser.getUid();
                    }
                    Bundle bnd = new Bundle();
                    bnd.putString("uid", UID);
                    bnd.putString("type", "MessageList");
                    intent.putExtras(bnd);
                    startActivity(intent);
                }
            });
        }
        initData();
        setHeadData();

        return rootView;
    }

    @Override
    public void onResume() {
        initData();
        super.onResume();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private void onBackClick(View view) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the right button is handled. tv_delete and tv_select_all are also registered with
        // this listener but fall through to default with no action.
        switch (view.getId()) {
            case R.id.right_btn:
                // With no rows there is nothing to ignore, so a toast is shown instead of the
                // dialog.
                if (anchorNotificationList.isEmpty()) {
                    ToastUtil.toastShortMessage("暂时没有开播提醒");
                    return;
                }
                LiveCommonDialog liveCommonDialog = new LiveCommonDialog(getContext());
                liveCommonDialog.show();
                liveCommonDialog.setCommonStyle2("确定忽略所有提示内容吗？", "确定忽略", "取消");
                // The dialog's callback value is passed to markAllRead.
                liveCommonDialog.setOnClickCallback(this::markAllRead);
                break;
            default:
                break;
        }
    }

    /**
     * Only callback value 2 marks everything read; other values do nothing. The list is then
     * reloaded from the SDK history.
     */
    private void markAllRead(int type) {
        if (type == 2) {
            BroadcastReminderHelper.INSTANCE.markAllReadAndNotify();
            ToastUtil2.show("所有消息都标记为已读");
            initData();
        }
    }

    /**
     * Inner holder used only to look up views in the header container
     * cons_live_broadcast_reminder. It is never bound through an adapter.
     */
    public class RecommendHeadViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_profile;
        public ImageView iv_tag_recommend;
        public RecyclerView rv_avatars;
        public TextView tv_title;
        public TextView tv_subtitle;
        public TextView tv_hot_num;

        public RecommendHeadViewHolder(View itemView) {
            super(itemView);
            iv_profile = itemView.findViewById(R.id.iv_profile);
            iv_tag_recommend = itemView.findViewById(R.id.iv_tag_recommend);

            rv_avatars = itemView.findViewById(R.id.rv_avatars);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_subtitle = itemView.findViewById(R.id.tv_subtitle);
            tv_hot_num = itemView.findViewById(R.id.tv_hot_num);
        }
    }

    /**
     * Requests the recommended anchor. bindRecommendHead receives the result, and the header stays
     * in its layout state when that result is null.
     */
    private void setHeadData() {
        HttpHelper.Companion.getInstance().fetchImRecommend(this::bindRecommendHead);
    }

    private Unit bindRecommendHead(RecommendAnchor recommendAnchor) {
        if (recommendAnchor != null) {
            ViewUtil.show(cons_live_broadcast_reminder);
            // A new holder is created on each bind, but the views it finds are the same ones
            // inside the header. Repeated binds overwrite text and listeners on those views.
            RecommendHeadViewHolder recommendHeadViewHolder = new RecommendHeadViewHolder(cons_live_broadcast_reminder);
            ImageLoader.loadSimpleCache(getContext(), recommendAnchor.getHeadimage(), recommendHeadViewHolder.iv_profile);
            recommendHeadViewHolder.tv_title.setText(recommendAnchor.getNickname());
            recommendHeadViewHolder.tv_hot_num.setText(recommendAnchor.getHot());
            recommendHeadViewHolder.tv_subtitle.setText(recommendAnchor.getText());
            // The whole card and the avatar both enter the recommended anchor's room by rid.
            recommendHeadViewHolder.itemView.setOnClickListener(view -> onRecommendItemClick(recommendAnchor, view));
            recommendHeadViewHolder.iv_profile.setOnClickListener(view -> onRecommendAvatarClick(recommendAnchor, view));
            OverlappingAvatarAdapter overlappingAvatarAdapter = new OverlappingAvatarAdapter(getContext(), recommendAnchor.getImg());
            recommendHeadViewHolder.rv_avatars.setAdapter(overlappingAvatarAdapter);
            float density = getResources().getDisplayMetrics().density; // 设备密度
            // Converts 4 dp to pixels, truncating. Example: density 2.625 gives 10.5, stored as 10
            // px.
            int overlapDp = (int) (4 * density); // 设置重叠宽度
            // Adding the decoration only when none exists stops repeated binds from stacking
            // overlaps on the avatar row.
            if (recommendHeadViewHolder.rv_avatars.getItemDecorationCount() == 0) {
                recommendHeadViewHolder.rv_avatars.addItemDecoration(new OverlappingItemDecoration(overlapDp));
            }
        }
        return null;
    }

    /**
     * The view argument is unused. Both click handlers route to RoomNavigator.enterRoom with the
     * anchor's rid.
     */
    private void onRecommendItemClick(RecommendAnchor item, View view) {
        RoomNavigator.enterRoom(getContext(), item.getRid());
    }

    private void onRecommendAvatarClick(RecommendAnchor item, View view) {
        RoomNavigator.enterRoom(getContext(), item.getRid());
    }

}
