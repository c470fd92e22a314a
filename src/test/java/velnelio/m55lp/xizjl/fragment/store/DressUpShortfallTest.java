/*
 * Checks that a dress-up purchase the balance cannot cover is refused. A user with 150 coins opens
 * the shop and taps the first item, then its buy button. The test expects the app to start the
 * top-up screen with the shortfall, show the balance message, leave the backend balance at 150 and
 * close the buy dialog. Each test gets a fresh backend, started in setUp and stopped in tearDown.
 */
package velnelio.m55lp.xizjl.fragment.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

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

import backend.BackendServer;
import backend.Data;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.StoreJobsSupport;
import velnelio.m55lp.xizjl.activity.DressUpActivity;
import velnelio.m55lp.xizjl.pay.ZhiFuFastCDialog;

/** A dress-up purchase the balance cannot cover (4301): nothing is bought, the user is told and the top-up opens for the shortfall. */
@RunWith(RobolectricTestRunner.class)
public class DressUpShortfallTest {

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
    public void aCarTheBalanceCannotCoverOpensTheTopUpForTheDifference() throws Exception {
        // The 150 here and the 50 expected in the top-up's disMoney below go together, so changing
        // this balance changes the asserted shortfall.
        Data.User u = StoreJobsSupport.login(server, "shortof", 150);
        DressUpActivity shop = Robolectric.buildActivity(DressUpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DressUpActivity.class)).setup().get();
        // The shop loads its goods asynchronously, so the test polls until the list has at least
        // one row before touching it.
        assertTrue(StoreJobsSupport.until(() -> {
            RecyclerView l = shop.findViewById(R.id.dressup_recycle);
            return l != null && l.getAdapter() != null && l.getAdapter().getItemCount() > 0;
        }));
        RecyclerView list = shop.findViewById(R.id.dressup_recycle);
        // Without a layout pass, findViewHolderForAdapterPosition returns null for row 0.
        StoreJobsSupport.layout(list);
        StoreJobsSupport.pass(2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        StoreJobsSupport.pass(2000);
        Dialog buy = ShadowDialog.getLatestDialog();
        assertTrue(buy instanceof DressUpBuyDialog);

        buy.findViewById(R.id.dressdialpg_tv_buy).performClick();
        // A one-element array lets the lambda below hand the matched intent back out.
        Intent[] topUp = new Intent[1];
        // getNextStartedActivity removes each intent it returns, so polling skips any other
        // started activity until the top-up dialog's intent comes.
        assertTrue(StoreJobsSupport.until(() -> (topUp[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && ZhiFuFastCDialog.class.getName().equals(topUp[0].getComponent().getClassName())));
        assertEquals(50L, topUp[0].getLongExtra("disMoney", -1));
        assertEquals(shop.getString(R.string.balance_not_enough), ShadowToast.getTextOfLatestToast());
        // u is the backend's own record, so an unchanged 150 shows that no coins were taken.
        assertEquals(150, u.money);
        assertTrue(!buy.isShowing());
    }
}
