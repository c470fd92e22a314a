/*
 * Builds a ranking list whose row 0 is a top section bound from a separate anchor list, and whose
 * later rows come from the inherited data list. Both holders receive the same show type, stored
 * together with the top list by setTopData. The row type depends only on position, and it selects
 * both the layout and the holder class. setTopData stores its values without notifying the list,
 * and getTopData hands back the stored top list.
 */
package velnelio.m55lp.xizjl.adapter;

import android.view.View;

import java.util.List;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.AnchorBean;
import velnelio.m55lp.xizjl.holder.BaseRecyclerHolder;
import velnelio.m55lp.xizjl.holder.DiscoveryRankingListViewHolder;
import velnelio.m55lp.xizjl.holder.DiscoveryRankingTopViewHolder;

public class DiscoveryRankingAdapter extends BaseRecyclerAdapter<AnchorBean> {
    private final int ITEM_TYPE_TOP_IMAGE = 3;
    private final int ITEM_TYPE_ITEM_IMAGE = 4;
    private List<AnchorBean> mAnchor;
    private int mShowType;

    public DiscoveryRankingAdapter() {
    }

    @Override
    public BaseRecyclerHolder getCreateViewHolder(View root, int viewType) {
        if(viewType == ITEM_TYPE_TOP_IMAGE){
            return new DiscoveryRankingTopViewHolder(root);
        }else{
            return new DiscoveryRankingListViewHolder(root);
        }
    }

    @Override
    public void getHolder(BaseRecyclerHolder holder, int position) {
        // List rows pass position minus one, so adapter position 1 binds the first entry of the
        // data list.
        if (holder instanceof DiscoveryRankingTopViewHolder) {
            ((DiscoveryRankingTopViewHolder) holder).setData(mAnchor, mShowType);
        }else if (holder instanceof DiscoveryRankingListViewHolder) {
            ((DiscoveryRankingListViewHolder) holder).setData(mDatas, mShowType, position - 1);
        }
    }

    @Override
    public int getItemCount() {
        // Empty when neither the top list nor the main list has been set.
        if (mAnchor == null && mDatas == null) {
            return 0;
        }
        // A top list alone gives one row. Otherwise data size plus one is returned, so 10 entries
        // give 11 rows, with the top row counted even if setTopData was never called.
        if (mAnchor != null && mDatas == null) {
            return 1;
        } else
            return mDatas.size() + 1;
    }

    public List<AnchorBean> getTopData() {
        return mAnchor;
    }

    /**
     * Both values are read on the next bind of any row, so callers refresh the list after calling
     * this.
     */
    public void setTopData(List<AnchorBean> anchor, int showType) {
        this.mAnchor = anchor;
        this.mShowType = showType;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ITEM_TYPE_TOP_IMAGE;
        } else {
            return ITEM_TYPE_ITEM_IMAGE;
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        if(viewType == ITEM_TYPE_TOP_IMAGE){
            return R.layout.item_for_discovery_ranking_top;
        }else{
            return R.layout.item_for_discovery_ranking_list;
        }
    }
}
