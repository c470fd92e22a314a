package velnelio.m55lp.xizjl.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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
import velnelio.m55lp.xizjl.activity.SubPageActivity;
import velnelio.m55lp.xizjl.activity.TranslucentSubPageActivity;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.UserBase;

/** Job L (voice room): an anchor of a voice room taps start live on the me tab and gets the voice-live start page with his room to host. */
@RunWith(RobolectricTestRunner.class)
public class VoiceLiveStartTest {

    private SocialSession session;

    @Before
    public void setUp() throws Exception {
        session = new SocialSession();
    }

    @After
    public void tearDown() {
        session.close();
    }

    private static int rooms(RecyclerView grid) {
        if (grid.getAdapter() == null) return 0;
        int n = 0;
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) if (grid.getAdapter().getItemViewType(i) == 1) n++;
        return n;
    }

    @Test
    public void aVoiceAnchorStartsFromTheMeTab() throws Exception {
        UserBase registered = session.register("host01");
        Data.User u = session.server.data().users.get(registered.getUid());
        Data.Room room = new Data.Room();
        room.rid = 300000 + u.uid;
        room.uid = room.artistuid = u.uid;
        room.nickname = u.nickname;
        room.roomType = 19;
        session.server.data().rooms.put(room.rid, room);
        u.is_anchor = 1;
        u.rid = String.valueOf(room.rid);
        session.login("host01");
        // The stand-in's login answer has no room type: the app holds the voice room's type as an anchor's login gives it.
        app.AppGlobals.currentUser.setRoomType(19);
        ZalvoTiaApplication.accountManager = app.util.AccountManager.getInstance();
        android.app.Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(application.getPackageManager().getPackageInfo(application.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);

        Intent tab = new Intent(application, SubPageActivity.class).putExtra(SubPageActivity.CLASSFRAMENT, PersonalCenterFragment.class);
        SubPageActivity me = Robolectric.buildActivity(SubPageActivity.class, tab).setup().get();
        me.findViewById(R.id.itemMiddleStartLiving).performClick();
        StoreJobsSupport.pass(1000);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_start_live).performClick();
        StoreJobsSupport.until(() -> shadowOf(me).peekNextStartedActivity() != null);
        Intent start = shadowOf(me).getNextStartedActivity();
        assertEquals(TranslucentSubPageActivity.class.getName(), start.getComponent().getClassName());

        TranslucentSubPageActivity page = Robolectric.buildActivity(TranslucentSubPageActivity.class, start).setup().get();
        RecyclerView grid = page.findViewById(R.id.rl_child);
        // The grid holds the header and one room (item type 1) per room the user may host: his own.
        SocialSession.await("host rooms", () -> rooms(grid) == 1);
        assertEquals(false, page.isFinishing());
    }
}
