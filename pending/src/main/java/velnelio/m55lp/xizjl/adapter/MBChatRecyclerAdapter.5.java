package velnelio.m55lp.xizjl.adapter;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.AppGlobals;
import app.live.overlay.BadgeSpan;
import app.live.overlay.ChatListManager;
import app.util.BlackListManager;
import app.util.ClickGuard;
import app.util.DomainConfigManager;
import app.util.LiveEventListener;
import app.util.LiveImageLoader;
import app.util.LogUtil;
import app.util.RoomNavigator;
import java.io.File;
import java.lang.ref.SoftReference;
import java.util.List;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.ChatMessage;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.bean.UserBean;
import velnelio.m55lp.xizjl.view.NewUserInteractionChatView;
import velnelio.m55lp.xizjl.view.OldUserInteractionChatView;

/**
 * Adapter for the live-room chat list. The view type picks the layout and holder, and any unlisted
 * type falls back to the ordinary chat row. Rows of the ordinary type hand their container back to
 * ChatListManager when recycled.
 */
public class MBChatRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These placeholders are embedded in the message template and removed by removeTagForContent
     * when the sender lacks the badge. The level tag is removed without its trailing space, while
     * most other tags are removed together with it.
     */
    private String mLevelTag = "[level]";
    private String mGuardTag = "[guard]";
    private String mLoveTag = "[love]";

    private Activity mContext;
    private BlackListManager mbOperationManager;
    private LiveEventListener fragment;

    /**
     * Each holder looks its views up once at construction. The layout inflated for its view type
     * must contain these ids.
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
        public TextView tvRankChat;
        public ImageView ivRankChat;

        public MbRankHolder(@NonNull View itemView) {
            super(itemView);
            tvRankChat = itemView.findViewById(R.id.tv_rank_chat);
            ivRankChat = itemView.findViewById(R.id.iv_rank);
        }
    }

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
        public ConstraintLayout ll_chat_container;
        public ImageView iconIv, buttonIv;
        public TextView titleTv, descTv;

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

        public TextView nameContent;

        public MBChatNobleBirthdayHolder(View itemView) {
            super(itemView);
            nameContent = itemView.findViewById(R.id.nameContent);
        }
    }

    //新人交互
    public class MBChatNewUserInteractionHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout ll_chat_container;
        public NewUserInteractionChatView newUserInteractionView;

        public MBChatNewUserInteractionHolder(View itemView) {
            super(itemView);
            ll_chat_container = itemView.findViewById(R.id.ll_chat_container);
            newUserInteractionView = itemView.findViewById(R.id.newUserInteractionView);
        }
    }

    //老用户回归
    public class MBChatOldUserReturnV4Holder extends RecyclerView.ViewHolder {
        public ConstraintLayout ll_chat_container;
        public OldUserInteractionChatView oldUserInteractionChatView;

        public MBChatOldUserReturnV4Holder(View itemView) {
            super(itemView);
            ll_chat_container = itemView.findViewById(R.id.ll_chat_container);
            oldUserInteractionChatView = itemView.findViewById(R.id.oldUserInteractionChatView);
        }
    }

    //周开黑开播通知
    public class MBChatWeekStartViewHolder extends RecyclerView.ViewHolder {
        public TextView weekStartTv;
        public MBChatWeekStartViewHolder(View itemView) {
            super(itemView);
            weekStartTv = itemView.findViewById(R.id.weekStartTv);
        }
    }

    /**
     * The casts here throw if the layout gives these ids a different view class.
     */
    public class MBChatCustomNomalHolder extends RecyclerView.ViewHolder {
        public LinearLayout containerView;
        public TextView nomalContent;
        public ImageView ivHead;
        public MBChatCustomNomalHolder(View itemView) {
            super(itemView);
            containerView = (LinearLayout) itemView.findViewById(R.id.ll_chat_container);
            nomalContent = (TextView) itemView.findViewById(velnelio.m55lp.xizjl.R.id.content);
            ivHead = (ImageView) itemView.findViewById(R.id.iv_head);
        }
    }

    /**
     * Opens the user card for a name tapped in a chat line. The login check comes first, so a
     * logged-out user always gets the prompt, even for an empty or repeated tap.
     */
    public void onClickItem(ChatMessage chatMessage, String clickContent) {
        if (AppGlobals.currentUser == null) {

            RoomNavigator.showLoginPrompt(mContext, AppGlobals.appContext.getResources().getString(R.string.live_login_audience));
            return;
        }
        // Because of short-circuiting, an empty tap returns before ClickGuard is consulted and
        // does not use up the fast-click window.
        if (TextUtils.isEmpty(clickContent) || ClickGuard.isFastClick()) {
            return;
        }

        if (chatMessage.getRobotLevelHidden() == 1) {//隐身机器人打码不弹窗
            return;
        }

        String uid = "";
        // The uid is taken from the sender when the text matches the nickname, otherwise from the
        // target user. If the two names are equal, the sender wins. If neither matches, uid stays
        // empty.
        if (TextUtils.equals(clickContent, chatMessage.getNickname())) {
            uid = String.valueOf(chatMessage.getUid());
        } else if (TextUtils.equals(clickContent, chatMessage.getDstusername())) {
            uid = String.valueOf(chatMessage.getDstuid());
        }


        if (mbOperationManager == null) {
            mbOperationManager = new BlackListManager();
        }

        //当前用户是主播
        if (AppGlobals.currentUser != null && fragment.getRoomInfo() != null &&
                AppGlobals.currentUser.getUid() == fragment.getRoomInfo().getArtistuid()) {
            if (!TextUtils.isEmpty(uid) && TextUtils.equals(uid, "" + fragment.getRoomInfo().getArtistuid())) {//主播点击自己的情况
                // In the card data, 4 marks the tapped user as the anchor and 5 marks anyone else.
                // The sixth value is 1 when the viewer is the anchor, 2 for a manager-level viewer
                // and 3 otherwise.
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
     * Same card logic as onClickItem, but the uid is passed in directly, and there is no
     * hidden-robot check.
     */
    public void onClickItem2(String uName, String uid) {
        if (AppGlobals.currentUser == null) {

            RoomNavigator.showLoginPrompt(mContext, AppGlobals.appContext.getResources().getString(R.string.live_login_audience));
            return;
        }
        // An empty name returns before the fast-click guard is consulted.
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
     * Types 3 and 27 share MBChatPassCheckHolder with different layouts, so binding code must not
     * rely on views that only one of the two layouts has.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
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
     * Only standard chat rows have a container to give back. Other holders are left to the default
     * recycling.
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
     * Removes the tags the sender does not qualify for, after the small tags. A mystery sender
     * loses every tag handled here, whatever its other fields say.
     */
    public String removeTagForContent(String sourceContent, ChatMessage chatMessage) {
        sourceContent = removeTagForSmallContent(sourceContent, chatMessage);

        // The guard tag is kept only for guard ids 90001 to 90004 when the sender is not a mystery
        // sender. Every other case strips it.
        if ((chatMessage.getGuardId() == 90001 || chatMessage.getGuardId() == 90002 || chatMessage.getGuardId() == 90003 || chatMessage.getGuardId() == 90004) && !isMysteryMen(chatMessage)) {

        } else {
            sourceContent = sourceContent.replace(mGuardTag + " ", "");
        }
        if (chatMessage.getLoveLevel() == 0 || isMysteryMen(chatMessage)) {
            sourceContent = sourceContent.replace(mLoveTag + " ", "");
        }

        // The rank tag is always removed.
        sourceContent = sourceContent.replace(mRankTag + " ", "");

        // This check and the one above both strip the love tag. Because replace removes every
        // occurrence, whichever check matches first leaves the other with nothing to do.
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
        // For message ids 1001 and 1100 the sign tag goes together with its space. Other messages
        // lose only the tag text.
        if (chatMessage.getBadge() == null || chatMessage.getBadge().size() < 1 || isMysteryMen(chatMessage)) {
            if (chatMessage.getMsgId() == 1001 || chatMessage.getMsgId() == 1100) {
                sourceContent = sourceContent.replace(mSignTag + " ", "");
            } else {
                sourceContent = sourceContent.replace(mSignTag, "");
            }
        }
        // && binds tighter than ||. The level tag is therefore removed for a mystery sender of any
        // message id, not just 1001 or 1100.
        if ((chatMessage.getMsgId() == 1001 || chatMessage.getMsgId() == 1100) && chatMessage.getRobotLevelHidden() == 1 || isMysteryMen(chatMessage)) {//去掉等级标签
            sourceContent = sourceContent.replace(mLevelTag, "");
        }
        // Without a beautiful number, the space before the nickname is removed. For example, "x
        // Bob" becomes "xBob".
        if (TextUtils.isEmpty(getBeautifulNumbers(chatMessage))) {
            sourceContent = sourceContent.replace(" " + chatMessage.getNickname(), chatMessage.getNickname());
        }
        sourceContent.replaceAll("  ", " ");
        return sourceContent;
    }

    /**
     * The operator tag is kept only when srcidentity is exactly "3". The VIP tag is kept only for
     * vip ids 800001 to 800004, and the noble tag only for a noble badge that is neither empty nor
     * "0".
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

        // The level tag is removed only when both level and wealth are -1. One of them alone keeps
        // it.
        if (chatMessage.getSrclevel() == -1 && chatMessage.getSrcwealth().doubleValue() == -1.0) {
            sourceContent = sourceContent.replace(mLevelTag, "");
        }
        return sourceContent;
    }

    /**
     * Badge image URL is the resource-domain-mapped badge folder, then imagePath, then ".png". For
     * example, imagePath "12" becomes ".../badge/12.png". Index, null and out-of-memory failures
     * are logged and swallowed, so the text may simply show without a badge.
     */
    public void setBadgeResultDrawable(TextView view, SpannableStringBuilder spannableStringBuilder, String imagePath, int start, int end) {
        try {
            LogUtil.debug("livechat", "badgeId = " + imagePath + "   start =    " + start + "  end = " + end);
            String absolutePath;
            absolutePath = DomainConfigManager.Companion.getInstance().replaceResourceDomain("https://img.live.example/public/img/badge/") + imagePath + ".png";

            SoftReference<BadgeSpan> mBadgeSpanSoftReference = littleUserLevelNewCache.get(imagePath);

            // The placeholder characters are made transparent first, so they stay invisible while
            // the badge image is still loading.
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.transparent));
            spannableStringBuilder.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // A badge span still held by the soft cache is reused directly. Once it has been
            // collected, the image is loaded again and applied in the callback.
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
            // Out-of-memory is logged through the error overload only. No stack trace is printed
            // for it.
            errorLog("setBadgeResultDrawable", null, null, outOfMemoryError);
        }
    }


    /**
     * Colours the name tags, then makes the nickname clickable. The link span runs from where the
     * name is found to the end of the content, so everything after the name falls inside the
     * clickable range.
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
     * Marks silk messages (id 551) from the given uids as sent. Only rows still at isSend 0
     * change, so repeating a call never notifies a row twice.
     */
    public void sendSilk(List<String> uids) {
        if (publicChatMsg != null && publicChatMsg.size() > 0 && uids != null && uids.size() > 0) {
            for (int i = 0; i < publicChatMsg.size(); i++) {
                ChatMessage chatMessage = publicChatMsg.get(i);
                if (chatMessage.getMsgId() == 551 && uids.contains(chatMessage.getUid() + "") && chatMessage.getIsSend() == 0) {
                    chatMessage.setIsSend(1);
                    // The index in publicChatMsg is used as the adapter position. Payload 20 lets
                    // the bind step update just that part instead of rebinding the whole row.
                    notifyItemChanged(i, 20);
                }
            }
        }
    }

    public void setAnchorLevelShow(int anchorLevelShow) {
        this.anchorLevelShow = anchorLevelShow;
    }

}
