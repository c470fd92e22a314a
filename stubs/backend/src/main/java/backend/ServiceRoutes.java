/*
 * The backend stand-in's endpoints for web pages, share, push routing, app update, crash and log upload,
 * the upload tickets of the other uploads, emoji faces and the voice signature.
 * The update's package (the app's package name with the offered version code) is made by aapt, as the build makes its
 * resource package.
 * State per server: the newest app version offered, the push tokens bound per user, the rooms shared, the upload
 * tickets issued (key -> token) and the files that arrived on the upload host. With app.server set, the file
 * store's (Qiniu) upload host is this server too: its form upload arrives on "/" (multipart: key, token, file) and is
 * answered without the envelope: {success, key, id, photourl, imgUrl} (or {success: false, error}).
 */
package backend;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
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
        /** Emoji faces per "uid:type". */
        public final Map<String, List<Map<String, Object>>> faces = Collections.synchronizedMap(new LinkedHashMap<>());
        /** Voice signature per user: url, duration in seconds. */
        public final Map<Long, String[]> voiceSignatures = Collections.synchronizedMap(new LinkedHashMap<>());
    }

    static final int FACE_LIMIT = 10;
    static final String[][] VOICE_PROMPTS = {
            {"自我介绍", "用一句话介绍你自己吧"},
            {"唱一句", "唱一句你最喜欢的歌"},
            {"打个招呼", "跟第一次见面的朋友打个招呼"}};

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

        // ---- app update: the newest version for the channel, and that version's package at its downloadUrl ----
        s.route("/common/appVersion", r -> {
            int version = st.latestVersion;
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("version", String.valueOf(version));
            v.put("app_version", versionName(version));
            v.put("app_size", "52.3M");
            v.put("content", "1. 修复已知问题\n2. 体验优化");
            v.put("downloadUrl", s.url() + "/download/app-" + version + ".apk");
            s.route("/download/app-" + version + ".apk", dl -> BackendServer.Reply.bare(appPackage(version)));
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
        // The push id names a room (its rid); an unknown id is no room; a room that is off gets the first live room.
        s.route("/tcmsg/tim/getTpnsRoomById", r -> {
            Data.Room room = d.rooms.get(r.num("id", -1));
            if (room == null) {
                return BackendServer.Reply.error(4200, "房间不存在");
            }
            if (room.status != 1) {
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
                Map<String, String> t = new LinkedHashMap<>();
                t.put("key", key);
                t.put("token", ticket(s, key));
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
            // The store answers its callers in its own form (the return body the app reads), not the API envelope.
            Map<String, Object> done = new LinkedHashMap<>();
            if (key == null || token == null || !token.equals(st.uploadTickets.get(key))) {
                done.put("success", false);
                done.put("error", "bad token");
                return BackendServer.Reply.bare(done);
            }
            st.uploads.put(key, form.getOrDefault("file", ""));
            done.put("success", true);
            done.put("key", key);
            done.put("id", key);
            done.put("photourl", fileUrl(s, key));
            done.put("imgUrl", fileUrl(s, key));
            return BackendServer.Reply.bare(done);
        });

        // ---- the other upload tickets (photo, chat voice, emoji, short video): one per suffix, "png,png" gives two ----
        long[] fileNo = {1};
        BackendServer.Route tickets = r -> {
            Data.User me = r.user();
            if (me == null) {
                return BackendServer.Reply.error(401, "请先登录");
            }
            List<Map<String, String>> list = new ArrayList<>();
            for (String suffix : r.str("suffix", "png").split(",")) {
                Map<String, String> t = new LinkedHashMap<>();
                t.put("key", "files/" + me.uid + "/" + fileNo[0]++ + "." + suffix);
                t.put("token", ticket(s, t.get("key")));
                list.add(t);
            }
            return BackendServer.Reply.ok(list);
        };
        s.route("/userPerson/getPersonToken", tickets);
        s.route("/tcmsg/tim/getUploadToken", tickets);
        // The emoji and short-video uploads read one ticket object, not a list.
        BackendServer.Route oneTicket = r -> {
            BackendServer.Reply list = tickets.handle(r);
            return list.data instanceof List ? BackendServer.Reply.ok(((List<?>) list.data).get(0)) : list;
        };
        s.route("/tcmsg/imFace/getImFaceToken", oneTicket);
        s.route("/dynamic/videoshort/getUploadToken", oneTicket);

        // ---- emoji faces per user and type (1 collected in chat, 2 an anchor's own): added after upload, under review ----
        s.route("/tcmsg/imFace/getUserFaceInfo", r -> {
            Data.User me = r.user();
            if (me == null) {
                return BackendServer.Reply.error(401, "请先登录");
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("faceText", "我的表情");
            info.put("desc", "上传的表情审核通过后可在直播间使用");
            info.put("ask", "最多上传" + FACE_LIMIT + "个表情");
            info.put("explain", "选择要删除的表情");
            info.put("limit", FACE_LIMIT);
            info.put("list", st.faces.getOrDefault(me.uid + ":" + r.str("type", "1"), List.of()));
            return BackendServer.Reply.ok(info);
        });
        s.route("/tcmsg/imFace/uploadImImageFace", r -> {
            Data.User me = r.user();
            if (me == null) {
                return BackendServer.Reply.error(401, "请先登录");
            }
            String url = r.str("url", "");
            List<Map<String, Object>> mine = st.faces.computeIfAbsent(me.uid + ":" + r.str("type", "1"), k -> new ArrayList<>());
            if (url.isEmpty()) {
                return BackendServer.Reply.error(4001, "图片地址为空");
            }
            if (mine.size() >= FACE_LIMIT) {
                return BackendServer.Reply.error(4002, "上传已达上限");
            }
            Map<String, Object> face = new LinkedHashMap<>();
            face.put("tm", System.currentTimeMillis() / 1000);
            face.put("url", url);
            face.put("url_s", url);
            face.put("status", 0);
            face.put("isSelect", false);
            mine.add(face);
            return BackendServer.Reply.ok(null);
        });
        // The app encodes the comma-separated URLs once more before the form encoding.
        s.route("/tcmsg/imFace/delImImageFace", r -> {
            Data.User me = r.user();
            if (me == null) {
                return BackendServer.Reply.error(401, "请先登录");
            }
            List<String> gone = List.of(URLDecoder.decode(r.str("url", ""), StandardCharsets.UTF_8).split(","));
            st.faces.getOrDefault(me.uid + ":" + r.str("type", "1"), new ArrayList<>()).removeIf(f -> gone.contains(f.get("url")));
            return BackendServer.Reply.ok(null);
        });

        // ---- voice signature: the prompts to read, then the uploaded recording is kept for the user ----
        s.route("/liaoliao/config/getRandVoice", r -> {
            List<Map<String, String>> prompts = new ArrayList<>();
            for (String[] p : VOICE_PROMPTS) {
                Map<String, String> m = new LinkedHashMap<>();
                m.put("title", p[0]);
                m.put("desc", p[1]);
                m.put("music_name", "");
                prompts.add(m);
            }
            return BackendServer.Reply.ok(prompts);
        });
        s.route("/liaoliao/voicesignature/addVoiceSignature", r -> {
            Data.User me = r.user();
            if (me == null) {
                return BackendServer.Reply.error(401, "请先登录");
            }
            String url = r.str("voice_url", "");
            if (url.isEmpty() || r.num("voice_duration", 0) <= 0) {
                return BackendServer.Reply.error(4001, "语音签名为空");
            }
            st.voiceSignatures.put(me.uid, new String[]{url, String.valueOf(r.num("voice_duration", 0))});
            return BackendServer.Reply.ok(null);
        });
        s.route("/liaoliao/voicesignature/deleteVoiceSignature", r -> {
            Data.User me = r.user();
            if (me == null) {
                return BackendServer.Reply.error(401, "请先登录");
            }
            st.voiceSignatures.remove(me.uid);
            return BackendServer.Reply.ok(null);
        });
        // ---- 友聊: an anchor's list is the users (getLiaoLiaoUserList), a user's the others, anchors first (getRecommendLiaoLiaoList, one page) ----
        java.util.function.BiFunction<Data.User, Boolean, List<Map<String, Object>>> liaoliao = (me, anchors) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            List<Data.User> all = new ArrayList<>(d.users.values());
            all.sort(java.util.Comparator.comparing(u -> -u.is_anchor));
            for (Data.User u : all) {
                if ((me != null && u.uid == me.uid) || (u.is_anchor == 1 && !anchors)) continue;
                Data.Room room = d.roomOfAnchor(u.uid);
                String[] voice = st.voiceSignatures.get(u.uid);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("uid", String.valueOf(u.uid));
                m.put("nickname", u.nickname);
                m.put("headimage", u.headimage120);
                m.put("sex", u.sex);
                m.put("rid", u.rid);
                m.put("isAnchor", u.is_anchor);
                m.put("isOnline", room != null && room.status == 1 ? 1 : 0);
                m.put("level", u.wealthlevel);
                m.put("voice_signature_url", voice == null ? "" : voice[0]);
                m.put("voice_duration", voice == null ? "" : voice[1]);
                list.add(m);
            }
            return list;
        };
        s.route("/liaoliao/liaoliao/getLiaoLiaoUserList", r -> BackendServer.Reply.ok(liaoliao.apply(r.user(), false)));
        s.route("/liaoliao/liaoliao/getRecommendLiaoLiaoList", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("is_show_tab", 1);
            data.put("last_page", 1);
            data.put("data", liaoliao.apply(r.user(), true));
            return BackendServer.Reply.ok(data);
        });
    }

    static String versionName(int version) {
        return "5." + version / 100 + "." + version % 100;
    }

    /**
     * The app's package for one version, made as the build makes its resource package (aapt, framework-res from
     * ANDROID_FRAMEWORK_RES): a manifest of the app's package name with that version code and name.
     */
    static byte[] appPackage(int version) {
        try {
            Path dir = Files.createTempDirectory("app-" + version);
            Path manifest = Files.writeString(dir.resolve("AndroidManifest.xml"),
                    "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"velnelio.m55lp.xizjl\""
                            + " android:versionCode=\"" + version + "\" android:versionName=\"" + versionName(version) + "\">"
                            + "<application /></manifest>");
            Path apk = dir.resolve("app.apk");
            String framework = System.getenv().getOrDefault("ANDROID_FRAMEWORK_RES", "/usr/share/android-framework-res/framework-res.apk");
            Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", manifest.toString(), "-I", framework,
                    "-F", apk.toString()).redirectErrorStream(true).start();
            String log = new String(aapt.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (aapt.waitFor() != 0) {
                throw new IllegalStateException("aapt: " + log);
            }
            byte[] bytes = Files.readAllBytes(apk);
            Files.delete(apk);
            Files.delete(manifest);
            Files.delete(dir);
            return bytes;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("no package for version " + version, e);
        }
    }

    /** An upload ticket for one key in the file store's token form (access key, signature, encoded policy), kept for "/". */
    static String ticket(BackendServer s, String key) {
        String policy = "{\"scope\":\"files:" + key + "\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
        String token = "standin:" + Integer.toHexString(key.hashCode()) + ":"
                + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        state(s).uploadTickets.put(key, token);
        return token;
    }

    /** Where an uploaded file is served from. */
    static String fileUrl(BackendServer s, String key) {
        return s.url() + "/" + key;
    }
}
