/*
 * Shows the message-center conversation list inside a fragment, with a greeting entry and an AI
 * assistant entry above it, in one of two modes taken from the "type" argument: 0 opens chats as
 * activities, 1 opens them in floating windows. A long press opens a popup to pin, delete or
 * manage a conversation. Pin and delete results arrive through IM SDK callbacks that reload the
 * list. Broadcast actions drive reloads, logout clearing, online-status polling and AI config
 * refreshes. Network calls are registered under this class in ActivityStackManager so onDestroy
 * can cancel them together.
 */
package velnelio.m55lp.xizjl.fragment.tencentim;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.PushContants;
import com.tencent.qcloud.tim.uikit.TUIKitImpl;
import velnelio.m55lp.xizjl.view.dialog.CurrencyDialog;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.RefreshLimitForReplyList;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.tencent.qcloud.tim.uikit.utils.StringUtils;
import com.tencent.qcloud.tim.uikit.utils.TimeUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.AppGlobals;
import app.event.EventBus;
import app.chat.ChatExtraKeys;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.tracking.StatisticsUtil;
import app.util.RoomConst;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.ActivityStackManager;
import app.util.ScreenUtil3;
import app.util.SafeThreadPool;
import app.util.ClickGuard;
import app.util.ViewUtil;
import app.util.AppUtils;
import app.live.base.core.util.api.ApiManager;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.AccountIdentityDialog;
import velnelio.m55lp.xizjl.activity.ConversationActivity;
import velnelio.m55lp.xizjl.activity.FloatWindowActivity;
import velnelio.m55lp.xizjl.activity.NsTConversationManagerActivity;
import velnelio.m55lp.xizjl.activity.RoomChatMessageActivity;
import velnelio.m55lp.xizjl.activity.SubPageActivity;
import velnelio.m55lp.xizjl.bean.AIAssistantChatConfig;
import velnelio.m55lp.xizjl.bean.AIAssistantConfigData;
import velnelio.m55lp.xizjl.bean.CustomGreetBean;
import velnelio.m55lp.xizjl.bean.GreetListData;
import velnelio.m55lp.xizjl.bean.LastChatLog;
import velnelio.m55lp.xizjl.bean.MessageList;
import velnelio.m55lp.xizjl.bean.UserMessage;
import velnelio.m55lp.xizjl.fragment.BaseFragment;
import velnelio.m55lp.xizjl.manager.PrivateChatManager;
import velnelio.m55lp.xizjl.tencentim.UnreadMsgCountManager;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;

/*
 * 消息面板
 */
public class NsTConversationFragment extends BaseFragment {

    private static final String TAG = NsTConversationFragment.class.getSimpleName();

    private View rootView;
    private ConversationLayout conversation_layout;
    /**
     * Set once the refresh broadcast has re-initialised the list. Only a logout broadcast clears
     * it again, so a later refresh broadcast can reload once more.
     */
    private boolean haveIMInit = false;
    /**
     * Rebuilt by initPopup on every long press. onDestroy dismisses it and sets it to null.
     */
    private PopupWindow mPopupWindow;

    //打招呼入口UI
    private View messagecenterGreetLayout;
    private TextView greetContentTv;
    private View messageCenterAIAssistant;
    private ImageView aiAssistantIcon;
    private TextView aiAssistantName;
    private TextView aiAssistantLastContent;
    private TextView aiAssistantPushTime;

    private Handler mHandler = new Handler();
    /**
     * Time in milliseconds of the last list reload. The refresh broadcast uses it to skip reloads
     * that come less than 2000 ms after the previous one.
     */
    private long loadTime;
    private int mType; //0：首页  1：直播间

    //3s更新一次在线状态
    private Runnable refreshOnLineStatusRunnable = new Runnable() {
        @Override
        public void run() {
            if (listLayout != null) {
                RefreshLimitForReplyList.INSTANCE.refreshOnLineStatus(listLayout);
            }
            if (mHandler != null) {
                // Removing pending copies before posting keeps a single 3000 ms chain running,
                // even when the broadcast that starts polling arrives several times. The chain
                // stops on the stop broadcast, or when onDestroy clears the handler and sets it to
                // null.
                mHandler.removeCallbacks(refreshOnLineStatusRunnable);
                mHandler.postDelayed(refreshOnLineStatusRunnable, 3000);
            }
        }
    };

    private boolean isFirst = true;
    /**
     * Filled by getAIAssistantConfig. It stays null until the first successful response, and
     * jumpAiPage passes whatever value it holds at that moment.
     */
    private AIAssistantChatConfig aiAssistantChatConfig;
    /**
     * Taken from the layout once in customizeConversation. Its non-null value is the guard that
     * keeps the list settings and listeners from being applied twice.
     */
    private ConversationListLayout listLayout;

    @Override
    public View inflate(LayoutInflater inflater) {
        // The view is inflated only once, and only after the IM SDK has been initialised. Before
        // that this returns null, and onViewCreated skips all setup when rootView is null.
        if(rootView==null && TUIKitImpl.isInitTimSDK) {
            rootView = inflater.inflate(R.layout.ns_tencentim_conversationlayout, null);
        }
        return rootView;
    }

