/*
 * Builds a list whose row 0 is a banner and whose later rows are family entries from the inherited
 * data list. getItemViewType picks the row type by position. getLayoutId and getCreateViewHolder
 * map that type to a layout and a holder. getHolder binds the banner from the fields stored by
 * setAdData, or binds a list row with the banner offset removed. setAdData only stores its three
 * arguments and does not itself notify the list of a change.
 */
package velnelio.m55lp.xizjl.adapter;

import android.view.View;

import java.util.List;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.AdvertiseInfo;
import velnelio.m55lp.xizjl.bean.FamilyHallInfo;
import velnelio.m55lp.xizjl.holder.BaseRecyclerHolder;
import velnelio.m55lp.xizjl.holder.DiscoveryFamilyBannerViewHolder;
import velnelio.m55lp.xizjl.holder.DiscoveryFamilyListViewHolder;

public class DiscoveryFamilyAdapter extends BaseRecyclerAdapter<FamilyHallInfo> {
    private final int ITEM_TYPE_BANNER_IMAGE = 1;
    private final int ITEM_TYPE_ITEM_IMAGE = 2;
    private List<AdvertiseInfo> mAdInfo;
    private FamilyHallInfo mFamilyinfo;
    private boolean mIsShowHeadview;
    public DiscoveryFamilyAdapter() {
    }

    @Override
    public BaseRecyclerHolder getCreateViewHolder(View root, int viewType) {
        // Any type other than the banner type gets a list holder, so only the two constants here
        // are ever expected.
        if(viewType == ITEM_TYPE_BANNER_IMAGE){
            return new DiscoveryFamilyBannerViewHolder(root);
        }else{
            return new DiscoveryFamilyListViewHolder(root);
        }
    }

    @Override
    public void getHolder(BaseRecyclerHolder holder, int position) {
        // List rows pass position minus one because row 0 is taken by the banner; adapter position
        // 3 binds data index 2.
        if (holder instanceof DiscoveryFamilyBannerViewHolder) {
            ((DiscoveryFamilyBannerViewHolder) holder).setData(mAdInfo, mFamilyinfo,mIsShowHeadview);
        }else if (holder instanceof DiscoveryFamilyListViewHolder) {
            ((DiscoveryFamilyListViewHolder) holder).setData(mDatas, position -1);
        }
    }

    @Override
    public int getItemCount() {
        // With both sources null the list is empty.
        if (mAdInfo == null && mDatas == null) {
            return 0;
        }
        // Ads without family data give just the banner row. Otherwise the count is data size plus
        // one for the banner, so 5 families give 6 rows, even if no ad list was set.
        if (mAdInfo != null && mDatas == null) {
            return 1;
        } else
            return mDatas.size() + 1;
    }

    public void setAdData(List<AdvertiseInfo> mAdInfo, FamilyHallInfo familyinfo, boolean isShowHeadview) {
        this.mAdInfo = mAdInfo;
        this.mFamilyinfo = familyinfo;
        this.mIsShowHeadview = isShowHeadview;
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
            return R.layout.item_for_discovery_family_ad;
        }else{
            return R.layout.item_for_discovery_family_item;
        }
    }
}
