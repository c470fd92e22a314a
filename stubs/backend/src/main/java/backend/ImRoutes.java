/*
 * The backend stand-in's IM relay: it stands in for the IM server that carries one-to-one messages between
 * users and through which the app's backend posts its system notices. Every message is kept with both sides (from,
 * to); the IM stand-in (com.tencent.imsdk.v2) posts what its user sends to another user and long-polls for what
 * arrives for its user.
 *   /im/send    from, to, and text, or data (+ description, extension) for a custom message -> the message
 *   /im/notice  to, acttype (1 comment, 2 like, 3 follow, 4 reply, 5 share), fromuid, content, subid, dynamicContent:
 *               an interaction notice from "500000", in the shape the notice list parses (DynamicNoticeInfo)
 *   /im/poll    userID: the messages for that user after the last one his IM client took, oldest first; waits up
 *               to 2 s for one
 *   /im/taken   userID, id: the user's IM client stored his messages up to id (a poll answered after he was switched
 *               off is not taken: those stay for his next login)
 *   /im/login   userID, userSig: accepted when userSig is the one /tcmsg/tim/getUserSig issued for the user's token
 * The other routes post their notices through post/interaction/friendRequest where they perform the event: a like
 * or comment on a dynamic ("500000" to its author, a reply to the one replied to), a follow ("500000" to the anchor),
 * a friend request ("200000" to the user asked), an anchor going live ("400000" to each of his followers).
 */
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;

final class ImRoutes {

    /** The sender id of interaction notices (likes, comments, follows on the user's dynamics). */
    static final String DYNAMIC_NOTICES = "500000";
    /** The sender id of friend requests (their unread count is the red dot on the message tab's friends entry). */
    static final String FRIEND_NOTICES = "200000";
    /** The sender id of went-live reminders (the me tab's 开播提醒 dot and list read its conversation). */
    static final String LIVE_NOTICES = "400000";
    private static final long POLL_WAIT_MS = 2000;

    private ImRoutes() {
    }

    /** The IM signature the backend issues a user (getUserSig) for the login token it holds now. */
    static String userSig(Data.User u) {
        return "sig-" + u.uid + "-" + u.token;
    }

    /**
     * Posts a system notice from a notice sender (DYNAMIC_NOTICES, FRIEND_NOTICES) to a user, as the backend does when
     * something happens to that user: the notice's JSON is the custom element's data and its description.
     */
    static BackendServer.Reply post(BackendServer s, String sender, long to, Map<String, Object> notice) {
        String json = new Gson().toJson(notice);
        Map<String, String> p = new LinkedHashMap<>();
        p.put("from", sender);
        p.put("to", String.valueOf(to));
        p.put("data", json);
        p.put("description", json);
        return s.routeFor("/im/send").handle(new BackendServer.Request("POST", "/im/send", p, s.data()));
    }

    /**
     * The interaction notice (DynamicNoticeInfo) to a user another acted on: acttype 1 comment, 2 like, 3 follow,
     * 4 reply, 5 share; subid and dynamicContent name the dynamic acted on (0 and "" for a follow).
     */
    static BackendServer.Reply interaction(BackendServer s, long to, Data.User from, int acttype, String content,
                                           long subid, String dynamicContent) {
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> extra = new LinkedHashMap<>();
        extra.put("type", 1);
        extra.put("subid", subid);
        extra.put("uid", String.valueOf(to));
        extra.put("fromuid", String.valueOf(from.uid));
        extra.put("fromname", from.nickname);
        extra.put("fromheadimage", from.headimage120);
        extra.put("name", from.nickname);
        extra.put("msgContent", content);
        extra.put("dynamicContent", dynamicContent);
        extra.put("acttime", now);
        extra.put("isAnchor", from.is_anchor);
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("title", from.nickname);
        notice.put("content", content);
        notice.put("acttype", acttype);
        notice.put("send_time", now);
        notice.put("extra", extra);
        return post(s, DYNAMIC_NOTICES, to, notice);
    }

