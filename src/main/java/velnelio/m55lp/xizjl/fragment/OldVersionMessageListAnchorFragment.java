/*
 * Shows today's live-start reminders, read from the Tencent IM one-to-one history with peer
 * "400000", and lets the user select and delete them. initData fetches up to 20 messages and
 * parses each custom element's JSON into an AnchorNotification. It then asks HttpHelper for batch
 * room status and merges the result into the list by room id. The title-bar button toggles an edit
 * mode with checkboxes, and checked positions gather in tempNotificationList. A confirmation
 * dialog then deletes the matching IM messages and reloads. onResume resets edit state and
 * reloads, so the list is rebuilt each time the page comes back to the front.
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
import app.util.AppUtils;
import app.util.LogUtil;
import app.util.TimeFormatter;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.SubPageActivity;
import velnelio.m55lp.xizjl.adapter.OldVersionNotiAnchorAdapter;
import velnelio.m55lp.xizjl.bean.AnchorNotification;
import velnelio.m55lp.xizjl.bean.RoomStatusData;
import velnelio.m55lp.xizjl.bean.StatusData;
import app.live.client.common.httphelp.HttpHelper;
import velnelio.m55lp.xizjl.view.StateView;
import velnelio.m55lp.xizjl.view.dialog.CurrencyDialog;

import org.json.JSONObject;

import kotlin.Unit;

/**
 * 开播提醒消息列表
 */
public class OldVersionMessageListAnchorFragment extends BasePagerFragment implements AbsListView.OnScrollListener, View.OnClickListener {

    public static final int TYPE_ANCHOR = 0;//主播上播通知

    private StateView mStateView;

    private int type;

    private View rootView;

    private RecyclerView listView;

    /**
     * anchorNotificationList holds only today's parsed reminders and is the adapter's backing
     * list. mV2TIMMessages holds every fetched message in fetch order, including non-custom and
     * older ones.
     */
    private List<AnchorNotification> anchorNotificationList = new ArrayList<>();
    private List<V2TIMMessage> mV2TIMMessages = new ArrayList<V2TIMMessage>();

    public OldVersionNotiAnchorAdapter anchorAdapter;

    private TextView right_tv;
    private ImageView left_btn;
    private LinearLayout ll_edit;
    private TextView tv_delete;
    private TextView tv_select_all;

