package velnelio.m55lp.xizjl.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.event.EventBus;
import app.util.TeenModeManager;

/**
 * Receives the app's alarms and notification buttons (teen-mode time limit, the children-mode
 * night curfew, the pause button of the background-play notification) and hands each to the
 * in-app event bus under its action, where the open screens react to it.
 */
public class SystemInfoReceivers extends BroadcastReceiver {

    public static final String ACTION_TEEN_TIMER = "action_teens_model_timer";
    public static final String ACTION_NIGHT = "action_childrenmodle_night";
    public static final String ACTION_LIVING_PAUSE = "action_notify_living_pause";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if (action == null) return;
        if (ACTION_NIGHT.equals(action)) {
            TeenModeManager.INSTANCE.setNightModeOn(true);
        }
        if (ACTION_TEEN_TIMER.equals(action) || ACTION_NIGHT.equals(action) || ACTION_LIVING_PAUSE.equals(action)) {
            EventBus.init(context.getApplicationContext());
            EventBus.getInstance().post(action, intent.getExtras());
        }
    }
}
