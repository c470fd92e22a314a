/*
 * Binds a list of items to rows. The layout id for each position also serves as its view type, so
 * RecyclerView passes that id back to onCreateViewHolder, which inflates it directly.
 * onBindViewHolder then gives the subclass the holder together with the item at that position.
 */
package velnelio.m55lp.xizjl.common.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A list adapter over T: the subclass names the row layout and fills a row from its item. */
public abstract class NSCommonAdapter<T> extends RecyclerView.Adapter<NSViewHolder> {
    protected List<T> mDatas;
    protected Context mContext;

    public NSCommonAdapter(List<T> datas, Context context) {
        // A null list is replaced by an empty one, so getItemCount returns 0 instead of failing.
        mDatas = datas != null ? datas : new ArrayList<>();
        mContext = context;
    }

    public abstract int getLayoutId(int position);

    public abstract void showItemContent(NSViewHolder holder, int position, T data);

    public List<T> getDatas() {
        return mDatas;
    }

    public void setDatas(List<T> datas) {
        mDatas = datas != null ? datas : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions that use the same layout share recycled holders, and each different layout
        // gets its own pool.
        return getLayoutId(position);
    }

    @NonNull
    @Override
    public NSViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int layoutId) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new NSViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NSViewHolder holder, int position) {
        showItemContent(holder, position, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
