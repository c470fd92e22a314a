/*
 * Connects the String list held by BaseRecyclerAdapter to rows built from item_for_hot. Each
 * MBLiveHotViewHolder receives the whole mDatas list plus its position and picks its own entry.
 */
package velnelio.m55lp.xizjl.adapter;

import android.view.View;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.holder.BaseRecyclerHolder;
import velnelio.m55lp.xizjl.holder.MBLiveHotViewHolder;

/**
 * 热度排行
 *
 */
public class MBLiveHotAdapter extends BaseRecyclerAdapter<String> {
    @Override
    public BaseRecyclerHolder getCreateViewHolder(View view, int viewType) {
        return new MBLiveHotViewHolder(view);
    }

    @Override
    public void getHolder(BaseRecyclerHolder holder, int position) {
        ((MBLiveHotViewHolder)holder).setData(mDatas, position);
    }

    @Override
    public int getLayoutId(int position) {
        // The same layout is used for every position, and getCreateViewHolder ignores viewType.
        return R.layout.item_for_hot;
    }

}
