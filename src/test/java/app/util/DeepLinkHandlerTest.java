/*
 * Checks how DeepLinkHandler and MainTabActivity act on VIEW intents with the app's custom scheme.
 * One test calls handleIntent directly on a bare Activity and reads the AnchorInfo from the
 * started intent's bundle. The others use HallBackend to log in and open real screens. A page link
 * must open AdvertiseActivity only when the decoded address is https and on a domain from the
 * white list loaded at launch. A browsable link must resolve to the exported MainTabActivity,
 * which then opens the room.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.AppConfig;
import velnelio.m55lp.xizjl.HallBackend;
import velnelio.m55lp.xizjl.activity.AdvertiseActivity;
import velnelio.m55lp.xizjl.activity.MBLiveRoomActivity;
import velnelio.m55lp.xizjl.activity.MainTabActivity;
import velnelio.m55lp.xizjl.activity.PermissionPromptActivity;
import velnelio.m55lp.xizjl.bean.AnchorInfo;

/** Links that open the app (a browser's VIEW intent reaches the main screen, which hands it here): a room by rid, or a page by its encoded address. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkHandlerTest {

    /**
     * Builds a bare VIEW intent; callers add a class or category when it must reach a specific
     * screen.
     */
    private static Intent view(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    @Test
    public void roomLinkOpensTheRoom() {
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();

        DeepLinkHandler.handleIntent(main, view("zalvotia://open?rid=10002&enterFrom=share"));
        Intent room = shadowOf(main).getNextStartedActivity();
        Bundle bundle = room.getBundleExtra("bundle");
        // Without the app's class loader, the bundle cannot unparcel AnchorInfo.
        bundle.setClassLoader(AnchorInfo.class.getClassLoader());
        AnchorInfo anchor = bundle.getParcelable("mb_anchor");
        // The rid is compared as text, so the check holds whatever numeric type getRid returns.
        assertEquals("10002", String.valueOf(anchor.getRid()));
        assertEquals("share", anchor.getEnterFrom());
    }

    @Test
    public void aPageLinkOpensTheDecodedPageOnlyForAnHttpsPageOfTheServersDomains() throws Exception {
        HallBackend backend = new HallBackend().login();
        try {
            // the app started from its launcher once, which loads the server's settings
            backend.open(PermissionPromptActivity.class, new Intent());
            HallBackend.idle(200);
            // Waits until the white list is filled, so the page checks below run against the
            // loaded list.
            assertTrue(HallBackend.await(() -> !AppConfig.getInstance().getDomainWhiteList().isEmpty()));

            // The adurl value is percent-encoded; its decoded form is the https page expected in
            // the url extra.
            assertEquals("https://www.livehub.example/act/index.html?id=7",
                    pageOpenedBy(backend, "zalvotia://open?adurl=https%3A%2F%2Fwww.livehub.example%2Fact%2Findex.html%3Fid%3D7"));
            // A host outside the white list opens nothing, and neither does the same page over
            // plain http.
            assertNull(pageOpenedBy(backend, "zalvotia://open?adurl=https%3A%2F%2Fpages.elsewhere.example%2Fpay.html"));
            assertNull(pageOpenedBy(backend, "zalvotia://open?adurl=http%3A%2F%2Fwww.livehub.example%2Fact%2Findex.html"));
        } finally {
            backend.stop();
        }
    }

    /** The address of the page that the main screen, opened by the link, starts (null if none). */
    private static String pageOpenedBy(HallBackend backend, String link) {
        // Each link opens a new MainTabActivity; its started intents are scanned for the first
        // AdvertiseActivity.
        MainTabActivity main = backend.open(MainTabActivity.class, view(link).setClass(RuntimeEnvironment.getApplication(), MainTabActivity.class));
        for (Intent started = shadowOf(main).getNextStartedActivity(); started != null; started = shadowOf(main).getNextStartedActivity()) {
            if (AdvertiseActivity.class.getName().equals(started.getComponent().getClassName())) return started.getStringExtra("url");
        }
        return null;
    }

    @Test
    public void aLinkFromOutsideReachesTheMainScreenWhichOpensTheRoom() throws Exception {
        HallBackend backend = new HallBackend().login();
        try {
            // What a browser does with the link: the system resolves it among the apps' exported activities.
            Intent link = view("zalvotia://open?rid=10002&enterFrom=share").addCategory(Intent.CATEGORY_BROWSABLE);
            // Resolution goes through the manifest's intent filters, as a browser's intent would,
            // rather than calling the handler directly.
            ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
            assertEquals(MainTabActivity.class.getName(), target.activityInfo.name);
            assertTrue(target.activityInfo.exported);

            MainTabActivity main = backend.open(MainTabActivity.class, link.setClassName(target.activityInfo.packageName, target.activityInfo.name));
            String rooms = "";
            // The main screen may start several activities. Only MBLiveRoomActivity intents are
            // read, and each rid is appended with a trailing space.
            for (Intent started = shadowOf(main).getNextStartedActivity(); started != null; started = shadowOf(main).getNextStartedActivity()) {
                if (!MBLiveRoomActivity.class.getName().equals(started.getComponent().getClassName())) continue;
                Bundle bundle = started.getBundleExtra("bundle");
                bundle.setClassLoader(AnchorInfo.class.getClassLoader());
                rooms += ((AnchorInfo) bundle.getParcelable("mb_anchor")).getRid() + " ";
            }
            // The trailing space stops a rid such as 100021 from passing as 10002.
            assertTrue(rooms, rooms.contains("10002 "));
        } finally {
            backend.stop();
        }
    }
}
