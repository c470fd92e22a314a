package app.live.overlay;

import android.view.View;

/** Callbacks of the zoomable photo view. */
public final class PhotoTapCallbacks {
    private PhotoTapCallbacks() {
    }

    /** A single tap on the photo; x and y are 0..1 within the shown image. */
    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    /** The zoom changed by scaleFactor around (focusX, focusY). */
    public interface OnScaleChangeListener {
        void onScaleChange(float scaleFactor, float focusX, float focusY);
    }
}
