/*
 * Binds one user row in one of two forms. When isShowRemark() is true, the row uses a fixed
 * greeting icon and hides the nickname line. Otherwise it loads the portrait and shows the
 * nickname line. In both forms the title prefers the remark name over the nickname, and the red
 * point is hidden.
 */
package velnelio.m55lp.xizjl.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import app.util.ImageLoader;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.UserListBean;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public class SelectFriendHolder extends BaseRecyclerHolder {

    private Context mContext;
    private ImageView mIvHead;
    /*红点*/
    private RoundTextView mTvRedPoint;
    private TextView mTvName, mTvNickname;

    public SelectFriendHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        mIvHead = itemView.findViewById(R.id.iv_head);
        mTvRedPoint = itemView.findViewById(R.id.tv_red_point);
        mTvName = itemView.findViewById(R.id.tv_name);
        mTvNickname = itemView.findViewById(R.id.tv_nick);
    }

    public void setData(List<UserListBean> list, int position) {
        UserListBean userListBean = list.get(position);
        // The red point is hidden in both branches, so it never appears from this method.
        if (userListBean.isShowRemark()) {
            mTvRedPoint.setVisibility(View.GONE);
            mTvNickname.setVisibility(View.GONE);
            mIvHead.setImageResource(R.drawable.icon_im_hi);
        } else {
            mTvRedPoint.setVisibility(View.GONE);
            mTvNickname.setVisibility(View.VISIBLE);
            ImageLoader.loadWithPlaceholderBitmap(mContext, userListBean.getPortrait(), mIvHead);
        }

        // The title falls back from remark name, to nickname, to empty text. For example, an empty
        // remark name and the nickname "A" give "A".
        mTvName.setText(!TextUtils.isEmpty(userListBean.getRemark_name()) ?
                userListBean.getRemark_name() :
                (!TextUtils.isEmpty(userListBean.getNickname()) ? userListBean.getNickname() : ""));
        // The nickname text is set even when its view was just hidden, so it is ready if the row
        // later binds in the other form.
        mTvNickname.setText(!TextUtils.isEmpty(userListBean.getNickname()) ? userListBean.getNickname() : "");
    }
}
