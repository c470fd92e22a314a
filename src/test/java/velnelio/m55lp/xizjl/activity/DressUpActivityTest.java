/*
 * Drives the dress-up store with Robolectric against a BackendServer, and checks balances both on
 * screen and in the server's Data.User. Helpers find the RecyclerView of the pager page currently
 * shown, wait until its adapter holds an expected number of rows, and force layout so rows have
 * view holders to click. Tapping a row opens a bottom sheet, reached with
 * ShadowDialog.getLatestDialog. buy and wear assert the sheet's type and texts and the success
 * toast, then let time pass so later reloads settle.
 */
package velnelio.m55lp.xizjl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Data;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.store.StoreGiveActivity;
import velnelio.m55lp.xizjl.StoreJobsSupport;
import velnelio.m55lp.xizjl.fragment.PersonalCenterFragment;
import velnelio.m55lp.xizjl.fragment.store.DressUpBuyDialog;
import velnelio.m55lp.xizjl.fragment.store.MyDressUpDialog;

/**
 * Job X (dress-up), from the me tab's 个性装扮: a car and two chat bubbles bought in the dress-up centre take their
 * prices from the balance the buy sheet shows; in 我的装扮 the car and a bubble are worn, the second bubble worn
 * takes the first one's place, and 我的装扮 opened again shows what is worn.
 */
@RunWith(RobolectricTestRunner.class)
public class DressUpActivityTest {

    /**
     * The backend for the current test. Tests create users on it and read their money directly.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Started fresh for each test through StoreJobsSupport and stopped in tearDown.
        server = StoreJobsSupport.startBackend();
    }

    @After
    public void tearDown() {
        StoreJobsSupport.stopBackend(server);
    }

    /** The list of the page the pager shows (the one fragment it marks visible to the user). */
    private static RecyclerView shownList(FragmentManager fm, int listId) {
        // A pager keeps neighbouring pages alive, so several fragments can hold a list with the
        // same id. The user-visible hint picks the one shown. Returns null until a shown page has
        // a view.
        for (Fragment f : fm.getFragments()) {
            if (f.getUserVisibleHint() && f.getView() != null && f.getView().findViewById(listId) != null) {
                return f.getView().findViewById(listId);
            }
        }
        return null;
    }

    private static RecyclerView waitForRows(Activity activity, FragmentManager fm, int listId, int rows) throws Exception {
        // until returns whether the condition came true, and the assert turns a timeout into a
        // failure. A missing list or adapter counts as not ready yet.
        assertTrue(StoreJobsSupport.until(() -> {
            RecyclerView l = shownList(fm, listId);
            return l != null && l.getAdapter() != null && l.getAdapter().getItemCount() == rows;
        }));
        RecyclerView list = shownList(fm, listId);
        // Lays out the window and then the list, so rows get view holders, then lets 2000 ms pass
        // for pending work.
        StoreJobsSupport.layout(activity.getWindow().getDecorView());
        StoreJobsSupport.layout(list);
        StoreJobsSupport.pass(2000);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        StoreJobsSupport.layout(list);
        // findViewHolderForAdapterPosition only finds rows that are laid out, so layout comes
        // first. A position that is off screen gives null and fails here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps the tab whose word is name in the tab strip. */
    private static void tapTab(Activity activity, int stripId, String name) {
        // Finds the word's TextView and climbs to the first ancestor that has a click listener,
        // since the label itself may not handle taps.
        View tab = find(activity.findViewById(stripId), name);
        while (!tab.hasOnClickListeners()) tab = (View) tab.getParent();
        tab.performClick();
        StoreJobsSupport.pass(1000);
    }

    /**
     * Searches depth-first and returns the first TextView whose text equals name, or null if there
     * is none. A null would fail tapTab.
     */
    private static View find(View v, String name) {
        if (v instanceof TextView && name.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), name);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The balance passed in is the one the buy sheet must show before paying, for example 1000九币
     * before the first purchase.
     */
    private static void buy(RecyclerView list, int position, String name, String balance) throws Exception {
        row(list, position).performClick();
        StoreJobsSupport.pass(2000);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof DressUpBuyDialog);
        assertEquals(name, text(sheet.getWindow().getDecorView(), R.id.dressdialpg_tv_name));
        assertEquals(balance, text(sheet.getWindow().getDecorView(), R.id.tv_blance_9bi));
        sheet.findViewById(R.id.dressdialpg_tv_buy).performClick();
        // The sheet closing marks the end of the purchase. The toast check that follows confirms
        // it succeeded.
        assertTrue(StoreJobsSupport.until(() -> !sheet.isShowing()));
        assertEquals("购买成功", String.valueOf(ShadowToast.getTextOfLatestToast()));
        StoreJobsSupport.pass(2000);
    }

