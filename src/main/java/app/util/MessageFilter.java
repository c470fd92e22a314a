/*
 * Static checks on chat messages: one flags messages whose VoiceLianMaiInfo type is 0, 1 or 21 and
 * logs them, the other reports whether a message carries an emotion.
 */
package app.util;

import velnelio.m55lp.xizjl.bean.ChatMessage;

public class MessageFilter {

    public static boolean isVoiceLianMaiFiltered(final ChatMessage msg) {
        // msg must be non-null; a message without VoiceLianMaiInfo is never filtered.
        if (null != msg.getVoiceLianMaiInfo()
                && (msg.getVoiceLianMaiInfo().type == 0
                || msg.getVoiceLianMaiInfo().type == 1
                || msg.getVoiceLianMaiInfo().type == 21)
        ) {
            Log2.log("filter", "type = " + msg.getVoiceLianMaiInfo().type + "content = " + msg.getContent());
            return true;
        }
        return false;
    }

    public static boolean hasEmotion(final ChatMessage msg) {
        // An emotion id of -1 means no emotion.
        return msg.getEmotionId() != -1;
    }
}
