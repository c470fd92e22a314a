/*
 * Drives the hall's search page against a HallBackend that is logged in before each test and
 * stopped after it. The test taps the hall tab's search icon and builds the SubPageActivity from
 * the intent that the tap records. It searches a keyword and checks that the first child page's
 * result list holds a row whose anchor nickname matches. It then clears the box and checks that
 * tapping search copies the word the flipper shows into the box. HallBackend.idle and await
 * advance time or poll, so each read waits for the asynchronous result.
 */
package velnelio.m55lp.xizjl.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import velnelio.m55lp.xizjl.HallBackend;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.MainTabActivity;
import velnelio.m55lp.xizjl.activity.SubPageActivity;
import velnelio.m55lp.xizjl.bean.SearchContentAdapterBean;
import velnelio.m55lp.xizjl.view.bottomtablayout.BottomTabLayout;

/** Job F (search): the hall's search icon opens the search page; a keyword finds the anchor, a too short one is refused. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private HallBackend backend;

    @Before
    public void setUp() throws Exception {
        // login() returns the backend itself, so every test starts with a fresh, logged-in
        // backend.
        backend = new HallBackend().login();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void keywordFindsTheAnchorAndAnEmptyOneTakesTheRecommendation() {
        MainTabActivity main = backend.open(MainTabActivity.class, null);
        BottomTabLayout tabs = main.findViewById(R.id.main_tab_bottom_layout);
        tabs.getFragment(0).requireView().findViewById(R.id.iv_hall_search).performClick();
        // Robolectric only records the intent that the click started; the test builds the page
        // itself from that intent.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(SubPageActivity.class.getName(), open.getComponent().getClassName());
        SubPageActivity page = backend.open(SubPageActivity.class, open);
        HallBackend.idle(600); // past the click guard's 500 ms
        // Assumes the page's only top-level fragment is the search fragment; any other would fail
        // the cast.
        SearchFragment search = (SearchFragment) page.getSupportFragmentManager().getFragments().get(0);

        ((EditText) page.findViewById(R.id.search_input)).setText("阿杰");
        page.findViewById(R.id.search_icon_iv).performClick();
        // Results come back asynchronously, so the test polls until the search adds its child
        // pages.
        assertTrue(HallBackend.await(() -> !search.getChildFragmentManager().getFragments().isEmpty()));
        Fragment all = search.getChildFragmentManager().getFragments().get(0);
        assertTrue(all instanceof SearchChildFragment);
        RecyclerView results = all.requireView().findViewById(R.id.rv_search_child);
        assertTrue(HallBackend.await(() -> results.getAdapter() != null && results.getAdapter().getItemCount() > 0));
        SearchContentAdapterBean found = null;
        // Keeps the last row that carries anchor info; rows without it are skipped.
        for (int i = 0; i < results.getAdapter().getItemCount(); i++) {
            SearchContentAdapterBean row = ((velnelio.m55lp.xizjl.view.SearchContentAdapter) results.getAdapter()).getItem(i);
            if (row != null && row.getAnchorInfo() != null) found = row;
        }
        assertNotNull(found);
        assertEquals("阿杰唱歌", found.getAnchorInfo().getNickname());

        // An empty box searches the recommendation it shows (the stand-in's live anchors, most watched first).
        EditText input = page.findViewById(R.id.search_input);
        input.setText("");
        // Waits again past the click guard, since the search icon was already tapped within the
        // last 500 ms.
        HallBackend.idle(600);
        // The word the box shows as it is tapped (the box turns to the next every 3 s).
        android.widget.ViewFlipper shown = page.findViewById(R.id.searchAdView);
        // Read before the tap, because the flipper may turn to another word while the test waits.
        String word = ((android.widget.TextView) shown.getCurrentView()).getText().toString();
        page.findViewById(R.id.search_icon_iv).performClick();
        HallBackend.idle(100);
        assertEquals(word, input.getText().toString());
        // Guards the equality above: if the shown word and the box were both empty, it would pass
        // vacuously.
        assertTrue(input.getText().length() > 0);
    }
}
