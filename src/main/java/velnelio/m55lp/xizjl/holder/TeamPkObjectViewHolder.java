/*
 * Binds one seat cell of a two-sided seat list from the MicBean at position. type picks the side:
 * type 1 uses one background and numbers cells from 5, and any other type uses the other
 * background and numbers them from 1. The heart icon follows getSex() on both sides. key and type
 * together decide which marker from GrapHatInfoBean can appear on this side: with key 1 the MVP
 * marker belongs to type 0 and the clown marker to type 1, and key 2 swaps them. Only the cell
 * whose displayed number equals that marker's getMicNum() shows it, after the badge views are
 * hidden on every bind.
 */
package velnelio.m55lp.xizjl.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import app.util.ImageLoader;
import app.util.TeamPkGameController;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.GrapHatInfoBean;
import velnelio.m55lp.xizjl.bean.MicBean;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;

public class TeamPkObjectViewHolder extends BaseRecyclerHolder {

    private Context mContext;

    /*爱心*/
    private ImageView mIvHeart;
    /*头像*/
    private ImageView mIvHead;
    /*麦位号*/
    private TextView mTvNum;
    /*昵称*/
    private TextView mTvName;

    private FrameLayout mFlBg;
    private FrameLayout mFlNum;

    private RelativeLayout mRlHat;
    private ImageView mIvHat;
    private TextView mTvLevel;

