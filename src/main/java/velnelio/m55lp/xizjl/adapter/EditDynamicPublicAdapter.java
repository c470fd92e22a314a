/*
 * Photo grid for a post being edited, capped at nine rows however many photos the data list holds.
 * Each holder is created with a delete callback that forwards the clicked position to the listener
 * set through setOnClickDelete. The listener field is read at click time, so a listener set after
 * the holders exist still receives clicks.
 */
package velnelio.m55lp.xizjl.adapter;

import android.view.View;

import com.selector.picture.entity.Photo;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.holder.BaseRecyclerHolder;
import velnelio.m55lp.xizjl.holder.EditDynamicPublicViewHolder;

public class EditDynamicPublicAdapter  extends BaseRecyclerAdapter<Photo> {
    private OnClickDeleteListener mOnClickDelete;

    @Override
    public BaseRecyclerHolder getCreateViewHolder(View root, int viewType) {
        EditDynamicPublicViewHolder publicViewHolder = new EditDynamicPublicViewHolder(root);
        publicViewHolder.setOnClickDelete(new EditDynamicPublicViewHolder.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                // A delete click with no listener registered is dropped.
                if(mOnClickDelete == null){
                    return;
                }
                mOnClickDelete.onDelete(position);
            }
        });
        return publicViewHolder;
    }

    @Override
    public void getHolder(BaseRecyclerHolder holder, int position) {
        ((EditDynamicPublicViewHolder) holder).setData(mDatas, position);
    }

    @Override
    public int getItemCount() {
        // Null data shows nothing. Twelve photos show only the first nine, and four photos show
        // four.
        if(mDatas == null){
            return 0;
        }
        return mDatas.size() > 9 ? 9 : mDatas.size();
    }

    public void setOnClickDelete(OnClickDeleteListener onClickDelete) {
        mOnClickDelete = onClickDelete;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.layout_for_edit_dynamic_public;
    }

    /**
     * Receives the position the holder reports for a delete click; the adapter does not change its
     * own data in response.
     */
    public interface OnClickDeleteListener {
        void onDelete(int position);
    }
}
