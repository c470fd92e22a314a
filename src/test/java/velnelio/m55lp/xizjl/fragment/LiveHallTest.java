/*
 * Two Robolectric tests cover the live hall against a logged-in HallBackend. Each first requests
 * the home tags and waits until the tab JSON, which should include 推荐, is cached by
 * ZalvoTiaOtherHttpManager. Only then is MainTabActivity opened, so the hall builds from those
 * tags. The first test lays out the default tab's list, checks the first room row's audience text,
 * and taps the row to get the room intent. The second taps the second tab, then checks that the
 * selection and scale move from the first tab to it.
 */
package velnelio.m55lp.xizjl.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.HomeHotHelper;
import app.util.ZalvoTiaOtherHttpManager;
import velnelio.m55lp.xizjl.HallBackend;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.MainTabActivity;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.view.DiscoveryPagerTipsTabSrip;
import velnelio.m55lp.xizjl.view.bottomtablayout.BottomTabLayout;

/** Job E (live hall): the hall's tabs come from the stand-in, the default tab lists its live rooms, a tap opens the room. */
@RunWith(RobolectricTestRunner.class)
public class LiveHallTest {
    /**
     * Logged in fresh for each test and stopped in tearDown.
     */
    private HallBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new HallBackend().login();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void hallListsLiveRoomsAndATapOpensTheRoom() {
        // Both callbacks are null; completion is detected by polling the cached tab JSON instead.
        HomeHotHelper.requestHomeTags(null, null);
        assertTrue(HallBackend.await(() -> ZalvoTiaOtherHttpManager.getInstance().getHomeTabJson() != null
                && ZalvoTiaOtherHttpManager.getInstance().getHomeTabJson().contains("推荐")));

        MainTabActivity main = backend.open(MainTabActivity.class, null);
        BottomTabLayout tabs = main.findViewById(R.id.main_tab_bottom_layout);
        LiveHallFragment hall = (LiveHallFragment) tabs.getFragment(0);
        // The hall creates its child pages asynchronously, so the test waits for one before
        // reading the current item.
        assertTrue(HallBackend.await(() -> hall.getCurrentFragment() instanceof LiveTabChildFragment));
        assertEquals(0, hall.getCurrentItem());
        Fragment child = hall.getCurrentFragment();
        RecyclerView list = child.requireView().findViewById(R.id.rv_live_child);
        // the banner row, then the rooms: the recommended ones (tag 1) first, the most watched on top
        assertTrue(HallBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1));

        // A 4000 px tall pass leaves room for the banner row and at least the first room row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // scrollToPosition only takes effect on the next layout, so the list is laid out again
        // right after.
        list.scrollToPosition(1); // the banner row may fill the screen
        list.layout(0, 0, 1080, 4000);
        // the row reads the room's audience as "3200人观看"
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        TextView suffix = row.findViewById(R.id.tvAnchorSuffix);
        TextView count = row.findViewById(R.id.anchor_count);
        // Count and suffix are separate views; "" + makes the joined texts a String, which is
        // compared with the server's usercount, e.g. 3200 gives "3200人观看".
        assertEquals(backend.server.data().liveRooms().get(0).usercount + "人观看", count.getText() + "" + suffix.getText());
        // Opened before the row click, so the tap is not ignored.
        HallBackend.clickGuardOpen();
        row.performClick();
        Intent room = shadowOf(main).getNextStartedActivity();
        assertNotNull(room);
        Bundle bundle = room.getBundleExtra("bundle");
        // The room intent carries the anchor as a Parcelable under "mb_anchor" inside the "bundle"
        // extra.
        AnchorInfo anchor = bundle.getParcelable("mb_anchor");
        long topRid = backend.server.data().liveRooms().get(0).rid;
        // Both rids are compared as strings, so the test holds whatever numeric type getRid
        // returns.
        assertEquals(String.valueOf(topRid), String.valueOf(anchor.getRid()));
    }

    @Test
    public void tappingTheSecondHallTabSelectsItAndNoLongerTheFirst() {
        HomeHotHelper.requestHomeTags(null, null);
        assertTrue(HallBackend.await(() -> ZalvoTiaOtherHttpManager.getInstance().getHomeTabJson() != null
                && ZalvoTiaOtherHttpManager.getInstance().getHomeTabJson().contains("推荐")));

        MainTabActivity main = backend.open(MainTabActivity.class, null);
        LiveHallFragment hall = (LiveHallFragment) ((BottomTabLayout) main.findViewById(R.id.main_tab_bottom_layout)).getFragment(0);
        assertTrue(HallBackend.await(() -> hall.getCurrentFragment() instanceof LiveTabChildFragment));
        assertEquals(0, hall.getCurrentItem());
        // The strip's tabs container holds one child view per tab, in order.
        LinearLayout tabs = ((DiscoveryPagerTipsTabSrip) hall.requireView().findViewById(R.id.moretab_indicator)).getTabsContainer();
        assertTrue(tabs.getChildCount() > 2);
        View first = tabs.getChildAt(0), second = tabs.getChildAt(1);

        second.performClick();
        // Waiting 500 ms outlasts the 200 ms scale animations, so the scale values have settled.
        HallBackend.idle(500); // the tabs' scale animations run 200 ms
        assertEquals(1, hall.getCurrentItem());
        assertTrue("the second tab shows as selected", second.isSelected());
        // A selected tab is scaled to 1.2; the 0.01 tolerance allows for float rounding.
        assertEquals(1.2f, second.getScaleX(), 0.01f);
        assertFalse("the first tab no longer shows as selected", first.isSelected());
        // The previously selected tab animates back to scale 1.
        assertEquals(1f, first.getScaleX(), 0.01f);
    }
}
