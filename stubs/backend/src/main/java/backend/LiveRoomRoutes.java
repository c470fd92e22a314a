/*
 * The backend stand-in's endpoints for watching a live room, its chat, audience, guards, room activities.
 * Entering a room gives out the address of the room server stand-in (RoomServer, started with the backend) and a
 * room token for it.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class LiveRoomRoutes {

    private static final Map<BackendServer, State> STATES = new ConcurrentHashMap<>();

    private LiveRoomRoutes() {
    }

    /** The room server that runs with this backend. */
    public static RoomServer roomServer(BackendServer s) {
        return STATES.get(s).rooms;
    }

    /** The true-love fans and the managers (uids) of a room, for the personal centre's lists (ProfileRoutes). */
    static Set<Long> trueLoveFans(BackendServer s, long rid) {
        return STATES.get(s).fansOf(rid);
    }

    /** When uid joined the room rid's true love (ms, null if not a member), the room whose badge he wears, his reminder. */
    static Long trueLoveJoinedAt(BackendServer s, long rid, long uid) {
        return STATES.get(s).trueLoveJoined.get(rid + ":" + uid);
    }

    static String trueLoveBadge(BackendServer s, Data.Room room) {
        return STATES.get(s).badgeOf(room);
    }

    static Long trueLoveWorn(BackendServer s, long uid) {
        return STATES.get(s).trueLoveWorn.get(uid);
    }

    static boolean trueLovePushOn(BackendServer s, long uid) {
        return STATES.get(s).trueLovePushOn.contains(uid);
    }

    static Set<Long> managers(BackendServer s, long rid) {
        return STATES.get(s).managersOf(rid);
    }

    static void stop(BackendServer s) {
        State st = STATES.remove(s);
        if (st != null) {
            st.rooms.stop();
            st.clock.shutdownNow();
        }
    }

    static void install(BackendServer s) {
        Data d = s.data();
        RoomServer rooms;
        try {
            rooms = new RoomServer(d).start();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        State st = new State(rooms);
        STATES.put(s, st);
        rooms.manages = (rid, uid) -> st.managersOf(rid).contains(uid);
        Map<String, RedBag> redBags = st.redBags;

        // ---- entering a room ----
        // The room as the viewer enters it: stream, follow state, and the room server's address with a token.
        BackendServer.Route enter = r -> {
            Data.Room room = d.rooms.get(r.num("rid", -1));
            if (room == null) {
                return BackendServer.Reply.error(4200, "房间不存在");
            }
            Data.User me = r.user();
            if (me != null && st.kicked.getOrDefault(room.rid + ":" + me.uid, 0L) > System.currentTimeMillis()) {
                return BackendServer.Reply.error(4204, "您已被踢出房间");
            }
            Map<String, Object> info = roomInfo(room, me);
            info.put("isBlack", blacklisted(d, me, room.uid) ? 1 : 0);
            info.put("signed", d.users.containsKey(room.uid) ? d.users.get(room.uid).isCert : 0);
            info.put("g_ip", rooms.host());
            info.put("g_port", String.valueOf(rooms.port()));
            info.put("roomtoken", rooms.issueToken(room.rid));
            info.put("share", share(s, room));
            return BackendServer.Reply.ok(info);
        };
        s.route("/v2/room_live/enterRoomV2", enter);
        s.route("/api/getroomc/get", enter);
        // The room's share page, as the share sheet asks for it again.
        s.route("/channel/follow/getShareData", r -> {
            Data.Room room = d.rooms.get(r.num("rid", -1));
            return room == null ? BackendServer.Reply.error(4200, "房间不存在") : BackendServer.Reply.ok(share(s, room));
        });
        // A fly-screen line and a loudspeaker: the sender pays for it, then the line flies across the room
        // (msgid 13) or the loudspeaker plays in every room (msgid 12).
        s.route("/send/sendflyword", r -> {
            BackendServer.Reply paid = pay(d, r, FLY_WORD_PRICE);
            if (paid.code == 200) {
                JsonObject line = paidLine(r);
                line.addProperty("hotprice", d.users.get(d.rooms.get(r.num("rid", -1)).uid).tokencoin);
                rooms.broadcast(r.num("rid", -1), 13, r.user().uid, line);
            }
            return paid;
        });
        s.route("/send/sendloudspeaker", r -> {
            BackendServer.Reply paid = pay(d, r, LOUDSPEAKER_PRICE);
            if (paid.code == 200) for (long rid : d.rooms.keySet()) rooms.broadcast(rid, 12, r.user().uid, paidLine(r));
            return paid;
        });
        // The room's head icons (activity column size, whether the viewer blacklisted the anchor) and its short state (no running events).
        s.route("/v2/room_live/enterRoomIcon", r -> {
            Map<String, Object> icon = new LinkedHashMap<>();
            icon.put("streamRes", new ArrayList<>());
            Data.Room room = d.rooms.get(r.num("rid", -1));
            icon.put("isBlack", room != null && blacklisted(d, r.user(), room.uid));
            icon.put("activityMaxWidth", 0);
            icon.put("activityMaxHeight", 0);
            return BackendServer.Reply.ok(icon);
        });
        s.route("/v2/room_live/enterRoomShort", r -> BackendServer.Reply.ok(new LinkedHashMap<>()));

        // ---- audience list and ranks ----
        s.route("/room/stealth/checkRankListIfShow", r -> {
            Map<String, Object> show = new LinkedHashMap<>();
            show.put("show", true);
            show.put("hotrank", 0);
            return BackendServer.Reply.ok(show);
        });
        // The viewers connected to the room server, PAGE_SIZE a page.
        BackendServer.Route online = r -> {
            long rid = r.num("rid", -1);
            List<RoomServer.Client> in = rooms.clientsOf(rid);
            int from = (int) Math.max(0, r.num("page", 0)) * Routes.PAGE_SIZE;
            List<Map<String, Object>> users = new ArrayList<>();
            for (int i = from; i < Math.min(from + Routes.PAGE_SIZE, in.size()); i++) {
                Data.User u = d.users.get(in.get(i).uid);
                if (u != null) users.add(userRow(u));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            Data.Room room = d.rooms.get(rid);
            data.put("roomcount", in.size() + (room == null ? 0 : room.usercount));
            data.put("user", users);
            data.put("list", new ArrayList<>());
            return BackendServer.Reply.ok(data);
        };
        s.route("/v2/room_userlist/getUserListV2", online);
        s.route("/v2/room_userlist/getUserList", online);
        // The head's contributor strip: the room's online count and who gave the anchor most, most first.
        s.route("/room/getTopUserList", r -> {
            Data.Room room = d.rooms.get(r.num("rid", -1));
            if (room == null) return BackendServer.Reply.error(4200, "房间不存在");
            List<Map<String, Object>> top = new ArrayList<>();
            for (Map.Entry<Long, Long> e : contributions(d, room.uid, 0).entrySet()) {
                Data.User u = d.users.get(e.getKey());
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("head", u.headimage120);
                row.put("price", e.getValue());
                row.put("rank", top.size() + 1);
                row.put("type", 0);
                row.put("uid", String.valueOf(u.uid));
                row.put("sid", u.nickname);
                top.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("type", 0);
            data.put("count", rooms.clientsOf(room.rid).size() + room.usercount);
            data.put("data", top);
            data.put("rank_status", 1);
            return BackendServer.Reply.ok(data);
        });
        // The contribution tabs: the givers of the last day, week and month, and the caller's own entry.
        s.route("/room/getRoomFansV2", r -> {
            Data.Room room = d.rooms.get(r.num("rid", -1));
            if (room == null) return BackendServer.Reply.error(4200, "房间不存在");
            Map<String, Object> data = new LinkedHashMap<>();
            String[] tabs = {"day", "week", "month"};
            long[] days = {1, 7, 30};
            Data.User me = r.user();
            for (int i = 0; i < tabs.length; i++) {
                List<Map<String, Object>> rows = new ArrayList<>();
                long since = System.currentTimeMillis() - days[i] * 24 * 3600 * 1000;
                for (Map.Entry<Long, Long> e : contributions(d, room.uid, since).entrySet()) {
                    Map<String, Object> row = userRow(d.users.get(e.getKey()));
                    row.put("totalprice", String.valueOf(e.getValue()));
                    rows.add(row);
                }
                data.put(tabs[i], r.num("page", 1) > 1 ? new ArrayList<>() : rows); // one page, the first (page 1)
            }
            if (me != null) {
                Map<String, Object> mine = userRow(me);
                mine.put("totalprice", String.valueOf(contributions(d, room.uid, 0).getOrDefault(me.uid, 0L)));
                data.put("user", mine);
            }
            return BackendServer.Reply.ok(data);
        });
        // The hot ranking: the live rooms by the coins their anchors earned, and the room's own place at the bottom.
        s.route("/room/live/getHotAnchorRank", r -> {
            Data.Room room = d.rooms.get(r.num("rid", -1));
            if (room == null) return BackendServer.Reply.error(4200, "房间不存在");
            List<Data.Room> live = new ArrayList<>(d.liveRooms());
            live.sort((a, b) -> Long.compare(d.users.get(b.uid).tokencoin, d.users.get(a.uid).tokencoin));
            List<Map<String, Object>> rank = new ArrayList<>();
            Map<String, Object> bottom = null;
            for (Data.Room x : live) {
                Map<String, Object> row = new LinkedHashMap<>();
                long hot = d.users.get(x.uid).tokencoin;
                row.put("rank", String.valueOf(rank.size() + 1));
                row.put("rid", String.valueOf(x.rid));
                row.put("headimage", x.headimage);
                row.put("nickname", x.nickname);
                row.put("hot", hot);
                row.put("status", x.status);
                long ahead = rank.isEmpty() ? hot : ((Number) rank.get(rank.size() - 1).get("hot")).longValue();
                row.put("diff_text", rank.isEmpty() ? "第一名" : "距上一名");
                row.put("diff_hot", String.valueOf(ahead - hot));
                rank.add(row);
                if (x.rid == room.rid) bottom = row;
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("rank", rank);
            data.put("bottom", bottom);
            data.put("ishotblack", 0);
            data.put("url", "");
            return BackendServer.Reply.ok(data);
        });
        // The leave dialog's grid: other live rooms, num of them.
        s.route("/v2/main/shuffleRecommendCloseRoom", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            Data.User me = r.user();
            for (Data.Room x : d.liveRooms()) {
                if (x.rid == r.num("rid", -1) || list.size() >= r.num("num", 6)) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("rid", String.valueOf(x.rid));
                row.put("uid", String.valueOf(x.uid));
                row.put("nickname", x.nickname);
                row.put("headimage", x.headimage);
                row.put("headimage120", x.headimage);
                row.put("room_type", x.roomType);
                row.put("status", x.status);
                row.put("usercount", String.valueOf(rooms.clientsOf(x.rid).size() + x.usercount));
                row.put("isfollow", me != null && me.follows.contains(x.uid) ? 1 : 0);
                list.add(row);
            }
            return BackendServer.Reply.ok(list);
        });

        // ---- true-love fans: joining costs TRUE_LOVE_PRICE coins ----
        s.route("/api/truelove/getTrueLoveInfo", r -> {
            Data.Room room = d.rooms.get(r.num("rid", -1));
            if (room == null) return BackendServer.Reply.error(4200, "房间不存在");
            Data.User me = r.user();
            Set<Long> fans = st.fansOf(room.rid);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("isIsTrueLove", me != null && fans.contains(me.uid));
            info.put("badge", st.badgeOf(room));
            info.put("anchorHeadimage", room.headimage);
            info.put("anchorNickname", room.nickname);
            info.put("points", String.valueOf(fans.size() * TRUE_LOVE_PRICE));
            info.put("fans", fans.size());
            // "1": the user quit this group within the last day and may not join again yet
            Long quitAt = me == null ? null : st.trueLoveQuit.get(room.rid + ":" + me.uid);
            info.put("recordStatus", quitAt != null && System.currentTimeMillis() - quitAt < 24 * 3600 * 1000L ? "1" : "0");
            info.put("canPayByCoin", me != null && me.money >= TRUE_LOVE_PRICE ? 1 : 0);
            Map<String, Object> mine = new LinkedHashMap<>();
            int joined = 0;
            for (Set<Long> group : st.trueLove.values()) {
                if (me != null && group.contains(me.uid)) joined++;
            }
            boolean member = me != null && fans.contains(me.uid);
            mine.put("loveLevel", member ? 1 : 0);
            mine.put("points", member ? TRUE_LOVE_PRICE : 0);
            mine.put("nextlevelpoints", 1000);
            // the membership's expiry time (s): a month from joining
            Long joinedAt = me == null ? null : st.trueLoveJoined.get(room.rid + ":" + me.uid);
            mine.put("expire", member && joinedAt != null ? (joinedAt + TRUE_LOVE_DAYS * 24 * 3600 * 1000) / 1000 : 0);
            mine.put("weekrank", 0);
            mine.put("accompanydays", 0);
            mine.put("opencount", joined);
            mine.put("headimage", me == null ? "" : me.headimage120);
            info.put("userData", mine);
            return BackendServer.Reply.ok(info);
        });
        s.route("/api/truelove/fansRankList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (long uid : st.fansOf(r.num("rid", -1))) {
                Data.User u = d.users.get(uid);
                Map<String, Object> row = userRow(u);
                row.put("loveLevel", 1);
                row.put("points", String.valueOf(TRUE_LOVE_PRICE));
                rows.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("rankList", rows);
            return BackendServer.Reply.ok(data);
        });
        s.route("/api/truelove/buyTrueLove", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            Data.Room room = d.rooms.get(r.num("rid", -1));
            if (room == null) return BackendServer.Reply.error(4200, "房间不存在");
            if (me.money < TRUE_LOVE_PRICE) return BackendServer.Reply.error(4202, "余额不足");
            Long quitAt = st.trueLoveQuit.get(room.rid + ":" + me.uid);
            if (quitAt != null && System.currentTimeMillis() - quitAt < 24 * 3600 * 1000L) {
                return BackendServer.Reply.error(4005, "退出真爱团后，当天无法再次加入，1天后可再次加入此真爱团。");
            }
            if (!st.fansOf(room.rid).add(me.uid)) return BackendServer.Reply.error(4001, "已是真爱团成员");
            st.trueLoveJoined.put(room.rid + ":" + me.uid, System.currentTimeMillis());
            me.money -= TRUE_LOVE_PRICE;
            d.users.get(room.uid).tokencoin += TRUE_LOVE_PRICE;
            return BackendServer.Reply.ok(null);
        });
        // Quits the room rid's true-love group (the me tab's 真爱团 page, 退出真爱团): the badge goes with it.
        s.route("/api/truelove/setLoveFans", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            long rid = r.num("rid", -1);
            if (!st.fansOf(rid).remove(me.uid)) return BackendServer.Reply.error(4003, "你不是该真爱团成员");
            st.trueLoveJoined.remove(rid + ":" + me.uid);
            st.trueLoveQuit.put(rid + ":" + me.uid, System.currentTimeMillis());
            st.trueLoveWorn.remove(me.uid, rid);
            return BackendServer.Reply.ok(null);
        });
        // Wears (type 1) the badge of the group rid, in place of the one worn before, or takes it off (type 2).
        s.route("/api/truelove/setRepresent", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            long rid = r.num("rid", -1);
            if (!st.fansOf(rid).contains(me.uid)) return BackendServer.Reply.error(4003, "你不是该真爱团成员");
            if (r.num("type", 1) == 2) st.trueLoveWorn.remove(me.uid, rid);
            else st.trueLoveWorn.put(me.uid, rid);
            return BackendServer.Reply.ok(null);
        });
        // The anchor names his true-love group (the badge its fans wear): up to 3 characters (汉字, digits, letters), once in 30 days.
        s.route("/ucenter/lovefans/setGroupFans", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            Data.Room room = d.roomOfAnchor(me.uid);
            if (room == null) return BackendServer.Reply.error(4403, "只有主播可以设置真爱团昵称");
            String title = r.str("title", "").trim();
            if (!title.matches("[\\p{IsHan}0-9A-Za-z]{1,3}")) return BackendServer.Reply.error(4006, "团勋章昵称最多为3个汉字或数字、英文");
            Long last = st.groupTitleSetAt.get(room.rid);
            if (last != null && System.currentTimeMillis() - last < TRUE_LOVE_DAYS * 24 * 3600 * 1000L) {
                return BackendServer.Reply.error(4007, "每月(30天)仅限一次修改机会");
            }
            st.groupTitle.put(room.rid, title);
            st.groupTitleSetAt.put(room.rid, System.currentTimeMillis());
            return BackendServer.Reply.ok(null);
        });
        // The user's reminder when a true-love value falls (status 1 on, else off), answered in getTrueLoves' openstatus.
        s.route("/ucenter/lovefans/setPushStatus", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            if (r.num("status", 0) == 1) st.trueLovePushOn.add(me.uid);
            else st.trueLovePushOn.remove(me.uid);
            return BackendServer.Reply.ok(null);
        });
        // The daily tasks this stand-in can count: 6 checking in (being in the room now), 9 a gift to the anchor today.
        s.route("/api/truelove/taskList", r -> {
            Data.Room room = d.rooms.get(r.num("rid", -1));
            Data.User me = r.user();
            if (room == null || me == null) return BackendServer.Reply.error(4200, "房间不存在");
            boolean in = rooms.clientsOf(room.rid).stream().anyMatch(c -> c.uid == me.uid);
            long today = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
            boolean gave = d.giftLog.stream().anyMatch(g -> g.from == me.uid && g.to == room.uid && g.time >= today);
            List<Map<String, Object>> list = new ArrayList<>();
            list.add(Map.of("id", 6, "completed", in ? 1 : 0, "total", 1, "status", in ? 1 : 0));
            list.add(Map.of("id", 9, "completed", gave ? 1 : 0, "total", 1, "status", gave ? 1 : 0));
            return BackendServer.Reply.ok(Map.of("list", list));
        });
        // The group's privileges and the love level each unlocks.
        s.route("/api/truelove/privileges", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            String[] titles = {"专属徽章", "进场特效", "专属礼物"};
            for (int i = 0; i < titles.length; i++) list.add(Map.of("icon", "", "title", titles[i], "unlockLevel", 1 + i * 5));
            return BackendServer.Reply.ok(Map.of("list", list));
        });

        // ---- room managers: the anchor names them, a manager sees the rooms they manage ----
        s.route("/userright/setRoomManager", r -> {
            Data.User me = r.user();
            Data.Room room = d.rooms.get(r.num("rid", -1));
            if (me == null || room == null || room.uid != me.uid) return BackendServer.Reply.error(4403, "只有主播可以设置管理员");
            Data.User dst = d.users.get(r.num("dstuid", -1));
            if (dst == null) return BackendServer.Reply.error(4201, "用户不存在");
            // type 1 names a manager, type 2 takes the management back
            if (r.num("type", 1) == 2) st.managersOf(room.rid).remove(dst.uid);
            else st.managersOf(room.rid).add(dst.uid);
            return BackendServer.Reply.ok(null);
        });
        // Ends a management: the anchor takes the manager dstuid off his own room, a manager gives up the room rid.
        BackendServer.Route delManager = r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            Data.Room room = r.str("rid") == null ? d.roomOfAnchor(me.uid) : d.rooms.get(r.num("rid", -1));
            if (room == null) return BackendServer.Reply.error(4200, "房间不存在");
            long manager = room.uid == me.uid ? r.num("dstuid", -1) : me.uid;
            if (!st.managersOf(room.rid).remove(manager)) return BackendServer.Reply.error(4403, "不是房间管理员");
            return BackendServer.Reply.ok(null);
        };
        s.route("/userright/setUserDeleteRoomManager", delManager);
        s.route("/ucenter/usermanager/delManager", delManager);
        // ---- kick and ban from the user card: the anchor or a manager picks a time, the room hears it ----
        BackendServer.Route times = r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < PUNISH_TIMES.length; i++) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("timeDesc", PUNISH_TIMES[i]);
                m.put("timeType", i + 1);
                list.add(m);
            }
            return BackendServer.Reply.ok(list);
        };
        s.route("/userright/getKickTimeConfig", times);
        s.route("/userright/getBanTimeConfig", times);
        // type 0 kicks (msgid 18), 1 bans speech (16), 2 lifts the ban (17); the target is told through the room server.
        BackendServer.Route punish = r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            Data.Room room = d.rooms.get(r.num("rid", -1));
            if (room == null) return BackendServer.Reply.error(4200, "房间不存在");
            Data.User dst = d.users.get(r.num("uid", -1));
            if (dst == null || dst.uid == room.uid) return BackendServer.Reply.error(4201, "用户不存在");
            boolean anchor = room.uid == me.uid;
            if (!anchor && !st.managersOf(room.rid).contains(me.uid)) return BackendServer.Reply.error(4403, "没有权限");
            if (!anchor && st.managersOf(room.rid).contains(dst.uid)) return BackendServer.Reply.error(4403, "不能处理管理员");
            int type = (int) r.num("type", 0);
            int time = (int) Math.max(0, Math.min(PUNISH_MINUTES.length - 1, r.num("time_type", 1) - 1));
            // a kicked user stays out of the room for the time picked
            if (type == 0) st.kicked.put(room.rid + ":" + dst.uid, System.currentTimeMillis() + PUNISH_MINUTES[time] * 60_000);
            JsonObject body = new JsonObject();
            body.addProperty("dstuid", String.valueOf(dst.uid));
            body.addProperty("dstnickname", dst.nickname);
            body.addProperty("uid", me.uid);
            body.addProperty("nickname", me.nickname);
            rooms.broadcast(room.rid, type == 0 ? 18 : type == 1 ? 16 : 17, me.uid, body);
            return BackendServer.Reply.ok(null);
        };
        s.route("/userright/kickuser", punish);
        s.route("/userright/banspeak", punish);
        // A report (the picture viewer's 举报: type, subid the reported item; a dynamic's picture sends no id) is kept.
        List<String> reports = Collections.synchronizedList(new ArrayList<>());
        s.route("/homepage/addReport", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            reports.add(me.uid + ":" + r.num("type", 0) + ":" + r.num("subid", 0));
            return BackendServer.Reply.ok(null);
        });
        // A user as the room sees them (the user card): their profile, whether they manage it and follow its anchor.
        s.route("/v2/room_userlist/getUserInfo", r -> {
            Data.User u = d.users.get(r.num("uid", -1));
            if (u == null) return BackendServer.Reply.error(4201, "用户不存在");
            Data.Room room = d.rooms.get(r.num("rid", -1));
            Map<String, Object> row = userRow(u);
            row.put("managerLevel", room != null && st.managersOf(room.rid).contains(u.uid) ? 1 : 0);
            row.put("isfollow", room != null && u.follows.contains(room.uid));
            return BackendServer.Reply.ok(row);
        });
        s.route("/ucenter/usermanager/getManagerRoom", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Data.Room room : d.rooms.values()) {
                if (!st.managersOf(room.rid).contains(me.uid) || r.num("page", 1) > 1) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("uid", String.valueOf(room.uid));
                row.put("rid", String.valueOf(room.rid));
                row.put("roomtype", room.roomType);
                row.put("nickname", room.nickname);
                row.put("headimage", room.headimage);
                row.put("level", "0");
                row.put("follownum", String.valueOf(room.fanscount));
                row.put("status", String.valueOf(room.status));
                row.put("timestr", "");
                list.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return BackendServer.Reply.ok(data);
        });

        // The rooms the user may host (voice-live start page): their own room and the rooms they manage.
        s.route("/live/audoconnectV2/getHostRoomList", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            List<Data.Room> list = new ArrayList<>();
            for (Data.Room room : d.rooms.values()) {
                if (room.uid == me.uid || st.managersOf(room.rid).contains(me.uid)) list.add(room);
            }
            return BackendServer.Reply.ok(list);
        });

        // ---- lucky bags: the bags open in the room (dropLuckyBag puts them in) and the winners of one drawn ----
        s.route("/room/luckyBag/getRoomLuckyBagInfo", r -> BackendServer.Reply.ok(luckyBags(st, r.num("rid", -1))));
        s.route("/room/luckyBag/getSummerLuckyBag", r -> BackendServer.Reply.ok(luckyBags(st, r.num("rid", -1))));
        s.route("/room/luckyBag/getOneLuckyBagLotteryInfo", r -> {
            LuckyBagDrop drop = st.luckyBagDrops.get((int) r.num("id", -1));
            if (drop == null || drop.rid != r.num("rid", -1)) return BackendServer.Reply.error(4404, "福袋不存在");
            List<Map<String, Object>> winners = st.luckyBagWinners.get((int) r.num("id", -1));
            if (winners == null) return BackendServer.Reply.error(4405, "福袋还未开奖");
            return BackendServer.Reply.ok(winners);
        });

        // ---- red packets: each grab takes one packet of the room's pile ----
        s.route("/api/redbag/checkTime", r -> {
            RedBag bag = redBags.get(r.str("key", ""));
            if (bag == null) return BackendServer.Reply.error(4404, "红包已结束");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("time", Math.max(0, (bag.openAt - System.currentTimeMillis()) / 1000));
            return BackendServer.Reply.ok(data);
        });
        s.route("/api/redbag/grab", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            RedBag bag = redBags.get(r.str("key", ""));
            if (bag == null || bag.rid != r.num("rid", -1)) return BackendServer.Reply.error(4404, "红包已结束");
            if (System.currentTimeMillis() < bag.openAt) return BackendServer.Reply.error(402, "倒计时结束后才可以抢红包");
            if (bag.grabbed.contains(me.uid)) return BackendServer.Reply.error(4405, "您已经抢过这个红包了");
            if (bag.grabbed.size() >= bag.count) return BackendServer.Reply.error(4406, "手慢了，红包已被抢完");
            bag.grabbed.add(me.uid);
            me.money += bag.coins;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("count", bag.coins);
            data.put("redVerify", 0);
            return BackendServer.Reply.ok(data);
        });
    }

    /** The room's lucky bags (ids) as the head shows them, counting down to the first one's draw; the summer bag is the same pile. */
    private static Map<String, Object> luckyBags(State st, long rid) {
        List<Integer> bags = new ArrayList<>(st.luckyBagsOf(rid));
        LuckyBagDrop first = bags.isEmpty() ? null : st.luckyBagDrops.get(bags.get(0));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("bagList", bags);
        info.put("uid", first == null ? "" : String.valueOf(first.giver));
        info.put("icon1", "");
        info.put("icon2", "");
        info.put("num", bags.size());
        info.put("lastTime", first == null ? 0 : Math.max(0, (first.drawAt - System.currentTimeMillis() + 999) / 1000));
        info.put("roomOneLuckyBagId", bags.isEmpty() ? 0 : bags.get(0));
        info.put("url", "");
        info.put("addFlag", 0);
        info.put("delId", 0);
        return info;
    }

    /** The coins a fly-screen line and a loudspeaker cost. */
    static final long FLY_WORD_PRICE = 100;
    static final long LOUDSPEAKER_PRICE = 500;

    /** Charges the sender for a paid line in a room (4202 when the balance is short). */
    private static BackendServer.Reply pay(Data d, BackendServer.Request r, long price) {
        Data.User me = r.user();
        if (me == null) return BackendServer.Reply.error(401, "请先登录");
        if (!d.rooms.containsKey(r.num("rid", -1))) return BackendServer.Reply.error(4200, "房间不存在");
        if (r.str("msg") == null || r.str("msg").isEmpty()) return BackendServer.Reply.error(4001, "内容不能为空");
        if (me.money < price) return BackendServer.Reply.error(4202, "余额不足");
        me.money -= price;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("srcmoney", me.money);
        return BackendServer.Reply.ok(data);
    }

    /** A paid line as the room server sends it: who sent it and the text. */
    private static JsonObject paidLine(BackendServer.Request r) {
        Data.User me = r.user();
        JsonObject line = new JsonObject();
        line.addProperty("uid", me.uid);
        line.addProperty("nickname", me.nickname);
        line.addProperty("avatarUrl120", me.headimage120);
        line.addProperty("srclevel", me.wealthlevel);
        line.addProperty("content", r.str("msg"));
        return line;
    }

    /** The room's share page: the link a share carries and what the app opens from it. */
    static Map<String, Object> share(BackendServer s, Data.Room room) {
        Map<String, Object> share = new LinkedHashMap<>();
        share.put("rid", String.valueOf(room.rid));
        share.put("url", s.url() + "/share/room?rid=" + room.rid);
        share.put("enterFrom", "share");
        share.put("playType", 0);
        return share;
    }

    /** The times a kick or a speech ban may last (timeType 1, 2, 3), as the picker shows them and in minutes. */
    static final String[] PUNISH_TIMES = {"10分钟", "1小时", "1天"};
    static final long[] PUNISH_MINUTES = {10, 60, 24 * 60};

    /** The coins one true-love membership costs. */
    static final long TRUE_LOVE_PRICE = 100;

    /** How long one true-love membership lasts. */
    static final long TRUE_LOVE_DAYS = 30;

    /** One backend's room state: its room server, true-love groups (rid -> member uids) and red packets by key. */
    private static final class State {
        final RoomServer rooms;
        final Map<Long, Set<Long>> trueLove = new ConcurrentHashMap<>();
        /** "rid:uid" -> when the user joined the room's true love (ms). */
        final Map<String, Long> trueLoveJoined = new ConcurrentHashMap<>();
        /** uid -> the room whose true-love badge the user wears; the users who want the true-love value reminder. */
        final Map<Long, Long> trueLoveWorn = new ConcurrentHashMap<>();
        final Set<Long> trueLovePushOn = ConcurrentHashMap.newKeySet();
        /** "rid:uid" -> when the user last quit the room's true love (ms); rid -> the group's name the anchor set, and when. */
        final Map<String, Long> trueLoveQuit = new ConcurrentHashMap<>();
        final Map<Long, String> groupTitle = new ConcurrentHashMap<>();
        final Map<Long, Long> groupTitleSetAt = new ConcurrentHashMap<>();

        /** The group's badge: the name its anchor gave it, else the first two characters of his nickname. */
        String badgeOf(Data.Room room) {
            String title = groupTitle.get(room.rid);
            if (title != null) return title;
            return room.nickname.length() > 2 ? room.nickname.substring(0, 2) : room.nickname;
        }
        final Map<String, RedBag> redBags = new ConcurrentHashMap<>();
        /** "rid:uid" -> until when the user is kicked out of the room (ms). */
        final Map<String, Long> kicked = new ConcurrentHashMap<>();

        State(RoomServer rooms) {
            this.rooms = rooms;
        }

        final Map<Long, Set<Long>> managers = new ConcurrentHashMap<>();

        Set<Long> managersOf(long rid) {
            return managers.computeIfAbsent(rid, k -> new LinkedHashSet<>());
        }

        /** rid -> the lucky bags open in the room, bag id -> the bag dropped, and bag id -> who won what (uid, prize). */
        final Map<Long, List<Integer>> luckyBags = new ConcurrentHashMap<>();
        final Map<Integer, LuckyBagDrop> luckyBagDrops = new ConcurrentHashMap<>();
        final Map<Integer, List<Map<String, Object>>> luckyBagWinners = new ConcurrentHashMap<>();
        final AtomicInteger lastLuckyBag = new AtomicInteger();
        /** Draws each lucky bag when its countdown ends. */
        final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "lucky-bag-clock");
            t.setDaemon(true);
            return t;
        });

        List<Integer> luckyBagsOf(long rid) {
            return luckyBags.computeIfAbsent(rid, k -> new java.util.concurrent.CopyOnWriteArrayList<>());
        }

        Set<Long> fansOf(long rid) {
            return trueLove.computeIfAbsent(rid, k -> new LinkedHashSet<>());
        }
    }

    /** A pile of red packets in a room: count packets of coins each, open from openAt. */
    static final class RedBag {
        final long rid;
        final int count;
        final long coins;
        final long openAt;
        final Set<Long> grabbed = new LinkedHashSet<>();

        RedBag(long rid, int count, long coins, long openAt) {
            this.rid = rid;
            this.count = count;
            this.coins = coins;
            this.openAt = openAt;
        }
    }

    /** A lucky bag dropped into a room by a user, drawn at drawAt (ms). */
    static final class LuckyBagDrop {
        final long rid;
        final long giver;
        final long drawAt;
        final Data.LuckyBag bag;

        LuckyBagDrop(long rid, long giver, long drawAt, Data.LuckyBag bag) {
            this.rid = rid;
            this.giver = giver;
            this.drawAt = drawAt;
            this.bag = bag;
        }
    }

    /**
     * Drops a lucky bag the giver sent into the room: the room hears of it (msgid 415, type 3003, with the room's bags)
     * and the bag is drawn when its countdown ends.
     */
    static void dropLuckyBag(BackendServer s, long rid, Data.User giver, Data.LuckyBag bag) {
        State st = STATES.get(s);
        int id = st.lastLuckyBag.incrementAndGet();
        st.luckyBagDrops.put(id, new LuckyBagDrop(rid, giver.uid, System.currentTimeMillis() + bag.seconds * 1000L, bag));
        st.luckyBagsOf(rid).add(id);
        Map<String, Object> info = luckyBags(st, rid);
        info.put("uid", String.valueOf(giver.uid));
        info.put("addFlag", 1);
        JsonObject body = new JsonObject();
        body.addProperty("type", "3003");
        body.add("luckyBagInfo", new Gson().toJsonTree(info));
        st.rooms.broadcast(rid, 415, giver.uid, body);
        st.clock.schedule(() -> {
            synchronized (s.data()) {
                drawLuckyBag(s.data(), st, id);
            }
        }, bag.seconds, TimeUnit.SECONDS);
    }

    /**
     * Draws a lucky bag among the viewers in its room: each winner gets the bag's coins and hears so (msgid 415, type
     * 3005), the others hear they won nothing (type 3004); the room's chat gets a line that opens the winners list.
     */
    private static void drawLuckyBag(Data d, State st, int id) {
        LuckyBagDrop drop = st.luckyBagDrops.get(id);
        List<RoomServer.Client> present = st.rooms.clientsOf(drop.rid);
        List<Long> viewers = new ArrayList<>();
        for (RoomServer.Client c : present) {
            if (!viewers.contains(c.uid)) viewers.add(c.uid);
        }
        Collections.shuffle(viewers);
        List<Long> won = viewers.subList(0, Math.min(drop.bag.winners, viewers.size()));
        List<Map<String, Object>> winners = new ArrayList<>();
        for (long uid : won) {
            Data.User u = d.users.get(uid);
            if (u == null) continue;
            u.money += drop.bag.coins;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("uid", String.valueOf(u.uid));
            row.put("nickname", u.nickname);
            row.put("prizeName", "九币");
            row.put("prizeNum", String.valueOf(drop.bag.coins));
            winners.add(row);
        }
        st.luckyBagWinners.put(id, winners);
        st.luckyBagsOf(drop.rid).remove(Integer.valueOf(id));
        for (RoomServer.Client c : present) {
            boolean win = won.contains(c.uid);
            JsonObject prize = new JsonObject();
            prize.addProperty("rid", String.valueOf(drop.rid));
            prize.addProperty("content", win ? "恭喜你抽中福袋" : "很遗憾，这次没有抽中");
            prize.addProperty("prizeName", "九币");
            prize.addProperty("prizeNum", String.valueOf(win ? drop.bag.coins : 0));
            prize.addProperty("prizePic", "");
            prize.addProperty("luckyBagId", String.valueOf(id));
            prize.addProperty("prizeLogUrl", "");
            JsonObject body = new JsonObject();
            body.addProperty("type", win ? "3005" : "3004");
            body.add("luckyBagPrizeInfo", prize);
            st.rooms.send(c, 415, 0, body);
        }
        JsonObject link = new JsonObject();
        link.addProperty("content", "福袋开奖了，点击查看中奖名单");
        link.addProperty("activityType", "10");
        link.addProperty("luckyBagId", String.valueOf(id));
        link.addProperty("userType", 0);
        JsonObject line = new JsonObject();
        line.add("messageOpenWebBean", link);
        st.rooms.broadcast(drop.rid, 134, 0, line);
    }

    /**
     * Puts a pile of red packets into a room, as the server does when one is sent there (the app sends none itself):
     * the room server tells the room's clients (msgid 71). Answers the packet's key.
     */
    public static String dropRedPacket(BackendServer s, long rid, int count, long coins, int downtimeSeconds) {
        RoomServer rooms = roomServer(s);
        String key = "rb" + Long.toHexString(System.nanoTime());
        STATES.get(s).redBags.put(key, new RedBag(rid, count, coins, System.currentTimeMillis() + downtimeSeconds * 1000L));
        JsonObject body = new JsonObject();
        body.addProperty("redbag_key", key);
        body.addProperty("redbag_downtime", String.valueOf(downtimeSeconds));
        body.addProperty("redbag_count", count);
        body.addProperty("redbag_status", 1);
        rooms.broadcast(rid, 71, 0, body);
        return key;
    }

    /** What each user gave the anchor since the time given (ms), most first. */
    static Map<Long, Long> contributions(Data d, long anchorUid, long since) {
        Map<Long, Long> given = new LinkedHashMap<>();
        for (Data.GiftSent g : d.giftLog) {
            if (g.to == anchorUid && g.time >= since) given.merge(g.from, g.cost, Long::sum);
        }
        List<Map.Entry<Long, Long>> sorted = new ArrayList<>(given.entrySet());
        sorted.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        Map<Long, Long> ranked = new LinkedHashMap<>();
        for (Map.Entry<Long, Long> e : sorted) ranked.put(e.getKey(), e.getValue());
        return ranked;
    }

    /** Whether the viewer has put the anchor on their blacklist. */
    private static boolean blacklisted(Data d, Data.User viewer, long anchorUid) {
        return viewer != null && d.blacklists.getOrDefault(viewer.uid, Set.of()).contains(anchorUid);
    }

    static Map<String, Object> userRow(Data.User u) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("uid", u.uid);
        row.put("nickname", u.nickname);
        row.put("headimage", u.headimage120);
        row.put("headimage120", u.headimage120);
        row.put("wealthlevel", u.wealthlevel);
        row.put("rid", u.rid);
        return row;
    }

    static Map<String, Object> roomInfo(Data.Room room, Data.User viewer) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("rid", String.valueOf(room.rid));
        info.put("uid", String.valueOf(room.uid));
        info.put("artistuid", String.valueOf(room.artistuid));
        info.put("nickname", room.nickname);
        info.put("headimage", room.headimage);
        info.put("roomType", room.roomType);
        info.put("status", room.status);
        info.put("usercount", room.usercount);
        info.put("fans_count", room.fanscount);
        info.put("isfollow", viewer != null && viewer.follows.contains(room.uid));
        info.put("video_stream", "rtmp://" + "live.stream.example/live/" + room.rid);
        info.put("videoline", "1");
        info.put("videoType", "0");
        info.put("backGround", "");
        info.put("video_domain", "rtmp://" + "live.stream.example/live/");
        info.put("video_flow", String.valueOf(room.rid));
        if (room.roomType == 18 || room.roomType == 19) info.put("audoData", audoData(room));
        return info;
    }

    /** A voice room's background and announcement, as the room reads them on entering and in msgid 210. */
    static Map<String, Object> audoData(Data.Room room) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("bgImg", room.bgImg);
        data.put("topicContent", room.topicContent);
        return data;
    }
}
