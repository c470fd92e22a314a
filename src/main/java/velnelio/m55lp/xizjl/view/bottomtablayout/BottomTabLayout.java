package velnelio.m55lp.xizjl.view.bottomtablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import app.ui.tab.OnTabSelectListener;
import app.ui.tab.TabItem;
import velnelio.m55lp.xizjl.fragment.LiveHallFragment;
import velnelio.m55lp.xizjl.tencentim.UnreadMsgCountManager;

/**
 * The main page's bottom tabs, one per tab fragment: icon and title (the selected icon on the
 * current tab), a red dot and an unread count per tab. Tapping a tab shows its page in the content
 * pager and tells the listener (onTabSelect, or onTabReselect when it is the current one).
 * Recommend mode (a full-screen video page on top) and the changed bottom style draw the bar dark.
 */
public class BottomTabLayout extends LinearLayout {
    private static final int NORMAL_TEXT = Color.parseColor("#999999");
    private static final int SELECTED_TEXT = Color.parseColor("#FF567B");

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<TabItem> tabItems = new ArrayList<>();
    private final List<View> tabViews = new ArrayList<>();
    private final List<ImageView> icons = new ArrayList<>();
    private final List<TextView> titles = new ArrayList<>();
    private final List<View> dots = new ArrayList<>();
    private final List<TextView> unreadViews = new ArrayList<>();
    private final List<Integer> unreadNums = new ArrayList<>();
    private ViewPager contentPager;
    private OnTabSelectListener onTabSelectListener;
    private Handler handler;
    private int currentTab;
    private boolean initState;
    private boolean darkStyle;
    private boolean messageDot;
    private View secondFloorView;

    public BottomTabLayout(Context context) {
        this(context, null);
    }

