/*
 * Binds one icon-and-name item. Each call resizes the cell to a fixed share of the screen width
 * before filling the label and icon from the LiveMoreBean.
 */
package velnelio.m55lp.xizjl.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.util.ScreenUtil3;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.LiveMoreBean;

public class MBLiveShowMoreHolder extends BaseRecyclerHolder {

    private Context mContext;
    private LinearLayout mLlTotal;
    private ImageView mIvState;
    private TextView mTvName;

    public MBLiveShowMoreHolder(View itemView) {
        super(itemView);
        this.mContext = itemView.getContext();
        mLlTotal = itemView.findViewById(R.id.ll_total);
        mIvState = itemView.findViewById(R.id.iv_state);
        mTvName = itemView.findViewById(R.id.tv_name);
    }

    public void setData(List<LiveMoreBean> list, int position) {
        ViewGroup.LayoutParams layoutParams = mLlTotal.getLayoutParams();
        // The width is two elevenths of the screen width, with the integer division done first. On
        // a 1080 px screen, 1080 / 11 = 98, and 98 * 2 = 196 px. The params are set back so the
        // new width is applied.
        layoutParams.width = (ScreenUtil3.getScreenWidth(mContext) / 11) * 2;
        mLlTotal.setLayoutParams(layoutParams);

        LiveMoreBean liveMoreBean = list.get(position);

        mTvName.setText(TextUtils.isEmpty(liveMoreBean.getName()) ? "" : liveMoreBean.getName());
        // The value from getDrawable() is used directly as a drawable resource id.
        mIvState.setImageResource(liveMoreBean.getDrawable());

    }

}
