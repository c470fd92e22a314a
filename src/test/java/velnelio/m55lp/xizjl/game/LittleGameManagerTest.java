package velnelio.m55lp.xizjl.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.AppGlobals;
import backend.BackendServer;
import backend.Data;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.LiveRoomTestSupport;
import velnelio.m55lp.xizjl.activity.LiveRoomWebCenterDialogActivity;
import velnelio.m55lp.xizjl.fragment.MBLiveFragment;

/** Job AJ (games): the room's more panel lists its games; a game opens its web page over the room, the game-invite entry (263) the invite list, where an invite pays the game's gift. */
@RunWith(RobolectricTestRunner.class)
public class LittleGameManagerTest {

    private BackendServer server;
    private MBLiveFragment room;

    private static int tests;

    @Before
    public void setUp() throws Exception {
        // Taps are guarded app-wide by the time of the last tap: start this test's clock past any other's.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10L * ++tests));
        server = LiveRoomTestSupport.startWithViewer("gamer01");
        // The user let the app use the microphone (the game invite asks for it first).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        room = LiveRoomTestSupport.openRoom(server);
    }

    @After
    public void tearDown() {
        LiveRoomTestSupport.stop(server);
    }

    /** The row of a list whose text view textId shows text, or null. */
    private static View row(RecyclerView list, int textId, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(textId);
            if (name != null && text.contentEquals(name.getText())) return list.getChildAt(i);
        }
        return null;
    }

    /** Opens the room's more panel and taps the game of this name in its game grid. */
    private void tapGame(String name) throws Exception {
        LiveRoomTestSupport.tap(room.getLiveCommonFragment().requireView().findViewById(R.id.iv_liveroom_more));
        RecyclerView games = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_more_game);
        LiveRoomTestSupport.waitFor(() -> row(games, R.id.tv_name, name) != null);
        assertNotNull("the more panel lists " + name, row(games, R.id.tv_name, name));
        LiveRoomTestSupport.tap(row(games, R.id.tv_name, name));
    }

    /** The invite button of the game-invite list's row for this game. */
    private static TextView invite(RecyclerView list, String game) {
        View row = row(list, R.id.gameName, game);
        return row == null ? null : row.findViewById(R.id.inviteTv);
    }

    @Test
    public void aGameOpensItsPageFromTheMorePanel() throws Exception {
        tapGame("你画我猜");
        Intent started = shadowOf(room.requireActivity()).getNextStartedActivity();
        assertEquals(LiveRoomWebCenterDialogActivity.class.getName(), started.getComponent().getClassName());
        LiveRoomWebCenterDialogActivity page = Robolectric.buildActivity(LiveRoomWebCenterDialogActivity.class, started).setup().get();
        WebView web = page.findViewById(R.id.game_webview);
        assertEquals("https://www.live.example/mobilegame/game?gmId=1001", shadowOf(web).getLastLoadedUrl());
    }

    /** Opens the invite list from the more panel's game-invite entry; waits for the row of this game. */
    private RecyclerView inviteList(String game) throws Exception {
        tapGame("游戏邀请");
        Dialog invites = ShadowDialog.getLatestDialog();
        assertTrue(invites.isShowing());
        RecyclerView list = invites.findViewById(R.id.gameList);
        LiveRoomTestSupport.waitFor(() -> invite(list, game) != null);
        assertEquals("发起邀请", invite(list, game).getText().toString());
        return list;
    }

    @Test
    public void anInviteFromTheInviteListPaysTheGamesGift() throws Exception {
        RecyclerView list = inviteList("你画我猜");
        LiveRoomTestSupport.tap(invite(list, "你画我猜"));
        LiveRoomTestSupport.waitFor(() -> "取消邀请".contentEquals(invite(list, "你画我猜").getText()));
        assertEquals("取消邀请", invite(list, "你画我猜").getText().toString());
        assertEquals(Data.START_MONEY - 10, server.data().users.get(AppGlobals.currentUser.getUid()).money);
    }

    @Test
    public void anInviteTheBalanceCannotCoverIsRefused() throws Exception {
        Data.User player = server.data().users.get(AppGlobals.currentUser.getUid());
        player.money = 5;
        RecyclerView list = inviteList("飞行棋");
        // 飞行棋 costs two of gift 2 (20); the player has 5: the quick recharge opens.
        LiveRoomTestSupport.tap(invite(list, "飞行棋"));
        LiveRoomTestSupport.waitFor(() -> ShadowToast.showedToast("余额不足"));
        assertTrue(ShadowToast.showedToast("余额不足"));
        assertEquals(5, player.money);
        assertEquals("发起邀请", invite(list, "飞行棋").getText().toString());
    }
}
