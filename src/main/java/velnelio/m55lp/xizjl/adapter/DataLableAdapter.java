/*
 * Serves pages from a caller-supplied fragment list, reporting zero pages while none is set.
 * setData only replaces the reference, so the pager is not told about the change here.
 */
package velnelio.m55lp.xizjl.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 数据标签返回Fragment的Adapter
 */
public class DataLableAdapter extends FragmentPagerAdapter {
    private List<Fragment> mDatas;

    public DataLableAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mDatas == null ? null : mDatas.get(position);
    }

    public void setData(List<Fragment> datas) {
        mDatas = datas;
    }
}
