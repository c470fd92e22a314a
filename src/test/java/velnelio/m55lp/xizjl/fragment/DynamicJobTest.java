/*
 * Exercises the social dynamics screens against a fresh SocialSession per test: publishing from
 * the discovery tab's publish page, the hall feed, likes and comments, topics, an empty post and
 * the profile page's pinned posts. Screens are built with Robolectric from the intents the app
 * starts, since Robolectric only records those starts, and users and posts are often made by
 * calling the session's HTTP routes directly. SocialSession.pass lets time go by between taps so
 * the app's click guard lets each one through. openPublishPage records the screens it opens in
 * OPENED, which tearDown finishes and destroys before closing the session.
 */
package velnelio.m55lp.xizjl.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selector.picture.entity.Photo;
import com.selector.picture.ui.EasyPhotosFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.live.base.core.util.api.ApiManager;
import api.callback.ApiCallbacks;
import lib.photo.picker.result.SelectedPhotos;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.SocialSession;
import velnelio.m55lp.xizjl.activity.MainTabActivity;
import velnelio.m55lp.xizjl.activity.SubPageActivity;
import velnelio.m55lp.xizjl.bean.CommentData;
import velnelio.m55lp.xizjl.bean.CommentResult;
import velnelio.m55lp.xizjl.view.bottomtablayout.BottomTabLayout;

/** Job AE (dynamics): a post written on the publish page, with a picture, shows in the feed, and a like and a comment count. */
@RunWith(RobolectricTestRunner.class)
public class DynamicJobTest {

    /**
     * Backend, registered users and HTTP calls for one test; session.server is the server its
     * routes run on.
     */
    private SocialSession session;

    @Before
    public void setUp() throws Exception {
        session = new SocialSession();
    }

    /** The screens openPublishPage() left open, closed after each test: a closed main screen takes no late reply into the next test. */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    @After
    public void tearDown() {
        // Each screen is finished first, then taken through pause, stop and destroy, so none is
        // left running after the test.
        for (ActivityController<?> c : OPENED) {
            c.get().finish();
            c.pause().stop().destroy();
        }
        // Cleared because the list is static and would otherwise carry controllers into the next
        // test.
        OPENED.clear();
        session.close();
    }

