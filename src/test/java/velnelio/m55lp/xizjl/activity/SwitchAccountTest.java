/*
 * Registers two accounts and leaves the last one, alice01, logged in, then opens the
 * switch-account list from settings, which holds only her. "Add account" goes through the login
 * screen, where logging in as bobby01 binds him. A freshly built list then holds both rows, with
 * his row checked. Tapping the other row switches back to alice; the test then checks currentUser,
 * that the main tabs and PermissionPromptActivity were started, and that the list is finishing.
 * The switching flag on SwitchAccountsManager is read to know when the switch is over.
 */
package velnelio.m55lp.xizjl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.AppGlobals;
import backend.BackendServer;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.SwitchAccountData;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.login.LoginActivity;

/** Job C: bind a second account from settings, then switch back to the first one. */
@RunWith(RobolectricTestRunner.class)
public class SwitchAccountTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AccountSupport.startBackend();
    }

    @After
    public void tearDown() {
        AccountSupport.stopBackend(server);
    }

    @Test
    public void aBoundSecondAccountCanBeSwitchedTo() throws Exception {
        // The account registered last stays current, so "first" is registered second.
        UserBase second = AccountSupport.register("bobby01", "secret02");
        UserBase first = AccountSupport.register("alice01", "secret01");
        assertEquals(first.getUid(), AppGlobals.currentUser.getUid());

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.tv_setting_check_account).performClick();
        SwitchAccountActivity switcher = AccountSupport.open(shadowOf(settings).getNextStartedActivity());
        // Before binding, the list holds only the logged-in account.
        AccountSupport.await(() -> switcher.getMList().size() == 1);
        assertEquals(1, switcher.getMList().size());

        // "Add account" logs the second account in on the login screen, which binds it.
        switcher.findViewById(R.id.iv_append_account).performClick();
        Intent toLogin = shadowOf(switcher).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        LoginActivity login = AccountSupport.open(toLogin);
        login.findViewById(R.id.tv_password_login).performClick();
        ((CheckBox) login.findViewById(R.id.cb_proctocol)).setChecked(true);
        ((EditText) login.findViewById(R.id.login_account)).setText("bobby01");
        ((EditText) login.findViewById(R.id.login_password)).setText("secret02");
        login.findViewById(R.id.login_login_btn).performClick();
        AccountSupport.await(() -> AppGlobals.currentUser != null && AppGlobals.currentUser.getUid() == second.getUid());
        assertEquals(second.getUid(), AppGlobals.currentUser.getUid());
        // Without this wait the list built below could load before the bind is stored and show
        // only one row.
        Thread.sleep(500); // the bind request (addUserBindS) follows the login answer
        AccountSupport.idleFor(100);

        // A new SwitchAccountActivity is built so its list is loaded again after the bind.
        SwitchAccountActivity list = Robolectric.buildActivity(SwitchAccountActivity.class).setup().get();
        AccountSupport.await(() -> list.getMList().size() == 2);
        assertEquals(2, list.getMList().size());
        // The checked row (isChecked() == 1) must be bobby01; the index of the unchecked row is
        // kept and must be alice01. If both rows were checked, other would stay -1 and get(-1)
        // would throw.
        int other = -1;
        for (int i = 0; i < 2; i++) {
            SwitchAccountData row = list.getMList().get(i);
            if (row.isChecked() == 1) assertEquals(second.getUid(), row.getUid());
            else other = i;
        }
        assertEquals(first.getUid(), list.getMList().get(other).getUid());

        // Tapping the other row switches to it and reopens the main screen.
        list.onItemClick(list.getMAdapter(), null, other);
        // Waits for the switching flag to drop, then idles 2.2 s so the app's delayed steps after
        // the switch run.
        AccountSupport.await(() -> !switchingNow());
        AccountSupport.idleFor(2200);
        assertEquals(first.getUid(), AppGlobals.currentUser.getUid());
        // The main tabs open, and the app restarts from its launcher with the switched account.
        java.util.Set<String> started = new java.util.HashSet<>();
        // Takes every intent the list started and collects their class names; the set's text is
        // used as the failure message.
        for (Intent i; (i = shadowOf(list).getNextStartedActivity()) != null; ) started.add(i.getComponent().getClassName());
        assertTrue(started.toString(), started.contains(MainTabActivity.class.getName()));
        assertTrue(started.toString(), started.contains(PermissionPromptActivity.class.getName()));
        assertTrue(list.isFinishing());
    }

    /**
     * Reads the switching flag through INSTANCE, the singleton field of SwitchAccountsManager.
     */
    private static boolean switchingNow() {
        return velnelio.m55lp.xizjl.common.SwitchAccountsManager.INSTANCE.isSwitching();
    }
}
