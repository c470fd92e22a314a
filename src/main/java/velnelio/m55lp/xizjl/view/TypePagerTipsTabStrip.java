/*
 * A horizontally scrolling tab strip bound to a ViewPager. setViewPager installs the inner
 * PageListener and calls populateTabs, which rebuilds one child of tabsContainer per adapter page:
 * an ImageButton when the adapter implements TabIconProvider, otherwise an inflated layout with a
 * title and an optional tag. PageListener keeps selectedPosition and selectionOffset in step with
 * paging, scrolls the strip so the current tab stays in view, restyles the tab texts on selection
 * and forwards every event to the optional pageChangeListener. Styling values come from attributes
 * in the constructor and from setters that restyle through updateTabStyles. onDraw paints divider
 * bars between tabs, and selectedPosition survives state saving through SavedState.
 */
package velnelio.m55lp.xizjl.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.ViewPager;

import java.util.Locale;

import app.AppGlobals;
import app.core.SettingsStore;
import app.util.LogUtil;
import lib.live.core.view.ext.util.DpUtil;

import velnelio.m55lp.xizjl.R;

public class TypePagerTipsTabStrip extends HorizontalScrollView {
    /**
     * At -1 no tab gets selectedTabParams in addTabView, since positions start at 0; setMyIndex
     * only changes layout for tabs built afterwards.
     */
    private int myIndex = -1;

    /**
     * When the pager's adapter implements this, populateTabs builds image tabs from getIconRes(position)
     * and ignores both tabNames and page titles.
     */
    public interface TabIconProvider {
        int getIconRes(int position);
    }

    /**
     * Each callback first updates this strip's state and scroll, then passes the event on to
     * pageChangeListener when one is set.
     */
    public class PageListener implements ViewPager.OnPageChangeListener {
        private PageListener() {
        }

        public void onPageScrollStateChanged(int state) {
            // State 0 is the pager's idle state; once paging settles, the strip snaps so the
            // current item's tab sits at its resting scroll position with no partial offset.
            if (state == 0) {
                TypePagerTipsTabStrip typePageTipsTabStrip = TypePagerTipsTabStrip.this;
                TypePagerTipsTabStrip.scrollToTabWithOffset(typePageTipsTabStrip, TypePagerTipsTabStrip.getViewPager(typePageTipsTabStrip).getCurrentItem(), 0);
            }
            if (TypePagerTipsTabStrip.this.pageChangeListener != null) {
                TypePagerTipsTabStrip.this.pageChangeListener.onPageScrollStateChanged(state);
            }
        }

