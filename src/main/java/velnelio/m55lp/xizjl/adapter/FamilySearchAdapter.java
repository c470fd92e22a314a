/*
 * Single-type list of family search results in which each row uses one layout and a
 * FamilySearchViewHolder. The holder receives the whole data list and its own position, with no
 * header row offset.
 */
package velnelio.m55lp.xizjl.adapter;

import android.view.View;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.FamilyHallInfo;
import velnelio.m55lp.xizjl.holder.BaseRecyclerHolder;
import velnelio.m55lp.xizjl.holder.FamilySearchViewHolder;

public class FamilySearchAdapter extends BaseRecyclerAdapter<FamilyHallInfo> {
    public FamilySearchAdapter() {
    }

    @Override
    public BaseRecyclerHolder getCreateViewHolder(View root, int viewType) {
        return new FamilySearchViewHolder(root);
    }

    @Override
    public void getHolder(BaseRecyclerHolder holder, int position) {
        ((FamilySearchViewHolder) holder).setData(mDatas, position);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.layout_for_family_search;
    }


}
