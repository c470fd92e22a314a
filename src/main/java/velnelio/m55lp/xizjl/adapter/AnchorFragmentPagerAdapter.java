/*
 * Shows two pages in a view pager, titled from a fixed two-entry title array, with each page's
 * fragment taken from the supplied list by position.
 */
package velnelio.m55lp.xizjl.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class AnchorFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private String[] mTitile = new String[]{"主播日榜", "主播月榜"};
    private List<Fragment> mList;

    public AnchorFragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        mList = list;
    }

    @Override
    public int getCount() {
        // The page count follows the title array, not the list, so the list needs at least two
        // fragments or getItem fails on the missing index.
        return mTitile.length;
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitile[position];
    }
}
