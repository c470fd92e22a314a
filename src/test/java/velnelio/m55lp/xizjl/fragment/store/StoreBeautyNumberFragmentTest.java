/*
 * Checks that a beauty number bought by someone else while it is still on screen is refused. The
 * user logs in with 1000 coins and opens the store in a SubPageActivity on its beauty-number tab.
 * The test digs the number fragment out of StoreParentFragment's child fragments and waits for its
 * five sub-pages; the first must list only 888. A second user then buys 888 straight from the
 * backend, and the stale row is tapped and bought. The expected result is the taken message, an
 * untouched balance and an empty first page.
 */
package velnelio.m55lp.xizjl.fragment.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.AppConfig;
import backend.BackendServer;
import backend.Data;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.StoreJobsSupport;
import velnelio.m55lp.xizjl.activity.SubPageActivity;
import velnelio.m55lp.xizjl.view.StateView;

/** Job X (store), beauty-number tab: a number someone else took meanwhile is refused as taken and leaves the page. */
@RunWith(RobolectricTestRunner.class)
public class StoreBeautyNumberFragmentTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = StoreJobsSupport.startBackend();
        // Marks the VIP page's one-time swipe guide as seen before the store opens.
        AppConfig.getInstance().setVipScrollGuide(true);
    }

    @After
    public void tearDown() {
        StoreJobsSupport.stopBackend(server);
    }

    @Test
    public void aNumberTakenMeanwhileIsRefusedAndLeavesThePage() throws Exception {
        Data.User u = StoreJobsSupport.login(server, "fan", 1000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubPageActivity.class)
                .putExtra(SubPageActivity.CLASSFRAMENT, StoreParentFragment.class);
        SubPageActivity activity = Robolectric.buildActivity(SubPageActivity.class, intent).setup().get();
        ((RadioButton) activity.findViewById(R.id.rb_store_title_beauty_number)).performClick();

        // The number page sits two levels down, inside StoreParentFragment's child manager. If it
        // is never found, page stays null and the poll below throws instead of timing out.
        StoreBeautyNumberFragment numbers = null;
        for (Fragment store : activity.getSupportFragmentManager().getFragments()) {
            if (!(store instanceof StoreParentFragment)) continue;
            for (Fragment f : store.getChildFragmentManager().getFragments()) {
                if (f instanceof StoreBeautyNumberFragment) numbers = (StoreBeautyNumberFragment) f;
            }
        }
        // Copied into an effectively final local so the lambda can read it.
        StoreBeautyNumberFragment page = numbers;
        // The first sub-page's view must exist before its list can be looked up.
        assertTrue(StoreJobsSupport.until(() -> page.getFragments().size() == 5
                && page.getFragments().get(0).getView() != null));
        Fragment threeDigits = page.getFragments().get(0);
        RecyclerView list = threeDigits.requireView().findViewById(R.id.rv_beauty_number);
        // The three-digit page must offer exactly one number, so once 888 is gone it has nothing
        // left to show.
        assertEquals(1, list.getAdapter().getItemCount());
        StoreJobsSupport.layout(list);
        assertEquals("888", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_beauty_number)).getText().toString());

        // Another user buys 888 while this page still shows it.
        Data.User rival = server.data().newUser("rival", "rival昵称");
        // The purchase goes straight to the backend with the second user's token, so the app's
        // list is not told about it. The 200 check makes sure the number is really taken before
        // this user tries.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/shop/buyAccoutid?accountid=888&month=1&token="
                + server.data().issueToken(rival)).openConnection();
        assertEquals(200, c.getResponseCode());
        c.disconnect();

        StoreJobsSupport.pass(2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof StoreBuyDialog);
        StoreJobsSupport.pass(2000);
        dialog.findViewById(R.id.tv_store_goods_buy).performClick();

        assertTrue(StoreJobsSupport.until(() -> "该靓号已被占用".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        // The refused purchase must leave the backend balance at 1000.
        assertEquals(1000, u.money);
        StateView state = threeDigits.requireView().findViewById(R.id.sv_state_view);
        // The state view ends on STATE_EMPTY because the page's only number was removed.
        assertTrue(StoreJobsSupport.until(() -> state.getState() == StateView.STATE_EMPTY));
    }
}
