package velnelio.m55lp.xizjl.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;

import app.AppGlobals;
import backend.BackendServer;
import backend.Data;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.LiveRoomTestSupport;
import velnelio.m55lp.xizjl.activity.SubPageActivity;

/** Job Q: a viewer the anchor named manager finds the anchor's room on the "rooms I manage" page. */
@RunWith(RobolectricTestRunner.class)
public class GuardAndManagerFragmentTest {

    /**
     * Started for each test and stopped after it, so manager rights never carry over between
     * tests.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LiveRoomTestSupport.startWithViewer("viewer08");
    }

    @After
    public void tearDown() {
        LiveRoomTestSupport.stop(server);
    }

    @Test
    public void managedRoomIsListed() throws Exception {
        // the anchor of room 210001 names the viewer manager from the anchor's own client
        Data.User anchor = server.data().users.get(10001L);
        // The token is issued directly from the server's data, so the anchor never has to log in
        // through the app.
        String token = server.data().issueToken(anchor);
        new URL(server.url() + "/userright/setRoomManager?token=" + token + "&rid=" + LiveRoomTestSupport.RID
                + "&dstuid=" + AppGlobals.currentUser.getUid()).openStream().close();

        // opened as the personal centre opens "my guard"
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubPageActivity.class);
        // Here the page arguments are nested under a "bundle" extra, with type 0 selecting this
        // page's mode.
        intent.putExtra("CLASSFRAMENT", GuardAndManagerFragment.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        intent.putExtra("bundle", bundle);
        SubPageActivity page = Robolectric.buildActivity(SubPageActivity.class, intent).setup().get();

        // Polls until the list exists and has an adapter with at least one row; the row count is
        // then checked exactly.
        LiveRoomTestSupport.waitFor(() -> {
            ListView list = page.findViewById(R.id.guard_me_list);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() > 0;
        });
        ListView list = page.findViewById(R.id.guard_me_list);
        assertNotNull(list);
        assertNotNull(list.getAdapter());
        // Exactly one, because the viewer was made manager of only this room.
        assertEquals(1, list.getAdapter().getCount());
    }
}
