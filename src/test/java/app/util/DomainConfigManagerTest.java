/*
 * Runs the host-config step against a local BackendServer: the ServerOverride property routes
 * requests to it, requestDomainConfig fetches the config asynchronously, and the test polls until
 * the manager's main URL equals the server's. It then checks that AppConfig holds the raw config,
 * and that replaceDomain, with the property cleared, still rewrites the built-in API host from the
 * stored config while leaving other hosts alone.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.AppGlobals;
import app.core.AppConfig;
import app.net.ServerOverride;
import backend.BackendServer;

/** Start chain: the host config fetched from /play/get is applied to the built-in hosts and stored. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DomainConfigManagerTest {

    private BackendServer server;

    @After
    public void stop() {
        // The property is JVM-wide, so it is cleared after each test to keep later tests on their
        // own hosts.
        System.clearProperty(ServerOverride.PROPERTY);
        // server stays null if the test fails before starting it.
        if (server != null) server.stop();
    }

    @Test
    public void hostConfigFromTheBackendRewritesTheBuiltInHosts() throws Exception {
        server = new BackendServer().start(0);
        System.setProperty(ServerOverride.PROPERTY, server.url());
        AppGlobals.init(RuntimeEnvironment.getApplication());
        DomainConfigManager manager = DomainConfigManager.Companion.getInstance();

        manager.requestDomainConfig();
        // The config arrives on another thread, so this polls every 10 ms for up to 10 s and
        // leaves a timeout for the assertion below to report.
        long end = System.currentTimeMillis() + 10_000;
        while (!server.url().equals(manager.getConfig().getMainUrl()) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }

        assertEquals(server.url(), manager.getConfig().getMainUrl());
        assertTrue(AppConfig.getInstance().getDoMainConfigApi().contains(server.url()));
        // Without the setting, the stored config alone now sends the built-in API host there.
        System.clearProperty(ServerOverride.PROPERTY);
        assertEquals(server.url() + "/user/getuserinfo",
                manager.replaceDomain("https://api.streamhost.example/user/getuserinfo"));
        assertEquals("https://api.other.example/user/getuserinfo",
                manager.replaceDomain("https://api.other.example/user/getuserinfo"));
    }
}