    /**
     * The int stored under "type" becomes mType in onViewCreated, so callers choose home mode (0)
     * or floating mode (1) here.
     */
    public static NsTConversationFragment newInstance(int type) {
        NsTConversationFragment conversationFragment = new NsTConversationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        conversationFragment.setArguments(bundle);
        return conversationFragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Everything below depends on inflate having produced a view. The arguments are read
        // before initDefault because the mode is passed into it.
        if(rootView!=null){
            conversation_layout = rootView.findViewById(R.id.conversation_layout);

            messagecenterGreetLayout = rootView.findViewById(R.id.messagecenter_greet_layout);
            messageCenterAIAssistant = rootView.findViewById(R.id.messagecenter_ai_assistant);
            aiAssistantIcon = rootView.findViewById(R.id.ai_assistant_icon);
            aiAssistantName = rootView.findViewById(R.id.ai_assistant_name);
            aiAssistantLastContent = rootView.findViewById(R.id.aiAssistantLastContent);
            aiAssistantPushTime = rootView.findViewById(R.id.aiAssistantPushTime);

            greetContentTv = (TextView) rootView.findViewById(R.id.greetContentTv);
            messagecenterGreetLayout.setOnClickListener(v -> openGreetChatList(v));
            messageCenterAIAssistant.setOnClickListener(v -> onAiAssistantClick(v));

            Bundle bundle = getArguments();
            if (bundle != null) {
                mType = bundle.getInt("type");
            }

            conversation_layout.initDefault("NsTConversationFragment onViewCreated ", mType);
            customizeConversation(getActivity(), conversation_layout);

            // In floating mode, one online-status refresh runs 800 ms after the view is created.
            // It runs once and does not start the 3000 ms polling chain.
            if(mType==1){
                mHandler.postDelayed(()-> refreshOnlineStatus(), 800);
            }
        }
    }

