package velnelio.m55lp.xizjl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.core.AppConfig;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.login.LoginEntryActivity;
import velnelio.m55lp.xizjl.view.dialog.PrivacyProtocolDialog;

/** Job A (the start): the launcher screen, the privacy agreement, the splash and where they lead. */
@RunWith(RobolectricTestRunner.class)
public class LaunchChainTest {

    @Before
    public void firstRun() {
        // AppConfig is a process-wide singleton: start each case as a first run.
        AppConfig.getInstance().setPrivacyProtocolAgree(false);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void firstRunAgreeingOpensSplashThenLoginEntry() {
        PermissionPromptActivity prompt = Robolectric.buildActivity(PermissionPromptActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyProtocolDialog);

        dialog.findViewById(R.id.dialog_btn_agree).performClick();
        assertTrue(AppConfig.getInstance().isPrivacyProtocolAgree());
        Intent splash = shadowOf(prompt).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());

        SplashActivity splashScreen = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        idle(2000);
        Intent next = shadowOf(splashScreen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginEntryActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void agreedBeforeAndNoSplashAdSkipsDialogAndSplash() {
        AppConfig.getInstance().setPrivacyProtocolAgree(true);
        PermissionPromptActivity prompt = Robolectric.buildActivity(PermissionPromptActivity.class).setup().get();
        idle(200);
        assertNull(ShadowDialog.getLatestDialog());
        Intent next = shadowOf(prompt).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginEntryActivity.class.getName(), next.getComponent().getClassName());
    }
}
