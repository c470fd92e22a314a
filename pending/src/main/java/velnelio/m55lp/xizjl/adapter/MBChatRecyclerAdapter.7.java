package velnelio.m55lp.xizjl.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;
import androidx.collection.LruCache;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.lang.ref.SoftReference;
import app.AppGlobals;
import app.live.overlay.BadgeSpan;
import app.live.overlay.BeautifulNumberSpan;
import app.util.AppUtils;
import app.util.DensityUtils;
import app.util.Log2;
import app.util.LiveImageLoader;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.Badge;
import velnelio.m55lp.xizjl.bean.ChatMessage;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.bean.UserCustomLevel;

import kotlin.Unit;
import kotlin.jvm.functions.Function6;
import pl.droidsonroids.gif.GifDrawable;

/**
 * Chat adapter that turns bracketed placeholder tags in a message's text into icon spans. Spans
 * are kept in LRU caches of soft references, keyed by drawable or level key.
 */
public class MBChatRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity mContext;

    /**
     * Placeholder tokens expected in the message text. Each one is covered in place by a span, so
     * its length sets the span range.
     */
    private String mLevelTag = "[level]";
    private String mVipTag = "[vip]";
    private String mNobleTag = "[noble]";
    private String mGuardTag = "[guard]";
    private String mLoveTag = "[love]";
    private String mSignTag = "[badge]";
    private String mOperator = "[yunying]";
    private String mAnchorTag = "[anchor]";
    private String mManagerTag = "[manage]";

    /**
     * Uid of the love leader as a string. Empty means none is known.
     */
    private String loveLeaderUid ="";

    private LruCache<Integer, SoftReference<BadgeSpan>> littleUserLevelCache;
    private LruCache<String, SoftReference<BadgeSpan>> littleUserLevelNewCache;
    private LruCache<Integer, SoftReference<BadgeSpan>> littleUserOperaterCache;
    private LruCache<Integer, SoftReference<BadgeSpan>> anchorCache;
    private LruCache<Integer, SoftReference<BadgeSpan>> managerCache;

    private int tenYearStatus;
    private LruCache<String, BeautifulNumberSpan> beautifulNumberCache;
    public void setTenYearStatus(int tenYearStatus) {
        this.tenYearStatus = tenYearStatus;
    }

    /**
     * Compact variant for a smaller tag set, with errors logged instead of thrown. It returns the
     * last endIndex + 1, e.g. "[level]" at 0 gives 8, or 1 when no tag matched.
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
                    // Identity "2" uses the credit level, computed from credit when not yet set
                    // (<= 0). Everyone else uses the wealth level.
                    if (TextUtils.equals(chatMessage.getSrcidentity(), "2")) {
                        if (chatMessage.getCreditlevel() <= 0) chatMessage.setCreditlevel(AppUtils.getCreditLevel(chatMessage.getCredit()));
                        setLevelDrawable(tvContent, builder, 0, chatMessage.getCreditlevel(), start1, endIndex, chatMessage.getUid() + "");
                    } else {
                        if (chatMessage.getSrclevel() == -1) {

                            // With no wealth either, the method returns 1 at once and the
                            // beautiful number below is not styled.
                            if (chatMessage.getSrcwealth().doubleValue() == -1.0) {
                                return 1;
                            }

                            chatMessage.setSrclevel(AppUtils.getWealthLevel((long) chatMessage.getSrcwealth().doubleValue()));
                        }
                        setLevelDrawable(tvContent, builder, 1, chatMessage.getSrclevel(), start1, endIndex, chatMessage.getUid() + "");
                    }
                }
                // A failure styling the beautiful number is logged here, so the tag spans already
                // set stay and the method still returns.
                try {
                    String numbers = getBeautifulNumbers(chatMessage);
                    if(!TextUtils.isEmpty(numbers)&&content.contains(numbers)) {


                        int indexOf = getStrIndex(content, numbers);
                        endIndex = indexOf + numbers.length();
                        // The span is cached by the number string, so every message with the same
                        // number shares one BeautifulNumberSpan instance.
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
     * Replaces each placeholder tag in content with its icon span and returns the end of the last
     * tag handled plus one. The result follows the order of the checks below, not the order of the
     * tags in the text. Mystery users get one icon over everything before the nickname.
     */
    public int setSrcNameTag(TextView tvContent, String content, ChatMessage chatMessage, SpannableStringBuilder builder) {
        int endIndex = 0;
        if (isMysteryMen(chatMessage)) {
            int startIndex = getStrIndex(content, chatMessage.getNickname());
            // The range ends one before the nickname, e.g. a nickname at 12 gives 0..11.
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
                    // -1 means the wealth level was never computed. It is derived once from
                    // srcwealth and stored on the message.
                    if (chatMessage.getSrclevel() == -1) {

                        // With no wealth either, the method returns 1 at once, and the tags
                        // handled after this one (VIP, noble, love, badges) get no span.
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
                // -1 means not yet decided. The result is stored on the message as 1 or 0, so
                // later binds of the same message reuse it even if loveLeaderUid changes.
                if(chatMessage.getLoveLeaderState()==-1){//-1默认状态
                    // Rank 1 counts as leader unless loveRep is 2. Otherwise the uid is compared
                    // with loveLeaderUid, which must parse as a long when it is not empty.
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
                if (content.contains(mSignTag) && chatMessage.getBadge() != null && !isMysteryMen(chatMessage)) {
                    int startIndex = getStrIndex(content, mSignTag);
                    // Badges are expected as consecutive "[badge]" placeholders, each followed by
                    // one separator character: a first one at 10 covers 10..17 and the next starts
                    // at 18.
                    for (int i = 0; i < chatMessage.getBadge().size(); i++) {
                        Badge badge = (Badge) chatMessage.getBadge().get(i);
                        endIndex = startIndex + mSignTag.length();
                        Log2.d("livechat", " content  = " + content + "        startIndex = " + startIndex + "           endIndex = " + endIndex + " badgeid =  " + badge.getId());
                        setBadgeResultDrawable(tvContent, builder, badge.getId(), startIndex, endIndex);
                        startIndex = endIndex + 1;
                    }
                }
            } catch (Exception e) {
                // Reported and logged. Badges already spanned keep their spans, and the remaining
                // ones stay as plain text.
                CrashReport.postCatchedException(new Exception("直播间公聊徽章解析异常捕获 e=" + e));
                errorLog("setSrcNameTag",chatMessage,e);
            }
        }
        //消一个字符
        return endIndex + 1;
    }


    private RoomInfo roomInfo;

    public void setUpdateLevelDrawable(TextView tv, SpannableStringBuilder builder, int type, int level, int who, int srcNickNameEndIndex, String key) {
        try {

            int resId = 0;
            // Type -1 shows the mystery icon whatever the level, 0 maps the level to the credit
            // icons, and 1 maps it to the wealth drawables. Any other type leaves resId at 0.
            if (type == -1) {
                resId = R.drawable.mystery_level_icon;
            } else if (type == 0) {
                resId = AppUtils.getLevelIconRes(level);
            } else if (type == 1) {
                resId = getUserWealthLevelDrawable(mContext, level);
            }
            // The key combines the caller's key, the level and the drawable, so a level change
            // gives a new cache entry instead of reusing the old icon.
            String levelKey = key+level+resId;
            //对于高等级 使用动图渐变色
            String highGradeUrl = "";
            String highGradeName = "";
            // Only wealth levels above 31 look up a per-user custom icon. When none exists, the
            // built-in drawable is used.
            if(level>31&&type==1 ){
                UserCustomLevel customLevel = AppUtils.getCustomLevel(key);
                if(customLevel!=null){
                    highGradeUrl = customLevel.getLevelUrl();
                    // The name keeps the leading slash and drops the extension, e.g. ".../abc.png"
                    // gives "/abc", so the saved file name becomes "/high_grade_/abc".
                    highGradeName = highGradeUrl.substring(highGradeUrl.lastIndexOf("/"),highGradeUrl.lastIndexOf("."));
                }
            }


            if(!TextUtils.isEmpty(highGradeUrl)&&highGradeUrl.contains(".gif")){


                // The transparent foreground hides the placeholder text while the GIF loads and
                // stays under the image span once it is set.
                ForegroundColorSpan mSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.transparent));
                builder.setSpan(mSpan, who, srcNickNameEndIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                GifDrawable cacheGif = LiveImageLoader.Companion.getInstance().getCachedGif(highGradeUrl);
                if (cacheGif != null) {
                    int intrinsicWidth = cacheGif.getIntrinsicWidth();
                    int intrinsicHeight = cacheGif.getIntrinsicHeight();
                    int dpWidth = DensityUtils.dpToPx(AppGlobals.appContext, 43.0F);
                    // The height keeps the GIF's aspect ratio at a fixed 43dp width: a 200x50 GIF
                    // at density 3 becomes 129x32 px.
                    int dpHeight = (int) ((float) intrinsicHeight / (float) intrinsicWidth * (float) dpWidth);
                    cacheGif.setBounds(0, 0, dpWidth, dpHeight);

                    builder.setSpan(new ImageSpan(cacheGif, ImageSpan.ALIGN_CENTER), who, srcNickNameEndIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tv.setText(builder);
                    return;
                }else {
                    // On a cache miss the callback runs later with the same builder and range. It
                    // sizes the GIF as above, stores it under cacheKey so the branch above hits
                    // next time, and resets the text itself.
                    LiveImageLoader.Companion.getInstance().loadSpannable(tv, builder, who, srcNickNameEndIndex, highGradeUrl, new Function6<TextView, SpannableStringBuilder, String, Integer, Integer, GifDrawable, Unit>() {
                        @Override
                        public Unit invoke(TextView textView, SpannableStringBuilder spannableStringBuilder, String cacheKey, Integer startIndex, Integer endIndex, GifDrawable gif) {
                            int intrinsicWidth = gif.getIntrinsicWidth();
                            int intrinsicHeight = gif.getIntrinsicHeight();
                            int dpWidth = DensityUtils.dpToPx(AppGlobals.appContext, 43.0F);
                            int dpHeight = (int) ((float) intrinsicHeight / (float) intrinsicWidth * (float) dpWidth);
                            gif.setBounds(0, 0, dpWidth, dpHeight);

                            LiveImageLoader.Companion.getInstance().putCache(cacheKey,gif);

                            spannableStringBuilder.setSpan(new ImageSpan(gif, ImageSpan.ALIGN_CENTER), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            textView.setText(spannableStringBuilder);
                            return null;
                        }
                    });
                    // The GIF path never touches littleUserLevelNewCache; only the loader's GIF
                    // cache serves repeat binds.
                    return;
                }

            }
            // The GC can clear the soft reference, so an empty reference counts as a miss and the
            // span is rebuilt below.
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

                // Non-GIF high-grade icons are downloaded asynchronously into the high-grade
                // directory. Nothing is set on the text here; bindLevelSpanFallback applies the
                // span when the bitmap arrives, keyed by levelKey.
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




    public void setVipLevelDrawable(SpannableStringBuilder builder, long vipId, int who, int srcNickNameEndIndex) {
        try {
            int resId = AppUtils.getVipIconRes(vipId);
            // A resId of 0 means the VIP id has no icon, so no span is added.
            if (resId == 0) return;
            // Spans are cached by drawable id, so all users with the same VIP icon share one span.
            builder.setSpan(getCacheSpan(littleUserLevelCache, resId, true), who, srcNickNameEndIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } catch (IndexOutOfBoundsException | NullPointerException e) {
            errorLog("setVipLevelDrawable",null,e);
            e.printStackTrace();
        }catch (OutOfMemoryError e) {
            errorLog("setVipLevelDrawable",null,null,e);
        }
    }


}
