package velnelio.m55lp.xizjl.view.shape;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A AppCompatTextView whose rounded, stroked, solid or gradient background is drawn by its {@link ShapeDelegate}. */
public class RoundTextView extends AppCompatTextView {
    private final ShapeDelegate delegate = new ShapeDelegate(this);

    public RoundTextView(Context context) {
        super(context);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShapeDelegate getDelegate() {
        return delegate;
    }
}
