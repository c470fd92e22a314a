/*
 * Binds up to three ranking entries into fixed slots and handles taps on them. setData hides every
 * slot, fills one slot per list entry through setAnchorData, and attaches an OnRankClickListener
 * to each filled slot and its follow button. It then calls setViewVisibility to pick which lines
 * show for the given type. The same type value travels into each listener, where it gates
 * navigation in startActivity and feeds FollowTask in setFollow. A successful follow flips the
 * anchor's followed flag, redraws the button and posts the changed anchor on EventBus.
 */
package velnelio.m55lp.xizjl.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import velnelio.m55lp.xizjl.activity.AdvertiseActivity;
import velnelio.m55lp.xizjl.activity.PersonalInforActivity;
import velnelio.m55lp.xizjl.bean.AnchorBean;
import velnelio.m55lp.xizjl.bean.AnchorInfo;

public class DiscoveryRankingTopViewHolder extends BaseRecyclerHolder {

    /**
     * Taken from the item view and used for image loading, navigation and dialogs; setFollow casts
     * it to Activity, so the holder must be inflated with an Activity context.
     */
    private Context mContext;

    private LinearLayout mRankOne;
    private ImageView mIvRankOneHead;
    private TextView mTvRankOneName;
    private TextView mTvMl1;
    private TextView mTvWin1;
    private ImageView mIvAttention1;
    private TextView mTvSubscribe1;

    private LinearLayout mRankTwo;
    private ImageView mIvRankTwoHead;
    private TextView mTvRankTwoName;
    private TextView mTvMl2;
    private TextView mTvWin2;
    private ImageView mIvAttention2;
    private TextView mTvSubscribe2;

    private LinearLayout mRankThree;
    private ImageView mIvRankThreeHead;
    private TextView mTvRankThreeName;
    private TextView mTvMl3;
    private TextView mTvWin3;
    private ImageView mIvAttention3;
    private TextView mTvSubscribe3;

    /**
     * The rules button, shown only when type is 2.
     */
    private TextView mTvStartPkBtnBg;

    public DiscoveryRankingTopViewHolder(View itemView) {
        super(itemView);

        mContext = itemView.getContext();

        mRankOne = itemView.findViewById(R.id.rank_one);
        mIvRankOneHead = itemView.findViewById(R.id.iv_rank_one_head);
        mTvRankOneName = itemView.findViewById(R.id.tv_rank_one_name);
        mTvMl1 = itemView.findViewById(R.id.tv_ml_1);
        mTvWin1 = itemView.findViewById(R.id.tv_win_1);
        mIvAttention1 = itemView.findViewById(R.id.iv_attention_1);
        mTvSubscribe1 = itemView.findViewById(R.id.tv_subscribe_1);

        mRankTwo = itemView.findViewById(R.id.rank_two);
        mIvRankTwoHead = itemView.findViewById(R.id.iv_rank_two_head);
        mTvRankTwoName = itemView.findViewById(R.id.tv_rank_two_name);
        mTvMl2 = itemView.findViewById(R.id.tv_ml_2);
        mTvWin2 = itemView.findViewById(R.id.tv_win_2);
        mIvAttention2 = itemView.findViewById(R.id.iv_attention_2);
        mTvSubscribe2 = itemView.findViewById(R.id.tv_subscribe_2);

        mRankThree = itemView.findViewById(R.id.rank_three);
        mIvRankThreeHead = itemView.findViewById(R.id.iv_rank_three_head);
        mTvRankThreeName = itemView.findViewById(R.id.tv_rank_three_name);
        mTvMl3 = itemView.findViewById(R.id.tv_ml_3);
        mTvWin3 = itemView.findViewById(R.id.tv_win_3);
        mIvAttention3 = itemView.findViewById(R.id.iv_attention_3);
        mTvSubscribe3 = itemView.findViewById(R.id.tv_subscribe_3);

        mTvStartPkBtnBg = itemView.findViewById(R.id.tv_start_pk_btn_bg);
    }

