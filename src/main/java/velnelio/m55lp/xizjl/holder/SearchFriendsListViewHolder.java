/*
 * Binds one search result row. It shows the nickname, a label prefix chosen by getLabel(), the
 * caller's search key, and the portrait loaded with a placeholder bitmap.
 */
package velnelio.m55lp.xizjl.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import app.util.ImageLoader;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.SearchFriendDataBean;

public class SearchFriendsListViewHolder extends BaseRecyclerHolder {
  private Context mContext;
  private TextView mTvNickname, mTvName, mTvLabel;

  private ImageView mIvHead;

  public SearchFriendsListViewHolder(View itemView) {
    super(itemView);
    mContext = itemView.getContext();
    mTvName = itemView.findViewById(R.id.tv_name);
    mTvLabel = itemView.findViewById(R.id.tv_label);
    mTvNickname = itemView.findViewById(R.id.tv_nick);
    mIvHead = itemView.findViewById(R.id.iv_head);
  }

  @SuppressLint("SetTextI18n")
  public void setData(List<SearchFriendDataBean.DataBean> list, int pos, String key) {
    SearchFriendDataBean.DataBean friendDataBean = list.get(pos);

    mTvName.setText(!TextUtils.isEmpty(friendDataBean.getNickname()) ? friendDataBean.getNickname() : "");

    // Label codes 1 to 4 pick the prefix for user ID, special number, room number or nickname. Any
    // other value leaves the label text untouched, so a reused row keeps the prefix from its
    // previous bind.
    if (friendDataBean.getLabel() == 1) {
      mTvLabel.setText("用户ID：");
    } else if (friendDataBean.getLabel() == 2) {
      mTvLabel.setText("靓号：");
    } else if (friendDataBean.getLabel() == 3) {
      mTvLabel.setText("房间号：");
    } else if (friendDataBean.getLabel() == 4) {
      mTvLabel.setText("昵称：");
    }
    // The tv_nick view shows the key argument rather than a field of the item, so every row
    // displays the same key text.
    mTvNickname.setText(key);
    ImageLoader.loadWithPlaceholderBitmap(mContext,
        friendDataBean.getPortrait(),
        mIvHead);
  }
}
