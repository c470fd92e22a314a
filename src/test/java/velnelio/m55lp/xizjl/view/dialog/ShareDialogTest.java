package velnelio.m55lp.xizjl.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.LiveRoomTestSupport;
import velnelio.m55lp.xizjl.fragment.MBLiveFragment;

/** Job AH (share): the room's "more" sheet offers share; its share sheet lists the platforms and a share reaches the share SDK. */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LiveRoomTestSupport.startWithViewer("viewer07");
    }

    @After
    public void tearDown() {
        LiveRoomTestSupport.stop(server);
    }

    @Test
    public void moreSheetSharesTheRoom() throws Exception {
        MBLiveFragment room = LiveRoomTestSupport.openRoom(server);
        assertNotNull(room);
        LiveRoomTestSupport.tap(room.getLiveCommonFragment().requireView().findViewById(R.id.iv_liveroom_more));
        Dialog more = ShadowDialog.getLatestDialog();
        assertTrue(more instanceof MBLiveMoreDialog && more.isShowing());

        RecyclerView tools = more.findViewById(R.id.recycler_view);
        View share = null;
        for (int i = 0; i < tools.getChildCount(); i++) {
            TextView name = tools.getChildAt(i).findViewById(R.id.tv_name);
            if ("分享".contentEquals(name.getText())) share = tools.getChildAt(i);
        }
        assertNotNull(share);
        LiveRoomTestSupport.tap(share);

        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof ShareDialog && sheet.isShowing());
        GridView grid = sheet.findViewById(R.id.gv_share);
        // WeChat friend, WeChat moments, QQ friend, QQ zone, a friend in the app
        assertEquals(5, grid.getAdapter().getCount());
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        LiveRoomTestSupport.waitFor(() -> !sheet.isShowing());
        assertFalse(sheet.isShowing());
        // No WeChat here: the share SDK answers that the app is not installed, and the room shows it.
        assertEquals(UMShareAPI.NOT_INSTALLED, ShadowToast.getTextOfLatestToast());
    }
}
