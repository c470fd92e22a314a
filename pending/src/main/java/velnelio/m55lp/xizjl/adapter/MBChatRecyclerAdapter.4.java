package velnelio.m55lp.xizjl.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.collection.LruCache;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import app.AppGlobals;
import app.live.overlay.BadgeSpan;
import app.live.overlay.BeautifulNumberSpan;
import ripple.DensityUtil2;
import app.util.LiveEventListener;
import app.util.LogUtil;
import app.util.RoomNavigator;
import app.gift.GiftBitmapCache;
import java.lang.ref.SoftReference;
import java.util.List;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.ChatMessage;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import io.reactivex.disposables.Disposable;

/**
 * This adapter shows public chat messages and merges repeated gift combo updates into one row.
 */
public class MBChatRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity mContext;
    private LiveEventListener fragment;
    private RoomInfo roomInfo;
    private Disposable mDisposable;
    private List<ChatMessage> publicChatMsg;
    /**
     * The values are soft references, so an entry can still be present after the GC has cleared
     * the span it points to.
     */
    private LruCache<Integer, SoftReference<BadgeSpan>> littleGiftIconCache;
    private LruCache<Integer, SoftReference<BadgeSpan>> littleUserLevelCache;
    private LruCache<String, SoftReference<BadgeSpan>> littleLoveCache;
    private LruCache<String, SoftReference<BadgeSpan>> littleUserLevelNewCache;//新用户等级
    private LruCache<String, SoftReference<BadgeSpan>> littleCarCache;
    private LruCache<Integer, String> littleLoveTittle;
    private LruCache<Integer, SoftReference<BadgeSpan>> littleUserOperaterCache;//运营标签
    private LruCache<Integer, SoftReference<BadgeSpan>> anchorCache;
    private LruCache<Integer, SoftReference<BadgeSpan>> managerCache;//管理
    private LruCache<String, BeautifulNumberSpan> beautifulNumberCache;
    private LruCache<String, SoftReference<BadgeSpan>> giftTagCache;//礼物标签
    private LruCache<Integer, SoftReference<BadgeSpan>> otherLabelTag;//其他标签
    private LruCache<String, SoftReference<Bitmap>> bubbleBitmapCache = null;

    /**
     * This holds a uid as a decimal string. It stays empty until a rank-1 love message is bound.
     */
    private String loveLeaderUid = "";
    private LruCache<String, SoftReference<Bitmap>> bitmapLruCache;

    public void checkHitCount(ChatMessage chatMessage) {

        if (publicChatMsg != null && publicChatMsg.size() > 0) {

            // A combo update replaces an earlier gift row only when hit time, sender, gift,
            // receiver and gift count all match and the stored hit count is lower, so a late or
            // repeated update never lowers the shown count. The newest three rows are tried first.
            if (this.publicChatMsg.get(this.getItemCount() - 1) != null
                    && this.publicChatMsg.get(this.getItemCount() - 1).getHit_time() == chatMessage.getHit_time()
                    && this.publicChatMsg.get(this.getItemCount() - 1).getUid() == chatMessage.getUid()
                    && this.publicChatMsg.get(this.getItemCount() - 1).getGid() == chatMessage.getGid()
                    && this.publicChatMsg.get(this.getItemCount() - 1).getDstuid() == chatMessage.getDstuid()
                    && this.publicChatMsg.get(this.getItemCount() - 1).getHit_count() < chatMessage.getHit_count()
                    && this.publicChatMsg.get(this.getItemCount() - 1).getGiftCount() == chatMessage.getGiftCount()
            ) { //当在上一次的礼物消息的基础上添加连击数
                // The row count is unchanged, so the row is replaced in place. Payload 10 makes
                // the payload bind redraw only the gift text instead of rebinding the whole row.
                this.publicChatMsg.set(this.getItemCount() - 1, chatMessage);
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
                // If no match is found among the last three rows, the first matching row anywhere
                // is deleted. The update then falls through and is added at the bottom like a new
                // message.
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

                // A trailing award row is replaced rather than kept. The list size stays the same,
                // so the change is reported with notifyItemChanged.
                if (this.publicChatMsg.size() > 0 && isAward(this.publicChatMsg.get(this.publicChatMsg.size() - 1))) {
                    this.publicChatMsg.remove(this.publicChatMsg.size() - 1);
                    this.publicChatMsg.add(filterEnterRoomMsg(chatMessage));
                    this.notifyItemChanged(this.publicChatMsg.size() - 1);
                } else {
                    if (this.publicChatMsg.size() > 0) {
                        // If the last row was sent by the current user, or the receiver is the
                        // broadcaster, the new message is appended and the last row is kept.
                        if (AppGlobals.currentUser != null && (this.publicChatMsg.get(this.publicChatMsg.size() - 1).getUid() == AppGlobals.currentUser.getUid()
                                || dstIdIsBroadcaster())) {

                            this.publicChatMsg.add(chatMessage);
                            this.notifyItemInserted(this.getItemCount() - 1);
                        } else {
                            // A gift or game row from someone else at the bottom is overwritten by
                            // the next message. At most one such row stays at the tail.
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
        }
    }

    /**
     * Each cache is checked for null because it may never have been created. bubbleBitmapCache
     * starts as null.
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
     * This does nothing when mDisposable was never assigned.
     */
    public void closeTimer() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    public void deleteMsgByPosition(int pos) {
        // The list is changed before notifyItemRemoved, so the adapter already reports the new
        // count. pos must be a valid index.
        publicChatMsg.remove(pos);
        notifyItemRemoved(pos);
    }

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

            // Positions are measured in units of height/23 and width/82. For a 246×69 bitmap both
            // units are 3. Then h3033 is 69/2 (integer division, 34) minus 6, which gives 28.
            double h133 = imgHeight / 23.0;
            double w133 = imgWidth / 82.0;
            double h3033 = bitmap.getHeight() / 2 - h133 * 2;


            if (RoomNavigator.isCodeA(gitName)) {
                canvas.drawText(gitName, (float) (w133 * 33 + h133 * 9) + 1f, (float) (h3033 + bounds.height() / 2 + 1), paint);
            } else if (RoomNavigator.isCodeB(gitName)) {
                canvas.drawText(gitName, (float) (w133 * 33 + h133 * 9) + 1, (float) (h3033 + bounds.height() / 2 + 1), paint);
            } else if (gitName.length() == 1) {
                // Text of one character starts further right than text of two characters. With
                // units of 3, one character starts at x = 99 + 39 + 1 = 139, two characters at
                // 127, and longer text at 100.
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
            // The amount is drawn smaller, bold and shadowed. Its x position comes from 12 dp, not
            // from the bitmap units.
            canvas.drawText(String.valueOf(amount), DensityUtil2.dpToPx(context, 12.0F), (float) (h3033 + bounds.height()), paint);
            return bitmap;
        } catch (Exception e) {
            errorLog("drawTextToBitmap", null, e);
            e.printStackTrace();
        } catch (OutOfMemoryError out) {
            // OutOfMemoryError is an Error rather than an Exception, so it needs its own catch. On
            // either failure, including a null gitName, the method returns null.
            errorLog("drawTextToBitmap", null, null, out);
        }
        return null;
    }

    /**
     * Results 0, 1 and 2 map to cloth, scissor and stone. Any other result returns -1, which
     * callers must treat as no drawable.
     */
    public int get2MorraDrawing(ChatMessage message) {
        switch (message.getEmotionResult()) {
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

    @Override
    public int getItemCount() {
        return this.publicChatMsg.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A position past the end of the list maps to type 0 instead of throwing.
        if (position >= publicChatMsg.size()) {
            return 0;
        }
        {
            // Map the message id to the view type of its row
            ChatMessage message = publicChatMsg.get(position);
            // For msgId 3 and -33, view type 2 is used only when the content holds an "<img
            // style=" tag and the room type is 8. All other cases return 0, whatever the emoji id.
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
                // For msgId -34, a type of "1" selects view type 27. Any other type, including
                // null, selects 3.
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
                return 28;
            }

            // Any message id not listed here gets the default row type 0.
            return 0;
        }
    }

    // True when the sender is not a mystery man and has a guard
    public boolean handlerGuardCPL(ChatMessage chatMessage) {
        return !isMysteryMen(chatMessage) && chatMessage.getGuardId() > 0;
    }

    // 判断是否是神秘人
    public boolean isMysteryMen(ChatMessage chatMessage) {
        // Any one of the three conditions is enough, including the literal nickname "神秘人".
        return chatMessage.getStealthState() == 1 || chatMessage.getStealthCard() == 1 || "神秘人".equals(chatMessage.getNickname());
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        try {
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position);
            } else {
                // Only the first payload is read. A payload that is not an Integer causes no
                // rebind at all.
                Object flag = payloads.get(0);
                if (flag instanceof Integer) {
                    int type = (Integer) flag;
                    int viewType = getItemViewType(position);
                    ChatMessage chatMessage = publicChatMsg.get(position);
                    if (publicChatMsg != null && publicChatMsg.size() <= position && viewType == 0) {
                        LogUtil.log("chat IndexOutOfBoundsException");
                    }

                    // Payload 10 redraws only rows with msgId 1021, 8 or 1008. Every other row
                    // falls back to a full bind.
                    if (chatMessage != null && type == 10
                            && (chatMessage.getMsgId() == 1021 || chatMessage.getMsgId() == 8 || chatMessage.getMsgId() == 1008)) {

                        MBChatRecyclerHolder viewHolder = (MBChatRecyclerHolder) holder;
                        viewHolder.span.setTextColor(mContext.getResources().getColor(R.color.mb_live_chat_msg));
                        //更新 loveLeaderUid
                        if (chatMessage != null && chatMessage.getLoveFansPointsRank() == 1 && (chatMessage.getLoveRep() == 1 || chatMessage.getLoveRep() == 0)) {
                            loveLeaderUid = "" + chatMessage.getUid();
                        }

                        viewHolder.span.setVisibility(View.VISIBLE);


                        //内容
                        String descContent;
                        // Mystery senders get the stealth text with no beautiful number or badges.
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
                        // Both ids are compared as strings. When the receiver is the room's
                        // artist, only the gift name is coloured. Otherwise the receiver's name is
                        // coloured too.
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


                        // The literal strings "null" and "0" count as having no activity
                        // description.
                        if (!TextUtils.isEmpty(chatMessage.getAct_desc()) && !TextUtils.equals(chatMessage.getAct_desc(), "null")
                                && !TextUtils.equals(chatMessage.getAct_desc(), "0")) {
                            descContent = descContent + "(" + chatMessage.getAct_desc() + ")";
                            ssb2.append("(" + chatMessage.getAct_desc() + ")");
                        }


                        viewHolder.container.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_chat_bg));


                        descContent = descContent + "  ";
                        ssb2.append("  ");
                        // descContent always gets the same appends as ssb2, so their lengths
                        // match. This range is the last of the two spaces just appended, and it
                        // carries the icon span.
                        int start = descContent.length() - 1;
                        int end = descContent.length();

                        // The gift icon is looked up by the gift id.
                        if (chatMessage.getMsgId() == 8) { //礼物消息
                            Object imageSpan;
                            imageSpan = GiftBitmapCache.holder.getInstance().getGiftBitmap(mContext, "" + chatMessage.getGid());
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


                        if (chatMessage.getHit_count() > 1) {
                            content = "×" + chatMessage.getHit_count() + "连击";
                            ssb2.append(" ");
                            ssb2.append(content);

                            // The span covers only "×N连击" and leaves out the separating space. For
                            // example, with hit count 5 the text is "×5连击", so start is the length
                            // minus 4.
                            start = ssb2.length() - content.length();
                            end = ssb2.length();
                            //修改部分颜色
                            ssb2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_fabc0a)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }

                        // The sender part comes first and the gift part is appended to it.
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
}
