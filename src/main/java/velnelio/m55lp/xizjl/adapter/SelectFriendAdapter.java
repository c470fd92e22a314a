/*
 * Lists users for friend selection, binding each row through SelectFriendHolder with the whole
 * list and its position.
 */
package velnelio.m55lp.xizjl.adapter;

import android.view.View;

import java.util.List;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.UserListBean;
import velnelio.m55lp.xizjl.holder.BaseRecyclerHolder;
import velnelio.m55lp.xizjl.holder.SelectFriendHolder;

public class SelectFriendAdapter extends BaseRecyclerAdapter<UserListBean> {

    /**
     * Puts the given list into the inherited mDatas as it is, so later changes to that list show
     * after a refresh.
     */
    public SelectFriendAdapter(List<UserListBean> datas) {
        mDatas=datas;
    }

    //返回根布局Id
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_select_friend;
    }

    //提供好友条目的Holder对象
    @Override
    public BaseRecyclerHolder getCreateViewHolder(View view, int viewType) {
        return new SelectFriendHolder(view);
    }

    @Override
    public void getHolder(BaseRecyclerHolder holder, int position) {
        // The cast holds because getCreateViewHolder only creates SelectFriendHolder.
        SelectFriendHolder holder1 = (SelectFriendHolder) holder;
        holder1.setData(mDatas,position);
    }

}
