package velnelio.m55lp.xizjl.fragment.tencentim;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMManager;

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
 * Job U (notices): a like on the user's dynamic shows in the user's notice list; an interaction notice the backend
 * posts through the IM relay shows, unread, on the message tab and in the dynamic notice list it leads to.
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
        boolean[] liked = new boolean[1];
        DynamicApi.INSTANCE.addPraise(fan.getToken(), 1L, () -> { liked[0] = true; return kotlin.Unit.INSTANCE; }, null);
        SocialSession.await("liked", () -> liked[0]);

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
        UserBase me = session.register("notice11");
        String myId = String.valueOf(me.getUid());
        SocialSession.await("IM login", () -> myId.equals(V2TIMManager.getInstance().getLoginUser()));
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        SocialSession.pass(500);
        session.notice(myId, fan.getUid(), 2, "赞了你的动态", "第一条动态");
        SocialSession.await("notice received", () -> SocialSession.conversation("500000").getUnreadCount() == 1);

        // The message tab's interaction row shows the notice with its unread count.
        BottomTabLayout tabs = main.findViewById(R.id.main_tab_bottom_layout);
        ((ViewGroup) tabs).getChildAt(2).performClick();
        View center = tabs.getFragment(2).requireView();
        TextView badge = center.findViewById(R.id.messagecenter_iv_unreadinteractivenews);
        SocialSession.await("interaction badge", () -> badge.getVisibility() == View.VISIBLE && "1".contentEquals(badge.getText()));
        TextView preview = center.findViewById(R.id.messagecenter_tv_interactivenews_content);
        assertEquals(fan.getNickname() + " 赞了你的动态", preview.getText().toString());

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
    }
}
