/*
 * Supplies a ViewPager with one fragment per title. A page titled "消息" gets a conversation
 * fragment, and which kind depends on whether the signed-in user has is_anchor == 1. Any other
 * title gets a LiaoLiaoFragment. The type given at construction is passed only to the conversation
 * fragments, and the page count and tab labels come straight from the titles array.
 */
package velnelio.m55lp.xizjl.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.AppGlobals;

import velnelio.m55lp.xizjl.fragment.LiaoLiaoFragment;
import velnelio.m55lp.xizjl.fragment.tencentim.NsTConversationFragment;
import velnelio.m55lp.xizjl.fragment.tencentim.NsTConversationTabFragment;

public class LiveRoomMessageAdapter extends FragmentPagerAdapter {
    /**
     * Page order, page count and tab labels all come from this array.
     */
    private String[] titles;
    /**
     * Forwarded to NsTConversationTabFragment or NsTConversationFragment when the "消息" page is
     * created.
     */
    private int type;


    public LiveRoomMessageAdapter(FragmentManager fm, String[] titles,int type) {
        super(fm);
        this.titles = titles;
        this.type = type;
    }

    @Override
    public Fragment getItem(int position) {
        // TextUtils.equals accepts null, so a null title falls through to the LiaoLiaoFragment
        // branch.
        if(TextUtils.equals(titles[position],"消息")){
            // When no user is signed in, currentUser is null and the plain NsTConversationFragment
            // is used.
            if (AppGlobals.currentUser!=null&&AppGlobals.currentUser.getIs_anchor()==1){ //主播
                return NsTConversationTabFragment.newInstance(type);
            }else{
                return NsTConversationFragment.newInstance(type);
            }
        }else {
            return LiaoLiaoFragment.Companion.newInstance("LivingRoomMessageFragment");
        }
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (titles != null) {
            return titles[position];
        }
        return null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // This removes only the destroyed page's view from the pager before the default destroy
        // runs.
        View view = ((Fragment) object).getView();
        // A view that is already detached, or that is attached to some other parent, is left where
        // it is.
        if (view != null && view.getParent() == container) {
            container.removeView(view);
        }
        super.destroyItem(container, position, object);
    }
}
