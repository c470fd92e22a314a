/*
 * Binds one image cell in an upload grid from a string that is either a remote URL or a local
 * path, and marks the first filled cell with a head badge.
 */
package velnelio.m55lp.xizjl.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.List;

import app.util.ImageLoader;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.RatioImageView;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public class EditUploadImageViewHolder extends BaseRecyclerHolder {
    private Context mContext;
    private RatioImageView mIvSelect;
    private RoundTextView mTvHead;

    public EditUploadImageViewHolder(View itemView) {
        super(itemView);

        mContext = itemView.getContext();
        mIvSelect = (RatioImageView) itemView.findViewById(R.id.iv_select);
        mTvHead = (RoundTextView) itemView.findViewById(R.id.tv_head);
    }

    public void setData(List<String> list, int position) {
        String url = list.get(position);

        // The badge shows only at index 0 and only when that entry is non-empty, so an empty first
        // slot shows no badge.
        if (!TextUtils.isEmpty(url) && position == 0) {
            mTvHead.setVisibility(View.VISIBLE);
        } else {
            mTvHead.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(url) && url.contains("https://")) {
            ImageLoader.loadRemoteImage(mContext, url, mIvSelect);
        } else if (!TextUtils.isEmpty(url)) {
            ImageLoader.loadLocalImage(mContext, url, mIvSelect);
        } else {
            mIvSelect.setImageResource(R.drawable.icon_personal_img_bg);
        }

    }


}
