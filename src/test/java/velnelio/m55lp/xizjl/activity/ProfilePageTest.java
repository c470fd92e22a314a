package velnelio.m55lp.xizjl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.time.Duration;

import app.AppGlobals;
import backend.BackendServer;
import backend.Data;
import velnelio.m55lp.xizjl.R;

/** Job AB: the profile page of another user, reached from "who looked at me" in the personal centre. */
@RunWith(RobolectricTestRunner.class)
public class ProfilePageTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LiveRoomTestSupport.startWithViewer("viewer31");
    }

    @After
    public void tearDown() {
        LiveRoomTestSupport.stop(server);
    }

    @Test
    public void visitorsProfileOpensFromLookedMeListAndCanBeFollowed() throws Exception {
        // the anchor "晚风" opens the viewer's profile from the anchor's own client
        Data.User visitor = server.data().users.get(10002L);
        String token = server.data().issueToken(visitor);
        long me = AppGlobals.currentUser.getUid();
        new URL(server.url() + "/userPerson/index?site=0&token=" + token + "&suid=" + me).openStream().close();

        // "who looked at me" (type 0) opened as the personal centre opens it for a user whose profile is complete
        Activity centre = Robolectric.buildActivity(Activity.class).setup().get();
        AccountSeeManagerActivity.Companion.startActivity(centre, AccountSeeManagerActivity.TYPE_SEE);
        Intent seeIntent = shadowOf(centre).getNextStartedActivity();
        AccountSeeManagerActivity see = Robolectric.buildActivity(AccountSeeManagerActivity.class, seeIntent).setup().get();
        LiveRoomTestSupport.waitFor(() -> {
            RecyclerView rv = see.findViewById(R.id.recySee);
            if (rv == null || rv.getAdapter() == null || rv.getAdapter().getItemCount() == 0) return false;
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
            return rv.getChildCount() > 0;
        });
        RecyclerView list = see.findViewById(R.id.recySee);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("晚风", ((TextView) row.findViewById(R.id.tvNickName)).getText().toString());
        row.performClick();

        Intent profileIntent = shadowOf(see).getNextStartedActivity();
        assertNotNull(profileIntent);
        PersonalInforActivity profile = Robolectric.buildActivity(PersonalInforActivity.class, profileIntent).setup().get();
        LiveRoomTestSupport.waitFor(() -> {
            TextView name = profile.findViewById(R.id.tv_name);
            return name != null && "晚风".contentEquals(name.getText());
        });
        TextView name = profile.findViewById(R.id.tv_name);
        assertEquals("晚风", name.getText().toString());
        View follow = profile.findViewById(R.id.fl_attention);
        assertEquals(View.VISIBLE, follow.getVisibility());

        // a moment after opening the page (the app drops taps within 500 ms of the last one)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        follow.performClick();
        LiveRoomTestSupport.waitFor(() -> follow.getVisibility() == View.GONE);
        assertEquals(View.GONE, follow.getVisibility());
        // the stand-in counts the viewer among the anchor's fans
        assertEquals(1, server.data().roomOfAnchor(10002L).fanscount);
    }
}
