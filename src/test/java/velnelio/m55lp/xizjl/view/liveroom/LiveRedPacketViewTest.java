package velnelio.m55lp.xizjl.view.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.AppGlobals;
import app.net.ServerOverride;
import backend.BackendServer;
import backend.Data;
import backend.LiveRoomRoutes;
import velnelio.m55lp.xizjl.R;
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
    public void aPileBehindOneWithACountdownStaysAndIsGrabbedAfterIt() throws Exception {
        MBLiveFragment room = LiveRoomTestSupport.openRoomFromHall(server);
        assertNotNull(room);
        // pile A opens after a 2 s countdown, pile B waits behind it
        LiveRoomRoutes.dropRedPacket(server, LiveRoomTestSupport.RID, 3, 50, 2);
        LiveRoomRoutes.dropRedPacket(server, LiveRoomTestSupport.RID, 3, 30, 0);
        LiveRoomTestSupport.waitFor(() -> find(room.requireView()) != null);
        Data.User me = server.data().users.get(AppGlobals.currentUser.getUid());
        long before = me.money;

        grab(room, () -> me.money > before);
        assertEquals(before + 50, me.money);
        // pile B stays in the head after A is grabbed, and a tap grabs it too
        grab(room, () -> me.money > before + 50);
        assertEquals(before + 80, me.money);
    }

    @Test
    public void aGrabLostOnTheNetworkCanBeTappedAgain() throws Exception {
        MBLiveFragment room = LiveRoomTestSupport.openRoomFromHall(server);
        LiveRoomRoutes.dropRedPacket(server, LiveRoomTestSupport.RID, 3, 50, 0);
        LiveRoomTestSupport.waitFor(() -> opened(room.requireView()));
        Data.User me = server.data().users.get(AppGlobals.currentUser.getUid());
        long before = me.money;
        // the backend cannot be reached when the user taps, so that grab fails; a tap once it is back grabs the coins
        System.setProperty(ServerOverride.PROPERTY, "http://localhost:1");
        find(room.requireView()).performClick();
        long failed = System.currentTimeMillis() + 1000;
        LiveRoomTestSupport.waitFor(() -> System.currentTimeMillis() > failed);
        System.setProperty(ServerOverride.PROPERTY, server.url());
        find(room.requireView()).performClick();
        LiveRoomTestSupport.waitFor(() -> me.money > before);
        assertEquals(before + 50, me.money);
    }

    /** Waits for the packet in the room's head to open (its countdown over), taps it and waits for the grab and its result dialog. */
    private static void grab(MBLiveFragment room, java.util.function.BooleanSupplier grabbed) throws InterruptedException {
        // 5 s on the room's clock: the countdown runs on the timer thread, then the main looper, and the pile
        // behind one grabbed stays (an open pile nobody grabs hides 10 s after it opened)
        long settle = SystemClock.uptimeMillis() + 5000;
        LiveRoomTestSupport.waitFor(() -> SystemClock.uptimeMillis() > settle && opened(room.requireView()));
        assertTrue(opened(room.requireView()));
        find(room.requireView()).performClick();
        LiveRoomTestSupport.waitFor(grabbed);
        LiveRoomTestSupport.waitFor(() -> result() != null);
        Dialog result = result();
        assertNotNull(result);
        result.dismiss();
    }

    /** The grab's result dialog showing over the room, or null. */
    private static Dialog result() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.tv_rob_redPacket_title) != null) return d;
        }
        return null;
    }

    /** Whether a packet shows in the head with its countdown over. */
    private static boolean opened(View head) {
        LiveRedPacketView packet = find(head);
        return packet != null && packet.isShown()
                && "待领取".contentEquals(((TextView) packet.findViewById(R.id.tvRedPacketTime)).getText());
    }
}
