package velnelio.m55lp.xizjl.fragment;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.SocialSession;
import velnelio.m55lp.xizjl.activity.ShortVideoActivity;
import velnelio.m55lp.xizjl.activity.SubPageActivity;
import velnelio.m55lp.xizjl.view.alivideoview.ZalvoTiaVideoView;

/** Job AF (short video): the short video list opens and a chosen video starts playing. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoJobTest {

    private SocialSession session;

    @Before
    public void setUp() throws Exception {
        session = new SocialSession();
        // The media stand-in: every clip is 10 s long and ready at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10_000, 0));
    }

    @After
    public void tearDown() {
        session.close();
    }

    private static ZalvoTiaVideoView findPlayer(View root) {
        if (root instanceof ZalvoTiaVideoView) return (ZalvoTiaVideoView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                ZalvoTiaVideoView found = findPlayer(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void listOpensAndVideoPlays() throws Exception {
        session.register("video01");
        Intent intent = new Intent(SocialSession.context(), SubPageActivity.class);
        intent.putExtra("CLASSFRAMENT", DiscoveryShortVideoFragment.class);
        SubPageActivity listPage = Robolectric.buildActivity(SubPageActivity.class, intent).setup().get();
        RecyclerView list = listPage.findViewById(R.id.recycler_view);
        SocialSession.await("video list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        DiscoveryShortVideoFragment fragment =
                (DiscoveryShortVideoFragment) listPage.getSupportFragmentManager().findFragmentById(R.id.main);
        SocialSession.pass(1000);
        fragment.onItemClickListner(null, 0);
        Intent play = shadowOf(listPage).getNextStartedActivity();
        assertNotNull(play);
        ShortVideoActivity player = Robolectric.buildActivity(ShortVideoActivity.class, play).setup().get();
        SocialSession.await("video playing", () -> {
            ZalvoTiaVideoView view = findPlayer(player.getWindow().getDecorView());
            return view != null && view.isPlaying();
        });
    }
}
