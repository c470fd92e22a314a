/*
 * Connects room-background list entries to rows built from layout_mblive_room_bg. Each
 * MBLiveRoomBgHolder receives the whole mDatas list and the position to bind, so choosing the
 * entry and showing it happen in the holder.
 */
package velnelio.m55lp.xizjl.adapter;

import android.view.View;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.LiveRoomBgImageBean;
import velnelio.m55lp.xizjl.holder.BaseRecyclerHolder;
import velnelio.m55lp.xizjl.holder.MBLiveRoomBgHolder;

/**
 * 直播间背景
 *
 */
public class MBLiveRoomBgAdapter extends BaseRecyclerAdapter<LiveRoomBgImageBean.DataBean.ListBean> {
    @Override
    public BaseRecyclerHolder getCreateViewHolder(View view, int viewType) {
        return new MBLiveRoomBgHolder(view);
    }

    @Override
    public void getHolder(BaseRecyclerHolder holder, int position) {
        ((MBLiveRoomBgHolder)holder).setData(mDatas, position);
    }

    @Override
    public int getLayoutId(int position) {
        // Every position uses this one layout.
        return R.layout.layout_mblive_room_bg;
    }
}
