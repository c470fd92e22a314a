/*
 * Backs the live-room public chat list. It holds the message list, picks a row layout for each
 * message, and builds each row's styled text from format strings: bracketed tags in those strings
 * are either removed or covered by image spans. New messages arrive through addChatMsg,
 * updateEnterRoom, checkHitCount or addChatMsgs, which add, replace or merge rows at the tail and
 * trim the list to about 100 rows; gift or game rows also start a five-second timer that may drop
 * the last row again. Binding runs getItemViewType, then onCreateViewHolder, then
 * onBindViewHolder, which branches first by view type and, for the general row, by message id.
 * Icon spans live in small LRU caches of soft references shared by all rows, and async image loads
 * write their span back into the builder and reset the text when they finish.
 */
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
import velnelio.m55lp.xizjl.bean.ChatMessage;
import velnelio.m55lp.xizjl.bean.CommonJumpBean;
import velnelio.m55lp.xizjl.bean.Emojis;
import velnelio.m55lp.xizjl.bean.MoreVoiceUserInfo;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.fragment.VoiceFragment;
import velnelio.m55lp.xizjl.pay.ZhiFuFastCDialog;
import android.content.Context;
import androidx.core.content.ContextCompat;
import app.util.LiveImageLoader;
import app.tracking.StatisticsUtil;
import velnelio.m55lp.xizjl.bean.WishUserInfo;
import velnelio.m55lp.xizjl.game.GameCenterHelper;
import velnelio.m55lp.xizjl.game.Version;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.util.AppUtils;
import app.util.ClickGuard;
import app.util.ImageLoader;
import app.util.RoomInfoHolder;
import com.blankj.utilcode.util.ScreenUtils;
import velnelio.m55lp.xizjl.activity.MBLiveRoomActivity;
import velnelio.m55lp.xizjl.bean.AllRoomUpgradeBean;
import velnelio.m55lp.xizjl.bean.GiftInfo;
import velnelio.m55lp.xizjl.bean.RoomLastInfo;
import app.live.client.common.httphelp.HttpHelper;
import velnelio.m55lp.xizjl.fragment.MBLiveChatFragment;
import velnelio.m55lp.xizjl.fragment.base.BaseLiveCommonFragment;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;
import org.json.JSONArray;
import org.json.JSONException;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Typeface;
import ripple.DensityUtil2;
import app.live.overlay.ChatListManager;
import app.util.DomainConfigManager;
import java.io.File;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.bean.UserBean;
import velnelio.m55lp.xizjl.view.NewUserInteractionChatView;
import velnelio.m55lp.xizjl.view.OldUserInteractionChatView;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import velnelio.m55lp.xizjl.bean.UserCustomLevel;
import pl.droidsonroids.gif.GifDrawable;
import kotlin.jvm.functions.Function6;
import com.tencent.bugly.crashreport.CrashReport;
import app.util.Log2;
import velnelio.m55lp.xizjl.bean.Badge;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.animation.AnimationUtils;
import com.tencent.qcloud.tim.uikit.emoji.EmojiManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import app.live.core.event.ActionDispatcher;
import app.core.SettingsStore;
import app.util.DebugLog;
import app.util.UrlUtil;
import app.util.ViewUtil;
import velnelio.m55lp.xizjl.bean.CommonNoticeChat;
import velnelio.m55lp.xizjl.bean.CustomSystemMsgBubble;
import velnelio.m55lp.xizjl.bean.GiftExhibitionBSocketBean;
import velnelio.m55lp.xizjl.bean.MessageOpenWebBean;
import velnelio.m55lp.xizjl.bean.UserAffectionBean;
import velnelio.m55lp.xizjl.bean.ValentineBean;
import com.mobile.liveshow.common.util.rank.S2RankManager;
import velnelio.m55lp.xizjl.activity.RegisterActivity;
import velnelio.m55lp.xizjl.fragment.MBPlayLiveFragment;
import velnelio.m55lp.xizjl.login.LoginActivity;
import velnelio.m55lp.xizjl.pay.ZhiFuActivity;
import velnelio.m55lp.xizjl.view.CircleImageFrameView;
import androidx.constraintlayout.widget.Group;


/**
 * Inner holder and span classes are non-static, so they can use mContext, roomInfo, fragment and
 * the adapter's click helpers such as onClickItem and commonClickJumpEvent. Every view and span
 * built here uses the hosting Activity given to the constructor, and anything that needs room data
 * reads the roomInfo set through setRoomInfo.
 */
