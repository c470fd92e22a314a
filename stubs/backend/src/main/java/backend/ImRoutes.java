/*
 * The backend stand-in's IM relay (issue #8): it stands in for the IM server that carries one-to-one messages between
 * users and through which the app's backend posts its system notices. Every message is kept with both sides (from,
 * to); the IM stand-in (com.tencent.imsdk.v2) posts what its user sends to another user and long-polls for what
 * arrives for its user.
 *   /im/send    from, to, and text, or data (+ description, extension) for a custom message -> the message
 *   /im/notice  to, acttype (1 comment, 2 like, 3 follow, 4 reply, 5 share), fromuid, content, subid, dynamicContent:
 *               an interaction notice from "500000", in the shape the notice list parses (DynamicNoticeInfo)
 *   /im/poll    userID: the messages for that user not yet taken, oldest first; waits up to 2 s for one
 */
package backend;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.Gson;

final class ImRoutes {

    /** The sender id of interaction notices (likes, comments, follows on the user's dynamics). */
    static final String DYNAMIC_NOTICES = "500000";
    private static final long POLL_WAIT_MS = 2000;

    private ImRoutes() {
    }

    static void install(BackendServer s) {
        Data d = s.data();
        List<Map<String, Object>> messages = new ArrayList<>();
        Set<Object> taken = new HashSet<>();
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

        BackendServer.Route send = s.routeFor("/im/send");
        s.route("/im/notice", r -> {
            Data.User from = d.users.get(r.num("fromuid", -1));
            if (from == null) return BackendServer.Reply.error(4004, "用户不存在");
            long now = System.currentTimeMillis() / 1000;
            Map<String, Object> extra = new LinkedHashMap<>();
            extra.put("type", 1);
            extra.put("subid", r.num("subid", 0));
            extra.put("uid", r.str("to", ""));
            extra.put("fromuid", String.valueOf(from.uid));
            extra.put("fromname", from.nickname);
            extra.put("fromheadimage", from.headimage120);
            extra.put("name", from.nickname);
            extra.put("msgContent", r.str("content", ""));
            extra.put("dynamicContent", r.str("dynamicContent", ""));
            extra.put("acttime", now);
            extra.put("isAnchor", from.is_anchor);
            Map<String, Object> notice = new LinkedHashMap<>();
            notice.put("title", from.nickname);
            notice.put("content", r.str("content", ""));
            notice.put("acttype", r.num("acttype", 2));
            notice.put("send_time", now);
            notice.put("extra", extra);
            String json = new Gson().toJson(notice);
            r.params.put("from", DYNAMIC_NOTICES);
            r.params.put("data", json);
            r.params.put("description", json);
            return send.handle(r);
        });

        s.route("/im/poll", r -> {
            String user = r.str("userID", "");
            long end = System.currentTimeMillis() + POLL_WAIT_MS;
            List<Map<String, Object>> out = new ArrayList<>();
            while (true) {
                for (Map<String, Object> m : messages) {
                    if (user.equals(m.get("to")) && !user.equals(m.get("from")) && taken.add(m.get("id"))) {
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
