package velnelio.m55lp.xizjl.fragment.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.AppGlobals;
import app.core.AppConfig;
import backend.BackendServer;
import backend.Data;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.StoreJobsSupport;
import velnelio.m55lp.xizjl.activity.SubPageActivity;
import velnelio.m55lp.xizjl.fragment.PersonalCenterFragment;

/** Job X (store): the props page lists the stand-in's goods; buying takes coins, too few coins get the code's message; my props list the beauty number bought. */
@RunWith(RobolectricTestRunner.class)
public class StorePropFragmentTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = StoreJobsSupport.startBackend();
        // The VIP page's one-time swipe guide was seen before (it scrolls by the pager's laid-out width).
        AppConfig.getInstance().setVipScrollGuide(true);
    }

    @After
    public void tearDown() {
        StoreJobsSupport.stopBackend(server);
    }

    private SubPageActivity openStore() {
        // The intent MainTabActivity ("action_buy_vip") and EmoticonPanel build for the store.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubPageActivity.class)
                .putExtra(SubPageActivity.CLASSFRAMENT, StoreParentFragment.class);
        SubPageActivity activity = Robolectric.buildActivity(SubPageActivity.class, intent).setup().get();
        ((RadioButton) activity.findViewById(R.id.rb_store_title_prop)).performClick();
        return activity;
    }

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
        Data.User u = StoreJobsSupport.login(server, "buyer", 1000);
        SubPageActivity activity = openStore();
        Dialog dialog = tapFirstProp(activity);

        dialog.findViewById(R.id.tv_store_goods_buy).performClick();
        assertTrue(StoreJobsSupport.until(() -> "购买成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertEquals(700, u.money);
        assertEquals(700, AppGlobals.currentUser.getMoney());
    }

    @Test
    public void tooFewCoinsShowsBalanceNotEnoughAndTakesNothing() throws Exception {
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
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.url()
                + "/shop/buyAccoutid?accountid=888&month=1&token=" + AppGlobals.currentUser.getToken()).openConnection();
        assertEquals(200, c.getResponseCode());
        c.disconnect();

        // The me tab's "my props" item.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubPageActivity.class)
                .putExtra(SubPageActivity.CLASSFRAMENT, PersonalCenterFragment.class);
        SubPageActivity me = Robolectric.buildActivity(SubPageActivity.class, intent).setup().get();
        me.findViewById(R.id.itemMiddleMyProp).performClick();
        SubPageActivity props = Robolectric.buildActivity(SubPageActivity.class, shadowOf(me).getNextStartedActivity()).setup().get();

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
}
