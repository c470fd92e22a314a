/*
 * Checks that the ranking page orders anchors by the gifts they received. sendGift posts gifts
 * through the app's own HttpClient to the logged-in HallBackend and blocks until the reply
 * arrives. The test then opens PersonRankActivity. It finds, among the children of the fragment in
 * rankContainer, the DiscoveryRankingFragment whose getShowType() is 2, and asserts the order of
 * its adapter's top entries.
 */
package velnelio.m55lp.xizjl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import app.util.ApiUrls;
import backend.Data;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import velnelio.m55lp.xizjl.HallBackend;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.adapter.DiscoveryRankingAdapter;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.fragment.DiscoveryRankingFragment;

/** Job W (rankings): the rank page opens on its PK board's day list, which lists the anchors by the gifts they got today. */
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

    /** Sends count of gift gid into the anchor's room, as the room's gift panel posts it. */
    private static void sendGift(Data.User anchor, long gid, int count) {
        // The parameter names match what the room's gift panel sends; every value travels as a
        // string.
        NSRequestParams params = new NSRequestParams();
        params.put("dstuid", String.valueOf(anchor.uid));
        params.put("rid", anchor.rid);
        params.put("gid", String.valueOf(gid));
        params.put("count", String.valueOf(count));
        // 0 means no callback yet; a success stores the reply's code, or -1 when no result was
        // parsed, and a failure stores -1.
        AtomicInteger code = new AtomicInteger();
        HttpClient.getInstance().request(ApiUrls.sendGiftUrl, params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int statusCode, String body, String message, BaseResultInfo info) {
                code.set(info == null ? -1 : info.getCode());
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                code.set(-1);
            }
        });
        // The request completes asynchronously, so the test waits until either callback has stored
        // a code; 200 then marks success.
        assertTrue(HallBackend.await(() -> code.get() != 0));
        assertEquals(200, code.get());
    }

    @Test
    public void pkBoardListsAnchorsByTodaysGifts() {
        Data.User top = backend.server.data().userByAccount("user10004");
        Data.User second = backend.server.data().userByAccount("user10002");
        // The smaller gift is sent first, so the board's order can only come from gift value, not
        // from send order.
        sendGift(second, 2, 5); // 50 coins
        sendGift(top, 3, 1);    // 500 coins
        PersonRankActivity page = backend.open(PersonRankActivity.class, null);
        // The looper runs long enough for the page's fragments to attach and request their lists.
        HallBackend.idle(1500);
        Fragment person = page.getSupportFragmentManager().findFragmentById(R.id.rankContainer);
        // The board's fragment is created and inflated asynchronously, so the test waits until it
        // exists with a view.
        assertTrue(HallBackend.await(() -> person.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof DiscoveryRankingFragment && ((DiscoveryRankingFragment) f).getShowType() == 2 && f.getView() != null)));
        // The same filter runs again after the wait to get the fragment itself.
        Fragment pk = person.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DiscoveryRankingFragment && ((DiscoveryRankingFragment) f).getShowType() == 2).findFirst().get();
        RecyclerView board = pk.requireView().findViewById(R.id.recycler_view);
        // The adapter is set and filled only after the ranking reply, hence the second wait.
        assertTrue(HallBackend.await(() -> board.getAdapter() != null && board.getAdapter().getItemCount() > 0));
        DiscoveryRankingAdapter adapter = (DiscoveryRankingAdapter) board.getAdapter();
        // Only the two anchors who received gifts appear, the 500-coin one first.
        assertEquals(2, adapter.getTopData().size());
        assertEquals(top.nickname, adapter.getTopData().get(0).getNickname());
        assertEquals(second.nickname, adapter.getTopData().get(1).getNickname());
    }
}
