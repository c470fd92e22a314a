package velnelio.m55lp.xizjl.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.collection.LruCache;
import androidx.recyclerview.widget.RecyclerView;
import com.tencent.qcloud.tim.uikit.utils.BroadcastUtils;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import app.AppGlobals;
import app.constants.EnterFromSource;
import app.event.AppEventBus;
import app.util.BlackListManager;
import app.util.EmojiManager2;
import app.util.LiveEventListener;
import app.util.LiveRoomActions;
import app.util.LiveRoomStore;
import app.util.LogUtil;
import app.util.RoomConst;
import app.util.RoomNavigator;
import app.util.ToastUtil2;
import app.gift.GiftBitmapCache;
import app.live.overlay.BadgeSpan;
import app.live.overlay.BeautifulNumberSpan;
import app.live.overlay.TipPopup;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.AdvertiseActivity;
import velnelio.m55lp.xizjl.activity.BigImgActivity;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.AnchorWishInfoBean;
import velnelio.m55lp.xizjl.bean.BaseRoomInfo;
import velnelio.m55lp.xizjl.bean.ChatMessage;
import velnelio.m55lp.xizjl.bean.CommonJumpBean;
import velnelio.m55lp.xizjl.bean.Emojis;
import velnelio.m55lp.xizjl.bean.MoreVoiceUserInfo;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.fragment.VoiceFragment;
import velnelio.m55lp.xizjl.pay.ZhiFuFastCDialog;

/**
 * Adapter for the public chat list. Badge and icon spans are kept in LRU caches of 100 entries
 * each (the bubble cache holds 40). Most values are SoftReferences, so a cache hit can still hold
 * a cleared reference and its get() must be checked for null.
 */
