package velnelio.m55lp.xizjl.fragment.base;

import android.content.Context;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

import app.AppGlobals;
import app.live.overlay.RealLoveGuideHelper;
import app.core.AppConfig;
import app.core.TagStyleConfig;
import app.tracking.StatisticsUtil;
import app.util.ClickGuard;
import app.util.DebugLog;
import app.util.LogUtil;
import app.util.MessageFilter;
import app.util.RoomConst;
import app.util.RoomNavigator;
import app.util.SvgaPlayUtil;
import app.util.ViewStateUtil;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.adapter.MBChatRecyclerAdapter;
import velnelio.m55lp.xizjl.bean.ChatMessage;
import velnelio.m55lp.xizjl.bean.ChatMessageConstants;
import velnelio.m55lp.xizjl.bean.DanmuItem;
import velnelio.m55lp.xizjl.bean.HotWordListBean;
import velnelio.m55lp.xizjl.bean.RoomSystemMessage;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.bean.VoiceData;
import velnelio.m55lp.xizjl.common.AdjustLinearSmoothScroller;
import app.live.client.common.httphelp.HttpHelper;
import velnelio.m55lp.xizjl.fragment.MBLiveChatFragment;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;
import velnelio.m55lp.xizjl.view.XCDanmuView;

/**
 * @Description: 直播间聊天消息模块
 */
public abstract class BaseLiveChatFragment extends BaseLiveCommonFragment {

    private static final String GIF_PIC = "https://";
    private static final Object TAG = BaseLiveChatFragment.class.getSimpleName();

    //聊天消息列表RecyclerView
    public RecyclerView mChatListLv;
    //聊天消息列表适配器
    public MBChatRecyclerAdapter mChatAdapter;
    public LinearLayoutManager layoutManager;
    private AdjustLinearSmoothScroller scroller;

    //精灵控件
    private ViewStub lockChatLvStub;
    private View lockView;
    private TextView tv_lock;
    //锁屏显示的未读消息数
    private int unRead;

    //判断聊天区域自动向上滚动开关（用来控制有新消息时，自动滚动到最新消息）
    private boolean isLock = false;

    //需要展示的弹幕
    public XCDanmuView mDanmuViewChat;

    //状态栏高度占位view
    public View mStatusBarHeight;

    private View flRightButton;

    /**
     * 平滑滚动到最新消息
     */
    @Override
    public void smoothToBottom() {
        if (mChatListLv != null && mChatAdapter != null) {
            if (mChatAdapter.getItemCount() > 0) {
                mChatListLv.smoothScrollToPosition(mChatAdapter.getItemCount() - 1);
            }
        }
    }

    @Override
    public RecyclerView getChatListLv() {
        return mChatListLv;
    }

    @Override
    public MBChatRecyclerAdapter getListChatAdapter() {
        return mChatAdapter;
    }

    @Override
    public void showLove() {
        showTrueLoveFans();
    }

