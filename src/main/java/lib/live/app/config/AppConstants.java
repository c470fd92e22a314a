package lib.live.app.config;

/** App-wide values of the running session. */
public class AppConstants {
    /** Id of the live room on screen; set when a room opens, read by requests that act on "this room". */
    public static String rid = "";
}
