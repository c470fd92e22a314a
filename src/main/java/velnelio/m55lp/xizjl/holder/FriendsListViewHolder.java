/*
 * Binds one friend row, with an optional selection check, online and live markers, and an avatar
 * or, for a remark-style row, a fixed icon with a pending badge. The displayed name is chosen in
 * layers: the remark name, then the nickname, then "". A non-empty nickname from FriendListHelper,
 * looked up by uid, overrides all of these. The secondary nickname line always shows the bean's
 * own nickname.
 */
package velnelio.m55lp.xizjl.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.utils.FriendListHelper;

import java.util.List;

import app.util.ImageLoader;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.UserListBean;

public class FriendsListViewHolder extends BaseRecyclerHolder {

    private Context mContext;

    private ImageView mIvSelector;
    private ImageView mIvHead;
    private ImageView mIvLive;
    private TextView mTvName;
    private TextView mTvOnline;
    private TextView mTvNickname;
    private TextView tvCount;

    public FriendsListViewHolder(View itemView) {
        super(itemView);

        mContext = itemView.getContext();

        mIvSelector = (ImageView) itemView.findViewById(R.id.iv_selector);
        mIvHead = (ImageView) itemView.findViewById(R.id.iv_head);
        mIvLive = (ImageView) itemView.findViewById(R.id.iv_live);
        mTvName = (TextView) itemView.findViewById(R.id.tv_name);
        mTvOnline = (TextView) itemView.findViewById(R.id.tv_online);
        mTvNickname = (TextView) itemView.findViewById(R.id.tv_nickname);
        tvCount = (TextView) itemView.findViewById(R.id.tv_count);
    }


    public void setData(List<UserListBean> list, int position, boolean isShowCheckBox) {
        UserListBean userListBean = list.get(position);
        // The check icon always reflects isSelector(), even while hidden, so it is correct
        // whenever the checkbox is shown.
        mIvSelector.setVisibility(isShowCheckBox ? View.VISIBLE : View.GONE);
        mIvSelector.setImageResource(userListBean.isSelector() ? R.drawable.icon_privateset_check : R.drawable.icon_privateset_uncheck);
        mTvOnline.setVisibility(userListBean.getOnline() == 1 ? View.VISIBLE : View.GONE);
        mIvLive.setVisibility(userListBean.getIs_live() == 1 ? View.VISIBLE : View.GONE);
        // The live icon resource is loaded on every bind; whether it shows depends only on
        // getIs_live() being 1.
        ImageLoader.loadResource(mContext, R.drawable.icon_live_red, mIvLive);

        // Remark-style rows use a fixed icon instead of an avatar and hide the nickname line. The
        // pending badge shows only for counts above 0 and is capped at 99; for example, 150 shows
        // "99".
        if (userListBean.isShowRemark()){
            mIvHead.setImageResource(R.drawable.icon_im_hi);
            mTvNickname.setVisibility(View.GONE);
            if (userListBean.getPendingCount()>0){
                tvCount.setVisibility(View.VISIBLE);
                tvCount.setText(String.valueOf(Math.min(userListBean.getPendingCount(),99)));
            }else {
                tvCount.setVisibility(View.GONE);
            }
        }else {
            // The badge is hidden here as well, so a recycled remark row does not leave its count
            // on a normal row.
            tvCount.setVisibility(View.GONE);
            mTvNickname.setVisibility(View.VISIBLE);
            ImageLoader.loadAvatar(mContext, userListBean.getPortrait(), mIvHead);
        }

        mTvName.setText(!TextUtils.isEmpty(userListBean.getRemark_name()) ? userListBean.getRemark_name() : !TextUtils.isEmpty(userListBean.getNickname()) ? userListBean.getNickname() : "");

        // Runs after the bean-based name, so a non-empty value from FriendListHelper replaces it.
        String nickName = FriendListHelper.Companion.getINSTANCE().getNickName(userListBean.getUid());
        if (!TextUtils.isEmpty(nickName)) {
            mTvName.setText(nickName);
        }
        mTvNickname.setText(!TextUtils.isEmpty(userListBean.getNickname()) ? userListBean.getNickname() : "");


    }
}
