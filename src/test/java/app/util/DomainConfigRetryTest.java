/*
 * Makes /play/get always answer an error envelope, seeds AppConfig with a stored config, then runs
 * initConfig and counts the requests. After two requests it waits 1.5 s more so that a third would
 * show. It then checks that exactly two were made, that the stored JSON is unchanged and that the
 * manager still reads its main URL from it.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

import app.AppGlobals;
import app.core.AppConfig;
import app.net.ServerOverride;
import backend.BackendServer;

/** The start chain's host config when the config endpoints answer badly: the stored hosts stay, and the second endpoint is the last try. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DomainConfigRetryTest {

    private BackendServer server;

    @After
    public void stop() {
        System.clearProperty(ServerOverride.PROPERTY);
        server.stop();
    }

    @Test
    public void badAnswersKeepTheStoredHostsAndTheSecondEndpointIsTheLast() throws Exception {
        server = new BackendServer().start(0);
        System.setProperty(ServerOverride.PROPERTY, server.url());
        // Atomic because the route handler runs on the server's thread while the test thread reads
        // the count.
        AtomicInteger asked = new AtomicInteger();
        server.route("/play/get", r -> {
            asked.incrementAndGet();
            return BackendServer.Reply.error(5000, "维护中");
        });
        AppGlobals.init(RuntimeEnvironment.getApplication());
        String stored = "{\"code\":200,\"message\":\"success\",\"data\":{\"mainUrl\":\"https://api.saved.example\"}}";
        // Saved before the manager is fetched and initialised, so the main URL checked at the end
        // can be traced to this text.
        AppConfig.getInstance().setDoMainConfigApi(stored);
        DomainConfigManager manager = DomainConfigManager.Companion.getInstance();

        manager.initConfig();
        long end = System.currentTimeMillis() + 10_000;
        while (asked.get() < 2 && System.currentTimeMillis() < end) Thread.sleep(20);
        Thread.sleep(1500);

        assertEquals(2, asked.get());
        assertEquals(stored, AppConfig.getInstance().getDoMainConfigApi());
        assertEquals("https://api.saved.example", manager.getConfig().getMainUrl());
    }
}
