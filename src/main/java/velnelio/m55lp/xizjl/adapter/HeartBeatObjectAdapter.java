/*
 * Binds MicBean entries to rows from which one entry can be picked as the interaction target.
 * HeartBeatObjectViewHolder gets the list, hat info, row position, selected position and gender,
 * and draws each row from them. The selected position starts at -1, which means no row is picked.
 */
package velnelio.m55lp.xizjl.adapter;

import android.view.View;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.GrapHatInfoBean;
import velnelio.m55lp.xizjl.bean.MicBean;
import velnelio.m55lp.xizjl.holder.BaseRecyclerHolder;
import velnelio.m55lp.xizjl.holder.HeartBeatObjectViewHolder;

public class HeartBeatObjectAdapter extends BaseRecyclerAdapter<MicBean> {

    private GrapHatInfoBean mHatInfo;
    private int mSelectorPosition = -1;
    private int mGender;

    @Override
    public BaseRecyclerHolder getCreateViewHolder(View view, int viewType) {
        return new HeartBeatObjectViewHolder(view);
    }

    @Override
    public void getHolder(BaseRecyclerHolder holder, int position) {
        ((HeartBeatObjectViewHolder)holder).setData(mDatas, mHatInfo, position, mSelectorPosition, mGender);
    }

    public int getSelectorPosition() {
        return mSelectorPosition;
    }

    /**
     * 设置互动对象
     */
    public void setSelectorPosition(int position) {
        mSelectorPosition = position;
        // Rebinding every row redraws both the old and the new selection.
        notifyDataSetChanged();
    }

    /**
     * Neither setGender overload refreshes the rows, so new values only show at the next bind.
     */
    public void setGender(int gender) {
        mGender = gender;
    }

    /**
     * This overload stores the hat info, not a gender.
     */
    public void setGender(GrapHatInfoBean mHatInfo) {
        this.mHatInfo = mHatInfo;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.layout_for_heart_object;
    }


}
