package velnelio.m55lp.xizjl.fragment;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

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
import velnelio.m55lp.xizjl.activity.MainTabActivity;
import velnelio.m55lp.xizjl.view.alivideoview.ZalvoTiaVideoView;
import velnelio.m55lp.xizjl.view.bottomtablayout.BottomTabLayout;

/** Job AF (short video): the 关注 tab's video list opens a chosen video, which plays and can be liked. */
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

    /** The 关注 tab's second page (视频) lists the videos; a tap opens the player, which plays it and takes a like. */
    @Test
    public void aVideoOnTheFollowTabPlaysAndIsLiked() throws Exception {
        SocialSession.agreePrivacy();
        session.register("video01");
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        SocialSession.pass(500);
        BottomTabLayout tabs = main.findViewById(R.id.main_tab_bottom_layout);
        ((ViewGroup) tabs).getChildAt(3).performClick();
        SocialSession.pass(500);
        View card = tabs.getFragment(3).requireView();
        ViewGroup strip = (ViewGroup) ((ViewGroup) card.findViewById(R.id.moretab_indicator)).getChildAt(0);
        strip.getChildAt(1).performClick();
        SocialSession.pass(500);
        RecyclerView[] list = new RecyclerView[1];
        SocialSession.await("video list", () -> {
            for (Fragment page : tabs.getFragment(3).getChildFragmentManager().getFragments()) {
                if (page instanceof AttentionVideoListFragment) list[0] = page.requireView().findViewById(R.id.personal_video_rv);
            }
            return list[0] != null && list[0].getChildCount() > 0;
        });

        SocialSession.pass(1000);
        while (shadowOf(main).getNextStartedActivity() != null) { }
        list[0].getChildAt(0).performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertNotNull(play);
        ShortVideoActivity player = Robolectric.buildActivity(ShortVideoActivity.class, play).setup().get();
        SocialSession.await("video playing", () -> {
            ZalvoTiaVideoView view = findPlayer(player.getWindow().getDecorView());
            return view != null && view.isPlaying();
        });
        TextView hearts = player.findViewById(R.id.tv_video_hearts);
        SocialSession.pass(1000);
        player.findViewById(R.id.iv_like).performClick();
        SocialSession.await("liked", () -> "1".contentEquals(hearts.getText()));
    }
}
