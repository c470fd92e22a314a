/*
 * Lists anchors below a banner row that always sits at position 0. The view type chosen from the
 * position picks both the layout and the holder class, and binding gives the banner holder the ad
 * list while list holders get the anchor list with an index shifted down by one. setAdData and the
 * base class's anchor list are set separately, and the row count depends on which of them is
 * present.
 */
package velnelio.m55lp.xizjl.adapter;

import android.view.View;

import java.util.List;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.AdvertiseInfo;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.holder.BaseRecyclerHolder;
import velnelio.m55lp.xizjl.holder.DiscoveryEmergingBannerViewHolder;
import velnelio.m55lp.xizjl.holder.DiscoveryEmergingListViewHolder;

/**
 * Description：最新主播列表
 */
public class DiscoveryEmergingAdapter extends BaseRecyclerAdapter<AnchorInfo> {
    /**
     * View types: 1 for the banner at position 0, 2 for every anchor row.
     */
    private final int ITEM_TYPE_BANNER_IMAGE = 1;
    private final int ITEM_TYPE_ITEM_IMAGE = 2;
    private List<AdvertiseInfo> mAdInfo;

    @Override
    public int getLayoutId(int viewType) {
        if (viewType == ITEM_TYPE_BANNER_IMAGE) {
            return R.layout.item_for_discovery_emerging_ad;
        } else {
            return R.layout.item_for_discovery_emerging_item;
        }
    }

    @Override
    public BaseRecyclerHolder getCreateViewHolder(View contentView, int viewType) {
        if (viewType == ITEM_TYPE_BANNER_IMAGE) {
            return new DiscoveryEmergingBannerViewHolder(contentView);
        } else {
            return new DiscoveryEmergingListViewHolder(contentView);
        }
    }

    @Override
    public void getHolder(BaseRecyclerHolder viewHolder, int position) {
        // Anchor rows start at adapter position 1, so position - 1 is the index into mDatas; row 1
        // shows the first anchor.
        if (viewHolder instanceof DiscoveryEmergingBannerViewHolder) {
            ((DiscoveryEmergingBannerViewHolder) viewHolder).setData(mAdInfo);
        } else if (viewHolder instanceof DiscoveryEmergingListViewHolder) {
            ((DiscoveryEmergingListViewHolder) viewHolder).setData(mDatas, position - 1);
        }
    }

    @Override
    public int getItemCount() {
        // Example: ads set and no anchor list give 1 row; 3 anchors give 4 rows whether or not ads
        // are set, so the banner row may be bound with a null ad list.
        if (mAdInfo == null && mDatas == null) {
            return 0;
        } else if (mAdInfo != null && mDatas == null) {
            return 1;
        } else {
            return mDatas.size() + 1;
        }
    }

    public void setAdData(List<AdvertiseInfo> adInfo) {
        this.mAdInfo = adInfo;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the banner; it is reported whenever the count is at least 1.
        if (position == 0) {
            return ITEM_TYPE_BANNER_IMAGE;
        } else {
            return ITEM_TYPE_ITEM_IMAGE;
        }
    }
}
