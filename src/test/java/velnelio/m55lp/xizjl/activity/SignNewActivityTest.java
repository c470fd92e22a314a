/*
 * Logs a user in on a local backend, hosts PersonalCenterFragment inside SubPageActivity, and has
 * it start the sign-in page. The first tap on the sign button must toast a success and raise
 * u.money from 100 to 110. The second tap must toast that today is already signed and leave
 * u.money at 110.
 */
package velnelio.m55lp.xizjl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Data;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.StoreJobsSupport;
import velnelio.m55lp.xizjl.fragment.PersonalCenterFragment;

/** Job Z (sign-in): the me tab opens the sign page with the stand-in's week; today's sign-in is taken once. */
@RunWith(RobolectricTestRunner.class)
public class SignNewActivityTest {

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
    public void todaysSignInIsTakenOnce() throws Exception {
        Data.User u = StoreJobsSupport.login(server, "signer", 100);
        // The fragment class goes in the CLASSFRAMENT extra; SubPageActivity places it under
        // R.id.main, where it is looked up below.
        Intent host = new Intent(RuntimeEnvironment.getApplication(), SubPageActivity.class)
                .putExtra(SubPageActivity.CLASSFRAMENT, PersonalCenterFragment.class);
        SubPageActivity activity = Robolectric.buildActivity(SubPageActivity.class, host).setup().get();
        PersonalCenterFragment me = (PersonalCenterFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main);
        me.startSignNew();
        // A one-element array lets the lambda keep the intent it finds, since a lambda may only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        assertTrue(StoreJobsSupport.until(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null));
        assertEquals(SignNewActivity.class.getName(), next[0].getComponent().getClassName());

        SignNewActivity sign = Robolectric.buildActivity(SignNewActivity.class, next[0]).setup().get();
        sign.findViewById(R.id.tv_sign_btn).performClick();
        assertTrue(StoreJobsSupport.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("签到成功")));
        // u is the backend's own record, so the sign-in reward was applied on the server: 100 + 10
        // = 110.
        assertEquals(110, u.money);

        sign.findViewById(R.id.tv_sign_btn).performClick();
        assertTrue(StoreJobsSupport.until(() -> "今天已经签到过了".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        // A repeated sign-in on the same day leaves the balance at 110.
        assertEquals(110, u.money);
    }
}
