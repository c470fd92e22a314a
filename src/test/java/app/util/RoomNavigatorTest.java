/*
 * Builds AnchorInfo beans with only a rid and a room type and inspects the Intent that
 * RoomNavigator.buildRoomIntent returns. It checks the target activity, the fragment class extra,
 * a nested "bundle" extra holding the room type and the anchor, and the new-task flag. An empty
 * rid or a null anchor must give null.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import velnelio.m55lp.xizjl.activity.MBLiveRoomActivity;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.fragment.MBLiveFragment;

/** RoomNavigator opens the room screen for the anchor's room type, and nothing without a rid. */
@RunWith(RobolectricTestRunner.class)
public class RoomNavigatorTest {

    /**
     * The application context rather than an activity, which is why the built intent is expected
     * to carry FLAG_ACTIVITY_NEW_TASK.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private AnchorInfo anchor(String rid, int roomType) {
        AnchorInfo info = new AnchorInfo();
        info.setRid(rid);
        info.setRoomType(roomType);
        return info;
    }

    @Test
    public void voiceRoomOpensTheLiveRoomWithItsTypeAndTheRoomFragment() {
        Intent intent = RoomNavigator.buildRoomIntent(context, anchor("1001", RoomConst.ROOM_TYPE_SPECIAL));
        assertEquals(MBLiveRoomActivity.class.getName(), intent.getComponent().getClassName());
        // The fragment travels as a Class object, which is Serializable, so it is read back with
        // getSerializableExtra.
        assertEquals(MBLiveFragment.class, intent.getSerializableExtra(MBLiveRoomActivity.CLASSFRAMENT));
        Bundle bundle = intent.getBundleExtra("bundle");
        assertEquals(RoomConst.ROOM_TYPE_SPECIAL, bundle.getInt("roomType"));
        // String.valueOf compares the rid as text whatever type getRid returns.
        assertEquals("1001", String.valueOf(((AnchorInfo) bundle.getParcelable("mb_anchor")).getRid()));
        assertTrue(RoomNavigator.isVoiceRoomType(RoomConst.ROOM_TYPE_SPECIAL));
        // Opened from the application context, the room needs a new task.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void anchorWithoutRidOpensNothing() {
        assertNull(RoomNavigator.buildRoomIntent(context, anchor("", RoomConst.ROOM_TYPE_NORMAL)));
        assertNull(RoomNavigator.buildRoomIntent(context, null));
    }
}
