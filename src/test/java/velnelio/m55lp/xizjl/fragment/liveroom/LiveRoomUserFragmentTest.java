package velnelio.m55lp.xizjl.fragment.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.net.URL;
import java.time.Duration;


import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.Gson;

import app.AppGlobals;
import app.util.AccountManager;
import backend.BackendServer;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.GiftPictorialBookActivity;
import velnelio.m55lp.xizjl.activity.LiveRoomTestSupport;
import velnelio.m55lp.xizjl.activity.MBLiveRoomActivity;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.fragment.MBLiveFragment;
import velnelio.m55lp.xizjl.fragment.base.BaseLiveCommonFragment;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;
import velnelio.m55lp.xizjl.view.dialog.PersonalInforDialog;

/** Jobs I, P and N, in the room entered from the hall: the head's count follows the viewers coming and going, and its
 * contributor strip opens the audience list of the viewers connected to it; a contributor's avatar opens their user card, whose
 * gift button opens the gift panel and whose gift book lists their catalogues; a manager bans and kicks a viewer from the card,
 * and the kicked viewer is kept out; the head's name opens the anchor's card; the head's hot banner opens the ranks. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomUserFragmentTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LiveRoomTestSupport.startWithViewer("viewer03");
    }

    @After
    public void tearDown() {
        LiveRoomTestSupport.stop(server);
    }

    static LiveRoomUserFragment find(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof LiveRoomUserFragment && f.getView() != null) return (LiveRoomUserFragment) f;
            if (f.isAdded()) {
                LiveRoomUserFragment inner = find(f.getChildFragmentManager());
                if (inner != null) return inner;
            }
        }
        return null;
    }

    private static int rows(BaseLiveCommonFragment common) {
        LiveRoomUserFragment page = find(common.getChildFragmentManager());
        if (page == null) return -1;
        RecyclerView list = page.requireView().findViewById(R.id.rv_liveroom_user);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void theHeadsCountAndAudienceListFollowTheViewersInTheRoom() throws Exception {
        MBLiveFragment room = LiveRoomTestSupport.openRoomFromHall(server);
        assertNotNull(room);
        BaseLiveCommonFragment common = room.getLiveCommonFragment();
        // the head's count: the room's viewers (the stand-in's resting audience and this viewer)
        TextView count = room.requireView().findViewById(R.id.tv_contribution_user_count);
        long resting = server.data().rooms.get(LiveRoomTestSupport.RID).usercount;
        LiveRoomTestSupport.waitFor(() -> String.valueOf(resting + 1).contentEquals(count.getText()));
        assertEquals(String.valueOf(resting + 1), count.getText().toString());
        try (LiveRoomTestSupport.OtherViewer other = new LiveRoomTestSupport.OtherViewer(server, "邻座")) {
            LiveRoomTestSupport.waitFor(() -> String.valueOf(resting + 2).contentEquals(count.getText()));
            assertEquals(String.valueOf(resting + 2), count.getText().toString());
            // the head's contributor strip opens the audience list
            room.requireView().findViewById(R.id.view_contribution_users).performClick();
            LiveRoomTestSupport.waitFor(() -> rows(common) >= 2);
            assertNotNull(find(common.getChildFragmentManager()));
            assertEquals(2, rows(common));
        }
        LiveRoomTestSupport.waitFor(() -> String.valueOf(resting + 1).contentEquals(count.getText()));
        assertEquals(String.valueOf(resting + 1), count.getText().toString());
    }

    @Test
    public void aContributorInTheHeadOpensTheirCardWhoseGiftButtonOpensTheGiftPanel() throws Exception {
        try (LiveRoomTestSupport.OtherViewer other = new LiveRoomTestSupport.OtherViewer(server, "大方的邻座")) {
            // the other viewer gives the anchor a rose, so they head the room's contributors
            Dialog card = openContributorCard(openRoomAfterARose(server, other), "大方的邻座");
            assertTrue(card.isShowing());

            // a moment later (the app drops a second tap within half a second), the card's gift button
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            card.findViewById(R.id.tv_gift).performClick();
            PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertNotNull(panel);
            assertTrue(panel.isShowing());
        }
    }

    @Test
    public void theHeadsHotBannerOpensTheRanksWhoseContributionTabShowsTheGiver() throws Exception {
        try (LiveRoomTestSupport.OtherViewer other = new LiveRoomTestSupport.OtherViewer(server, "榜上的邻座")) {
            MBLiveFragment room = openRoomAfterARose(server, other);
            ViewGroup banner = room.requireView().findViewById(R.id.anchorCoinBanner);
            LiveRoomTestSupport.waitFor(() -> banner.getChildCount() > 0);
            LiveRoomTestSupport.tap(banner.getChildAt(0));
            View decor = room.requireActivity().getWindow().getDecorView();
            // the ranks open on 热度榜, whose bar with the room's anchor shows 200 ms after the list
            LiveRoomTestSupport.waitFor(() -> shown(decor, R.id.anchorHotRankLayout) != null);
            assertEquals(server.data().rooms.get(LiveRoomTestSupport.RID).nickname,
                    ((TextView) shown(decor, R.id.anchorHotRankLayout).findViewById(R.id.nickNameTv)).getText().toString());
            LiveRoomTestSupport.waitFor(() -> findText(decor, "本场贡献") != null);
            LiveRoomTestSupport.tap((View) findText(decor, "本场贡献").getParent());
            LiveRoomTestSupport.waitFor(() -> findText(decor, "榜上的邻座") != null);
            assertNotNull(findText(decor, "榜上的邻座"));
            // the viewer's own bar shows 200 ms after the list: his name, not ranked, as he gave nothing
            LiveRoomTestSupport.waitFor(() -> shown(decor, R.id.cl_my_contribution) != null);
            View mine = shown(decor, R.id.cl_my_contribution);
            assertNotNull(mine);
            assertEquals(AppGlobals.currentUser.getNickname(), ((TextView) mine.findViewById(R.id.tv_my_nickname)).getText().toString());
            assertEquals("未上榜", ((TextView) mine.findViewById(R.id.tv_my_rank_count)).getText().toString());
        }
    }

    @Test
    public void theWeeklyRankPulledAfterTwoMoreGiftsShowsTheSecondAndThirdGivers() throws Exception {
        try (LiveRoomTestSupport.OtherViewer first = new LiveRoomTestSupport.OtherViewer(server, "第一位");
             LiveRoomTestSupport.OtherViewer second = new LiveRoomTestSupport.OtherViewer(server, "第二位");
             LiveRoomTestSupport.OtherViewer third = new LiveRoomTestSupport.OtherViewer(server, "第三位")) {
            MBLiveFragment room = openRoomAfterARose(server, first);
            ViewGroup banner = room.requireView().findViewById(R.id.anchorCoinBanner);
            LiveRoomTestSupport.waitFor(() -> banner.getChildCount() > 0);
            LiveRoomTestSupport.tap(banner.getChildAt(0));
            View decor = room.requireActivity().getWindow().getDecorView();
            // the ranks' 周贡献 tab: its head holds the top three, one giver so far
            LiveRoomTestSupport.waitFor(() -> findText(decor, "周贡献") != null);
            LiveRoomTestSupport.tap((View) findText(decor, "周贡献").getParent());
            LiveRoomTestSupport.waitFor(() -> shown(decor, R.id.tv_nickname_one) != null);
            assertEquals("第一位", ((TextView) shown(decor, R.id.tv_nickname_one)).getText().toString());
            // two more viewers give a rose each, then the user pulls the list down
            for (LiveRoomTestSupport.OtherViewer giver : new LiveRoomTestSupport.OtherViewer[] {second, third}) {
                new URL(server.url() + "/send/sendGift?rid=" + LiveRoomTestSupport.RID + "&gid=1&count=1&token=" + giver.token).openStream().close();
            }
            View list = shown(decor, R.id.tv_nickname_one);
            while (list.getId() != R.id.rv_liveroom_user) list = (View) list.getParent();
            int[] at = new int[2];
            list.getLocationInWindow(at);
            float x = at[0] + list.getWidth() / 2f, y = at[1] + 10, pull = 200 * list.getResources().getDisplayMetrics().density;
            decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            decor.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, y + pull / 2, 0));
            decor.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, x, y + pull, 0));
            decor.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, x, y + pull, 0));
            LiveRoomTestSupport.waitFor(() -> shown(decor, R.id.tv_nickname_three) != null);
            assertNotNull("the third giver is shown", shown(decor, R.id.tv_nickname_three));
            assertEquals("第二位", ((TextView) shown(decor, R.id.tv_nickname_two)).getText().toString());
            assertEquals("第三位", ((TextView) shown(decor, R.id.tv_nickname_three)).getText().toString());
        }
    }

    @Test
    public void theHeatRankPulledDownStopsItsRefreshSpinnerOnceTheRankArrives() throws Exception {
        MBLiveFragment room = LiveRoomTestSupport.openRoomFromHall(server);
        assertNotNull(room);
        ViewGroup banner = room.requireView().findViewById(R.id.anchorCoinBanner);
        LiveRoomTestSupport.waitFor(() -> banner.getChildCount() > 0);
        LiveRoomTestSupport.tap(banner.getChildAt(0));
        View decor = room.requireActivity().getWindow().getDecorView();
        LiveRoomTestSupport.waitFor(() -> findText(decor, "热度榜") != null);
        LiveRoomTestSupport.tap((View) findText(decor, "热度榜").getParent());
        // the 热度榜 page shows the room's anchor in its bar once the rank has come
        LiveRoomTestSupport.waitFor(() -> shown(decor, R.id.anchorHotRankLayout) != null);
        View page = (View) shown(decor, R.id.anchorHotRankLayout).getParent();
        SmartRefreshLayout pullable = page.findViewById(R.id.srl_liveroom_user);
        // the user pulls the rank down
        int[] at = new int[2];
        pullable.getLocationInWindow(at);
        float x = at[0] + pullable.getWidth() / 2f, y = at[1] + 10, pull = 200 * pullable.getResources().getDisplayMetrics().density;
        decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, y + pull / 2, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, x, y + pull, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, x, y + pull, 0));
        View spinner = pullable.getChildAt(1); // the refresh spinner the layout puts above the list
        assertTrue(spinner instanceof ProgressBar);
        assertTrue("the pull starts a refresh", spinner.isShown());
        // the rank comes again; the spinner stops
        LiveRoomTestSupport.waitFor(() -> !spinner.isShown());
        assertFalse("the refresh spinner still turns after the rank came", spinner.isShown());
        // the anchor's bar, filled again, shows 200 ms after the rank
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(server.data().rooms.get(LiveRoomTestSupport.RID).nickname,
                ((TextView) shown(decor, R.id.anchorHotRankLayout).findViewById(R.id.nickNameTv)).getText().toString());
    }

    /** The other viewer gives the anchor a rose, then the room opens. */
    private static MBLiveFragment openRoomAfterARose(BackendServer server, LiveRoomTestSupport.OtherViewer other) throws Exception {
        String token = server.data().issueToken(other.user);
        new URL(server.url() + "/send/sendGift?rid=" + LiveRoomTestSupport.RID + "&gid=1&count=1&token=" + token).openStream().close();
        MBLiveFragment room = LiveRoomTestSupport.openRoomFromHall(server);
        assertNotNull(room);
        return room;
    }

    /** A tap on the head's first contributor opens their card. */
    private static Dialog openContributorCard(MBLiveFragment room, String nickname) throws Exception {
        RecyclerView strip = room.requireView().findViewById(R.id.rv_contribution_user);
        LiveRoomTestSupport.waitFor(() -> strip.findViewHolderForAdapterPosition(0) != null);
        LiveRoomTestSupport.tap(strip.findViewHolderForAdapterPosition(0).itemView);
        Dialog card = LiveRoomTestSupport.waitForCard(nickname);
        assertEquals(nickname, ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
        return card;
    }

    @Test
    public void theHeadsNameOpensTheAnchorsCardOnceForAQuickDoubleTap() throws Exception {
        MBLiveFragment room = LiveRoomTestSupport.openRoomFromHall(server);
        assertNotNull(room);
        TextView name = room.requireView().findViewById(R.id.nicknameText);
        // the head shows the anchor's name (and takes taps) once the room's icon info has come
        LiveRoomTestSupport.waitFor(() -> "星光小鹿".contentEquals(name.getText()));
        LiveRoomTestSupport.tap(name);
        // a second tap 300 ms later is refused (the app drops a tap within half a second of the last)
        name.performClick();
        Dialog card = LiveRoomTestSupport.waitForCard("星光小鹿");
        assertNotNull(card);
        assertEquals("星光小鹿", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("房间号:" + LiveRoomTestSupport.RID, ((TextView) card.findViewById(R.id.tv_num)).getText().toString());
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof PersonalInforDialog && d.isShowing()).count());
    }

    @Test
    public void aContributorsCardOpensTheirGiftBookListingTheCatalogueTheyLit() throws Exception {
        try (LiveRoomTestSupport.OtherViewer other = new LiveRoomTestSupport.OtherViewer(server, "送花的邻座")) {
            // a lollipop beside the rose lights the sweet catalogue
            new URL(server.url() + "/send/sendGift?rid=" + LiveRoomTestSupport.RID + "&gid=2&count=1&token=" + other.token).openStream().close();
            MBLiveFragment room = openRoomAfterARose(server, other);
            Dialog card = openContributorCard(room, "送花的邻座");
            // the card's gift book entry tells how many catalogues the viewer has lit
            View entry = card.findViewById(R.id.cl_user_gift_pictorial);
            LiveRoomTestSupport.waitFor(() -> entry.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, entry.getVisibility());
            assertEquals("已点亮1/2个图鉴", ((TextView) card.findViewById(R.id.tv_user_gift_pictorial_content)).getText().toString());

            LiveRoomTestSupport.tap(entry);
            Intent next = shadowOf(room.requireActivity()).getNextStartedActivity();
            assertNotNull(next);
            GiftPictorialBookActivity book = Robolectric.buildActivity(GiftPictorialBookActivity.class, next).setup().get();
            View page = book.getWindow().getDecorView();
            LiveRoomTestSupport.waitFor(() -> findText(page, "再送1种礼物点亮豪车图鉴") != null);
            assertNotNull(findText(page, "再送1种礼物点亮豪车图鉴"));
            // the collected tab lists the catalogue they lit
            LiveRoomTestSupport.tap(book.findViewById(R.id.tv_gift_pictorial_collected));
            LiveRoomTestSupport.waitFor(() -> findText(page, "已达最高等级") != null);
            assertNotNull(findText(page, "已达最高等级"));
        }
    }

    @Test
    public void aManagerBansAndKicksAViewerFromTheirCard() throws Exception {
        // the anchor names the viewer a manager of the room
        long anchor = server.data().rooms.get(LiveRoomTestSupport.RID).uid;
        new URL(server.url() + "/userright/setRoomManager?rid=" + LiveRoomTestSupport.RID + "&dstuid=" + AppGlobals.currentUser.getUid()
                + "&type=1&token=" + server.data().issueToken(server.data().users.get(anchor))).openStream().close();
        try (LiveRoomTestSupport.OtherViewer other = new LiveRoomTestSupport.OtherViewer(server, "吵闹的邻座")) {
            MBLiveFragment room = openRoomAfterARose(server, other);
            Dialog card = openContributorCard(room, "吵闹的邻座");
            String dst = String.valueOf(other.user.uid);
            LiveRoomTestSupport.tap(card.findViewById(R.id.tv_forbidden));
            confirmPicker(room.requireActivity(), "请选择禁言时长");
            LiveRoomTestSupport.waitFor(() -> other.find(16, "dstuid", dst) != null);
            assertNotNull(other.find(16, "dstuid", dst));

            card = openContributorCard(room, "吵闹的邻座");
            LiveRoomTestSupport.tap(card.findViewById(R.id.tv_out));
            confirmPicker(room.requireActivity(), "请选择踢出时长");
            LiveRoomTestSupport.waitFor(() -> other.find(18, "dstuid", dst) != null);
            assertNotNull(other.find(18, "dstuid", dst));
            // on his phone the kicked viewer taps the room in the hall again: he is told so and the room closes
            LiveRoomTestSupport.closeScreens();
            UserBase kicked = new Gson().fromJson(new Gson().toJson(other.user), UserBase.class);
            AccountManager.getInstance().login(kicked, other.user.token, kicked.getNickname(), "");
            app.login.LoginManager.INSTANCE.cacheLastLoginUser(app.AppGlobals.currentUser); // as every login of the app does
            MBLiveRoomActivity again = LiveRoomTestSupport.tapTheRoomInTheHall();
            LiveRoomTestSupport.waitFor(again::isFinishing);
            assertTrue(again.isFinishing());
            assertTrue(ShadowToast.showedToast("您已被踢出房间"));
        }
    }

    /** Waits for the time picker with this title over the room and taps its confirm button. */
    private static void confirmPicker(android.app.Activity room, String title) throws InterruptedException {
        View decor = room.getWindow().getDecorView();
        LiveRoomTestSupport.waitFor(() -> findText(decor, title) != null && findText(decor, title).isShown());
        assertNotNull(findText(decor, title));
        LiveRoomTestSupport.tap(((View) findText(decor, title).getParent()).findViewById(R.id.picker_job_tv_submit));
    }

    /** The view with this id that shows under view (itself and its parents visible), or null. */
    static View shown(View view, int id) {
        if (view.getId() == id && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    static TextView findText(View view, String text) {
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
