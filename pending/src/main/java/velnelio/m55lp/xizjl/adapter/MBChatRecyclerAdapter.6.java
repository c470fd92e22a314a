package velnelio.m55lp.xizjl.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;
import androidx.collection.LruCache;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import app.AppGlobals;
import app.live.overlay.BeautifulNumberSpan;
import app.live.overlay.BadgeSpan;
import app.util.LogUtil;
import ripple.DensityUtil2;
import app.util.DomainConfigManager;
import app.util.LiveImageLoader;
import app.util.RoomNavigator;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.ChatMessage;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.bean.UserCustomLevel;

import media.gif.image.AnimatedGifDrawable;

import kotlin.jvm.functions.Function6;
import kotlin.Unit;

public class MBChatRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<String> welcomes = new ArrayList<>();
    private ArrayList<String> sPeaks = new ArrayList<>();

    private int anchorLevelShow;

    public interface ViewClickListener {

        void onViewClick(View view);
    }

    /**
     * Nickname link. updateDrawState keeps the given color and drops the underline ClickableSpan
     * adds by default.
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

    private Activity mContext;
    /**
     * Span caches hold SoftReferences, so entries can vanish under memory pressure and every read
     * must check get() for null.
     */
    private LruCache<Integer, SoftReference<BadgeSpan>> otherLabelTag;
    private LruCache<Integer, SoftReference<BadgeSpan>> littleUserLevelCache;
    private LruCache<String, SoftReference<BadgeSpan>> littleLoveCache;
    private LruCache<String, SoftReference<BadgeSpan>> littleUserLevelNewCache;
    private LruCache<String, SoftReference<BadgeSpan>> littleCarCache;
    private LruCache<Integer, String> littleLoveTittle;
    private LruCache<Integer, SoftReference<BadgeSpan>> littleUserOperaterCache;
    private LruCache<String, BeautifulNumberSpan> beautifulNumberCache;

    public void setEmotionResultContentSpan(String fromText, ChatMessage mBShowItem, SpannableStringBuilder builder) {
        try {
            // Type 1 and 2 put a result image over the last character of fromText. Other types add
            // nothing. An empty fromText gives a start of -1 and is caught as
            // IndexOutOfBoundsException.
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
        int len = getStrIndex(textContent, message.getNickname());
        //神秘人
        if (isMysteryMen(message)) {
            try {
                setSmallSrcNameTag(textView, textContent, message, builder, 1);
                // The end index is the nickname start plus its length. Exceptions from here are
                // logged and the message keeps its unstyled nickname.
                int nickNameEndIndex = len + message.getNickname().length();
                if (message.getNickname() != null) {
                    builder.setSpan(new ChatMessageLinkSpan(message.getNickname(), message, ContextCompat.getColor(mContext, R.color.mb_live_chat_user_name_2)), len, nickNameEndIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            } catch (IndexOutOfBoundsException | NullPointerException e) {
                errorLog("setEnterRoomTextSpan", message, e);
                e.printStackTrace();
            }
        } else {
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


        // Only the first matching branch styles the source. An enter source with a fool value, the
        // literal source 鱼塘, a flow card, a car id of at least 2000000, or any other source are
        // taken in that order, and each needs a non-empty name.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(message.getFool()) && !TextUtils.isEmpty(message.getEnterfrom())) {
            try {
                int index = getStrIndex(textContent, message.getEnterfrom());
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
                int index = getStrIndex(textContent, message.getEnterfrom());
                if (index >= 0) {
                    builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.mb_live_chat_user_name_2)),
                            index, index + message.getEnterfrom().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            } catch (IndexOutOfBoundsException | NullPointerException e) {
                e.printStackTrace();
                errorLog("setEnterRoomTextSpan", message, e);
            }
        } else if (!TextUtils.isEmpty(name) && message.getCard_type() > 0) {
            // Unlike the other branches, exceptions here are not caught and reach the caller.
            int index = getStrIndex(textContent, anchorFlowCardTip);
            if (index >= 0) {
                int endIndex = index + anchorFlowCardTip.length();
                builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.mb_live_chat_user_name_2)),
                        index, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        } else if (!TextUtils.isEmpty(name) && message.getCarId() >= 2000000) {
            try {

                // The car name is tinted and then overlaid with the car badge over the same range.
                int index = getStrIndex(textContent, message.getCarName());
                int nickNameEndIndex = index + message.getCarName().length();
                String s = message.getCarId() + "";
                builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.live_chat_nickname_red)),
                        index, index + message.getCarName().length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // The car id string keys the badge cache and the async load.
                SoftReference<BadgeSpan> softLittle = littleCarCache.get(s);
                if (softLittle != null && softLittle.get() != null) {
                    builder.setSpan(softLittle.get(), index, nickNameEndIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    // Re-setting the text makes the newly attached badge visible.
                    textView.setText(builder);
                } else {
                    File localFile;
                    localFile = RoomNavigator.getImageCacheDir(mContext);
                    String fileName = "/car" + message.getCarId();
                    String urlStr;
                    urlStr = DomainConfigManager.Companion.getInstance().replaceResourceDomain("https://img.cdn.example/resource/mobile/image/car/") + "car" +
                            "" + s + ".png";

                    // The badge PNG is fetched from the resource domain and stored as "/car<id>"
                    // in the image cache dir. setLittleCarSpan binds it when ready.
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
                int index = getStrIndex(textContent, message.getEnterfrom());
                if (index >= 0) {
                    builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.mb_live_chat_user_name_2)),
                            index, index + message.getEnterfrom().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            } catch (IndexOutOfBoundsException | NullPointerException e) {
                e.printStackTrace();
                errorLog("setEnterRoomTextSpan", message, e);
            }
        }

        // Newer and older tags share the otherLabelTag cache, keyed by drawable id.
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

        String beautifulNumber = getBeautifulNumbers(message);
        // Only styled when the number actually appears in the text. One span instance per number
        // string is reused across messages.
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

    private ViewClickListener followClickListener;

    public void setFollowClickListener(ViewClickListener followClickListener) {
        this.followClickListener = followClickListener;
    }


    private RoomInfo roomInfo;

    public void setGuardLevelDrawable(SpannableStringBuilder builder, long uid, int guard_level, int start, int end) {
        try {
            int tagid = RoomNavigator.getGuardLevelDrawable(uid, guard_level);
            // Guard badges are cached by drawable id, so users sharing a guard drawable share one
            // span.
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
            int tagid = 0;
            if (type == -1) {
                tagid = R.drawable.mystery_level_icon;
            } else if (type == 0) {
                // When anchorLevelShow is 1, tagid stays 0 for anchor levels.
                if (anchorLevelShow != 1) {
                    tagid = RoomNavigator.getAnchorLevelDrawable(level);
                }
            } else if (type == 1) {
                tagid = getUserWealthLevelDrawable(mContext, level);
            }

            // Cache key from uid, level and drawable id, so per-user custom icons are not shared
            // between users.
            String key = toptrueUid + level + tagid;

            String drawableUrl = "";
            String tempUrl = "";
            String tempName = "";

            //新等级icon
            if (level > 31 && type == 1) {

                UserCustomLevel userCustomLevel = RoomNavigator.getUserCustomLevel(toptrueUid);

                if (userCustomLevel != null) {
                    drawableUrl = userCustomLevel.getLevelUrl();
                    // Takes the text from the last '/' (kept) up to the last '.'. For example,
                    // ".../lv/abc.png" gives "/abc". A URL without a '.' after the slash throws
                    // StringIndexOutOfBoundsException, which is caught below.
                    String newDrawableName = drawableUrl.substring(drawableUrl.lastIndexOf("/"), drawableUrl.lastIndexOf("."));
                    tempUrl = drawableUrl;
                    tempName = newDrawableName;
                }
            }

            // Animated custom level icon. The placeholder text is painted transparent first, so
            // its characters stay hidden until the image span is attached. A cached GIF is bound
            // at once; otherwise the loader callback binds it later and re-sets the text.
            if (!TextUtils.isEmpty(tempUrl) && tempUrl.contains(".gif")) {
                builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.transparent)),
                        start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                LiveImageLoader.Companion loader = LiveImageLoader.Companion;
                AnimatedGifDrawable cachedDrawable = loader.getInstance().getCachedGif(tempUrl);
                if (cachedDrawable != null) {
                    // The names are crossed, but the math is right: the icon is fixed at 43dp wide
                    // and its height keeps the aspect ratio. For example, 86x40 px at a 129 px
                    // size gives a height of 40/86*129 = 60.
                    int drawHeight = cachedDrawable.getIntrinsicWidth();
                    int drawWidth = cachedDrawable.getIntrinsicHeight();
                    int size = DensityUtil2.dip2px(AppGlobals.appContext, 43f);
                    int scaledHeight = (int) (drawWidth / (float) drawHeight * size);
                    cachedDrawable.setBounds(0, 0, size, scaledHeight);
                    builder.setSpan(new ImageSpan(cachedDrawable, DynamicDrawableSpan.ALIGN_CENTER), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    textView.setText(builder);
                } else {
                    loader.getInstance().loadSpannable(textView, builder, start, end,
                            tempUrl, new Function6<TextView, SpannableStringBuilder, String, Integer, Integer, AnimatedGifDrawable, Unit>() {
                                @Override
                                public Unit invoke(TextView textView, SpannableStringBuilder builder, String drawablePath, Integer start, Integer end, AnimatedGifDrawable cachedDrawable) {
                                    // Same sizing as the cached path. The drawable is also stored
                                    // in the loader cache so the next message with this URL binds
                                    // synchronously.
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
                // Static icon path. Soft references may be cleared by the GC, so both the entry
                // and its referent are checked.
                SoftReference<BadgeSpan> softReference = littleUserLevelNewCache.get(key);
                if (softReference != null && softReference.get() != null) {
                    builder.setSpan(softReference.get(), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    textView.setText(builder);
                } else {
                    // No custom URL means the bundled drawable is used, decoded and scaled
                    // synchronously.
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

    private String loveLeaderUid = "";
    private String anchorFlowCardTip = "";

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

            // Rebuild the badge when the soft reference was cleared or when the title last
            // recorded for this drawable differs. The same level can carry different titles.
            if (span == null ||
                    !android.text.TextUtils.equals(littleLoveTittle.get(resourceId), loveTagtitle)) {
                Bitmap bp = null;
                // A leader badge is the plain drawable. Other fans get the title and level drawn
                // onto the bitmap.
                if (isLoveLeader) {
                    bp = BitmapFactory.decodeResource(mContext.getResources(), resourceId);

                } else {
                    bp = drawTextToBitmap(mContext, resourceId, message.getSrcLoveTitle(), message.getLoveLevel());
                }
                // If no bitmap was produced, nothing is cached and the previous span value is
                // still used.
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
     * Both lists are cleared before refilling. welcomes_ must be non-null, while a null sPeaks_
     * leaves sPeaks empty. The elements are copied into the adapter's own lists.
     */
    public void setRobaticManegers(ArrayList<String> welcomes_, ArrayList<String> sPeaks_) {
        welcomes.clear();
        sPeaks.clear();
        welcomes.addAll(welcomes_);
        if (sPeaks_ != null) {
            sPeaks.addAll(sPeaks_);
        }

    }


    public void setRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
        // roomInfo must be non-null. This overwrites any value given through setLoveLeaderUid.
        this.loveLeaderUid = roomInfo.getTruelove_numberone();
    }

}
