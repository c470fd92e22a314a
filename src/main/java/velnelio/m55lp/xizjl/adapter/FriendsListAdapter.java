/*
 * Binds a list of UserListBean into rows of one layout. All view work is delegated to
 * FriendsListViewHolder, which receives the whole list, the row position and a show flag. The flag
 * is fixed at construction and is false when the one-argument constructor is used.
 */
package velnelio.m55lp.xizjl.adapter;

import android.view.View;

import java.util.List;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.UserListBean;
import velnelio.m55lp.xizjl.holder.BaseRecyclerHolder;
import velnelio.m55lp.xizjl.holder.FriendsListViewHolder;

public class FriendsListAdapter extends BaseRecyclerAdapter<UserListBean> {

    private boolean mIsShow;

    public FriendsListAdapter(List<UserListBean> datas) {
        mDatas = datas;
    }

    public FriendsListAdapter(List<UserListBean> datas, boolean isShow) {
        mDatas = datas;
        mIsShow = isShow;
    }

    @Override
    public BaseRecyclerHolder getCreateViewHolder(View view, int viewType) {
        return new FriendsListViewHolder(view);
    }

    /**
     * The holder indexes the list itself, so the position must be valid for mDatas.
     */
    @Override
    public void getHolder(BaseRecyclerHolder holder, int position) {
        ((FriendsListViewHolder) holder).setData(mDatas, position, mIsShow);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.layout_for_friends_list;
    }
}
