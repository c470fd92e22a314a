/*
 * Inspects the alarms TeenModeManager schedules through Robolectric's ShadowAlarmManager. The use
 * timer fires after forty minutes less the use already recorded in AppConfig: 1,500,000 ms used
 * leaves 2,400,000 − 1,500,000 = 900,000 ms. Cancelling removes the alarm and zeroes the record.
 * Use past LAVE_TIME schedules nothing and starts TeensModelVerActivity with type 1 instead. The
 * night alarm is set for the next 22:00 and, once fired and delivered on the main looper, switches
 * night mode on.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

import app.core.AppConfig;
import velnelio.m55lp.xizjl.activity.TeensModelVerActivity;

/** Teen mode's clocks: 40 minutes of use less what was used, the verify screen once it is used up, the 22:00 night alarm. */
@RunWith(RobolectricTestRunner.class)
public class TeenModeTimerTest {

    private Application app;
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Night mode is singleton state, so each test starts from off and the check before firing
        // the alarm holds whatever order the tests run in.
        TeenModeManager.INSTANCE.setNightModeOn(false);
    }

    @After
    public void reset() {
        // Resets the used time so the AppConfig record does not carry into other tests.
        AppConfig.getInstance().setChildrenStatistics(0L);
    }

    @Test
    public void timerGetsWhatIsLeftOfFortyMinutesAndUsedUpTimeOpensTheVerifyScreen() {
        AppConfig.getInstance().setChildrenStatistics(1_500_000L);
        // The trigger is computed from the clock inside scheduleTeenTimer, so it is bounded by
        // readings taken before and after the call.
        long before = System.currentTimeMillis();
        TeenModeManager.INSTANCE.scheduleTeenTimer(app);
        long after = System.currentTimeMillis();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertNotNull(alarm);
        assertTrue(alarm.getTriggerAtMs() >= before + 900_000 && alarm.getTriggerAtMs() <= after + 900_000);

        TeenModeManager.INSTANCE.cancelTeenTimer(app);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        // Cancelling clears the recorded use as well as the alarm.
        assertEquals(Long.valueOf(0L), AppConfig.getInstance().getChildrenStatistics());

        AppConfig.getInstance().setChildrenStatistics(TeenModeManager.LAVE_TIME + 1);
        TeenModeManager.INSTANCE.scheduleTeenTimer(app);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        // With no time left, the verify screen is started on the application instead of an alarm
        // being set.
        Intent verify = shadowOf(app).getNextStartedActivity();
        assertEquals(TeensModelVerActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals(1, verify.getIntExtra("type", -1));
    }

    @Test
    public void nightAlarmIsSetForTheNextTenPmAndTurnsNightModeOnWhenItFires() {
        TeenModeManager.INSTANCE.scheduleNightAlarm(app);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertNotNull(alarm);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(22, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
        assertTrue(alarm.getTriggerAtMs() - System.currentTimeMillis() <= 24L * 3600_000);

        assertFalse(TeenModeManager.INSTANCE.isNightModeOn());
        alarms.fireAlarm(alarm);
        // Firing queues the alarm's delivery on the main looper, and idling runs it before night
        // mode is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TeenModeManager.INSTANCE.isNightModeOn());
    }
}
