/*
 * Rounds a view's corners by giving it an outline provider and clipping the view to that outline;
 * setCorner is another name for setCornerRadius.
 */
package app.util;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import app.shared.core.data.util.DensityUtil;

/** Clips a view to a rounded rectangle (radius in dp). */
public final class ViewCornerUtils {
    private ViewCornerUtils() {
    }

    public static void setCornerRadius(View view, float radiusDp) {
        if (view == null) {
            return;
        }
        // The dp radius is turned into pixels once, at setup, using the view's context.
        final int radius = DensityUtil.dpToPx(view.getContext(), radiusDp);
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // The view's current width and height are read each time the outline is asked for,
                // so the rounding follows later size changes.
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }

    public static void setCorner(View view, float radiusDp) {
        setCornerRadius(view, radiusDp);
    }
}
