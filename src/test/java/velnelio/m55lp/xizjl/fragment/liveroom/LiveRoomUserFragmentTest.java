package velnelio.m55lp.xizjl.fragment.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.LiveRoomTestSupport;
import velnelio.m55lp.xizjl.fragment.MBLiveFragment;
import velnelio.m55lp.xizjl.fragment.base.BaseLiveCommonFragment;

/** Job P: the room's audience list opens in the room and lists the viewers connected to it. */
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
            common.showAudienceList(0, 0);
            LiveRoomTestSupport.waitFor(() -> rows(common) >= 2);
            assertNotNull(find(common.getChildFragmentManager()));
            assertEquals(2, rows(common));
        }
    }
}
