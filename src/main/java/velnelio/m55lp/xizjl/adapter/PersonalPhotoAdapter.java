/*
 * Shows personal photos from a string list. Each row is bound by a PersonalPhotoViewHolder that
 * also receives the currently selected position.
 */
package velnelio.m55lp.xizjl.adapter;

import android.view.View;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.holder.BaseRecyclerHolder;
import velnelio.m55lp.xizjl.holder.PersonalPhotoViewHolder;

public class PersonalPhotoAdapter extends BaseRecyclerAdapter<String> {
    /**
     * Selected index, 0 until setSelectorPosition is called.
     */
    private int mSelectorPosition;

    //返回根布局Id
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_for_personal_photo;
    }

    //提供照片条目的Holder对象
    @Override
    public BaseRecyclerHolder getCreateViewHolder(View view, int viewType) {
        return new PersonalPhotoViewHolder(view);
    }

    @Override
    public void getHolder(BaseRecyclerHolder holder, int position) {
        PersonalPhotoViewHolder holder1 = (PersonalPhotoViewHolder) holder;
        holder1.setData(mDatas, position,mSelectorPosition);
    }

    public void setSelectorPosition(int position) {
        mSelectorPosition = position;
        // Rebinds every row so that both the old and the new selection redraw.
        notifyDataSetChanged();
    }

}