public class MBChatRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ChatMessage> publicChatMsg;     //聊天消息队列
    private List<ChatMessage> tempChatMsg;
    private Activity mContext;
    private EmojiManager2 mSmileyParser;


    /**
     * These share values with TYPE_ITEM_TEXT (0) and TYPE_ITEM_CAITIAO (2), so they cannot be told
     * apart from view-type ids if both are compared in one switch.
     */
    public static final int TYPE_ITEM_GUIDE_ATTENTION_VIDEO = 0;   //关注主播-视频
    public final static int TYPE_ITEM_GUIDE_ATTENTION_VOICE = 1;   //关注主播-语音
    public static final int TYPE_ITEM_GUIDE_TRUE_LOVE = 2;  //心动互动
    private final static int TYPE_ITEM_TEXT = 0;
    private final static int TYPE_ITEM_CAITIAO = 2;
    private final static int TYPE_ITEM_PASSCHECK = 3;   //传送门
    private final static int TYPE_ITEM_GUIDE = 4;   //关注主播
    public static final int TYPE_ITEM_NEW_USER_INTERACTION=6;   //新用户进场互动
    public static final int TYPE_ITEM_CUSTOM_NOMAL = 7;   //服务端通过im推送的常规消息
    public static final int TYPE_ITEM_OLD_UESR_RETURN_V5 = 8;   //老用户回归
    public static final int TYPE_CHECK_IN = 22;
    public static final int TYPE_COMMON_NOTICE = 23; //公聊区常规通知
    public static final int TYPE_VALENTINE = 24;//情人节
    public static final int TYPE_GOD_LEVEL_ON_LINE = 25;//神级上麦
    public static final int TYPE_AFFECTION = 26;//恋爱通知
    public static final int TYPE_ITEM_PASSCHECK_NEW = 27;//新传送门
    public static final int TYPE_NOTICE_OF_GIFT_EXHIBITION_HALL = 29;//礼物展馆通知


    public static final int TYPE_ALL_ROOM_UPGRADE = 15; //全站房间消息
    private static final int TYPE_ITEM_WEEK_START = 12; //周星消息
    public static final int TYPE_ITEM_NOBLE_BIRTHDAY = 13; //贵族生日提醒
    public static final int TYPE_ITEM_SPRING_FESTIVAL = 14; //春节
    public static final int TYPE_SEVEN_DAY = 16;//七日活动
    public static final int TYPE_LOVE_REVELATION = 17;//恋爱告白
    public static final int TYPE_PARTY = 18;//开黑挑战赛
    public static final int TYPE_TASK_GUIDE = 19;//新人指引
    public static final int TYPE_DRAGON_BOAT = 20;//端午
    public static final int TYPE_S2_RANK = 21;
    public static final int TYPE_ITEM_ENTER_ROOM = 28;//进入直播间消息
    private String mLevelTag = "[level]";
    private String mVipTag = "[vip]";
    private String mNobleTag = "[noble]";
    private String mGuardTag = "[guard]";
    private String mLoveTag = "[love]";
    private String mRankTag = "[rank]";
    private String mSignTag = "[badge]";
    private String mOperator = "[yunying]";
    private String mAnchorTag = "[anchor]";
    private String mManagerTag = "[manage]";
    private String mOldTag = "[9xiu_old]";


    public Animation animation;
    private int anchorLevelShow;
    private int tenYearStatus;
    private int robotTime = 0;
    private int robotTimeSpeak = 0;
    private ArrayList<String> welcomes = new ArrayList<>();
    private ArrayList<String> sPeaks = new ArrayList<>();
    private Random mRandom = new Random();
    private String loveLeaderUid = "";
    private String anchorFlowCardTip = "";
    private LruCache<String, SoftReference<Bitmap>> bubbleBitmapCache = null;//气泡样式
    private BlackListManager mbOperationManager;
    private LruCache<Integer, SoftReference<BadgeSpan>> littleGiftIconCache;//礼物图标
    private LruCache<Integer, SoftReference<BadgeSpan>> littleUserLevelCache;//等级
    private LruCache<String, SoftReference<BadgeSpan>> littleLoveCache;//魅力
    private LruCache<String, SoftReference<BadgeSpan>> littleUserLevelNewCache;//土豪等级
    private LruCache<String, SoftReference<BadgeSpan>> littleCarCache;//座驾
    private LruCache<Integer, String> littleLoveTittle;//魅力称号
    private LruCache<Integer, SoftReference<BadgeSpan>> littleUserOperaterCache;
    private LruCache<Integer, SoftReference<BadgeSpan>> emotionResultCache;//表情
    private LruCache<Integer, SoftReference<BadgeSpan>> anchorCache;//主播
    private LruCache<Integer, SoftReference<BadgeSpan>> managerCache;//管理员
    private LruCache<String, BeautifulNumberSpan> beautifulNumberCache;//靓号
    private LruCache<String, SoftReference<BadgeSpan>> giftTagCache;//礼物
    private LruCache<Integer, SoftReference<BadgeSpan>> otherLabelTag;//其他标签
    private LruCache<String, SoftReference<Bitmap>> bitmapLruCache;//bitmap 处理各种样式
    private Disposable mDisposable;
    private LiveEventListener fragment;
    private RoomInfo roomInfo;
    private TipPopup collectEmojiPopupWindow;
    private View collectView;

    private ViewClickListener followClickListener;


    public MBChatRecyclerAdapter(Activity context, LiveEventListener eventListener) {
        super();
        mContext = context;
        publicChatMsg = new ArrayList<ChatMessage>();
        tempChatMsg = new ArrayList();
        this.mSmileyParser = EmojiManager2.getInstance();
        fragment = eventListener;
        mbOperationManager = new BlackListManager();
        littleGiftIconCache = new LruCache<Integer, SoftReference<BadgeSpan>>(100);
        littleUserLevelCache = new LruCache<Integer, SoftReference<BadgeSpan>>(100);
        littleLoveCache = new LruCache<String, SoftReference<BadgeSpan>>(100);
        littleUserLevelNewCache = new LruCache<String, SoftReference<BadgeSpan>>(100);
        littleCarCache = new LruCache<String, SoftReference<BadgeSpan>>(100);
        littleLoveTittle = new LruCache<Integer, String>(100);
        littleUserOperaterCache = new LruCache<Integer, SoftReference<BadgeSpan>>(100);
        emotionResultCache = new LruCache<Integer, SoftReference<BadgeSpan>>(100);
        anchorCache = new LruCache<Integer, SoftReference<BadgeSpan>>(100);
        managerCache = new LruCache<Integer, SoftReference<BadgeSpan>>(100);
        beautifulNumberCache = new LruCache<String, BeautifulNumberSpan>(100);
        giftTagCache = new LruCache<String, SoftReference<BadgeSpan>>(100);
        otherLabelTag = new LruCache<Integer, SoftReference<BadgeSpan>>(100);
        bitmapLruCache = new LruCache<String, SoftReference<Bitmap>>(100);
    }

    private void onCommonJumpItemClick(CommonJumpBean data, View v) {
        commonClickJumpEvent(data);
    }

    private void onCommonJumpTipClick(CommonJumpBean data, View v) {
        commonClickJumpEvent(data);
    }

    private void onCommonJumpBannerClick(CommonJumpBean data, View v) {
        commonClickJumpEvent(data);
    }

    private void onCommonJumpNoticeClick(CommonJumpBean data, View v) {
        commonClickJumpEvent(data);
    }

    private void onEmojiImageClick(MBChatRecyclerHolder msgHolder, View view) {
        BigImgActivity.Companion.startActivity(mContext, msgHolder.emoji.getTag().toString(), 0);

    }

    private void onCollectEmojiClick(MBChatRecyclerHolder msgHolder, View view) {
        // The emoji view's tag must be set before this runs, because a null tag makes toString()
        // throw.
        BroadcastUtils.sendBroadcast(mContext, "receiver_add_face", msgHolder.emoji.getTag().toString());
        collectEmojiPopupWindow.dismiss();

    }

    /**
     * Always returns true, so the long press is consumed even when the emoji is already collected
     * (getCollect() == 1) and no popup appears. The popup and its view are built once and reused.
     */
    private boolean showCollectEmojiPopup(Emojis emojis, MBChatRecyclerHolder msgHolder, View v) {

        if (emojis.getCollect() == 1) return true;

        if (collectEmojiPopupWindow == null || collectView == null) {
            collectView = LayoutInflater.from(mContext).inflate(R.layout.popup_collect_emoji, null);
            collectEmojiPopupWindow = new TipPopup.Builder(mContext)
                    .setContentView(collectView)
                    .build();
        }

        // Rebound on every show so the click uses the holder that was long-pressed this time, not
        // the first one.
        collectView.setOnClickListener(view -> {
            onCollectEmojiClick(msgHolder, view);
        });


        collectEmojiPopupWindow.showAtTopOf(msgHolder.emoji);
        // The flag stays true only while the popup is visible. The dismiss listener resets it, so
        // both must be set together.
        RoomConst.isAnchorMode = true;
        collectEmojiPopupWindow.setOnDismissListener(() -> RoomConst.isAnchorMode = false);

        return true;
    }

    private void bindAnchorWishGiftTag(SpannableStringBuilder ssb, AnchorWishInfoBean anchorWishInfoBean, RecyclerView.ViewHolder holder, Drawable drawable) {

        // A one-character placeholder. The transparent colour hides the letter so only the
        // BadgeSpan drawn over it is seen.
        ssb.append("g");
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#00000000")), ssb.length() - 1, ssb.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        BadgeSpan emojiSpan = new BadgeSpan(drawable);
        // The cache is keyed by the emoji URL, and a later put for the same URL replaces the
        // earlier span.
        giftTagCache.put(anchorWishInfoBean.getEmjUrl(), new SoftReference<>(emojiSpan));
        ssb.setSpan(emojiSpan, ssb.length() - 1, ssb.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ((MBChatRecyclerAdapter.MBChatCustomNomalHolder) holder).nomalContent.setText(ssb);
    }

    /**
     * Same steps as bindAnchorWishGiftTag: a hidden "g" is appended and covered by a BadgeSpan
     * cached under the emoji URL.
     */
    private void bindAnchorWishGiftIcon(SpannableStringBuilder ssb, AnchorWishInfoBean anchorWishInfoBean, RecyclerView.ViewHolder holder, Drawable drawable) {
        ssb.append("g");
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#00000000")), ssb.length() - 1, ssb.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        BadgeSpan emojiSpan = new BadgeSpan(drawable);
        giftTagCache.put(anchorWishInfoBean.getEmjUrl(), new SoftReference<>(emojiSpan));
        ssb.setSpan(emojiSpan, ssb.length() - 1, ssb.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ((MBChatCustomNomalHolder) holder).nomalContent.setText(ssb);
    }

    private void onCommonJumpAvatarClick(CommonJumpBean data, View view) {
        commonClickJumpEvent(data);
    }

    private SpannableStringBuilder addGiftIconLable(SpannableStringBuilder ssb, String key, int insertIndex) {
        try {
            // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE. The icon covers exactly one character
            // at insertIndex, so that index must be below ssb.length(). On any exception the
            // builder is returned unchanged.
            ssb.setSpan(GiftBitmapCache.GiftAnimPool.getInstance().getIconSpan(this.mContext, key), insertIndex, insertIndex + 1, 17);
        } catch (Exception e) {
            errorLog("addGiftIconLable", null, e);
            e.printStackTrace();
        }
        return ssb;
    }

    private SpannableStringBuilder addGiftIconLableWard(SpannableStringBuilder ssb, String str, int position) {
        try {
            // Same one-character icon span as addGiftIconLable. position must point at an existing
            // character.
            ssb.setSpan(GiftBitmapCache.GiftAnimPool.getInstance().getIconSpan(this.mContext, str), position, position + 1, 17);
        } catch (Exception e) {
            errorLog("addGiftIconLableWard", null, e);
            e.printStackTrace();
        }
        return ssb;
    }

    /**
     * Returns Unit (null) for use as a Kotlin callback. A null bitmap leaves the view untouched.
     */
    private Unit showBubbleBitmap(ImageView bubbleBackgroung, String url, Bitmap it) {
        if (it == null) {
            return null;
        }
        if (bubbleBitmapCache == null) {
            bubbleBitmapCache = new LruCache<String, SoftReference<Bitmap>>(40);
        }
        // Put only when absent or cleared, so a live cached bitmap is not replaced.
        if (bubbleBitmapCache.get(url) == null || bubbleBitmapCache.get(url).get() == null) {
            bubbleBitmapCache.put(url, new SoftReference<>(it));
        }
        // A bitmap carrying a valid nine-patch chunk becomes a stretchable background with zero
        // padding. Any other bitmap is shown as the plain image.
        if (it.getNinePatchChunk() != null && NinePatch.isNinePatchChunk(it.getNinePatchChunk())) {
            bubbleBackgroung.setBackground(new NinePatchDrawable(mContext.getResources(), it, it.getNinePatchChunk(),
                    new Rect(), null));
        } else {
            bubbleBackgroung.setImageBitmap(it);
        }
        return null;
    }

    private void onMessageJumpClick(ChatMessage bean, View v) {
        if (!TextUtils.isEmpty(bean.getJumpUrl())) {
            RoomNavigator.openWebPage(mContext, roomInfo, bean.getJumpUrl(), "恋爱巡游公聊", 1);
        }
    }


    /**
     * 计时器 清除聊天队列中无效的礼物信息
     */
    private void checkGiftMsgValidity() {

        closeTimer();

        Observable.interval(0, 1, TimeUnit.SECONDS)
                .V5(6)
                .v3(t -> 5L - t)
                .E5(Schedulers.c())
                .W3(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                        // Only the newest message is checked. Older entries are never removed
                        // here, whatever their kind.
                        if (publicChatMsg.size() > 0) {

                            ChatMessage msg = publicChatMsg.get(publicChatMsg.size() - 1);

                            /*是否为中奖礼物消息*/
                            boolean isSendGiftOrPlayGameMsg = isAward(msg);
                            boolean isUserMsg = isSendGiftOrPlayGameMsg(publicChatMsg.get(publicChatMsg.size() - 1));

                            /*是否为非当前用户的消息*/
                            boolean isOthers = true;
                            // The message counts as "others" unless it came from the current user,
                            // or the current user is this room's broadcaster. With no logged-in
                            // user it always counts as others.
                            if (AppGlobals.currentUser != null && (msg.getUid() == AppGlobals.currentUser.getUid() || dstIdIsBroadcaster()))
                                isOthers = false;

                            //是否为非当前用户的赠送礼物和玩手游的信息
                            if (isSendGiftOrPlayGameMsg || (isOthers && isUserMsg)) {

                                int removeIndex;
                                //移除最后一条信息
                                removeIndex = publicChatMsg.size() - 1;
                                // Removing by index and then notifying that same index keeps the
                                // RecyclerView in step with the list. The index is the last
                                // position, computed before removal.
                                publicChatMsg.remove(removeIndex);
                                notifyItemRemoved(removeIndex);

                            }
                        }

                        // Closed again on completion so mDisposable does not keep a finished
                        // subscription.
                        closeTimer();
                    }

                });
    }
    private void onMessageItemClick(ChatMessage data, View view) {
        onClickItem(data, data.getNickname());

    }
    /**
     * Dispatches on the jump code string, and codes not listed do nothing. A null getJump()
     * throws, since a switch on a null String fails.
     */
    private void commonClickJumpEvent(CommonJumpBean data) {

        String jumpH5Url = data.getH5Url();
        String OpenRid = data.getOpenRid();
        String uid = data.getUid();
        String nickName = data.getChatText();
        String jumpData = "";
        if (data.getExtraData() != null)
            jumpData = data.getExtraData().toString();

        switch (data.getJump()) {
            case "1":
                if (!TextUtils.isEmpty(jumpH5Url)) {
                    // Codes "1" and "2" differ only in the mode argument passed along (1 or 2).
                    // Both need a non-empty H5 URL.
                    LiveRoomActions.openLiveRoomWebWithData(jumpH5Url, "", 1, jumpData);
                }
                break;
            case "2":
                if (!TextUtils.isEmpty(jumpH5Url)) {
                    LiveRoomActions.openLiveRoomWebWithData(jumpH5Url, "", 2, jumpData);
                }
                break;
            //3：跳转主播房间
            case "3":
                if (!TextUtils.isEmpty(OpenRid)) {
                    // The room ids are compared as strings, so an OpenRid equal to the current rid
                    // is ignored rather than reopening the same room.
                    if (roomInfo != null && TextUtils.equals(OpenRid, String.valueOf(roomInfo.getRid()))) {
                        //已经是当前房间
                        return;
                    } else {
                        AnchorInfo anchorInfo = new AnchorInfo();
                        anchorInfo.setRid(OpenRid);
                        anchorInfo.setStatus(0);
                        anchorInfo.setRoomType(0);
                        anchorInfo.setEnterFrom(EnterFromSource.FROM_CHAT_JUMP);
                        RoomNavigator.openLiveRoom(mContext, anchorInfo);
                    }
                }
                break;
            //6：打开私聊窗口
            case "6":
                if (!TextUtils.isEmpty(uid)) {
                    // A non-empty tip_msg replaces opening the private chat with a toast.
                    if (TextUtils.isEmpty(data.getTip_msg()))
                        LiveRoomActions.openFloatChat(uid, mContext, nickName);
                    else {
                        ToastUtil2.showToast(data.getTip_msg());
                    }
                }
                break;
            //10：展示礼物弹窗
            case "10":
                AppEventBus.getInstance().sendAction("action_live_show_gift_pop");
                break;
            //12：充值弹窗
            case "12":
                ZhiFuFastCDialog.Companion.a(mContext);
                break;
            case "13":
                // Posts 1 to the viewer-count live data. postValue is delivered on the main
                // thread.
                LiveRoomStore.INSTANCE.getViewerCountLiveData().postValue(1);
                break;
            //14：打开聊天输入框
            case "14":
                Bundle bundle = new Bundle();
                // An empty string opens the chat input with no prefilled text.
                bundle.putString("chatMsgContent", "");
                AppEventBus.getInstance().sendActionWithData("action_live_room_send_chat_msg_open_input", bundle);
                break;

        }

    }

    /**
     * The view is sized to the bitmap times scale, truncated to int. For example, 200x80 at scale
     * 0.5 gives 100x40. The view's layout params must already exist.
     */
    private Unit showScaledBubbleBitmap(ImageView bubbleView, float scale, String url, String tag, Bitmap it) {
        if (it == null) {
            return null;
        }
        bubbleView.getLayoutParams().width = (int) (it.getWidth() * scale);
        bubbleView.getLayoutParams().height = (int) (it.getHeight() * scale);
        if (bubbleBitmapCache == null) {
            bubbleBitmapCache = new LruCache<String, SoftReference<Bitmap>>(40);
        }
        if (bubbleBitmapCache.get(url) == null || bubbleBitmapCache.get(url).get() == null) {
            bubbleBitmapCache.put(url, new SoftReference<>(it));
        }
        bubbleView.setImageBitmap(it);
        return null;
    }

    /**
     * An empty url or a null bitmap is skipped. Otherwise the span replaces the characters from
     * beginIndex to endIndex. The text is set again so the view shows a bitmap that arrived after
     * the first bind.
     */
    private Unit setLittleCarSpan(SpannableStringBuilder spannableString, TextView nomalContent, String url, Integer beginIndex, Integer endIndex, Bitmap itp) {
        if (TextUtils.isEmpty(url)) return null;
        if (itp == null) return null;
        BadgeSpan emojiSpan = new BadgeSpan(mContext, ZalvoTiaApplication.scaleBitmap(mContext, itp));
        littleCarCache.put(url, new SoftReference<>(emojiSpan));
        spannableString.setSpan(emojiSpan, beginIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        nomalContent.setText(spannableString);
        return null;
    }


    /**
     * Same as setLittleCarSpan, but the scaling uses the application context, and the span goes
     * into the rich-level cache.
     */
    private Unit setLittleUserLevelNewSpan(SpannableStringBuilder spannableString, TextView nomalContent, String url, Integer beginIndex, Integer endIndex, Bitmap itp) {
        if (TextUtils.isEmpty(url)) return null;
        if (itp == null) return null;
        BadgeSpan emojiSpan = new BadgeSpan(mContext, ZalvoTiaApplication.scaleBitmap(AppGlobals.appContext, itp));
        littleUserLevelNewCache.put(url, new SoftReference<>(emojiSpan));
        spannableString.setSpan(emojiSpan, beginIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        nomalContent.setText(spannableString);
        return null;
    }

    /**
     * 当前用户是否为本房间的主播（语音房还需在麦上）
     */
    private boolean dstIdIsBroadcaster() {
        if (null != roomInfo) {
            if (RoomConst.isSpecialRoom(roomInfo.getRoomType())) {
                if (null != fragment) {
                    if (fragment instanceof VoiceFragment && ((VoiceFragment) fragment).getMicListData() != null) {
                        for (MoreVoiceUserInfo moreUserInfo : ((VoiceFragment) fragment).getMicListData()) {
                            if (AppGlobals.currentUser != null && roomInfo != null &&
                                    roomInfo.getUid() == AppGlobals.currentUser.getUid() && TextUtils.equals(moreUserInfo.getUid(), String.valueOf(AppGlobals.currentUser.getUid())) && AppGlobals.currentUser.getIs_anchor() == 1) {
                                return true;
                            }
                        }
                    }
                }
            } else {
                if (AppGlobals.currentUser != null && roomInfo != null &&
                        roomInfo.getUid() == AppGlobals.currentUser.getUid() && AppGlobals.currentUser.getIs_anchor() == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Writes a single "chat" log line containing the msgId when present, the exception text with
     * its whole stack trace one frame per line, and any OutOfMemoryError text.
     */
    private void errorLog(String functionName, ChatMessage chatMessage, Exception e, OutOfMemoryError error) {
        StringBuilder builder = new StringBuilder("functionName = " + functionName);
        if (chatMessage != null) {
            builder.append(" msgId = ").append(chatMessage.getMsgId());
        }
        if (e != null) {
            builder.append("  errorMsg = ").append(e.toString());
            StackTraceElement[] traceElements = e.getStackTrace();
            for (StackTraceElement element : traceElements) {
                builder.append("\n").append(element.toString());
            }
        }
        if (error != null)
            builder.append("  outOfMemoryErrorMsg = ").append(error.toString());


        LogUtil.log("chat",String.valueOf(builder));
    }

    public interface ViewClickListener {
        void onClick(View view);
    }

    public class MBChatCustomNomalHolder extends RecyclerView.ViewHolder {
        public ImageView ivHead; //头像
        public LinearLayout containerView;
        public TextView nomalContent; //消息内容

        public MBChatCustomNomalHolder(View itemView) {
            super(itemView);
            containerView = (LinearLayout) itemView.findViewById(R.id.item_container_view);
            nomalContent = (TextView) itemView.findViewById(R.id.content);
            ivHead = (ImageView) itemView.findViewById(R.id.iv_head);
        }
    }

    public class ActivityLinkSpan extends ClickableSpan {
        private String url;

        public ActivityLinkSpan(String url) {
            this.url = url;
        }


        /**
         * Replaces the default link look with the system chat colour and no underline.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(mContext.getResources().getColor(R.color.mb_live_chat_system_default));
            ds.setUnderlineText(false);

        }

        /**
         * Opens AdvertiseActivity with the span's URL under the "url" extra. It starts from the
         * adapter's Activity, so no new-task flag is needed.
         */
        @Override
        public void onClick(View view) {
            LogUtil.e("ActivityLink onClick " + url);
            Intent intent = new Intent(mContext, AdvertiseActivity.class);
            intent.putExtra("url", url);
            mContext.startActivity(intent);
        }
    }

}
