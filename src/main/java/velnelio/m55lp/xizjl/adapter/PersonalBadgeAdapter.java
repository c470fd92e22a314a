/*
 * Shows personal badge cards, one PersonalBadgeCardViewHolder per row, with the row count fixed by
 * the constructor rather than by the data. Each holder receives the whole badge list plus its
 * position and looks up its own item.
 */
package velnelio.m55lp.xizjl.adapter;

import android.view.View;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.PersonalInfoBean;
import velnelio.m55lp.xizjl.holder.BaseRecyclerHolder;
import velnelio.m55lp.xizjl.holder.PersonalBadgeCardViewHolder;

public class PersonalBadgeAdapter extends BaseRecyclerAdapter<PersonalInfoBean.BadgeListBean> {
    //返回根布局Id
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.layout_personal_badge;
    }

    //提供徽章卡片的Holder对象
    @Override
    public BaseRecyclerHolder getCreateViewHolder(View view, int viewType) {
        return new PersonalBadgeCardViewHolder(view);
    }

    @Override
    public void getHolder(BaseRecyclerHolder holder, int position) {
        // The cast holds because getCreateViewHolder only creates PersonalBadgeCardViewHolder.
        PersonalBadgeCardViewHolder holder1 = (PersonalBadgeCardViewHolder) holder;
        holder1.setData(mDatas, position);
    }

    /**
     * The row count is set once in the constructor; mDatas size is never consulted, so the two can
     * differ.
     */
    private int mItemCount=0;

    public PersonalBadgeAdapter(int num){
        mItemCount=num;
    }

    @Override
    public int getItemCount() {
        return mItemCount;
    }

}
