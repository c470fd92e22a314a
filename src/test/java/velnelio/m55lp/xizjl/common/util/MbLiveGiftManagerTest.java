/*
 * Drives the live room's gift panel through Robolectric against an in-process backend started with
 * one viewer, checking four sends: a plain gift, a gift the balance cannot pay for, a blind box
 * and a lucky bag. Each test opens the room, opens the panel with openPanel, picks a cell and taps
 * send with chooseAndSend, then checks both what the server's data holds and what the screen
 * shows. The server is started before and stopped after every test, so balances, gift tallies and
 * box or bag settings changed in one test start fresh in the next. The recursive find helpers
 * search view trees depth first and return the first match.
 */
package velnelio.m55lp.xizjl.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.AppGlobals;
import app.adapter.GiftGridAdapter2;
import backend.BackendServer;
import backend.Data;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.BlindBoxActivity;
import velnelio.m55lp.xizjl.activity.LiveRoomTestSupport;
import velnelio.m55lp.xizjl.fragment.MBLiveFragment;
import velnelio.m55lp.xizjl.login.LoginRequest;
import velnelio.m55lp.xizjl.pay.ZhiFuFastCDialog;
import velnelio.m55lp.xizjl.view.dialog.LuckyBagPrizeDialog;
import velnelio.m55lp.xizjl.view.dialog.LuckyBagPrizeListDialog;
import velnelio.m55lp.xizjl.view.dialog.ThroughBindBoxDialog;
import velnelio.m55lp.xizjl.view.liveroom.LiveLuckyBagView;

/**
 * Job M (gifts): in the room, the gift panel shows the catalogue; a gift chosen and sent is paid for and plays for the room.
 * Job AK (blind box): a blind box sent from the panel opens the box page, which shows the prize drawn.
 * Job R (lucky bag): a lucky bag sent from the panel drops into the room's head and is drawn among the viewers there.
 */
@RunWith(RobolectricTestRunner.class)
public class MbLiveGiftManagerTest {

    /**
     * Backend whose data maps (users, rooms, gifts, giftsReceived, blindBoxes, luckyBags) the
     * tests read and change directly; it is made anew for each test.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // The logged-in viewer is the account "giver01"; the sends below come from that user.
        server = LiveRoomTestSupport.startWithViewer("giver01");
    }

    @After
    public void tearDown() {
        // Runs after every test, a failed one too, so one test's server never answers the next.
        LiveRoomTestSupport.stop(server);
    }

    /** Taps the bar's gift button and waits for the catalogue's first grid, laid out. */
    static GridView openPanel(MBLiveFragment room, int gifts) throws InterruptedException {
        // the room builds its gift panel once it has entered
        LiveRoomTestSupport.waitFor(() -> room.getLiveCommonFragment().mbLiveGiftManager != null);
        // Tapping the gift button shows the panel as a popup window; the latest popup Robolectric
        // recorded is taken as that panel.
        LiveRoomTestSupport.tap(room.getLiveCommonFragment().requireView().findViewById(R.id.iv_liveroom_gift));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        // A one-slot array lets the polling lambda hand the found grid back out, since a lambda
        // can only capture effectively final locals.
        GridView[] grid = new GridView[1];
        LiveRoomTestSupport.waitFor(() -> {
            View content = popup.getContentView();
            // The popup content is measured at exactly 1080 wide and at most 1920 high and laid
            // out by hand on every poll; without a layout pass the grid creates no child views and
            // getChildCount stays 0.
            content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            content.layout(0, 0, 1080, content.getMeasuredHeight());
            grid[0] = findGrid(content);
            // Done only when the grid holds one child per gift, e.g. with gifts = 5 it needs 5
            // cells, so the whole catalogue must fit in this first grid.
            return grid[0] != null && grid[0].getChildCount() == gifts;
        });
        assertNotNull(grid[0]);
        return grid[0];
    }

    /** Taps a gift cell, then the send bar's button. */
    static void chooseAndSend(GridView grid, int position) {
        // The position doubles as the row id; selecting a cell is what brings up the send bar
        // checked next.
        grid.performItemClick(grid.getChildAt(position), position, position);
        View send = grid.getRootView().findViewById(R.id.gift_send_button);
        // The send button's parent is the send bar; its being visible confirms the click above
        // selected a gift before send is pressed.
        assertEquals(View.VISIBLE, ((View) send.getParent()).getVisibility());
        send.performClick();
    }