    /**
     * Scans the attached rows in order and returns the first holding a like count, which skips
     * rows without one; null while no post row is laid out.
     */
    private static View firstPost(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.item_dynamic_tv_like_number) != null) return row;
        }
        return null;
    }

    private static SubPageActivity openFeed() {
        // SubPageActivity hosts the fragment class named in the "CLASSFRAMENT" extra; here the
        // hall feed.
        Intent intent = new Intent(SocialSession.context(), SubPageActivity.class);
        intent.putExtra("CLASSFRAMENT", DiscoveryDynamicFragment.class);
        return Robolectric.buildActivity(SubPageActivity.class, intent).setup().get();
    }

    private static SubPageActivity openPublishPage() throws Exception {
        return openPublishPage(OPENED);
    }

    /** The discovery tab's publish button, then 发布动态 in its popup: the publish page (DynamicPublicFragment); the
     *  activities opened are added to opened, to be closed. */
    private static SubPageActivity openPublishPage(List<ActivityController<?>> opened) throws Exception {
        // Privacy consent is recorded before the main screen starts.
        SocialSession.agreePrivacy();
        ActivityController<MainTabActivity> home = Robolectric.buildActivity(MainTabActivity.class).setup();
        opened.add(home);
        MainTabActivity main = home.get();
        SocialSession.pass(500);
        BottomTabLayout tabs = main.findViewById(R.id.main_tab_bottom_layout);
        ((ViewGroup) tabs).getChildAt(1).performClick();
        SocialSession.pass(500);
        // Drains the starts recorded so far, so the next recorded start is the one the publish
        // popup causes.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        tabs.getFragment(1).requireView().findViewById(R.id.ivPublish).performClick();
        // The publish button shows a popup; it is the latest popup Robolectric recorded.
        PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tvPublishDynamic).performClick();
        Intent publish = shadowOf(main).getNextStartedActivity();
        // The started intent must name DynamicPublicFragment as the fragment to host.
        assertEquals(DynamicPublicFragment.class, publish.getSerializableExtra("CLASSFRAMENT"));
        ActivityController<SubPageActivity> page = Robolectric.buildActivity(SubPageActivity.class, publish).setup();
        opened.add(page);
        return page.get();
    }

    @Test
    public void postShowsInFeedAndCountsLikeAndComment() throws Exception {
        session.register("dynamic01");
        SubPageActivity publishPage = openPublishPage();
        ((EditText) publishPage.findViewById(R.id.et_content)).setText("今天的晚霞真好看");
        // A picture picked in the embedded album: the picker keeps its selection and tells the page.
        File pic = new File(SocialSession.context().getCacheDir(), "sunset.png");
        // The file gets some bytes so there is something to upload.
        Files.write(pic.toPath(), "png-bytes".getBytes("UTF-8"));
        // SelectedPhotos.photos is the picker's shared selection, added to directly as the album
        // would.
        SelectedPhotos.photos.add(new Photo("sunset.png", Uri.fromFile(pic), pic.getAbsolutePath(), 0, 1, 1, 9, 0, "image/png"));
        // Delivering the camera request's result to the fragment in R.id.main tells the page a
        // picture was picked.
        publishPage.getSupportFragmentManager().findFragmentById(R.id.main)
                .onActivityResult(EasyPhotosFragment.REQUEST_CAMERA, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pic)));
        // The click guard keeps the last click time across tests (the clock restarts for each): click later than the other test.
        SocialSession.pass(3000);
        publishPage.findViewById(R.id.tv_public).performClick();
        // A successful publish finishes the page, which is what the wait checks.
        SocialSession.await("published", publishPage::isFinishing);
        // The picture went to the file store and the post carries the URL it answered.
        String key = backend.ServiceRoutes.state(session.server).uploads.keySet().iterator().next();
        // The hall list's JSON must carry the thumbnail as the server's URL, "/" and that key.
        assertEquals(true, session.call("/dynamic/dynamic/getHallList").contains("\"photothumburl\":\"" + session.server.url() + "/" + key + "\""));

        // Another user sees it in the feed and likes it.
        session.register("dynamic02");
        SubPageActivity feedPage = openFeed();
        RecyclerView list = feedPage.findViewById(R.id.recycler_view);
        // The feed loads over the network, so rows are polled until a post row is attached.
        SocialSession.await("feed", () -> firstPost(list) != null);
        View row = firstPost(list);
        assertEquals("今天的晚霞真好看", ((TextView) row.findViewById(R.id.item_dynamic_tv_content)).getText().toString());
        TextView likes = row.findViewById(R.id.item_dynamic_tv_like_number);
        // Time passes before the tap so the click guard accepts it.
        SocialSession.pass(1500);
        likes.performClick();
        // The like count reads "1" once the like is accepted.
        SocialSession.await("liked", () -> "1".contentEquals(likes.getText()));

        // A comment as the detail page sends it; the feed then counts it.
        CommentData[] reply = new CommentData[1];
        // onReply receives the comment the server created; onResult is left empty.
        ApiManager.getInstance().addComment(1, 1L, null, "好美", new ApiCallbacks.CommentCallback() {
            @Override public void onResult(CommentResult result) { }
            @Override public void onReply(CommentData data) { reply[0] = data; }
        });
        SocialSession.await("commented", () -> reply[0] != null);
        assertEquals("好美", reply[0].getContent());
        // A new feed screen loads the post again, so its counts come from the server and not from
        // the first screen.
        SubPageActivity again = openFeed();
        RecyclerView list2 = again.findViewById(R.id.recycler_view);
        SocialSession.await("feed again", () -> firstPost(list2) != null);
        View row2 = firstPost(list2);
        assertNotNull(row2);
        assertEquals("1", ((TextView) row2.findViewById(R.id.item_dynamic_tv_comment_num)).getText().toString());
        // The earlier like is still counted: 1 like and 1 comment.
        assertEquals("1", ((TextView) row2.findViewById(R.id.item_dynamic_tv_like_number)).getText().toString());
    }

    /** A post naming a topic puts the topic on the topic list; its row opens the topic page with the post, whose pull to refresh ends when the network is gone. */
    @Test
    public void aTopicListsItsPosts() throws Exception {
        velnelio.m55lp.xizjl.bean.UserBase me = session.register("dynamic04");
        // The post is added straight through the add route, its content and topic percent-encoded
        // in the query.
        session.call("/dynamic/dynamic/addDynamicV2?token=" + me.getToken() + "&content=%23%E6%99%9A%E9%9C%9E&topic=%E6%99%9A%E9%9C%9E");
        Intent intent = new Intent(SocialSession.context(), SubPageActivity.class);
        intent.putExtra("CLASSFRAMENT", velnelio.m55lp.xizjl.fragment.topic.DynamicTopicListParentFragment.class);
        SubPageActivity listPage = Robolectric.buildActivity(SubPageActivity.class, intent).setup().get();
        RecyclerView[] topics = new RecyclerView[1];
        SocialSession.await("topic list", () -> {
            topics[0] = listPage.findViewById(R.id.rv_topic_list);
            // Exactly one topic must be listed: the one the post named.
            return topics[0] != null && topics[0].getAdapter() != null && topics[0].getAdapter().getItemCount() == 1;
        });
        RecyclerView.Adapter adapter = topics[0].getAdapter();
        // A holder is created and bound by hand, so the row works without the list being laid out;
        // its click starts the topic page.
        RecyclerView.ViewHolder row = adapter.createViewHolder(topics[0], adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        row.itemView.performClick();

        Intent open = shadowOf(listPage).getNextStartedActivity();
        // The topic page runs in TranslucentSubPageActivity, built from the recorded intent.
        Activity topicPage = Robolectric.buildActivity(velnelio.m55lp.xizjl.activity.TranslucentSubPageActivity.class, open).setup().get();
        TextView title = topicPage.findViewById(R.id.dynamic_topic_title_tv);
        SocialSession.await("topic page", () -> "晚霞".contentEquals(title.getText()));
        // The count line for the one post.
        assertEquals("1 动态", ((TextView) topicPage.findViewById(R.id.topic_dynamic_num_tv)).getText().toString());
        RecyclerView posts = topicPage.findViewById(R.id.topic_details_rv);
        SocialSession.await("topic posts", () -> posts.getAdapter() != null && posts.getAdapter().getItemCount() > 0);

        // With the network gone, a pull to refresh still ends.
        velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout pull = topicPage.findViewById(R.id.srl_topic_dynamic);
        // The server is stopped before the pull starts, so the refresh request fails and the
        // layout must still leave its refreshing state.
        session.server.stop();
        pull.autoRefresh();
        SocialSession.await("refresh ended", () -> !pull.isRefreshing());
    }

    /** A topic typed on the publish page and closed with the create-new-topic button is sent and offered after. */
    @Test
    public void aTypedTopicIsCreated() throws Exception {
        session.register("dynamic05");
        SubPageActivity publishPage = openPublishPage();
        EditText text = publishPage.findViewById(R.id.et_content);
        // Cursor at the end, so the topic goes after the typed words.
        text.setText("今天的");
        text.setSelection(text.length());
        // Each pass before a tap keeps the click guard from dropping it.
        SocialSession.pass(1000);
        publishPage.findViewById(R.id.tv_add_topic).performClick();
        // The topic is typed at the cursor after the add-topic button.
        text.getText().insert(text.getSelectionEnd(), "晚霞");
        text.setSelection(text.length());
        SocialSession.pass(1000);
        publishPage.findViewById(R.id.tv_create_new_topic).performClick();
        SocialSession.pass(3000);
        publishPage.findViewById(R.id.tv_public).performClick();
        SocialSession.await("published", publishPage::isFinishing);
        // The topic config must now list "晚霞" as a topic title.
        assertEquals(true, session.call("/dynamic/dynamic/getTopicConfig").contains("\"topic_title\":\"晚霞\""));
    }

    /** A topic picked from the recommendations while its first letters are typed is sent alone, not with those letters. */
    @Test
    public void aPickedTopicIsSentWithoutTheTypedLetters() throws Exception {
        velnelio.m55lp.xizjl.bean.UserBase me = session.register("dynamic08");
        // An earlier post creates the "party" topic so it can be recommended.
        session.call("/dynamic/dynamic/addDynamicV2?token=" + me.getToken() + "&content=%23party&topic=party");
        // A local list instead of OPENED, closed in the finally block below.
        List<ActivityController<?>> opened = new ArrayList<>();
        try {
            SubPageActivity publishPage = openPublishPage(opened);
            EditText text = publishPage.findViewById(R.id.et_content);
            text.setText("周末去");
            text.setSelection(text.length());
            SocialSession.pass(1000);
            // Inserted one character at a time at the cursor, as typing would, so the page sees
            // each change.
            for (char c : "#par".toCharArray()) text.getText().insert(text.getSelectionEnd(), String.valueOf(c));
            RecyclerView recommended = publishPage.findViewById(R.id.rv_topic_recommend);
            // The recommendation list is polled until it is shown and has rows.
            SocialSession.await("recommended topics", () -> recommended.isShown() && recommended.getChildCount() > 0);
            TextView party = recommended.getChildAt(0).findViewById(R.id.tv_topic_name);
            assertEquals("#party", party.getText().toString());
            recommended.getChildAt(0).performClick();
            // The typed "#par" is replaced by the whole topic and a trailing space.
            assertEquals("周末去#party ", text.getText().toString());

            SocialSession.pass(3000);
            publishPage.findViewById(R.id.tv_public).performClick();
            SocialSession.await("published", publishPage::isFinishing);
            // the post shows no topics; the stand-in's topics are the ones the posts were sent with
            List<String> topics = new ArrayList<>();
            // Collects every topic_title in the config reply; exactly ["party"] means no topic was
            // made from the typed letters.
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"topic_title\":\"([^\"]*)\"")
                    .matcher(session.call("/dynamic/dynamic/getTopicConfig"));
            while (m.find()) topics.add(m.group(1));
            assertEquals(List.of("party"), topics);
        } finally {
            // Only lifecycle steps here; OPENED stays empty in this test, so tearDown has none of
            // its screens to close.
            for (ActivityController<?> c : opened) c.pause().stop().destroy();
        }
    }

    @Test
    public void anEmptyPostIsRefused() throws Exception {
        session.register("dynamic03");
        SubPageActivity publishPage = openPublishPage();
        // Time passes before the publish tap so the click guard lets it through, and after it so a
        // reply would have time to arrive.
        SocialSession.pass(1000);
        publishPage.findViewById(R.id.tv_public).performClick();
        SocialSession.pass(1000);
        // With no text and no picture the page stays open.
        assertEquals(false, publishPage.isFinishing());

        // Nothing reached the stand-in: the feed is empty.
        int[] state = new int[1];
        java.util.List<?>[] items = new java.util.List<?>[1];
        // Reads the hall list straight through ApiManager; the callback records the load state and
        // the items.
        ApiManager.getInstance().getDynamicList(new velnelio.m55lp.xizjl.common.net.NSRequestParams(),
                "https://api.showcase.example/dynamic/dynamic/getHallList", (result, loadState) -> {
                    state[0] = loadState;
                    items[0] = result == null ? null : result.getData();
                });
        // The state slot starts at 0, so any other value means the callback ran.
        SocialSession.await("feed", () -> state[0] != 0);
        // The load state must be 1 and the item list empty.
        assertEquals(1, state[0]);
        assertEquals(0, items[0].size());
    }

    /** As the me tab's avatar and another user's name open it: a user's profile page. */
    private static velnelio.m55lp.xizjl.activity.PersonalInforActivity openProfile(long uid) {
        // A bare activity launches the profile; the intent start() records is then used to build
        // the profile page.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        velnelio.m55lp.xizjl.activity.PersonalInforActivity.start(from, false, uid);
        return Robolectric.buildActivity(velnelio.m55lp.xizjl.activity.PersonalInforActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** The profile page's 我的动态 tab, tapped; its list once it holds posts. */
    private static RecyclerView dynamicsTab(velnelio.m55lp.xizjl.activity.PersonalInforActivity page) throws Exception {
        SocialSession.pass(1000);
        ViewGroup tabs = page.findViewById(R.id.tab_layout);
        // The tab strip fills in asynchronously; once it has more than one tab, the second is
        // tapped.
        SocialSession.await("tabs", () -> ((ViewGroup) tabs.getChildAt(0)).getChildCount() > 1);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        RecyclerView[] list = new RecyclerView[1];
        // The list sits in a PersonalDynamicFragment nested in one of the page's fragments, so
        // both fragment levels are scanned on each poll until it has items.
        SocialSession.await("own dynamics", () -> {
            for (androidx.fragment.app.Fragment f : page.getSupportFragmentManager().getFragments()) {
                for (androidx.fragment.app.Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (c instanceof PersonalDynamicFragment && c.getView() != null) list[0] = c.getView().findViewById(R.id.recycler_view);
                }
            }
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 0;
        });
        return list[0];
    }

    /**
     * Builds and binds a fresh holder for the position, apart from the list; views found on it,
     * and clicks on them, follow the adapter's current data.
     */
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String content(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.item_dynamic_tv_content)).getText().toString();
    }

    /** Only a post's author pins it (its more sheet's 置顶): his page then lists it first, for other users too. */
    @Test
    public void theAuthorPinsHisPost() throws Exception {
        // Two posts added directly, "first" then "second".
        velnelio.m55lp.xizjl.bean.UserBase me = session.register("dynamic06");
        session.call("/dynamic/dynamic/addDynamicV2?token=" + me.getToken() + "&content=first");
        session.call("/dynamic/dynamic/addDynamicV2?token=" + me.getToken() + "&content=second");
        velnelio.m55lp.xizjl.activity.PersonalInforActivity page = openProfile(me.getUid());
        RecyclerView list = dynamicsTab(page);
        // Both posts listed, "second" at 0 and "first" at 1 until the pin.
        SocialSession.await("two posts", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("second", content(list, 0));
        View older = row(list, 1);
        SocialSession.pass(1500);
        // Opens the more sheet of the older post; the latest dialog is that sheet.
        older.findViewById(R.id.iv_dynamic_more).performClick();
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The author's sheet shows the pin item.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.tvTop).getVisibility());
        sheet.findViewById(R.id.tvTop).performClick();
        // Pinning reorders the list so "first" leads.
        SocialSession.await("pinned first", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && "first".equals(content(list, 0)));
        // dynamicsList finds the page's current list again, and it too must lead with "first" and
        // show the pinned mark on row 0.
        SocialSession.await("list rebuilt", () -> dynamicsList(page) != null && "first".equals(content(dynamicsList(page), 0)));
        assertEquals(View.VISIBLE, row(dynamicsList(page), 0).findViewById(R.id.item_dynamic_iv_top).getVisibility());

        // another user sees it first; his more sheet has no 置顶, and the stand-in refuses his pin
        velnelio.m55lp.xizjl.bean.UserBase other = session.register("dynamic07");
        // The profile is opened again as the new user, to see the author's posts as a visitor.
        velnelio.m55lp.xizjl.activity.PersonalInforActivity visit = openProfile(me.getUid());
        RecyclerView seen = dynamicsTab(visit);
        SocialSession.await("two posts seen", () -> seen.getAdapter().getItemCount() == 2);
        assertEquals("first", content(seen, 0));
        SocialSession.pass(1500);
        row(seen, 1).findViewById(R.id.iv_dynamic_more).performClick();
        // The visitor's sheet hides the pin item.
        assertEquals(View.GONE, org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvTop).getVisibility());
        // A direct pin request with the visitor's token is answered with code 4403.
        assertEquals(true, session.call("/dynamic/dynamic/editTop?token=" + other.getToken() + "&id=2&istop=1").contains("\"code\":4403"));
        // A fresh profile page still leads with the author's pinned post.
        assertEquals("first", content(dynamicsTab(openProfile(me.getUid())), 0));
    }

    /**
     * Same lookup as dynamicsTab, with no tap or wait; null when no such fragment has a view yet.
     */
    private static RecyclerView dynamicsList(velnelio.m55lp.xizjl.activity.PersonalInforActivity page) {
        for (androidx.fragment.app.Fragment f : page.getSupportFragmentManager().getFragments()) {
            for (androidx.fragment.app.Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof PersonalDynamicFragment && c.getView() != null) return c.getView().findViewById(R.id.recycler_view);
            }
        }
        return null;
    }
}
