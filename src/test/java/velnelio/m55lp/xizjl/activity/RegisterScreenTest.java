package velnelio.m55lp.xizjl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import org.robolectric.shadows.ShadowToast;

import app.AppGlobals;
import backend.BackendServer;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.UserBase;

/** Job B: from the login screen's register entry, registering with phone, SMS code and password saves the user. */
@RunWith(RobolectricTestRunner.class)
public class RegisterScreenTest {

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
    public void phoneRegistrationFromTheLoginScreenChecksTheCodeAndSavesTheUser() throws Exception {
        // The install was reported at first start (account requests wait for that report).
        app.core.AppConfig.getInstance().setLogVf(true);
        // The login entry's other logins open the login screen; its register entry opens the register screen.
        velnelio.m55lp.xizjl.login.LoginEntryActivity entry =
                Robolectric.buildActivity(velnelio.m55lp.xizjl.login.LoginEntryActivity.class).setup().get();
        entry.findViewById(R.id.tv_other_login).performClick();
        velnelio.m55lp.xizjl.login.LoginActivity login = AccountSupport.open(shadowOf(entry).getNextStartedActivity());
        login.findViewById(R.id.tv_register).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), intent.getComponent().getClassName());
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();

        String phone = "13700137000";
        ((EditText) register.findViewById(R.id.regist_account)).setText(phone);
        register.findViewById(R.id.get_vercation_code).performClick();
        AccountSupport.await(() -> server.data().phoneCodes.containsKey(phone));
        String code = server.data().phoneCodes.get(phone);
        assertNotNull(code);

        // A code other than the one sent is refused.
        ((EditText) register.findViewById(R.id.regist_verifyCode)).setText(code.equals("111111") ? "222222" : "111111");
        ((EditText) register.findViewById(R.id.regist_password)).setText("secret01");
        ((CheckBox) register.findViewById(R.id.cb_proctocol)).setChecked(true);
        register.findViewById(R.id.register_regist_btn).performClick();
        AccountSupport.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(AppGlobals.currentUser);

        ((EditText) register.findViewById(R.id.regist_verifyCode)).setText(code);
        register.findViewById(R.id.register_regist_btn).performClick();
        AccountSupport.await(() -> AppGlobals.currentUser != null);
        assertNotNull(AppGlobals.currentUser);
        assertEquals(phone, AppGlobals.currentUser.getUsername());
        // the register screen hands the login screen result 20 (the entry then opens the main tabs)
        AccountSupport.idleFor(600);
        assertEquals(20, shadowOf(register).getResultCode());
        assertTrue(register.isFinishing());

        // The new account logs in with its phone and password.
        AppGlobals.currentUser = null;
        Object again = AccountSupport.login(phone, "secret01");
        assertEquals(phone, ((UserBase) again).getUsername());
    }

}
