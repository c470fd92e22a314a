/*
 * Pages a ViewPager through a fixed list of prebuilt Views, with a parallel list of titles at the
 * same indexes. Each page's key object is the View itself: instantiateItem adds it to the
 * container and returns it, isViewFromObject compares by identity, and destroyItem removes it
 * again.
 */
package velnelio.m55lp.xizjl.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class PersonalLabelAdapter extends PagerAdapter {
    private List<String> mTitles;
    private List<View> mView;

    public PersonalLabelAdapter(List<String> Titles, List<View> View) {
        mTitles = Titles;
        mView = View;
    }

    @Override
    public int getCount() {
        // The page count comes from the view list, so the titles list needs at least as many
        // entries or getPageTitle throws.
        return mView.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(mView.get(position));
        return mView.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(mView.get(position));
    }

}
