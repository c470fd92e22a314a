/*
 * Binds a list of followed users into rows showing signature, a level badge, an avatar that
 * animates while the user is live, and one of three trailing controls: nothing, a follow-state
 * button, or a live-reminder toggle, chosen by isSelf and isHint. The constructor starts decoding
 * an SVGA asset in the background; until it finishes svgEntry is null, and on completion every row
 * is rebound so live avatars pick up the animation. Follow and reminder taps are only reported
 * through the two listener interfaces, while a row tap is handled here by entering a live room or
 * opening a profile. Reattached rows restart their animation in onViewAttachedToWindow.
 */
package velnelio.m55lp.xizjl.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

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

import kotlin.Unit;

public class AttUserAdapter2 extends BaseRecyclerAdapter<AttentionAnchorBean.AnchorInfo> {
    /**
     * Held by reference as passed in; every position this adapter binds or clicks indexes into
     * this list, not the base class's list.
     */
    private List<AttentionAnchorBean.AnchorInfo> data;
    private Context context;
    private OnAttentionUserListener mOnAttentionUserListener;
    private OnOpenLiveListener mOnOpenLiveListener;
    private SVGAParser svgParser;
    /**
     * Null until the asset decode completes; rows bound before then pass null to
     * startAnchorAnimation.
     */
    private SVGAVideoEntity svgEntry;
    /**
     * Created on the first live-row tap and cleared and refilled on each later one; the same
     * object is passed to RoomConst.setAnchorList.
     */
    private ArrayList<AnchorInfo> anchorList;
    /**
     * With isSelf false by default, rows show neither control until setSelf(true) is called;
     * isHint then picks the follow button (true) or the reminder toggle (false).
     */
    private boolean isHint = true;
    private boolean isSelf;

