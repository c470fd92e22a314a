package velnelio.m55lp.xizjl.fragment.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.live.base.core.util.api.ApiManager;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.SocialSession;
import velnelio.m55lp.xizjl.activity.SubPageActivity;
import velnelio.m55lp.xizjl.bean.FriendListDataBean;
import velnelio.m55lp.xizjl.bean.UserBase;

/** Job T (friends): a friend request is sent from the apply page and accepted on the request page. */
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

    @Test
    public void requestIsSentAndAccepted() throws Exception {
        UserBase asker = session.register("friend01");
        UserBase target = session.register("friend02");
        session.login("friend01");

        // The chat details page's "add friend" opens the apply page for the other user.
        SubPageActivity apply = open(ApplyAddFriendFragment.class, String.valueOf(target.getUid()));
        TextView nick = apply.findViewById(R.id.tv_friend_head_info_nickname);
        SocialSession.await("target shown", () -> target.getNickname().contentEquals(nick.getText()));
        apply.findViewById(R.id.ly_apply_add_friend_send).performClick();
        SocialSession.await("request sent", apply::isFinishing);

        // The other user sees the waiting request and accepts it.
        session.login("friend02");
        SubPageActivity wait = open(FriendAddWaitByFragment.class, String.valueOf(asker.getUid()));
        View add = wait.findViewById(R.id.btn_friend_add_wait_by_add);
        SocialSession.await("request shown", () -> add.getVisibility() == View.VISIBLE
                && asker.getNickname().contentEquals(((TextView) wait.findViewById(R.id.tv_friend_head_info_nickname)).getText()));
        add.performClick();
        SocialSession.await("accepted", wait::isFinishing);

        FriendListDataBean[] friends = new FriendListDataBean[1];
        ApiManager.getInstance().getFriendList(result -> friends[0] = result);
        SocialSession.await("friend list", () -> friends[0] != null);
        assertEquals(String.valueOf(asker.getUid()), friends[0].getData().getUserList().get(0).getUseres().get(0).getUid());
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
