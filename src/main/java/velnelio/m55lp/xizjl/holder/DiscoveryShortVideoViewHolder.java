/*
 * Binds one short-video entry into a card: title, author name, formatted view count, author avatar
 * and cover image. Each text falls back to "" when its source is empty, and the view count is
 * turned into a string before it is passed to RoomNavigator.formatCount.
 */
package velnelio.m55lp.xizjl.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import app.util.ImageLoader;
import app.util.RoomNavigator;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.VideoRoomBean;
import velnelio.m55lp.xizjl.view.RatioImageView;

public class DiscoveryShortVideoViewHolder extends BaseRecyclerHolder {

    private Context mContext;

    private RatioImageView mIvCover;
    private ImageView mIvVideoHead;
    private TextView mTvName;
    private TextView mTvAnchorCount;
    private TextView mTvTitle;

    public DiscoveryShortVideoViewHolder(View itemView) {
        super(itemView);

        mContext = itemView.getContext();
        mIvCover = itemView.findViewById(R.id.iv_cover);

        mIvCover = itemView.findViewById(R.id.iv_cover);
        mIvVideoHead = itemView.findViewById(R.id.iv_video_head);
        mTvName = itemView.findViewById(R.id.tv_name);
        mTvAnchorCount = itemView.findViewById(R.id.tv_anchor_count);
        mTvTitle = itemView.findViewById(R.id.tv_title);

    }

    /**
     * Reads list[position] directly, so position must be a valid index in the list.
     */
    public void setData(List<VideoRoomBean.VideoInfo> list, int position) {

        VideoRoomBean.VideoInfo videoInfo = list.get(position);
        mTvTitle.setText(!TextUtils.isEmpty(videoInfo.getDesc()) ? videoInfo.getDesc() : "");
        mTvName.setText(!TextUtils.isEmpty(videoInfo.getNickname()) ? videoInfo.getNickname() : "");
        // The view count is joined to "" to make a string before formatting; for example, a count
        // of 12345 is passed as "12345".
        mTvAnchorCount.setText(RoomNavigator.formatCount("" + videoInfo.getViewnum()));

        ImageLoader.loadAvatar(mContext, videoInfo.getHeadimage(), mIvVideoHead);
        // A default video drawable is passed as the placeholder for the cover.
        ImageLoader.loadWithPlaceholder(mContext, videoInfo.getImageurl(), mIvCover, R.drawable.anthor_moren_video);

    }
}
