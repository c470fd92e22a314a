package app.util.event;

import android.app.Activity;
import android.view.View;

import velnelio.m55lp.xizjl.bean.ActivitiesData;

/**
 * The room's part in the annual preliminary PK ("2024_preliminary_pk" activity messages): created for
 * qualifying rooms only, it keeps the latest round the server pushed (status, remaining time, teams)
 * until the room closes.
 */
public class EventActivitiesManager {
    private Activity activity;
    private View rootView;
    private final String roomId;
    private final int roomType;
    private ActivitiesData current;

    public EventActivitiesManager(Activity activity, View rootView, String roomId, int roomType) {
        this.activity = activity;
        this.rootView = rootView;
        this.roomId = roomId;
        this.roomType = roomType;
    }

    /** A new round state from the room's activity message; ignored once the room is gone. */
    public void updateActivities(ActivitiesData data) {
        if (activity == null || activity.isFinishing() || data == null) return;
        current = data;
    }

    public void updateActivitiesData(ActivitiesData data) {
        updateActivities(data);
    }

    /** The latest round state, or null before the first message. */
    public ActivitiesData getCurrent() {
        return current;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getRoomType() {
        return roomType;
    }

    public void release() {
        current = null;
        activity = null;
        rootView = null;
    }
}
