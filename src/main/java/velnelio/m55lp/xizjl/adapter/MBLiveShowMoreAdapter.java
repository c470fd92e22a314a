/*
 * Connects LiveMoreBean entries to rows built from layout_mblive_show_more. Each
 * MBLiveShowMoreHolder receives the whole mDatas list and the position, and picks and shows its
 * own entry.
 */
package velnelio.m55lp.xizjl.adapter;

import android.view.View;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.LiveMoreBean;
import velnelio.m55lp.xizjl.holder.BaseRecyclerHolder;
import velnelio.m55lp.xizjl.holder.MBLiveShowMoreHolder;

public class MBLiveShowMoreAdapter extends BaseRecyclerAdapter<LiveMoreBean> {

    @Override
    public BaseRecyclerHolder getCreateViewHolder(View view, int viewType) {
        return new MBLiveShowMoreHolder(view);
    }

    @Override
    public void getHolder(BaseRecyclerHolder holder, int position) {
        ((MBLiveShowMoreHolder)holder).setData(mDatas, position);
    }

    @Override
    public int getLayoutId(int position) {
        // A single layout for every position.
        return R.layout.layout_mblive_show_more;
    }
}
