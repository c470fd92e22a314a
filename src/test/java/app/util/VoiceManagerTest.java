package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import velnelio.m55lp.xizjl.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.net.ServerOverride;
import app.ui.event.AudienceSeatPopup;
import app.ui.event.MicQueuePopup;
import backend.BackendServer;
import backend.Data;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.bean.UserBase;

/** Job L (voice rooms): a seat request from the audience reaches the room's mic queue: the seat popup counts it, the anchor's queue lists it. */
@RunWith(RobolectricTestRunner.class)
public class VoiceManagerTest {

    private BackendServer server;
    private Data.User listener;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        System.setProperty(ServerOverride.PROPERTY, server.url());
        listener = server.data().newUser("listener", "听众");
        String token = server.data().issueToken(listener);
        UserBase user = new Gson().fromJson(new Gson().toJson(listener), UserBase.class);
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

    @Test
    public void seatRequestReachesTheMicQueue() throws Exception {
        Data.Room room = server.data().liveRooms().get(0);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        RoomInfo roomInfo = new RoomInfo();
        roomInfo.setRid((int) room.rid);
        roomInfo.setUid(room.uid);
        roomInfo.setRoomType(19);
        VoiceManager voice = new VoiceManager(activity, container, null, null, null, roomInfo, false, null, null);

        voice.requestConnectMic(String.valueOf(room.rid), 3);
        await(() -> "已申请，请耐心等待接通".equals(ShadowToast.getTextOfLatestToast()));

        AudienceSeatPopup popup = new AudienceSeatPopup(activity, 3, roomInfo, null);
        popup.refreshRequestCount();
        await(() -> AudienceSeatPopup.getTitleView(popup).getText().length() > 0);
        assertEquals(View.VISIBLE, AudienceSeatPopup.getTitleView(popup).getVisibility());
        assertEquals(activity.getString(velnelio.m55lp.xizjl.R.string.mb_voice_tips_lianmia_tv_title_content, 1),
                AudienceSeatPopup.getTitleView(popup).getText().toString());

        // The room's anchor opens the mic queue and finds the request there.
        Data.User anchor = server.data().users.get(room.uid);
        String token = server.data().issueToken(anchor);
        AccountManager.getInstance().login(new Gson().fromJson(new Gson().toJson(anchor), UserBase.class), token, anchor.nickname, "");
        VoiceManager host = new VoiceManager(activity, container, null, null, null, roomInfo, true, null, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(7));
        host.showMicQueue();
        MicQueuePopup queue = (MicQueuePopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        await(() -> MicQueuePopup.getAdapter(queue).getData().size() == 1);
        assertEquals(listener.nickname, MicQueuePopup.getAdapter(queue).getData().get(0).userName);
        assertEquals("3", MicQueuePopup.getAdapter(queue).getData().get(0).getMicNum());
    }

    @Test
    public void aSecondRequestIsRefusedAndCancellingLeavesTheQueue() throws Exception {
        // Requests are throttled by the time of the last one: start this test's clock past the other's.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(13));
        Data.Room room = server.data().liveRooms().get(1);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        RoomInfo roomInfo = new RoomInfo();
        roomInfo.setRid((int) room.rid);
        roomInfo.setUid(room.uid);
        roomInfo.setRoomType(19);
        VoiceManager voice = new VoiceManager(activity, container, null, null, null, roomInfo, false, null, null);

        voice.showAudienceDialog(2);
        AudienceSeatPopup seat = (AudienceSeatPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        voice.requestConnectMic(String.valueOf(room.rid), 3);
        await(() -> ShadowToast.showedToast("已申请，请耐心等待接通"));
        Button mic = seat.getContentView().findViewById(R.id.btn_lianmai_status);
        assertEquals("取消申请", mic.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        voice.requestConnectMic(String.valueOf(room.rid), 3);
        await(() -> ShadowToast.showedToast("已在排麦队列中"));

        seat.onMicButtonClick();
        await(() -> "申请连麦".contentEquals(mic.getText()));
        AudienceSeatPopup.getTitleView(seat).setText("");
        seat.refreshRequestCount();
        await(() -> AudienceSeatPopup.getTitleView(seat).getVisibility() == View.GONE);
    }
}
