/*
 * Single-type list of short-video entries in which each row uses one layout and a
 * DiscoveryShortVideoViewHolder. The holder receives the whole inherited data list and its own
 * position, so the adapter position equals the data index.
 */
package velnelio.m55lp.xizjl.adapter;

import android.view.View;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.VideoRoomBean;
import velnelio.m55lp.xizjl.holder.BaseRecyclerHolder;
import velnelio.m55lp.xizjl.holder.DiscoveryShortVideoViewHolder;

public class DiscoveryShortVideoAdapter extends BaseRecyclerAdapter<VideoRoomBean.VideoInfo> {
    public DiscoveryShortVideoAdapter() {
    }

    @Override
    public BaseRecyclerHolder getCreateViewHolder(View root, int viewType) {
        return new DiscoveryShortVideoViewHolder(root);
    }

    @Override
    public void getHolder(BaseRecyclerHolder holder, int position) {
        ((DiscoveryShortVideoViewHolder) holder).setData(mDatas, position);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.layout_for_short_video_item;
    }


}
