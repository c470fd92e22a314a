package lib.live.app.manager.room;

/**
 * State of the "live has ended" screen of a room: whether the user follows the anchor shown on it.
 * The room resets it when it switches to another room and releases it when it closes.
 */
public class PlayEndManager {
    private boolean followed;
    private boolean released;

    public void setFollowed(boolean followed) {
        if (!released) this.followed = followed;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void reset() {
        followed = false;
    }

    public void release() {
        reset();
        released = true;
    }
}
