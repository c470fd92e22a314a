package velnelio.m55lp.xizjl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Data;
import velnelio.m55lp.xizjl.HallBackend;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.adapter.DiscoveryRankingAdapter;
import velnelio.m55lp.xizjl.fragment.DiscoveryRankingFragment;

/** Job W (rankings): the rank page opens on its PK board, which lists the anchors by what they earned. */
@RunWith(RobolectricTestRunner.class)
public class PersonRankTest {
    private HallBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new HallBackend().login();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void pkBoardListsAnchorsByEarnings() {
        Data.User earner = backend.server.data().userByAccount("user10004");
        earner.tokencoin = 5000;
        PersonRankActivity page = backend.open(PersonRankActivity.class, null);
        HallBackend.idle(1500);
        Fragment person = page.getSupportFragmentManager().findFragmentById(R.id.rankContainer);
        assertTrue(HallBackend.await(() -> person.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof DiscoveryRankingFragment && ((DiscoveryRankingFragment) f).getShowType() == 2 && f.getView() != null)));
        Fragment pk = person.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DiscoveryRankingFragment && ((DiscoveryRankingFragment) f).getShowType() == 2).findFirst().get();
        RecyclerView board = pk.requireView().findViewById(R.id.recycler_view);
        assertTrue(HallBackend.await(() -> board.getAdapter() != null && board.getAdapter().getItemCount() > 0));
        DiscoveryRankingAdapter adapter = (DiscoveryRankingAdapter) board.getAdapter();
        assertEquals(earner.nickname, adapter.getTopData().get(0).getNickname());
        assertEquals(5, adapter.getTopData().size());
    }
}
