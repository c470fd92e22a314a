package velnelio.m55lp.xizjl.view.recyclerviewdrag;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import velnelio.m55lp.xizjl.adapter.BaseRecyclerAdapter;

/**
 * Drag-to-reorder for a photo grid: a dragged photo swaps places with the one it is moved onto.
 * The first cell (the head picture, labelled by the head view) and the cells from the add slot at
 * setPosition on neither move nor take a dragged photo. No swiping.
 */
public class RecyItemTouchHelperCallback extends ItemTouchHelper.Callback {
    private final BaseRecyclerAdapter<?> adapter;
    private final TextView headLabel;
    private int addSlotPosition = Integer.MAX_VALUE;

    public RecyItemTouchHelperCallback(BaseRecyclerAdapter<?> adapter, TextView headLabel) {
        this.adapter = adapter;
        this.headLabel = headLabel;
    }

    /** The add slot's position: it and the cells after it stay in place. */
    public void setPosition(int position) {
        addSlotPosition = position;
    }

    private boolean movable(int position) {
        return position > 0 && position < addSlotPosition;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (!movable(viewHolder.getAdapterPosition())) {
            return 0;
        }
        int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(drag, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source,
                          @NonNull RecyclerView.ViewHolder target) {
        int from = source.getAdapterPosition();
        int to = target.getAdapterPosition();
        List<?> datas = adapter.getDatas();
        if (!movable(from) || !movable(to) || datas == null || to >= datas.size() || from >= datas.size()) {
            return false;
        }
        Collections.swap(datas, from, to);
        adapter.notifyItemMoved(from, to);
        if (Math.abs(from - to) > 1) {
            adapter.notifyItemMoved(from < to ? to - 1 : to + 1, from);
        }
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (headLabel != null) {
            headLabel.bringToFront();
        }
    }
}
