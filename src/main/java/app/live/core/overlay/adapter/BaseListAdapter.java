package app.live.core.overlay.adapter;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Items for a VerticalBannerView: the banner asks for one view per item through getView(position).
 * A subclass makes the item's view by overriding getView, createView or createItemView (the
 * screens use all three names).
 */
public abstract class BaseListAdapter<T> {
    protected final Context mContext;
    protected final List<T> mDatas;

    public BaseListAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas != null ? datas : new ArrayList<>();
    }

    public int getCount() {
        return mDatas.size();
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    public List<T> getDataList() {
        return mDatas;
    }

    public View getView(int position) {
        return createView(position);
    }

    public View createView(int position) {
        return createItemView(position);
    }

    /** Inflates an item layout, not attached to a parent. */
    protected View inflateView(int layoutId) {
        return View.inflate(mContext, layoutId, null);
    }

    protected View inflate(int layoutId) {
        return inflateView(layoutId);
    }

    public View createItemView(int position) {
        throw new IllegalStateException(getClass().getName() + " makes no item view");
    }
}
