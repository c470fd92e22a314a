/*
 * Shows a paging banner of advertisements in a rounded container. setData installs three pieces:
 * an adapter that loads each ad's focus image, a delegate that opens an ad page on tap, and a page
 * listener that records page views. A null list hides the container instead. The only state kept
 * between callbacks is mCurrentItem, the last page counted by the page listener.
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

public class DiscoveryGameBannerViewHolder extends BaseRecyclerHolder {
    private BGABanner mBanner;
    private Context mContext;
    /**
     * Index of the last page counted by the page-change listener. It starts at 0, so a selection
     * of page 0 before any other page is not counted.
     */
    private int mCurrentItem;
    private RoundAngleFrameLayout mRaLayout;

    public DiscoveryGameBannerViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        mBanner = itemView.findViewById(R.id.banner);
        mRaLayout = itemView.findViewById(R.id.ra_layout);
    }

    public void setData(final List<AdvertiseInfo> advertises) {
        if (advertises != null) {
            mRaLayout.setVisibility(View.VISIBLE);
            BGABanner.Adapter<View, AdvertiseInfo> bannerAdapter = new BGABanner.Adapter<View, AdvertiseInfo>() {
                @Override
                public void fillBannerItem(BGABanner banner, View itemView, AdvertiseInfo advertiseInfo, int position) {
                    if (advertiseInfo != null) {
                        ImageView ivImg = itemView.findViewById(R.id.iv_show);
                        ImageLoader.loadBannerImage(mContext, advertiseInfo.getFocus_pic_url(), ivImg);
                    }
                }
            };

            // Automatic paging is switched on only when there is more than one ad, so a single ad
            // stays still.
            mBanner.setAutoPlayAble(advertises.size() > 1);
            mBanner.setAdapter(bannerAdapter);
            mBanner.setData(R.layout.layout_for_banner, advertises, null);
            mBanner.setDelegate(new BGABanner.Delegate<View, AdvertiseInfo>() {
                @Override
                public void onBannerItemClick(BGABanner banner, View itemView, AdvertiseInfo advertiseInfo, int position) {
                    if (ClickGuard.isFastClick()) {
                        return;
                    }
                    // The reported position is wrapped with modulo before indexing the list: with
                    // 3 ads, position 4 maps to index 1.
                    AdvertiseInfo adv = advertises.get(position % advertises.size());
                    if (adv != null) {
                        // The ad's link, title and description go to AdvertiseActivity as extras,
                        // and the click is then recorded with two statistics calls.
                        Intent intent = new Intent(mContext, AdvertiseActivity.class);
                        intent.putExtra("url", adv.getFocus_link_url());
                        intent.putExtra("title", adv.getFocus_title());
                        intent.putExtra("desc", adv.getFocus_desc());
                        mContext.startActivity(intent);
                        StatisticsUtil.onEventDefault("91101");
                        StatisticsUtil.submitAdClick(2, adv.getId(), 1);
                    }
                }
            });
            mBanner.setOnPageChangeListener(new ViewPagerListener() {
                @Override
                public void onPageSelected(int position) {
                    // A page is counted only when it differs from the one counted last, so
                    // repeated callbacks for the same page add no extra events.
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
