/*
 * Gives empty bodies for all three ViewPager.OnPageChangeListener callbacks, so an abstract
 * subclass overrides only the page events it needs.
 */
package velnelio.m55lp.xizjl.common.util.listener;

import androidx.viewpager.widget.ViewPager;

public abstract class ViewPagerListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
