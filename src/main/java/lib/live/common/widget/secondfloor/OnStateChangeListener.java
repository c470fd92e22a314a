package lib.live.common.widget.secondfloor;

/** The second-floor pull changed state (see SecondFloorBehavior's STATE_ constants). */
public interface OnStateChangeListener {
    void onStateChanged(int state);
}
