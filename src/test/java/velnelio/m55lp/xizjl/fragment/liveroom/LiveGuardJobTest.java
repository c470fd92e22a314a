package velnelio.m55lp.xizjl.fragment.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.AppGlobals;
import backend.BackendServer;
import backend.Data;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.LiveRoomTestSupport;
import velnelio.m55lp.xizjl.activity.SubPageActivity;
import velnelio.m55lp.xizjl.fragment.LoveAndGuardFragment;
import velnelio.m55lp.xizjl.fragment.MBLiveFragment;
import velnelio.m55lp.xizjl.fragment.base.BaseLiveCommonFragment;

/** Job Q: the guard mark in the room's head opens the guard purchase; buying a silver guard with coins puts the viewer
 * into the anchor's guard list, which the room then shows, and the anchor onto the viewer's own guards. */
@RunWith(RobolectricTestRunner.class)
public class LiveGuardJobTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LiveRoomTestSupport.startWithViewer("viewer25");
    }

    @After
    public void tearDown() {
        LiveRoomTestSupport.stop(server);
    }

    /** The view of the room's open page of this class, or null. */
    private static View page(BaseLiveCommonFragment common, Class<? extends Fragment> type, int id) {
        for (Fragment f : common.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return f.getView().findViewById(id);
        }
        return null;
    }

    private static String text(View view) {
        return view instanceof TextView ? String.valueOf(((TextView) view).getText()) : null;
    }

    @Test
    public void buyingAGuardListsTheViewerAmongTheAnchorsGuards() throws Exception {
        MBLiveFragment room = LiveRoomTestSupport.openRoom(server);
        assertNotNull(room);
        BaseLiveCommonFragment common = room.getLiveCommonFragment();
        // a viewer who guards no one here gets the purchase page, silver for a month selected
        LiveRoomTestSupport.tap(room.requireView().findViewById(R.id.guardBg));
        LiveRoomTestSupport.waitFor(() -> "300金币/1个月".equals(text(page(common, LiveGuardBuyFragment.class, R.id.nine_coin_tv))));
        assertEquals("300金币/1个月", text(page(common, LiveGuardBuyFragment.class, R.id.nine_coin_tv)));

        Data.User me = server.data().users.get(AppGlobals.currentUser.getUid());
        long before = me.money;
        LiveRoomTestSupport.tap(page(common, LiveGuardBuyFragment.class, R.id.guard_buy));
        LiveRoomTestSupport.waitFor(() -> page(common, LiveGuardListFragment.class, R.id.myName) != null);
        assertEquals(before - 300, me.money);
        // the room shows the guard list with the viewer in it and as its own guard
        assertEquals(AppGlobals.currentUser.getNickname(), text(page(common, LiveGuardListFragment.class, R.id.myName)));
        assertEquals(View.VISIBLE, page(common, LiveGuardListFragment.class, R.id.reNewLayout).getVisibility());
        RecyclerView list = (RecyclerView) page(common, LiveGuardListFragment.class, R.id.mbop_guard_list_lv);
        assertEquals(1, list.getAdapter().getItemCount());
        // its row shows the guard's name and, with no picture served, the default head
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(AppGlobals.currentUser.getNickname(), text(row.findViewById(R.id.tv_guard_item)));
        assertNotNull(((ImageView) row.findViewById(R.id.iv_guard_item)).getDrawable());
        assertEquals("守护(1)", text(page(common, LiveGuardListFragment.class, R.id.guard_list_title)));

        // the personal centre's "我的守护" page lists the anchor guarded
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubPageActivity.class);
        intent.putExtra("CLASSFRAMENT", LoveAndGuardFragment.class);
        SubPageActivity mine = Robolectric.buildActivity(SubPageActivity.class, intent).setup().get();
        LiveRoomTestSupport.waitFor(() -> {
            ListView guards = mine.findViewById(R.id.guard_me_list);
            return guards != null && guards.getAdapter() != null && guards.getAdapter().getCount() == 1;
        });
        assertEquals(1, ((ListView) mine.findViewById(R.id.guard_me_list)).getAdapter().getCount());
    }
}
