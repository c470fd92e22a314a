/*
 * Checks the personal centre fragment against a backend started by StoreJobsSupport. Each test
 * logs a user in on that server, then hosts the fragment either alone in SubPageActivity or inside
 * the main tab activity. It asserts on what the screen shows, or on the intent a tap starts, read
 * through the activity's shadow. The first test edits the server-side user after login, so the
 * shown name and the global money can only come from a fresh fetch that getUserInfo triggers.
 */
package velnelio.m55lp.xizjl.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.AppGlobals;
import backend.BackendServer;
import backend.Data;
import velnelio.m55lp.xizjl.HallBackend;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.StoreJobsSupport;
import velnelio.m55lp.xizjl.activity.ActivityCenterActivity;
import velnelio.m55lp.xizjl.activity.MainTabActivity;
import velnelio.m55lp.xizjl.activity.SubPageActivity;
import velnelio.m55lp.xizjl.activity.TranslucentSubPageActivity;
import velnelio.m55lp.xizjl.fragment.store.StoreParentFragment;
import velnelio.m55lp.xizjl.view.bottomtablayout.BottomTabLayout;

/** Job AA (personal centre): the me tab shows the logged-in user as the stand-in has it (balance, wealth level), and leads to the store. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterFragmentTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = StoreJobsSupport.startBackend();
    }

    @After
    public void tearDown() {
        StoreJobsSupport.stopBackend(server);
    }

    @Test
    public void showsTheUserFromTheServerAndOpensTheStore() throws Exception {
        Data.User u = StoreJobsSupport.login(server, "pcuser", 1000);
        // Changing the server record after login means the screen can show this name only if the
        // fragment fetches the user again.
        u.nickname = "服务器上的名字";
        u.money = 4321;

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubPageActivity.class)
                .putExtra(SubPageActivity.CLASSFRAMENT, PersonalCenterFragment.class);
        SubPageActivity activity = Robolectric.buildActivity(SubPageActivity.class, intent).setup().get();
        // SubPageActivity places the hosted fragment in R.id.main, so it is looked up there.
        PersonalCenterFragment me = (PersonalCenterFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main);
        assertNotNull(me);

        // The reply arrives asynchronously, so the name is polled with until rather than read at
        // once.
        me.getUserInfo();
        TextView name = activity.findViewById(R.id.textView_personal_userName);
        assertTrue(StoreJobsSupport.until(() -> "服务器上的名字".contentEquals(name.getText())));
        // The fetched money is also written into the global current user, not just onto the
        // screen.
        assertEquals(4321, AppGlobals.currentUser.getMoney());

        // The noble-level item must lead to the store: a TranslucentSubPageActivity whose
        // CLASSFRAMENT extra names StoreParentFragment.
        activity.findViewById(R.id.itemNobleLevel).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(TranslucentSubPageActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(StoreParentFragment.class, store.getSerializableExtra(TranslucentSubPageActivity.CLASSFRAMENT));
    }

    @Test
    public void theActivityCentersPageOpensOnlyAppsThatTakeLinksFromTheWeb() throws Exception {
        StoreJobsSupport.login(server, "pcuser", 1000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubPageActivity.class)
                .putExtra(SubPageActivity.CLASSFRAMENT, PersonalCenterFragment.class);
        SubPageActivity activity = Robolectric.buildActivity(SubPageActivity.class, intent).setup().get();
        HallBackend.clickGuardOpen();
        activity.findViewById(R.id.itemActiveCenter).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityCenterActivity.class.getName(), next.getComponent().getClassName());
        // Building the centre from the started intent runs it with exactly the extras the personal
        // centre supplied.
        ActivityCenterActivity center = Robolectric.buildActivity(ActivityCenterActivity.class, next).setup().get();
        // the centre shows the server's selected activity
        assertEquals("热门活动", ((TextView) center.findViewById(R.id.titleTv)).getText().toString());

        // the page asks for a resource of another app's scheme, as the WebView hands it to its client
        WebView page = center.findViewById(R.id.webContainer);
        // Calling the client directly stands in for the page loading a URL with a non-web scheme;
        // the client must hand it to the system as a started intent with that URL as data and the
        // BROWSABLE category.
        shadowOf(page).getWebViewClient().shouldInterceptRequest(page, "otherapp://open?id=1");
        Intent opened = shadowOf(center).getNextStartedActivity();
        assertEquals("otherapp://open?id=1", opened.getDataString());
        assertTrue(opened.hasCategory(Intent.CATEGORY_BROWSABLE));
    }

    @Test
    public void theMeTabShowsTheBalanceWithOneUnitAndTheWealthLevel() throws Exception {
        // The expected balance below is 23400 in units of ten thousand: 23400 / 10000 = 2.34,
        // followed by the unit.
        StoreJobsSupport.login(server, "richuser", 23400);
        lib.live.core.manager.sdk.DeferredInitManager.getInstance().init();
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        BottomTabLayout tabs = main.findViewById(R.id.main_tab_bottom_layout);
        // The me tab's index is found by scanning for the tab whose fragment is a
        // PersonalCenterFragment rather than by a fixed position; such a tab must be present.
        int meTab = 0;
        while (!(tabs.getFragment(meTab) instanceof PersonalCenterFragment)) meTab++;
        ((ViewGroup) tabs).getChildAt(meTab).performClick();

        TextView balance = main.findViewById(R.id.itemLastWealth).findViewById(R.id.tvNumber);
        assertTrue(StoreJobsSupport.until(() -> "2.34万".contentEquals(balance.getText())));
        ImageView level = main.findViewById(R.id.icon_user_level);
        // The wealth-level icon must be both visible and given an image.
        assertEquals(View.VISIBLE, level.getVisibility());
        assertNotNull(level.getDrawable());
    }
}
