/*
 * Single-type list adapter: every row uses the family rank layout and a
 * DiscoveryFamilyRankViewHolder. That holder is handed the whole inherited data list plus the row
 * position to bind itself. There is no header row, so the adapter position equals the data index.
 */
package velnelio.m55lp.xizjl.adapter;

import android.view.View;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.Family;
import velnelio.m55lp.xizjl.holder.BaseRecyclerHolder;
import velnelio.m55lp.xizjl.holder.DiscoveryFamilyRankViewHolder;

public class DiscoveryFamilyRankAdapter extends BaseRecyclerAdapter<Family> {
    public DiscoveryFamilyRankAdapter() {
    }

    @Override
    public BaseRecyclerHolder getCreateViewHolder(View root, int viewType) {
        return new DiscoveryFamilyRankViewHolder(root);
    }

    @Override
    public void getHolder(BaseRecyclerHolder holder, int position) {
        ((DiscoveryFamilyRankViewHolder) holder).setData(mDatas, position);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.layout_for_family_rank;
    }


}
