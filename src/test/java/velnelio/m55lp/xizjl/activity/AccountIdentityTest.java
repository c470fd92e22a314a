/*
 * Drives real-name certification through the app's screens against a local test backend. It opens
 * settings, then account security, then the identity screen, each from the intent the previous one
 * started. The tests show a refused ID number producing the failure toast and result view, the
 * retry path leading to a certified user, and a real-name prompt that opens a certification page
 * and sends the user to an outside verification app. Certification is checked both on screen and
 * in the backend's user record (isCert 0 or 1). AccountSupport starts and stops the backend and
 * provides the register, open, await and idleFor helpers the tests use.
 */
package velnelio.m55lp.xizjl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.UserBase;

/** Job AM: identity certification, opened from account security as an anchor-to-be does. */
@RunWith(RobolectricTestRunner.class)
public class AccountIdentityTest {

    /**
     * A fresh backend for each test, so the users registered here do not leak between tests.
     */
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
    public void identityIsCertifiedWithNameAndIdCard() throws Exception {
        // Registering makes this account the current user, whose uid is later looked up in the
        // backend's users map.
        UserBase me = AccountSupport.register("frank001", "secret01");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.layoutAccountSecurity).performClick();
        AccountSecurityActivity security = AccountSupport.open(shadowOf(settings).getNextStartedActivity());
        // Taps repeatedly until a start is recorded, since the item may not respond until account
        // security has loaded its data. peek does not consume the intent, so the
        // getNextStartedActivity that follows still returns it.
        AccountSupport.await(() -> {
            security.findViewById(R.id.itemIdentity).performClick();
            return shadowOf(security).peekNextStartedActivity() != null;
        });
        AccountIdentityActivity identity = AccountSupport.open(shadowOf(security).getNextStartedActivity());
        TextView header = identity.findViewById(R.id.tvTopInfo);
        // The header text arrives from the backend, so the screen is ready once it is non-empty.
        AccountSupport.await(() -> header.getText().length() > 0);
        assertEquals("根据相关规定，开播前需完成实名认证", header.getText().toString());

        ((EditText) identity.findViewById(R.id.etName)).setText("张三");
        ((EditText) identity.findViewById(R.id.etNumber)).setText("12345");
        // "12345" is refused by the backend: the error toast appears and isCert stays 0.
        identity.findViewById(R.id.btIdentityConfirm).performClick();
        AccountSupport.await(() -> "姓名或身份证号码不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("姓名或身份证号码不正确", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.data().users.get(me.getUid()).isCert);

        // The failure result offers "重新认证", which returns to the form.
        identity.findViewById(R.id.account_status_view).findViewById(R.id.btConfirm).performClick();
        assertEquals(View.VISIBLE, identity.findViewById(R.id.llContainer).getVisibility());
        ((EditText) identity.findViewById(R.id.etNumber)).setText("11010519491231002X");
        identity.findViewById(R.id.btIdentityConfirm).performClick();
        // With the accepted number the backend sets isCert to 1, and the screen then shows its
        // result view.
        AccountSupport.await(() -> server.data().users.get(me.getUid()).isCert == 1);
        AccountSupport.await(() -> identity.findViewById(R.id.account_status_view).getVisibility() == View.VISIBLE);
        assertEquals(1, server.data().users.get(me.getUid()).isCert);
        assertEquals(View.VISIBLE, identity.findViewById(R.id.account_status_view).getVisibility());
    }

