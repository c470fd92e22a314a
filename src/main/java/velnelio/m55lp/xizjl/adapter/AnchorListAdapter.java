/*
 * Lists rank rows in a RecyclerView, with an optional header view that takes position 0 and shifts
 * every data row down by one. getItemCount, getItemViewType and getRealPosition all apply that
 * shift, so data indexes and adapter positions differ by one whenever a header is set.
 * onBindViewHolder fills each row from RankInfo. mType decides how the score label is worded and
 * when a follow button or a playing indicator is shown. Follow clicks go to OnFollowListener with
 * the data index, and row clicks enter the room through RoomNavigator.
 */
package velnelio.m55lp.xizjl.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.util.ImageLoader;
import app.util.RoomNavigator;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.RankInfo;
import velnelio.m55lp.xizjl.view.HeadBoxView;

public class AnchorListAdapter extends RecyclerView.Adapter<AnchorListAdapter.Holder> {

    /**
     * Owned by the adapter: setData copies the caller's items into it, so later changes to the
     * caller's list only show after another setData.
     */
    private ArrayList<RankInfo> mList = new ArrayList<RankInfo>();
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private View mHeaderView;
    private OnFollowListener mOnFollowListener;

    /**
     * The value 1 or 2 uses score-based labels and a status-only playing check; any other value
     * also looks at identity.
     */
    private int mType = 1;

    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_HEADER = 0;

    public AnchorListAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Replaces all rows at once; a null argument fails in addAll after the list has already been
     * cleared.
     */
    public void setData(ArrayList<RankInfo> bean) {
        mList.clear();
        mList.addAll(bean);
        notifyDataSetChanged();
    }

    /**
     * Takes a data index, not an adapter position; with a header set, callers must subtract one
     * first, as getRealPosition does.
     */
    public RankInfo getItem(int i) {
        return this.mList.get(i);
    }

    /**
     * Rows are not rebound here beyond the insert notice, so existing data rows move down by one
     * under the header.
     */
    public void setHeaderView(View headerView) {
        this.mHeaderView = headerView;
        notifyItemInserted(0);
    }

