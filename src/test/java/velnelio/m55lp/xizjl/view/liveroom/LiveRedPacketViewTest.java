package velnelio.m55lp.xizjl.view.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.AppGlobals;
import backend.BackendServer;
import backend.Data;
import backend.LiveRoomRoutes;
import velnelio.m55lp.xizjl.activity.LiveRoomTestSupport;
import velnelio.m55lp.xizjl.fragment.MBLiveFragment;

/** Job R: red packets put into the room show in the room's head, one pile after the other, and a tap grabs their coins. */
@RunWith(RobolectricTestRunner.class)
public class LiveRedPacketViewTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LiveRoomTestSupport.startWithViewer("viewer05");
    }

    @After
    public void tearDown() {
        LiveRoomTestSupport.stop(server);
    }

    static LiveRedPacketView find(View v) {
        if (v instanceof LiveRedPacketView) return (LiveRedPacketView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                LiveRedPacketView found = find(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void twoQueuedPilesAreGrabbedOneAfterTheOther() throws Exception {
        MBLiveFragment room = LiveRoomTestSupport.openRoom(server);
        assertNotNull(room);
        LiveRoomRoutes.dropRedPacket(server, LiveRoomTestSupport.RID, 3, 50, 0);
        LiveRoomRoutes.dropRedPacket(server, LiveRoomTestSupport.RID, 3, 30, 0);
        LiveRoomTestSupport.waitFor(() -> find(room.requireView()) != null);
        Data.User me = server.data().users.get(AppGlobals.currentUser.getUid());
        long before = me.money;

        grab(room, () -> me.money > before);
        assertEquals(before + 50, me.money);
        // the second pile stays in the head after the first is grabbed, and a tap grabs it too
        grab(room, () -> me.money > before + 50);
        assertEquals(before + 80, me.money);
    }

    /** Waits for the packet in the room's head to open, taps it and waits for the grab and its result dialog. */
    private static void grab(MBLiveFragment room, java.util.function.BooleanSupplier grabbed) throws InterruptedException {
        LiveRoomTestSupport.waitFor(() -> find(room.requireView()) != null && find(room.requireView()).getVisibility() == View.VISIBLE);
        LiveRedPacketView packet = find(room.requireView());
        assertNotNull(packet);
        // the countdown of a packet with no wait ends at once (on the timer thread, then the main looper)
        long settle = System.currentTimeMillis() + 500;
        LiveRoomTestSupport.waitFor(() -> System.currentTimeMillis() > settle);
        packet.performClick();
        LiveRoomTestSupport.waitFor(grabbed);
        LiveRoomTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result.isShowing());
        result.dismiss();
    }
}
