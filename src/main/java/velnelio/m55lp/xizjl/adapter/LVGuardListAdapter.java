/*
 * Binds a list of GuardEntity records to RecyclerView rows. Each row shows an avatar, a
 * guard-level badge that RoomNavigator picks from the entity's gid and level, the nickname, a
 * wealth-level icon, an optional noble badge, an optional fbadge label and the exp text.
 * onCreateViewHolder inflates the row and Holder looks up its views once, and onBindViewHolder
 * fills them for each position. Rows are recycled, so every visibility and margin that can change
 * is set on both branches: the last row gets a 100 dp bottom margin and every other row is reset
 * to zero.
 */
package velnelio.m55lp.xizjl.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.util.RoomNavigator;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.GuardEntity;
import velnelio.m55lp.xizjl.view.CircleImageFrameView;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;

/**
 * 守护
 */
public class LVGuardListAdapter extends RecyclerView.Adapter<LVGuardListAdapter.Holder> {
    /**
     * Used for inflating rows, loading images, wealth and noble badges, and converting dp to
     * pixels.
     */
    private Context ctx;
    /**
     * Held as passed in, so later changes to this list show only after the adapter is notified.
     */
    private List<GuardEntity> guards;

    public LVGuardListAdapter(Context ctx, List<GuardEntity> guards) {
        this.ctx = ctx;
        this.guards = guards;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no rows are created.
        return guards == null ? 0 : guards.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so a row's id changes whenever items before it are inserted or
        // removed.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        if (position < guards.size()) {
            GuardEntity item = guards.get(position);
            ZalvoTiaApplication.loadImage(ctx, holder.headImage, item.getHeadimage());
            int guardLevelResId = RoomNavigator.getGuardLevelRes(item.getGid(), item.getLevel());
            // A resource id of zero means RoomNavigator has no badge for this gid and level. The
            // view is then hidden so a recycled row doesn't keep the previous guard's badge.
            if (guardLevelResId != 0) {
                holder.ivGuardLevel.setImageResource(guardLevelResId); // 加载守护等级标志
                holder.ivGuardLevel.setVisibility(View.VISIBLE);
            } else holder.ivGuardLevel.setVisibility(View.GONE);
            holder.name.setText(item.getNickname());
            //加载财富等级
            RoomNavigator.showWealthLevel(item.getWealthlevel() + "", holder.wealthLevel, item.getUid() + "", ctx);
            // findViewById returns null when the inflated layout has no view with this id, so the
            // noble badge is loaded only when the view exists.
            if (holder.nobleImg != null)
                RoomNavigator.loadNobleBadge(ctx, item.getNoble_badge(), holder.nobleImg);

            String fbadge = item.getFbadge();
            // Null or empty fbadge hides the label, which also clears any label left from a
            // recycled row.
            if (!TextUtils.isEmpty(fbadge)) {
                holder.fbadge.setVisibility(View.VISIBLE);
                holder.fbadge.setText(fbadge);
            } else holder.fbadge.setVisibility(View.GONE);
            holder.upDataTv.setText(item.getExp());
        }
        // Both branches set the margin because a recycled holder keeps the margin from its
        // previous position. For example, with 5 guards only position 4 gets the 100 dp bottom
        // margin.
        if (position == guards.size() - 1) {
            ((ViewGroup.MarginLayoutParams) holder.cl_guard_container.getLayoutParams()).setMargins(0, 0, 0, ViewFitterUtilKt.dpToPx(ctx, 100));
        } else {
            ((ViewGroup.MarginLayoutParams) holder.cl_guard_container.getLayoutParams()).setMargins(0, 0, 0, 0);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(ctx).inflate(R.layout.mbop_lv_guard_listitem, parent, false));
    }

    public class Holder extends RecyclerView.ViewHolder {
        private CircleImageFrameView headImage;
        private ImageView ivGuardLevel;
        private TextView name;
        private ImageView wealthLevel;

        private ImageView nobleImg;
        private TextView fbadge;
        private TextView upDataTv;
        private ConstraintLayout cl_guard_container;

        public Holder(View view) {
            super(view);
            headImage = (CircleImageFrameView) view.findViewById(R.id.iv_guard_item);
            ivGuardLevel = view.findViewById(R.id.iv_guard_level);
            name = (TextView) view.findViewById(R.id.tv_guard_item);
            wealthLevel = (ImageView) view.findViewById(R.id.mbop_lv_guard_listitem_wealthlevel);
            nobleImg = (ImageView) view.findViewById(R.id.mbop_lv_guard_listitem_noble);
            fbadge = (TextView) view.findViewById(R.id.mbop_lv_guard_listitem_fbadge);
            upDataTv = view.findViewById(R.id.upDataTv);
            cl_guard_container = view.findViewById(R.id.cl_guard_container);
        }
    }
}
