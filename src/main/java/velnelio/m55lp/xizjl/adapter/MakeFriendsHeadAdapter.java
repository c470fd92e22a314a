/*
 * Shows AnchorInfo avatars in a RecyclerView and styles the first three positions with their own
 * border colors and crown images. The inflater is created once in the constructor and used by
 * onCreateViewHolder, HeadHolder caches the three views, and onBindViewHolder applies the
 * position-based styling before loading the headimage120 avatar. setMargins is a public helper
 * that changes only views whose layout params support margins.
 */
package velnelio.m55lp.xizjl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.util.ImageLoader;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.view.CircleImageFrameView;

public class MakeFriendsHeadAdapter extends RecyclerView.Adapter<MakeFriendsHeadAdapter.HeadHolder> {
    private Context mContext;
    /**
     * The empty list from the initializer is replaced by the constructor argument.
     */
    private ArrayList<AnchorInfo> mList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;

    public MakeFriendsHeadAdapter(Context context, ArrayList<AnchorInfo> mList) {
        mContext = context;
        this.mList = mList;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public class HeadHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rl_item;
        private CircleImageFrameView iv_head;   // 头像
        private ImageView iv_hg;                // 皇冠

        public HeadHolder(View itemView) {
            super(itemView);
            rl_item = itemView.findViewById(R.id.rl_item);
            iv_head = itemView.findViewById(R.id.iv_head);
            iv_hg = itemView.findViewById(R.id.iv_hg);

        }
    }

    /**
     * Returns the entry at a position, with the same range rules as ArrayList.get.
     */
    public AnchorInfo getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setMargins(View v, int l, int t, int r, int b) {
        // A view whose layout params have no margins is left unchanged. requestLayout makes new
        // margins take effect.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    @Override
    public void onBindViewHolder(HeadHolder holder, int position) {

        AnchorInfo item = mList.get(position);
        // A null entry leaves the holder as it is.
        if (holder != null && item != null) {
            // The crown image numbering runs opposite to the position: position 0 uses huangguan3
            // and position 2 uses huangguan1. Only position 0 also resets rl_item's margins to
            // zero.
            if (position == 0) {
                holder.iv_head.setBorderColor(ContextCompat.getColor(mContext, R.color.color_F69B69));
                holder.iv_hg.setImageResource(R.drawable.paihangbang_huangguan3);
                setMargins(holder.rl_item, 0, 0, 0, 0);
            } else if (position == 1) {
                holder.iv_head.setBorderColor(ContextCompat.getColor(mContext, R.color.color_A0ABE8));
                holder.iv_hg.setImageResource(R.drawable.paihangbang_huangguan2);
            } else if (position == 2) {
                holder.iv_head.setBorderColor(ContextCompat.getColor(mContext, R.color.color_FFAF2A));
                holder.iv_hg.setImageResource(R.drawable.paihangbang_huangguan1);
            }

            // The avatar loads for every non-null entry, including positions after the first
            // three.
            ImageLoader.loadWithPlaceholderBitmap(mContext, item.getHeadimage120(), holder.iv_head);
        }
    }

    @Override
    public MakeFriendsHeadAdapter.HeadHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HeadHolder(mLayoutInflater.inflate(R.layout.layout_make_friends_header_item, parent, false));
    }

    private void initImageLoader() {

    }
}
