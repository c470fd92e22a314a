/*
 * Tests that the anchor's card in his room opens his gift wall, with received gifts in the lit
 * list and all others in the unlit list. Setup registers a viewer against a local backend. The
 * test seeds one gift for the room's anchor, enters the room from the hall, taps the head's
 * nickname and waits for the card. It then taps the card's gift wall button and builds the
 * recorded intent into the wall activity. The await helper here is shared with GiftWallRankTest.
 */
package velnelio.m55lp.xizjl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.Data;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.fragment.GiftWallFloatFragment;
import velnelio.m55lp.xizjl.fragment.MBLiveFragment;

/** Job N (gift wall): the anchor's card in his room opens his gift wall, which shows his received gifts lit and the rest unlit. */
@RunWith(RobolectricTestRunner.class)
public class GiftWallRootActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Starts the backend, points the app at it and blocks until the viewer's registration has
        // set the current user.
        server = LiveRoomTestSupport.startWithViewer("viewer21");
    }

    @After
    public void tearDown() {
        // Closes the screens opened from the hall before the server goes, so none is left for the
        // next test.
        LiveRoomTestSupport.stop(server);
    }

    /**
     * Polls for up to 10 s of wall time, idling the main looper and sleeping 20 ms so network
     * threads can post their answers. The final assert fails the test on timeout, whereas
     * LiveRoomTestSupport.waitFor just returns.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void theAnchorsCardOpensHisWallWithLitAndUnlitGifts() throws Exception {
        Data.Room room = server.data().rooms.get(LiveRoomTestSupport.RID);
        // Gift id 3 received once, so exactly one gift should show lit.
        server.data().giftsReceived.computeIfAbsent(room.uid, k -> new LinkedHashMap<>()).put(3L, 1L);
        MBLiveFragment live = LiveRoomTestSupport.openRoomFromHall(server);
        assertNotNull(live);
        // the head's name opens the anchor's card, whose gift wall button opens his wall
        LiveRoomTestSupport.tap(live.requireView().findViewById(R.id.nicknameText));
        Dialog card = LiveRoomTestSupport.waitForCard(room.nickname);
        LiveRoomTestSupport.tap(card.findViewById(R.id.giftWallBg));
        // The tap only records the intent; it is checked here and then built into the activity by
        // hand.
        Intent started = shadowOf(live.requireActivity()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(GiftWallRootActivity.class.getName(), started.getComponent().getClassName());

        GiftWallRootActivity activity = Robolectric.buildActivity(GiftWallRootActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GiftWallFloatFragment home = (GiftWallFloatFragment) activity.getSupportFragmentManager().findFragmentByTag("GiftWallFloatFragment");
        assertNotNull(home);
        RecyclerView lit = home.requireView().findViewById(R.id.gift_wall_float_to_light_rv);
        RecyclerView unlit = home.requireView().findViewById(R.id.gift_wall_float_no_light_rv);
        // Every other gift is unlit: with 10 gifts on the backend, expect 1 lit and 9 unlit.
        await(() -> lit.getAdapter().getItemCount() == 1 && unlit.getAdapter().getItemCount() == server.data().gifts.size() - 1);
        assertEquals(1, lit.getAdapter().getItemCount());
    }
}
