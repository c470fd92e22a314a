/*
 * Fills a banner carousel with advertisement images, opens the ad page on a tap and reports taps
 * and page changes to statistics. Each setData call builds a fresh adapter, click delegate and
 * page listener; the adapter loads each item's picture into the layout's iv_show view, and the
 * delegate maps the carousel position back to the list. A null list hides the rounded container
 * instead.
 */
package velnelio.m55lp.xizjl.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

import app.tracking.StatisticsUtil;
import app.util.ClickGuard;
import app.util.ImageLoader;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.AdvertiseActivity;
import velnelio.m55lp.xizjl.bean.AdvertiseInfo;
import velnelio.m55lp.xizjl.common.util.listener.ViewPagerListener;
import velnelio.m55lp.xizjl.view.RoundAngleFrameLayout;
import velnelio.m55lp.xizjl.view.banner.BGABanner;

public class DiscoveryEmergingBannerViewHolder extends BaseRecyclerHolder {
    private BGABanner mBanner;
    private Context mContext;
    private RoundAngleFrameLayout mRaLayout;
    /**
     * Last page index reported by the page listener; it starts at 0, so a first selection of page
     * 0 is not counted.
     */
    private int mCurrentItem;

    public DiscoveryEmergingBannerViewHolder(View holderView) {
        super(holderView);
        mContext = holderView.getContext();
        mBanner = holderView.findViewById(R.id.banner);
        mRaLayout = holderView.findViewById(R.id.ra_layout);
    }


    public void setData(final List<AdvertiseInfo> banners) {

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

            // Auto-play runs only with more than one banner, so a single ad stays still.
            mBanner.setAutoPlayAble(banners.size() > 1);
            mBanner.setAdapter(mAdapter);

            mBanner.setData(R.layout.layout_for_banner, banners, null);

            mBanner.setDelegate(new BGABanner.Delegate<View, AdvertiseInfo>() {
                @Override
                public void onBannerItemClick(BGABanner banner, View view, AdvertiseInfo model, int position) {

                    // Taps that ClickGuard treats as too fast are dropped before any page opens or
                    // any event is sent.
                    if (ClickGuard.isFastClick())
                        return;

                    // The modulo maps the carousel position back into the list: with 3 banners,
                    // position 4 gives 4 % 3 = 1.
                    int actualPosition = position % banners.size();

                    AdvertiseInfo advertiseInfo = banners.get(actualPosition);
                    if (advertiseInfo != null) {
                        Intent intent = new Intent(mContext, AdvertiseActivity.class);
                        // Link, title and description reach AdvertiseActivity as extras url, title
                        // and desc; the click event and ad-click record are sent after the start.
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
                    // Counts a page change only when the selected page differs from the last one
                    // recorded, so reselecting the same page sends nothing.
                    if (mCurrentItem != position) {
                        mCurrentItem = position;
                        StatisticsUtil.onEventDefault("91121");
                    }
                }
            });


        } else {
            mRaLayout.setVisibility(View.GONE);
        }
    }
}
