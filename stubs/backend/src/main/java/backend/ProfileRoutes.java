/*
 * The backend stand-in's endpoints for the user profile page, the personal centre's lists and settings, private-chat
 * extras and the anchor recommend screen (session 5, helper "profile").
 * State kept per server: who looked at whose profile, each user's settings (stealth, message notices, push switch),
 * greetings sent with "say hi" and the anchors' greetings each user was shown (the greeting popup).
 */
package backend;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class ProfileRoutes {

    /** Stealth settings a user has before changing any (show everything, no gift reminder). */
    static final String[][] STEALTH_DEFAULTS = {{"at_room", "0"}, {"show_online", "1"}, {"show_liaoliao", "1"},
            {"remind_sendgift_status", "0"}, {"remind_sendgift_money", "0"}, {"remind_sendgift_show", "1"},
            {"forbid_system_im_new_user", "0"}, {"enter_room_location", "0"}};
    static final String[] NOTICE_KEYS = {"comment_status", "attention_status", "private_status", "follow_status"};
    /** The gift reminder's amounts; the app sends the picked one's index as remind_sendgift_money. */
    static final List<String> REMIND_OPTIONS = List.of("100", "500", "1000");
    /** Coins to spend for each wealth level. */
    static final long WEALTH_STEP = 1000;

    static final class State {
        /** uid -> (visitor uid -> [visits, last visit ms]), latest visitor last. */
        final Map<Long, Map<Long, long[]>> lookedAt = new LinkedHashMap<>();
        final Map<Long, Map<String, String>> settings = new LinkedHashMap<>();
        /** Greetings sent: to uid -> [from uid, time ms, content]. */
        final Map<Long, List<Object[]>> greetings = new LinkedHashMap<>();
        /** The anchors whose greetings a user was shown or opened (setActReport), per user. */
        final Map<Long, Set<Long>> greetingsSeen = new LinkedHashMap<>();

        Map<String, String> settingsOf(long uid) {
            return settings.computeIfAbsent(uid, k -> {
                Map<String, String> m = new LinkedHashMap<>();
                for (String[] p : STEALTH_DEFAULTS) m.put(p[0], p[1]);
                for (String key : NOTICE_KEYS) m.put(key, "1");
                return m;
            });
        }
    }

    private static final Map<BackendServer, State> STATES = new ConcurrentHashMap<>();

    private ProfileRoutes() {
    }

    private static BackendServer.Reply login() {
        return BackendServer.Reply.error(401, "请先登录");
    }

    /** What /userPerson/index adds for u as me sees it; a look at another's profile is counted for "who saw me". */
    static void profileExtras(BackendServer s, Data.User me, Data.User u, Map<String, Object> info) {
        Data d = s.data();
        if (me != null && me.uid != u.uid) {
            long[] v = STATES.get(s).lookedAt.computeIfAbsent(u.uid, k -> new LinkedHashMap<>()).remove(me.uid);
            STATES.get(s).lookedAt.get(u.uid).put(me.uid, new long[]{v == null ? 1 : v[0] + 1, System.currentTimeMillis()});
        }
        long spent = d.giftLog.stream().filter(g -> g.from == u.uid).mapToLong(g -> g.cost).sum();
        int level = Math.max(u.wealthlevel, (int) (spent / WEALTH_STEP));
        Map<String, Object> wealth = new LinkedHashMap<>();
        wealth.put("wealthLevelPic", "");
        wealth.put("diffNextWealth", String.valueOf((level + 1) * WEALTH_STEP - spent));
        wealth.put("wealthlevelrate", (spent % WEALTH_STEP) * 100.0 / WEALTH_STEP);
        info.put("wealth", wealth);
        info.put("userlevel", level);
        info.put("isIsfollow", me != null && me.follows.contains(u.uid));
        info.put("identity", u.is_anchor == 1 ? "2" : "1");
        info.put("fansNum", d.users.values().stream().filter(f -> f.follows.contains(u.uid)).count());
        info.put("followNum", u.follows.size());
        info.put("headimage200", u.headimage120);
        info.put("online_status", u.token != null ? 1 : 0);
        Object province = info.get("province");
        info.put("ip_province", province == null || province.toString().isEmpty() ? "未知" : province);
        try {
            info.put("age", Period.between(LocalDate.parse(String.valueOf(info.get("birthday"))), LocalDate.now()).getYears());
        } catch (RuntimeException e) {
            info.put("age", 0);
        }
        Data.Room room = d.roomOfAnchor(u.uid);
        if (room != null) {
            info.put("at_room", room.status == 1 ? room.rid : 0);
            info.put("room_type", String.valueOf(room.roomType));
            info.put("toRid", String.valueOf(room.rid));
            info.put("trueLoveCount", String.valueOf(LiveRoomRoutes.trueLoveFans(s, room.rid).size()));
            Map<String, Object> credit = new LinkedHashMap<>();
            credit.put("credit", String.valueOf(u.tokencoin));
            info.put("creditLevel", credit);
        }
    }

    private static Map<String, Object> userRow(Data.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", String.valueOf(u.uid));
        m.put("nickname", u.nickname);
        m.put("headimage", u.headimage120);
        m.put("headimage120", u.headimage120);
        m.put("headframe", "");
        m.put("wealthlevel", String.valueOf(u.wealthlevel));
        return m;
    }

    static void install(BackendServer s) {
        Data d = s.data();
        State st = new State();
        STATES.put(s, st);

        // ---- profile page ----
        // action 1 follows any user, another action takes the follow off.
        s.route("/tcmsg/tim/followUser", r -> {
            Data.User me = r.user();
            if (me == null) return login();
            Data.User u = d.users.get(r.num("followuid", -1));
            if (u == null || u.uid == me.uid) return BackendServer.Reply.error(4004, "用户不存在");
            Data.Room room = d.roomOfAnchor(u.uid);
            if (r.num("action", 1) != 1) {
                if (me.follows.remove(u.uid) && room != null) room.fanscount--;
                return BackendServer.Reply.ok(null);
            }
            if (d.blacklists.getOrDefault(me.uid, Set.of()).contains(u.uid)) return BackendServer.Reply.error(4404, "用户在您的黑名单列表，无法关注");
            if (d.blacklists.getOrDefault(u.uid, Set.of()).contains(me.uid)) return BackendServer.Reply.error(4405, "您被对方拉黑了，无法关注");
            if (me.follows.add(u.uid) && room != null) room.fanscount++;
            return new BackendServer.Reply(200, "关注成功", null);
        });
        s.route("/userPerson/getLookedMeList", r -> {
            Data.User me = r.user();
            if (me == null) return login();
            List<Map<String, Object>> rows = new ArrayList<>();
            st.lookedAt.getOrDefault(me.uid, Map.of()).forEach((uid, v) -> {
                Map<String, Object> row = userRow(d.users.get(uid));
                row.put("visit_count", String.valueOf(v[0]));
                row.put("visit_time", String.valueOf(v[1] / 1000));
                row.put("desc", "看过你" + v[0] + "次");
                rows.add(0, row);
            });
            return BackendServer.Reply.ok(rows);
        });
        // The label and interest catalogue of the profile editor (server config). No industry list under "trade":
        // the app parses this answer as PersonalInfoBean, whose trade is one object, and a list there fails the whole parse.
        s.route("/userPerson/getPersonConfig", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            String[][] lists = {{"label", "阳光", "幽默", "温柔"}, {"interest", "唱歌", "旅行", "游戏"}};
            for (String[] l : lists) {
                List<Map<String, Object>> items = new ArrayList<>();
                for (int i = 1; i < l.length; i++) items.add(Map.of("id", String.valueOf(i), "name", l[i]));
                data.put(l[0], items);
            }
            return BackendServer.Reply.ok(data);
        });

        // ---- personal centre ----
        s.route("/ucenter/my/iconList", r -> {
            Data.User u = d.users.get(r.num("uid", r.user() == null ? -1 : r.user().uid));
            String[][] icons = {{u != null && u.is_anchor == 1 ? "0" : "1", u != null && u.is_anchor == 1 ? "开播" : "成为主播"},
                    {"2", "签到"}, {"4", "排行榜"}, {"5", "历史记录"}, {"6", "我的商店"}, {"7", "家族"}, {"8", "真爱团"}, {"9", "守护"}, {"10", "开播提醒"}, {"11", "隐身"},
                    {"13", "封面"}, {"14", "小视频"}};
            List<Map<String, Object>> grid = new ArrayList<>();
            for (String[] i : icons) grid.add(Map.of("id", Integer.parseInt(i[0]), "name", i[1], "type", 0, "webUrl", "", "srcId", ""));
            return BackendServer.Reply.ok(grid);
        });
        s.route("/ucenter/lovefans/getTrueLoves", r -> {
            Data.User me = r.user();
            if (me == null) return login();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Data.Room room : d.rooms.values()) {
                if (!LiveRoomRoutes.trueLoveFans(s, room.rid).contains(me.uid)) continue;
                Map<String, Object> row = userRow(d.users.get(room.uid));
                row.put("rid", String.valueOf(room.rid));
                row.put("loveLevel", 1);
                row.put("badgeTitle", LiveRoomRoutes.trueLoveBadge(s, room));
                row.put("points", LiveRoomRoutes.TRUE_LOVE_PRICE);
                row.put("loveTagStyle", "");
                row.put("status", room.status);
                Long worn = LiveRoomRoutes.trueLoveWorn(s, me.uid);
                row.put("is_rep", worn != null && worn == room.rid ? 1 : 0);
                Long joinedAt = LiveRoomRoutes.trueLoveJoinedAt(s, room.rid, me.uid);
                long expire = (joinedAt == null ? System.currentTimeMillis() : joinedAt) / 1000 + LiveRoomRoutes.TRUE_LOVE_DAYS * 24 * 3600;
                row.put("expire", expire);
                row.put("is_expire", expire * 1000 < System.currentTimeMillis() ? 1 : 0);
                row.put("expireStr", "有效期至" + java.time.Instant.ofEpochSecond(expire).atZone(java.time.ZoneId.systemDefault()).toLocalDate());
                list.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            data.put("openstatus", LiveRoomRoutes.trueLovePushOn(s, me.uid) ? "1" : "0");
            return BackendServer.Reply.ok(data);
        });
        s.route("/ucenter/usermanager/myManager", r -> {
            Data.User me = r.user();
            if (me == null) return login();
            Data.Room room = d.roomOfAnchor(me.uid);
            List<Map<String, Object>> list = new ArrayList<>();
            if (room != null && r.num("page", 1) <= 1) {
                for (long uid : LiveRoomRoutes.managers(s, room.rid)) list.add(userRow(d.users.get(uid)));
            }
            return BackendServer.Reply.ok(Map.of("list", list));
        });
        BackendServer.Route getSettings = r -> r.user() == null ? login() : BackendServer.Reply.ok(st.settingsOf(r.user().uid));
        BackendServer.Route setSettings = r -> {
            if (r.user() == null) return login();
            Map<String, String> mine = st.settingsOf(r.user().uid);
            r.params.forEach((k, v) -> {
                if (k.equals("remind_sendgift_money")) v = REMIND_OPTIONS.get(Integer.parseInt(v));
                if (mine.containsKey(k)) mine.put(k, v);
            });
            return BackendServer.Reply.ok(null);
        };
        s.route("/ucenter/userSetting/getStealthSetting", getSettings);
        s.route("/ucenter/userSetting/setStealthSetting", setSettings);
        s.route("/ucenter/userSetting/getSendGiftRemaindOption", r -> BackendServer.Reply.ok(Map.of("list", REMIND_OPTIONS)));
        s.route("/user/getMessageNotice", getSettings);
        s.route("/user/setMessageNotice", setSettings);
        s.route("/user/setNoticeStatus", r -> {
            if (r.user() == null) return login();
            st.settingsOf(r.user().uid).put("notice_switch", r.str("notice_switch", "1"));
            return BackendServer.Reply.ok(null);
        });
        s.route("/user/syncLoginInfo", r -> {
            if (r.user() == null) return login();
            st.settingsOf(r.user().uid).put("last_login", String.valueOf(System.currentTimeMillis() / 1000));
            return BackendServer.Reply.ok(null);
        });
        // Medal page settings (server config): no rules link shown.
        s.route("/user/badgeLinkShowStatus", r -> BackendServer.Reply.ok(Map.of("showStatus", 0, "link", "")));
        s.route("/usercenter/dressUp/medalSendMsg", r -> d.users.containsKey(r.num("uid", -1))
                ? BackendServer.Reply.ok(null) : BackendServer.Reply.error(4004, "用户不存在"));

        // ---- private chat ----
        s.route("/userRegistChat/sayHello", r -> {
            Data.User me = r.user();
            if (me == null) return login();
            Data.User u = d.users.get(r.num("dstuid", -1));
            if (u == null) return BackendServer.Reply.error(4004, "用户不存在");
            String hi = st.settingsOf(me.uid).getOrDefault("say_hi", "你好呀，认识一下吧");
            st.greetings.computeIfAbsent(u.uid, k -> new ArrayList<>()).add(new Object[]{me.uid, System.currentTimeMillis(), hi});
            return new BackendServer.Reply(200, "打招呼成功", null);
        });
        s.route("/userRegistChat/getSayHiInit", r -> {
            Data.User me = r.user();
            if (me == null) return login();
            String hi = st.settingsOf(me.uid).getOrDefault("say_hi", "你好呀，认识一下吧");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("content", List.of(Map.of("say_content", hi, "say_type", 1, "speech_tm", 0)));
            data.put("status", "1");
            return BackendServer.Reply.ok(data);
        });
        // Greetings anchors sent to the user, newest first.
        s.route("/userRegistChat/getAnchorChatList", r -> {
            Data.User me = r.user();
            if (me == null) return login();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object[] g : st.greetings.getOrDefault(me.uid, List.of())) {
                Data.User from = d.users.get((Long) g[0]);
                if (from.is_anchor != 1) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("nickname", from.nickname);
                m.put("headImg", from.headimage120);
                m.put("content", g[2]);
                m.put("addTime", (Long) g[1] / 1000);
                m.put("isSound", "0");
                m.put("duration", "0");
                list.add(0, m);
            }
            return BackendServer.Reply.ok(Map.of("messageList", list));
        });
        // The greeting popup (getUserNoticeInit): the newest greeting of an anchor the user was not shown yet, with the
        // count of such greetings; none left answers 201 (the screen counts as shown). setActReport (type 1 shown, 2
        // opened) marks the anchor's greetings as seen. getUserChatList: the user's greetings with that count.
        s.route("/userRegistChat/getUserNoticeInit", r -> {
            Data.User me = r.user();
            if (me == null) return login();
            Set<Long> seen = st.greetingsSeen.getOrDefault(me.uid, Set.of());
            Object[] newest = null;
            int unseen = 0;
            for (Object[] g : st.greetings.getOrDefault(me.uid, List.of())) {
                Data.User from = d.users.get((Long) g[0]);
                if (from.is_anchor != 1 || seen.contains(from.uid)) continue;
                unseen++;
                newest = g;
            }
            if (newest == null) return new BackendServer.Reply(201, "暂无新消息", null);
            Data.User from = d.users.get((Long) newest[0]);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("uid", String.valueOf(from.uid));
            m.put("headImg", from.headimage120);
            m.put("nickname", from.nickname);
            m.put("content", newest[2]);
            m.put("newMsgNum", unseen);
            m.put("isSound", "0");
            m.put("duration", 5);
            return BackendServer.Reply.ok(m);
        });
        s.route("/userRegistChat/setActReport", r -> {
            Data.User me = r.user();
            if (me == null) return login();
            Data.User anchor = d.users.get(r.num("anchorUid", -1));
            if (anchor == null) return BackendServer.Reply.error(4004, "用户不存在");
            st.greetingsSeen.computeIfAbsent(me.uid, k -> new java.util.LinkedHashSet<>()).add(anchor.uid);
            return BackendServer.Reply.ok(null);
        });
        s.route("/userRegistChat/getUserChatList", r -> {
            Data.User me = r.user();
            List<Map<String, Object>> list = new ArrayList<>();
            int unseen = 0;
            Set<Long> seen = me == null ? Set.of() : st.greetingsSeen.getOrDefault(me.uid, Set.of());
            for (Object[] g : me == null ? List.<Object[]>of() : st.greetings.getOrDefault(me.uid, List.of())) {
                Data.User from = d.users.get((Long) g[0]);
                if (from.is_anchor != 1) continue;
                if (!seen.contains(from.uid)) unseen++;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("uid", String.valueOf(from.uid));
                m.put("nickname", from.nickname);
                m.put("headImg", from.headimage120);
                m.put("content", g[2]);
                m.put("addTime", (Long) g[1] / 1000);
                m.put("newMsgNum", seen.contains(from.uid) ? 0 : 1);
                m.put("isSound", "0");
                m.put("duration", "0");
                list.add(0, m);
            }
            return BackendServer.Reply.ok(Map.of("messageList", list, "totalNewMsgNum", unseen));
        });
        // The user's own chat limits: no grade task is pending here (state 0).
        s.route("/userRegistChat/getUserChatInfo", r -> {
            Data.User u = r.user();
            if (u == null) return login();
            Data.Room room = d.roomOfAnchor(u.uid);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("gradeTaskState", 0);
            data.put("rid", room == null ? "" : String.valueOf(room.rid));
            data.put("roomType", room == null ? 0 : room.roomType);
            data.put("signUrl", "");
            return BackendServer.Reply.ok(data);
        });
        // Voice messages are refused between users where one blacklisted the other.
        s.route("/tcmsg/imVoice/isSendUserVoiceMessage", r -> {
            Data.User me = r.user();
            if (me == null) return login();
            long to = r.num("uid", -1);
            if (d.blacklists.getOrDefault(to, Set.of()).contains(me.uid) || d.blacklists.getOrDefault(me.uid, Set.of()).contains(to)) {
                return BackendServer.Reply.error(4405, "对方暂时无法接收语音消息");
            }
            return BackendServer.Reply.ok(null);
        });
        // On the first open of a chat, the other user's card (type 2) is put at its head.
        s.route("/tcmsg/tim/getUserTrends", r -> {
            Data.User u = d.users.get(r.num("uid", -1));
            if (u == null) return BackendServer.Reply.error(4004, "用户不存在");
            Data.Room room = d.roomOfAnchor(u.uid);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("type", 0);
            data.put("is_open_live", room != null && room.status == 1);
            data.put("rid", room == null ? 0 : room.rid);
            if (r.num("isFirstOpen", 0) == 1) {
                Map<String, Object> person = new LinkedHashMap<>();
                person.put("type", 2);
                person.put("nickname", u.nickname);
                person.put("headimage", u.headimage120);
                person.put("sex", u.sex);
                person.put("identity", u.is_anchor == 1 ? 2 : 1);
                person.put("img", List.of());
                // the card reads the profile's signature, province and age
                Object profile = s.routeFor("/userPerson/index").handle(new BackendServer.Request("GET", "/userPerson/index",
                        Map.of("suid", String.valueOf(u.uid)), d)).data;
                for (String k : new String[]{"signature", "province", "age"}) person.put(k, ((Map<?, ?>) profile).get(k));
                data.put("personData", person);
            }
            return BackendServer.Reply.ok(data);
        });
        s.route("/tcmsg/tim/getBatchAnchorOnlineStatus", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String id : r.str("uids", "").split(",")) {
                Data.User u = id.trim().matches("\\d+") ? d.users.get(Long.parseLong(id.trim())) : null;
                if (u == null) continue;
                Data.Room room = d.roomOfAnchor(u.uid);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("uid", String.valueOf(u.uid));
                m.put("rid", room == null ? "" : String.valueOf(room.rid));
                m.put("live_status", room == null ? 0 : room.status);
                m.put("online_status", u.token != null ? 1 : 0);
                m.put("is_show_temp_badge", 0);
                m.put("temp_badge_url", "");
                list.add(m);
            }
            return BackendServer.Reply.ok(list);
        });
        // Chat tab settings (server config): the quick greetings and the helper's menu.
        s.route("/im/getImTab", r -> {
            List<Map<String, Object>> tabs = new ArrayList<>();
            for (String hi : new String[]{"你好", "在吗", "交个朋友吧"}) {
                tabs.add(Map.of("content", hi, "imgsrc", "", "backGroundColor", "#FFF3F6", "centerImgUrl", "", "identifier", "hi" + tabs.size(), "textColor", "#FF5A8C"));
            }
            return BackendServer.Reply.ok(tabs);
        });
        s.route("/tcmsg/helpChat/getMenuConfig", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("receiver_nickname", "小助手");
            data.put("receiver_headimage", "");
            data.put("messageList", List.of());
            return BackendServer.Reply.ok(data);
        });
        // The most watched live anchor is recommended at the head of the message list.
        s.route("/room/week/getImRecommend", r -> {
            List<Data.Room> live = d.liveRooms();
            if (live.isEmpty()) return BackendServer.Reply.error(4200, "暂无推荐");
            Data.Room room = live.get(0);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("uid", room.uid);
            m.put("rid", String.valueOf(room.rid));
            m.put("nickname", room.nickname);
            m.put("headimage", room.headimage);
            m.put("hot", String.valueOf(room.usercount));
            m.put("status", room.status);
            m.put("text", room.nickname + "正在直播");
            m.put("time", "");
            m.put("img", List.of());
            return BackendServer.Reply.ok(m);
        });

        // ---- anchor recommend screen ----
        // No endpoint here takes recommend applications or opening photos, so the anchor has none.
        s.route("/room/anchorRecommendApply/getApplyList", r -> r.user() == null ? login() : BackendServer.Reply.ok(new ArrayList<>()));
        s.route("/room/anchorRecommendApply/anchorOpenPhotosList", r -> {
            Data.User me = r.user();
            if (me == null) return login();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("hasWait", 0);
            data.put("tips", "上传开屏照片，审核通过后展示");
            data.put("recommendList", new ArrayList<>());
            return BackendServer.Reply.ok(data);
        });
        // Sizes the opening photos must have (server config).
        s.route("/room/anchorRecommendApply/photosSizes", r -> BackendServer.Reply.ok(List.of(
                Map.of("desc", "竖屏", "width", 1080, "height", 1920), Map.of("desc", "横屏", "width", 1920, "height", 1080))));
    }
}
