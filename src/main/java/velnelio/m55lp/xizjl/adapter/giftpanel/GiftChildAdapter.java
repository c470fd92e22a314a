/*
 * Splits one gift list into pages of up to eight and binds each page as a GridView backed by
 * GiftGridAdapter2. GiftGridAdapter2 receives the whole list plus the parent and page indexes.
 * Grid taps are forwarded to an OnGridItemClickListener with the parent index, the tapped cell and
 * the page index. The grid adapter of page 0 on the parent page equal to defaultFlowerIndex is
 * kept and exposed through getOneAdapter.
 */
package velnelio.m55lp.xizjl.adapter.giftpanel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapter.GiftGridAdapter2;
import app.util.ClickGuard;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.GiftInfo;

public class GiftChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    private GiftGridAdapter2 oneAdapter;
    private OnGridItemClickListener onItemClickListener;
    private List<GiftInfo> listData;
    private int parentPosition;
    private boolean isStore;
    /**
     * Parent page index whose first grid adapter is captured into oneAdapter during binding.
     */
    private int defaultFlowerIndex;

    public GiftChildAdapter(Context context, int position, List<GiftInfo> listData, boolean isStore, int defaultFlowerIndex) {
        mContext = context;
        parentPosition=position;
        this.listData=listData;
        this.isStore=isStore;
        this.defaultFlowerIndex = defaultFlowerIndex;
    }

    @Override
    public int getItemCount() {
        //每页不超过8个
        int defaultPageSize = 8;
        if (listData != null && listData.size() > 0)
            return (int) Math.ceil(listData.size() * 1.0 / defaultPageSize);
        return 0;
    }

    public OnGridItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public GiftGridAdapter2 getOneAdapter() {
        return oneAdapter;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder,@SuppressLint("RecyclerView") int position) {
        if (!(viewHolder instanceof ChildViewHolder)) return;
        ChildViewHolder holder = (ChildViewHolder) viewHolder;
        // A new grid adapter is built on every bind, so rebinding page 0 of the default parent
        // replaces oneAdapter with the new instance; until that page is bound, oneAdapter is null.
        GiftGridAdapter2 gridAdapter = new GiftGridAdapter2(mContext, holder.gridView,parentPosition,position,isStore,listData);

        if (parentPosition == defaultFlowerIndex && position == 0) {
            oneAdapter = gridAdapter;
        }

        holder.gridView.setAdapter(gridAdapter);
        holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int nextPosition, long id) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick2(parent, view, parentPosition,nextPosition,position);
            }
        });

    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.ns_mblive_gift_gridfview, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ChildViewHolder(view);
    }

    public void setNewData(List<GiftInfo> giftList) {
        // Swaps the list reference and redraws every page; the page count follows the new size.
        listData=giftList;
        notifyDataSetChanged();
    }

    /**
     * Inner class because it reads the outer mContext to convert the 3dp grid spacing to pixels.
     */
    public class ChildViewHolder extends RecyclerView.ViewHolder {

        private GridView gridView;
        public ChildViewHolder(View itemView) {
            super(itemView);
            gridView = itemView.findViewById(R.id.mblive_room_gift_gridview);
            gridView.setHorizontalSpacing(ClickGuard.dpToPx(mContext, 3.0F));
            gridView.setVerticalSpacing(ClickGuard.dpToPx(mContext, 3.0F));
        }
    }

    /**
     * 礼物项目点击监听
     */
    public interface OnGridItemClickListener {
        void onItemClick2(AdapterView<?> parent, View view, int parentPosition,int position,int nextPosition);
    }

    public void setOnItemClickListener(OnGridItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
