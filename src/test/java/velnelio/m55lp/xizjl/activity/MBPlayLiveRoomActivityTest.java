package velnelio.m55lp.xizjl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import com.google.gson.Gson;

import app.core.AppConfig;
import app.core.AppStartup;
import app.util.AccountManager;
import backend.BackendServer;
import backend.Data;
import backend.LiveRoomRoutes;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.StoreJobsSupport;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.fragment.MBPlayLiveFragment;
import velnelio.m55lp.xizjl.fragment.PersonalCenterFragment;

/**
 * Job K (going live): an anchor taps start live on the me tab, his own room opens and starting puts it live; a second
 * user finds it in the hall, chats and sends a gift, which the anchor's room shows; the close button ends the show.
 */
@RunWith(RobolectricTestRunner.class)
public class MBPlayLiveRoomActivityTest {

    private BackendServer server;
    /** The anchor's room goLive opened. */
    private static ActivityController<MBPlayLiveRoomActivity> roomScreen;

    @Before
    public void setUp() throws Exception {
        server = StoreJobsSupport.startBackend();
    }

    @After
    public void tearDown() {
        StoreJobsSupport.stopBackend(server);
    }

    /** The stand-in's anchor (his room not live) taps start live on the me tab and starts the show from the start panel. */
    static MBPlayLiveFragment goLive(BackendServer server, Data.Room room) throws Exception {
        Data.User anchor = server.data().users.get(room.uid);
        UserBase user = new Gson().fromJson(new Gson().toJson(anchor), UserBase.class);
        AppConfig.getInstance().setPrivacyProtocolAgree(true);
        AccountManager.getInstance().login(user, server.data().issueToken(anchor), user.getNickname(), "");
        app.login.LoginManager.INSTANCE.cacheLastLoginUser(app.AppGlobals.currentUser); // as every login of the app does
        ZalvoTiaApplication.accountManager = AccountManager.getInstance();
        AppStartup.initSdkModules();
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);

        ZalvoTiaApplication.cityName = "广州市"; // as the hall's city page keeps the city the user chose
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), SubPageActivity.class)
                .putExtra(SubPageActivity.CLASSFRAMENT, PersonalCenterFragment.class);
        SubPageActivity me = Robolectric.buildActivity(SubPageActivity.class, tab).setup().get();
        me.findViewById(R.id.itemMiddleStartLiving).performClick();
        Dialog start = ShadowDialog.getLatestDialog();
        StoreJobsSupport.pass(1000);
        start.findViewById(R.id.ll_start_live).performClick();
        assertTrue(StoreJobsSupport.until(() -> shadowOf(me).peekNextStartedActivity() != null));
        Intent open = shadowOf(me).getNextStartedActivity();
        assertEquals(MBPlayLiveRoomActivity.class.getName(), open.getComponent().getClassName());

        roomScreen = Robolectric.buildActivity(MBPlayLiveRoomActivity.class, open).setup();
        MBPlayLiveRoomActivity activity = roomScreen.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Fragment live = activity.getSupportFragmentManager().findFragmentById(R.id.main);
        assertTrue(live instanceof MBPlayLiveFragment);
        assertTrue(containsSurface(live.requireView().findViewById(R.id.push_container_layout)));

        // The start panel's button starts the show: the live screen replaces the panel and the room is live for the hall.
        View panel = live.requireView().findViewById(R.id.mb_phone_live_activity);
        assertEquals("广州市", ((TextView) panel.findViewById(R.id.tv_location)).getText().toString());
        panel.findViewById(R.id.btn_start_live).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.VISIBLE, live.requireView().findViewById(R.id.rl_footer).getVisibility());
        assertTrue(StoreJobsSupport.until(() -> server.data().liveRooms().contains(room)));
        return (MBPlayLiveFragment) live;
    }

    @Test
    public void aViewerFindsTheLiveRoomInTheHallAndTheAnchorSeesHisChatAndGift() throws Exception {
        Data.Room room = server.data().rooms.values().stream().filter(r -> r.status == 0).findFirst().get();
        MBPlayLiveFragment live = goLive(server, room);
        // the anchor's room joins its room server
        assertTrue(StoreJobsSupport.until(() -> LiveRoomRoutes.roomServer(server).clientsOf(room.rid).stream().anyMatch(c -> c.uid == room.uid)));

        // A second user's phone: the hall's list names the room, he enters, says a line and sends a lollipop.
        assertTrue(get("/channel/main/channelTag?tag=0&page=0").contains("\"rid\":\"" + room.rid + "\""));
        try (LiveRoomTestSupport.OtherViewer viewer = new LiveRoomTestSupport.OtherViewer(server, "看客", room.rid)) {
            viewer.send(3, "{\"srcuid\":" + viewer.user.uid + ",\"srcnickname\":\"看客\",\"dstuid\":0,\"content\":\"主播好\"}");
            assertTrue(get("/send/sendGift?rid=" + room.rid + "&gid=2&count=1&token=" + viewer.token).contains("\"code\":200"));

            View decor = live.requireActivity().getWindow().getDecorView();
            String gift = RuntimeEnvironment.getApplication().getString(R.string.gift_name_desc, "棒棒糖");
            assertTrue(StoreJobsSupport.until(() -> shows(decor, "主播好") && shows(decor, gift)));
        }
    }

    @Test
    public void theAnchorsCloseButtonEndsTheShowAndShowsItsEndData() throws Exception {
        Data.Room room = server.data().rooms.values().stream().filter(r -> r.status == 0).findFirst().get();
        MBPlayLiveFragment live = goLive(server, room);
        new LiveRoomTestSupport.OtherViewer(server, "看客", room.rid).close();

        // The close button asks first; its end button takes the anchor off mic, and the end page shows the show.
        live.requireView().findViewById(R.id.rl_mblive_close).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.tv_cancel).performClick();
        View end = live.requireView().findViewById(R.id.mb_play_pk_close_old);
        assertTrue(StoreJobsSupport.until(() -> "1".contentEquals(((TextView) end.findViewById(R.id.tv_look_number)).getText())));
        assertEquals(View.VISIBLE, end.getVisibility());
        assertEquals("0", ((TextView) end.findViewById(R.id.tv_fans_number)).getText().toString());
        assertTrue(((TextView) end.findViewById(R.id.tv_timer)).getText().toString().matches("[0-9:]+"));
        assertTrue(!server.data().liveRooms().contains(room));

        // The end page's 关闭 leaves the room, which closes as the system closes a finished screen.
        end.findViewById(R.id.bt_close).performClick();
        assertTrue(live.requireActivity().isFinishing());
        roomScreen.pause().stop().destroy();
        assertTrue(roomScreen.get().isDestroyed());
    }

    private String get(String pathAndQuery) throws Exception {
        try (java.io.InputStream in = new java.net.URL(server.url() + pathAndQuery).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** Whether a shown text of the tree contains the text (laid out at phone size first, so lists make their rows). */
    private static boolean shows(View root, String text) {
        StoreJobsSupport.layout(root);
        return find(root, text);
    }

    private static boolean find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (find(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static boolean containsSurface(View view) {
        if (view instanceof SurfaceView) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (containsSurface(group.getChildAt(i))) return true;
            }
        }
        return false;
    }
}
