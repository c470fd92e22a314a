/*
 * Shrinks a live room into its floating window and reopens it by tapping that window, all under
 * Robolectric. The test fakes overlay permission and a running task for the room activity, turns
 * on the app's show-window setting, and only then opens the room through the shared support
 * helper. It expects two things after shrinking: a window registered under
 * FloatRoomManager.flatTag, and a finished activity. A click on that window's frame must then
 * start the room activity again for the same room id. tearDown releases the floating video held by
 * the shared FloatRoomManager instance before stopping the backend server.
 */
package velnelio.m55lp.xizjl.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import app.core.AppConfig;
import app.evronex.ConfigItem;
import app.evronex.FloatRoomManager;
import backend.BackendServer;
import velnelio.m55lp.xizjl.activity.LiveRoomTestSupport;
import velnelio.m55lp.xizjl.activity.MBLiveRoomActivity;
import velnelio.m55lp.xizjl.bean.AnchorInfo;

/** Job AN: with background play on, the room shrinks to the floating window; a tap on it opens the room again. */
@RunWith(RobolectricTestRunner.class)
public class MBLiveFragmentTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LiveRoomTestSupport.startWithViewer("viewer06");
    }

    @After
    public void tearDown() {
        FloatRoomManager.instance.releaseVideo(FloatRoomManager.flatTag, true);
        LiveRoomTestSupport.stop(server);
    }

    @Test
    public void roomShrinksToTheFloatingWindowAndBack() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        // the phone reports the app's task as running (the room checks it before shrinking)
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = task.baseActivity = new ComponentName(RuntimeEnvironment.getApplication(), MBLiveRoomActivity.class);
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setTasks(Collections.singletonList(task));
        AppConfig.getInstance().setShowWindow(true);
        MBLiveFragment room = LiveRoomTestSupport.openRoom(server);
        assertNotNull(room);
        MBLiveRoomActivity activity = (MBLiveRoomActivity) room.requireActivity();

        room.isStartWindow(true);
        // The window is added asynchronously, so the test polls until the manager holds a room
        // under flatTag instead of reading it straight away.
        LiveRoomTestSupport.waitFor(() -> FloatRoomManager.instance.getRoom(FloatRoomManager.flatTag) != null);
        ConfigItem window = FloatRoomManager.instance.getRoom(FloatRoomManager.flatTag);
        assertNotNull(window);
        // Shrinking finishes the room activity, leaving only the floating window.
        assertTrue(activity.isFinishing());

        window.getFrameContainer().performClick();
        // getNextStartedActivity pops the most recent intent started from the application context;
        // the frame click must have started one.
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(back);
        assertEquals(MBLiveRoomActivity.class.getName(), back.getComponent().getClassName());
        // The reopened room carries its anchor as a Parcelable under "mb_anchor" inside the
        // "bundle" extra. Both ids are compared as strings, so the check does not depend on the
        // numeric types of getRid and RID.
        AnchorInfo anchor = back.getBundleExtra("bundle").getParcelable("mb_anchor");
        assertEquals(String.valueOf(LiveRoomTestSupport.RID), String.valueOf(anchor.getRid()));
    }
}
