package app.util;

import static org.junit.Assert.assertEquals;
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

import velnelio.m55lp.xizjl.HallBackend;
import velnelio.m55lp.xizjl.activity.AdvertiseActivity;
import velnelio.m55lp.xizjl.activity.MBLiveRoomActivity;
import velnelio.m55lp.xizjl.activity.MainTabActivity;
import velnelio.m55lp.xizjl.bean.AnchorInfo;

/** Links that open the app (a browser's VIEW intent reaches the main screen, which hands it here): a room by rid, or a page by its encoded address. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkHandlerTest {

    private static Intent view(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    @Test
    public void roomLinkOpensTheRoomAndPageLinkOpensTheDecodedPage() {
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();

        DeepLinkHandler.handleIntent(main, view("zalvotia://open?rid=10002&enterFrom=share"));
        Intent room = shadowOf(main).getNextStartedActivity();
        Bundle bundle = room.getBundleExtra("bundle");
        bundle.setClassLoader(AnchorInfo.class.getClassLoader());
        AnchorInfo anchor = bundle.getParcelable("mb_anchor");
        assertEquals("10002", String.valueOf(anchor.getRid()));
        assertEquals("share", anchor.getEnterFrom());

        DeepLinkHandler.handleIntent(main,
                view("zalvotia://open?adurl=https%3A%2F%2Fwww.livehub.example%2Fact%2Findex.html%3Fid%3D7"));
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(AdvertiseActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.livehub.example/act/index.html?id=7", page.getStringExtra("url"));
    }

    @Test
    public void aLinkFromOutsideReachesTheMainScreenWhichOpensTheRoom() throws Exception {
        HallBackend backend = new HallBackend().login();
        try {
            // What a browser does with the link: the system resolves it among the apps' exported activities.
            Intent link = view("zalvotia://open?rid=10002&enterFrom=share").addCategory(Intent.CATEGORY_BROWSABLE);
            ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
            assertEquals(MainTabActivity.class.getName(), target.activityInfo.name);
            assertTrue(target.activityInfo.exported);

            MainTabActivity main = backend.open(MainTabActivity.class, link.setClassName(target.activityInfo.packageName, target.activityInfo.name));
            String rooms = "";
            for (Intent started = shadowOf(main).getNextStartedActivity(); started != null; started = shadowOf(main).getNextStartedActivity()) {
                if (!MBLiveRoomActivity.class.getName().equals(started.getComponent().getClassName())) continue;
                Bundle bundle = started.getBundleExtra("bundle");
                bundle.setClassLoader(AnchorInfo.class.getClassLoader());
                rooms += ((AnchorInfo) bundle.getParcelable("mb_anchor")).getRid() + " ";
            }
            assertTrue(rooms, rooms.contains("10002 "));
        } finally {
            backend.stop();
        }
    }
}
