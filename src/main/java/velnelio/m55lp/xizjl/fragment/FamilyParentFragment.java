/*
 * Hosts the family pages in a ViewPager with a tab strip, plus a top label that opens a menu for
 * choosing the ranking period. initView finds the widgets in mRootView. initEvents, which needs
 * those widgets, wires the back button, the label and page changes. initVisible builds the pager
 * adapter and binds the tab strip. Choosing a menu entry calls refresh, which puts the entry's tag
 * on the label and passes its type to the FamilyRankFragment on page 0. The label is visible only
 * while page 0 is selected.
 */
package velnelio.m55lp.xizjl.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.popup.ConversationMenuDialog;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.adapter.DiscoveryFamilyParentAdapter;
import velnelio.m55lp.xizjl.common.util.listener.ViewPagerListener;
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton;
import velnelio.m55lp.xizjl.view.DiscoveryPagerTipsTabSrip;

public class FamilyParentFragment extends BaseManagerFragment implements View.OnClickListener {

    private RippleImageButton mIbBack;
    private TextView mTvRankTop;
    private DiscoveryPagerTipsTabSrip mPtIndicator;
    private ViewPager mViewPager;

    public static FamilyParentFragment newInstance() {
        return new FamilyParentFragment();
    }

    /**
     * Opens the period menu anchored to the label; the listener passes the chosen type and tag on
     * to refresh.
     */
    private void showWindow() {
        ConversationMenuDialog dialog = new ConversationMenuDialog();
        dialog.create(getActivity());
        dialog.show(mTvRankTop, 2);
        dialog.setOnMenuClickListener(new ConversationMenuDialog.OnMenuClickListener() {
            @Override
            public void onClickType(int type, String tag) {

                refresh(type, tag);
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

    }

    @Override
    public void initEvents() {
        super.initEvents();
        mIbBack.setOnClickListener(this);
        mTvRankTop.setOnClickListener(this);
        mViewPager.addOnPageChangeListener(new ViewPagerListener() {

            @Override
            public void onPageSelected(int position) {
                // The label drives only the page 0 ranking, so it is hidden (but keeps its space)
                // on every other page.
                if (position == 0) {
                    mTvRankTop.setVisibility(View.VISIBLE);
                } else {
                    mTvRankTop.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public void initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.initView(inflater, container, savedInstanceState);
        mIbBack = mRootView.findViewById(R.id.ib_back);
        mTvRankTop = mRootView.findViewById(R.id.tv_rank_top);
        mPtIndicator = mRootView.findViewById(R.id.pt_indicator);
        mViewPager = mRootView.findViewById(R.id.view_pager);
    }

    @Override
    public void initVisible() {
        super.initVisible();
        // Keeps up to 3 pages on each side of the current one alive, so switching tabs does not
        // destroy and rebuild them.
        mViewPager.setOffscreenPageLimit(3);

        DiscoveryFamilyParentAdapter adapter = new DiscoveryFamilyParentAdapter(getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        mPtIndicator.setTextColorResources(R.color.hall_indcator_select, R.color.hall_indcator_unselect);
        mPtIndicator.setTextSize(getResources().getDimensionPixelSize(R.dimen.ns_textsize_15));
        mPtIndicator.setTextSelectSize(getResources().getDimensionPixelSize(R.dimen.ns_textsize_15));
        mPtIndicator.setViewPager(mViewPager);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.tv_rank_top:
                showWindow();
                break;
            default:
                break;
        }
    }

    /**
     * Sets the label to the chosen tag and forwards the type to the first page. If the pager has
     * no adapter yet, only the label changes.
     */
    public void refresh(int type, String tag) {
        mTvRankTop.setText(tag);
        PagerAdapter adapter = mViewPager.getAdapter();
        if (adapter != null) {
            // instantiateItem for position 0 returns the page 0 fragment, which is cast to
            // FamilyRankFragment; page 0 must be of that class, or the cast throws
            // ClassCastException.
            FamilyRankFragment fragment = (FamilyRankFragment) adapter.instantiateItem(mViewPager, 0);
            fragment.refresh(type);
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_discovery_family_parent;
    }
}
