/*
 * Binds one row of a ranking list whose content and actions depend on the ranking tab, passed in
 * as fragmentPosition from 0 to 3. setData fills the rank number, the names and a per-tab ID or
 * value line. It also sets the avatar with or without a head frame, the live or follow state, and
 * which of the level icon, badge, follow button and PK area are shown. Taps on the row and on the
 * follow button both go to RankItemClickListener. It opens a profile or live room, or toggles
 * following through FollowTask and posts the new state on the EventBus.
 */
package velnelio.m55lp.xizjl.holder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import app.AppGlobals;
import app.event.EventBus;
import app.util.ClickGuard;
import base.live.core.module.util.FollowTask;
import app.util.ImageLoader;
import app.util.RoomNavigator;
import app.util.ToastUtil2;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.PersonalInforActivity;
import velnelio.m55lp.xizjl.bean.AnchorBean;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.view.HeadBoxView;

/**
 * 排行榜 RecyclerView ViewHolder
 */
public class DiscoveryRankingListViewHolder extends BaseRecyclerHolder {
    private Context mContext;
    private TextView mTvRankNum;
    private ImageView mIvAttHead;
    private ImageView mIvAttHeadFrame;
    private ImageView mIvLevel;
    private TextView mTvNicknameSign;
    private TextView mTvNickname;
    private TextView mTvRoomId;
    private ImageView mIvAttention;
    private TextView mTvSubscribe;
    private TextView mTvWinItem;
    private RelativeLayout mRlTotle, mRlBtnGz;
    private LinearLayout mLlBtnPk;
    private HeadBoxView mHeadBoxView;

    public DiscoveryRankingListViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        mTvRankNum = itemView.findViewById(R.id.tv_rank_num);
        mIvAttHead = itemView.findViewById(R.id.iv_att_head);
        mIvAttHeadFrame = itemView.findViewById(R.id.iv_att_head_frame);
        mIvLevel = itemView.findViewById(R.id.iv_level);
        mTvNicknameSign = itemView.findViewById(R.id.tv_nickname_sign);
        mTvNickname = itemView.findViewById(R.id.tv_nickname);
        mTvRoomId = itemView.findViewById(R.id.tv_roomId);
        mRlBtnGz = itemView.findViewById(R.id.rl_btn_gz);
        mIvAttention = itemView.findViewById(R.id.iv_attention);
        mTvSubscribe = itemView.findViewById(R.id.tv_subscribe);
        mLlBtnPk = itemView.findViewById(R.id.ll_btn_pk);
        mTvWinItem = itemView.findViewById(R.id.tv_win_item);
        mRlTotle = itemView.findViewById(R.id.rl_totle);

