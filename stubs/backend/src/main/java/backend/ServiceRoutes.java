/*
 * The backend stand-in's endpoints for web pages, share, push routing, app update, crash and log upload (issue #15).
 * State per server: the newest app version offered, the push tokens bound per user, the rooms shared, the upload
 * tickets issued (key -> token) and the files that arrived on the upload host. With app.server set, the file
 * store's (Qiniu) upload host is this server too: its form upload arrives on "/" (multipart: key, token, file).
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ServiceRoutes {

    /** What the service endpoints keep for one server. */
    public static final class State {
        /** The newest version code offered by /common/appVersion (the app's own is 481). */
        public volatile int latestVersion = 481;
        public volatile boolean forceUpdate;
        public final Map<Long, String> pushTokens = Collections.synchronizedMap(new LinkedHashMap<>());
        public final List<String> sharedRooms = Collections.synchronizedList(new ArrayList<>());
        public final Map<String, String> uploadTickets = Collections.synchronizedMap(new LinkedHashMap<>());
        /** Files received on the upload host: key -> content. */
        public final Map<String, String> uploads = Collections.synchronizedMap(new LinkedHashMap<>());
    }

    private static final Map<BackendServer, State> STATES = Collections.synchronizedMap(new WeakHashMap<>());
    private static final Pattern FORM_FIELD =
            Pattern.compile("name=\"([^\"]+)\"(?:; filename=\"[^\"]*\")?\r\n(?:[^\r\n]+\r\n)*\r\n(.*?)\r\n--", Pattern.DOTALL);

    private ServiceRoutes() {
    }

    public static State state(BackendServer s) {
        return STATES.get(s);
    }

    static void install(BackendServer s) {
        State st = new State();
        STATES.put(s, st);
        Data d = s.data();

        // ---- app update: the newest version for the channel ----
        s.route("/common/appVersion", r -> {
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("version", String.valueOf(st.latestVersion));
            v.put("app_version", "5." + st.latestVersion / 100 + "." + st.latestVersion % 100);
            v.put("app_size", "52.3M");
            v.put("content", "1. 修复已知问题\n2. 体验优化");
            v.put("downloadUrl", s.url() + "/download/app-" + st.latestVersion + ".apk");
            v.put("forceUpdate", st.forceUpdate);
            return BackendServer.Reply.ok(v);
        });

        // ---- push: bind the device token to the user; the room a push names ----
        s.route("/tcmsg/tim/setTpnsUserAccount", r -> {
            Data.User me = r.user();
            if (me == null) {
                return BackendServer.Reply.error(401, "请先登录");
            }
            String token = r.str("tpns_token");
            if (token == null || token.isEmpty()) {
                return BackendServer.Reply.error(4001, "token为空");
            }
            st.pushTokens.put(me.uid, token);
            return BackendServer.Reply.ok(null);
        });
        // The push id names a room (its rid); an unknown id gets the first live room.
        s.route("/tcmsg/tim/getTpnsRoomById", r -> {
            Data.Room room = d.rooms.get(r.num("id", -1));
            if (room == null || room.status != 1) {
                List<Data.Room> live = d.liveRooms();
                room = live.isEmpty() ? null : live.get(0);
            }
            if (room == null) {
                return BackendServer.Reply.error(4200, "暂无直播");
            }
            Map<String, Object> rid = new LinkedHashMap<>();
            rid.put("rid", String.valueOf(room.rid));
            rid.put("room_type", room.roomType);
            return BackendServer.Reply.ok(rid);
        });

        // ---- share: a completed room share ----
        s.route("/user/userShareRoomAfter", r -> {
            if (d.rooms.get(r.num("rid", -1)) == null) {
                return BackendServer.Reply.error(4200, "房间不存在");
            }
            st.sharedRooms.add(r.str("rid"));
            return BackendServer.Reply.ok(null);
        });

        // ---- log upload: one ticket per key, then the file store's form upload on "/" ----
        s.route("/homepage/getLogFileUploadToken", r -> {
            String keys = r.str("keys");
            if (keys == null || keys.isEmpty()) {
                return BackendServer.Reply.error(4001, "keys为空");
            }
            List<Map<String, String>> tickets = new ArrayList<>();
            for (String key : keys.split(",")) {
                String policy = "{\"scope\":\"logs:" + key + "\",\"deadline\":"
                        + (System.currentTimeMillis() / 1000 + 3600) + "}";
                String token = "standin:" + Integer.toHexString(key.hashCode()) + ":"
                        + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
                st.uploadTickets.put(key, token);
                Map<String, String> t = new LinkedHashMap<>();
                t.put("key", key);
                t.put("token", token);
                tickets.add(t);
            }
            return BackendServer.Reply.ok(tickets);
        });
        s.route("/", r -> {
            Map<String, String> form = new LinkedHashMap<>();
            for (Map.Entry<String, String> e : r.params.entrySet()) {
                Matcher m = FORM_FIELD.matcher(e.getKey() + "=" + e.getValue());
                while (m.find()) {
                    form.put(m.group(1), m.group(2));
                }
            }
            String key = form.get("key");
            String token = form.get("token");
            // A ticket of the log endpoint must match its key; other endpoints' tickets are taken as they come.
            if (key == null || token == null || st.uploadTickets.containsKey(key) && !token.equals(st.uploadTickets.get(key))) {
                return BackendServer.Reply.error(401, "bad token");
            }
            st.uploads.put(key, form.getOrDefault("file", ""));
            Map<String, Object> done = new LinkedHashMap<>();
            done.put("key", key);
            done.put("success", true);
            return BackendServer.Reply.ok(done);
        });
    }
}
