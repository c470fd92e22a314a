/*
 * A horizontally scrolling tab strip bound to a ViewPager. populateTabs builds one tab view per
 * adapter page inside a single horizontal LinearLayout. The PageListener feeds the pager's
 * position and scroll fraction back into the strip, and onDraw paints an indicator bar that slides
 * between the current and the next tab. A tab can show a text title, a tip point, or an image
 * loaded with Glide from a matching HomeTagInfo entry; updateTabStyles and onPageSelected both
 * decide which one appears. setViewPager must be given a pager that already has an adapter before
 * any tab exists, and setHomeTagInfos only takes effect on the next restyle or page selection.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.ViewPager;

import java.util.List;
import java.util.Locale;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import app.AppGlobals;
import app.core.SettingsStore;
import ripple.DensityUtil2;
import app.util.LogUtil;
import lib.live.core.view.ext.util.DpUtil;
import app.live.overlay.OnTabClickListener;
import app.live.overlay.OnTabDoubleClickListener;
import app.live.overlay.ViewHelper;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.HomeTagInfo;

/**
 * Extends HorizontalScrollView so that tabsContainer, its only child, can be wider than the strip
 * and scroll under it.
 */
public class PagerTipsTabStrip extends HorizontalScrollView {

    /**
     * The order of this array must match the index passed to getDimensionPixelSize when it is read
     * in the constructor.
     */
    private static final int[] TAB_ATTRS = new int[] {
        android.R.attr.textSize,
        android.R.attr.textColor
     };
    /**
     * The strip keeps its own PageListener on the pager, and that listener forwards every event
     * here after updating the strip.
     */
    public ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Zero width with weight 1, so when shouldExpand is set each tab gets an equal share of the
     * container width.
     */
    private LinearLayout.LayoutParams expandTabParams;//tab layout params
    /**
     * Used only for the tab whose position equals selectedTabPosition, and that field starts at
     * -1, so no tab matches until it is changed.
     */
    private LinearLayout.LayoutParams selectedTabParams;
    private LinearLayout.LayoutParams defaultTabParams;
    private LinearLayout tabsContainer;//tabs容器
    private ViewPager viewPager;
    /**
     * Set from the adapter count in populateTabs, or from the container's child count if building
     * fails; the restyle loops and the divider loop are bounded by it.
     */
    private int tabCount;
    private int selectedTabPosition = -1;//默认选中tab位置
    /**
     * The page the indicator is drawn from. onPageScrolled, onPageSelected, the one-shot layout
     * callback and state restore all write it.
     */
    private int currentPosition = 0;
    private final PagerTipsTabStrip.PageListener pageListener = new PagerTipsTabStrip.PageListener();
    /**
     * Fraction from 0 to 1 toward the next page, as reported by ViewPager; onDraw uses it to
     * interpolate the indicator.
     */
    private float positionOffset = 0;
    private int indicatorColor = 0xFF666666;//indicator颜色值
    private int gradientStartColor = 0xFF666666;//indicator开始颜色值
    private int gradientEndColor = 0xFF666666;//indicator结束颜色值
    private int underlineColor = 0xFF8800;//tab下划线颜色值
    private int dividerColor = 0x1A000000;
    private boolean shouldExpand = false;
    private boolean allCaps = true;
    /**
     * The dimension defaults below are written in dp and converted to px in the constructor. For
     * example, 52 at density 2 becomes 104 px before any XML value can replace it.
     */
    private int scrollOffset = 52;
    private int indicatorHeight = 8;
    /**
     * Not converted in the constructor, so this default is in raw pixels.
     */
    private int indicatorPadding = 10;
    private int underlineHeight = 1;
    private int indicatorInset = 0;
    private int paddingRight = 0;
    private int paddingLeft = 0;
    private int dividerPadding = 18;
    private int tabPaddingLeftRight = 24;
    private int dividerWidth = 0;
    private int textSize = 18;//tab的字号
    /**
     * Set by setTextSelectSize, which also turns on textSelectSizeEnabled; the restyle code
     * applies it only when that flag is set.
     */
    private int textSelectSize = 18;//选中tab时的字号
    private int selectedTextColor = 0xFF666666;//选中tab的字体颜色
    private int normalTextColor = 0xFF666666;//未选中tab的字体颜色
    private Paint indicatorPaint;
    private Paint dividerPaint;
    private Typeface typeface = null;
    private int typefaceStyle = Typeface.NORMAL;
    /**
     * The last x passed to scrollTo; scrollToTab skips the call when the new value is the same.
     */
    private int lastScrollX = 0;
    private boolean textSelectSizeEnabled = false;//是否设置了选中tab的字号
    private boolean useGradient = false;//indicator是否使用渐变
    private boolean hasDividerLine = false;//是否带有分割线
    private boolean roundedIndicator = false;//indicator是否圆角
    /**
     * Passed as the smoothScroll flag to setCurrentItem when a tab is clicked.
     */
    private boolean pagerAnimation = false;
    /**
     * False from the start of a drag until the pager reports idle. While it is true,
     * onPageScrolled leaves the strip's scroll position to the idle handler.
     */
    private boolean scrollIdle = true;
    private Locale locale;
    private Context context;
    /**
     * Indexed by tab position. An entry with a non-empty H5 url and a non-empty picture turns that
     * tab into an image instead of a title.
     */
    private List<HomeTagInfo.DataBean> homeTagInfos;
    /**
     * Rebuilt on every frame while the gradient is on, because its endpoints follow the moving
     * indicator.
     */
    private Shader indicatorShader;
    private OnTabClickListener tabClickListener;
    private OnTabDoubleClickListener tabDoubleClickListener;

