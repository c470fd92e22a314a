/*
 * Pages a fixed list of prebuilt Views in a ViewPager. instantiateItem attaches the view for a
 * position and returns that same view as the page key, isViewFromObject matches keys by identity,
 * and destroyItem detaches the view again. The View objects themselves are reused for the life of
 * the adapter and are never recreated.
 */
package velnelio.m55lp.xizjl.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class LiveFaceGiftPagerAdapter extends PagerAdapter {
    private List<View> views;

    public LiveFaceGiftPagerAdapter(List<View> views){
        this.views=views;
    }

    @Override
    public void destroyItem(ViewGroup container, int position,
                            Object object) {
        // Skips removal when the position is past the end of the list, for example after the list
        // has been shortened.
        if(position<views.size()){
            ((ViewPager) container).removeView(views.get(position));
        }

    }

    @Override
    public int getCount() {
        return views.size();
    }

    public List<View> getView(){
        return views;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // a page view may still be attached to an old parent
        if (views.get(position).getParent() != null) {
            ((ViewGroup) views.get(position).getParent()).removeView(views
                    .get(position));
        }
        container.addView(views.get(position));
        // The returned view becomes the page key that isViewFromObject compares by reference.
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
