package velnelio.m55lp.xizjl.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.LruCache;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.tencent.qcloud.tim.uikit.emoji.EmojiManager;
import java.lang.ref.SoftReference;
import java.util.List;
import com.bumptech.glide.request.target.SimpleTarget;
import app.AppGlobals;
import app.live.core.event.ActionDispatcher;
import app.core.SettingsStore;
import app.tracking.StatisticsUtil;
import app.util.AppUtils;
import app.util.ClickGuard;
import app.util.DebugLog;
import app.util.EmojiManager2;
import app.live.core.module.util.ImageLoadHelper;
import app.util.LiveImageLoader;
import app.util.LogUtil;
import app.util.UrlUtil;
import app.util.ViewUtil;
import app.gift.GiftBitmapCache;
import app.live.overlay.BadgeSpan;
import app.live.overlay.ChatListManager;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.AdvertiseActivity;
import velnelio.m55lp.xizjl.bean.AllRoomUpgradeBean;
import velnelio.m55lp.xizjl.bean.AnchorWishInfoBean;
import velnelio.m55lp.xizjl.bean.ChatMessage;
import velnelio.m55lp.xizjl.bean.CommonJumpBean;
import velnelio.m55lp.xizjl.bean.CommonNoticeChat;
import velnelio.m55lp.xizjl.bean.CustomSystemMsgBubble;
import velnelio.m55lp.xizjl.bean.Emojis;
import velnelio.m55lp.xizjl.bean.GiftExhibitionBSocketBean;
import velnelio.m55lp.xizjl.bean.GiftInfo;
import velnelio.m55lp.xizjl.bean.MessageOpenWebBean;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.bean.UserAffectionBean;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.bean.ValentineBean;
import velnelio.m55lp.xizjl.bean.WishUserInfo;
import app.live.client.common.httphelp.HttpHelper;
import com.mobile.liveshow.common.util.rank.S2RankManager;
import velnelio.m55lp.xizjl.fragment.base.BaseLiveCommonFragment;
import velnelio.m55lp.xizjl.game.GameCenterHelper;
import velnelio.m55lp.xizjl.game.Version;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;

