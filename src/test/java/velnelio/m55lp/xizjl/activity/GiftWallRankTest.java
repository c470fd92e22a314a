/*
 * Tests that the gift wall's rank page lists anchors by how many distinct gifts are lit, most
 * first. Each case starts a local backend and points the app at it through a system property. It
 * then seeds gifts for two live rooms and opens the wall activity from a plain activity's captured
 * intent. It clicks the home fragment's banner and reads the rank fragment's adapter. The property
 * must be set before any screen is built, and it is cleared before the server stops.
 */
package velnelio.m55lp.xizjl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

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
import java.util.Map;

import app.net.ServerOverride;
import backend.BackendServer;
import backend.Data;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.adapter.GiftWallRankAdapter;
import velnelio.m55lp.xizjl.fragment.GiftWallRankFloatFragment;

/** Job N (gift wall): the wall's rank page (opened from its home page) lists the anchors by how many of their wall's gifts are lit, most first. */
@RunWith(RobolectricTestRunner.class)
public class GiftWallRankTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port, so url() is read back from it rather than
        // assumed.
        server = new BackendServer().start(0);
        System.setProperty(ServerOverride.PROPERTY, server.url());
    }

    @After
    public void tearDown() {
        System.clearProperty(ServerOverride.PROPERTY);
        server.stop();
    }

    /**
     * Counts one receipt per listed gift id into the room owner's map, so repeats add up:
     * received(two, 1, 3, 3) leaves {1=1, 3=2}.
     */
    private void received(Data.Room room, long... gids) {
        Map<Long, Long> gifts = server.data().giftsReceived.computeIfAbsent(room.uid, k -> new LinkedHashMap<>());
        for (long gid : gids) gifts.merge(gid, 1L, Long::sum);
    }

    @Test
    public void rankPageListsAnchorsByLitGifts() throws Exception {
        Data.Room one = server.data().liveRooms().get(0);
        Data.Room two = server.data().liveRooms().get(1);
        received(one, 1);
        received(two, 1, 3, 3);
        android.app.Activity roomScreen = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // Under Robolectric this only records the intent on roomScreen; the next two lines fetch
        // it and build the activity by hand.
        GiftWallRootActivity.Companion.start(roomScreen, one.uid, one.roomType, (int) one.rid, 1, true);
        Intent started = shadowOf(roomScreen).getNextStartedActivity();
        GiftWallRootActivity activity = Robolectric.buildActivity(GiftWallRootActivity.class, started).setup().get();
        // Runs the work posted to the main looper so the home fragment is attached before it is
        // looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        // the home page's banner opens the rank page
        activity.getSupportFragmentManager().findFragmentByTag("GiftWallFloatFragment").requireView()
                .findViewById(R.id.gift_wall_float_ban_top_iv).performClick();
        // Lets the banner's click commit the rank fragment's transaction before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        GiftWallRankFloatFragment rank = (GiftWallRankFloatFragment) activity.getSupportFragmentManager().findFragmentByTag("GiftWallRankFloatFragment");
        assertNotNull(rank);
        RecyclerView list = rank.requireView().findViewById(R.id.gift_wall_rank_float_rv);
        GiftWallRankAdapter adapter = (GiftWallRankAdapter) list.getAdapter();
        // The rows arrive from the backend on another thread, so this polls rather than reading
        // the adapter at once.
        GiftWallRootActivityTest.await(() -> adapter.getData().size() == 2);
        assertEquals(two.nickname, adapter.getData().get(0).getNickname());
        // Room two has three receipts but two distinct gift ids (1 and 3), and "2" is what is
        // expected, so the rank counts lit gifts rather than receipts.
        assertEquals("2", adapter.getData().get(0).getNum());
        assertEquals(one.nickname, adapter.getData().get(1).getNickname());
    }
}
