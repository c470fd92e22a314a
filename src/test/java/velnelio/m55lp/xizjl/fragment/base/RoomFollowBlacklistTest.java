/*
 * Tests the follow button at the top of a live room for two anchors. The first is one the viewer
 * has blacklisted: the viewer is blacklisted-in over HTTP before the room opens, and tapping
 * follow must only show the black-list tip and leave the room's fan count on the server unchanged.
 * The second is an anchor whose user record has isCert set to 0: once the room's head shows his
 * nickname, the follow button must not be shown. LiveRoomTestSupport starts the server with a
 * logged-in viewer before each test and stops it after.
 */
package velnelio.m55lp.xizjl.fragment.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.AppGlobals;
import backend.BackendServer;
import backend.Data;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.LiveRoomTestSupport;
import velnelio.m55lp.xizjl.fragment.MBLiveFragment;

/** In a room whose anchor the viewer has blacklisted, the follow button only says so: no follow reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class RoomFollowBlacklistTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Starts a server with the viewer logged in; AppGlobals.currentUser then holds that
        // viewer's token.
        server = LiveRoomTestSupport.startWithViewer("blocker01");
    }

    @After
    public void tearDown() {
        LiveRoomTestSupport.stop(server);
    }

    @Test
    public void followingABlacklistedAnchorOnlyShowsTheTip() throws Exception {
        Data.Room room = server.data().rooms.get(LiveRoomTestSupport.RID);
        String answer;
        // Calls the server directly with type=1, the anchor's uid and the viewer's token, so the
        // anchor is blacklisted before the room ever loads.
        try (InputStream in = new URL(server.url() + "/user/setBlack?type=1&uid=" + room.uid
                + "&token=" + AppGlobals.currentUser.getToken()).openStream()) {
            answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The response body is the failure message, so a refused call shows the server's answer.
        assertTrue(answer, answer.contains("\"code\":200"));
        // The baseline fan count; any follow that reached the server would change it.
        int fans = room.fanscount;

        MBLiveFragment live = LiveRoomTestSupport.openRoom(server);
        assertNotNull(live);
        BaseLiveCommonFragment common = live.getLiveCommonFragment();
        // The room's info arrives asynchronously, and the follow tap only means anything once
        // isBlack is 1.
        LiveRoomTestSupport.waitFor(() -> common.roomInfo != null && common.roomInfo.isBlack() == 1);
        assertEquals(1, common.roomInfo.isBlack());
        LiveRoomTestSupport.waitFor(() -> common.getView() != null && common.getView().findViewById(R.id.followLayout) != null);
        // isShown is true only if the button and all of its ancestors are visible.
        assertTrue("the follow button shows", common.getView().findViewById(R.id.followLayout).isShown());
        common.getView().findViewById(R.id.followLayout).performClick();
        String tip = live.getString(R.string.blacktips_success);
        // the room's own network toast may come after the tip
        LiveRoomTestSupport.waitFor(() -> ShadowToast.showedToast(tip)
                || server.data().rooms.get(LiveRoomTestSupport.RID).fanscount != fans);

        assertTrue(tip, ShadowToast.showedToast(tip));
        assertEquals(fans, server.data().rooms.get(LiveRoomTestSupport.RID).fanscount);
    }

    /** Only a signed anchor's room offers the follow button at the top. */
    @Test
    public void anUnsignedAnchorsRoomShowsNoFollowButton() throws Exception {
        Data.Room room = server.data().rooms.get(LiveRoomTestSupport.RID);
        // Clears isCert on the anchor's server record before the room opens, so the room loads the
        // anchor as unsigned.
        server.data().users.get(room.uid).isCert = 0;
        MBLiveFragment live = LiveRoomTestSupport.openRoom(server);
        assertNotNull(live);
        BaseLiveCommonFragment common = live.getLiveCommonFragment();
        // the room's head shows the anchor once the room is entered
        LiveRoomTestSupport.waitFor(() -> common.getView() != null
                && room.nickname.contentEquals(((TextView) common.getView().findViewById(R.id.nicknameText)).getText()));
        assertEquals(room.nickname, ((TextView) common.getView().findViewById(R.id.nicknameText)).getText().toString());
        assertFalse("no follow button", common.getView().findViewById(R.id.followLayout).isShown());
    }
}
