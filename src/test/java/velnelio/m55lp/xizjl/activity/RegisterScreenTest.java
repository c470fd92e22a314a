package velnelio.m55lp.xizjl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import velnelio.m55lp.xizjl.bean.UserBase;

/** Job B: registering with phone, SMS code and password on the register screen saves the user and opens the main tabs. */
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
    public void phoneRegistrationSavesTheUserAndOpensTheMainTabs() throws Exception {
        // The install was reported at first start (account requests wait for that report).
        app.core.AppConfig.getInstance().setLogVf(true);
        // The intent the login screen's startToRegister builds.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), RegisterActivity.class);
        intent.putExtra("isfromLogin", true);
        intent.putExtra("type", 1);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();

        String phone = "13700137000";
        ((EditText) register.findViewById(R.id.regist_account)).setText(phone);
        register.findViewById(R.id.get_vercation_code).performClick();
        AccountSupport.await(() -> server.data().phoneCodes.containsKey(phone));
        String code = server.data().phoneCodes.get(phone);
        assertNotNull(code);

        ((EditText) register.findViewById(R.id.regist_verifyCode)).setText(code);
        ((EditText) register.findViewById(R.id.regist_password)).setText("secret01");
        ((CheckBox) register.findViewById(R.id.cb_proctocol)).setChecked(true);
        register.findViewById(R.id.register_regist_btn).performClick();
        AccountSupport.await(() -> AppGlobals.currentUser != null);
        assertNotNull(AppGlobals.currentUser);
        assertEquals(phone, AppGlobals.currentUser.getUsername());
        Intent next = shadowOf(register).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());

        // The new account logs in with its phone and password.
        AppGlobals.currentUser = null;
        Object again = AccountSupport.login(phone, "secret01");
        assertEquals(phone, ((UserBase) again).getUsername());
    }

}
