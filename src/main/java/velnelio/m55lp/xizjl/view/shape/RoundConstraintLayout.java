package velnelio.m55lp.xizjl.view.shape;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/** A ConstraintLayout whose rounded, stroked, solid or gradient background is drawn by its {@link ShapeDelegate}. */
public class RoundConstraintLayout extends ConstraintLayout {
    private final ShapeDelegate delegate = new ShapeDelegate(this);

    public RoundConstraintLayout(Context context) {
        super(context);
    }

    public RoundConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShapeDelegate getDelegate() {
        return delegate;
    }
}
