package velnelio.m55lp.xizjl.fragment.tencentim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.dynamic.DynamicApi;
import app.live.base.core.util.api.ApiManager;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.SocialSession;
import velnelio.m55lp.xizjl.activity.MainTabActivity;
import velnelio.m55lp.xizjl.activity.SubPageActivity;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.view.bottomtablayout.BottomTabLayout;

/**
 * Job U (notices): a like on the user's dynamic shows in the user's notice list; the interaction notice the backend
 * posts through the IM relay when another user likes or comments on it shows, unread, on the message tab and in the
 * dynamic notice list it leads to, and unread notices from several people are counted by people; a follow comes to
 * the anchor followed as a new-fan notice in the same list.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeJobTest {

    private SocialSession session;

    @Before
    public void setUp() throws Exception {
        session = new SocialSession();
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void likeOnMyPostIsListed() throws Exception {
        session.register("notice01");
        int[] posted = new int[1];
        ApiManager.getInstance().publishDynamic(null, new ArrayList<>(), "第一条动态", null, code -> posted[0] = code);
        SocialSession.await("posted", () -> posted[0] != 0);
        assertEquals(200, posted[0]);

        UserBase fan = session.register("notice02");
        act(fan, null);

        session.login("notice01");
        Intent intent = new Intent(SocialSession.context(), SubPageActivity.class);
        intent.putExtra("CLASSFRAMENT", ActNoticeFragment.class);
        SubPageActivity page = Robolectric.buildActivity(SubPageActivity.class, intent).setup().get();
        RecyclerView list = page.findViewById(R.id.rv_dynamic_notice);
        SocialSession.await("notice listed", () -> list.getAdapter() != null && list.getChildCount() > 0);
        TextView who = list.getChildAt(0).findViewById(R.id.tv_party_user_name);
        assertEquals(fan.getNickname(), who.getText().toString());
    }

    @Test
    public void interactionNoticeShowsOnMessageTabAndInNoticeList() throws Exception {
        SocialSession.agreePrivacy();
        UserBase fan = session.register("notice12");
        UserBase fan2 = session.register("notice13");
        UserBase me = session.register("notice11");
        String myId = String.valueOf(me.getUid());
        SocialSession.await("IM login", () -> myId.equals(V2TIMManager.getInstance().getLoginUser()));
        int[] posted = new int[1];
        ApiManager.getInstance().publishDynamic(null, new ArrayList<>(), "第一条动态", null, code -> posted[0] = code);
        SocialSession.await("posted", () -> posted[0] == 200);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        SocialSession.pass(500);
        // Another user likes the dynamic through the app's client: the backend posts the notice to its author.
        act(fan, null);
        SocialSession.await("notice received", () -> SocialSession.conversation("500000").getUnreadCount() == 1);

        // The message tab's interaction row shows the notice with its unread count.
        BottomTabLayout tabs = main.findViewById(R.id.main_tab_bottom_layout);
        ((ViewGroup) tabs).getChildAt(2).performClick();
        View center = tabs.getFragment(2).requireView();
        TextView badge = center.findViewById(R.id.messagecenter_iv_unreadinteractivenews);
        SocialSession.await("interaction badge", () -> badge.getVisibility() == View.VISIBLE && "1".contentEquals(badge.getText()));
        TextView preview = center.findViewById(R.id.messagecenter_tv_interactivenews_content);
        assertEquals(fan.getNickname() + " 赞了你的动态", preview.getText().toString());
        // The notice has no row among the private chats.
        ConversationListLayout chats = SocialSession.find(center, ConversationListLayout.class);
        for (int i = 0; i < chats.getAdapter().getItemCount(); i++) {
            assertNotEquals("500000", chats.getAdapter().getItem(i).getId());
        }

        // The row opens the dynamic notice list, which shows who liked and reads the notices.
        SocialSession.pass(600);
        while (shadowOf(main).getNextStartedActivity() != null) { }
        center.findViewById(R.id.messagecenter_clv_interactivenews).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DynamicNoticeFragment.class, next.getSerializableExtra("CLASSFRAMENT"));
        SubPageActivity notices = Robolectric.buildActivity(SubPageActivity.class, next).setup().get();
        RecyclerView rows = notices.findViewById(R.id.rl_all_notice);
        SocialSession.await("notice listed", () -> rows.getChildCount() > 0);
        assertEquals(fan.getNickname(), ((TextView) rows.getChildAt(0).findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals(0, SocialSession.conversation("500000").getUnreadCount());

        // Unread notices from two people: the row counts the people.
        act(fan, "写得真好");
        act(fan2, null);
        SocialSession.await("two unread", () -> badge.getVisibility() == View.VISIBLE && "2".contentEquals(badge.getText()));
        assertEquals("有2人在和你互动，快去看看吧~", preview.getText().toString());
    }

    @Test
    public void followShowsAsNewFanNotice() throws Exception {
        SocialSession.agreePrivacy();
        UserBase fan = session.register("notice32");
        UserBase me = session.register("notice31");
        session.server.data().users.get(me.getUid()).is_anchor = 1; // users follow anchors only
        String myId = String.valueOf(me.getUid());
        SocialSession.await("IM login", () -> myId.equals(V2TIMManager.getInstance().getLoginUser()));
        int[] followed = new int[1];
        ApiManager.getInstance().subscribeFollowWithToken(myId, "", fan.getToken(), (code, msg) -> followed[0] = code);
        SocialSession.await("followed", () -> followed[0] == 200);
        SocialSession.await("notice received", () -> SocialSession.conversation("500000").getUnreadCount() == 1);

        Intent intent = new Intent(SocialSession.context(), SubPageActivity.class);
        intent.putExtra("CLASSFRAMENT", DynamicNoticeFragment.class);
        SubPageActivity page = Robolectric.buildActivity(SubPageActivity.class, intent).setup().get();
        RecyclerView rows = page.findViewById(R.id.rl_all_notice);
        SocialSession.await("notice listed", () -> rows.getChildCount() > 0);
        assertEquals(fan.getNickname(), ((TextView) rows.getChildAt(0).findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("关注了你", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_dynamic_content)).getText().toString());
    }

    /** Another user likes (comment null) or comments on dynamic 1 through the app's own HTTP client. */
    private static void act(UserBase who, String comment) throws Exception {
        boolean[] done = new boolean[1];
        if (comment == null) {
            DynamicApi.INSTANCE.addPraise(who.getToken(), 1L, () -> { done[0] = true; return kotlin.Unit.INSTANCE; }, null);
        } else {
            DynamicApi.INSTANCE.addComment(who.getToken(), 0, 1L, null, comment, c -> { done[0] = true; return kotlin.Unit.INSTANCE; }, null);
        }
        SocialSession.await("acted", () -> done[0]);
    }
}
