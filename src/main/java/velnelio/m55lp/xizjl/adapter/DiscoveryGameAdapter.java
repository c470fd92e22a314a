/*
 * Builds a list with an ad banner at row 0, followed by one row per game Version from the
 * inherited data list. The row type comes from the position. The type decides both the layout and
 * the holder class. getHolder gives the banner holder the ad list stored by setAdData and gives
 * list holders the data list with the banner offset removed. setAdData only replaces the stored
 * list and does not itself notify the list of a change.
 */
package velnelio.m55lp.xizjl.adapter;

import android.view.View;

import java.util.List;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.AdvertiseInfo;
import velnelio.m55lp.xizjl.game.Version;
import velnelio.m55lp.xizjl.holder.BaseRecyclerHolder;
import velnelio.m55lp.xizjl.holder.DiscoveryGameBannerViewHolder;
import velnelio.m55lp.xizjl.holder.DiscoveryGameListViewHolder;

public class DiscoveryGameAdapter extends BaseRecyclerAdapter<Version> {
    private final int ITEM_TYPE_BANNER_IMAGE = 1;
    private final int ITEM_TYPE_ITEM_IMAGE = 2;
    private List<AdvertiseInfo> mAdInfo;

    public DiscoveryGameAdapter() {
    }

    @Override
    public BaseRecyclerHolder getCreateViewHolder(View root, int viewType) {
        if(viewType == ITEM_TYPE_BANNER_IMAGE){
            return new DiscoveryGameBannerViewHolder(root);
        }else{
            return new DiscoveryGameListViewHolder(root);
        }
    }

    @Override
    public void getHolder(BaseRecyclerHolder holder, int position) {
        // A list row at adapter position 4 binds data index 3, because row 0 belongs to the
        // banner.
        if (holder instanceof DiscoveryGameBannerViewHolder) {
            ((DiscoveryGameBannerViewHolder) holder).setData(mAdInfo);
        }else if (holder instanceof DiscoveryGameListViewHolder) {
            ((DiscoveryGameListViewHolder) holder).setData(mDatas, position -1);
        }
    }

    @Override
    public int getItemCount() {
        // Nothing to show when neither the ads nor the game list has been set.
        if (mAdInfo == null && mDatas == null) {
            return 0;
        }
        // Ads alone give one banner row. Otherwise one banner row is added to the data size, so 8
        // games give 9 rows even when no ads were set.
        if (mAdInfo != null && mDatas == null) {
            return 1;
        } else
            return mDatas.size() + 1;
    }

    public void setAdData(List<AdvertiseInfo> adInfo) {
        this.mAdInfo = adInfo;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ITEM_TYPE_BANNER_IMAGE;
        } else {
            return ITEM_TYPE_ITEM_IMAGE;
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        if(viewType == ITEM_TYPE_BANNER_IMAGE){
            return R.layout.item_for_discovery_game_ad;
        }else{
            return R.layout.item_for_discovery_game_item;
        }
    }
}
