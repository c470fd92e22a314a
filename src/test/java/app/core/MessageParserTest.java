/*
 * Builds IM messages with the chat UI's own factory and checks MessageParser against them. Each
 * custom kind is recognised by its marker. Room and video share cards are read into AnchorInfo and
 * VideoInfo, and unreadable or missing fields fall back to defaults. A text message carrying the
 * same JSON is not treated as custom.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.VideoRoomBean;

/** How the private chat reads its custom IM messages: room and video share cards, custom faces, voice; plain text is none of them. */
@RunWith(RobolectricTestRunner.class)
public class MessageParserTest {

    /**
     * Wraps raw JSON as the data of a custom message; the factory's other two arguments are passed
     * as null.
     */
    private static MessageInfo custom(String data) {
        return MessageInfoUtil.buildCustomMessage(data, null, null);
    }

    @Test
    public void shareCardsGiveTheirRoomOrVideoAndABadNumberKeepsWhatCameBefore() {
        MessageInfo room = custom("{\"msgType\":\"livingRoomShare\",\"roomId\":\"210001\",\"roomType\":\"2\"}");
        assertTrue(MessageParser.isLivingRoomShareMessage(room));
        assertFalse(MessageParser.isShortVideoShareMessage(room));
        AnchorInfo anchor = MessageParser.parseLivingRoomShare(room);
        assertEquals("210001", anchor.getRid());
        // The room type arrives as the string "2" and is read as the number 2.
        assertEquals(2, anchor.getRoomType());
        AnchorInfo badType = MessageParser.parseLivingRoomShare(
                custom("{\"msgType\":\"livingRoomShare\",\"roomId\":\"12\",\"roomType\":\"x\"}"));
        assertEquals("12", badType.getRid());
        // A non-numeric roomType leaves the type as a fresh AnchorInfo has it, while the room id
        // is still read.
        assertEquals(new AnchorInfo().getRoomType(), badType.getRoomType());

        MessageInfo video = custom("{\"msgType\":\"shortVideoShare\",\"videoId\":\"x7\",\"videoUrl\":\"v.mp4\"}");
        assertTrue(MessageParser.isShortVideoShareMessage(video));
        VideoRoomBean.VideoInfo info = MessageParser.parseShortVideoShare(video);
        assertEquals("v.mp4", info.getVideourl());
        // A missing image URL comes back as empty, not null. The id "x7" is not a number, so
        // videoid stays 0.
        assertEquals("", info.getImageurl());
        assertEquals(0, info.getVideoid());
    }

    @Test
    public void facesAndVoiceGoByTheirMarkersAndTextIsNoCustomMessage() {
        MessageInfo face = custom("{\"msgType\":\"jximCustomFace\",\"faceUrl\":\"https://img.example/f.gif\"}");
        assertTrue(MessageParser.isCustomFaceMessage(face));
        assertEquals("https://img.example/f.gif", MessageParser.getFaceUrlFromMessage(face));
        // A face card without faceUrl yields an empty string, not null.
        assertEquals("", MessageParser.getFaceUrlFromMessage(custom("{\"msgType\":\"jximCustomFace\"}")));
        // The marker must be the value of msgType; used as a key of its own, it is not recognised.
        assertFalse("a face needs msgType", MessageParser.isCustomFaceMessage(custom("{\"jximCustomFace\":1}")));
        assertTrue("voice needs only its marker", MessageParser.isVoiceMessage(custom("{\"msgVoiceTpye\":1}")));

        MessageInfo text = MessageInfoUtil.buildTextMessage("{\"msgType\":\"livingRoomShare\",\"roomId\":\"9\"}");
        assertFalse(MessageParser.isLivingRoomShareMessage(text));
        // Parsing a message that is not custom still returns an object, only with no room id.
        assertNull(MessageParser.parseLivingRoomShare(text).getRid());
    }
}
