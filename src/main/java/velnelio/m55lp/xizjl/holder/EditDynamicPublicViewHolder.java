/*
 * Binds one photo cell in an editing grid. It shows the local image and a delete button when the
 * photo has a path, or a placeholder with no delete button when it does not. Taps on delete report
 * the bound position to an OnDeleteClickListener that the owner sets through setOnClickDelete.
 */
package velnelio.m55lp.xizjl.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.selector.picture.entity.Photo;

import java.util.List;

import app.util.ImageLoader;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.RatioImageView;

public class EditDynamicPublicViewHolder extends BaseRecyclerHolder {

    private Context mContext;
    private RatioImageView mIvSelect;
    private ImageView mIvDelete;
    /**
     * Read when the button is tapped, not at bind time, so the listener may be set before or after
     * setData; while it is null, taps are ignored.
     */
    private OnDeleteClickListener mOnClickDelete;
    public EditDynamicPublicViewHolder(View itemView) {
        super(itemView);

        mContext = itemView.getContext();
        mIvSelect = itemView.findViewById(R.id.iv_select);
        mIvDelete = itemView.findViewById(R.id.iv_delete);
    }


    public void setData(List<Photo> list, int position) {
        Photo photo = list.get(position);

        // A photo with an empty path acts as an empty slot: it gets the placeholder image and no
        // delete button.
        mIvDelete.setVisibility(!TextUtils.isEmpty(photo.getPath()) ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(photo.getPath())) {
            ImageLoader.loadLocalImage(mContext, photo.getPath(), mIvSelect);
        }else {
            mIvSelect.setImageResource(R.drawable.icon_personal_img_bg);
        }

        // A new listener replaces the old one on each bind; it reports the position given at bind
        // time.
        mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickDelete == null) return;
                mOnClickDelete.onDelete(position);
            }
        });
    }

    public void setOnClickDelete(OnDeleteClickListener onClickDelete) {
        mOnClickDelete = onClickDelete;
    }

    public interface OnDeleteClickListener {
        void onDelete(int position);
    }
}
