/*
 * Renders a friend-request list in which some entries are section labels: an entry with a
 * non-empty label becomes a label row, and any other entry becomes a request row. A request row
 * shows the avatar, nickname, first add-word, and either an accept button or a status text.
 * getItemViewType picks the row type, getLayoutId and getCreateViewHolder map that type to a
 * layout and holder, and getHolder binds by holder class. Taps on accept go to the
 * OnAcceptListener set through setOnClickAccept.
 */
package velnelio.m55lp.xizjl.adapter.friends;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ImageLoader;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.adapter.BaseRecyclerAdapter;
import velnelio.m55lp.xizjl.bean.FriendRequestItem;
import velnelio.m55lp.xizjl.holder.BaseRecyclerHolder;

public class NewFriendRequesAdapter extends BaseRecyclerAdapter<FriendRequestItem> {
    /**
     * View-type codes: getItemViewType returns 1 for labelled entries and 2 otherwise, and
     * getLayoutId and getCreateViewHolder treat any value other than 1 as a request row.
     */
    private final int ITEM_TYPE_LABEL_IMAGE = 1;
    private final int ITEM_TYPE_ITEM_IMAGE = 2;
    private Context mContext;
    private OnAcceptListener onClickAccept;

    public NewFriendRequesAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        if (viewType == ITEM_TYPE_LABEL_IMAGE) {
            return R.layout.item_new_friend_tv_label;
        } else {
            return R.layout.item_new_friend_request;
        }
    }

    @Override
    public BaseRecyclerHolder getCreateViewHolder(View view, int viewType) {
        BaseRecyclerHolder viewHolder = null;
        if (viewType == ITEM_TYPE_LABEL_IMAGE) {
            viewHolder = new LabelViewHolder(view);
        } else {
            viewHolder = new FriendViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void getHolder(BaseRecyclerHolder baseHolder, int position) {
        // Binding branches on the holder class instead of re-reading the label, so it relies on
        // getCreateViewHolder having built the holder from this position's view type.
        FriendRequestItem item = getDatas().get(position);
        if (baseHolder instanceof LabelViewHolder) {
            LabelViewHolder holder = (LabelViewHolder) baseHolder;
            holder.tvLabel.setText(item.getLabel());
        } else {
            FriendViewHolder holder = (FriendViewHolder) baseHolder;
            ImageLoader.loadWithPlaceholderBitmap(mContext, item.getPortrait(), holder.ivAvatar);
            holder.tvNickname.setText(item.getNickname());

            // Only the first add-word is shown; a null or empty list clears the text so a recycled
            // row does not keep the previous request's message.
            if (item.getAddwords() != null && item.getAddwords().size() > 0) {
                holder.tvInfo.setText(item.getAddwords().get(0));
            } else {
                holder.tvInfo.setText("");
            }

            // The accept button appears only when both daylimit and status are 0; every other
            // combination hides it and shows the status text instead.
            if (item.getDaylimit() == 0 && item.getStatus() == 0) {
                holder.btnAgree.setVisibility(View.VISIBLE);
                // A new click listener replaces the one from the row's previous item on each bind,
                // and onClickAccept is read at click time, so a listener set after binding still
                // receives the tap.
                holder.btnAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickAccept != null && item != null) {
                            onClickAccept.accept(item);
                        }
                    }
                });
                holder.tvStatus.setVisibility(View.GONE);
            } else {
                holder.btnAgree.setVisibility(View.GONE);

                holder.tvStatus.setVisibility(View.VISIBLE);
                // The text stays empty for combinations not matched below, e.g. status 0 with
                // daylimit 3 shows a blank status.
                String status = "";
                if (item.getStatus() == 1) {
                    status = "已添加";
                } else if (item.getStatus() == 0 && item.getDaylimit() == 1) {
                    status = "等待通过";
                } else if (item.getStatus() == 2) {
                    status = "已拒绝";
                }
                // 已过期时覆盖其他状态
                if (item.getDaylimit() == 2) {
                    status = "已过期";
                }
                holder.tvStatus.setText(status);
            }
        }
    }

    @Override
    public int getItemCount() {
        return getDatas().size();
    }

    @Override
    public int getItemViewType(int position) {
        FriendRequestItem item = getDatas().get(position);
        // Example: a label "A" gives type 1 (label row), while a null or "" label gives type 2
        // (request row).
        return TextUtils.isEmpty(item.getLabel()) ? ITEM_TYPE_ITEM_IMAGE : ITEM_TYPE_LABEL_IMAGE;
    }

    // 好友请求item
    public class FriendViewHolder extends BaseRecyclerHolder {
        public ImageView ivAvatar;// 好友头像
        public TextView tvNickname;// 好友昵称
        public TextView tvInfo;// 附加信息
        public TextView btnAgree;
        public TextView tvStatus;

        public FriendViewHolder(View itemView) {
            super(itemView);
            ivAvatar = (ImageView) itemView.findViewById(R.id.iv_friend_avatar);
            tvNickname = (TextView) itemView.findViewById(R.id.tv_friend_nickname);
            tvInfo = (TextView) itemView.findViewById(R.id.tv_friend_info);
            btnAgree = (TextView) itemView.findViewById(R.id.btn_agree);
            tvStatus = itemView.findViewById(R.id.tv_req_status);
        }
    }


    //标签
    public class LabelViewHolder extends BaseRecyclerHolder {
        public TextView tvLabel;

        public LabelViewHolder(View itemView) {
            super(itemView);
            tvLabel = (TextView) itemView.findViewById(R.id.tv_label);
        }
    }

    /**
     * 通过
     */
    public void setOnClickAccept(OnAcceptListener onAccept) {
        // Only one listener is kept: a later call replaces it, and null stops accept callbacks.
        onClickAccept = onAccept;
    }

    /**
     * 通过
     */
    public interface OnAcceptListener {
        public void accept(FriendRequestItem item);
    }
}
