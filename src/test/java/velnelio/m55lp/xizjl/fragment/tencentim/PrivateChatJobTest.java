package velnelio.m55lp.xizjl.fragment.tencentim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.util.LiveRoomActions;
import velnelio.m55lp.xizjl.SocialSession;
import velnelio.m55lp.xizjl.activity.ConversationActivity;
import velnelio.m55lp.xizjl.activity.SubPageActivity;
import velnelio.m55lp.xizjl.bean.UserBase;

/** Job S (private chat): a message typed in the chat is sent on the IM stand-in and shows in the conversation list. */
@RunWith(RobolectricTestRunner.class)
public class PrivateChatJobTest {

    private SocialSession session;

    @Before
    public void setUp() throws Exception {
        session = new SocialSession();
    }

    @After
    public void tearDown() {
        session.close();
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return (T) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void sentMessageShowsInChatAndList() throws Exception {
        UserBase peer = session.register("chat02");
        UserBase me = session.register("chat01");
        String myId = String.valueOf(me.getUid());
        SocialSession.await("IM login", () -> myId.equals(V2TIMManager.getInstance().getLoginUser()));

        // A profile's "private chat" opens ConversationActivity with the chat info.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LiveRoomActions.openPrivateChat(String.valueOf(peer.getUid()), host, null);
        Intent chat = shadowOf(host).getNextStartedActivity();
        assertNotNull(chat);
        ConversationActivity chatPage = Robolectric.buildActivity(ConversationActivity.class, chat).setup().get();
        SocialSession.pass(1000); // the chat info is applied 600 ms after the page opens
        View root = chatPage.getWindow().getDecorView();
        InputLayout input = find(root, InputLayout.class);
        assertNotNull(input);
        input.inputText.setText("你好呀");
        find(input, Button.class).performClick();

        V2TIMConversation[] conversation = new V2TIMConversation[1];
        SocialSession.await("message sent", () -> {
            V2TIMManager.getConversationManager().getConversationList(0, 50, new V2TIMValueCallback<V2TIMConversationResult>() {
                @Override public void onSuccess(V2TIMConversationResult result) {
                    List<V2TIMConversation> list = result.getConversationList();
                    if (!list.isEmpty()) conversation[0] = list.get(0);
                }
                @Override public void onError(int code, String desc) { }
            });
            return conversation[0] != null;
        });
        assertEquals(String.valueOf(peer.getUid()), conversation[0].getUserID());
        assertEquals("你好呀", conversation[0].getLastMessage().getTextElem().getText());
        RecyclerView messages = find(root, MessageLayout.class);
        SocialSession.await("message in chat", () -> messages.getAdapter() != null && messages.getAdapter().getItemCount() > 0);

        // The message centre's conversation list shows the conversation.
        Intent list = new Intent(SocialSession.context(), SubPageActivity.class);
        list.putExtra("CLASSFRAMENT", NsTConversationFragment.class);
        SubPageActivity listPage = Robolectric.buildActivity(SubPageActivity.class, list).setup().get();
        ConversationListLayout rows = find(listPage.getWindow().getDecorView(), ConversationListLayout.class);
        assertNotNull(rows);
        SocialSession.await("conversation listed", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
    }
}