    @Test
    public void aGiftSentFromThePanelIsPaidForAndPlaysForTheRoom() throws Exception {
        MBLiveFragment room = LiveRoomTestSupport.openRoom(server);
        // The server's own record of the current user, so its money field shows what the server
        // charged.
        Data.User me = server.data().users.get(AppGlobals.currentUser.getUid());
        // The room owner's uid, the one gifts in this room are credited to.
        long anchorUid = server.data().rooms.get(LiveRoomTestSupport.RID).uid;
        // A second viewer in the same room sees what the room broadcasts; the try block closes it
        // even when an assert fails.
        try (LiveRoomTestSupport.OtherViewer other = new LiveRoomTestSupport.OtherViewer(server, "邻座")) {
            GridView grid = openPanel(room, server.data().gifts.size());
            // Position 1 must hold "棒棒糖"; positions 2, 3 and 4 are what the other tests send.
            assertEquals("棒棒糖", ((TextView) grid.getChildAt(1).findViewById(R.id.gift_name)).getText().toString());

            chooseAndSend(grid, 1);
            // other.find looks among the second viewer's received messages for one whose
            // "giftname" field is this gift.
            LiveRoomTestSupport.waitFor(() -> other.find(8, "giftname", "棒棒糖") != null);
            assertNotNull(other.find(8, "giftname", "棒棒糖"));
            assertEquals(Data.START_MONEY - 10, me.money);
            // giftsReceived maps the anchor's uid to counts per gift id; after one send the count
            // for gift id 2 is 1, while the balance above dropped by 10 from START_MONEY.
            assertEquals(Long.valueOf(1), server.data().giftsReceived.get(anchorUid).get(2L));
            // the panel's balance and the room's gift row show what happened
            TextView balance = grid.getRootView().findViewById(R.id.tv_jiubi);
            // The balance label changes only after the reply arrives, so it is polled until it
            // reads START_MONEY - 10 as text.
            LiveRoomTestSupport.waitFor(() -> balance.getText().toString().equals(String.valueOf(Data.START_MONEY - 10)));
            assertEquals(String.valueOf(Data.START_MONEY - 10), balance.getText().toString());
            // The expected row is the app's gift_name_desc format filled with the gift name, so it
            // follows whatever that resource says.
            String row = RuntimeEnvironment.getApplication().getString(R.string.gift_name_desc, "棒棒糖");
            // Searching from the activity's decor view covers every view in the window, not only
            // the fragment's own.
            View decor = room.requireActivity().getWindow().getDecorView();
            LiveRoomTestSupport.waitFor(() -> findText(decor, row) != null);
            assertNotNull(findText(decor, row));
        }
    }

    @Test
    public void aGiftTheBalanceCannotCoverOpensTheQuickRechargeAndCostsNothing() throws Exception {
        MBLiveFragment room = LiveRoomTestSupport.openRoom(server);
        Data.User me = server.data().users.get(AppGlobals.currentUser.getUid());
        // Set straight on the server's record, so the send below is priced against 100.
        me.money = 100;
        GridView grid = openPanel(room, server.data().gifts.size());

        // 跑车 costs 500
        chooseAndSend(grid, 2);
        // With 100 against a price of 500 the send is refused: a toast with the yue_not_enough
        // text and the quick-recharge screen instead of a charge.
        String lack = RuntimeEnvironment.getApplication().getString(R.string.yue_not_enough);
        LiveRoomTestSupport.waitFor(() -> lack.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(lack, ShadowToast.getTextOfLatestToast());
        // Robolectric records started activities instead of running them; the next one recorded
        // must be the recharge screen.
        Intent recharge = shadowOf(room.requireActivity()).getNextStartedActivity();
        assertNotNull(recharge);
        assertEquals(ZhiFuFastCDialog.class.getName(), recharge.getComponent().getClassName());
        // Still 100: nothing was taken.
        assertEquals(100, me.money);
        // The anchor has no entry in giftsReceived at all, so no gift was credited.
        assertNull(server.data().giftsReceived.get(server.data().rooms.get(LiveRoomTestSupport.RID).uid));
    }

    @Test
    public void aBlindBoxSentFromThePanelOpensTheBoxPageWithThePrizeDrawn() throws Exception {
        // the stand-in's blind box (星愿盲盒, fourth in the panel) holds only 跑车 here, so the prize is known
        server.data().blindBoxes.put(2000838L, List.of(3L));
        MBLiveFragment room = LiveRoomTestSupport.openRoom(server);
        GridView grid = openPanel(room, server.data().gifts.size());

        // Position 3 is the blind box cell.
        chooseAndSend(grid, 3);
        Intent[] box = new Intent[1];
        LiveRoomTestSupport.waitFor(() -> {
            // Drains the recorded activity starts, skipping any others, until the box page's
            // intent turns up; the loop condition stops draining once it is found.
            for (Intent next; box[0] == null && (next = shadowOf(room.requireActivity()).getNextStartedActivity()) != null; ) {
                if (BlindBoxActivity.class.getName().equals(next.getComponent().getClassName())) box[0] = next;
            }
            return box[0] != null;
        });
        assertNotNull(box[0]);
        // the box page plays its opening, then shows what the box held
        Robolectric.buildActivity(BlindBoxActivity.class, box[0]).setup();
        // The result dialog comes after the opening plays, so the latest dialog is polled until it
        // is a ThroughBindBoxDialog that is showing.
        LiveRoomTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ThroughBindBoxDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof ThroughBindBoxDialog);
        View content = shown.getWindow().getDecorView();
        // The dialog's decor view is measured and laid out by hand, like the panel, before its
        // text is searched.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, 1080, content.getMeasuredHeight());
        // The single possible prize shows as its name with the count "x1".
        assertNotNull(findText(content, "跑车 x1"));
    }

