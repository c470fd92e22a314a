/*
 * The test adds a HomeWebFragment with an h5Url argument to a bare FragmentActivity and checks
 * three things. The fragment puts a WebView into rl_web and loads the URL with a navHeight
 * parameter appended. It registers a WebViewInterface under "myFun". Calling that bridge's
 * startActivity directly, as page script would, starts AdvertiseActivity with the url and title
 * extras.
 */
package velnelio.m55lp.xizjl.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.AdvertiseActivity;
import velnelio.m55lp.xizjl.common.util.WebViewInterface;

/** Job AG: a live-hall tab that is a web page (h5Url) loads it with the nav height and serves the page's bridge. */
@RunWith(RobolectricTestRunner.class)
public class HomeWebFragmentTest {

    @Test
    public void webTabLoadsItsPageAndThePageOpensAnother() {
        // A plain FragmentActivity is enough to host the tab, so no app screen has to start.
        FragmentActivity hall = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeWebFragment tab = new HomeWebFragment();
        Bundle args = new Bundle();
        args.putInt("hallTagID", 7);
        args.putString("h5Url", "https://h5.livehub.example/act/summer.html?from=hall");
        tab.setArguments(args);
        // commitNow adds the fragment at once, so its view exists when the next line runs.
        hall.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Runs anything the fragment posted to the main looper, such as the page load.
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup holder = tab.requireView().findViewById(R.id.rl_web);
        // The WebView is created at runtime as the holder's first child, not inflated from the
        // layout.
        WebView web = (WebView) holder.getChildAt(0);
        String loaded = shadowOf(web).getLastLoadedUrl();
        // The address already has a query string, so navHeight is joined with & and its value
        // depends on the device.
        assertTrue(loaded, loaded.startsWith("https://h5.livehub.example/act/summer.html?from=hall&navHeight="));
        WebViewInterface bridge = (WebViewInterface) shadowOf(web).getJavascriptInterface("myFun");
        assertNotNull(bridge);
        // The page opens another page (title, address) in the app's web screen.
        bridge.startActivity("夏日活动", "https://h5.livehub.example/act/rules.html");
        shadowOf(Looper.getMainLooper()).idle();
        // The bridge only queues the intent; the shadow shows what it started.
        Intent next = shadowOf(hall).getNextStartedActivity();
        assertEquals(AdvertiseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://h5.livehub.example/act/rules.html", next.getStringExtra("url"));
        assertEquals("夏日活动", next.getStringExtra("title"));
    }
}
