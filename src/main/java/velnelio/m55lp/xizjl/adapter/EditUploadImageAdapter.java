/*
 * Image list for an upload form in which each row gets the whole list of image strings plus its
 * position. getItemCount caps the rows at six.
 */
package velnelio.m55lp.xizjl.adapter;

import android.view.View;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.holder.BaseRecyclerHolder;
import velnelio.m55lp.xizjl.holder.EditUploadImageViewHolder;

public class EditUploadImageAdapter extends BaseRecyclerAdapter<String> {
    public EditUploadImageAdapter() {
    }

    @Override
    public BaseRecyclerHolder getCreateViewHolder(View root, int viewType) {
        return new EditUploadImageViewHolder(root);
    }

    @Override
    public void getHolder(BaseRecyclerHolder holder, int position) {
        ((EditUploadImageViewHolder) holder).setData(mDatas, position);
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows; 8 images show the first 6, and 3 images show 3.
        if(mDatas == null){
            return 0;
        }
        return mDatas.size() > 6 ? 6 : mDatas.size();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.layout_for_edit_upload_image;
    }
}
