/*
 * Binds PKAnchorInfo entries into fixed-width cells that show an avatar and a nickname. Each cell
 * is a quarter of the screen width minus 24dp. convert fills each cell and decides whether tapping
 * it may toggle a remove panel. The panel's button click goes out through the base adapter's
 * child-click callback, so the host does the actual removal. The width is computed once in the
 * constructor and read by every new holder, which is why the holder is an inner class.
 */
package velnelio.m55lp.xizjl.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.AppGlobals;
import app.util.ImageLoader;
import app.util.ScreenUtil3;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.PKAnchorInfo;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;

public class FriendPKInviteListAdapter extends BaseQuickAdapter<PKAnchorInfo, FriendPKInviteListAdapter.PkInviteUserHolder> {

    private Context mContext;
    private int itemWidth = 0;

    public FriendPKInviteListAdapter(Context context) {
        super(R.layout.mb_play_chat_pk_item_layout);
        this.mContext = context;
        // Four cells share the screen width minus 24dp. On a 1080px screen at density 3, 24dp is
        // 72px, so each cell is (1080 - 72) / 4 = 252px, and integer division drops any remainder.
        itemWidth = (ScreenUtil3.getScreenWidth(mContext) - ScreenUtil3.dpToPx(mContext, 24.0F)) / 4;
    }

    @Override
    public void convert(PkInviteUserHolder helper, PKAnchorInfo item) {
        // Clearing the image when there is no URL keeps a recycled cell from showing the previous
        // anchor's avatar.
        if (!TextUtils.isEmpty(item.getHeadimage()))
            ImageLoader.loadWithPlaceholderBitmap(mContext, item.getHeadimage(), helper.pkUserIv);
        else
            helper.pkUserIv.setImageDrawable(null);

        if (!TextUtils.isEmpty(item.getNickname())) {
            helper.pkUserTv.setText(item.getNickname());
            helper.pkUserTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        } else {
            helper.pkUserTv.setText("");
            helper.pkUserTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        }
        /// 移除成员按钮
        helper.addOnClickListener(R.id.removeUserTv);

        // Removal is offered only for entries with canDel 1 while a user is logged in, and never
        // for the user's own entry, matched by uid.
        if (item.getCanDel() == 1 && AppGlobals.currentUser != null && item.getUid() != AppGlobals.currentUser.getUid()) {
            helper.itemView.setOnClickListener(v -> {
                // Each tap flips the remove panel between visible and gone.
                ViewFitterUtilKt.setVisibleOrGoneSafely(helper.removeLayout,
                        helper.removeLayout.getVisibility() != View.VISIBLE);
            });
        } else {
            // A recycled cell must lose the previous toggle listener and open panel, or a
            // non-removable entry could inherit them.
            helper.itemView.setOnClickListener(null);
            ViewFitterUtilKt.setVisibleOrGoneSafely(helper.removeLayout, false);
        }
    }

    public class PkInviteUserHolder extends BaseViewHolder {
        public ImageView pkUserIv;
        public TextView pkUserTv;
        public View removeLayout;
        public TextView removeUserTv;

        public PkInviteUserHolder(View itemView) {
            super(itemView);
            pkUserIv = (ImageView) itemView.findViewById(R.id.pkUserIv);
            pkUserTv = (TextView) itemView.findViewById(R.id.pkUserTv);
            removeLayout = itemView.findViewById(R.id.removeLayout);
            removeUserTv = (TextView) itemView.findViewById(R.id.removeUserTv);
            // Uses the width computed by the outer adapter and the full parent height.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