    /**
     * The item must not be worn yet, and its sheet must offer 穿戴. Clicking that label wears the
     * item.
     */
    private static void wear(RecyclerView list, int position) throws Exception {
        row(list, position).performClick();
        StoreJobsSupport.pass(2000);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof MyDressUpDialog);
        assertEquals("未穿戴", text(sheet.getWindow().getDecorView(), R.id.tv_dressup_desc));
        assertEquals("穿戴", text(sheet.getWindow().getDecorView(), R.id.tv_dressup_state));
        sheet.findViewById(R.id.tv_dressup_state).performClick();
        assertTrue(StoreJobsSupport.until(() -> !sheet.isShowing()));
        assertEquals("穿戴成功", String.valueOf(ShadowToast.getTextOfLatestToast()));
        StoreJobsSupport.pass(2000);
    }

    /**
     * Worn means the state label is visible and reads 穿戴中. A hidden label counts as not worn.
     */
    private static boolean worn(View row) {
        View label = row.findViewById(R.id.tv_dressup_state);
        return label.getVisibility() == View.VISIBLE && "穿戴中".contentEquals(((TextView) label).getText());
    }

    private static SubPageActivity myDressUp(DressUpActivity shop) {
        // The right-hand title text starts 我的装扮 in a SubPageActivity, which is built from that
        // recorded intent.
        shop.findViewById(R.id.right_tv).performClick();
        Intent mine = shadowOf(shop).getNextStartedActivity();
        return Robolectric.buildActivity(SubPageActivity.class, mine).setup().get();
    }

    private static FragmentManager pages(FragmentActivity subPage) {
        // The page fragment in R.id.main holds the pager in its child fragment manager, so
        // shownList has to search there and not in the activity's manager.
        return subPage.getSupportFragmentManager().findFragmentById(R.id.main).getChildFragmentManager();
    }

    @Test
    public void boughtGoodsAreWornOneBubbleAtATime() throws Exception {
        // A user with 1000 on the server. The purchases below take this to 800, then 600, and
        // finally 100.
        Data.User u = StoreJobsSupport.login(server, "dresser", 1000);
        // Hosts PersonalCenterFragment in SubPageActivity, the way the me tab is shown.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubPageActivity.class)
                .putExtra(SubPageActivity.CLASSFRAMENT, PersonalCenterFragment.class);
        SubPageActivity me = Robolectric.buildActivity(SubPageActivity.class, intent).setup().get();
        me.findViewById(R.id.itemMiddleDressShop).performClick();
        DressUpActivity shop = Robolectric.buildActivity(DressUpActivity.class, shadowOf(me).getNextStartedActivity()).setup().get();

        // 座驾, the first tab: 小跑车 for 200 a month
        RecyclerView cars = waitForRows(shop, shop.getSupportFragmentManager(), R.id.dressup_recycle, 2);
        assertEquals("小跑车", text(row(cars, 0), R.id.tv_dressup_name));
        assertEquals("200九币", text(row(cars, 0), R.id.tv_dressup_price));
        buy(cars, 0, "小跑车", "1000九币");
        // Read from the server's record, so this shows the server charged 200, not just the
        // screen.
        assertEquals(800, u.money);

        tapTab(shop, R.id.dressup_indicator, "发言气泡");
        RecyclerView bubbles = waitForRows(shop, shop.getSupportFragmentManager(), R.id.dressup_recycle, 2);
        assertEquals("粉色气泡", text(row(bubbles, 0), R.id.tv_dressup_name));
        buy(bubbles, 0, "粉色气泡", "800九币");
        assertEquals(600, u.money);
        // The shown list is looked up again after the purchase, before row 1 is used.
        bubbles = waitForRows(shop, shop.getSupportFragmentManager(), R.id.dressup_recycle, 2);
        assertEquals("星空气泡", text(row(bubbles, 1), R.id.tv_dressup_name));
        buy(bubbles, 1, "星空气泡", "600九币");
        // 600 - 100 = 500, so the second bubble costs 500.
        assertEquals(100, u.money);

        SubPageActivity mine = myDressUp(shop);
        RecyclerView myCars = waitForRows(mine, pages(mine), R.id.rv_my_dressup, 1);
        assertEquals("小跑车", text(row(myCars, 0), R.id.tv_dressup_name));
        wear(myCars, 0);
        assertTrue(worn(row(myCars, 0)));

        tapTab(mine, R.id.tab_my_dressup, "发言气泡");
        RecyclerView myBubbles = waitForRows(mine, pages(mine), R.id.rv_my_dressup, 2);
        assertEquals("粉色气泡", text(row(myBubbles, 0), R.id.tv_dressup_name));
        // A bubble bought once shows one month left.
        assertEquals("剩余1个月", text(row(myBubbles, 0), R.id.tv_dressup_price));
        wear(myBubbles, 0);
        assertTrue(worn(row(myBubbles, 0)));
        // Wearing the second bubble should take the first one's place, so only row 1 stays worn.
        wear(myBubbles, 1);
        assertTrue(worn(row(myBubbles, 1)));
        assertTrue(!worn(row(myBubbles, 0)));

        // 我的装扮 again: what the stand-in keeps as worn
        SubPageActivity again = myDressUp(shop);
        // The reopened page reloads from the server. The car it keeps as worn is still shown as
        // worn.
        assertTrue(worn(row(waitForRows(again, pages(again), R.id.rv_my_dressup, 1), 0)));
        tapTab(again, R.id.tab_my_dressup, "发言气泡");
        RecyclerView keptBubbles = waitForRows(again, pages(again), R.id.rv_my_dressup, 2);
        assertTrue(!worn(row(keptBubbles, 0)));
        assertTrue(worn(row(keptBubbles, 1)));
        // Wearing goods costs nothing; the balance is still 100 after all three wears.
        assertEquals(100, u.money);
    }

    @Test
    public void aCarGivenWithAQuickDoubleTapIsPaidForOnce() throws Exception {
        Data.User u = StoreJobsSupport.login(server, "giver", 1000);
        // The recipient of the gift. Its uid is typed into the give page below.
        Data.User friend = server.data().newUser("friend", "朋友");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubPageActivity.class)
                .putExtra(SubPageActivity.CLASSFRAMENT, PersonalCenterFragment.class);
        ActivityController<SubPageActivity> me = Robolectric.buildActivity(SubPageActivity.class, intent).setup();
        me.get().findViewById(R.id.itemMiddleDressShop).performClick();
        ActivityController<DressUpActivity> shopScreen =
                Robolectric.buildActivity(DressUpActivity.class, shadowOf(me.get()).getNextStartedActivity()).setup();
        DressUpActivity shop = shopScreen.get();
        RecyclerView cars = waitForRows(shop, shop.getSupportFragmentManager(), R.id.dressup_recycle, 2);
        row(cars, 0).performClick();
        StoreJobsSupport.pass(2000);
        // The car's sheet has a give button, which starts StoreGiveActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dresssup_give).performClick();
        ActivityController<StoreGiveActivity> giveScreen =
                Robolectric.buildActivity(StoreGiveActivity.class, shadowOf(shop).getNextStartedActivity()).setup();
        StoreGiveActivity give = giveScreen.get();
        ((EditText) give.findViewById(R.id.et_store_give)).setText(String.valueOf(friend.uid));
        StoreJobsSupport.pass(1000);

        // 赠送 tapped twice, 100 ms apart: 小跑车 (200) is given once
        give.findViewById(R.id.tv_give).performClick();
        // Idling runs the first tap's work before 100 ms pass and the second tap lands.
        shadowOf(Looper.getMainLooper()).idle();
        StoreJobsSupport.pass(100);
        give.findViewById(R.id.tv_give).performClick();
        // Waits until the give page finishes, which follows a successful gift.
        assertTrue(StoreJobsSupport.until(give::isFinishing));
        assertEquals("赠送成功", String.valueOf(ShadowToast.getTextOfLatestToast()));
        giveScreen.pause().stop().destroy();
        StoreJobsSupport.pass(2000);

        // the car's sheet, opened again, shows the balance less one car
        row(cars, 0).performClick();
        StoreJobsSupport.pass(2000);
        // 1000 - 200 = 800 shows the car was charged for one gift. A second charge would leave
        // 600.
        assertEquals("800九币", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_blance_9bi));
        assertEquals(800, u.money);
        // Both remaining activities are destroyed. The give page was already destroyed after the
        // gift.
        shopScreen.pause().stop().destroy();
        me.pause().stop().destroy();
    }
}