    public TeamPkObjectViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        mFlBg = itemView.findViewById(R.id.fl_bg);
        mFlNum = itemView.findViewById(R.id.fl_num);
        mIvHead = itemView.findViewById(R.id.iv_head);
        mIvHeart = itemView.findViewById(R.id.iv_heart);
        mTvNum = itemView.findViewById(R.id.tv_num);
        mTvName = itemView.findViewById(R.id.tv_name);
        mRlHat = itemView.findViewById(R.id.rl_hat);
        mIvHat = itemView.findViewById(R.id.iv_hat);
        mTvLevel = itemView.findViewById(R.id.tv_level);
    }

    /**
     * position must be a valid index into list. A type outside 0 and 1 gets the type 0 look and
     * numbering but no marker. A key outside 1 and 2 also shows no marker.
     */
    public void setData(List<MicBean> list, GrapHatInfoBean grapHatInfoBean, int position, int type, int key) {
        MicBean micBean = list.get(position);

        // 标签
        mRlHat.setVisibility(View.INVISIBLE);
        mIvHat.setVisibility(View.INVISIBLE);
        mTvLevel.setVisibility(View.INVISIBLE);
        if (type == 1) {
            // Sex 2 gets the woman heart, and any other value gets the man heart.
            if (micBean.getSex() == 2) {
                mIvHeart.setImageResource(R.drawable.icon_voice_game_heart_woman);
            } else {
                mIvHeart.setImageResource(R.drawable.icon_voice_game_heart_man);
            }
            mFlBg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_voice_game_result_bg_man));
            // On the type 1 side, position 0 is shown as seat 5.
            mTvNum.setText(String.valueOf(position + 5));
        } else {
            if (micBean.getSex() == 2) {
                mIvHeart.setImageResource(R.drawable.icon_voice_game_heart_woman);
            } else {
                mIvHeart.setImageResource(R.drawable.icon_voice_game_heart_man);
            }
            mFlBg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_voice_game_result_bg_woman));
            mTvNum.setText(String.valueOf(position + 1));
        }

        // A null grapHatInfoBean skips all markers, so the hidden state set above stays.
        if (grapHatInfoBean != null) {
            if (key == 1) {
                if (type == 0) {
                    MicBean mvpInfo = grapHatInfoBean.getMvpInfo();
                    // Only mic numbers 1 to 4 can match here, checked against the displayed
                    // number. For example, mic 3 matches position 2.
                    if (mvpInfo != null && mvpInfo.getMicNum() < 5 && mvpInfo.getMicNum() == position + 1) {
                        // 左侧麦MVP
                        /*hat res*/
                        mIvHat.setImageResource(R.drawable.icon_voice_one_mvp);
                        mIvHat.setVisibility(View.VISIBLE);
                        /*qianggai*/
                        String levelName = TeamPkGameController.getLevelName(mvpInfo);
                        /*level bg color*/
                        int color = TeamPkGameController.getLevelColor(mvpInfo);

                        // The level tag needs both a non-empty name and a color other than -1.
                        // Otherwise it stays hidden while the MVP hat still shows.
                        if (!TextUtils.isEmpty(levelName) && color != -1) {
                            mTvLevel.setText(levelName);
                            mTvLevel.setBackgroundColor(color);
                            mTvLevel.setVisibility(View.VISIBLE);
                        }

                        mRlHat.setVisibility(View.VISIBLE);
                    }
                } else if (type == 1) {
                    MicBean clownInfo = grapHatInfoBean.getClownInfo();
                    // Only mic numbers 5 and up can match here. For example, mic 6 matches
                    // position 1, which is shown as seat 6.
                    if (clownInfo != null && clownInfo.getMicNum() > 4 && clownInfo.getMicNum() - 5 == position) {
                        // 右侧麦
                        /*hat res*/
                        mIvHat.setImageResource(R.drawable.icon_voice_two_ugly);
                        // This marker never shows a level tag. Its hat image appears only if
                        // getHatName() is non-empty, but the container is made visible either way.
                        mTvLevel.setVisibility(View.INVISIBLE);
                        if (!TextUtils.isEmpty(TeamPkGameController.getHatName(clownInfo))) {
                            mIvHat.setVisibility(View.VISIBLE);
                        }

                        mRlHat.setVisibility(View.VISIBLE);
                    }
                }
            } else if (key == 2) {
                if (type == 0) {
                    MicBean clownInfo = grapHatInfoBean.getClownInfo();
                    // The same left-side rule applies: mic numbers 1 to 4 are matched to position
                    // + 1.
                    if (clownInfo != null && clownInfo.getMicNum() < 5 && clownInfo.getMicNum() == position + 1) {
                        // 左侧麦
                        /*hat res*/
                        mIvHat.setImageResource(R.drawable.icon_voice_two_ugly);
                        mTvLevel.setVisibility(View.INVISIBLE);
                        if (!TextUtils.isEmpty(TeamPkGameController.getHatName(clownInfo))) {
                            mIvHat.setVisibility(View.VISIBLE);
                        }

                        mRlHat.setVisibility(View.VISIBLE);
                    }
                } else if (type == 1) {
                    MicBean mvpInfo = grapHatInfoBean.getMvpInfo();
                    // The same right-side rule applies: mic numbers 5 and up are matched to
                    // position + 5.
                    if (mvpInfo != null && mvpInfo.getMicNum() > 4 && mvpInfo.getMicNum() - 5 == position) {
                        // 右侧麦MVP
                        /*hat res*/
                        mIvHat.setImageResource(R.drawable.icon_voice_one_mvp);
                        mIvHat.setVisibility(View.VISIBLE);
                        /*qianggai*/
                        String levelName = TeamPkGameController.getLevelName(mvpInfo);
                        /*level bg color*/
                        int color = TeamPkGameController.getLevelColor(mvpInfo);

                        if (!TextUtils.isEmpty(levelName) && color != -1) {
                            mTvLevel.setText(levelName);
                            mTvLevel.setBackgroundColor(color);
                            mTvLevel.setVisibility(View.VISIBLE);
                        }

                        mRlHat.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        // A non-empty nickname is passed through ellipsizeWithDots with a limit of 4. An empty or
        // null nickname shows "未上座".
        mTvName.setText(!TextUtils.isEmpty(micBean.getNickname()) ?
                ViewFitterUtilKt.ellipsizeWithDots(micBean.getNickname(), 4) :
                "未上座");

        // An empty uid hides the number frame. In that case the avatar is not set by this method.
        if (!TextUtils.isEmpty(micBean.getUid())) {
            mFlNum.setVisibility(View.VISIBLE);
            // The exact nickname "神秘人" gets a fixed local drawable instead of loading
            // getHeadimage().
            if (TextUtils.equals(micBean.getNickname(), "神秘人")) {
                mIvHead.setImageResource(R.drawable.sendgift_mystery_head_icon_new);
            } else {
                ImageLoader.loadWithPlaceholderBitmap(mContext, micBean.getHeadimage(), mIvHead);
            }
        } else {
            mFlNum.setVisibility(View.INVISIBLE);
        }

    }
}
