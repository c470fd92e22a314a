/*
 * Binds one title label of a list and highlights the label whose index equals the currently
 * selected index.
 */
package velnelio.m55lp.xizjl.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.DynamicTwoTitleBean;

public class DiscoveryLableViewHolder extends BaseRecyclerHolder {
    private Context mContext;
    private TextView mTvNewDynamic;

    public DiscoveryLableViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        mTvNewDynamic = itemView.findViewById(R.id.tv_new_dynamic);
    }

    /**
     * Both branches set text, colour and background, so a reused holder never keeps a highlight
     * from its earlier binding. The selected label gets white text on a red gradient, and every
     * other label gets dark text on a gray shape.
     */
    public void setData(List<DynamicTwoTitleBean> list, int position, int currentIndex) {
        DynamicTwoTitleBean item = list.get(position);
        if (position == currentIndex) {
            mTvNewDynamic.setText(item.getName());
            mTvNewDynamic.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            mTvNewDynamic.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_gradient_red));
        } else {
            mTvNewDynamic.setText(item.getName());
            mTvNewDynamic.setTextColor(ContextCompat.getColor(mContext, R.color.c_393a39));
            mTvNewDynamic.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_bg_gray));
        }
    }
}
