/*
 * Pager over a fixed list of views built elsewhere, in which each page object is the view itself.
 * instantiateItem detaches the view from any earlier parent before adding it to the container,
 * because Android refuses to add a view that still has a parent. destroyItem removes the view by
 * position, and isViewFromObject compares by identity.
 */
package velnelio.m55lp.xizjl.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class FacePagerAdapter extends PagerAdapter {
    //界面列表
    private List<View> views;

    public FacePagerAdapter(List<View> views) {
        super();
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removal is skipped for a position past the end of the list, so a shorter list does not
        // make the index lookup throw.
        if (position < views.size()) {
            ((ViewPager) container).removeView(views.get(position));
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view that is still attached elsewhere, such as a page being reshown, is removed from
        // that parent first.
        if (views.get(position).getParent() != null) {
            ((ViewGroup) (views.get(position).getParent())).removeView(views.get(position));
        }
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return (arg0 == arg1);
    }
}
