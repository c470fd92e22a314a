package velnelio.m55lp.xizjl.view.shape;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/** A FrameLayout whose rounded, stroked, solid or gradient background is drawn by its {@link ShapeDelegate}. */
public class RoundFrameLayout extends FrameLayout {
    private final ShapeDelegate delegate = new ShapeDelegate(this);

    public RoundFrameLayout(Context context) {
        super(context);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShapeDelegate getDelegate() {
        return delegate;
    }
}
