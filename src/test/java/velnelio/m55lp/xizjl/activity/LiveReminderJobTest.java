package velnelio.m55lp.xizjl.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.live.base.core.util.api.ApiManager;
import app.util.AccountManager;
import backend.BackendServer;
import backend.Data;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.SocialSession;
import velnelio.m55lp.xizjl.StoreJobsSupport;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.view.bottomtablayout.BottomTabLayout;

/**
 * A user who follows an anchor is told when the anchor goes live: the stand-in sends him a "400000" reminder, the me
 * tab's 开播提醒 item shows its dot, and the item opens the reminder list, whose row names the anchor.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveReminderJobTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = StoreJobsSupport.startBackend();
    }

    @After
    public void tearDown() {
        StoreJobsSupport.stopBackend(server);
    }

    @Test
    public void aFollowerSeesTheAnchorGoLiveOnTheMeTab() throws Exception {
        Data.Room room = server.data().rooms.values().stream().filter(r -> r.status == 0).findFirst().get();
        Data.User fan = server.data().newUser("reminder01", "小粉丝");
        String token = server.data().issueToken(fan);
        int[] followed = new int[1];
        ApiManager.getInstance().subscribeFollowWithToken(String.valueOf(room.uid), "", token, (code, msg) -> followed[0] = code);
        SocialSession.await("followed", () -> followed[0] == 200);

        MBPlayLiveRoomActivityTest.goLive(server, room);

        // The fan signs in on his phone and taps the me tab: 开播提醒 has its dot and opens the list naming the anchor.
        UserBase user = new Gson().fromJson(new Gson().toJson(fan), UserBase.class);
        AccountManager.getInstance().login(user, token, user.getNickname(), "");
        app.login.LoginManager.INSTANCE.cacheLastLoginUser(app.AppGlobals.currentUser); // as every login of the app does
        SocialSession.await("IM login", () -> String.valueOf(fan.uid).equals(V2TIMManager.getInstance().getLoginUser()));
        SocialSession.await("reminder received", () -> SocialSession.conversation("400000").getUnreadCount() == 1);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        SocialSession.pass(500);
        BottomTabLayout tabs = main.findViewById(R.id.main_tab_bottom_layout);
        ((ViewGroup) tabs).getChildAt(4).performClick();
        RecyclerView grid = tabs.getFragment(4).requireView().findViewById(R.id.percentGrideView);
        View[] remind = new View[1];
        SocialSession.await("开播提醒 with its dot", () -> (remind[0] = item(grid, "开播提醒")) != null
                && remind[0].findViewById(R.id.ivRemindDot).getVisibility() == View.VISIBLE);
        SocialSession.pass(1000);
        while (shadowOf(main).getNextStartedActivity() != null) { }
        item(grid, "开播提醒").performClick(); // as the grid shows it now: its server list may have come since
        Intent next = shadowOf(main).getNextStartedActivity();
        SubPageActivity list = Robolectric.buildActivity(SubPageActivity.class, next).setup().get();
        RecyclerView rows = list.findViewById(R.id.msglist);
        SocialSession.await("reminder listed", () -> {
            StoreJobsSupport.layout(list.getWindow().getDecorView());
            return rows.getChildCount() == 1;
        });
        assertEquals(room.nickname, ((TextView) rows.getChildAt(0).findViewById(R.id.anchor_title)).getText().toString());
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.item_anchor_living).getVisibility());
    }

    /**
     * A follower who switches one anchor's reminder off (the reminder list's 设置, the anchor's row switch) keeps it off
     * on the stand-in, sees it off when the page opens again, and gets no reminder when that anchor goes live.
     */
    @Test
    public void aReminderSwitchedOffSendsNoReminder() throws Exception {
        SocialSession.agreePrivacy();
        Data.Room room = server.data().rooms.values().stream().filter(r -> r.status == 0).findFirst().get();
        Data.User fan = server.data().newUser("reminder02", "不想被打扰");
        String token = server.data().issueToken(fan);
        int[] followed = new int[1];
        ApiManager.getInstance().subscribeFollowWithToken(String.valueOf(room.uid), "", token, (code, msg) -> followed[0] = code);
        SocialSession.await("followed", () -> followed[0] == 200);

        // The fan, on the me tab, opens 开播提醒, then its 设置: the anchor's row has its switch on.
        UserBase user = new Gson().fromJson(new Gson().toJson(fan), UserBase.class);
        AccountManager.getInstance().login(user, token, user.getNickname(), "");
        app.login.LoginManager.INSTANCE.cacheLastLoginUser(app.AppGlobals.currentUser); // as every login of the app does
        SocialSession.await("IM login", () -> String.valueOf(fan.uid).equals(V2TIMManager.getInstance().getLoginUser()));
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        SocialSession.pass(500);
        BottomTabLayout tabs = main.findViewById(R.id.main_tab_bottom_layout);
        ((ViewGroup) tabs).getChildAt(4).performClick();
        RecyclerView grid = tabs.getFragment(4).requireView().findViewById(R.id.percentGrideView);
        View[] remind = new View[1];
        SocialSession.await("开播提醒", () -> (remind[0] = item(grid, "开播提醒")) != null);
        SocialSession.pass(1000);
        while (shadowOf(main).getNextStartedActivity() != null) { }
        item(grid, "开播提醒").performClick(); // as the grid shows it now: its server list may have come since
        SubPageActivity list = Robolectric.buildActivity(SubPageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        SocialSession.pass(1000);
        list.findViewById(R.id.btn_remind_setting).performClick();
        android.content.Intent settingsIntent = shadowOf(list).getNextStartedActivity();
        SubPageActivity settings = Robolectric.buildActivity(SubPageActivity.class, settingsIntent).setup().get();
        RecyclerView anchors = settings.findViewById(R.id.attention_list);
        SocialSession.await("anchor listed", () -> {
            StoreJobsSupport.layout(settings.getWindow().getDecorView());
            return anchors.getChildCount() == 1;
        });
        ImageView toggle = anchors.getChildAt(0).findViewById(R.id.rl_toggle_check);
        assertEquals(R.drawable.togglebutto_bg_on, shadowOf(toggle.getDrawable()).getCreatedFromResId());

        // Switched off: the page reloads its rows from the stand-in and the switch shows off, also on the next visit.
        SocialSession.pass(1000);
        toggle.performClick();
        SocialSession.await("switched off", () -> {
            StoreJobsSupport.layout(settings.getWindow().getDecorView());
            return anchors.getChildCount() == 1 && shadowOf(((ImageView) anchors.getChildAt(0).findViewById(R.id.rl_toggle_check))
                    .getDrawable()).getCreatedFromResId() == R.drawable.togglebutto_bg_off;
        });
        SubPageActivity again = Robolectric.buildActivity(SubPageActivity.class, settingsIntent).setup().get();
        RecyclerView rows = again.findViewById(R.id.attention_list);
        SocialSession.await("still off", () -> {
            StoreJobsSupport.layout(again.getWindow().getDecorView());
            return rows.getChildCount() == 1 && shadowOf(((ImageView) rows.getChildAt(0).findViewById(R.id.rl_toggle_check))
                    .getDrawable()).getCreatedFromResId() == R.drawable.togglebutto_bg_off;
        });

        // The anchor goes live: the fan, back on his phone, gets no reminder.
        MBPlayLiveRoomActivityTest.goLive(server, room);
        AccountManager.getInstance().login(user, token, user.getNickname(), "");
        app.login.LoginManager.INSTANCE.cacheLastLoginUser(app.AppGlobals.currentUser); // as every login of the app does
        SocialSession.await("IM login again", () -> String.valueOf(fan.uid).equals(V2TIMManager.getInstance().getLoginUser()));
        Thread.sleep(3000);
        SocialSession.pass(100);
        assertEquals(0, SocialSession.conversation("400000").getUnreadCount());
    }

    /** The grid item (the me tab's icons) that shows the text. */
    private static View item(RecyclerView grid, String text) {
        StoreJobsSupport.layout(grid.getRootView());
        for (int i = 0; i < grid.getChildCount(); i++) {
            View found = find(grid.getChildAt(i), text);
            if (found != null) return grid.getChildAt(i);
        }
        return null;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
