/*
 * Drives the store and the "my props" page against a test backend. openStore opens the store on
 * its props tab, and tapFirstProp waits for that tab's single item and opens its StoreBuyDialog.
 * Those two calls serve the success and too-few-coins purchase tests, which compare the backend's
 * balance before and after. The "my props" tests reach that page from the personal center and
 * build the activity it starts by hand. One test books a top card for the current hour through the
 * day picker and an hour wheel dragged by touch events. It then builds the main screen and checks
 * the first room on the hall's 颜值 tab.
 */
package velnelio.m55lp.xizjl.fragment.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velnelio.m55lp.xizjl.common.util.MbLiveGiftManagerTest.findText;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.AppGlobals;
import app.core.AppConfig;
import backend.BackendServer;
import backend.Data;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.StoreJobsSupport;
import velnelio.m55lp.xizjl.activity.MainTabActivity;
import velnelio.m55lp.xizjl.activity.SubPageActivity;
import velnelio.m55lp.xizjl.fragment.LiveHallFragment;
import velnelio.m55lp.xizjl.fragment.PersonalCenterFragment;
import velnelio.m55lp.xizjl.view.bottomtablayout.BottomTabLayout;

/** Job X (store): the props page lists the stand-in's goods; buying takes coins, too few coins get the code's message; my props list the beauty number bought, and a top card used puts its room first in the hall. */
@RunWith(RobolectricTestRunner.class)
public class StorePropFragmentTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh backend, so balances and purchases never carry over between
        // tests.
        server = StoreJobsSupport.startBackend();
        // The VIP page's one-time swipe guide was seen before (it scrolls by the pager's laid-out width).
        AppConfig.getInstance().setVipScrollGuide(true);
    }

    @After
    public void tearDown() {
        StoreJobsSupport.stopBackend(server);
    }

    /**
     * Builds the store page inside a SubPageActivity and switches to the props tab. Callers then
     * wait on rv_store_props.
     */
    private SubPageActivity openStore() {
        // The intent MainTabActivity ("action_buy_vip") and EmoticonPanel build for the store.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubPageActivity.class)
                .putExtra(SubPageActivity.CLASSFRAMENT, StoreParentFragment.class);
        SubPageActivity activity = Robolectric.buildActivity(SubPageActivity.class, intent).setup().get();
        ((RadioButton) activity.findViewById(R.id.rb_store_title_prop)).performClick();
        return activity;
    }

    /**
     * Waits until exactly one prop is listed, lays out the list so row 0 has a view holder, and
     * taps it. Time is passed before the tap and again after the buy dialog appears, so callers
     * can tap its buy button straight away.
     */
    private Dialog tapFirstProp(SubPageActivity activity) throws Exception {
        RecyclerView list = activity.findViewById(R.id.rv_store_props);
        assertTrue(StoreJobsSupport.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));
        StoreJobsSupport.layout(list);
        StoreJobsSupport.pass(2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof StoreBuyDialog);
        StoreJobsSupport.pass(2000);
        return dialog;
    }

    @Test
    public void buyingAStealthCardTakesItsPrice() throws Exception {
        // With 1000 coins before and 700 after, the first prop is priced at 300.
        Data.User u = StoreJobsSupport.login(server, "buyer", 1000);
        SubPageActivity activity = openStore();
        Dialog dialog = tapFirstProp(activity);

        dialog.findViewById(R.id.tv_store_goods_buy).performClick();
        assertTrue(StoreJobsSupport.until(() -> "购买成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertEquals(700, u.money);
        // Both the backend's record and the app's logged-in user must show the new balance.
        assertEquals(700, AppGlobals.currentUser.getMoney());
    }

    @Test
    public void tooFewCoinsShowsBalanceNotEnoughAndTakesNothing() throws Exception {
        // 100 coins is below the prop's price of 300, so the purchase must fail.
        Data.User u = StoreJobsSupport.login(server, "poor", 100);
        SubPageActivity activity = openStore();
        Dialog dialog = tapFirstProp(activity);

        dialog.findViewById(R.id.tv_store_goods_buy).performClick();
        String notEnough = activity.getString(R.string.balance_not_enough);
        assertTrue(StoreJobsSupport.until(() -> notEnough.equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertEquals(100, u.money);
        assertNotNull(notEnough);
    }

    @Test
    public void myPropsListTheBeautyNumberBought() throws Exception {
        StoreJobsSupport.login(server, "owner", 1000);
        // The number is bought with the logged-in user's own token, so the backend files it under
        // this user.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.url()
                + "/shop/buyAccoutid?accountid=888&month=1&token=" + AppGlobals.currentUser.getToken()).openConnection();
        assertEquals(200, c.getResponseCode());
        c.disconnect();

        // The me tab's "my props" item.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubPageActivity.class)
                .putExtra(SubPageActivity.CLASSFRAMENT, PersonalCenterFragment.class);
        // Tapping "my props" only records an intent under Robolectric, so the test builds the
        // activity from getNextStartedActivity itself.
        SubPageActivity me = Robolectric.buildActivity(SubPageActivity.class, intent).setup().get();
        me.findViewById(R.id.itemMiddleMyProp).performClick();
        SubPageActivity props = Robolectric.buildActivity(SubPageActivity.class, shadowOf(me).getNextStartedActivity()).setup().get();

        // Each poll lays out the whole window again so freshly loaded lists get view holders. It
        // then searches the child fragments of the fragment in R.id.main for a one-item
        // rv_my_prop. The poll returns false until that row shows 888 and is visible.
        assertTrue(StoreJobsSupport.until(() -> {
            StoreJobsSupport.layout(props.getWindow().getDecorView());
            for (Fragment f : props.getSupportFragmentManager().findFragmentById(R.id.main).getChildFragmentManager().getFragments()) {
                RecyclerView list = f.getView() == null ? null : f.getView().findViewById(R.id.rv_my_prop);
                if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 1) {
                    StoreJobsSupport.layout(list);
                    TextView number = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_beauty_number);
                    return number.getVisibility() == View.VISIBLE && "888".contentEquals(number.getText());
                }
            }
            return false;
        }));
    }

    /** An anchor's top card used for this hour from his props puts his room first in the hall's 颜值 tab. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the hour wheel measures its rows by the font, as on a phone
    public void aTopCardUsedForThisHourPutsItsRoomFirstInTheHall() throws Exception {
        // The anchor is picked by nickname from the backend's users; get() throws if no user has
        // that name.
        Data.User anchor = server.data().users.values().stream().filter(u -> "阿杰唱歌".equals(u.nickname)).findFirst().get();
        // a card booked in an hour's last half-minute would be over before the hall asks
        java.time.LocalTime now = java.time.LocalTime.now();
        // In an hour's last 30 seconds, the test sleeps until just past the hour. At 59:45, for
        // example, it sleeps (61 − 45) = 16 s and resumes about one second into the next hour.
        if (now.getMinute() == 59 && now.getSecond() >= 30) Thread.sleep((61 - now.getSecond()) * 1000L);
        StoreJobsSupport.login(server, anchor);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubPageActivity.class)
                .putExtra(SubPageActivity.CLASSFRAMENT, PersonalCenterFragment.class);
        SubPageActivity me = Robolectric.buildActivity(SubPageActivity.class, intent).setup().get();
        me.findViewById(R.id.itemMiddleMyProp).performClick();
        SubPageActivity props = Robolectric.buildActivity(SubPageActivity.class, shadowOf(me).getNextStartedActivity()).setup().get();
        // A one-element array lets the poll hand the found list back out.
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(StoreJobsSupport.until(() -> {
            for (Fragment f : props.getSupportFragmentManager().findFragmentById(R.id.main).getChildFragmentManager().getFragments()) {
                RecyclerView l = f.getView() == null ? null : f.getView().findViewById(R.id.rv_my_prop);
                if (l != null && l.getAdapter() != null && l.getAdapter().getItemCount() == 1) list[0] = l;
            }
            return list[0] != null;
        }));
        StoreJobsSupport.layout(list[0]);
        StoreJobsSupport.pass(600);
        list[0].findViewHolderForAdapterPosition(0).itemView.performClick();
        Dialog card = ShadowDialog.getLatestDialog();

        // his room, today (the day picker's first), this hour (the hour wheel dragged to it), 启用
        ((TextView) card.findViewById(R.id.et_props_roomid)).setText(anchor.rid);
        // Confirming the day picker without changing it keeps its first entry.
        card.findViewById(R.id.tv_props_day).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_make_sure).performClick();
        StoreJobsSupport.pass(100);
        // Waits for the backend to log /user/preUseTopCard after the day is confirmed, and only
        // then opens the hour picker.
        assertTrue(StoreJobsSupport.until(() -> server.served.contains("/user/preUseTopCard")));
        StoreJobsSupport.pass(100);
        card.findViewById(R.id.tv_props_time).performClick();
        Dialog hours = ShadowDialog.getLatestDialog();
        // The hour dialog is laid out first so the wheel has a size before it gets touch events.
        StoreJobsSupport.layout(hours.getWindow().getDecorView());
        com.contrarywind.view.WheelView wheel = hours.findViewById(R.id.wheel_time);
        int hour = java.time.LocalTime.now().getHour();
        // The drag goes down at y = 0, then moves up one pixel per event until the wheel's current
        // item reaches the current hour. At 14:xx, for example, it stops once the item is 14 or
        // more, and the up event ends the drag.
        float y = 0;
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        while (wheel.getCurrentItem() < hour) wheel.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, y -= 1, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, y, 0));
        hours.findViewById(R.id.tv_make_sure).performClick();
        card.findViewById(R.id.tv_props_use).performClick();
        assertTrue(StoreJobsSupport.until(() -> "启用成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));

        // the hall's 颜值 tab lists his room first, before the tab's own live room
        lib.live.core.manager.sdk.DeferredInitManager.getInstance().init();
        app.util.HomeHotHelper.INSTANCE.requestHomeTags(null, null);
        assertTrue(StoreJobsSupport.until(() -> server.served.contains("/common/getHomeTagList")));
        StoreJobsSupport.pass(500);
        ActivityController<MainTabActivity> screen = Robolectric.buildActivity(MainTabActivity.class).setup();
        try {
            // The hall is the bottom tab layout's first fragment.
            LiveHallFragment hall = (LiveHallFragment) ((BottomTabLayout) screen.get().findViewById(R.id.main_tab_bottom_layout)).getFragment(0);
            // The tab label's parent view takes the click, so the test waits for the 颜值 text and
            // then taps its parent.
            assertTrue(StoreJobsSupport.until(() -> findText(hall.requireView().findViewById(R.id.moretab_indicator), "颜值") != null));
            ((View) findText(hall.requireView().findViewById(R.id.moretab_indicator), "颜值").getParent()).performClick();
            // The first row's top-anchor container must hold exactly two entries: this anchor
            // first and 糖糖 second.
            assertTrue(StoreJobsSupport.until(() -> {
                View page = hall.getCurrentFragment() == null ? null : hall.getCurrentFragment().getView();
                RecyclerView rooms = page == null ? null : page.findViewById(R.id.rv_live_child);
                if (rooms == null || rooms.getAdapter() == null || rooms.getAdapter().getItemCount() == 0) return false;
                StoreJobsSupport.layout(rooms);
                LinearLayout top = rooms.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_top_anchor_container);
                return top.getChildCount() == 2 && findText(top.getChildAt(0), "阿杰唱歌") != null && findText(top.getChildAt(1), "糖糖") != null;
            }));
        } finally {
            // The finally block lets 1.5 s pass and then pauses, stops and destroys the main
            // screen, even when an assertion has failed.
            StoreJobsSupport.pass(1500);
            screen.pause().stop().destroy();
        }
    }
}