    @Override
    public void initView(View mRootView) {
        super.initView(mRootView);
        flRightButton = mRootView.findViewById(R.id.flRightButton);
        mChatListLv = (RecyclerView) mRootView.findViewById(R.id.lv_chat_list);
        mStatusBarHeight = mRootView.findViewById(R.id.view_status_bar_height);
        lockChatLvStub = (ViewStub) mRootView.findViewById(R.id.vs_lock_layout);

        //横屏使用，展示弹幕
        if (mIsLandScape) {
            mDanmuViewChat = (XCDanmuView) mRootView.findViewById(R.id.rl_liveroom_danmu_chat);
        }

        //初始化适配器
        if (mChatAdapter == null) {
            initChatAdapter();
        }
        //设置状态栏占位view的高度
        ViewGroup.LayoutParams lps = mStatusBarHeight.getLayoutParams();
        if (lps != null && getContext() != null) {
            lps.height = AppGlobals.getStatusBarHeight(getContext());
            mStatusBarHeight.setLayoutParams(lps);
        }
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mChatListLv.setLayoutManager(layoutManager);
        scroller = new AdjustLinearSmoothScroller(getContext());
        scroller.setDuration(300);
        //设置适配器
        if (mChatAdapter != null) {
            mChatListLv.setAdapter(mChatAdapter);
        }
        //屏蔽列表边缘回弹效果
        mChatListLv.setOverScrollMode(View.OVER_SCROLL_NEVER);

        mChatListLv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                //滚动到底部
                if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                        && isLock && visibleItemCount > 0 && lastVisibleItem == (totalItemCount - 1)) {
                    hideLockView();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //当recyclerView初始化的时候，mChatAdapter没有被初始化，会出现空指针
                if (mChatAdapter == null) {
                    return;
                }
                //上滚动
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                //手动向上滚动 显示历史消息
                if (!isLock && dy < 0 && lastVisibleItem <= mChatAdapter.getItemCount() - 2) {
                    isLock = true;
                }
            }
        });
        if (mIsLandScape) {
            mChatListLv.setVisibility(View.GONE);
        } else {
            mChatListLv.setVisibility(View.VISIBLE);
            if (mChatAdapter != null) {
                smoothToBottom();
            }

        }
    }

    public ArrayList<ChatMessage> chatHistory = null;

    public void initChatAdapter() {
        LogUtil.logInfoTagged("MBLiveChatFragment", "publicChatAdapter 被销毁");
        if (getActivity() == null) {
            return;
        }
        mChatAdapter = getChatAdapter();
        //设置聊天内容里关注按钮的点击事件
        mChatAdapter.setFollowClickListener(this::onFollowClick);
    }

    public abstract MBChatRecyclerAdapter getChatAdapter();

    public abstract void handleChatMessage(ChatMessage chat);

    private void appendChatMessage(ChatMessage message) {
        if (mChatAdapter == null || message == null) {
            return;
        }
        if (chatHistory != null) {
            chatHistory.add(message);
        } else {
            mChatAdapter.addChatMsg(message);
            scrollBefore();
        }
    }

    @Override
    public void initData() {
        super.initData();
        if (roomId != null && !roomId.equals("666")) {

            fetchAnchorInfo(roomId, false);
            getChatMessageHistory(roomId);
        }
        if (!haveInitSystemMessage) {
            initSystemMessage();
        }
    }

    private void getChatMessageHistory(String rid) {
        HttpHelper.INSTANCE.getInstance().fetchChatLog(MBLiveChatFragment.class, rid, jsonArray -> {
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = jsonArray.length() - 1; i >= 0; i--) {
                    ChatMessage message = new ChatMessage();
                    message.parseChatJson(jsonArray.optJSONObject(i));
                    appendChatMessage(message);
                }
                if (AppGlobals.currentUser == null) {
                    handler.removeMessages(MSG_PUBLIC_CHAT_SCROLL);
                    handler.sendEmptyMessageDelayed(MSG_PUBLIC_CHAT_SCROLL, 500);
                }
            }
            return null;
        }, (code, msg) -> null);
    }

    @Override
    public void addMsgChat(final ChatMessage message) {
        if (handler != null) {
            handler.postDelayed(() -> appendChatMessage(message), 600);
        }
    }

    /**
     * 添加房间公告
     */
    public void addVoiceRoomAnnouncement(VoiceData voiceData) {
        if (mChatAdapter != null && voiceData != null) {
            String text = voiceData.getTopicContent();
            if (!TextUtils.isEmpty(text)) {
                ChatMessage message = new ChatMessage();
                message.setContent(text);
                message.setMsgId(-9);
                message.setActivity_type(2);
                message.setSrcidentity("1");
                message.setDstidentity("1");
                message.setType("8");
                message.setIntoRoomIdentity("");
                if (chatHistory != null) {
                    chatHistory.add(message);
                } else {
                    mChatAdapter.addChatMsg(message);
                }
            }
        }
    }

    private boolean haveInitSystemMessage = false;

    private void initSystemMessage() {
        haveInitSystemMessage = true;
        List<RoomSystemMessage> mRoomSystOriData = RoomNavigator.getRoomSystemMessages();
        if (mRoomSystOriData != null) {
            for (RoomSystemMessage itemBean : mRoomSystOriData) {
                ChatMessage message = new ChatMessage();
                message.setMsgId(-8);
                message.setContent(itemBean.getTitle());
                message.setRid("0");
                if (!TextUtils.isEmpty(itemBean.getUrl())) {
                    if (itemBean.getUrl().contains("http:") || itemBean.getUrl().contains("https:")) {
                        message.setActivityUrl(itemBean.getUrl());
                    } else if (itemBean.getUrl().contains("/")) {
                        message.setRid(itemBean.getUrl().replace("/", ""));
                    }
                }
                message.setType(itemBean.getId() + "");
                changeChatAdapter(message);
            }
        }
    }

    public void changeChatAdapter(ChatMessage chat) {

        if (mMBLiveFragment != null && !mMBLiveFragment.isShowAllChat) {
            showOnlyChatMsg(chat);
        } else {
            showAllMsg(chat);
        }
    }

    private void onFollowClick(View view) {
        if (getActivity() == null) {
            return;
        }
        if (AppGlobals.currentUser == null) {
            refreshVideoDefault();
            RoomNavigator.showToast(getActivity(), 12);
            return;
        }

        if (getRoomInfo() != null) {
            doUnAttTask(getRoomInfo(), AppGlobals.currentUser.getToken(), false, view);
        }
    }

    //解锁锁屏
    private void onUnlockClick(View v) {
        hideLockView();
        smoothToBottom();
    }

    /**
     * 只显示聊天相关的消息
     */
    private void showOnlyChatMsg(ChatMessage chat) {
        switch (chat.getMsgId()) {
            case 3:
                if (getRoomInfo() != null && getRoomInfo().getRoomType() == 19) {
                    //语音房公屏内容状态更新
                    if (getMbLiveVoiceManager() != null) {
                        DebugLog.printAll(TAG, "updateUserMicSvg -----" + chat);
                        getMbLiveVoiceManager().updateMicSvg(chat);
                    }
                    //被屏蔽的消息直接return
                    if (MessageFilter.hasEmotion(chat)) {
                        return;
                    }
                }
                break;
            case -1:
            case -4:
            case 34:
                break;
            default:
                return;
        }
        if (chat.getMsgId() == 8 && (chat.getGid() == 2000084 || chat.getGid() == 2000085 ||
                chat.getGid() == 2000086 || chat.getGid() == 2000240)) {
            return;
        }
        if (mChatAdapter == null) {
            initChatAdapter();
            if (mChatAdapter != null) {
                mChatAdapter.setRoomInfo(roomInfo);
            }
        } else {
            if (mChatAdapter != null) {
                if (chatHistory != null) {
                    chatHistory.add(chat);
                } else {
                    mChatAdapter.addChatMsg(chat);
                    scrollBefore();
                }
            }
            //弹幕
            handlerFlyChatWord(chat);
        }
    }

    /**
     * 发送关注引导消息
     */
    @Override
    public void sendAttentionAfterTrueGuide() {
        if (roomInfo != null && !TextUtils.equals("666", String.valueOf(roomInfo.getRid())) && !TextUtils.equals("999", String.valueOf(roomInfo.getRid()))) {
            if (AppGlobals.currentUser != null && AppGlobals.currentUser.getIs_anchor() != 1 && !isShowTrueLoveChatGuide) {
                if (!roomInfo.isTrueLove() && !roomInfo.isTrueLoveRelationship()) {
                    ChatMessage message = new ChatMessage();
                    message.setMsgId(-35);
                    message.setGuideType(2);
                    addMsgChat(message);
                    isShowTrueLoveChatGuide = true;
                    StatisticsUtil.onEventDefault("999229");
                }
            }
        }

    }


    public void handlerFlyChatWord(ChatMessage chatMessage) {
        /**
         * 当不是横屏状态，不展示弹幕
         */
        if ((chatMessage.getMsgId() == 3 || chatMessage.getMsgId() == -33)) {
            if (chatMessage.getIsFly() == 1) {
                return;
            }
            final DanmuItem danmuItem = new DanmuItem();
            danmuItem.key = System.currentTimeMillis() + "";
            danmuItem.postContent = chatMessage.getContent();
            danmuItem.posterName = chatMessage.getNickname();
            //不展示表情弹幕
            if (mDanmuViewChat != null && mIsLandScape && !danmuItem.postContent.contains(GIF_PIC)) {
                mDanmuViewChat.addChatDanmu(danmuItem);
            }
        }

    }

    /**
     * 显示全部类型的聊天消息
     **/
    private void showAllMsg(ChatMessage chat) {
        // 打印聊天消息
        DebugLog.printAll(chat);
        //展示热词动画
        showHotWordSvg(chat);
        switch (chat.getMsgId()) {
            case -8:
            case -7:
            case -5:
            case -4:
            case -1:
            case 9:
            case 26:
            case 11:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 23:
            case 34:
            case 74:
            case 78:
            case 90:
            case 134:
            case 164:
            case 212:
            case 335:
            case 431:
            case 1001:
            case 1008:
            case 1010:
            case 1013:
            case 1014:
            case 1016:
            case 1017:
                break;
            case 3:
                if (getRoomInfo() != null && getRoomInfo().getRoomType() == 19) {
                    //语音房公屏内容状态更新
                    if (getMbLiveVoiceManager() != null) {
                        DebugLog.printAll(TAG, "updateUserMicSvg -----" + chat);
                        getMbLiveVoiceManager().updateMicSvg(chat);
                    }

                    //被屏蔽的消息直接return
                    if (MessageFilter.hasEmotion(chat)) {
                        return;
                    }
                }
            case 8:
            case 1021:
                if (isBlindBoxGift(chat.getGid()) || chat.getIs_hide_chat() == 1) {
                    return;
                }
                break;
            case 27:
                if (chat.getIsUpWealthLevel() == 1 && chat.getUpgrade() != 2) {
                    //隐身用户的升级消息只展示给自己
                    if (chat.getStealthState() == 1 && AppGlobals.currentUser != null
                            && !TextUtils.equals("" + AppGlobals.currentUser.getUid(), "" + chat.getUid())) {
                        return;
                    }
                    if (mChatAdapter == null) {
                        LogUtil.logInfoTagged("MBLiveChatFragment", "publicChatAdapter 被销毁");
                        initChatAdapter();
                        if (mChatAdapter != null) {
                            mChatAdapter.setRoomInfo(roomInfo);
                        }
                        return;
                    }
                    if (chatHistory != null) {
                        chatHistory.add(chat);
                    } else {
                        mChatAdapter.addChatMsg(chat);
                        scrollBefore();
                    }
                    //弹幕
                    handlerFlyChatWord(chat);
                }
                return;
            case 1011:
                if (mChatAdapter == null) {
                    initChatAdapter();
                }
                if (mChatAdapter != null) {
                    mChatAdapter.setLoveLeaderUid(chat.getTruelove_numberone());
                }
                return;
            case 415:
                TextUtils.equals(chat.getType(), "3008");
                return;
            default:
                return;
        }

        if (chat.getMsgId() == 212) {
            if (!MessageFilter.isVoiceLianMaiFiltered(chat)) {
                return;
            }
        }

        if (chat.getMsgId() == 8 && (chat.getGid() == 2000084 || chat.getGid() == 2000085 ||
                chat.getGid() == 2000086 || chat.getGid() == 2000240)) {
            return;
        }

        if (chat.getMsgId() == 34) {
            if (TextUtils.equals(chat.getType(), "3009") && TextUtils.equals(roomId, chat.getRid())) {
                return;
            }
        }

        if (mChatAdapter == null) {

            LogUtil.logInfoTagged("MBLiveChatFragment", "publicChatAdapter 被销毁");
            initChatAdapter();
            if (mChatAdapter != null) {
                mChatAdapter.setRoomInfo(roomInfo);
            }
        } else {
            if (mChatAdapter != null) {
                if (chat.getMsgId() == -8 && chatHistory == null) {
                    //创建缓存区域
                    chatHistory = new ArrayList<>();
                    layoutManager.setStackFromEnd(true);
                    //后续消息不再立即更新，改用 handler 逐条显示
                    handler.removeMessages(MSG_PUBLIC_CHAT_SCROLL);
                    handler.sendEmptyMessageDelayed(MSG_PUBLIC_CHAT_SCROLL, 500);
                }
                if (chatHistory != null) {
                    chatHistory.add(chat);
                } else {
                    mChatAdapter.updateEnterRoom(chat);
                    scrollBefore();
                }
            }
            //弹幕
            handlerFlyChatWord(chat);
        }
    }

    @Override
    public void handleMessage(Message msg, ChatMessage chat) {
        try {
            switch (msg.what) {
                //聊天
                case 80000:
                    if (chat == null) {
                        return;
                    }

                    if (chat.getMsgId() != 1001 || chat.getUid() >= 10000000L || chat.getIs_stealth() == 1) {
                        //显示聊天信息列表

                        changeChatAdapter(chat);

                        if (chat.getMsgId() == 1001) {
                            UserBase mUser = AppGlobals.currentUser;
                            if (mUser != null && mUser.getUid() == chat.getUid()) {
                                //更新自己的爱心标签样式
                                TagStyleConfig.INSTANCE.setTagStyle(chat.getLoveTagStyle());
                                if (mChatAdapter != null && chatHistory != null) {
                                    handler.removeMessages(MSG_PUBLIC_CHAT_SCROLL);
                                    handler.sendEmptyMessageDelayed(MSG_PUBLIC_CHAT_SCROLL, 500);
                                }
                            }
                        }
                    }
                    if (chat.getMsgId() == 408) {
                        if (mChatAdapter != null) {
                            ChatMessage message = new ChatMessage();
                            message.setContent(chat.getContent());
                            message.setRoomType(chat.getRoomType());
                            message.setRid(chat.getRid());
                            message.setType(chat.getType());
                            message.setMsgId(34);
                            if (chatHistory != null) {
                                chatHistory.add(message);
                            } else {
                                mChatAdapter.addChatMsg(message);
                            }
                        }
                        scrollToBottom();
                    } else {
                        handleChatMessage(chat);
                    }
                    break;

                case 80001:
                    if (roomInfo != null) {
                        if (roomInfo.getAudoData() != null) {
                            addVoiceRoomAnnouncement(roomInfo.getAudoData());
                        }
                    }
                    break;

                case 80004:
                    ChatMessage cmsg = new ChatMessage();
                    cmsg.setMsgId(1000);
                    cmsg.setContent("聊天服务器连接失败，正在重新连接...");
                    changeChatAdapter(cmsg);
                    break;

                case MSG_PUBLIC_CHAT_SCROLL:
                    if (chatHistory != null && chatHistory.size() > 0 && mChatAdapter != null) {
                        ChatMessage message = chatHistory.remove(0);
                        mChatAdapter.addChatMsg(message);
                        int lastItemPosition = mChatAdapter.getItemCount() - 1;
                        if (lastItemPosition >= 0) {
                            scroller.setTargetPosition(lastItemPosition);
                            layoutManager.startSmoothScroll(scroller);
                        }
                        if (mChatAdapter.getItemCount() == 3) {
                            //列表有3条消息后，取消从底部堆叠
                            layoutManager.setStackFromEnd(false);
                        }
                        if (chatHistory.size() == 0) {
                            //缓存消息处理完毕
                            chatHistory = null;
                            layoutManager.setStackFromEnd(false);

                        } else {
                            //还有消息未处理，400毫秒之后处理
                            handler.sendEmptyMessageDelayed(MSG_PUBLIC_CHAT_SCROLL, 400);
                        }
                    }
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            saveChatMsgError("直播间handleMessage异常捕获（BaseLiveChatFragment）", e, msg.what, new Gson().toJson(chat));
            CrashReport.postCatchedException(new Exception("直播间handleMessage异常捕获 e=" + e + " messageWhat=" + msg.what + " message=" + new Gson().toJson(chat)));
        }
    }

    @Override
    public boolean goneLatelyChatUserView() {
        isShowChatAndFooterView(true);
        return false;
    }

    @Override
    public void isShowChatAndFooterView(boolean isShow) {
        if (mChatListLv != null) {
            if (isShow) {
                if (!mIsLandScape) {
                    getLiveRoomChatListHeight(false);
                }
                ViewStateUtil.setVisibility(mChatListLv, View.VISIBLE);
            } else {
                ViewStateUtil.setVisibility(mChatListLv, View.INVISIBLE);
            }

            //横屏时隐藏聊天列表
            if (mIsLandScape) {
                ViewStateUtil.setVisibility(mChatListLv, View.GONE);
            }

        }
    }

    @Override
    public void gonePrivateChatView() {
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
        } catch (Exception ignored) {
        }
        isShowChatAndFooterView(true);
    }

    public void scrollToBottom() {
        if (mChatListLv != null && mChatAdapter != null) {
            if (mChatAdapter.getItemCount() > 0) {
                mChatListLv.scrollToPosition(mChatAdapter.getItemCount() - 1);
            }
        }
    }

    public void showLockView() {
        if (!isAdded()) {
            LogUtil.logDebug("MBLiveChatFragment showLockView getActivity  = " + getActivity());
            return;
        }
        unRead = 1;
        if (lockView == null) {
            lockChatLvStub.setLayoutResource(R.layout.ns_mb_lockview_layout);
            lockView = lockChatLvStub.inflate();
            tv_lock = lockView.findViewById(R.id.tv_lock);
            lockView.setOnClickListener(this::onUnlockClick);
        }
        tv_lock.setText(AppGlobals.appContext.getResources().getString(R.string.unread_msg, unRead + ""));
        lockView.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.lockview_bottom_in);
        lockView.startAnimation(anim);
    }

    private boolean isHidingLockView = false;

    public void hideLockView() {
        isLock = false;
        if (lockView != null && getActivity() != null && lockView.getVisibility() == View.VISIBLE) {
            isHidingLockView = true;
            Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.lockview_bottom_out);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    //动画加载完毕之后消失
                    lockView.setVisibility(View.GONE);
                    isHidingLockView = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            lockView.startAnimation(anim);
        }

        unRead = 0;
    }

    public void updateLockView() {
        unRead++;
        // 不显示新消息精灵
        if (RoomNavigator.isHideNewMsgTip() || isHidingLockView) {
            return;
        }
        if (!isAdded()) {
            LogUtil.logDebug("MBLiveChatFragment updateLockView  getActivity  = " + getActivity());
            return;
        }
        if (lockView != null) {
            if (unRead > 999) {
                tv_lock.setText(AppGlobals.appContext.getResources().getString(R.string.unread_msg, "999+"));
            } else {
                tv_lock.setText(AppGlobals.appContext.getResources().getString(R.string.unread_msg, unRead + ""));
            }
        }
    }

    /**
     * 判断当前是否正在PK
     */
    public abstract boolean isPkIng();

    @Override
    public void scrollBefore() {
        LogUtil.logVerboseTagged("mChatListLv", "isLock = " + isLock + "  emojiCollectIsShowing =  " + RoomConst.isAnchorMode);
        if (isLock || RoomConst.isAnchorMode) {
            if (lockView == null || lockView.getVisibility() == View.GONE) {
                showLockView();
            } else {
                updateLockView();
            }
        } else {
            smoothToBottom();
        }
    }

    @Override
    public void getLiveRoomChatListHeight(boolean isInput) {
        if (!mIsLandScape) {
            if (mChatListLv == null || mDanmuView == null || tenYearDanmu == null) {
                return;
            }
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mChatListLv.getLayoutParams();
            RelativeLayout.LayoutParams DanmuParams = (RelativeLayout.LayoutParams) mDanmuView.getLayoutParams();
            RelativeLayout.LayoutParams TenYearDanmuParams = (RelativeLayout.LayoutParams) tenYearDanmu.getLayoutParams();
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            if (isInput) {
                showSoftKeyScrollBefore();
                params.addRule(RelativeLayout.BELOW, R.id.view_status_bar_height);
                if (roomType == 18 || roomType == 19) {
                    DanmuParams.removeRule(RelativeLayout.ABOVE);
                } else {
                    DanmuParams.removeRule(RelativeLayout.ALIGN_BOTTOM);
                }
                DanmuParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.lv_chat_list);
                TenYearDanmuParams.removeRule(RelativeLayout.ABOVE);
                TenYearDanmuParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.lv_chat_list);
            } else {
                TenYearDanmuParams.removeRule(RelativeLayout.ALIGN_BOTTOM);
                TenYearDanmuParams.addRule(RelativeLayout.ABOVE, R.id.lv_chat_list);
                DanmuParams.removeRule(RelativeLayout.ALIGN_BOTTOM);
                if (roomType != 18 && roomType != 19) {
                    DanmuParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.ns_live_video);
                } else {
                    DanmuParams.addRule(RelativeLayout.ABOVE, R.id.lv_chat_list);
                }
                int loadHeight = 0;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (getActivity() != null) {
                        if (ClickGuard.isMultiWindow(getActivity())) {
                            params.width = AppGlobals.screenShortSide / 2;
                            if (!ClickGuard.isLandscapeWindow(getActivity())) {
                                loadHeight = ViewFitterUtilKt.dpToPx(getActivity(), 220);
                                params.height = loadHeight;
                                params.removeRule(RelativeLayout.BELOW);
                            } else {
                                if (roomType == 19)
                                    params.addRule(RelativeLayout.BELOW, R.id.rl_voice_root);
                                else
                                    params.addRule(RelativeLayout.BELOW, R.id.rank_bottom_layout);
                            }
                        } else {
                            if (roomType == 19)
                                params.addRule(RelativeLayout.BELOW, R.id.rl_voice_root);
                            else
                                params.addRule(RelativeLayout.BELOW, R.id.rank_bottom_layout);
                        }
                    } else {
                        if (roomType == 19)
                            params.addRule(RelativeLayout.BELOW, R.id.rl_voice_root);
                        else
                            params.addRule(RelativeLayout.BELOW, R.id.rank_bottom_layout);
                    }
                } else {
                    if (roomType == 19)
                        params.addRule(RelativeLayout.BELOW, R.id.rl_voice_root);
                    else
                        params.addRule(RelativeLayout.BELOW, R.id.rank_bottom_layout);
                }
            }
            tenYearDanmu.setLayoutParams(TenYearDanmuParams);
            mDanmuView.setLayoutParams(DanmuParams);
            mChatListLv.setLayoutParams(params);
        }
    }

    public void showSoftKeyScrollBefore() {
        if (isLock || RoomConst.isAnchorMode) {
            if (lockView == null || lockView.getVisibility() == View.GONE) {
                showLockView();
            } else {
                updateLockView();
            }
        } else {
            scrollToBottom();
        }
    }

    @Override
    public void showRealLoveGuide() {
        if (AppConfig.getInstance().isFirstRealloveGuide()) {
            AppConfig.getInstance().setFirstRealloveGuide(false);
            View customView = LayoutInflater.from(getContext()).inflate(R.layout.popupwindow_reallove_guide, null);
            realloveGuideHelper = new RealLoveGuideHelper(customView);
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            flRightButton.measure(widthMeasureSpec, heightMeasureSpec);
            int bigViewWidth = flRightButton.getMeasuredWidth();
            customView.measure(widthMeasureSpec, heightMeasureSpec);
            int offsetX = (bigViewWidth - customView.getMeasuredWidth()) / 2;
            realloveGuideHelper.showAtAnchor(flRightButton, offsetX, 0);
            realloveGuideHelper.setFocusable(false);
            if (handler != null) {
                handler.postDelayed(this::dismissRealloveGuide, 5000);
            }
        }
    }

    private void dismissRealloveGuide() {
        realloveGuideHelper.dismiss();
    }

    public void showHotWordSvg(ChatMessage chat) {
        if (ClickGuard.shouldSkipAnimation()) {
            return;
        }
        if (chat.getMsgId() == -33 || chat.getMsgId() == 3) {
            if (hotWordListBean == null) {
                hotWordListBean = RoomNavigator.getHotWordList();
            }
            String svgName = null;
            if (!TextUtils.isEmpty(chat.getHotWordId())) {
                final String hotWordId = chat.getHotWordId();
                svgName = ChatMessageConstants.INSTANCE.getHotWordFilterSvg(hotWordListBean, word -> TextUtils.equals(word.getId(), hotWordId));
            }

            if (!TextUtils.isEmpty(svgName)) {
                if (svg_hot_word != null) {
                    SvgaPlayUtil player = new SvgaPlayUtil(svg_hot_word);
                    player.reset();
                    player.play(svgName);
                }
            }
        }
    }

    private HotWordListBean hotWordListBean = null;

    @Override
    public void finish() {
        super.finish();
        if (mChatAdapter != null) {
            mChatAdapter.cleanCache();
            mChatAdapter = null;
        }
        chatHistory = null;
    }
}