    /**
     * Binds the first three entries of list; extra entries are ignored and a null or empty list
     * leaves all three slots invisible.
     */
    public void setData(List<AnchorBean> list, int type) {

        // Slots are reset first because a recycled holder may still show anchors from an earlier,
        // longer list; for example, a 2-entry list leaves slot three invisible.
        mRankOne.setVisibility(View.INVISIBLE);
        mRankTwo.setVisibility(View.INVISIBLE);
        mRankThree.setVisibility(View.INVISIBLE);

        if (list != null) {
            if (list.size() > 0) {
                setAnchorData(list, 0, mRankOne, mTvRankOneName, mTvMl1, mTvWin1, mIvRankOneHead, mIvAttention1, mTvSubscribe1, type);
                mRankOne.setOnClickListener(new OnRankClickListener(list.get(0), type));
                mTvSubscribe1.setOnClickListener(new OnRankClickListener(list.get(0), type));
            }
            if (list.size() > 1) {
                setAnchorData(list, 1, mRankTwo, mTvRankTwoName, mTvMl2, mTvWin2, mIvRankTwoHead, mIvAttention2, mTvSubscribe2, type);
                mRankTwo.setOnClickListener(new OnRankClickListener(list.get(1), type));
                mTvSubscribe2.setOnClickListener(new OnRankClickListener(list.get(1), type));
            }
            if (list.size() > 2) {
                setAnchorData(list, 2, mRankThree, mTvRankThreeName, mTvMl3, mTvWin3, mIvRankThreeHead, mIvAttention3, mTvSubscribe3, type);
                mRankThree.setOnClickListener(new OnRankClickListener(list.get(2), type));
                mTvSubscribe3.setOnClickListener(new OnRankClickListener(list.get(2), type));
            }
        }
        // The rules button gets a listener with a null anchor; this is safe only because its id
        // routes to startRuleActivity, which never reads the anchor.
        mTvStartPkBtnBg.setOnClickListener(new OnRankClickListener(null, type));
        // Must run after the slots are filled, since for type 2 it overrides the follow and
        // live-indicator visibility that setAnchorData just set.
        setViewVisibility(type);
    }

    /**
     * Fills one slot from anchorList[position] and makes it visible. Status "1" shows the live
     * indicator and hides the follow button; any other status shows the follow button in its
     * current followed state.
     */
    private void setAnchorData(List<AnchorBean> anchorList, int position, LinearLayout view, TextView tvName, TextView tvMl, TextView tvWin, ImageView ivHead, ImageView ivAttention, TextView tvSubscribe, int type) {
        view.setVisibility(View.VISIBLE);
        tvName.setText(getText(anchorList.get(position).getNickname()));
        // getText turns a null or empty value into "", so the label still shows its prefix with
        // nothing after it.
        tvMl.setText(String.format("魅力值：%s", getText(anchorList.get(position).getValue())));

        tvWin.setText(String.format("胜利：%s场", getText(anchorList.get(position).getValue())));
        ImageLoader.loadResource(mContext, R.drawable.attention_list_live, ivAttention);
        ImageLoader.loadAvatar(mContext, anchorList.get(position).getHeadimage120(), ivHead);
        if (TextUtils.equals(anchorList.get(position).getStatus(), "1")) {
            ivAttention.setVisibility(View.VISIBLE);
            tvSubscribe.setVisibility(View.INVISIBLE);
        }else {
            ivAttention.setVisibility(View.INVISIBLE);
            tvSubscribe.setVisibility(View.VISIBLE);

            // For type 3 the followed flag is first copied from isfollow(), so the button reflects
            // that field rather than any earlier local state.
            if (type == 3) {
                anchorList.get(position).setFollowed(anchorList.get(position).isfollow());
            }
            isFollow(tvSubscribe, anchorList.get(position).isFollowed());

        }

    }

    /**
     * Both stat lines and the rules button start hidden on every bind. Type 2 shows the win line
     * and the rules button and hides both follow controls. Type 3 shows the charm line. Any other
     * type shows neither line.
     */
    private void setViewVisibility(int type) {
        mTvMl1.setVisibility(View.GONE);
        mTvMl2.setVisibility(View.GONE);
        mTvMl3.setVisibility(View.GONE);

        mTvWin1.setVisibility(View.GONE);
        mTvWin2.setVisibility(View.GONE);
        mTvWin3.setVisibility(View.GONE);

        mTvStartPkBtnBg.setVisibility(View.GONE);

        if (type == 2) {
            mTvWin1.setVisibility(View.VISIBLE);
            mTvWin2.setVisibility(View.VISIBLE);
            mTvWin3.setVisibility(View.VISIBLE);

            mTvSubscribe1.setVisibility(View.GONE);
            mTvSubscribe2.setVisibility(View.GONE);
            mTvSubscribe3.setVisibility(View.GONE);

            mIvAttention1.setVisibility(View.GONE);
            mIvAttention2.setVisibility(View.GONE);
            mIvAttention3.setVisibility(View.GONE);

            mTvStartPkBtnBg.setVisibility(View.VISIBLE);

        }else if (type == 3) {

            mTvMl1.setVisibility(View.VISIBLE);
            mTvMl2.setVisibility(View.VISIBLE);
            mTvMl3.setVisibility(View.VISIBLE);

        }

    }

