/*
 * Keeps a scrolling row of text tabs in step with a ViewPager, in both directions. setViewPager
 * stores the pager and titles, registers a page-change listener and builds the row through
 * notifyDataSetChanged. A tap on a tab calls setCurrentItem, and the pager's onPageSelected calls
 * updateSelection, which restyles every tab. The setTitles overloads only replace the stored
 * array, so the row changes only at the next notifyDataSetChanged.
 */
package com.live.app.view.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * The tab strip over a ViewPager on the personal page: one title per page, the current page's title
 * bold, dark and scaled up (1.2x), the others grey at normal size. Tapping a title turns to its page.
 */
public class SlidingScaleTabLayout extends HorizontalScrollView {
    /**
     * Applied to scaleX and scaleY, which change only drawing and not measured width, so the
     * enlarged title grows into its own side padding instead of pushing its neighbours aside.
     */
    private static final float SELECTED_SCALE = 1.2f;
    /**
     * The single child a HorizontalScrollView may hold; child i is the tab for page i, and both
     * the click listener and updateSelection rely on that.
     */
    private final LinearLayout tabs;
    private ViewPager viewPager;
    /**
     * Never null, because both setters turn null into an empty array; notifyDataSetChanged then
     * builds no tabs.
     */
    private String[] titles = new String[0];

    public SlidingScaleTabLayout(Context context) {
        this(context, null);
    }

    public SlidingScaleTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Each call adds another listener to the pager and leaves earlier ones registered; a null
     * pager throws at addOnPageChangeListener after both fields are already set.
     */
    public void setViewPager(ViewPager pager, String[] titles) {
        this.viewPager = pager;
        this.titles = titles == null ? new String[0] : titles;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateSelection(position);
            }
        });
        notifyDataSetChanged();
    }

    public void setTitles(String[] titles) {
        this.titles = titles == null ? new String[0] : titles;
    }

    public void setTitles(java.util.List<String> titles) {
        setTitles(titles == null ? null : titles.toArray(new String[0]));
    }

    /** Rebuilds the titles from the last ones given. */
    public void notifyDataSetChanged() {
        tabs.removeAllViews();
        // 12dp per side converted to pixels and truncated by the cast; at density 3.0 that is
        // 36px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(padding, 0, padding, 0);
            final int index = i;
            tab.setOnClickListener(v -> {
                // Tabs built before any setViewPager call ignore taps.
                if (viewPager != null) viewPager.setCurrentItem(index);
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Without a pager, tab 0 is styled as selected.
        updateSelection(viewPager != null ? viewPager.getCurrentItem() : 0);
    }

    /**
     * A position with no matching child, such as -1, leaves every tab grey and unscaled.
     */
    private void updateSelection(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            boolean selected = i == position;
            tab.setTextColor(selected ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            tab.getPaint().setFakeBoldText(selected);
            tab.setScaleX(selected ? SELECTED_SCALE : 1f);
            tab.setScaleY(selected ? SELECTED_SCALE : 1f);
        }
    }
}
