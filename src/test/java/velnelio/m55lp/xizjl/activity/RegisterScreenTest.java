/*
 * Drives phone registration through the app's own screens against a local backend: login entry,
 * then login screen, then register screen. The SMS code is read straight from the backend's
 * phoneCodes map, so no message is needed. The first test sends a wrong code, expects the refusal
 * toast with still no user, then sends the right code and checks AppGlobals.currentUser, result
 * code 20 and a later password login. The second test logs one account in and out, registers
 * another on the same device, and checks that the main tabs and the me tab then work with the new
 * account's token. AppGlobals.currentUser is shared state: the app sets it, and the test clears it
 * between steps.
 */
package velnelio.m55lp.xizjl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.AppGlobals;
import backend.BackendServer;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.fragment.LiveHallFragment;
import velnelio.m55lp.xizjl.fragment.LiveTabChildFragment;
import velnelio.m55lp.xizjl.fragment.PersonalCenterFragment;
import velnelio.m55lp.xizjl.view.bottomtablayout.BottomTabLayout;

/** Job B: from the login screen's register entry, registering with phone, SMS code and password saves the user, who then acts as himself. */
@RunWith(RobolectricTestRunner.class)
public class RegisterScreenTest {

    private BackendServer server;
    /**
     * Holds the main tabs the second test opens so tearDown can pause, stop and destroy them; it
     * stays null in the first test, hence the null check there.
     */
    private ActivityController<MainTabActivity> screen;

    @Before
    public void setUp() throws Exception {
        server = AccountSupport.startBackend();
    }

    @After
    public void tearDown() {
        if (screen != null) screen.pause().stop().destroy();
        AccountSupport.stopBackend(server);
    }