    public BottomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        onTabSelectListener = listener;
    }

    /** Builds one tab per item; fragment i is shown for tab i. */
    public void setTabData(List<Fragment> fragments, List<TabItem> items) {
        this.fragments.clear();
        this.fragments.addAll(fragments);
        tabItems.clear();
        tabItems.addAll(items);
        removeAllViews();
        tabViews.clear();
        icons.clear();
        titles.clear();
        dots.clear();
        unreadViews.clear();
        unreadNums.clear();
        for (int i = 0; i < items.size(); i++) {
            addView(buildTab(i, items.get(i)), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            unreadNums.add(0);
        }
        initState = true;
        updateTabs();
    }

    private View buildTab(int index, TabItem item) {
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        FrameLayout tab = new FrameLayout(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(VERTICAL);
        column.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(context);
        int size = (int) (24 * density);
        column.addView(icon, new LayoutParams(size, size));
        TextView title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        title.setText(item.getTitle());
        column.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tab.addView(column, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        View dot = new View(context);
        GradientDrawable red = new GradientDrawable();
        red.setShape(GradientDrawable.OVAL);
        red.setColor(Color.RED);
        dot.setBackground(red);
        dot.setVisibility(GONE);
        int dotSize = (int) (8 * density);
        FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams(dotSize, dotSize, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        dotParams.leftMargin = (int) (14 * density);
        dotParams.topMargin = (int) (4 * density);
        tab.addView(dot, dotParams);

        TextView unread = new TextView(context);
        unread.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        unread.setTextColor(Color.WHITE);
        unread.setGravity(Gravity.CENTER);
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(Color.RED);
        badge.setCornerRadius(8 * density);
        unread.setBackground(badge);
        unread.setMinWidth((int) (16 * density));
        unread.setVisibility(GONE);
        FrameLayout.LayoutParams unreadParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, (int) (16 * density), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        unreadParams.leftMargin = (int) (20 * density);
        tab.addView(unread, unreadParams);

        tab.setOnClickListener(v -> onTabClick(index));
        tabViews.add(tab);
        icons.add(icon);
        titles.add(title);
        dots.add(dot);
        unreadViews.add(unread);
        return tab;
    }

    /** The pager that shows the tab fragments; a page change selects the matching tab. */
    public void setContentPageAndTab(ViewPager pager) {
        contentPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    if (position != currentTab) {
                        select(position);
                    }
                }
            });
        }
    }

    private void onTabClick(int index) {
        if (index == currentTab) {
            if (onTabSelectListener != null) {
                onTabSelectListener.onTabReselect(index);
            }
        } else {
            setCurrentTab(index);
        }
    }

    /** Shows tab index and tells the listener. */
    public void setCurrentTab(int index) {
        if (index < 0 || index >= tabItems.size()) {
            return;
        }
        select(index);
        if (contentPager != null && contentPager.getCurrentItem() != index) {
            contentPager.setCurrentItem(index, false);
        }
    }

    private void select(int index) {
        int previous = currentTab;
        currentTab = index;
        updateTabs();
        if (onTabSelectListener != null) {
            onTabSelectListener.onTabSelect(index, previous, tabItems.get(index).getTitle());
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public Fragment getFragment(int index) {
        return index >= 0 && index < fragments.size() ? fragments.get(index) : null;
    }

    public LiveHallFragment getLiveHallFragment() {
        for (Fragment fragment : fragments) {
            if (fragment instanceof LiveHallFragment) {
                return (LiveHallFragment) fragment;
            }
        }
        return null;
    }

    /** true once the tabs are built. */
    public boolean getInitSate() {
        return initState;
    }

    /** Redraws the tabs after a skin (background picture) has been put behind them. */
    public void applySkin() {
        updateTabs();
    }

    public void setRecommendMode(boolean recommend) {
        changeBottomStyle(recommend);
    }

    /** true draws the bar dark (over a full-screen page), false in its normal colours. */
    public void changeBottomStyle(boolean dark) {
        darkStyle = dark;
        setBackgroundColor(dark ? Color.BLACK : Color.WHITE);
        updateTabs();
    }

    public void refreshTab(int index) {
        if (index >= 0 && index < tabItems.size()) {
            updateTab(index);
        }
    }

    /** Shows count unread on tab index (0 hides it). */
    public void setUnreadNum(int index, int count) {
        if (index < 0 || index >= unreadViews.size()) {
            return;
        }
        unreadNums.set(index, count);
        TextView view = unreadViews.get(index);
        view.setText(count > 99 ? "99+" : String.valueOf(count));
        view.setVisibility(count > 0 ? VISIBLE : GONE);
    }

    public void hideUnreadNum(int index) {
        setUnreadNum(index, 0);
    }

    /** The red dot on the message tab (the tab the unread counts go to). */
    public void refreshMessageDot(boolean show) {
        messageDot = show;
        refreshRedDot();
    }

    /** Shows the message tab's unread count (UnreadMsgCountManager), or its red dot when it is set and there is no count. */
    public void refreshRedDot() {
        int index = 2;
        setUnreadNum(index, UnreadMsgCountManager.Companion.getInstance().getUnreadCount());
        if (index < dots.size()) {
            dots.get(index).setVisibility(messageDot && unreadNums.get(index) == 0 ? VISIBLE : GONE);
        }
    }

    /** Acts as a tap on the current tab. */
    public void performTaskClick() {
        if (currentTab < tabViews.size()) {
            tabViews.get(currentTab).performClick();
        }
    }

    public View getSecondFloorView() {
        return secondFloorView;
    }

    public void setSecondFloorView(View view) {
        secondFloorView = view;
    }

    private void updateTabs() {
        for (int i = 0; i < tabItems.size(); i++) {
            updateTab(i);
        }
    }

    private void updateTab(int i) {
        TabItem item = tabItems.get(i);
        boolean selected = i == currentTab;
        int icon = selected ? item.getSelectedIcon() : item.getDefaultIcon();
        if (icon != 0) {
            icons.get(i).setImageResource(icon);
        }
        titles.get(i).setTextColor(selected ? SELECTED_TEXT : (darkStyle ? Color.WHITE : NORMAL_TEXT));
    }
}
