/*
 * Binds one page of up to eight gifts into a GridView, with one recycled item view per gift,
 * through BaseAdapter's getView and a shared bindItem routine. The selection lives in static
 * fields, so every adapter instance sees the same selected key, position, layout and parsed parts.
 * selectItem and parseSelection write them, and bindItem and bindWeekStar read them. Callers on
 * any thread can post single-item updates through refreshItemAsync, replaceItemAsync,
 * updateCountdown and the first-gift helpers. These rebind or patch the child view already laid
 * out at a position, instead of reloading the whole grid. The same views also show download
 * progress, free-gift counters and week-star naming animations.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.utils.SVGARange;
import com.bumptech.glide.request.target.CustomTarget;
import app.AppGlobals;
import app.core.SettingsStore;
import app.util.ClickGuard;
import app.util.DomainConfigManager;
import app.util.DownloadResourceManager;
import app.util.ImageLoader;
import app.util.SafeThreadPool;
import app.util.ScreenUtil3;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.GiftInfo;
import velnelio.m55lp.xizjl.common.util.AppInitDownloadResHelper;
import velnelio.m55lp.xizjl.common.util.svg.down.GiftVideoDownManager;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;
import velnelio.m55lp.xizjl.view.dialog.GiftNamingDialog;
import velnelio.m55lp.xizjl.view.progressbar.CircleProgressBar;
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout;

/**
 * Several methods find an item's view with gridView.getChildAt(position), using the page-local
 * position as the child index.
 */
public class GiftGridAdapter2 extends BaseAdapter {
    private SoftReference<Context> contextRef;
    private GridView gridView;
    private List<GiftInfo> gifts;
    /**
     * pageIndex and tabIndex are compared with selectedParts[1] and selectedParts[0] in bindItem
     * to decide which cell on which page gets the highlight.
     */
    private int pageIndex;
    private int tabIndex;
    /**
     * Static, so every adapter shares it. selectItem clears this layout's background before it
     * highlights the new one, which lets the highlight move between pages.
     */
    public static ConstraintLayout selectedLayout = null;
    /**
     * A key equal to this one makes selectItem do nothing. parseSelection splits it on commas into
     * selectedParts, and bindItem reads the first three parts as tab index, page index and gid.
     */
    public static String selectedKey = "";
    /**
     * -1 means nothing is selected. The selected position gets a zero top margin, the week-star
     * title path, and a hidden type icon.
     */
    public static int selectedPosition = -1;
    /**
     * Stays null until parseSelection runs with a non-empty key. When the grid is selectable, each
     * bind runs Integer.parseInt on its first three entries.
     */
    public static String[] selectedParts = null;
    /**
     * Holders that bindWeekStar styled as selected. clearHolders undoes that styling and empties
     * the list.
     */
    private List<GiftViewHolder> holders;
    /**
     * Controls the selection highlight, the count badge, and whether the gray styling branch can
     * apply.
     */
    private boolean selectable = false;
    /**
     * While true, bindWeekStar treats every bound item like the selected one and records its
     * holder. clearHolders sets it back to false.
     */
    public boolean pendingReset = false;

    public List<GiftInfo> getGifts() {
        return this.gifts;
    }

    /**
     * Copies only this page's slice of allGifts. For example, pageIndex 2 with 19 gifts takes indices 16
     * to 18. If pageIndex * 8 >= allGifts.size(), the page is empty. The context is held softly, so
     * contextRef.get() can return null later.
     */
    public GiftGridAdapter2(Context context, GridView mGridView, int tabIndex, int pageIndex, boolean selectable, List<GiftInfo> allGifts) {
        this.contextRef = new SoftReference<>(context);
        this.gridView = mGridView;
        this.tabIndex = tabIndex;
        this.pageIndex = pageIndex;
        this.gifts = new ArrayList();
        // Each page holds eight gifts
        for (int i = pageIndex * 8; i < (pageIndex + 1) * 8 && i < allGifts.size(); i++) {
            this.gifts.add(allGifts.get(i));
        }
        this.selectable = selectable;
    }

    /**
     * Ignores a key equal to the stored selectedKey, including when both are empty. Otherwise it
     * removes the old highlight, applies the selection shape to the child at position, and updates
     * the three static fields together. If anything throws, for example when getChildAt returns
     * null for a cell not laid out, the exception is caught before any field changes, so the old
     * selection stays. selectedParts is not updated here.
     */
    public void selectItem(String key, int position) {
        if (!TextUtils.equals(selectedKey, key)) {
            try {
                ConstraintLayout newSelectedLayout = (ConstraintLayout) this.gridView.getChildAt(position).findViewById(R.id.gift_ll);
                ConstraintLayout constraintLayout = selectedLayout;
                if (constraintLayout != null) {
                    // Resource id 0 removes the background.
                    constraintLayout.setBackgroundResource(0);
                }
                if (newSelectedLayout != null) {
                    newSelectedLayout.setBackgroundResource(R.drawable.shape_new_gift_select);
                }
                selectedPosition = position;
                selectedKey = key;
                selectedLayout = newSelectedLayout;
            } catch (Exception ignored) {
            }
        }
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.gifts.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int position) {
        return this.gifts.get(position);
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        return position;
    }

