package velnelio.m55lp.xizjl.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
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
import velnelio.m55lp.xizjl.fragment.base.BaseLiveCommonFragment;

/** Job Q: the room's true-love fans page opens from the head with the anchor's group; joining it with coins makes the viewer a
 * member for a month, listed on the personal centre's true-love page, where he wears the group's badge; a tap beside the page closes it. */
@RunWith(RobolectricTestRunner.class)
public class RealLoveFansFragmentTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LiveRoomTestSupport.startWithViewer("viewer04");
    }

    @After
    public void tearDown() {
        LiveRoomTestSupport.stop(server);
    }

    private static RealLoveFansFragment page(BaseLiveCommonFragment common) {
        for (Fragment f : common.getChildFragmentManager().getFragments()) {
            if (f instanceof RealLoveFansFragment && f.getView() != null) return (RealLoveFansFragment) f;
        }
        return null;
    }

    private static String text(BaseLiveCommonFragment common, int id) {
        RealLoveFansFragment page = page(common);
        View v = page == null ? null : page.requireView().findViewById(id);
        return v instanceof TextView ? String.valueOf(((TextView) v).getText()) : null;
    }

    @Test
    public void trueLovePageShowsTheGroupAndJoiningCostsCoins() throws Exception {
        MBLiveFragment room = LiveRoomTestSupport.openRoom(server);
        assertNotNull(room);
        BaseLiveCommonFragment common = room.getLiveCommonFragment();
        // the true-love mark in the room's head opens the page
        room.requireView().findViewById(R.id.trueLoveBg).performClick();
        LiveRoomTestSupport.waitFor(() -> "星光小鹿的真爱团".equals(text(common, R.id.tv_reallove_anchor_nickname)));
        assertEquals("星光小鹿的真爱团", text(common, R.id.tv_reallove_anchor_nickname));

        Data.User me = server.data().users.get(AppGlobals.currentUser.getUid());
        long before = me.money;
        page(common).requireView().findViewById(R.id.tv_reallove_join).performClick();
        LiveRoomTestSupport.waitFor(() -> me.money < before);
        assertEquals(before - 100, me.money);
        // the membership runs a month from now
        LiveRoomTestSupport.waitFor(() -> String.valueOf(text(common, R.id.tv_reallove_indate)).startsWith("有效期至"));
        assertTrue(text(common, R.id.tv_reallove_indate).startsWith("有效期至"));
        // a tap beside the page closes it
        ((View) page(common).requireView().getParent()).performClick();
        LiveRoomTestSupport.waitFor(() -> page(common) == null);
        assertNull(page(common));

        // the personal centre's "真爱团" page now lists the anchor among the viewer's true loves (header + 1 row)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubPageActivity.class);
        intent.putExtra("CLASSFRAMENT", LoveAndGuardFragment.class);
        SubPageActivity mine = Robolectric.buildActivity(SubPageActivity.class, intent).setup().get();
        LiveRoomTestSupport.waitFor(() -> {
            RecyclerView list = mine.findViewById(R.id.rv_love_anchor);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 2;
        });
        RecyclerView list = mine.findViewById(R.id.rv_love_anchor);
        assertEquals(2, list.getAdapter().getItemCount());

        // the row's more icon offers 佩戴徽章: worn, the group's badge heads the page and its row says 佩戴中
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_reallove_anchor_more).performClick();
        TextView wear = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.tv_reallove_wear);
        assertEquals("佩戴徽章", String.valueOf(wear.getText()));
        wear.performClick();
        LiveRoomTestSupport.waitFor(() -> {
            View header = list.findViewHolderForAdapterPosition(0) == null ? null : list.findViewHolderForAdapterPosition(0).itemView;
            return header != null && header.findViewById(R.id.tv_reallove_lovename_header).getVisibility() == View.VISIBLE;
        });
        View header = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("星光", String.valueOf(((TextView) header.findViewById(R.id.tv_reallove_lovename_header)).getText()));
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_reallove_anchor_wear).getVisibility());
    }
}
