/*
 * Backs a ViewPager with a list of already created fragments. getItem returns the fragment at the
 * requested position and the list size is the page count. FragmentStatePagerAdapter may drop and
 * restore the state of off-screen pages, but getItem hands back the instance from this list each
 * time.
 */
package velnelio.m55lp.xizjl.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * <pre>
 *     desc   : 主页Fragment适配器
 * </pre>
 */
public class MainTabPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The list order is the page order.
     */
    private List<Fragment> mFragments;

    public MainTabPagerAdapter(@NonNull FragmentManager fm, List<Fragment> mFragments) {
        super(fm);
        this.mFragments = mFragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
