/*
 * The backend stand-in's endpoints for a voice room's seats: the mic queue, the nine seats (0 the compere,
 * 1-8 the guests), taking and leaving a seat, muting a seat, the VIP seat. Each change is told to the room through
 * the room server stand-in as the app reads it: msgid 212 with a "voiceLianMaiInfo" {type, actRes, actType, srcuid,
 * srcMicNum, srcNickname, dstuid} (type 0 queued, 1 with actRes 6 connected, 3 request cancelled, 6/7 mic closed /
 * opened, 10 a seat's heat changed {dstuid, dstMoney}, 13 VIP seat changed, 21 left the seat). A gift to a seated user
 * adds its value to his seat's heat; the compere clears every seat's heat. The room's background and announcement
 * (setRoomAudoData) are kept on the room and told as msgid 210 {audoData}.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class VoiceRoutes {

    /** What a user must have given the room's anchor to take the VIP seat. */
    static final long VIP_MONEY = 20000;

    private VoiceRoutes() {
    }

    /** One voice room's seats: uid per seat number (0 when free), the muted seats, the queue, the VIP seat holder. */
    static final class Seats {
        final long[] uid = new long[9];
        final boolean[] quiet = new boolean[9];
        // what the gifts to each seat's holder were worth since he took it or the heat was cleared
        final long[] heat = new long[9];
        // uid -> requested mic number, in request order
        final Map<Long, Long> queue = new LinkedHashMap<>();
        long vipUid;

        int seatOf(long user) {
            for (int i = 0; i < uid.length; i++) if (uid[i] == user) return i;
            return -1;
        }
    }

    static void install(BackendServer s) {
        Data d = s.data();
        Map<Long, Seats> rooms = new LinkedHashMap<>();

        s.route("/live/audoconnectV2/sendRequest", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            long rid = r.num("rid", -1);
            if (!d.rooms.containsKey(rid)) return BackendServer.Reply.error(4200, "房间不存在");
            Seats seats = rooms.computeIfAbsent(rid, k -> new Seats());
            if (seats.queue.containsKey(me.uid)) return BackendServer.Reply.error(4301, "已在排麦队列中");
            if (seats.seatOf(me.uid) >= 0) return BackendServer.Reply.error(4304, "已在麦上");
            seats.queue.put(me.uid, r.num("micNum", 0));
            tell(s, rid, 0, 0, 0, me, (int) r.num("micNum", 0), 0);
            return BackendServer.Reply.ok(null);
        });
        s.route("/live/audoconnectV2/cancelRequest", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            long rid = r.num("rid", -1);
            Seats seats = rooms.get(rid);
            if (seats == null || seats.queue.remove(me.uid) == null) return BackendServer.Reply.error(4302, "未申请上麦");
            tell(s, rid, 3, 0, 0, me, 0, 0);
            return BackendServer.Reply.ok(null);
        });
        // The audience popup asks for the count only ({reqNum}); the host's queue list pages through the users.
        s.route("/live/audoconnectV2/getRequestList", r -> {
            Map<Long, Long> queue = rooms.getOrDefault(r.num("rid", -1), new Seats()).queue;
            if (r.str("page") == null) {
                Map<String, Object> count = new LinkedHashMap<>();
                count.put("reqNum", queue.size());
                return BackendServer.Reply.ok(count);
            }
            int size = (int) Math.max(1, r.num("pageSize", 20));
            int from = (int) Math.max(0, r.num("page", 0)) * size;
            List<Map<String, Object>> users = new ArrayList<>();
            int i = 0;
            for (Map.Entry<Long, Long> e : queue.entrySet()) {
                if (i++ < from || users.size() >= size) continue;
                Data.User u = d.users.get(e.getKey());
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("userId", String.valueOf(u.uid));
                row.put("uid", String.valueOf(u.uid));
                row.put("userName", u.nickname);
                row.put("nikename", u.nickname);
                row.put("headImage", u.headimage120);
                row.put("headimage", u.headimage120);
                row.put("micNum", String.valueOf(e.getValue()));
                row.put("reqNum", queue.size());
                users.add(row);
            }
            return BackendServer.Reply.ok(users);
        });

        // The seats as the room shows them, and the caller's own state in the room.
        s.route("/live/audoconnectV2/getConnectData", r -> {
            long rid = r.num("rid", -1);
            Data.Room room = d.rooms.get(rid);
            if (room == null) return BackendServer.Reply.error(4200, "房间不存在");
            Seats seats = rooms.computeIfAbsent(rid, k -> new Seats());
            Data.User me = r.user();
            Map<String, Object> data = new LinkedHashMap<>();
            for (int n = 0; n < seats.uid.length; n++) {
                Map<String, Object> mic = new LinkedHashMap<>();
                mic.put("micNum", n);
                Data.User u = d.users.get(seats.uid[n]);
                if (u != null) {
                    mic.put("uid", String.valueOf(u.uid));
                    mic.put("nickname", u.nickname);
                    mic.put("headimage", u.headimage120);
                    mic.put("isQuiet", seats.quiet[n] ? "1" : "0");
                    mic.put("getMoney", String.valueOf(seats.heat[n]));
                    mic.put("connectStatus", 1);
                }
                data.put("mic" + n, mic);
            }
            int mine = me == null ? -1 : seats.seatOf(me.uid);
            data.put("myRequsetStatus", mine >= 0 ? 2 : me != null && seats.queue.containsKey(me.uid) ? 1 : 0);
            data.put("myQuietStatus", mine >= 0 && seats.quiet[mine] ? 1 : 0);
            data.put("requestNum", seats.queue.size());
            data.put("isRepeatConnect", 0);
            data.put("isManageHost", me != null && me.uid == room.uid ? 1 : 0);
            data.put("gameId", 0);
            data.put("bgImg", room.bgImg);
            return BackendServer.Reply.ok(data);
        });
        // The room's owner takes the compere seat.
        s.route("/live/audoconnectV2/setHostLiveAction", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            long rid = r.num("rid", -1);
            Data.Room room = d.rooms.get(rid);
            if (room == null) return BackendServer.Reply.error(4200, "房间不存在");
            if (room.uid != me.uid) return BackendServer.Reply.error(4305, "只有房主或者主持人才能上主持位");
            Seats seats = rooms.computeIfAbsent(rid, k -> new Seats());
            if (seats.uid[0] != 0 && seats.uid[0] != me.uid) return BackendServer.Reply.error(4306, "主持位已有人");
            seats.uid[0] = me.uid;
            tell(s, rid, 1, 6, 0, me, 0, 0);
            return BackendServer.Reply.ok(null);
        });
        // The compere (or the room's owner) lets a queued user onto the seat asked for, or the first free one.
        s.route("/live/audoconnectV2/acceptRequestAction", r -> {
            long rid = r.num("rid", -1);
            Seats seats = rooms.get(rid);
            if (!hosts(d, r, rid, seats)) return BackendServer.Reply.error(4307, "无权限操作");
            Data.User user = d.users.get(r.num("uid", -1));
            Long asked = user == null ? null : seats.queue.get(user.uid);
            if (asked == null) return BackendServer.Reply.error(4302, "未申请上麦");
            int seat = asked >= 1 && asked <= 8 && seats.uid[asked.intValue()] == 0 ? asked.intValue() : -1;
            for (int n = 1; n <= 8 && seat < 0; n++) if (seats.uid[n] == 0) seat = n;
            if (seat < 0) return BackendServer.Reply.error(4308, "麦位已满");
            seats.queue.remove(user.uid);
            seats.uid[seat] = user.uid;
            seats.quiet[seat] = false;
            seats.heat[seat] = 0;
            tell(s, rid, 1, 6, 0, user, seat, 0);
            return BackendServer.Reply.ok(null);
        });
        // The compere takes a user off his seat; the user leaving reports it himself.
        s.route("/live/audoconnectV2/exitConnectAction", r -> {
            long rid = r.num("rid", -1);
            Seats seats = rooms.get(rid);
            if (!hosts(d, r, rid, seats)) return BackendServer.Reply.error(4307, "无权限操作");
            return leave(s, rid, seats, d.users.get(r.num("uid", -1)), r.user());
        });
        s.route("/live/audoconnectV2/exitConnectReport", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            long rid = r.num("rid", -1);
            return leave(s, rid, rooms.get(rid), me, me);
        });
        // openQuiet closes a seat's mic, closeQuiet opens it again: the compere for any seat, a user for his own.
        for (boolean close : new boolean[] {true, false}) {
            s.route(close ? "/live/audoconnectV2/openQuietAction" : "/live/audoconnectV2/closeQuietAction", r -> {
                Data.User me = r.user();
                if (me == null) return BackendServer.Reply.error(401, "请先登录");
                long rid = r.num("rid", -1);
                Seats seats = rooms.get(rid);
                Data.User user = d.users.get(r.num("uid", me.uid));
                if (user != me && !hosts(d, r, rid, seats)) return BackendServer.Reply.error(4307, "无权限操作");
                int seat = seats == null || user == null ? -1 : seats.seatOf(user.uid);
                if (seat < 0) return BackendServer.Reply.error(4303, "不在麦上");
                seats.quiet[seat] = close;
                tell(s, rid, close ? 6 : 7, 1, user == me ? 1 : 2, user, seat, me.uid);
                return BackendServer.Reply.ok(null);
            });
        }
        // The VIP seat: who holds it, what it takes, and what the caller has given the room's anchor.
        s.route("/live/audoconnectV2/getVipSeat", r -> {
            long rid = r.num("rid", -1);
            Data.Room room = d.rooms.get(rid);
            if (room == null) return BackendServer.Reply.error(4200, "房间不存在");
            Data.User vip = d.users.get(rooms.computeIfAbsent(rid, k -> new Seats()).vipUid);
            Data.User me = r.user();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("vipUid", vip == null ? 0 : vip.uid);
            data.put("nickname", vip == null ? "" : vip.nickname);
            data.put("headimage", vip == null ? "" : vip.headimage120);
            data.put("vipMoney", VIP_MONEY);
            data.put("myMoney", me == null ? 0 : LiveRoomRoutes.contributions(d, room.uid, 0).getOrDefault(me.uid, 0L));
            return BackendServer.Reply.ok(data);
        });
        s.route("/live/audoconnectV2/setVipSeat", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            long rid = r.num("rid", -1);
            Data.Room room = d.rooms.get(rid);
            if (room == null) return BackendServer.Reply.error(4200, "房间不存在");
            if (LiveRoomRoutes.contributions(d, room.uid, 0).getOrDefault(me.uid, 0L) < VIP_MONEY) {
                return BackendServer.Reply.error(4309, "您本场送出的礼物价值还没有达到20000九币哦");
            }
            rooms.computeIfAbsent(rid, k -> new Seats()).vipUid = me.uid;
            tell(s, rid, 13, 1, 0, me, 0, 0);
            return new BackendServer.Reply(200, "抢座成功", null);
        });

        // A gift to a user on a seat (dstuid, else the room's anchor) adds its value to that seat's heat.
        for (String path : new String[] {"/send/sendGift", "/send/setVoiceGift"}) {
            BackendServer.Route send = s.routeFor(path);
            s.route(path, r -> {
                BackendServer.Reply reply = send.handle(r);
                long rid = r.num("rid", -1);
                Seats seats = rooms.get(rid);
                Data.Gift gift = d.gifts.get(r.num("gid", -1));
                if (reply.code != 200 || seats == null || gift == null) return reply;
                int seat = seats.seatOf(r.num("dstuid", d.rooms.get(rid).uid));
                if (seat >= 0) {
                    seats.heat[seat] += gift.price * r.num("count", 1);
                    tellHeat(s, rid, seats.uid[seat], seats.heat[seat]);
                }
                return reply;
            });
        }
        // The compere (or the room's owner) clears every seat's heat (the more panel's 清空心动值).
        s.route("/live/audoconnectV2/cleanUserMicScore", r -> {
            long rid = r.num("rid", -1);
            Seats seats = rooms.get(rid);
            if (!hosts(d, r, rid, seats)) return BackendServer.Reply.error(4307, "无权限操作");
            for (int n = 0; n < seats.heat.length; n++) {
                seats.heat[n] = 0;
                if (seats.uid[n] != 0) tellHeat(s, rid, seats.uid[n], 0);
            }
            return BackendServer.Reply.ok(null);
        });
        // The room's background and announcement, set by its owner or compere; isSend 1 puts the announcement in the chat.
        s.route("/live/roomlive/setRoomAudoData", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            // room type 19 names its room; a room of type 18 is the caller's own
            Data.Room room = d.rooms.get(r.num("rid", -1));
            for (Data.Room own : d.rooms.values()) if (room == null && own.uid == me.uid) room = own;
            if (room == null) return BackendServer.Reply.error(4200, "房间不存在");
            if (!hosts(d, r, room.rid, rooms.computeIfAbsent(room.rid, k -> new Seats()))) {
                return BackendServer.Reply.error(4307, "无权限操作");
            }
            // the app sends "null" for a background or topic it never had
            room.bgImg = r.str("bgImg", "").equals("null") ? "" : r.str("bgImg", "");
            room.topicContent = r.str("topicContent", "").equals("null") ? "" : r.str("topicContent", "");
            Map<String, Object> data = LiveRoomRoutes.audoData(room);
            data.put("isSend", r.num("isSend", 0));
            JsonObject body = new JsonObject();
            body.add("audoData", new com.google.gson.Gson().toJsonTree(data));
            LiveRoomRoutes.roomServer(s).broadcast(room.rid, 210, me.uid, body);
            return BackendServer.Reply.ok(null);
        });
    }

    /** Tells the room a seat's heat (msgid 212, type 10). */
    private static void tellHeat(BackendServer s, long rid, long uid, long heat) {
        JsonObject info = new JsonObject();
        info.addProperty("type", 10);
        info.addProperty("dstuid", uid);
        info.addProperty("dstMoney", String.valueOf(heat));
        JsonObject body = new JsonObject();
        body.add("voiceLianMaiInfo", info);
        LiveRoomRoutes.roomServer(s).broadcast(rid, 212, uid, body);
    }

    /** Whether the caller may manage the room's seats: he owns the room or sits on the compere seat. */
    private static boolean hosts(Data d, BackendServer.Request r, long rid, Seats seats) {
        Data.User me = r.user();
        Data.Room room = d.rooms.get(rid);
        return me != null && room != null && seats != null && (room.uid == me.uid || seats.uid[0] == me.uid);
    }

    /** Frees the user's seat and tells the room who took him off (dstuid, himself when he left). */
    private static BackendServer.Reply leave(BackendServer s, long rid, Seats seats, Data.User user, Data.User by) {
        int seat = seats == null || user == null ? -1 : seats.seatOf(user.uid);
        if (seat < 0) return BackendServer.Reply.error(4303, "不在麦上");
        seats.uid[seat] = 0;
        seats.quiet[seat] = false;
        seats.heat[seat] = 0;
        tell(s, rid, 21, 1, by == user ? 1 : 2, user, seat, by.uid);
        return BackendServer.Reply.ok(null);
    }

    /** Sends the room a seat notice (msgid 212) about user. */
    private static void tell(BackendServer s, long rid, int type, int actRes, int actType, Data.User user, int micNum, long dstuid) {
        JsonObject info = new JsonObject();
        info.addProperty("type", type);
        info.addProperty("actRes", actRes);
        info.addProperty("actType", actType);
        info.addProperty("srcuid", user.uid);
        info.addProperty("srcMicNum", micNum);
        info.addProperty("srcNickname", user.nickname);
        info.addProperty("dstuid", dstuid);
        JsonObject body = new JsonObject();
        body.add("voiceLianMaiInfo", info);
        LiveRoomRoutes.roomServer(s).broadcast(rid, 212, user.uid, body);
    }
}
