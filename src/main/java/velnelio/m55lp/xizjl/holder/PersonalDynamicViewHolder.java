/*
 * Binds one cover tile from a LabelBean list. It shows a video marker when getIsvideo() is
 * non-zero and loads the cover from getImageurl() with the default placeholder, or shows a
 * transparent drawable when there is no URL.
 */
package velnelio.m55lp.xizjl.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

import app.util.ImageLoader;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.LabelBean;
import velnelio.m55lp.xizjl.view.RatioImageView;

public class PersonalDynamicViewHolder extends BaseRecyclerHolder {

    private Context mContext;

    /*封面*/
    private RatioImageView mIvCover;
    /*是否为视频*/
    private ImageView mIvVideo;

    public PersonalDynamicViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();

        mIvCover = itemView.findViewById(R.id.iv_cover);
        mIvVideo = itemView.findViewById(R.id.iv_video);
    }

    public void setData(List<LabelBean> list, int position) {
        LabelBean labelBean = list.get(position);

        // Any non-zero value counts as a video, not only 1.
        mIvVideo.setVisibility(labelBean.getIsvideo() == 0 ? View.GONE : View.VISIBLE);

        if (!TextUtils.isEmpty(labelBean.getImageurl())) {
            ImageLoader.loadDefaultPlaceholder(mContext, labelBean.getImageurl(), mIvCover);
        } else {
            // An empty URL sets the transparent drawable, so a reused tile does not keep the
            // previous cover.
            mIvCover.setImageResource(R.drawable.shape_bg_transparent);
        }
    }

}
