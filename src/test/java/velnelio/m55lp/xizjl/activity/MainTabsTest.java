/*
 * Robolectric tests for the main tab shell, using a HallBackend that is logged in before each
 * test. HallBackend.idle runs the main looper for a given number of milliseconds, and
 * HallBackend.await polls a condition until async replies land. One test checks the bottom tabs
 * and switching between them. The other two follow the startup dialogs in order: privacy update,
 * teens prompt and seven-day sign calendar, and for a new user the gift bag after the calendar.
 * Each next dialog appears only once the previous one is handled.
 */
package velnelio.m55lp.xizjl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.core.AppConfig;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.view.dialog.NewUserGiftBagDialog;
import velnelio.m55lp.xizjl.view.dialog.PrivacyUpdateDialog;
import velnelio.m55lp.xizjl.view.dialog.SevenDaySignDialog;
import velnelio.m55lp.xizjl.view.dialog.TeensModelDialog;

import velnelio.m55lp.xizjl.HallBackend;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.fragment.DiscoveryParentFragment;
import velnelio.m55lp.xizjl.fragment.LiveHallFragment;
import velnelio.m55lp.xizjl.view.bottomtablayout.BottomTabLayout;

/** Job D (main tab shell): after login the main tabs show and switch. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    private HallBackend backend;

    @Before
    public void setUp() throws Exception {
        // Every test starts from a logged-in backend; login() returns the same HallBackend.
        backend = new HallBackend().login();
    }

    @After
    public void tearDown() {
        // privacyUpdateTime is a static field that survives between tests, so it is reset here to
        // stop a later test from seeing a pending privacy update.
        ZalvoTiaApplication.privacyUpdateTime = 0L;
        backend.stop();
    }

    @Test
    public void mainTabsShowAndSwitch() {
        MainTabActivity main = backend.open(MainTabActivity.class, null);
        HallBackend.idle(500);
        BottomTabLayout tabs = main.findViewById(R.id.main_tab_bottom_layout);
        // The bottom layout holds five tab views, and tab 0 starts current with the live hall
        // fragment.
        assertEquals(5, tabs.getChildCount());
        assertTrue(tabs.getFragment(0) instanceof LiveHallFragment);
        assertEquals(0, tabs.getCurrentTab());
        ((ViewGroup) tabs).getChildAt(1).performClick();
        // The click is handled through the looper, so it must be idled before the current tab
        // changes.
        HallBackend.idle(200);
        assertEquals(1, tabs.getCurrentTab());
        assertTrue(tabs.getFragment(1) instanceof DiscoveryParentFragment);
        // isAdded confirms the fragment was attached on the switch, not just created.
        assertTrue(tabs.getFragment(1).isAdded());
    }

    @Test
    public void startupChainHandsOnFromPrivacyUpdateToTeensPrompt() {
        // The stored policy time 100 is older than the 120 set on the application, and this makes
        // the privacy update dialog appear.
        AppConfig.getInstance().setPrivacyPolicyTime(100);
        ZalvoTiaApplication.privacyUpdateTime = 120;
        MainTabActivity main = backend.open(MainTabActivity.class, null);
        HallBackend.idle(300);
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy instanceof PrivacyUpdateDialog);

        privacy.findViewById(R.id.update_privacy_agree_tv).performClick();
        // Agreeing copies the application's 120 into AppConfig, so the next start would not ask
        // again.
        assertEquals(120, AppConfig.getInstance().getPrivacyPolicyTime());
        // the app update check answers, then the teens prompt (once a day) follows
        assertTrue(HallBackend.await(() -> ShadowDialog.getLatestDialog() instanceof TeensModelDialog));
        Dialog teens = ShadowDialog.getLatestDialog();
        teens.findViewById(R.id.btn_teens_model_know).performClick();
        assertTrue(!teens.isShowing());
        // Dismissing the teens prompt hides it but keeps the main screen open.
        assertTrue(!main.isFinishing());
        // no top event page today: the seven-day look calendar follows
        assertTrue(HallBackend.await(() -> ShadowDialog.getLatestDialog() instanceof SevenDaySignDialog));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aNewUserGetsTheGiftBagAfterTheSignCalendar() throws InterruptedException {
        // a new user on the default portrait phone screen (the stand-in answers is_device 1 the first time)
        MainTabActivity main = backend.open(MainTabActivity.class, null);
        assertTrue(HallBackend.await(() -> ShadowDialog.getLatestDialog() instanceof TeensModelDialog));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_teens_model_know).performClick();
        assertTrue(HallBackend.await(() -> ShadowDialog.getLatestDialog() instanceof SevenDaySignDialog));
        Dialog sign = ShadowDialog.getLatestDialog();
        // the calendar has no close button: the back key closes it
        sign.onBackPressed();
        // The back key dismisses the calendar, which hands on to the gift-bag check.
        assertTrue(!sign.isShowing());
        assertTrue("no new-user gift bag after the sign calendar",
                HallBackend.await(() -> ShadowDialog.getLatestDialog() instanceof NewUserGiftBagDialog));
        Dialog bag = ShadowDialog.getLatestDialog();
        assertTrue(bag.isShowing());
        // the bag shows closed, with its open button, until the user opens it (its opening animation, not shipped, fails to load meanwhile)
        for (int i = 0; i < 10; i++) {
            // Looper idling alternates with real sleeps for about half a second, so
            // background-thread work also runs before the bag's views are read.
            HallBackend.idle(50);
            Thread.sleep(50);
        }
        assertEquals("the unopened bag shows", View.VISIBLE, bag.findViewById(R.id.dialogContainer).getVisibility());
        // dialogContainer shows the closed bag, while container stays GONE until the bag is
        // opened.
        assertEquals(View.GONE, bag.findViewById(R.id.container).getVisibility());
        assertTrue(!main.isFinishing());
    }
}