    public AttUserAdapter2(Context context, List<AttentionAnchorBean.AnchorInfo> datas) {
        this.context = context;
        this.data = datas;

        svgParser = new SVGAParser(context);
        // The callback arrives after construction, so notifyDataSetChanged is needed to rebind
        // rows already drawn with a null entity; on error nothing changes and svgEntry stays null.
        svgParser.decodeFromAssets("anchor_focus_head.svga",
                new SVGAParser.ParseCompletion() {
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
    public BaseRecyclerHolder getCreateViewHolder(View contentView, int viewType) {
        return new FansAttentionHolder(contentView);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_attention_user2;
    }

    @Override
    public void getHolder(BaseRecyclerHolder viewHolder, final int position) {
        FansAttentionHolder holder = (FansAttentionHolder) viewHolder;
        AttentionAnchorBean.AnchorInfo anchor = data.get(position);

        // The avatar binding below needs getStatus() to be non-null, since equals is called on it
        // directly.
        holder.ll_content.setVisibility(View.VISIBLE);

        // A null or empty signature falls back to the default description string.
        if (!TextUtils.isEmpty(anchor.getSignature())) {
            holder.tv_id.setText(anchor.getSignature());
        } else {
            holder.tv_id.setText(context.getResources().getString(R.string.anthor_describe_moren));
        }

        // Only is_love == 1 shows the badge; any other value hides it.
        if (anchor.getIs_love() == 1) {
            holder.iv_loveAnchor.setVisibility(View.VISIBLE);
        } else {
            holder.iv_loveAnchor.setVisibility(View.GONE);
        }

        holder.anthor_name.setText(anchor.getNickname());

        // Anchors show their credit level unless anchor_level_show is 1, in which case host_level
        // is cleared. Other users show their wealth level.
        if (anchor.getAnchor() == 1) {
            if (anchor.getAnchor_level_show() != 1) {
                RoomNavigator.showAnchorLevel(anchor.getCreditlevel() + "", holder.host_level);
            } else {
                holder.host_level.setImageDrawable(null);
            }
        } else {
            RoomNavigator.showWealthLevel(anchor.getWealthlevel() + "", holder.host_level, anchor.getUid() + "", context);
        }

        holder.anthor_poster.setClear(false);
        holder.anthor_poster.setAnchorInfo(anchor.getHeadimage());
        if (anchor.getStatus().equals("1")) {
            holder.anthor_poster.startAnchorAnimation(svgEntry);
            holder.tvLiving.setVisibility(View.VISIBLE);
        } else {
            // Rows are recycled, so a row that was live before must have its animation stopped and
            // the live label hidden here.
            holder.anthor_poster.stopAnchorAnimation();
            holder.tvLiving.setVisibility(View.GONE);
        }

        if (!isSelf) {
            holder.rlAttentionStatus.setVisibility(View.GONE);
            holder.rl_toggle_check.setVisibility(View.GONE);
        } else if (isHint) {
            holder.rlAttentionStatus.setVisibility(View.VISIBLE);
            holder.rl_toggle_check.setVisibility(View.GONE);
            // isfollow 1 shows the followed state with an icon, 2 shows mutual follow with no
            // icon, and any other value shows the red follow button.
            if (anchor.getIsfollow() == 1) {
                holder.tvAttentionStatus.setText("已关注");
                holder.tvAttentionStatus.setTextColor(context.getResources().getColor(R.color.color_333333));
                Drawable drawable = context.getResources().getDrawable(R.drawable.icon_attention_added);
                // setCompoundDrawables uses the drawable's bounds as given, so without setBounds
                // the icon would be drawn at zero size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.tvAttentionStatus.setCompoundDrawables(drawable, null, null, null);
                holder.rlAttentionStatus.setBackgroundResource(R.drawable.shape_gray_corner12);
            } else if (anchor.getIsfollow() == 2) {
                holder.tvAttentionStatus.setText("互相关注");
                holder.tvAttentionStatus.setTextColor(context.getResources().getColor(R.color.color_333333));

                // Clears an icon that a recycled row may still carry from an earlier state.
                holder.tvAttentionStatus.setCompoundDrawables(null, null, null, null);
                holder.rlAttentionStatus.setBackgroundResource(R.drawable.shape_gray_corner12);
            } else {
                holder.tvAttentionStatus.setText("关注");
                holder.tvAttentionStatus.setTextColor(context.getResources().getColor(R.color.color_ff567b));
                Drawable drawable = context.getResources().getDrawable(R.drawable.icon_attention_add);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.tvAttentionStatus.setCompoundDrawables(drawable, null, null, null);
                holder.rlAttentionStatus.setBackgroundResource(R.drawable.shape_red_corner12_border1);
            }

            // Reassigned on every bind so the click reports the anchor currently shown in this
            // row.
            holder.rlAttentionStatus.setOnClickListener(view -> {
                onAttentionClick(holder, anchor, view);
            });
        } else {
            holder.rlAttentionStatus.setVisibility(View.GONE);
            holder.rl_toggle_check.setVisibility(View.VISIBLE);
            // IsLiveRemind 0 shows the "on" image; any other value shows "off".
            if (anchor.getIsLiveRemind() == 0) {
                holder.rl_toggle_check.setImageResource(R.drawable.togglebutto_bg_on);
            } else {
                holder.rl_toggle_check.setImageResource(R.drawable.togglebutto_bg_off);
            }
            holder.rl_toggle_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnOpenLiveListener != null) {
                        // Sends true when IsLiveRemind is nonzero, together with the position
                        // captured at bind time rather than the holder's current position.
                        mOnOpenLiveListener.onOpenLive(anchor.getIsLiveRemind() != 0, position);
                    }
                }
            });
        }

