package velnelio.m55lp.xizjl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.core.AppConfig;
import app.core.AppStartup;
import app.net.ServerOverride;
import app.util.AccountManager;
import backend.BackendServer;
import backend.Data;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.fragment.MBPlayLiveFragment;

/** Job K (going live): the anchor's live room opens its push screen and hands the preview to the push engine. */
@RunWith(RobolectricTestRunner.class)
public class MBPlayLiveRoomActivityTest {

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

    @Test
    public void pushScreenReachesTheEngine() throws Exception {
        // An anchor who has agreed to the privacy terms: the app's start-up modules have run.
        AppConfig.getInstance().setPrivacyProtocolAgree(true);
        AppStartup.initSdkModules();
        shadowOf(Looper.getMainLooper()).idle();
        Data.Room room = server.data().liveRooms().get(0);
        Data.User anchor = server.data().users.get(room.uid);
        String token = server.data().issueToken(anchor);
        UserBase user = new Gson().fromJson(new Gson().toJson(anchor), UserBase.class);
        AccountManager.getInstance().login(user, token, user.getNickname(), "");

        RoomInfo roomInfo = new Gson().fromJson("{\"rid\":" + room.rid + ",\"uid\":" + room.uid + ",\"artistuid\":" + room.uid
                + ",\"nickname\":\"" + room.nickname + "\",\"roomType\":1,\"video_line\":\"1\","
                + "\"liveup_domain\":\"rtmp://push-a.live.example:1935/live\",\"share\":{\"playType\":1}}", RoomInfo.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("roominfo", roomInfo);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MBPlayLiveRoomActivity.class)
                .putExtra(MBPlayLiveRoomActivity.CLASSFRAMENT, MBPlayLiveFragment.class)
                .putExtra("bundle", bundle);
        MBPlayLiveRoomActivity activity = Robolectric.buildActivity(MBPlayLiveRoomActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Fragment live = activity.getSupportFragmentManager().findFragmentById(R.id.main);
        assertTrue(live instanceof MBPlayLiveFragment);
        ViewGroup push = live.requireView().findViewById(R.id.push_container_layout);
        assertTrue(containsSurface(push));

        // The start panel's button starts the show: the panel gives way to the live screen and publishing begins.
        View panel = live.requireView().findViewById(R.id.mb_phone_live_activity);
        panel.findViewById(R.id.btn_start_live).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.VISIBLE, live.requireView().findViewById(R.id.rl_footer).getVisibility());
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
