/*
 * Full-size overlay that hosts ripple animations for an activity; the constructor adds it to the
 * activity's content frame. addRipple creates a Ripple bound to a target and keeps it in a list,
 * and onDraw asks each listed ripple to draw its frame. Ripples call captureView and getViewRect
 * while they are being built, and removeRipple when their animation ends.
 */
package ripple;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Ripple root view
 */
public class RippleView extends View {

    private List<Ripple> ripples = new ArrayList<>();

    private Activity activity;
    /**
     * One reusable Canvas for snapshots, pointed at each new bitmap in turn.
     */
    private Canvas canvas;

    public RippleView(Activity activity) {
        super(activity);

        this.activity = activity;

        // attach to the content view
        attach(activity);
        initCanvas();
    }

    private void attach(Activity activity) {
        ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        parent.addView(this, params);
    }

    private void initCanvas() {
        canvas = new Canvas();
    }

    public void clear() {
        this.ripples.clear();
        invalidate();
    }

    public Bitmap captureView(View view) {
        view.clearFocus();

        // Draws the view at its full width and height, then detaches the bitmap so the shared
        // canvas keeps no reference to it.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        if (bitmap != null) {
            synchronized (canvas) {
                canvas.setBitmap(bitmap);
                view.draw(canvas);
                canvas.setBitmap(null);
            }
        }

        return bitmap;
    }

    public Rect getViewRect(View view) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        int[] location = new int[2];
        getLocationOnScreen(location);
        // Converts the visible rectangle by subtracting this overlay's on-screen location from it.
        rect.offset(-location[0], -location[1]);
        return rect;
    }

    /**
     * Restores full scale, zero offset and full alpha in 100 ms.
     */
    public void resetView(View view) {
        view.animate()
                .setDuration(100)
                .setStartDelay(0)
                .scaleX(1).scaleY(1)
                .translationX(0).translationY(0)
                .alpha(1)
                .start();
    }

    public void removeRipple(Ripple ripple) {
        if (this.ripples.contains(ripple)) {
            this.ripples.remove(ripple);
        }
    }

    /**
     * The snapshot is taken at once, but the ripple draws nothing until start2 runs.
     */
    public Ripple addRipple(View target) {
        Ripple ripple = new Ripple(this, target);
        this.ripples.add(ripple);
        return ripple;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (Ripple ripple : ripples) {
            ripple.drawFrame(canvas);
        }
    }
}
