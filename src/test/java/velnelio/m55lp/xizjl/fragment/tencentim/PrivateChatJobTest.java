package velnelio.m55lp.xizjl.fragment.tencentim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.emoji.EmojiSearchDialog;
import com.tencent.qcloud.tim.uikit.emoji.EmojiView;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import app.util.LiveRoomActions;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.SocialSession;
import velnelio.m55lp.xizjl.activity.MainTabActivity;
import velnelio.m55lp.xizjl.activity.ConversationActivity;
import velnelio.m55lp.xizjl.activity.SubPageActivity;
import velnelio.m55lp.xizjl.bean.Emojis;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.tencentim.UnreadMsgCountManager;
import velnelio.m55lp.xizjl.view.bottomtablayout.BottomTabLayout;

/**
 * Job S (private chat): a message typed in the chat is sent on the IM stand-in and shows in the conversation list;
 * a message from another user arrives through the IM relay, counts as unread on the message tab and in the list,
 * and opening the chat shows it and clears the count.
 */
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
        InputLayout input = SocialSession.find(root, InputLayout.class);
        assertNotNull(input);
        input.inputText.setText("你好呀");
        SocialSession.find(input, Button.class).performClick();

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
        // The IM relay carries it to the peer.
        assertTrue(session.call("/im/poll?userID=" + peer.getUid()).contains("\"text\":\"你好呀\""));
        RecyclerView messages = SocialSession.find(root, MessageLayout.class);
        SocialSession.await("message in chat", () -> messages.getAdapter() != null && messages.getAdapter().getItemCount() > 0);

        // The message centre's conversation list shows the conversation.
        Intent list = new Intent(SocialSession.context(), SubPageActivity.class);
        list.putExtra("CLASSFRAMENT", NsTConversationFragment.class);
        SubPageActivity listPage = Robolectric.buildActivity(SubPageActivity.class, list).setup().get();
        ConversationListLayout rows = SocialSession.find(listPage.getWindow().getDecorView(), ConversationListLayout.class);
        assertNotNull(rows);
        SocialSession.await("conversation listed", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
    }

    /** The texts a conversation row shows (title, last message, time, unread count), or null while it is not bound. */
    private static String rowText(ConversationListLayout rows, String peer) {
        for (int p = 0; rows.getAdapter() != null && p < rows.getAdapter().getItemCount(); p++) {
            if (!peer.equals(rows.getAdapter().getItem(p).getId())) continue;
            RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(p);
            if (holder == null) return null;
            StringBuilder texts = new StringBuilder();
            collect(holder.itemView, texts);
            return texts.toString();
        }
        return null;
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) texts.append('|').append(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    @Test
    public void messageFromAnotherUserIsUnreadUntilTheChatOpens() throws Exception {
        SocialSession.agreePrivacy();
        session.register("chat10"); // uids no other test chats between (the chat's first-open flag outlives a test)
        UserBase peer = session.register("chat12");
        UserBase me = session.register("chat11");
        String myId = String.valueOf(me.getUid());
        String peerId = String.valueOf(peer.getUid());
        SocialSession.await("IM login", () -> myId.equals(V2TIMManager.getInstance().getLoginUser()));
        ActivityController<MainTabActivity> mainScreen = Robolectric.buildActivity(MainTabActivity.class).setup();
        MainTabActivity main = mainScreen.get();
        SocialSession.pass(500);

        // The peer writes from their phone; the relay carries it and the message tab's count goes up.
        session.message(peerId, myId, "在吗？");
        BottomTabLayout tabs = main.findViewById(R.id.main_tab_bottom_layout);
        StringBuilder badge = new StringBuilder();
        SocialSession.await("message tab badge", () -> {
            badge.setLength(0);
            collect(((ViewGroup) tabs).getChildAt(2), badge);
            return badge.toString().endsWith("|1");
        });
        assertEquals(1, UnreadMsgCountManager.getInstance().getUnreadCount());

        // The message tab lists the conversation with the peer's name, the message and its unread count.
        ((ViewGroup) tabs).getChildAt(2).performClick();
        SocialSession.pass(300);
        ConversationListLayout rows = SocialSession.find(tabs.getFragment(2).requireView(), ConversationListLayout.class);
        assertNotNull(rows);
        String[] row = new String[1];
        SocialSession.await("row with unread count", () -> (row[0] = rowText(rows, peerId)) != null && row[0].endsWith("|1"));
        assertTrue(row[0], row[0].startsWith("|" + peer.getNickname() + "|在吗？|"));

        // Opening it shows the message in the chat and clears the count.
        SocialSession.pass(600);
        while (shadowOf(main).getNextStartedActivity() != null) { }
        for (int p = 0; p < rows.getAdapter().getItemCount(); p++) {
            if (peerId.equals(rows.getAdapter().getItem(p).getId())) rows.findViewHolderForAdapterPosition(p).itemView.performClick();
        }
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertNotNull(chat);
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        ActivityController<ConversationActivity> chatScreen = Robolectric.buildActivity(ConversationActivity.class, chat).setup();
        ConversationActivity chatPage = chatScreen.get();
        SocialSession.pass(1000);
        MessageLayout messages = SocialSession.find(chatPage.getWindow().getDecorView(), MessageLayout.class);
        SocialSession.await("message in chat", () -> messages.getAdapter() != null && messages.getAdapter().getItemCount() > 0);
        MessageInfo shown = null;
        for (int i = 0; i < messages.getAdapter().getItemCount(); i++) {
            MessageInfo m = ((MessageListAdapter) messages.getAdapter()).getItem(i);
            if ("在吗？".equals(m.getExtra()) && peerId.equals(m.getFromUser())) shown = m;
        }
        assertNotNull(shown);
        // After it the chat puts the peer's profile card (the first open's getUserTrends answer), drawn as the app
        // draws it: the peer's name on the card, the message shown once.
        StringBuilder chatTexts = new StringBuilder();
        SocialSession.await("profile card", () -> {
            SocialSession.pass(20); // a frame lays the list out
            chatTexts.setLength(0);
            collect(messages, chatTexts);
            return chatTexts.indexOf("|" + peer.getNickname()) >= 0;
        });
        assertEquals(chatTexts.toString(), chatTexts.indexOf("在吗？"), chatTexts.lastIndexOf("在吗？"));
        SocialSession.await("count cleared", () -> SocialSession.conversation(peerId).getUnreadCount() == 0
                && rowText(rows, peerId) != null && !rowText(rows, peerId).endsWith("|1"));
        assertEquals(0, UnreadMsgCountManager.getInstance().getUnreadCount());

        // While the chat is open, the peer's next message shows in it at once.
        int before = messages.getAdapter().getItemCount();
        session.message(peerId, myId, "还在吗？");
        SocialSession.await("live message in chat", () -> messages.getAdapter().getItemCount() == before + 1);
        assertEquals("还在吗？", ((MessageListAdapter) messages.getAdapter()).getItem(before).getExtra());
        // The screens close, so the main tabs hear no later test's logins.
        chatScreen.pause().stop().destroy();
        mainScreen.pause().stop().destroy();
    }

    /** A user who blacklisted the peer is told, after writing to them, that the peer's messages don't reach him. */
    @Test
    public void blacklistedPeerIsNotHeardFrom() throws Exception {
        UserBase peer = session.register("chat22");
        UserBase me = session.register("chat21");
        String myId = String.valueOf(me.getUid());
        SocialSession.await("IM login", () -> myId.equals(V2TIMManager.getInstance().getLoginUser()));
        session.call("/user/setBlack?token=" + me.getToken() + "&uid=" + peer.getUid() + "&type=1");

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LiveRoomActions.openPrivateChat(String.valueOf(peer.getUid()), host, null);
        ConversationActivity chatPage = Robolectric.buildActivity(ConversationActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        SocialSession.pass(1000);
        View root = chatPage.getWindow().getDecorView();
        // the page has the peer's info (his name on top) before the user writes: the send checks him by it
        SocialSession.await("peer's name on top", () -> peer.getNickname().contentEquals(((TextView) root.findViewById(R.id.title_top)).getText()));
        InputLayout input = SocialSession.find(root, InputLayout.class);
        input.inputText.setText("别再发了");
        SocialSession.find(input, Button.class).performClick();
        MessageLayout messages = SocialSession.find(root, MessageLayout.class);
        SocialSession.await("hint in chat", () -> {
            for (int i = 0; messages.getAdapter() != null && i < messages.getAdapter().getItemCount(); i++) {
                if (((MessageListAdapter) messages.getAdapter()).getItem(i).getMsgType() == 272) return true;
            }
            return false;
        });
    }

    /** A message to the user who was logged in before an account switch is kept for him, not for the new one. */
    @Test
    public void switchedAccountGetsNoMessageOfTheOldOne() throws Exception {
        UserBase peer = session.register("chat33");
        UserBase next = session.register("chat32");
        UserBase first = session.register("chat31");
        String firstId = String.valueOf(first.getUid());
        String nextId = String.valueOf(next.getUid());
        SocialSession.await("IM login", () -> firstId.equals(V2TIMManager.getInstance().getLoginUser()));
        session.login("chat32");
        SocialSession.await("IM login again", () -> nextId.equals(V2TIMManager.getInstance().getLoginUser()));
        // The first user's poll, still waiting on the relay, takes this message after the switch.
        session.message(String.valueOf(peer.getUid()), firstId, "给上一个账号");
        Thread.sleep(2500);
        SocialSession.pass(100);
        assertEquals(null, SocialSession.conversation(String.valueOf(peer.getUid())).getLastMessage());

        session.login("chat31");
        SocialSession.await("kept for the first user", () -> {
            V2TIMConversation chat = SocialSession.conversation(String.valueOf(peer.getUid()));
            return chat.getLastMessage() != null && "给上一个账号".equals(chat.getLastMessage().getTextElem().getText());
        });
    }

    /** The chat bar's face button opens the sticker panel under the bar; a sticker its search finds goes to the peer. */
    @Test
    public void aStickerFromTheFacePanelReachesThePeer() throws Exception {
        UserBase peer = session.register("chat42");
        UserBase me = session.register("chat41");
        String myId = String.valueOf(me.getUid());
        String peerId = String.valueOf(peer.getUid());
        SocialSession.await("IM login", () -> myId.equals(V2TIMManager.getInstance().getLoginUser()));

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LiveRoomActions.openPrivateChat(peerId, host, null);
        ConversationActivity chatPage = Robolectric.buildActivity(ConversationActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        SocialSession.pass(1000);
        InputLayout input = SocialSession.find(chatPage.getWindow().getDecorView(), InputLayout.class);
        ImageView face = SocialSession.find(input, ImageView.class);
        assertNotNull(face);
        assertEquals("表情", face.getContentDescription());
        face.performClick();
        EmojiView[] stickers = new EmojiView[1];
        SocialSession.await("sticker panel", () -> (stickers[0] = SocialSession.find(input, EmojiView.class)) != null
                && stickers[0].isShown() && stickers[0].getHeight() > 0);

        stickers[0].findViewById(R.id.iv_emoji_search).performClick();
        SocialSession.pass(300);
        EmojiSearchDialog search = (EmojiSearchDialog) chatPage.getSupportFragmentManager().findFragmentByTag("search");
        assertNotNull(search);
        View sheet = search.requireView();
        ((EditText) sheet.findViewById(R.id.et_emoji_search)).setText("你好");
        sheet.findViewById(R.id.search_btn).performClick();
        RecyclerView found = sheet.findViewById(R.id.recycler_search_emoji);
        SocialSession.await("stickers found", () -> found.getAdapter().getItemCount() > 0 && found.findViewHolderForAdapterPosition(0) != null);
        Emojis sticker = (Emojis) ((BaseQuickAdapter<?, ?>) found.getAdapter()).getData().get(0);
        found.findViewHolderForAdapterPosition(0).itemView.performClick();

        // it goes out as the greeting stickers do: a face message with the sticker's picture, which the relay carries
        SocialSession.await("sticker sent", () -> {
            V2TIMMessage last = SocialSession.conversation(peerId).getLastMessage();
            return last != null && last.getCustomElem() != null;
        });
        JsonObject got = null;
        for (JsonElement m : JsonParser.parseString(session.call("/im/poll?userID=" + peerId)).getAsJsonObject().getAsJsonArray("data")) {
            if ("custom".equals(m.getAsJsonObject().get("type").getAsString())) {
                got = JsonParser.parseString(m.getAsJsonObject().get("data").getAsString()).getAsJsonObject();
            }
        }
        assertNotNull(got);
        assertEquals("jximCustomFace", got.get("msgType").getAsString());
        assertEquals(sticker.getSrc(), got.get("faceUrl").getAsString());
    }
}