public class MBChatRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list for every row. Item count, view types and the positions passed to notify calls
     * all index into it, so each change here must be followed by the matching notifyItemInserted,
     * notifyItemChanged, notifyItemRemoved or notifyDataSetChanged call, or the list view will go
     * out of step with the data.
     */
    private List<ChatMessage> publicChatMsg;     //聊天消息队列
    /**
     * Scratch buffer used only by checkClearData. It copies the newest messages before
     * publicChatMsg is cleared, because a subList view of the same list would no longer be valid
     * after clear().
     */
    private List<ChatMessage> tempChatMsg;
    private Activity mContext;
    /**
     * Shared emoji parser; applyEmojiSpans turns emoji codes in a builder into image spans for the
     * given TextView.
     */
    private EmojiManager2 mSmileyParser;


    /**
     * Values 0 to 2 are guide sub-types, compared with ChatMessage.getGuideType inside the type-4
     * row. They are not view types, even though they share numbers with some of them.
     */
    public static final int TYPE_ITEM_GUIDE_ATTENTION_VIDEO = 0;   //关注主播-视频
    public final static int TYPE_ITEM_GUIDE_ATTENTION_VOICE = 1;   //关注主播-语音
    public static final int TYPE_ITEM_GUIDE_TRUE_LOVE = 2;  //心动互动
    /**
     * The view-type numbers below are what getItemViewType returns and what onCreateViewHolder and
     * onBindViewHolder test. Those methods use the raw numbers rather than these names, so a
     * change here must be made there too.
     */
    private final static int TYPE_ITEM_TEXT = 0;
    /**
     * Type 2 is returned for public chat whose content contains an image tag in room type 8.
     * onCreateViewHolder has no branch for it, so such rows use the general chat layout.
     */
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
    /**
     * Type 14 is what getItemViewType returns for message id 551. It also falls to the general
     * chat layout in onCreateViewHolder.
     */
    public static final int TYPE_ITEM_SPRING_FESTIVAL = 14; //春节
    public static final int TYPE_SEVEN_DAY = 16;//七日活动
    public static final int TYPE_LOVE_REVELATION = 17;//恋爱告白
    public static final int TYPE_PARTY = 18;//开黑挑战赛
    public static final int TYPE_TASK_GUIDE = 19;//新人指引
    public static final int TYPE_DRAGON_BOAT = 20;//端午
    public static final int TYPE_S2_RANK = 21;
    public static final int TYPE_ITEM_ENTER_ROOM = 28;//进入直播间消息
    /**
     * Placeholder tags embedded in format strings. removeTagForSmallContent and
     * removeTagForContent delete the tags a sender does not qualify for. setSrcNameTag and
     * setSmallSrcNameTag find the rest with getStrIndex and lay an icon span over the tag's
     * characters, so each tag must appear once per row for its icon to land in the right place.
     */
    private String mLevelTag = "[level]";
    private String mVipTag = "[vip]";
    private String mNobleTag = "[noble]";
    private String mGuardTag = "[guard]";
    private String mLoveTag = "[love]";
    private String mRankTag = "[rank]";
    /**
     * setBadgeLeavel repeats this tag once per badge, each copy followed by a space. setSrcNameTag
     * depends on that exact spacing when it steps from one badge to the next.
     */
    private String mSignTag = "[badge]";
    private String mOperator = "[yunying]";
    private String mAnchorTag = "[anchor]";
    private String mManagerTag = "[manage]";
    /**
     * Added only to enter-room rows, only for the anchor of this room, and only when the entering
     * user is flagged as returning.
     */
    private String mOldTag = "[9xiu_old]";


    /**
     * Shared marquee animation for game-award rows. It is loaded on first use and then reattached
     * and restarted on every such bind.
     */
    public Animation animation;
    /**
     * When setAnchorLevelShow sets this to 1, setLevelDrawable leaves the anchor-level resource at
     * 0, so no anchor-level icon is drawn.
     */
    private int anchorLevelShow;
    /**
     * When 1, pass-check rows show their alternate container and hide the normal one.
     */
    private int tenYearStatus;
    /**
     * Counts robot enter messages seen by filterModifyRobotMsg. It grows on every robot message,
     * whether or not that message is turned into speech.
     */
    private int robotTime = 0;
    /**
     * Number of robot messages already turned into speech. No more are turned once it passes 4.
     */
    private int robotTimeSpeak = 0;
    /**
     * Welcome and speech lines installed by setRobaticManegers; robot messages pick from them at
     * random through getWelcome and getSpeak.
     */
    private ArrayList<String> welcomes = new ArrayList<String>();
    private ArrayList<String> sPeaks = new ArrayList<String>();
    private Random mRandom = new Random();

    /**
     * Uid, as a string, of the room's top love fan. setRoomInfo sets it from room info, and it is
     * updated while binding gift and enter rows. It is read when choosing love badges, when
     * deciding the love tag and for the enter-row prefix.
     */
    private String loveLeaderUid ="";
    /**
     * Card label written by getFlowCardAdver and read later by setEnterRoomTextSpan to colour that
     * label. Both run in the same enter-row bind, getFlowCardAdver first.
     */
    private String anchorFlowCardTip = "";
    /**
     * Bubble images keyed by URL, created on first use with room for 40 entries. Soft references
     * let the system free a bitmap under memory pressure while the key stays, so every reader
     * checks the referent too.
     */
    private LruCache<String, SoftReference<Bitmap>> bubbleBitmapCache = null;//气泡样式
    private BlackListManager mbOperationManager;
    /**
     * Each cache below holds up to 100 entries. Values wrapped in SoftReference can come back
     * null, and every reader checks for that before reuse and rebuilds the span when it is gone.
     */
    private LruCache<Integer, SoftReference<BadgeSpan>> littleGiftIconCache;//礼物图标
    private LruCache<Integer, SoftReference<BadgeSpan>> littleUserLevelCache;//等级
    private LruCache<String, SoftReference<BadgeSpan>> littleLoveCache;//魅力
    private LruCache<String, SoftReference<BadgeSpan>> littleUserLevelNewCache;//土豪等级
    private LruCache<String, SoftReference<BadgeSpan>> littleCarCache;//座驾
    /**
     * Love titles keyed by resource id. setLoveFansLevelDrawable compares against them to decide
     * whether a cached love badge still shows the right title.
     */
    private LruCache<Integer, String> littleLoveTittle;//魅力称号
    private LruCache<Integer, SoftReference<BadgeSpan>> littleUserOperaterCache;
    private LruCache<Integer, SoftReference<BadgeSpan>> emotionResultCache;//表情
    private LruCache<Integer, SoftReference<BadgeSpan>> anchorCache;//主播
    private LruCache<Integer, SoftReference<BadgeSpan>> managerCache;//管理员
    /**
     * Stored without a soft reference, so these spans stay until the LRU limit or cleanCache
     * removes them.
     */
    private LruCache<String, BeautifulNumberSpan> beautifulNumberCache;//靓号
    private LruCache<String, SoftReference<BadgeSpan>> giftTagCache;//礼物
    private LruCache<Integer, SoftReference<BadgeSpan>> otherLabelTag;//其他标签
    private LruCache<String, SoftReference<Bitmap>> bitmapLruCache;//bitmap 处理各种样式
    /**
     * Subscription of the current gift-validity timer. It is replaced each time a timer starts and
     * disposed by closeTimer.
     */
    private Disposable mDisposable;
    /**
     * Room screen callback. It supplies room info and the room id, and is checked with instanceof
     * to reach actions that exist only on specific fragment types.
     */
    private LiveEventListener fragment;
    private RoomInfo roomInfo;
    /**
     * Long-press popup for collecting an emoji. It is created on first use and reused for every
     * row, with its click target reset each time it is shown.
     */
    private TipPopup collectEmojiPopupWindow;
    private View collectView;

    /**
     * Receives taps on the follow-back button shown in follow-notice rows; set through
     * setFollowClickListener.
     */
    private ViewClickListener followClickListener;


    /**
     * Only sets up lists and caches. roomInfo stays null until setRoomInfo is called, and several
     * bind paths return early or skip links while it is null.
     */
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

    /**
     * The four onCommonJump*Click handlers are separate listener targets for different views. All
     * of them end in commonClickJumpEvent with the bean built at bind time, and the View argument
     * is not used.
     */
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

    /**
     * Opens the full-size image viewer. The URL comes from the tag set on the emoji view at bind
     * time, so it matches the image currently shown even after the holder was reused.
     */
    private void onEmojiImageClick(MBChatRecyclerHolder msgHolder, View view) {
        BigImgActivity.Companion.startActivity(mContext, msgHolder.emoji.getTag().toString(), 0);

    }

    /**
     * Sends the emoji URL, read from the view tag, as a broadcast that adds it to the user's
     * faces, then closes the popup.
     */
    private void onCollectEmojiClick(MBChatRecyclerHolder msgHolder, View view) {
        BroadcastUtils.sendBroadcast(mContext, "receiver_add_face", msgHolder.emoji.getTag().toString());
        collectEmojiPopupWindow.dismiss();

    }

    /**
     * Long-click handler. It returns true in every case, so the long press is always consumed, and
     * shows no popup when the emoji is already collected (collect equals 1).
     */
    private boolean showCollectEmojiPopup(Emojis emojis, MBChatRecyclerHolder msgHolder, View v) {

        if (emojis.getCollect() == 1) return true;

        // The popup and its content view are built once and reused. The click listener is set
        // again on every call so that it acts on the row that was long-pressed, not the first one.
        if (collectEmojiPopupWindow == null || collectView == null) {
            collectView = LayoutInflater.from(mContext).inflate(R.layout.popup_collect_emoji, null);
            collectEmojiPopupWindow = new TipPopup.Builder(mContext)
                    .setContentView(collectView)
                    .build();
        }

        collectView.setOnClickListener(view -> {
            onCollectEmojiClick(msgHolder, view);
        });


        collectEmojiPopupWindow.showAtTopOf(msgHolder.emoji);
        // Global flag raised while the popup is showing and lowered again by the dismiss listener.
        RoomConst.isAnchorMode = true;
        collectEmojiPopupWindow.setOnDismissListener(() -> RoomConst.isAnchorMode = false);

        return true;
    }

    /**
     * Callback for an async wish-gift image. It appends one placeholder character, makes it
     * transparent, covers it with the image span and sets the text again. The span is cached under
     * the emoji URL, so the next bind of a wish row takes the cached path.
     */
    private void bindAnchorWishGiftTag(SpannableStringBuilder ssb, AnchorWishInfoBean anchorWishInfoBean, RecyclerView.ViewHolder holder, Drawable drawable) {

        ssb.append("g");
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#00000000")), ssb.length() - 1, ssb.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        BadgeSpan emojiSpan = new BadgeSpan(drawable);
        giftTagCache.put(anchorWishInfoBean.getEmjUrl(), new SoftReference<>(emojiSpan));
        ssb.setSpan(emojiSpan, ssb.length() - 1, ssb.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ((MBChatRecyclerAdapter.MBChatCustomNomalHolder) holder).nomalContent.setText(ssb);
    }

    /**
     * Same steps as bindAnchorWishGiftTag. The wish row starts one load per method, so two icon
     * characters end up appended once both loads finish.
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

    /**
     * Puts the gift image for key over the single character at insertIndex; flag 17 is
     * SPAN_INCLUSIVE_EXCLUSIVE. Any failure, including an index past the end of the text, is only
     * logged, and the builder is returned without that span.
     */
    private SpannableStringBuilder addGiftIconLable(SpannableStringBuilder ssb, String key, int insertIndex) {
        try {
            ssb.setSpan(GiftBitmapCache.Companion.get().getGiftBitmap(this.mContext, key), insertIndex, insertIndex + 1, 17);
        } catch (Exception e) {
            errorLog("addGiftIconLable", null, e);
            e.printStackTrace();
        }
        return ssb;
    }

    /**
     * Same behaviour as addGiftIconLable; used by the award and winning-icon paths.
     */
    private SpannableStringBuilder addGiftIconLableWard(SpannableStringBuilder ssb, String str, int position) {
        try {
            ssb.setSpan(GiftBitmapCache.Companion.get().getGiftBitmap(this.mContext, str), position, position + 1, 17);
        } catch (Exception e) {
            errorLog("addGiftIconLableWard", null, e);
            e.printStackTrace();
        }
        return ssb;
    }

    /**
     * Loader callback for a bubble background. It caches the bitmap unless a live entry already
     * exists. It then applies the bitmap as a stretchable nine-patch background when the bitmap
     * carries a valid chunk, or as a plain image otherwise. Returns null because the Kotlin
     * callback expects Unit.
     */
    private Unit showBubbleBitmap(ImageView bubbleBackgroung, String url, Bitmap it) {
        if (it == null) {
            return null;
        }
        if (bubbleBitmapCache == null) {
            bubbleBitmapCache = new LruCache<String, SoftReference<Bitmap>>(40);
        }
        if (bubbleBitmapCache.get(url) == null || bubbleBitmapCache.get(url).get() == null) {
            bubbleBitmapCache.put(url, new SoftReference<>(it));
        }
        if (it.getNinePatchChunk() != null && NinePatch.isNinePatchChunk(it.getNinePatchChunk())) {
            bubbleBackgroung.setBackground(new NinePatchDrawable(mContext.getResources(), it, it.getNinePatchChunk(),
                    new Rect(), null));
        } else {
            bubbleBackgroung.setImageBitmap(it);
        }
        return null;
    }

    /**
     * Opens the message's jump URL in the room web page; rows without a URL do nothing on tap.
     */
    private void onMessageJumpClick(ChatMessage bean, View v) {
        if (!TextUtils.isEmpty(bean.getJumpUrl())) {
            RoomNavigator.openWebPage(mContext, roomInfo, bean.getJumpUrl(), "恋爱巡游公聊", 1);
        }
    }


    /**
     * 计时器 清除聊天队列中无效的礼物信息
     */
    private void checkGiftMsgValidity() {

        // Dispose any running timer first, so only the newest gift or award message has a
        // countdown; each new one restarts the wait.
        closeTimer();

        // interval(0, 1) with take(6) emits at 0, 1, 2, 3, 4 and 5 seconds and completes right
        // after the 5-second tick. The mapped countdown values are ignored: only onComplete does
        // work, and it runs on the main thread, where list changes and notify calls are allowed.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(6)
                .map(t -> 5L - t)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keep the handle so that closeTimer, or the next call to
                        // checkGiftMsgValidity, can cancel this countdown.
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

                        // After about five seconds only the current last row is examined. If a
                        // newer ordinary message arrived in the meantime, that message is now last
                        // and nothing is removed.
                        if (publicChatMsg.size() > 0) {

                            ChatMessage msg = publicChatMsg.get(publicChatMsg.size() - 1);

                            /*是否为中奖礼物消息*/
                            boolean isSendGiftOrPlayGameMsg = isAward(msg);
                            boolean isUserMsg = isSendGiftOrPlayGameMsg(publicChatMsg.get(publicChatMsg.size() - 1));

                            /*是否为非当前用户的消息*/
                            boolean isOthers = true;
                            // Rows from the current user, or any row while the current user is the
                            // room's broadcaster, do not count as from others, so they survive
                            // unless they are award rows, which are removed whatever the sender.
                            if (AppGlobals.currentUser != null && (msg.getUid() == AppGlobals.currentUser.getUid() || dstIdIsBroadcaster()))
                                isOthers = false;

                            //是否为非当前用户的赠送礼物和玩手游的信息
                            if (isSendGiftOrPlayGameMsg || (isOthers && isUserMsg)) {

                                int removeIndex;
                                //移除最后一条信息
                                removeIndex = publicChatMsg.size() - 1;
                                // Remove and notify together so the list and the adapter stay in
                                // step. The closeTimer call after this block disposes a
                                // subscription that has already completed.
                                publicChatMsg.remove(removeIndex);
                                notifyItemRemoved(removeIndex);

                            }
                        }

                        closeTimer();
                    }

                });
    }
    /**
     * Tap on a row avatar: opens the sender's card, because onClickItem resolves the uid by
     * matching the name passed in against the message nickname.
     */
    private void onMessageItemClick(ChatMessage data, View view) {
        onClickItem(data, data.getNickname());

    }
    /**
     * Carries out a server-given jump code. Codes not listed fall through and do nothing. Extra
     * data, when present, is passed as a string to the web page openers. Each code reads only the
     * fields it needs from the bean.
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
            // Codes 1 and 2 both open the URL in the room web view and differ only in the mode
            // argument passed (1 or 2). An empty URL does nothing.
            case "1":
                if (!TextUtils.isEmpty(jumpH5Url)) {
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
                // Code 3 opens another room with status and room type 0, tagged as entered from a
                // chat jump. Tapping a link to the room already being watched is ignored.
                if (!TextUtils.isEmpty(OpenRid)) {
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
                // Code 6 opens a floating private chat with the uid and chat text. When the bean
                // carries a tip message, that tip is shown as a toast instead.
                if (!TextUtils.isEmpty(uid)) {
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
                ZhiFuFastCDialog.Companion.show(mContext);
                break;
            // Posts 1 to the shared viewer-count live data; whatever observes it elsewhere reacts.
            case "13":
                LiveRoomStore.INSTANCE.getViewerCountLiveData().postValue(1);
                break;
            //14：打开聊天输入框
            case "14":
                // Asks the room to open the chat input with empty prefilled text.
                Bundle bundle = new Bundle();
                bundle.putString("chatMsgContent", "");
                AppEventBus.getInstance().sendActionWithData("action_live_room_send_chat_msg_open_input", bundle);
                break;

        }

    }

    /**
     * Loader callback for a bubble decoration. It sizes the view to the bitmap size times scale (a
     * 40x30 bitmap at scale 1.5 gives 60x45 px), caches the bitmap the same way as
     * showBubbleBitmap and shows it as an image.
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
     * Async callback for a car icon. It stores a scaled badge span in littleCarCache under the car
     * key, covers the car-name range with it and sets the text again so the TextView redraws with
     * the new span. An empty key or missing bitmap leaves the text as it was.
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
     * Async callback for badge and noble icons. It caches the span under the image path in
     * littleUserLevelNewCache, the same map that level icons use, then sets the text again.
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
        // True only when the current user owns this room (room uid equals user uid) and is an
        // anchor. In special rooms the user must also be in the mic list of a VoiceFragment; any
        // other listener type gives false there.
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
     * Writes one log entry under the "chat" tag: the function name, the optional message id, the
     * exception text with one line per stack frame, and the out-of-memory error text. Any argument
     * except the name may be null.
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

    /**
     * Callback for the follow-back button. onViewClick must be implemented; onClick defaults to
     * doing nothing.
     */
    public interface ViewClickListener {
        default void onClick(View view) {}

        void onViewClick(View view);
}

    /**
     * Holder for wish rows (type 7): an optional anchor avatar and the text that receives the wish
     * spans and icons.
     */
    public class MBChatCustomNomalHolder extends RecyclerView.ViewHolder {
        public ImageView ivHead; //头像
        public LinearLayout containerView;
        public TextView nomalContent;
        public MBChatCustomNomalHolder(View itemView) {
            super(itemView);
            containerView = (LinearLayout) itemView.findViewById(R.id.ll_chat_container);
            nomalContent = (TextView) itemView.findViewById(velnelio.m55lp.xizjl.R.id.content);
            ivHead = (ImageView) itemView.findViewById(R.id.iv_head);
        }
}

    /**
     * Clickable span that opens the given URL in AdvertiseActivity, drawn in the system message
     * colour with no underline.
     */
    public class ActivityLinkSpan extends ClickableSpan {
        private String url;

        public ActivityLinkSpan(String url) {
            this.url = url;
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            //设置文本的颜色
            ds.setColor(mContext.getResources().getColor(R.color.mb_live_chat_system_default));
            //去除超链接的下划线
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(@NonNull View widget) {
            // The URL is logged, then passed to the activity as the "url" extra.
            LogUtil.info("ActivityLink onClick " + url);
            Intent intent = new Intent(mContext, AdvertiseActivity.class);
            intent.putExtra("url", url);
            mContext.startActivity(intent);
        }
}

    /**
     * Prepares a message before it is stored. Robot messages are rewritten first; then enter
     * messages (id 1001) get a welcome text. Order: the message's own enter text, then flow-card
     * types 1, 2 and 4, then two specific enter sources, then wealth tiers. The tiers apply only
     * when no welcome is set yet. Example: wealth level 15 with no welcome gets the middle tier
     * string, being above 10 but not above 20. Other ids pass through unchanged.
     */
    private ChatMessage filterEnterRoomMsg(ChatMessage message) {
        ChatMessage msg = filterModifyRobotMsg(message);
        if (msg.getMsgId() == 1001) {
            if (!TextUtils.isEmpty(msg.getEnterMsg())) {
                msg.setWelcome(msg.getEnterMsg());
                return msg;
            } else if (msg.getCard_type() == 1 || msg.getCard_type() == 2 || msg.getCard_type() == 4) {
                msg.setWelcome(AppGlobals.appContext.getString(R.string.chat_enter_room_new_poor));
                return msg;
            } else if (TextUtils.equals(msg.getEnterfrom(), "邂逅")) {
                msg.setWelcome(AppGlobals.appContext.getString(R.string.chat_enter_room_rich));
                return msg;
            } else if (TextUtils.equals(msg.getEnterfrom(), "鱼塘")) {
                msg.setWelcome(AppGlobals.appContext.getString(R.string.chat_enter_room_new_poor));
                return msg;
            } else {
                if (TextUtils.isEmpty(msg.getWelcome())) {
                    if (msg.getWealthlevel() > 20) {
                        msg.setWelcome(AppGlobals.appContext.getString(R.string.chat_enter_room_new_rich_more));
                    } else if (msg.getWealthlevel() > 10) {
                        msg.setWelcome(AppGlobals.appContext.getString(R.string.chat_enter_room_new_rich));
                    } else {
                        msg.setWelcome(AppGlobals.appContext.getString(R.string.chat_enter_room_new_poor));
                    }
                }
            }
        }
        return msg;
    }
    /**
     * Rewrites robot enter messages (id 1100). A message becomes a public chat line (id -33, emoji
     * id -1) with a random speech when the counter is exactly 5 or equals a random value from 5 to
     * 11, fewer than five conversions have happened and speech lines exist. Otherwise a welcome is
     * filled in, with a fixed fallback text when none are installed. Example: with speeches set,
     * the sixth robot message (counter 5) always converts.
     */
    private ChatMessage filterModifyRobotMsg(ChatMessage message) {
        if (message != null) {
            if (message.getMsgId() == 1100) {
                // getSpeak is called twice, so the text checked for emptiness and the text stored
                // are two separate random picks from the same list.
                if ((robotTime == 5 || new Random().nextInt(7) + 5 == robotTime) && robotTimeSpeak <= 4 && !TextUtils.isEmpty(getSpeak())) {
                    robotTimeSpeak++;
                    message.setContent(getSpeak());
                    message.setMsgId(-33);
                    message.setEmojiId(-1);
                    robotTime++;
                } else {
                    if (TextUtils.isEmpty(message.getWelcome())) {
                        if (TextUtils.isEmpty(getWelcome())) {
                            message.setWelcome("进入房间");
                        } else {
                            message.setWelcome(getWelcome());
                        }
                    }
                    robotTime++;
                }
                if(mRandom==null){
                    mRandom = new Random();
                }
                // Every robot message, converted or not, gets one random value from 0 to 3 written
                // to both its level and its wealth level.
                int level = mRandom.nextInt(4);
                message.setSrclevel(level);
                message.setWealthlevel(level);
            }
        }
        return message;
    }

    /**
     * Maps dice results 0 to 5 onto the drawables for faces one to six; any other value gives -1.
     */
    private int get1DiceDrawing(ChatMessage message) {
        switch ((int) AppUtils.parseLong(message.getEmotionResult())) {
            case 0:
                // 1点
                return R.drawable.phiz_dice_1_icon;
            case 1:
                // 2点
                return R.drawable.phiz_dice_2_icon;
            case 2:
                // 3点
                return R.drawable.phiz_dice_3_icon;
            case 3:
                // 4点
                return R.drawable.phiz_dice_4_icon;
            case 4:
                // 5点
                return R.drawable.phiz_dice_5_icon;
            case 5:
                // 6点
                return R.drawable.phiz_dice_6_icon;
            default:
                return -1;
        }
    }

    /**
     * Display text for a short account number. Ids of 1 to 7 characters become the fixed prefix
     * followed by the id, so "8888" gives the prefix plus 8888. Empty ids, longer ids and the
     * mystery nickname give an empty string, which callers treat as no number and use to tidy
     * spacing.
     */
    private String getBeautifulNumbers(ChatMessage message) {
        String sn = message.getAccountid();
        if (TextUtils.isEmpty(sn)
                || TextUtils.equals("神秘人", message.getNickname()) || sn.length() < 1 || sn.length() > 7)
            return "";
        return "靓号" + sn;
    }

    /**
     * Two-argument form: builds or reuses a span that is not bottom-aligned.
     */
    private BadgeSpan getCacheSpan(LruCache<Integer, SoftReference<BadgeSpan>> cache, int index) {
        return getCacheSpan(cache, index, false);
    }

    /**
     * Text colour for public chat rows. Guard holders get a colour by guard family (90001/90002 or
     * 90003/90004) and by level band 1-3, 4-6, 7-9 or other. A guard id outside those families
     * gets white without the VIP check. Non-guards with a VIP seat get the VIP colour; everyone
     * else gets white.
     */
    private int getChatColor(ChatMessage msg) {
        if (handlerGuardCPL(msg)) {
            if (isNorGuard(msg.getGuardId())) {
                if ((msg.getGuardLevel() >= 1) && (msg.getGuardLevel() <= 3)) {
                    return ContextCompat.getColor(mContext, R.color.mb_liveroom_chat_guard_normal_1_3);
                } else if ((msg.getGuardLevel() >= 4) && (msg.getGuardLevel() <= 6)) {
                    return ContextCompat.getColor(mContext, R.color.mb_liveroom_chat_guard_normal_4_6);
                } else if ((msg.getGuardLevel() >= 7) && (msg.getGuardLevel() <= 9)) {
                    return ContextCompat.getColor(mContext, R.color.mb_liveroom_chat_guard_normal_7_9);
                } else {
                    return ContextCompat.getColor(mContext, R.color.mb_liveroom_chat_guard_normal);
                }
            } else if (isMasonryGuard(msg.getGuardId())) {
                if ((msg.getGuardLevel() >= 1) && (msg.getGuardLevel() <= 3)) {
                    return ContextCompat.getColor(mContext, R.color.mb_liveroom_chat_guard_higher_1_3);
                } else if ((msg.getGuardLevel() >= 4) && (msg.getGuardLevel() <= 6)) {
                    return ContextCompat.getColor(mContext, R.color.mb_liveroom_chat_guard_higher_4_6);
                } else if ((msg.getGuardLevel() >= 7) && (msg.getGuardLevel() <= 9)) {
                    return ContextCompat.getColor(mContext, R.color.mb_liveroom_chat_guard_higher_7_9);
                } else {
                    return ContextCompat.getColor(mContext, R.color.mb_liveroom_chat_guard_higher);
                }
            }
        } else if (msg.getIsVipSeat() == 1) {
            return ContextCompat.getColor(mContext, R.color.mb_liveroom_chat_vip_higher);
        }
        return ContextCompat.getColor(mContext, R.color.white);
    }

    /**
     * Returns the line shown after the nickname for an entry flow card and, as a side effect,
     * stores the card's own label in anchorFlowCardTip for later colouring. Several card types put
     * the generic adopt text before the label; dance, PK and sign cards pick anchor or viewer
     * wording through dstIdIsBroadcaster. An unknown type returns an empty string and leaves
     * anchorFlowCardTip as it was.
     */
    private String getFlowCardAdver(int bussinesstype){
        String cardTips = "";
        switch (bussinesstype) {
            case 2:
                // 跳舞卡
                anchorFlowCardTip = AppGlobals.appContext.getString(R.string.info_flow_card_dance);
                    if (dstIdIsBroadcaster()) {
                        cardTips = AppGlobals.appContext.getString(R.string.info_flow_card_dance_anchor);
                    } else {
                        cardTips = AppGlobals.appContext.getString(R.string.info_flow_card_dance_user);
                    }

                break;
            case 5:
                // 同城卡
                anchorFlowCardTip = AppGlobals.appContext.getString(R.string.info_flow_card_city);
                cardTips = AppGlobals.appContext.getString(R.string.info_flow_card_adopt_tip) + anchorFlowCardTip;
                break;
            case 7:
                // 精品卡
                anchorFlowCardTip = AppGlobals.appContext.getString(R.string.info_flow_card_selected);
                cardTips = AppGlobals.appContext.getString(R.string.info_flow_card_adopt_tip) + anchorFlowCardTip;
                break;
            case 6:
                // 新人卡
                anchorFlowCardTip = AppGlobals.appContext.getString(R.string.info_flow_card_new_user);
                cardTips = AppGlobals.appContext.getString(R.string.info_flow_card_adopt_tip) + anchorFlowCardTip;
                break;
            case 4:
                // PK卡
                anchorFlowCardTip = AppGlobals.appContext.getString(R.string.info_flow_card_pk);
                if (dstIdIsBroadcaster()) {
                    cardTips = AppGlobals.appContext.getString(R.string.info_flow_card_pk_anchor);
                } else {
                    cardTips = AppGlobals.appContext.getString(R.string.info_flow_card_pk_user);
                }
                break;
            case 1:
                // 签到卡
                anchorFlowCardTip = AppGlobals.appContext.getString(R.string.info_flow_card_sign);
                    if (dstIdIsBroadcaster()) {
                        cardTips = AppGlobals.appContext.getString(R.string.info_flow_card_sign_anchor);
                    } else {
                        cardTips = AppGlobals.appContext.getString(R.string.info_flow_card_sign_user);
                    }

                break;
            case 2001046:
                // 唯一卡
                anchorFlowCardTip = AppGlobals.appContext.getString(R.string.info_flow_card_sole);
                cardTips = AppGlobals.appContext.getString(R.string.info_flow_card_adopt_tip) + anchorFlowCardTip;
                break;
            case 90001:
                // 主推卡
                anchorFlowCardTip = AppGlobals.appContext.getString(R.string.info_flow_card_main);
                cardTips = AppGlobals.appContext.getString(R.string.info_flow_card_adopt_tip) + anchorFlowCardTip;
                break;
            // Two card ids share one label and line.
            case 2000339:
                // 头号卡
            case 2000591:
                anchorFlowCardTip = AppGlobals.appContext.getString(R.string.info_flow_card_top);
                cardTips = AppGlobals.appContext.getString(R.string.info_flow_card_adopt_tip) + anchorFlowCardTip;
                break;
        }
        return cardTips;
    }

    /**
     * Random line from the installed speeches, or null when none are installed.
     */
    private String getSpeak() {
        if (sPeaks == null || sPeaks.size() == 0)
            return null;
        Random random = new Random();
        int r = random.nextInt(sPeaks.size());
        return sPeaks.get(r);
    }

    /**
     * Index of apos in phiz, or 0 when either is null or apos is absent. Callers use the result
     * directly as a span start, so a missing substring makes the span start at the beginning of
     * the text instead of failing.
     */
    private int getStrIndex(String phiz, String apos) {
        String pos = null;
        if (phiz != null && apos != null) {
            pos = phiz;
            int pos_1 = pos.indexOf(apos);
            if (pos_1 >= 0) {
                return pos_1;
            }
        }
        return 0;
    }

    //获取指定等级的财富等级图标
    private int getUserWealthLevelDrawable(Context context, int wealthlevel) {
        // Looks up the drawable named user_level_ plus level + 1, so level 9 resolves to
        // user_level_10. getIdentifier returns 0 when no such drawable exists.
        int mSourceDiameter = context.getResources().getIdentifier("user_level_" + (wealthlevel + 1), "drawable", context.getPackageName());
        return mSourceDiameter;
    }

    /**
     * Random line from the installed welcomes, or null when none are installed.
     */
    private String getWelcome() {
        if (welcomes == null || welcomes.size() == 0)
            return null;
        Random random = new Random();
        int r = random.nextInt(welcomes.size());
        return welcomes.get(r);
    }


    /**
     * Joins nicknames with the "、" separator and drops the trailing one, so [A, B] gives "A、B". An
     * empty list gives an empty string.
     */
    private static String getWishUserName(List<WishUserInfo> list){
        StringBuilder nameBuilder = new StringBuilder();

        for (WishUserInfo user:list) {
            nameBuilder.append(user.getNickname()).append("、");
        }

        if (!nameBuilder.toString().isEmpty()){
            nameBuilder.deleteCharAt(nameBuilder.length()-1);
        }

        return nameBuilder.toString();
    }

    /**
     * Same effect as onMessageItemClick: both route to onClickItem with the sender's nickname.
     */
    private void onClickNickname(ChatMessage msg, View v) {
        onClickItem(msg,msg.getNickname());
    }

    //缓存等级图标并设置到文本
    private Unit bindLevelSpan(
            SpannableStringBuilder spanBuilder,
            TextView text,
            String cache,
            Integer strIndex,
            Integer endIndex,
            Bitmap bitmap){

        // Async callback for high-grade level images. It turns the bitmap into a drawable, caches
        // the span in littleUserLevelNewCache under the key given to the loader, places it over
        // the range and sets the text again. Nothing happens without both a key and a bitmap.
        if (!TextUtils.isEmpty(cache) && bitmap!=null){
            Activity context = mContext;
            BadgeSpan badgeSpan = new BadgeSpan(context, ZalvoTiaApplication.bitmapToDrawable(context, bitmap));
            littleUserLevelNewCache.put(cache,new SoftReference<>(badgeSpan));
            spanBuilder.setSpan(badgeSpan,strIndex,endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            text.setText(spanBuilder);
        }
        return null;
    }

    /**
     * Award row: id 8 or 1021 with the special-effect flag set to 1. addChatMsg replaces such a
     * row with the next message, and the validity timer removes it.
     */
    private boolean isAward(ChatMessage message) {
        if ((message.getMsgId() == 8 || message.getMsgId() == 1021) && message.getSpecialeffect() == 1)
            return true;
        return false;
    }

    /**
     * Low-wealth enter rows (level 5 or below) are the ones updateEnterRoom overwrites with the
     * next enter message instead of adding another row.
     */
    private boolean isEnterPoorLevel(ChatMessage msg) {
        if (msg.getWealthlevel() <= 5)
            return true;
        return false;
    }

    private boolean isEnterRoomMsg(ChatMessage msg) {
        if (msg.getMsgId() == 1001 || msg.getMsgId() == 1100)
            return true;
        return false;
    }

    /**
     * Gift and game rows: ids 8 and 1021 without the special effect, plus a fixed set of other
     * ids. Rows of another user that match may be replaced by the next message, and adding one
     * starts the validity timer.
     */
    private boolean isSendGiftOrPlayGameMsg(ChatMessage msg) {
        if (((msg.getMsgId() == 8 || msg.getMsgId() == 1021) && msg.getSpecialeffect() != 1) ||
                msg.getMsgId() == 11 || msg.getMsgId() == 23 ||
                msg.getMsgId() == 1008 || msg.getMsgId() == 1010 ||
                msg.getMsgId() == 78 || msg.getMsgId() == 26
                || msg.getMsgId() == 74 || msg.getMsgId() == 1013 ||
                msg.getMsgId() == 1014 || msg.getMsgId() == 1016 ||
                msg.getMsgId() == 1017 || msg.getMsgId() == 90 || msg.getMsgId() == 335) {
            return true;
        }
        return false;
    }

    /**
     * Opens the game-center entry whose game id is "9999". The lookup uses indexOf, so it depends
     * on how Version compares. When no entry matches, get(-1) throws and the error is only logged.
     */
    private void onReceiveTenClick(View tvReceiveTen) {
        try {
            //跳转游戏中心
            List<Version> versionList = GameCenterHelper.getRoomVersionListData();
            Version version = new Version();
            version.setGameId("9999");
            version = versionList.get(versionList.indexOf(version));
            GameCenterHelper.onClick(mContext,version,roomInfo,GameCenterHelper.GAME_TYPE_LIVE,true);
            // The statistics event is recorded only after the game entry was opened without error.
            StatisticsUtil.onEventDefault("999186");
        } catch (Exception e) {
            errorLog("receive_ten.setOnClickListener", null, e);
        }
    }

    //缓存等级图标并设置到文本
    private Unit bindLevelSpanFallback(
            SpannableStringBuilder spanBuilder,
            TextView text,
            String cache,
            Integer strIndex,
            Integer endIndex,
            Bitmap bitmap){

        // Same steps as bindLevelSpan; used as the async callback of setUpdateLevelDrawable.
        if (!TextUtils.isEmpty(cache) && bitmap!=null){
            Activity context = mContext;
            BadgeSpan badgeSpan = new BadgeSpan(context, ZalvoTiaApplication.bitmapToDrawable(context, bitmap));
            littleUserLevelNewCache.put(cache,new SoftReference<>(badgeSpan));
            spanBuilder.setSpan(badgeSpan,strIndex,endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            text.setText(spanBuilder);
        }
        return null;
    }

    /**
     * Same action as onReceiveTenClick, bound to the normal pass-check button.
     */
    private void onReceiveClick(View tvReceive) {
        try {
            //跳转游戏中心
            List<Version> versionList = GameCenterHelper.getRoomVersionListData();
            Version version = new Version();
            version.setGameId("9999");
            version = versionList.get(versionList.indexOf(version));
            GameCenterHelper.onClick(mContext,version,roomInfo,GameCenterHelper.GAME_TYPE_LIVE,true);
            StatisticsUtil.onEventDefault("999186");
        } catch (Exception e) {
            errorLog("receive.setOnClickListener", null, e);
        }
    }

    //异步加载气泡背景图
    private void loadBubbleBg(ImageView targetView, String bubbleUrl) {
        // Async bubble-background load. It is skipped once the activity is finishing, so no
        // callback runs for a closing screen.
        if (mContext != null && !mContext.isFinishing()) {
            LiveImageLoader.Companion.getInstance()
                    .loadBitmap(bubbleUrl, (loadedUrl, bitmap) -> showBubbleBitmap(targetView, loadedUrl, bitmap));
        }
    }

    //异步加载气泡挂件
    private void loadBubbleWidget(ImageView targetView, String widgetUrl, float sizeScale) {
        // Async bubble-decoration load. The widget URL given here, not the key returned by the
        // loader, is used as the cache key.
        if (mContext != null && !mContext.isFinishing()) {
            LiveImageLoader.Companion.getInstance()
                    .loadBitmap(widgetUrl, (loadedUrl, bitmap) -> showScaledBubbleBitmap(targetView, sizeScale, widgetUrl, loadedUrl, bitmap));
        }
    }

    private void loadChatBubble(ChatMessage chatMsg, MBChatRecyclerHolder holder) {
        // Picks the bubble for a general chat row. A custom bubble is drawn only for ids 3, -33,
        // 300 and 1022 with at least five chat_path images and a non-mystery sender. Year-boss
        // rows (id 523, boss type 51, non-mystery) get a fixed image. Every other row gets the
        // default rounded background.
        if (!(chatMsg.getMsgId() != 3 && chatMsg.getMsgId() != -33 && chatMsg.getMsgId() != 300 && chatMsg.getMsgId() != 1022 || chatMsg.getChat_path() == null || chatMsg.getChat_path().size() < 5 || isMysteryMen(chatMsg))) {
            // 按 chat_path 中的图片拼出自定义气泡
            float paddingDpFloat = 1.5F;
            // The decoration scale is half the rounded screen density, kept between 1 and 1.5:
            // density 2 gives 1, density 3 gives 1.5, and density 4 is also capped at 1.5.
            float widgetScaleFloat = Math.min(Math.round(ScreenUtils.getScreenDensity()) / 2f, paddingDpFloat);
            widgetScaleFloat = Math.max(widgetScaleFloat, 1);

            int padding = ViewFitterUtilKt.dpToPx(mContext, paddingDpFloat);
            // The margin around the background image grows with the scale: dp(1.5) times (scale -
            // 1), so it is 0 at scale 1 and half of dp(1.5) at scale 1.5.
            padding = (int) (padding * (widgetScaleFloat - 1));

            holder.chatItemContainer.setPadding(0, ViewFitterUtilKt.dpToPx(mContext, 1.5f), 0,ViewFitterUtilKt.dpToPx(mContext, 1.5f));
            holder.container.setBackground(null);
            holder.container.setPadding(ViewFitterUtilKt.dpToPx(mContext, 8F),
                    ViewFitterUtilKt.dpToPx(mContext, 6F),
                    ViewFitterUtilKt.dpToPx(mContext, 8F),
                    ViewFitterUtilKt.dpToPx(mContext, 6F));
            // chat_path slots 0 to 4 fill these views in order: slot 0 is the stretchable
            // background, and the rest are corner and content decorations sized by the scale.
            ImageView imageView0 = holder.chatWrapContainer.findViewById(R.id.iv_bubble_top_right);
            ImageView imageView1 = holder.chatWrapContainer.findViewById(R.id.iv_bubble_top_left);
            ImageView imageView2 = holder.chatWrapContainer.findViewById(R.id.iv_bubble_bottom_right);
            ImageView imageView3 = holder.chatWrapContainer.findViewById(R.id.iv_bubble_bottom_left);
            ImageView imageView4 = holder.chatWrapContainer.findViewById(R.id.iv_bubble_content);
            View imageView5 = holder.chatWrapContainer.findViewById(R.id.iv_bubble_shape);
            setChatWrapContainerImg(imageView0, chatMsg.getChat_path(), 0, widgetScaleFloat, padding);
            setChatWrapContainerImg(imageView1, chatMsg.getChat_path(), 1, widgetScaleFloat, padding);
            setChatWrapContainerImg(imageView2, chatMsg.getChat_path(), 2, widgetScaleFloat, padding);
            setChatWrapContainerImg(imageView3, chatMsg.getChat_path(), 3, widgetScaleFloat, padding);
            setChatWrapContainerImg(imageView4, chatMsg.getChat_path(), 4, widgetScaleFloat, padding);
            // The extra shape behind the bubble is shown only in voice rooms or when the host
            // activity's room type is 6; otherwise its background is cleared.
            if (!AppUtils.isVoiceRoom(mContext) && (mContext == null
                    || !(mContext instanceof MBLiveRoomActivity) || ((MBLiveRoomActivity) mContext).roomType != 6)) {
                imageView5.setBackground(null);
            } else {
                imageView5.setBackgroundResource(R.drawable.shape_chat_bg_8);
            }
        } else if (chatMsg.getMsgId() != 523 || chatMsg.getYearBossType() != 51 || isMysteryMen(chatMsg)) {
            holder.chatItemContainer.setPadding(0, ViewFitterUtilKt.dpToPx(mContext, 2.5f), 0,ViewFitterUtilKt.dpToPx(mContext, 2.5f));
            holder.container.setPadding(ViewFitterUtilKt.dpToPx(mContext, 8F),
                    ViewFitterUtilKt.dpToPx(mContext, 6F),
                    ViewFitterUtilKt.dpToPx(mContext, 8F),
                    ViewFitterUtilKt.dpToPx(mContext, 6F));
            holder.container.setBackgroundResource(R.drawable.shape_chat_bg);
            // Clears the first six children of the bubble wrapper, so a recycled holder does not
            // keep images from a custom bubble. ImageViews lose their bitmap, and child 1 also its
            // background; other children lose their background. The wrapper must have at least six
            // children.
            for (int i = 0; i < 6; i++) {
                if (holder.chatWrapContainer.getChildAt(i) instanceof ImageView) {
                    if (i == 1) {
                        holder.chatWrapContainer.getChildAt(i).setBackground(null);
                    }
                    ((ImageView) holder.chatWrapContainer.getChildAt(i)).setImageBitmap(null);
                } else {
                    holder.chatWrapContainer.getChildAt(i).setBackground(null);
                }
            }
        } else {
            // 年度 boss 消息使用固定气泡
            holder.chatItemContainer.setPadding(0, ViewFitterUtilKt.dpToPx(mContext, 1.5f), 0,ViewFitterUtilKt.dpToPx(mContext, 1.5f));
            holder.container.setBackground(null);
            holder.container.setPadding(ViewFitterUtilKt.dpToPx(mContext, 8F),
                    ViewFitterUtilKt.dpToPx(mContext, 6F),
                    ViewFitterUtilKt.dpToPx(mContext, 8F),
                    ViewFitterUtilKt.dpToPx(mContext, 6F));

            // Only the top-right slot carries the year bubble; its old image and background are
            // cleared first so nothing from a custom bubble shows through.
            ImageView imageView0 = holder.chatWrapContainer.findViewById(R.id.iv_bubble_top_right);
            if (imageView0 != null) {
                imageView0.setBackground(null);
                imageView0.setImageBitmap(null);
                imageView0.setBackgroundResource(R.drawable.icon_year_chat_bubble);
            }
        }
    }

    /**
     * Shows the avatar and sets its tap action. The view tag remembers the last URL, or the
     * mystery marker, so rebinding the same sender skips reloading the image. Mystery senders get
     * a fixed icon.
     */
    private void loadHead(ChatMessage chatMsg, ImageView headPhoto) {
        headPhoto.setVisibility(View.VISIBLE);
        if (isMysteryMen(chatMsg)) {
            if (headPhoto.getTag() == null || !TextUtils.equals(String.valueOf(headPhoto.getTag()), "神秘人")) {
                headPhoto.setImageResource(R.drawable.sendgift_mystery_head_icon_new);
                headPhoto.setTag("神秘人");
            }
            headPhoto.setOnClickListener(clicked -> {
                onMessageItemClick(chatMsg, clicked);
            });
        } else {
            String headImageUrl = chatMsg.getHeadimage();
            if (headPhoto.getTag() == null || !TextUtils.equals(String.valueOf(headPhoto.getTag()), headImageUrl)) {
                ImageLoader.loadImage(mContext, headImageUrl, headPhoto);
                headPhoto.setTag(headImageUrl);
            }
            headPhoto.setOnClickListener(clicked -> {
                onClickNickname(chatMsg, clicked);
            });
        }
    }

    /**
     * Reports the charge click, then opens the quick payment dialog.
     */
    private void showChargeDialog(View view){
        HttpHelper.Companion.getInstance().reportClick(BaseLiveCommonFragment.class, "charge");
        ZhiFuFastCDialog.Companion.show(mContext);
    }

    /**
     * Jumps to the upgraded user's room. The room chain passed along is the current room's own
     * earlier rooms with the current room added last, so the target room can lead back. Fast
     * repeats, a missing bean and missing room info are ignored.
     */
    private void openUpgradeRoom(AllRoomUpgradeBean beanUp, View view) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        if(beanUp == null || roomInfo == null){
            return;
        }
        AnchorInfo anchorInfo = new AnchorInfo();
        anchorInfo.setRid(beanUp.getRid());
        anchorInfo.setEnterFrom(EnterFromSource.ALL_ROOM_UPGRADE);
        ArrayList<RoomLastInfo> infos = new ArrayList<>();
        RoomInfo currentRoomInfo = RoomInfoHolder.INSTANCE.getCurrentRoomInfo();
        if(currentRoomInfo != null){
            RoomLastInfo lastInfo = new RoomLastInfo();
            lastInfo.setRoomId(String.valueOf(currentRoomInfo.getRid()));
            lastInfo.setHeadimage(currentRoomInfo.getHeadimage());
            if(currentRoomInfo.getLastRoomInfos() != null){
                infos.addAll(currentRoomInfo.getLastRoomInfos());
            }
            infos.add(lastInfo);
        }
        anchorInfo.setLastRoomInfos(infos);
        AppUtils.openLiveRoom(mContext, anchorInfo, true);
    }

    /**
     * For each won gift, colours the "count个name" text and puts the gift icon on the character
     * right after the gift name. Positions are looked up in msg, which must hold the same text as
     * giftIcon; a name not found maps to index 0 through getStrIndex. Errors are logged and the
     * builder is returned with the spans set so far.
     */
    private SpannableStringBuilder refershWinningIcon2(SpannableStringBuilder giftIcon, List<GiftInfo> giftInfo,
                                                       String msg) {
        try {

            for (int i = 0; i < giftInfo.size(); i++) {
                GiftInfo gift = giftInfo.get(i);
                String iconTmep = gift.getNum() + "个" + gift.getName();
                int iconIndex = getStrIndex(msg, iconTmep);
                int iconlend = iconIndex + iconTmep.length();

                giftIcon.setSpan(
                        new ForegroundColorSpan(mContext.getResources().getColor(R.color.mb_live_chat_gift)),
                        iconIndex, iconlend, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                int index = getStrIndex(msg, gift.getName());
                giftIcon = addGiftIconLableWard(giftIcon, gift.getGid() + "",
                        index + gift.getName().length());
            }
        } catch (Exception e) {
            errorLog("refershWinningIcon2", null, e);
            e.printStackTrace();
        }
        return giftIcon;
    }

    /**
     * Expands the single badge tag into one tag plus a space per badge, so two badges turn
     * "[badge]" into "[badge] [badge] ". Mystery senders and messages with no badge list keep the
     * text unchanged; an empty list turns the tag into nothing.
     */
    private String setBadgeLeavel(ChatMessage chatMsg, String msg) {
        String msgString = msg;
        // 神秘人变身的不显示牌子
        if (chatMsg != null && chatMsg.getBadge() != null && !isMysteryMen(chatMsg)) {
            StringBuilder badge = new StringBuilder();
            try {
                if (chatMsg.getBadge().size() > 0) {
                    for (int j = 0; j < chatMsg.getBadge().size(); j++) {
                        badge.append(mSignTag).append(" ");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                errorLog("setBadgeLeavel", chatMsg, e);
            }
            msgString = msgString.replace(mSignTag, badge);
        }
        return msgString;
    }

    /**
     * Fills one bubble slot. The view is reset first because holders are reused, and its tag
     * records the slot's URL. Slot 0 shows a cached bitmap as a nine-patch background or plain
     * image and always gets equal margins of padding. Other slots are sized to the bitmap size
     * times widgetScaleFloat. A cache miss starts an async load that applies the same rules when
     * it finishes.
     */
    private void setChatWrapContainerImg(@NonNull ImageView view, @NonNull List<String> chatPathList, int
            index, float widgetScaleFloat, int padding) {
        boolean isNineImg = false;
        view.setBackground(null);
        view.setImageBitmap(null);
        if (chatPathList.size() > index && !TextUtils.isEmpty(chatPathList.get(index))) {
            String resources = chatPathList.get(index);
            // Both branches leave the tag equal to the current URL; the tag is only written when
            // it differs.
            if (view.getTag() != null && TextUtils.equals(resources, view.getTag().toString())) {
                resources = view.getTag().toString();
            } else {
                view.setTag(resources);
            }
            if (index == 0) {
                if (bubbleBitmapCache == null || bubbleBitmapCache.get(resources) == null || bubbleBitmapCache.get(resources).get() == null) {
                    loadBubbleBg(view, resources);
                } else {
                    Bitmap bitmap = bubbleBitmapCache.get(resources).get();
                    if (bitmap != null) {
                        isNineImg = bitmap.getNinePatchChunk() != null
                            && NinePatch.isNinePatchChunk(bitmap.getNinePatchChunk());
                        if (isNineImg) {
                            NinePatchDrawable npd = new NinePatchDrawable(mContext.getResources(), bitmap, bitmap.getNinePatchChunk(),
                                    new Rect(), null);
                            view.setBackground(npd);
                        } else {
                            view.setImageBitmap(bitmap);
                        }
                    } else {
                        loadBubbleBg(view, resources);
                    }
                }

                ((ViewGroup.MarginLayoutParams)view.getLayoutParams()).setMargins(padding, padding, padding, padding);
            } else {
                Bitmap bitmap;
                if (bubbleBitmapCache == null || bubbleBitmapCache.get(resources) == null || bubbleBitmapCache.get(resources).get() == null) {
                    loadBubbleWidget(view, resources, widgetScaleFloat);
                } else {
                    bitmap = bubbleBitmapCache.get(resources).get();
                    // 设宽高
                    int argonsW = (int) (bitmap.getWidth() * widgetScaleFloat);
                    int argonsH = (int) (bitmap.getHeight() * widgetScaleFloat);
                    view.getLayoutParams().width = argonsW;
                    view.getLayoutParams().height = argonsH;
                    view.setImageBitmap(bitmap);
                }
            }
        }
    }

    /**
     * Applies a bundled nine-patch resource with equal margins. Does nothing once the activity is
     * finishing.
     */
    private void setNineImage(@NonNull ImageView ivBubbleTopRight, int resources, int padding) {
        if (mContext == null || mContext.isFinishing()) {
            return;
        }
        ((ViewGroup.MarginLayoutParams)ivBubbleTopRight.getLayoutParams()).setMargins(padding, padding, padding, padding);
        ivBubbleTopRight.setBackgroundResource(resources);
    }

    /**
     * Fits the Valentine top image. The width:height ratio drives the constraint, the height is
     * the bitmap height capped at 30 dp, and width 0 lets the ratio set the width. Example: a
     * 200x100 bitmap at density 2 gets ratio 200:100 and height min(60, 100) = 60 px. A null
     * bitmap changes nothing.
     */
    private void setValentineBitmap(Bitmap b, ImageView ivPhoto) {
        if (b != null) {
            int width = b.getWidth();
            int height = b.getHeight();

            int maxHeight = ViewFitterUtilKt.dpToPxInt(mContext, 30);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivPhoto.getLayoutParams();
            layoutParams.dimensionRatio = width + ":" + height;
            layoutParams.height = Math.min(maxHeight, height);
            layoutParams.width = 0;
            ivPhoto.setLayoutParams(layoutParams);

            ivPhoto.setImageBitmap(b);
        }
    }

    /**
     * Open handlers for banner rows. Each passes the row's own URL, and the title and mode its row
     * type expects.
     */
    private void openJumpUrl(ChatMessage chatMsg, View clicked) {
        AppUtils.openWebPage(mContext, roomInfo, chatMsg.getJump_url(), "", 1);
    }

    private void openCelebrationDetail(ChatMessage chatMsg, View clicked) {
        AppUtils.openWebPage(mContext, roomInfo, chatMsg.getUrl(), "庆典详情", 1);
    }

    /**
     * Debounced. Event pages open with the message's event type.
     */
    private void openEventUrl(ChatMessage chatMsg, View clicked) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        AppUtils.openEventPage(mContext, chatMsg.getUrl(), "", chatMsg.getEvent_type());
    }

    private void openTenYearsCheckIn(ChatMessage chatMsg, View clicked) {
        AppUtils.openWebPage(mContext, roomInfo, chatMsg.getTenYearsCheckInBean().getSign_up_url(), "十周年签到", 1);
    }

    /**
     * Entry point for new messages. When the chat fragment shows public chat only, every id other
     * than -33 and 3 is dropped at once. Then the list is trimmed, combo gift updates go through
     * checkHitCount, and all other messages follow the tail rules below. Finally, gift, game or
     * award messages restart the validity timer.
     */
    public void addChatMsg(ChatMessage chatMsg) {
        // 未开启显示全部消息时，只保留 -33 和 3 类型的消息
        if (null != fragment
                && fragment instanceof MBLiveChatFragment
                && !((MBLiveChatFragment) fragment).isShowAllChatMsg()
                && chatMsg.getMsgId() != -33
                && chatMsg.getMsgId() != 3) {
            return;
        }

        // Trim before adding, so the list stays at about 100 rows.
        checkClearData();
        // Ids 1008, 8 and 1021 with a hit count above 1 are combo updates, which may replace an
        // earlier row instead of adding one.
        if (chatMsg != null &&
                (chatMsg.getMsgId() == 1008 || chatMsg.getMsgId() == 8 || chatMsg.getMsgId() == 1021) &&
                chatMsg.getHit_count() > 1) {
            try {
                checkHitCount(chatMsg);
            } catch (Exception e) {
                // If merging throws, the message is placed with the same tail rules as the normal
                // path below, so it is never lost.
                errorLog("addChatMsg", chatMsg, e);
                if (publicChatMsg.size() > 0 && isAward(publicChatMsg.get(publicChatMsg.size() - 1))) {
                    publicChatMsg.remove(publicChatMsg.size() - 1);
                    publicChatMsg.add(filterEnterRoomMsg(chatMsg));
                    notifyItemChanged(publicChatMsg.size() - 1);
                } else if (publicChatMsg.size() > 0) {
                    if (AppGlobals.currentUser != null
                            && (publicChatMsg.get(publicChatMsg.size() - 1).getUid() == AppGlobals.currentUser.getUid()
                            || dstIdIsBroadcaster())) {
                        publicChatMsg.add(filterEnterRoomMsg(chatMsg));
                        notifyItemInserted(getItemCount() - 1);
                    } else if (isSendGiftOrPlayGameMsg(publicChatMsg.get(publicChatMsg.size() - 1))) {
                        publicChatMsg.remove(publicChatMsg.size() - 1);
                        publicChatMsg.add(filterEnterRoomMsg(chatMsg));
                        notifyItemChanged(publicChatMsg.size() - 1);
                    } else {
                        publicChatMsg.add(filterEnterRoomMsg(chatMsg));
                        notifyItemInserted(getItemCount() - 1);
                    }
                } else {
                    publicChatMsg.add(filterEnterRoomMsg(chatMsg));
                    notifyItemInserted(getItemCount() - 1);
                }
            }
        } else {
            // 聊天消息前面有奖励项目，则替换位置
            if (publicChatMsg.size() > 0 && isAward(publicChatMsg.get(publicChatMsg.size() - 1))) {
                publicChatMsg.remove(publicChatMsg.size() - 1);
                publicChatMsg.add(filterEnterRoomMsg(chatMsg));
                notifyItemChanged(publicChatMsg.size() - 1);
            } else if (publicChatMsg.size() > 0) {
                if (AppGlobals.currentUser != null
                        && (publicChatMsg.get(publicChatMsg.size() - 1).getUid() == AppGlobals.currentUser.getUid()
                        || dstIdIsBroadcaster())) {
                    publicChatMsg.add(filterEnterRoomMsg(chatMsg));
                    notifyItemInserted(getItemCount() - 1);
                } else if (isSendGiftOrPlayGameMsg(publicChatMsg.get(publicChatMsg.size() - 1))) {
                    publicChatMsg.remove(publicChatMsg.size() - 1);
                    publicChatMsg.add(filterEnterRoomMsg(chatMsg));
                    notifyItemChanged(publicChatMsg.size() - 1);
                } else {
                    publicChatMsg.add(filterEnterRoomMsg(chatMsg));
                    notifyItemInserted(getItemCount() - 1);
                }
            } else {
                publicChatMsg.add(filterEnterRoomMsg(chatMsg));
                notifyItemInserted(getItemCount() - 1);
            }
        }
        // Started after placement, so when the timer fires it sees this message as the tail.
        if (isSendGiftOrPlayGameMsg(chatMsg) || isAward(chatMsg)) {
            checkGiftMsgValidity();
        }
    }

    /**
     * Inserts history parsed from JSON. Every parsed message goes to the same index, so when
     * position is inside the list the batch ends up reversed: inserting [x, y] at 0 into [a] gives
     * [y, x, a]. A position at or past the end appends in order. Nothing is filtered, trimmed or
     * timed here. A parse error stops the loop, but the rows already added are kept and shown.
     */
    public void addChatMsgs(JSONArray msgJsonArray, int position) {
        if (msgJsonArray != null && msgJsonArray.length() > 0 && position >= 0) {
            try {
                for (int i = 0; i < msgJsonArray.length(); i++) {
                    ChatMessage message = new ChatMessage();
                    message.parseChatJson(msgJsonArray.getJSONObject(i));
                    LogUtil.print("xxxxxxxxxx    =  " + message.getContent());
                    if (publicChatMsg.isEmpty()) {
                        publicChatMsg.add(0, message);
                    } else if (position >= publicChatMsg.size()) {
                        publicChatMsg.add(message);
                    } else {
                        publicChatMsg.add(position, message);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                errorLog("addChatMsgs", null, e);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Keeps only the newest 99 rows once there are more than 100. With 105 rows, startIndex is 6
     * and rows 6 to 104 remain. The copy goes through tempChatMsg because the subList is a view of
     * the list being cleared; then the whole list is redrawn.
     */
    public void checkClearData() {
        try {
            LogUtil.log("消息过多，消息数量=" + publicChatMsg.size());
            if (publicChatMsg.size() > 100) {
                tempChatMsg.clear();
                int startIndex = 0;
                if (publicChatMsg.size() - 99 > 0) {
                    startIndex = publicChatMsg.size() - 99;
                }
                LogUtil.log("消息过多，删除一部分   startIndex = " + startIndex);
                tempChatMsg.addAll(publicChatMsg.subList(startIndex, publicChatMsg.size()));
                publicChatMsg.clear();
                publicChatMsg.addAll(tempChatMsg);
                notifyDataSetChanged();
            }
        } catch (Exception e) {
            errorLog("checkClearData", null, e);
        }
    }

    /**
     * Merges a combo gift update. A row matches when hit time, sender, gift id, receiver and gift
     * count are equal and its hit count is lower than the new one. The last three rows are tried
     * first and updated in place. Otherwise the whole list is scanned, the first match is deleted,
     * and the message is added at the tail.
     */
    public void checkHitCount(ChatMessage chatMessage) {

        if (publicChatMsg != null && publicChatMsg.size() > 0) {

            if (this.publicChatMsg.get(this.getItemCount() - 1) != null
                    && this.publicChatMsg.get(this.getItemCount() - 1).getHit_time() == chatMessage.getHit_time()
                    && this.publicChatMsg.get(this.getItemCount() - 1).getUid() == chatMessage.getUid()
                    && this.publicChatMsg.get(this.getItemCount() - 1).getGid() == chatMessage.getGid()
                    && this.publicChatMsg.get(this.getItemCount() - 1).getDstuid() == chatMessage.getDstuid()
                    && this.publicChatMsg.get(this.getItemCount() - 1).getHit_count() < chatMessage.getHit_count()
                    && this.publicChatMsg.get(this.getItemCount() - 1).getGiftCount() == chatMessage.getGiftCount()
            ) { //当在上一次的礼物消息的基础上添加连击数
                this.publicChatMsg.set(this.getItemCount() - 1, chatMessage);
                // Payload 10 tells the partial onBindViewHolder to rebuild only the header and
                // gift text, keeping the avatar and bubble as they are.
                notifyItemChanged(this.getItemCount() - 1, 10);
            } else if (this.publicChatMsg.get(this.getItemCount() - 2) != null
                    && this.publicChatMsg.get(this.getItemCount() - 2).getHit_time() == chatMessage.getHit_time()
                    && this.publicChatMsg.get(this.getItemCount() - 2).getUid() == chatMessage.getUid()
                    && this.publicChatMsg.get(this.getItemCount() - 2).getGid() == chatMessage.getGid()
                    && this.publicChatMsg.get(this.getItemCount() - 2).getDstuid() == chatMessage.getDstuid()
                    && this.publicChatMsg.get(this.getItemCount() - 2).getHit_count() < chatMessage.getHit_count()
                    && this.publicChatMsg.get(this.getItemCount() - 2).getGiftCount() == chatMessage.getGiftCount()
            ) {
                this.publicChatMsg.set(this.getItemCount() - 2, chatMessage);
                notifyItemChanged(this.getItemCount() - 2, 10);
            } else if (this.publicChatMsg.get(this.getItemCount() - 3) != null
                    && this.publicChatMsg.get(this.getItemCount() - 3).getHit_time() == chatMessage.getHit_time()
                    && this.publicChatMsg.get(this.getItemCount() - 3).getUid() == chatMessage.getUid()
                    && this.publicChatMsg.get(this.getItemCount() - 3).getGid() == chatMessage.getGid()
                    && this.publicChatMsg.get(this.getItemCount() - 3).getDstuid() == chatMessage.getDstuid()
                    && this.publicChatMsg.get(this.getItemCount() - 3).getHit_count() < chatMessage.getHit_count()
                    && this.publicChatMsg.get(this.getItemCount() - 3).getGiftCount() == chatMessage.getGiftCount()
            ) {
                this.publicChatMsg.set(this.getItemCount() - 3, chatMessage);
                notifyItemChanged(this.getItemCount() - 3, 10);
            } else {
                // Older match: remove it so that the updated combo reappears at the bottom, not in
                // the middle of the list.
                for (int i = 0; i < this.publicChatMsg.size(); i++) {
                    if (this.publicChatMsg.get(i).getHit_time() == chatMessage.getHit_time()
                            && this.publicChatMsg.get(i).getUid() == chatMessage.getUid()
                            && this.publicChatMsg.get(i).getGid() == chatMessage.getGid()
                            && this.publicChatMsg.get(i).getDstuid() == chatMessage.getDstuid()
                            && this.publicChatMsg.get(i).getHit_count() < chatMessage.getHit_count()
                            && this.publicChatMsg.get(i).getGiftCount() == chatMessage.getGiftCount()
                    ) {
                        this.deleteMsgByPosition(i);
                        break;
                    }
                }

                // After any removal, the new message is placed with the same tail rules as
                // addChatMsg: replace an award tail, append after the user's own row or for the
                // broadcaster, replace a gift or game tail, else append.
                if (this.publicChatMsg.size() > 0 && isAward(this.publicChatMsg.get(this.publicChatMsg.size() - 1))) {
                    this.publicChatMsg.remove(this.publicChatMsg.size() - 1);
                    this.publicChatMsg.add(filterEnterRoomMsg(chatMessage));
                    this.notifyItemChanged(this.publicChatMsg.size() - 1);
                } else {
                    if (this.publicChatMsg.size() > 0) {
                        if (AppGlobals.currentUser != null && (this.publicChatMsg.get(this.publicChatMsg.size() - 1).getUid() == AppGlobals.currentUser.getUid()
                                || dstIdIsBroadcaster())) {

                            // The append branches here store the message as received; only the
                            // replacing branches pass it through filterEnterRoomMsg.
                            this.publicChatMsg.add(chatMessage);
                            this.notifyItemInserted(this.getItemCount() - 1);
                        } else {
                            if (this.isSendGiftOrPlayGameMsg(this.publicChatMsg.get(this.publicChatMsg.size() - 1))) {
                                this.publicChatMsg.remove(this.publicChatMsg.size() - 1);
                                this.publicChatMsg.add(filterEnterRoomMsg(chatMessage));
                                this.notifyItemChanged(this.publicChatMsg.size() - 1);
                            } else {
                                this.publicChatMsg.add(chatMessage);
                                this.notifyItemInserted(this.getItemCount() - 1);
                            }
                        }
                    } else {
                        this.publicChatMsg.add(chatMessage);
                        this.notifyItemInserted(this.getItemCount() - 1);
                    }
                }
            }
        } else {
            this.publicChatMsg.add(chatMessage);
            this.notifyItemInserted(this.getItemCount() - 1);
        }
    }

    /**
     * Drops every cached span, title and bitmap at once. The LRU limits and soft references only
     * bound memory over time; this frees it immediately.
     */
    public void cleanCache() {
        if (littleCarCache != null) {
            littleCarCache.evictAll();
        }

        if (littleUserLevelCache != null) {
            littleUserLevelCache.evictAll();
        }

        if (littleGiftIconCache != null) {
            littleGiftIconCache.evictAll();
        }

        if (littleLoveCache != null) {
            littleLoveCache.evictAll();
        }

        if (littleUserLevelNewCache != null) {
            littleUserLevelNewCache.evictAll();
        }

        if (giftTagCache != null) {
            giftTagCache.evictAll();
        }

        if (otherLabelTag != null) {
            otherLabelTag.evictAll();
        }

        if (littleLoveTittle != null) {
            littleLoveTittle.evictAll();
        }

        if (littleUserOperaterCache != null) {
            littleUserOperaterCache.evictAll();
        }

        if (anchorCache != null) {
            anchorCache.evictAll();
        }

        if (managerCache != null) {
            managerCache.evictAll();
        }

        if (beautifulNumberCache != null) {
            beautifulNumberCache.evictAll();
        }

        if (bubbleBitmapCache != null) {
            bubbleBitmapCache.evictAll();
        }

        if (bitmapLruCache != null) {
            bitmapLruCache.evictAll();
        }
    }

    /**
     * Cancels the gift-validity countdown. Does nothing when no timer was ever started.
     */
    public void closeTimer() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    /**
     * Removes one row and notifies its removal. pos must be a valid index.
     */
    public void deleteMsgByPosition(int pos) {
        publicChatMsg.remove(pos);
        notifyItemRemoved(pos);
    }

    /**
     * Draws a love-fan badge. It decodes the resource, copies it to a mutable bitmap (resource
     * bitmaps are immutable), writes the title in white at 8 × density px and the level number in
     * bold at 6 × density px with a light shadow. Returns null on any exception or out-of-memory
     * error.
     */
    public Bitmap drawTextToBitmap(Context context, int resId, String gitName, int amount) {
        try {
            android.content.res.Resources resources = context.getResources();
            float scale = resources.getDisplayMetrics().density;
            Bitmap bitmap = BitmapFactory.decodeResource(resources, resId);
            android.graphics.Bitmap.Config bitmapConfig = bitmap.getConfig();
            // set default bitmap config if none
            if (bitmapConfig == null) {
                bitmapConfig = Bitmap.Config.ARGB_8888;
            }
            // resource bitmaps are immutable,
            // so we need to convert it to mutable one
            bitmap = bitmap.copy(bitmapConfig, true);
            Canvas canvas = new Canvas(bitmap);
            // new antialiased Paint
            android.text.TextPaint paint = new android.text.TextPaint(android.graphics.Paint.ANTI_ALIAS_FLAG);
            // text color - white
            paint.setColor(-1);

            // text size in pixels
            paint.setTextSize((int) (8 * scale));
            Rect bounds = new Rect();
            paint.getTextBounds(gitName, 0, gitName.length(), bounds);

            float imgHeight = bitmap.getHeight();
            float imgWidth = bitmap.getWidth();

            // Positions use a grid of 82 units across and 23 down. Example: a 164x46 bitmap gives
            // w133 = 2, h133 = 2 and a base line at 46/2 - 4 = 19, so an ASCII-only title starts
            // at x = 2×33 + 2×9 + 1 = 85.
            double h133 = imgHeight / 23.0;
            double w133 = imgWidth / 82.0;
            double h3033 = bitmap.getHeight() / 2 - h133 * 2;


            // The title's start depends on the title. ASCII-only, Chinese-only and two-character
            // titles share one offset; a one-character title moves four height units further
            // right; any other title starts at 33 width units plus 1.
            if (RoomNavigator.isAsciiOnly(gitName)) {
                canvas.drawText(gitName, (float) (w133 * 33 + h133 * 9) + 1f, (float) (h3033 + bounds.height() / 2 + 1), paint);
            } else if (RoomNavigator.isChineseOnly(gitName)) {
                canvas.drawText(gitName, (float) (w133 * 33 + h133 * 9) + 1, (float) (h3033 + bounds.height() / 2 + 1), paint);
            } else if (gitName.length() == 1) {
                canvas.drawText(gitName, (float) (w133 * 33 + h133 * 13) + 1, (float) (h3033 + bounds.height() / 2 + 1), paint);
            } else if (gitName.length() == 2) {
                canvas.drawText(gitName, (float) (w133 * 33 + h133 * 9) + 1, (float) (h3033 + bounds.height() / 2 + 1), paint);
            } else {
                canvas.drawText(gitName, (float) (w133 * 33) + 1, (float) (h3033 + bounds.height() / 2 + 1), paint);
            }


            paint.setTextSize((int) (6 * scale));

            paint.setShadowLayer(1, 1, 1, Color.parseColor("#33000000"));
            //加粗,
            paint.setTypeface(android.graphics.Typeface.create(android.graphics.Typeface.SANS_SERIF, Typeface.BOLD));
            // The level number starts 12 dp from the left, on a baseline at the base line plus the
            // title's text height.
            canvas.drawText(String.valueOf(amount), DensityUtil2.dpToPx(context, 12.0F), (float) (h3033 + bounds.height()), paint);
            return bitmap;
        } catch (Exception e) {
            errorLog("drawTextToBitmap", null, e);
            e.printStackTrace();
        } catch (OutOfMemoryError out) {
            errorLog("drawTextToBitmap", null, null, out);
        }
        return null;
    }

    /**
     * Maps morra results 0, 1 and 2 onto the cloth, scissor and stone drawables; any other value
     * gives -1.
     */
    public int get2MorraDrawing(ChatMessage message) {
        switch ((int) AppUtils.parseLong(message.getEmotionResult())) {
            case 0:
                return R.drawable.phiz_morra_cloth_icon;
            case 1:
                return R.drawable.phiz_morra_scissor_icon;
            case 2:
                return R.drawable.phiz_morra_stone_icon;
            default:
                return -1;
        }
    }

    /**
     * The count is the backing list size; there are no header or footer rows.
     */
    @Override
    public int getItemCount() {
        return this.publicChatMsg.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Maps message id to view type. Positions past the list end give 0 instead of throwing.
        if (position >= publicChatMsg.size()) {
            return 0;
        }
        {
            // Map the message id to the view type of its row
            ChatMessage message = publicChatMsg.get(position);
            // Ids 3 and -33 get type 2 only when the content contains an image tag and the room
            // type is 8. Every other case returns 0, whatever the emoji id.
            if ((message.getMsgId() == 3) || message.getMsgId() == -33) {
                if (!TextUtils.isEmpty(message.getContent())
                        && message.getContent().indexOf("<img style=") != -1
                        && fragment.getRoomInfo().getRoomType() == 8) {
                    return 2; //这是表情
                }

                if (message.getEmojiId() == -1) {

                } else {
                    return 0;
                }
                return 0;
            } else if (message.getMsgId() == -34) {
                if (TextUtils.equals(message.getType(), "1")) {
                    return 27;
                } else {
                    return 3;
                }
            } else if (message.getMsgId() == -35) {
                return 4;
            } else if (message.getMsgId() == -36) {
                return 6;
            } else if (message.getMsgId() == -536) {
                return 8;
            } else if (message.getMsgId() == 223) {
                return 7;
            } else if (message.getMsgId() == 545) {
                return 12;
            } else if (message.getMsgId() == 414) {
                return 13;
            } else if (message.getMsgId() == 551) {
                return 14;
            } else if (message.getMsgId() == 234) {
                return 15;
            } else if (message.getMsgId() == 561) {
                return 17;
            } else if (message.getMsgId() == 562) {
                return 19;
            } else if (message.getMsgId() == 706) {
                return 20;
            } else if (message.getMsgId() == 556) {
                return 16;
            } else if (message.getMsgId() == -535) {
                return 18;
            } else if (message.getMsgId() == 132) {
                return 21;
            } else if (message.getMsgId() == -37) {
                return 22;
            } else if (message.getMsgId() == 417) {
                return 23;
            } else if (message.getMsgId() == 418) {
                return 24;
            } else if (message.getMsgId() == 419) {
                return 25;
            } else if (message.getMsgId() == 420) {
                return 26;
            } else if (message.getMsgId() == 424) {
                return 29;
            } else if (message.getMsgId() == 1001 || message.getMsgId() == 1100) {
                // Both enter ids, 1001 and the robot id 1100, share the enter-room layout.
                return 28;
            }

            // Any id not listed uses the general chat row.
            return 0;
        }
    }

    // True when the sender is not a mystery man and has a guard
    public boolean handlerGuardCPL(ChatMessage chatMessage) {
        return !isMysteryMen(chatMessage) && chatMessage.getGuardId() > 0;
    }

    // 判断是否是神秘人
    public boolean isMysteryMen(ChatMessage chatMessage) {
        // A sender counts as mystery when either stealth flag is 1 or the nickname equals the
        // mystery name. Bind code also writes that name into the nickname for stealth-card
        // senders, so the result stays true on later binds.
        return chatMessage.getStealthState() == 1 || chatMessage.getStealthCard() == 1 || "神秘人".equals(chatMessage.getNickname());
    }

    /**
     * Partial bind. An empty payload list means a full bind. An Integer payload 10 on gift ids
     * 1021, 8 or 1008 rebuilds only the header and gift text, which is how combo counts update
     * without reloading avatar or bubble. Any other Integer payload, such as 20 from sendSilk,
     * falls back to a full bind. Non-Integer payloads leave the row as it is. Exceptions are
     * logged, not thrown.
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        try {
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position);
            } else {
                Object flag = payloads.get(0);
                if (flag instanceof Integer) {
                    int type = (Integer) flag;
                    int viewType = getItemViewType(position);
                    ChatMessage chatMessage = publicChatMsg.get(position);
                    if (publicChatMsg != null && publicChatMsg.size() <= position && viewType == 0) {
                        LogUtil.log("chat IndexOutOfBoundsException");
                    }

                    if (chatMessage != null && type == 10
                            && (chatMessage.getMsgId() == 1021 || chatMessage.getMsgId() == 8 || chatMessage.getMsgId() == 1008)) {

                        // This path casts to the general row holder, which these gift ids always
                        // get from getItemViewType.
                        MBChatRecyclerHolder viewHolder = (MBChatRecyclerHolder) holder;
                        viewHolder.span.setTextColor(mContext.getResources().getColor(R.color.mb_live_chat_msg));
                        //更新 loveLeaderUid
                        if (chatMessage != null && chatMessage.getLoveFansPointsRank() == 1 && (chatMessage.getLoveRep() == 1 || chatMessage.getLoveRep() == 0)) {
                            loveLeaderUid = "" + chatMessage.getUid();
                        }

                        viewHolder.span.setVisibility(View.VISIBLE);


                        //内容
                        String descContent;
                        // Header text: mystery senders use the stealth format. Others use the
                        // self-or-broadcaster format or the format for other viewers, with the
                        // beautiful number; badge tags are then expanded and unqualified tags
                        // removed.
                        if (isMysteryMen(chatMessage)) {
                            descContent = mContext.getString(R.string.mb_live_chat_lager_glory_stealth, dealName(chatMessage.getNickname()));

                        } else {
                            descContent = mContext.getString(AppGlobals.currentUser != null && chatMessage.getUid() == AppGlobals.currentUser.getUid() || dstIdIsBroadcaster() ? R.string.mb_live_chat_lager_glory : R.string.mb_live_chat_lager_glory2,
                                    getBeautifulNumbers(chatMessage), dealName(chatMessage.getNickname()));

                            descContent = setBadgeLeavel(chatMessage, descContent);
                            descContent = removeTagForContent(descContent, chatMessage);
                        }

                        SpannableStringBuilder ssb = new SpannableStringBuilder(descContent);
                        setChatContentSpan(viewHolder.span, descContent, chatMessage, ssb);


                        SpannableStringBuilder ssb2;
                        String content = chatMessage.getGiftCount() + "个" + chatMessage.getGiftName();
                        // A gift to the room's artist uses the short format with the gift text
                        // coloured. A gift to someone else also names and colours the receiver.
                        if (roomInfo != null && TextUtils.equals(roomInfo.getArtistuid() + "", chatMessage.getDstuid() + "")) {
                            descContent = mContext.getString(R.string.mb_live_chat_gift_1, content);
                            ssb2 = new SpannableStringBuilder(descContent);
                            int index = getStrIndex(descContent, content);
                            ssb2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.mb_live_chat_gift)), index, index + content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        } else {
                            descContent = mContext.getString(R.string.mb_live_chat_gift_2, chatMessage.getDstusername(), content);
                            ssb2 = new SpannableStringBuilder(descContent);
                            int index1 = getStrIndex(descContent, chatMessage.getDstusername());
                            ssb2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.mb_live_chat_dst_user_name)), index1, index1 + chatMessage.getDstusername().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            int index2 = getStrIndex(descContent, content);
                            ssb2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.mb_live_chat_gift)), index2, index2 + content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                        }


                        // The activity description is appended in brackets unless it is empty or
                        // the literal text "null" or "0". descContent gets the same text so its
                        // length matches ssb2 for the offsets below.
                        if (!TextUtils.isEmpty(chatMessage.getAct_desc()) && !TextUtils.equals(chatMessage.getAct_desc(), "null")
                                && !TextUtils.equals(chatMessage.getAct_desc(), "0")) {
                            descContent = descContent + "(" + chatMessage.getAct_desc() + ")";
                            ssb2.append("(" + chatMessage.getAct_desc() + ")");
                        }


                        viewHolder.container.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_chat_bg));


                        // Two spaces are appended and the icon covers the last one: descContent
                        // "abc" becomes "abc  " and the icon spans index 4 to 5.
                        descContent = descContent + "  ";
                        ssb2.append("  ");
                        int start = descContent.length() - 1;
                        int end = descContent.length();

                        // Only id 8 reaches this point with its own gift image; ids 1008 and 1021
                        // get no icon here.
                        if (chatMessage.getMsgId() == 8) { //礼物消息
                            Object imageSpan;
                            imageSpan = GiftBitmapCache.Companion.get().getGiftBitmap(mContext, "" + chatMessage.getGid());
                            ssb2.setSpan(imageSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        } else if (chatMessage.getMsgId() == 11) {  // 点赞
                            Object imageSpan1 = getCacheSpan(littleGiftIconCache, R.drawable.ns_live_chat_sendheart);
                            ssb2.setSpan(imageSpan1, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        } else if (chatMessage.getMsgId() == 23) {
                            Object imageSpan2 = getCacheSpan(littleGiftIconCache, R.drawable.ns_live_chat_sendsofa);
                            ssb2.setSpan(imageSpan2, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        } else if (chatMessage.getMsgId() == 1008) {
                            Object imageSpan3 = getCacheSpan(littleGiftIconCache, R.drawable.pic_gift_flower_chat);
                            ssb2.setSpan(imageSpan3, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        } else if (chatMessage.getMsgId() == 1010) {
                            Object imageSpan1 = getCacheSpan(littleGiftIconCache, R.drawable.pic_gift_flower_chat);
                            ssb2.setSpan(imageSpan1, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }


                        // Combo counts above 1 add a coloured suffix: a hit count of 3 appends a
                        // space and "×3连击", and only the "×3连击" part is coloured.
                        if (chatMessage.getHit_count() > 1) {
                            content = "×" + chatMessage.getHit_count() + "连击";
                            ssb2.append(" ");
                            ssb2.append(content);

                            start = ssb2.length() - content.length();
                            end = ssb2.length();
                            //修改部分颜色
                            ssb2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_fabc0a)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }

                        // Header and gift text are joined into one builder and set once.
                        ssb.append(ssb2);
                        viewHolder.span.setText(ssb);


                    } else {
                        onBindViewHolder(holder, position);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            errorLog("onBindViewHolder", null, e);
        }
    }

    /**
     * Holder for god-level on-mic notices (type 25): a single text line.
     */
    public class MBChatGodLevelHolder extends RecyclerView.ViewHolder {
        public TextView tvContent;

        public MBChatGodLevelHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_god_level_on_line);
        }
}

    /**
     * 聊天区自定义消息-》礼物通知
     */
    public class MbChatGiftNoticeHolder extends RecyclerView.ViewHolder {

        /**
         * Container whose width is halved in voice rooms by the type-29 bind.
         */
        public ConstraintLayout chatContainer;
        public ImageView ivGiftNoticeBg;
        public TextView tvContent;
        public ImageView ivGift;

        public MbChatGiftNoticeHolder(View itemView) {
            super(itemView);
            chatContainer = itemView.findViewById(R.id.chatContainer);
            ivGiftNoticeBg = itemView.findViewById(R.id.ivGiftNoticeBg);
            tvContent = itemView.findViewById(R.id.tv_content);
            ivGift = itemView.findViewById(R.id.iv_gift);
        }
}

    /**
     * S2 赛季
     */
    public class MbRankHolder extends RecyclerView.ViewHolder {
        /**
         * Holder for rank rows (type 21). The text comes from the rank manager; the icon is shown
         * only when the message carries one.
         */
        public TextView tvRankChat;
        public ImageView ivRankChat;

        public MbRankHolder(@NonNull View itemView) {
            super(itemView);
            tvRankChat = itemView.findViewById(R.id.tv_rank_chat);
            ivRankChat = itemView.findViewById(R.id.iv_rank);
        }
}

    /**
     * Holder for check-in rows (type 22); only the button is bound.
     */
    public class MbCheckInHolder extends RecyclerView.ViewHolder {
        // 签到入口
        public ImageView getBt;

        public MbCheckInHolder(@NonNull View itemView) {
            super(itemView);
            getBt = itemView.findViewById(R.id.get_bt);
        }
}

    /**
     * 公告类消息
     */
    public class MbCommonNoticeHolder extends RecyclerView.ViewHolder {
        /**
         * Container whose aspect ratio comes from the notice's width and height, and whose
         * background is loaded asynchronously.
         */
        public ConstraintLayout ll_chat_container;
        public ImageView iconIv;
        public ImageView buttonIv;
        public TextView titleTv;
        public TextView descTv;

        public MbCommonNoticeHolder(@NonNull View itemView) {
            super(itemView);

            ll_chat_container = itemView.findViewById(R.id.ll_chat_container);
            iconIv = itemView.findViewById(R.id.icon_iv);
            titleTv = itemView.findViewById(R.id.title_tv);
            descTv = itemView.findViewById(R.id.desc_tv);
            buttonIv = itemView.findViewById(R.id.button_iv);
        }
}

    /**
     * 端午节holder
     */
    public class MBChatDragonBoatHolder extends RecyclerView.ViewHolder {
        /**
         * Plain text line for type-20 rows.
         */
        public TextView content;

        public MBChatDragonBoatHolder(View itemView) {
            super(itemView);
            content = (TextView) itemView.findViewById(velnelio.m55lp.xizjl.R.id.content);
        }
}

    /*
     * 贵族生日
     * */
    public class MBChatNobleBirthdayHolder extends RecyclerView.ViewHolder {

        /**
         * Shows the birthday greeting with the nickname coloured.
         */
        public TextView nameContent;

        public MBChatNobleBirthdayHolder(@NonNull View itemView) {
            super(itemView);
            nameContent = itemView.findViewById(R.id.nameContent);
        }
}

    //新人交互
    public class MBChatNewUserInteractionHolder extends RecyclerView.ViewHolder {
        /**
         * The interaction view renders itself from room info and the message's interaction type.
         */
        public ConstraintLayout ll_chat_container;
        public NewUserInteractionChatView newUserInteractionView;

        public MBChatNewUserInteractionHolder(@NonNull View itemView) {
            super(itemView);
            ll_chat_container = (ConstraintLayout) itemView.findViewById(R.id.ll_chat_container);
            newUserInteractionView = itemView.findViewById(R.id.newUserInteractionView);
        }
}

    //老用户回归
    public class MBChatOldUserReturnV4Holder extends RecyclerView.ViewHolder {
        /**
         * The returning-user view renders itself from the message and room info.
         */
        public ConstraintLayout ll_chat_container;
        public OldUserInteractionChatView oldUserInteractionChatView;

        public MBChatOldUserReturnV4Holder(@NonNull View itemView) {
            super(itemView);
            ll_chat_container = (ConstraintLayout) itemView.findViewById(R.id.ll_chat_container);
            oldUserInteractionChatView = itemView.findViewById(R.id.oldUserInteractionChatView);
        }
}

    //周开黑开播通知
    public class MBChatWeekStartViewHolder extends RecyclerView.ViewHolder {
        /**
         * Shows the week-star text with the user name highlighted.
         */
        public TextView weekStartTv;
        public MBChatWeekStartViewHolder(View itemView) {
            super(itemView);
            weekStartTv = itemView.findViewById(R.id.weekStartTv);
        }
    }

    /**
     * Opens the user card for a tapped name. It needs a logged-in user (otherwise a login prompt),
     * a non-empty name, no fast repeat and a sender that is not a hidden robot. The uid is the
     * sender's when the name equals the sender nickname, the receiver's when it equals the
     * receiver name, and empty otherwise.
     */
    public void onClickItem(ChatMessage chatMessage, String clickContent) {
        if (AppGlobals.currentUser == null) {

            RoomNavigator.showLoginPrompt(mContext, AppGlobals.appContext.getResources().getString(R.string.live_login_audience));
            return;
        }
        if (TextUtils.isEmpty(clickContent) || ClickGuard.isFastClick()) {
            return;
        }

        if (chatMessage.getRobotLevelHidden() == 1) {//隐身机器人打码不弹窗
            return;
        }

        String uid = "";
        if (TextUtils.equals(clickContent, chatMessage.getNickname())) {
            uid = String.valueOf(chatMessage.getUid());
        } else if (TextUtils.equals(clickContent, chatMessage.getDstusername())) {
            uid = String.valueOf(chatMessage.getDstuid());
        }


        // The local manager instance is kept, but cards are shown through the shared
        // getInstance().
        if (mbOperationManager == null) {
            mbOperationManager = new BlackListManager();
        }

        //当前用户是主播
        if (AppGlobals.currentUser != null && fragment.getRoomInfo() != null &&
                AppGlobals.currentUser.getUid() == fragment.getRoomInfo().getArtistuid()) {
            if (!TextUtils.isEmpty(uid) && TextUtils.equals(uid, "" + fragment.getRoomInfo().getArtistuid())) {//主播点击自己的情况
                BlackListManager.getInstance().showUserCard(mContext, fragment, new UserBean(null, null, fragment.getRoomInfo(), 1, 4, 1, clickContent));
            } else {//主播点击别人的情况  需要修改UserBean的用户Id和name
                BlackListManager.getInstance().showUserCard(mContext, fragment, new UserBean(null, new UserBase(RoomNavigator.toUserId(uid), clickContent), fragment.getRoomInfo(), 1, 5, 1, clickContent));
            }
        } else {//非主播用户
            if (!TextUtils.isEmpty(uid) && TextUtils.equals(uid, "" + fragment.getRoomInfo().getArtistuid())) {
                BlackListManager.getInstance().showUserCard(mContext, fragment, new UserBean(null, null, fragment.getRoomInfo(), 1, 4, AppGlobals.currentUser.getManagerLevel() > 0 ? 2 : 3, clickContent));
            } else {
                BlackListManager.getInstance().showUserCard(mContext, fragment, new UserBean(null, new UserBase(RoomNavigator.toUserId(uid), clickContent), fragment.getRoomInfo(), 1, 5, AppGlobals.currentUser.getManagerLevel() > 0 ? 2 : 3, clickContent));
            }
        }
    }

    /**
     * Same card logic as onClickItem, but the caller supplies both the name and the uid, as the
     * wish-row links do.
     */
    public void onClickItem2(String uName, String uid) {
        if (AppGlobals.currentUser == null) {

            RoomNavigator.showLoginPrompt(mContext, AppGlobals.appContext.getResources().getString(R.string.live_login_audience));
            return;
        }
        if (TextUtils.isEmpty(uName) || ClickGuard.isFastClick()) {
            return;
        }

        if (mbOperationManager == null) {
            mbOperationManager = new BlackListManager();
        }

        //当前用户是主播
        if (AppGlobals.currentUser != null && fragment.getRoomInfo() != null &&
                AppGlobals.currentUser.getUid() == fragment.getRoomInfo().getArtistuid()) {
            if (!TextUtils.isEmpty(uid) && TextUtils.equals(uid, "" + fragment.getRoomInfo().getArtistuid())) {//主播点击自己的情况
                BlackListManager.getInstance().showUserCard(mContext, fragment, new UserBean(null, null, fragment.getRoomInfo(), 1, 4, 1, uName));
            } else {//主播点击别人的情况  需要修改UserBean的用户Id和name
                BlackListManager.getInstance().showUserCard(mContext, fragment, new UserBean(null, new UserBase(RoomNavigator.toUserId(uid), uName), fragment.getRoomInfo(), 1, 5, 1, uName));
            }
        } else {//非主播用户
            if (!TextUtils.isEmpty(uid) && TextUtils.equals(uid, "" + fragment.getRoomInfo().getArtistuid())) {
                BlackListManager.getInstance().showUserCard(mContext, fragment, new UserBean(null, null, fragment.getRoomInfo(), 1, 4, AppGlobals.currentUser.getManagerLevel() > 0 ? 2 : 3, uName));
            } else {
                BlackListManager.getInstance().showUserCard(mContext, fragment, new UserBean(null, new UserBase(RoomNavigator.toUserId(uid), uName), fragment.getRoomInfo(), 1, 5, AppGlobals.currentUser.getManagerLevel() > 0 ? 2 : 3, uName));
            }
        }
    }

    /**
     * Inflates the layout for a view type. Types without a branch here, including 0, 2 and 14, get
     * the general chat layout and holder.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Types 3 and 27 both use the pass-check holder, each with its own layout.
        if (viewType == 3) {//每日任务
            view = LayoutInflater.from(mContext).inflate(R.layout.mb_item_liveroom_daily_task, parent, false);
            return new MBChatPassCheckHolder(view);
        } else if (viewType == 27) {//每日任务
            view = LayoutInflater.from(mContext).inflate(R.layout.mb_item_liveroom_new_daily_task, parent, false);
            return new MBChatPassCheckHolder(view);
        } else if (viewType == 4) {//新手指南
            view = LayoutInflater.from(mContext).inflate(R.layout.mb_item_liveroom_guide, parent, false);
            return new MBChatGuideHolder(view);
        } else if (viewType == 7) {
            view = LayoutInflater.from(mContext).inflate(R.layout.mb_item_liveroom_custom_nomal, parent, false);
            return new MBChatCustomNomalHolder(view);
        } else if (viewType == 6) {
            view = LayoutInflater.from(mContext).inflate(R.layout.mb_item_chat_msg_interaction, parent, false);
            return new MBChatNewUserInteractionHolder(view);
        } else if (viewType == 8) {
            view = LayoutInflater.from(mContext).inflate(R.layout.mb_item_chat_msg_old_user_return_v4, parent, false);
            return new MBChatOldUserReturnV4Holder(view);
        } else if (viewType == 12) {
            view = LayoutInflater.from(mContext).inflate(R.layout.mb_item_chat_msg_week_start, parent, false);
            return new MBChatWeekStartViewHolder(view);
        } else if (viewType == 13) {
            view = LayoutInflater.from(mContext).inflate(R.layout.mb_item_chat_msg_noble_birthday, parent, false);
            return new MBChatNobleBirthdayHolder(view);
        } else if (viewType == 15) {//升级
            view = LayoutInflater.from(mContext).inflate(R.layout.mb_item_chat_msg_upgrade, parent, false);
            return new MBChatUpgradeHolder(view);
        } else if (viewType == 17) {//爱情公告
            view = LayoutInflater.from(mContext).inflate(R.layout.mb_item_chat_msg_love_revelation, parent, false);
            return new MBChatLoveRevelationHolder(view);
        } else if (viewType == 19) {//新任务入口
            view = LayoutInflater.from(mContext).inflate(R.layout.mb_item_task_center, parent, false);
            return new MBChatTaskGuideHolder(view);
        } else if (viewType == 20) {//端午节
            view = LayoutInflater.from(mContext).inflate(R.layout.mb_item_dragon_boat, parent, false);
            return new MBChatDragonBoatHolder(view);

        } else if (viewType == 16) {//每7日的任务
            view = LayoutInflater.from(mContext).inflate(R.layout.mb_item_seven_day, parent, false);
            return new MbChatSevenDayHolder(view);

        } else if (viewType == 18) {
            view = LayoutInflater.from(mContext).inflate(R.layout.mb_item_party_type, parent, false);
            return new MbPartyHolder(view);
        } else if (viewType == 21) {//s2 赛季
            view = LayoutInflater.from(mContext).inflate(R.layout.mb_item_s2_rank, parent, false);
            return new MbRankHolder(view);
        } else if (viewType == 22) {//签到
            view = LayoutInflater.from(mContext).inflate(R.layout.mb_item_check_in, parent, false);
            return new MbCheckInHolder(view);

        } else if (viewType == 23) {//公告类消息
            view = LayoutInflater.from(mContext).inflate(R.layout.mb_item_common_notice, parent, false);
            return new MbCommonNoticeHolder(view);
        } else if (viewType == 24) {//情人节消息提示
            view = LayoutInflater.from(mContext).inflate(R.layout.mb_item_valentine, parent, false);
            return new MbCommonValentineolder(view);
        }else if(viewType == 25){
            view = LayoutInflater.from(mContext).inflate(R.layout.mb_item_god_level_on_line, parent, false);
            return new MBChatGodLevelHolder(view);
        }else if(viewType == 26){ // 采花飞舞
            view = LayoutInflater.from(mContext).inflate(R.layout.mb_item_affection_layout, parent, false);
            return new MBChatAffectionHolder(view);
        }else if (viewType == 29){//自定义-》礼物通知
            view = LayoutInflater.from(mContext).inflate(R.layout.mb_item_gift_notice, parent, false);
            return new MbChatGiftNoticeHolder(view);
        }
        else if (viewType == 28){
            view = LayoutInflater.from(mContext).inflate(R.layout.mb_item_enter_room_layout, parent, false);
            return new MBChatEnterRoomHolder(view);
        }else {
            view = LayoutInflater.from(mContext).inflate(R.layout.mb_item_liveroom_chat, parent, false);
            return new MBChatRecyclerHolder(view);
        }
    }

    /**
     * Hands the bubble container of a recycled general row back to ChatListManager. Other holder
     * kinds need no cleanup here.
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof MBChatRecyclerHolder) {
            MBChatRecyclerHolder holder1 = (MBChatRecyclerHolder) holder;
            ChatListManager.getInstance().recycle(holder1.container);
        }
    }

    /**
     * Deletes the tags a sender does not qualify for, after the smaller set handled by
     * removeTagForSmallContent. Most tags are removed together with their trailing space. Mystery
     * senders lose every optional tag.
     */
    public String removeTagForContent(String sourceContent, ChatMessage chatMessage) {
        sourceContent = removeTagForSmallContent(sourceContent, chatMessage);

        // The guard tag stays only for guard ids 90001 to 90004 and senders that are not mystery.
        if ((chatMessage.getGuardId() == 90001 || chatMessage.getGuardId() == 90002 || chatMessage.getGuardId() == 90003 || chatMessage.getGuardId() == 90004) && !isMysteryMen(chatMessage)) {

        } else {
            sourceContent = sourceContent.replace(mGuardTag + " ", "");
        }
        if (chatMessage.getLoveLevel() == 0 || isMysteryMen(chatMessage)) {
            sourceContent = sourceContent.replace(mLoveTag + " ", "");
        }

        // The rank tag is always removed.
        sourceContent = sourceContent.replace(mRankTag + " ", "");

        // The love tag also goes when the sender has no love badge and is not the top fan.
        if ((chatMessage.getSrcLoveBadge() == 0 && !TextUtils.equals(loveLeaderUid, String.valueOf(chatMessage.getUid())))
                || isMysteryMen(chatMessage)) {
            sourceContent = sourceContent.replace(mLoveTag + " ", "");
        }


        if (!TextUtils.equals(chatMessage.getSrcidentity(), "2") || isMysteryMen(chatMessage)) {
            sourceContent = sourceContent.replace(mAnchorTag + " ", "");
        }
        if (chatMessage.getManagerLevel() == 0 || isMysteryMen(chatMessage)) {
            sourceContent = sourceContent.replace(mManagerTag + " ", "");
        }
        // Enter rows lose the badge tag with its space. Other rows remove the bare tag and leave
        // the space to the double-space pass at the end.
        if (chatMessage.getBadge() == null || chatMessage.getBadge().size() < 1 || isMysteryMen(chatMessage)) {
            if (chatMessage.getMsgId() == 1001 || chatMessage.getMsgId() == 1100) {
                sourceContent = sourceContent.replace(mSignTag + " ", "");
            } else {
                sourceContent = sourceContent.replace(mSignTag, "");
            }
        }
        // The level tag goes for hidden-level robots on enter rows, or for any mystery sender; &&
        // binds tighter than ||.
        if ((chatMessage.getMsgId() == 1001 || chatMessage.getMsgId() == 1100) && chatMessage.getRobotLevelHidden() == 1 || isMysteryMen(chatMessage)) {//去掉等级标签
            sourceContent = sourceContent.replace(mLevelTag, "");
        }
        // Without a beautiful number the format leaves a space before the nickname; this removes
        // it.
        if (TextUtils.isEmpty(getBeautifulNumbers(chatMessage))) {
            sourceContent = sourceContent.replace(" " + chatMessage.getNickname(), chatMessage.getNickname());
        }
        // A single regex pass turns each pair of spaces into one, so three or four spaces in a row
        // become two.
        sourceContent = sourceContent.replaceAll("  ", " ");
        return sourceContent;
    }

    /**
     * First tag pass. The operator tag goes unless identity is "3", the VIP tag unless the VIP id
     * is 800001 to 800004, the noble tag when the noble badge is empty or "0", and the level tag
     * when both level and wealth are unknown (-1).
     */
    public String removeTagForSmallContent(String sourceContent, ChatMessage chatMessage) {
        if (TextUtils.isEmpty(chatMessage.getSrcidentity()) || !TextUtils.equals(chatMessage.getSrcidentity(), "3") || isMysteryMen(chatMessage)) {
            sourceContent = sourceContent.replace(mOperator + " ", "");
        }
        if (chatMessage.getVipId() != 800001 && chatMessage.getVipId() != 800002 && chatMessage.getVipId() != 800003 && chatMessage.getVipId() != 800004
                || isMysteryMen(chatMessage)) {
            sourceContent = sourceContent.replace(mVipTag + " ", "");
        }

        if (TextUtils.isEmpty(chatMessage.getNoble_badge()) || TextUtils.equals(chatMessage.getNoble_badge(), "0") ||
                isMysteryMen(chatMessage)) {
            sourceContent = sourceContent.replace(mNobleTag + " ", "");
        }

        if (chatMessage.getSrclevel() == -1 && chatMessage.getSrcwealth().doubleValue() == -1.0) {
            sourceContent = sourceContent.replace(mLevelTag, "");
        }
        return sourceContent;
    }

    /**
     * Puts a badge or noble image, named imagePath, over start..end. The tag text is made
     * transparent first, so it does not show while the image loads. A cached span is applied at
     * once; otherwise the image is fetched into the cache dir and setLittleUserLevelNewSpan
     * applies it. Index, null and memory errors are logged.
     */
    public void setBadgeResultDrawable(TextView view, SpannableStringBuilder spannableStringBuilder, String imagePath, int start, int end) {
        try {
            LogUtil.debug("livechat", "badgeId = " + imagePath + "   start =    " + start + "  end = " + end);
            String absolutePath;
            absolutePath = DomainConfigManager.Companion.getInstance().replaceResourceDomain("https://img.live.example/public/img/badge/") + imagePath + ".png";

            SoftReference<BadgeSpan> mBadgeSpanSoftReference = littleUserLevelNewCache.get(imagePath);

            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.transparent));
            spannableStringBuilder.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            if (mBadgeSpanSoftReference != null && mBadgeSpanSoftReference.get() != null) {
                spannableStringBuilder.setSpan(mBadgeSpanSoftReference.get(), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                view.setText(spannableStringBuilder);
            } else {
                File cacheDir = RoomNavigator.getCacheDir(mContext);
                LiveImageLoader.Companion
                        .getInstance()
                        .loadBitmapAsync(absolutePath, cacheDir, imagePath, imagePath, start, end, (stringparam1, param1, param2, bitmap) ->
                                setLittleUserLevelNewSpan(spannableStringBuilder, view, stringparam1, param1, param2, bitmap));
            }

        } catch (IndexOutOfBoundsException e) {
            errorLog("setBadgeResultDrawable", null, e);
            e.printStackTrace();
        } catch (NullPointerException nullPointerException) {
            errorLog("setBadgeResultDrawable", null, nullPointerException);
            nullPointerException.printStackTrace();
        } catch (OutOfMemoryError outOfMemoryError) {
            errorLog("setBadgeResultDrawable", null, null, outOfMemoryError);
        }
    }


    /**
     * Styles the sender tags through setSrcNameTag, then makes everything from the nickname to the
     * end of sourceContent open the sender's card. With a header ending "Bob：" the link covers
     * "Bob：". A nickname that is not found starts the link at 0.
     */
    public void setChatContentSpan(TextView view, String sourceContent, ChatMessage chatMessage, SpannableStringBuilder spannableStringBuilder) {
        try {
            //贵族等级标签颜色
            setSrcNameTag(view, sourceContent, chatMessage, spannableStringBuilder);
            //用户名称颜色
            int start = getStrIndex(sourceContent, dealName(chatMessage.getNickname()));
            int end = sourceContent.length();
            //点击用户名
            spannableStringBuilder.setSpan(new ChatMessageLinkSpan(chatMessage.getNickname(), chatMessage, ContextCompat.getColor(mContext, R.color.mb_live_chat_user_name_2)),
                    start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } catch (IndexOutOfBoundsException | NullPointerException e) {
            e.printStackTrace();
            errorLog("setChatContentSpan", chatMessage, e);
        }
    }

    /**
     * Marks id 551 rows from the listed uids as sent, only those still at 0, and notifies each
     * one. Payload 20 leads to a full rebind in the partial bind.
     */
    public void sendSilk(List<String> uids) {
        if (publicChatMsg != null && publicChatMsg.size() > 0 && uids != null && uids.size() > 0) {
            for (int i = 0; i < publicChatMsg.size(); i++) {
                ChatMessage chatMessage = publicChatMsg.get(i);
                if (chatMessage.getMsgId() == 551 && uids.contains(chatMessage.getUid() + "") && chatMessage.getIsSend() == 0) {
                    chatMessage.setIsSend(1);
                    notifyItemChanged(i, 20);
                }
            }
        }
    }

    public void setAnchorLevelShow(int anchorLevelShow) {
        this.anchorLevelShow = anchorLevelShow;
    }

    /**
     * Name link: tapping opens the card for the stored nickname. Drawn in the given colour with no
     * underline.
     */
    public class ChatMessageLinkSpan extends ClickableSpan {
        private ChatMessage message;
        private String nickname;
        private int color;

        public ChatMessageLinkSpan(String nickname, ChatMessage message, int nickname_color) {
            this.nickname = nickname;
            this.message = message;
            this.color = nickname_color;
        }

        @Override
        public void onClick(View widget) {
            onClickItem(message, nickname);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(color);
            ds.setUnderlineText(false);
        }
}

    /**
     * Puts the dice (type 1) or morra (type 2) result image over the last character of fromText,
     * which must be the builder's own text. Other emotion types leave the text unchanged.
     */
    public void setEmotionResultContentSpan(String fromText, ChatMessage mBShowItem, SpannableStringBuilder builder) {
        try {
            if (mBShowItem.getEmotionType() == 1) {
                setEmotionResultDrawable(builder, get1DiceDrawing(mBShowItem), fromText.length() - 1, fromText.length());
            } else if (mBShowItem.getEmotionType() == 2) {
                setEmotionResultDrawable(builder, get2MorraDrawing(mBShowItem), fromText.length() - 1, fromText.length());
            }
        } catch (IndexOutOfBoundsException | NullPointerException e) {
            e.printStackTrace();
            errorLog("setEmotionResultContentSpan", mBShowItem, e);
        }

    }

    /**
     * Result images are cached in littleUserOperaterCache keyed by resource id. Index, null and
     * out-of-memory errors are logged.
     */
    public void setEmotionResultDrawable(SpannableStringBuilder builder, int resId, int strat, int end) {
        try {
            builder.setSpan(getCacheSpan(littleUserOperaterCache, resId), strat, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } catch (IndexOutOfBoundsException | NullPointerException e) {
            errorLog("setEmotionResultDrawable", null, e);
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            errorLog("setEmotionResultDrawable", null, null, e);
        }
    }

    /**
     * Styles an enter-room message: nickname, source, flow card, car, newer/older tags and beautiful number.
     */
    public void setEnterRoomTextSpan(TextView textView, String textContent, ChatMessage message, SpannableStringBuilder builder,
                                     String name, String addTabFollow, String showNewer, String showOlder) {
        // Position of the nickname in the text, or 0 when it is not found.
        int len = getStrIndex(textContent, message.getNickname());
        //神秘人
        if (isMysteryMen(message)) {
            try {
                setSmallSrcNameTag(textView, textContent, message, builder, 1);
                int nickNameEndIndex = len + message.getNickname().length();
                if (message.getNickname() != null) {
                    builder.setSpan(new ChatMessageLinkSpan(message.getNickname(), message, ContextCompat.getColor(mContext, R.color.mb_live_chat_user_name_2)), len, nickNameEndIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            } catch (IndexOutOfBoundsException | NullPointerException e) {
                errorLog("setEnterRoomTextSpan", message, e);
                e.printStackTrace();
            }
        } else {
            // Both branches style the tags first, then link the nickname; only the error handling
            // differs.
            setSmallSrcNameTag(textView, textContent, message, builder, 1);
            if (message.getNickname() != null) {
                int endIndex = len + message.getNickname().length();
                try {
                    builder.setSpan(new ChatMessageLinkSpan(message.getNickname(), message, ContextCompat.getColor(mContext, R.color.mb_live_chat_user_name_2)), len, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } catch (IndexOutOfBoundsException | NullPointerException e) {
                    e.printStackTrace();
                    errorLog("setEnterRoomTextSpan", message, e);
                }
            }
        }


        // Only one source style applies, in this order: a forwarded source with an enter source,
        // the pond source, a flow card, a car of id 2000000 or more, then any other enter source.
        // All of them are skipped when name, which the caller fills with the prefix text, is
        // empty.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(message.getFool()) && !TextUtils.isEmpty(message.getEnterfrom())) {
            try {
                int index = textContent.indexOf(message.getEnterfrom());
                if (index >= 0) {
                    builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.mb_live_chat_user_name_2)),
                            index, index + message.getEnterfrom().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            } catch (IndexOutOfBoundsException | NullPointerException e) {
                e.printStackTrace();
                errorLog("setEnterRoomTextSpan", message, e);
            }
        } else if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(message.getEnterfrom()) && TextUtils.equals("鱼塘", message.getEnterfrom())) {
            try {
                int index = textContent.indexOf(message.getEnterfrom());
                if (index >= 0) {
                    builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.mb_live_chat_user_name_2)),
                            index, index + message.getEnterfrom().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            } catch (IndexOutOfBoundsException | NullPointerException e) {
                e.printStackTrace();
                errorLog("setEnterRoomTextSpan", message, e);
            }
        } else if (!TextUtils.isEmpty(name) && message.getCard_type() > 0) {
            // Colours the label that getFlowCardAdver stored while the enter text was being built.
            int index = textContent.indexOf(anchorFlowCardTip);
            if (index >= 0) {
                int endIndex = index + anchorFlowCardTip.length();
                builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.mb_live_chat_user_name_2)),
                        index, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        } else if (!TextUtils.isEmpty(name) && message.getCarId() >= 2000000) {
            try {

                // The car name is coloured red and then covered by the car image, cached per car
                // id. A cache miss downloads the image and setLittleCarSpan applies it.
                int index = getStrIndex(textContent, message.getCarName());
                int nickNameEndIndex = index + message.getCarName().length();
                String s = message.getCarId() + "";
                builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.live_chat_nickname_red)),
                        index, index + message.getCarName().length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                SoftReference<BadgeSpan> softLittle = littleCarCache.get(s);
                if (softLittle != null && softLittle.get() != null) {
                    builder.setSpan(softLittle.get(), index, nickNameEndIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    textView.setText(builder);
                } else {
                    File localFile;
                    localFile = RoomNavigator.getImageCacheDir(mContext);
                    String fileName = "/car" + message.getCarId();
                    String urlStr;
                    urlStr = DomainConfigManager.Companion.getInstance().replaceResourceDomain("https://img.cdn.example/resource/mobile/image/car/") + "car" +
                            "" + s + ".png";

                    LiveImageLoader.Companion.getInstance().loadBitmapAsync(
                            urlStr,
                            localFile,
                            fileName,
                            s,
                            index,
                            nickNameEndIndex,
                            (url, strat, end, bitmap) -> {
                                return setLittleCarSpan(builder, textView, url, strat, end, bitmap);
                            }
                    );
                }
            } catch (IndexOutOfBoundsException | NullPointerException e) {
                e.printStackTrace();
                errorLog("setEnterRoomTextSpan", message, e);
            }
        } else if (!TextUtils.isEmpty(name)) {
            try {
                int index = textContent.indexOf(message.getEnterfrom());
                if (index >= 0) {
                    builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.mb_live_chat_user_name_2)),
                            index, index + message.getEnterfrom().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            } catch (IndexOutOfBoundsException | NullPointerException e) {
                e.printStackTrace();
                errorLog("setEnterRoomTextSpan", message, e);
            }
        }

        // New-user and returning-user tags are replaced by bottom-aligned icons cached in
        // otherLabelTag.
        if (!TextUtils.isEmpty(showNewer)) {
            int indexNewpublic = getStrIndex(textContent, showNewer);
            builder.setSpan(getCacheSpan(otherLabelTag, R.drawable.icon_public_chat_newer, true), indexNewpublic,
                    indexNewpublic + showNewer.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        if (!TextUtils.isEmpty(showOlder)) {
            int indexOlderpublic = getStrIndex(textContent, showOlder);
            builder.setSpan(getCacheSpan(otherLabelTag, R.drawable.icon_public_chat_older, true), indexOlderpublic,
                    indexOlderpublic + showOlder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // The beautiful-number span is built once per text and then reused from its cache.
        String beautifulNumber = getBeautifulNumbers(message);
        if (!TextUtils.isEmpty(beautifulNumber) && textContent.contains(beautifulNumber)) {
            int beautifulNumberIndex = getStrIndex(textContent, beautifulNumber);
            int beautifulNumberLength = beautifulNumberIndex + beautifulNumber.length();

            BeautifulNumberSpan cache = beautifulNumberCache.get(beautifulNumber);
            if (cache == null) {
                cache = new BeautifulNumberSpan(mContext, R.color.mb_liveroom_lianghao_color, R.color.mb_liveroom_lianghao_bg_color, beautifulNumber);
                beautifulNumberCache.put(beautifulNumber, cache);
            }
            builder.setSpan(cache, beautifulNumberIndex, beautifulNumberLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    public void setFollowClickListener(ViewClickListener followClickListener) {
        this.followClickListener = followClickListener;
    }

    /**
     * Guard icon over start..end. The caller passes the guard id as uid, and the resource is
     * looked up from it and the guard level.
     */
    public void setGuardLevelDrawable(SpannableStringBuilder builder, long uid, int guard_level, int start, int end) {
        try {
            int tagid = RoomNavigator.getGuardLevelDrawable(uid, guard_level);
            builder.setSpan(getCacheSpan(littleUserLevelCache, tagid, true), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } catch (IndexOutOfBoundsException | NullPointerException e) {
            e.printStackTrace();
            errorLog("setGuardLevelDrawable", null, e);
        } catch (OutOfMemoryError e) {
            errorLog("setGuardLevelDrawable", null, null, e);
        }
    }

    /**
     * type -1 神秘人，0 主播等级 ， 1 财富等级
     *
     * @param textView
     * @param builder
     * @param level
     * @param start
     * @param end
     */
    public void setLevelDrawable(TextView textView, SpannableStringBuilder builder, int type, int level, int start, int end, String toptrueUid) {
        try {
            // Base resource: the fixed mystery icon, the anchor level icon unless anchorLevelShow
            // hides it (resource stays 0), or the wealth icon from getUserWealthLevelDrawable.
            int tagid = 0;
            if (type == -1) {
                tagid = R.drawable.mystery_level_icon;
            } else if (type == 0) {
                if (anchorLevelShow != 1) {
                    tagid = RoomNavigator.getAnchorLevelDrawable(level);
                }
            } else if (type == 1) {
                tagid = getUserWealthLevelDrawable(mContext, level);
            }

            // Cache key is uid, level and resource id joined as text, so uid "123" and level 5
            // give "1235" followed by the resource id.
            String key = toptrueUid + level + tagid;

            String drawableUrl = "";
            String tempUrl = "";
            String tempName = "";

            //新等级icon
            if (level > 31 && type == 1) {

                // Wealth levels above 31 may have a custom image URL for this uid. Its file name
                // keeps the leading slash, so a path ending "/lv40.gif" gives "/lv40".
                UserCustomLevel userCustomLevel = RoomNavigator.getUserCustomLevel(toptrueUid);

                if (userCustomLevel != null) {
                    drawableUrl = userCustomLevel.getLevelUrl();
                    String newDrawableName = drawableUrl.substring(drawableUrl.lastIndexOf("/"), drawableUrl.lastIndexOf("."));
                    tempUrl = drawableUrl;
                    tempName = newDrawableName;
                }
            }

            // GIF icons are drawn with an ImageSpan 43 dp wide whose height keeps the GIF's aspect
            // ratio: an 86x30 GIF at density 2 becomes 86 px wide and 30 px high. The tag text is
            // made transparent so it does not show while loading.
            if (!TextUtils.isEmpty(tempUrl) && tempUrl.contains(".gif")) {
                builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.transparent)),
                        start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                LiveImageLoader.Companion loader = LiveImageLoader.Companion;
                GifDrawable cachedDrawable = loader.getInstance().getCachedGif(tempUrl);
                if (cachedDrawable != null) {
                    int drawHeight = cachedDrawable.getIntrinsicWidth();
                    int drawWidth = cachedDrawable.getIntrinsicHeight();
                    int size = DensityUtil2.dip2px(AppGlobals.appContext, 43f);
                    int scaledHeight = (int) (drawWidth / (float) drawHeight * size);
                    cachedDrawable.setBounds(0, 0, size, scaledHeight);
                    builder.setSpan(new ImageSpan(cachedDrawable, DynamicDrawableSpan.ALIGN_CENTER), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    textView.setText(builder);
                } else {
                    // A loaded GIF is sized the same way and put into the loader cache under its
                    // path before it is applied.
                    loader.getInstance().loadSpannable(textView, builder, start, end,
                            tempUrl, new Function6<TextView, SpannableStringBuilder, String, Integer, Integer, GifDrawable, Unit>() {
                                @Override
                                public Unit invoke(TextView textView, SpannableStringBuilder builder, String drawablePath, Integer start, Integer end, GifDrawable cachedDrawable) {
                                    int drawHeight = cachedDrawable.getIntrinsicWidth();
                                    int drawWidth = cachedDrawable.getIntrinsicHeight();
                                    int size = DensityUtil2.dip2px(AppGlobals.appContext, 43f);
                                    int scaledHeight = (int) (drawWidth / (float) drawHeight * size);
                                    cachedDrawable.setBounds(0, 0, size, scaledHeight);
                                    LiveImageLoader.Companion.getInstance().putCache(drawablePath, cachedDrawable);
                                    builder.setSpan(new ImageSpan(cachedDrawable, DynamicDrawableSpan.ALIGN_CENTER), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                    textView.setText(builder);
                                    return null;
                                }
                            });
                }
            } else {
                // Static icons: a cached span by key, otherwise a bundled resource decoded and
                // scaled when there is no custom URL, or the custom image downloaded and applied
                // by bindLevelSpan.
                SoftReference<BadgeSpan> softReference = littleUserLevelNewCache.get(key);
                if (softReference != null && softReference.get() != null) {
                    builder.setSpan(softReference.get(), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    textView.setText(builder);
                } else {
                    if (TextUtils.isEmpty(tempUrl)) {
                        Bitmap bp = BitmapFactory.decodeResource(mContext.getResources(), tagid);
                        BadgeSpan span = new BadgeSpan(mContext, ZalvoTiaApplication.scaleBitmap(mContext, bp));
                        littleUserLevelNewCache.put(key, new SoftReference<BadgeSpan>(span));
                        builder.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        textView.setText(builder);
                    } else {
                        File localFile;
                        localFile = RoomNavigator.getImageCacheDir(mContext);
                        String fileName = "/high_grade_" + tempName;

                        LiveImageLoader.Companion.getInstance().loadBitmapAsync(
                                tempUrl,
                                localFile,
                                fileName,
                                key,
                                start,
                                end,
                                (url, strat, end_, bitmap) -> {
                                    return bindLevelSpan(builder, textView, url, strat, end_, bitmap);
                                }
                        );

                    }
                }
            }
        } catch (IndexOutOfBoundsException | NullPointerException e) {
            errorLog("setLevelDrawable", null, e);
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            errorLog("setLevelDrawable", null, null, e);
        }
    }

    /**
     * Love-fan badge over start..end. The cache key is the resource id plus love level, and a
     * cached span is reused only while the title last stored for that resource matches. The top
     * fan gets the plain resource; others get a bitmap with title and level drawn by
     * drawTextToBitmap.
     */
    public void setLoveFansLevelDrawable(SpannableStringBuilder builder, ChatMessage message, int start, int end, boolean isLoveLeader) {
        try {
            LogUtil.log("reallove", "isLoveLeader=" + isLoveLeader);
            int resourceId = RoomNavigator.getLoveBadgeDrawable(message.getLoveLevel(),
                    message.getSrcLoveBadge(), isLoveLeader, message.getLoveTagStyle());
            LogUtil.log("reallove", "drawableId=" + resourceId);
            //同一等级但title不一样的情况
            BadgeSpan span;
            String loveTagtitle = message.getSrcLoveTitle();
            String cacheKey = resourceId + "_" + message.getLoveLevel();
            SoftReference<BadgeSpan> softReference = littleLoveCache.get(cacheKey);
            span = softReference != null ? softReference.get() : null;

            if (span == null ||
                    !android.text.TextUtils.equals(littleLoveTittle.get(resourceId), loveTagtitle)) {
                Bitmap bp = null;
                if (isLoveLeader) {
                    bp = BitmapFactory.decodeResource(mContext.getResources(), resourceId);

                } else {
                    bp = drawTextToBitmap(mContext, resourceId, message.getSrcLoveTitle(), message.getLoveLevel());
                }
                if (bp != null) {
                    span = new BadgeSpan(mContext, bp, true);
                    littleLoveCache.put(cacheKey, new SoftReference<BadgeSpan>(span));
                    littleLoveTittle.put(resourceId, message.getSrcLoveTitle());
                }
            }
            builder.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } catch (IndexOutOfBoundsException | NullPointerException e) {
            e.printStackTrace();
            errorLog("setLoveFansLevelDrawable", message, e);
        } catch (OutOfMemoryError e) {
            errorLog("setLoveFansLevelDrawable", message, null, e);
        }
    }

    public void setLoveLeaderUid(String loveLeaderUid) {
        this.loveLeaderUid = loveLeaderUid;
    }


    /**
     * Replaces both line lists. welcomes_ must not be null; sPeaks_ may be null.
     */
    public void setRobaticManegers(ArrayList<String> welcomes_, ArrayList<String> sPeaks_) {
        welcomes.clear();
        sPeaks.clear();
        welcomes.addAll(welcomes_);
        if (sPeaks_ != null) {
            sPeaks.addAll(sPeaks_);
        }

    }


    /**
     * Also resets the top-fan uid from the room's value. roomInfo must not be null.
     */
    public void setRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
        this.loveLeaderUid = roomInfo.getTruelove_numberone();
    }
    public void setTenYearStatus(int tenYearStatus) {
        this.tenYearStatus = tenYearStatus;
    }

    /**
     * Tag styling for short rows (enter, follow, share). Mystery senders get only the mystery
     * level icon. Others get operator, love, VIP, noble, anchor, level and beautiful-number spans.
     * Returns the end of the last styled tag plus one, or 1 when the level is unknown.
     */
    public int setSmallSrcNameTag(TextView tvContent, String content, ChatMessage chatMessage, SpannableStringBuilder builder, int start) {
        int endIndex = 0;

        try {
            if (isMysteryMen(chatMessage)) {
                int startIndex = getStrIndex(content, mLevelTag);
                endIndex = startIndex + mLevelTag.length();
                setLevelDrawable(tvContent, builder, -1, chatMessage.getSrclevel(), startIndex, endIndex, chatMessage.getUid() + "");
            } else {
                if (content.contains(mOperator)) {
                    int start1 = getStrIndex(content, mOperator);
                    endIndex =  start1 + mOperator.length();
                    builder.setSpan(getCacheSpan(littleUserOperaterCache, R.drawable.chat_operator_icon), start1, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }

                //love
                if (content.contains(mLoveTag)) {
                    int start1 = getStrIndex(content, mLoveTag);
                    endIndex = start1 + mLoveTag.length();
                    //判断是不是榜一
                    Log2.e("json  ->"+loveLeaderUid+"------"+chatMessage.getUid()+"");
                    boolean isLeader = false;
                    // Top-fan state is worked out once per message (-1 means not yet) and stored
                    // back, so later binds reuse it. Rank 1 with a love rep other than 2, or a uid
                    // equal to loveLeaderUid, makes the sender the top fan.
                    if(chatMessage.getLoveLeaderState()==-1){//-1默认状态
                        if (chatMessage.getLoveFansPointsRank() == 1&&chatMessage.getLoveRep()!=2){
                            isLeader =true;
                        }else {
                            if(roomInfo!=null&&!TextUtils.isEmpty(loveLeaderUid)&&Long.parseLong(loveLeaderUid)==chatMessage.getUid()){//有榜一用户且与当前用户uid吻合
                                isLeader = true;
                            }else {
                                isLeader = false;
                            }
                        }
                        chatMessage.setLoveLeaderState(isLeader?1:0);
                    }else {
                        isLeader = chatMessage.getLoveLeaderState()==1;
                    }
                    setLoveFansLevelDrawable(builder, chatMessage, start1, endIndex, isLeader);
                }


                //vip
                if (content.contains(mVipTag)) {
                    int start1 = getStrIndex(content, mVipTag);
                    endIndex = start1 + mVipTag.length();
                    setVipLevelDrawable(builder, chatMessage.getVipId(), start1, endIndex);
                }

                //noble
                if (content.contains(mNobleTag)) {
                    int start1 = getStrIndex(content, mNobleTag);
                    endIndex = start1 + mNobleTag.length();
                    setBadgeResultDrawable(tvContent, builder, chatMessage.getNoble_badge(), start1, endIndex);
                }

                //主播标签
                if (content.contains(mAnchorTag)) {
                    int startIndex = getStrIndex(content, mAnchorTag);
                    endIndex = startIndex+ mAnchorTag.length();
                    builder.setSpan(getCacheSpan(anchorCache, R.drawable.ns_live_chat_anchor_tag),startIndex,endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                if (content.contains(mLevelTag)) {
                    int start1 = getStrIndex(content, mLevelTag);
                    endIndex = start1 + mLevelTag.length();
                    // Anchors (identity "2") show a credit level, computed from credit when unset.
                    // Others show a wealth level, computed from wealth when the level is -1. When
                    // both are -1 the method returns 1 here and the beautiful number is left
                    // unstyled.
                    if (TextUtils.equals(chatMessage.getSrcidentity(), "2")) {
                        if (chatMessage.getCreditlevel() <= 0) chatMessage.setCreditlevel(AppUtils.getCreditLevel(chatMessage.getCredit()));
                        setLevelDrawable(tvContent, builder, 0, chatMessage.getCreditlevel(), start1, endIndex, chatMessage.getUid() + "");
                    } else {
                        if (chatMessage.getSrclevel() == -1) {

                            if (chatMessage.getSrcwealth().doubleValue() == -1.0) {
                                return 1;
                            }

                            chatMessage.setSrclevel(AppUtils.getWealthLevel((long) chatMessage.getSrcwealth().doubleValue()));
                        }
                        setLevelDrawable(tvContent, builder, 1, chatMessage.getSrclevel(), start1, endIndex, chatMessage.getUid() + "");
                    }
                }
                try {
                    String numbers = getBeautifulNumbers(chatMessage);
                    if(!TextUtils.isEmpty(numbers)&&content.contains(numbers)) {


                        int indexOf = getStrIndex(content, numbers);
                        endIndex = indexOf + numbers.length();
                        BeautifulNumberSpan span =  beautifulNumberCache.get(numbers);
                        if(span==null){
                            span = new BeautifulNumberSpan(mContext, R.color.mb_liveroom_lianghao_color, R.color.mb_liveroom_lianghao_bg_color, numbers);
                            beautifulNumberCache.put(numbers,span);
                        }
                        builder.setSpan(span, indexOf, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                } catch (Exception e) {
                    errorLog("setSmallSrcNameTag",chatMessage,e);
                }catch (OutOfMemoryError e) {
                    errorLog("setSmallSrcNameTag",chatMessage,null,e);
                }
            }
        } catch (Exception e) {
            errorLog("setSmallSrcNameTag",chatMessage,e);
        }catch (OutOfMemoryError e) {
            errorLog("setSmallSrcNameTag",chatMessage,null,e);
        }
        //消一个字符
        return endIndex + 1;
    }

    /**
     * Tag styling for full chat rows. Returns the end of the last styled tag plus one, or 1 when
     * the level is unknown.
     */
    public int setSrcNameTag(TextView tvContent, String content, ChatMessage chatMessage, SpannableStringBuilder builder) {
        int endIndex = 0;
        // Mystery senders get a single mystery level icon from index 0 to just before the
        // nickname.
        if (isMysteryMen(chatMessage)) {
            int startIndex = getStrIndex(content, chatMessage.getNickname());
            endIndex = startIndex - 1;
            setLevelDrawable(tvContent, builder, -1, chatMessage.getSrclevel(), 0, endIndex, chatMessage.getUid() + "");
        } else {
            //靓号
            String numbers = getBeautifulNumbers(chatMessage);
            if(!TextUtils.isEmpty(numbers)&&content.contains(numbers)) {
                int indexOf = getStrIndex(content, numbers);
                endIndex = indexOf + numbers.length();
                BeautifulNumberSpan span =  beautifulNumberCache.get(numbers);
                if(span==null){
                    span = new BeautifulNumberSpan(mContext, R.color.mb_liveroom_lianghao_color, R.color.mb_liveroom_lianghao_bg_color, numbers);
                    beautifulNumberCache.put(numbers,span);
                }
                builder.setSpan(span, indexOf, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            }

            if (content.contains(mOperator)) {
                int startIndex = getStrIndex(content, mOperator);
                endIndex =startIndex + mOperator.length();
                builder.setSpan(getCacheSpan(littleUserOperaterCache,R.drawable.chat_operator_icon, true),startIndex,endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            // The guard tag uses the guard id and guard level.
            if (content.contains(mGuardTag)) {
                int startIndex = getStrIndex(content, mGuardTag);
                endIndex = startIndex + mGuardTag.length();
                setGuardLevelDrawable(builder, chatMessage.getGuardId(), chatMessage.getGuardLevel(), startIndex, endIndex);
            }

            //主播标签
            if (content.contains(mAnchorTag)) {
                int startIndex = getStrIndex(content, mAnchorTag);
                endIndex = startIndex+ mAnchorTag.length();
                builder.setSpan(getCacheSpan(anchorCache, R.drawable.ns_live_chat_anchor_tag, true),startIndex,endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            if (content.contains(mManagerTag)) {
                int startIndex = getStrIndex(content, mManagerTag);
                endIndex = startIndex+ mManagerTag.length();
                builder.setSpan(getCacheSpan(managerCache,R.drawable.ns_live_audience_user_manager, true),startIndex,endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            if (content.contains(mLevelTag)) {
                int startIndex = getStrIndex(content, mLevelTag);
                endIndex = startIndex + mLevelTag.length();

                if (TextUtils.equals(chatMessage.getSrcidentity(), "2")) {
                    if (chatMessage.getCreditlevel() <= 0) chatMessage.setCreditlevel(AppUtils.getCreditLevel(chatMessage.getCredit()));
                    setLevelDrawable(tvContent, builder, 0, chatMessage.getCreditlevel(), startIndex, endIndex, chatMessage.getUid() + "");
                } else {
                    if (chatMessage.getSrclevel() == -1) {

                        if (chatMessage.getSrcwealth().doubleValue() == -1.0) {
                            return 1;
                        }

                        chatMessage.setSrclevel(AppUtils.getWealthLevel((long) chatMessage.getSrcwealth().doubleValue()));
                    }

                    setLevelDrawable(tvContent, builder, 1, chatMessage.getSrclevel(), startIndex, endIndex, chatMessage.getUid() + "");
                }


            }
            if (content.contains(mVipTag)) {
                int startIndex = getStrIndex(content, mVipTag);
                endIndex = startIndex + mVipTag.length();
                setVipLevelDrawable(builder, chatMessage.getVipId(), startIndex, endIndex);
            }
            if (content.contains(mNobleTag)) {
                int startIndex = getStrIndex(content, mNobleTag);
                endIndex = startIndex + mNobleTag.length();

                setBadgeResultDrawable(tvContent, builder, chatMessage.getNoble_badge(), startIndex, endIndex);
            }
            //love
            if (content.contains(mLoveTag) ) {
                int startIndex = getStrIndex(content, mLoveTag);
                endIndex = startIndex + mLoveTag.length();
                //判断是不是榜一
                Log2.e("json  ->"+loveLeaderUid+"------"+chatMessage.getUid()+"");
                boolean isLeader = false;
                if(chatMessage.getLoveLeaderState()==-1){//-1默认状态
                    if (chatMessage.getLoveFansPointsRank() == 1&&chatMessage.getLoveRep()!=2){
                        isLeader =true;
                    }else {
                        if(roomInfo!=null&&!TextUtils.isEmpty(loveLeaderUid)&&Long.parseLong(loveLeaderUid)==chatMessage.getUid()){//有榜一用户且与当前用户uid吻合
                            isLeader = true;
                        }else {
                            isLeader = false;
                        }
                    }
                    chatMessage.setLoveLeaderState(isLeader?1:0);
                }else {
                    isLeader = chatMessage.getLoveLeaderState()==1;
                }
                setLoveFansLevelDrawable(builder, chatMessage, startIndex, endIndex,isLeader);
            }
            try {
                // Badges follow the layout made by setBadgeLeavel: each tag is 7 characters
                // followed by one space, so with the first at 10 the spans are 10..17 and 18..25.
                if (content.contains(mSignTag) && chatMessage.getBadge() != null && !isMysteryMen(chatMessage)) {
                    int startIndex = getStrIndex(content, mSignTag);
                    for (int i = 0; i < chatMessage.getBadge().size(); i++) {
                        Badge badge = chatMessage.getBadge().get(i);
                        endIndex = startIndex + mSignTag.length();
                        Log2.d("livechat", " content  = " + content + "        startIndex = " + startIndex + "           endIndex = " + endIndex + " badgeid =  " + badge.getId());
                        setBadgeResultDrawable(tvContent, builder, badge.getId(), startIndex, endIndex);
                        startIndex = endIndex + 1;
                    }
                }
            } catch (Exception e) {
                // Badge errors are also sent to the crash reporter.
                CrashReport.postCatchedException(new Exception("直播间公聊徽章解析异常捕获 e=" + e));
                errorLog("setSrcNameTag",chatMessage,e);
            }
        }
        //消一个字符
        return endIndex + 1;
    }

    /**
     * Level icon for level-up notices. Same flow as setLevelDrawable, but with AppUtils icon
     * lookups, processBitmap scaling and bindLevelSpanFallback as the async callback.
     * who..srcNickNameEndIndex is the span range; key is the uid.
     */
    public void setUpdateLevelDrawable(TextView tv, SpannableStringBuilder builder, int type, int level, int who, int srcNickNameEndIndex, String key) {
        try {

            int resId = 0;
            if (type == -1) {
                resId = R.drawable.mystery_level_icon;
            } else if (type == 0) {
                resId = AppUtils.getLevelIconRes(level);
            } else if (type == 1) {
                resId = getUserWealthLevelDrawable(mContext, level);
            }
            String levelKey = key+level+resId;
            //对于高等级 使用动图渐变色
            String highGradeUrl = "";
            String highGradeName = "";
            if(level>31&&type==1 ){
                UserCustomLevel customLevel = AppUtils.getCustomLevel(key);
                if(customLevel!=null){
                    highGradeUrl = customLevel.getLevelUrl();
                    highGradeName = highGradeUrl.substring(highGradeUrl.lastIndexOf("/"),highGradeUrl.lastIndexOf("."));
                }
            }


            if(!TextUtils.isEmpty(highGradeUrl)&&highGradeUrl.contains(".gif")){


                ForegroundColorSpan mSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.transparent));
                builder.setSpan(mSpan, who, srcNickNameEndIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                GifDrawable cacheGif = LiveImageLoader.Companion.getInstance().getCachedGif(highGradeUrl);
                if (cacheGif != null) {
                    int intrinsicWidth = cacheGif.getIntrinsicWidth();
                    int intrinsicHeight = cacheGif.getIntrinsicHeight();
                    int dpWidth = DensityUtil2.dpToPx(AppGlobals.appContext, 43.0F);
                    int dpHeight = (int) ((float) intrinsicHeight / (float) intrinsicWidth * (float) dpWidth);
                    cacheGif.setBounds(0, 0, dpWidth, dpHeight);

                    builder.setSpan(new ImageSpan(cacheGif, ImageSpan.ALIGN_CENTER), who, srcNickNameEndIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tv.setText(builder);
                    return;
                }else {
                    LiveImageLoader.Companion.getInstance().loadSpannable(tv, builder, who, srcNickNameEndIndex, highGradeUrl, new Function6<TextView, SpannableStringBuilder, String, Integer, Integer, GifDrawable, Unit>() {
                        @Override
                        public Unit invoke(TextView textView, SpannableStringBuilder spannableStringBuilder, String cacheKey, Integer startIndex, Integer endIndex, GifDrawable gif) {
                            int intrinsicWidth = gif.getIntrinsicWidth();
                            int intrinsicHeight = gif.getIntrinsicHeight();
                            int dpWidth = DensityUtil2.dpToPx(AppGlobals.appContext, 43.0F);
                            int dpHeight = (int) ((float) intrinsicHeight / (float) intrinsicWidth * (float) dpWidth);
                            gif.setBounds(0, 0, dpWidth, dpHeight);

                            LiveImageLoader.Companion.getInstance().putCache(cacheKey,gif);

                            spannableStringBuilder.setSpan(new ImageSpan(gif, ImageSpan.ALIGN_CENTER), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            textView.setText(spannableStringBuilder);
                            return null;
                        }
                    });
                    return;
                }

            }
            SoftReference<BadgeSpan> softReference = littleUserLevelNewCache.get(levelKey);
            BadgeSpan span = null;
            if (softReference != null) {
                span = softReference.get();
            }
            if (null != span) {
                builder.setSpan(span, who, srcNickNameEndIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv.setText(builder);
                return;
            }

            if(TextUtils.isEmpty(highGradeUrl)){
                Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), resId);
                span = new BadgeSpan(mContext, ZalvoTiaApplication.processBitmap(mContext, bitmap));
                littleUserLevelNewCache.put(levelKey, new SoftReference<>(span));
                builder.setSpan(span, who, srcNickNameEndIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv.setText(builder);
            }else {
                File file =      AppUtils.getHighGradeDir(mContext);
                LiveImageLoader instance = LiveImageLoader.Companion.getInstance();

                instance.loadBitmapAsync(highGradeUrl,file,"/high_grade_"+highGradeName,levelKey,who,srcNickNameEndIndex,
                        (cacheKey, startIndex, endIndex, bitmap) -> bindLevelSpanFallback(builder, tv, cacheKey, startIndex, endIndex, bitmap));


            }

        }catch (IndexOutOfBoundsException | NullPointerException e) {
            errorLog("setUpdateLevelDrawable",null,e);
            e.printStackTrace();
        }catch (OutOfMemoryError e) {
            errorLog("setUpdateLevelDrawable",null,null,e);
        }
    }




    /**
     * VIP icon over the range. A VIP id without an icon (resource 0) adds nothing.
     */
    public void setVipLevelDrawable(SpannableStringBuilder builder, long vipId, int who, int srcNickNameEndIndex) {
        try {
            int resId = AppUtils.getVipIconRes(vipId);
            if (resId == 0) return;
            builder.setSpan(getCacheSpan(littleUserLevelCache, resId, true), who, srcNickNameEndIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } catch (IndexOutOfBoundsException | NullPointerException e) {
            errorLog("setVipLevelDrawable",null,e);
            e.printStackTrace();
        }catch (OutOfMemoryError e) {
            errorLog("setVipLevelDrawable",null,null,e);
        }
    }
    /**
     * Link for a wish-row name: keyword is the nickname and extra the uid, both passed to
     * onClickItem2.
     */
    public class Item2LinkSpan extends ClickableSpan {
        private int color;
        private String keyword;
        private String extra;
        public Item2LinkSpan(String keyword, String extra, int color) {

            this.extra = extra;
            this.keyword = keyword;
            this.color = color;
        }

        @Override
        public void onClick(@NonNull View widget) {
            onClickItem2(keyword, extra);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            //设置文本的颜色
            ds.setColor(color);
            //去除超链接的下划线
            ds.setUnderlineText(false);
        }
}

    /**
     * Adds a message, trying two replacement rules first. An enter message replaces a low-wealth
     * enter row at the tail. A game-win message with show type 1 replaces a game-win row at the
     * tail. Replacements skip trimming and the validity timer; everything else goes through
     * addChatMsg.
     */
    public void updateEnterRoom(ChatMessage chat) {
        if (isEnterRoomMsg(chat) && this.publicChatMsg.size() > 0) {
            if (isEnterRoomMsg(publicChatMsg.get(publicChatMsg.size() -1)) && isEnterPoorLevel(publicChatMsg.get(publicChatMsg.size() -1))) { //替换最后一条进房消息
                publicChatMsg.remove(publicChatMsg.size() -1);
                publicChatMsg.add(filterEnterRoomMsg(chat));
                notifyItemChanged(publicChatMsg.size() -1);
                return;
            }
        }

        if (isGameTheWinningNews(chat.getMsgId()) && this.publicChatMsg.size() > 0) {
            if(isGameTheWinningNews(publicChatMsg.get(publicChatMsg.size() -1).getMsgId()) && chat.getShow_type() == 1){ //替换游戏赢取消息
                publicChatMsg.remove(publicChatMsg.size() -1);
                publicChatMsg.add(filterEnterRoomMsg(chat));
                notifyItemChanged(publicChatMsg.size() -1);
                return;
            }
        }
        addChatMsg(chat);
    }
    /**
     * On a miss, or when the soft reference was cleared, decodes the resource and wraps it in a
     * BadgeSpan. The same span object is then shared by every row that uses that resource.
     */
    private BadgeSpan getCacheSpan(LruCache<Integer, SoftReference<BadgeSpan>> lruCache, int resId, boolean alignBottom) {
        SoftReference<BadgeSpan> softReference = lruCache.get(resId);
        BadgeSpan giftBitmap = null;
        if (softReference != null) {
            giftBitmap = softReference.get();
        }
        if (giftBitmap == null) {
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), resId);
            giftBitmap = new BadgeSpan(mContext,
                    bitmap,
                    alignBottom);
            SoftReference<BadgeSpan> softRef = new SoftReference<>(giftBitmap);
            lruCache.put(resId, softRef);
        }
        return giftBitmap;
    }

    /**
     * Shorthand with no out-of-memory error.
     */
    private void errorLog(String typeName, ChatMessage message, Exception e){
        errorLog(typeName, message, e,null);
    }

    /**
     * Full bind. Each special view type has its own block that returns; whatever remains is a
     * general chat row, styled by message id.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        int type = getItemViewType(pos);
        // Pass-check rows take half the short screen side in voice rooms. The alternate container
        // shows while tenYearStatus is 1. Both buttons open the same game entry.
        if (type == 3 || (type == 27 && holder instanceof MBChatPassCheckHolder)) {
            MBChatPassCheckHolder chatHolder = (MBChatPassCheckHolder) holder;
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) chatHolder.ll_chat_container.getLayoutParams();
            if (AppUtils.isVoiceRoom(mContext)) {
                layoutParams.width = AppGlobals.screenShortSide / 2;
                chatHolder.ll_chat_container.setLayoutParams(layoutParams);
            }
            if (tenYearStatus == 1) {
                chatHolder.ll_chat_container_ten.setVisibility(View.VISIBLE);
                chatHolder.ll_chat_container.setVisibility(View.GONE);
            } else {
                chatHolder.ll_chat_container.setVisibility(View.VISIBLE);
                chatHolder.ll_chat_container_ten.setVisibility(View.GONE);
            }
            chatHolder.receive_ten.setOnClickListener(v -> onReceiveTenClick(v));
            chatHolder.receive.setOnClickListener(v -> onReceiveClick(v));
            return;
        }
        // This only logs; the get below still runs.
        if (publicChatMsg != null && publicChatMsg.size() <= pos && type == 0){// 正常应该不会走到这 ， 聊天不能有空的
            LogUtil.warn( "chat IndexOutOfBoundsException");
        }
        ChatMessage chatMessage = publicChatMsg.get(pos);
        // Guide rows: the guide type picks the aspect ratio, background, text and tap action; the
        // true-love variant is taller (546:120). In voice rooms the width is half the short side
        // and the height wraps.
        if (type == 4 && holder instanceof MBChatGuideHolder) { // 引导关注
            MBChatGuideHolder chatHolder = (MBChatGuideHolder) holder;
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) chatHolder.containerView.getLayoutParams();
            switch (chatMessage.getGuideType()) {
                case 0://直播关注
                    layoutParams.dimensionRatio = "h,546:80";
                    chatHolder.containerView.setBackgroundResource(R.drawable.chat_guide_video_attention);
                    chatHolder.guideContentTv.setText("关注主播, 不错过任何一场直播~");
                    chatHolder.containerView.setOnClickListener(v -> {
                        if (ClickGuard.isFastClick()) {
                            return;
                        }
                        StatisticsUtil.onEventDefault("999223");
                        ActionDispatcher.getInstance().send("action_chat_guide_attention");
                    });
                    break;
                case 1://语音关注
                    layoutParams.dimensionRatio = "h,546:80";
                    chatHolder.containerView.setBackgroundResource(R.drawable.chat_guide_voice_attention);
                    chatHolder.guideContentTv.setText("关注厅主, 伴你度过每一天~");
                    chatHolder.containerView.setOnClickListener(v -> {
                        if (ClickGuard.isFastClick()) {
                            return;
                        }
                        StatisticsUtil.onEventDefault("999223");
                        ActionDispatcher.getInstance().send("action_chat_guide_attention");
                    });
                    break;
                case 2://真爱团引导
                    layoutParams.dimensionRatio = "h,546:120";
                    chatHolder.containerView.setBackgroundResource(R.drawable.chat_guide_truelove);
                    chatHolder.guideContentTv.setText("谢谢你的关注，加入真爱团,享\n受真爱专属特权");
                    chatHolder.containerView.setOnClickListener(v -> {
                        if (ClickGuard.isFastClick()) {
                            return;
                        }
                        StatisticsUtil.onEventDefault("999224");
                        ActionDispatcher.getInstance().send("show_true_love");
                    });
                    break;
            }
            if (AppUtils.isVoiceRoom(mContext)) {
                layoutParams.width = AppGlobals.screenShortSide / 2;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            chatHolder.containerView.setLayoutParams(layoutParams);
            return;
        }
        // Wish rows: type 12 thanks one giver; type 11 thanks a list of givers.
        if (type == 7 && holder instanceof MBChatCustomNomalHolder) { // 心愿消息

            final AnchorWishInfoBean anchorWishInfoBean = chatMessage.getAnchorWishBean();
            MBChatCustomNomalHolder chatHolder = (MBChatCustomNomalHolder) holder;
            chatHolder.nomalContent.setMovementMethod(LinkMovementMethod.getInstance());
            if (anchorWishInfoBean != null && anchorWishInfoBean.getType() != null) {
                if (anchorWishInfoBean.getType().intValue() == 12) {
                    String anchorName = anchorWishInfoBean.getAnchorName();
                    String userName = anchorWishInfoBean.getUserName();
                    String gitPic = anchorWishInfoBean.getEmjUrl();
                    if (!TextUtils.isEmpty(anchorName) && !TextUtils.isEmpty(userName)) {
                        String content = anchorName + "感谢 " + userName + " 的心愿礼物";
                        //将全部文本放为SpannableStringBuilder字符串处理
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
                        int index = getStrIndex(content, anchorName);
                        // Bold covers the anchor name and the one character after it.
                        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), index, index + anchorName.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//加粗
                        int index2 = getStrIndex(content, userName);
                        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), index2, index2 + userName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//加粗
                        chatHolder.nomalContent.setText(spannableStringBuilder);
                        if (!TextUtils.isEmpty(anchorWishInfoBean.getEmjUrl())) {
                            SoftReference<BadgeSpan> softReference = giftTagCache.get(anchorWishInfoBean.getEmjUrl());
                            // Cached icon: two placeholder characters, each transparent and
                            // covered by the same span, so two icons appear at the end.
                            if (softReference != null && softReference.get() != null) {
                                spannableStringBuilder.append("g");
                                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#00000000")), spannableStringBuilder.length() - 1, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                                spannableStringBuilder.setSpan(softReference.get(), spannableStringBuilder.length() - 1, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                                spannableStringBuilder.append("g");
                                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#00000000")), spannableStringBuilder.length() - 1, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                                spannableStringBuilder.setSpan(softReference.get(), spannableStringBuilder.length() - 1, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                                chatHolder.nomalContent.setText(spannableStringBuilder);
                            } else {
                                // No cached icon: two loads start, one per bind helper. Each adds
                                // one icon when it finishes and caches the span for the next bind.
                                AppUtils.loadImageSpan(mContext, anchorWishInfoBean.getEmjUrl(), (drawable) -> {
                                    bindAnchorWishGiftTag(spannableStringBuilder, anchorWishInfoBean, holder, drawable.getDrawable());
                                });
                                AppUtils.loadImageSpan(mContext, anchorWishInfoBean.getEmjUrl(), (drawable) -> {
                                    bindAnchorWishGiftIcon(spannableStringBuilder, anchorWishInfoBean, holder, drawable.getDrawable());
                                });

                            }
                        }

                        // The avatar comes from the room, not the message, so roomInfo must be
                        // set.
                        String headUrl = roomInfo.getHeadimage();
                        LogUtil.log("msgid", "head:" + headUrl);
                        if (!TextUtils.isEmpty(headUrl)) {
                            ViewUtil.show(chatHolder.ivHead);
                            ImageLoader.load(mContext, headUrl, chatHolder.ivHead);
                        }
                    }
                } else if (anchorWishInfoBean.getType().intValue() == 11) {
                    List<WishUserInfo> userInfos = anchorWishInfoBean.getUser_info();
                    String gitPic = anchorWishInfoBean.getEmjUrl();
                    if (userInfos != null && !userInfos.isEmpty()) {
                        String userName = getWishUserName(userInfos);
                        // Two trailing spaces reserve the characters that the gift icon covers
                        // once its image arrives.
                        String content = "感谢 " + userName + " " + anchorWishInfoBean.getWish_desc() + "  ";
                        //将全部文本放为SpannableStringBuilder字符串处理
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
                        int index2 = getStrIndex(content, userName);

                        if (!userInfos.isEmpty()) {
                            for (WishUserInfo userInfo : userInfos) {
                                String nickName = userInfo.getNickname();
                                int uid = userInfo.getUid();
                                int index = getStrIndex(content, nickName);
                                // Each giver name becomes a white link to that giver's card.
                                spannableStringBuilder.setSpan(new Item2LinkSpan(nickName, "" + uid, Color.parseColor("#FFFFFF")), index, index + nickName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            }
                        }
                        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), index2, index2 + userName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//加粗

                        chatHolder.nomalContent.setText(spannableStringBuilder);

                        if (!TextUtils.isEmpty(anchorWishInfoBean.getEmjUrl())) {
                            AppUtils.loadImageSpan(mContext, anchorWishInfoBean.getEmjUrl(), (drawable) -> {
                                // One image span covers both trailing spaces.
                                spannableStringBuilder.setSpan(drawable, spannableStringBuilder.length() - 1, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                                spannableStringBuilder.setSpan(drawable, spannableStringBuilder.length() - 2, spannableStringBuilder.length() - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                                ((MBChatCustomNomalHolder) holder).nomalContent.setText(spannableStringBuilder);
                            });
                        }
                    }
                }
            }


            return;
        }
        // Week-star rows: colour the user name within the server text. Child type 3 with a URL
        // makes the row open that URL through jump code 1.
        if (type == 12 && holder instanceof MBChatWeekStartViewHolder) { //周星提示
            try {
                ViewGroup.LayoutParams layoutParams1 = holder.itemView.getLayoutParams();
                if (layoutParams1 != null) {
                    if (AppUtils.isVoiceRoom(mContext)) {
                        layoutParams1.width = AppGlobals.screenShortSide / 2;
                    } else {
                        layoutParams1.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                }
                MBChatWeekStartViewHolder chatHolder = (MBChatWeekStartViewHolder) holder;
                String content = chatMessage.getContent();
                if (!TextUtils.isEmpty(content)) {
                    int index = content.indexOf(chatMessage.getUsername());
                    int index2 = index + chatMessage.getUsername().length();
                    if (index == -1 || index2 == -1) {
                        chatHolder.weekStartTv.setText(content);
                    } else {
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FDDF86")), index, index2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        chatHolder.weekStartTv.setText(spannableStringBuilder);
                    }
                }

                if (chatMessage.getChildType() == 3 && !TextUtils.isEmpty(chatMessage.getUrl())) {
                    CommonJumpBean commonJumpBean = new CommonJumpBean();
                    commonJumpBean.setJump("1");
                    commonJumpBean.setH5Url(chatMessage.getUrl());
                    chatHolder.itemView.setOnClickListener(v -> onCommonJumpAvatarClick(commonJumpBean, v));
                }
            } catch (Exception e) {
                e.printStackTrace();
                errorLog("TYPE_ITEM_WEEK_START", chatMessage, e);
            }
            return;

        }
        // New-user interaction rows: apply the width rule, then let the view render itself.
        if (type == 6 && holder instanceof MBChatNewUserInteractionHolder) { // 新人互动漂浮通知文字
            MBChatNewUserInteractionHolder chatHolder = (MBChatNewUserInteractionHolder) holder;
            if (chatMessage != null) {
                if (holder.itemView != null) {
                    ViewGroup.LayoutParams layoutParams1 = holder.itemView.getLayoutParams();
                    if (layoutParams1 != null) {
                        if (AppUtils.isVoiceRoom(mContext)) {
                            layoutParams1.width = AppGlobals.screenShortSide / 2;
                        } else {
                            layoutParams1.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        }
                    }
                }
                chatHolder.newUserInteractionView.initView(roomInfo, true, chatMessage.getInteractionType());
            }
            return;


        }
        if (type == 8 && holder instanceof MBChatOldUserReturnV4Holder) { // 老人互动聊天
            MBChatOldUserReturnV4Holder chatHolder = (MBChatOldUserReturnV4Holder) holder;
            if (chatMessage != null) {
                chatHolder.oldUserInteractionChatView.initView(chatMessage, roomInfo);
            }
            return;

        }
        // Birthday rows: the nickname is coloured inside a fixed greeting.
        if (type == 13 && holder instanceof MBChatNobleBirthdayHolder) { // 贵人生日
            if (mContext == null) {
                return;
            }
            MBChatNobleBirthdayHolder chatHolder = (MBChatNobleBirthdayHolder) holder;
            String content = "今天是 " + chatMessage.getNickname() + " 的生日，祝Ta生日快乐吧！";
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
            int index = getStrIndex(content, chatMessage.getNickname());
            spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_eb3f1a)), index, index + chatMessage.getNickname().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            chatHolder.nameContent.setText(spannableStringBuilder);
            return;

        }
        // Photo rows are filled only when a picture URL exists; tapping opens the event page.
        if (type == 17 && holder instanceof MBChatLoveRevelationHolder) { // 真爱合照
            if (!TextUtils.isEmpty(chatMessage.getShowPic())) {
                MBChatLoveRevelationHolder chatHolder = (MBChatLoveRevelationHolder) holder;
                ImageLoader.load(mContext, chatMessage.getShowPic(), chatHolder.bgIv);
                chatHolder.bgIv.setOnClickListener(v -> openEventUrl(chatMessage, v));
            }
            return;

        }
        if (type == 20 && holder instanceof MBChatDragonBoatHolder) { // 端午节
            MBChatDragonBoatHolder chatHolder = (MBChatDragonBoatHolder) holder;
            chatHolder.content.setText(chatMessage.getContent());
            return;

        }
        // Task guide rows. The server text marks one part with <strong> and one with <span>; each
        // marked part is styled and its markers deleted. Example: "x<strong>10</strong>y" becomes
        // "x10y" with the 13 dp colour on "10". The span first covers 1..20; deleting "<strong>"
        // shifts it to 1..12, and deleting "</strong>" leaves 1..3.
        if (type == 19 && holder instanceof MBChatTaskGuideHolder) {  // 氪金引导消息
            MBChatTaskGuideHolder chatHolder = (MBChatTaskGuideHolder) holder;
            if (!TextUtils.isEmpty(chatMessage.getImg())) {
                ImageLoader.load(mContext, chatMessage.getImg(), chatHolder.taskIcon);
            }

            String tmpStr = chatMessage.getContent();
            SpannableStringBuilder spannableString = null;

            int tagEnd = getStrIndex(tmpStr, "</strong>");
            int tagStart = tmpStr.indexOf("<strong>");

            int end = tagEnd + "</strong>".length();
            int start = tagStart;
            if (tagStart != -1) {
                spannableString = new SpannableStringBuilder(tmpStr);
                int fontSize = ClickGuard.dpToPx(mContext, 13.0F);
                spannableString.setSpan(new AbsoluteSizeSpan(fontSize), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_ffbe5d)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.delete(start, start + "<strong>".length());
                tmpStr = tmpStr.replace("<strong>", "");

                tagEnd = getStrIndex(tmpStr, "</strong>");
                spannableString.delete(tagEnd, tagEnd + "</strong>".length());
                tmpStr = tmpStr.replace("</strong>", "");
            }


            tagEnd = getStrIndex(tmpStr, "</span>");
            tagStart = tmpStr.indexOf("<span>");

            end = tagEnd + "</span>".length();
            start = tagStart;
            if (tagStart != -1) {
                if (spannableString == null) {
                    spannableString = new SpannableStringBuilder(tmpStr);
                }
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_ff7363)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.delete(start, start + "<span>".length());
                tmpStr = tmpStr.replace("<span>", "");

                tagEnd = getStrIndex(tmpStr, "</span>");
                spannableString.delete(tagEnd, tagEnd + "</span>".length());
                tmpStr = tmpStr.replace("</span>", "");
            }
            chatHolder.taskContent.setText(spannableString);
            // Button label and action by guide type: 2 opens recharge, 3 opens the chat input,
            // anything else opens the gift panel.
            switch (chatMessage.getChatGuideType()) {
                case 2:
                    chatHolder.goButton.setText("去充值");
                    chatHolder.goButton.setOnClickListener((view) -> showChargeDialog(view));
                    break;

                case 3:
                    chatHolder.goButton.setText("去发言");
                    chatHolder.goButton.setOnClickListener((view) -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("chatMsgContent", "");
                        ActionDispatcher.getInstance().sendWithExtras("action_live_room_send_chat_msg_open_input", bundle);
                        HttpHelper.companion.getInstance().reportTaskStat(BaseLiveCommonFragment.class, "chat");

                    });
                    break;
                default:
                    chatHolder.goButton.setText("去赠送");
                    chatHolder.goButton.setOnClickListener((view) -> {
                        ActionDispatcher.getInstance().send("action_live_show_gift_pop");
                        HttpHelper.companion.getInstance().reportTaskStat(BaseLiveCommonFragment.class, "send");
                    });
                    break;
            }
            return;

        }

        // Room upgrade rows need both the bean and the context.
        if (type == 15 && holder instanceof MBChatUpgradeHolder) {
            final AllRoomUpgradeBean allRoomUpgradeBean = chatMessage.getAllRoomUpgradeBean();
            if (allRoomUpgradeBean == null || mContext == null) {
                return;
            }
            MBChatUpgradeHolder chatHolder = (MBChatUpgradeHolder) holder;
            String appBgUrl = allRoomUpgradeBean.getApp_bg_url();
            if (!TextUtils.isEmpty(appBgUrl)) {
                ImageLoader.load(mContext, appBgUrl, chatHolder.bgIv);
            }

            int goColor = ContextCompat.getColor(mContext, R.color.color_ffe874);
            int conColor = ContextCompat.getColor(mContext, R.color.white);
            // Two top VIP names switch to the red palette.
            if (TextUtils.equals(allRoomUpgradeBean.getVip_name(), "圣皇") || TextUtils.equals(allRoomUpgradeBean.getVip_name(), "圣帝")) {
                goColor = ContextCompat.getColor(mContext, R.color.color_db2500);
                conColor = ContextCompat.getColor(mContext, R.color.color_a11b00);
            }
            chatHolder.contentTv.setTextColor(conColor);
            chatHolder.goRoomTv.setTextColor(goColor);
            chatHolder.goRoomIv.setColorFilter(goColor);
            // Go-to-room controls show only when jumping is allowed, room info is known and the
            // target is another room.
            if (allRoomUpgradeBean.is_jump() == 1 && roomInfo != null && !TextUtils.equals(allRoomUpgradeBean.getRid(), String.valueOf(roomInfo.getRid()))) {
                chatHolder.goRoomTv.setVisibility(View.VISIBLE);
                chatHolder.goRoomIv.setVisibility(View.VISIBLE);
            } else {
                chatHolder.goRoomTv.setVisibility(View.GONE);
                chatHolder.goRoomIv.setVisibility(View.GONE);
            }
            View.OnClickListener onClickListener =
                    v -> openUpgradeRoom(allRoomUpgradeBean, v);
            chatHolder.goRoomTv.setOnClickListener(onClickListener);
            chatHolder.goRoomIv.setOnClickListener(onClickListener);

            // The text is "恭喜", then the nickname shortened to 5 characters, then either the VIP
            // name (type 3) or a level tag that becomes an icon. Offsets are recorded while
            // building, so the spans land on the right parts.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("恭喜");
            int nameStartPos = stringBuilder.length();
            if (!TextUtils.isEmpty(allRoomUpgradeBean.getNickname())) {
                stringBuilder.append(ViewFitterUtilKt.ellipsizeWithDots(allRoomUpgradeBean.getNickname(), 5));
            }
            int nameEndPos = stringBuilder.length();

            int viewNameStartPos = 0;
            int viewNameEndPos = 0;
            int viewLevelStartPos = 0;
            if (allRoomUpgradeBean.getType() == 3) {
                stringBuilder.append("刚刚进阶为");
                viewNameStartPos = stringBuilder.length();
                stringBuilder.append(allRoomUpgradeBean.getVip_name());
                viewNameEndPos = stringBuilder.length();
            } else {
                stringBuilder.append("刚刚升级至");
                viewLevelStartPos = stringBuilder.length();
                stringBuilder.append(mLevelTag);
            }

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(stringBuilder);
            ConstraintLayout.LayoutParams contentLayoutParams = (ConstraintLayout.LayoutParams) chatHolder.contentTv.getLayoutParams();
            if (allRoomUpgradeBean.getType() == 3) { //贵族
                spannableStringBuilder.setSpan(new ForegroundColorSpan(goColor), viewNameStartPos, viewNameEndPos, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                contentLayoutParams.setMarginStart(ViewFitterUtilKt.dpToPxInt(mContext, 54));
            } else {
                int viewLevelEndPos2 = viewLevelStartPos + mLevelTag.length();
                // Type 2 shows an anchor level icon; any other type shows a wealth icon.
                int wealthOrRichLevel = allRoomUpgradeBean.getType() == 2 ? 0 : 1;
                setLevelDrawable(chatHolder.contentTv, spannableStringBuilder, wealthOrRichLevel, allRoomUpgradeBean.getGrade(), viewLevelStartPos, viewLevelEndPos2, allRoomUpgradeBean.getUid());
                contentLayoutParams.setMarginStart(ViewFitterUtilKt.dpToPxInt(mContext, 10));
            }
            spannableStringBuilder.setSpan(new ForegroundColorSpan(goColor), nameStartPos, nameEndPos, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            chatHolder.contentTv.setText(spannableStringBuilder);
            return;

        }
        // Seven-day rows: image and optional jump URL; needs room info.
        if (type == 16 && holder instanceof MbChatSevenDayHolder) {
            // 七天豪礼、新人下车
            if (mContext == null || roomInfo == null || chatMessage == null) {
                return;
            }

            if (!TextUtils.isEmpty(chatMessage.getSevenPic())) {
                MbChatSevenDayHolder chatHolder = (MbChatSevenDayHolder) holder;
                final ImageView image = chatHolder.chatItemContainer;
                Glide.with(mContext).load(chatMessage.getSevenPic()).into(image);
                if (!TextUtils.isEmpty(chatMessage.getJump_url())) {
                    image.setOnClickListener(v -> openJumpUrl(chatMessage, v));
                }
            }
            return;

        }
        // Party rows: title and topic; tapping opens the celebration page.
        if (type == 18 && holder instanceof MbPartyHolder) {
            // 庆典
            if (mContext == null || roomInfo == null) {
                return;
            }

            if (!TextUtils.isEmpty(chatMessage.getParty_type())) {
                MbPartyHolder chatHolder = (MbPartyHolder) holder;
                chatHolder.tvPartyChatTitle.setText(chatMessage.getParty_type() + " 举办中...");
                chatHolder.tvPartyChatTopic.setText("庆典主题：" + chatMessage.getParty_topic());
                chatHolder.consParty.setOnClickListener(v -> openCelebrationDetail(chatMessage, v));
            }
            return;

        }
        // Rank rows: text from the rank manager, the icon only when present, and a tap opens the
        // jump URL.
        if (type == 21 && holder instanceof MbRankHolder) {
            // 排行相关基建 - 消息
            if (mContext == null || roomInfo == null) {
                return;
            }
            Spannable chatRankText = S2RankManager.Companion.getChatRankText(chatMessage.getTitle(), chatMessage.getContent(), chatMessage.getPecial_text());
            if (!TextUtils.isEmpty(chatRankText)) {
                MbRankHolder chatHolder = (MbRankHolder) holder;
                chatHolder.tvRankChat.setText(chatRankText);
                if (!TextUtils.isEmpty(chatMessage.getIcon())) {
                    ViewUtil.show(chatHolder.ivRankChat);
                    ImageLoader.load(mContext, chatMessage.getIcon(), chatHolder.ivRankChat);
                }
                chatHolder.tvRankChat.setOnClickListener(v -> onMessageJumpClick(chatMessage, v));
            }
            return;

        }
        // Check-in rows: the width is set before the room-info check, so it applies even when
        // binding stops there.
        if (type == 22 && holder instanceof MbCheckInHolder) {
            //check-in
            View itemView = holder.itemView;
            if (itemView != null) {
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                if (layoutParams != null) {
                    if (AppUtils.isVoiceRoom(mContext)) {
                        layoutParams.width = AppGlobals.screenShortSide / 2;
                    } else {
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                }
            }
            if (mContext == null || roomInfo == null) {
                return;
            }
            if (chatMessage.getTenYearsCheckInBean() != null) {
                MbCheckInHolder checkInHolder = (MbCheckInHolder) holder;
                checkInHolder.getBt.setOnClickListener(v -> openTenYearsCheckIn(chatMessage, v));
            }
            return;

        }

        // Common notice rows: aspect from the notice's width and height, an async background, an
        // optional icon, and either a sized button or the whole row as the tap target.
        if (type == 23 && holder instanceof MbCommonNoticeHolder) {
            // 公告
            if (mContext == null || roomInfo == null) {
                return;
            }
            MbCommonNoticeHolder chatHolder = (MbCommonNoticeHolder) holder;
            CommonNoticeChat commonNoticeChat = chatMessage.getCommonNoticeChat();
            if (commonNoticeChat != null) {
                float width = commonNoticeChat.getWidth();
                float height = commonNoticeChat.getHeight();
                if (chatHolder.ll_chat_container != null) {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) chatHolder.ll_chat_container.getLayoutParams();
                    layoutParams.dimensionRatio = "h," + width + ":" + height;
                    chatHolder.ll_chat_container.setLayoutParams(layoutParams);
                    LiveImageLoader.Companion.getInstance().loadDrawable(commonNoticeChat.getBg_img(), (formatType, drawable) -> {
                        if (drawable != null) {
                            chatHolder.ll_chat_container.setBackground(drawable);
                        }
                        return null;
                    });
                }


                String icon_img = commonNoticeChat.getIcon_img();
                if (!TextUtils.isEmpty(icon_img)) {
                    chatHolder.iconIv.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(icon_img).into(chatHolder.iconIv);
                } else {
                    chatHolder.iconIv.setVisibility(View.GONE);
                }

                String h5_url = commonNoticeChat.getH5_url();
                String is_jump = commonNoticeChat.is_jump();
                String rid = commonNoticeChat.getRid();
                String uid = commonNoticeChat.getUid();
                String chatText = commonNoticeChat.getChatText();
                String tipMsg = commonNoticeChat.getTip_msg();

                String button_img = commonNoticeChat.getButton_img();
                float button_width = commonNoticeChat.getButton_width();
                float button_height = commonNoticeChat.getButton_height();

                // A missing button size defaults to 60 x 30 dp.
                if (button_width == 0) {
                    button_width = 60;
                }
                if (button_height == 0) {
                    button_height = 30;
                }

                CommonJumpBean commonJumpBean = new CommonJumpBean();
                commonJumpBean.setJump(is_jump);
                commonJumpBean.setH5Url(h5_url);
                commonJumpBean.setOpenRid(rid);
                commonJumpBean.setUid(uid);
                commonJumpBean.setChatText(chatText);
                commonJumpBean.setTip_msg(tipMsg);

                // With a button image only the button is clickable; without one the whole item is.
                if (button_img != null && !TextUtils.isEmpty(button_img)) {
                    chatHolder.buttonIv.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams buttonParams = chatHolder.buttonIv.getLayoutParams();
                    if (buttonParams != null) {
                        buttonParams.width = ViewFitterUtilKt.dpToPx(mContext, button_width);
                        buttonParams.height = ViewFitterUtilKt.dpToPx(mContext, button_height);
                    } else {
                        buttonParams = new ViewGroup.LayoutParams(ViewFitterUtilKt.dpToPx(mContext, button_width), ViewFitterUtilKt.dpToPx(mContext, button_height));
                    }
                    chatHolder.buttonIv.setLayoutParams(buttonParams);
                    Glide.with(mContext).load(button_img).into(chatHolder.buttonIv);
                    chatHolder.buttonIv.setOnClickListener(v -> onCommonJumpItemClick(commonJumpBean, v));

                } else {
                    chatHolder.buttonIv.setVisibility(View.GONE);
                    holder.itemView.setOnClickListener(v -> onCommonJumpTipClick(commonJumpBean, v));
                }

                String title = commonNoticeChat.getTitle();
                if (title != null && !TextUtils.isEmpty(title)) {
                    Spanned spanned = Html.fromHtml(title, null, null);
                    chatHolder.titleTv.setText(spanned);
                    chatHolder.titleTv.setTextSize(commonNoticeChat.getTitle_size());
                    chatHolder.titleTv.setVisibility(View.VISIBLE);
                } else {
                    chatHolder.titleTv.setVisibility(View.GONE);
                }
                String desc = commonNoticeChat.getDesc();
                if (desc != null && !TextUtils.isEmpty(desc)) {
                    Spanned spanned = Html.fromHtml(desc, null, null);
                    chatHolder.descTv.setText(spanned);
                    chatHolder.descTv.setTextSize(commonNoticeChat.getDesc_size());
                    chatHolder.descTv.setVisibility(View.VISIBLE);
                } else {
                    chatHolder.descTv.setVisibility(View.GONE);
                }
            }
            View itemView2 = holder.itemView;
            if (itemView2 != null) {
                ViewGroup.LayoutParams layoutParams = itemView2.getLayoutParams();
                if (layoutParams != null) {
                    if (AppUtils.isVoiceRoom(mContext)) {
                        layoutParams.width = AppGlobals.screenShortSide / 2;
                    } else {
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                    itemView2.setLayoutParams(layoutParams);
                }
            }
            return;

        }
        // Valentine rows: a background, a top image fitted by setValentineBitmap from a bitmap
        // cached by URL key, two avatars with border colours from the bean, an HTML title and
        // text, and a jump when is_jump is above 0.
        if (type == 24 && holder instanceof MbCommonValentineolder) {
            // 情人节
            ValentineBean valentineBean = chatMessage.getValentineChat();
            if (mContext == null || roomInfo == null || valentineBean == null) {
                return;
            }
            String bg_img = valentineBean.getBg_img();
            MbCommonValentineolder valentineolder = (MbCommonValentineolder) holder;
            ImageLoader.load(mContext, bg_img, valentineolder.ivValentineBg); // 第一个部分的图片
            String icon_img = valentineBean.getIcon_img();
            if (icon_img != null && !icon_img.isEmpty()) {
                String key = UrlUtil.toKey(icon_img);
                SoftReference<Bitmap> bitmapSoftReference = bitmapLruCache.get(key);
                Bitmap bitmap = bitmapSoftReference != null ? bitmapSoftReference.get() : null;
                if (bitmap == null) {
                    // Glide loads the bitmap once; the result is cached and applied through the
                    // holder passed to this bind.
                    Glide.with(mContext).asBitmap().load(valentineBean.getIcon_img()).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            if (resource != null) { //第二个部分的背景图，x轴和y轴自适应，进行获取bitmap的宽高
                                bitmapLruCache.put(key, new SoftReference<>(resource));
                                setValentineBitmap(resource, ((MbCommonValentineolder) holder).ivValentineTopBg);
                            }
                        }
                    });
                }else{
                    setValentineBitmap(bitmap, valentineolder.ivValentineTopBg);
                }
            }
            ImageLoader.load(mContext, valentineBean.getLeft_headimg(), valentineolder.ivLeftHead);
            ImageLoader.load(mContext, valentineBean.getRight_headimg(), valentineolder.ivRightHead);
            Spanned title = Html.fromHtml(valentineBean.getTitle());
            Spanned desc = Html.fromHtml(valentineBean.getDesc());
            valentineolder.tvTitle.setText(title);
            valentineolder.tvMessage.setText(desc);
            valentineolder.ivLeftHead.setBorderColor(Color.parseColor(valentineBean.getLeft_headimg_bc()));
            valentineolder.ivRightHead.setBorderColor(Color.parseColor(valentineBean.getRight_headimg_bc()));
            if(valentineBean.is_jump() > 0) {
                CommonJumpBean commonJumpBean = new CommonJumpBean();
                commonJumpBean.setJump(String.valueOf(valentineBean.is_jump()));
                commonJumpBean.setH5Url(valentineBean.getH5_url());
                commonJumpBean.setOpenRid(valentineBean.getRid());
                valentineolder.ivValentineBg.setOnClickListener(v -> onCommonJumpBannerClick(commonJumpBean, v));
            }
            View itemView2 = holder.itemView;
            if (itemView2 != null) {
                ViewGroup.LayoutParams layoutParams = itemView2.getLayoutParams();
                if (layoutParams != null) {
                    if (AppUtils.isVoiceRoom(mContext)) {
                        layoutParams.width = AppGlobals.screenShortSide / 2;
                    } else {
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                }
            }
            return;


        }
        // God-level rows: plain content text, set only when present.
        if (type == 25 && holder instanceof MBChatGodLevelHolder) {
            if(!TextUtils.isEmpty(chatMessage.getContent())) {
                MBChatGodLevelHolder chatHolder = (MBChatGodLevelHolder) holder;
                chatHolder.tvContent.setText(chatMessage.getContent());
            }
            return;
        }
        // Affection rows: two avatars, an HTML description and an optional text size.
        if(type == 26 && holder instanceof MBChatAffectionHolder) {
            final UserAffectionBean bean = chatMessage.getUserAffectionBean();
            if(bean != null) {
                ImageLoader.load(mContext, bean.getUserHead(), ((MBChatAffectionHolder) holder).leftUserHead);
                ImageLoader.load(mContext, bean.getAnchorHead(), ((MBChatAffectionHolder) holder).rightUserHead);
                String desc = bean.getDesc();
                if (!TextUtils.isEmpty(desc)) {
                    Spanned spanned = Html.fromHtml(desc, null, null);
                    ((MBChatAffectionHolder) holder).tvContent.setText(spanned);
                }
                int contentSize = bean.getContentSize();
                if(contentSize > 0) {
                    ((MBChatAffectionHolder) holder).tvContent.setTextSize(contentSize);
                }

            }
            return;
        }
        // Gift exhibition rows: half width in voice rooms, background, gift icon and HTML text, or
        // the text hidden when empty.
        if(type == 29 && holder instanceof MbChatGiftNoticeHolder) {
            MbChatGiftNoticeHolder chatHolder = (MbChatGiftNoticeHolder) holder;
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) chatHolder.chatContainer.getLayoutParams();
            if (AppUtils.isVoiceRoom(mContext)) {
                layoutParams.width = AppGlobals.screenShortSide / 2;

                chatHolder.chatContainer.setLayoutParams(layoutParams);
            }

            GiftExhibitionBSocketBean bean = chatMessage.getExhibitionBSocketBean();
            if(bean != null) {
                ImageLoader.load(mContext, bean.getBack_img_app(), chatHolder.ivGiftNoticeBg);
                ImageLoader.load(mContext, bean.getIconImg(), chatHolder.ivGift);
                String desc = bean.getTxt();
                if (desc != null && !TextUtils.isEmpty(desc)) {
                    Spanned spanned = Html.fromHtml(desc, null, null);
                    chatHolder.tvContent.setText(spanned);
                    chatHolder.tvContent.setVisibility(View.VISIBLE);
                } else {
                    chatHolder.tvContent.setVisibility(View.GONE);
                }
            }
            return;
        }
        // Enter-room rows. The text is assembled from a prefix (rep), a source (from, or fool when
        // present), the welcome, and the new and old tags. Tags are then removed, and
        // setEnterRoomTextSpan styles the rest.
        if(type == 28 && holder instanceof MBChatEnterRoomHolder) { //进房通知
            MBChatEnterRoomHolder chatHolder = (MBChatEnterRoomHolder) holder;

            chatHolder.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            chatHolder.tvContent.setTextColor(mContext.getResources().getColor(R.color.mb_live_chat_msg));
            if(chatMessage != null){
                // Stealth-card users are renamed to the mystery name, which makes isMysteryMen
                // true for this message from now on.
                if (chatMessage.getStealthCard() == 1) {
                    chatMessage.setNickname("神秘人");
                }
                chatHolder.tvContent.setTextColor(mContext.getResources().getColor(R.color.white));
                // Top-fan bookkeeping: a rank-1 entrant with love rep 0 or 1 becomes leader, and
                // the current leader entering with rep 2 clears it.
                if (chatMessage.getLoveFansPointsRank() == 1 && (chatMessage.getLoveRep() == 1 || chatMessage.getLoveRep() == 0)) {
                    loveLeaderUid = "" + chatMessage.getUid();
                }
                if (!TextUtils.isEmpty(loveLeaderUid) && Long.parseLong(loveLeaderUid) == chatMessage.getUid() && chatMessage.getLoveRep() == 2) {
                    loveLeaderUid = "";
                }
                String rep;
                String from;
                String welcome;
                String isNew;
                String oldTag;
                if (chatMessage.getStealthCard() != 1) {
                    // Prefix order: forwarded text; IP location or city for wealth 10 and below
                    // when the address setting is off; guard; top fan; love level 10 or more;
                    // follower; else none.
                    if (!TextUtils.isEmpty(chatMessage.getForward())) {
                        rep = chatMessage.getForward();
                    } else if (chatMessage.getWealthlevel() <= 10 && !SettingsStore.getInstance().getLiveEnterRoomAddressStatus()
                            && !TextUtils.isEmpty(chatMessage.getIplocation())) { //普通用户，10级以下
                        rep = chatMessage.getIplocation() + "的";
                    } else if (chatMessage.getWealthlevel() <= 10 && !SettingsStore.getInstance().getLiveEnterRoomAddressStatus()
                            && !TextUtils.isEmpty(chatMessage.getCity())) {
                        rep = chatMessage.getCity() + "的";
                    } else if (chatMessage.getGuardId() == 90001 || chatMessage.getGuardId() == 90002
                            || chatMessage.getGuardId() == 90003
                            || chatMessage.getGuardId() == 90004) {
                        rep = "守护神 ";
                    } else if (TextUtils.equals(loveLeaderUid, String.valueOf(chatMessage.getUid()))) {
                        rep = "头号粉丝 ";
                    } else if (chatMessage.getLoveLevel() >= 10 && chatMessage.getLoveRep() != 2) {
                        rep = "真爱粉 ";
                    } else if (chatMessage.getIsfollow() == 1) {
                        rep = "粉丝 ";
                    } else {
                        rep = "";
                    }
                    // Source order: the pond source; a flow card, which also sets
                    // anchorFlowCardTip; a car id of 2000000 or more; then the meeting source, or
                    // any source for wealth 13 and below.
                    if (!TextUtils.isEmpty(chatMessage.getEnterfrom()) && TextUtils.equals("鱼塘", chatMessage.getEnterfrom())) {
                        from = "从 " + chatMessage.getEnterfrom() + " ";
                    }else if(chatMessage.getCard_type() != 0){
                        from = getFlowCardAdver(chatMessage.getCard_type());
                    }else if(chatMessage.getCarId() >= 2000000) {
                        from = "驾驶着" + chatMessage.getCarName();
                    }else if (!TextUtils.isEmpty(chatMessage.getEnterfrom())) {
                        if(TextUtils.equals("邂逅", chatMessage.getEnterfrom()) ){
                            from = "从 " + chatMessage.getEnterfrom() + " ";
                        }else if (chatMessage.getWealthlevel() <= 13) {
                            from = "从 " + chatMessage.getEnterfrom() + " ";
                        } else {
                            from = "";
                        }
                    } else {
                        from = "";
                    }
                    isNew = chatMessage.getIsnew() == 1 ? "[9xiu_xr]" : "";
                    // The returning-user tag is shown only to the anchor of this room.
                    if (chatMessage.getIsOld() == 1 && AppGlobals.currentUser != null && roomInfo != null && roomInfo.getArtistuid() == AppGlobals.currentUser.getUid()) {
                        oldTag = mOldTag;
                    } else {
                        oldTag = "";
                    }
                    welcome = chatMessage.getWelcome();
                } else {
                    welcome = "来了";
                    rep = "";
                    from = "";
                    isNew = "";
                    oldTag = "";
                }
                String fool;
                String welcomeText = "";
                // A fool source replaces the normal source, shortens the nickname to 3 characters
                // and drops the welcome text.
                if (!TextUtils.isEmpty(chatMessage.getFool())) {
                    chatMessage.setNickname(ViewFitterUtilKt.ellipsizeWithDots(chatMessage.getNickname(), 3));
                    fool = "通过 " + chatMessage.getFool() + " ";
                } else {
                    fool = from;
                    welcomeText = welcome;
                }
                String content;
                // Format choice: mystery, anchor identity "2", flow card, or normal user.
                if (isMysteryMen(chatMessage)) {
                    content = mContext.getString(R.string.mb_play_live_enter_room_nomal_user_stealth, chatMessage.getNickname());
                } else if (TextUtils.equals(chatMessage.getSrcidentity(), "2")) {
                    content = mContext.getString(R.string.mb_play_live_enter_room_nomal_anchor, rep, getBeautifulNumbers(chatMessage), chatMessage.getNickname(), fool, welcomeText, isNew, oldTag);
                } else if (chatMessage.getCard_type() != 0) {
                    content = mContext.getString(R.string.mb_play_live_enter_room_anchor_flow_card, rep, getBeautifulNumbers(chatMessage), chatMessage.getNickname(), fool, welcomeText, isNew, oldTag);
                } else {
                    content = mContext.getString(R.string.mb_play_live_enter_room_nomal_user, rep, getBeautifulNumbers(chatMessage), chatMessage.getNickname(), fool, welcomeText, isNew, oldTag);
                }
                SpannableStringBuilder spannableStringBuilder = null;
                try {
                    if (!isMysteryMen(chatMessage)) {
                        content = removeTagForContent(setBadgeLeavel(chatMessage, content), chatMessage);
                    }
                    spannableStringBuilder = new SpannableStringBuilder(content);
                    setEnterRoomTextSpan(chatHolder.tvContent, content, chatMessage, spannableStringBuilder, rep, fool, isNew, oldTag);
                } catch (Exception e) {
                    errorLog("TYPE_ITEM_ENTER_ROOM", chatMessage, e);
                }
                chatHolder.tvContent.setText(spannableStringBuilder);
                loadHead(chatMessage, chatHolder.ivHead);
            }
            return;

        }

        LogUtil.verbose("message type " + chatMessage.getType() + " id " + chatMessage.getId() + " content " + chatMessage.getContent());


        // General chat row. Every shared view is reset first, because holders are reused across
        // message ids.
        MBChatRecyclerHolder chatHolder = (MBChatRecyclerHolder) holder;
        ViewUtil.hide(chatHolder.follow);
        ViewUtil.show(chatHolder.span);
        ViewUtil.hide(chatHolder.emoji);
        ViewUtil.show(chatHolder.container);
        ViewUtil.hide(chatHolder.ivHead);
        chatHolder.ivHead.setOnClickListener(null);
        chatHolder.span.setMovementMethod(LinkMovementMethod.getInstance());
        chatHolder.span.setTextColor(mContext.getResources().getColor(R.color.mb_live_chat_msg));
        chatHolder.container.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_chat_bg));
        chatHolder.span.setTextSize(12.0F);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) chatHolder.container.getLayoutParams();
        if (marginLayoutParams != null) {
            marginLayoutParams.setMarginStart(0);
        }
        // The bubble is set before the id switch, so branches may then override the background.
        loadChatBubble(chatMessage, chatHolder);

        switch (chatMessage.getMsgId()) {
            case -9:
            // Announcements: -9 gets a prefix. Type "248" puts a small icon over characters 5 to
            // 6. A room id makes the text a room link; otherwise an activity URL becomes a link,
            // limited to the rules title between the brackets when that title is present.
            case -8: {//房间公告
                chatHolder.span.setTextColor(mContext.getResources().getColor(R.color.mb_live_chat_system_default));
                String content;
                if (chatMessage.getMsgId() == -9) {
                    content = mContext.getString(R.string.mb_live_chat_item_text_public, "房间公告：", chatMessage.getContent());
                } else {
                    content = chatMessage.getContent();
                }
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
                if (TextUtils.equals(chatMessage.getType(), "248")) {
                    spannableStringBuilder.setSpan(new BadgeSpan(mContext, R.drawable.mb_chat_share_caidan), 5, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                if (!TextUtils.isEmpty(chatMessage.getRid()) && !"0".equals(chatMessage.getRid())) {
                    spannableStringBuilder.setSpan(new RoomLinkSpan(roomInfo, chatMessage.getRid(), chatMessage.getIsplay(), chatMessage.getRoomType()), 0, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else if (!TextUtils.isEmpty(chatMessage.getActivityUrl())) {
                    //用户规范，可以跳转到一个活动页面
                    if (content.contains("《用户违规管理规范》")) {
                        // The link runs from the opening bracket up to, but not including, the
                        // closing one.
                        spannableStringBuilder.setSpan(new ActivityLinkSpan(chatMessage.getActivityUrl()), getStrIndex(content, "《"), getStrIndex(content, "》"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    } else
                        spannableStringBuilder.setSpan(new ActivityLinkSpan(chatMessage.getActivityUrl()), 0, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                TextView span = chatHolder.span;
                span.setText(mSmileyParser.applyEmojiSpans(spannableStringBuilder, span));
            }
            break;
            case -4:
            // Fixed character ranges inside the server text become action links (0 register, 1
            // login, 2 recharge), so that text must keep its exact layout.
            case -2: {
                chatHolder.span.setTextColor(mContext.getResources().getColor(R.color.mb_live_chat_system_default));
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(chatMessage.getContent());
                spannableStringBuilder.setSpan(new ActionLinkSpan(2), 77, 79, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                chatHolder.span.setText(spannableStringBuilder);
            }
            break;
            case -3:
            case -1: {
                chatHolder.span.setTextColor(mContext.getResources().getColor(R.color.mb_live_chat_system_default));
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(chatMessage.getContent());
                spannableStringBuilder.setSpan(new ActionLinkSpan(0), 56, 58, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new ActionLinkSpan(1), 59, 61, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                if (-1 == chatMessage.getMsgId()) {
                    spannableStringBuilder.setSpan(new ActionLinkSpan(2), 109, 111, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                chatHolder.span.setText(spannableStringBuilder);
            }
            break;
            // Level-up notices. The name is shown unless the sender is mystery, but mystery
            // senders still see their own name. Identity "1" uses credit level with the anchor
            // icon type; others use wealth level. The level icon covers the first "." in the text.
            case 27: {
                chatHolder.span.setTextColor(mContext.getResources().getColor(R.color.mb_live_chat_system_default));
                chatMessage.getGoodTime().length();
                String nickName = chatMessage.getNickname();
                String showName = "神秘人";
                if (isMysteryMen(chatMessage)) {
                    //自己触发显示本人昵称
                    if (AppGlobals.currentUser != null && TextUtils.equals("" + AppGlobals.currentUser.getUid(), "" + chatMessage.getUid())) {
                        showName = AppGlobals.currentUser.getNickname();
                    }
                } else {
                    showName = nickName;
                }
                int levelType;
                if (TextUtils.equals(chatMessage.getIdentity(), "1")) {
                    chatMessage.setSrclevel(AppUtils.getCreditLevel("" + chatMessage.getCredit()));
                    levelType = 0;
                } else {
                    chatMessage.setSrclevel(AppUtils.getWealthLevel(chatMessage.getWealth()));
                    levelType = 1;
                }
                String content = mContext.getString(R.string.live_chat_grade_upgrade_new, showName, ".");
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
                try {
                    int str_index = getStrIndex(content, ".");
                    setUpdateLevelDrawable(chatHolder.span, spannableStringBuilder, levelType, chatMessage.getSrclevel(), str_index, str_index + 1, "" + chatMessage.getUid());
                } catch (Exception e) {
                    errorLog("MESSAGE_GRADE_UPGRADE", chatMessage, e);
                    e.printStackTrace();
                }
                chatHolder.span.setText(spannableStringBuilder);
            }
            break;
            // Id 1022 rows: the header in the third format, then the content, with emoji spans
            // applied.
            case 1022: {
                if (chatMessage.getStealthCard() == 1) {
                    chatMessage.setNickname("神秘人");
                }
                chatHolder.span.setVisibility(View.VISIBLE);
                chatHolder.span.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                String content;
                if (isMysteryMen(chatMessage)) {
                    content = mContext.getString(R.string.mb_live_chat_lager_glory_stealth, dealName(chatMessage.getNickname()));
                } else {
                    content = removeTagForContent(mContext.getString(R.string.mb_live_chat_lager_glory3, getBeautifulNumbers(chatMessage), dealName(chatMessage.getNickname())), chatMessage);
                }
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
                setChatContentSpan(chatHolder.span, content, chatMessage, spannableStringBuilder);
                String message = chatMessage.getContent();
                spannableStringBuilder.append(new SpannableStringBuilder(message));
                mSmileyParser.applyEmojiSpans(spannableStringBuilder, chatHolder.span);
                chatHolder.span.setText(spannableStringBuilder);
            }
            break;
            case -33:
            // Public chat: avatar, sender colour from getChatColor, then one of three layouts: a
            // big emoji image, a dice or morra result, or plain text with an optional @receiver
            // link.
            case 3: {
                DebugLog.print("MESSAGE_PUBLIC_CHAT   " + chatMessage);
                if (chatMessage.getStealthCard() == 1) {
                    chatMessage.setNickname("神秘人");
                }
                if (marginLayoutParams != null) //显示头像距离一些
                    marginLayoutParams.setMarginStart(ViewFitterUtilKt.dpToPx(mContext, 4.0F));
                loadHead(chatMessage, chatHolder.ivHead);
                chatHolder.span.setVisibility(View.VISIBLE);
                int color = getChatColor(chatMessage);
                chatHolder.span.setTextColor(color);
                SpannableStringBuilder spannableStringBuilder = null;
                if (chatMessage.getEmojis() != null && chatMessage.getEmojis().getSrc() != null) {
                    //特殊表情（比如大表情）显示
                    String content = "";
                    if (isMysteryMen(chatMessage)) {
                        content = mContext.getString(R.string.mb_live_chat_lager_glory_stealth, dealName(chatMessage.getNickname()));
                    } else {
                        content = mContext.getString(R.string.mb_live_chat_lager_glory, getBeautifulNumbers(chatMessage), dealName(chatMessage.getNickname()));
                        content = removeTagForContent(content, chatMessage);
                        content = setBadgeLeavel(chatMessage, content);
                    }
                    content += "：";
                    spannableStringBuilder = new SpannableStringBuilder(content);
                    setChatContentSpan(chatHolder.span, content, chatMessage, spannableStringBuilder);
                    // A receiver uid above 0 adds an "@name" link whose span covers the @ and the
                    // name.
                    if (AppUtils.parseLong(chatMessage.getDstuid()) > 0L) {
                        String para = "@" + chatMessage.getDstusername();
                        SpannableStringBuilder toStringSp = new SpannableStringBuilder(para);
                        //设置点击事件
                        int start = 0;
                        int end = chatMessage.getDstusername().length() + 1;
                        toStringSp.setSpan(new ChatMessageLinkSpan(chatMessage.getDstusername(), chatMessage, ContextCompat.getColor(mContext, R.color.white)), start, end, 17);
                        spannableStringBuilder.append(toStringSp);
                    }

                    chatHolder.span.setText(spannableStringBuilder);
                    final Emojis emojis = chatMessage.getEmojis();
                    Integer id = emojis.getId();
                    if (id != null) {
                        chatHolder.emoji.setVisibility(View.VISIBLE);
                        String url = emojis.getGif();
                        if (TextUtils.isEmpty(url)) {
                            url = emojis.getSrc();
                        }
                        // The image is reloaded only when the view tag shows a different URL. Id 5
                        // uses an image-or-GIF loader, id 3 Glide, and others a placeholder
                        // loader.
                        if (chatHolder.emoji.getTag() == null || !chatHolder.emoji.getTag().equals(url)) {
                            if (id.intValue() == 5) {
                                ImageLoader.loadImageOrGif(mContext, url, chatHolder.emoji, R.drawable.anthor_moren_item);
                            } else if (id.intValue() == 3) {
                                Glide.with(mContext).load(url).into(chatHolder.emoji);
                            } else {
                                if (TextUtils.isEmpty(url)) {
                                    ImageLoader.loadWithPlaceholder(mContext, url, chatHolder.emoji, R.drawable.anthor_moren_item);
                                } else {
                                    ImageLoader.loadWithPlaceholder(mContext, url, chatHolder.emoji, R.drawable.anthor_moren_item);
                                }
                            }
                            chatHolder.emoji.setTag(url);
                        }
                        // A missing size defaults to 72 x 72, except for id 5.
                        if ((emojis.getW() == 0 || emojis.getH() == 0) && emojis.getId().intValue() != 5) {
                            emojis.setH(72);
                            emojis.setW(72);
                        }
                        EmojiManager.INSTANCE.setChatEmojiSize(mContext, chatHolder.emoji, emojis.getW(), emojis.getH(), id);
                        chatHolder.emoji.setOnClickListener(view -> onEmojiImageClick(chatHolder, view));
                        // Long press offers collecting, except for id 5.
                        if (id.intValue() != 5)
                            chatHolder.emoji.setOnLongClickListener(view -> showCollectEmojiPopup(emojis, chatHolder, view));
                    }

                } else {
                    if (chatMessage.getEmotionId() != -1) {
                        String content = "";
                        if (isMysteryMen(chatMessage)) {
                            content = mContext.getString(R.string.mb_live_chat_lager_glory_stealth, dealName(chatMessage.getNickname()));
                        } else {
                            content = mContext.getString(R.string.mb_live_chat_lager_glory, getBeautifulNumbers(chatMessage), dealName(chatMessage.getNickname()));
                            content = setBadgeLeavel(chatMessage, content);
                            content = removeTagForContent(content, chatMessage);
                        }
                        content += "：";
                        spannableStringBuilder = new SpannableStringBuilder(content);
                        setChatContentSpan(chatHolder.span, content, chatMessage, spannableStringBuilder);

                        String valueStr = chatMessage.getContent();
                        // Dice is chosen by emotion type 1 and rock-paper-scissors by emotion type
                        // 2; any other emotion keeps the raw content.
                        if (chatMessage.getEmotionType() == 1) { // 骰子
                            // The final "." marks where setEmotionResultContentSpan puts the
                            // result image.
                            valueStr = "骰子结果  .";
                        } else if (chatMessage.getEmotionType() == 2) //石头剪刀布
                            valueStr = "猜拳结果  .";
                        SpannableStringBuilder emotionSp = new SpannableStringBuilder(valueStr);
                        setEmotionResultContentSpan(valueStr, chatMessage, emotionSp);
                        spannableStringBuilder.append(emotionSp);
                        chatHolder.span.setText(spannableStringBuilder);
                    } else {
                        String content = chatMessage.getContent();

                        String titleStr = "";
                        if (isMysteryMen(chatMessage)) {
                            titleStr = mContext.getString(R.string.mb_live_chat_lager_glory_stealth, dealName(chatMessage.getNickname()));
                        } else {
                            titleStr = removeTagForContent(setBadgeLeavel(chatMessage, mContext.getString(R.string.mb_live_chat_lager_glory, getBeautifulNumbers(chatMessage), dealName(chatMessage.getNickname()))), chatMessage);
                        }
                        String para = "";
                        // The @receiver text goes in front of the content, and only "@name" is
                        // linked.
                        if (AppUtils.parseLong(chatMessage.getDstuid()) > 0L) {
                            para = "@" + chatMessage.getDstusername() + " " + content;
                        } else
                            para = content;
                        titleStr += "：";
                        SpannableStringBuilder toStringSp = new SpannableStringBuilder(titleStr);
                        setChatContentSpan(chatHolder.span, titleStr, chatMessage, toStringSp);
                        spannableStringBuilder = new SpannableStringBuilder(para);
                        if (AppUtils.parseLong(chatMessage.getDstuid()) > 0L) {
                            //设置点击事件
                            int start = 0;
                            int end = chatMessage.getDstusername().length() + 1;
                            spannableStringBuilder.setSpan(new ChatMessageLinkSpan(chatMessage.getDstusername(), chatMessage, ContextCompat.getColor(mContext, R.color.white)), start, end, 17);
                        }
                        toStringSp.append(spannableStringBuilder);
                        mSmileyParser.applyEmojiSpans(toStringSp, chatHolder.span);
                        chatHolder.span.setText(toStringSp);
                    }
                }
            }
            break;
            case 26:
            case 74:
            case 78:
            case 1013:
            case 1014:
            case 1016:
            // Game award rows: each reward becomes "count个name" plus two spaces. With a lucky
            // award count, the lucky format is used and the award text and its icon are placed
            // just before "】". The shared marquee animation is restarted.
            case 1017: {

                chatHolder.span.setTextColor(mContext.getResources().getColor(R.color.mb_live_chat_system_default));
                StringBuffer giftNameBuffer = new StringBuffer();

                List<GiftInfo> giftData = chatMessage.getEggRewardList();
                if (giftData != null && giftData.size() > 0) {
                    for (int i = 0; i < giftData.size(); i++) {
                        if (i == giftData.size() - 1) {
                            giftNameBuffer.append(giftData.get(i).getNum() + "个" + giftData.get(i).getName() + "  ");
                        } else {
                            giftNameBuffer.append(giftData.get(i).getNum() + "个" + giftData.get(i).getName() + "  ");
                        }

                    }
                }
                String gm_name = "";
                String gm_award_day = "";
                if (!TextUtils.isEmpty(chatMessage.getGm_name())) {
                    gm_name = chatMessage.getGm_name();
                }
                if (!TextUtils.isEmpty(chatMessage.getGm_award_day())) {
                    gm_award_day = chatMessage.getGm_award_day();
                }

                if (chatMessage.getAwardCount() > 0) {
                    String award_str = chatMessage.getAwardCount() + "个" + chatMessage.getAwardGiftName();

                    String content = mContext.getString(R.string.live_chat_game_award_lucky, chatMessage.getNickname(), gm_name, giftNameBuffer, gm_award_day, award_str + " ");
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);

                    int index = getStrIndex(content, gm_name);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.mb_live_chat_gift)), index, index + gm_name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    spannableStringBuilder = refershWinningIcon2(spannableStringBuilder, giftData, content);

                    // The award text ends one character before "】": with "】" at 30 and award "2个X"
                    // (3 characters) the span runs 26..29, and the icon sits on 29..30.
                    int str_index = getStrIndex(content, "】") - award_str.length() - 1;
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.mb_live_chat_gift)), str_index, str_index + award_str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    str_index = getStrIndex(content, "】") - 1;
                    spannableStringBuilder = addGiftIconLableWard(spannableStringBuilder, chatMessage.getGid() + "", str_index);
                    chatHolder.span.setText(spannableStringBuilder);
                } else {
                    String content = mContext.getString(R.string.live_chat_game_award, chatMessage.getNickname(), gm_name, giftNameBuffer);
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);

                    int index = getStrIndex(content, gm_name);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.mb_live_chat_gift)), index, index + gm_name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    spannableStringBuilder = refershWinningIcon2(spannableStringBuilder, giftData, content);

                    chatHolder.span.setText(spannableStringBuilder);
                }
                if (animation == null) {
                    animation = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_in);
                }
                chatHolder.container.setAnimation(animation);
                animation.start();
            }
            break;
            // Win-prize rows: the gift text is coloured with the gift icon on its trailing space,
            // and the price span also covers the two characters after the number.
            case 9: {
                chatHolder.span.setTextColor(mContext.getResources().getColor(R.color.mb_live_chat_system_default));
                String giftName = chatMessage.getGiftCount() + "个" + chatMessage.getGiftName() + " ";
                String content = mContext.getString(R.string.live_chat_win_prize_text_2, chatMessage.getNickname(), giftName, "" + chatMessage.getWin_price());
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);

                int index = getStrIndex(content, giftName);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.mb_live_chat_gift)), index, index + giftName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                spannableStringBuilder.setSpan(GiftBitmapCache.Companion.get().getGiftBitmap(mContext, chatMessage.getGid() + ""), index + giftName.length() - 1, index + giftName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                index = getStrIndex(content, chatMessage.getWin_price() + "");
                spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.mb_live_chat_gift)), index, index + String.valueOf(chatMessage.getWin_price()).length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                chatHolder.span.setText(spannableStringBuilder);
            }

            break;
            case 8:
            case 11:
            case 23:
            case 1008:
            case 1010:
            // Gift rows: built the same way as the payload-10 partial bind, plus the avatar and
            // left margin.
            case 1021: {
                if (marginLayoutParams != null) {
                    marginLayoutParams.setMarginStart(ViewFitterUtilKt.dpToPx(mContext, 4.0F));
                }
                loadHead(chatMessage, chatHolder.ivHead);
                if (chatMessage.getLoveFansPointsRank() == 1 && (chatMessage.getLoveRep() == 1 || chatMessage.getLoveRep() == 0)) {
                    loveLeaderUid = "" + chatMessage.getUid();
                }
                chatHolder.span.setVisibility(View.VISIBLE);
                String titleStr;
                if (isMysteryMen(chatMessage)) {
                    titleStr = mContext.getString(R.string.mb_live_chat_lager_glory_stealth, dealName(chatMessage.getNickname()));
                } else {
                    String nameStr;
                    if (AppGlobals.currentUser != null && chatMessage.getUid() == AppGlobals.currentUser.getUid() || dstIdIsBroadcaster()) {
                        nameStr = mContext.getString(R.string.mb_live_chat_lager_glory, getBeautifulNumbers(chatMessage), dealName(chatMessage.getNickname()));
                    } else {
                        nameStr = mContext.getString(R.string.mb_live_chat_lager_glory2, getBeautifulNumbers(chatMessage), dealName(chatMessage.getNickname()));
                    }
                    titleStr = removeTagForContent(setBadgeLeavel(chatMessage, nameStr), chatMessage);
                }
                titleStr += "：";
                SpannableStringBuilder titleSp = new SpannableStringBuilder(titleStr);
                setChatContentSpan(chatHolder.span, titleStr, chatMessage, titleSp);
                String giftStr = chatMessage.getGiftCount() + "个" + chatMessage.getGiftName();
                String content;
                SpannableStringBuilder spannableStringBuilder;
                if (roomInfo != null && TextUtils.equals("" + roomInfo.getArtistuid(), "" + chatMessage.getDstuid())) {
                    content = mContext.getString(R.string.mb_live_chat_gift_1, giftStr);
                    spannableStringBuilder = new SpannableStringBuilder(content);
                    int index = getStrIndex(content, giftStr);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.mb_live_chat_gift)), index, index + giftStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    content = mContext.getString(R.string.mb_live_chat_gift_2, chatMessage.getDstusername(), giftStr);
                    spannableStringBuilder = new SpannableStringBuilder(content);
                    int index = getStrIndex(content, chatMessage.getDstusername());
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.mb_live_chat_dst_user_name)), index, index + chatMessage.getDstusername().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    index = getStrIndex(content, giftStr);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.mb_live_chat_gift)), index, index + giftStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                if (!TextUtils.isEmpty(chatMessage.getAct_desc()) && !TextUtils.equals(chatMessage.getAct_desc(), "null") && !TextUtils.equals(chatMessage.getAct_desc(), "0")) {
                    content = content + "(" + chatMessage.getAct_desc() + ")";
                    spannableStringBuilder.append("(" + chatMessage.getAct_desc() + ")");
                }
                chatHolder.container.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_chat_bg));
                String headStr = content + "  ";
                spannableStringBuilder.append("  ");
                int start = headStr.length() - 1;
                int end = headStr.length();
                if (chatMessage.getMsgId() == 8) {
                    spannableStringBuilder.setSpan(GiftBitmapCache.Companion.get().getGiftBitmap(mContext, chatMessage.getGid() + ""), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else if (chatMessage.getMsgId() == 11) {
                    spannableStringBuilder.setSpan(getCacheSpan(littleGiftIconCache, R.drawable.ns_live_chat_sendheart), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else if (chatMessage.getMsgId() == 23) {
                    spannableStringBuilder.setSpan(getCacheSpan(littleGiftIconCache, R.drawable.ns_live_chat_sendsofa), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else if (chatMessage.getMsgId() == 1008) {//送花
                    spannableStringBuilder.setSpan(getCacheSpan(littleGiftIconCache, R.drawable.pic_gift_flower_chat), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else if (chatMessage.getMsgId() == 1010) {
                    spannableStringBuilder.setSpan(getCacheSpan(littleGiftIconCache, R.drawable.pic_gift_flower_chat), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                if (chatMessage.getHit_count() > 1) {
                    spannableStringBuilder.append(" ");
                    String hitStr = "×" + chatMessage.getHit_count() + "连击";
                    spannableStringBuilder.append(hitStr);
                    int hitStart = spannableStringBuilder.length() - hitStr.length();
                    int hitEnd = spannableStringBuilder.length();
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_fabc0a)), hitStart, hitEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                titleSp.append(spannableStringBuilder);
                chatHolder.span.setText(titleSp);
            }
            break;
            // Id 34 is split by content and type: follow notices, share notices, timed messages
            // with no type, red-envelope types, system messages and the rest.
            case 34: {//关注通知
                chatHolder.span.setTextColor(mContext.getResources().getColor(R.color.mb_live_chat_system_default));
                if (chatMessage.getContent().contains("关注了")) {
                    if (chatMessage.getStealthCard() == 1) {
                        chatMessage.setNickname("神秘人");
                    }
                    String content = null;
                    if (isMysteryMen(chatMessage)) {
                        content = mContext.getString(R.string.mb_live_chat_item_follow_stealth, chatMessage.getNickname());
                    } else {

                        content = removeTagForContent(mContext.getString(R.string.mb_live_chat_item_follow, getBeautifulNumbers(chatMessage), chatMessage.getNickname(), chatMessage.getAnchorNickname()
                        ), chatMessage);
                    }
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
                    setSmallSrcNameTag(chatHolder.span, content, chatMessage, spannableStringBuilder, 0);


                    int index = getStrIndex(content, chatMessage.getNickname());
                    spannableStringBuilder.setSpan(new ChatMessageLinkSpan(chatMessage.getNickname(), chatMessage, ContextCompat.getColor(mContext, R.color.mb_live_chat_user_name_2)), index, index + chatMessage.getNickname().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    if (!TextUtils.isEmpty(chatMessage.getAnchorNickname())) {
                        index = getStrIndex(content, chatMessage.getAnchorNickname());
                        spannableStringBuilder.setSpan(new ChatMessageLinkSpan(chatMessage.getAnchorNickname(), chatMessage, ContextCompat.getColor(mContext, R.color.mb_live_chat_user_name_2)), index, index + chatMessage.getAnchorNickname().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    }
                    chatHolder.span.setText(spannableStringBuilder);

                    // When the viewer is the anchor or sent this follow, the room is marked
                    // followed, so the follow-back button stays hidden.
                    if (AppGlobals.currentUser != null && roomInfo != null && roomInfo.getArtistuid() == AppGlobals.currentUser.getUid() || (AppGlobals.currentUser != null && roomInfo != null && chatMessage.getUid() == AppGlobals.currentUser.getUid())) {
                        roomInfo.setIsfollow(true);
                    }

                    if (roomInfo != null && !roomInfo.getIsfollow() && chatMessage.getStealthCard() != 1) {
                        chatHolder.follow.setVisibility(View.VISIBLE);
                        chatHolder.follow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (ClickGuard.isFastClick()) {
                                    return;
                                }
                                // Tapping marks the room followed and then calls the listener;
                                // without a listener nothing happens.
                                if (followClickListener != null) {
                                    roomInfo.setIsfollow(true);
                                    followClickListener.onViewClick(chatHolder.follow);
                                }
                            }
                        });
                    } else {
                        chatHolder.follow.setVisibility(View.GONE);
                    }
                    break;
                }
                if (chatMessage.getContent().contains("分享了")) {
                    if (chatMessage.getStealthCard() == 1) {
                        chatMessage.setNickname("神秘人");
                    }
                    String content = null;
                    if (isMysteryMen(chatMessage)) {
                        content = mContext.getString(R.string.mb_live_chat_item_share_stealth, chatMessage.getNickname());
                    } else {
                        content = removeTagForContent(mContext.getString(R.string.mb_live_chat_item_share, getBeautifulNumbers(chatMessage), " " + chatMessage.getNickname()), chatMessage);
                    }
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
                    setSmallSrcNameTag(chatHolder.span, content, chatMessage, spannableStringBuilder, 0);
                    int index = getStrIndex(content, chatMessage.getNickname());
                    spannableStringBuilder.setSpan(new ChatMessageLinkSpan(chatMessage.getNickname(), chatMessage, ContextCompat.getColor(mContext, R.color.mb_live_chat_user_name_2)), index, index + chatMessage.getNickname().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    chatHolder.span.setText(spannableStringBuilder);
                    break;
                }
                if (TextUtils.isEmpty(chatMessage.getType())) {
                    String content = chatMessage.getContent();
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
                    // The first part of the content, as long as the time text, gets the
                    // description colour.
                    int start = chatMessage.getTime().length();
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.live_chat_description)), 0, start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    if (!TextUtils.isEmpty(chatMessage.getRid()) && !TextUtils.equals(chatMessage.getRid(), "0")) {
                        if (!TextUtils.isEmpty(chatMessage.getEnterMsg())) {
                            roomInfo.setFromSoucre(chatMessage.getEnterMsg());
                        }
                        spannableStringBuilder.setSpan(new RoomLinkSpan(roomInfo, chatMessage.getRid(), chatMessage.getIsplay(), chatMessage.getRoomType()), 0, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    } else if (!TextUtils.isEmpty(chatMessage.getActivityUrl())) {
                        spannableStringBuilder.setSpan(new ActivityLinkSpan(chatMessage.getActivityUrl()), 0, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    if (!TextUtils.isEmpty(chatMessage.getGame_id()) && !TextUtils.equals(chatMessage.getGame_id(), "0")) {
                        spannableStringBuilder.setSpan(new GameLinkSpan(chatMessage.getGame_id()), 0, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    chatHolder.span.setText(spannableStringBuilder);
                    break;
                }
                String msgType = chatMessage.getType();
                if (TextUtils.equals("1", msgType)) {
                    chatHolder.span.setTextColor(mContext.getResources().getColor(R.color.mb_chat_live_notify));
                    String content = mContext.getString(R.string.live_chat_small_red, chatMessage.getNickname(), chatMessage.getGiftName());
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
                    chatHolder.span.setText(spannableStringBuilder);
                    break;
                }
                if (TextUtils.equals("2", msgType) || TextUtils.equals("3", msgType) || TextUtils.equals("5", msgType)) {//至尊红包
                    chatHolder.span.setTextColor(mContext.getResources().getColor(R.color.mb_chat_live_notify));
                    String content = mContext.getString(R.string.live_chat_red, chatMessage.getNickname(), chatMessage.getDstusername(), chatMessage.getGiftName());
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
                    int len = content.length();
                    spannableStringBuilder.setSpan(new RoomLinkSpan(roomInfo, chatMessage.getRid(), chatMessage.getIsplay(), chatMessage.getRoomType()), 0, len, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    chatHolder.span.setText(spannableStringBuilder);
                    break;
                }
                if (TextUtils.equals("4", msgType)) { //系统消息
                    String content = mContext.getString(R.string.live_chat_item_text_public, chatMessage.getTime(), "【系统消息】", chatMessage.getContent());
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.live_chat_description)), 0, 0, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    spannableStringBuilder.setSpan(new RoomLinkSpan(roomInfo, chatMessage.getRid(), chatMessage.getIsplay(), chatMessage.getRoomType()), 0, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    if (!TextUtils.isEmpty(chatMessage.getRid()) && !"0".equals(chatMessage.getRid())) {
                        spannableStringBuilder.setSpan(new RoomLinkSpan(roomInfo, chatMessage.getRid(), chatMessage.getIsplay(), chatMessage.getRoomType()), 0, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    } else if (!TextUtils.isEmpty(chatMessage.getActivityUrl())) {
                        spannableStringBuilder.setSpan(new ActivityLinkSpan(chatMessage.getActivityUrl()), 0, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }


                    chatHolder.span.setText(spannableStringBuilder);
                    break;
                }
                if (TextUtils.equals("6", msgType) && !TextUtils.isEmpty(chatMessage.getContent())) {
                    String msg = chatMessage.getContent();
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(msg);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.live_chat_description)), 0, msg.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    if (!"0".equals(chatMessage.getRid())) {
                        spannableStringBuilder.setSpan(new RoomLinkSpan(roomInfo, chatMessage.getRid(), chatMessage.getIsplay(), chatMessage.getRoomType()), 0, msg.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    chatHolder.span.setText(spannableStringBuilder);
                    break;
                }
                if (TextUtils.equals("7", msgType)) {
                    chatHolder.span.setTextColor(mContext.getResources().getColor(R.color.mb_chat_live_notify));
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(chatMessage.getContent());
                    int len = chatMessage.getContent().length();
                    spannableStringBuilder.setSpan(new RoomLinkSpan(roomInfo, chatMessage.getRid(), chatMessage.getIsplay(), chatMessage.getRoomType()), 0, len, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    chatHolder.span.setText(spannableStringBuilder);
                    break;
                }
                if (TextUtils.equals("-19", msgType) && !TextUtils.isEmpty(chatMessage.getContent())) {
                    chatHolder.span.setTextColor(mContext.getResources().getColor(R.color.mb_chat_live_notify));
                    String content = chatMessage.getContent();
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
                    if (!"0".equals(chatMessage.getRid())) {
                        spannableStringBuilder.setSpan(new RoomLinkSpan(roomInfo, chatMessage.getRid(), chatMessage.getIsplay(), chatMessage.getRoomType()), 0, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    chatHolder.span.setText(spannableStringBuilder);
                    break;
                }
                String content = mContext.getString(R.string.mb_live_chat_item_text_public, "系统消息：", chatMessage.getContent());
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
                int length = chatMessage.getTime().length();
                spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.live_chat_description)), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                if (!"0".equals(chatMessage.getRid())) {
                    spannableStringBuilder.setSpan(new RoomLinkSpan(roomInfo, chatMessage.getRid(), chatMessage.getIsplay(), chatMessage.getRoomType()), 0, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else if (!TextUtils.isEmpty(chatMessage.getActivityUrl())) {
                    spannableStringBuilder.setSpan(new ActivityLinkSpan(chatMessage.getActivityUrl()), 0, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                chatHolder.span.setText(spannableStringBuilder);
            }
            break;
            case 132: {
                chatHolder.span.setTextColor(ContextCompat.getColor(mContext, R.color.color_f5f0cb));
                chatHolder.span.setText(chatMessage.getContent());
            }
            break;
            case 134:
            case 164: {
                MessageOpenWebBean messageOpenWebBean = chatMessage.getMessageOpenWebBean();
                if (messageOpenWebBean != null && messageOpenWebBean.getContent() != null) {

                    String content = messageOpenWebBean.getContent();
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
                    spannableStringBuilder.setSpan(new MessageWebLinkSpan(messageOpenWebBean), 0, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    chatHolder.span.setText(spannableStringBuilder);
                }
                // One activity type gets a special box background; all others get the default.
                if (messageOpenWebBean != null && TextUtils.equals(messageOpenWebBean.getActivityType(), "20230901")) {
                    chatHolder.container.setBackgroundResource(R.drawable.ten_years_chat_box_bg);
                } else {
                    chatHolder.container.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_chat_bg));
                }
            }
            break;
            case 212: {
                // Mic-link notices: type 0 is an apply; type 1 with result 6 or 7 is connected or
                // failed; type 21 is disconnected. Anything else shows empty text.
                int lianMaiType = chatMessage.getVoiceLianMaiInfo().type;
                String content;
                if (lianMaiType == 0) {
                    content = mContext.getString(R.string.mb_voice_audience_send_apply, chatMessage.getVoiceLianMaiInfo().srcNickname);
                } else if (lianMaiType == 1) {
                    if (chatMessage.getVoiceLianMaiInfo().actRes == 6) {
                        content = mContext.getString(R.string.mb_voice_audience_connected, chatMessage.getVoiceLianMaiInfo().srcNickname);
                    } else if (chatMessage.getVoiceLianMaiInfo().actRes == 7) {
                        content = mContext.getString(R.string.mb_voice_audience_connected_eror, chatMessage.getVoiceLianMaiInfo().srcNickname);
                    } else {
                        content = "";
                    }
                } else if (lianMaiType == 21) {
                    content = mContext.getString(R.string.mb_voice_audience_disconnected, chatMessage.getVoiceLianMaiInfo().srcNickname);
                } else {
                    content = "";
                }
                if (!TextUtils.isEmpty(content)) {
                    chatHolder.span.setTextColor(mContext.getResources().getColor(R.color.mb_live_chat_system_default));
                    chatHolder.span.setText(content);
                } else {
                    chatHolder.span.setText("");
                }
            }
            break;
            // Custom system bubble: HTML text is preferred over plain content, size and colour
            // come from the bean, and tapping the text opens the bean's jump. A bad colour is
            // logged and the default kept.
            case 300: {
                CustomSystemMsgBubble customSystemMsgBubble = chatMessage.getCustomSystemMsgBubble();
                if (customSystemMsgBubble != null) {
                    String content = customSystemMsgBubble.getContent();
                    String textHtml = customSystemMsgBubble.getTextHtml();
                    float fontSize = customSystemMsgBubble.getContent_size();
                    String textColor = customSystemMsgBubble.getContent_color();

                    String is_jump = customSystemMsgBubble.is_jump();
                    String h5_url = customSystemMsgBubble.getH5_url();
                    String rid = customSystemMsgBubble.getRid();
                    if (!TextUtils.isEmpty(textHtml)) {
                        content = textHtml;
                    }
                    if (content != null && !TextUtils.isEmpty(content)) {
                        Spanned spanned = Html.fromHtml(content, null, null);
                        chatHolder.span.setText(spanned);
                        chatHolder.span.setTextSize(fontSize);
                        try {
                            chatHolder.span.setTextColor(Color.parseColor(textColor));
                        } catch (Exception e) {
                            errorLog("MESSAGE_CUSTOM_ENTER", chatMessage, e);
                        }
                        CommonJumpBean commonJumpBean = new CommonJumpBean();
                        commonJumpBean.setJump(is_jump);
                        commonJumpBean.setH5Url(h5_url);
                        commonJumpBean.setOpenRid(rid);
                        commonJumpBean.setUid(customSystemMsgBubble.getUid());

                        commonJumpBean.setChatText(customSystemMsgBubble.getChatText());
                        commonJumpBean.setTip_msg(customSystemMsgBubble.getTip_msg());

                        chatHolder.span.setOnClickListener((v) -> {
                            onCommonJumpNoticeClick(commonJumpBean, v);
                        });
                    }
                }
            }
            break;
            // Game award for id 335: the game name and gift text are coloured, and the gift icon
            // covers the trailing space of the gift text.
            case 335: {
                chatHolder.span.setTextColor(mContext.getResources().getColor(R.color.mb_live_chat_system_default));
                String giftStr = chatMessage.getGiftCount() + "个" + chatMessage.getGiftName() + " ";
                String content = mContext.getString(R.string.live_chat_game_award, chatMessage.getNickname(), chatMessage.getGameName(), giftStr);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
                int index = getStrIndex(content, chatMessage.getGameName());
                spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.mb_live_chat_gift)), index, index + chatMessage.getGameName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                int giftIndex = getStrIndex(content, giftStr);
                int giftEnd = giftIndex + giftStr.length();
                spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.mb_live_chat_gift)), giftIndex, giftEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                SpannableStringBuilder iconSp = addGiftIconLable(spannableStringBuilder, "" + chatMessage.getGid(), giftEnd - 1);
                chatHolder.span.setText(iconSp);
            }
            break;
            case 415: {
                // Only type "3008" is shown. Its newType is copied into type before the link is
                // built, so the click switch uses it.
                if (TextUtils.equals(chatMessage.getType(), "3008")) {
                    MessageOpenWebBean messageOpenWebBean = chatMessage.getMessageOpenWebBean();
                    if (messageOpenWebBean != null && messageOpenWebBean.getContent() != null) {
                        messageOpenWebBean.setType(messageOpenWebBean.getNewType());
                        String content = messageOpenWebBean.getContent();
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
                        spannableStringBuilder.setSpan(new MessageWebLinkSpan(messageOpenWebBean), 0, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        chatHolder.span.setText(spannableStringBuilder);
                    }
                }
            }
            break;
            case 431: {
                chatHolder.span.setTextColor(mContext.getResources().getColor(R.color.mb_live_chat_system_default));
                String nickName = chatMessage.getNickname();
                String dstName = chatMessage.getDstusername();
                String giftName = chatMessage.getGiftName();
                // Nicknames longer than 9 characters are cut to 9.
                if (nickName.length() > 9) {
                    nickName = nickName.substring(0, 9);
                }
                String content = mContext.getString(R.string.live_chat_gift_wall, nickName, dstName, giftName);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
                int index = getStrIndex(content, nickName);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.mb_live_chat_gift)), index, index + nickName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                index = getStrIndex(content, dstName);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.mb_live_chat_gift)), index, index + dstName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                index = getStrIndex(content, giftName);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.mb_live_chat_gift)), index, index + giftName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                chatHolder.span.setText(spannableStringBuilder);
            }
            break;
            case 1000: {
                chatHolder.span.setTextColor(mContext.getResources().getColor(R.color.mb_live_chat_system_default));
                String content = chatMessage.getContent();
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
                chatHolder.span.setText(spannableStringBuilder);
            }
            break;
            case 14: {
                chatHolder.span.setTextColor(mContext.getResources().getColor(R.color.mb_live_chat_system_default));
                String content = mContext.getString(R.string.mb_live_chat_item_set_manager, chatMessage.getDstusername());
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
                chatHolder.span.setText(spannableStringBuilder);
            }
            break;
            case 15: {
                chatHolder.span.setTextColor(mContext.getResources().getColor(R.color.mb_live_chat_system_default));
                String content = mContext.getString(R.string.mb_live_chat_item_cancel_manager, chatMessage.getDstusername());
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
                chatHolder.span.setText(spannableStringBuilder);
            }
            break;
            case 16: {
                chatHolder.span.setTextColor(mContext.getResources().getColor(R.color.mb_live_chat_system_default));
                String banTimeDesc = chatMessage.getBanTimeDesc();
                UserBase currentUser = AppGlobals.currentUser;
                String content;
                // The viewer sees "你" when they are the one muted.
                if (currentUser != null && currentUser.getUid() == AppUtils.parseLong(chatMessage.getDstuid())) {
                    content = "你被禁言" + banTimeDesc;
                } else {
                    content = chatMessage.getDstusername() + "被禁言" + banTimeDesc;
                }
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
                chatHolder.span.setText(spannableStringBuilder);
            }
            break;
            case 17: {
                chatHolder.span.setTextColor(mContext.getResources().getColor(R.color.mb_live_chat_system_default));
                UserBase currentUser = AppGlobals.currentUser;
                String content;
                if (currentUser != null && currentUser.getUid() == AppUtils.parseLong(chatMessage.getDstuid())) {
                    content = mContext.getString(R.string.mb_live_chat_item_recoverspeak, "你");
                } else {
                    content = mContext.getString(R.string.mb_live_chat_item_recoverspeak, chatMessage.getDstusername());
                }
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
                chatHolder.span.setText(spannableStringBuilder);
            }
            break;
            case 18: {
                chatHolder.span.setTextColor(mContext.getResources().getColor(R.color.mb_live_chat_system_default));
                String content = mContext.getString(R.string.mb_live_chat_item_kick, chatMessage.getDstusername());
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
                chatHolder.span.setText(spannableStringBuilder);
            }
            break;
            // Unknown ids clear the text, so a recycled row shows nothing stale.
            default:
                chatHolder.span.setText("");
                break;
        }
        // Registers the text view with ChatListManager after every general bind.
        ChatListManager.getInstance().bindTextView(chatHolder.span);
    }


    /**
     * Link to a game entry. Every game-center entry with the matching id is opened; debounced.
     */
    public class GameLinkSpan extends ClickableSpan {
        private String gameId;

        public GameLinkSpan(String gameId) {
            this.gameId = gameId;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (AppUtils.isFastDoubleClick()) {
                return;
            }
            List<Version> data = GameCenterHelper.getRoomVersionListData();
            for (Version v : data) {
                if (TextUtils.equals(v.getGameId(), gameId)) {
                    GameCenterHelper.onClick(mContext, v, roomInfo, GameCenterHelper.GAME_TYPE_LIVE, true);
                }
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            //设置文本的颜色
            ds.setColor(mContext.getResources().getColor(R.color.mb_live_chat_system_default));
            //去除超链接的下划线
            ds.setUnderlineText(false);
        }
}

    /**
     * Returns the nickname unchanged; every header format passes names through it.
     */
    private String dealName(String nickName) {
        return nickName;
    }

    //判断是否是游戏赢的消息
    private boolean isGameTheWinningNews(int systemNoticeType) {
        return systemNoticeType == 1017 ||
                78 == systemNoticeType ||
                systemNoticeType == 90 ||
                systemNoticeType == 1013;
    }

    /**
     * Uses the position as the id, so an id follows the slot, not the message.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Guard families used by getChatColor: 90003 and 90004 here, 90001 and 90002 in isNorGuard.
     */
    public boolean isMasonryGuard(int noble_no) {
        return noble_no == 90003 || noble_no == 90004;
    }

    public boolean isNorGuard(int noble_no) {
        return noble_no == 90001 || noble_no == 90002;
    }

    //情人节公告
    public class MbCommonValentineolder extends RecyclerView.ViewHolder {
        public ConstraintLayout consValentine;
        public ImageView ivValentineBg;
        public ImageView ivValentineTopBg;
        public CircleImageFrameView ivRightHead;
        public CircleImageFrameView ivLeftHead;
        public TextView tvTitle;
        public TextView tvMessage;

        public MbCommonValentineolder(@NonNull View itemView) {
            super(itemView);
            consValentine = itemView.findViewById(R.id.consValentine);
            ivValentineBg = itemView.findViewById(R.id.iv_public_chat_valentine);
            ivValentineTopBg = itemView.findViewById(R.id.iv_valentine_top_bg);
            ivRightHead = itemView.findViewById(R.id.circle_img_right_head);
            ivLeftHead = itemView.findViewById(R.id.circle_img_left_head);
            tvTitle = itemView.findViewById(R.id.tv_valentine_title);
            tvMessage = itemView.findViewById(R.id.tv_valentine_message);
        }
    }

    /**
     * Link for web-type messages. The bean decides both the action on tap and the colour.
     */
    public class MessageWebLinkSpan extends ClickableSpan {

        private final MessageOpenWebBean bean;

        public MessageWebLinkSpan(MessageOpenWebBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // Checks run in order: the global click block, login, the lucky-bag activity (type
            // "10" with an id) opening the prize list, then the user-type gate, then the action by
            // type.
            if (RoomNavigator.isClickBlocked()) {
                return;
            }
            if (AppGlobals.currentUser == null) {
                RoomNavigator.showLoginTip(mContext, AppGlobals.appContext.getResources().getString(R.string.live_login_audience));
                return;
            }
            if (bean != null && TextUtils.equals(bean.getActivityType(), "10") && !TextUtils.isEmpty(bean.getLuckyBagId())) {
                if (fragment instanceof BaseLiveCommonFragment) {
                    ((BaseLiveCommonFragment) fragment).getLuckyBagPrizeList(bean.getLuckyBagId(), true);
                } else if (fragment instanceof MBPlayLiveFragment) {
                    ((MBPlayLiveFragment) fragment).getLuckyBagPrizeList(bean.getLuckyBagId(), true);
                }
                return;
            }
            if (bean != null) {
                //只有userType与当前用户身份匹配时才可点击，userType为空则不处理
                if (bean.getUserType() == null) {
                    return;
                }
                boolean canClick = bean.getUserType() == 0;
                if (!canClick && bean.getUserType() == 1) {
                    canClick = AppGlobals.currentUser.getIs_anchor() == 1;
                }
                if (!canClick && bean.getUserType() == 2) {
                    canClick = AppGlobals.currentUser.getIs_anchor() != 1;
                }
                if (!canClick) {
                    return;
                }
                switch (bean.getType()) {
                    // Type 1 opens a web page, using the anchor URL for anchors when one is set.
                    case "1":
                        String url = bean.getLinkUrl();
                        //主播端有单独链接时使用主播端的链接
                        if (AppGlobals.currentUser.getIs_anchor() == 1 && !TextUtils.isEmpty(bean.getAnchorUrl())) {
                            url = bean.getAnchorUrl();
                        }

                        if (!TextUtils.isEmpty(url)) {
                            LiveRoomActions.openLiveRoomWeb(url, "", 1);
                        }
                        break;
                    // Type 2 opens every game entry whose id matches the bean's Android game id.
                    case "2":
                        if (bean.getGameId() != null) {
                            for (Version version : GameCenterHelper.getRoomVersionListData()) {
                                if (TextUtils.equals(version.getGameId(), bean.getGameId().getAnd())) {
                                    GameCenterHelper.onClick(mContext, version, roomInfo, GameCenterHelper.GAME_TYPE_LIVE, true);
                                }
                            }
                        }
                        break;
                    case "3":
                        // Type 3 opens the gift panel on the given tab; type 5 opens the activity
                        // center on the given activity.
                        if (!TextUtils.isEmpty(bean.getGift_extra())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("gift_tab_selected", bean.getGift_extra());
                            app.event.EventBus.getInstance().post("action_show_gift_and_selected_tab", bundle);
                        }
                        break;
                    case "4":
                        // Type 4 opens a floating page on tab_id when it is 0 or more, and
                        // otherwise the audience list.
                        if (bean.getTab_id() >= 0) {
                            if (fragment != null && fragment instanceof BaseLiveCommonFragment) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("roomInfo", roomInfo);
                                bundle.putInt("tab_id", bean.getTab_id());
                                ((BaseLiveCommonFragment) fragment).onShowFloat(16, bundle);
                            }
                        } else if (fragment instanceof BaseLiveCommonFragment) {
                            ((BaseLiveCommonFragment) fragment).showAudienceList(1, 1);
                        } else if (fragment instanceof MBPlayLiveFragment) {
                            ((MBPlayLiveFragment) fragment).showAudienceList(1, 1);
                        }
                        break;
                    case "5":
                        Bundle bundle = new Bundle();
                        bundle.putString("activityId", bean.getActivityId());
                        app.event.EventBus.getInstance().post("action_open_activity_center_and_select_tab", bundle);
                        break;
                }
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // The colour follows the same activity-type rule as the row background.
            super.updateDrawState(ds);
            if (mContext != null) {
                if (TextUtils.equals(bean.getActivityType(),"20230901")) {
                    ds.setColor(mContext.getResources().getColor(R.color.color_ac5f32));
                } else {
                    ds.setColor(mContext.getResources().getColor(R.color.mb_live_chat_system_default));
                }
                ds.setUnderlineText(false);
            }
        }
    }

    //房间点击事件
    public class RoomLinkSpan extends ClickableSpan {
        /**
         * Link to another room. It holds its own roomInfo, which is passed to the navigator, while
         * the same-room check uses the adapter's.
         */
        private String rid;
        private String enterFrom;
        private int roomType;
        private RoomInfo roomInfo;

        public RoomLinkSpan(RoomInfo roomInfo, String rid, String enterFrom, int roomType) {
            this.rid = rid;
            this.enterFrom = enterFrom;
            this.roomType = roomType;
            this.roomInfo = roomInfo;
        }

        @Override
        public void onClick(View widget) {
            if (AppGlobals.currentUser == null) {
                return;
            }
            //已在该直播间则不跳转
            if (MBChatRecyclerAdapter.this.roomInfo != null
                    && TextUtils.equals(rid, String.valueOf(MBChatRecyclerAdapter.this.roomInfo.getRid()))) {
                return;
            }
            // Room id "99001" forces room type 2.
            if ("99001".equals("" + rid)) {
                roomType = 2;
            }
            AnchorInfo anchorInfo = new AnchorInfo();
            anchorInfo.setRid(rid);
            anchorInfo.setRoomType(roomType);
            anchorInfo.setStatus(1);
            anchorInfo.setFromType(0);
            anchorInfo.setEnterFrom(EnterFromSource.CHAT_LINK);
            anchorInfo.setFromSoucre(EnterFromSource.CHAT_LINK);
            RoomNavigator.enterLiveRoom(mContext, roomInfo, anchorInfo, true);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }

    //自定义动作点击（登录、注册、充值）
    public class ActionLinkSpan extends ClickableSpan {
        /**
         * Action link: 0 opens the register screen, 1 shows the login toast, and 2 opens recharge,
         * or shows the login toast when logged out; debounced.
         */
        private int action;

        public ActionLinkSpan(int action) {
            this.action = action;
        }

        @Override
        public void onClick(View widget) {
            if (ClickGuard.isFastClick()) {
                return;
            }

            switch (action) {
                case 0:
                    Intent intent = new Intent(mContext, RegisterActivity.class);
                    intent.putExtra("isfromliveroom", true);
                    fragment.getContext().startActivityForResult(intent, 0);
                    break;
                case 1:
                    if (fragment.getContext() != null) {
                        if (fragment.getContext() != null) {
                            RoomNavigator.showToast(fragment.getContext(), 12);
                        } else {
                            Intent loginfo = new Intent(mContext, LoginActivity.class);
                            loginfo.putExtra("isfromliveroom", true);
                            fragment.getContext().startActivityForResult(loginfo, 1);
                        }
                    }
                    break;
                case 2:
                    if (AppGlobals.currentUser == null) {
                        if (fragment.getContext() != null) {
                            if (fragment.getContext() != null) {
                                RoomNavigator.showToast(fragment.getContext(), 12);
                            } else {
                                Intent loginfo = new Intent(mContext, LoginActivity.class);
                                loginfo.putExtra("isfromliveroom", true);
                                fragment.getContext().startActivityForResult(loginfo, 1);
                            }
                        }
                    } else {
                        Intent intent2 = new Intent(mContext, ZhiFuActivity.class);
                        // The room id must parse as an int for the payment screen.
                        intent2.putExtra("rid", Integer.parseInt(fragment.getRoomId()));
                        fragment.getContext().startActivity(intent2);
                    }
                    break;
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(mContext.getResources().getColor(R.color.public_selece_textcolor));
            ds.setUnderlineText(false);
        }
    }

    public class MBChatAffectionHolder extends RecyclerView.ViewHolder {

        public ImageView leftUserHead;
        public ImageView rightUserHead;
        public TextView tvContent;

        public MBChatAffectionHolder(View itemView) {
            super(itemView);
            leftUserHead = (ImageView) itemView.findViewById(R.id.user_left_head);
            rightUserHead = (ImageView) itemView.findViewById(R.id.user_right_head);
            tvContent = (TextView) itemView.findViewById(R.id.user_affection_content);
        }
    }

    //进入房间消息提示
    public class MBChatEnterRoomHolder extends RecyclerView.ViewHolder {

        public LinearLayout llChatContainer;
        public TextView tvContent;
        public ImageView ivHead;

        public MBChatEnterRoomHolder(View itemView) {
            super(itemView);
            llChatContainer = (LinearLayout) itemView.findViewById(R.id.ll_chat_container);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            ivHead = (ImageView) itemView.findViewById(R.id.iv_head);
        }
    }

    public class MBChatTaskGuideHolder extends RecyclerView.ViewHolder {

        public ImageView taskIcon;
        public TextView taskContent;
        public TextView goButton;

        public MBChatTaskGuideHolder(View itemView) {
            super(itemView);
            taskIcon = itemView.findViewById(R.id.taskIcon);
            taskContent = itemView.findViewById(R.id.taskContent);
            goButton = itemView.findViewById(R.id.goButton);
        }
    }

    public class MBChatLoveRevelationHolder extends RecyclerView.ViewHolder {

        public ImageView bgIv;

        public MBChatLoveRevelationHolder(View itemView) {
            super(itemView);
            bgIv = itemView.findViewById(R.id.bgIv);
        }
    }

    /**
     * General row holder; chatItemContainer and chatWrapContainer hold the bubble layers that
     * loadChatBubble fills.
     */
    public class MBChatRecyclerHolder extends RecyclerView.ViewHolder {
        public ImageView emoji;
        public TextView span;
        public TextView follow;
        public ImageView ivHead;
        public LinearLayout container;
        public Group collectEmoji;
        public ImageView ivCollectEmoji;
        public ConstraintLayout chatItemContainer, chatWrapContainer;

        public MBChatRecyclerHolder(View itemView) {
            super(itemView);
            chatItemContainer = itemView.findViewById(R.id.cl_container);
            ivHead = itemView.findViewById(R.id.iv_head);
            span = itemView.findViewById(R.id.tv_span);
            emoji = itemView.findViewById(R.id.iv_emoji);
            collectEmoji = itemView.findViewById(R.id.gp_collect_emoji);
            ivCollectEmoji = itemView.findViewById(R.id.iv_collect_emoji);
            follow = itemView.findViewById(R.id.tv_follow_too);
            container = itemView.findViewById(R.id.ll_chat_container);
            chatWrapContainer = itemView.findViewById(R.id.chatWrapContainer);
        }
    }

    public class MbChatSevenDayHolder extends RecyclerView.ViewHolder {
        public ImageView chatItemContainer;

        public MbChatSevenDayHolder(View itemView) {
            super(itemView);
            chatItemContainer = itemView.findViewById(R.id.iv_public_chat_seven_day);
        }
    }

    public class MbPartyHolder extends RecyclerView.ViewHolder {
        public TextView tvPartyChatTitle;
        public TextView tvPartyChatTopic;
        public ConstraintLayout consParty;

        public MbPartyHolder(View itemView) {
            super(itemView);
            tvPartyChatTitle = itemView.findViewById(R.id.tv_party_chat_title);
            tvPartyChatTopic = itemView.findViewById(R.id.tv_party_chat_topic);
            consParty = itemView.findViewById(R.id.consParty);
        }
    }

    /**
     * Pass-check holder with two containers that tenYearStatus toggles.
     */
    public class MBChatPassCheckHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout ll_chat_container;
        public ConstraintLayout ll_chat_container_ten;
        public View receive;
        public View receive_ten;

        public MBChatPassCheckHolder(View itemView) {
            super(itemView);
            receive = itemView.findViewById(R.id.receive);
            ll_chat_container = itemView.findViewById(R.id.ll_chat_container);
            ll_chat_container_ten = itemView.findViewById(R.id.ll_chat_container_ten);
            receive_ten = itemView.findViewById(R.id.receive_ten);
        }
    }

    /**
     * Guide holder; the container's ratio and background are set per guide type.
     */
    public class MBChatGuideHolder extends RecyclerView.ViewHolder {
        public TextView guideContentTv;
        public LinearLayout containerView;

        public MBChatGuideHolder(View itemView) {
            super(itemView);
            containerView = itemView.findViewById(R.id.ll_chat_container);
            guideContentTv = itemView.findViewById(R.id.guide_content);
        }
    }

    /**
     * Upgrade holder: background image, content text, and the go-to-room text and arrow.
     */
    public class MBChatUpgradeHolder extends RecyclerView.ViewHolder {
        public ImageView bgIv, goRoomIv;
        public TextView contentTv, goRoomTv;

        public MBChatUpgradeHolder(View itemView) {
            super(itemView);
            bgIv = itemView.findViewById(R.id.bgIv);
            contentTv = itemView.findViewById(R.id.contentTv);
            goRoomTv = itemView.findViewById(R.id.goRoomTv);
            goRoomIv = itemView.findViewById(R.id.goRoomIv);
        }
    }
}
