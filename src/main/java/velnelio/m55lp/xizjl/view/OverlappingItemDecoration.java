package velnelio.m55lp.xizjl.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Lays the items of a horizontal row over one another by overlap pixels (a stack of avatars). */
public class OverlappingItemDecoration extends RecyclerView.ItemDecoration {
    private final int overlap;

    public OverlappingItemDecoration(int overlap) {
        this.overlap = overlap;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) > 0) outRect.left = -overlap;
    }
}
