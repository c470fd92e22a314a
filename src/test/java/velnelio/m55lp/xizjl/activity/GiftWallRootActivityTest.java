package velnelio.m55lp.xizjl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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
import java.util.function.BooleanSupplier;

import app.net.ServerOverride;
import backend.BackendServer;
import backend.Data;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.fragment.GiftWallFloatFragment;

/** Job N (gift wall): opened as the user card opens it, the wall shows the anchor's received gifts lit and the rest unlit. */
@RunWith(RobolectricTestRunner.class)
public class GiftWallRootActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        System.setProperty(ServerOverride.PROPERTY, server.url());
    }

    @After
    public void tearDown() {
        System.clearProperty(ServerOverride.PROPERTY);
        server.stop();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void homePageShowsLitAndUnlitGifts() throws Exception {
        Data.Room room = server.data().liveRooms().get(0);
        server.data().giftsReceived.put(room.uid, new LinkedHashMap<>());
        server.data().giftsReceived.get(room.uid).put(3L, 1L);
        // The user card in a live room starts it from the room activity.
        android.app.Activity roomScreen = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        GiftWallRootActivity.Companion.start(roomScreen, room.uid, room.roomType, (int) room.rid, 1, true);
        Intent started = shadowOf(roomScreen).getNextStartedActivity();
        assertNotNull(started);

        GiftWallRootActivity activity = Robolectric.buildActivity(GiftWallRootActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GiftWallFloatFragment home = (GiftWallFloatFragment) activity.getSupportFragmentManager().findFragmentByTag("GiftWallFloatFragment");
        assertNotNull(home);
        RecyclerView lit = home.requireView().findViewById(R.id.gift_wall_float_to_light_rv);
        RecyclerView unlit = home.requireView().findViewById(R.id.gift_wall_float_no_light_rv);
        await(() -> lit.getAdapter().getItemCount() == 1 && unlit.getAdapter().getItemCount() == server.data().gifts.size() - 1);
        assertEquals(1, lit.getAdapter().getItemCount());
    }
}
