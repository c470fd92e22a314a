/*
 * Checks that a user set up as the anchor of a type-19 room can start live from the me tab and
 * reach the start page listing that room. The test writes the room and the user's anchor fields
 * straight into the server data and only then logs in, so the login and user-info responses carry
 * them. It grants every permission the manifest requests and agrees to privacy, then opens the
 * main screen. It taps the me tab, the start-living item and the dialog's start row. Finally it
 * builds the started TranslucentSubPageActivity and counts the room rows in its grid.
 */
package velnelio.m55lp.xizjl.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Data;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.SocialSession;
import velnelio.m55lp.xizjl.StoreJobsSupport;
import velnelio.m55lp.xizjl.activity.MainTabActivity;
import velnelio.m55lp.xizjl.activity.TranslucentSubPageActivity;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.view.bottomtablayout.BottomTabLayout;

/** Job L (voice room): an anchor of a voice room taps start live on the me tab and gets the voice-live start page with his room to host. */
@RunWith(RobolectricTestRunner.class)
public class VoiceLiveStartTest {

    private SocialSession session;

    @Before
    public void setUp() throws Exception {
        // A new session per test keeps one test's registered users and rooms out of the next.
        session = new SocialSession();
    }

    @After
    public void tearDown() {
        session.close();
    }

    /**
     * Counts adapter items of view type 1, the room rows. A missing adapter counts as zero, so the
     * awaiting caller keeps polling until the grid is filled.
     */
    private static int rooms(RecyclerView grid) {
        if (grid.getAdapter() == null) return 0;
        int n = 0;
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) if (grid.getAdapter().getItemViewType(i) == 1) n++;
        return n;
    }

    @Test
    public void aVoiceAnchorStartsFromTheMeTab() throws Exception {
        UserBase registered = session.register("host01");
        // The server-side record of the registered user; edits to it change what the server
        // answers later.
        Data.User u = session.server.data().users.get(registered.getUid());
        Data.Room room = new Data.Room();
        // The room id is derived from the user id: uid 10005 gives rid 310005.
        room.rid = 300000 + u.uid;
        // The user is both the room's owner and its artist, which makes it his own room to host.
        room.uid = room.artistuid = u.uid;
        room.nickname = u.nickname;
        room.roomType = 19;
        session.server.data().rooms.put(room.rid, room);
        u.is_anchor = 1;
        // The user's rid is a string, while the room's rid is a number, so it is converted here.
        u.rid = String.valueOf(room.rid);
        u.roomType = room.roomType;
        // Logs in only after the data edits, so the session starts with is_anchor, rid and
        // roomType already set.
        session.login("host01");
        ZalvoTiaApplication.accountManager = app.util.AccountManager.getInstance();
        android.app.Application application = RuntimeEnvironment.getApplication();
        // Grants every permission listed in the app's manifest, so permission checks on the
        // start-live path pass.
        shadowOf(application).grantPermissions(application.getPackageManager().getPackageInfo(application.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);

        SocialSession.agreePrivacy();
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        BottomTabLayout tabs = main.findViewById(R.id.main_tab_bottom_layout);
        // Finds the me tab by its fragment type, not by a fixed position in the bar.
        int meTab = 0;
        while (!(tabs.getFragment(meTab) instanceof PersonalCenterFragment)) meTab++;
        ((ViewGroup) tabs).getChildAt(meTab).performClick();
        // The main screen reads the voice room's type with the user's info.
        SocialSession.await("user info", () -> app.AppGlobals.currentUser.getRoomType() == 19);
        main.findViewById(R.id.itemMiddleStartLiving).performClick();
        // Gives the start-live dialog a second to appear before its row is looked up.
        StoreJobsSupport.pass(1000);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_start_live).performClick();
        // peek leaves the intent queued, so the next line can still take it.
        StoreJobsSupport.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent start = shadowOf(main).getNextStartedActivity();
        assertEquals(TranslucentSubPageActivity.class.getName(), start.getComponent().getClassName());

        TranslucentSubPageActivity page = Robolectric.buildActivity(TranslucentSubPageActivity.class, start).setup().get();
        RecyclerView grid = page.findViewById(R.id.rl_child);
        // The grid holds the header and one room (item type 1) per room the user may host: his own.
        SocialSession.await("host rooms", () -> rooms(grid) == 1);
        // The page stays open once the room has loaded.
        assertEquals(false, page.isFinishing());
    }
}
