package velnelio.m55lp.xizjl.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.core.AppConfig;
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
        ShortVideoActivity player = Robolectric.buildActivity(ShortVideoActivity.class, tapFirstFollowVideo(main)).setup().get();
        SocialSession.await("video playing", () -> {
            ZalvoTiaVideoView view = findPlayer(player.getWindow().getDecorView());
            return view != null && view.isPlaying();
        });
        // the page shows the video's details (its author, its hearts) before the user likes it
        SocialSession.await("video details", () -> ((TextView) player.findViewById(R.id.tv_name)).length() > 0);
        TextView hearts = player.findViewById(R.id.tv_video_hearts);
        // The click guard keeps the last click time across tests (the clock restarts for each): click later than the other test.
        SocialSession.pass(10000);
        player.findViewById(R.id.iv_like).performClick();
        SocialSession.await("liked", () -> "1".contentEquals(hearts.getText()));
    }

    /** The bottom bar's 关注 tab, its strip's 视频 page, and the first video there tapped: the player's intent. */
    private static Intent tapFirstFollowVideo(MainTabActivity main) throws Exception {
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
        return play;
    }

    /** A first-time viewer gets the guide over the whole page: 上滑切换视频, a tap 左滑查看更多, a second tap closes it. */
    @Test
    public void aFirstTimeViewerIsGuidedPageByPage() throws Exception {
        SocialSession.agreePrivacy();
        session.register("video03");
        AppConfig.getInstance().setFirstShortVideo(true); // a fresh install (the tests share one store)
        ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class).setup();
        SocialSession.pass(500);
        ActivityController<ShortVideoActivity> player =
                Robolectric.buildActivity(ShortVideoActivity.class, tapFirstFollowVideo(main.get())).setup();
        try {
            SocialSession.pass(500); // the guide comes half a second after the page
            SocialSession.await("guide", () -> player.get().findViewById(R.id.rl_guide_touch) != null);
            View guide = player.get().findViewById(R.id.rl_guide_touch);
            ViewGroup page = (ViewGroup) guide.getParent();
            SocialSession.pass(100); // a frame: the page lays the guide out
            // on top of the page (drawn last, over the video, the input bar and the right column) and as large as it
            assertNotNull(page.findViewById(R.id.fl_content));
            assertSame(guide, page.getChildAt(page.getChildCount() - 1));
            assertNotEquals(0, page.getHeight());
            assertEquals(page.getWidth(), guide.getWidth());
            assertEquals(page.getHeight(), guide.getHeight());
            assertEquals(View.VISIBLE, guide.findViewById(R.id.guide_page1).getVisibility());
            assertEquals(View.GONE, guide.findViewById(R.id.guide_page2).getVisibility());

            guide.performClick();
            assertEquals(View.GONE, guide.findViewById(R.id.guide_page1).getVisibility());
            View second = guide.findViewById(R.id.guide_page2);
            assertEquals(View.VISIBLE, second.getVisibility());
            assertEquals("左滑查看更多", ((TextView) ((ViewGroup) second).getChildAt(1)).getText().toString());

            guide.performClick();
            assertNull(player.get().findViewById(R.id.rl_guide_touch));
        } finally {
            player.pause().stop().destroy();
            main.pause().stop().destroy();
        }
    }

    /** Only a video's author deletes it: a viewer's player offers no delete (and the stand-in refuses one); the
     *  author's player, opened from his profile's 作品集, deletes it and it leaves his list. */
    @Test
    public void onlyTheAuthorDeletesHisVideo() throws Exception {
        SocialSession.agreePrivacy();
        long author = 10001L;
        velnelio.m55lp.xizjl.bean.UserBase viewer = session.register("video02");
        ShortVideoActivity watched = openOwnList(author);
        SocialSession.await("viewer's player", () -> ((TextView) watched.findViewById(R.id.tv_name)).length() > 0);
        org.junit.Assert.assertNotEquals(View.VISIBLE, watched.findViewById(R.id.delete_iv).getVisibility());
        org.junit.Assert.assertTrue(session.call("/dynamic/videoshort/deleteVideo?token=" + viewer.getToken() + "&videoid=301").contains("\"code\":4403"));

        // the author, logged in on his phone
        backend.Data.User anchor = session.server.data().users.get(author);
        String token = session.server.data().issueToken(anchor);
        com.google.gson.Gson gson = new com.google.gson.Gson();
        velnelio.m55lp.xizjl.bean.UserBase me = gson.fromJson(gson.toJson(anchor), velnelio.m55lp.xizjl.bean.UserBase.class);
        app.util.AccountManager.getInstance().login(me, token, me.getNickname(), "");
        app.login.LoginManager.INSTANCE.cacheLastLoginUser(app.AppGlobals.currentUser); // as every login of the app does
        ShortVideoActivity mine = openOwnList(author);
        SocialSession.await("delete offered", () -> mine.findViewById(R.id.delete_iv).getVisibility() == View.VISIBLE);
        SocialSession.pass(1500);
        mine.findViewById(R.id.delete_iv).performClick();
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_cancel).performClick(); // the dialog's left button, 确定
        SocialSession.await("deleted", mine::isFinishing);
        org.junit.Assert.assertFalse(session.call("/dynamic/videoshort/userIndex?uid=" + author).contains("videoid"));
    }

    /** A profile's 作品集 tab, tapped, and its first video opened. */
    private ShortVideoActivity openOwnList(long uid) throws Exception {
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        velnelio.m55lp.xizjl.activity.PersonalInforActivity.start(from, true, uid);
        velnelio.m55lp.xizjl.activity.PersonalInforActivity page = Robolectric.buildActivity(
                velnelio.m55lp.xizjl.activity.PersonalInforActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        SocialSession.pass(1000);
        ViewGroup tabs = page.findViewById(R.id.tab_layout);
        SocialSession.await("tabs", () -> ((ViewGroup) tabs.getChildAt(0)).getChildCount() > 2);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        RecyclerView[] list = new RecyclerView[1];
        SocialSession.await("video list", () -> {
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (c instanceof PersonalVideoListFragment && c.getView() != null) list[0] = c.getView().findViewById(R.id.personal_video_rv);
                }
            }
            if (list[0] == null || list[0].getAdapter() == null || list[0].getAdapter().getItemCount() == 0) return false;
            list[0].measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
            list[0].layout(0, 0, 320, 480);
            return list[0].getChildCount() > 0;
        });
        SocialSession.pass(1000);
        while (shadowOf(page).getNextStartedActivity() != null) { }
        list[0].getChildAt(0).performClick();
        return Robolectric.buildActivity(ShortVideoActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
    }
}
