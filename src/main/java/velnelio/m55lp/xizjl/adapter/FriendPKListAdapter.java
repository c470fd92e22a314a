/*
 * Lists friends who can be invited to a PK, each row with an avatar, a nickname and an invite
 * button. The button's text, fill, text color, enabled state and padding follow the friend's
 * canInvite value. Taps on the button go out through the base adapter's child-click callback, so
 * the host sends the invite and must update canInvite and rebind for the button to change. The
 * rounded button's fill is set through its delegate rather than as a plain background.
 */
package velnelio.m55lp.xizjl.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.util.ImageLoader;
import app.util.ScreenUtil3;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.FrienfListTembean;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public class FriendPKListAdapter extends BaseQuickAdapter<FrienfListTembean, FriendPKListAdapter.PkUserHolder> {
    public FriendPKListAdapter() {
        // The base adapter inflates each row from this layout and wraps it in a PkUserHolder.
        super(R.layout.pk_select_frient_item);
    }

    @Override
    public void convert(PkUserHolder helper, FrienfListTembean item) {
        ImageLoader.loadWithPlaceholderBitmap(mContext, item.getHeadimage(), helper.friendUserIv);
        helper.friendUserTv.setText(item.getNickname());
        // Only 0, 1 and 2 are handled. Any other value matches no case and leaves the button
        // styled as the recycled row last had it.
        switch (item.getCanInvite()) {
            // 0：当前不可邀请
            // 1：可邀请
            // 2：已邀请
            case 0:
                helper.inviteUserTv.setText("当前不可邀请");
                // A transparent fill and zero padding make the not-invitable label read as plain
                // text rather than a button.
                helper.inviteUserTv.getDelegate().setBackgroundColor(
                        ContextCompat.getColor(mContext, R.color.transparent));
                helper.inviteUserTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                // A disabled button does not deliver clicks, so the child click registered below
                // never fires for this state or for state 2.
                helper.inviteUserTv.setEnabled(false);
                helper.inviteUserTv.setPadding(0, 0, 0, 0);
                break;
            case 1:
                helper.inviteUserTv.setText("邀请");
                helper.inviteUserTv.getDelegate().setBackgroundColor(
                        ContextCompat.getColor(mContext, R.color.color_ff567b));
                helper.inviteUserTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                helper.inviteUserTv.setEnabled(true);
                // 23dp of horizontal and 8dp of vertical padding size the active button. Every
                // branch sets padding because rows are recycled between states.
                helper.inviteUserTv.setPadding(ScreenUtil3.dpToPx(mContext, 23.0F), ScreenUtil3.dpToPx(mContext, 8.0F),
                        ScreenUtil3.dpToPx(mContext, 23.0F), ScreenUtil3.dpToPx(mContext, 8.0F));
                break;
            case 2:
                helper.inviteUserTv.setText("已邀请");
                // A fixed light fill with white text marks an invite already sent. The button is
                // disabled as in state 0 but keeps button-like padding of 16dp horizontally.
                helper.inviteUserTv.getDelegate().setBackgroundColor(Color.parseColor("#FFC9D5"));
                helper.inviteUserTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                helper.inviteUserTv.setEnabled(false);
                helper.inviteUserTv.setPadding(ScreenUtil3.dpToPx(mContext, 16.0F), ScreenUtil3.dpToPx(mContext, 8.0F),
                        ScreenUtil3.dpToPx(mContext, 16.0F), ScreenUtil3.dpToPx(mContext, 8.0F));
                break;
        }

        // Registering the child view on each bind routes its click, with the row position, to the
        // adapter's child-click listener.
        helper.addOnClickListener(R.id.inviteUserTv);
    }

    public class PkUserHolder extends BaseViewHolder {
        public RoundTextView inviteUserTv;
        public ImageView iv_ico;
        public TextView friendUserTv;
        public ImageView friendUserIv;

        public PkUserHolder(View itemView) {
            super(itemView);
            inviteUserTv = itemView.findViewById(R.id.inviteUserTv);
            iv_ico = itemView.findViewById(R.id.iv_ico);
            friendUserTv = itemView.findViewById(R.id.friendUserTv);
            friendUserIv = itemView.findViewById(R.id.friendUserIv);
        }
    }
}
