/*
 * The backend stand-in's PK between two anchors (issue #26). The PK button's page lists the anchors one may
 * invite (getPkFriendList, searchAnchor) and the caller's 3v3 team (regimentPk/getTeamInitInfo); an invite is
 * pushed to the invitee's room (room message 280, sockType 301), a refusal to the inviter's (305). Once
 * accepted both rooms get the PK: 101 (state "11", preparing), 401 (state "2", running) when the preparation
 * is over, 601 with both scores after each gift to either anchor, 402 with the result when the time is up.
 * getPkingData answers a room's PK as it stands; entering a room in a PK names it (pkTag 4). Each room's
 * messages list its own anchor first.
 * A random match (addRandomMatch) waits in a queue until a second live anchor asks for the same type; the two
 * are paired and their PK starts as an accepted invite does. cancelRandomMatch takes the waiter out of the
 * queue; stopPreparePK (hang-up while preparing) ends the PK in both rooms (103, cancelType 2).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class PkRoutes {

    /** The friend PK's type, its play, highlight and invite times in seconds (the preparation's is Data.pkPrepareSeconds). */
    static final int TYPE = 113;
    static final int PK_SECONDS = 300;
    static final int PUNISH_SECONDS = 30;
    static final int INVITE_SECONDS = 30;

    private PkRoutes() {
    }

    /** One invite and, once accepted, the PK between its two anchors. */
    static final class Pk {
        final String pkid = Long.toHexString(System.nanoTime());
        /** 113 friend PK, or the type a random match asked for (111). */
        int type = TYPE;
        long srcUid;
        long dstUid;
        long invitedAt = System.currentTimeMillis();
        /** "0" invited, "11" preparing, "2" running. */
        String state = "0";
        long stateSince;
        final Map<Long, Long> scores = new LinkedHashMap<>();

        boolean pending() {
            return state.equals("0") && System.currentTimeMillis() - invitedAt < INVITE_SECONDS * 1000L;
        }
    }

    static void install(BackendServer s) {
        Data d = s.data();
        // anchor uid -> the invite or PK he is in (both anchors map to the same one)
        Map<Long, Pk> pks = new LinkedHashMap<>();
        // anchor uid -> his random match while he waits for a second anchor, in the order they asked
        Map<Long, Pk> waiting = new LinkedHashMap<>();
        ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "pk-clock");
            t.setDaemon(true);
            return t;
        });

        BackendServer.Route friends = r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            String text = r.str("text", "").trim();
            boolean search = r.path.endsWith("searchAnchor");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Data.User u : d.users.values()) {
                if (u.is_anchor != 1 || u.uid == me.uid || (search && text.isEmpty())) continue;
                if (search && !u.nickname.contains(text) && !text.equals(String.valueOf(u.uid)) && !text.equals(u.rid)) continue;
                list.add(row(d, pks, me, u));
            }
            // The invite list puts the anchors one can invite first, then pages it.
            if (!search) {
                list.sort((a, b) -> Boolean.compare((int) b.get("status") == 0, (int) a.get("status") == 0));
                int size = (int) Math.max(1, r.num("pageSize", 10));
                int from = (int) Math.max(0, r.num("page", 0)) * size;
                list = new ArrayList<>(list.subList(Math.min(from, list.size()), Math.min(from + size, list.size())));
            }
            return BackendServer.Reply.ok(list);
        };
        s.route("/live/normalPk/getPkFriendList", friends);
        s.route("/live/normalPk/searchAnchor", friends);

        // The caller's 3v3 team: he leads it alone until anchors join.
        s.route("/live/regimentPk/getTeamInitInfo", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            Map<String, Object> team = new LinkedHashMap<>();
            team.put("createUid", String.valueOf(me.uid));
            team.put("teamList", List.of(anchor(d, me.uid, 0L, 0)));
            return BackendServer.Reply.ok(Map.of("teamInfo", team));
        });

        s.route("/live/normalPk/sendFriendInvite", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            Data.User dst = d.users.get(r.num("dstUids", -1));
            if (dst == null || dst.is_anchor != 1) return BackendServer.Reply.error(4501, "对方不是主播");
            if (dst.uid == me.uid) return BackendServer.Reply.error(4502, "不能邀请自己");
            Data.Room dstRoom = d.roomOfAnchor(dst.uid);
            if (dstRoom == null || dstRoom.status != 1) return BackendServer.Reply.error(4505, "对方未开播");
            if (busy(pks.get(dst.uid)) || busy(pks.get(me.uid))) return BackendServer.Reply.error(4503, "对方正在PK中");
            Pk pk = new Pk();
            pk.srcUid = me.uid;
            pk.dstUid = dst.uid;
            pks.put(me.uid, pk);
            pks.put(dst.uid, pk);
            Map<String, Object> invite = new LinkedHashMap<>();
            invite.put("srcUid", String.valueOf(me.uid));
            invite.put("srcNickname", me.nickname);
            invite.put("srcHeadimage", me.headimage120);
            invite.put("dstUid", String.valueOf(dst.uid));
            invite.put("dstHeadimage", dst.headimage120);
            invite.put("show_black", 0);
            push(s, dstRoom.rid, 301, "chatPkSocketMsgData", invite);
            return new BackendServer.Reply(200, "邀请已发送", null);
        });
        // The invitee answers the invite of dstUid (the inviter).
        s.route("/live/normalPk/acceptFriendInvite", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            Pk pk = pks.get(me.uid);
            if (pk == null || pk.dstUid != me.uid || pk.srcUid != r.num("dstUid", -1) || !pk.pending()) {
                return BackendServer.Reply.error(4504, "邀请已失效");
            }
            start(s, pks, clock, pk);
            return BackendServer.Reply.ok(null);
        });
        s.route("/live/normalPk/refuseFriendInvite", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            Pk pk = pks.get(me.uid);
            if (pk == null || pk.dstUid != me.uid || pk.srcUid != r.num("dstUid", -1) || !pk.pending()) {
                return BackendServer.Reply.error(4504, "邀请已失效");
            }
            pks.remove(pk.srcUid);
            pks.remove(pk.dstUid);
            Data.Room srcRoom = d.roomOfAnchor(pk.srcUid);
            if (srcRoom != null) push(s, srcRoom.rid, 305, "chatPkSocketMsgData", Map.of("message", me.nickname + "拒绝了你的PK邀请"));
            return BackendServer.Reply.ok(null);
        });

        // A random match: the first live anchor waiting for the same type is paired with the caller, else he waits.
        s.route("/live/normalPk/addRandomMatch", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            Data.Room myRoom = d.roomOfAnchor(me.uid);
            if (myRoom == null || myRoom.status != 1) return BackendServer.Reply.error(4505, "请先开播");
            if (busy(pks.get(me.uid))) return BackendServer.Reply.error(4503, "正在PK中");
            if (waiting.containsKey(me.uid)) return BackendServer.Reply.error(4506, "正在匹配中");
            int type = (int) r.num("type", 111);
            for (Pk pk : waiting.values()) {
                Data.Room room = d.roomOfAnchor(pk.srcUid);
                if (pk.type != type || room == null || room.status != 1) continue;
                waiting.remove(pk.srcUid);
                pk.dstUid = me.uid;
                pks.put(pk.srcUid, pk);
                pks.put(me.uid, pk);
                start(s, pks, clock, pk);
                return new BackendServer.Reply(200, "匹配成功", null);
            }
            Pk pk = new Pk();
            pk.type = type;
            pk.srcUid = me.uid;
            waiting.put(me.uid, pk);
            return new BackendServer.Reply(200, "正在匹配中，请稍候", null);
        });
        s.route("/live/normalPk/cancelRandomMatch", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            if (waiting.remove(me.uid) == null) return BackendServer.Reply.error(4507, "未在匹配中");
            return new BackendServer.Reply(200, "已取消匹配", null);
        });
        // Hang-up while preparing: both rooms hear that the PK is cancelled (103) and the anchors are free.
        s.route("/live/normalPk/stopPreparePK", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            Pk pk = pks.get(me.uid);
            if (pk == null || !pk.state.equals("11")) return BackendServer.Reply.error(4508, "PK不在准备中");
            pks.remove(pk.srcUid);
            pks.remove(pk.dstUid);
            JsonObject body = new JsonObject();
            body.addProperty("sockType", 103);
            body.addProperty("cancelType", 2);
            body.addProperty("showdialog", 0);
            body.addProperty("message", me.nickname + "挂断了PK");
            body.add("mPkData", new Gson().toJsonTree(Map.of("type", pk.type, "cancelUid", me.uid)));
            for (long uid : new long[]{pk.srcUid, pk.dstUid}) {
                Data.Room room = d.roomOfAnchor(uid);
                if (room != null) LiveRoomRoutes.roomServer(s).broadcast(room.rid, 280, 0, body);
            }
            return BackendServer.Reply.ok(null);
        });

        // The PK of the room's anchor as it stands (pk_type 2: the PK button opens the invite page when none runs).
        s.route("/live/normalPk/getPkingData", r -> {
            Data.Room room = d.rooms.get(r.num("rid", -1));
            if (room == null) return BackendServer.Reply.error(4200, "房间不存在");
            Pk pk = pks.get(room.uid);
            if (pk == null || pk.state.equals("0")) {
                Map<String, Object> none = new LinkedHashMap<>();
                Pk match = waiting.get(room.uid);
                if (match != null) {
                    none.put("is_match", "1");
                    none.put("match_data", Map.of("type", match.type, "time", (System.currentTimeMillis() - match.invitedAt) / 1000));
                }
                none.put("pk_type", 2);
                none.put("type", TYPE);
                none.put("state", "0");
                none.put("is_pk", 0);
                none.put("is_prepare", "0");
                none.putIfAbsent("is_match", "0");
                none.put("user", List.of());
                return BackendServer.Reply.ok(none);
            }
            return BackendServer.Reply.ok(pkData(d, pk, room.uid));
        });

        // Entering a room whose anchor is in a PK names it (pkTag 4, the friend PK): the room then asks getPkingData.
        for (String path : new String[]{"/v2/room_live/enterRoomV2", "/api/getroomc/get"}) {
            BackendServer.Route enter = s.routeFor(path);
            s.route(path, r -> {
                BackendServer.Reply reply = enter.handle(r);
                Data.Room room = d.rooms.get(r.num("rid", -1));
                Pk pk = room == null ? null : pks.get(room.uid);
                if (reply.code == 200 && pk != null && !pk.state.equals("0")) ((Map<String, Object>) reply.data).put("pkTag", 4);
                return reply;
            });
        }

        // A gift to an anchor in a running PK adds its value to his score; both rooms hear the scores (601).
        BackendServer.Route sendGift = s.routeFor("/send/sendGift");
        s.route("/send/sendGift", r -> {
            BackendServer.Reply reply = sendGift.handle(r);
            Data.Room room = d.rooms.get(r.num("rid", -1));
            Pk pk = room == null ? null : pks.get(room.uid);
            if (reply.code == 200 && pk != null && pk.state.equals("2")) {
                pk.scores.merge(room.uid, d.gifts.get(r.num("gid", -1)).price * r.num("count", 1), Long::sum);
                step(s, pk, "2", 601);
            }
            return reply;
        });
    }

    /** Both anchors' scores start at 0; the preparation, then the running PK, then the result when the time is up. */
    private static void start(BackendServer s, Map<Long, Pk> pks, ScheduledExecutorService clock, Pk pk) {
        pk.scores.put(pk.srcUid, 0L);
        pk.scores.put(pk.dstUid, 0L);
        step(s, pk, "11", 101);
        int prepare = s.data().pkPrepareSeconds;
        clock.schedule(() -> {
            synchronized (s.data()) {
                if (pks.get(pk.srcUid) == pk) step(s, pk, "2", 401);
            }
        }, prepare, TimeUnit.SECONDS);
        clock.schedule(() -> {
            synchronized (s.data()) {
                if (pks.get(pk.srcUid) == pk) end(s, pks, pk);
            }
        }, prepare + PK_SECONDS, TimeUnit.SECONDS);
    }

    private static boolean busy(Pk pk) {
        return pk != null && (pk.pending() || !pk.state.equals("0"));
    }

    /** One row of the invite lists; status as the list's button reads it (0 invite, 1 not live, 3 in PK, 6 invited). */
    private static Map<String, Object> row(Data d, Map<Long, Pk> pks, Data.User me, Data.User u) {
        Data.Room room = d.roomOfAnchor(u.uid);
        Pk pk = pks.get(u.uid);
        int status = room == null || room.status != 1 ? 1 : 0;
        int time = 0;
        if (status == 0 && pk != null && pk.pending() && pk.srcUid == me.uid) {
            status = 6;
            time = (int) (INVITE_SECONDS - (System.currentTimeMillis() - pk.invitedAt) / 1000);
        } else if (status == 0 && busy(pk)) {
            status = 3;
        }
        Data.User meNow = d.users.get(me.uid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", String.valueOf(u.uid));
        m.put("rid", u.rid);
        m.put("accountid", (int) u.uid);
        m.put("nickname", u.nickname);
        m.put("remark_name", "");
        m.put("headimage", u.headimage120);
        m.put("is_anchor", 1);
        m.put("is_black", d.blacklists.getOrDefault(me.uid, Set.of()).contains(u.uid) ? 1 : 0);
        m.put("is_friend", meNow.follows.contains(u.uid) && u.follows.contains(me.uid) ? 1 : 0);
        m.put("status", status);
        m.put("time", time);
        m.put("canInvite", status == 0 ? 1 : 0);
        m.put("identity", "");
        m.put("addtime", "");
        m.put("endtime", "");
        return m;
    }

    /** Moves the PK to a state and tells both rooms (sockType 101, 401 or 601). */
    private static void step(BackendServer s, Pk pk, String state, int sockType) {
        if (!pk.state.equals(state)) pk.stateSince = System.currentTimeMillis();
        pk.state = state;
        for (long uid : new long[]{pk.srcUid, pk.dstUid}) {
            Data.Room room = s.data().roomOfAnchor(uid);
            if (room != null) push(s, room.rid, sockType, "mPkData", pkData(s.data(), pk, uid));
        }
    }

    /** The time is up: both rooms get the result (402) and the anchors are free again. */
    private static void end(BackendServer s, Map<Long, Pk> pks, Pk pk) {
        pks.remove(pk.srcUid);
        pks.remove(pk.dstUid);
        long src = pk.scores.get(pk.srcUid);
        long dst = pk.scores.get(pk.dstUid);
        for (long uid : new long[]{pk.srcUid, pk.dstUid}) {
            List<Map<String, Object>> results = new ArrayList<>();
            for (long each : new long[]{uid, uid == pk.srcUid ? pk.dstUid : pk.srcUid}) {
                long mine = each == pk.srcUid ? src : dst;
                long theirs = each == pk.srcUid ? dst : src;
                Map<String, Object> result = anchor(s.data(), each, mine, mine == theirs ? 0 : mine > theirs ? 1 : 2);
                results.add(result);
            }
            Map<String, Object> pkresult = new LinkedHashMap<>();
            pkresult.put("type", pk.type);
            pkresult.put("punishtime", PUNISH_SECONDS);
            pkresult.put("pkresult", results);
            Data.Room room = s.data().roomOfAnchor(uid);
            if (room != null) push(s, room.rid, 402, "pkresult", pkresult);
        }
    }

    /** The PK as the room of anchor first sees it: that anchor first, then the other. */
    private static Map<String, Object> pkData(Data d, Pk pk, long first) {
        long other = first == pk.srcUid ? pk.dstUid : pk.srcUid;
        int elapsed = (int) ((System.currentTimeMillis() - pk.stateSince) / 1000);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pk_type", 2);
        data.put("type", pk.type);
        data.put("pkid", pk.pkid);
        data.put("state", pk.state);
        data.put("is_pk", pk.state.equals("2") ? 1 : 0);
        data.put("is_prepare", pk.state.equals("11") ? "1" : "0");
        data.put("is_match", "0");
        data.put("isMic", 1);
        data.put("preparetime", pk.state.equals("11") ? Math.max(0, d.pkPrepareSeconds - elapsed) : 0);
        data.put("remaintime", pk.state.equals("2") ? Math.max(0, PK_SECONDS - elapsed) : PK_SECONDS);
        data.put("punishtime", PUNISH_SECONDS);
        data.put("user", List.of(anchor(d, first, pk.scores.getOrDefault(first, 0L), 0),
                anchor(d, other, pk.scores.getOrDefault(other, 0L), 0)));
        return data;
    }

    private static Map<String, Object> anchor(Data d, long uid, long score, int result) {
        Data.User u = d.users.get(uid);
        Data.Room room = d.roomOfAnchor(uid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", uid);
        m.put("rid", room == null ? 0 : room.rid);
        m.put("nickname", u.nickname);
        m.put("headimage", u.headimage120);
        m.put("totalprice", String.valueOf(score));
        m.put("result", result);
        return m;
    }

    /** Room message 280 with its sockType and one field. */
    private static void push(BackendServer s, long rid, int sockType, String field, Object value) {
        JsonObject body = new JsonObject();
        body.addProperty("sockType", sockType);
        body.add(field, new Gson().toJsonTree(value));
        LiveRoomRoutes.roomServer(s).broadcast(rid, 280, 0, body);
    }
}
