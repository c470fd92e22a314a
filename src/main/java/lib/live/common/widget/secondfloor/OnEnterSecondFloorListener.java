package lib.live.common.widget.secondfloor;

/** The page has entered the second floor. */
public interface OnEnterSecondFloorListener {
    void onEnterSecondFloor();
}