    /**
     * One listener class serves the slot rows, the follow buttons and the rules button, choosing
     * an action by the clicked view's id. Its second field is named position but holds the type
     * passed to setData.
     */
    public class OnRankClickListener implements View.OnClickListener {

        private AnchorBean anchor;

        private int position;

        public OnRankClickListener(AnchorBean anchor, int position) {
            this.anchor = anchor;
            this.position = position;
        }

        @Override
        public void onClick(View v) {

            // Taps are dropped whenever ClickGuard.isFastClick() reports true.
            if (ClickGuard.isFastClick()) return;

            switch (v.getId()) {
                case R.id.rank_one:
                    startActivity(mContext, anchor, position);
                    break;
                case R.id.rank_two:
                    startActivity(mContext, anchor, position);
                    break;
                case R.id.rank_three:
                    startActivity(mContext, anchor, position);
                    break;
                case R.id.tv_subscribe_1:
                    setFollow(anchor, position, mTvSubscribe1);
                    break;
                case R.id.tv_subscribe_2:
                    setFollow(anchor, position, mTvSubscribe2);
                    break;
                case R.id.tv_subscribe_3:
                    setFollow(anchor, position, mTvSubscribe3);
                    break;
                case R.id.tv_start_pk_btn_bg:
                    startRuleActivity();
                    break;
            }
        }
    }

    /**
     * Opens AdvertiseActivity on a fixed rules page; the title and desc extras carry the same
     * text, and noShare is set to true.
     */
    private void startRuleActivity() {
        Intent intent = new Intent(mContext, AdvertiseActivity.class);
        intent.putExtra("url", "https://www.showroom.example/activity/activity_manual/mobile");
        intent.putExtra("title", "PK规则");
        intent.putExtra("desc", "PK规则");
        intent.putExtra("noShare", true);
        mContext.startActivity(intent);
    }


    /**
     * Does nothing when type is 1. Otherwise, a status other than "1" opens the anchor's profile,
     * and status "1" enters the anchor's room.
     */
    private void startActivity(Context context, AnchorBean anchor, int type) {
        if (type == 1 ) {
            return;
        }
        try {
            // A null anchor or null status throws here; the catch turns that into a stack trace
            // and a toast instead of a crash.
            if (!anchor.getStatus().equals("1")) {
                PersonalInforActivity.start(context, true, anchor.getUid());
            } else {
                AnchorInfo anchorInfo = new AnchorInfo();
                anchorInfo.setRid(anchor.getRid());
                anchorInfo.setStatus(anchor.getStatus().equals("1") ? 1 : 0);
                anchorInfo.setFromSoucre("魅力主播");
                anchorInfo.setEnterFrom("魅力主播");
                RoomNavigator.enterRoom(mContext, anchorInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil2.show(mContext, "没有找到主播！");
        }
    }

    /**
     * Needs a logged-in user; without one it shows the login dialog and stops. The TextView
     * argument is the follow button of whichever slot was tapped, not only slot two.
     */
    private void setFollow(AnchorBean anchor, int position, TextView mTvSubscribe2) {
        if (AppGlobals.currentUser==null){
            RoomNavigator.showLoginDialog((Activity) mContext,  mContext.getString(R.string.login_dynam));
            return;
        }
        // Built with whether type equals 2, the target state (the negation of the current flag)
        // and the anchor uid; no separate start call is made here.
        new FollowTask(mContext, position == 2, !anchor.isFollowed(), anchor.getUid()) {
            @Override
            public void onResult(Boolean _boolean) {
                // Only a true result changes anything: the flag flips, the button is redrawn, and
                // the whole anchor is posted in a Bundle under "follow_state_change".
                if (_boolean) {
                    anchor.setFollowed(!anchor.isFollowed());
                    isFollow(mTvSubscribe2, anchor.isFollowed());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("follow_state_change", anchor);
                    EventBus.getInstance().post("action_rank_follow_state_change", 0x100005, bundle);
                }
            }
        };
    }

    /**
     * Sets both the selected state, for the background drawable, and the label, so the two always
     * match.
     */
    private void isFollow(TextView view, boolean isFollow) {
        if (isFollow) {
            view.setSelected(true);
            view.setText("已关注");
        } else {
            view.setSelected(false);
            view.setText("关注");
        }
    }

    /**
     * Maps null or empty input to "" so setText never receives null.
     */
    private String getText(String value) {
        if (!TextUtils.isEmpty(value)) {return value;}
        return "";
    }

}