        /**
         * position is the page on the left and positionOffset the fraction, from 0 to 1, moved
         * toward the next page. Example: position 2, offset 0.5 and a tab 2 that is 120px wide
         * give scrollToTab(2, 60). selectedPosition and selectionOffset are stored before the null
         * check, so onDraw still sees them.
         */
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            TypePagerTipsTabStrip.setSelectedPosition(TypePagerTipsTabStrip.this,position);
            TypePagerTipsTabStrip.setSelectionOffset(TypePagerTipsTabStrip.this,positionOffset);
            // With no tab at this position, the early return also skips invalidate and the
            // forwarding to pageChangeListener.
            if (TypePagerTipsTabStrip.this.tabsContainer.getChildAt(position) == null) {
                return;
            }
            TypePagerTipsTabStrip.scrollToTabWithOffset(TypePagerTipsTabStrip.this,position, (int) (((float) TypePagerTipsTabStrip.getTabsLayout(TypePagerTipsTabStrip.this).getChildAt(position).getWidth()) * positionOffset));
            TypePagerTipsTabStrip.this.invalidate();
            if (TypePagerTipsTabStrip.this.pageChangeListener != null) {
                TypePagerTipsTabStrip.this.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        /**
         * Walks every tab, giving the selected one the selected color and the others the
         * unselected color and background; children lacking either tv_tab or tv_tag are left
         * untouched.
         */
        public void onPageSelected(int position) {
            int i;
            if (TypePagerTipsTabStrip.this.pageChangeListener != null) {
                TypePagerTipsTabStrip.this.pageChangeListener.onPageSelected(position);
            }
            for (i = 0; i < TypePagerTipsTabStrip.this.tabsContainer.getChildCount(); i++) {
                View view = TypePagerTipsTabStrip.this.tabsContainer.getChildAt(i);
                if (!(view instanceof LinearLayout)) {
                    continue;
                }
                LinearLayout rl = (LinearLayout) view;
                TextView view2 = (TextView) rl.findViewById(R.id.tv_tab);
                TextView tvTag = (TextView) rl.findViewById(R.id.tv_tag);
                if (!(view2 == null || tvTag == null)) {
                    if (i == position) {
                        view2.setTextColor(TypePagerTipsTabStrip.getSelectedTextColor(TypePagerTipsTabStrip.this));
                        // The tag is hidden for good once its tab has been opened
                        if (!(tvTag.getVisibility() == View.GONE || AppGlobals.currentUser == null)) {
                            tvTag.setVisibility(View.GONE);
                            // Besides hiding the tag, this clears the stored flag through
                            // setMsgTabTips(false); while AppGlobals.currentUser is null, the tag
                            // stays visible.
                            SettingsStore.getInstance().setMsgTabTips(false);
                        }
                        if (TypePagerTipsTabStrip.hasSelectedTextSizeFlag(TypePagerTipsTabStrip.this)) {
                            // Unit 0 means pixels, matching how selectedTextSize is stored; the
                            // selected background is applied only together with the selected size,
                            // that is, after setTextSelectSize has been called.
                            view2.setTextSize(0,TypePagerTipsTabStrip.getSelectedTextSize(TypePagerTipsTabStrip.this));
                            view2.setBackgroundResource(TypePagerTipsTabStrip.getSelectedBgRes(TypePagerTipsTabStrip.this));
                        }
                    } else {
                        view2.setTextColor(TypePagerTipsTabStrip.getTextColor(TypePagerTipsTabStrip.this));
                        view2.setBackgroundResource(TypePagerTipsTabStrip.getTextBgRes(TypePagerTipsTabStrip.this));
                        if (TypePagerTipsTabStrip.hasSelectedTextSizeFlag(TypePagerTipsTabStrip.this)) {
                            view2.setTextSize(0,TypePagerTipsTabStrip.getUnselectedTextSize(TypePagerTipsTabStrip.this));
                        }
                    }
                }
            }
        }
    }

