package velnelio.m55lp.xizjl.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import velnelio.m55lp.xizjl.holder.BaseRecyclerHolder;

/**
 * RecyclerView adapter over a list of T. A subclass names the row layout per view type, makes the
 * holder for an inflated row and binds it; a tap on a row goes to the {@link OnItemClickListener}
 * with the row's position.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerHolder> {

    @FunctionalInterface public interface OnItemClickListener {
        void onItemClickListner(View view, int position);
    }

    protected List<T> mDatas = new ArrayList<>();
    protected OnItemClickListener mOnItemClickListener;

    public abstract int getLayoutId(int viewType);

    public abstract BaseRecyclerHolder getCreateViewHolder(View view, int viewType);

    public abstract void getHolder(BaseRecyclerHolder holder, int position);

    public List<T> getDatas() {
        return mDatas;
    }

    /** Replaces the rows. */
    public void setData(List<T> datas) {
        mDatas = datas != null ? datas : new ArrayList<>();
        notifyDataSetChanged();
    }

    /** Appends rows (a further page). */
    public void addData(List<T> datas) {
        if (datas != null && !datas.isEmpty()) {
            if (mDatas == null) {
                mDatas = new ArrayList<>();
            }
            mDatas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListner(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return getCreateViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerHolder holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClickListner(v, holder.getAdapterPosition());
            }
        });
        getHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }
}
