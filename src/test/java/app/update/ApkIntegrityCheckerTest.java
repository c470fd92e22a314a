/*
 * Drives ApkIntegrityChecker against a local BackendServer whose scripted latestVersion decides
 * what the update check sees. Each test builds a bare Activity, sets the server state, then calls
 * the check helper. The helper pumps the main looper until the checker either shows a dialog or
 * calls its listener. The dialog's views are then clicked or read: ignore then cancel, confirm the
 * download, or a forced update with its cancel icon hidden. Every test runs with its own server,
 * and the ServerOverride system property holds that server's address.
 */
package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.TextView;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.net.ServerOverride;
import app.util.FileUtil;
import backend.BackendServer;
import backend.ServiceRoutes;
import velnelio.m55lp.xizjl.R;

/**
 * Job AL (app update): /common/appVersion offering a newer version shows the update dialog, the same version none;
 * confirming downloads the offered package and hands it to the installer through the app's FileProvider.
 */
@RunWith(RobolectricTestRunner.class)
public class ApkIntegrityCheckerTest {

    /**
     * Started for each test; ServiceRoutes.state(server) holds the version and force flag the
     * app-version route answers with.
     */
    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        // Port 0 is passed, so the address is read back from server.url() rather than built from a
        // fixed port.
        server = new BackendServer().start(0);
        // Points the app's requests at this test's server through the ServerOverride property; the
        // @After clears it again.
        System.setProperty(ServerOverride.PROPERTY, server.url());
    }

    @After
    public void stopBackend() {
        // Cleared before stopping, so the property never names a server that is already gone.
        System.clearProperty(ServerOverride.PROPERTY);
        server.stop();
    }

    /** Runs the check as the main screen does and waits until the checker is done (dialog or listener). */
    private static Dialog check(Activity screen) throws InterruptedException {
        return check(screen, false);
    }

    /**
     * Returns the showing dialog, or null once the checker has called the listener. With neither,
     * it fails after about 200 rounds of 50 ms, roughly 10 s. manual goes straight to checkUpdate
     * as its second argument.
     */
    private static Dialog check(Activity screen, boolean manual) throws InterruptedException {
        // A one-element array, because the lambda below cannot assign a local boolean.
        boolean[] passedOn = {false};
        ApkIntegrityChecker checker = ApkIntegrityChecker.getInstance();
        // The listener is set only after checkUpdate returns. This relies on the result arriving
        // on a later main-looper pass, which the loop below drives.
        checker.checkUpdate(screen, manual, null);
        checker.setListener(() -> passedOn[0] = true);
        for (int i = 0; i < 200 && !passedOn[0]; i++) {
            // Runs posted main-thread work such as the checker's result callbacks; Robolectric's
            // paused main looper does not advance on its own.
            shadowOf(Looper.getMainLooper()).idle();
            // getLatestDialog can still return a dialog from an earlier check, and isShowing
            // filters out one already dismissed.
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing()) return d;
            Thread.sleep(50);
        }
        // Reached when the loop ends: either the listener fired, meaning no update was offered, or
        // time ran out and this assertion fails.
        assertTrue("the check neither showed a dialog nor passed on", passedOn[0]);
        return null;
    }

    @Test
    public void newerVersionShowsTheDialogAndTheSameVersionShowsNone() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // The test expects no dialog for 481, so that value acts as the installed version; 490
        // below is newer.
        ServiceRoutes.state(server).latestVersion = 481;
        assertNull(check(screen));

        ServiceRoutes.state(server).latestVersion = 490;
        Dialog dialog = check(screen);
        assertNotNull(dialog);
        // The notes and version text come from the server's answer for 490, which the test expects
        // shown as 5.4.90.
        TextView notes = dialog.findViewById(R.id.update_content);
        assertTrue(notes.getText().toString().contains("修复已知问题"));
        assertTrue(((TextView) dialog.findViewById(R.id.tv_latest_vercode)).getText().toString().contains("5.4.90"));
    }

    @Test
    public void anIgnoredVersionIsOnlyOfferedWhenTheUserChecksByHand() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceRoutes.state(server).latestVersion = 495;
        Dialog dialog = check(screen);
        assertNotNull(dialog);
        // Ticks the ignore option before cancelling, so the later automatic check for 495 must
        // stay silent.
        dialog.findViewById(R.id.ll_ignore_view).performClick();
        dialog.findViewById(R.id.iv_cancel).performClick();
        assertTrue(!dialog.isShowing());

        // The automatic check now passes on without a dialog, while a manual check (true) builds a
        // new dialog for the same version.
        assertNull(check(screen));
        Dialog manual = check(screen, true);
        assertNotNull(manual);
        assertTrue(manual != dialog);
    }

    @Test
    public void confirmingDownloadsThePackageAndStartsItsInstallThroughTheFileProvider() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceRoutes.state(server).latestVersion = 490;
        Dialog dialog = check(screen);
        assertNotNull(dialog);
        // Starts the download. The install intent appears only after the download finishes, so the
        // loop polls started activities while pumping the looper.
        dialog.findViewById(R.id.update).performClick();

        Intent install = null;
        for (int i = 0; i < 200 && install == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Each call takes one queued intent and returns null when none is queued.
            install = shadowOf(screen).getNextStartedActivity();
            Thread.sleep(50);
        }
        assertNotNull("the download did not end in an install", install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The bit test checks only that read permission is granted, whatever other flags are set.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = install.getData();
        assertEquals("content", uri.getScheme());
        // The authority is the package name plus the provider suffix, so the installer reads the
        // file through the app's FileProvider.
        assertEquals("velnelio.m55lp.xizjl.provider", uri.getAuthority());

        // The file that landed is the offered version's package, and the Uri resolves to it.
        File apk = FileUtil.apkFile;
        // FileUtil.apkFile is where the download landed; isValid is given only its file name.
        assertTrue(ApkIntegrityChecker.isValid(screen, apk.getName()));
        PackageInfo info = screen.getPackageManager().getPackageArchiveInfo(apk.getPath(), 0);
        assertEquals(screen.getPackageName(), info.packageName);
        assertEquals(490, info.versionCode);
        // The query goes through the FileProvider. A matching display name and size show that the
        // Uri maps to the downloaded file.
        try (Cursor c = screen.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(apk.getName(), c.getString(c.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
            assertEquals(apk.length(), c.getLong(c.getColumnIndexOrThrow(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void aForcedUpdateOffersNoWayOut() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceRoutes.state(server).latestVersion = 500;
        // Set before the check, so the answer that builds the dialog carries it.
        ServiceRoutes.state(server).forceUpdate = true;
        Dialog dialog = check(screen);
        assertNotNull(dialog);
        assertEquals(View.GONE, dialog.findViewById(R.id.iv_cancel).getVisibility());
        // A back press leaves the dialog showing, so with the cancel icon gone there is no way to
        // dismiss it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }
}
