package velnelio.m55lp.xizjl.common.pk.newpk.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import app.net.ServerOverride;
import app.util.AccountManager;
import backend.BackendServer;
import backend.Data;
import kotlin.Unit;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.ChatMessage;
import velnelio.m55lp.xizjl.bean.ChatPkSocketMsgData;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.common.httphelp.NewPkHttpManager;
import velnelio.m55lp.xizjl.common.util.MBLivePKPopupUtils;

/** Job O (PK): one anchor invites a friend, the friend accepts in the invitation dialog, and the PK ends with its result dialog. */
@RunWith(RobolectricTestRunner.class)
public class ReceiveInvitationDialogTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        System.setProperty(ServerOverride.PROPERTY, server.url());
    }

    @After
    public void tearDown() {
        // As the anchor's room does when it closes.
        NewPkDialogManager.Companion.getInstance().reset();
        System.clearProperty(ServerOverride.PROPERTY);
        server.stop();
    }

    private void loginAs(Data.User u) {
        String token = server.data().issueToken(u);
        UserBase user = new Gson().fromJson(new Gson().toJson(u), UserBase.class);
        AccountManager.getInstance().login(user, token, user.getNickname(), "");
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
    public void inviteAcceptAndResult() throws Exception {
        Data.Room roomA = server.data().liveRooms().get(0);
        Data.Room roomB = server.data().liveRooms().get(1);
        Data.User a = server.data().users.get(roomA.uid);
        Data.User b = server.data().users.get(roomB.uid);
        // Taps are guarded app-wide by the time of the last tap: start this test's clock past any other's.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // Anchor A invites B from the PK search list.
        loginAs(a);
        AtomicBoolean invited = new AtomicBoolean();
        NewPkHttpManager.Companion.getInstance().sendFriendInvite(getClass(), activity, 113, String.valueOf(b.uid),
                () -> { invited.set(true); return Unit.INSTANCE; }, null);
        await(invited::get);

        // B gets the invitation (room message 280) and accepts it.
        loginAs(b);
        ChatPkSocketMsgData msg = new Gson().fromJson("{\"srcUid\":\"" + a.uid + "\",\"srcNickname\":\"" + a.nickname + "\"}",
                ChatPkSocketMsgData.class);
        NewPkDialogManager.Companion.getInstance().showReceiveInvitationDialog(activity, 280, msg);
        Dialog invitation = ShadowDialog.getLatestDialog();
        assertTrue(invitation instanceof ReceiveInvitationDialog && invitation.isShowing());
        assertEquals(activity.getString(R.string.initiate_pk3, a.nickname),
                ((TextView) invitation.findViewById(R.id.tvTitle)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        invitation.findViewById(R.id.tvAcceptInvitation).performClick();
        await(() -> !invitation.isShowing());

        // A second accept of the same invite is refused by the stand-in: the dialog stays open.
        NewPkDialogManager.Companion.getInstance().showReceiveInvitationDialog(activity, 280, msg);
        Dialog again = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        again.findViewById(R.id.tvAcceptInvitation).performClick();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(again.isShowing());
        again.dismiss();

        // The PK ends: the room's end message brings both anchors' results to B's room.
        RoomInfo roomInfo = new RoomInfo();
        roomInfo.setRid((int) roomB.rid);
        ChatMessage end = new Gson().fromJson("{\"pkresult\":{\"pkresult\":["
                + "{\"uid\":" + a.uid + ",\"rid\":" + roomA.rid + ",\"nickname\":\"" + a.nickname + "\",\"result\":0,\"totalprice\":\"10\"},"
                + "{\"uid\":" + b.uid + ",\"rid\":" + roomB.rid + ",\"nickname\":\"" + b.nickname + "\",\"result\":1,\"totalprice\":\"500\"}]}}",
                ChatMessage.class);
        new MBLivePKPopupUtils(activity, roomInfo).showPkResult(end);
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result.isShowing());
        TextView left = result.findViewById(R.id.pkLeftUserName);
        assertEquals(b.nickname, left.getText().toString());
    }

    @Test
    public void aRefusedInviteClosesAndCanBeSentAgain() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11));
        Data.User a = server.data().users.get(server.data().liveRooms().get(0).uid);
        Data.User b = server.data().users.get(server.data().liveRooms().get(1).uid);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        loginAs(a);
        AtomicBoolean invited = new AtomicBoolean();
        NewPkHttpManager.Companion.getInstance().sendFriendInvite(getClass(), activity, 113, String.valueOf(b.uid),
                () -> { invited.set(true); return Unit.INSTANCE; }, null);
        await(invited::get);

        loginAs(b);
        ChatPkSocketMsgData msg = new Gson().fromJson("{\"srcUid\":\"" + a.uid + "\",\"srcNickname\":\"" + a.nickname + "\"}",
                ChatPkSocketMsgData.class);
        NewPkDialogManager.Companion.getInstance().showReceiveInvitationDialog(activity, 280, msg);
        Dialog invitation = ShadowDialog.getLatestDialog();
        invitation.findViewById(R.id.tvRefuseInvitation).performClick();
        await(() -> !invitation.isShowing());

        // While an invite is pending a second one is refused; once refused, A may invite again.
        loginAs(a);
        AtomicBoolean again = new AtomicBoolean();
        NewPkHttpManager.Companion.getInstance().sendFriendInvite(getClass(), activity, 113, String.valueOf(b.uid),
                () -> { again.set(true); return Unit.INSTANCE; }, null);
        await(again::get);
        AtomicBoolean third = new AtomicBoolean();
        NewPkHttpManager.Companion.getInstance().sendFriendInvite(getClass(), activity, 113, String.valueOf(b.uid),
                null, () -> { third.set(true); return Unit.INSTANCE; });
        await(third::get);
    }
}
