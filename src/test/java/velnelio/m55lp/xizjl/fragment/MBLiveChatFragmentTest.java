package velnelio.m55lp.xizjl.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.qcloud.tim.uikit.emoji.EmojiSearchDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.AppGlobals;
import backend.BackendServer;
import backend.Data;
import backend.LiveRoomRoutes;
import backend.RoomServer;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.LiveRoomTestSupport;
import velnelio.m55lp.xizjl.bean.Emojis;
import velnelio.m55lp.xizjl.fragment.base.BaseLiveChatFragment;

/** Job J: the chat bar opens the input, a line typed there reaches the room, and the room's lines show in the chat list. */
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

    /** Whether a row of the room's chat list shows the text. */
    private static boolean listShows(BaseLiveChatFragment chat, String text) {
        RecyclerView list = chat.requireView().findViewById(R.id.lv_chat_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView span = list.getChildAt(i).findViewById(R.id.tv_span);
            if (span != null && span.getVisibility() == View.VISIBLE && span.getText().toString().contains(text)) return true;
        }
        return false;
    }

    /** The text of each row drawn into this part of the room (the fly-screen lanes, the loudspeaker strip) from now on: a row crosses and goes. */
    private static List<String> drawnInto(View part) {
        List<String> drawn = new ArrayList<>();
        ((ViewGroup) part).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // seen if the part shows once the row is in (the loudspeaker strip shows itself after adding it)
                part.post(() -> {
                    if (part.isShown()) drawn.add(textOf(child));
                });
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        return drawn;
    }

    private static String textOf(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(textOf(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    private RoomServer.Client me() {
        for (RoomServer.Client c : LiveRoomRoutes.roomServer(server).clientsOf(LiveRoomTestSupport.RID)) {
            if (c.uid == AppGlobals.currentUser.getUid()) return c;
        }
        return null;
    }

    /** Opens the room, then the chat input from the bar's chat field, as a viewer does. */
    private EditText openInput(BaseLiveChatFragment chat) throws InterruptedException {
        LiveRoomTestSupport.tap(chat.requireView().findViewById(R.id.tv_liveroom_public_chat));
        assertTrue(chat.mMBInputHelper != null && chat.mMBInputHelper.isShowing());
        return chat.mMBInputHelper.getContentView().findViewById(R.id.etInput);
    }

    private static void send(BaseLiveChatFragment chat, EditText input, String line) {
        input.setText(line);
        chat.mMBInputHelper.getContentView().findViewById(R.id.btSendInput).performClick();
    }

    @Test
    public void chatBarSendsALineAndTheRoomsLinesShow() throws Exception {
        MBLiveFragment room = LiveRoomTestSupport.openRoom(server);
        assertNotNull(room);
        BaseLiveChatFragment chat = (BaseLiveChatFragment) room.getLiveCommonFragment();
        try (LiveRoomTestSupport.OtherViewer other = new LiveRoomTestSupport.OtherViewer(server, "邻座")) {
            LiveRoomTestSupport.waitFor(() -> chat.talkUtil != null);
            RoomServer.Client joined = me();
            // the room refreshes the viewer 3 s after it resumes; it stays on its connection
            LiveRoomTestSupport.waitFor(() -> me() != joined);
            assertSame(joined, me());

            EditText input = openInput(chat);
            send(chat, input, "大家好");
            LiveRoomTestSupport.waitFor(() -> other.find(3, "content", "大家好") != null);
            assertNotNull(other.find(3, "content", "大家好"));
            assertEquals("", input.getText().toString());
            LiveRoomTestSupport.waitFor(() -> listShows(chat, "大家好"));
            assertTrue(listShows(chat, "大家好"));

            other.send(3, "{\"srcuid\":" + other.user.uid + ",\"srcnickname\":\"邻座\",\"dstuid\":0,\"content\":\"欢迎主播\"}");
            LiveRoomTestSupport.waitFor(() -> listShows(chat, "欢迎主播"));
            assertTrue(listShows(chat, "欢迎主播"));
        }
    }

    /** Each paid line (fly-screen, loudspeaker) is paid from the sender's coins and plays for everyone in the room. */
    private void sendPaid(int tab, int msgid, String line, long price, int shownIn) throws Exception {
        MBLiveFragment room = LiveRoomTestSupport.openRoom(server);
        assertNotNull(room);
        BaseLiveChatFragment chat = (BaseLiveChatFragment) room.getLiveCommonFragment();
        Data.User sender = server.data().users.get(AppGlobals.currentUser.getUid());
        long before = sender.money;
        List<String> drawn = drawnInto(chat.requireView().findViewById(shownIn));
        try (LiveRoomTestSupport.OtherViewer other = new LiveRoomTestSupport.OtherViewer(server, "邻座")) {
            LiveRoomTestSupport.waitFor(() -> chat.talkUtil != null);
            EditText input = openInput(chat);
            LiveRoomTestSupport.tap(chat.mMBInputHelper.getContentView().findViewById(tab));
            send(chat, input, line);
            LiveRoomTestSupport.waitFor(() -> other.find(msgid, "content", line) != null && !drawn.isEmpty());
            assertEquals(before - price, sender.money);
            // the other viewer's room gets the line as the sender's own room does, and draws it the same way
            assertNotNull(other.find(msgid, "content", line));
            assertEquals(1, drawn.size());
            assertTrue(drawn.get(0), drawn.get(0).contains(line));
        }
    }

    @Test
    public void aFlyScreenLineIsPaidForAndFliesAcrossTheRoom() throws Exception {
        sendPaid(R.id.flyScreenLayout, 13, "飞屏来了", 100, R.id.rl_liveroom_danmu);
    }

    @Test
    public void aLoudspeakerIsPaidForAndPlaysInTheRoom() throws Exception {
        sendPaid(R.id.broadcastLayout, 12, "喇叭来了", 500, R.id.ll_broadcast_container);
    }

    /** A fly-screen line sent with a keyboard's Enter key (the key goes down, then up) is sent and paid for once. */
    @Test
    public void aFlyScreenLineSentWithTheEnterKeyIsPaidOnce() throws Exception {
        MBLiveFragment room = LiveRoomTestSupport.openRoom(server);
        assertNotNull(room);
        BaseLiveChatFragment chat = (BaseLiveChatFragment) room.getLiveCommonFragment();
        Data.User sender = server.data().users.get(AppGlobals.currentUser.getUid());
        long before = sender.money;
        try (LiveRoomTestSupport.OtherViewer other = new LiveRoomTestSupport.OtherViewer(server, "邻座")) {
            LiveRoomTestSupport.waitFor(() -> chat.talkUtil != null);
            EditText input = openInput(chat);
            LiveRoomTestSupport.tap(chat.mMBInputHelper.getContentView().findViewById(R.id.flyScreenLayout));
            input.setText("回车飞屏");
            input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            LiveRoomTestSupport.waitFor(() -> other.find(13, "content", "回车飞屏") != null && input.length() == 0);
            // a second send, had the key's release sent again, has reached the server by now
            Thread.sleep(1000);
            LiveRoomTestSupport.waitFor(() -> true);
            assertEquals("paid once", before - 100, sender.money);
        }
    }

    @Test
    public void aMutedViewersLineStaysInTheInput() throws Exception {
        MBLiveFragment room = LiveRoomTestSupport.openRoom(server);
        assertNotNull(room);
        BaseLiveChatFragment chat = (BaseLiveChatFragment) room.getLiveCommonFragment();
        try (LiveRoomTestSupport.OtherViewer manager = new LiveRoomTestSupport.OtherViewer(server, "房管")) {
            LiveRoomTestSupport.waitFor(() -> chat.talkUtil != null);
            manager.send(16, "{\"srcuid\":" + manager.user.uid + ",\"dstuid\":\"" + AppGlobals.currentUser.getUid() + "\"}");
            LiveRoomTestSupport.waitFor(() -> chat.talkUtil.isShutUp);

            EditText input = openInput(chat);
            send(chat, input, "我还能说话吗");
            LiveRoomTestSupport.waitFor(() -> manager.find(3, "content", "我还能说话吗") != null);
            assertNull(manager.find(3, "content", "我还能说话吗"));
            assertEquals("我还能说话吗", input.getText().toString());
            assertEquals("您已被禁言", ShadowToast.getTextOfLatestToast());
        }
    }

    /** The input's face icon opens the sticker panel under the input, and the panel's search finds stickers by a word. */
    @Test
    public void faceIconOpensTheStickersAndTheirSearchFindsSome() throws Exception {
        // a viewer of wealth level 3, the level the sticker search asks; the room refreshes his info after it opens
        server.data().users.get(AppGlobals.currentUser.getUid()).wealthlevel = 3;
        MBLiveFragment room = LiveRoomTestSupport.openRoom(server);
        assertNotNull(room);
        BaseLiveChatFragment chat = (BaseLiveChatFragment) room.getLiveCommonFragment();
        LiveRoomTestSupport.waitFor(() -> chat.talkUtil != null && AppGlobals.currentUser.getWealthlevel() == 3);
        openInput(chat);
        View input = chat.mMBInputHelper.getContentView();
        View stickers = input.findViewById(R.id.live_emoji_layout);
        assertFalse(stickers.isShown());

        LiveRoomTestSupport.tap(input.findViewById(R.id.ivFaceInput));
        ViewPager2 pages = stickers.findViewById(R.id.viewpager_emoji);
        LiveRoomTestSupport.waitFor(() -> stickers.isShown() && stickers.getHeight() > 0 && pages.getAdapter() != null);
        assertTrue(stickers.isShown() && stickers.getHeight() > 0);
        // the stand-in's hot stickers and its greeting set
        assertEquals(2, pages.getAdapter().getItemCount());

        LiveRoomTestSupport.tap(stickers.findViewById(R.id.iv_emoji_search));
        EmojiSearchDialog search = (EmojiSearchDialog) room.requireActivity().getSupportFragmentManager().findFragmentByTag("search");
        assertNotNull(search);
        View sheet = search.requireView();
        ((EditText) sheet.findViewById(R.id.et_emoji_search)).setText("你好");
        LiveRoomTestSupport.tap(sheet.findViewById(R.id.search_btn));
        RecyclerView found = sheet.findViewById(R.id.recycler_search_emoji);
        LiveRoomTestSupport.waitFor(() -> found.getAdapter().getItemCount() > 0);
        List<String> words = new ArrayList<>();
        for (Object sticker : ((BaseQuickAdapter<?, ?>) found.getAdapter()).getData()) words.add(((Emojis) sticker).getKeywords());
        assertEquals(List.of("你好", "你好哇"), words);
    }
}
