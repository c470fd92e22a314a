package velnelio.m55lp.xizjl.fragment.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

import app.live.base.core.util.api.ApiManager;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.SocialSession;
import velnelio.m55lp.xizjl.activity.MainTabActivity;
import velnelio.m55lp.xizjl.activity.SubPageActivity;
import velnelio.m55lp.xizjl.bean.FriendListDataBean;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.view.bottomtablayout.BottomTabLayout;

/**
 * Job T (friends): a friend request is sent from the apply page; the other user, from the message tab's friends
 * entry and its 新朋友, opens the new-friends page and the request's page and accepts it; the friends
 * page then lists the new friend.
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

        // The other user, on the message tab, opens the friends page.
        session.login("friend02");
        String myId = String.valueOf(target.getUid());
        SocialSession.await("IM login", () -> myId.equals(V2TIMManager.getInstance().getLoginUser()));
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        SocialSession.pass(500);
        BottomTabLayout tabs = main.findViewById(R.id.main_tab_bottom_layout);
        ((ViewGroup) tabs).getChildAt(2).performClick();
        SocialSession.pass(1000);
        while (shadowOf(main).getNextStartedActivity() != null) { }
        tabs.getFragment(2).requireView().findViewById(R.id.messagecenter_fv_friends).performClick();
        ActivityController<SubPageActivity> friendsController = next(main);
        SubPageActivity friendsPage = friendsController.get();

        // 新朋友 lists the request; its row opens the request's page, where it is accepted.
        friendsPage.findViewById(R.id.right_tv).performClick();
        SubPageActivity newFriends = next(friendsPage).get();
        RecyclerView requests = newFriends.findViewById(R.id.rv_new_friend_list);
        SocialSession.await("request listed", () -> requests.getChildCount() == 1);
        assertEquals(asker.getNickname(), ((TextView) requests.getChildAt(0).findViewById(R.id.tv_friend_nickname)).getText().toString());
        requests.getChildAt(0).performClick();
        SubPageActivity wait = next(newFriends).get();
        View add = wait.findViewById(R.id.btn_friend_add_wait_by_add);
        SocialSession.await("request shown", () -> add.getVisibility() == View.VISIBLE
                && asker.getNickname().contentEquals(((TextView) wait.findViewById(R.id.tv_friend_head_info_nickname)).getText()));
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
        UserBase asker = session.register("friend03");
        UserBase target = session.register("friend04");
        session.login("friend03");
        SubPageActivity apply = open(ApplyAddFriendFragment.class, String.valueOf(target.getUid()));
        SocialSession.await("target shown", () -> target.getNickname().contentEquals(
                ((TextView) apply.findViewById(R.id.tv_friend_head_info_nickname)).getText()));
        apply.findViewById(R.id.ly_apply_add_friend_send).performClick();
        SocialSession.await("request sent", apply::isFinishing);

        session.login("friend04");
        SubPageActivity wait = open(FriendAddWaitByFragment.class, String.valueOf(asker.getUid()));
        View refuse = wait.findViewById(R.id.btn_friend_add_wait_by_cancel);
        SocialSession.await("request shown", () -> refuse.getVisibility() == View.VISIBLE
                && asker.getNickname().contentEquals(((TextView) wait.findViewById(R.id.tv_friend_head_info_nickname)).getText()));
        refuse.performClick();
        SocialSession.await("refused", wait::isFinishing);

        FriendListDataBean[] friends = new FriendListDataBean[1];
        ApiManager.getInstance().getFriendList(result -> friends[0] = result);
        SocialSession.await("friend list", () -> friends[0] != null);
        assertTrue(friends[0].getData().getUserList().isEmpty());

        // The request is gone: the page no longer offers to accept it.
        SubPageActivity again = open(FriendAddWaitByFragment.class, String.valueOf(asker.getUid()));
        View accept = again.findViewById(R.id.btn_friend_add_wait_by_add);
        SocialSession.await("no request", () -> accept.getVisibility() == View.GONE
                && asker.getNickname().contentEquals(((TextView) again.findViewById(R.id.tv_friend_head_info_nickname)).getText()));
    }
}
