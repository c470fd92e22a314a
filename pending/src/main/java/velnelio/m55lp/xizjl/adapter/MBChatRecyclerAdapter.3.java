package velnelio.m55lp.xizjl.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.collection.LruCache;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import app.AppGlobals;
import app.constants.EnterFromSource;
import app.util.AppUtils;
import app.util.ClickGuard;
import app.util.ImageLoader;
import app.util.LiveEventListener;
import app.util.LogUtil;
import app.util.RoomInfoHolder;
import com.blankj.utilcode.util.ScreenUtils;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.AdvertiseActivity;
import velnelio.m55lp.xizjl.activity.MBLiveRoomActivity;
import velnelio.m55lp.xizjl.bean.AllRoomUpgradeBean;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.ChatMessage;
import velnelio.m55lp.xizjl.bean.GiftInfo;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.bean.RoomLastInfo;
import app.live.client.common.httphelp.HttpHelper;
import velnelio.m55lp.xizjl.fragment.MBLiveChatFragment;
import velnelio.m55lp.xizjl.fragment.base.BaseLiveCommonFragment;
import velnelio.m55lp.xizjl.pay.ZhiFuFastCDialog;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;

import org.json.JSONArray;
import org.json.JSONException;

public class MBChatRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity mContext;
    private List<ChatMessage> publicChatMsg;

    private String mSignTag = "[badge]";
    private RoomInfo roomInfo;
    private LiveEventListener fragment;
    private List<ChatMessage> tempChatMsg;
    private LruCache<String, SoftReference<Bitmap>> bubbleBitmapCache = null;

    /**
     * Opens AdvertiseActivity with the span's url. mContext is an Activity, so no new-task flag is
     * needed.
     */
    public class ActivityLinkSpan extends ClickableSpan {
        private String url;

        public ActivityLinkSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            LogUtil.log("ActivityLink onClick " + url);
            Intent intent = new Intent(mContext, AdvertiseActivity.class);
            intent.putExtra("url", url);
            mContext.startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Drawn in the system chat color and without an underline.
            ds.setColor(mContext.getResources().getColor(R.color.mb_live_chat_system_default));
            ds.setUnderlineText(false);
        }
    }

    private void loadChatBubble(ChatMessage chatMsg, MBChatRecyclerHolder holder) {
        // A custom bubble is used only when the msgId is 3, -33, 300 or 1022, chat_path holds at
        // least five entries, and the sender is not a mystery user.
        if (!(chatMsg.getMsgId() != 3 && chatMsg.getMsgId() != -33 && chatMsg.getMsgId() != 300 && chatMsg.getMsgId() != 1022 || chatMsg.getChat_path() == null || chatMsg.getChat_path().size() < 5 || isMysteryMen(chatMsg))) {
            // 按 chat_path 中的图片拼出自定义气泡
            float paddingDpFloat = 1.5F;
            // The scale always ends up between 1 and 1.5. A rounded value of 3 gives 1.5, and 2 or
            // less gives 1.
            float widgetScaleFloat = Math.min(Math.round(ScreenUtils.c()) / 2f, paddingDpFloat);
            widgetScaleFloat = Math.max(widgetScaleFloat, 1);

            int padding = ViewFitterUtilKt.dpToPx(mContext, paddingDpFloat);
            // The padding is zero at scale 1. At scale 1.5, a 4 px value gives (int)(4 * 0.5) = 2
            // px.
            padding = (int) (padding * (widgetScaleFloat - 1));

            holder.chatItemContainer.setPadding(0, ViewFitterUtilKt.dpToPx(mContext, 1.5f), 0,ViewFitterUtilKt.dpToPx(mContext, 1.5f));
            holder.container.setBackground(null);
            holder.container.setPadding(ViewFitterUtilKt.dpToPx(mContext, 8F),
                    ViewFitterUtilKt.dpToPx(mContext, 6F),
                    ViewFitterUtilKt.dpToPx(mContext, 8F),
                    ViewFitterUtilKt.dpToPx(mContext, 6F));
            ImageView imageView0 = holder.chatWrapContainer.findViewById(R.id.iv_bubble_top_right);
            ImageView imageView1 = holder.chatWrapContainer.findViewById(R.id.iv_bubble_top_left);
            ImageView imageView2 = holder.chatWrapContainer.findViewById(R.id.iv_bubble_bottom_right);
            ImageView imageView3 = holder.chatWrapContainer.findViewById(R.id.iv_bubble_bottom_left);
            ImageView imageView4 = holder.chatWrapContainer.findViewById(R.id.iv_bubble_content);
            View imageView5 = holder.chatWrapContainer.findViewById(R.id.iv_bubble_shape);
            // Indices 0 to 4 of chat_path map to top-right, top-left, bottom-right, bottom-left
            // and content, in that order.
            setChatWrapContainerImg(imageView0, chatMsg.getChat_path(), 0, widgetScaleFloat, padding);
            setChatWrapContainerImg(imageView1, chatMsg.getChat_path(), 1, widgetScaleFloat, padding);
            setChatWrapContainerImg(imageView2, chatMsg.getChat_path(), 2, widgetScaleFloat, padding);
            setChatWrapContainerImg(imageView3, chatMsg.getChat_path(), 3, widgetScaleFloat, padding);
            setChatWrapContainerImg(imageView4, chatMsg.getChat_path(), 4, widgetScaleFloat, padding);
            // The shape background is kept only in a voice room or in an MBLiveRoomActivity whose
            // roomType is 6.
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
            // Holders are recycled, so this clears what a custom bubble may have left in the first
            // six children. chatWrapContainer must have at least six children.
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

            // Only the top-right view is reset here. The other bubble views keep whatever an
            // earlier binding set.
            ImageView imageView0 = holder.chatWrapContainer.findViewById(R.id.iv_bubble_top_right);
            if (imageView0 != null) {
                imageView0.setBackground(null);
                imageView0.setImageBitmap(null);
                imageView0.setBackgroundResource(R.drawable.icon_year_chat_bubble);
            }
        }
    }

    private void loadHead(ChatMessage chatMsg, ImageView headPhoto) {
        headPhoto.setVisibility(View.VISIBLE);
        if (isMysteryMen(chatMsg)) {
            // The tag records what is already shown, so a rebind skips reloading. Mystery users
            // get a fixed marker tag instead of a URL.
            if (headPhoto.getTag() == null || !TextUtils.equals(String.valueOf(headPhoto.getTag()), "神秘人")) {
                headPhoto.setImageResource(R.drawable.sendgift_mystery_head_icon_new);
                headPhoto.setTag("神秘人");
            }
            // Listeners are set on every bind because the message changes even when the image does
            // not.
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

    private void showChargeDialog(View view){
        HttpHelper.Companion.getInstance().reportClick(BaseLiveCommonFragment.class, "charge");
        ZhiFuFastCDialog.Companion.show(mContext);
    }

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
        // The current room is appended after its own history, so the newest entry is last. With no
        // current room, an empty list is passed.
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

    private SpannableStringBuilder refershWinningIcon2(SpannableStringBuilder giftIcon, List<GiftInfo> giftInfo,
                                                       String msg) {
        try {

            for (int i = 0; i < giftInfo.size(); i++) {
                GiftInfo gift = giftInfo.get(i);
                String iconTmep = gift.getNum() + "个" + gift.getName();
                int iconIndex = getStrIndex(msg, iconTmep);
                int iconlend = iconIndex + iconTmep.length();

                // Positions are found in msg but applied to giftIcon, so the two must hold the
                // same text.
                giftIcon.setSpan(
                        new ForegroundColorSpan(mContext.getResources().getColor(R.color.mb_live_chat_gift)),
                        iconIndex, iconlend, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                int index = getStrIndex(msg, gift.getName());
                giftIcon = addGiftIconLableWard(giftIcon, gift.getGid() + "",
                        index + gift.getName().length());
            }
        } catch (Exception e) {
            // One failing gift skips all the remaining ones; the builder is returned as far as it
            // got.
            errorLog("refershWinningIcon2", null, e);
            e.printStackTrace();
        }
        return giftIcon;
    }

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
            // Every occurrence of the tag becomes one "[badge] " per badge entry: two badges give
            // "[badge] [badge] ". An empty list removes the tag, while a null badge or a mystery
            // user leaves it in place.
            msgString = msgString.replace(mSignTag, badge);
        }
        return msgString;
    }

    private void setChatWrapContainerImg(@NonNull ImageView view, @NonNull List<String> chatPathList, int
            index, float widgetScaleFloat, int padding) {
        boolean isNineImg = false;
        // Reset first so a recycled view shows nothing when the path at this index is missing or
        // empty.
        view.setBackground(null);
        view.setImageBitmap(null);
        if (chatPathList.size() > index && !TextUtils.isEmpty(chatPathList.get(index))) {
            String resources = chatPathList.get(index);
            if (view.getTag() != null && TextUtils.equals(resources, view.getTag().toString())) {
                resources = view.getTag().toString();
            } else {
                view.setTag(resources);
            }
            // Only index 0 gets the margins, and they apply whether the image comes from the cache
            // or is being loaded.
            if (index == 0) {
                // The SoftReference may have been cleared by GC, so both the cache entry and its
                // referent are checked before any bitmap is reused.
                if (bubbleBitmapCache == null || bubbleBitmapCache.get(resources) == null || bubbleBitmapCache.get(resources).get() == null) {
                    loadBubbleBg(view, resources);
                } else {
                    // The referent is read again, and GC may clear it between the check and this
                    // read, hence the null test below.
                    Bitmap bitmap = bubbleBitmapCache.get(resources).get();
                    if (bitmap != null) {
                        // A bitmap carrying a nine-patch chunk is set as a stretchable background;
                        // any other bitmap is shown as a plain image.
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
                    // The view is sized to the bitmap times the scale, with fractions truncated: a
                    // 20x10 bitmap at 1.5 gives 30x15.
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

    private void setNineImage(@NonNull ImageView ivBubbleTopRight, int resources, int padding) {
        // Skipped once the activity is finishing.
        if (mContext == null || mContext.isFinishing()) {
            return;
        }
        ((ViewGroup.MarginLayoutParams)ivBubbleTopRight.getLayoutParams()).setMargins(padding, padding, padding, padding);
        ivBubbleTopRight.setBackgroundResource(resources);
    }

    private void setValentineBitmap(Bitmap b, ImageView ivPhoto) {
        if (b != null) {
            int width = b.getWidth();
            int height = b.getHeight();

            int maxHeight = ViewFitterUtilKt.dpToPxInt(mContext, 30);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivPhoto.getLayoutParams();
            // The ratio keeps the aspect, the height is capped at 30dp, and width 0 lets
            // ConstraintLayout derive the width. For example, 200x100 with a 90 px cap gives 90
            // high and 180 wide.
            layoutParams.dimensionRatio = width + ":" + height;
            layoutParams.height = Math.min(maxHeight, height);
            layoutParams.width = 0;
            ivPhoto.setLayoutParams(layoutParams);

            ivPhoto.setImageBitmap(b);
        }
    }

    private void openJumpUrl(ChatMessage chatMsg, View clicked) {
        AppUtils.openWebPage(mContext, roomInfo, chatMsg.getJump_url(), "", 1);
    }

    private void openCelebrationDetail(ChatMessage chatMsg, View clicked) {
        AppUtils.openWebPage(mContext, roomInfo, chatMsg.getUrl(), "庆典详情", 1);
    }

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
     * When the fragment is an MBLiveChatFragment with show-all off, only msgIds -33 and 3 get
     * through.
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

        checkClearData();
        if (chatMsg != null &&
                (chatMsg.getMsgId() == 1008 || chatMsg.getMsgId() == 8 || chatMsg.getMsgId() == 1021) &&
                chatMsg.getHit_count() > 1) {
            // Placement only happens here when checkHitCount throws. If it returns normally,
            // nothing is added on this path.
            try {
                checkHitCount(chatMsg);
            } catch (Exception e) {
                errorLog("addChatMsg", chatMsg, e);
                // These are the same placement rules as the normal path below, so keep the two in
                // step.
                if (publicChatMsg.size() > 0 && isAward(publicChatMsg.get(publicChatMsg.size() - 1))) {
                    publicChatMsg.remove(publicChatMsg.size() - 1);
                    publicChatMsg.add(filterEnterRoomMsg(chatMsg));
                    notifyItemChanged(publicChatMsg.size() - 1);
                } else if (publicChatMsg.size() > 0) {
                    if (AppGlobals.currentUser != null
                            && (publicChatMsg.get(publicChatMsg.size() - 1).getUid() == AppGlobals.currentUser.getUid()
                            || dstIdIsBroadcaster())) {
                        publicChatMsg.add(filterEnterRoomMsg(chatMsg));
                        notifyItemInserted(getItemCount());
                    } else if (isSendGiftOrPlayGameMsg(publicChatMsg.get(publicChatMsg.size() - 1))) {
                        publicChatMsg.remove(publicChatMsg.size() - 1);
                        publicChatMsg.add(filterEnterRoomMsg(chatMsg));
                        notifyItemChanged(publicChatMsg.size() - 1);
                    } else {
                        publicChatMsg.add(filterEnterRoomMsg(chatMsg));
                        notifyItemInserted(getItemCount());
                    }
                } else {
                    publicChatMsg.add(filterEnterRoomMsg(chatMsg));
                    notifyItemInserted(getItemCount());
                }
            }
        } else {
            // 聊天消息前面有奖励项目，则替换位置
            if (publicChatMsg.size() > 0 && isAward(publicChatMsg.get(publicChatMsg.size() - 1))) {
                // An award at the tail is overwritten rather than kept. The size stays the same,
                // so this is a change notification, not an insert.
                publicChatMsg.remove(publicChatMsg.size() - 1);
                publicChatMsg.add(filterEnterRoomMsg(chatMsg));
                notifyItemChanged(publicChatMsg.size() - 1);
            } else if (publicChatMsg.size() > 0) {
                // A new message is appended after the current user's own message, or whenever
                // dstIdIsBroadcaster() holds. A gift or game message at the tail is replaced
                // instead.
                if (AppGlobals.currentUser != null
                        && (publicChatMsg.get(publicChatMsg.size() - 1).getUid() == AppGlobals.currentUser.getUid()
                        || dstIdIsBroadcaster())) {
                    publicChatMsg.add(filterEnterRoomMsg(chatMsg));
                    notifyItemInserted(getItemCount());
                } else if (isSendGiftOrPlayGameMsg(publicChatMsg.get(publicChatMsg.size() - 1))) {
                    publicChatMsg.remove(publicChatMsg.size() - 1);
                    publicChatMsg.add(filterEnterRoomMsg(chatMsg));
                    notifyItemChanged(publicChatMsg.size() - 1);
                } else {
                    publicChatMsg.add(filterEnterRoomMsg(chatMsg));
                    notifyItemInserted(getItemCount());
                }
            } else {
                publicChatMsg.add(filterEnterRoomMsg(chatMsg));
                notifyItemInserted(getItemCount());
            }
        }
        // Gift, game and award messages trigger a validity pass over the list.
        if (isSendGiftOrPlayGameMsg(chatMsg) || isAward(chatMsg)) {
            checkGiftMsgValidity();
        }
    }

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
                        // Each parsed message goes in at the same fixed position, so a run lands
                        // reversed: with list [A,B], position 1 and array [x,y], the result is
                        // [A,y,x,B]. Once position reaches the list size, messages are appended in
                        // order instead.
                        publicChatMsg.add(position, message);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                errorLog("addChatMsgs", null, e);
            }
            // This runs even after a parse error, because the messages before the failing one were
            // already inserted.
            notifyDataSetChanged();
        }
    }

    public void checkClearData() {
        try {
            LogUtil.log("消息过多，消息数量=" + publicChatMsg.size());
            // With 101 entries startIndex is 2 and the last 99 are kept. addChatMsg trims before
            // it appends, so on that path the list peaks at 101 and falls back to 100. addChatMsgs
            // never trims.
            if (publicChatMsg.size() > 100) {
                tempChatMsg.clear();
                int startIndex = 0;
                if (publicChatMsg.size() - 99 > 0) {
                    startIndex = publicChatMsg.size() - 99;
                }
                LogUtil.log("消息过多，删除一部分   startIndex = " + startIndex);
                // subList is a view backed by publicChatMsg, so the kept tail must be copied into
                // tempChatMsg before publicChatMsg is cleared; clearing first would empty the view
                // as well.
                tempChatMsg.addAll(publicChatMsg.subList(startIndex, publicChatMsg.size()));
                publicChatMsg.clear();
                publicChatMsg.addAll(tempChatMsg);
                notifyDataSetChanged();
            }
        } catch (Exception e) {
            errorLog("checkClearData", null, e);
        }
    }
}
