package lib.live.common.widget.secondfloor;

/** Asked on release past the threshold: false keeps the page from entering the second floor. */
public interface OnBeforeEnterSecondFloorListener {
    boolean canEnterSecondFloor();
}
