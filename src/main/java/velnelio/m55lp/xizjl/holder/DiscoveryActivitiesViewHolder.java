/*
 * Binds one activity entry from a list into a cover image, title, time and finished tag. The views
 * are looked up once in the constructor and reused on every bind of a recycled holder.
 */
package velnelio.m55lp.xizjl.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import app.util.ImageLoader;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.ActivityInfo;
import velnelio.m55lp.xizjl.view.RatioImageView;

/**
 * 发现-精彩活动
 */

public class DiscoveryActivitiesViewHolder extends BaseRecyclerHolder {
    
    private Context mContext;
    private RatioImageView mIvCover;
    private TextView mTvTitle;
    private TextView mTvTime;
    private ImageView mIvFinishedTag;

    public DiscoveryActivitiesViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        mIvCover = itemView.findViewById(R.id.iv_cover);
        mTvTitle = itemView.findViewById(R.id.tv_title);
        mTvTime = itemView.findViewById(R.id.tv_time);
        mIvFinishedTag = itemView.findViewById(R.id.iv_finished_tag);
    }

    /**
     * Reads the entry at position directly, so position must be inside the list; an empty name or
     * time shows as blank text rather than keeping old text.
     */
    public void setData(List<ActivityInfo> list, int position) {
        final ActivityInfo activityInfo = list.get(position);

        mTvTitle.setText(!TextUtils.isEmpty(activityInfo.getAct_name()) ? activityInfo.getAct_name() : "");
        mTvTime.setText(!TextUtils.isEmpty(activityInfo.getTime()) ? activityInfo.getTime() : "");
        // A state of 0 shows the finished tag; any other state hides it with INVISIBLE, which
        // keeps its layout space.
        mIvFinishedTag.setVisibility(activityInfo.getState() == 0 ? View.VISIBLE : View.INVISIBLE);
        ImageLoader.loadBannerImage(mContext, activityInfo.getAct_img(), mIvCover);
    }
}
