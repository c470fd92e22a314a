package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.AppGlobals;
import app.ui.event.AudienceSeatPopup;
import backend.BackendServer;
import backend.Data;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.LiveRoomTestSupport;
import velnelio.m55lp.xizjl.fragment.MBLiveFragment;

/** Job L (voice rooms): a viewer in a voice room asks for a seat from the mic button, the compere lets him on, the seat shows him; leaving the room frees it. */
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

    /** A request to the stand-in as another client (the compere) makes it: the answer's envelope. */
    private JsonObject call(String path, String query) throws Exception {
        byte[] body = new URL(server.url() + path + "?" + query).openStream().readAllBytes();
        return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The name the seat at this grid position shows. */
    private static String seatName(RecyclerView grid, int position) {
        RecyclerView.ViewHolder seat = grid.findViewHolderForAdapterPosition(position);
        return seat == null ? null : ((TextView) seat.itemView.findViewById(R.id.tv_bom_name)).getText().toString();
    }

    @Test
    public void aViewerTakesASeatAndLeavesIt() throws Exception {
        Data.User me = server.data().users.get(AppGlobals.currentUser.getUid());
        me.nickname = "麦客";
        Data.Room voice = server.data().rooms.get(LiveRoomTestSupport.RID);
        String compere = "rid=" + voice.rid + "&token=" + server.data().issueToken(server.data().users.get(voice.uid));
        MBLiveFragment room = LiveRoomTestSupport.openRoom(server);
        Activity activity = room.requireActivity();
        LiveRoomTestSupport.waitFor(() -> {
            RecyclerView grid = activity.findViewById(R.id.live_voice_gridview);
            return grid != null && grid.getAdapter() != null && seatName(grid, 0) != null;
        });
        RecyclerView grid = activity.findViewById(R.id.live_voice_gridview);
        assertEquals("等待上麦", seatName(grid, 0));

        // The viewer asks for a seat from the mic button.
        LiveRoomTestSupport.tap(activity.findViewById(R.id.tv_voice_mic));
        LiveRoomTestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof AudienceSeatPopup);
        AudienceSeatPopup seat = (AudienceSeatPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Button mic = seat.getContentView().findViewById(R.id.btn_lianmai_status);
        LiveRoomTestSupport.tap(mic);
        LiveRoomTestSupport.waitFor(() -> "取消申请".contentEquals(mic.getText()));
        assertEquals("取消申请", mic.getText().toString());

        // The compere (the room's owner) takes the compere seat and lets him on: the room tells the viewer's app.
        assertEquals(200, call("/live/audoconnectV2/setHostLiveAction", compere).get("code").getAsInt());
        assertEquals(200, call("/live/audoconnectV2/acceptRequestAction", compere + "&uid=" + me.uid + "&micNum=1").get("code").getAsInt());
        LiveRoomTestSupport.waitFor(() -> "麦客".equals(seatName(grid, 0)));
        assertEquals("麦客", seatName(grid, 0));

        // He leaves the room (back, back, then 确定 on the leave dialog) and with it the seat: the stand-in frees it.
        android.view.KeyEvent back = new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(back.getKeyCode(), back);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.onKeyDown(back.getKeyCode(), back);
        Dialog leave = ShadowDialog.getLatestDialog();
        LiveRoomTestSupport.tap(leave.findViewById(R.id.tv_cancel));
        LiveRoomTestSupport.waitFor(() -> {
            try {
                return !call("/live/audoconnectV2/getConnectData", compere).getAsJsonObject("data").getAsJsonObject("mic1").has("uid");
            } catch (Exception e) {
                return false;
            }
        });
        assertFalse(call("/live/audoconnectV2/getConnectData", compere).getAsJsonObject("data").getAsJsonObject("mic1").has("uid"));
    }
}
