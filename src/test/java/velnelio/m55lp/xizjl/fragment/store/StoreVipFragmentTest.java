package velnelio.m55lp.xizjl.fragment.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.AppGlobals;
import app.core.AppConfig;
import backend.BackendServer;
import backend.Data;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.StoreJobsSupport;
import velnelio.m55lp.xizjl.activity.SubPageActivity;
import velnelio.m55lp.xizjl.view.dialog.CommonRemindDialog;

/** Job X (store), VIP tab: a VIP level is checked before it is bought; the level held again is bought only after the user agrees. */
@RunWith(RobolectricTestRunner.class)
public class StoreVipFragmentTest {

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

    /** Taps the VIP page's buy button, then the sheet's buy button. */
    private void tapBuy(SubPageActivity activity) {
        StoreJobsSupport.pass(2000);
        activity.findViewById(R.id.vip_buy_tv).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof StoreBuyDialog);
        StoreJobsSupport.pass(2000);
        sheet.findViewById(R.id.tv_store_goods_buy).performClick();
    }

    @Test
    public void theLevelHeldIsBoughtAgainOnlyAfterTheUserAgrees() throws Exception {
        Data.User u = StoreJobsSupport.login(server, "knight", 1000);
        // The intent MainTabActivity ("action_buy_vip") builds; the VIP page is the store's first.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubPageActivity.class)
                .putExtra(SubPageActivity.CLASSFRAMENT, StoreParentFragment.class);
        SubPageActivity activity = Robolectric.buildActivity(SubPageActivity.class, intent).setup().get();
        TextView have = activity.findViewById(R.id.have_privilege);
        assertTrue(StoreJobsSupport.until(() -> "拥有特权1/1".equals(have.getText().toString())));

        tapBuy(activity);
        assertTrue(StoreJobsSupport.until(() -> "购买成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertEquals(700, u.money);
        assertEquals(800001, AppGlobals.currentUser.getVipId());

        tapBuy(activity);
        assertTrue(StoreJobsSupport.until(() -> ShadowDialog.getLatestDialog() instanceof CommonRemindDialog));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("您已是该等级会员，确定继续购买吗？", ((TextView) ask.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(700, u.money);

        TextView agree = ask.findViewById(R.id.tv_cancel); // setText("确定", "取消") puts 确定 on this view
        assertEquals("确定", agree.getText().toString());
        agree.performClick();
        assertTrue(StoreJobsSupport.until(() -> AppGlobals.currentUser.getMoney() == 400));
        assertEquals(400, u.money);
    }
}
