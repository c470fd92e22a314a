/*
 * Turns touch events into left or right swipe callbacks by feeding them to a GestureDetector that
 * reports back to this same object. Events arrive through onTouch when it is a view's touch
 * listener, or through handleTouchEvent; onFling then checks distance, speed and direction and
 * calls the OnSwipeListener.
 */
package app.core;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Swipe gesture listener with onFling detection.
 */
public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {

    /**
     * Pixel and pixels-per-second thresholds, compared strictly: a fling must exceed 250 and 800.
     */
    private int minDistance = 250;
    private int minVelocity = 800;
    private OnSwipeListener listener;
    private GestureDetector detector;

    public interface OnSwipeListener {
        void onSwipeLeft();
        void onSwipeRight();
    }

    public SwipeGestureListener(Context context) {
        detector = new GestureDetector(context, this);
    }

    public int getMinDistance() {
        return minDistance;
    }

    public GestureDetector getDetector() {
        return detector;
    }

    public int getMinVelocity() {
        return minVelocity;
    }

    public void handleTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
    }

    public void setMinDistance(int distance) {
        this.minDistance = distance;
    }

    public void setListener(OnSwipeListener listener) {
        this.listener = listener;
    }

    /**
     * A replacement detector reaches onFling here only if it was built with this object as its
     * listener.
     */
    public void setDetector(GestureDetector detector) {
        this.detector = detector;
    }

    public void setMinVelocity(int velocity) {
        this.minVelocity = velocity;
    }

    /**
     * Example: x from 600 to 300 with 40 px vertical drift at velocityX -1200 gives 300 > 250,
     * 1200 > 800 and 300 > 40, so onSwipeLeft fires. setListener must be called before such a
     * fling arrives.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        try {
            // swipe left
            if (e1.getX() - e2.getX() > minDistance && Math.abs(velocityX) > minVelocity
                    && (Math.abs(e1.getX() - e2.getX()) > Math.abs(e1.getY() - e2.getY()))) {
                listener.onSwipeLeft();
            }

            // swipe right
            if (e2.getX() - e1.getX() > minDistance && Math.abs(velocityX) > minVelocity
                    && (Math.abs(e1.getX() - e2.getX()) > Math.abs(e1.getY() - e2.getY()))) {
                listener.onSwipeRight();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        detector.onTouchEvent(event);
        // Returning true consumes every event, so the view keeps delivering the rest of the
        // gesture the detector needs.
        return true;
    }

    public boolean canSwipeRight() {
        return false;
    }

    public boolean canSwipeLeft() {
        return false;
    }
}
