package app.live.core.module.listener;

import android.view.View;

/** A tap on one row of a RecyclerView: the row's adapter position and the tapped view. */
public interface OnRecyclerViewItemClick {
    void onItemClick(int position, View view);
}