public class MBChatRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Created once on first use and shared by every gift-reward row.
     */
    public Animation animation;
    private Activity mContext;
    private List<ChatMessage> publicChatMsg;
    private RoomInfo roomInfo;
    private ViewClickListener followClickListener;

    /**
     * Placeholder in the upgrade text that is covered by the level image.
     */
    private String mLevelTag = "[level]";
    /**
     * Tag inserted into the entry text only for old users, and only when the viewer is the room's
     * artist.
     */
    private String mOldTag = "[9xiu_old]";
    private EmojiManager2 mSmileyParser;
    /**
     * Link span for a wish user's name. A tap passes keyword and extra to onClickItem2; type 7
     * sets extra to the uid as text.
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
     * Replaces the last row instead of appending, so a burst of such messages occupies one row. An
     * entry message replaces a trailing entry message from a low-level user. A game-winning
     * message with show_type 1 replaces a trailing game-winning message. Removing and re-adding at
     * the end keeps the same index, so notifyItemChanged is used rather than an insert. Everything
     * else goes to addChatMsg.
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
            // Only the incoming message needs show_type 1; the message it replaces only has to be
            // a game-winning message.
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
     * Uid text of the current top fan, or "" when there is none. It is updated while entry and
     * gift rows are bound.
     */
    private String loveLeaderUid = "";
    /**
     * 1 switches type 3/27 rows to the alternative container.
     */
    private int tenYearStatus;


    /**
     * Keyed by drawable resource id; values are SoftReferences, so entries can be cleared.
     */
    private LruCache<Integer, SoftReference<BadgeSpan>> littleGiftIconCache;
    /**
     * Two-level cache keyed by drawable resource id. The LruCache holds SoftReferences, so an
     * entry can stay in the LRU after its span has been collected. That case decodes the resource
     * again, and the put replaces the stale entry. alignBottom is not part of the key, so the
     * first call for a resId fixes the alignment for all later calls.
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
     * Keyed by emoji URL; used by the wish message to reuse a loaded gift badge.
     */
    private LruCache<String, SoftReference<BadgeSpan>> giftTagCache;
    /**
     * Keyed by UrlUtil.toKey of the icon URL.
     */
    private LruCache<String, SoftReference<Bitmap>> bitmapLruCache;

    /**
     * Passes null as the fourth argument.
     */
    private void errorLog(String typeName, ChatMessage message, Exception e){
        errorLog(typeName, message, e,null);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        int type = getItemViewType(pos);
        if (type == 3 || (type == 27 && holder instanceof MBChatPassCheckHolder)) {
            MBChatPassCheckHolder chatHolder = (MBChatPassCheckHolder) holder;
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) chatHolder.ll_chat_container.getLayoutParams();
            if (AppUtils.isVoiceRoom(mContext)) {
                // Voice rooms cap the card at half the screen's short side, e.g. 540 px on a 1080
                // px short side.
                layoutParams.width = AppGlobals.screenShortSide / 2;
                chatHolder.ll_chat_container.setLayoutParams(layoutParams);
            }
            // tenYearStatus 1 shows the alternative container; exactly one of the two is visible.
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
        if (publicChatMsg != null && publicChatMsg.size() <= pos && type == 0){// 正常应该不会走到这 ， 聊天不能有空的
            LogUtil.warn( "chat IndexOutOfBoundsException");
        }
        ChatMessage chatMessage = publicChatMsg.get(pos);
        if (type == 4 && holder instanceof MBChatGuideHolder) { // 引导关注
            MBChatGuideHolder chatHolder = (MBChatGuideHolder) holder;
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) chatHolder.containerView.getLayoutParams();
            switch (chatMessage.getGuideType()) {
                case 0://直播关注
                    // Height follows width at 546:80, so a card 546 px wide is 80 px tall and one
                    // 1092 px wide is 160 px tall.
                    layoutParams.dimensionRatio = "h,546:80";
                    chatHolder.containerView.setBackgroundResource(R.drawable.chat_guide_video_attention);
                    chatHolder.guideContentTv.setText("关注主播, 不错过任何一场直播~");
                    chatHolder.containerView.setOnClickListener(v -> {
                        // Taps that isFastClick flags are dropped before the stat event and the
                        // action are sent.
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
                    // The true-love guide is taller, at 546:120, so 546 px wide gives 120 px.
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
            // In voice rooms the width is capped and the height follows the content.
            if (AppUtils.isVoiceRoom(mContext)) {
                layoutParams.width = AppGlobals.screenShortSide / 2;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            chatHolder.containerView.setLayoutParams(layoutParams);
            return;
        }
        if (type == 7 && holder instanceof MBChatCustomNomalHolder) { // 心愿消息

            final AnchorWishInfoBean anchorWishInfoBean = chatMessage.getAnchorWishBean();
            MBChatCustomNomalHolder chatHolder = (MBChatCustomNomalHolder) holder;
            // Needed so the Item2LinkSpan name links receive taps.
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
                        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), index, index + anchorName.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//加粗
                        int index2 = getStrIndex(content, userName);
                        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), index2, index2 + userName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//加粗
                        chatHolder.nomalContent.setText(spannableStringBuilder);
                        if (!TextUtils.isEmpty(anchorWishInfoBean.getEmjUrl())) {
                            // A hit needs both the SoftReference and its referent; a cleared
                            // reference goes to the async load.
                            SoftReference<BadgeSpan> softReference = giftTagCache.get(anchorWishInfoBean.getEmjUrl());
                            if (softReference != null && softReference.get() != null) {
                                // Each "g" is a one-character placeholder. The transparent colour
                                // hides the letter, and the badge span is attached to that
                                // character.
                                spannableStringBuilder.append("g");
                                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#00000000")), spannableStringBuilder.length() - 1, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                                spannableStringBuilder.setSpan(softReference.get(), spannableStringBuilder.length() - 1, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                                spannableStringBuilder.append("g");
                                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#00000000")), spannableStringBuilder.length() - 1, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                                spannableStringBuilder.setSpan(softReference.get(), spannableStringBuilder.length() - 1, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                                chatHolder.nomalContent.setText(spannableStringBuilder);
                            } else {
                                // Both loads work on the same builder. Each callback adds its
                                // spans and sets the text again when its image arrives.
                                AppUtils.loadImageSpan(mContext, anchorWishInfoBean.getEmjUrl(), (drawable) -> {
                                    bindAnchorWishGiftTag(spannableStringBuilder, anchorWishInfoBean, holder, drawable);
                                });
                                AppUtils.loadImageSpan(mContext, anchorWishInfoBean.getEmjUrl(), (drawable) -> {
                                    bindAnchorWishGiftIcon(spannableStringBuilder, anchorWishInfoBean, holder, drawable);
                                });

                            }
                        }

                        // This branch reads roomInfo without a null check, so it must be set.
                        String headUrl = roomInfo.getHeadimage();
                        LogUtil.log("msgid", "head:" + headUrl);
                        if (!TextUtils.isEmpty(headUrl)) {
                            ViewUtil.show(chatHolder.ivHead);
                            ImageLoadHelper.load(mContext, headUrl, chatHolder.ivHead);
                        }
                    }
                } else if (anchorWishInfoBean.getType().intValue() == 11) {
                    List<WishUserInfo> userInfos = anchorWishInfoBean.getUser_info();
                    String gitPic = anchorWishInfoBean.getEmjUrl();
                    if (userInfos != null && !userInfos.isEmpty()) {
                        String userName = getWishUserName(userInfos);
                        // The two trailing spaces are the positions the gift image takes once it
                        // has loaded.
                        String content = "感谢 " + userName + " " + anchorWishInfoBean.getWish_desc() + "  ";
                        //将全部文本放为SpannableStringBuilder字符串处理
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
                        int index2 = getStrIndex(content, userName);

                        if (!userInfos.isEmpty()) {
                            for (WishUserInfo userInfo : userInfos) {
                                String nickName = userInfo.getNickname();
                                int uid = userInfo.getUid();
                                int index = getStrIndex(content, nickName);
                                // Each listed user becomes a white link carrying the uid as its
                                // extra. The nickname has to occur in content for the span
                                // position to be valid.
                                spannableStringBuilder.setSpan(new Item2LinkSpan(nickName, "" + uid, Color.parseColor("#FFFFFF")), index, index + nickName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            }
                        }
                        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), index2, index2 + userName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//加粗

                        chatHolder.nomalContent.setText(spannableStringBuilder);

                        if (!TextUtils.isEmpty(anchorWishInfoBean.getEmjUrl())) {
                            AppUtils.loadImageSpan(mContext, anchorWishInfoBean.getEmjUrl(), (drawable) -> {
                                // The last two characters are the two trailing spaces of content.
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
        if (type == 12 && holder instanceof MBChatWeekStartViewHolder) { //周星提示
            // A failure while formatting this row is only logged; the row keeps what was bound
            // before the failure.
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
                    int index = getStrIndex(content, chatMessage.getUsername());
                    // A null username throws here and is handled by the catch below.
                    int index2 = index + chatMessage.getUsername().length();
                    if (index == -1 || index2 == -1) {
                        chatHolder.weekStartTv.setText(content);
                    } else {
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FDDF86")), index, index2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        chatHolder.weekStartTv.setText(spannableStringBuilder);
                    }
                }

                // Only child type 3 with a URL gets a click, which opens the URL as an H5 jump.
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
        if (type == 13 && holder instanceof MBChatNobleBirthdayHolder) { // 贵人生日
            if (mContext == null) {
                return;
            }
            MBChatNobleBirthdayHolder chatHolder = (MBChatNobleBirthdayHolder) holder;
            String content = "今天是 " + chatMessage.getNickname() + " 的生日，祝Ta生日快乐吧！";
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
            // The nickname must occur in the text; the colour span covers exactly its length.
            int index = getStrIndex(content, chatMessage.getNickname());
            spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_eb3f1a)), index, index + chatMessage.getNickname().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            chatHolder.nameContent.setText(spannableStringBuilder);
            return;

        }
        if (type == 17 && holder instanceof MBChatLoveRevelationHolder) { // 真爱合照
            if (!TextUtils.isEmpty(chatMessage.getShowPic())) {
                MBChatLoveRevelationHolder chatHolder = (MBChatLoveRevelationHolder) holder;
                ImageLoadHelper.load(mContext, chatMessage.getShowPic(), chatHolder.bgIv);
                chatHolder.bgIv.setOnClickListener(v -> openEventUrl(chatMessage, v));
            }
            return;

        }
        if (type == 20 && holder instanceof MBChatDragonBoatHolder) { // 端午节
            MBChatDragonBoatHolder chatHolder = (MBChatDragonBoatHolder) holder;
            chatHolder.content.setText(chatMessage.getContent());
            return;

        }
        if (type == 19 && holder instanceof MBChatTaskGuideHolder) {  // 氪金引导消息
            MBChatTaskGuideHolder chatHolder = (MBChatTaskGuideHolder) holder;
            if (!TextUtils.isEmpty(chatMessage.getImg())) {
                ImageLoadHelper.load(mContext, chatMessage.getImg(), chatHolder.taskIcon);
            }

            String tmpStr = chatMessage.getContent();
            SpannableStringBuilder spannableString = null;

            // Only the first <strong>…</strong> pair is styled. The spans are set on the raw text
            // while the tags are still in it, and then the tags are deleted from the builder. Each
            // deletion shrinks the spans, so in the end they cover just the inner text. Example:
            // "ab<strong>cd</strong>e" gets a span over 2..21. After the opening tag is deleted
            // the span is 2..13, and after the closing tag is deleted it is 2..4, which is "cd" in
            // "abcde".
            int tagEnd = getStrIndex(tmpStr, "</strong>");
            int tagStart = getStrIndex(tmpStr, "<strong>");

            // A "</strong>" must follow the opening tag. If it is absent, tagEnd is -1 and end
            // becomes 8, which has nothing to do with the text.
            int end = tagEnd + "</strong>".length();
            int start = tagStart;
            if (tagStart != -1) {
                spannableString = new SpannableStringBuilder(tmpStr);
                int fontSize = ClickGuard.dpToPx(mContext, 13.0F);
                spannableString.setSpan(new AbsoluteSizeSpan(fontSize), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_ffbe5d)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.delete(start, start + "<strong>".length());
                // tmpStr mirrors the builder's current text, so the closing tag can be found again
                // after the opening tag has shifted everything left. replace strips every
                // occurrence but delete removes only one, so each tag may appear only once or
                // tmpStr and the builder stop matching.
                tmpStr = tmpStr.replace("<strong>", "");

                tagEnd = getStrIndex(tmpStr, "</strong>");
                spannableString.delete(tagEnd, tagEnd + "</strong>".length());
                tmpStr = tmpStr.replace("</strong>", "");
            }


            // This block runs on text that has the strong tags already stripped, so its indices
            // line up with the builder whether or not the first block ran.
            tagEnd = getStrIndex(tmpStr, "</span>");
            tagStart = getStrIndex(tmpStr, "<span>");

            end = tagEnd + "</span>".length();
            start = tagStart;
            if (tagStart != -1) {
                // Without a strong pair, the builder is created here from the already stripped
                // tmpStr.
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
            // If neither tag pair is present, spannableString is still null and the TextView shows
            // empty text. The content therefore has to carry at least one of the two tags.
            chatHolder.taskContent.setText(spannableString);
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

        if (type == 15 && holder instanceof MBChatUpgradeHolder) {
            final AllRoomUpgradeBean allRoomUpgradeBean = chatMessage.getAllRoomUpgradeBean();
            if (allRoomUpgradeBean == null || mContext == null) {
                return;
            }
            MBChatUpgradeHolder chatHolder = (MBChatUpgradeHolder) holder;
            String appBgUrl = allRoomUpgradeBean.getApp_bg_url();
            if (!TextUtils.isEmpty(appBgUrl)) {
                ImageLoadHelper.load(mContext, appBgUrl, chatHolder.bgIv);
            }

            int goColor = ContextCompat.getColor(mContext, R.color.color_ffe874);
            int conColor = ContextCompat.getColor(mContext, R.color.white);
            // These two VIP names switch to a darker pair of colours.
            if (TextUtils.equals(allRoomUpgradeBean.getVip_name(), "圣皇") || TextUtils.equals(allRoomUpgradeBean.getVip_name(), "圣帝")) {
                goColor = ContextCompat.getColor(mContext, R.color.color_db2500);
                conColor = ContextCompat.getColor(mContext, R.color.color_a11b00);
            }
            chatHolder.contentTv.setTextColor(conColor);
            chatHolder.goRoomTv.setTextColor(goColor);
            chatHolder.goRoomIv.setColorFilter(goColor);
            // The jump arrow is shown only when is_jump is 1, the current room is known and the
            // target room is a different one.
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

            // The plain text is built first while the span positions are recorded. Example:
            // nickname "Bob" with a level upgrade gives "恭喜Bob刚刚升级至[level]", with the name at 2..5
            // and the level tag at 10..17.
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
                // mLevelTag is a placeholder that setLevelDrawable covers with the level image.
                stringBuilder.append(mLevelTag);
            }

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(stringBuilder);
            ConstraintLayout.LayoutParams contentLayoutParams = (ConstraintLayout.LayoutParams) chatHolder.contentTv.getLayoutParams();
            if (allRoomUpgradeBean.getType() == 3) { //贵族
                spannableStringBuilder.setSpan(new ForegroundColorSpan(goColor), viewNameStartPos, viewNameEndPos, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // Noble upgrades leave 54 dp at the start of the text, other upgrades 10 dp.
                contentLayoutParams.setMarginStart(ViewFitterUtilKt.dpToPxInt(mContext, 54));
            } else {
                int viewLevelEndPos2 = viewLevelStartPos + mLevelTag.length();
                // Type 2 selects level kind 0; every other non-3 type selects 1.
                int wealthOrRichLevel = allRoomUpgradeBean.getType() == 2 ? 0 : 1;
                setLevelDrawable(chatHolder.contentTv, spannableStringBuilder, wealthOrRichLevel, allRoomUpgradeBean.getGrade(), viewLevelStartPos, viewLevelEndPos2, allRoomUpgradeBean.getUid());
                contentLayoutParams.setMarginStart(ViewFitterUtilKt.dpToPxInt(mContext, 10));
            }
            spannableStringBuilder.setSpan(new ForegroundColorSpan(goColor), nameStartPos, nameEndPos, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            chatHolder.contentTv.setText(spannableStringBuilder);
            return;

        }
        if (type == 16 && holder instanceof MbChatSevenDayHolder) {
            // 七天豪礼、新人下车
            if (mContext == null || roomInfo == null || chatMessage == null) {
                return;
            }

            if (!TextUtils.isEmpty(chatMessage.getSevenPic())) {
                MbChatSevenDayHolder chatHolder = (MbChatSevenDayHolder) holder;
                final ImageView image = chatHolder.chatItemContainer;
                l.d.a.c_2.D(mContext).a(chatMessage.getSevenPic()).q1(image);
                if (!TextUtils.isEmpty(chatMessage.getJump_url())) {
                    image.setOnClickListener(v -> openJumpUrl(chatMessage, v));
                }
            }
            return;

        }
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
                    ImageLoadHelper.load(mContext, chatMessage.getIcon(), chatHolder.ivRankChat);
                }
                chatHolder.tvRankChat.setOnClickListener(v -> openRankUrl(chatMessage, v));
            }
            return;

        }
        if (type == 22 && holder instanceof MbCheckInHolder) {
            //check-in
            View itemView = holder.itemView;
            // The width is set before the null checks, so the row gets the right width even when
            // roomInfo is not set.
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
                    // Height follows width at the server ratio. Floats print with a decimal, so
                    // 750 and 120 give "h,750.0:120.0", and a card 750 px wide is 120 px tall.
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
                    l.d.a.c_2.D(mContext).a(icon_img).q1(chatHolder.iconIv);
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

                // A size of 0 from the server falls back to 60×30 dp.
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

                // With a button image only the button is clickable; without one the whole row
                // opens the tip.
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
                    l.d.a.c_2.D(mContext).a(button_img).q1(chatHolder.buttonIv);
                    chatHolder.buttonIv.setOnClickListener(v -> onCommonJumpItemClick(commonJumpBean, v));

                } else {
                    chatHolder.buttonIv.setVisibility(View.GONE);
                    holder.itemView.setOnClickListener(v -> onCommonJumpTipClick(commonJumpBean, v));
                }

                String title = commonNoticeChat.getTitle();
                if (title != null && !TextUtils.isEmpty(title)) {
                    // No image getter or tag handler is given, so <img> tags are not loaded.
                    Spanned spanned = Html.fromHtml(title, null, null);
                    chatHolder.titleTv.setText(spanned);
                    // The size is in sp, the default unit of setTextSize(float).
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
        if (type == 24 && holder instanceof MbCommonValentineolder) {
            // 情人节
            ValentineBean valentineBean = chatMessage.getValentineChat();
            if (mContext == null || roomInfo == null || valentineBean == null) {
                return;
            }
            String bg_img = valentineBean.getBg_img();
            MbCommonValentineolder valentineolder = (MbCommonValentineolder) holder;
            ImageLoadHelper.load(mContext, bg_img, valentineolder.ivValentineBg); // 第一个部分的图片
            String icon_img = valentineBean.getIcon_img();
            if (icon_img != null && !icon_img.isEmpty()) {
                String key = UrlUtil.toKey(icon_img);
                // Icon bitmaps are cached as SoftReferences under UrlUtil.toKey(icon_img); a
                // cleared reference counts as a miss.
                SoftReference<Bitmap> bitmapSoftReference = bitmapLruCache.get(key);
                Bitmap bitmap = bitmapSoftReference != null ? bitmapSoftReference.get() : null;
                if (bitmap == null) {
                    l.d.a.c_2.D(mContext).u().a(valentineBean.getIcon_img()).n1(new SimpleTarget<Bitmap>() {
                        @Override
                        public void k(Bitmap resource, l.d.a.t.l.f<? super Bitmap> transition) {
                            if (resource != null) { //第二个部分的背景图，x轴和y轴自适应，进行获取bitmap的宽高
                                // The result is cached first, then drawn into the holder captured
                                // at bind time.
                                bitmapLruCache.put(key, new SoftReference<>(resource));
                                setValentineBitmap(resource, ((MbCommonValentineolder) holder).ivValentineTopBg);
                            }
                        }
                    });
                }else{
                    setValentineBitmap(bitmap, valentineolder.ivValentineTopBg);
                }
            }
            ImageLoadHelper.load(mContext, valentineBean.getLeft_headimg(), valentineolder.ivLeftHead);
            ImageLoadHelper.load(mContext, valentineBean.getRight_headimg(), valentineolder.ivRightHead);
            Spanned title = Html.fromHtml(valentineBean.getTitle());
            Spanned desc = Html.fromHtml(valentineBean.getDesc());
            valentineolder.tvTitle.setText(title);
            valentineolder.tvMessage.setText(desc);
            // parseColor throws IllegalArgumentException on a malformed or null string, so both
            // border colours must be valid.
            valentineolder.ivLeftHead.setBorderColor(Color.parseColor(valentineBean.getLeft_headimg_bc()));
            valentineolder.ivRightHead.setBorderColor(Color.parseColor(valentineBean.getRight_headimg_bc()));
            // Only a positive is_jump makes the background clickable, and the value is passed on
            // as a string.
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
        if (type == 25 && holder instanceof MBChatGodLevelHolder) {
            if(!TextUtils.isEmpty(chatMessage.getContent())) {
                MBChatGodLevelHolder chatHolder = (MBChatGodLevelHolder) holder;
                chatHolder.tvContent.setText(chatMessage.getContent());
            }
            return;
        }
        if(type == 26 && holder instanceof MBChatAffectionHolder) {
            final UserAffectionBean bean = chatMessage.getUserAffectionBean();
            if(bean != null) {
                ImageLoadHelper.load(mContext, bean.getUserHead(), ((MBChatAffectionHolder) holder).leftUserHead);
                ImageLoadHelper.load(mContext, bean.getAnchorHead(), ((MBChatAffectionHolder) holder).rightUserHead);
                String desc = bean.getDesc();
                if (!TextUtils.isEmpty(desc)) {
                    Spanned spanned = Html.fromHtml(desc, null, null);
                    ((MBChatAffectionHolder) holder).tvContent.setText(spanned);
                }
                int contentSize = bean.getContentSize();
                // Sizes of zero or less keep the size from the layout.
                if(contentSize > 0) {
                    ((MBChatAffectionHolder) holder).tvContent.setTextSize(contentSize);
                }

            }
            return;
        }
        if(type == 29 && holder instanceof MbChatGiftNoticeHolder) {
            MbChatGiftNoticeHolder chatHolder = (MbChatGiftNoticeHolder) holder;
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) chatHolder.chatContainer.getLayoutParams();
            if (AppUtils.isVoiceRoom(mContext)) {
                layoutParams.width = AppGlobals.screenShortSide / 2;

                chatHolder.chatContainer.setLayoutParams(layoutParams);
            }

            GiftExhibitionBSocketBean bean = chatMessage.getExhibitionBSocketBean();
            if(bean != null) {
                ImageLoadHelper.load(mContext, bean.getBack_img_app(), chatHolder.ivGiftNoticeBg);
                ImageLoadHelper.load(mContext, bean.getIconImg(), chatHolder.ivGift);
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
        if(type == 28 && holder instanceof MBChatEnterRoomHolder) { //进房通知
            MBChatEnterRoomHolder chatHolder = (MBChatEnterRoomHolder) holder;

            // Lets the name spans react to taps.
            chatHolder.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            chatHolder.tvContent.setTextColor(mContext.getResources().getColor(R.color.mb_live_chat_msg));
            if(chatMessage != null){
                if (chatMessage.getStealthCard() == 1) {
                    // The masked nickname is written into the message itself, so later binds of
                    // this message also show "神秘人".
                    chatMessage.setNickname("神秘人");
                }
                chatHolder.tvContent.setTextColor(mContext.getResources().getColor(R.color.white));
                if (chatMessage.getLoveFansPointsRank() == 1 && (chatMessage.getLoveRep() == 1 || chatMessage.getLoveRep() == 0)) {
                    loveLeaderUid = "" + chatMessage.getUid();
                }
                // loveLeaderUid is adapter state, not per-message state. A top-ranked message with
                // loveRep 0 or 1 sets it, and the same uid arriving with loveRep 2 clears it, so
                // the label depends on the order in which rows are bound. It only ever holds a uid
                // as text or "", and the empty case is checked before parseLong.
                if (!TextUtils.isEmpty(loveLeaderUid) && Long.parseLong(loveLeaderUid) == chatMessage.getUid() && chatMessage.getLoveRep() == 2) {
                    loveLeaderUid = "";
                }
                String rep;
                String from;
                String welcome;
                String isNew;
                String oldTag;
                if (chatMessage.getStealthCard() != 1) {
                    // Label priority: forward text first, then IP location, then city. Location
                    // and city apply only for wealth level 10 or below with the address setting
                    // off. After those come the four guard ids, then top fan, then true-love fan
                    // (love level 10 or more and loveRep not 2), then follower.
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
                    // Source priority: "鱼塘" is always shown first. Then comes the flow card text,
                    // then a car id of 2000000 or more, then "邂逅". Any other source is shown only
                    // for wealth level 13 or below.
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
                    // The old-user tag is shown only to the room's artist, viewing their own room.
                    if (chatMessage.getIsOld() == 1 && AppGlobals.currentUser != null && roomInfo != null && roomInfo.getArtistuid() == AppGlobals.currentUser.getUid()) {
                        oldTag = mOldTag;
                    } else {
                        oldTag = "";
                    }
                    welcome = chatMessage.getWelcome();
                } else {
                    // A stealth card drops every decoration and uses a fixed greeting.
                    welcome = "来了";
                    rep = "";
                    from = "";
                    isNew = "";
                    oldTag = "";
                }
                String fool;
                String welcomeText = "";
                // With a fool text the nickname is shortened to 3 and the welcome text is left
                // out. Otherwise the source fills the fool slot.
                if (!TextUtils.isEmpty(chatMessage.getFool())) {
                    chatMessage.setNickname(ViewFitterUtilKt.ellipsizeWithDots(chatMessage.getNickname(), 3));
                    fool = "通过 " + chatMessage.getFool() + " ";
                } else {
                    fool = from;
                    welcomeText = welcome;
                }
                String content;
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
                // If building fails before the builder exists, null is set below and the row shows
                // no text. A failure after construction keeps the spans already applied.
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


        MBChatRecyclerHolder chatHolder = (MBChatRecyclerHolder) holder;
        // Holders are reused across msgIds, so every view a case may change is reset here first.
        // Follow, emoji and head are hidden, the head click is cleared, and colour, background,
        // text size 12 and start margin 0 are restored.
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
        loadChatBubble(chatMessage, chatHolder);

        switch (chatMessage.getMsgId()) {
            case -9:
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
                    // The badge is put on index 5 only, so the text must have at least six
                    // characters.
                    spannableStringBuilder.setSpan(new BadgeSpan(mContext, R.drawable.mb_chat_share_caidan), 5, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                // A room id other than empty or "0" links the whole text to the room. Otherwise an
                // activity URL links either just the rule title or the whole text.
                if (!TextUtils.isEmpty(chatMessage.getRid()) && !"0".equals(chatMessage.getRid())) {
                    spannableStringBuilder.setSpan(new RoomLinkSpan(roomInfo, chatMessage.getRid(), chatMessage.getIsplay(), chatMessage.getRoomType()), 0, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else if (!TextUtils.isEmpty(chatMessage.getActivityUrl())) {
                    //用户规范，可以跳转到一个活动页面
                    if (content.contains("《用户违规管理规范》")) {
                        // The link starts at "《" and stops before "》", so the closing bracket is
                        // not part of it.
                        spannableStringBuilder.setSpan(new ActivityLinkSpan(chatMessage.getActivityUrl()), getStrIndex(content, "《"), getStrIndex(content, "》"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    } else
                        spannableStringBuilder.setSpan(new ActivityLinkSpan(chatMessage.getActivityUrl()), 0, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                TextView span = chatHolder.span;
                span.setText(mSmileyParser.applyEmojiSpans(spannableStringBuilder, span));
            }
            break;
            case -4:
            case -2: {
                chatHolder.span.setTextColor(mContext.getResources().getColor(R.color.mb_live_chat_system_default));
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(chatMessage.getContent());
                // These are fixed offsets, so the content must be at least 79 characters long;
                // characters 77 and 78 carry the span.
                spannableStringBuilder.setSpan(new ActionLinkSpan(2), 77, 79, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                chatHolder.span.setText(spannableStringBuilder);
            }
            break;
            case -3:
            case -1: {
                chatHolder.span.setTextColor(mContext.getResources().getColor(R.color.mb_live_chat_system_default));
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(chatMessage.getContent());
                // Same rule with fixed positions: 56–57 and 59–60, plus 109–110 for msgId -1.
                // Content for -1 needs at least 111 characters and content for -3 at least 61.
                spannableStringBuilder.setSpan(new ActionLinkSpan(0), 56, 58, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new ActionLinkSpan(1), 59, 61, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                if (-1 == chatMessage.getMsgId()) {
                    spannableStringBuilder.setSpan(new ActionLinkSpan(2), 109, 111, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                chatHolder.span.setText(spannableStringBuilder);
            }
            break;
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
                // Identity "1" uses the credit level (kind 0) and everyone else the wealth level
                // (kind 1). The level is stored back into the message.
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
                    // The "." in the template is the placeholder the level image is drawn over.
                    int str_index = getStrIndex(content, ".");
                    setUpdateLevelDrawable(chatHolder.span, spannableStringBuilder, levelType, chatMessage.getSrclevel(), str_index, str_index + 1, "" + chatMessage.getUid());
                } catch (Exception e) {
                    errorLog("MESSAGE_GRADE_UPGRADE", chatMessage, e);
                    e.printStackTrace();
                }
                chatHolder.span.setText(spannableStringBuilder);
            }
            break;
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
                // The message text is appended after the name spans, and emoji spans are then
                // applied to the whole builder.
                spannableStringBuilder.append(new SpannableStringBuilder(message));
                mSmileyParser.applyEmojiSpans(spannableStringBuilder, chatHolder.span);
                chatHolder.span.setText(spannableStringBuilder);
            }
            break;
            case -33:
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
                    if (chatMessage.getDstuid() > 0L) {
                        String para = "@" + chatMessage.getDstusername();
                        SpannableStringBuilder toStringSp = new SpannableStringBuilder(para);
                        //设置点击事件
                        int start = 0;
                        int end = chatMessage.getDstusername().length() + 1;
                        // 17 is the value of Spanned.SPAN_INCLUSIVE_EXCLUSIVE. The end is the name
                        // length + 1 so the leading "@" is part of the link; "@Amy" spans 0..4.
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
                        // The tag holds the URL last loaded into this view. Rebinding the same
                        // emoji skips the load, and a recycled holder that shows another emoji is
                        // reloaded.
                        if (chatHolder.emoji.getTag() == null || !chatHolder.emoji.getTag().equals(url)) {
                            if (id.intValue() == 5) {
                                ImageLoadHelper.loadAnimated(mContext, url, chatHolder.emoji, R.drawable.anthor_moren_item);
                            } else if (id.intValue() == 3) {
                                l.d.a.c_2.D(mContext).a(url).q1(chatHolder.emoji);
                            } else {
                                if (TextUtils.isEmpty(url)) {
                                    ImageLoadHelper.loadWithDefault(mContext, url, chatHolder.emoji, R.drawable.anthor_moren_item);
                                } else {
                                    ImageLoadHelper.loadWithDefault(mContext, url, chatHolder.emoji, R.drawable.anthor_moren_item);
                                }
                            }
                            chatHolder.emoji.setTag(url);
                        }
                        // Missing dimensions fall back to 72×72, except for id 5. The fallback is
                        // written into the Emojis object, so later binds see it.
                        if ((emojis.getW() == 0 || emojis.getH() == 0) && emojis.getId().intValue() != 5) {
                            emojis.setH(72);
                            emojis.setW(72);
                        }
                        EmojiManager.INSTANCE.setChatEmojiSize(mContext, chatHolder.emoji, emojis.getW(), emojis.getH(), id);
                        chatHolder.emoji.setOnClickListener(view -> onEmojiImageClick(chatHolder, view));
                        // The collect popup on long press is not offered for id 5.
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
                        // Dice is chosen by emotion type 1 and rock-paper-scissors by emotion id
                        // 2; any other emotion keeps the raw content.
                        if (chatMessage.getEmotionType() == 1) { // 骰子
                            valueStr = "骰子结果  .";
                        } else if (chatMessage.getEmotionId() == 2) //石头剪刀布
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
                        if (chatMessage.getDstuid() > 0L) {
                            // With a target user the text is "@name " followed by the content, and
                            // the link covers "@name".
                            para = "@" + chatMessage.getDstusername() + " " + content;
                        } else
                            para = content;
                        titleStr += "：";
                        SpannableStringBuilder toStringSp = new SpannableStringBuilder(titleStr);
                        setChatContentSpan(chatHolder.span, titleStr, chatMessage, toStringSp);
                        spannableStringBuilder = new SpannableStringBuilder(para);
                        if (chatMessage.getDstuid() > 0L) {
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
            case 1017: {

                chatHolder.span.setTextColor(mContext.getResources().getColor(R.color.mb_live_chat_system_default));
                StringBuffer giftNameBuffer = new StringBuffer();

                List<GiftInfo> giftData = chatMessage.getEggRewardList();
                // Each reward is written as "N个Name" followed by two spaces.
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

                    // From here on the returned builder is the one that receives further spans.
                    spannableStringBuilder = refershWinningIcon2(spannableStringBuilder, giftData, content);

                    // The template must put award_str and one space directly before the first "】".
                    // Example: an award_str of 4 characters with "】" at index 30 colours 25..29,
                    // and the icon below goes on index 29, which is that space.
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
                // A single Animation instance is shared by every row of these msgIds and is
                // restarted on each bind.
                chatHolder.container.setAnimation(animation);
                animation.start();
            }
            break;
            case 9: {
                chatHolder.span.setTextColor(mContext.getResources().getColor(R.color.mb_live_chat_system_default));
                String giftName = chatMessage.getGiftCount() + "个" + chatMessage.getGiftName() + " ";
                String content = mContext.getString(R.string.live_chat_win_prize_text_2, chatMessage.getNickname(), giftName, "" + chatMessage.getWin_price());
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);

                int index = getStrIndex(content, giftName);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.mb_live_chat_gift)), index, index + giftName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                // giftName ends with a space, and the gift icon sits on that last space, so the
                // name itself stays readable.
                spannableStringBuilder.setSpan(GiftBitmapCache.holder.getInstance().getGiftBitmap(mContext, chatMessage.getGid() + ""), index + giftName.length() - 1, index + giftName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                index = getStrIndex(content, chatMessage.getWin_price() + "");
                // The colour runs two characters past the digits of win_price; a price of 500
                // colours five characters. The template therefore needs at least two characters
                // after the price.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.mb_live_chat_gift)), index, index + String.valueOf(chatMessage.getWin_price()).length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                chatHolder.span.setText(spannableStringBuilder);
            }

            break;
            case 8:
            case 11:
            case 23:
            case 1008:
            case 1010:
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
                    // && binds tighter than ||, so dstIdIsBroadcaster() alone picks the first
                    // template, whoever the sender is.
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
                // The literal strings "null" and "0" count as no description.
                if (!TextUtils.isEmpty(chatMessage.getAct_desc()) && !TextUtils.equals(chatMessage.getAct_desc(), "null") && !TextUtils.equals(chatMessage.getAct_desc(), "0")) {
                    content = content + "(" + chatMessage.getAct_desc() + ")";
                    // content and the builder are extended in step, so headStr's length below
                    // equals the builder's length.
                    spannableStringBuilder.append("(" + chatMessage.getAct_desc() + ")");
                }
                chatHolder.container.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_chat_bg));
                String headStr = content + "  ";
                spannableStringBuilder.append("  ");
                // The two appended spaces are placeholders, and the icon span takes the last one.
                // Example: a 20-character content gives a 22-character headStr with the icon on
                // 21..22. msgId 1021 gets no icon and keeps the plain spaces.
                int start = headStr.length() - 1;
                int end = headStr.length();
                if (chatMessage.getMsgId() == 8) {
                    spannableStringBuilder.setSpan(GiftBitmapCache.holder.getInstance().getGiftBitmap(mContext, chatMessage.getGid() + ""), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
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
            case 34: {//关注通知
                chatHolder.span.setTextColor(mContext.getResources().getColor(R.color.mb_live_chat_system_default));
                // The branch is picked by words in the content: "关注了" first, then "分享了", then by
                // message type.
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

                    // For the artist, or for the user who just followed, the room counts as
                    // followed, which hides the follow button below.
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
                                // The room is marked as followed only when a listener handles the
                                // click.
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
                    // The content must start with the time string; that prefix gets the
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
            // Plain text in a fixed colour, with no spans.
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
                // This activity type selects a special background. Otherwise the default is set
                // again so a recycled holder does not keep the special one.
                if (messageOpenWebBean != null && TextUtils.equals(messageOpenWebBean.getActivityType(), "20230901")) {
                    chatHolder.container.setBackgroundResource(R.drawable.ten_years_chat_box_bg);
                } else {
                    chatHolder.container.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_chat_bg));
                }
            }
            break;
            case 212: {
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
                // Unknown types and results set empty text, so a recycled row does not show a
                // previous message.
                if (!TextUtils.isEmpty(content)) {
                    chatHolder.span.setTextColor(mContext.getResources().getColor(R.color.mb_live_chat_system_default));
                    chatHolder.span.setText(content);
                } else {
                    chatHolder.span.setText("");
                }
            }
            break;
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
                    // HTML text takes precedence over plain content when present.
                    if (!TextUtils.isEmpty(textHtml)) {
                        content = textHtml;
                    }
                    if (content != null && !TextUtils.isEmpty(content)) {
                        Spanned spanned = Html.fromHtml(content, null, null);
                        chatHolder.span.setText(spanned);
                        chatHolder.span.setTextSize(fontSize);
                        try {
                            // A bad or missing colour string is logged, and the colour set by the
                            // reset above stays.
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
                if (TextUtils.equals(chatMessage.getType(), "3008")) {
                    MessageOpenWebBean messageOpenWebBean = chatMessage.getMessageOpenWebBean();
                    if (messageOpenWebBean != null && messageOpenWebBean.getContent() != null) {
                        // The bean's type is replaced by its new type before the span is built, so
                        // the span receives the bean with the new type.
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
                // The nickname is cut to 9 characters before formatting, so the lookup below
                // searches for the same cut name.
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
                // The targeted user sees "你" instead of their own name.
                if (currentUser != null && currentUser.getUid() == chatMessage.getDstuid()) {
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
                if (currentUser != null && currentUser.getUid() == chatMessage.getDstuid()) {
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
            default:
                // Unhandled msgIds show an empty row rather than a recycled message.
                chatHolder.span.setText("");
                break;
        }
        ChatListManager.getInstance().bindTextView(chatHolder.span);
    }


    /**
     * Opens every game in the room version list whose id equals gameId; fast double taps are
     * ignored.
     */
    public class GameLinkSpan extends ClickableSpan {
        private String gameId;

        public GameLinkSpan(String id) {
            this.gameId = id;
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
     * Opens AdvertiseActivity with the URL in the "url" extra. mContext is an Activity, so no
     * new-task flag is needed.
     */
    public class ActivityLinkSpan extends ClickableSpan {

        private String url;

        public ActivityLinkSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(@NonNull View widget) {
            LogUtil.info("ActivityLink onClick " + url);
            Intent intent = new Intent(mContext, AdvertiseActivity.class);
            intent.putExtra("url", url);
            mContext.startActivity(intent);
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
     * Holder for view type 29.
     */
    public class MbChatGiftNoticeHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout chatContainer;
        public ImageView ivGiftNoticeBg;
        public TextView tvContent;
        public ImageView ivGift;

        public MbChatGiftNoticeHolder(View view) {
            super(view);
            chatContainer = (ConstraintLayout) view.findViewById(R.id.chatContainer);
            ivGiftNoticeBg = (ImageView) view.findViewById(R.id.ivGiftNoticeBg);
            tvContent = (TextView) view.findViewById(2131301140);
            ivGift = (ImageView) view.findViewById(2131298274);
        }
    }

    /**
     * Holder for view type 23.
     */
    public class MbCommonNoticeHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout ll_chat_container;
        public ImageView iconIv;
        public TextView titleTv;
        public TextView descTv;
        public ImageView buttonIv;

        public MbCommonNoticeHolder(View view) {
            super(view);
            ll_chat_container = (ConstraintLayout) view.findViewById(2131299196);
            iconIv = (ImageView) view.findViewById(2131297980);
            titleTv = (TextView) view.findViewById(2131301041);
            descTv = (TextView) view.findViewById(2131297130);
            buttonIv = (ImageView) view.findViewById(2131296712);
        }
    }

    /**
     * Holder for view type 22.
     */
    public class MbCheckInHolder extends RecyclerView.ViewHolder {
        public ImageView getBt;

        public MbCheckInHolder(View view) {
            super(view);
            getBt = (ImageView) view.findViewById(2131297590);
        }
    }

    /**
     * Holder for view type 21.
     */
    public class MbRankHolder extends RecyclerView.ViewHolder {
        public TextView tvRankChat;
        public ImageView ivRankChat;

        public MbRankHolder(View view) {
            super(view);
            tvRankChat = (TextView) view.findViewById(R.id.tv_rank_chat);
            ivRankChat = (ImageView) view.findViewById(R.id.iv_rank);
        }
    }

}
