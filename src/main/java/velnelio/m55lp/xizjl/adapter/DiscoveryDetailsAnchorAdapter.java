/*
 * Shows string items from the base adapter's mDatas with one layout, passing the whole list and
 * position to DiscoveryDetailsAnchorViewHolder. The item count is capped so at most the first six
 * entries appear.
 */
package velnelio.m55lp.xizjl.adapter;

import android.view.View;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.holder.BaseRecyclerHolder;
import velnelio.m55lp.xizjl.holder.DiscoveryDetailsAnchorViewHolder;

public class DiscoveryDetailsAnchorAdapter extends BaseRecyclerAdapter<String> {
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.layout_for_details_anchor;
    }

    @Override
    public BaseRecyclerHolder getCreateViewHolder(View contentView, int viewType) {
        return new DiscoveryDetailsAnchorViewHolder(contentView);
    }

    @Override
    public void getHolder(BaseRecyclerHolder viewHolder, int position) {
        ((DiscoveryDetailsAnchorViewHolder) viewHolder).setData(mDatas, position);
    }

    /**
     * Example: 10 entries give 6 rows, 4 give 4, and a null list gives 0; positions above 5 are
     * never bound.
     */
    @Override
    public int getItemCount() {
        if (mDatas == null) {
            return 0;
        } else if (mDatas.size() > 6) {
            return 6;
        } else {
            return mDatas.size();
        }
    }
}
