/*
 * Binds one anchor entry into a card: nickname, a formatted viewer count with suffix, a live
 * label, a sub label, a room tag and finally the cover poster. The steps run in a fixed order
 * because the room-tag step reads the live label's visibility set earlier; a room id of 666 or 999
 * shows the live label and suppresses both room tag views. Most branches set each view they touch
 * to VISIBLE or GONE, so a recycled holder does not keep the previous item's labels.
 */
package velnelio.m55lp.xizjl.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import kotlin.Triple;

import app.util.HomeHotHelper;
import app.util.ImageLoader;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.SubLabelsAnchor;
import velnelio.m55lp.xizjl.view.RatioImageView;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

/**
 * 发现-新锐酸萌
 */

public class DiscoveryEmergingListViewHolder extends BaseRecyclerHolder {
    private Context mContext;
    private RatioImageView mIvCover;
    private TextView mTvAnchorName;
    private TextView mTvAnchorCount;
    public TextView mTvSchoolName;
    private ImageView mIvSublable;
    private View mViewLeft, mViewRight;
    public ImageView mRoomTagIcon;//发现页的房间标签
    public RoundTextView mRoomTagTv;
    private TextView mLiveStatusLeftIcon;
    public TextView tvAnchorSuffix;


    public DiscoveryEmergingListViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        mIvCover = itemView.findViewById(R.id.iv_cover);
        mTvAnchorName = itemView.findViewById(R.id.tv_anchor_name);
        mTvAnchorCount = itemView.findViewById(R.id.tv_anchor_count);
        mRoomTagTv = itemView.findViewById(R.id.tv_anchor_status);
        mTvSchoolName = itemView.findViewById(R.id.tv_anchor_school);
        mIvSublable = (ImageView) itemView.findViewById(R.id.iv_anchor_label);
        mViewLeft = itemView.findViewById(R.id.view_left);
        mViewRight = itemView.findViewById(R.id.view_right);
        mRoomTagIcon = (ImageView) itemView.findViewById(R.id.ic_hot);
        mLiveStatusLeftIcon = itemView.findViewById(R.id.tv_live_status);//直播标签
        tvAnchorSuffix = itemView.findViewById(R.id.tv_anchor_suffix);
    }

    @SuppressLint("SetTextI18n")
    public void setData(List<AnchorInfo> list, int position) {
        final AnchorInfo anchorInfo = list.get(position);

        // Even positions hide the right spacer and show the left, odd positions the reverse:
        // position 0 shows left only, position 1 right only, so neighbouring cards get spacers on
        // opposite sides.
        mViewRight.setVisibility(position % 2 == 0 ? View.GONE : View.VISIBLE);
        mViewLeft.setVisibility(position % 2 == 1 ? View.GONE : View.VISIBLE);

        // The nickname is passed through ellipsizeWithDots with a limit of 6.
        mTvAnchorName.setText(ViewFitterUtilKt.ellipsizeWithDots(anchorInfo.getNickname(), 6));

        // formatFansCount picks, from status, user count and fan count, a typeface, the count text
        // and a prefix for the viewer suffix.
        Triple<Typeface, String, String> formatFansCount = HomeHotHelper.INSTANCE.formatFansCount(
                mTvAnchorCount.getContext(), anchorInfo.getStatus(), anchorInfo.getUsercount(), anchorInfo.getFanscount()
        );
        // A null typeface leaves whatever typeface the view already had, including one set on a
        // previous bind.
        if (formatFansCount.getFirst() != null) {
            mTvAnchorCount.setTypeface(formatFansCount.getFirst());
        }
        mTvAnchorCount.setText(formatFansCount.getSecond());
        // An empty third value leaves the suffix as 人观看; otherwise it goes in front, so a third
        // value X shows X人观看.
        if (TextUtils.isEmpty(formatFansCount.getThird())) {
            tvAnchorSuffix.setText("人观看");
        } else {
            tvAnchorSuffix.setText(formatFansCount.getThird() + "人观看");
        }

        //处理直播标签
        String rid = anchorInfo.getRid();
        // Room ids 666 and 999 each show the live label with their own background and hide both
        // room tag views; any other id hides the live label.
        if (TextUtils.equals("666", rid)) {
            mLiveStatusLeftIcon.setBackgroundResource(R.drawable.fragment_live_666_icon);
            mRoomTagIcon.setVisibility(View.GONE);
            mRoomTagTv.setVisibility(View.GONE);
            mLiveStatusLeftIcon.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("999", rid)) {
            mLiveStatusLeftIcon.setBackgroundResource(R.drawable.fragment_live_999_icon);
            mRoomTagIcon.setVisibility(View.GONE);
            mRoomTagTv.setVisibility(View.GONE);
            mLiveStatusLeftIcon.setVisibility(View.VISIBLE);
        } else {
            mLiveStatusLeftIcon.setVisibility(View.GONE);
        }

        SubLabelsAnchor subTag = anchorInfo.getSubTag();
        // The sub tag image takes precedence over its text. A null or empty sub tag hides both views.
        if (subTag != null) {
            String labelText = subTag.getName();
            String labelUrl = subTag.getTagImg();
            if (!TextUtils.isEmpty(labelUrl)) {
                mIvSublable.setVisibility(View.VISIBLE);
                mTvSchoolName.setVisibility(View.GONE);
                ImageLoader.loadSimpleCache(mContext, labelUrl, mIvSublable);
            } else if (!TextUtils.isEmpty(labelText)) {
                mTvSchoolName.setText(labelText);
                mIvSublable.setVisibility(View.GONE);
                mTvSchoolName.setVisibility(View.VISIBLE);
            } else {
                mTvSchoolName.setVisibility(View.GONE);
                mIvSublable.setVisibility(View.GONE);
            }
        } else {
            mTvSchoolName.setVisibility(View.GONE);
            mIvSublable.setVisibility(View.GONE);
        }


        SubLabelsAnchor mainTag = anchorInfo.getMainTag();//主标签
        // This test depends on the live-label block above running first; while the live label
        // shows, or when there is no main tag, both room tag views stay hidden.
        if (mLiveStatusLeftIcon.getVisibility() == View.VISIBLE || mainTag == null) {
            mRoomTagIcon.setVisibility(View.GONE);
            mRoomTagTv.setVisibility(View.GONE);
        } else {
            String roomTagName = mainTag.getName();
            String roomTagImg = mainTag.getTagImg();
            // An image URL wins over text for the room tag.
            if (!TextUtils.isEmpty(roomTagImg)) {//是否显示图片
                mRoomTagIcon.setVisibility(View.VISIBLE);
                mRoomTagTv.setVisibility(View.GONE);
                // Tag id 2 replaces the image with the week-star frame animation; clearing the
                // image drawable first keeps it from drawing over the animated background.
                if (anchorInfo.getTagId() == 2) {
                    mRoomTagIcon.setImageDrawable(null);
                    mRoomTagIcon.setBackgroundResource(R.drawable.animation_week_star);
                    // The cast holds because the background was just set from the animation
                    // resource; start() begins playing its frames.
                    AnimationDrawable animationDrawable = (AnimationDrawable) mRoomTagIcon.getBackground();
                    animationDrawable.start();
                } else {
                    // Clearing the background removes any animation left by a recycled holder that
                    // last showed tag id 2 before the URL image loads.
                    mRoomTagIcon.setBackground(null);
                    ImageLoader.loadSimpleCache(mContext, roomTagImg, mRoomTagIcon);
                }

            } else if (!TextUtils.isEmpty(roomTagName)) {//是否显示文字
                mRoomTagTv.setText(roomTagName);//文字标签
                // The tag color is only applied when the RoundTextView exposes a delegate; the
                // name is set either way.
                if (mRoomTagTv.getDelegate() != null) {
                    // The tag color is a string Color.parseColor accepts, such as "#FF6600"; a
                    // missing or malformed one leaves the background as it was.
                    try {
                        mRoomTagTv.getDelegate().setBackgroundColor(Color.parseColor(mainTag.getColor()));
                    } catch (Exception ignored) {
                    }
                }
                mRoomTagIcon.setVisibility(View.GONE);
                mRoomTagTv.setVisibility(View.VISIBLE);
            } else { //都没有的话就gone
                mRoomTagIcon.setVisibility(View.GONE);
                mRoomTagTv.setVisibility(View.GONE);
            }
        }


        // The cover poster loads last, with a default placeholder while it arrives.
        ImageLoader.loadDefaultPlaceholder(mContext, anchorInfo.getPhonehallposter(), mIvCover);
    }

}
