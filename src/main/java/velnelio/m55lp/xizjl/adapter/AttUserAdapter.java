/*
 * Renders a list of followed anchors through BaseRecyclerAdapter, binding each row straight from
 * the shared data list by position. The constructor decodes an SVGA asset through a callback,
 * stores the result and rebinds all rows, so live anchors show the head animation once it is
 * ready. isSelf and isHint choose what each row offers. When isSelf is set, a true isHint shows a
 * follow-state button and live marking, and a false isHint shows a live-remind toggle. Tapping the
 * avatar either opens a room or a profile. Opening a live room first writes a list of the live
 * anchors and the selected index into RoomConst. onViewAttachedToWindow restarts the animation for
 * live rows as they come back on screen.
 */
package velnelio.m55lp.xizjl.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.ArrayList;
import java.util.List;

import app.core.AppConfig;
import app.util.RoomConst;
import app.util.RoomNavigator;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.PersonalInforActivity;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.AttentionAnchorBean;
import velnelio.m55lp.xizjl.bean.BeanUtils;
import velnelio.m55lp.xizjl.holder.BaseRecyclerHolder;
import velnelio.m55lp.xizjl.view.AnchorHeadView;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;

public class AttUserAdapter extends BaseRecyclerAdapter<AttentionAnchorBean.AnchorInfo> {
    private Context context;
    private OnAttentionUserListener mOnAttentionUserListener;
    /**
     * Held by reference, not copied, so changes the caller makes to this list are what later binds
     * read.
     */
    private List<AttentionAnchorBean.AnchorInfo> data;
    /**
     * Defaults to true, which enables live marking, the follow button and room opening; false
     * switches to the remind toggle and profile-only clicks.
     */
    private boolean isHint = true;
    private boolean isSelf;
    private SVGAParser svgParser;
    /**
     * Stays null until the asset decode completes, so rows bound before then pass null to
     * startAnchorAnimation.
     */
    private SVGAVideoEntity svgEntry;

    private OnOpenLiveListener mOnOpenLiveListener;

