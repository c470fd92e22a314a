package velnelio.m55lp.xizjl.fragment.friend;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMManager;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.SocialSession;
import velnelio.m55lp.xizjl.activity.MainTabActivity;
import velnelio.m55lp.xizjl.activity.SubPageActivity;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.view.bottomtablayout.BottomTabLayout;

/**
 * Job T (friends): a friend request is sent from the apply page; the other user, from the message tab's friends
 * entry (its 新朋友 with a red point while the request waits), opens the new-friends page and the request's page and
 * accepts it, and the friends page then lists the new friend; or refuses it, and the request is gone.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendRequestJobTest {

    private SocialSession session;

    @Before
    public void setUp() throws Exception {
        session = new SocialSession();
    }

    @After
    public void tearDown() {
        session.close();
    }

    private static SubPageActivity open(Class<?> fragment, String targetUid) {
        Intent intent = new Intent(SocialSession.context(), SubPageActivity.class);
        intent.putExtra("CLASSFRAMENT", fragment);
        Bundle bundle = new Bundle();
        bundle.putString("targetUid", targetUid);
        intent.putExtra("bundle", bundle);
        return Robolectric.buildActivity(SubPageActivity.class, intent).setup().get();
    }

    /** The page the activity started last (a SubPageActivity), set up. */
    private static ActivityController<SubPageActivity> next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(SubPageActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SubPageActivity.class, intent).setup();
    }

    /** Logs the user in and opens, from the message tab's friends entry, the friends page. */
    private static ActivityController<SubPageActivity> friendsPage(SocialSession session, UserBase me, String account) throws Exception {
        session.login(account);
        String myId = String.valueOf(me.getUid());
        SocialSession.await("IM login", () -> myId.equals(V2TIMManager.getInstance().getLoginUser()));
        SocialSession.await("request notice", () -> SocialSession.conversation("200000").getUnreadCount() == 1);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        SocialSession.pass(500);
        BottomTabLayout tabs = main.findViewById(R.id.main_tab_bottom_layout);
        ((ViewGroup) tabs).getChildAt(2).performClick();
        SocialSession.pass(1000);
        while (shadowOf(main).getNextStartedActivity() != null) { }
        tabs.getFragment(2).requireView().findViewById(R.id.messagecenter_fv_friends).performClick();
        return next(main);
    }

    /** The friends page's 新朋友 lists the asker's request; its row opens the request's page. */
    private static SubPageActivity requestPage(ActivityController<SubPageActivity> newFriends, UserBase asker) throws Exception {
        RecyclerView requests = newFriends.get().findViewById(R.id.rv_new_friend_list);
        SocialSession.await("request listed", () -> requests.getChildCount() == 1);
        assertEquals(asker.getNickname(), ((TextView) requests.getChildAt(0).findViewById(R.id.tv_friend_nickname)).getText().toString());
        requests.getChildAt(0).performClick();
        SubPageActivity wait = next(newFriends.get()).get();
        SocialSession.await("request shown", () -> asker.getNickname().contentEquals(
                ((TextView) wait.findViewById(R.id.tv_friend_head_info_nickname)).getText()));
        return wait;
    }

    @Test
    public void requestIsSentAndAccepted() throws Exception {
        SocialSession.agreePrivacy();
        UserBase asker = session.register("friend01");
        UserBase target = session.register("friend02");
        session.login("friend01");

        // The chat details page's "add friend" opens the apply page for the other user.
        SubPageActivity apply = open(ApplyAddFriendFragment.class, String.valueOf(target.getUid()));
        TextView nick = apply.findViewById(R.id.tv_friend_head_info_nickname);
        SocialSession.await("target shown", () -> target.getNickname().contentEquals(nick.getText()));
        apply.findViewById(R.id.ly_apply_add_friend_send).performClick();
        SocialSession.await("request sent", apply::isFinishing);

        // The other user, on the message tab, opens the friends page; its 新朋友 has a red point while the request waits.
        ActivityController<SubPageActivity> friendsController = friendsPage(session, target, "friend02");
        SubPageActivity friendsPage = friendsController.get();
        View redPoint = friendsPage.findViewById(R.id.right_v_point);
        assertEquals(View.VISIBLE, redPoint.getVisibility());

        // 新朋友 lists the request; its row opens the request's page, where it is accepted.
        friendsPage.findViewById(R.id.right_tv).performClick();
        assertEquals(View.GONE, redPoint.getVisibility());
        SubPageActivity wait = requestPage(next(friendsPage), asker);
        View add = wait.findViewById(R.id.btn_friend_add_wait_by_add);
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();
        SocialSession.await("accepted", wait::isFinishing);

        // Back on the friends page, the new friend is listed.
        friendsController.pause().resume();
        RecyclerView friends = friendsPage.findViewById(R.id.recycler_view);
        SocialSession.await("friend listed", () -> friends.getChildCount() == 1);
        assertEquals(asker.getNickname(), ((TextView) friends.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void refusedRequestMakesNoFriend() throws Exception {
        SocialSession.agreePrivacy();
        UserBase asker = session.register("friend03");
        UserBase target = session.register("friend04");
        session.login("friend03");
        SubPageActivity apply = open(ApplyAddFriendFragment.class, String.valueOf(target.getUid()));
        SocialSession.await("target shown", () -> target.getNickname().contentEquals(
                ((TextView) apply.findViewById(R.id.tv_friend_head_info_nickname)).getText()));
        apply.findViewById(R.id.ly_apply_add_friend_send).performClick();
        SocialSession.await("request sent", apply::isFinishing);

        ActivityController<SubPageActivity> friendsController = friendsPage(session, target, "friend04");
        friendsController.get().findViewById(R.id.right_tv).performClick();
        ActivityController<SubPageActivity> newFriends = next(friendsController.get());
        SubPageActivity wait = requestPage(newFriends, asker);
        View refuse = wait.findViewById(R.id.btn_friend_add_wait_by_cancel);
        assertEquals(View.VISIBLE, refuse.getVisibility());
        refuse.performClick();
        SocialSession.await("refused", wait::isFinishing);

        // Back on 新朋友, the request is gone.
        newFriends.pause().resume();
        RecyclerView requests = newFriends.get().findViewById(R.id.rv_new_friend_list);
        SocialSession.await("request gone", () -> requests.getChildCount() == 0);
    }
}
