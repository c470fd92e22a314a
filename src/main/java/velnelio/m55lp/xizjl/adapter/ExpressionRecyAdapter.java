package velnelio.m55lp.xizjl.adapter;

import android.view.View;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.Expression;
import velnelio.m55lp.xizjl.holder.BaseRecyclerHolder;
import velnelio.m55lp.xizjl.holder.ExpressionHolder;

/**
 * Grid of expression icons in which each row uses one face layout and an ExpressionHolder. The
 * holder receives the whole data list and its own position.
 */
public class ExpressionRecyAdapter extends BaseRecyclerAdapter<Expression> {
    @Override
    public BaseRecyclerHolder getCreateViewHolder(View root, int viewType) {
        return new ExpressionHolder(root);
    }

    @Override
    public void getHolder(BaseRecyclerHolder holder, int position) {
        ((ExpressionHolder) holder).setData(mDatas, position);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.layout_for_face_item;
    }
}
