/*
 * These Robolectric tests cover the watch history, the follow list, the follow tab's
 * recommendations and the me tab's entries, each against a HallBackend that is logged in before
 * the test and stopped after it. Each test first sets up server state through the app's HttpHelper
 * or raw HTTP calls, then opens a screen as a SubPageActivity or MainTabActivity. It then polls
 * with HallBackend.await until the asynchronous loads reach the list adapters. The helpers lay out
 * detached lists so they have view holders, find grid cells by title, empty the main screen's
 * started-intent queue, and send a synthetic pull-up gesture.
 */
package velnelio.m55lp.xizjl.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

import app.live.client.common.httphelp.HttpHelper;
import backend.Data;
import velnelio.m55lp.xizjl.HallBackend;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.MainTabActivity;
import velnelio.m55lp.xizjl.activity.SubPageActivity;
import velnelio.m55lp.xizjl.adapter.HistoryListAdapter;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;
import velnelio.m55lp.xizjl.view.bottomtablayout.BottomTabLayout;

/** Job G (follows and history): a room entered shows in the history; following its anchor there puts it in the follow list, cancelling takes it off. */
@RunWith(RobolectricTestRunner.class)
public class FollowsHistoryTest {
    /**
     * A new backend per test, so follows and history from one test never reach another.
     */
    private HallBackend backend;

