/*
 * Enters a live room the way a viewer does from the hall, against a HallBackend that logs in
 * during setUp and stops in tearDown. enterTheFirstRoom loads the home tags and opens the main tab
 * activity. It waits for the hall's live list, lays that list out at a fixed size, and taps the
 * item at adapter position 1. It then opens the room activity from the intent the tap started and
 * returns its MBLiveFragment once room info is present. The tests check the room's head row and
 * anchor card, and what the room shows after the gift panel closes, with shows matching only
 * visible text.
 */
package velnelio.m55lp.xizjl.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.util.HomeHotHelper;
import app.util.ZalvoTiaOtherHttpManager;
import velnelio.m55lp.xizjl.HallBackend;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.MBLiveRoomActivity;
import velnelio.m55lp.xizjl.activity.MainTabActivity;
import velnelio.m55lp.xizjl.view.bottomtablayout.BottomTabLayout;
import velnelio.m55lp.xizjl.view.dialog.PersonalInforDialog;

/** A viewer enters a room from the hall: the anchor's picture heads the room, and the room keeps laying out after its dialogs. */
@RunWith(RobolectricTestRunner.class)
public class RoomFromHallTest {
    private HallBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new HallBackend().login();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Taps the hall's first room and opens the room the tap starts, entered. */
    private MBLiveFragment enterTheFirstRoom() {
        // The hall's tabs come from the home tag JSON, so it is requested first and awaited until
        // it holds the expected tab name.
        HomeHotHelper.requestHomeTags(null, null);
        assertTrue(HallBackend.await(() -> ZalvoTiaOtherHttpManager.getInstance().getHomeTabJson() != null
                && ZalvoTiaOtherHttpManager.getInstance().getHomeTabJson().contains("推荐")));
        MainTabActivity main = backend.open(MainTabActivity.class, null);
        LiveHallFragment hall = (LiveHallFragment) ((BottomTabLayout) main.findViewById(R.id.main_tab_bottom_layout)).getFragment(0);
        assertTrue(HallBackend.await(() -> hall.getCurrentFragment() instanceof LiveTabChildFragment));
        RecyclerView list = hall.getCurrentFragment().requireView().findViewById(R.id.rv_live_child);
        // More than one item is required because the tap goes to adapter position 1.
        assertTrue(HallBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1));
        // A RecyclerView creates no view holders until it is measured and laid out, so
        // findViewHolderForAdapterPosition would return null; 1080 by 4000 pixels leaves room for
        // several rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        HallBackend.clickGuardOpen();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        MBLiveRoomActivity activity = backend.open(MBLiveRoomActivity.class, intent);
        // The room fragment is added and gets its room info asynchronously; waiting for both means
        // the returned fragment already has room data.
        assertTrue(HallBackend.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_room_container) instanceof MBLiveFragment
                && ((MBLiveFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_room_container)).getRoomInfo() != null));
        return (MBLiveFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_room_container);
    }

    @Test
    public void theAnchorsPictureShowsAndOpensTheAnchorsCard() {
        MBLiveFragment room = enterTheFirstRoom();
        View view = room.getLiveCommonFragment().requireView();
        View head = view.findViewById(R.id.headImage);
        HallBackend.idle(2000); // the head row is filled from the room's data
        assertTrue(head.isShown());
        // The nickname shown must be that of the first live room the server lists.
        assertEquals(backend.server.data().liveRooms().get(0).nickname,
                ((TextView) view.findViewById(R.id.nicknameText)).getText().toString());

        HallBackend.clickGuardOpen();
        head.performClick();
        HallBackend.idle(500);
        // Tapping the head must open the anchor's card as a PersonalInforDialog that is showing.
        Dialog card = ShadowDialog.getLatestDialog();
        assertTrue(card instanceof PersonalInforDialog && card.isShowing());
    }

    @Test
    public void afterTheGiftPanelClosesTheRoomLaysOutTheAnchorsToWatchInstead() throws InterruptedException {
        MBLiveFragment room = enterTheFirstRoom();
        HallBackend.clickGuardOpen();
        room.getLiveCommonFragment().requireView().findViewById(R.id.iv_liveroom_gift).performClick();
        // The gift panel is a PopupWindow, taken as the latest one the application shadow
        // recorded.
        PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(panel != null && panel.isShowing());
        panel.dismiss();

        // the stand-in's stream never plays: after its retries (about 28 s) the room lays out other anchors to watch
        View page = room.getLiveCommonFragment().requireView();
        String other = backend.server.data().liveRooms().get(1).nickname;
        String resting = "主播正在休息，快去看看其他主播吧~";
        // Idles one second at a time for at most 40 seconds, stopping as soon as the resting
        // message is on screen.
        for (int s = 0; s < 40 && !shows(page, resting); s++) HallBackend.idle(1000);
        assertTrue(shows(page, resting));
        // Waits at most 10 seconds of wall-clock time; each pass idles 100 ms of looper time and
        // sleeps 20 ms of real time so work on other threads can deliver the anchors.
        long end = System.currentTimeMillis() + 10_000; // the anchors come from the stand-in
        while (!shows(page, other) && System.currentTimeMillis() < end) {
            HallBackend.idle(100);
            Thread.sleep(20);
        }
        assertTrue(shows(page, other));
    }

    /** Whether a text view on screen under view shows text. */
    private static boolean shows(View view, String text) {
        // A text view matches only if isShown is true, meaning it and all its ancestors are
        // visible and attached, so hidden copies of the text do not count.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
