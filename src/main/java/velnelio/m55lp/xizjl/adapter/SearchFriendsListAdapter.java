/*
 * Lists friend search results, passing each SearchFriendsListViewHolder the whole result list, its
 * position and the current search text.
 */
package velnelio.m55lp.xizjl.adapter;

import android.view.View;

import java.util.List;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.SearchFriendDataBean;
import velnelio.m55lp.xizjl.holder.BaseRecyclerHolder;
import velnelio.m55lp.xizjl.holder.SearchFriendsListViewHolder;

public class SearchFriendsListAdapter extends BaseRecyclerAdapter<SearchFriendDataBean.DataBean> {
    private  String mSearchContent;

    /**
     * Stores the given list in the inherited mDatas field, not a copy.
     */
    public SearchFriendsListAdapter(List<SearchFriendDataBean.DataBean> datas) {
         mDatas=datas;
    }

    //返回根布局Id
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.layout_for_search_friends_list;
    }

    //提供搜索结果条目的Holder对象
    @Override
    public BaseRecyclerHolder getCreateViewHolder(View view, int viewType) {
        return new SearchFriendsListViewHolder(view);
    }

    @Override
    public void getHolder(BaseRecyclerHolder holder, int position) {
        SearchFriendsListViewHolder holder1 = (SearchFriendsListViewHolder) holder;
        holder1.setData(mDatas,position,mSearchContent);
    }

    /**
     * The text is only stored; rows pick it up at their next bind, so call this before the data
     * refresh that should use it.
     */
    public void setSearchContent(String content){
        mSearchContent=content;
    }

}
