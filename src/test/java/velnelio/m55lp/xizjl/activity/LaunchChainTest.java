/*
 * Tests the launch chain from the launcher screen in three cases. On a first run, agreeing to the
 * privacy terms leads to the splash and then the login entry, and the start work asks the backend
 * for the emoji list. On a first run, refusing the terms shows the basic-mode explanation and
 * keeps the flag off. When the user agreed earlier, the app skips both the dialog and the splash.
 * Each case resets the agreement flag and starts its own backend, because the flag lives in a
 * process-wide singleton.
 */
package velnelio.m55lp.xizjl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.core.AppConfig;
import app.net.ServerOverride;
import backend.BackendServer;
import velnelio.m55lp.xizjl.HostProcess;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.login.LoginEntryActivity;
import velnelio.m55lp.xizjl.view.PureModeConfirmDialog;
import velnelio.m55lp.xizjl.view.dialog.PrivacyProtocolDialog;

/** Job A (the start): the launcher screen, the privacy agreement, the splash and where they lead. */
@RunWith(RobolectricTestRunner.class)
public class LaunchChainTest {

    private BackendServer server;

    @Before
    public void firstRun() throws Exception {
        // AppConfig is a process-wide singleton: start each case as a first run.
        AppConfig.getInstance().setPrivacyProtocolAgree(false);
        // Started before any screen is built, so the property below is in place when the app first
        // reaches the network.
        server = new BackendServer().start(0);
        System.setProperty(ServerOverride.PROPERTY, server.url());
        HostProcess.name();
    }

    @After
    public void stop() {
        // Cleared before the server stops so no later test reaches a closed port.
        System.clearProperty(ServerOverride.PROPERTY);
        server.stop();
    }

    /**
     * Advances the main looper's clock by millis, running every message that falls due within it.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void firstRunAgreeingOpensSplashThenLoginEntry() {
        PermissionPromptActivity prompt = Robolectric.buildActivity(PermissionPromptActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyProtocolDialog);

        // Agreeing stores the flag and starts the splash, and both are checked straight after the
        // click.
        dialog.findViewById(R.id.dialog_btn_agree).performClick();
        assertTrue(AppConfig.getInstance().isPrivacyProtocolAgree());
        Intent splash = shadowOf(prompt).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());

        SplashActivity splashScreen = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        // Gives the splash 2 s of looper time so its delayed work runs before the next started
        // activity is read.
        idle(2000);
        Intent next = shadowOf(splashScreen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginEntryActivity.class.getName(), next.getComponent().getClassName());
        // the main process's start task (AppStartInitTask) asked the backend for the emoji list
        long end = System.currentTimeMillis() + 10_000;
        // The emoji request runs off the main thread, so this polls the server's served paths for
        // up to 10 s.
        while (!server.served.contains("/rooms/emoji/getEmojiAllList") && System.currentTimeMillis() < end) {
            idle(100);
        }
        assertTrue(server.served.contains("/rooms/emoji/getEmojiAllList"));
    }

    @Test
    public void refusingThePrivacyTermsExplainsTheBasicMode() {
        Robolectric.buildActivity(PermissionPromptActivity.class).setup();
        // Taps disagree on the privacy dialog; the newest dialog is then expected to be the
        // basic-mode one.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_disagree).performClick();
        Dialog pure = ShadowDialog.getLatestDialog();
        assertTrue(pure instanceof PureModeConfirmDialog);
        assertTrue(pure.isShowing());
        String tips = ((TextView) pure.findViewById(R.id.privacyTipsTv)).getText().toString();
        // The tip text is passed as the message so a failure shows what was displayed.
        assertTrue(tips, tips.contains("《隐私政策》") && tips.contains("了解基本功能模式"));
        assertFalse(AppConfig.getInstance().isPrivacyProtocolAgree());
    }

    @Test
    public void agreedBeforeAndNoSplashAdSkipsDialogAndSplash() {
        // Set before the launcher screen is built so that it finds the terms already agreed.
        AppConfig.getInstance().setPrivacyProtocolAgree(true);
        PermissionPromptActivity prompt = Robolectric.buildActivity(PermissionPromptActivity.class).setup().get();
        idle(200);
        // Null means no dialog was shown at all during this case.
        assertNull(ShadowDialog.getLatestDialog());
        Intent next = shadowOf(prompt).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginEntryActivity.class.getName(), next.getComponent().getClassName());
    }
}
