package velnelio.m55lp.xizjl.fragment.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.net.URL;
import java.time.Duration;


import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.LiveRoomTestSupport;
import velnelio.m55lp.xizjl.fragment.MBLiveFragment;
import velnelio.m55lp.xizjl.fragment.base.BaseLiveCommonFragment;
import velnelio.m55lp.xizjl.view.dialog.PersonalInforDialog;

/** Jobs P and N: the head's contributor strip opens the room's audience list of the viewers connected to it; a contributor's
 * avatar opens their user card, whose gift button opens the gift panel. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomUserFragmentTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LiveRoomTestSupport.startWithViewer("viewer03");
    }

    @After
    public void tearDown() {
        LiveRoomTestSupport.stop(server);
    }

    static LiveRoomUserFragment find(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof LiveRoomUserFragment && f.getView() != null) return (LiveRoomUserFragment) f;
            if (f.isAdded()) {
                LiveRoomUserFragment inner = find(f.getChildFragmentManager());
                if (inner != null) return inner;
            }
        }
        return null;
    }

    private static int rows(BaseLiveCommonFragment common) {
        LiveRoomUserFragment page = find(common.getChildFragmentManager());
        if (page == null) return -1;
        RecyclerView list = page.requireView().findViewById(R.id.rv_liveroom_user);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void audienceListShowsTheViewersInTheRoom() throws Exception {
        MBLiveFragment room = LiveRoomTestSupport.openRoom(server);
        assertNotNull(room);
        BaseLiveCommonFragment common = room.getLiveCommonFragment();
        try (LiveRoomTestSupport.OtherViewer other = new LiveRoomTestSupport.OtherViewer(server, "邻座")) {
            LiveRoomTestSupport.waitFor(() -> other.find(1001, "nickname", "邻座") != null);
            // the head's contributor strip opens the audience list
            room.requireView().findViewById(R.id.view_contribution_users).performClick();
            LiveRoomTestSupport.waitFor(() -> rows(common) >= 2);
            assertNotNull(find(common.getChildFragmentManager()));
            assertEquals(2, rows(common));
        }
    }

    @Test
    public void aContributorInTheHeadOpensTheirCardWhoseGiftButtonOpensTheGiftPanel() throws Exception {
        try (LiveRoomTestSupport.OtherViewer other = new LiveRoomTestSupport.OtherViewer(server, "大方的邻座")) {
            // the other viewer gives the anchor a rose, so they head the room's contributors
            String token = server.data().issueToken(other.user);
            new URL(server.url() + "/send/sendGift?rid=" + LiveRoomTestSupport.RID + "&gid=1&count=1&token=" + token).openStream().close();
            MBLiveFragment room = LiveRoomTestSupport.openRoom(server);
            assertNotNull(room);
            RecyclerView strip = room.requireView().findViewById(R.id.rv_contribution_user);
            LiveRoomTestSupport.waitFor(() -> strip.findViewHolderForAdapterPosition(0) != null);
            strip.findViewHolderForAdapterPosition(0).itemView.performClick();

            LiveRoomTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PersonalInforDialog
                    && "大方的邻座".contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_name)).getText()));
            Dialog card = ShadowDialog.getLatestDialog();
            assertTrue(card.isShowing());
            assertEquals("大方的邻座", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());

            // a moment later (the app drops a second tap within half a second), the card's gift button
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            card.findViewById(R.id.tv_gift).performClick();
            PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertNotNull(panel);
            assertTrue(panel.isShowing());
        }
    }
}
