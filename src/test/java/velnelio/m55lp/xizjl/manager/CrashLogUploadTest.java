/*
 * Checks three ways a log reaches the backend's upload store, read through
 * ServiceRoutes.state(server).uploads, a map from upload key to content. A worker-thread crash
 * caught by xCrash after ThirdPartyInitTask runs is uploaded when DeferredInitManager and
 * MainTabActivity start; a log written by XCrashUtilsKt.saveCrashLog into the files directory is
 * uploaded by QiNiuUploadManager's scan and then removed; and SettingActivity's upload entry opens
 * SendLogActivity, which sends the live-log files or, finding none, toasts and finishes. Each test
 * starts its own server and points ServerOverride at it.
 */
package velnelio.m55lp.xizjl.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.extension.XCrashUtilsKt;
import app.init.ThirdPartyInitTask;
import app.util.FileUtil;
import app.net.ServerOverride;
import backend.BackendServer;
import backend.Data;
import backend.ServiceRoutes;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.StoreJobsSupport;
import velnelio.m55lp.xizjl.activity.MainTabActivity;
import velnelio.m55lp.xizjl.activity.SendLogActivity;
import velnelio.m55lp.xizjl.activity.SettingActivity;

/** Job AP (crash reporting and log upload): xCrash records a crash and the next start uploads it; a screen's crash log is written and the main screen's scan uploads it; the settings' log upload sends the live logs. */
@RunWith(RobolectricTestRunner.class)
public class CrashLogUploadTest {

    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = new BackendServer().start(0);
        System.setProperty(ServerOverride.PROPERTY, server.url());
    }

    @After
    public void stopBackend() {
        System.clearProperty(ServerOverride.PROPERTY);
        server.stop();
    }

    /**
     * Lists the files directory's entries whose names start with BasePageOnCreateLog and end in
     * .log, the same prefix and suffix the save and scan calls below use.
     */
    private static File[] logs(Context context) {
        return context.getFilesDir().listFiles((dir, name) -> name.startsWith("BasePageOnCreateLog") && name.endsWith(".log"));
    }

    @Test
    public void aCrashIsRecordedAndUploadedOnTheNextStart() throws Exception {
        // The platform's own handler, which xCrash hands the crash on to (on a phone it ends the process).
        Thread.UncaughtExceptionHandler platform = (t, e) -> { };
        Thread.setDefaultUncaughtExceptionHandler(platform);
        StoreJobsSupport.login(server, "crasher", 0);
        // The main process's start task (InitTaskManager runs it only there; the test JVM's
        // /proc/<pid>/cmdline is not the package name), then a worker thread crashes.
        new ThirdPartyInitTask().init(RuntimeEnvironment.getApplication());
        // The thread's exception goes to the handler xCrash installed; join waits until the thread
        // has ended, so the crash is recorded before the next start.
        Thread crash = new Thread(() -> { throw new IllegalStateException("boom on a worker"); });
        crash.start();
        crash.join();
        // The map is read once here and then polled, as it fills when an upload arrives.
        Map<String, String> uploads = ServiceRoutes.state(server).uploads;

        // The next start: the main screen uploads what xCrash recorded.
        lib.live.core.manager.sdk.DeferredInitManager.getInstance().init();
        Robolectric.buildActivity(MainTabActivity.class).setup();
        // until returns false if the condition never holds, which assertTrue then reports.
        assertTrue(StoreJobsSupport.until(() -> !uploads.isEmpty()));
        Map.Entry<String, String> upload = uploads.entrySet().iterator().next();
        // The key prefix shows the file went up as an xCrash record under 5.8.0; passing the key
        // as the message shows the actual key if it does not.
        assertTrue(upload.getKey(), upload.getKey().startsWith("android/XCrash/5.8.0/"));
        assertTrue(upload.getValue().contains("boom on a worker"));
    }

    @Test
    public void aScreensCrashLogIsWrittenAndUploaded() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        XCrashUtilsKt.saveCrashLog(context, "BasePageOnCreateLog-", "DemoActivity执行OnCreate时出错",
                new IllegalStateException("boom in onCreate"));
        // Polls up to 100 times at 50 ms, about five seconds, for the log file, then expects
        // exactly one.
        for (int i = 0; i < 100 && logs(context).length == 0; i++) Thread.sleep(50);
        assertEquals(1, logs(context).length);

        // Scans the files directory for names with this prefix and suffix and uploads each under
        // the given key prefix.
        QiNiuUploadManager.Companion.getInstanceHolder().checkFileAndUpload(MainTabActivity.class, context,
                "android/BasePageLog/5.8.0/", null, "BasePageOnCreateLog", ".log");
        Map<String, String> uploads = ServiceRoutes.state(server).uploads;
        // Loops until an upload has arrived and the local file is gone, up to 200 turns of 50 ms,
        // about ten seconds, idling the main looper each turn.
        for (int i = 0; i < 200 && (uploads.isEmpty() || logs(context).length > 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(1, uploads.size());
        Map.Entry<String, String> upload = uploads.entrySet().iterator().next();
        assertTrue(upload.getKey().startsWith("android/BasePageLog/5.8.0/"));
        assertTrue(upload.getValue().contains("boom in onCreate"));
        // An uploaded log is removed from the device.
        assertEquals(0, logs(context).length);
    }

    @Test
    public void theSettingsLogUploadSendsTheLiveLogs() throws Exception {
        Data.User u = StoreJobsSupport.login(server, "logger", 0);
        // The file is named zegoavlog1.txt in the live-log directory, which is what the sender is
        // expected to pick up.
        Files.write(new File(FileUtil.getLiveLogDir(), "zegoavlog1.txt").toPath(), "live log line".getBytes("UTF-8"));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.layout_upload_log).performClick();
        SendLogActivity sender = Robolectric.buildActivity(SendLogActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();

        // SendLogActivity finishes once it is done, so isFinishing marks the end of the upload.
        assertTrue(StoreJobsSupport.until(sender::isFinishing));
        assertTrue(ShadowToast.showedToast("日志上传成功"));
        Map<String, String> uploads = ServiceRoutes.state(server).uploads;
        assertEquals(1, uploads.size());
        // The key must be live, the user's uid, 1, a run of digits and the file name; for uid 42
        // that is live/42/1/ followed by digits and /zegoavlog1.txt.
        assertTrue(uploads.keySet().iterator().next().matches("live/" + u.uid + "/1/\\d+/zegoavlog1.txt"));
        assertEquals("live log line", uploads.values().iterator().next());
    }

    @Test
    public void theSettingsLogUploadWithNoLogsSaysSoAndCloses() throws Exception {
        StoreJobsSupport.login(server, "nologs", 0);
        // No zegoavlog*.txt: the live-log directory is empty.
        ActivityController<SettingActivity> settingsScreen = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = settingsScreen.get();
        settings.findViewById(R.id.layout_upload_log).performClick();
        ActivityController<SendLogActivity> senderScreen = Robolectric.buildActivity(SendLogActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup();

        // With no files the sender must reach isFinishing on its own; until gives up with false
        // otherwise.
        assertTrue("the log sender should close, not stay on its loading view",
                StoreJobsSupport.until(senderScreen.get()::isFinishing));
        assertTrue(ShadowToast.showedToast("未找到日志文件"));
        assertTrue(ServiceRoutes.state(server).uploads.isEmpty());
        // Both screens are driven through pause, stop and destroy so neither is left running after
        // the test.
        senderScreen.pause().stop().destroy();
        settingsScreen.pause().stop().destroy();
    }
}