    // The header, when set, takes layout position 0.
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        // For example, with a header, layout position 3 maps to data index 2; without one it stays
        // 3.
        return mHeaderView == null ? position : position - 1;
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    @Override
    public int getItemCount() {
        return mHeaderView == null ? mList.size() : mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Without a header, position 0 is an ordinary data row.
        if (mHeaderView == null) return TYPE_NORMAL;
        if (position == 0) return TYPE_HEADER;
        return TYPE_NORMAL;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The header holder wraps the caller's own view; the Holder constructor skips its view
        // lookups for it.
        if (mHeaderView != null && i == TYPE_HEADER) {
            return new Holder(mHeaderView);
        }
        View view = mLayoutInflater.inflate(R.layout.item_anchor_day, viewGroup, false);

        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, @SuppressLint("RecyclerView") int i) {
        // Header rows have no data to bind.
        if (getItemViewType(i) == TYPE_HEADER) return;
        // Uses the holder's layout position, not i, to pick the data row.
        final int position = getRealPosition(holder);
        RankInfo anchorItem = mList.get(position);

        if (anchorItem != null) {
            // The rank number is the data index plus four, so the first data row (index 0) shows 4
            // and the second shows 5.
            holder.tv_num.setText(String.valueOf(position + 4));
            holder.tv_name.setText(!TextUtils.isEmpty(anchorItem.getNickname()) ? anchorItem.getNickname() : "");

            // A row shows the plain head image when getViewType gives 0, and otherwise shows the
            // framed head image with its frame set through HeadBoxView.
            if (getViewType(anchorItem) == 0) {
                holder.iv_att_head.setVisibility(View.VISIBLE);
                holder.iv_att_head_frame.setVisibility(View.GONE);
            } else {
                holder.iv_att_head.setVisibility(View.GONE);
                holder.iv_att_head_frame.setVisibility(View.VISIBLE);
                holder.mHeadBoxView.setHeadFrame(anchorItem.getHeadframe());
            }

            if (mContext != null) {
                // Both image views get the same head image, since only one of them is visible
                // depending on the branch above.
                ImageLoader.loadWithPlaceholderBitmap(mContext, anchorItem.getHeadimage120(), holder.iv_att_head);
                ImageLoader.loadWithPlaceholderBitmap(mContext, anchorItem.getHeadimage120(), holder.iv_att_head_frame);
            }

            // Reset to visible first because a recycled holder may still be INVISIBLE from an
            // earlier row.
            holder.tv_charm_value.setVisibility(View.VISIBLE);
            if (mType == 1 || mType == 2) {
                if (!TextUtils.isEmpty(anchorItem.getScore())) {
                    holder.tv_charm_value.setText("魅力值：" + anchorItem.getScore());
                } else {
                    holder.tv_charm_value.setVisibility(View.INVISIBLE);
                }
            } else {
                // For other types, the label is shown only when uid is present; identity "2" gets
                // the charm wording, and anything else gets the contribution wording.
                if (!TextUtils.isEmpty(anchorItem.getUid())) {
                    String tips = TextUtils.equals("2", anchorItem.getIdentity()) ? "魅力值：" : "贡献值：";
                    holder.tv_charm_value.setText(tips + anchorItem.getScore());
                } else {
                    holder.tv_charm_value.setVisibility(View.INVISIBLE);
                }
            }
            if (mType == 1 || mType == 2) {
                // Status is turned into a string before comparing, so only a value that prints as
                // "1" counts as playing.
                if (TextUtils.equals("1", String.valueOf(anchorItem.getStatus()))) {
                    holder.tv_follow.setVisibility(View.GONE);
                    holder.ll_playing.setVisibility(View.VISIBLE);
                    ImageLoader.loadResourceId(mContext, R.drawable.attentandrecomment_item_being, holder.iv_playing);
                } else {
                    holder.tv_follow.setVisibility(View.VISIBLE);
                    holder.ll_playing.setVisibility(View.GONE);
                    // Follow "1" marks the button selected with the already-followed text; any
                    // other value, including null, shows the follow text.
                    if (TextUtils.equals("1", anchorItem.getFollow())) {
                        holder.tv_follow.setSelected(true);
                        holder.tv_follow.setText(R.string.mbop_has_attention);
                    } else {
                        holder.tv_follow.setSelected(false);
                        holder.tv_follow.setText(R.string.mbop_attention);
                    }
                    // The listener captures the data index at bind time, not the adapter position.
                    holder.tv_follow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnFollowListener != null) {
                                mOnFollowListener.onFollow(position);
                            }
                        }
                    });
                }
            } else {
                // For other types, the playing indicator needs both identity "2" and status "1";
                // otherwise the follow button is shown.
                if (TextUtils.equals("2", anchorItem.getIdentity()) && TextUtils.equals("1", String.valueOf(anchorItem.getStatus()))) {
                    holder.tv_follow.setVisibility(View.GONE);
                    holder.ll_playing.setVisibility(View.VISIBLE);
                    ImageLoader.loadResourceId(mContext, R.drawable.attentandrecomment_item_being, holder.iv_playing);
                } else {
                    holder.tv_follow.setVisibility(View.VISIBLE);
                    holder.ll_playing.setVisibility(View.GONE);
                    if (TextUtils.equals("1", anchorItem.getFollow())) {
                        holder.tv_follow.setSelected(true);
                        holder.tv_follow.setText(R.string.mbop_has_attention);
                    } else {
                        holder.tv_follow.setSelected(false);
                        holder.tv_follow.setText(R.string.mbop_attention);
                    }
                    holder.tv_follow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnFollowListener != null) {
                                mOnFollowListener.onFollow(position);
                            }
                        }
                    });
                }
            }
            // The whole row enters the room for this item, passing the current mType along.
            holder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RoomNavigator.enterRoom(mContext, anchorItem, mType);
                }
            });
        }
    }

    private int getViewType(RankInfo anchorItem) {
        // Returns 0 (no frame) when the head frame is empty or is the literal text "false" or
        // "null", and returns 1 for any other value.
        return TextUtils.isEmpty(anchorItem.getHeadframe()) || TextUtils.equals("false", anchorItem.getHeadframe()) || TextUtils.equals("null", anchorItem.getHeadframe()) ? 0 : 1;
    }

    /**
     * Does not refresh the list, so a new type applies only to rows bound afterwards.
     */
    public void setmType(int mType) {
        this.mType = mType;
    }

    public class Holder extends RecyclerView.ViewHolder {
        private LinearLayout ll_item;
        private TextView tv_num;
        private ImageView iv_att_head_frame;
        private ImageView iv_att_head;
        private TextView tv_name;
        private TextView tv_charm_value;
        private TextView tv_follow;
        private LinearLayout ll_playing;
        private ImageView iv_playing;
        private HeadBoxView mHeadBoxView;

        public Holder(View view) {
            super(view);
            // The header view has none of these ids, so every field stays null for the header
            // holder.
            if (view == mHeaderView) return;
            ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
            tv_num = (TextView) view.findViewById(R.id.tv_num);
            iv_att_head_frame = (ImageView) view.findViewById(R.id.iv_att_head_frame);
            iv_att_head = (ImageView) view.findViewById(R.id.iv_att_head);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_charm_value = (TextView) view.findViewById(R.id.tv_charm_value);
            tv_follow = (TextView) view.findViewById(R.id.tv_follow);
            ll_playing = (LinearLayout) view.findViewById(R.id.ll_playing);
            iv_playing = (ImageView) view.findViewById(R.id.iv_playing);
            // Each holder gets its own HeadBoxView tied to the frame image view; setHeadFrame in
            // onBindViewHolder draws through it.
            mHeadBoxView = new HeadBoxView(mContext);
            mHeadBoxView.bindImageView(iv_att_head_frame);
        }
    }

    public interface OnFollowListener {
        /**
         * pos is the data index captured when the row was bound, not an adapter position.
         */
        void onFollow(int pos);
    }

    public void setmOnFollowListener(OnFollowListener onFollowListener) {
        this.mOnFollowListener = onFollowListener;
    }


}
