package velnelio.m55lp.xizjl.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import app.AppGlobals;
import app.net.ServerOverride;
import app.util.AccountManager;
import backend.BackendServer;
import backend.Data;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.bean.UserBase;

/** Job M (gifts): the room's gift panel shows the stand-in's catalogue; tapping a gift twice sends it and pays for it. */
@RunWith(RobolectricTestRunner.class)
public class MbLiveGiftManagerTest {

    private BackendServer server;
    private Data.User viewer;

    @Before
    public void setUp() {
        try {
            server = new BackendServer().start(0);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        System.setProperty(ServerOverride.PROPERTY, server.url());
        viewer = server.data().newUser("viewer", "看客");
        String token = server.data().issueToken(viewer);
        UserBase user = new Gson().fromJson(new Gson().toJson(viewer), UserBase.class);
        AccountManager.getInstance().login(user, token, user.getNickname(), "");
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

    /** Opens the panel in the first live room and waits for the catalogue grid, laid out. */
    private RecyclerView openPanel(MbLiveGiftManager[] holder, AtomicInteger sent) throws Exception {
        Data.Room room = server.data().liveRooms().get(0);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        RoomInfo roomInfo = new RoomInfo();
        roomInfo.setRid((int) room.rid);
        roomInfo.setArtistuid(room.uid);
        MbLiveGiftManager manager = new MbLiveGiftManager(activity, root, roomInfo, null);
        manager.setLiveListener(sent::incrementAndGet);
        holder[0] = manager;

        manager.showGiftPanel();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        RecyclerView[] grid = new RecyclerView[1];
        await(() -> {
            grid[0] = findGrid(popup.getContentView());
            return grid[0] != null && grid[0].getAdapter().getItemCount() == server.data().gifts.size();
        });
        grid[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid[0].layout(0, 0, 1080, 1920);
        return grid[0];
    }

    @Test
    public void panelShowsTheCatalogueAndASecondTapSendsTheGift() throws Exception {
        AtomicInteger sent = new AtomicInteger();
        RecyclerView grid = openPanel(new MbLiveGiftManager[1], sent);
        long anchorUid = server.data().liveRooms().get(0).uid;

        // The second gift (棒棒糖, 10): a first tap chooses it, a second sends it.
        grid.getChildAt(1).performClick();
        grid.getChildAt(1).performClick();
        await(() -> sent.get() == 1);
        assertEquals(Data.START_MONEY - 10, viewer.money);
        assertEquals(viewer.money, AppGlobals.currentUser.getMoney());
        assertEquals(Long.valueOf(1), server.data().giftsReceived.get(anchorUid).get(2L));
    }

    @Test
    public void aGiftTheBalanceCannotCoverIsRefusedAndCostsNothing() throws Exception {
        viewer.money = 100;
        AtomicInteger sent = new AtomicInteger();
        RecyclerView grid = openPanel(new MbLiveGiftManager[1], sent);

        // The third gift (跑车, 500) is more than the 100 left.
        grid.getChildAt(2).performClick();
        grid.getChildAt(2).performClick();
        await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, sent.get());
        assertEquals(100, viewer.money);
        assertNull(server.data().giftsReceived.get(server.data().liveRooms().get(0).uid));
    }

    private static RecyclerView findGrid(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findGrid(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