    public AttUserAdapter(Context context, List<AttentionAnchorBean.AnchorInfo> data) {
        this.context = context;
        this.data = data;
        svgParser = new SVGAParser(context);
        // When decoding finishes, notifyDataSetChanged rebinds every row so live rows can start
        // the animation; onError leaves svgEntry null.
        svgParser.decodeFromAssets("anchor_focus_head.svga", new SVGAParser.ParseCompletion() {

            @Override
            public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                svgEntry = videoItem;
                notifyDataSetChanged();
            }

            @Override
            public void onError() {
            }
        }, null);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_attention_user;
    }

    /**
     * Reused across avatar clicks: it is created once and cleared and refilled on each click on a
     * live anchor.
     */
    private ArrayList<AnchorInfo> anchorList;

    @Override
    public BaseRecyclerHolder getCreateViewHolder(View view, int viewType) {
        return new FansAttentionHolder(view);
    }

    @Override
    public void getHolder(BaseRecyclerHolder holder, int position) {
        FansAttentionHolder mHolder = (FansAttentionHolder) holder;
        // Indexes data directly with the adapter position, so each row must line up with the data
        // list one to one.
        AttentionAnchorBean.AnchorInfo anchorInfo = data.get(position);
        mHolder.ll_content.setVisibility(View.VISIBLE);
        // An empty signature falls back to the default description string resource.
        if (!TextUtils.isEmpty(anchorInfo.getSignature())) {
            mHolder.tv_id.setText(anchorInfo.getSignature());
        } else {
            mHolder.tv_id.setText(context.getResources().getString(R.string.anthor_describe_moren));
        }
        if (anchorInfo.getIs_love() == 1) {
            mHolder.iv_loveAnchor.setVisibility(View.VISIBLE);
        } else {
            mHolder.iv_loveAnchor.setVisibility(View.GONE);
        }
        mHolder.anthor_name.setText(anchorInfo.getNickname());
        // Anchors show a credit level icon unless anchor_level_show is 1, which clears the icon;
        // non-anchors always show their wealth level.
        if (anchorInfo.getAnchor() == 1) {
            if (anchorInfo.getAnchor_level_show() != 1) {
                RoomNavigator.showCreditLevel(anchorInfo.getCreditlevel() + "", mHolder.host_level);
            } else {
                mHolder.host_level.setImageDrawable(null);
            }
        } else {
            RoomNavigator.showWealthLevel(anchorInfo.getWealthlevel() + "", mHolder.host_level, anchorInfo.getUid() + "", context);
        }
        mHolder.anthor_poster.setClear(false);
        mHolder.anthor_poster.setAnchorInfo(anchorInfo.getHeadimage());
        // Status must be non-null here; a row counts as live only for status "1" while isHint is
        // true.
        if (anchorInfo.getStatus().equals("1") && isHint) {
            mHolder.anthor_poster.startAnchorAnimation(svgEntry);
            mHolder.tvLiving.setVisibility(View.VISIBLE);
        } else {
            // Stops the animation explicitly because a recycled holder may still be running one
            // from a live row.
            mHolder.anthor_poster.stopAnchorAnimation();
            mHolder.tvLiving.setVisibility(View.GONE);
        }
        if (isSelf) {
            if (isHint) {
                mHolder.rlAttentionStatus.setVisibility(View.VISIBLE);
                mHolder.rl_toggle_check.setVisibility(View.GONE);
                // An isfollow value of 1 shows followed, 2 shows mutual follow with no icon, and
                // any other value shows the follow prompt with a red border.
                if (anchorInfo.getIsfollow() == 1) {
                    mHolder.tvAttentionStatus.setText("已关注");
                    mHolder.tvAttentionStatus.setTextColor(context.getResources().getColor(R.color.color_333333));
                    Drawable drawable = context.getResources().getDrawable(R.drawable.icon_attention_added);
                    // setCompoundDrawables draws with the drawable's current bounds, so the bounds
                    // are set to its minimum size first.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mHolder.tvAttentionStatus.setCompoundDrawables(drawable, null, null, null);
                    mHolder.rlAttentionStatus.setBackgroundResource(R.drawable.shape_gray_corner12);
                } else if (anchorInfo.getIsfollow() == 2) {
                    mHolder.tvAttentionStatus.setText("互相关注");
                    mHolder.tvAttentionStatus.setTextColor(context.getResources().getColor(R.color.color_333333));
                    mHolder.tvAttentionStatus.setCompoundDrawables(null, null, null, null);
                    mHolder.rlAttentionStatus.setBackgroundResource(R.drawable.shape_gray_corner12);
                } else {
                    mHolder.tvAttentionStatus.setText("关注");
                    mHolder.tvAttentionStatus.setTextColor(context.getResources().getColor(R.color.color_ff567b));
                    Drawable drawable = context.getResources().getDrawable(R.drawable.icon_attention_add);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mHolder.tvAttentionStatus.setCompoundDrawables(drawable, null, null, null);
                    mHolder.rlAttentionStatus.setBackgroundResource(R.drawable.shape_red_corner12_border1);
                }
                mHolder.rlAttentionStatus.setOnClickListener(v -> {
                    if (null != mOnAttentionUserListener) {
                        // Sends the holder's current layout position and the isfollow value as it
                        // was when the row was bound.
                        mOnAttentionUserListener.onAttenUser(mHolder.getLayoutPosition(), anchorInfo.getIsfollow());
                    }
                });
            } else {
                mHolder.rlAttentionStatus.setVisibility(View.GONE);
                mHolder.rl_toggle_check.setVisibility(View.VISIBLE);
                // A remind flag of 0 shows the on image, and any other value shows the off image.
                if (anchorInfo.getIsLiveRemind() == 0) {
                    mHolder.rl_toggle_check.setImageResource(R.drawable.togglebutto_bg_on);
                } else {
                    mHolder.rl_toggle_check.setImageResource(R.drawable.togglebutto_bg_off);
                }
                mHolder.rl_toggle_check.setOnClickListener(v -> {
                    if (null != mOnOpenLiveListener) {
                        // isOpen is true when the flag is non-zero, which is the state showing the
                        // off image; position is the bind-time index.
                        mOnOpenLiveListener.onOpenLive(anchorInfo.getIsLiveRemind() != 0, position);
                    }
                });
            }
        } else {
            // On someone else's list, neither the follow button nor the remind toggle is shown.
            mHolder.rlAttentionStatus.setVisibility(View.GONE);
            mHolder.rl_toggle_check.setVisibility(View.GONE);
        }

        // Opens the live room for anchors that are streaming, otherwise the profile page.
        ViewFitterUtilKt.clickWithTrigger(mHolder.anthor_poster, 600L, v -> {
            // With isHint false, the avatar always opens the profile, whatever the live status.
            if (!isHint) {
                PersonalInforActivity.start(context, anchorInfo.getAnchor() == 1, anchorInfo.getUid());
            } else {
                if (anchorInfo.getStatus().equals("1")) {
                    if (anchorList == null) {
                        anchorList = new ArrayList<>();
                    }
                    anchorList.clear();
                    // Collects every live anchor plus the clicked one, matched by rid, into
                    // AnchorInfo copies in data order. For example, with data [A live, B offline,
                    // C live], clicking C gives [A, C].
                    for (AttentionAnchorBean.AnchorInfo d : data) {
                        if (d.getStatus().equals("1") || d.getRid().equals(anchorInfo.getRid())) {
                            AnchorInfo anchorInfo2 = new AnchorInfo();
                            anchorInfo2.setFromType(1);
                            BeanUtils.beanCopy(d, anchorInfo2);
                            anchorList.add(anchorInfo2);
                        }
                    }
                    // Shared static state in RoomConst must be set before openRoom runs.
                    RoomConst.setAnchorList(anchorList);
                    AnchorInfo roomAnchor = null;
                    // Picks the copy whose rid matches the clicked anchor; if several match, the
                    // last one wins.
                    for (AnchorInfo room : anchorList) {
                        if (room.getRid().equals(anchorInfo.getRid())) {
                            roomAnchor = room;
                        }
                    }
                    if (anchorList != null && anchorList.size() > 0) {
                        // In the example above, C sits in slot 1, so selectedAnchorIndex becomes
                        // 1.
                        RoomConst.selectedAnchorIndex = anchorList.indexOf(roomAnchor);
                    }
                    if (roomAnchor != null) {
                        roomAnchor.setFromSoucre("关注");
                        roomAnchor.setEnterFrom("关注");
                    }
                    RoomNavigator.openRoom(context, roomAnchor);
                } else {
                    // For an offline anchor, the room opens with only the rid set when the global
                    // toggle is 2 and the user is an anchor; otherwise the profile opens.
                    if (AppConfig.getInstance().getGlobalToggleClick() == 2 && anchorInfo.getAnchor() == 1) {
                        AnchorInfo anchorInfo2 = new AnchorInfo();
                        anchorInfo2.setFromSoucre("关注");
                        anchorInfo2.setEnterFrom("关注");
                        anchorInfo2.setRid(anchorInfo.getRid());
                        RoomNavigator.openRoom(context, anchorInfo2);
                    } else {
                        PersonalInforActivity.start(context, anchorInfo.getAnchor() == 1, anchorInfo.getUid());
                    }
                }
            }
            // The click callback's interface returns a value, so the lambda ends with null.
            return null;
        });
    }

    public static class FansAttentionHolder extends BaseRecyclerHolder {

        public AnchorHeadView anthor_poster;
        public TextView tvLiving;
        public ImageView host_level;
        public TextView anthor_name;
        public TextView tv_id;
        public RelativeLayout rlAttentionStatus;
        public TextView tvAttentionStatus;
        public ConstraintLayout ll_content;
        public ImageView iv_loveAnchor;
        private ImageView rl_toggle_check;


        public FansAttentionHolder(View itemView) {
            super(itemView);
            anthor_poster = (AnchorHeadView) itemView.findViewById(R.id.anthor_poster);
            tvLiving = (TextView) itemView.findViewById(R.id.tv_living);
            host_level = (ImageView) itemView.findViewById(R.id.host_level);
            anthor_name = (TextView) itemView.findViewById(R.id.anthor_name);
            tv_id = (TextView) itemView.findViewById(R.id.tv_id);
            rlAttentionStatus = itemView.findViewById(R.id.rl_attention_status);
            tvAttentionStatus = itemView.findViewById(R.id.tv_attention_status);
            ll_content = itemView.findViewById(R.id.ll_content);
            iv_loveAnchor = itemView.findViewById(R.id.iv_loveAnchor);
            rl_toggle_check = itemView.findViewById(R.id.rl_toggle_check);

        }
    }

    /**
     * Does not refresh the list; the new mode applies to rows bound afterwards.
     */
    public void setHint(boolean hint) {
        isHint = hint;
    }

    /**
     * Does not refresh the list either, so call it before data is bound.
     */
    public void setSelf(boolean self) {
        isSelf = self;
    }

    public void setmOnAttentionUserListener(OnAttentionUserListener mOnAttentionUserListener) {
        this.mOnAttentionUserListener = mOnAttentionUserListener;
    }

    public void setmOnOpenLiveListener(OnOpenLiveListener mOnOpenLiveListener) {
        this.mOnOpenLiveListener = mOnOpenLiveListener;
    }

    public interface OnAttentionUserListener {
        /**
         * pos is a layout position, and isfollow is the value read when the row was bound.
         */
        void onAttenUser(int pos, int isfollow);
    }

    public interface OnOpenLiveListener {
        /**
         * isOpen carries whether the row's remind flag was non-zero at bind time.
         */
        void onOpenLive(boolean isOpen, int pos);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseRecyclerHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder == null) {
            return;
        }
        if (!(holder instanceof FansAttentionHolder)) {
            return;
        }
        FansAttentionHolder mHolder = (FansAttentionHolder) holder;
        if (mHolder.anthor_poster == null) {
            return;
        }
        if (null == data || data.isEmpty()) {
            return;
        }
        // getAdapterPosition gives a negative value for a holder that is not bound to a current
        // item.
        int position = holder.getAdapterPosition();
        // Skips rows with no adapter position or whose position is past the end of data, e.g. if
        // data shrank without a notify.
        if (position < 0 || position >= data.size()) {
            return;
        }
        AttentionAnchorBean.AnchorInfo anchorInfo = data.get(position);
        // Only starts the animation; rows that are not live keep whatever state getHolder left
        // them in.
        if (anchorInfo.getStatus().equals("1") && isHint) {
            mHolder.anthor_poster.startAnchorAnimation(svgEntry);
        }
    }

}