    /**
     * Only selectedPosition is persisted. writeToParcel and the Parcel constructor must write and
     * read fields in the same order.
     */
    public static class SavedState extends BaseSavedState {
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        public int selectedPosition;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            this.selectedPosition = in.readInt();
        }

        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(this.selectedPosition);
        }
    }

    /**
     * Read with indices 0 and 1 in the constructor; index 1 seeds both the selected and the
     * unselected text color.
     */
    private static final int[] TAB_ATTRS = new int[]{16842901, 16842904};
    /**
     * Public and read on every pager event; null means events stop at this strip.
     */
    public ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * The strip's own pager listener, installed by setViewPager.
     */
    private final PageListener pageListener = new PageListener();
    private boolean allCaps;
    private boolean hasDivider;
    private boolean hasGradient;
    private boolean shouldExpand;
    private boolean tabsCentered;
    /**
     * Applied only once hasSelectedTextSize is true, which only setTextSelectSize sets.
     */
    private int selectedTextSize;
    private boolean hasSelectedTextSize;
    /**
     * Pixel distance that scrollToTab keeps between the current tab's left edge and the strip's
     * left edge.
     */
    private int scrollOffset;
    private int indicatorColor;
    private int indicatorHeight;
    private int indicatorPadding;
    private int underlineHeight;
    private int underlineColor;
    private int dividerPadding;
    private int dividerWidth;
    private int dividerColor;
    private int tabPaddingLeftRight;
    private LinearLayout.LayoutParams tabParams;
    private LinearLayout.LayoutParams expandedTabParams;
    private LinearLayout.LayoutParams selectedTabParams;
    private LinearLayout tabsContainer;
    private ViewPager viewPager;
    private int textSize;
    private int selectedTextColor;
    private int tabCount;
    /**
     * Written by PageListener and by the one-shot layout listener in populateTabs; read by onDraw
     * and updateTabStyles to pick the highlighted tab.
     */
    private int selectedPosition;
    /**
     * Drawable resource ids passed to setBackgroundResource; setTabBackgrounds replaces them.
     */
    private int selectedBgRes;
    private int textColor;
    private int textBgRes;
    private float selectionOffset;
    private Locale locale;
    private Paint indicatorPaint;
    private Paint dividerPaint;
    private Shader shader;
    private int gradientStartColor;
    private int gradientEndColor;
    private int indicatorInset;
    private Typeface typeface;
    private int typefaceStyle;
    /**
     * Last value passed to scrollTo, so scrollToTab skips repeated calls with the same target.
     */
    private int lastScrollX;
    private boolean initialized;

    /**
     * These static accessors and mutators let PageListener and the anonymous listeners read and
     * write the strip's private fields; the setters return the value just assigned.
     */
    public static int getSelectedPosition(TypePagerTipsTabStrip param) {
        return param.selectedPosition;
    }

    public static int getSelectedBgRes(TypePagerTipsTabStrip param) {
        return param.selectedBgRes;
    }

    public static int setSelectedPosition(TypePagerTipsTabStrip param, int selectedPosion) {
        return param.selectedPosition = selectedPosion;
    }

    public static int getTextColor(TypePagerTipsTabStrip param) {
        return param.textColor;
    }

    public static int getTextBgRes(TypePagerTipsTabStrip param) {
        return param.textBgRes;
    }

    public static int getUnselectedTextSize(TypePagerTipsTabStrip param) {
        return param.textSize;
    }

    public static ViewPager getViewPager(TypePagerTipsTabStrip param) {
        return param.viewPager;
    }

    public static void scrollToTabWithOffset(TypePagerTipsTabStrip param, int position, int offset) {
        param.scrollToTab(position, offset);
    }

    public static int getTabCount(TypePagerTipsTabStrip param) {
        return param.tabCount;
    }

    public static float setSelectionOffset(TypePagerTipsTabStrip param, float offset) {
        return param.selectionOffset = offset;
    }

    public static LinearLayout getTabsLayout(TypePagerTipsTabStrip param) {
        return param.tabsContainer;
    }

    public static int getSelectedTextColor(TypePagerTipsTabStrip param) {
        return param.selectedTextColor;
    }

    public static boolean hasSelectedTextSizeFlag(TypePagerTipsTabStrip param) {
        return param.hasSelectedTextSize;
    }

    public static int getSelectedTextSize(TypePagerTipsTabStrip param) {
        return param.selectedTextSize;
    }

    public TypePagerTipsTabStrip(Context context) {
        this(context, null);
    }

    public TypePagerTipsTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Sizes start as dp (unit 1) or sp (unit 2) numbers and are converted to pixels here;
     * attribute values then override them as given. Example: scrollOffset 52 at density 2.0
     * becomes 104px unless the XML supplies its own.
     */
    public TypePagerTipsTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.indicatorColor = -10066330;
        this.gradientStartColor = indicatorColor;
        this.gradientEndColor = indicatorColor;
        this.underlineColor = 16746496;
        this.dividerColor = 436207616;
        this.shouldExpand = false;
        this.allCaps = true;
        this.scrollOffset = 52;
        this.indicatorHeight = 8;
        this.indicatorPadding = 10;
        this.underlineHeight = 1;
        this.indicatorInset = 0;
        this.dividerPadding = 18;
        this.tabPaddingLeftRight = 24;
        this.dividerWidth = 0;
        this.textSize = 18;
        this.selectedTextSize = 18;
        this.typeface = null;
        this.typefaceStyle = 0;
        this.lastScrollX = 0;
        this.hasSelectedTextSize = false;
        this.hasGradient = false;
        this.hasDivider = false;
        this.tabsCentered = false;
        this.initialized = false;
        this.selectedTextColor = indicatorColor;
        this.selectedBgRes = 0;
        this.textColor = indicatorColor;
        this.textBgRes = 0;
        this.selectedPosition = 0;
        this.selectionOffset = 0;
        // Fill-viewport lets the container span the full width when tabs are narrower, so weighted
        // tabs can share it. setWillNotDraw(false) is needed because a ViewGroup skips onDraw
        // otherwise.
        this.setFillViewport(true);
        this.setWillNotDraw(false);
        this.tabsContainer = new LinearLayout(context);
        this.tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        // Both -1 values are MATCH_PARENT.
        this.tabsContainer.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        this.addView(this.tabsContainer);
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        this.scrollOffset = (int) TypedValue.applyDimension(1, (float) this.scrollOffset, dm);
        this.indicatorHeight = (int) TypedValue.applyDimension(1, (float) this.indicatorHeight, dm);
        this.underlineHeight = (int) TypedValue.applyDimension(1, (float) this.underlineHeight, dm);
        this.indicatorInset = (int) TypedValue.applyDimension(1, (float) this.indicatorInset, dm);
        this.dividerPadding = (int) TypedValue.applyDimension(1, (float) this.dividerPadding, dm);
        this.tabPaddingLeftRight = (int) TypedValue.applyDimension(1, (float) this.tabPaddingLeftRight, dm);
        this.dividerWidth = (int) TypedValue.applyDimension(1, (float) this.dividerWidth, dm);
        this.textSize = (int) TypedValue.applyDimension(2, (float) this.textSize, dm);
        TypedArray a = context.obtainStyledAttributes(attrs, TAB_ATTRS);
        this.textSize = a.getDimensionPixelSize(0, this.textSize);
        // Both text colors come from the same attribute, so selected and unselected tabs start
        // with one color until setTextColors is called.
        this.selectedTextColor = a.getColor(1, this.selectedTextColor);
        this.textColor = a.getColor(1, this.textColor);
        a.recycle();
        a = context.obtainStyledAttributes(attrs, R.styleable.PagerSlidingTabStrip);
        this.indicatorColor = a.getColor(5, this.indicatorColor);
        this.underlineColor = a.getColor(18, this.underlineColor);
        this.dividerColor = a.getColor(1, this.dividerColor);
        this.indicatorHeight = a.getDimensionPixelSize(7, this.indicatorHeight);
        this.indicatorPadding = a.getDimensionPixelSize(8, this.indicatorPadding);
        this.underlineHeight = a.getDimensionPixelSize(19, this.underlineHeight);
        this.indicatorInset = a.getDimensionPixelSize(10, this.indicatorInset);
        this.dividerPadding = a.getDimensionPixelSize(2, this.dividerPadding);
        this.tabPaddingLeftRight = a.getDimensionPixelSize(16, this.tabPaddingLeftRight);
        this.tabsCentered = a.getBoolean(12, false);
        // hasGradient becomes true only when the start color differs from indicatorColor. Example:
        // setting only the end color leaves hasGradient false, and the solid indicatorColor is
        // used.
        this.gradientStartColor = a.getColor(9, this.indicatorColor);
        this.gradientEndColor = a.getColor(6, this.indicatorColor);
        if (this.gradientStartColor != this.indicatorColor) {
            this.hasGradient = true;
        }
        this.dividerWidth = a.getDimensionPixelSize(3, this.dividerWidth);
        // The default width is 0, so dividers are drawn only when the XML gives a positive divider
        // width.
        if (this.dividerWidth > 0) {
            this.hasDivider = true;
        }
        this.shouldExpand = a.getBoolean(14, this.shouldExpand);
        this.scrollOffset = a.getDimensionPixelSize(13, this.scrollOffset);
        this.allCaps = a.getBoolean(17, this.allCaps);
        a.recycle();
        this.indicatorPaint = new Paint();
        this.indicatorPaint.setAntiAlias(true);
        this.indicatorPaint.setStyle(Paint.Style.FILL);
        this.dividerPaint = new Paint();
        this.dividerPaint.setAntiAlias(true);
        this.dividerPaint.setStyle(Paint.Style.FILL);
        this.dividerPaint.setColor(this.dividerColor);
        // -2 is WRAP_CONTENT; the expanded params use width 0 with weight 1, so expanded tabs
        // split the strip's width equally.
        this.tabParams = new LinearLayout.LayoutParams(-2, -1);
        this.expandedTabParams = new LinearLayout.LayoutParams(0, -1, 1.0F);
        this.selectedTabParams = new LinearLayout.LayoutParams(-2, -1);
        // The locale is used only by the uppercase fallback on API levels below 14.
        if (this.locale == null) {
            this.locale = this.getResources().getConfiguration().locale;
        }
    }

    private void addImageTab(final int position, int resId) {
        ImageButton imageButton = new ImageButton(this.getContext());
        imageButton.setImageResource(resId);
        this.addTabView(position, (View) imageButton);
    }

    /**
     * The click guard ignores taps on a position at or beyond tabCount. Padding is fixed here,
     * when the tab is created, so later padding changes affect only tabs built afterwards.
     */
    private void addTabView(final int position, View tabView) {
        tabView.setFocusable(true);
        tabView.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                if (TypePagerTipsTabStrip.getTabCount(TypePagerTipsTabStrip.this) > position) {
                    TypePagerTipsTabStrip.getViewPager(TypePagerTipsTabStrip.this).setCurrentItem(position);
                }
            }
        });
        int padding = this.tabPaddingLeftRight;
        tabView.setPadding(padding, 0, padding, 0);
        if (position == myIndex) {
            // All tabs share the same LayoutParams instances, so changing a field on one, as
            // setTabBottomMargin does, affects every tab that uses it.
            this.tabsContainer.addView(tabView, this.selectedTabParams);
        } else {
            this.tabsContainer.addView(tabView, this.shouldExpand ? this.expandedTabParams : this.tabParams);
        }
    }

    private void addTextTab(final int position, String title) {
        View rootView = LayoutInflater.from(this.getContext()).inflate(R.layout.item_type_tab, null);
        TextView tvTab = (TextView) rootView.findViewById(R.id.tv_tab);
        TextView tvTag = (TextView) rootView.findViewById(R.id.tv_tag);
        // "title&tag" shows the part after '&' as a tag next to the tab title
        String[] strArr = title.split("&");
        // Example: "Inbox&New" shows "Inbox" with the tag "New", "Inbox" alone hides the tag, and
        // "a&b&c" shows "a" with the tag "b" while "c" is dropped.
        if (strArr.length >= 2) {
            tvTab.setText(strArr[0]);
            tvTag.setText(strArr[1]);
        } else {
            tvTab.setText(title);
            tvTag.setText("");
            tvTag.setVisibility(GONE);
        }
        this.addTabView(position, rootView);
    }

    /**
     * Only LinearLayout children containing tv_tab are restyled, so image tabs are skipped; tv_tag
     * is never touched. Unselected tabs always get textSize, while the selected tab gets
     * selectedTextSize only when that flag is set.
     */
    private void updateTabStyles() {
        for (int i = 0; i < this.tabCount; i++) {
            View v = this.tabsContainer.getChildAt(i);
            if (v instanceof LinearLayout) {
                TextView tvTab = (TextView) v.findViewById(R.id.tv_tab);
                TextView tvTag = (TextView) v.findViewById(R.id.tv_tag);

                if (tvTab != null) {
                    if(i == this.selectedPosition) {
                        if(this.hasSelectedTextSize) {
                            tvTab.setTextSize(0, this.selectedTextSize);
                        }
                        tvTab.setTextColor(this.selectedTextColor);
                        tvTab.setBackgroundResource(this.selectedBgRes);
                    } else {
                        tvTab.setTextColor(this.textColor);
                        tvTab.setTextSize(0, this.textSize);
                        tvTab.setBackgroundResource(this.textBgRes);
                    }

                    tvTab.setTypeface(this.typeface, this.typefaceStyle);
                    if (this.allCaps) {
                        // setAllCaps exists from API 14. Below that, the text itself is uppercased
                        // with the stored locale, and the original casing is lost.
                        if (Build.VERSION.SDK_INT >= 14) {
                            tvTab.setAllCaps(true);
                        } else {
                            tvTab.setText(tvTab.getText().toString().toUpperCase(this.locale));
                        }
                    }
                }
            }
        }
    }

    /**
     * Acts only on direct children that are TextViews. The first tab always gets the selected
     * color whatever the pager shows, and isSelected picks one size for every tab.
     */
    private void applyTabTextStyles(boolean isSelected) {
        for (int i = 0; i < this.tabCount; i++) {
            View child = this.tabsContainer.getChildAt(i);
            if (child instanceof TextView) {
                TextView view = (TextView) child;
                if (isSelected) {
                    view.setTextSize(0, (float) this.selectedTextSize);
                } else {
                    view.setTextSize(0, (float) this.textSize);
                }
                view.setTypeface(this.typeface, this.typefaceStyle);
                if (i == 0) {
                    view.setTextColor(this.selectedTextColor);
                } else {
                    view.setTextColor(this.textColor);
                }
                if (this.allCaps) {
                    if (Build.VERSION.SDK_INT >= 14) {
                        view.setAllCaps(true);
                    } else {
                        view.setText(view.getText().toString().toUpperCase(this.locale));
                    }
                }
            }
        }
    }

    /**
     * Has an effect only if the first child is itself a TextView.
     */
    private void applyFirstTabTextSize() {
        View child = this.tabsContainer.getChildAt(0);
        if (child instanceof TextView) {
            ((TextView) child).setTextSize(0, (float) this.selectedTextSize);
        }
    }

    /**
     * Example: tab 3 with its left edge at 400, offset 0 and a scrollOffset of 104 scrolls to 296.
     * Tab 0 with offset 0 skips the subtraction and scrolls to 0, so the strip rests flush at its
     * start.
     */
    private void scrollToTab(int tabPosition, int positionOffset) {

        if (this.tabCount == 0 || this.tabsContainer.getChildAt(tabPosition) == null) {
            return;
        }
        int newScrollX = this.tabsContainer.getChildAt(tabPosition).getLeft() + positionOffset;
        // Keep the current tab scrollOffset away from the left edge, except at the very start
        if (tabPosition > 0 || positionOffset > 0) {
            newScrollX -= this.scrollOffset;
        }
        if (newScrollX != this.lastScrollX) {
            this.lastScrollX = newScrollX;
            this.scrollTo(newScrollX, 0);
        }
    }


    public int getDividerColor() {
        return this.dividerColor;
    }

    public int getDividerPadding() {
        return this.dividerPadding;
    }

    public int getIndicatorColor() {
        return this.indicatorColor;
    }

    public int getIndicatorHeight() {
        return this.indicatorHeight;
    }

    public int getIndicatorPadding() {
        return this.indicatorPadding;
    }

    public int getScrollOffset() {
        return this.scrollOffset;
    }

    public boolean getShouldExpand() {
        return this.shouldExpand;
    }

    public int getTabPaddingLeftRight() {
        return this.tabPaddingLeftRight;
    }

    public LinearLayout getTabsContainer() {
        return this.tabsContainer;
    }

    public int getTextSize() {
        return this.textSize;
    }

    public int getUnderlineColor() {
        return this.underlineColor;
    }

    public int getUnderlineHeight() {
        return this.underlineHeight;
    }

    /**
     * The highlighted span is interpolated between the current and next tab by selectionOffset.
     * Example: current 0–100, next 100–220 and offset 0.25 give 25–130. A positive indicatorInset
     * then narrows the span to that width, centered: a span of 105 with an inset of 40 gives pad
     * 32.5 and 57.5–97.5.
     */
    @Override
    @SuppressLint("DrawAllocation")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skipped in the layout editor and when there are no tabs, since getChildAt would return
        // null.
        if (!this.isInEditMode() && this.tabCount != 0) {
            int height = this.getHeight();
            View currentTab = this.tabsContainer.getChildAt(this.selectedPosition);
            if (currentTab == null) {
                return;
            }
            float lineLeft = (float) currentTab.getLeft();
            float lineRight = (float) currentTab.getRight();
            if (this.selectionOffset > 0.0F && this.selectedPosition < this.tabCount - 1) {
                if (this.selectedPosition + 1 > this.tabsContainer.getChildCount()) {
                    return;
                }
                View nextTab = this.tabsContainer.getChildAt(this.selectedPosition + 1);
                if (nextTab != null) {
                    lineLeft = (float) nextTab.getLeft() * this.selectionOffset + lineLeft * (1.0F - this.selectionOffset);
                    lineRight = (float) nextTab.getRight() * this.selectionOffset + lineRight * (1.0F - this.selectionOffset);
                }
            }

            if (this.indicatorInset > 0) {
                float pad = (lineRight - lineLeft - (float) this.indicatorInset) / 2.0F;
                lineLeft += pad;
                lineRight -= pad;
            }

            // A new LinearGradient is built on each draw because its ends follow the moving span,
            // inset by indicatorPadding on each side.
            if (this.hasGradient) {
                this.shader = new LinearGradient(lineLeft + (float) this.indicatorPadding, 0.0F, lineRight - (float) this.indicatorPadding, 0.0F, new int[]{this.gradientStartColor, this.gradientEndColor}, (float[]) null, Shader.TileMode.CLAMP);
                this.indicatorPaint.setShader(this.shader);
            } else {
                this.indicatorPaint.setColor(this.indicatorColor);
            }


            // Each divider starts at a tab's right edge, is dividerWidth wide, and is inset by
            // dividerPadding from the top and bottom; the last tab gets none.
            if (this.hasDivider) {
                LogUtil.logDebug("----hasDividerLine----");
                for (int i = 0; i < this.tabCount - 1; ++i) {
                    View tab = this.tabsContainer.getChildAt(i);
                    if (tab == null) {
                        continue;
                    }
                    canvas.drawRect((float) tab.getRight(), (float) this.dividerPadding, (float) tab.getRight() + (float) this.dividerWidth, (float) (height - this.dividerPadding), this.dividerPaint);
                }
            }
        }
    }

    /**
     * The cast assumes the state came from onSaveInstanceState here.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        this.selectedPosition = savedState.selectedPosition;
        this.requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.selectedPosition = this.selectedPosition;
        return savedState;
    }

    public TextView getTabView(int index) {
        View child = this.tabsContainer.getChildAt(index);
        return child == null ? null : (TextView) child.findViewById(R.id.tv_tab);
    }

    public void setAllCaps(boolean allCaps) {
        this.allCaps = allCaps;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        this.dividerPaint.setColor(this.dividerColor);
        this.invalidate();
    }

    public void setDividerColorResource(int resId) {
        this.dividerColor = this.getResources().getColor(resId);
        this.dividerPaint.setColor(this.dividerColor);
        this.invalidate();
    }

    public void setDividerPadding(int dividerPadding) {
        this.dividerPadding = dividerPadding;
        this.invalidate();
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        this.invalidate();
    }

    public void setIndicatorColorResource(int resId) {
        this.indicatorColor = this.getResources().getColor(resId);
        this.invalidate();
    }

    public void setIndicatorHeight(int indicatorHeight) {
        this.indicatorHeight = indicatorHeight;
        this.invalidate();
    }

    public void setIndicatorPadding(int indicatorPadding) {
        this.indicatorPadding = indicatorPadding;
        this.invalidate();
    }

    /**
     * Must be called before setViewPager or populateTabs to affect layout, since the index is
     * checked only when tabs are added.
     */
    public void setMyIndex(int index) {
        myIndex = index;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    /**
     * Pixels; takes effect on the next scrollToTab, not on the current scroll position.
     */
    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
        this.invalidate();
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        this.requestLayout();
    }

    public void setTabPaddingLeftRight(int paddingPx) {
        this.tabPaddingLeftRight = paddingPx;
        for (int i = 0; i < this.tabsContainer.getChildCount(); i++) {
            this.tabsContainer.getChildAt(i).setPadding(paddingPx, 0, paddingPx, 0);
        }
        this.updateTabStyles();
    }

    /**
     * The size is in pixels. Setting it turns on selected-size styling for later selections and
     * updateTabStyles calls.
     */
    public void setTextSelectSize(int size) {
        this.selectedTextSize = size;
        this.hasSelectedTextSize = true;
        this.applyFirstTabTextSize();
    }

    public void setTextSize(int textSizePx) {
        this.textSize = textSizePx;
        this.updateTabStyles();
    }

    public void setUnderlineColor(int underlineColor) {
        this.underlineColor = underlineColor;
        this.invalidate();
    }

    public void setUnderlineColorResource(int resId) {
        this.underlineColor = this.getResources().getColor(resId);
        this.invalidate();
    }

    public void setUnderlineHeight(int underlineHeight) {
        this.underlineHeight = underlineHeight;
        this.invalidate();
    }

    /**
     * The pager's single listener is replaced here, so other code should register through
     * setOnPageChangeListener on this strip to keep receiving page events.
     */
    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        } else {
            pager.setOnPageChangeListener(this.pageListener);
            this.populateTabs(null);
        }
    }

    public boolean isAllCaps() {
        return this.allCaps;
    }

    /**
     * Precedence is TabIconProvider icons, then tabNames, then adapter page titles. tabNames needs
     * at least tabCount entries, and empty entries or null titles add no tab. A null adapter
     * leaves tabCount at its previous value.
     */
    public void populateTabs(String[] tabNames) {
        this.tabsContainer.removeAllViews();
        if (this.viewPager.getAdapter() != null) {
            this.tabCount = this.viewPager.getAdapter().getCount();
        }

        for (int i = 0; i < this.tabCount; ++i) {
            int resId;
            if (this.viewPager.getAdapter() instanceof TabIconProvider) {
                TabIconProvider tabIconProvider = (TabIconProvider) this.viewPager.getAdapter();
                resId = tabIconProvider.getIconRes(i);
                this.addImageTab(i, resId);
            } else if (tabNames != null) {
                if (!TextUtils.isEmpty(tabNames[i])) {
                    this.addTextTab(i, tabNames[i].toString());
                }
            } else if (this.viewPager.getAdapter() != null && this.viewPager.getAdapter().getPageTitle(i) != null) {
                this.addTextTab(i, this.viewPager.getAdapter().getPageTitle(i).toString());
            }
        }

        this.updateTabStyles();
        // One-shot: removes itself on the first layout pass (the method was renamed at API 16),
        // then syncs selectedPosition with the pager and scrolls to it once the children have real
        // positions.
        this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressLint("NewApi")
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT < 16) {
                    TypePagerTipsTabStrip.this.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    TypePagerTipsTabStrip.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                TypePagerTipsTabStrip pagerSlidingTabStrip = TypePagerTipsTabStrip.this;
                TypePagerTipsTabStrip.setSelectedPosition(pagerSlidingTabStrip, TypePagerTipsTabStrip.getViewPager(pagerSlidingTabStrip).getCurrentItem());
                pagerSlidingTabStrip = TypePagerTipsTabStrip.this;
                TypePagerTipsTabStrip.scrollToTabWithOffset(pagerSlidingTabStrip, TypePagerTipsTabStrip.getSelectedPosition(pagerSlidingTabStrip), 0);
            }
        });
    }

    /**
     * Drawable resource ids, applied to tab titles right away.
     */
    public void setTabBackgrounds(int selectedBgRes, int textBgRes) {
        this.selectedBgRes = selectedBgRes;
        this.textBgRes = textBgRes;
        this.updateTabStyles();
    }

    /**
     * bottomMargin is converted from dp and set on the shared tabParams, so it applies to
     * non-expanded tabs added afterwards.
     */
    public void setTabBottomMargin(int topMargin, int bottomMargin, int index) {
        this.tabParams.bottomMargin = DpUtil.dp2px(this.getContext(), bottomMargin);
    }

    /**
     * Takes color resource ids, not color values, and resolves them before restyling.
     */
    public void setTextColors(int selectedTextColor, int textColor) {
        this.selectedTextColor = this.getResources().getColor(selectedTextColor);
        this.textColor = this.getResources().getColor(textColor);
        this.updateTabStyles();
    }

    public void setTypeface(Typeface typeface, int typefaceStyle) {
        this.typeface = typeface;
        this.typefaceStyle = typefaceStyle;
        this.updateTabStyles();
    }
}
