/*
 * Binds one photo in a strip and animates the spacer views on both sides of it. The cell whose
 * position equals lastPosition grows its spacers toward 6 dp and shows its frame; every other cell
 * shrinks them toward 1 dp and hides the frame. Each animation's start width depends on
 * mLastrPosition, which is stored at the end of every bind, so the outcome depends on the order of
 * calls. An empty URL shows the add-photo icon instead of a loaded image.
 */
package velnelio.m55lp.xizjl.holder;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.List;

import app.core.base.module.util.DisplayUtil;
import app.util.ImageLoader;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.RatioImageView;
import velnelio.m55lp.xizjl.view.shape.RoundFrameLayout;

public class PersonalPhotoViewHolder extends BaseRecyclerHolder {

    private Context mContext;

    /*留白*/
    private View mViewLeft;
    /*框*/
    private RoundFrameLayout mFlFrame;
    /*封面*/
    private RatioImageView mIvCover;
    /*留白*/
    private View mViewRight;

    /*动画上个Position*/
    private int mLastrPosition;

    public PersonalPhotoViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();

        mViewLeft = itemView.findViewById(R.id.view_left);
        mFlFrame = itemView.findViewById(R.id.fl_frame);
        mIvCover = itemView.findViewById(R.id.iv_cover);
        mViewRight = itemView.findViewById(R.id.view_right);
    }

    /**
     * Animates the view's width from a start width to startValue dp over 300 ms. The start width
     * is 6 dp when mLastrPosition equals position, else 1 dp. For example, a cell that was focused
     * and now is not animates from 6 to 1 dp, and a cell that stays focused animates from 6 to 6
     * dp.
     */
    private void startAnimatorSet(View view, int position, int startValue) {
        ValueAnimator valueAnimator = ValueAnimator
                .ofInt(DisplayUtil.dp2px(mContext, mLastrPosition == position ? 6.0F : 1.0F), DisplayUtil.dp2px(mContext, startValue));

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Writing the width into the existing layout params only takes effect after
                // requestLayout(), which is why it is called on every frame.
                int width = (int) animation.getAnimatedValue();
                view.getLayoutParams().width = width;
                view.requestLayout();
            }
        });

        valueAnimator.setDuration(300);
        valueAnimator.start();
    }

    public void setData(List<String> list, int position, int lastPosition) {
        String url = list.get(position);

        // The first photo has no left spacer, so its left animation runs on a hidden view.
        mViewLeft.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        if (position == lastPosition) {
            /*左边留白开始执行动画*/
            startAnimatorSet(mViewLeft, lastPosition, 6);
            /*右边留白开始执行动画*/
            startAnimatorSet(mViewRight, lastPosition, 6);
            mFlFrame.setVisibility(View.VISIBLE);
        } else {
            /*左边留白开始执行动画*/
            startAnimatorSet(mViewLeft, position, 1);
            /*右边留白开始执行动画*/
            startAnimatorSet(mViewRight, position, 1);
            mFlFrame.setVisibility(View.GONE);
        }
        // This is stored after the animations have been started, so it only affects the start
        // widths of the next bind.
        mLastrPosition = lastPosition;

        if (!TextUtils.isEmpty(url)) {
            ImageLoader.loadDefaultPlaceholder(mContext, url, mIvCover);
        } else {
            // An empty URL shows the add-photo icon in place of a loaded image.
            mIvCover.setImageResource(R.drawable.icon_personal_photo_add);
        }
    }

}
