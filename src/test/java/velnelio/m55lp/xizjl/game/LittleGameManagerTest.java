package velnelio.m55lp.xizjl.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.net.ServerOverride;
import app.util.AccountManager;
import backend.BackendServer;
import backend.Data;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.UserBase;

/** Job AJ (games): the room's game list comes from the stand-in; inviting pays the game's gift and turns the button into cancel. */
@RunWith(RobolectricTestRunner.class)
public class LittleGameManagerTest {

    private BackendServer server;
    private Data.User player;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        System.setProperty(ServerOverride.PROPERTY, server.url());
        player = server.data().newUser("player", "玩家");
        String token = server.data().issueToken(player);
        UserBase user = new Gson().fromJson(new Gson().toJson(player), UserBase.class);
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

    private static TextView inviteButton(RecyclerView list, int row) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(row).findViewById(R.id.inviteTv);
    }

    @Test
    public void inviteFromTheGameListPaysAndQueues() throws Exception {
        // Taps are guarded app-wide by the time of the last tap: start this test's clock past any other's.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Data.Room room = server.data().liveRooms().get(0);

        LittleGameManager.Companion.getINSTANCE().showGameListDialog(activity, String.valueOf(room.rid));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView list = dialog.findViewById(R.id.gameList);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("发起邀请", inviteButton(list, 0).getText().toString());

        inviteButton(list, 0).performClick();
        await(() -> "1001".equals(LittleGameManager.Companion.getINSTANCE().getGameInviteId()));
        assertEquals(Data.START_MONEY - 10, player.money);
        await(() -> "取消邀请".contentEquals(inviteButton(list, 0).getText()));
    }

    @Test
    public void anInviteTheBalanceCannotCoverIsRefused() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9));
        player.money = 5;
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Data.Room room = server.data().liveRooms().get(0);

        LittleGameManager.Companion.getINSTANCE().showGameListDialog(activity, String.valueOf(room.rid));
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.gameList);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        // 飞行棋 costs two of gift 2 (20); the player has 5.
        inviteButton(list, 1).performClick();
        await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, player.money);
        assertEquals("发起邀请", inviteButton(list, 1).getText().toString());
    }
}
