/*
 * Robolectric tests for the viewer's live room, each run against its own BackendServer that setUp
 * starts and tearDown stops. Each test opens a room through LiveRoomTestSupport, either directly,
 * from the hall or from a RoomNavigator intent. It then taps views and checks the outcome: the
 * room server's client list, the next started activity, the latest toast or a dialog. The app's
 * network replies and UI work are asynchronous, so waitFor polls a condition before the assertions
 * run, and shownDialog finds a still-showing dialog of a given class.
 */
package velnelio.m55lp.xizjl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.AppGlobals;
import backend.BackendServer;
import backend.LiveRoomRoutes;
import backend.RoomServer;
import app.util.RoomNavigator;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.fragment.MBLiveFragment;
import velnelio.m55lp.xizjl.view.dialog.LeaveRoomNormalDialog;
import velnelio.m55lp.xizjl.view.dialog.WindowPlayApplyDialog;

/** Job I: a viewer opens a live room from RoomNavigator; it enters on the stand-in and joins the room server. */
@RunWith(RobolectricTestRunner.class)
public class MBLiveRoomActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // setUp runs before every test, so each test gets a fresh server built with this account
        // name and none sees another's rooms or clients.
        server = LiveRoomTestSupport.startWithViewer("viewer01");
    }

    @After
    public void tearDown() {
        // JUnit runs @After even when a test fails, so the server is always stopped before the
        // next test starts its own.
        LiveRoomTestSupport.stop(server);
    }

    @Test
    public void roomOpensWithItsDataAndJoinsTheRoomServer() throws Exception {
        MBLiveFragment room = LiveRoomTestSupport.openRoom(server);
        assertNotNull(room);
        assertNotNull(room.getRoomInfo());
        assertEquals("星光小鹿", room.getRoomInfo().getNickname());

        // The server side confirms the join: room RID has exactly one client, and its uid equals
        // the app's current user, so the join used that user's identity.
        RoomServer rooms = LiveRoomRoutes.roomServer(server);
        assertEquals(1, rooms.clientsOf(LiveRoomTestSupport.RID).size());
        assertEquals(AppGlobals.currentUser.getUid(), rooms.clientsOf(LiveRoomTestSupport.RID).get(0).uid);
    }

    @Test
    public void barsPrivateChatOpensTheRoomsMessages() throws Exception {
        MBLiveFragment room = LiveRoomTestSupport.openRoom(server);
        assertNotNull(room);
        // The private-chat icon belongs to the common fragment's view, not the room fragment's own
        // view, hence getLiveCommonFragment().
        LiveRoomTestSupport.tap(room.getLiveCommonFragment().requireView().findViewById(R.id.iv_liveroom_private_chat));
        // getNextStartedActivity removes the intent it returns, so it can be read only once.
        Intent next = shadowOf(room.requireActivity()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(RoomChatMessageActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void roomTheServerDoesNotKnowShowsItsMessageAndCloses() throws Exception {
        AnchorInfo anchor = new AnchorInfo();
        // Rid 999999 is absent from the server's rooms; building the intent through RoomNavigator
        // makes the activity receive it as the app would send it.
        anchor.setRid("999999");
        anchor.setRoomType(1);
        Intent intent = RoomNavigator.buildRoomIntent(RuntimeEnvironment.getApplication(), anchor);
        MBLiveRoomActivity activity = Robolectric.buildActivity(MBLiveRoomActivity.class, intent).setup().get();
        // The server's refusal arrives asynchronously, so the test waits for the activity to start
        // finishing before it checks the toast.
        LiveRoomTestSupport.waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals("房间不存在", ShadowToast.getTextOfLatestToast());
        // No client was ever registered for the unknown rid.
        assertTrue(LiveRoomRoutes.roomServer(server).clientsOf(999999).isEmpty());
    }

    @Test
    public void leavingSoonAfterEnteringOffersOtherLiveRooms() throws Exception {
        // a fifth room goes live, so four others can be offered
        server.data().rooms.values().forEach(r -> r.status = 1);
        MBLiveFragment room = LiveRoomTestSupport.openRoom(server);
        assertNotNull(room);
        LiveRoomTestSupport.tap(room.requireView().findViewById(R.id.rl_mblive_close));
        // Both conditions are required, because the dialog can be shown before its grid has laid
        // out its rows.
        LiveRoomTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof LeaveRoomNormalDialog
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recycler_anchor_info)).getChildCount() == 4);
        Dialog leave = ShadowDialog.getLatestDialog();
        assertTrue(leave instanceof LeaveRoomNormalDialog && leave.isShowing());
        RecyclerView grid = leave.findViewById(R.id.recycler_anchor_info);
        assertEquals(4, grid.getChildCount());
        // The offer dialog keeps the room open; only a choice in it leaves.
        assertFalse(room.requireActivity().isFinishing());
        // a tap on an offered room leaves this one for it
        LiveRoomTestSupport.tap(grid.getChildAt(0));
        // This intent is read from the application's shadow rather than the activity's.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MBLiveRoomActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w700dp-h800dp")
    public void closeButtonLeavesTheRoomOnAWideScreen() throws Exception {
        // a tablet's screen: width over height is 0.875, too wide for the leave dialog
        MBLiveFragment room = LiveRoomTestSupport.openRoomFromHall(server);
        assertNotNull(room);
        LiveRoomTestSupport.tap(room.requireView().findViewById(R.id.rl_mblive_close));
        // the first leave offers the floating window; the user declines and the room closes
        LiveRoomTestSupport.waitFor(() -> shownDialog(WindowPlayApplyDialog.class) != null);
        Dialog offer = shownDialog(WindowPlayApplyDialog.class);
        assertNotNull("the close button did nothing on a wide screen", offer);
        // cancelBt declines the floating window, which lets the close go on and finish the
        // activity.
        LiveRoomTestSupport.tap(offer.findViewById(R.id.cancelBt));
        LiveRoomTestSupport.waitFor(() -> room.requireActivity().isFinishing());
        assertTrue(room.requireActivity().isFinishing());
    }

    /**
     * getShownDialogs also keeps dialogs that have been dismissed, so isShowing filters them out.
     * Returns the first match in shown order, or null if none.
     */
    private static Dialog shownDialog(Class<? extends Dialog> kind) {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (kind.isInstance(d) && d.isShowing()) return d;
        return null;
    }
}