    @Override // android.widget.Adapter
    public View getView(int position, View view, ViewGroup parent) {
        GiftInfo info = this.gifts.get(position);
        GiftViewHolder holder = null;
        if (view == null) {
            view = View.inflate(AppGlobals.appContext, R.layout.ns_mblive_gift_item, null);
            holder = new GiftViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (GiftViewHolder) view.getTag();
        }
        bindItem(info, holder, position);
        return view;
    }

    /**
     * Loads through the soft context, with the default gift icon as the placeholder. The check is
     * on the reference object, not on what it holds.
     */
    private void loadImage(ImageView iv, String url) {
        if (this.contextRef != null) {
            ImageLoader.loadWithPlaceholder(this.contextRef.get(), url, iv, R.drawable.icon_gift_default);
        }
    }

    /**
     * Writes every visible property of one gift onto a holder. The holder comes either from
     * getView or is built fresh over an existing child view. Because views are recycled, most
     * branches set both the shown and the hidden state. Later steps overwrite earlier ones: the
     * plain price text can be replaced by the day-tag or discount branches, and the special-gift
     * check settles price visibility after the gid check.
     */
    private void bindItem(GiftInfo gift, GiftViewHolder holder, int position) {
        // These two gifts use a local icon and a free-count / cooldown display
        if (this.gifts.get(position).getGid() == 2000424 || this.gifts.get(position).getGid() == 2001530) {
            // The integers are View constants: 8 is GONE, 0 is VISIBLE and 4 is INVISIBLE, here
            // and below.
            holder.numText.setVisibility(8);
            holder.nameText.setText(gift.getName());
            holder.nameText.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, (Drawable) null, (Drawable) null);
            if (this.gifts.get(position).getGid() == 2000424) {
                holder.thumb.setImageResource(R.drawable.pic_gift_flower);
            } else if (this.gifts.get(position).getGid() == 2001530) {
                holder.thumb.setImageResource(R.drawable.ic_gift_halloween);
            }
            // Three exclusive states, checked in order. First, uses left: a count badge and no
            // tint. Second, a running cooldown: the formatted remaining time and a dark
            // translucent tint. Third, remain of zero: the limit label and a dimmed price. If none
            // applies, for example remain is positive with no uses and no cooldown, the text and
            // tint from the previous binding stay.
            if (gift.getHave() > 0) {
                holder.priceText.setText("免费");
                holder.numText.setText(String.valueOf(gift.getHave()));
                holder.numText.setVisibility(0);
                // A transparent color filter leaves the icon untinted while still replacing any
                // filter set earlier.
                holder.thumb.setColorFilter(ContextCompat.getColor(AppGlobals.appContext, velnelio.m55lp.xizjl.R.color.transparent));
                holder.priceText.setTextColor(ContextCompat.getColor(AppGlobals.appContext, R.color.color_fabc0a));
            } else if (gift.getRemaintime() > 0) {
                holder.priceText.setText("" + ClickGuard.formatRemainTime(gift.getRemaintime()));
                holder.numText.setVisibility(8);
                holder.thumb.setColorFilter(ContextCompat.getColor(AppGlobals.appContext, R.color.color_black_4d000000));
                holder.priceText.setTextColor(ContextCompat.getColor(AppGlobals.appContext, R.color.color_fabc0a));
            } else if (gift.getRemain() == 0) {
                holder.priceText.setText("今日已达上限");
                holder.numText.setVisibility(8);
                holder.thumb.setColorFilter(ContextCompat.getColor(AppGlobals.appContext, R.color.color_black_4d000000));
                holder.priceText.setTextColor(ContextCompat.getColor(AppGlobals.appContext, R.color.color_white_99ffffff));
                return;
            }
            // These two gids return before the normal path, so selection, download, lock,
            // week-star and thumbnail-URL steps never run for them.
            return;
        }
        if (this.selectable) {
            // Highlights only when the parsed selection names this tab, this page and this gid.
            // For example, parts "1,0,123" match tabIndex 1, pageIndex 0 and gid 123. On a match,
            // this layout also becomes the shared selectedLayout so that the next selectItem can
            // clear it.
            if (selectedParts != null && Integer.parseInt(selectedParts[0]) == this.tabIndex && Integer.parseInt(selectedParts[1]) == this.pageIndex && Integer.parseInt(selectedParts[2]) == gift.getGid()) {
                holder.giftLayout.setBackgroundResource(R.drawable.shape_new_gift_select);
                selectedLayout = holder.giftLayout;
            } else {
                holder.giftLayout.setBackgroundResource(0);
            }
        }
        try {
            // Only gifts flagged as video gifts decide the download icon here. A failure in either
            // lookup is ignored and leaves the icon as it was.
            if (AppInitDownloadResHelper.INSTANCE.isMp4Gift(gift.getGid() + "")) {
                boolean isDown = GiftVideoDownManager.Companion.getInstance().needDownload(gift.getGid() + "");
                ViewFitterUtilKt.setVisibleOrGoneSafely(holder.downloadIcon, isDown);
            }
        } catch (Exception ignored) {
        }
        // An active download hides the download icon and shows the progress ring at the last
        // stored progress.
        if (gift.isDownloading()) {
            ViewFitterUtilKt.setVisibleOrGoneSafely(holder.downloadIcon, false);
            ViewFitterUtilKt.setVisibleOrGoneSafely(holder.progressBar, true);
            CircleProgressBar circleProgressBar = holder.progressBar;
            if (circleProgressBar != null) {
                circleProgressBar.setProgress(gift.getProgress());
            }
        } else {
            ViewFitterUtilKt.setVisibleOrGoneSafely(holder.progressBar, false);
        }
        // Hidden first; the selectable branch below may show it again.
        ViewFitterUtilKt.setVisibleOrGoneSafely(holder.numText, false);
        holder.nameText.setText(gift.getName());
        holder.nameText.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, (Drawable) null, (Drawable) null);
        // Locked when the gift's level limit is above the user's wealth level, or when the gift's
        // tab is 3 and the user's vip id is 0. With no current user, the lock is hidden.
        if (AppGlobals.currentUser != null && (gift.getLevel_limits() > AppGlobals.currentUser.getWealthlevel() || (gift.getTab() == 3 && AppGlobals.currentUser.getVipId() == 0))) {
            ViewFitterUtilKt.setVisibleOrGoneSafely(holder.lockIcon, true);
        } else {
            ViewFitterUtilKt.setVisibleOrGoneSafely(holder.lockIcon, false);
        }
        // Price 0 gets the free label. Any other price is formatted with a diamond or coin suffix
        // chosen by is_diamond. Later branches may replace this text.
        if (gift.getPrice() == 0) {
            holder.priceText.setText("免费");
        } else if (gift.getIs_diamond() == 1) {
            holder.priceText.setText(ClickGuard.formatPrice(gift.getPrice()) + "钻石");
        } else {
            holder.priceText.setText(ClickGuard.formatPrice(gift.getPrice()) + "九币");
        }
        // In a selectable grid the count is both shown and stored as the view's tag, and a zero
        // count uses INVISIBLE so the cell keeps its layout. Non-selectable items only get a tag
        // of 0.
        if (this.selectable) {
            if (gift.getNum() > 0) {
                holder.numText.setText(ClickGuard.formatNum(gift.getNum()));
                holder.numText.setVisibility(0);
                holder.numText.setTag(Integer.valueOf(gift.getNum()));
            } else {
                holder.numText.setVisibility(4);
                holder.numText.setTag(0);
            }
        } else {
            holder.numText.setTag(0);
        }
        // A gid of 0 hides the icon, layout and price without collapsing their space.
        if (gift.getGid() == 0) {
            holder.thumb.setVisibility(4);
            holder.giftLayout.setVisibility(4);
            holder.priceText.setVisibility(4);
            holder.numText.setVisibility(8);
        } else {
            holder.thumb.setVisibility(0);
            holder.giftLayout.setVisibility(0);
            holder.priceText.setVisibility(0);
        }
        // Overrides any price visibility set above: the price is hidden only when special_gift is
        // 1 and the price is 0.
        if (gift.getSpecial_gift() == 1 && gift.getPrice() == 0) {
            holder.priceText.setVisibility(4);
        } else {
            holder.priceText.setVisibility(0);
        }
        if (!TextUtils.isEmpty(gift.getGift_text())) {
            holder.descText.setVisibility(0);
            holder.descText.setText(gift.getGift_text());
        } else {
            holder.descText.setVisibility(8);
        }
        ViewFitterUtilKt.setVisibleOrGone(holder.dotBag, gift.getIs_show_red_dot() == 1);
        // The newcomer lock needs both the gift's flag and the new-user activity setting equal to
        // 1.
        if (gift.getWeath_lock() == 1 && SettingsStore.getInstance().getActNewUserGift() == 1) {
            ViewFitterUtilKt.setVisibleOrGone(holder.newcomerLockIcon, true);
        } else {
            ViewFitterUtilKt.setVisibleOrGone(holder.newcomerLockIcon, false);
        }
        // With the activity setting on and a nonzero show_time, the day tag shows the day count.
        // Two specific gids then hide the price or replace its text.
        if (gift.getShow_time() != 0 && SettingsStore.getInstance().getActNewUserGift() == 1) {
            ViewFitterUtilKt.setVisibleOrGone(holder.dayText, true);
            holder.dayText.setText(gift.getShow_time() + "天");
            switch (gift.getGid()) {
                case 2000712:
                    holder.priceText.setVisibility(4);
                    break;
                case 2000722:
                    holder.priceText.setText("（100九币）");
                    break;
            }
        } else {
            ViewFitterUtilKt.setVisibleOrGone(holder.dayText, false);
        }
        // Applied before the type icon and thumbnail, always with naming enabled.
        bindWeekStar(holder, position, gift, true);
        // The type tag, gray styling and discount price apply to every item except the selected
        // one in a selectable grid. That item gets a hidden type icon instead.
        if (!this.selectable || selectedPosition != position) {
            if (this.contextRef != null && gift != null) {
                if (!TextUtils.isEmpty(gift.getLtag())) {
                    ViewFitterUtilKt.setVisibleOrGoneSafely(holder.typeIcon, true);
                    // The gray style applies only in non-selectable grids, to gifts flagged
                    // showGray with clicktype 0. It uses the gray tag icon, a fully desaturated
                    // thumbnail (saturation 0), and dimmed name and price colors. The other branch
                    // loads the tag from ltag and resets the filter and colors, because a recycled
                    // view may still carry the gray style.
                    if (gift.getShowGray() == 1 && !this.selectable && gift.getClicktype() == 0) {
                        holder.typeIcon.setImageResource(R.drawable.icon_week_start_gray);
                        if (holder.thumb != null) {
                            ColorMatrix colorMatrix = new ColorMatrix();
                            colorMatrix.setSaturation(0.0f);
                            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
                            holder.thumb.setColorFilter(filter);
                        }
                        if (holder.nameText != null) {
                            holder.nameText.setTextColor(ContextCompat.getColor(this.contextRef.get(), R.color.color_white_4dffffff));
                        }
                        if (holder.priceText != null) {
                            holder.priceText.setTextColor(ContextCompat.getColor(this.contextRef.get(), R.color.color_white_4dffffff));
                        }
                    } else {
                        ImageLoader.loadSimpleCache(this.contextRef.get(), gift.getLtag(), holder.typeIcon);
                        if (holder.thumb != null) {
                            holder.thumb.setColorFilter((ColorFilter) null);
                        }
                        if (holder.nameText != null) {
                            holder.nameText.setTextColor(ContextCompat.getColor(this.contextRef.get(), R.color.color_white_ccffffff));
                        }
                        if (holder.priceText != null) {
                            holder.priceText.setTextColor(ContextCompat.getColor(this.contextRef.get(), R.color.color_white_99ffffff));
                        }
                    }
                    // A discounted price with the tag text replaces the normal price, unless
                    // zhekou_tag equals the fixed zero-discount label.
                    if (gift.getIs_discount() == 1 && !TextUtils.equals("0折", gift.getZhekou_tag())) {
                        if (gift.getIs_diamond() == 1) {
                            holder.priceText.setText(ClickGuard.formatPrice(Integer.valueOf(gift.getDiscount_price()).intValue()) + "钻石");
                        } else {
                            holder.priceText.setText(ClickGuard.formatPrice(Integer.valueOf(gift.getDiscount_price()).intValue()) + "九币");
                        }
                        ViewFitterUtilKt.setVisibleOrGoneSafely(holder.discountText, true);
                        holder.discountText.setText(gift.getZhekou_tag());
                    } else {
                        ViewFitterUtilKt.setVisibleOrGoneSafely(holder.discountText, false);
                    }
                } else {
                    // An empty ltag hides the type icon and skips both the gray and the discount
                    // handling.
                    ViewFitterUtilKt.setVisibleOrGoneSafely(holder.typeIcon, false);
                }
            }
        } else {
            ViewFitterUtilKt.setVisibleOrGoneSafely(holder.typeIcon, false);
        }
        // The thumbnail loads last. Its URL joins the configured resource domain, the gid, and
        // that gid's resource value as the v query parameter, so a changed value gives a new URL.
        String resourceVersion = DownloadResourceManager.Companion.getInstance().getResourceUrl(gift.getGid() + "");
        String thumbUrl = DomainConfigManager.companion.getInstance().replaceResourceDomain("https://img.gift.example/resource/mobile/image/gift/mgift") + gift.getGid() + ".png?v=" + resourceVersion;
        loadImage(holder.thumb, thumbUrl);
    }

    /**
     * Applies week-star extras for one item inside a try that swallows every exception, so a
     * failing step skips the rest. The selected item, or any item while pendingReset is set, is
     * recorded in holders and gets its title count. If the gift is named and isNaming is true, it
     * plays the title animation decoded from assets, with the naming name, a fixed label and the
     * namer's avatar filled into its slots. All other items get the plain state.
     */
    public void bindWeekStar(final GiftViewHolder holder, final int position, GiftInfo gift, boolean isNaming) {
        try {
            if (this.holders == null) {
                this.holders = new ArrayList();
            }
            ConstraintLayout.LayoutParams cParams = (ConstraintLayout.LayoutParams) holder.itemFrame.getLayoutParams();
            if (cParams != null) {
                // The selected item sits flush at the top with margin 0. Other items get a 5dp top
                // margin, converted to pixels.
                cParams.setMargins(0, selectedPosition == position ? 0 : ScreenUtil3.dpToPx(this.contextRef.get(), 5.0f), 0, 0);
                holder.itemFrame.setLayoutParams(cParams);
            }
            // The current week wins: a gift flagged for both weeks gives namingType 0, so the user
            // avatar is hidden.
            boolean isNowWeekGid = gift.getGidNowWeekStatus() == 1;
            boolean isLastWeekGid = gift.getGidLastWeekStatus() == 1;
            // The naming user's avatar is shown only for last week's star gift
            int namingType = isNowWeekGid ? 0 : isLastWeekGid ? 1 : 0;
            final String lastCount = gift.getLastCount();
            final String avatarUrl = gift.getNamIngheadimage();
            final String userAvatarUrl = gift.getNamIngUserheadimage();
            if (namingType == 0 || TextUtils.isEmpty(userAvatarUrl)) {
                ViewFitterUtilKt.setVisibleOrGoneSafely(holder.namingUserAvatar, false);
            } else {
                ViewFitterUtilKt.setVisibleOrGoneSafely(holder.namingUserAvatar, true);
                ImageLoader.loadWithPlaceholderBitmap(this.contextRef.get(), userAvatarUrl, holder.namingUserAvatar);
            }
            // Each pass here appends the holder, so repeated binds can add the same holder again.
            // clearHolders resets every entry and then empties the list.
            if (selectedPosition == position || this.pendingReset) {
                this.holders.add(holder);
                final String giftName = gift.getNamIngName();
                holder.titleText.setText(lastCount);
                // An empty title count, or the string "0", hides the title layout. Otherwise the
                // branches below decide its visibility.
                if (TextUtils.isEmpty(lastCount) || TextUtils.equals(lastCount, "0")) {
                    ViewFitterUtilKt.setVisibleOrGoneSafely(holder.titleLayout, false);
                }
                if (gift.getIsNaming() == 1 && isNaming) {
                    // Decoding completes later in a callback that re-reads the static
                    // selectedPosition. If the selection changes before then, that changes which
                    // frames play and whether the title shows.
                    SVGAParser.Companion.shareParser().decodeFromAssets("week_star_title.svga", new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                            ViewFitterUtilKt.setVisibleOrGoneSafely(holder.weekStarView, true);
                            ViewFitterUtilKt.setVisibleOrGoneSafely(holder.nameText, false);
                            ViewFitterUtilKt.setVisibleOrGoneSafely(holder.priceText, false);
                            ViewFitterUtilKt.setVisibleOrGoneSafely(holder.titleLayout, GiftGridAdapter2.selectedPosition == position && !TextUtils.isEmpty(lastCount) && !TextUtils.equals(lastCount, "0"));
                            SVGADynamicEntity drawable = new SVGADynamicEntity();
                            TextPaint paint1 = new TextPaint();
                            paint1.setTextSize(16.0f);
                            paint1.setFakeBoldText(true);
                            paint1.setColor(Color.parseColor("#824713"));
                            paint1.setTextAlign(Paint.Align.CENTER);
                            // The naming name is passed through ellipsizeWithDots with a limit of
                            // 3 and drawn into the img_98 text slot.
                            drawable.setDynamicText(ViewFitterUtilKt.ellipsizeWithDots(giftName, 3), paint1, "img_98");
                            TextPaint paint2 = new TextPaint();
                            paint2.setTextSize(20.0f);
                            paint2.setFakeBoldText(true);
                            paint2.setColor(Color.parseColor("#FEE187"));
                            paint2.setTextAlign(Paint.Align.CENTER);
                            drawable.setDynamicText("冠名", paint2, "img_97");
                            // The avatar bitmap arrives through a Glide target and goes into the
                            // img_96 slot of the same dynamic entity. The load is asynchronous, so
                            // it may finish after setVideoItem runs below.
                            ImageLoader.loadWithTarget(GiftGridAdapter2.this.contextRef.get(), avatarUrl, new CustomTarget() {
                                @Override
                                public void onResourceReady(@NonNull Object resource, @Nullable com.bumptech.glide.request.transition.Transition transition) {
                                    drawable.setDynamicImage((Bitmap) resource, "img_96");
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                }
                            });
                            holder.weekStarView.setVideoItem(videoItem, drawable);
                            // For the current week's star while this item is still selected, only
                            // the range starting at frame 0 with length 50 plays, not reversed.
                            // Every other case plays the whole animation.
                            if (isNowWeekGid && GiftGridAdapter2.selectedPosition == position) {
                                SVGARange startFrameRange = new SVGARange(0, 50);
                                holder.weekStarView.startAnimation(startFrameRange, false);
                            } else {
                                holder.weekStarView.startAnimation();
                            }
                        }

                        @Override
                        public void onError() {
                        }
                    }, null);
                    holder.weekStarView.setCallback(new com.opensource.svgaplayer.SVGACallback() {
                        @Override
                        public void onPause() {
                        }

                        @Override
                        public void onRepeat() {
                        }

                        @Override
                        public void onStep(int frame, double percentage) {
                        }

                        // When playback ends, the selected current-week star keeps the animation
                        // covering the name and price. Any other item switches back to showing the
                        // name and price.
                        @Override
                        public void onFinished() {
                            if (isNowWeekGid && GiftGridAdapter2.selectedPosition == position) {
                                ViewFitterUtilKt.setVisibleOrGoneSafely(holder.weekStarView, true);
                                ViewFitterUtilKt.setVisibleOrGoneSafely(holder.nameText, false);
                                ViewFitterUtilKt.setVisibleOrGoneSafely(holder.priceText, false);
                                return;
                            }
                            ViewFitterUtilKt.setVisibleOrGoneSafely(holder.weekStarView, false);
                            ViewFitterUtilKt.setVisibleOrGoneSafely(holder.nameText, true);
                            ViewFitterUtilKt.setVisibleOrGoneSafely(holder.priceText, true);
                        }
                    });
                } else {
                    ViewFitterUtilKt.setVisibleOrGoneSafely(holder.titleLayout, position == selectedPosition && !TextUtils.isEmpty(lastCount) && !TextUtils.equals(lastCount, "0"));
                }
                // The listener captures this gift, so a tap opens the naming dialog for it.
                holder.titleLayout.setOnClickListener(view -> GiftGridAdapter2.this.showNamingDialog(gift, view));
                return;
            }
            // Undoes anything the selected path may have left on this recycled view.
            holder.titleLayout.setOnClickListener(null);
            ViewFitterUtilKt.setVisibleOrGoneSafely(holder.weekStarView, false);
            ViewFitterUtilKt.setVisibleOrGoneSafely(holder.titleLayout, false);
            ViewFitterUtilKt.setVisibleOrGoneSafely(holder.nameText, true);
            ViewFitterUtilKt.setVisibleOrGoneSafely(holder.priceText, true);
            holder.weekStarView.pauseAnimation();
        } catch (Exception ignored) {
        }
    }

    /**
     * ClickGuard.isFastClick throttles repeat taps. The dialog receives the gid as a string and
     * the showGray flag.
     */
    private void showNamingDialog(GiftInfo gift, View v) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        new GiftNamingDialog(this.contextRef.get(), String.valueOf(gift.getGid()), gift.getShowGray()).show();
    }

    /**
     * Rebinds the laid-out child at position with a fresh holder built over it, not the tag's
     * holder. Nothing happens when the grid has no child there. The position must still be a valid
     * index into gifts.
     */
    private void refreshItem(int position) {
        View itemView;
        GridView gridView = this.gridView;
        if (gridView != null && (itemView = gridView.getChildAt(position)) != null) {
            GiftInfo src = this.gifts.get(position);
            if (src == null) {
                return;
            }
            GiftViewHolder giftViewHolder = new GiftViewHolder(itemView);
            bindItem(src, giftViewHolder, position);
        }
    }

    /**
     * Stores the new gift and rebinds only when a child exists at position and info is not null;
     * otherwise the list is also left unchanged.
     */
    private void replaceItem(int position, GiftInfo info) {
        View itemView;
        GridView gridView = this.gridView;
        if (gridView != null && (itemView = gridView.getChildAt(position)) != null && info != null) {
            this.gifts.set(position, info);
            GiftViewHolder giftViewHolder = new GiftViewHolder(itemView);
            bindItem(info, giftViewHolder, position);
        }
    }

    /**
     * For each recorded holder, undoes what the selected path of bindWeekStar applied. The title
     * click is removed, the title and animation are hidden and the animation paused, and the 5dp
     * top margin is restored. pendingReset is cleared first, so later binds treat only
     * selectedPosition as special.
     */
    public void clearHolders() {
        this.pendingReset = false;
        List<GiftViewHolder> list = this.holders;
        if (list != null) {
            for (GiftViewHolder itemHolder : list) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) itemHolder.itemFrame.getLayoutParams();
                itemHolder.titleLayout.setOnClickListener(null);
                ViewFitterUtilKt.setVisibleOrGoneSafely(itemHolder.titleLayout, false);
                ViewFitterUtilKt.setVisibleOrGoneSafely(itemHolder.weekStarView, false);
                itemHolder.weekStarView.pauseAnimation();
                if (params != null) {
                    params.setMargins(0, ScreenUtil3.dpToPx(this.contextRef.get(), 5.0f), 0, 0);
                    itemHolder.itemFrame.setLayoutParams(params);
                }
            }
            this.holders.clear();
        }
    }

    /**
     * Posts the rebind to the UI thread, so any thread may call it. The position is read against
     * the list as it stands when the task runs.
     */
    public void refreshItemAsync(final int position) {
        SafeThreadPool.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                GiftGridAdapter2.this.refreshItem(position);
            }
        });
    }

    public void replaceItemAsync(final int position, final GiftInfo info) {
        SafeThreadPool.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                GiftGridAdapter2.this.replaceItem(position, info);
            }
        });
    }

    /**
     * Patches an item already laid out, on the UI thread. A positive count shows the formatted
     * countdown in the day tag and stops there. Zero or less hides the day tag, discount label and
     * type icon and rewrites the price without a discount. For example, price 0 gets the bracketed
     * free label rather than the plain one bindItem uses.
     */
    public void updateCountdown(final int position, final long count) {
        SafeThreadPool.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                View itemView;
                if (GiftGridAdapter2.this.gridView != null && (itemView = GiftGridAdapter2.this.gridView.getChildAt(position)) != null) {
                    TextView tvDayTag = (TextView) itemView.findViewById(R.id.txt_newcomer_reward_gift_day);
                    TextView tvDiscount = (TextView) itemView.findViewById(R.id.tv_discount);
                    GiftInfo gift = GiftGridAdapter2.this.gifts.get(position);
                    if (gift == null) {
                        return;
                    }
                    if (count > 0) {
                        ViewFitterUtilKt.setVisibleOrGoneSafely(tvDayTag, true);
                        tvDayTag.setText(ClickGuard.formatCountdown(count));
                        return;
                    }
                    ViewFitterUtilKt.setVisibleOrGoneSafely(tvDayTag, false);
                    ViewFitterUtilKt.setVisibleOrGoneSafely(tvDiscount, false);
                    ImageView typeIcon = (ImageView) itemView.findViewById(R.id.iv_type);
                    TextView discountText = (TextView) itemView.findViewById(R.id.tv_discount);
                    ViewFitterUtilKt.setVisibleOrGoneSafely(discountText, false);
                    if (GiftGridAdapter2.getContextRef(GiftGridAdapter2.this) == null || gift == null) {
                        return;
                    }
                    ViewFitterUtilKt.setVisibleOrGoneSafely(typeIcon, false);
                    TextView tvGiftPrice = (TextView) itemView.findViewById(R.id.gift_price);
                    if (gift.getPrice() == 0) {
                        tvGiftPrice.setText("(免费)");
                    } else if (gift.getIs_diamond() == 1) {
                        tvGiftPrice.setText(ClickGuard.formatPrice(gift.getPrice()) + "钻石");
                    } else {
                        tvGiftPrice.setText(ClickGuard.formatPrice(gift.getPrice()) + "九币");
                    }
                }
            }
        });
    }

    /**
     * Static accessors expose private state for a given adapter; updateCountdown's runnable reads
     * the context this way.
     */
    public static SoftReference getContextRef(GiftGridAdapter2 adapter) {
        return adapter.contextRef;
    }

    public static GridView getGridView(GiftGridAdapter2 adapter) {
        return adapter.gridView;
    }

    public static List getGiftList(GiftGridAdapter2 adapter) {
        return adapter.gifts;
    }

    /**
     * True only when the first gift's have count is nonzero. A null or empty list gives false.
     */
    public boolean hasFreeFirst() {
        return (this.gifts == null || this.gifts.size() == 0 || this.gifts.get(0).getHave() == 0) ? false : true;
    }

    public int getFirstHave() {
        if (this.gifts == null || this.gifts.size() == 0) {
            return 0;
        }
        return this.gifts.get(0).getHave();
    }

    /**
     * Replaces the first gift with all of freeGift, so the page grows by freeGift.size() minus
     * one. For example, a single gift keeps the size unchanged. Only position 0 is rebound. A null
     * or empty argument leaves the list as it is.
     */
    public void prependGifts(List<GiftInfo> freeGift) {
        if (freeGift == null || freeGift.size() == 0) {
            return;
        }
        this.gifts.remove(0);
        this.gifts.addAll(0, freeGift);
        refreshItemAsync(0);
    }

    /**
     * Sets the three counters that bindItem's free-gift branch reads on the first gift, then
     * rebinds it.
     */
    public void updateFirstGift(int have, int remaintime, int remain) {
        if (this.gifts == null || this.gifts.size() == 0) {
            return;
        }
        this.gifts.get(0).setHave(have);
        this.gifts.get(0).setRemaintime(remaintime);
        this.gifts.get(0).setRemain(remain);
        refreshItemAsync(0);
    }

    /**
     * Each call counts the first gift's cooldown down by one and returns the new value. Above
     * zero, only the new time is stored. At zero or below, the stored time stays unchanged, and
     * for the two special gids have becomes 1, or keeps its value if already nonzero. For example,
     * remaintime 3 stores and returns 2. Remaintime 1 returns 0, keeps 1 stored and sets have, so
     * bindItem's uses-left branch wins over the cooldown.
     */
    public int tickFirstCountdown() {
        if (this.gifts == null || this.gifts.size() == 0) {
            return 0;
        }
        int newTime = this.gifts.get(0).getRemaintime() - 1;
        if (newTime > 0) {
            this.gifts.get(0).setRemaintime(newTime);
        } else if (this.gifts.get(0).getGid() == 2000424) {
            this.gifts.get(0).setHave(1);
        } else if (this.gifts.get(0).getGid() == 2001530) {
            int have = this.gifts.get(0).getHave() != 0 ? this.gifts.get(0).getHave() : 1;
            this.gifts.get(0).setHave(have);
        }
        refreshItemAsync(0);
        return newTime;
    }

    /**
     * Resets only the shared layout and position. selectedKey and selectedParts keep their values,
     * so calling selectItem with the same key still does nothing.
     */
    public void clearSelection() {
        if (selectedLayout != null) {
            selectedLayout = null;
        }
        if (selectedPosition != -1) {
            selectedPosition = -1;
        }
    }

    /**
     * Finds the gift by comparing its gid as a string, then the child view at that position. It
     * returns early if the gift is not on this page or its view is not laid out. Type 1 starts a
     * download and shows the ring; 2 stores and shows progress; 3 ends with both icon and ring
     * hidden; 4 ends with the download icon shown again. Other types do nothing. The flags stored
     * on the gift let bindItem restore this state after recycling.
     */
    public void updateDownload(int type, String giftId, int progress) {
        View childView;
        try {
            if (this.gridView != null) {
                int position = -1;
                for (int i = 0; i < this.gifts.size(); i++) {
                    if (this.gifts.get(i) != null && TextUtils.equals(this.gifts.get(i).getGid() + "", giftId)) {
                        position = i;
                        break;
                    }
                }
                if (position < 0 || this.gridView == null || this.gridView.getChildCount() <= position || (childView = this.gridView.getChildAt(position)) == null) {
                    return;
                }
                CircleProgressBar progressBar = (CircleProgressBar) childView.findViewById(R.id.downloadProgress);
                ImageView ivDownload = (ImageView) childView.findViewById(R.id.downloadIv);
                switch (type) {
                    case 1:
                        this.gifts.get(position).setDownloading(true);
                        ViewFitterUtilKt.setVisibleOrGoneSafely(ivDownload, false);
                        ViewFitterUtilKt.setVisibleOrGoneSafely(progressBar, true);
                        break;
                    case 2:
                        if (this.gifts.get(position) != null) {
                            this.gifts.get(position).setProgress(progress);
                        }
                        ViewFitterUtilKt.setVisibleOrGoneSafely(progressBar, true);
                        if (progressBar != null) {
                            progressBar.setProgress(progress);
                            break;
                        }
                        break;
                    case 3:
                        ViewFitterUtilKt.setVisibleOrGoneSafely(ivDownload, false);
                        this.gifts.get(position).setDownloading(false);
                        ViewFitterUtilKt.setVisibleOrGoneSafely(progressBar, false);
                        break;
                    case 4:
                        ViewFitterUtilKt.setVisibleOrGoneSafely(ivDownload, true);
                        this.gifts.get(position).setDownloading(false);
                        ViewFitterUtilKt.setVisibleOrGoneSafely(progressBar, false);
                        break;
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Replaces the list reference without copying it or rebinding any view.
     */
    public void setGifts(List<GiftInfo> gifts) {
        this.gifts = gifts;
    }

    /**
     * Splits selectedKey on commas into the shared selectedParts, which bindItem compares with
     * tab, page and gid. An empty key leaves the previous parts in place. For the highlight to
     * follow, it must run after the key changes and before the grid rebinds.
     */
    public void parseSelection() {
        if (!TextUtils.isEmpty(selectedKey)) {
            selectedParts = selectedKey.split(",");
        }
    }

    /**
     * Looks up every item view once per inflated item. A view missing from the layout comes back
     * null, and the adapter checks some of these fields for null before using them.
     */
    public static class GiftViewHolder {
        public ConstraintLayout giftLayout;
        public TextView nameText;
        public TextView numText;
        public TextView priceText;
        public RoundedImageView namingUserAvatar;
        public CircleProgressBar progressBar;
        public RoundLinearLayout titleLayout;
        public View itemFrame;
        public ImageView downloadIcon;
        public TextView descText;
        public TextView discountText;
        public SVGAImageView weekStarView;
        public View dotBag;
        public TextView titleText;
        public ImageView lockIcon;
        public TextView dayText;
        public ImageView newcomerLockIcon;
        public ImageView thumb;
        public ImageView typeIcon;

        public GiftViewHolder(View root) {
            this.giftLayout = (ConstraintLayout) root.findViewById(R.id.gift_ll);
            this.typeIcon = (ImageView) root.findViewById(R.id.iv_type);
            this.discountText = (TextView) root.findViewById(R.id.tv_discount);
            // Kept as a plain View. bindWeekStar and clearHolders cast its layout params to
            // ConstraintLayout.LayoutParams, so it must be a direct child of a ConstraintLayout.
            this.itemFrame = (FrameLayout) root.findViewById(R.id.fl_gift_item);
            this.thumb = (ImageView) root.findViewById(R.id.gift_thumb);
            this.descText = (TextView) root.findViewById(R.id.gift_desc);
            this.nameText = (TextView) root.findViewById(R.id.gift_name);
            this.priceText = (TextView) root.findViewById(R.id.gift_price);
            this.numText = (TextView) root.findViewById(R.id.gift_num);
            this.lockIcon = (ImageView) root.findViewById(R.id.ivGiftLock);
            this.newcomerLockIcon = (ImageView) root.findViewById(R.id.img_newcomer_reward_gift_lock);
            this.dayText = (TextView) root.findViewById(R.id.txt_newcomer_reward_gift_day);
            this.progressBar = (CircleProgressBar) root.findViewById(R.id.downloadProgress);
            this.downloadIcon = (ImageView) root.findViewById(R.id.downloadIv);
            this.weekStarView = (SVGAImageView) root.findViewById(R.id.weekStarSvg);
            this.titleLayout = (RoundLinearLayout) root.findViewById(R.id.titleLayout);
            this.titleText = (TextView) root.findViewById(R.id.titleDesc);
            this.namingUserAvatar = (RoundedImageView) root.findViewById(R.id.namingUserIv);
            this.dotBag = root.findViewById(R.id.viewDotBag);
        }
    }
}
