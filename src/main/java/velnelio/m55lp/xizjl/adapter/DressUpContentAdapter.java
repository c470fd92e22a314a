/*
 * Pager with one DressUpContentFragment per DressUpTab, titled with the tab's name. As a
 * FragmentPagerAdapter it hands page lifecycles to the FragmentManager. Before that default
 * handling runs, destroyItem first detaches the page fragment's view from its current parent.
 */
package velnelio.m55lp.xizjl.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import velnelio.m55lp.xizjl.bean.DressUpTab;
import velnelio.m55lp.xizjl.fragment.store.DressUpContentFragment;

public class DressUpContentAdapter extends FragmentPagerAdapter {
    private List<DressUpTab> dressUpTabs;
    public DressUpContentAdapter(FragmentManager fm,List<DressUpTab> dressUpTabs) {
        super(fm);
        this.dressUpTabs=dressUpTabs;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Each destroy removes the page's own view from its parent, if it has one, before the
        // default fragment handling runs.
        View pageView = ((Fragment) object).getView();
        // A fragment whose view was never created, or was already destroyed, returns null here, so
        // the parent lookup is skipped.
        ViewGroup galleryParent = pageView != null ? (ViewGroup) pageView.getParent() : null;
        if(galleryParent!=null){
            galleryParent.removeView(pageView);
        }
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return dressUpTabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A fresh fragment is built for the tab at this position each time the pager asks for a
        // page it does not yet hold.
        return new DressUpContentFragment().newInstance(dressUpTabs.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns a null title when no tab list is set; otherwise the name of the tab at this
        // position.
        if (dressUpTabs != null) {
            return dressUpTabs.get(position).getName();
        }
        return null;
    }
}
