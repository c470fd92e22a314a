/*
 * Rounds an image's corners with an outline provider and outline clipping. The provider reads the
 * radius field whenever the outline is built, so setCornerRadius just invalidates the outline.
 */
package velnelio.m55lp.xizjl.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/** An image with rounded corners (8dp unless setCornerRadius says otherwise). */
public class RoundCornerImageView extends AppCompatImageView {
    private float radius;

    public RoundCornerImageView(Context context) {
        this(context, null);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8dp turned into pixels; setCornerRadius expects pixels too.
        radius = 8 * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }

    public void setCornerRadius(float radius) {
        this.radius = radius;
        invalidateOutline();
    }
}