    @Before
    public void setUp() throws Exception {
        // login() returns the same backend, so setup and login happen in one chained call.
        backend = new HallBackend().login();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Names the fragment class in the CLASSFRAMENT extra and merges args into the intent as
     * top-level extras; a null args adds nothing.
     */
    private SubPageActivity open(Class<? extends Fragment> page, Bundle args) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubPageActivity.class)
                .putExtra(SubPageActivity.CLASSFRAMENT, page);
        if (args != null) intent.putExtras(args);
        SubPageActivity activity = backend.open(SubPageActivity.class, intent);
        // Gives the page 100 ms to start its first loads before the caller looks at its views.
        HallBackend.idle(100);
        return activity;
    }

    /**
     * A RecyclerView that is never laid out binds no rows, so findViewHolderForAdapterPosition
     * would return null; an exact 1080×2000 pass binds every row that fits.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
    }

    @Test
    public void watchedRoomIsInHistoryAndFollowingItFillsTheFollowList() {
        // Uses the second live room; the tests later read its fanscount straight from the server's
        // data object.
        Data.Room room = backend.server.data().liveRooms().get(1);
        AtomicBoolean entered = new AtomicBoolean();
        // The success callback only sets the flag and the error callback ignores the failure, so a
        // failed entry shows up as await returning false and the assertTrue failing.
        HttpHelper.getInstance().enterRoom(FollowsHistoryTest.class, room.rid, false, null,
                (info, raw) -> { entered.set(true); return null; }, (code, msg) -> null);
        assertTrue(HallBackend.await(entered::get));

        SubPageActivity history = open(HistoryFragment.class, null);
        RecyclerView rows = history.findViewById(R.id.subscribe_list);
        // Exactly one row is expected, because only this one room was entered since login.
        assertTrue(HallBackend.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1));
        assertEquals(room.nickname, ((HistoryListAdapter) rows.getAdapter()).getItem(0).getNickname());

        layout(rows);
        // Opened before each row click in this file, so the click is not swallowed.
        HallBackend.clickGuardOpen();
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_subscribe_btn).performClick();
        // The follow is confirmed only when the adapter's item reports isIssubscribe, which
        // requires the server round trip to finish.
        assertTrue(HallBackend.await(() -> ((HistoryListAdapter) rows.getAdapter()).getItem(0).isIssubscribe()));

        Bundle args = new Bundle();
        // The follow page reads the user's uid as a string argument, not as a number.
        args.putString("uid", String.valueOf(backend.me.uid));
        SubPageActivity follows = open(AttentionManagementFragment.class, args);
        RecyclerView anchors = follows.findViewById(R.id.attention_list);
        assertTrue(HallBackend.await(() -> anchors.getAdapter() != null && anchors.getAdapter().getItemCount() == 1));
        // The server's own counter confirms the follow: one fan for a room that had none.
        assertEquals(1, room.fanscount);

        // the history row's cancel takes the follow off again
        layout(rows);
        HallBackend.clickGuardOpen();
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cacel_attention).performClick();
        assertTrue(HallBackend.await(() -> !((HistoryListAdapter) rows.getAdapter()).getItem(0).isIssubscribe()));
        // The server's counter drops back to 0, which confirms the cancel reached the server and
        // not just the row.
        assertEquals(0, room.fanscount);
    }

    /** The 关注 tab's feed, for a user who follows no one yet, heads with the live anchors the stand-in recommends. */
    @Test
    public void followTabRecommendsLiveAnchors() {
        // A null intent opens the main screen with its default extras; the 500 ms idles let each
        // tab switch settle.
        MainTabActivity main = backend.open(MainTabActivity.class, null);
        HallBackend.idle(500);
        BottomTabLayout tabs = main.findViewById(R.id.main_tab_bottom_layout);
        ((ViewGroup) tabs).getChildAt(3).performClick();
        HallBackend.idle(500);
        RecyclerView feed = tabs.getFragment(3).requireView().findViewById(R.id.recy);
        // Waits for both the outer feed row and its nested anchor list, because the anchors bind
        // after the row itself.
        assertTrue(HallBackend.await(() -> feed.getChildCount() > 0
                && ((RecyclerView) feed.getChildAt(0).findViewById(R.id.anchorRecy)).getChildCount() > 0));
        // The user's personalized recommendation is on (personality_module 1, as a new user has it): 王牌主播推荐.
        assertEquals("王牌主播推荐", ((TextView) feed.getChildAt(0).findViewById(R.id.tvAttentionAnchor)).getText().toString());
        View first = ((RecyclerView) feed.getChildAt(0).findViewById(R.id.anchorRecy)).getChildAt(0);
        // The first recommended anchor must be the first room in the server's live list.
        assertEquals(backend.server.data().liveRooms().get(0).nickname, ((TextView) first.findViewById(R.id.tvAnchor)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.slStart).getVisibility());
    }

    /** A user following a full page of anchors (the stand-in pages them by 20) scrolls 我的关注 to its end and pulls up: nothing more comes, the rows stay. */
    @Test
    public void followListKeepsItsRowsWhenNoMoreCome() throws Exception {
        // Twenty follows fill exactly one page, so the pull-up asks for a second page that comes
        // back empty.
        for (int i = 0; i < 20; i++) {
            Data.User anchor = backend.server.data().newUser(null, "主播" + i);
            // openStream() sends the GET request and close() throws the reply away; only the
            // server-side follow matters here.
            new java.net.URL(backend.server.url() + "/dynamic/videoshort/followUser?followuid=" + anchor.uid
                    + "&token=" + app.AppGlobals.currentUser.getToken()).openStream().close();
        }
        MainTabActivity main = meTab();
        main.findViewById(R.id.itemFollow).performClick();
        // The click only queues an intent; it is taken from the shadow and started by hand through
        // the backend.
        SubPageActivity follows = backend.open(SubPageActivity.class, shadowOf(main).getNextStartedActivity());
        RecyclerView rows = follows.findViewById(R.id.attention_list);
        assertTrue(HallBackend.await(() -> rows.getAdapter().getItemCount() == 20));
        // Moves to the last row so the pull-up starts from the end of the list.
        rows.scrollToPosition(19);
        SmartRefreshLayout refresh = follows.findViewById(R.id.ptrpFrameLayout);
        pullUp(refresh);
        // Waits until the load-more attempt has finished before the rows and the empty hint are
        // checked.
        assertTrue(HallBackend.await(() -> !refresh.isLoading()));
        assertEquals("the empty hint over the rows", View.GONE, follows.findViewById(R.id.ns_sv_stateview).getVisibility());
        assertEquals(20, rows.getAdapter().getItemCount());
    }

    /** With one watched room in his history (opened from the me tab's 历史记录), the user pulls up to load more: 清空 stays enabled. */
    @Test
    public void historyPulledUpKeepsClearEnabled() {
        AtomicBoolean entered = new AtomicBoolean();
        HttpHelper.getInstance().enterRoom(FollowsHistoryTest.class, backend.server.data().liveRooms().get(1).rid, false, null,
                (info, raw) -> { entered.set(true); return null; }, (code, msg) -> null);
        assertTrue(HallBackend.await(entered::get));
        RecyclerView grid = meTab().findViewById(R.id.percentGrideView);
        // A one-element array lets the lambda store the cell it finds, because a lambda can only
        // capture effectively final locals.
        View[] item = new View[1];
        // The grid's cells may bind after the me tab loads, so the search is repeated until one
        // matches.
        assertTrue(HallBackend.await(() -> (item[0] = withText(grid, "历史记录")) != null));
        item[0].performClick();
        // The grid's context is the main activity, which queued the history screen's intent when
        // the cell was clicked.
        SubPageActivity history = backend.open(SubPageActivity.class, shadowOf((MainTabActivity) grid.getContext()).getNextStartedActivity());
        RecyclerView rows = history.findViewById(R.id.subscribe_list);
        assertTrue(HallBackend.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1));
        TextView clear = history.findViewById(R.id.right_tv);
        // Checking the button before the pull-up makes the later check prove it stayed enabled,
        // not that it became enabled.
        assertTrue(clear.isEnabled());
        pullUp(history.findViewById(R.id.refresh_layout));
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue("清空 enabled", clear.isEnabled());
    }

    /** The child of the grid that shows the text, or null. */
    private static View withText(ViewGroup grid, String text) {
        // Returns the first child whose tvTitle matches, skipping children without one;
        // contentEquals compares against any CharSequence, including styled text.
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView title = grid.getChildAt(i).findViewById(R.id.tvTitle);
            if (title != null && text.contentEquals(title.getText())) return grid.getChildAt(i);
        }
        return null;
    }

    /** The main screen with the me tab tapped. */
    private MainTabActivity meTab() {
        MainTabActivity main = backend.open(MainTabActivity.class, null);
        HallBackend.idle(500);
        ((ViewGroup) main.findViewById(R.id.main_tab_bottom_layout)).getChildAt(4).performClick();
        HallBackend.idle(500);
        // getNextStartedActivity removes an intent each time it is called, so this empties the
        // queue; the caller's next read then returns only the intent from its own click.
        while (shadowOf(main).getNextStartedActivity() != null) { } // what the main screen opened by itself
        // Reopened last, so the caller's first click after this helper is accepted.
        HallBackend.clickGuardOpen();
        return main;
    }

    /** A finger drags the list up from its bottom and lets go (pull up to load more). */
    private static void pullUp(SmartRefreshLayout refresh) {
        // Lets the layout get a size; before that, getWidth and getHeight would be 0.
        HallBackend.idle(100); // laid out
        int x = refresh.getWidth() / 2, bottom = refresh.getHeight() - 10;
        // For a layout 2000 px tall, the finger goes down at y 1990, moves to 1950, then jumps to
        // 10 and lifts there, a drag of 1980 px upward.
        int[][] moves = {{MotionEvent.ACTION_DOWN, bottom}, {MotionEvent.ACTION_MOVE, bottom - 40}, {MotionEvent.ACTION_MOVE, 10}, {MotionEvent.ACTION_UP, 10}};
        for (int[] m : moves) {
            // Down time and event time are both 0 and there is no meta state; each event is
            // recycled after dispatch, back into MotionEvent's pool.
            MotionEvent e = MotionEvent.obtain(0, 0, m[0], x, m[1], 0);
            refresh.dispatchTouchEvent(e);
            e.recycle();
        }
    }
}
