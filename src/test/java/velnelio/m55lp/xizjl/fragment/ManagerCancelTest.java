package velnelio.m55lp.xizjl.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.AppGlobals;
import backend.BackendServer;
import backend.Data;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.LiveRoomTestSupport;
import velnelio.m55lp.xizjl.activity.SubPageActivity;

/** Job Q: a manager gives up a room's management from the "rooms I manage" page; the room leaves the list and the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ManagerCancelTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LiveRoomTestSupport.startWithViewer("viewer09");
    }

    @After
    public void tearDown() {
        LiveRoomTestSupport.stop(server);
    }

    private String get(String path) throws Exception {
        try (InputStream in = new URL(server.url() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void cancellingTheManagementTakesTheRoomOff() throws Exception {
        Data.User anchor = server.data().users.get(10001L);
        get("/userright/setRoomManager?token=" + server.data().issueToken(anchor) + "&rid=" + LiveRoomTestSupport.RID
                + "&dstuid=" + AppGlobals.currentUser.getUid());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubPageActivity.class);
        intent.putExtra("CLASSFRAMENT", GuardAndManagerFragment.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        intent.putExtra("bundle", bundle);
        SubPageActivity page = Robolectric.buildActivity(SubPageActivity.class, intent).setup().get();
        LiveRoomTestSupport.waitFor(() -> {
            ListView list = page.findViewById(R.id.guard_me_list);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() == 1;
        });
        ListView list = page.findViewById(R.id.guard_me_list);

        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.tv_cancel_manager).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_dialog_banned_commit).performClick();
        LiveRoomTestSupport.waitFor(() -> list.getAdapter().getCount() == 0);
        assertEquals(0, list.getAdapter().getCount());
        String left = get("/ucenter/usermanager/getManagerRoom?token=" + AppGlobals.currentUser.getToken());
        assertTrue(left, left.contains("\"list\":[]"));
    }
}
