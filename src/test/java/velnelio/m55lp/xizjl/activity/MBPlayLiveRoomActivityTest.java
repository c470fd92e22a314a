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

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import com.google.gson.Gson;

import app.core.AppConfig;
import app.core.AppStartup;
import app.util.AccountManager;
import backend.BackendServer;
import backend.Data;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.StoreJobsSupport;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.fragment.MBPlayLiveFragment;
import velnelio.m55lp.xizjl.fragment.PersonalCenterFragment;

/** Job K (going live): an anchor taps start live on the me tab, his own room opens, and starting puts it live on the server. */
@RunWith(RobolectricTestRunner.class)
public class MBPlayLiveRoomActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = StoreJobsSupport.startBackend();
    }

    @After
    public void tearDown() {
        StoreJobsSupport.stopBackend(server);
    }

    @Test
    public void anchorGoesLiveFromTheMeTab() throws Exception {
        // The stand-in's anchor whose room is not live.
        Data.Room room = server.data().rooms.values().stream().filter(r -> r.status == 0).findFirst().get();
        Data.User anchor = server.data().users.get(room.uid);
        UserBase user = new Gson().fromJson(new Gson().toJson(anchor), UserBase.class);
        AppConfig.getInstance().setPrivacyProtocolAgree(true);
        AccountManager.getInstance().login(user, server.data().issueToken(anchor), user.getNickname(), "");
        ZalvoTiaApplication.accountManager = AccountManager.getInstance();
        AppStartup.initSdkModules();
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);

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

        MBPlayLiveRoomActivity activity = Robolectric.buildActivity(MBPlayLiveRoomActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Fragment live = activity.getSupportFragmentManager().findFragmentById(R.id.main);
        assertTrue(live instanceof MBPlayLiveFragment);
        assertTrue(containsSurface(live.requireView().findViewById(R.id.push_container_layout)));

        // The start panel's button starts the show: the live screen replaces the panel and the room is live for the hall.
        View panel = live.requireView().findViewById(R.id.mb_phone_live_activity);
        panel.findViewById(R.id.btn_start_live).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.VISIBLE, live.requireView().findViewById(R.id.rl_footer).getVisibility());
        assertTrue(StoreJobsSupport.until(() -> server.data().liveRooms().contains(room)));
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
