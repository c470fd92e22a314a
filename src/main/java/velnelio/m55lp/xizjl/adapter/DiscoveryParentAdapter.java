/*
 * Pager over a fragment list and a title list supplied by the caller. The page count comes from
 * the titles, while getItem indexes the fragment list by the same position, so the two lists must
 * be the same length. refreshPage swaps both lists and notifies the pager.
 */
package velnelio.m55lp.xizjl.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import velnelio.m55lp.xizjl.bean.DynamicOneTitleBean;

public class DiscoveryParentAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mFragments;
    private List<String> titles;
    private List<DynamicOneTitleBean> oneTitleBeans;
    public DiscoveryParentAdapter(FragmentManager fm,List<Fragment> mFragments,List<String> titles) {
        super(fm);
        this.mFragments=mFragments;
        this.titles=titles;
    }
    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * Returning POSITION_NONE makes ViewPager treat every existing page as removed on each
     * notifyDataSetChanged. After refreshPage, pages are therefore rebuilt from the new lists
     * instead of keeping fragments from the old ones.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public void refreshPage(List<Fragment> mFragments,List<String> titles) {
        this.mFragments=mFragments;
        this.titles=titles;
        notifyDataSetChanged();
    }

}
