/*
 * Checks the discovery tab against an in-process backend: the app config is fetched and awaited
 * until it turns the dynamic feed on, then the main screen's second bottom tab is opened. Its
 * pager must hold exactly two pages, "动态广场" then "友聊", with DiscoveryDynamicFragment added, and
 * selecting the second page must list every user the backend knows except the one logged in.
 */
package velnelio.m55lp.xizjl.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.AppConfig;
import velnelio.m55lp.xizjl.HallBackend;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.MainTabActivity;
import velnelio.m55lp.xizjl.common.util.AppInitHelper;
import velnelio.m55lp.xizjl.view.bottomtablayout.BottomTabLayout;

/** Job H (discovery tab): the tab shows the pages the app config switches on, the feed first. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryTabTest {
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
    public void discoveryShowsTheConfiguredPages() {
        // Fetched before the main screen opens, so getShowDynamic is already 1 when the tab builds
        // its pages.
        AppInitHelper.Companion.getInstance().fetchAppConfig(null);
        assertTrue(HallBackend.await(() -> AppConfig.getInstance().getShowDynamic() == 1));

        MainTabActivity main = backend.open(MainTabActivity.class, null);
        BottomTabLayout tabs = main.findViewById(R.id.main_tab_bottom_layout);
        // The click guard is reset before each tap so it is not ignored; child 1 of the bottom bar
        // is the discovery tab.
        HallBackend.clickGuardOpen();
        ((ViewGroup) tabs).getChildAt(1).performClick();
        HallBackend.idle(300);
        DiscoveryParentFragment discovery = (DiscoveryParentFragment) tabs.getFragment(1);
        ViewPager pages = discovery.requireView().findViewById(R.id.moretab_viewPager);
        PagerAdapter adapter = pages.getAdapter();
        assertEquals(2, adapter.getCount());
        assertEquals("动态广场", adapter.getPageTitle(0));
        assertEquals("友聊", adapter.getPageTitle(1));
        assertTrue(HallBackend.await(() -> discovery.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof DiscoveryDynamicFragment && f.isAdded())));

        // 友聊 lists the other users, anchors first.
        HallBackend.clickGuardOpen();
        ((ViewGroup) ((ViewGroup) discovery.requireView().findViewById(R.id.moretab_indicator)).getChildAt(0)).getChildAt(1).performClick();
        // The indicator's first child holds the page titles; its child 1, tapped above, is "友聊".
        HallBackend.idle(300);
        RecyclerView[] users = new RecyclerView[1];
        // The users page is added on selection, so the child fragments are scanned on every poll
        // until its list has rows.
        assertTrue(HallBackend.await(() -> {
            for (Fragment page : discovery.getChildFragmentManager().getFragments()) {
                if (page instanceof LiaoLiaoFragment) users[0] = page.requireView().findViewById(R.id.liaoRecyclerView);
            }
            return users[0] != null && users[0].getAdapter() != null && users[0].getAdapter().getItemCount() > 0;
        }));
        // All of the backend's users less one: the logged-in user is left out.
        assertEquals(backend.server.data().users.size() - 1, users[0].getAdapter().getItemCount());
    }
}
