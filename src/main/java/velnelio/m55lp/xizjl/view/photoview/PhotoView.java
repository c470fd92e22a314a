/*
 * Keeps three matrices: base fits the photo centred in the view, zoom holds the user's scale and
 * pan in view coordinates, and shown is base followed by zoom, which apply sets as the image
 * matrix. Pinch and double tap both go through zoomBy, which clamps the scale and clears zoom at
 * 1; a drag moves zoom only while zoomed in. A new drawable or a new view size refits base, but
 * only a new drawable clears zoom.
 */
package velnelio.m55lp.xizjl.view.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import app.live.overlay.PhotoTapCallbacks;

/**
 * A photo that fits the view and can be zoomed (pinch, 1x to 3x; double tap toggles 2x) and
 * dragged while zoomed. A single tap reports where on the photo it landed.
 */
public class PhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 3f;

    private final Matrix base = new Matrix();
    private final Matrix zoom = new Matrix();
    private final Matrix shown = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private PhotoTapCallbacks.OnPhotoTapListener onPhotoTapListener;
    private PhotoTapCallbacks.OnScaleChangeListener onScaleChangeListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ImageView honours setImageMatrix only under the MATRIX scale type.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onPhotoTapListener != null) {
                    RectF rect = displayRect();
                    // Fractions of the shown photo, e.g. a tap at x 300 on a photo drawn from 100
                    // with width 800 gives 0.25; taps beside the photo fall outside 0 to 1, and
                    // with no drawable both are 0.
                    float x = rect == null || rect.width() == 0 ? 0 : (e.getX() - rect.left) / rect.width();
                    float y = rect == null || rect.height() == 0 ? 0 : (e.getY() - rect.top) / rect.height();
                    onPhotoTapListener.onPhotoTap(PhotoView.this, x, y);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Above 1.01, a slack for float error, the factor 1/scale brings the zoom to 1,
                // which clears it; otherwise the photo is doubled.
                float target = getScale() > 1.01f ? 1f / getScale() : 2f;
                zoomBy(target, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (getScale() > 1.01f) {
                    // GestureDetector gives distances as previous minus current position, so
                    // negating them moves the photo with the finger.
                    zoom.postTranslate(-dx, -dy);
                    apply();
                }
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(PhotoTapCallbacks.OnPhotoTapListener listener) {
        onPhotoTapListener = listener;
    }

    public void setOnScaleChangeListener(PhotoTapCallbacks.OnScaleChangeListener listener) {
        onScaleChangeListener = listener;
    }

    /** Current zoom, 1 when the photo just fits. */
    public float getScale() {
        float[] v = new float[9];
        zoom.getValues(v);
        // zoom only ever receives scales and translations, so its x scale entry is the zoom level.
        return v[Matrix.MSCALE_X];
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float scale = getScale();
        // E.g. at 2.5 a pinch factor of 1.5 asks for 3.75, clamped to 3, so applied is 1.2.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        float applied = target / scale;
        zoom.postScale(applied, applied, focusX, focusY);
        // Back at 1 the matrix is cleared, dropping any pan so the photo returns exactly to its
        // fitted place.
        if (target <= 1f) {
            zoom.reset();
        }
        apply();
        if (onScaleChangeListener != null) {
            // The listener gets the step ratio just applied, not the new scale.
            onScaleChangeListener.onScaleChange(applied, focusX, focusY);
        }
    }

    private RectF displayRect() {
        Drawable d = getDrawable();
        if (d == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        shown.mapRect(rect);
        return rect;
    }

    private void fitBase() {
        Drawable d = getDrawable();
        base.reset();
        // Leaves base as identity until the view has a size and the drawable reports a positive
        // one; drawables without a size report -1.
        if (d == null || getWidth() == 0 || getHeight() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        base.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
    }

    private void apply() {
        shown.set(base);
        shown.postConcat(zoom);
        setImageMatrix(shown);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (zoom == null) {
            return; // called by the super constructor, before this view's fields exist
        }
        zoom.reset();
        fitBase();
        apply();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitBase();
        // The user's zoom and pan are kept while the photo is refitted to the new size.
        apply();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // super is not called, so ordinary click listeners on this view do not fire and taps come
        // only through onPhotoTapListener; returning true keeps the gesture coming.
        return true;
    }
}
