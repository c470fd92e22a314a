package velnelio.m55lp.xizjl.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** A horizontal list that fades only its end edge (items run out under the fade), not its start. */
public class EndEdgeRecyclerView extends RecyclerView {
    public EndEdgeRecyclerView(Context context) {
        this(context, null);
    }

    public EndEdgeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setHorizontalFadingEdgeEnabled(true);
    }

    @Override
    protected float getLeftFadingEdgeStrength() {
        return 0f;
    }
}
