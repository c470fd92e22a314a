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

/** Job R: a red packet put into the room shows in the room's head and a tap grabs its coins. */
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
    public void redPacketShowsAndATapGrabsItsCoins() throws Exception {
        MBLiveFragment room = LiveRoomTestSupport.openRoom(server);
        assertNotNull(room);
        LiveRoomRoutes.dropRedPacket(server, LiveRoomTestSupport.RID, 3, 50, 0);
        LiveRoomTestSupport.waitFor(() -> find(room.requireView()) != null);
        LiveRedPacketView packet = find(room.requireView());
        assertNotNull(packet);

        Data.User me = server.data().users.get(AppGlobals.currentUser.getUid());
        long before = me.money;
        // the countdown of a packet with no wait ends at once (on the timer thread, then the main looper)
        long settle = System.currentTimeMillis() + 500;
        LiveRoomTestSupport.waitFor(() -> System.currentTimeMillis() > settle);
        packet.performClick();
        LiveRoomTestSupport.waitFor(() -> me.money > before);
        assertEquals(before + 50, me.money);
        LiveRoomTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result.isShowing());
    }
}
