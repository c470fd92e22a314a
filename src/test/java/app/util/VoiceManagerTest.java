package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.event.AudienceSeatPopup;
import backend.BackendServer;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.LiveRoomTestSupport;
import velnelio.m55lp.xizjl.fragment.MBLiveFragment;

/** Job L (voice rooms): a viewer in a voice room sees its seats, taps the mic button and asks for a seat; the request reaches the room's mic queue. */
@RunWith(RobolectricTestRunner.class)
public class VoiceManagerTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LiveRoomTestSupport.startWithViewer("voice01");
        server.data().rooms.get(LiveRoomTestSupport.RID).roomType = 19;
        // The user let the app use the microphone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() {
        LiveRoomTestSupport.stop(server);
    }

    @Test
    public void aViewerAsksForASeatFromTheRoom() throws Exception {
        MBLiveFragment room = LiveRoomTestSupport.openRoom(server);
        Activity activity = room.requireActivity();
        LiveRoomTestSupport.waitFor(() -> {
            View host = activity.findViewById(R.id.gv_voice_compere);
            RecyclerView grid = activity.findViewById(R.id.live_voice_gridview);
            return host != null && host.findViewById(R.id.user_empty_icon) != null && grid != null && grid.getAdapter() != null;
        });
        RecyclerView grid = activity.findViewById(R.id.live_voice_gridview);
        assertTrue("the seat grid is built", grid != null && grid.getAdapter() != null);

        activity.findViewById(R.id.tv_voice_mic).performClick();
        LiveRoomTestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof AudienceSeatPopup);
        AudienceSeatPopup seat = (AudienceSeatPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Button mic = seat.getContentView().findViewById(R.id.btn_lianmai_status);
        mic.performClick();
        LiveRoomTestSupport.waitFor(() -> "取消申请".contentEquals(mic.getText()));
        assertEquals("取消申请", mic.getText().toString());
    }
}
