/*
 * Checks two conversions: ChatMessage.parseJson reading a room-server packet made of msghead and
 * msgbody, and BeanUtils.beanCopy carrying a Gson-parsed BaseRoomInfo into a RoomInfo. The tests
 * are plain assertions run under Robolectric.
 */
package velnelio.m55lp.xizjl.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the room's chat connection hands on: a room-server packet read into a ChatMessage, the entered room copied into the RoomInfo the connection uses. */
@RunWith(RobolectricTestRunner.class)
public class ChatMessageTest {

    @Test
    public void roomServerPacketTakesItsIdFromTheHeadAndItsFieldsFromTheBody() {
        // msgid, rid and uid come from msghead and the text fields from msgbody; rid is sent as
        // the number 210001 but read back as the string "210001".
        ChatMessage chat = new ChatMessage();
        chat.parseJson("{\"msghead\":{\"msgid\":3,\"rid\":210001,\"uid\":10007,\"transmode\":1},"
                + "\"msgbody\":{\"srcnickname\":\"邻座\",\"content\":\"欢迎主播\",\"dst\":0}}");
        assertEquals(3, chat.getMsgId());
        assertEquals("欢迎主播", chat.getContent());
        assertEquals("邻座", chat.getSrcnickname());
        assertEquals(10007, chat.getUid());
        assertEquals("210001", chat.getRid());
        // A count packet with only roomcount in its body: the body stays reachable through
        // getJsonObj, and optInt gives 3201.
        ChatMessage count = new ChatMessage();
        count.parseJson("{\"msghead\":{\"msgid\":2,\"rid\":1,\"uid\":0},\"msgbody\":{\"roomcount\":3201}}");
        assertEquals(2, count.getMsgId());
        assertEquals(3201, count.getJsonObj().optInt("roomcount"));
    }

    @Test
    public void nestedFieldOfAnotherShapeKeepsThePlainFields() {
        // Here chat_path holds objects instead of text; parsing must still give msgId 3 and
        // content "hi".
        ChatMessage chat = new ChatMessage();
        // chat_path is a list of texts in the bean; a packet carrying objects there still gives its text
        chat.parseJson("{\"msghead\":{\"msgid\":3,\"rid\":1,\"uid\":5},"
                + "\"msgbody\":{\"content\":\"hi\",\"chat_path\":[{\"url\":\"a\"}]}}");
        assertEquals(3, chat.getMsgId());
        assertEquals("hi", chat.getContent());
    }

    @Test
    public void enteredRoomCopiesIntoTheChatRoomInfoWithNumbersFromText() {
        BaseRoomInfo entered = new Gson().fromJson("{\"rid\":\"210001\",\"uid\":\"10001\",\"artistuid\":\"10001\","
                + "\"g_ip\":\"127.0.0.1\",\"g_port\":\"4000\",\"roomtoken\":\"t1\",\"status\":1}", BaseRoomInfo.class);
        // The entered room carries rid and uid as text; after the copy getRid gives 210001 and
        // getUid gives 10001L, while g_port stays the text "4000".
        RoomInfo room = BeanUtils.beanCopy(entered, new RoomInfo());
        assertNotNull(room);
        assertEquals(210001, room.getRid());
        assertEquals(10001L, room.getUid());
        assertEquals("127.0.0.1", room.getG_ip());
        assertEquals("4000", room.getG_port());
        assertEquals("t1", room.getRoomtoken());
    }
}
