/*
 * Shows ActivityInfo items from the base adapter's mDatas with a single layout. Binding hands the
 * whole list and the position to DiscoveryActivitiesViewHolder, which reads its own item; the item
 * count is not overridden here.
 */
package velnelio.m55lp.xizjl.adapter;

import android.view.View;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.ActivityInfo;
import velnelio.m55lp.xizjl.holder.BaseRecyclerHolder;
import velnelio.m55lp.xizjl.holder.DiscoveryActivitiesViewHolder;

public class DiscoveryActivitiesAdapter extends BaseRecyclerAdapter<ActivityInfo> {

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.layout_for_activities_item;
    }

    @Override
    public BaseRecyclerHolder getCreateViewHolder(View contentView, int viewType) {
        return new DiscoveryActivitiesViewHolder(contentView);
    }

    @Override
    public void getHolder(BaseRecyclerHolder viewHolder, int position) {
        ((DiscoveryActivitiesViewHolder) viewHolder).setData(mDatas, position);
    }
}