    /**
     * 打招呼
     */
    private void openGreetChatList(View v) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (AppGlobals.currentUser == null && getActivity() != null) {
            // 未登录
            AppUtils.showTipDialog(getActivity(), "请先登录");
            return;
        }
        // The fragment class is passed as an extra, and SubPageActivity opens
        // GreetChatListFragment from it.
        Intent intent = new Intent(getActivity(), SubPageActivity.class);
        intent.putExtra("CLASSFRAMENT", GreetChatListFragment.class);
        getActivity().startActivity(intent);
    }

    /**
     * 点击小助手时
     */
    private void onAiAssistantClick(View v) {
        jumpAiPage(false);
    }

    /**
     * 刷新主播的在线状态
     */
    private void refreshOnlineStatus() {
        // This is a single refresh. Repeated polling is handled separately by
        // refreshOnLineStatusRunnable.
        if (listLayout != null) {
            RefreshLimitForReplyList.INSTANCE.refreshOnLineStatus(listLayout);
        }
    }

    private void customizeConversation(Context context, ConversationLayout layout) {
        //会话列表UI定制初始化
        if(listLayout==null) {
            // The size values are passed as plain numbers. The avatar radius is converted from 40
            // dp to pixels first.
            listLayout = layout.getConversationList();
            //设置列表项标题字体大小
            listLayout.setItemTopTextSize(16);
            //设置列表项简介字体大小
            listLayout.setItemBottomTextSize(12);
            //设置列表项时间字体大小
            listLayout.setItemDateTextSize(10);
            //使用自定义的头像和小红点的属性设置
            listLayout.disableItemUnreadDot(false);
            //设置头像圆角
            listLayout.setItemAvatarRadius(ClickGuard.dpToPx(context, 40));

            LinearLayoutManager manager = (LinearLayoutManager) listLayout.getLayoutManager();
            int firstVisiblePosition = manager.findFirstVisibleItemPosition();

            // A long press opens the pin, delete and manage popup. A tap goes through the login
            // and binding checks in onConversationItemClick before a chat opens.
            listLayout.setOnItemLongClickListener((view, position, messageInfo) -> {
                showItemPopup(view, position, messageInfo);
            });
            listLayout.setOnItemClickListener((view, position, messageInfo) -> {
                onConversationItemClick(context, view, position, messageInfo);
            });
        }
    }

    private void onConversationItemClick(Context context, View view, int position, ConversationInfo messageInfo) {
        // ClickGuard.isFastClick drops taps that come too quickly after the previous one, so a
        // double tap cannot open two chats.
        if (ClickGuard.isFastClick()) {
            return;
        }

        //点击会话列表的item时，开始聊天
        if (getActivity() == null || getActivity().isFinishing())
            return;

        // A logged-out user gets a toast whose code depends on the mode: 12 in floating mode, 0 in
        // home mode.
        if (AppGlobals.currentUser == null) {
            AppUtils.showToast(getActivity(), (mType==1 ? 12 : 0));
            return;
        }
        // A privateChatBind value of 1, 2 or 9004 blocks the chat and shows a dialog. 1 and 2 pass
        // the codes "9002" and "9003" with their tip strings. Any other value lets the chat open.
        if (AppGlobals.currentUser.getPrivateChatBind() == 1) {
            AccountIdentityDialog.Companion.showDialog(getActivity(), "9002", context.getString(R.string.dialog_binding_phone_tips));
            return;
        } else if (AppGlobals.currentUser.getPrivateChatBind() == 2) {
            AccountIdentityDialog.Companion.showDialog(getActivity(), "9003", context.getString(R.string.dialog_binding_face_tips));
            return;
        } else if (AppGlobals.currentUser.getPrivateChatBind() == 9004) {
            AppUtils.showPrivateChatLimitDialog(getActivity());
            return;
        }

        // Floating mode opens the chat in a floating window, and home mode opens
        // ConversationActivity.
        if(mType==1){
            startChatFloat(messageInfo);
        }else{
            startChatActivity(messageInfo);
        }
    }

    /**
     * 判断自己 与对方 是好友 才能聊天
     */
    private boolean isFriends(ConversationInfo messageInfo) {
        // The friend flag is read from the JSON payload of the last message's custom element. It
        // is parsed only when the text contains "isAnchor". For example,
        // {"isAnchor":1,"isFriend":"2"} gives true.
        if (messageInfo.getLastMessage() != null && messageInfo.getLastMessage().getTimMessage() != null) {
            V2TIMElem v2TIMElem = MessageInfoUtil.getElemLastMessage(messageInfo.getLastMessage().getTimMessage());
            if (v2TIMElem != null && v2TIMElem instanceof V2TIMCustomElem) {
                V2TIMCustomElem v2TIMCustomElem = (V2TIMCustomElem) v2TIMElem;
                if (v2TIMCustomElem == null) {
                    return false;
                } else {
                    // The bytes are decoded with the platform default charset before the substring
                    // check and JSON parse.
                    String data = new String(v2TIMCustomElem.getData());
                    if (data != null && data.contains("isAnchor")) {
                        LogUtil.d("Other","data = "+data);
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            // optString returns an empty string when the key is missing, so only
                            // the exact values "1" and "2" count as friends.
                            return TextUtils.equals(jsonObject.optString("isFriend"),"2") || TextUtils.equals(jsonObject.optString("isFriend"),"1");
                        }catch (JSONException e){
                            return false;
                        }
                    }
                }

            }
        }
        // Reached when there is no last message, the element is not custom, the payload lacks
        // "isAnchor", or the JSON fails to parse. All of these give false.
        return false;
    }

    private void jumpAiPage(boolean isFromFloat) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (AppGlobals.currentUser == null && getActivity() != null) {
            // 未登录
            AppUtils.showTipDialog(getActivity(), "请先登录");
            return;
        }
        Bundle bundle = new Bundle();
        // The config may still be null here if getAIAssistantConfig has not succeeded yet.
        bundle.putSerializable("AIAssistantConfig", aiAssistantChatConfig);

        // Floating mode, or a call from the action_jump_ai_page broadcast, adds type 1 and uses
        // the floating window. Otherwise the assistant opens in a normal sub page.
        if (mType == 1 || isFromFloat) {
            bundle.putInt("type", 1);
            FloatWindowActivity.start(getActivity(), bundle, AIAssistantChatFragment.class);
        } else {
            SubPageActivity.start(getActivity(), bundle, AIAssistantChatFragment.class);
        }
    }

    private void showItemPopup(View itemView, int position, ConversationInfo messageInfo) {
        //获得view的坐标值
        final int[] location = new int[2];
        itemView.getLocationInWindow(location);

        // The conversation with id 700000 never gets a popup. In floating mode, its first row also
        // gets none while PushContants.ISINLIVEROOM is set.
        if(TextUtils.equals(messageInfo.getConversationId(), "700000"))
            return;

        if((mType==1&&position==0 && PushContants.ISINLIVEROOM )){
            return;
        }

        // The row is darkened while the popup is open. The dismiss listener below restores it.
        if (getContext() != null) {
            itemView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_black_0f000000));
        } else {
            itemView.setBackgroundColor(Color.parseColor("#0F000000"));
        }

        LogUtil.d("TAG","点击的item的高度:"+itemView.getHeight()+"x值:"+location[0]+"y值"+ location[1]+",screenHeight = "+ScreenUtil.getScreenHeight(getActivity()));
        // The popup flips above the row when too little space is left below it. Example: screen
        // 2340 px, navigation bar 130, row top 1900, 49 dp = 147 px gives 163 px free. That is
        // less than 90.5 dp ≈ 271 px at density 3, so the bottom-anchored layout (type 1) is used.
        if(ScreenUtil.getScreenHeight(getActivity())-ScreenUtil.getNavigationBarHeight()-location[1]-ScreenUtil.dp2Px(getActivity(), 49)<ScreenUtil.dp2Px(getActivity(), 90.5f)){
            initPopup(position, messageInfo, 1);
            // The x offset of one third of the screen width matches the popup width. The y offset
            // is lifted by an extra 90.5 dp so the popup sits above the row.
            mPopupWindow.showAsDropDown(itemView, ScreenUtil.getScreenWidth(getActivity())/3, -itemView.getHeight()/3*2-ScreenUtil.dp2Px(getActivity(), 90.5f));
        }else {
            initPopup(position, messageInfo, 0);
            // -height/3*2 truncates first: for a 200 px row, -200/3 is -66 and times 2 is -132.
            // That places the popup across the lower part of the row.
            mPopupWindow.showAsDropDown(itemView, ScreenUtil.getScreenWidth(getActivity())/3, -itemView.getHeight()/3*2);
        }
        // setItemBackground restores the tinted colour for pinned rows and white for the rest.
        mPopupWindow.setOnDismissListener(() -> {
            setItemBackground(messageInfo, itemView);
        });
    }

    /*
     * 初始化PopWindow布局设置
     */
    public void initPopup(int position, ConversationInfo messageInfo, int type) {
        // Without an activity no popup is created, and mPopupWindow keeps its previous value.
        if(getActivity()==null)
            return;
        //自定义布局，显示内容为我们自己定义的布局，想怎么改怎么改。
        View contentView = LayoutInflater.from(getActivity()).inflate(
                R.layout.layout_ns_popup, null);
        // The last constructor argument makes the popup focusable. Together with outside touch, a
        // tap elsewhere dismisses it.
        mPopupWindow = new PopupWindow(contentView,
                ScreenUtil.getScreenWidth(getActivity())/3, LinearLayout.LayoutParams.WRAP_CONTENT,true);
        mPopupWindow.setTouchable(true);
        //能否在外部点击Popupwindow消失
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));

        LinearLayout llPop = (LinearLayout) contentView.findViewById(R.id.ll_pop);
        TextView tv_delete = (TextView) contentView.findViewById(R.id.tv_delete);// 删除
        TextView tv_top = (TextView) contentView.findViewById(R.id.tv_top);// 置顶
        TextView tv_manager = (TextView) contentView.findViewById(R.id.tv_manager);// 管理

        // The manage entry is hidden while PushContants.ISINLIVEROOM is set.
        if(PushContants.ISINLIVEROOM){
            ViewUtil.hide(tv_manager);
        }

        // Type 0 (shown below the row) and type 1 (shown above) use different background
        // drawables. The taller 45 dp slot goes to whichever item sits at the drawable's pointed
        // edge.
        llPop.setBackgroundResource(type==0 ? R.drawable.message_top_delete : R.drawable.message_bottom_delete);

        if(type==0) {
            ScreenUtil3.setViewSize(tv_top, -1, ScreenUtil3.dpToPx(getActivity(), 45));
            ScreenUtil3.setViewSize(tv_delete, -1, ScreenUtil3.dpToPx(getActivity(), 40));
        }else{
            ScreenUtil3.setViewSize(tv_delete, -1, ScreenUtil3.dpToPx(getActivity(), 45));
            ScreenUtil3.setViewSize(tv_top, -1, ScreenUtil3.dpToPx(getActivity(), 40));
        }

        // The label follows the current pin state, so one item both pins and unpins.
        tv_top.setText(messageInfo.isTop() ? "取消置顶" : "置顶");

        tv_delete.setOnClickListener(v -> {
            showDeleteDialog(messageInfo, v);
        });
        tv_top.setOnClickListener(v -> {
            toggleConversationTop(messageInfo, v);
        });
        tv_manager.setOnClickListener(v -> {
            openConversationManager(v);
        });
    }

    private void toggleConversationTop(ConversationInfo messageInfo, View v) {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        // The toast shows once the server answers. Only a successful change reloads the list,
        // through the callback.
        final boolean wasTop = messageInfo.isTop();
        // The state is captured before the request so that both toasts describe the change that
        // was asked for. Pinning uses getId, while deletion uses getConversationId.
        ConversationManagerKit.getInstance().setConversationTop(messageInfo.getId(), !wasTop, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.toastShortMessage(wasTop ? "取消置顶成功" : "置顶成功");
                // The shared callback reloads the list on success and ignores errors.
                callback.onSuccess();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                ToastUtil.toastShortMessage(wasTop ? "取消置顶失败" : "置顶失败");
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    private void showDeleteDialog(ConversationInfo messageInfo, View v) {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        CurrencyDialog currencyDialog = CurrencyDialog.create(getActivity());
        currencyDialog.show();
        // The dialog reports a type code, and only code 2 leads to deletion in
        // deleteConversation2.
        currencyDialog.setTitleText("删除后，将清空该聊天的消息记录").setCurrencyText("删除").setOnClickCallback(type -> deleteConversation2(messageInfo, type));
    }

    private void openConversationManager(View v) {
        StatisticsUtil.onEventDefault("999112");
        // The list layout itself is handed to the manager activity. The popup is dismissed after
        // it starts.
        NsTConversationManagerActivity.Companion.start(getActivity(),listLayout);
        if (mPopupWindow != null && mPopupWindow.isShowing())
            mPopupWindow.dismiss();
    }

    private void deleteConversation2(ConversationInfo messageInfo, int type) {
        // Any type other than 2 does nothing. On success the list is reloaded through initDefault,
        // and on failure only a toast is shown.
        if (type == 2)
            V2TIMManager.getConversationManager().deleteConversation(messageInfo.getConversationId(), new V2TIMCallback() {
                @Override public void onSuccess() { refreshList(); }
                @Override public void onError(int code, String desc) { ToastUtil.toastShortMessage("删除失败"); }
            });
    }

    /**
     * Shared by the pin requests: success reloads the list, and errors are silently ignored.
     */
    private V2TIMCallback callback = new V2TIMCallback() {
        @Override
        public void onSuccess() {
            refreshList();
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
        }
    };

    private void refreshList() {
        if (conversation_layout != null && getActivity() != null && !getActivity().isFinishing()) {
            // Stamping loadTime here makes an action_im_refersh_conversation broadcast within the
            // next 2000 ms skip its own reload.
            loadTime = System.currentTimeMillis();
            conversation_layout.initDefault("NsTConversationFragment refresh     ", mType);
        }
    }

    private void setItemBackground(ConversationInfo messageInfo, View itemView) {
        // Pinned rows keep a light tint and others are white. The parsed colour literals are used
        // when the fragment has no context.
        if (messageInfo.isTop()) {
            if (getContext() != null) {
                itemView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_black_08000000));
            } else {
                itemView.setBackgroundColor(Color.parseColor("#08000000"));
            }
        } else {
            if (getContext() != null) {
                itemView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            } else {
                itemView.setBackgroundColor(Color.parseColor("#ffffffff"));
            }
        }
    }

    @Override
    public boolean registerReceiver() {
        // Returning true goes together with the actions added in setBroadcastFilter, which are
        // then handled by onReceive.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This cancels every call registered under this class by addCall, which covers the AI
        // config, greet state and greet list requests.
        ActivityStackManager.Companion.getInstance().cancel(NsTConversationFragment.class);
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        if (mHandler != null) {
            // Clearing all callbacks stops the online-status chain and the delayed refresh.
            // Nulling the handler makes later broadcasts skip their handler work.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    @Override
    public void setBroadcastFilter(IntentFilter filter) {
        super.setBroadcastFilter(filter);
        // Each action added here needs a matching case in onReceive. An action without a case is
        // received and ignored.
        filter.addAction("action_upload_allread");
        filter.addAction("action_jump_ai_page");

        filter.addAction("com.zalvotia.logout");
        filter.addAction("logout_im_action");
        filter.addAction("action_systemmessage_refresh");

        filter.addAction("action_im_refersh_conversation");
        filter.addAction("action_chat_greet_message_notif");//打招呼

        filter.addAction("action_im_chat_dialog_restart");//重启会话
        filter.addAction("action_im_delete_all_refersh");//删除所有的会话
        filter.addAction("action_refresh_ai_time");//刷新AI时间
        filter.addAction("action_ai_assistant_open_recommend_room");
        filter.addAction("action_stop_home_online_status");
        filter.addAction("action_refresh_home_online_status");
    }

    @Override
    public void onReceive(String action, int senderType, Bundle args) {
        super.onReceive(action, senderType, args);
        switch (action) {
            case "action_ai_assistant_open_recommend_room":
                //AI小助手打开推荐直播间
                if (getActivity() != null && getActivity() instanceof RoomChatMessageActivity) {
                    getActivity().finish();
                }
                break;
            case "action_im_refersh_conversation":
                //刷新会话列表
                if (!haveIMInit && (System.currentTimeMillis() - loadTime > 2000)) {
                    haveIMInit = true;
                    if (conversation_layout != null && getActivity() != null && !getActivity().isFinishing()) {
                        loadTime = System.currentTimeMillis();
                        conversation_layout.initDefault("NsTConversationFragment onReceive  2   ", mType);
                        customizeConversation(getActivity(), conversation_layout);
                    }
                }
                break;
            case "action_systemmessage_refresh":
                // Only here, in the live room and with the SDK initialised, is refreshConversation
                // used instead of a full initDefault reload.
                if (PushContants.ISINLIVEROOM && TUIKitImpl.isInitTimSDK) {
                    if (conversation_layout != null) {
                        conversation_layout.refreshConversation();
                    }
                }
            break;
            case "action_upload_allread":
                refreshList();
                break;
            case "action_im_chat_dialog_restart":
                LogUtil.logToFile("ConversationLayout", "关闭会话弹窗     ACTION_IM_CHAT_DIALOG_RESTART  ");
                PrivateChatManager.Companion.getInstance().clearListener();
                // Clears the chat list listener, then drops one special-type row from the list.
                removeAdapter();
                break;
            case "action_im_delete_all_refersh":
                // After 300 ms on the HttpClient handler, both the manager's cached list and the
                // provider's data source are emptied.
                if (HttpClient.getInstance() != null) {
                    HttpClient.getInstance().getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (ConversationManagerKit.getInstance().getConversationInfoList() != null) {
                                ConversationManagerKit.getInstance().getConversationInfoList().clear();
                            }
                            ConversationProvider mProvider = ConversationManagerKit.getInstance().getmProvider();
                            if (mProvider != null)
                                mProvider.setDataSource(new ArrayList<ConversationInfo>());
                        }
                    }, 300);

                }
                break;

            case "action_jump_ai_page":
                jumpAiPage(true);
                break;
            case "com.zalvotia.logout":
            case "logout_im_action":
                // Clearing the provider empties the visible list. Resetting haveIMInit lets the
                // next refresh broadcast re-initialise it for the next account.
                ConversationProvider provider = ConversationManagerKit.getInstance().getmProvider();
                if (provider != null) {
                    provider.clear();
                }
                haveIMInit = false;
                break;
            case "action_chat_greet_message_notif":
                doResumeTask();
                break;

            case "action_refresh_ai_time":
                getAIAssistantConfig(true);
                break;
            // Restarts polling from scratch with the first tick 3000 ms away. The stop case below
            // removes the pending tick without clearing the handler.
            case "action_refresh_home_online_status":
                if (mHandler != null) {
                    mHandler.removeCallbacks(refreshOnLineStatusRunnable);
                    mHandler.postDelayed(refreshOnLineStatusRunnable, 3000);
                }
                break;
            case "action_stop_home_online_status":
                if (mHandler != null) {
                    mHandler.removeCallbacks(refreshOnLineStatusRunnable);
                }
                break;
        }
    }

    public void removeAdapter() {
        try {
            boolean isRefresh = false;
            // Finds the first row whose type is 4, 3 or 1000 and removes it both from the adapter
            // data and from the provider data source. The loop breaks after one match, so at most
            // one row goes per call.
            if (listLayout != null && listLayout.getAdapter() != null && listLayout.getAdapter().getDatas() != null) {
                Iterator<ConversationInfo> iter = listLayout.getAdapter().getDatas().iterator();
                while (iter.hasNext()) {
                    ConversationInfo conversationInfo = iter.next();
                    if (conversationInfo.getType() == 4 || conversationInfo.getType() == 3 || conversationInfo.getType() == 1000) {
                        isRefresh = true;
                        // Removing through the iterator avoids a ConcurrentModificationException
                        // while walking the same list.
                        iter.remove();
                        try {
                            if (ConversationManagerKit.getInstance().getmProvider() != null && ConversationManagerKit.getInstance().getmProvider().getDataSource() != null) {
                                ConversationManagerKit.getInstance().getmProvider().getDataSource().remove(conversationInfo);
                            }
                        } catch (Exception e) {
                        }
                        break;
                    }
                }

                // The adapter is notified only when a row was actually removed. Every exception in
                // this method is swallowed.
                if (isRefresh)
                    listLayout.getAdapter().notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }

    private void doResumeTask() {
        // Anchors see the greeting entry and load its status text. Other users have it hidden.
        if (AppGlobals.currentUser != null && AppGlobals.currentUser.getIs_anchor() == 1) {
            //主播
            if (messagecenterGreetLayout != null) {
                messagecenterGreetLayout.setVisibility(View.VISIBLE);
            }
            getCustomGreetState(); //刷新自定义打招呼状态标题
            //將主播打招呼设为已读
            UnreadMsgCountManager.Companion.getInstance().setGreetUnreadCount(0);
            EventBus.getInstance().post("action_chat_greet_message_unread");
        } else {
            if (messagecenterGreetLayout != null) {
                messagecenterGreetLayout.setVisibility(View.GONE);
            }
            if (AppGlobals.currentUser == null) {
                // Logged-out users get their chat list through PrivateChatManager. The listener is
                // set before fetchChatList so the result reaches buildConversationInfos.
                PrivateChatManager.Companion.getInstance().setOnChatListListener(messageList -> buildConversationInfos((List<UserMessage>) messageList));
                PrivateChatManager.Companion.getInstance().fetchChatList();
            } else {
                //將主播打招呼设为已读
                UnreadMsgCountManager.Companion.getInstance().setGreetUnreadCount(0);
                EventBus.getInstance().post("action_chat_greet_message_unread");
            }
        }
    }

    /**
     * 创建会话信息
     */
    private Unit buildConversationInfos(List<UserMessage> messageLists) {
        if (conversation_layout != null) {
            List<ConversationInfo> dataList = new ArrayList<>();
            for (UserMessage listBean : messageLists) {
                ConversationInfo conversationInfo = new ConversationInfo();
                conversationInfo.setTitle(listBean.getNickname());
                // Every built conversation gets the id "0" and is marked as sent by self. The head
                // image is the only icon.
                conversationInfo.setId("0");
                conversationInfo.setUnRead(listBean.getNewMsgNum());
                ArrayList<Object> objectList = new ArrayList<>();
                objectList.add(listBean.getHeadImg());
                conversationInfo.setIconUrlList(objectList);
                MessageInfo messageInfo = new MessageInfo();
                // isSound "1" builds an audio message (type 48, shown as [语音]), and "2" builds a
                // text message (type 0). Any other value leaves the message without a TIM message.
                if (TextUtils.equals(listBean.isSound(), "1")) {
                    MessageInfo infom = MessageInfoUtil.buildAudioMessage(listBean.getContent(), listBean.getDuration());
                    messageInfo.setTimMessage(infom.getTimMessage());
                    messageInfo.setDataPath(infom.getDataPath());
                    messageInfo.setExtra("[语音]");
                    messageInfo.setFromUser(V2TIMManager.getInstance().getLoginUser());
                    messageInfo.setMsgType(48);
                } else if (TextUtils.equals(listBean.isSound(), "2")) {
                    MessageInfo tempInfo = MessageInfoUtil.buildTextMessage(listBean.getContent());
                    messageInfo.setMsgType(0);
                    messageInfo.setTimMessage(tempInfo.getTimMessage());
                    messageInfo.setExtra(tempInfo.getExtra());
                }
                messageInfo.setSelf(true);
                messageInfo.setMsgTime(listBean.getAddTime());
                conversationInfo.setLastMessage(messageInfo);
                conversationInfo.setLastMessageTime(listBean.getAddTime());
                dataList.add(conversationInfo);
            }
            // The built list is added to the layout on the UI thread through SafeThreadPool.
            SafeThreadPool.runOnUiThread(() -> addGreetList(dataList));
        }
        // Returning null supplies the Kotlin Unit result that the listener lambda needs.
        return null;
    }

    /**
     * 添加打招呼列表
     */
    private void addGreetList(List<ConversationInfo> list) {
        if (conversation_layout != null) {
            conversation_layout.addGreetDataList(list);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The greeting state and the AI assistant config are reloaded every time the fragment
        // resumes. The AI config is fetched without reloading the list.
        doResumeTask();

        getAIAssistantConfig(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible in a pager also reruns the greeting task, but not the AI config
        // request.
        if (isVisibleToUser) {
            doResumeTask();
        }
    }

    private void getAIAssistantConfig(boolean isRefreshList) {
        Call call = HttpClient.getInstance().request("https://api.example/tcmsg/helpChat/getMenuConfig", null, new HttpCallback<AIAssistantConfigData>() {
            @Override
            public void onSuccess(int code, String msg, String extra, AIAssistantConfigData bean) {
                if (code == 200 && bean != null && bean.getData() != null) {
                    // The response is dropped when the fragment is no longer attached, so no views
                    // are touched after detach.
                    if (!NsTConversationFragment.this.isAdded()) {
                        return;
                    }
                    aiAssistantChatConfig = bean.getData();
                    if (aiAssistantChatConfig != null) {
                        // The config is also kept in PushContants.aiAssistantChatConfig, which
                        // makes it readable outside this fragment.
                        PushContants.aiAssistantChatConfig = aiAssistantChatConfig;
                        // A list reload is requested only by the action_refresh_ai_time broadcast,
                        // and it happens only in floating mode.
                        if (isRefreshList) {
                            //刷新会话列表
                            if (conversation_layout != null && getActivity() != null && !getActivity().isFinishing() && mType == 1) {
                                loadTime = System.currentTimeMillis();
                                conversation_layout.initDefault("NsTConversationFragment refresh     ", mType);
                            }
                        }
                        // The assistant entry is shown only when the switch is 1 and the fragment
                        // is in home mode.
                        boolean isShowAiAssistantItem = (aiAssistantChatConfig.getSwitch() == 1 && mType == 0);//首页下才显示

                        ViewFitterUtilKt.setVisibleOrGone(messageCenterAIAssistant, isShowAiAssistantItem);

                        //刷新UI
                        ImageLoader.loadWithPlaceholder(getActivity(), aiAssistantChatConfig.getReceiver_headimage(), aiAssistantIcon, R.drawable.ic_ai_assistant_head);
                        aiAssistantName.setText(aiAssistantChatConfig.getReceiver_nickname());

                        LastChatLog chatLog = aiAssistantChatConfig.getChat_Log();
                        if (chatLog != null) {
                            String mChatContent = getString(R.string.message_center_ai_assistant_default_content);
                            if (!TextUtils.isEmpty(chatLog.getText())) {
                                mChatContent = chatLog.getText();
                            }
                            aiAssistantLastContent.setText(mChatContent);
                            // The log time is parsed with the pattern "yyyy-MM-dd HH:mm:ss" and
                            // then formatted for display. Without a log, the current time is shown
                            // and the content text is left as it was.
                            String showTime = StringUtils.getFormatTime(TimeUtils.stringToLong(chatLog.getAddtime(), "yyyy-MM-dd HH:mm:ss"));
                            aiAssistantPushTime.setText(showTime);
                        } else {
                            String showTime = StringUtils.getFormatTime(System.currentTimeMillis());
                            aiAssistantPushTime.setText(showTime);
                        }
                    } else {
                        PushContants.aiAssistantChatConfig = null;
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
        // Registering the call lets onDestroy cancel it. A failed request changes nothing.
        ActivityStackManager.Companion.getInstance().addCall(NsTConversationFragment.class, call);
    }

    private void getCustomGreetState() {
        // The greet status decides whether the prompt text is shown or the greet list is loaded.
        Call call = ApiManager.getInstance().getSayHiInit((greetBean, object) -> {
            handleCustomGreetState(greetBean, object);
        });
        ActivityStackManager.Companion.getInstance().addCall(NsTConversationFragment.class, call);
    }

    /**
     * 处理自定义打招呼状态
     */
    private void handleCustomGreetState(CustomGreetBean greetBean, String object) {
        // Only a present status other than "1" shows the enable prompt. A null bean or null data
        // falls through to loading the list.
        if (greetBean != null && greetBean.getData() != null && !TextUtils.equals(greetBean.getData().getStatus(), "1")) {
            if (greetContentTv != null) {
                greetContentTv.setText("开启招呼推送，才能向定向用户发起打招呼哦~");
            }
        } else {
            getGreetChatList();
        }
    }

    /**
     * 定向打招呼的数量显示
     */
    private void getGreetChatList() {
        Call call = HttpClient.getInstance().request("https://api.example/userRegistChat/getAnchorChatList", null, new HttpCallback<GreetListData>() {
            @Override
            public void onSuccess(int code, String msg, String extra, GreetListData bean) {
                if (greetContentTv != null) {
                    if (code == 200 && bean != null && bean.getData() != null) {
                        List<MessageList> listData = bean.getData().getMessageList();
                        List<MessageList> list = new ArrayList<>();
                        if (listData != null && !listData.isEmpty()) {
                            for (MessageList data : listData) {
                                // Only entries with a non-empty nickname are counted. Example:
                                // three entries, one with an empty nickname, show 已存在2个打了招呼的用户.
                                if (!TextUtils.isEmpty(data.getNickname())) {
                                    list.add(data);
                                }
                            }
                        }
                        if (!list.isEmpty()) {
                            greetContentTv.setText("已存在" + list.size() + "个打了招呼的用户");
                        } else {
                            greetContentTv.setText("暂无打招呼消息~");
                        }
                    } else {
                        greetContentTv.setText("暂无打招呼消息~");
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (greetContentTv != null) {
                    greetContentTv.setText("暂无打招呼消息~");
                }
            }

        });
        // Registered so that onDestroy can cancel a request still in flight.
        ActivityStackManager.Companion.getInstance().addCall(NsTConversationFragment.class, call);
    }

    /**
     * 进入到聊天，需要用到悬浮框
     */
    private void startChatFloat(ConversationInfo messageInfo) {
        if (messageInfo == null)
            return;
        Bundle bundle = new Bundle();
        ChatInfo chatInfo = new ChatInfo();
        // Group conversations map to chat type 2, and all others to type 1.
        chatInfo.setType(messageInfo.isGroup() ? 2 : 1);
        chatInfo.setId(messageInfo.getId());
        chatInfo.setChatName(messageInfo.getTitle());
        bundle.putSerializable(ChatExtraKeys.Companion.getChatInfoKey(), chatInfo);
        // The conversation with id 700000 opens TencentSystemFragment with type 2. In that case
        // the chat bundle built above is not used.
        if (TextUtils.equals(messageInfo.getConversationId(), "700000")) {
            Bundle systemBundle = new Bundle();
            systemBundle.putInt("type", 2);
            FloatWindowActivity.start(getActivity(), systemBundle, TencentSystemFragment.class);
        } else {
            bundle.putInt("type", 1);
            // isFromPlayLive is the opposite of RoomConst.isLiveInterrupted at the moment of the
            // tap.
            bundle.putBoolean("isFromPlayLive", !RoomConst.isLiveInterrupted);
            FloatWindowActivity.start(getActivity(), bundle, TencentChatFragment.class);
        }
    }

    /**
     * 进入到私聊聊天
     */
    private void startChatActivity(ConversationInfo messageInfo) {
        if (getActivity() == null || messageInfo == null)
            return;
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(messageInfo.isGroup() ? 2 : 1);
        chatInfo.setId(messageInfo.getId());
        chatInfo.setChatName(messageInfo.getTitle());
        Intent intent = new Intent(getActivity(), ConversationActivity.class);
        intent.putExtra(ChatExtraKeys.Companion.getChatInfoKey(), chatInfo);
        intent.putExtra(ChatExtraKeys.Companion.getSourceKey(), 0);
        // The friend flag comes from the last message's payload, as worked out by isFriends.
        // Source 0 is passed alongside it.
        intent.putExtra(ChatExtraKeys.Companion.getIsFriendKey(), isFriends(messageInfo));
        // With FLAG_ACTIVITY_NEW_TASK, ConversationActivity may be started in a separate task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().startActivity(intent);
    }
}
