package velnelio.m55lp.xizjl.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.PageNavigator;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.SocialSession;
import velnelio.m55lp.xizjl.activity.TranslucentSubPageActivity;
import velnelio.m55lp.xizjl.bean.UserBase;

/** Job L (voice room): the voice-live start page lists the rooms the user may host, and closes for a user who hosts none. */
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

    private static TranslucentSubPageActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PageNavigator.INSTANCE.openVoiceLiveStart(host, 0);
        Intent start = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(TranslucentSubPageActivity.class, start).setup().get();
    }

    private static int rooms(RecyclerView grid) {
        if (grid.getAdapter() == null) return 0;
        int n = 0;
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) if (grid.getAdapter().getItemViewType(i) == 1) n++;
        return n;
    }

    @Test
    public void aRoomManagerSeesTheRoomToHost() throws Exception {
        UserBase me = session.register("host01");
        TranslucentSubPageActivity first = open();
        SocialSession.await("closed: not a host", first::isFinishing);

        // The anchor of room 210001 names the user a manager of the room.
        String anchorToken = session.server.data().issueToken(session.server.data().users.get(10001L));
        session.call("/userright/setRoomManager?token=" + anchorToken + "&rid=210001&dstuid=" + me.getUid());
        TranslucentSubPageActivity page = open();
        RecyclerView grid = page.findViewById(R.id.rl_child);
        // The grid holds the header and one room (item type 1) per room the user may host.
        SocialSession.await("host rooms", () -> rooms(grid) == 1);
        assertEquals(false, page.isFinishing());
    }
}
