/*
 * Turns bracketed emoji tokens in chat text into image spans and, when a view is given, pushes the
 * spanned text into it. A lazily created singleton reads the expression table once when it is
 * constructed. It fills parallel code, name and resource arrays plus code and name lookup maps,
 * then compiles a pattern of every code and lists the local gif assets. applyEmojiSpans and
 * replaceEmojiText scan for each "[...]" token and ask AppInitEmojiListHelper for a remote URL.
 * They then pick a local gif or resource, a cached or downloaded png bitmap, or a cached or
 * downloaded gif with a static bitmap fallback. Downloads finish in callbacks that add spans to
 * the same builder later and set the view's text again.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.AppGlobals;
import app.live.overlay.BadgeSpan;
import app.live.overlay.ChatListManager;

import velnelio.m55lp.xizjl.bean.Expression;
import velnelio.m55lp.xizjl.common.util.ExpressionConstants;
import velnelio.m55lp.xizjl.tools.AppInitEmojiListHelper;
import velnelio.m55lp.xizjl.view.RunwayTextView;

import pl.droidsonroids.gif.GifDrawable;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.Unit;

public class EmojiManager2 {
    /**
     * Created on the first getInstance call and reused by every later call, so the tables below
     * are built only once.
     */
    private static EmojiManager2 instance;
    private String tag = EmojiManager2.class.getSimpleName();
    /**
     * Set in a field initializer, so it runs before the constructor body; it fixes the length of
     * resIds, codes and names, which loadExpressions then fills by list position.
     */
    private final int emojiCount = ExpressionConstants.getInstance().expressionList.size();
    /**
     * Resource id for each expression, at the same index as its entry in codes and names.
     */
    public Integer[] resIds;
    /**
     * Asset paths of the local gifs; the no-URL branch of applyEmojiSpans checks a derived path
     * against this list with indexOf.
     */
    private ArrayList<String> fileNames;
    /**
     * Full code string to resource id, used when a token has no remote URL; with duplicate codes
     * the later list entry overwrites the earlier one.
     */
    private final HashMap<String, Integer> codeToRes;
    /**
     * Name to resource id; with duplicate names the later entry wins.
     */
    private final HashMap<String, Integer> nameToRes;
    private final String[] codes;
    private final String[] names;
    /**
     * Non-greedy, so "[a]x[b]" gives two matches, "[a]" and "[b]", rather than one match spanning
     * both; group 1 is the text between the brackets.
     */
    public Pattern bracketPattern;
    /**
     * Alternation of every code, matched literally; only containsEmoji reads it.
     */
    private final Pattern codePattern;
    private final Context context;

    private EmojiManager2() {
        this.resIds = new Integer[this.emojiCount];
        this.fileNames = new ArrayList();
        this.codeToRes = new HashMap();
        this.nameToRes = new HashMap();
        this.codes = new String[this.emojiCount];
        this.names = new String[this.emojiCount];
        this.bracketPattern = Pattern.compile("\\[(.*?)\\]");
        // The application context is kept for the object's whole lifetime and used for resources
        // and for the loaders.
        this.context = AppGlobals.appContext;
        // Must run before buildPattern, which quotes the entries of codes that this fills;
        // building the pattern first would hit still-null array slots.
        this.loadExpressions();
        this.codePattern = this.buildPattern();
        // Only applyEmojiSpans reads this list, so filling it after the pattern has no effect on
        // the pattern.
        fillFileNames();
    }

    /**
     * Builds "(" followed by each code wrapped in Pattern.quote plus "|", so regex characters
     * inside a code are taken literally; for codes "[a]" and "[b]" the result is
     * (\Q[a]\E|\Q[b]\E).
     */
    private Pattern buildPattern() {
        StringBuilder patternBuilder = new StringBuilder(this.codes.length * 3);
        patternBuilder.append('(');
        String[] codeArray = this.codes;
        for (String code : codeArray) {
            patternBuilder.append(Pattern.quote(code));
            patternBuilder.append('|');
        }

        // Overwrites the last character, the surplus "|" left by the loop, with the closing
        // parenthesis.
        patternBuilder.replace(patternBuilder.length() - 1, patternBuilder.length(), ")");
        return Pattern.compile(patternBuilder.toString());
    }

    /**
     * The arrays take the expression list's size at the moment of the first call; entries added to
     * that list afterwards are never picked up by this instance.
     */
    public static EmojiManager2 getInstance() {
        if (instance == null) {
            instance = new EmojiManager2();
        }

        return instance;
    }

    /**
     * Lists the 46 gif assets that the no-URL branch can load by file name; a derived path not in
     * this list falls through to the resource id lookup.
     */
    private void fillFileNames() {
        this.fileNames.add("emoticon-res/imgface89.gif");
        this.fileNames.add("emoticon-res/imgface90.gif");
        this.fileNames.add("emoticon-res/imgface91.gif");
        this.fileNames.add("emoticon-res/imgface92.gif");
        this.fileNames.add("emoticon-res/imgface93.gif");
        this.fileNames.add("emoticon-res/imgface94.gif");
        this.fileNames.add("emoticon-res/imgface95.gif");
        this.fileNames.add("emoticon-res/imgface96.gif");
        this.fileNames.add("emoticon-res/imgface97.gif");
        this.fileNames.add("emoticon-res/imgface98.gif");
        this.fileNames.add("emoticon-res/imgface99.gif");
        this.fileNames.add("emoticon-res/imgface100.gif");
        this.fileNames.add("emoticon-res/imgface101.gif");
        this.fileNames.add("emoticon-res/imgface102.gif");
        this.fileNames.add("emoticon-res/imgface103.gif");
        this.fileNames.add("emoticon-res/imgface104.gif");
        this.fileNames.add("emoticon-res/imgface105.gif");
        this.fileNames.add("emoticon-res/imgface106.gif");
        this.fileNames.add("emoticon-res/imgface107.gif");
        this.fileNames.add("emoticon-res/imgface108.gif");
        this.fileNames.add("emoticon-res/imgface109.gif");
        this.fileNames.add("emoticon-res/imgface110.gif");
        this.fileNames.add("emoticon-res/imgface111.gif");
        this.fileNames.add("emoticon-res/imgface112.gif");
        this.fileNames.add("emoticon-res/imgface114.gif");
        this.fileNames.add("emoticon-res/imgface115.gif");
        this.fileNames.add("emoticon-res/imgface116.gif");
        this.fileNames.add("emoticon-res/imgface117.gif");
        this.fileNames.add("emoticon-res/imgface118.gif");
        this.fileNames.add("emoticon-res/imgface119.gif");
        this.fileNames.add("emoticon-res/imgface120.gif");
        this.fileNames.add("emoticon-res/imgface121.gif");
        this.fileNames.add("emoticon-res/imgface122.gif");
        this.fileNames.add("emoticon-res/imgface123.gif");
        this.fileNames.add("emoticon-res/imgface124.gif");
        this.fileNames.add("emoticon-res/imgface125.gif");
        this.fileNames.add("emoticon-res/imgface126.gif");
        this.fileNames.add("emoticon-res/imgface127.gif");
        this.fileNames.add("emoticon-res/imgface128.gif");
        this.fileNames.add("emoticon-res/imgface129.gif");
        this.fileNames.add("emoticon-res/imgface130.gif");
        this.fileNames.add("emoticon-res/imgface131.gif");
        this.fileNames.add("emoticon-res/imgface132.gif");
        this.fileNames.add("emoticon-res/imgface133.gif");
        this.fileNames.add("emoticon-res/imgface134.gif");
        this.fileNames.add("emoticon-res/imgface135.gif");
    }

    /**
     * Copies each expression's code, name and resource into the arrays at its list index and into
     * both maps. The loop bound is the list's current size while the arrays were sized from
     * emojiCount, so the two must agree.
     */
    private void loadExpressions() {
        for (int i = 0; i < ExpressionConstants.getInstance().expressionList.size(); ++i) {
            Expression expre = ExpressionConstants.getInstance().expressionList.get(i);
            this.codes[i] = expre.getCode();
            this.names[i] = expre.getName();
            this.resIds[i] = expre.getRes();
            this.codeToRes.put(expre.getCode(), expre.getRes());
            this.nameToRes.put(expre.getName(), expre.getRes());
        }

    }

    /**
     * Spans a bitmap for url over start to end of builder. A bitmap cached under url is used at
     * once; otherwise LiveEmojiManager loads it and the callback adds the span and caches the
     * bitmap under url. Either way a TextView, a TextSwitcher or a RunwayTextView with an inner
     * TextView gets the whole builder set again, while a null view gets only the span.
     */
    private void setEmojiSpan(final View tv, final SpannableStringBuilder builder, String keyWord, final String url, final int start, final int end) {

        // A cache hit is handled synchronously, so the view is updated before this method returns.
        Bitmap bitmap = AppInitEmojiListHelper.Companion.getInstance2().getBitmap(url);
        if (bitmap != null) {
            try {
                Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                // Every image is given the same 50x50 box whatever the bitmap's own size.
                drawable.setBounds(0, 0, 50, 50);
                builder.setSpan(new BadgeSpan(drawable, 1), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                if (tv instanceof TextView) {
                    ((TextView) tv).setText(builder);
                } else if (tv instanceof TextSwitcher) {
                    ((TextSwitcher) tv).setCurrentText(builder);
                } else if (tv instanceof RunwayTextView && ((RunwayTextView) tv).getTextView() != null) {
                    ((RunwayTextView) tv).getTextView().setText(builder);
                }
            } catch (Exception e) {
                // Any failure while building or showing the span drops the cached bitmap, so a
                // later call goes to the loader instead of reusing it.
                AppInitEmojiListHelper.Companion.getInstance2().removeBitmap("" + url);
            }
        } else {
            LiveEmojiManager.Companion.getInstance().loadBitmap(context, url, keyWord, start, end, new Function4<Integer, Integer, String, Bitmap, Unit>() {
                // These parameters shadow the outer start, end and url; the span uses the values
                // passed to the callback.
                public Unit invoke(final Integer start, final Integer end, final String url,
                                   Bitmap bitmap) {
                    try {
                        Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                        drawable.setBounds(0, 0, 50, 50);
                        builder.setSpan(new BadgeSpan(drawable, 1), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        if (tv instanceof TextView) {
                            ((TextView) tv).setText(builder);
                        } else if (tv instanceof TextSwitcher) {
                            ((TextSwitcher) tv).setCurrentText(builder);
                        } else if (tv instanceof RunwayTextView && ((RunwayTextView) tv).getTextView() != null) {
                            ((RunwayTextView) tv).getTextView().setText(builder);
                        }
                        // The bitmap is cached only after the span and view update succeed; on an
                        // exception the catch removes the entry instead.
                        AppInitEmojiListHelper.Companion.getInstance2().putBitmap("" + url, bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppInitEmojiListHelper.Companion.getInstance2().removeBitmap("" + url);
                    }
                    return null;
                }
            });
        }
    }

    /**
     * A null text is treated as empty, and applyEmojiSpans then returns an empty String rather
     * than a builder.
     */
    public CharSequence parseEmojiText(CharSequence text, final View tv) {
        if (text == null) {
            text = "";
        }
        // The builder holds its own copy of the characters, so spans land on it and not on the
        // caller's CharSequence.
        final SpannableStringBuilder builder = new SpannableStringBuilder(text);
        return this.applyEmojiSpans(builder, tv);
    }


    /**
     * 高亮部分文本（isEqual 时多高亮一个字符），其余部分显示为白色
     */
    public CharSequence highlightText(final CharSequence text, final int splitIndex, boolean isEqual, final View tv) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        // For "abcdef" with splitIndex 2, isEqual true gives endIndex 3, so "abc" is gold and
        // "def" white; isEqual false gives "ab" and "cdef". endIndex must not exceed
        // text.length(), or setSpan throws.
        int endIndex = isEqual ? splitIndex + 1 : splitIndex;
        // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at 0 joins the gold span and text inserted
        // at endIndex joins the white one.
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FDDF86")), 0, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.WHITE), endIndex, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return this.applyEmojiSpans(spannable, tv);
    }

    /**
     * No view is passed, so nothing is refreshed; spans from downloads that finish later still
     * land on the returned builder after this method has returned.
     */
    public CharSequence toSpannable(CharSequence text) {
        return this.applyEmojiSpans(new SpannableStringBuilder(text), null);
    }

    /**
     * Resolves each bracket token on its own and spans it in place. With no URL it uses local
     * assets, a URL containing "png" uses a bitmap, and any other URL uses a gif. Cache hits set
     * the view's text at once; misses start a download whose callback spans the token later. The
     * start and end captured at scan time stay valid because setSpan never changes the characters
     * or their offsets.
     */
    public CharSequence applyEmojiSpans(final SpannableStringBuilder builder, final View tv) {
        if (TextUtils.isEmpty(builder)) {
            // Returns a String, not the builder, so empty input yields no spannable object.
            return "";
        }

        try {
            // Matching over the builder while setting spans on it works because setSpan leaves the
            // characters and offsets untouched.
            Matcher bracketMatcher = bracketPattern.matcher(builder);
            while (bracketMatcher.find()) {
                String keyWord = bracketMatcher.group(1);
                String url = AppInitEmojiListHelper.Companion.getInstance2().getEmojiUrl(keyWord);
                // group() keeps the brackets, for example "[smile]", while keyWord is "smile"; the
                // URL lookup uses the bare word and the cache lookups below use the bracketed
                // form.
                String finalKeyWord = bracketMatcher.group();
                LogUtil.log(tag, "keyWord = " + keyWord + "    finalKeyWord = " + finalKeyWord + "    url = " + url);
                if (TextUtils.isEmpty(url)) {
                    // 没有网络表情地址时使用本地 gif 或内置资源
                    String emojiStr = "[" + keyWord + "]";

                    // Looks up the full bracketed code; a token without an entry leaves qqId null.
                    Integer qqId = this.codeToRes.get(emojiStr);
                    // Only tokens longer than four characters are handled. The first two and last
                    // two characters are cut to form a file name, so "[abcde]" (7 characters)
                    // becomes "bcd" and then "emoticon-res/bcd.gif". Shorter tokens such as "[ab]"
                    // stay plain text.
                    if (emojiStr.length() > 4) {
                        emojiStr = emojiStr.substring(2, emojiStr.length() - 2);
                        emojiStr = "emoticon-res/" + emojiStr + ".gif";
                        // indexOf compares whole path strings, so the derived path must equal a
                        // listed entry exactly.
                        int index = this.fileNames.indexOf(emojiStr);
                        try {
                            BadgeSpan span;
                            if (index >= 0) {
                                GifDrawable drawable = ChatListManager.getInstance().getGifDrawable(context, 20, this.fileNames.get(index));
                                span = new BadgeSpan(drawable);
                                builder.setSpan(span, bracketMatcher.start(), bracketMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else {
                                // Without a gif asset the resource id is used; if qqId is null,
                                // unboxing it throws and the empty catch leaves this token as text
                                // while the loop moves on.
                                span = new BadgeSpan(context, qqId.intValue(), builder.toString(), 1);
                                builder.setSpan(span, bracketMatcher.start(), bracketMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }

                            // This branch refreshes only a TextView or a TextSwitcher, not a
                            // RunwayTextView.
                            if (tv instanceof TextView) {
                                ((TextView) tv).setText(builder);
                            } else if (tv instanceof TextSwitcher) {
                                ((TextSwitcher) tv).setCurrentText(builder);
                            }
                        } catch (Exception e) {
                        }
                    }
                } else if (url.contains("png")) {
                    // The cached bitmap is looked up by the bracketed token.
                    Bitmap bitmap = AppInitEmojiListHelper.Companion.getInstance2().getBitmap(finalKeyWord);
                    if (bitmap != null) {
                        try {
                            Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                            drawable.setBounds(0, 0, 50, 50);
                            builder.setSpan(new BadgeSpan(drawable, 1), bracketMatcher.start(), bracketMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            if (tv instanceof TextView) {
                                ((TextView) tv).setText(builder);
                            } else if (tv instanceof TextSwitcher) {
                                ((TextSwitcher) tv).setCurrentText(builder);
                            } else if (tv instanceof RunwayTextView && ((RunwayTextView) tv).getTextView() != null) {
                                ((RunwayTextView) tv).getTextView().setText(builder);
                            }
                        } catch (Exception e) {
                            AppInitEmojiListHelper.Companion.getInstance2().removeBitmap("" + finalKeyWord);
                        }
                    } else {
                        // On a cache miss, the token's offsets are handed to the loader, and the
                        // callback spans the start and end it receives.
                        LiveEmojiManager.Companion.getInstance().loadBitmap(context, url, finalKeyWord, bracketMatcher.start(),
                                bracketMatcher.end(),
                                new Function4<Integer, Integer, String, Bitmap, Unit>() {
                                    public Unit invoke(final Integer start, final Integer end, final String url,
                                                       Bitmap bitmap) {
                                        try {
                                            Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                                            drawable.setBounds(0, 0, 50, 50);
                                            builder.setSpan(new BadgeSpan(drawable, 1), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            if (tv instanceof TextView) {
                                                ((TextView) tv).setText(builder);
                                            } else if (tv instanceof TextSwitcher) {
                                                ((TextSwitcher) tv).setCurrentText(builder);
                                            } else if (tv instanceof RunwayTextView && ((RunwayTextView) tv).getTextView() != null) {
                                                ((RunwayTextView) tv).getTextView().setText(builder);
                                            }
                                            AppInitEmojiListHelper.Companion.getInstance2().putBitmap("" + url, bitmap);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            AppInitEmojiListHelper.Companion.getInstance2().removeBitmap("" + url);
                                        }
                                        return null;
                                    }
                                });
                    }
                } else {
                    // Gif URL: a GifDrawable cached for the bracketed token is spanned at once.
                    GifDrawable drawable = AppInitEmojiListHelper.Companion.getInstance2().getDrawable(finalKeyWord);
                    if (drawable != null) {
                        try {
                            builder.setSpan(new BadgeSpan(drawable, 1), bracketMatcher.start(), bracketMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            if (tv instanceof TextView) {
                                ((TextView) tv).setText(builder);
                            } else if (tv instanceof TextSwitcher) {
                                ((TextSwitcher) tv).setCurrentText(builder);
                            } else if (tv instanceof RunwayTextView && ((RunwayTextView) tv).getTextView() != null) {
                                ((RunwayTextView) tv).getTextView().setText(builder);
                            }
                        } catch (Exception e) {
                            AppInitEmojiListHelper.Companion.getInstance2().removeDrawable("" + finalKeyWord);
                        }

                    } else {
                        // On a cache miss two callbacks are given: the first handles a loaded gif,
                        // and the second handles a static bitmap fallback.
                        LiveEmojiManager.Companion.getInstance().loadGifDrawable(context, url, finalKeyWord,
                                bracketMatcher.start(), bracketMatcher.end(),
                                new Function4<Integer, Integer, String, GifDrawable, Unit>() {
                                    public Unit invoke(final Integer start, final Integer end,
                                                       final String url, GifDrawable drawable) {
                                        try {
                                            // The gif gets the same 50x50 box as the bitmap paths.
                                            drawable.setBounds(0, 0, 50, 50);
                                            builder.setSpan(new BadgeSpan(drawable, 1), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            if (tv instanceof TextView) {
                                                ((TextView) tv).setText(builder);
                                            } else if (tv instanceof TextSwitcher) {
                                                ((TextSwitcher) tv).setCurrentText(builder);
                                            } else if (tv instanceof RunwayTextView && ((RunwayTextView) tv).getTextView() != null) {
                                                ((RunwayTextView) tv).getTextView().setText(builder);
                                            }
                                            AppInitEmojiListHelper.Companion.getInstance2().putDrawable("" + url, drawable);
                                        } catch (Exception e) {
                                            AppInitEmojiListHelper.Companion.getInstance2().removeDrawable("" + url);
                                        }
                                        return null;
                                    }
                                }, new Function5<Integer, Integer, String, String, Bitmap, Unit>() {
                                    // 回退为静态图片显示
                                    @Override
                                    public Unit invoke(Integer start, Integer end, String keyWord, String url, Bitmap bitmap) {
                                        // A null bitmap is passed on to setEmojiSpan, which tries
                                        // the bitmap cache under url and otherwise starts another
                                        // bitmap load.
                                        if (bitmap != null) {
                                            try {
                                                Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                                                drawable.setBounds(0, 0, 50, 50);
                                                builder.setSpan(new BadgeSpan(drawable, 1), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                                if (tv instanceof TextView) {
                                                    ((TextView) tv).setText(builder);
                                                } else if (tv instanceof TextSwitcher) {
                                                    ((TextSwitcher) tv).setCurrentText(builder);
                                                } else if (tv instanceof RunwayTextView && ((RunwayTextView) tv).getTextView() != null) {
                                                    ((RunwayTextView) tv).getTextView().setText(builder);
                                                }
                                            } catch (Exception e) {
                                                // A failure here drops the bitmap cached under the
                                                // bracketed token.
                                                AppInitEmojiListHelper.Companion.getInstance2().removeBitmap("" + finalKeyWord);
                                            }
                                        } else {
                                            setEmojiSpan(tv, builder, keyWord, url, start, end);
                                        }
                                        return null;
                                    }
                                });
                    }
                }
            }
        } catch (Exception e) {
            // Any exception ends the scan; tokens already spanned keep their spans and the builder
            // is still returned.
            e.printStackTrace();
        }
        // This is the object the caller passed in, so pending callbacks keep adding spans to what
        // the caller holds.
        return builder;
    }

    /**
     * Returns the internal array itself; changing its entries does not alter codePattern, which
     * was compiled in the constructor.
     */
    public String[] getCodes() {
        return this.codes;
    }

    /**
     * Matches only the exact codes from the expression table, anywhere in the text; unlike
     * applyEmojiSpans, bracketed text that is not one of those codes does not count.
     */
    public boolean containsEmoji(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        } else {
            Matcher m = this.codePattern.matcher(text);
            return m.find();
        }
    }

    /**
     * Same resolution as applyEmojiSpans without the no-URL local branch and without refreshing
     * any view. A token without a URL is skipped and the scan goes on to the next token.
     */
    public CharSequence replaceEmojiText(final CharSequence text) {
        // The builder copies the characters of text, so offsets found in text apply to it
        // unchanged.
        final SpannableStringBuilder builder = new SpannableStringBuilder(text);

        try {
            // Matches over the original text instead of the builder; both hold the same
            // characters, so the start and end positions carry over.
            Matcher bracketMatcher = bracketPattern.matcher(text);
            while (bracketMatcher.find()) {
                String keyWord = bracketMatcher.group(1);
                String url = AppInitEmojiListHelper.Companion.getInstance2().getEmojiUrl(keyWord);
                String finalKeyWord = bracketMatcher.group();
                LogUtil.log(tag, "replace keyWord = " + keyWord + "    url = " + url + "    finalKeyWord = " + finalKeyWord
                        + "  start =" + bracketMatcher.start() + "  end =" + bracketMatcher.end() + "        text = " + text);
                if (TextUtils.isEmpty(url)) {
                    continue;
                }
                if (url.contains("png")) {
                    Bitmap bitmap = AppInitEmojiListHelper.Companion.getInstance2().getBitmap(finalKeyWord);
                    if (bitmap != null) {
                        try {
                            Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                            drawable.setBounds(0, 0, 50, 50);
                            builder.setSpan(new BadgeSpan(drawable, 1), bracketMatcher.start(), bracketMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } catch (Exception e) {
                            AppInitEmojiListHelper.Companion.getInstance2().removeBitmap("" + finalKeyWord);
                        }
                    } else {
                        LiveEmojiManager.Companion.getInstance().loadBitmap(context, url, finalKeyWord, bracketMatcher.start(),
                                bracketMatcher.end(),
                                new Function4<Integer, Integer, String, Bitmap, Unit>() {
                                    public Unit invoke(final Integer start, final Integer end, final String url,
                                                       Bitmap bitmap) {
                                        try {
                                            Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                                            drawable.setBounds(0, 0, 50, 50);
                                            builder.setSpan(new BadgeSpan(drawable, 1), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            AppInitEmojiListHelper.Companion.getInstance2().putBitmap("" + url, bitmap);
                                        } catch (Exception e) {
                                            AppInitEmojiListHelper.Companion.getInstance2().removeBitmap("" + url);
                                        }
                                        return null;
                                    }
                                });
                    }
                } else {
                    Drawable drawable = AppInitEmojiListHelper.Companion.getInstance2().getDrawable(finalKeyWord);
                    if (drawable != null) {
                        try {
                            // The cached drawable is given the same 50x50 box as the bitmaps
                            // before it is spanned.
                            drawable.setBounds(0, 0, 50, 50);
                            builder.setSpan(new BadgeSpan(drawable, 1), bracketMatcher.start(), bracketMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } catch (Exception e) {
                            AppInitEmojiListHelper.Companion.getInstance2().removeDrawable("" + finalKeyWord);
                        }
                    } else {
                        LiveEmojiManager.Companion.getInstance().loadGifDrawable(context, url, finalKeyWord,
                                bracketMatcher.start(), bracketMatcher.end(),
                                new Function4<Integer, Integer, String, GifDrawable, Unit>() {
                                    public Unit invoke(final Integer start, final Integer end,
                                                       final String url, GifDrawable drawable) {
                                        try {
                                            drawable.setBounds(0, 0, 50, 50);
                                            builder.setSpan(new BadgeSpan(drawable, 1), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            AppInitEmojiListHelper.Companion.getInstance2().putDrawable("" + url, drawable);
                                        } catch (Exception e) {
                                            AppInitEmojiListHelper.Companion.getInstance2().removeDrawable("" + url);
                                        }
                                        return null;
                                    }
                                }, new Function5<Integer, Integer, String, String, Bitmap, Unit>() {
                                    // 回退为静态图片显示
                                    @Override
                                    public Unit invoke(Integer start, Integer end, String keyWord, String url, Bitmap bitmap) {
                                        if (bitmap != null) {
                                            try {
                                                Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                                                drawable.setBounds(0, 0, 50, 50);
                                                builder.setSpan(new BadgeSpan(drawable, 1), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            } catch (Exception e) {
                                                AppInitEmojiListHelper.Companion.getInstance2().removeBitmap("" + finalKeyWord);
                                            }
                                        } else {
                                            // With a null view, setEmojiSpan only adds the span
                                            // and refreshes nothing.
                                            setEmojiSpan(null, builder, keyWord, url, start, end);
                                        }
                                        return null;
                                    }
                                });
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned before any downloads finish; their spans appear on this same builder later.
        return builder;
    }
}