    public PagerTipsTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        // Lets the container stretch to the strip's width when the tabs are narrower, which the
        // weighted expand params need.
        setFillViewport(true);
        // ViewGroups skip onDraw by default; without this call the indicator and dividers would
        // never be painted.
        setWillNotDraw(false);

        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(tabsContainer);

        // Defaults are converted first. getDimensionPixelSize returns pixels, so an XML value then
        // replaces a default in the same unit.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        scrollOffset = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, scrollOffset, dm);
        indicatorHeight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, indicatorHeight, dm);
        underlineHeight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, underlineHeight, dm);
        indicatorInset = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, indicatorInset, dm);
        dividerPadding = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerPadding, dm);
        tabPaddingLeftRight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tabPaddingLeftRight, dm);
        dividerWidth = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerWidth, dm);
        textSize = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, dm);
        paddingRight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingRight, dm);
        paddingLeft = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingLeft, dm);

        // get system 两个attr
        TypedArray a1 = context.obtainStyledAttributes(attrs, TAB_ATTRS);
        // The platform textSize attribute, when present, overrides the converted sp default.
        textSize = a1.getDimensionPixelSize(0, textSize);
        a1.recycle();

        // get custom attr
        TypedArray a2 = context.obtainStyledAttributes(attrs, R.styleable.PagerSlidingTabStrip);
        // Values are read by raw index into R.styleable.PagerSlidingTabStrip, so each index
        // follows that styleable's attribute order. Reordering the attributes would change which
        // value each line reads.
        selectedTextColor = a2.getColor(20, selectedTextColor);
        normalTextColor = a2.getColor(21, normalTextColor);
        indicatorColor = a2.getColor(5, indicatorColor);
        underlineColor = a2.getColor(18, underlineColor);
        dividerColor = a2.getColor(1, dividerColor);
        indicatorHeight = a2.getDimensionPixelSize(7, indicatorHeight);
        indicatorPadding = a2.getDimensionPixelSize(8, indicatorPadding);
        underlineHeight = a2.getDimensionPixelSize(19, underlineHeight);
        indicatorInset = a2.getDimensionPixelSize(10, indicatorInset);
        paddingRight = a2.getDimensionPixelSize(11, paddingRight);
        paddingLeft = a2.getDimensionPixelSize(4, paddingLeft);
        dividerPadding = a2.getDimensionPixelSize(2, dividerPadding);
        tabPaddingLeftRight = a2.getDimensionPixelSize(16, tabPaddingLeftRight);
        roundedIndicator = a2.getBoolean(12, false);//默认方形
        pagerAnimation = a2.getBoolean(0, false);//是否默认有viewpage切换间的滚动动画效果,默认为false不带

        // Both ends default to indicatorColor, and only the start color is compared. So setting
        // just the start color, for example red over a gray indicator, enables the gradient, while
        // setting only the end color does not.
        gradientStartColor = a2.getColor(9, indicatorColor);
        gradientEndColor = a2.getColor(6, indicatorColor);
        if (gradientStartColor != indicatorColor) {
            useGradient = true;
        }

        // The width defaults to 0, so dividers are drawn only when the XML gives a positive width.
        dividerWidth = a2.getDimensionPixelSize(3, dividerWidth);
        if (dividerWidth > 0) {
            hasDividerLine = true;
        }

        shouldExpand = a2.getBoolean(14, shouldExpand);
        scrollOffset = a2.getDimensionPixelSize(13, scrollOffset);
        allCaps = a2.getBoolean(17, allCaps);

        a2.recycle();

        // Both paints are created once and reused on every frame; the setters and onDraw only
        // change their color or shader.
        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setStyle(Paint.Style.FILL);

        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setStyle(Paint.Style.FILL);
        dividerPaint.setColor(dividerColor);

        defaultTabParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.MATCH_PARENT);
        expandTabParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        selectedTabParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.MATCH_PARENT);

        // Taken from the current configuration and used to upper-case titles on platforms without
        // setAllCaps.
        if (locale == null) {
            locale = getResources().getConfiguration().locale;
        }

        // The side padding sits on the container rather than on the strip, so it scrolls along
        // with the tabs.
        tabsContainer.setPadding(paddingLeft, 0, paddingRight, 0);
    }

    public PagerTipsTabStrip(Context context) {
        this(context, null);
    }

    public PagerTipsTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Restyles every inflated tab (a LinearLayout holding the title, tip and image views).
     * Image-button tabs and tabs missing any of those views are skipped. The current tab uses the
     * entry's picture and unselected tabs use its none-picture; any other tab shows its text title
     * in the selected or normal color.
     */
    private void updateTabStyles() {

        for (int i = 0; i < tabCount; i++) {
            View v = tabsContainer.getChildAt(i);
            if (v instanceof LinearLayout) {
                TextView title = (TextView) v.findViewById(R.id.tv_tab);
                TextView tip = (TextView) v.findViewById(R.id.tv_tag);
                ImageView tagimg = (ImageView) v.findViewById(R.id.iv_tag);
                // Tabs that lack any one of the three views are left as they are.
                if (title == null || tagimg == null || tip == null)
                    continue;
                if (i == currentPosition) {
                    // The info list may be shorter than the tab list, so the size check comes
                    // before get() to keep each lookup in bounds.
                    if (homeTagInfos != null && homeTagInfos.size() > currentPosition && homeTagInfos.get(currentPosition) != null && !TextUtils.isEmpty(homeTagInfos.get(currentPosition).getH5Url())) {
                        if (context != null && !TextUtils.isEmpty(homeTagInfos.get(currentPosition).getPic())) {
                            ViewHelper.hide(title);
                            ViewHelper.hide(tip);
                            ViewHelper.show(tagimg);
                            // The stored picture size is halved with integer division and used as
                            // dp. For example, a width of 181 gives 90 dp, while a height of 0
                            // falls back to 40 dp below.
                            int picwidth = homeTagInfos.get(currentPosition).getPicWidth() / 2;
                            int picheigth = homeTagInfos.get(currentPosition).getPicHeight() / 2;
                            int width = picwidth != 0 ? picwidth : 90;
                            int height = picheigth != 0 ? picheigth : 40;
                            // The image view's params are changed in place before Glide loads into
                            // it, so the next layout uses the new size.
                            tagimg.getLayoutParams().width = DensityUtil2.dip2px(context, width);
                            tagimg.getLayoutParams().height = DensityUtil2.dip2px(context, height);
                            Glide.with(context).load(homeTagInfos.get(currentPosition).getPic()).into(tagimg);
                        } else {
                            ViewHelper.show(title);
                            ViewHelper.hide(tip);
                            ViewHelper.hide(tagimg);
                        }
                    } else {
                        ViewHelper.show(title);
                        ViewHelper.hide(tip);
                        ViewHelper.hide(tagimg);
                        // Unselected tabs are always reset to textSize, so without a select size
                        // the current tab keeps whatever size it last had.
                        if (textSelectSizeEnabled) {
                            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSelectSize);
                        }
                        //最后兜底的时候，选中的颜色也要设置为用户选择的颜色
                        title.setTextColor(selectedTextColor);
                    }
                } else {
                    LogUtil.debug("homehot pager tips notselected   =============== ");
                    if (homeTagInfos != null && homeTagInfos.size() > i && homeTagInfos.get(i) != null && !TextUtils.isEmpty(homeTagInfos.get(i).getH5Url())
                            && context != null && !TextUtils.isEmpty(homeTagInfos.get(i).getNone_pic())) {
                        ViewHelper.hide(title);
                        ViewHelper.hide(tip);
                        ViewHelper.show(tagimg);
                        int none_picwidth = homeTagInfos.get(i).getNone_picWidth() / 2;
                        int none_picheigth = homeTagInfos.get(i).getNone_picHeight() / 2;
                        int width = none_picwidth != 0 ? none_picwidth : 90;
                        int height = none_picheigth != 0 ? none_picheigth : 40;
                        tagimg.getLayoutParams().width = DensityUtil2.dip2px(context, width);
                        tagimg.getLayoutParams().height = DensityUtil2.dip2px(context, height);
                        Glide.with(context).load(homeTagInfos.get(i).getNone_pic()).into(tagimg);
                    } else {
                        ViewHelper.show(title);
                        ViewHelper.hide(tip);
                        ViewHelper.hide(tagimg);
                        title.setTextColor(normalTextColor);
                        // textSize is already in px, hence COMPLEX_UNIT_PX.
                        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    }
                }

                // Runs for every inflated tab whichever branch was taken, so a changed typeface
                // reaches all titles.
                title.setTypeface(typeface, typefaceStyle);

                if (allCaps) {
                    // setAllCaps exists from API 14. Below that, the title text itself is
                    // upper-cased with the stored locale, which replaces the original text.
                    if (Build.VERSION.SDK_INT >= 14) {
                        title.setAllCaps(true);
                    } else {
                        title.setText(title.getText().toString().toUpperCase(locale));
                    }
                }
            }
        }
    }

    /**
     * Applies to children that are themselves TextViews. The first child always gets the selected
     * color, whatever the current page is.
     */
    private void updateTextSizes(boolean isChange) {

        for (int i = 0; i < tabCount; i++) {
            View v = tabsContainer.getChildAt(i);
            if (v instanceof TextView) {
                TextView s = (TextView) v;
                if (isChange) {
                    s.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSelectSize);
                } else {
                    s.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                }
                s.setTypeface(typeface, typefaceStyle);

                if (i == 0) {
                    s.setTextColor(selectedTextColor);
                } else {
                    s.setTextColor(normalTextColor);
                }

                if (allCaps) {
                    if (Build.VERSION.SDK_INT >= 14) {
                        s.setAllCaps(true);
                    } else {
                        s.setText(s.getText().toString().toUpperCase(locale));
                    }
                }
            }
        }
    }

    /**
     * An image tab is an ImageButton showing the adapter's icon; it gets the same click handling
     * and padding as a text tab.
     */
    private void addImageTab(final int position, int resId) {
        ImageButton tab = new ImageButton(getContext());
        tab.setImageResource(resId);
        addTabView(position, tab);
    }

    /**
     * Gives the tab its click handling, padding and layout params, then inserts it at its
     * position. populateTabs clears the container and adds tabs in ascending order, so the child
     * index equals the page index.
     */
    private void addTabView(final int position, View tabView) {
        tabView.setFocusable(true);
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewPager == null) {
                    return;
                }

                if (tabDoubleClickListener != null) {
                    // This is compared before setCurrentItem runs, so it detects a click on the
                    // tab that is already shown.
                    if (viewPager.getCurrentItem() == position) {
                        //当选中的和单击的是同一个tab时，可启动重新刷新数据功能
                        tabDoubleClickListener.onTabDoubleClick(position);
                    }
                }

                if (tabClickListener != null) {
                    // A listener that returns true consumes the click and the pager does not
                    // switch pages.
                    if (tabClickListener.onTabDoubleClick(position)) { //该tab被hook住,不继续执行。
                        return;
                    }
                }
                viewPager.setCurrentItem(position, pagerAnimation);
            }
        });
        tabView.setPadding(tabPaddingLeftRight, 0, tabPaddingLeftRight, 0);

        // A tab at selectedTabPosition gets its own params; the others are weighted or
        // wrap-content depending on shouldExpand at the time they are added.
        if (position == selectedTabPosition) {
            tabsContainer.addView(tabView, position, selectedTabParams);
        } else {
            tabsContainer.addView(tabView, position, shouldExpand ? expandTabParams : defaultTabParams);
        }
    }

    //home tab item单独已解析的方式加载
    private void addTextTab(final int position, String tab) {
        // Inflated with no parent, so addTabView's params decide the tab's size.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.item_tab, null);
        TextView title = (TextView) rootView.findViewById(R.id.tv_tab);
        TextView tip = (TextView) rootView.findViewById(R.id.tv_tag);
        ImageView tagimg = (ImageView) rootView.findViewById(R.id.iv_tag);
        View pointView = rootView.findViewById(R.id.v_tab_point);
        // Label format: "Hot&New" gives title "Hot" with tip "New" (anything after a second '&' is
        // dropped), "Live//" gives title "Live" with the point shown, and any other text becomes
        // the whole title with the tip hidden.
        String[] items = tab.split("&");
        if (items.length >= 2) {
            title.setText(items[0]);
            tip.setText(items[1]);
        } else if (tab.contains("//")) {
            title.setText(tab.split("//")[0]);
            tip.setText("");
            tip.setVisibility(View.GONE);
            pointView.setVisibility(View.VISIBLE);
        } else {
            title.setText(tab);
            tip.setText("");
            tip.setVisibility(View.GONE);
        }
        addTabView(position, rootView);//将新构造view添加到tab容器中
    }

    //update text size...
    private void updateFirstTabTextSize() {
        View v = tabsContainer.getChildAt(0);
        if (v instanceof TextView) {
            TextView s = (TextView) v;
            s.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSelectSize);
        }
    }

    /**
     * Scrolls so the tab's left edge plus the given pixel offset lands scrollOffset px from the
     * strip's left edge. For example, a tab at left 600 with offset 0 and scrollOffset 104 scrolls
     * to x 496.
     */
    private void scrollToTab(int tabPosition, int positionOffset) {
        final int tabCount = this.tabCount;
        if (tabCount == 0) {
            return;
        }

        // Guards against a tabCount larger than the number of children actually added.
        if (tabsContainer.getChildAt(tabPosition) == null) {
            return;
        }

        int newScrollX = tabsContainer.getChildAt(tabPosition).getLeft() + positionOffset;

        // The first tab at rest is not shifted, so it stays flush with the start of the container.
        if (tabPosition > 0 || positionOffset > 0) {
            newScrollX -= scrollOffset;
        }

        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX;
            // HorizontalScrollView's scrollTo keeps the value inside the scrollable range, so
            // values near either end are pulled back.
            scrollTo(newScrollX, 0);
        }
    }

    public void setTabBottomMargin(int top, int bottom, int left) {
        // Only the bottom value is applied, converted from dp, to the params object shared by the
        // default-width tabs; it shows up on their next layout.
        defaultTabParams.bottomMargin = DpUtil.dp2px(getContext(), bottom);
    }

    public void setTabColorResources(int textSelectColor, int textNormalColor, int indicatorColor) {
        // Resource ids are resolved to colors here. updateTabStyles recolors the titles, and
        // invalidate repaints the indicator.
        this.selectedTextColor = getResources().getColor(textSelectColor);
        this.normalTextColor = getResources().getColor(textNormalColor);
        this.indicatorColor = getResources().getColor(indicatorColor);
        updateTabStyles();
        invalidate();
    }

    public void setTextColorResources(int textSelectColor, int textNormalColor) {
        this.selectedTextColor = getResources().getColor(textSelectColor);
        this.normalTextColor = getResources().getColor(textNormalColor);
        // Only title colors change, so no redraw of the indicator is requested.
        updateTabStyles();
    }

    public void setTypeface(Typeface typeface, int style) {
        this.typeface = typeface;
        this.typefaceStyle = style;
        updateTabStyles();
    }

    public void showTabPoint(int position) {
        // Positions outside the built tabs are ignored; in range, the tab's point view is made
        // visible if it is not already.
        if (position < 0 || position >= tabCount) {
            return;
        }
        View v = tabsContainer.getChildAt(position);
        View pointView = v.findViewById(R.id.v_tab_point);
        //show the tip point on the tab.
        if (pointView.getVisibility() != View.VISIBLE) {
            pointView.setVisibility(View.VISIBLE);
        }
    }

    public LinearLayout getContainer() {
        return tabsContainer;
    }

    public int getDividerColor() {
        return dividerColor;
    }

    public int getDividerPadding() {
        return dividerPadding;
    }

    public List<HomeTagInfo.DataBean> getHomeTagInfos() {
        return homeTagInfos;
    }

    public int getIndicatorColor() {
        return indicatorColor;
    }

    public int getIndicatorHeight() {
        return indicatorHeight;
    }

    public int getIndicatorPadding() {
        return indicatorPadding;
    }

    public int getScrollOffset() {
        return scrollOffset;
    }

    public boolean getShouldExpand() {
        return shouldExpand;
    }

    public int getTabPaddingLeftRight() {
        return tabPaddingLeftRight;
    }

    public LinearLayout getTabsContainer() {
        return tabsContainer;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getUnderlineColor() {
        return underlineColor;
    }

    public int getUnderlineHeight() {
        return underlineHeight;
    }

    /**
     * Each frame draws the indicator under the current tab, moving it toward the next tab by
     * positionOffset, then draws dividers between tabs. Example: the current tab spans 0..200, the
     * next 200..320, and the offset is 0.5, giving an indicator from 100 to 260 before inset or
     * padding.
     */
    @SuppressLint("DrawAllocation")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onDraw(Canvas canvas) {
        final int android = Build.VERSION.SDK_INT;
        super.onDraw(canvas);
        // Skips drawing in the layout editor and when no tabs are built.
        if (isInEditMode() || tabCount == 0) {
            return;
        }

        final int height = getHeight();

        // draw indicator line
        View currentTab = tabsContainer.getChildAt(currentPosition);
        // currentPosition can point past the children built, for example after a restore, so a
        // missing tab draws nothing.
        if (currentTab == null) {
            return;
        }
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();

        // if there is an offset, start interpolating left and right coordinates between current and next tab
        if (positionOffset > 0f && currentPosition < tabCount - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            if (nextTab != null) {
                final float nextTabLeft = nextTab.getLeft();
                final float nextTabRight = nextTab.getRight();
                lineLeft = positionOffset * nextTabLeft + (1f - positionOffset) * lineLeft;
                lineRight = positionOffset * nextTabRight + (1f - positionOffset) * lineRight;
            }
        }

        // A positive inset makes the indicator exactly inset px wide, centered in the span. A 160
        // px span with inset 40 gives lr 60, so 100..260 becomes 160..200.
        if (indicatorInset > 0) {
            float lr = (lineRight - lineLeft - indicatorInset) / 2;
            lineLeft += lr;
            lineRight -= lr;
        }

        // The gradient runs across the padded span, so the colors are anchored to the moving
        // indicator rather than to the strip.
        if (useGradient) {
            indicatorShader = new LinearGradient(lineLeft + indicatorPadding, 0f, lineRight - indicatorPadding, 0f,
                new int[] {gradientStartColor, gradientEndColor}, null, Shader.TileMode.CLAMP);

            indicatorPaint.setShader(indicatorShader);
        } else {
            // Reads the field on every frame, so setIndicatorColor takes effect on the next draw;
            // while the gradient is on, the shader decides the color instead.
            indicatorPaint.setColor(indicatorColor);
        }

        if (indicatorInset > 0) {
            // The float-coordinate drawRoundRect needs API 21. The corner radius is a fixed 8 px
            // on both axes, and indicatorPadding is not applied in the inset case.
            if (roundedIndicator && android>=Build.VERSION_CODES.LOLLIPOP) {
                canvas.drawRoundRect(lineLeft, height - indicatorHeight, lineRight, height, 8, 8, indicatorPaint);
            } else {
                canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, indicatorPaint);
            }
        } else {

            if (roundedIndicator && android>=Build.VERSION_CODES.LOLLIPOP) {
                canvas.drawRoundRect(lineLeft + indicatorPadding, height - indicatorHeight, lineRight
                    - indicatorPadding, height, 8, 8, indicatorPaint);
            } else {
                // Without an inset, the bar spans the tab minus indicatorPadding on each side and
                // sits at the bottom, indicatorHeight px tall.
                canvas.drawRect(lineLeft + indicatorPadding, height - indicatorHeight, lineRight
                    - indicatorPadding, height, indicatorPaint);
            }

        }

        // draw divider
        if (hasDividerLine) {
            LogUtil.error("----hasDividerLine----");
            // Stops before the last tab, so dividers appear only between tabs, at each tab's right
            // edge and inset vertically by dividerPadding.
            for (int i = 0; i < tabCount - 1; i++) {
                View tab = tabsContainer.getChildAt(i);
                canvas.drawRect(tab.getRight(), dividerPadding, tab.getRight() + dividerWidth, height - dividerPadding,
                    dividerPaint);
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state came from onSaveInstanceState. A pending layout callback from
        // populateTabs later replaces the restored position with the pager's current item.
        PagerTipsTabStrip.SavedState savedState = (PagerTipsTabStrip.SavedState)state;
        super.onRestoreInstanceState(savedState.getSuperState());
        currentPosition = savedState.savedPosition;
        requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Only currentPosition is added to the base view state.
        Parcelable superState = super.onSaveInstanceState();
        PagerTipsTabStrip.SavedState savedState = new PagerTipsTabStrip.SavedState(superState);
        savedState.savedPosition = currentPosition;
        return savedState;
    }

    public void setAllCaps(boolean allCaps) {
        // Stored only; titles change on the next updateTabStyles call.
        this.allCaps = allCaps;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        // The paint holds its own copy of the color, so it is updated along with the field.
        dividerPaint.setColor(dividerColor);
        invalidate();
    }

    public void setDividerColorResource(int resId) {
        this.dividerColor = getResources().getColor(resId);
        dividerPaint.setColor(dividerColor);
        invalidate();
    }

    public void setDividerPadding(int dividerPadding) {
        this.dividerPadding = dividerPadding;
        invalidate();
    }

    public void setHomeTagInfos(List<HomeTagInfo.DataBean> homeTagInfos) {
        // Stored only; it affects tabs on the next updateTabStyles or onPageSelected.
        this.homeTagInfos = homeTagInfos;
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    public void setIndicatorColorResource(int resId) {
        this.indicatorColor = getResources().getColor(resId);
        invalidate();
    }

    public void setIndicatorHeight(int indicatorLineHeightPx) {
        this.indicatorHeight = indicatorLineHeightPx;
        invalidate();
    }

    public void setIndicatorPadding(int indicatorPadding) {
        this.indicatorPadding = indicatorPadding;
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    public void setPagerAnimation(boolean pagerAnimation) {
        // Read on each tab click, so a change applies to the next click.
        this.pagerAnimation = pagerAnimation;
    }

    public void setScrollOffset(int scrollOffsetPx) {
        // Used by the next scrollToTab; the current scroll position is not moved here.
        this.scrollOffset = scrollOffsetPx;
        invalidate();
    }

    public void setShouldExpand(boolean shouldExpand) {
        // Params are chosen when tabs are added, so only tabs built after this call use the new
        // mode.
        this.shouldExpand = shouldExpand;
        requestLayout();
    }

    public void setTabClickInterListener(OnTabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

    public void setTabDoubleClickListener(OnTabDoubleClickListener tabDoubleClickListener) {
        this.tabDoubleClickListener = tabDoubleClickListener;
    }

    public void setTabPaddingLeftRight(int tabPaddingLeftRight) {
        // Repads every existing child, image tabs included, and keeps the value for tabs added
        // later.
        this.tabPaddingLeftRight = tabPaddingLeftRight;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            tabsContainer.getChildAt(i).setPadding(tabPaddingLeftRight, 0, tabPaddingLeftRight, 0);
        }
        updateTabStyles();
    }

    public void setTextSelectSize(int textSelectSize) {
        // Turns on select sizing for the restyle code and resizes the first child right away.
        this.textSelectSize = textSelectSize;
        textSelectSizeEnabled = true;
        updateFirstTabTextSize();
    }

    public void setTextSize(int textSizePx) {
        this.textSize = textSizePx;
        updateTabStyles();
    }

    public void setUnderlineColor(int underlineColor) {
        this.underlineColor = underlineColor;
        invalidate();
    }

    public void setUnderlineColorResource(int resId) {
        this.underlineColor = getResources().getColor(resId);
        invalidate();
    }

    public void setUnderlineHeight(int underlineHeightPx) {
        this.underlineHeight = underlineHeightPx;
        invalidate();
    }

    /**
     * The pager is stored before the adapter check, and a missing adapter throws.
     * setOnPageChangeListener replaces the pager's single listener with this strip's, then tabs
     * are built from page titles.
     */
    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        pager.setOnPageChangeListener(pageListener);
        populateTabs(null);
    }

    public void hideTabPoint(int position) {
        // Mirrors showTabPoint: positions out of range are ignored, otherwise the point view is
        // hidden.
        if (position < 0 || position >= tabCount) {
            return;
        }
        View v = tabsContainer.getChildAt(position);
        View weditnum = v.findViewById(R.id.v_tab_point);
        //hide the tip point on the tab.
        if (weditnum.getVisibility() != View.GONE) {
            weditnum.setVisibility(View.GONE);
        }
    }

    public boolean isAllCaps() {
        return allCaps;
    }

    /**
     * Rebuilds every tab from the adapter. Adapters implementing IconProvider get image tabs;
     * otherwise mdata, when given, supplies the labels and must hold at least one entry per page.
     */
    public void populateTabs(String[] mdata) {
        try {
            tabsContainer.removeAllViews();//clear all tabs
            // tabCount is set before any tab exists, so if building fails the catch below lowers
            // it to the number of tabs actually added.
            tabCount = viewPager.getAdapter().getCount();
            for (int i = 0; i < tabCount; i++) {
                if (viewPager.getAdapter() instanceof IconProvider) {
                    addImageTab(i, ((IconProvider)viewPager.getAdapter()).getIconResId(i));
                } else {

                    if (mdata != null) { //强制创建只带有文字的tab generate the only textview tab.
                        addTextTab(i, mdata[i].toString());
                    } else {
                        addTextTab(i, viewPager.getAdapter().getPageTitle(i).toString());
                    }

                }
            }

            // Runs after all tabs exist, so each one is styled against the current position.
            updateTabStyles();

            // Tab positions are known only after layout, so syncing with the pager waits for the
            // next global layout pass. The listener removes itself first so it runs only once.
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @SuppressLint("NewApi")
                @Override
                public void onGlobalLayout() {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        // The removal method was renamed in API 16, hence the version branch.
                        getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    } else {
                        getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }

                    currentPosition = viewPager.getCurrentItem();
                    scrollToTab(currentPosition, 0);
                }
            });
        } catch (Exception e) {
            // For example, an mdata of length 2 with 4 pages fails at index 2, leaving 2 tabs and
            // tabCount 2. A null page title fails the same way, and in both cases styling and
            // scroll sync are skipped.
            tabCount = tabsContainer.getChildCount();
        }
    }

    /**
     * An adapter that implements this gets icon tabs, and any mdata labels are ignored.
     */
    public interface IconProvider {

        int getIconResId(int index);
    }

    /**
     * Carries the selected position across view state save and restore.
     */
    public static class SavedState extends View.BaseSavedState {

        /**
         * Used by the platform to rebuild the state from a parcel.
         */
        public static final Creator<PagerTipsTabStrip.SavedState> CREATOR = new Creator<PagerTipsTabStrip.SavedState>() {
            @Override
            public PagerTipsTabStrip.SavedState createFromParcel(Parcel in) {
                return new PagerTipsTabStrip.SavedState(in);
            }

            @Override
            public PagerTipsTabStrip.SavedState[] newArray(int size) {
                return new PagerTipsTabStrip.SavedState[size];
            }
        };
        public int savedPosition;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Reads the super state, then the position, in the same order writeToParcel wrote them.
         */
        private SavedState(Parcel in) {
            super(in);
            savedPosition = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(savedPosition);
        }
    }

    /**
     * Keeps the strip's scroll position, indicator and tab styles in step with the pager, then
     * forwards each event to pageChangeListener.
     */
    public class PageListener implements ViewPager.OnPageChangeListener {

        /**
         * Private, so only the strip's own field creates it.
         */
        private PageListener() {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                // When the pager comes to rest, the strip snaps to the tab of the settled page.
                // The settling state leaves scrollIdle as it was.
                scrollToTab(viewPager.getCurrentItem(), 0);
                scrollIdle = true;
            } else if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                scrollIdle = false;
            }

            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Stores the position and fraction onDraw needs; invalidate then repaints the
            // indicator on every callback.
            currentPosition = position;
            PagerTipsTabStrip.this.positionOffset = positionOffset;

            //防止invalidate和pageScrollStateChanged中的scrollToChild冲突引起闪动
            if (!scrollIdle && position < tabsContainer.getChildCount()) {
                // The strip follows the drag in proportion to the tab width. For example, a 150 px
                // tab at offset 0.4 adds 60 px.
                scrollToTab(position, (int)(tabsContainer.getChildAt(position).getWidth() * positionOffset));
            }
            invalidate();

            if (pageChangeListener != null) {
                pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Restyles the tabs like updateTabStyles does, but picture tabs are decoded at a fixed
            // 90 by 40 px, and unselected tabs always return to their text title.
            currentPosition = position;
            for (int i = 0; i < tabsContainer.getChildCount(); i++) {
                if (!(tabsContainer.getChildAt(i) instanceof LinearLayout))
                    continue;
                LinearLayout mseletabView = (LinearLayout) tabsContainer.getChildAt(i);
                TextView title = (TextView) mseletabView.findViewById(R.id.tv_tab);
                TextView tip = (TextView) mseletabView.findViewById(R.id.tv_tag);
                ImageView tagimg = (ImageView) mseletabView.findViewById(R.id.iv_tag);
                if (title == null || tip == null || tagimg == null)
                    continue;
                if (i == position) {
                    if (homeTagInfos != null && homeTagInfos.size() > currentPosition && homeTagInfos.get(currentPosition) != null && !TextUtils.isEmpty(homeTagInfos.get(currentPosition).getH5Url())) {
                        if (context != null && !TextUtils.isEmpty(homeTagInfos.get(currentPosition).getPic())) {
                            ViewHelper.hide(title);
                            ViewHelper.show(tagimg);
                            // Glide decodes the picture at these pixel dimensions, while the image
                            // view keeps whatever size it already had.
                            RequestOptions options = RequestOptions.overrideOf(90, 40);
                            Glide.with(context).load(homeTagInfos.get(currentPosition).getPic()).apply(options).into(tagimg);
                        } else {
                            ViewHelper.show(title);
                            ViewHelper.hide(tagimg);
                        }
                    } else {
                        ViewHelper.show(title);
                        ViewHelper.hide(tagimg);
                        title.setTextColor(selectedTextColor);
                        // The tip is hidden only while a current user exists; it is cleared once
                        // when it was visible, and the stored tab-tip flag is set to false.
                        if (tip.getVisibility() != View.GONE && AppGlobals.currentUser != null) {
                            tip.setVisibility(View.GONE);
                            SettingsStore.getInstance().setMsgTabTips(false); //隐藏红点
                        }
                        if (textSelectSizeEnabled) {
                            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSelectSize);
                        }
                    }

                } else {
                    ViewHelper.show(title);
                    ViewHelper.hide(tagimg);
                    title.setTextColor(normalTextColor);
                    // Sizes are reset only when select sizing is on, so otherwise unselected tabs
                    // keep their size.
                    if (textSelectSizeEnabled) {
                        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    }
                }
            }

            // Forwarded last, so the outside listener sees the strip already updated.
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(position);
            }
        }
    }
}