    @Test
    public void aLuckyBagSentFromThePanelIsDrawnAmongTheViewersInTheRoom() throws Exception {
        // the stand-in's bag (福袋, fifth in the panel) counts down 60 s; a shorter one here
        server.data().luckyBags.get(2000900L).seconds = 20;
        MBLiveFragment room = LiveRoomTestSupport.openRoom(server);
        // Position 4 is the lucky bag cell.
        chooseAndSend(openPanel(room, server.data().gifts.size()), 4);
        // shownBag returns null until the bag view is visible, so this waits for the bag to appear
        // in the head.
        LiveRoomTestSupport.waitFor(() -> shownBag(room) != null);
        assertNotNull(shownBag(room));

        // another user comes into the room while the bag counts down (the app's one room connection is now his) and
        // sees it in the head
        long giver = AppGlobals.currentUser.getUid();
        // Registering logs the new account in asynchronously and replaces AppGlobals.currentUser;
        // the callbacks do nothing, so the uid change is what the test waits for.
        LoginRequest.registerWithAccount(RuntimeEnvironment.getApplication(), "winner01", "secret01", null,
                new LoginRequest.ResultCallback() {
                    @Override public void error(int code) { }
                    @Override public void neterror(int code, String msg) { }
                    @Override public void success(Object result) { }
                });
        LiveRoomTestSupport.waitFor(() -> AppGlobals.currentUser.getUid() != giver);
        // The new user's server record is read after the switch, and its balance kept as the
        // baseline for the prize.
        Data.User viewer = server.data().users.get(AppGlobals.currentUser.getUid());
        long before = viewer.money;
        // Opening the room as the new user makes him a viewer while the bag still counts down.
        MBLiveFragment seen = LiveRoomTestSupport.openRoom(server);
        LiveRoomTestSupport.waitFor(() -> shownBag(seen) != null);
        assertNotNull(shownBag(seen));

        // the draw, up to 20 s on: the viewer, the only one left in the room, wins the bag's coins
        for (int i = 0; i < 3; i++) LiveRoomTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof LuckyBagPrizeDialog);
        Dialog prize = ShadowDialog.getLatestDialog();
        assertTrue(prize instanceof LuckyBagPrizeDialog && prize.isShowing());
        // The prize text names 150, the same amount the balance check below adds to before.
        assertNotNull(findText(prize.getWindow().getDecorView(), "九币*150"));
        assertEquals(before + 150, viewer.money);
        // its record button lists the winners
        LiveRoomTestSupport.tap(prize.findViewById(R.id.prizeListTv));
        LiveRoomTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof LuckyBagPrizeListDialog);
        Dialog winners = ShadowDialog.getLatestDialog();
        View list = winners.getWindow().getDecorView();
        // Laid out by hand so the list rows exist when the winner's nickname is searched for.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        assertNotNull(findText(list, viewer.nickname));
    }

    /** The lucky bag in the room's head, once it shows. */
    private static LiveLuckyBagView shownBag(MBLiveFragment room) {
        // Finds the first LiveLuckyBagView in the room's view tree; a bag present but not visible
        // counts as not shown.
        LiveLuckyBagView bag = find(room.requireView(), LiveLuckyBagView.class);
        return bag != null && bag.getVisibility() == View.VISIBLE ? bag : null;
    }

    /**
     * Depth first, checking a view before its children and children in index order; returns the
     * first match, or null when none is found.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    static GridView findGrid(View view) {
        // Only a grid backed by GiftGridAdapter2 counts, so other grids in the popup are passed
        // over.
        if (view instanceof GridView && ((GridView) view).getAdapter() instanceof GiftGridAdapter2) return (GridView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GridView found = findGrid(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    public static TextView findText(View view, String text) {
        // Matches the whole text exactly, not a part of it, in the same search order as find.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