    /** The friend-request notice "200000" posts to the user asked: who asks, and their greeting. */
    static BackendServer.Reply friendRequest(BackendServer s, long to, Data.User from, String greeting) {
        Map<String, Object> extra = new LinkedHashMap<>();
        extra.put("fromuid", String.valueOf(from.uid));
        extra.put("fromname", from.nickname);
        extra.put("fromheadimage", from.headimage120);
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("title", from.nickname);
        notice.put("content", greeting);
        notice.put("send_time", System.currentTimeMillis() / 1000);
        notice.put("extra", extra);
        return post(s, FRIEND_NOTICES, to, notice);
    }

    /** The went-live reminder "400000" posts to a follower: the anchor, his room and its state (AnchorNotification). */
    static BackendServer.Reply liveReminder(BackendServer s, long to, Data.Room room) {
        Map<String, Object> extra = new LinkedHashMap<>();
        extra.put("uid", String.valueOf(room.uid));
        extra.put("nickname", room.nickname);
        extra.put("rid", String.valueOf(room.rid));
        extra.put("status", String.valueOf(room.status));
        extra.put("phonehallposter", room.phonehallposter);
        extra.put("usercount", String.valueOf(room.usercount));
        extra.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        extra.put("room_type", String.valueOf(room.roomType));
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("title", "开播提醒");
        notice.put("content", "您关注的主播" + room.nickname + "开播了,快来围观吧!");
        notice.put("extra", extra);
        return post(s, LIVE_NOTICES, to, notice);
    }

    static void install(BackendServer s) {
        Data d = s.data();
        List<Map<String, Object>> messages = new ArrayList<>();
        Map<String, Long> taken = new HashMap<>();
        long[] nextId = {1};

        s.route("/im/send", r -> {
            String from = r.str("from", ""), to = r.str("to", "");
            if (from.isEmpty() || to.isEmpty()) return BackendServer.Reply.error(4001, "from and to are needed");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", nextId[0]++);
            m.put("from", from);
            m.put("to", to);
            m.put("time", r.num("time", System.currentTimeMillis() / 1000));
            boolean custom = r.str("data") != null;
            m.put("type", custom ? "custom" : "text");
            m.put(custom ? "data" : "text", r.str(custom ? "data" : "text", ""));
            if (custom) {
                m.put("description", r.str("description"));
                m.put("extension", r.str("extension"));
            }
            Data.User sender = d.users.get(r.num("from", -1));
            m.put("nickname", sender == null ? null : sender.nickname);
            m.put("faceUrl", sender == null ? null : sender.headimage120);
            messages.add(m);
            synchronized (d) {
                d.notifyAll();
            }
            return BackendServer.Reply.ok(m);
        });

        s.route("/im/notice", r -> {
            Data.User from = d.users.get(r.num("fromuid", -1));
            if (from == null) return BackendServer.Reply.error(4004, "用户不存在");
            return interaction(s, r.num("to", -1), from, (int) r.num("acttype", 2), r.str("content", ""),
                    r.num("subid", 0), r.str("dynamicContent", ""));
        });

        s.route("/im/login", r -> {
            Data.User u = d.users.get(r.num("userID", -1));
            if (u == null || u.token == null || !userSig(u).equals(r.str("userSig"))) {
                return BackendServer.Reply.error(70001, "userSig invalid");
            }
            return BackendServer.Reply.ok(null);
        });

        s.route("/im/taken", r -> {
            taken.merge(r.str("userID", ""), r.num("id", 0), Math::max);
            return BackendServer.Reply.ok(null);
        });

        s.route("/im/poll", r -> {
            String user = r.str("userID", "");
            long after = taken.getOrDefault(user, 0L);
            long end = System.currentTimeMillis() + POLL_WAIT_MS;
            List<Map<String, Object>> out = new ArrayList<>();
            while (true) {
                for (Map<String, Object> m : messages) {
                    if (user.equals(m.get("to")) && !user.equals(m.get("from")) && (Long) m.get("id") > after) {
                        out.add(m);
                    }
                }
                long left = end - System.currentTimeMillis();
                if (!out.isEmpty() || left <= 0) break;
                try {
                    synchronized (d) {
                        d.wait(left); // the requests' lock: other requests run while this one waits
                    }
                } catch (InterruptedException e) {
                    break;
                }
            }
            return BackendServer.Reply.ok(out);
        });
    }
}
