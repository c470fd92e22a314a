/*
 * Wraps ImageSpan so inline images get usable bounds and, when asked, a vertical centring the
 * stock alignments do not give. The drawable constructors pass their drawable through bounded
 * first, while the Bitmap and plain resource constructors let ImageSpan build and size the
 * drawable itself. draw either defers to ImageSpan or, with centerInLine set, places the drawable
 * itself.
 */
package app.live.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * An image (badge, level icon, emoji) inside text. The alignment is ImageSpan's (0 bottom,
 * 1 baseline, 2 centre); with centerInLine the image is centred on the text line whatever the
 * alignment.
 */
public class BadgeSpan extends ImageSpan {
    /**
     * Set only by the Bitmap constructors; every other constructor leaves it false, so only bitmap
     * badges can be centred this way.
     */
    private final boolean centerInLine;

    public BadgeSpan(Drawable drawable) {
        this(drawable, ALIGN_BOTTOM);
    }

    public BadgeSpan(Drawable drawable, int verticalAlignment) {
        super(bounded(drawable), verticalAlignment);
        centerInLine = false;
    }

    public BadgeSpan(Context context, Drawable drawable) {
        this(drawable, ALIGN_BOTTOM);
    }

    public BadgeSpan(Context context, Bitmap bitmap) {
        this(context, bitmap, ALIGN_BOTTOM, false);
    }

    public BadgeSpan(Context context, Bitmap bitmap, int verticalAlignment) {
        this(context, bitmap, verticalAlignment, false);
    }

    public BadgeSpan(Context context, Bitmap bitmap, boolean centerInLine) {
        this(context, bitmap, ALIGN_BOTTOM, centerInLine);
    }

    public BadgeSpan(Context context, Bitmap bitmap, int verticalAlignment, boolean centerInLine) {
        super(context, bitmap, verticalAlignment);
        this.centerInLine = centerInLine;
    }

    public BadgeSpan(Context context, int resourceId) {
        this(context, resourceId, ALIGN_BOTTOM);
    }

    public BadgeSpan(Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
        centerInLine = false;
    }

    /** source is the text the image stands for (e.g. an emoji code), as ImageSpan#getSource gives it. */
    public BadgeSpan(Context context, int resourceId, String source, int verticalAlignment) {
        // The drawable is loaded with the context's theme so themed attributes resolve, then sized
        // by bounded before ImageSpan keeps it.
        super(bounded(context.getResources().getDrawable(resourceId, context.getTheme())), source, verticalAlignment);
        centerInLine = false;
    }

    /**
     * ImageSpan measures and draws with the drawable's bounds, so a drawable with empty bounds
     * would take no space. It gets its intrinsic size instead: a 48x48 icon gets bounds
     * (0,0,48,48). Bounds the caller already set are kept, and null passes through unchanged.
     */
    private static Drawable bounded(Drawable drawable) {
        if (drawable != null && drawable.getBounds().isEmpty()) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        if (!centerInLine) {
            super.draw(canvas, text, start, end, x, top, y, bottom, paint);
            return;
        }
        Drawable drawable = getDrawable();
        canvas.save();
        // Centres the drawable between the line's top and bottom: for top 10, bottom 50 and a 20
        // px drawable, transY = 10 + (40 - 20) / 2 = 20. The save and restore pair keeps this
        // translation from reaching the rest of the line's drawing.
        int transY = top + (bottom - top - drawable.getBounds().height()) / 2;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
