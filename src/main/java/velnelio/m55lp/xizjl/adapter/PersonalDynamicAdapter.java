/*
 * Shows at most three dynamic cards from a LabelBean list. Each card is bound by a
 * PersonalDynamicViewHolder that receives the whole list and its position.
 */
package velnelio.m55lp.xizjl.adapter;

import android.view.View;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.LabelBean;
import velnelio.m55lp.xizjl.holder.BaseRecyclerHolder;
import velnelio.m55lp.xizjl.holder.PersonalDynamicViewHolder;

public class PersonalDynamicAdapter extends BaseRecyclerAdapter<LabelBean> {

    //返回根布局Id
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.layout_personal_dynamic;
    }

    //提供动态卡片的Holder对象
    @Override
    public BaseRecyclerHolder getCreateViewHolder(View view, int viewType) {
        return new PersonalDynamicViewHolder(view);
    }

    @Override
    public void getHolder(BaseRecyclerHolder holder, int position) {
        // The cast holds because getCreateViewHolder only returns PersonalDynamicViewHolder.
        PersonalDynamicViewHolder holder1 = (PersonalDynamicViewHolder) holder;
        holder1.setData(mDatas, position);
    }


    //卡片个数最多为3
    @Override
    public int getItemCount() {
        // Null data gives 0 rows, 5 items give 3 rows, and 2 items give 2 rows.
        if (mDatas == null) {
            return 0;
        } else if (mDatas.size() > 3) {
            return 3;
        } else {
            return mDatas.size();
        }

    }
}
