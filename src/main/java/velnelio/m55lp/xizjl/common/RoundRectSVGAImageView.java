/*
 * Draws an SVGA animation inside rounded corners by giving the view an outline and clipping its
 * drawing to that outline.
 */
package velnelio.m55lp.xizjl.common;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.opensource.svgaplayer.SVGAImageView;

/** An SVGA animation clipped to a rounded rectangle (8dp corners). */
public class RoundRectSVGAImageView extends SVGAImageView {
    public RoundRectSVGAImageView(Context context) {
        // Passes null attrs so both constructors share the same outline setup.
        this(context, null);
    }

    public RoundRectSVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Turns 8dp into pixels: at density 2 the radius is 16 px. It is worked out once, at
        // construction.
        float radius = 8 * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The view's size is read each time the outline is asked for, so the rounded rect
                // follows the view after a resize.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without this, the outline only shapes the shadow, and the animation would still draw
        // square corners.
        setClipToOutline(true);
    }
}
