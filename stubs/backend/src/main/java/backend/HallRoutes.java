/*
 * The backend stand-in's endpoints for the main tabs, live hall, search, follows and history, discovery, rankings, city.
 * State of its own: each user's watch history (a room entered is put first, with the time), kept per server.
 */
package backend;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class HallRoutes {

    private HallRoutes() {
    }

    static void install(BackendServer s) {
        Data d = s.data();
        // Watch history: uid -> rids, latest first.
        Map<Long, LinkedList<Long>> history = new ConcurrentHashMap<>();
        // When each user last entered each room ("uid:rid" -> ms).
        Map<String, Long> seenAt = new ConcurrentHashMap<>();

        // ---- live hall ----
        // The hall's tabs (HomeTagInfo: the app keeps "data" and parses it as HomeTagInfo{data}).
        s.route("/common/getHomeTagList", r -> {
            List<Map<String, Object>> tags = new ArrayList<>();
            tags.add(tag(1, "推荐", 5, 1));
            tags.add(tag(-1, "附近", 0, 0));
            tags.add(tag(2, "颜值", 2, 0));
            return BackendServer.Reply.ok(Map.of("data", tags));
        });
        // One channel's rooms, a page at a time: live rooms of that tag (tag 0 = all live rooms).
        s.route("/channel/main/channelTag", r -> {
            long tag = r.num("tag", 0);
            List<Data.Room> tagged = new ArrayList<>();
            for (Data.Room room : d.liveRooms()) {
                if (tag <= 0 || room.tagId == tag) tagged.add(room);
            }
            List<Object> list = new ArrayList<>();
            for (Data.Room room : page(tagged, (int) r.num("page", 0))) list.add(room(room, r.user()));
            return BackendServer.Reply.ok(list);
        });
        // The nearby tab: live rooms of the province the request names (0, unknown: every live room), a page at a time.
        s.route("/channel/main/city", r -> {
            long province = r.num("province", 0);
            List<Data.Room> near = new ArrayList<>();
            for (Data.Room room : d.liveRooms()) {
                if (province <= 0 || room.province == province) near.add(room);
            }
            List<Object> list = new ArrayList<>();
            for (Data.Room room : page(near, (int) r.num("page", 0))) list.add(room(room, r.user()));
            return BackendServer.Reply.ok(list);
        });
        // Banners by position: the recommend tab (5) has one.
        s.route("/channel/main/ad", r -> {
            List<Object> ads = new ArrayList<>();
            if (r.num("position", -1) == 5) {
                Map<String, Object> ad = new LinkedHashMap<>();
                ad.put("id", "1");
                ad.put("focus_title", "新人主播周");
                ad.put("focus_pic_url", "");
                ad.put("focus_link_url", "");
                ads.add(ad);
            }
            return BackendServer.Reply.ok(ads);
        });

        // ---- search ----
        s.route("/channel/search/getRecommendRoomV2", r -> {
            List<Object> hot = new ArrayList<>();
            for (Data.Room room : d.liveRooms()) hot.add(room(room, r.user()));
            return BackendServer.Reply.ok(Map.of("hot", hot, "like", new ArrayList<>()));
        });
        // Rooms and anchors whose name holds the key, or whose uid / rid is the key.
        s.route("/channel/search/newSearch", r -> {
            String key = r.str("key", "").trim();
            if (key.length() < 2) {
                return BackendServer.Reply.error(4001, "搜索关键字需大于一个字");
            }
            List<Object> video = new ArrayList<>();
            List<Object> anchors = new ArrayList<>();
            if (r.num("page", 0) == 0) {
                for (Data.Room room : d.rooms.values()) {
                    if (room.nickname.contains(key) || key.equals(String.valueOf(room.uid)) || key.equals(String.valueOf(room.rid))) {
                        anchors.add(room(room, r.user()));
                        if (room.status == 1) video.add(room(room, r.user()));
                    }
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("video_live", video);
            data.put("voice_live", new ArrayList<>());
            data.put("anchor", anchors);
            data.put("activity", new ArrayList<>());
            data.put("topic", new ArrayList<>());
            data.put("search_id", key);
            return BackendServer.Reply.ok(data);
        });

        // ---- follows and history ----
        // The anchors a user follows (uid, else the caller), a page at a time.
        s.route("/dynamic/videoshort/followList", r -> {
            Data.User me = r.user();
            Data.User who = d.users.get(r.num("uid", me == null ? -1 : me.uid));
            if (who == null) {
                return BackendServer.Reply.error(401, "请先登录");
            }
            List<Long> uids = new ArrayList<>(who.follows);
            List<Object> list = new ArrayList<>();
            for (Long uid : page(uids, (int) r.num("page", 0))) {
                Data.User a = d.users.get(uid);
                Data.Room room = d.roomOfAnchor(uid);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("uid", String.valueOf(uid));
                m.put("rid", room == null ? "" : String.valueOf(room.rid));
                m.put("nickname", a.nickname);
                m.put("headimage", a.headimage120);
                m.put("status", room == null ? "0" : String.valueOf(room.status));
                m.put("anchor", a.is_anchor);
                m.put("isfollow", me != null && me.follows.contains(uid) ? 1 : 0);
                m.put("isLiveRemind", who.remindOff.contains(uid) ? 1 : 0);
                list.add(m);
            }
            return BackendServer.Reply.ok(list);
        });
        // The 关注 tab's recommended anchors: the live rooms whose anchor the caller does not follow yet.
        s.route("/channel/main/openFollow", r -> {
            Data.User me = r.user();
            List<Object> list = new ArrayList<>();
            for (Data.Room room : d.liveRooms()) {
                if (me == null || (room.uid != me.uid && !me.follows.contains(room.uid))) list.add(room(room, me));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("recommend", list);
            return BackendServer.Reply.ok(data);
        });
        // Entering a room (LiveRoomRoutes' endpoint) also puts it first in the viewer's history.
        BackendServer.Route enter = s.routeFor("/v2/room_live/enterRoomV2");
        if (enter != null) {
            s.route("/v2/room_live/enterRoomV2", r -> {
                BackendServer.Reply reply = enter.handle(r);
                Data.User me = r.user();
                if (reply.code == 200 && me != null) {
                    LinkedList<Long> seen = history.computeIfAbsent(me.uid, k -> new LinkedList<>());
                    seen.remove(Long.valueOf(r.num("rid", -1)));
                    seen.addFirst(r.num("rid", -1));
                    seenAt.put(me.uid + ":" + r.num("rid", -1), System.currentTimeMillis());
                }
                return reply;
            });
        }
        s.route("/channel/mobileuser/getHistoryList", r -> {
            Data.User me = r.user();
            if (me == null) {
                return BackendServer.Reply.error(401, "请先登录");
            }
            List<Object> list = new ArrayList<>();
            for (Long rid : history.getOrDefault(me.uid, new LinkedList<>())) {
                Data.Room room = d.rooms.get(rid);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("rid", String.valueOf(rid));
                m.put("artistuid", String.valueOf(room.uid));
                m.put("nickname", room.nickname);
                m.put("headimage", room.headimage120);
                m.put("roomType", String.valueOf(room.roomType));
                m.put("usercount", String.valueOf(room.usercount));
                m.put("opentime", room.status == 1 ? "1" : "");
                m.put("isIssubscribe", me.follows.contains(room.uid));
                // When the user last entered it: the row shows 今天 / 昨天 / the date, and the time.
                java.time.LocalDateTime at = java.time.LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(
                        seenAt.getOrDefault(me.uid + ":" + rid, System.currentTimeMillis())), java.time.ZoneId.systemDefault());
                m.put("seeDate", at.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd")));
                m.put("seeTime", at.format(java.time.format.DateTimeFormatter.ofPattern("HH:mm")));
                list.add(m);
            }
            return BackendServer.Reply.ok(list);
        });
        // Removes one room (rid) or, with no rid, the whole history.
        s.route("/channel/mobileuser/deleteHistoryList", r -> {
            Data.User me = r.user();
            if (me == null) {
                return BackendServer.Reply.error(401, "请先登录");
            }
            LinkedList<Long> seen = history.getOrDefault(me.uid, new LinkedList<>());
            if (r.str("rid") == null) seen.clear(); else seen.remove(Long.valueOf(r.num("rid", -1)));
            return BackendServer.Reply.ok(null);
        });

        // ---- rankings ----
        // Anchors by the gifts they received (star, pk, charm boards) and users by the gifts they sent (rich board).
        BackendServer.Route anchorsByEarnings = r -> BackendServer.Reply.ok(rank(d, r.user(), true));
        s.route("/rank/getartistrank", anchorsByEarnings);
        s.route("/rank/getPkRank", anchorsByEarnings);
        s.route("/rank/getCharmRank", anchorsByEarnings);
        s.route("/rank/getrichrank", r -> BackendServer.Reply.ok(rank(d, r.user(), false)));
    }

    private static Map<String, Object> tag(int id, String name, int position, int isDefault) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("id", id);
        t.put("name", name);
        t.put("position", position);
        t.put("isDefault", isDefault);
        return t;
    }

    private static <T> List<T> page(List<T> all, int page) {
        int from = Math.max(0, page) * Routes.PAGE_SIZE;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(from + Routes.PAGE_SIZE, all.size()));
    }

    /** A room as the hall lists carry it (AnchorInfo), with isfollow for the viewer. */
    static Map<String, Object> room(Data.Room room, Data.User viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("rid", String.valueOf(room.rid));
        m.put("uid", String.valueOf(room.uid));
        m.put("artistuid", String.valueOf(room.artistuid));
        m.put("nickname", room.nickname);
        m.put("headimage", room.headimage);
        m.put("headimage120", room.headimage120);
        m.put("phonehallposter", room.phonehallposter);
        m.put("usercount", room.usercount);
        m.put("status", room.status);
        m.put("roomType", room.roomType);
        m.put("tagId", room.tagId);
        m.put("fanscount", room.fanscount);
        m.put("isfollow", viewer != null && viewer.follows.contains(room.uid) ? 1 : 0);
        return m;
    }

    /** One board (RankingAnchorBean.DataBean): day, week and month lists count the gifts of today, this week and this month, the super list all. */
    private static Map<String, Object> rank(Data d, Data.User viewer, boolean anchors) {
        LocalDate today = LocalDate.now();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("dayRank", rank(d, viewer, anchors, today));
        data.put("weekRank", rank(d, viewer, anchors, today.with(DayOfWeek.MONDAY)));
        data.put("monthRank", rank(d, viewer, anchors, today.withDayOfMonth(1)));
        data.put("superRank", rank(d, viewer, anchors, LocalDate.MIN));
        return data;
    }

    /** The anchors (by coins received) or senders (by coins spent) of the gifts sent since the given day, most first. */
    private static List<Object> rank(Data d, Data.User viewer, boolean anchors, LocalDate since) {
        Map<Long, Long> sums = new LinkedHashMap<>();
        for (Data.GiftSent g : d.giftLog) {
            LocalDate day = Instant.ofEpochMilli(g.time).atZone(ZoneId.systemDefault()).toLocalDate();
            if (!day.isBefore(since)) sums.merge(anchors ? g.to : g.from, g.cost, Long::sum);
        }
        List<Data.User> users = new ArrayList<>();
        for (Long uid : sums.keySet()) users.add(d.users.get(uid));
        users.sort(Comparator.comparingLong((Data.User u) -> -sums.get(u.uid)));
        List<Object> list = new ArrayList<>();
        for (Data.User u : users.subList(0, Math.min(Routes.PAGE_SIZE, users.size()))) {
            Data.Room room = d.roomOfAnchor(u.uid);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("uid", String.valueOf(u.uid));
            m.put("rid", room == null ? u.rid : String.valueOf(room.rid));
            m.put("nickname", u.nickname);
            m.put("headimage120", u.headimage120);
            m.put("status", room == null ? "0" : String.valueOf(room.status));
            m.put("value", String.valueOf(sums.get(u.uid)));
            m.put("isfollow", viewer != null && viewer.follows.contains(u.uid));
            list.add(m);
        }
        return list;
    }
}
