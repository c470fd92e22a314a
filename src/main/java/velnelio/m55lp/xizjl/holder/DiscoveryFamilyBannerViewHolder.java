/*
 * Builds the family page header: an advertisement banner carousel plus three entry images leading
 * to the member's family, family search and the family list. setData fills the carousel with a
 * fresh adapter, a click delegate that opens the ad page and a page listener that counts page
 * changes, then gives each entry view its own listener holding the family info and membership flag
 * passed in. A null banner list hides only the carousel container; the entry views are wired
 * either way.
 */
package velnelio.m55lp.xizjl.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import app.AppGlobals;
import app.tracking.StatisticsUtil;
import app.util.ClickGuard;
import app.util.ImageLoader;
import app.util.PageNavigator;
import app.util.RoomNavigator;
import app.util.ToastUtil2;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.AdvertiseActivity;
import velnelio.m55lp.xizjl.activity.SubPageActivity;
import velnelio.m55lp.xizjl.bean.AdvertiseInfo;
import velnelio.m55lp.xizjl.bean.FamilyHallInfo;
import velnelio.m55lp.xizjl.common.util.listener.ViewPagerListener;
import app.extension.ExtKt;
import velnelio.m55lp.xizjl.fragment.FamilySearchFragment;
import velnelio.m55lp.xizjl.view.RatioImageView;
import velnelio.m55lp.xizjl.view.RoundAngleFrameLayout;
import velnelio.m55lp.xizjl.view.banner.BGABanner;

/**
 * 家族轮播页
 */

public class DiscoveryFamilyBannerViewHolder extends BaseRecyclerHolder {
    private BGABanner mBanner;
    private Context mContext;
    private RoundAngleFrameLayout mRaLayout;
    private RatioImageView mIvLeft, mIvRight;
    private ImageView mIvHallSearch;
    /**
     * Last page index reported by the page listener; starting at 0, a first selection of page 0 is
     * not counted.
     */
    private int mCurrentItem;
    private TextView tv_famlyname;

    public DiscoveryFamilyBannerViewHolder(View holderView) {
        super(holderView);
        mContext = holderView.getContext();
        tv_famlyname = holderView.findViewById(R.id.tv_famlyname);
        mBanner = holderView.findViewById(R.id.banner);
        mRaLayout = holderView.findViewById(R.id.ra_layout);
        mIvLeft = holderView.findViewById(R.id.iv_left);
        mIvRight = holderView.findViewById(R.id.iv_right);
        mIvHallSearch = holderView.findViewById(R.id.iv_hall_search);
    }


    public void setData(final List<AdvertiseInfo> banners, final FamilyHallInfo info, final boolean myFamily) {

        if (banners != null) {
            mRaLayout.setVisibility(View.VISIBLE);

            BGABanner.Adapter<View, AdvertiseInfo> mAdapter = new BGABanner.Adapter<View, AdvertiseInfo>() {
                @Override
                public void fillBannerItem(BGABanner banner, View view, AdvertiseInfo advertiseInfo, int position) {
                    if (advertiseInfo != null) {
                        ImageView ivShow = view.findViewById(R.id.iv_show);

                        ImageLoader.loadBannerImage(mContext, advertiseInfo.getFocus_pic_url(), ivShow);
                    }
                }
            };

            // Auto-play runs only with more than one banner.
            mBanner.setAutoPlayAble(banners.size() > 1);
            mBanner.setAdapter(mAdapter);

            mBanner.setData(R.layout.layout_for_banner, banners, null);

            mBanner.setDelegate(new BGABanner.Delegate<View, AdvertiseInfo>() {
                @Override
                public void onBannerItemClick(BGABanner banner, View view, AdvertiseInfo model, int position) {

                    if (ClickGuard.isFastClick())
                        return;

                    // Maps the carousel position back into the list: with 3 banners, position 5
                    // gives 5 % 3 = 2.
                    int actualPosition = position % banners.size();
                    AdvertiseInfo advertiseInfo = banners.get(actualPosition);
                    if (advertiseInfo != null) {
                        Intent intent = new Intent(mContext, AdvertiseActivity.class);
                        intent.putExtra("url", advertiseInfo.getFocus_link_url());
                        intent.putExtra("title", advertiseInfo.getFocus_title());
                        intent.putExtra("desc", advertiseInfo.getFocus_desc());
                        mContext.startActivity(intent);
                        StatisticsUtil.onEventDefault("91101");
                        StatisticsUtil.submitAdClick(2, advertiseInfo.getId(), 1);
                    }


                }
            });
            mBanner.setOnPageChangeListener(new ViewPagerListener() {
                @Override
                public void onPageSelected(int position) {
                    if (mCurrentItem != position) {
                        mCurrentItem = position;
                        StatisticsUtil.onEventDefault("91121");
                    }
                }
            });


        } else {
            mRaLayout.setVisibility(View.GONE);
        }

        // Each view gets a separate listener carrying the same info and flag; onClick switches on
        // the view id, so only these three ids act.
        mIvLeft.setOnClickListener(new FamilyBannerClickListener(info, myFamily));
        mIvRight.setOnClickListener(new FamilyBannerClickListener(info, myFamily));
        mIvHallSearch.setOnClickListener(new FamilyBannerClickListener(info, myFamily));

        // When the global channel id matches a fixed channel string, ignoring case, the header
        // title becomes 热门家族; otherwise the layout's text stays.
        if (ExtKt.equalsIgnoreCase(AppGlobals.channelId, "A_sc_huawei")) {
            tv_famlyname.setText("热门家族");
        }


    }

    /**
     * Entry-view listener; it is an inner class because it reads the holder's context to start
     * pages and show prompts.
     */
    public class FamilyBannerClickListener implements View.OnClickListener {
        private FamilyHallInfo hallInfo;
        private boolean myFamily;

        public FamilyBannerClickListener(FamilyHallInfo info, boolean myFamilyt) {
            hallInfo = info;
            myFamily = myFamilyt;
        }

        @Override
        public void onClick(View v) {
            if (ClickGuard.isFastClick()) return;

            switch (v.getId()) {
                // Checks run in order: no logged-in user shows a login prompt, which casts the
                // context to Activity; a non-member gets a toast; the detail page opens only with
                // both a context and family info.
                case R.id.iv_left://我的家族
                    if (AppGlobals.currentUser == null) {
                        RoomNavigator.showLoginPrompt((Activity) mContext, mContext.getResources().getString(R.string.live_login_more));
                        return;
                    }
                    if (ClickGuard.isFastClick()) return;

                    if (!myFamily) {
                        ToastUtil2.showToast(AppGlobals.appContext, "您还没有加入家族哦~");
                        return;
                    }

                    if (mContext != null && hallInfo != null) {
                        PageNavigator.INSTANCE.openFamilyDetail(
                                mContext,
                                myFamily,
                                hallInfo
                        );
                    }

                    break;
                // The membership flag goes in a bundle under myFamily and the fragment class under
                // CLASSFRAMENT; FLAG_ACTIVITY_NEW_TASK lets startActivity run from a non-Activity
                // context.
                case R.id.iv_hall_search://搜索
                    Intent intent = new Intent(mContext,
                            SubPageActivity.class);
                    intent.putExtra("CLASSFRAMENT",
                            FamilySearchFragment.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("myFamily", myFamily);
                    intent.putExtra("bundle", bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                    break;
                // Opens the family list page with no login or membership check.
                case R.id.iv_right://热闹家族
                    if (ClickGuard.isFastClick()) return;
                    PageNavigator.INSTANCE.openFamilyParent(mContext);

                    break;
            }
        }
    }
}