        // The lambda returns onAnchorItemClick's result because the Kotlin callback expects a Unit
        // value.
        ViewFitterUtilKt.clickWithTrigger(holder.ll_content, 600L, (view) -> {
            return onAnchorItemClick(anchor, view);
        });

    }

    /**
     * Reports the holder's layout position at click time and the isfollow value (0, 1 or 2 as used
     * in getHolder); nothing happens when no listener is set.
     */
    private void onAttentionClick(BaseRecyclerHolder holder, AttentionAnchorBean.AnchorInfo anchor, View view) {
        if (mOnAttentionUserListener != null) {
            mOnAttentionUserListener.onAttenUser(holder.getLayoutPosition(), anchor.getIsfollow());
        }
    }

    /**
     * Live users open a room with a swipeable list of live rows; offline anchors open their room
     * by rid when the global toggle is 2, otherwise the profile page opens. Returns null in place
     * of Unit.
     */
    private Unit onAnchorItemClick(AttentionAnchorBean.AnchorInfo anchor, LinearLayout ll_content) {
        if (anchor.getStatus().equals("1")) {
            if (anchorList == null) {
                anchorList = new ArrayList<>();
            }

            // Live anchors plus the clicked one form the list that can be swiped through in the room
            anchorList.clear();
            // Example: data [A live, B offline, C live] with A tapped gives anchorList [A, C] and
            // selectedAnchorIndex 0; B is left out because it is not live and its rid differs.
            for (AttentionAnchorBean.AnchorInfo info : data) {
                if (info.getStatus().equals("1") || info.getRid().equals(anchor.getRid())) {
                    AnchorInfo room = new AnchorInfo();
                    room.setFromType(1);
                    BeanUtils.beanCopy(info, room);
                    anchorList.add(room);
                }
            }

            RoomConst.setAnchorList(anchorList);
            AnchorInfo airoom = null;
            // The loop does not stop at the first match, so if several entries share the tapped
            // rid the last one is chosen.
            for (AnchorInfo roomInfo : anchorList) {
                if (roomInfo.getRid().equals(anchor.getRid())) {
                    airoom = roomInfo;
                }
            }

            if (anchorList != null && anchorList.size() > 0) {
                // indexOf gives -1 if airoom is null; anchorList is never null here, so only the
                // size check matters.
                RoomConst.selectedAnchorIndex = anchorList.indexOf(airoom);
            }

            if (airoom != null) {
                airoom.setFromSoucre("关注");
                airoom.setEnterFrom("关注");
            }

            RoomNavigator.enterLiveRoom(context, airoom);
        } else {
            // Only anchors (getAnchor() == 1) can enter a room while offline, and only when the
            // global toggle equals 2; the room is built from the rid alone.
            if (AppConfig.getInstance().getGlobalToggleClick() == 2 && anchor.getAnchor() == 1) {
                AnchorInfo room = new AnchorInfo();
                room.setFromSoucre("关注");
                room.setEnterFrom("关注");
                room.setRid(anchor.getRid());
                RoomNavigator.enterLiveRoom(context, room);
            } else {
                PersonalInforActivity.start(context, anchor.getAnchor() == 1, anchor.getUid());
            }
        }
        return null;
    }


    /**
     * Takes effect the next time rows are bound; no refresh is triggered here.
     */
    public void setHint(boolean isHint) {
        this.isHint = isHint;
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }

    public void setmOnAttentionUserListener(OnAttentionUserListener mOnAttentionUserListener) {
        this.mOnAttentionUserListener = mOnAttentionUserListener;
    }

    public void setmOnOpenLiveListener(OnOpenLiveListener mOnOpenLiveListener) {
        this.mOnOpenLiveListener = mOnOpenLiveListener;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseRecyclerHolder holder) {
        super.onViewAttachedToWindow(holder);
        // getAdapterPosition can be -1 or outside data while items change, hence the range check
        // before indexing.
        if (holder != null && holder instanceof FansAttentionHolder) {
            FansAttentionHolder fansHolder = (FansAttentionHolder) holder;
            if (fansHolder.anthor_poster != null) {
                if (data != null && !data.isEmpty()) {
                    int position = holder.getAdapterPosition();
                    if (position >= 0 && position < data.size()) {
                        if (data.get(position).getStatus().equals("1")) {
                            // Only starts the animation for live rows; stopping it for offline
                            // rows is left to getHolder.
                            fansHolder.anthor_poster.startAnchorAnimation(svgEntry);
                        }
                    }
                }
            }
        }
    }


    public static class FansAttentionHolder extends BaseRecyclerHolder {
        public ImageView host_level;
        public TextView anthor_name;
        public TextView tv_id;
        public AnchorHeadView anthor_poster;
        public RelativeLayout rlAttentionStatus;
        public TextView tvAttentionStatus;
        public LinearLayout ll_content;
        public ImageView iv_loveAnchor;
        public TextView tvLiving;
        /**
         * Private, yet readable by the enclosing adapter because nested-class members are
         * accessible within the top-level class.
         */
        private ImageView rl_toggle_check;

        public FansAttentionHolder(View contentView) {
            super(contentView);
            anthor_poster = contentView.findViewById(R.id.anthor_poster);
            tvLiving = contentView.findViewById(R.id.tv_living);
            host_level = contentView.findViewById(R.id.host_level);
            anthor_name = contentView.findViewById(R.id.anthor_name);
            tv_id = contentView.findViewById(R.id.tv_id);
            rlAttentionStatus = contentView.findViewById(R.id.rl_attention_status);
            tvAttentionStatus = contentView.findViewById(R.id.tv_attention_status);
            ll_content = contentView.findViewById(R.id.ll_content);
            iv_loveAnchor = contentView.findViewById(R.id.iv_loveAnchor);
            rl_toggle_check = contentView.findViewById(R.id.rl_toggle_check);
        }
    }

    /**
     * pos is the row's layout position; isFollow is the row's follow state when tapped.
     */
    public interface OnAttentionUserListener {
        void onAttenUser(int pos, int isFollow);
    }

    public interface OnOpenLiveListener {
        void onOpenLive(boolean isLiveRemind, int position);
    }
}
