package velnelio.m55lp.xizjl.view.shape;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.RelativeLayout;

/** A RelativeLayout whose rounded, stroked, solid or gradient background is drawn by its {@link ShapeDelegate}. */
public class RoundRelativeLayout extends RelativeLayout {
    private final ShapeDelegate delegate = new ShapeDelegate(this);

    public RoundRelativeLayout(Context context) {
        super(context);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShapeDelegate getDelegate() {
        return delegate;
    }
}
