package velnelio.m55lp.xizjl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.core.AppConfig;
import app.core.AppStartup;
import app.net.ServerOverride;
import backend.BackendServer;
import velnelio.m55lp.xizjl.bean.StarWishBannerBean;
import velnelio.m55lp.xizjl.view.dialog.ThroughBindBoxDialog;

/** Job AK (blind box): the box page plays its opening and then shows the prize drawn with the box's gifts. */
@RunWith(RobolectricTestRunner.class)
public class BlindBoxActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        System.setProperty(ServerOverride.PROPERTY, server.url());
    }

    @After
    public void tearDown() {
        System.clearProperty(ServerOverride.PROPERTY);
        server.stop();
    }

    @Test
    public void openingEndsWithThePrizeDialog() throws Exception {
        StarWishBannerBean.DataBean prize = new Gson().fromJson(
                "{\"name\":\"跑车\",\"gid\":3,\"is_show_vip\":0,\"show_gift\":[{\"gid\":\"3\",\"name\":\"跑车\",\"count\":\"1\"}]}",
                StarWishBannerBean.DataBean.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("star_wish_bean", prize);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BlindBoxActivity.class).putExtras(bundle);
        // A user who has agreed to the privacy terms: the app's start-up modules (file paths, downloads) have run.
        AppConfig.getInstance().setPrivacyProtocolAgree(true);
        AppStartup.initSdkModules();
        shadowOf(Looper.getMainLooper()).idle();
        BlindBoxActivity activity = Robolectric.buildActivity(BlindBoxActivity.class, intent).setup().get();

        Dialog shown = null;
        long end = System.currentTimeMillis() + 10_000;
        while (shown == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog latest = ShadowDialog.getLatestDialog();
            if (latest instanceof ThroughBindBoxDialog && latest.isShowing()) shown = latest;
            Thread.sleep(20);
        }
        assertNotNull(shown);
        assertTrue(!activity.isFinishing());
        androidx.recyclerview.widget.RecyclerView gifts = shown.findViewById(velnelio.m55lp.xizjl.R.id.bind_box_rv);
        assertEquals(1, gifts.getAdapter().getItemCount());
    }
}
