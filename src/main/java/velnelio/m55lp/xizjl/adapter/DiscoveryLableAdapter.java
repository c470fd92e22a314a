/*
 * Shows a row of labels in which each holder gets the full data list, its own position and the
 * currently selected position, so that it can mark whether it is the selected one.
 * setSelectorPosition stores the new selection and calls notifyDataSetChanged, so every visible
 * label rebinds against the new value.
 */
package velnelio.m55lp.xizjl.adapter;

import android.view.View;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.DynamicTwoTitleBean;
import velnelio.m55lp.xizjl.holder.BaseRecyclerHolder;
import velnelio.m55lp.xizjl.holder.DiscoveryLableViewHolder;

public class DiscoveryLableAdapter extends BaseRecyclerAdapter<DynamicTwoTitleBean> {
    /**
     * Starts at 0, so the first label counts as selected until setSelectorPosition is called.
     */
    private int mSelectorPosition;

    @Override
    public BaseRecyclerHolder getCreateViewHolder(View root, int viewType) {
        return new DiscoveryLableViewHolder(root);
    }

    @Override
    public void getHolder(BaseRecyclerHolder holder, int position) {
        ((DiscoveryLableViewHolder) holder).setData(mDatas,position , mSelectorPosition);
    }

    public void setSelectorPosition(int selectorPosition) {
        mSelectorPosition = selectorPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_for_discovery_lable;
    }
}
