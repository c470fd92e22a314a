/*
 * The backend stand-in's guard endpoints: the guard kinds on sale, buying one for an anchor (charged to the
 * balance), the anchor's guards as the room shows them and the user's own guards. State kept per server: who guards
 * which anchor, with which kind, until when and with how much growth (the coins spent on it).
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GuardRoutes {

    /** Guard kinds on sale: gid (1 silver, 2 diamond), name, price of 1, 3 and 12 months. */
    static final String[][] KINDS = {{"1", "白银守护", "300", "850", "3000"}, {"2", "钻石守护", "800", "2200", "8000"}};
    static final int[] MONTHS = {1, 3, 12};
    /** The privileges of each kind: silver has the first two, diamond all. */
    static final String[] PRIVILEGES = {"专属标识", "进场提醒", "专属礼物", "防踢防禁言"};
    /** Growth a guard level takes; levels run 1 to 7. */
    static final long EXP_PER_LEVEL = 1000;

    /** One user guarding one anchor. */
    static final class Guard {
        final long anchor;
        final long uid;
        int gid;
        long endtime; // ms
        long exp;
        /** The guard's own entrance effect in the anchor's room, switched on the 我的守护 page (/user/guardCar). */
        boolean entryEffect = true;

        Guard(long anchor, long uid) {
            this.anchor = anchor;
            this.uid = uid;
        }

        int level() {
            return (int) Math.min(7, 1 + exp / EXP_PER_LEVEL);
        }
    }

    private GuardRoutes() {
    }

    static void install(BackendServer s) {
        Data d = s.data();
        List<Guard> guards = new java.util.concurrent.CopyOnWriteArrayList<>();

        s.route("/shop/getGuardListV2", r -> {
            List<Map<String, Object>> kinds = new ArrayList<>();
            for (String[] k : KINDS) {
                List<Map<String, Object>> prices = new ArrayList<>();
                for (int i = 0; i < MONTHS.length; i++) {
                    Map<String, Object> price = new LinkedHashMap<>();
                    price.put("month", MONTHS[i]);
                    price.put("money", Long.parseLong(k[2 + i]));
                    price.put("message", MONTHS[i] + "个月");
                    prices.add(price);
                }
                List<Map<String, Object>> icons = new ArrayList<>();
                for (int i = 0; i < ("1".equals(k[0]) ? 2 : PRIVILEGES.length); i++) {
                    Map<String, Object> icon = new LinkedHashMap<>();
                    icon.put("name", PRIVILEGES[i]);
                    icon.put("img_url", "");
                    icons.add(icon);
                }
                Map<String, Object> kind = new LinkedHashMap<>();
                kind.put("gid", Integer.parseInt(k[0]));
                kind.put("name", k[1]);
                kind.put("price_info", prices);
                kind.put("icon_list", icons);
                kinds.add(kind);
            }
            return BackendServer.Reply.ok(kinds);
        });

        // Buys (or extends) a guard of the anchor for month months; a guard of the other kind becomes this kind.
        s.route("/shop/buyGuard", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(4302, "用户未登录");
            Data.User anchor = d.users.get(r.num("anchorid", -1));
            if (anchor == null || anchor.uid == me.uid) return BackendServer.Reply.error(4201, "主播不存在");
            String[] kind = null;
            for (String[] k : KINDS) if (k[0].equals(r.str("gid"))) kind = k;
            int i = indexOf(MONTHS, (int) r.num("month", -1));
            if (kind == null || i < 0) return BackendServer.Reply.error(4300, "商品不存在");
            long cost = Long.parseLong(kind[2 + i]);
            if (me.money < cost) return BackendServer.Reply.error(4301, "余额不足");
            me.money -= cost;
            anchor.tokencoin += cost;
            Guard g = find(guards, anchor.uid, me.uid);
            if (g == null) {
                g = new Guard(anchor.uid, me.uid);
                guards.add(g);
            }
            g.gid = Integer.parseInt(kind[0]);
            g.endtime = Math.max(g.endtime, System.currentTimeMillis()) + MONTHS[i] * 30L * 24 * 3600 * 1000;
            g.exp += cost;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("money", me.money);
            data.put("gid", g.gid);
            data.put("level", g.level());
            data.put("endtime", g.endtime / 1000);
            return BackendServer.Reply.ok(data);
        });

        // The anchor as the room's guard entry reads it: the anchor's guards and the caller's own guard (absent when none).
        // The room passes its room id as uid; an anchor's uid is taken as well.
        s.route("/v2/room_userlist/getAnchorDynamicInfo", r -> {
            long id = r.num("uid", -1);
            Data.Room room = d.rooms.get(id);
            for (Data.Room x : d.rooms.values()) if (room == null && x.uid == id) room = x;
            if (room == null) return BackendServer.Reply.error(4200, "房间不存在");
            Data.User me = r.user();
            Map<String, Object> info = LiveRoomRoutes.roomInfo(room, me);
            info.put("isfollow", me != null && me.follows.contains(room.uid) ? 1 : 0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Guard g : guards) {
                if (g.anchor != room.uid || g.endtime < System.currentTimeMillis()) continue;
                Map<String, Object> row = LiveRoomRoutes.userRow(d.users.get(g.uid));
                row.put("gid", String.valueOf(g.gid));
                row.put("level", g.level());
                row.put("exp", String.valueOf(g.exp));
                row.put("online", LiveRoomRoutes.roomServer(s).clientsOf(room.rid).stream().anyMatch(c -> c.uid == g.uid) ? 1 : 0);
                list.add(row);
                if (me != null && g.uid == me.uid) info.put("guardInfo", row);
            }
            info.put("guardList", list);
            return BackendServer.Reply.ok(info);
        });

        // The user's guards (personal centre): each anchor guarded, its room and the guard's end.
        s.route("/ucenter/my/getGuardV2", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Guard g : guards) {
                if (g.uid != me.uid) continue;
                Data.User anchor = d.users.get(g.anchor);
                Data.Room room = null;
                for (Data.Room x : d.rooms.values()) if (x.uid == g.anchor) room = x;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("uid", String.valueOf(g.anchor));
                row.put("rid", room == null ? "" : String.valueOf(room.rid));
                row.put("room_type", room == null ? "0" : String.valueOf(room.roomType));
                row.put("anchor_isplay", room == null ? "0" : String.valueOf(room.status));
                row.put("anchor_nickname", anchor.nickname);
                row.put("headimage", anchor.headimage120);
                row.put("gid", String.valueOf(g.gid));
                row.put("endtime", String.valueOf(g.endtime / 1000));
                row.put("is_expire", g.endtime < System.currentTimeMillis() ? 1 : 0);
                row.put("guard_status", g.entryEffect ? 1 : 2);
                row.put("userExp", String.valueOf(g.exp));
                row.put("userExpLevel", g.level());
                row.put("limit_exp", String.valueOf(EXP_PER_LEVEL));
                list.add(row);
            }
            return BackendServer.Reply.ok(list);
        });
        // The 我的守护 row's switch: the guard's entrance effect in the room rid on (status 1) or off (2).
        s.route("/user/guardCar", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            Data.Room room = d.rooms.get(r.num("rid", -1));
            Guard g = room == null ? null : find(guards, room.uid, me.uid);
            if (g == null || g.endtime < System.currentTimeMillis()) return BackendServer.Reply.error(4004, "你不是该主播的守护");
            g.entryEffect = r.num("status", 1) == 1;
            return new BackendServer.Reply(200, g.entryEffect ? "专属进场特效已开启" : "专属进场特效已关闭", null);
        });
    }

    private static Guard find(List<Guard> guards, long anchor, long uid) {
        for (Guard g : guards) {
            if (g.anchor == anchor && g.uid == uid) return g;
        }
        return null;
    }

    private static int indexOf(int[] values, int value) {
        for (int i = 0; i < values.length; i++) if (values[i] == value) return i;
        return -1;
    }
}