        // One HeadBoxView is created per holder and attached to the framed avatar view; later
        // bindings only change its frame through setFrame.
        mHeadBoxView = new HeadBoxView(mContext);
        mHeadBoxView.attachTo(mIvAttHeadFrame);
    }

    /**
     * Null or empty text becomes "", so the String.format calls below never print "null".
     */
    private String getText(String text) {
        return !TextUtils.isEmpty(text) ? text : "";
    }

    public void setData(final List<AnchorBean> datas, final int fragmentPosition, final int position) {
        final AnchorBean anchor = datas.get(position);
        // Rows are numbered from 4: list index 0 shows "4" and index 5 shows "9".
        mTvRankNum.setText(String.valueOf(position + 4));
        RoomNavigator.loadLevelIcon(anchor.getCreditlevel(), mIvLevel);
        mTvNicknameSign.setText(getText(anchor.getBadgeTitle()));
        mTvNickname.setText(getText(anchor.getNickname()));
        // Tabs 0 and 2 show the account number, tab 1 the uid and tab 3 the value. Any other tab
        // leaves this text as it was.
        if (fragmentPosition == 0) {
            mTvRoomId.setText(String.format("靓号：%s", getText(anchor.getAccountid())));
        } else if (fragmentPosition == 1) {
            mTvRoomId.setText(String.format("(ID：%s)", getText(anchor.getUid())));
        } else if (fragmentPosition == 2) {
            mTvRoomId.setText(String.format("靓号：%s", getText(anchor.getAccountid())));
        } else if (fragmentPosition == 3) {
            mTvRoomId.setText(String.format("魅力值：%s", getText(anchor.getValue())));
        }
        mTvWinItem.setText(String.format("胜利：%s场", getText(anchor.getValue())));// 显示胜利场次
        ImageLoader.loadResourceId(mContext, R.drawable.attention_list_live, mIvAttention);

        // Without a usable head frame only the plain avatar is shown. Otherwise the framed view is
        // shown and its frame is set. Both views still receive the head image below, so whichever
        // one is visible has the current picture.
        if (getViewType(anchor) == 0) {
            mIvAttHead.setVisibility(View.VISIBLE);
            mIvAttHeadFrame.setVisibility(View.GONE);
        } else {
            mIvAttHead.setVisibility(View.GONE);
            mIvAttHeadFrame.setVisibility(View.VISIBLE);
            mHeadBoxView.setFrame(anchor.getHeadframe());
        }

        ImageLoader.loadWithPlaceholderBitmap(mContext, anchor.getHeadimage120(), mIvAttHead);
        ImageLoader.loadWithPlaceholderBitmap(mContext, anchor.getHeadimage120(), mIvAttHeadFrame);
        // Status "1" shows the live icon in place of the follow button, and any other status shows
        // the follow button. On tab 3 the followed flag is first copied from isfollow, so that
        // tab's button reflects that field.
        if (TextUtils.equals(anchor.getStatus(), "1")) {
            mIvAttention.setVisibility(View.VISIBLE);
            mTvSubscribe.setVisibility(View.INVISIBLE);
        } else {
            mIvAttention.setVisibility(View.INVISIBLE);
            mTvSubscribe.setVisibility(View.VISIBLE);
            if (fragmentPosition == 3) {
                anchor.setFollowed(anchor.isfollow());
            }
            isFollow(anchor.isFollowed());
        }

        // 初始化控件显示
        mIvLevel.setVisibility(View.GONE);
        // Visibilities are reset to defaults before the per-tab branches, so a reused holder keeps
        // nothing from an earlier row or tab. Tab 0 shows the level icon only when
        // anchor_level_show is not 1. Tab 2 swaps the follow button for the PK area, and tab 3
        // shows the badge title.
        mTvNicknameSign.setVisibility(View.GONE);
        mRlBtnGz.setVisibility(View.VISIBLE);
        mLlBtnPk.setVisibility(View.GONE);
        if ((fragmentPosition == 0) && anchor.getAnchor_level_show() != 1) {
            mIvLevel.setVisibility(View.VISIBLE);
        } else if (fragmentPosition == 2) {
            mRlBtnGz.setVisibility(View.GONE);
            mLlBtnPk.setVisibility(View.VISIBLE);
        } else if (fragmentPosition == 3) {
            mTvNicknameSign.setVisibility(View.VISIBLE);
        }

        // Each binding installs new listeners holding this row's anchor and tab, so a tap acts on
        // the data bound last.
        mRlTotle.setOnClickListener(new RankItemClickListener(anchor, fragmentPosition));
        mTvSubscribe.setOnClickListener(new RankItemClickListener(anchor, fragmentPosition));
    }

    /**
     * Shared click handler for the row and the follow button. Its position field holds the tab
     * index, not the row index, and onClick picks the action by the clicked view's id.
     */
    public class RankItemClickListener implements View.OnClickListener {
        private AnchorBean anchor;
        private int position;

        public RankItemClickListener(AnchorBean anchor, int position) {
            this.anchor = anchor;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Taps that ClickGuard reports as too fast are dropped before either action runs.
            if (ClickGuard.isFastClick()) {
                return;
            }
            switch (v.getId()) {
                case R.id.rl_totle:// 每一个item的点击事件
                    startActivity(anchor, position);
                    break;
                case R.id.tv_subscribe:// 关注单击事件
                    setFollow(anchor, position);
                    break;
            }
        }
    }

    /**
     * 判断是否关注
     * isFollow = true 已关注，否则未关注
     */
    private void isFollow(boolean isFollow) {
        // The button's selected state and its text together mark followed versus not followed.
        if (isFollow) {
            mTvSubscribe.setSelected(true);
            mTvSubscribe.setText("已关注");
        } else {
            mTvSubscribe.setSelected(false);
            mTvSubscribe.setText("关注");
        }
    }

    /**
     * 关注
     */
    private void setFollow(final AnchorBean bean, final int position) {
        // With no logged-in user, a login tip is shown and no request is made. mContext must be an
        // Activity for this cast.
        if (AppGlobals.currentUser == null) {
            RoomNavigator.showLoginTip((Activity) mContext, mContext.getString(R.string.login_dynam));
            return;
        }
        // The request asks for the opposite of the current follow state and passes whether the tab
        // is 2. Only on success is the local flag flipped, the button redrawn and the bean posted
        // in a Bundle under "follow_state_change".
        new FollowTask(mContext, position == 2, !bean.isFollowed(), bean.getUid()) {
            @Override
            public void onResult(Boolean isSuccess) {
                if (isSuccess) {
                    bean.setFollowed(!bean.isFollowed());
                    isFollow(bean.isFollowed());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("follow_state_change", bean);
                    EventBus.getInstance().post("action_rank_follow_state_change", 1048581, bundle);
                }
            }
        };
    }

    /**
     * 跳转到个人信息页面或者直播间
     */
    private void startActivity(AnchorBean bean, int position) {
        try {
            // Tab 1 always opens the profile. On other tabs, an anchor whose status is not "1"
            // opens the profile with true, and status "1" enters the live room by rid.
            if (position == 1) {
                PersonalInforActivity.start(mContext, false, bean.getUid());
            } else {
                if (!bean.getStatus().equals("1")) {
                    PersonalInforActivity.start(mContext, true, bean.getUid());
                } else {
                    AnchorInfo anchorInfo = new AnchorInfo();
                    anchorInfo.setRid(bean.getRid());
                    // Inside this branch the status is always "1", so this sets 1.
                    anchorInfo.setStatus(bean.getStatus().equals("1") ? 1 : 0);
                    anchorInfo.setFromSoucre("魅力主播");
                    anchorInfo.setEnterFrom("魅力主播");
                    RoomNavigator.startLive(mContext, anchorInfo);
                }
            }
        } catch (Exception e) {
            // Any exception ends in a stack trace and a toast instead of a crash. This includes
            // the NullPointerException from a null status on tabs other than 1.
            e.printStackTrace();
            ToastUtil2.show(mContext, "没有找到主播！");
        }
    }

    /**
     * 0：普通,1：头像框
     */
    private int getViewType(AnchorBean anchorBean) {
        int viewType;
        // Empty, "false" and "null" head-frame strings all count as no frame (type 0), and any
        // other value gives type 1. For example, "false" gives 0, so only the plain avatar is
        // shown.
        if (TextUtils.isEmpty(anchorBean.getHeadframe())
                || anchorBean.getHeadframe().equals("false") || anchorBean.getHeadframe().equals("null")) {
            viewType = 0;
        } else {
            viewType = 1;
        }
        return viewType;
    }
}
