package velnelio.m55lp.xizjl.view.shape;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/** A LinearLayout whose rounded, stroked, solid or gradient background is drawn by its {@link ShapeDelegate}. */
public class RoundLinearLayout extends LinearLayout {
    private final ShapeDelegate delegate = new ShapeDelegate(this);

    public RoundLinearLayout(Context context) {
        super(context);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShapeDelegate getDelegate() {
        return delegate;
    }
}
