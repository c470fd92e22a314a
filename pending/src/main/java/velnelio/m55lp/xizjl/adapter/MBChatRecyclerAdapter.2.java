package velnelio.m55lp.xizjl.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.collection.LruCache;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import app.AppGlobals;
import app.util.LiveImageLoader;
import app.tracking.StatisticsUtil;
import app.live.overlay.BadgeSpan;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.ChatMessage;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.bean.WishUserInfo;
import velnelio.m55lp.xizjl.game.GameCenterHelper;
import velnelio.m55lp.xizjl.game.Version;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import kotlin.Unit;

public class MBChatRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private RoomInfo roomInfo;
    private ArrayList<String> welcomes = new ArrayList<String>();
    private ArrayList<String> sPeaks = new ArrayList<String>();
    private Random mRandom = new Random();
    private String anchorFlowCardTip = "";
    // 当前页面的
    private Activity mContext;

    //靓号等级缓存池（新的）
    private LruCache<String,SoftReference<BadgeSpan>> littleUserLevelNewCache;

    /**
     * The message must not be null here: filterModifyRobotMsg returns null as is, and the next
     * line reads its id. Robot handling runs first, so a 1100 message it turns into a -33 speak
     * message never reaches the enter-room text below.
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
                // A welcome already on the message is kept; the tier text is only a default.
                // Tiers: above 20, 11 to 20, and 10 or less.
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

    private int robotTime = 0;
    private int robotTimeSpeak = 0;
    private ChatMessage filterModifyRobotMsg(ChatMessage message) {
        if (message != null) {
            if (message.getMsgId() == 1100) {
                // robotTime counts every 1100 message. A message becomes a speak line on the 5th
                // count, or when it equals a random value from 5 to 11. Speak lines are capped at
                // five in total, because robotTimeSpeak is checked at 4 or less before it is
                // raised.
                if ((robotTime == 5 || new Random().nextInt(7) + 5 == robotTime) && robotTimeSpeak <= 4 && !TextUtils.isEmpty(getSpeak())) {
                    robotTimeSpeak++;
                    // getSpeak picks at random again, so the text set here can differ from the one
                    // checked above. The check only proves the list is not empty.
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
                // Robot senders get a random level from 0 to 3, used for both source and wealth
                // level, so they always pass isEnterPoorLevel.
                int level = mRandom.nextInt(4);
                message.setSrclevel(level);
                message.setWealthlevel(level);
            }
        }
        return message;
    }

    /**
     * The emotion result is zero-based, so 0 shows one pip. Any other value gives -1, which
     * callers must reject before using it as a drawable id.
     */
    private int get1DiceDrawing(ChatMessage message) {
        switch (message.getEmotionResult()) {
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

    private String getBeautifulNumbers(ChatMessage message) {
        String sn = message.getAccountid();
        // Returns "" when there is no account id, when the sender is "神秘人", or when the id is
        // longer than 7 characters. For example, "12345" becomes "靓号12345".
        if (TextUtils.isEmpty(sn)
                || TextUtils.equals("神秘人", message.getNickname()) || sn.length() < 1 || sn.length() > 7)
            return "";
        return "靓号" + sn;
    }

    private BadgeSpan getCacheSpan(LruCache<Integer, SoftReference<BadgeSpan>> cache, int index) {
        // Same lookup, with false passed as the third argument.
        return getCacheSpan(cache, index, false);
    }

    private int getChatColor(ChatMessage msg) {
        if (handlerGuardCPL(msg)) {
            if (isNorGuard(msg.getGuardId())) {
                // Guard levels share a color in groups of three: 1-3, 4-6 and 7-9. Any other level
                // gets the base color of its guard type.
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
     * Side effect: anchorFlowCardTip is overwritten with the card name. An unknown type returns ""
     * and leaves the field unchanged.
     */
    private String getFlowCardAdver(int bussinesstype){
        String cardTips = "";
        switch (bussinesstype) {
            case 2:
                // 跳舞卡
                anchorFlowCardTip = AppGlobals.appContext.getString(R.string.info_flow_card_dance);
                    // Types 1, 2 and 4 pick their text by whether the target is the broadcaster.
                    // The other types prefix the adopt tip to the card name.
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
            // Both ids deliberately share the same card text through the case fall-through.
            case 2000339:
                // 头号卡
            case 2000591:
                anchorFlowCardTip = AppGlobals.appContext.getString(R.string.info_flow_card_top);
                cardTips = AppGlobals.appContext.getString(R.string.info_flow_card_adopt_tip) + anchorFlowCardTip;
                break;
        }
        return cardTips;
    }

    private String getSpeak() {
        // Returns null when there are no speak lines, so callers must test for empty before using
        // the result.
        if (sPeaks == null || sPeaks.size() == 0)
            return null;
        Random random = new Random();
        int r = random.nextInt(sPeaks.size());
        return sPeaks.get(r);
    }

    private int getStrIndex(String phiz, String apos) {
        String pos = null;
        if (phiz != null && apos != null) {
            pos = phiz;
            int pos_1 = pos.indexOf(apos);
            if (pos_1 >= 0) {
                return pos_1;
            }
        }
        // A miss or a null argument also gives 0, so "not found" looks the same as a match at the
        // start.
        return 0;
    }

    //获取指定等级的财富等级图标
    private int getUserWealthLevelDrawable(Context context, int wealthlevel) {
        // Drawables are numbered from 1, so wealth level 0 maps to user_level_1. getIdentifier
        // returns 0 when no such drawable exists.
        int mSourceDiameter = context.getResources().getIdentifier("user_level_" + (wealthlevel + 1), "drawable", context.getPackageName());
        return mSourceDiameter;
    }

    private String getWelcome() {
        // Returns null when there are no welcome lines; filterModifyRobotMsg then falls back to
        // "进入房间".
        if (welcomes == null || welcomes.size() == 0)
            return null;
        Random random = new Random();
        int r = random.nextInt(welcomes.size());
        return welcomes.get(r);
    }


    private static String getWishUserName(List<WishUserInfo> list){
        StringBuilder nameBuilder = new StringBuilder();

        // Joins nicknames with "、", for example ["A", "B"] gives "A、B". A null nickname is
        // appended as "null".
        for (WishUserInfo user:list) {
            nameBuilder.append(user.getNickname()).append("、");
        }

        // Drops the trailing separator; an empty list returns "".
        if (!nameBuilder.toString().isEmpty()){
            nameBuilder.deleteCharAt(nameBuilder.length()-1);
        }

        return nameBuilder.toString();
    }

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

        // Nothing is cached or drawn when the key is empty or the bitmap is null. Returns null
        // only to satisfy the Kotlin Unit callback type.
        if (!TextUtils.isEmpty(cache) && bitmap!=null){
            Activity context = mContext;
            BadgeSpan badgeSpan = new BadgeSpan(context, ZalvoTiaApplication.bitmapToDrawable(context, bitmap));
            // Held through a SoftReference, so the GC may clear it under memory pressure. Readers
            // of this cache must handle a cleared reference.
            littleUserLevelNewCache.put(cache,new SoftReference<>(badgeSpan));
            spanBuilder.setSpan(badgeSpan,strIndex,endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            text.setText(spanBuilder);
        }
        return null;
    }

    private boolean isAward(ChatMessage message) {
        // Ids 8 and 1021 count as awards only with special effect 1. Every other effect value is
        // treated as a gift in isSendGiftOrPlayGameMsg, so the two checks never both match.
        if ((message.getMsgId() == 8 || message.getMsgId() == 1021) && message.getSpecialeffect() == 1)
            return true;
        return false;
    }

    private boolean isEnterPoorLevel(ChatMessage msg) {
        // The limit is inclusive: level 5 is still poor.
        if (msg.getWealthlevel() <= 5)
            return true;
        return false;
    }

    private boolean isEnterRoomMsg(ChatMessage msg) {
        if (msg.getMsgId() == 1001 || msg.getMsgId() == 1100)
            return true;
        return false;
    }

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

    private void onReceiveTenClick(View tvReceiveTen) {
        try {
            //跳转游戏中心
            List<Version> versionList = GameCenterHelper.getRoomVersionListData();
            Version version = new Version();
            version.setGameId("9999");
            // If no entry matches, indexOf returns -1 and get throws. That exception, or a null
            // list, is caught and logged below.
            version = versionList.get(versionList.indexOf(version));
            GameCenterHelper.onClick(mContext,version,roomInfo,GameCenterHelper.GAME_TYPE_LIVE,true);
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

        if (!TextUtils.isEmpty(cache) && bitmap!=null){
            Activity context = mContext;
            BadgeSpan badgeSpan = new BadgeSpan(context, ZalvoTiaApplication.bitmapToDrawable(context, bitmap));
            littleUserLevelNewCache.put(cache,new SoftReference<>(badgeSpan));
            spanBuilder.setSpan(badgeSpan,strIndex,endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            text.setText(spanBuilder);
        }
        return null;
    }

    private void onReceiveClick(View tvReceive) {
        try {
            //跳转游戏中心
            List<Version> versionList = GameCenterHelper.getRoomVersionListData();
            Version version = new Version();
            version.setGameId("9999");
            // If no entry matches, indexOf returns -1 and get throws. That exception, or a null
            // list, is caught and logged below.
            version = versionList.get(versionList.indexOf(version));
            GameCenterHelper.onClick(mContext,version,roomInfo,GameCenterHelper.GAME_TYPE_LIVE,true);
            StatisticsUtil.onEventDefault("999186");
        } catch (Exception e) {
            errorLog("receive.setOnClickListener", null, e);
        }
    }

    //异步加载气泡背景图
    private void loadBubbleBg(ImageView targetView, String bubbleUrl) {
        // Loading starts only while the activity is alive. The callback runs later and receives
        // the loaded url along with the bitmap.
        if (mContext != null && !mContext.isFinishing()) {
            LiveImageLoader.Companion.getInstance()
                    .loadBitmap(bubbleUrl, (loadedUrl, bitmap) -> showBubbleBitmap(targetView, loadedUrl, bitmap));
        }
    }

    //异步加载气泡挂件
    private void loadBubbleWidget(ImageView targetView, String widgetUrl, float sizeScale) {
        // Loading starts only while the activity is alive. Both the requested and the loaded url
        // are passed on to the scaling callback.
        if (mContext != null && !mContext.isFinishing()) {
            LiveImageLoader.Companion.getInstance()
                    .loadBitmap(widgetUrl, (loadedUrl, bitmap) -> scaleBubbleBitmap(targetView, sizeScale, widgetUrl, loadedUrl, bitmap));
        }
    }
}
