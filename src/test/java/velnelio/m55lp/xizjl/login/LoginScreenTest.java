/*
 * Walks the login screens end to end: registers a phone account through LoginRequest, then drives
 * LoginEntryActivity, LoginActivity, the password reset screens and back to the entry. Robolectric
 * records started activities instead of launching them, so each hop reads getNextStartedActivity
 * and builds the next screen from that intent. Server answers arrive asynchronously, so each check
 * first waits through await, which idles the main looper until a condition holds. Teardown clears
 * the server property, the session and the application's privacyInitialized flag so the next test
 * sees a fresh state.
 */
package velnelio.m55lp.xizjl.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.AppGlobals;
import app.net.ServerOverride;
import backend.BackendServer;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.AccountBindPhoneActivity;
import velnelio.m55lp.xizjl.activity.AccountSetPwdActivity;
import velnelio.m55lp.xizjl.activity.MainTabActivity;

/** Job B: from the login entry to the password login screen (and its 忘记密码 reset) and on to the main tabs. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {

    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = new BackendServer().start(0);
        System.setProperty(ServerOverride.PROPERTY, server.url());
        AppGlobals.currentUser = null;
    }

    @After
    public void stopBackend() {
        System.clearProperty(ServerOverride.PROPERTY);
        server.stop();
        app.util.AccountManager.getInstance().clearSession();
        // privacyInitialized is a static field, so it would otherwise keep its value across tests
        // in the same JVM.
        velnelio.m55lp.xizjl.application.ZalvoTiaApplication.privacyInitialized = false;
    }

    /**
     * Polls every 50 ms for up to ten seconds, idling the main looper each turn, then idles once
     * more so tasks queued by the last answer run before the caller asserts. It never fails by
     * itself on a timeout; the assertion after each call does.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void passwordLoginFromTheEntryOpensTheMainTabs() throws Exception {
        // A registered phone account (the register screen's request).
        LoginRequestTest.Outcome reg = new LoginRequestTest.Outcome();
        // newPhoneCode makes the backend issue a code for this phone, which the register call
        // sends as its verification code.
        LoginRequest.registerWithAccount(RuntimeEnvironment.getApplication(), "13800138000", "secret01",
                server.data().newPhoneCode("13800138000"), reg);
        assertNotNull(reg.await().user);
        // Registering made the user current; clearing it means later checks see only what the
        // login screen does.
        AppGlobals.currentUser = null;

        ActivityController<LoginEntryActivity> entryCtl = Robolectric.buildActivity(LoginEntryActivity.class).setup();
        LoginEntryActivity entry = entryCtl.get();
        // tv_other_login is the entry screen's way to LoginActivity.
        entry.findViewById(R.id.tv_other_login).performClick();
        Intent toLogin = shadowOf(entry).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        // Switches LoginActivity to its password form; the protocol box is checked before any
        // login attempt.
        login.findViewById(R.id.tv_password_login).performClick();
        ((android.widget.CheckBox) login.findViewById(R.id.cb_proctocol)).setChecked(true);
        EditText account = login.findViewById(R.id.login_account);
        EditText password = login.findViewById(R.id.login_password);

        // An empty field is refused before any request.
        account.setText("");
        // An empty account with a password is refused by the screen itself with a toast, before
        // any request.
        password.setText("secret01");
        login.findViewById(R.id.login_login_btn).performClick();
        assertEquals("请填写完整的账号和密码", ShadowToast.getTextOfLatestToast());

        // A wrong password: the server's message is shown and nobody is logged in.
        account.setText("13800138000");
        password.setText("wrong-one");
        login.findViewById(R.id.login_login_btn).performClick();
        // This toast text comes from the server's reply, so the test waits for it rather than
        // reading it at once.
        await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(AppGlobals.currentUser);

        // 忘记密码: a code goes to the account's phone, and the new password replaces the old one.
        int toasts = ShadowToast.shownToastCount();
        // The toast count taken just before opening the reset page lets the test prove the page
        // shows its tip with no new toast.
        login.findViewById(R.id.find_password).performClick();
        AccountBindPhoneActivity find = Robolectric.buildActivity(AccountBindPhoneActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        // the guest's page reads its tip on top, with no toast over it
        TextView findTip = find.findViewById(R.id.tv_top_info);
        // The tip is filled in after the page starts, so the test waits for non-empty text.
        await(() -> findTip.getText().length() > 0);
        assertEquals("请输入账号绑定的手机号，验证后可重设密码", findTip.getText().toString());
        assertEquals(toasts, ShadowToast.shownToastCount());
        ((EditText) find.findViewById(R.id.etPhone)).setText("13800138000");
        // Taps the send-code button only while the backend holds no code for the phone, retrying
        // on each poll, and stops once a code is stored.
        await(() -> {
            if (!server.data().phoneCodes.containsKey("13800138000")) find.findViewById(R.id.tv_code).performClick();
            return server.data().phoneCodes.containsKey("13800138000");
        });
        // The code is read from the backend's phoneCodes map, which is where the send-code request
        // put it.
        String code = server.data().phoneCodes.get("13800138000");
        ((EditText) find.findViewById(R.id.etVerificationCode)).setText(code);
        find.findViewById(R.id.bt_bind_confirm).performClick();
        AccountSetPwdActivity reset = Robolectric.buildActivity(AccountSetPwdActivity.class,
                shadowOf(find).getNextStartedActivity()).setup().get();
        TextView resetTip = reset.findViewById(R.id.tvTopInfo);
        await(() -> resetTip.getText().length() > 0);
        // The tip shows the verified phone with its middle digits masked: 13800138000 becomes
        // 138****8000.
        assertEquals("已验证138****8000手机号码，请设置新密码", resetTip.getText().toString());
        ((EditText) reset.findViewById(R.id.accountEtPwd).findViewById(R.id.etPwd)).setText("secret09");
        // The new password field is the etPwd inside accountEtPwd, set just before this confirm.
        reset.findViewById(R.id.btPwdConfirm).performClick();
        await(() -> "密码设置成功，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("密码设置成功，请重新登录", ShadowToast.getTextOfLatestToast());

        // The old password no longer logs in; the new one does.
        password.setText("secret01");
        login.findViewById(R.id.login_login_btn).performClick();
        // The latest toast at this point is the reset success text, so the error toast reappearing
        // shows the old password was refused, and currentUser must still be null.
        await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()) && AppGlobals.currentUser == null);
        assertNull(AppGlobals.currentUser);
        password.setText("secret09");
        login.findViewById(R.id.login_login_btn).performClick();
        // LoginActivity reports a successful login by setting result code 20, which the entry
        // screen is then given.
        await(() -> shadowOf(login).getResultCode() == 20);
        assertEquals(20, shadowOf(login).getResultCode());
        assertNotNull(AppGlobals.currentUser);
        assertEquals(((velnelio.m55lp.xizjl.bean.UserBase) reg.user).getUid(), AppGlobals.currentUser.getUid());

        // The entry screen gets the result and opens the main tabs.
        shadowOf(entry).receiveResult(toLogin, 20, shadowOf(login).getResultIntent());
        // After the entry screen receives code 20 with the login's result intent, its next started
        // activity must be MainTabActivity.
        Intent main = shadowOf(entry).getNextStartedActivity();
        assertNotNull(main);
        assertEquals(MainTabActivity.class.getName(), main.getComponent().getClassName());
    }
}
