/*
 * Removes a room manager from both sides, against a local backend server started for a viewer.
 * Each test first makes the signed-in viewer a manager of the support room by calling the server's
 * setRoomManager endpoint directly, with a token issued for user 10001. It then drives the app's
 * UI to cancel that role. It checks both the on-screen list and the server's getManagerRoom reply,
 * whose list must come back empty. get reads a server path over HTTP, while item and shows search
 * the me tab's grid for a cell that displays a given text.
 */
package velnelio.m55lp.xizjl.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.AppGlobals;
import app.util.AccountManager;
import backend.BackendServer;
import backend.Data;
import velnelio.m55lp.xizjl.HallBackend;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.StoreJobsSupport;
import velnelio.m55lp.xizjl.activity.LiveRoomTestSupport;
import velnelio.m55lp.xizjl.activity.MainTabActivity;
import velnelio.m55lp.xizjl.activity.SubPageActivity;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.view.bottomtablayout.BottomTabLayout;

/** Job Q: a manager gives up a room's management from the "rooms I manage" page, and the anchor cancels a manager from his
 * managers' page (the me tab's 守护); the row leaves the list and the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ManagerCancelTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LiveRoomTestSupport.startWithViewer("viewer09");
    }

    @After
    public void tearDown() {
        LiveRoomTestSupport.stop(server);
    }

    /**
     * Opens server.url() plus the path and reads the whole body as UTF-8; try-with-resources
     * closes the stream even when reading throws, and any HTTP failure surfaces as an exception
     * that fails the test.
     */
    private String get(String path) throws Exception {
        try (InputStream in = new URL(server.url() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void cancellingTheManagementTakesTheRoomOff() throws Exception {
        // User 10001 acts as the anchor here; a token issued for him authorises the setRoomManager
        // call that appoints the current viewer.
        Data.User anchor = server.data().users.get(10001L);
        get("/userright/setRoomManager?token=" + server.data().issueToken(anchor) + "&rid=" + LiveRoomTestSupport.RID
                + "&dstuid=" + AppGlobals.currentUser.getUid());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubPageActivity.class);
        // SubPageActivity hosts the fragment class named by the CLASSFRAMENT extra; type 0 in the
        // bundle selects the list this test expects to hold exactly one row, for the one room the
        // viewer manages.
        intent.putExtra("CLASSFRAMENT", GuardAndManagerFragment.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        intent.putExtra("bundle", bundle);
        SubPageActivity page = Robolectric.buildActivity(SubPageActivity.class, intent).setup().get();
        // The list is filled after a network round trip, so the test waits until the adapter
        // exists and reports exactly one row.
        LiveRoomTestSupport.waitFor(() -> {
            ListView list = page.findViewById(R.id.guard_me_list);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() == 1;
        });
        ListView list = page.findViewById(R.id.guard_me_list);

        // Asking the adapter for the view of item 0 gives a row bound to that item without laying
        // out the ListView, so its cancel button acts on that item.
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.tv_cancel_manager).performClick();
        // The cancel button opens a confirmation dialog; clicking its commit button is what sends
        // the cancellation.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_dialog_banned_commit).performClick();
        // The row leaves only after the server answers, hence the wait for an empty adapter.
        LiveRoomTestSupport.waitFor(() -> list.getAdapter().getCount() == 0);
        assertEquals(0, list.getAdapter().getCount());
        String left = get("/ucenter/usermanager/getManagerRoom?token=" + AppGlobals.currentUser.getToken());
        // Passing the whole reply as the assertion message shows what the server still lists if
        // the check fails.
        assertTrue(left, left.contains("\"list\":[]"));
    }

    @Test
    public void theAnchorCancelsAManagerFromHisManagersPage() throws Exception {
        Data.User anchor = server.data().users.get(10001L);
        String token = server.data().issueToken(anchor);
        // Read before the anchor's login below, which makes AppGlobals.currentUser the anchor; the
        // viewer's token is needed for the final server query and the nickname to pick out the
        // right dialog.
        String viewerToken = AppGlobals.currentUser.getToken();
        String viewer = AppGlobals.currentUser.getNickname();
        get("/userright/setRoomManager?token=" + token + "&rid=" + LiveRoomTestSupport.RID + "&dstuid=" + AppGlobals.currentUser.getUid());
        // the anchor signs in on his phone and taps 守护 on the me tab: his managers' page lists the viewer
        UserBase user = new Gson().fromJson(new Gson().toJson(anchor), UserBase.class);
        AccountManager.getInstance().login(user, token, user.getNickname(), "");
        app.login.LoginManager.INSTANCE.cacheLastLoginUser(app.AppGlobals.currentUser); // as every login of the app does
        ActivityController<MainTabActivity> phone = Robolectric.buildActivity(MainTabActivity.class).setup();
        MainTabActivity main = phone.get();
        BottomTabLayout tabs = main.findViewById(R.id.main_tab_bottom_layout);
        ((ViewGroup) tabs).getChildAt(4).performClick();
        RecyclerView grid = tabs.getFragment(4).requireView().findViewById(R.id.percentGrideView);
        LiveRoomTestSupport.waitFor(() -> item(grid, "守护") != null);
        // Drains every intent started so far, so the next getNextStartedActivity returns only the
        // one the grid tap starts.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        HallBackend.clickGuardOpen();
        item(grid, "守护").performClick();
        // The managers' page is built from the intent the tap started, so it runs with the extras
        // the me tab chose.
        SubPageActivity page = Robolectric.buildActivity(SubPageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ListView list = page.findViewById(R.id.guard_me_list);
        LiveRoomTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals(1, list.getAdapter().getCount());

        View row = list.getAdapter().getView(0, null, list);
        LiveRoomTestSupport.tap(row.findViewById(R.id.ll_cancel_btn));
        // the confirm dialog asks about the viewer (the main screen behind shows dialogs of its own)
        AlertDialog confirm = null;
        // Keeps the last dialog that is an AlertDialog, is still showing, and whose message names
        // the viewer; getLatestDialog alone could return one of the main screen's dialogs.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing() && shadowOf((AlertDialog) d).getMessage().toString().contains(viewer)) confirm = (AlertDialog) d;
        }
        assertNotNull(confirm);
        // The positive button confirms the removal and sends it to the server.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // the page reloads: no manager is left, and it says so
        View none = page.findViewById(R.id.no_data_layout);
        LiveRoomTestSupport.waitFor(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, none.getVisibility());
        assertEquals("还没有管理员,快去设置管理,帮您管理直播间吧!", ((TextView) page.findViewById(R.id.no_data_text_noble)).getText().toString());
        String left = get("/ucenter/usermanager/getManagerRoom?token=" + viewerToken);
        assertTrue(left, left.contains("\"list\":[]"));
        // Takes the main activity through pause, stop and destroy before tearDown stops the
        // server.
        phone.pause().stop().destroy();
    }

    /** The me tab's grid item that shows the text (laid out now: the grid rebinds as its data comes). */
    private static View item(RecyclerView grid, String text) {
        // Lays out the whole window first so the RecyclerView attaches child views for its current
        // data; an unlaid RecyclerView has no children and the search would find nothing.
        StoreJobsSupport.layout(grid.getRootView());
        // Only children currently attached to the grid are searched, so an item outside the
        // laid-out area yields null.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (shows(grid.getChildAt(i), text)) return grid.getChildAt(i);
        }
        return null;
    }

    /**
     * Depth-first search that is true when this view is a TextView whose text equals text, or when
     * any descendant matches; contentEquals compares characters only, and visibility is not
     * checked.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
