package lib.live.common.widget.secondfloor;

/** The page has left the second floor. */
public interface OnExitSecondFloorListener {
    void onExitSecondFloor();
}
