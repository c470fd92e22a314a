/*
 * Keeps the background settings of one view and rebuilds its background from them. Each drawing
 * setter stores its value and calls apply. apply either installs the chosen image as it is, or
 * builds a fresh GradientDrawable from the fill, the four resolved corner radii and the stroke,
 * wrapped in a ripple when that is enabled. Many setters are aliases that forward to one another.
 * Setting a plain colour clears any gradient and image, so the latest fill wins.
 */
package velnelio.m55lp.xizjl.view.shape;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

/**
 * Draws the background of the Round* views: a GradientDrawable with a solid colour or a two-colour
 * gradient, per-corner radii and a stroke. Every setter redraws the view's background at once.
 */
public class ShapeDelegate {
    private final View view;
    private int backgroundColor = Color.TRANSPARENT;
    /**
     * Non-null makes apply draw a left-to-right gradient and ignore backgroundColor;
     * setBackgroundColor resets it to null.
     */
    private int[] gradientColors;
    private int strokeColor = Color.TRANSPARENT;
    /**
     * Zero or less means apply adds no stroke, whatever strokeColor holds.
     */
    private int strokeWidth;
    private int cornerRadius;
    /**
     * A per-corner value of 0 means that corner falls back to cornerRadius (see radius).
     */
    private int topLeftRadius;
    private int topRightRadius;
    private int bottomLeftRadius;
    private int bottomRightRadius;
    private boolean rippleEnable;
    private int selectedState;
    /**
     * When non-null, this drawable replaces the whole generated shape, including corners, stroke
     * and ripple.
     */
    private Drawable backgroundImage;

    public ShapeDelegate(View view) {
        this.view = view;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
        // Clearing the gradient and the image here is what lets a plain colour replace either of
        // them.
        gradientColors = null;
        backgroundImage = null;
        apply();
    }

    public int getSolidColor() {
        return backgroundColor;
    }

    public void setSolidColor(int color) {
        setBackgroundColor(color);
    }

    public void setFillColor(int color) {
        setBackgroundColor(color);
    }

    /** Left-to-right gradient from startColor to endColor. */
    public void setGradientColors(int startColor, int endColor) {
        gradientColors = new int[]{startColor, endColor};
        // backgroundColor is kept, but apply ignores it while gradientColors is set.
        backgroundImage = null;
        apply();
    }

    public void setBackgroundColors(int startColor, int endColor) {
        setGradientColors(startColor, endColor);
    }

    public void setColors(int startColor, int endColor) {
        setGradientColors(startColor, endColor);
    }

    public void setGradientBgColor(int startColor, int endColor) {
        setGradientColors(startColor, endColor);
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        apply();
    }

    public void setBorderColor(int color) {
        setStrokeColor(color);
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(int width) {
        strokeWidth = width;
        apply();
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    /** One radius for all four corners (per-corner radii set later override it corner by corner). */
    public void setCornerRadius(int radius) {
        cornerRadius = radius;
        // Zeroing the per-corner values makes every corner use this radius: after
        // setTopLeftRadius(8) and then setCornerRadius(4), all four corners are 4.
        topLeftRadius = topRightRadius = bottomLeftRadius = bottomRightRadius = 0;
        apply();
    }

    public int getTopLeftRadius() {
        return topLeftRadius;
    }

    public void setTopLeftRadius(int radius) {
        topLeftRadius = radius;
        apply();
    }

    public int getTopRightRadius() {
        return topRightRadius;
    }

    public void setTopRightRadius(int radius) {
        topRightRadius = radius;
        apply();
    }

    public int getBottomLeftRadius() {
        return bottomLeftRadius;
    }

    public void setBottomLeftRadius(int radius) {
        bottomLeftRadius = radius;
        apply();
    }

    public int getBottomRightRadius() {
        return bottomRightRadius;
    }

    public void setBottomRightRadius(int radius) {
        bottomRightRadius = radius;
        apply();
    }

    public void setRippleEnable(boolean enable) {
        rippleEnable = enable;
        apply();
    }

    /** 1 marks the view selected, anything else unselected. */
    public void setSelectedState(int state) {
        selectedState = state;
        // Only the view's selected flag changes; apply is not called, so the background is left as
        // it was.
        view.setSelected(state == 1);
    }

    public int getSelectedState() {
        return selectedState;
    }

    /** Shows the drawable as background until a colour is set again. */
    public void setBackgroundImage(Drawable drawable) {
        backgroundImage = drawable;
        apply();
    }

    private float radius(int corner) {
        // Any corner value of 0 or less takes the shared radius: with cornerRadius 10 and
        // topLeftRadius 4, top-left is 4 and the other three corners are 10.
        return corner > 0 ? corner : cornerRadius;
    }

    void apply() {
        // An image skips everything below, so colours, radii, stroke and ripple do not affect it.
        if (backgroundImage != null) {
            view.setBackground(backgroundImage);
            return;
        }
        // A new drawable on each call, so nothing from an earlier setting carries over.
        GradientDrawable shape = new GradientDrawable();
        if (gradientColors != null) {
            shape.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            shape.setColors(gradientColors);
        } else {
            shape.setColor(backgroundColor);
        }
        float tl = radius(topLeftRadius), tr = radius(topRightRadius);
        float br = radius(bottomRightRadius), bl = radius(bottomLeftRadius);
        // GradientDrawable takes x/y pairs clockwise from top-left: top-left, top-right,
        // bottom-right, bottom-left. Equal x and y give circular corners.
        shape.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
        if (strokeWidth > 0) {
            shape.setStroke(strokeWidth, strokeColor);
        }
        if (rippleEnable) {
            // The shape is the ripple's content layer, so the translucent black press ripple draws
            // over the same rounded background.
            view.setBackground(new RippleDrawable(ColorStateList.valueOf(0x33000000), shape, null));
        } else {
            view.setBackground(shape);
        }
    }
}