    /**
     * isShow is true while edit mode is on, and the edit button decides between entering and
     * leaving edit mode by it.
     */
    private boolean isShow = false;
    /**
     * Holds the adapter positions of checked rows. The set ignores a position added twice, so its
     * size can be compared with the list size to detect select-all, and iteration keeps the order
     * of checking.
     */
    private LinkedHashSet<Integer> tempNotificationList = new LinkedHashSet<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and reused, so views are looked up and listeners set only
        // once, while initData still runs on every call.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.ns_messagelist2, container, false);
            listView = rootView.findViewById(R.id.msglist);
            mStateView = rootView.findViewById(R.id.state_view);
            left_btn = rootView.findViewById(R.id.img_back);
            ll_edit = rootView.findViewById(R.id.ll_edit);
            tv_delete = rootView.findViewById(R.id.tv_delete);
            tv_select_all = rootView.findViewById(R.id.tv_select_all);
            left_btn.setOnClickListener(this::onBackClick);
            TextView title = rootView.findViewById(R.id.title);
            right_tv = rootView.findViewById(R.id.tv_edit);
            title.setText("开播提醒");
            right_tv.setText("编辑");
            View btn_remind_setting=rootView.findViewById(R.id.btn_remind_setting);
            btn_remind_setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), SubPageActivity.class);
                    // The fragment class to host is handed to SubPageActivity as an extra under
                    // the key "CLASSFRAMENT".
                    intent.putExtra("CLASSFRAMENT", OldAttentionAnchorFragment.class);
                    // With no current user, an empty uid string is passed.
                    String useruid = AppGlobals.currentUser != null ? "" + AppGlobals.currentUser.getUid() : "";
                    Bundle bundle = new Bundle();
                    bundle.putString("uid", useruid);
                    bundle.putString("type", "MessageList");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });

        }
        initData();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending request registered under RoomStatusData, the same class
        // getRoomStatus passes when it fetches statuses.
        HttpHelper.Companion.getInstance().cancelRequest(RoomStatusData.class);
        if (anchorAdapter != null) {
            anchorAdapter = null;
        }
    }

    @Override
    public void onResume() {
        // Resetting before reloading keeps old selection positions from surviving a reload that
        // can shrink or reorder the list.
        clearStatus();
        initData();
        super.onResume();
    }

    /**
     * Called back by the confirmation dialog, and only index 2 counts as confirming. Any other
     * index leaves the selection and edit mode as they are.
     */
    private void onDeleteConfirmed(int index) {
        if (index == 2) {
            List<V2TIMMessage> list = new ArrayList<>();
            // Each checked position picks a row, whose stored message index selects the entry in
            // mV2TIMMessages to collect the messages passed to the SDK.
            for (Integer integer : tempNotificationList) {
                V2TIMMessage v2TIMMessage = mV2TIMMessages.get(Integer.parseInt(anchorNotificationList.get(integer).getMessageId()));
                list.add(v2TIMMessage);
            }
            if (!list.isEmpty()) {
                // Both SDK outcomes call initData, so the list is refetched whether or not the
                // deletion succeeded.
                V2TIMManager.getMessageManager().deleteMessages(list, new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {
                        initData();
                        LogUtil.logVerbose("deleteItem      onError ======= " + code + desc);
                    }

                    @Override
                    public void onSuccess() {
                        LogUtil.logVerbose("deleteItem      onSuccess 刪除开播提醒成功=======");
                        initData();
                    }
                });
            }
            // Runs right after the request is issued, before its callback. The UI leaves edit mode
            // at once, and the selection is cleared only after it has been copied into list.
            clearStatus();
        }
    }


    /**
     * Unchecks every row, resets both flags and the selection, and returns the buttons and the
     * edit bar to non-edit state. It touches views, so it needs onCreateView to have run first.
     */
    private void clearStatus() {
        for (int i = 0; i < anchorNotificationList.size(); i++) {
            anchorNotificationList.get(i).setCheck(false);
        }
        isShow = false;
        isSelectAll = false;
        tempNotificationList.clear();
        if (anchorAdapter != null) {
            anchorAdapter.isShowCheck(false);
        }
        tv_delete.setBackgroundResource(R.drawable.ns_message_delete_unclick);
        tv_select_all.setText("全选");
        right_tv.setText("编辑");
        ll_edit.setVisibility(View.GONE);
    }

    private void deleteItem() {
        // The dialog opens only when at least one row is checked; otherwise a toast is shown.
        if (tempNotificationList.size() > 0) {
            CurrencyDialog cd = CurrencyDialog.create(getActivity());
            cd.setTitleText("是否删除这些开播提醒").setOnClickCallback(this::onDeleteConfirmed);
        } else {
            ToastUtil.toastShortMessage("您还没有选择");
        }

    }

    /**
     * Copies the status of each returned entry onto every notification with the same room id,
     * comparing all pairs. Notifications or entries with an empty id are skipped. For example, an
     * entry with rid "12" and status "1" sets status "1" on every row whose room id is "12". Null
     * or empty data returns before any redraw, and the method always returns null.
     */
    private Unit applyRoomStatus(RoomStatusData data) {
        if (data != null) {
            List<StatusData> list = data.getData();
            if (list == null || list.isEmpty()) return null;
            for (StatusData data1 : list) {
                for (AnchorNotification notification : anchorNotificationList) {
                    if (!TextUtils.isEmpty(notification.getRoomid()) && !TextUtils.isEmpty(data1.getRid())) {
                        if (notification.getRoomid().equals(data1.getRid())) {
                            notification.setStatus(data1.getStatus());
                        }
                    }
                }
            }
            if (anchorAdapter != null) {
                anchorAdapter.notifyDataSetChanged();
            }
        }
        return null;
    }

    private void getRoomStatus() {
        // Sends the current reminder list. The error lambda does nothing, so on failure the
        // statuses parsed from the message JSON stay.
        HttpHelper.Companion.getInstance().fetchBatchRoomStatus(RoomStatusData.class, anchorNotificationList, data -> applyRoomStatus(data), (code, msg) -> null);
    }

    private void initData() {
        right_tv.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
        tv_select_all.setOnClickListener(this);
        // Requests up to 20 messages from the one-to-one history with peer "400000". The result
        // arrives asynchronously, after the rest of this method has already run.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList("400000", 20, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                LogUtil.logVerbose("MessageListAnchor onSuccess ");
                // Both lists are cleared on each success so that repeated loads replace the data
                // rather than append to it.
                anchorNotificationList.clear();
                mV2TIMMessages.clear();
                mV2TIMMessages.addAll(v2TIMMessages);
                for (int i = 0; i < v2TIMMessages.size(); i++) {
                    // Non-custom messages stay in mV2TIMMessages but never become rows.
                    if (v2TIMMessages.get(i).getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                        V2TIMCustomElem elem = v2TIMMessages.get(i).getCustomElem();
                        try {
                            String text = new String(elem.getData());
                            JSONObject jsonObject = new JSONObject(text);
                            JSONObject extraObject = jsonObject.optJSONObject("extra");
                            // "time" is read as seconds and multiplied into milliseconds, so "60"
                            // becomes 60000. A missing extra object or a non-numeric time throws,
                            // and the catch below skips that message.
                            String date = TimeFormatter.formatDayDate((Long.parseLong(extraObject.optString("time")) * 1000));
                            // only reminders from today are listed
                            if (TextUtils.equals(date, AppUtils.getTodayDate())) {
                                AnchorNotification notification = new AnchorNotification();
                                notification.setUid(extraObject.optString("uid"));
                                notification.setTitle(jsonObject.optString("title"));
                                notification.setName(extraObject.optString("nickname"));
                                notification.setRoomid(extraObject.optString("rid"));
                                notification.setBody(jsonObject.optString("content"));
                                // Wealth is filled from the same "content" field as the body.
                                notification.setWealth(jsonObject.optString("content"));
                                notification.setStatus(extraObject.optString("status"));
                                notification.setHostimage(extraObject.optString("phonehallposter"));
                                notification.setAudice(extraObject.optString("usercount"));
                                notification.setTime(extraObject.optString("time"));
                                notification.setRoom_type(extraObject.optString("room_type"));
                                // Stores the message's index in the full fetched list, not its
                                // position among the shown rows.
                                notification.setMessageId(String.valueOf(i));
                                anchorNotificationList.add(notification);
                                // This runs inside the loop, so a status fetch is started once per
                                // accepted reminder, each time with the list built so far.
                                if (anchorNotificationList.size() > 0) {
                                    getRoomStatus();
                                }
                            } else {
                                // For a reminder not from today, the conversation's unread count
                                // is cleared with no callback.
                                V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount("c2c_" + "400000", 0, 0, null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (anchorNotificationList.size() > 0) {
                    if (anchorAdapter != null) {
                        anchorAdapter.notifyDataSetChanged();
                    }
                }
                // An empty result swaps the list for the state view's empty message.
                if (anchorNotificationList.size() < 1) {
                    mStateView.showEmpty("暂时没有开播提醒");
                    listView.setVisibility(View.GONE);
                } else {
                    mStateView.showContent();
                    listView.setVisibility(View.VISIBLE);
                }
                // Puts the title-bar button back to its non-edit label and clears isShow after
                // every successful load.
                right_tv.setText("编辑");
                isShow = false;
            }

            @Override
            public void onError(int i, String s) {
                LogUtil.logVerbose("MessageListAnchor onerror " + i);
            }
        });

        // Clears the unread count for conversation "c2c_400000" with empty callbacks, regardless
        // of how the history fetch turns out.
        V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount("c2c_" + "400000", 0, 0, new V2TIMCallback() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess() {

            }
        });
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A new adapter is built on every initData call, bound to the same anchorNotificationList.
        // Items the async callback adds later appear once notifyDataSetChanged runs.
        anchorAdapter = new OldVersionNotiAnchorAdapter(getActivity(), anchorNotificationList);
        listView.setAdapter(anchorAdapter);
        anchorAdapter.setOnItemClickListener(new OldVersionNotiAnchorAdapter.OnItemCheckListener() {
            @Override
            public void onItemChecked(int position, boolean isChecked) {
                // Adds or removes the row position. After the last row is unchecked, isShow is set
                // true and the delete button is greyed out.
                if (isChecked) {
                    tempNotificationList.add(position);
                    tv_delete.setBackgroundResource(R.drawable.ns_message_select_all_btn_shape);
                } else {
                    tempNotificationList.remove(position);
                    if (tempNotificationList.size() < 1) {
                        isShow = true;
                        tv_delete.setBackgroundResource(R.drawable.ns_message_delete_unclick);
                    }
                }
                // Keeps the select-all label in step with the row checks. For example, with 3 of 3
                // rows checked the label becomes "取消全选" and isSelectAll becomes true; with 2 of 3
                // it goes back to "全选".
                if (tempNotificationList.size() == anchorNotificationList.size()) {
                    tv_select_all.setText("取消全选");
                    isSelectAll = true;
                } else {
                    tv_select_all.setText("全选");
                    isSelectAll = false;
                }
            }
        });
    }


    private void onBackClick(View view) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }


    /**
     * Tells the select-all button whether its next press should select or unselect. Both onClick
     * and the row-check listener update it.
     */
    private boolean isSelectAll = false;

    /**
     * Checks every row and adds positions 0 to size-1. Positions already in the set are not added
     * twice.
     */
    private void selectAll() {
        for (int i = 0; i < anchorNotificationList.size(); i++) {
            anchorNotificationList.get(i).setCheck(true);
            tempNotificationList.add(i);
        }
        anchorAdapter.notifyDataSetChanged();
        tv_delete.setBackgroundResource(R.drawable.ns_message_delete_click);
    }

    /**
     * Unchecks every row and empties the selection, so a following delete finds nothing to remove.
     */
    private void unSelectAll() {
        for (int i = 0; i < anchorNotificationList.size(); i++) {
            anchorNotificationList.get(i).setCheck(false);
        }
        anchorAdapter.notifyDataSetChanged();
        tempNotificationList.clear();
        tv_delete.setBackgroundResource(R.drawable.ns_message_delete_unclick);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public int getType() {
        return type;
    }

    /**
     * The type value is only stored and returned here.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String getFragmentTag() {
        return "消息列表";
    }

    @Override
    public void onClick(View v) {
        // All three buttons are routed here by the listeners set in initData.
        switch (v.getId()) {
            case R.id.tv_edit:
                // With no reminders, edit mode is refused and a toast explains why.
                if (this.anchorNotificationList.size() <= 0) {
                    ToastUtil.toastShortMessage("暂时没有开播提醒");
                    return;
                }
                if (isShow) {
                    clearStatus();
                } else {
                    right_tv.setText("取消");
                    anchorAdapter.isShowCheck(true);
                    isShow = true;
                    ll_edit.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_delete:
                deleteItem();
                break;
            case R.id.tv_select_all:
                // The label, the flag and the delete button background are all switched together,
                // so the next press does the opposite action.
                if (isSelectAll) {
                    tv_select_all.setText("全选");
                    unSelectAll();
                    isSelectAll = false;
                    tv_delete.setBackgroundResource(R.drawable.ns_message_delete_unclick);
                } else {
                    tv_select_all.setText("取消全选");
                    selectAll();
                    isSelectAll = true;
                    tv_delete.setBackgroundResource(R.drawable.ns_message_select_all_btn_shape);
                }

                break;
        }
    }
}
