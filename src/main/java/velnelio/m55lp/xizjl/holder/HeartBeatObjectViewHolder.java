/*
 * Fills one seat cell of a recycled list from the MicBean at the given position. The key argument
 * picks which half of the seats the list shows: key 1 numbers cells from 5, and any other key
 * numbers them from 1. Each half compares its own max seat number from GrapHatInfoBean to choose
 * the single cell that gets the hat and level badge. The selected position swaps the background
 * drawable, and a non-empty uid decides whether the number frame and avatar are shown. The badge
 * views are hidden first on every bind, so a reused holder never keeps the previous seat's badge.
 */
package velnelio.m55lp.xizjl.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import app.util.HeartbeatGameController;
import app.util.ImageLoader;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.GrapHatInfoBean;
import velnelio.m55lp.xizjl.bean.MicBean;

public class HeartBeatObjectViewHolder extends BaseRecyclerHolder {

    private Context mContext;
    private ImageView mIvSelectBg;
    /*头像*/
    private ImageView mIvHead;
    private TextView mTvNum;
    private TextView mTvName;

    private FrameLayout mFlBg;
    private FrameLayout mFlNum;

    private RelativeLayout mRlHat;
    private ImageView mIvHat;
    private TextView mTvLevel;

    public HeartBeatObjectViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        mFlBg = itemView.findViewById(R.id.fl_bg);
        mFlNum = itemView.findViewById(R.id.fl_num);
        mIvSelectBg = itemView.findViewById(R.id.iv_select_bg);
        mIvHead = itemView.findViewById(R.id.iv_head);
        mTvNum = itemView.findViewById(R.id.tv_num);
        mTvName = itemView.findViewById(R.id.tv_name);
        mRlHat = itemView.findViewById(R.id.rl_hat);
        mIvHat = itemView.findViewById(R.id.iv_hat);
        mTvLevel = itemView.findViewById(R.id.tv_level);
    }

    /**
     * position must be a valid index into list. selectPosition is compared to position only for
     * the background. A null grapHatInfoBean means no cell shows a badge.
     */
    public void setData(List<MicBean> list, GrapHatInfoBean grapHatInfoBean, int position, int selectPosition, int key) {
        MicBean micBean = list.get(position);

        // 标签
        mRlHat.setVisibility(View.INVISIBLE);
        mIvHat.setVisibility(View.INVISIBLE);
        mTvLevel.setVisibility(View.INVISIBLE);
        // With key 1, position 0 is shown as seat 5, so four cells show seats 5 to 8.
        if (key == 1) {
            mTvNum.setText(String.valueOf(position + 5));
            // The badge goes on the cell whose displayed number equals getDownMaxMicNum(). For
            // example, a value of 7 matches position 2 (7 - 5). A value of 4 or less never matches
            // in this branch.
            if (grapHatInfoBean != null && grapHatInfoBean.getDownMaxMicNum() > 4 && grapHatInfoBean.getDownMaxMicNum() - 5 == position) {
                // 右侧最大麦位是否有值
                int mvpHatRes = HeartbeatGameController.getDownHatRes(mContext, grapHatInfoBean);
                /*level bg color*/
                int color = HeartbeatGameController.getDownLevelColor(grapHatInfoBean);
                /*qianggai*/
                String levelName = HeartbeatGameController.getDownLevelName(grapHatInfoBean);

                // A result of -1 is treated as no hat, so the hat image stays hidden, but the
                // container below is still made visible.
                if (mvpHatRes != -1) {
                    mIvHat.setImageResource(mvpHatRes);
                    mIvHat.setVisibility(View.VISIBLE);
                }

                // The level tag needs both a non-empty name and a color other than -1. Otherwise
                // it stays hidden.
                if (!TextUtils.isEmpty(levelName) && color != -1) {
                    mTvLevel.setText(levelName);
                    mTvLevel.setBackgroundColor(color);
                    mTvLevel.setVisibility(View.VISIBLE);
                }
                mRlHat.setVisibility(View.VISIBLE);
            }
        } else {
            mTvNum.setText(String.valueOf(position + 1));
            // Only values 1 to 4 count here. For example, 3 matches position 2, which is displayed
            // as seat 3.
            if (grapHatInfoBean != null && grapHatInfoBean.getUpMaxMicNum() > 0 && grapHatInfoBean.getUpMaxMicNum() < 5 && grapHatInfoBean.getUpMaxMicNum() - 1 == position) {
                // 左侧最大麦位是否有值
                int ugliestHatRes = HeartbeatGameController.getUpHatRes(mContext, grapHatInfoBean);
                /*level bg color*/
                int color = HeartbeatGameController.getUpLevelColor(grapHatInfoBean);
                /*qianggai*/
                String levelName = HeartbeatGameController.getUpLevelName(grapHatInfoBean);

                if (ugliestHatRes != -1) {
                    mIvHat.setImageResource(ugliestHatRes);
                    mIvHat.setVisibility(View.VISIBLE);
                }

                if (!TextUtils.isEmpty(levelName) && color != -1) {
                    mTvLevel.setText(levelName);
                    mTvLevel.setBackgroundColor(color);
                    mTvLevel.setVisibility(View.VISIBLE);
                }
                mRlHat.setVisibility(View.VISIBLE);
            }
        }

        // Only the cell whose position equals selectPosition gets the selected drawable. Every
        // other cell is reset to the plain one.
        if (position == selectPosition) {
            mIvSelectBg.setImageResource(R.drawable.ic_voice_game_love_selected);
        } else {
            mIvSelectBg.setImageResource(R.drawable.ic_voice_game_love);
        }
        // An empty or null nickname shows the fixed "未上座" text instead.
        mTvName.setText(!TextUtils.isEmpty(micBean.getNickname()) ? micBean.getNickname() : "未上座");

        // An empty uid is treated as an empty seat: the number frame is hidden and the avatar is
        // cleared.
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
            // Clearing the drawable keeps a reused holder from showing the previous occupant's
            // avatar.
            mIvHead.setImageDrawable(null);
        }

    }
}
