/*
 * Shows a list of items as swipeable pages in a ViewPager inflated from a layout, plus an
 * indicator container whose visibility the caller toggles. setPages copies the data into the
 * view's own list and installs a fresh adapter. Each page view is created and bound by a new
 * holder from the given ViewCreator when the pager asks for it, and is removed when the pager
 * drops it.
 */
package app.live.client.view.mzbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import app.live.core.overlay.banner.holder.ViewCreator;
import velnelio.m55lp.xizjl.R;

/**
 * A banner: a pager (mz_banner_normal_layout) showing one page per data item, each page made by
 * the holder the ViewCreator gives, with an indicator strip that can be hidden.
 */
public class MZBannerView extends RelativeLayout {
    private final ViewPager pager;
    private final LinearLayout indicator;
    /**
     * This is the view's own copy of the items, so later edits to the caller's list do not change
     * the adapter's count.
     */
    private final List<Object> pages = new ArrayList<>();

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.mz_banner_normal_layout, this, true);
        pager = findViewById(R.id.mzbanner_vp);
        indicator = findViewById(R.id.banner_indicator_container);
    }

    public void setIndicatorVisible(boolean visible) {
        indicator.setVisibility(visible ? VISIBLE : GONE);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void setPages(List<?> data, ViewCreator<? extends ViewCreator.Holder> creator) {
        // The list is cleared first, so a second call replaces the items instead of adding to
        // them; null data leaves zero pages.
        pages.clear();
        if (data != null) {
            pages.addAll(data);
        }
        // A new adapter on each call makes the pager drop its old pages and build them again for
        // the new items.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself, so a page matches its object only
                // when both are the same instance.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page gets its own holder, so a holder is bound to one view and one
                // position.
                ViewCreator.Holder holder = creator.createHolder();
                View view = holder.createView(container.getContext());
                holder.onBind(container.getContext(), position, pages.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }
}
