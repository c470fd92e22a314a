/*
 * Supplies a three-page pager whose pages are FamilyRankFragment instances built with index 0, 1
 * or 2, and whose tab titles come from a fixed array. The array length sets the page count, so
 * titles and pages stay in step.
 */
package velnelio.m55lp.xizjl.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import velnelio.m55lp.xizjl.fragment.FamilyRankFragment;

public class DiscoveryFamilyParentAdapter extends FragmentStatePagerAdapter {
    private String[] mTitile = {"家族消费榜","优秀主播榜","富豪成员榜"};
    public DiscoveryFamilyParentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return mTitile.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 maps to index 0 and position 1 to index 1; every other position falls through
        // to index 2.
        Fragment fragment = (position == 0) ? FamilyRankFragment.newInstance(0)
                : (position == 1) ? FamilyRankFragment.newInstance(1)
                : FamilyRankFragment.newInstance(2);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitile[position];
    }
}