    @Test
    public void phoneRegistrationFromTheLoginScreenChecksTheCodeAndSavesTheUser() throws Exception {
        // The install was reported at first start (account requests wait for that report).
        app.core.AppConfig.getInstance().setLogVf(true);
        // The login entry's other logins open the login screen; its register entry opens the register screen.
        velnelio.m55lp.xizjl.login.LoginEntryActivity entry =
                Robolectric.buildActivity(velnelio.m55lp.xizjl.login.LoginEntryActivity.class).setup().get();
        // tv_other_login starts the login screen; its intent is taken from the entry's shadow and
        // opened with AccountSupport.open.
        entry.findViewById(R.id.tv_other_login).performClick();
        velnelio.m55lp.xizjl.login.LoginActivity login = AccountSupport.open(shadowOf(entry).getNextStartedActivity());
        login.findViewById(R.id.tv_register).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), intent.getComponent().getClassName());
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();

        String phone = "13700137000";
        ((EditText) register.findViewById(R.id.regist_account)).setText(phone);
        register.findViewById(R.id.get_vercation_code).performClick();
        // The backend records each code it sends in phoneCodes, keyed by phone number, so this key
        // appearing shows the send request reached it.
        AccountSupport.await(() -> server.data().phoneCodes.containsKey(phone));
        String code = server.data().phoneCodes.get(phone);
        assertNotNull(code);

        // A code other than the one sent is refused.
        ((EditText) register.findViewById(R.id.regist_verifyCode)).setText(code.equals("111111") ? "222222" : "111111");
        ((EditText) register.findViewById(R.id.regist_password)).setText("secret01");
        ((CheckBox) register.findViewById(R.id.cb_proctocol)).setChecked(true);
        // The protocol box is checked and the password is set, so the code is the only thing
        // wrong: 111111, or 222222 when 111111 happens to be the code sent. The refusal must leave
        // AppGlobals.currentUser null.
        register.findViewById(R.id.register_regist_btn).performClick();
        AccountSupport.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(AppGlobals.currentUser);

        ((EditText) register.findViewById(R.id.regist_verifyCode)).setText(code);
        register.findViewById(R.id.register_regist_btn).performClick();
        // With the right code the user is registered and logged in, and currentUser's username
        // becomes the phone number.
        AccountSupport.await(() -> AppGlobals.currentUser != null);
        assertNotNull(AppGlobals.currentUser);
        assertEquals(phone, AppGlobals.currentUser.getUsername());
        // the register screen hands the login screen result 20 (the entry then opens the main tabs)
        AccountSupport.idleFor(600);
        // After 600 ms of idle time the register screen must have set result 20 and be finishing.
        assertEquals(20, shadowOf(register).getResultCode());
        assertTrue(register.isFinishing());

        // The new account logs in with its phone and password.
        AppGlobals.currentUser = null;
        // currentUser was cleared first, so the user returned here comes from the server's login
        // answer, which shows the phone and password were stored; login returns Object, hence the
        // cast.
        Object again = AccountSupport.login(phone, "secret01");
        assertEquals(phone, ((UserBase) again).getUsername());
    }

    @Test
    public void anAccountRegisteredAfterAnotherActsAsItself() throws Exception {
        app.core.AppConfig.getInstance().setLogVf(true);
        // A logs in on this phone with his password, then logs out in the settings.
        AccountSupport.register("alice01", "secret01");
        // register leaves A logged in; clearing currentUser makes the password login below start
        // from no user.
        AppGlobals.currentUser = null;
        velnelio.m55lp.xizjl.login.LoginEntryActivity entry =
                Robolectric.buildActivity(velnelio.m55lp.xizjl.login.LoginEntryActivity.class).setup().get();
        entry.findViewById(R.id.tv_other_login).performClick();
        velnelio.m55lp.xizjl.login.LoginActivity login = AccountSupport.open(shadowOf(entry).getNextStartedActivity());
        // Switches the login screen to account-and-password mode before its fields are filled.
        login.findViewById(R.id.tv_password_login).performClick();
        ((CheckBox) login.findViewById(R.id.cb_proctocol)).setChecked(true);
        ((EditText) login.findViewById(R.id.login_account)).setText("alice01");
        ((EditText) login.findViewById(R.id.login_password)).setText("secret01");
        login.findViewById(R.id.login_login_btn).performClick();
        AccountSupport.await(() -> AppGlobals.currentUser != null);
        // The settings logout button; its effect shows as currentUser going back to null.
        Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.bt_login_out).performClick();
        AccountSupport.await(() -> AppGlobals.currentUser == null);

        // B registers by phone on the same phone; the main tabs open and refresh his profile.
        login.findViewById(R.id.tv_register).performClick();
        // The same login screen, still open after A's login and logout, starts B's registration.
        RegisterActivity register = AccountSupport.open(shadowOf(login).getNextStartedActivity());
        String phone = "13700137001";
        ((EditText) register.findViewById(R.id.regist_account)).setText(phone);
        register.findViewById(R.id.get_vercation_code).performClick();
        AccountSupport.await(() -> server.data().phoneCodes.containsKey(phone));
        ((EditText) register.findViewById(R.id.regist_verifyCode)).setText(server.data().phoneCodes.get(phone));
        ((EditText) register.findViewById(R.id.regist_password)).setText("secret02");
        ((CheckBox) register.findViewById(R.id.cb_proctocol)).setChecked(true);
        register.findViewById(R.id.register_regist_btn).performClick();
        AccountSupport.await(() -> AppGlobals.currentUser != null);
        // B's uid is kept to check later that the server maps the current token to him and not to
        // A.
        long b = AppGlobals.currentUser.getUid();
        // Stored in screen so tearDown closes the main tabs.
        screen = Robolectric.buildActivity(MainTabActivity.class).setup();
        BottomTabLayout tabs = screen.get().findViewById(R.id.main_tab_bottom_layout);
        LiveHallFragment hall = (LiveHallFragment) tabs.getFragment(0);
        // Waits until the hall's current child is a LiveTabChildFragment whose rv_live_child lists
        // more than one item, i.e. the home tab has loaded.
        AccountSupport.await(() -> hall.getCurrentFragment() instanceof LiveTabChildFragment && hall.getCurrentFragment().getView() != null
                && ((RecyclerView) hall.getCurrentFragment().getView().findViewById(R.id.rv_live_child)).getAdapter().getItemCount() > 1);
        // served lists the paths the backend answered, so this waits for the main tabs' profile
        // refresh request.
        AccountSupport.await(() -> server.served.contains("/user/getuserinfo"));
        AccountSupport.idleFor(1000);

        // What B does next is done as B: his me tab shows his name as the server has it for his token.
        String renamed = server.data().users.get(b).nickname = "新名字";
        // B is renamed on the server only after that refresh, so the me tab can show the new name
        // only by asking the server again with B's token. The me tab's index is found by scanning
        // the tabs from 0 until a PersonalCenterFragment is found.
        int meTab = 0;
        while (!(tabs.getFragment(meTab) instanceof PersonalCenterFragment)) meTab++;
        ((ViewGroup) tabs).getChildAt(meTab).performClick();
        // After the me tab is tapped, this text must come to show the server's new name.
        TextView shown = screen.get().findViewById(R.id.textView_personal_userName);
        AccountSupport.await(() -> renamed.contentEquals(shown.getText()));
        assertEquals(renamed, shown.getText().toString());
        // The current token must map back to B's uid on the server.
        assertEquals(b, server.data().userByToken(AppGlobals.currentUser.getToken()).uid);
    }
}
