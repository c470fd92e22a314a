package velnelio.m55lp.xizjl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.BackendServer;
import backend.Data;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.StoreJobsSupport;
import velnelio.m55lp.xizjl.fragment.store.DressUpBuyDialog;
import velnelio.m55lp.xizjl.fragment.store.MyDressUpDialog;

/** Job X (dress-up): a car bought in the dress-up centre is worn from "my dress-up". */
@RunWith(RobolectricTestRunner.class)
public class DressUpActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = StoreJobsSupport.startBackend();
    }

    @After
    public void tearDown() {
        StoreJobsSupport.stopBackend(server);
    }

    private static void tapFirstRow(Activity activity, int listId) throws Exception {
        assertTrue(StoreJobsSupport.until(() -> {
            RecyclerView l = activity.findViewById(listId);
            return l != null && l.getAdapter() != null && l.getAdapter().getItemCount() > 0;
        }));
        RecyclerView list = activity.findViewById(listId);
        StoreJobsSupport.layout(list);
        StoreJobsSupport.pass(2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        StoreJobsSupport.pass(2000);
    }

    private String myCars(Data.User u) throws Exception {
        try (InputStream in = new URL(server.url() + "/user/getMyDressUpList?type_id=2&token=" + u.token).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void aBoughtCarIsWorn() throws Exception {
        Data.User u = StoreJobsSupport.login(server, "dresser", 1000);
        DressUpActivity shop = Robolectric.buildActivity(DressUpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DressUpActivity.class)).setup().get();
        tapFirstRow(shop, R.id.dressup_recycle);
        Dialog buy = ShadowDialog.getLatestDialog();
        assertTrue(buy instanceof DressUpBuyDialog);
        buy.findViewById(R.id.dressdialpg_tv_buy).performClick();
        assertTrue(StoreJobsSupport.until(() -> u.money == 800));

        shop.findViewById(R.id.right_tv).performClick();
        Intent mine = shadowOf(shop).getNextStartedActivity();
        SubPageActivity myDressUp = Robolectric.buildActivity(SubPageActivity.class, mine).setup().get();
        tapFirstRow(myDressUp, R.id.rv_my_dressup);
        Dialog wear = ShadowDialog.getLatestDialog();
        assertTrue(wear instanceof MyDressUpDialog);
        wear.findViewById(R.id.tv_dressup_state).performClick();
        assertTrue(StoreJobsSupport.until(() -> !wear.isShowing()));
        String cars = myCars(u);
        assertTrue(cars, cars.contains("\"isactive\":1"));
        assertEquals(800, u.money);
    }
}
