package velnelio.m55lp.xizjl.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

import backend.BackendServer;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.LiveRoomTestSupport;
import velnelio.m55lp.xizjl.adapter.MBChatRecyclerAdapter;
import velnelio.m55lp.xizjl.bean.ChatMessage;
import velnelio.m55lp.xizjl.fragment.base.BaseLiveCommonFragment;
import velnelio.m55lp.xizjl.fragment.base.BaseLiveChatFragment;

/** Job J: a line typed in the room's input goes out through ChatClient; a line relayed by the room server shows in the chat list. */
@RunWith(RobolectricTestRunner.class)
public class MBLiveChatFragmentTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LiveRoomTestSupport.startWithViewer("viewer02");
    }

    @After
    public void tearDown() {
        LiveRoomTestSupport.stop(server);
    }

    @SuppressWarnings("unchecked")
    private static boolean chatShows(BaseLiveChatFragment chat, String text) {
        try {
            MBChatRecyclerAdapter adapter = chat.mChatAdapter;
            if (adapter == null) return false;
            Field f = MBChatRecyclerAdapter.class.getDeclaredField("publicChatMsg");
            f.setAccessible(true);
            for (ChatMessage m : (List<ChatMessage>) f.get(adapter)) {
                if (text.equals(m.getContent())) return true;
            }
            return false;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void typedLineReachesTheRoomAndRelayedLineShows() throws Exception {
        MBLiveFragment room = LiveRoomTestSupport.openRoom(server);
        assertNotNull(room);
        BaseLiveCommonFragment common = room.getLiveCommonFragment();
        assertTrue(common instanceof BaseLiveChatFragment);
        BaseLiveChatFragment chat = (BaseLiveChatFragment) common;

        try (LiveRoomTestSupport.OtherViewer other = new LiveRoomTestSupport.OtherViewer(server, "邻座")) {
            LiveRoomTestSupport.waitFor(() -> chat.talkUtil != null);
            chat.showInputEdittext("");
            View input = chat.mMBInputHelper.getContentView();
            ((EditText) input.findViewById(R.id.etInput)).setText("大家好");
            input.findViewById(R.id.btSendInput).performClick();

            LiveRoomTestSupport.waitFor(() -> other.find(3, "content", "大家好") != null);
            assertNotNull(other.find(3, "content", "大家好"));
            LiveRoomTestSupport.waitFor(() -> chatShows(chat, "大家好"));
            assertTrue(chatShows(chat, "大家好"));

            other.send(3, "{\"srcuid\":" + other.user.uid + ",\"srcnickname\":\"邻座\",\"dstuid\":0,\"content\":\"欢迎主播\"}");
            LiveRoomTestSupport.waitFor(() -> chatShows(chat, "欢迎主播"));
            assertTrue(chatShows(chat, "欢迎主播"));
        }
    }
}
