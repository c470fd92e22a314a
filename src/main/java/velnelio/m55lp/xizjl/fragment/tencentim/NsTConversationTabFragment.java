/*
 * Hosts two pages in a ViewPager with tabs: NsTConversationNewFragment and NsTMessageListFragment,
 * both created with the type from this fragment's arguments. The layout is inflated only when
 * TUIKitImpl.isInitTimSDK is true; otherwise inflate returns null and onViewCreated skips all tab
 * setup. The inner adapter reads arrFrag and arrTxt by the same index, so each tab title lines up
 * with its page.
 */
package velnelio.m55lp.xizjl.fragment.tencentim;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tencent.qcloud.tim.uikit.TUIKitImpl;

import java.util.ArrayList;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.fragment.BaseFragment;

/**
 * 消息
 *
 */
public class NsTConversationTabFragment extends BaseFragment {

    private static final String TAG = NsTConversationTabFragment.class.getSimpleName();
    private View rootView;
    /**
     * Defaults to 0 when no arguments were set.
     */
    private int mType;
    /**
     * Tab titles by page index; there must be at least as many entries as there are pages in
     * arrFrag.
     */
    private String[] arrTxt = {"最近会话", "会话列表"};
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ArrayList<Fragment> arrFrag = new ArrayList<>();

    /**
     * Stores the type under "type", which onViewCreated reads back and passes on to both child
     * pages.
     */
    public static NsTConversationTabFragment newInstance(int type) {
        NsTConversationTabFragment fragment = new NsTConversationTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View inflate(LayoutInflater inflater) {
        // The inflated root is kept and returned on later calls instead of being inflated again.
        if (rootView == null) {
            if (TUIKitImpl.isInitTimSDK) {
                rootView = inflater.inflate(R.layout.ns_tencentim_tab_conversationlayout, null);
            }
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getInt("type");
        }
        // rootView stays null when the IM SDK was not initialised at inflate time, so views and
        // pages are only set up when a layout exists.
        if (rootView != null) {
            tabLayout = (TabLayout) rootView.findViewById(R.id.tab_layout);
            viewPager = (ViewPager) rootView.findViewById(R.id.view_pager);
            arrFrag.clear();
            arrFrag.add(NsTConversationNewFragment.newInstance(mType));
            arrFrag.add(NsTMessageListFragment.newInstance(mType));
            // The child fragment manager makes the pages owned by this fragment rather than by its
            // activity.
            NsTConversationdapter adapter = new NsTConversationdapter(getChildFragmentManager());
            viewPager.setAdapter(adapter);
            // The tab labels come from the adapter's getPageTitle.
            tabLayout.setupWithViewPager(viewPager);
        }
    }

    public class NsTConversationdapter extends FragmentPagerAdapter {

        public NsTConversationdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return arrFrag.size();
        }

        @Override
        public Fragment getItem(int position) {
            return arrFrag.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return arrTxt[position];
        }
    }
}