    /**
     * Same path as above, but the ActivityControllers are kept so the three screens can be torn
     * down at the end.
     */
    @Test
    public void aRefusedIdCardShowsTheFailedResultWithItsRetryButton() throws Exception {
        AccountSupport.register("fern0001", "secret01");
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        settings.get().findViewById(R.id.layoutAccountSecurity).performClick();
        ActivityController<AccountSecurityActivity> security = Robolectric.buildActivity(
                AccountSecurityActivity.class, shadowOf(settings.get()).getNextStartedActivity()).setup();
        AccountSupport.await(() -> {
            security.get().findViewById(R.id.itemIdentity).performClick();
            return shadowOf(security.get()).peekNextStartedActivity() != null;
        });
        ActivityController<AccountIdentityActivity> screen = Robolectric.buildActivity(
                AccountIdentityActivity.class, shadowOf(security.get()).getNextStartedActivity()).setup();
        AccountIdentityActivity identity = screen.get();
        // As in the first test, waits for the header text as a sign the identity screen has
        // loaded.
        AccountSupport.await(() -> ((TextView) identity.findViewById(R.id.tvTopInfo)).getText().length() > 0);

        ((EditText) identity.findViewById(R.id.etName)).setText("张三");
        ((EditText) identity.findViewById(R.id.etNumber)).setText("12345");
        identity.findViewById(R.id.btIdentityConfirm).performClick();
        AccountSupport.await(() -> "姓名或身份证号码不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("姓名或身份证号码不正确", ShadowToast.getTextOfLatestToast());

        // The refusal shows the failed result in place of the form, with its "重新认证" button on screen.
        assertEquals("failed result shown", View.VISIBLE, identity.findViewById(R.id.account_status_view).getVisibility());
        // The retry button is looked up inside the result view, because a view elsewhere in the
        // window could carry the same id.
        TextView retry = identity.findViewById(R.id.account_status_view).findViewById(R.id.btConfirm);
        assertEquals("重新认证", retry.getText().toString());
        // isShown also requires every ancestor to be visible, so this proves the button can
        // actually be seen, not just that it is marked VISIBLE.
        assertTrue("retry button on screen", retry.isShown());
        assertEquals(View.GONE, identity.findViewById(R.id.llContainer).getVisibility());

        // Tears the screens down newest first, reversing the order in which they were opened.
        screen.pause().stop().destroy();
        security.pause().stop().destroy();
        settings.pause().stop().destroy();
    }

    @Test
    public void anAnswerAskingForRealNameOpensTheCertificationAndItsVerificationPage() throws Exception {
        UserBase me = AccountSupport.register("gail0001", "secret01");
        // A phone number is set on the current user before certification starts.
        app.AppGlobals.currentUser.setPhone("13600136000");
        // the outside verification app is installed
        android.content.pm.ResolveInfo verifier = new android.content.pm.ResolveInfo();
        // Registers a resolver for ACTION_VIEW on the scheme, so the package manager reports an
        // installed app that can handle the verification link.
        verifier.activityInfo = new android.content.pm.ActivityInfo();
        verifier.activityInfo.packageName = "com.eg.android.AlipayGphone";
        verifier.activityInfo.name = "Verify";
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("alipays://")), verifier);

        // a 9004 answer ("real name first") shows the app's prompt; its button opens the certification
        SettingActivity host = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Shows the same prompt the app shows for a real-name answer; its positive button starts
        // the certification activity.
        app.util.RoomNavigator.showRealNameDialog(host);
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        // A short idle lets the click's start reach the shadow before the intent is read.
        AccountSupport.idleFor(100);
        ContractActivity contract = AccountSupport.open(shadowOf(host).getNextStartedActivity());
        assertEquals("实名认证", ((TextView) contract.findViewById(R.id.title)).getText().toString());

        ((EditText) contract.findViewById(R.id.et_real_name)).setText("李四");
        ((EditText) contract.findViewById(R.id.et_id_number)).setText("12345");
        contract.findViewById(R.id.btn_commit).performClick();
        // String.valueOf turns a null latest toast into "null", so polling before any toast
        // appears cannot throw.
        AccountSupport.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("姓名或身份证号码不正确"));
        // This screen prefixes the backend's code to the message, unlike the identity screen's
        // plain toast.
        assertEquals("code:4001 错误原因:姓名或身份证号码不正确", ShadowToast.getTextOfLatestToast());

        ((EditText) contract.findViewById(R.id.et_id_number)).setText("11010519491231002X");
        contract.findViewById(R.id.btn_commit).performClick();
        AccountSupport.await(() -> shadowOf(contract).peekNextStartedActivity() != null);
        // This consumes the started intent. Its data carries the verification page as the url
        // query parameter, including the user's uid.
        android.net.Uri verify = shadowOf(contract).getNextStartedActivity().getData();
        assertEquals("alipays", verify.getScheme());
        assertEquals(server.url() + "/h5/certification/verify?uid=" + me.getUid(), verify.getQueryParameter("url"));

        // the verification app opens the page; back in the app the check polls its status and passes
        new java.net.URL(verify.getQueryParameter("url")).openStream().close();
        // Pausing and then resuming acts like returning from the other app. The resume starts the
        // status poll, which ends with the success toast, the activity finishing, and isCert 1.
        android.app.Instrumentation phone = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        phone.callActivityOnPause(contract);
        phone.callActivityOnResume(contract);
        AccountSupport.await(contract::isFinishing);
        assertEquals("验证成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.data().users.get(me.getUid()).isCert);
    }
}
