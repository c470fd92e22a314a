/*
 * The backend stand-in's PK between two anchors. The PK button's page lists the anchors one may
 * invite (getPkFriendList, searchAnchor) and the caller's 3v3 team (regimentPk/getTeamInitInfo); an invite is
 * pushed to the invitee's room (room message 280, sockType 301), a refusal to the inviter's (305). Once
 * accepted both rooms get the PK: 101 (state "11", preparing), 401 (state "2", running) when the preparation
 * is over, 601 with both scores after each gift to either anchor, 402 with the result when the time is up.
 * getPkingData answers a room's PK as it stands; entering a room in a PK names it (pkTag 4). Each room's
 * messages list its own anchor first.
 * A random match (addRandomMatch) waits in a queue until a second live anchor asks for the same type; the two
 * are paired and their PK starts as an accepted invite does. cancelRandomMatch takes the waiter out of the
 * queue; stopPreparePK (hang-up while preparing) ends the PK in both rooms (103, cancelType 2).
 * The inviter withdraws a pending invite (cancelFriendMatch): the invitee's room hears it (309) and its dialog
 * closes. Each anchor keeps a friend-invite switch (the PK sheet's gear) and a PK blacklist: an invite to an
 * anchor whose switch is off, or who blacklisted the inviter, is refused. Every PK that ends is kept as a record
 * of its anchors (anchorPkRecord). During a PK an anchor mutes a rival in his own room (setMicQuietState, 901).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class PkRoutes {

    /** The friend PK's type, its highlight and invite times in seconds (the preparation's and play's are in Data). */
    static final int TYPE = 113;
    static final int PUNISH_SECONDS = 30;
    static final int INVITE_SECONDS = 30;
    /** The 好友派对 team PK: all against all (123) or in two groups (124); it starts with MIN_TEAM anchors or more. */
    static final int TEAM = 123;
    static final int GROUPS = 124;
    static final int MIN_TEAM = 3;
    static final int MAX_TEAM = 6;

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
        /** anchor uid -> the rivals he muted in his room. */
        final Map<Long, Set<Long>> quiet = new LinkedHashMap<>();
        /** A team PK's anchors, in the team's order, with their groups ("A"/"B" when the team plays in groups). */
        final Map<Long, String> groups = new LinkedHashMap<>();
        /** How long it runs, in seconds. */
        int seconds;

        boolean team() {
            return type == TEAM || type == GROUPS;
        }

        /** The room message its steps go out in: 280 a PK of two, 281 a team PK. */
        int msg() {
            return team() ? 281 : 280;
        }

        boolean pending() {
            return state.equals("0") && System.currentTimeMillis() - invitedAt < INVITE_SECONDS * 1000L;
        }
    }

    /** One PK that ended: when, its type, and each anchor's score and result (1 won, 2 lost, 0 draw). */
    static final class Record {
        final long time = System.currentTimeMillis();
        int type;
        final Map<Long, Long> scores = new LinkedHashMap<>();
        final Map<Long, Integer> results = new LinkedHashMap<>();
    }

    /** A 好友派对 team before its PK: who leads it, how it plays, its anchors and their groups, its pending invites. */
    static final class Team {
        long createUid;
        int type = TEAM;
        final Map<Long, String> members = new LinkedHashMap<>();
        /** invitee uid -> when he was invited */
        final Map<Long, Long> invites = new LinkedHashMap<>();

        boolean invited(long uid) {
            Long at = invites.get(uid);
            return at != null && System.currentTimeMillis() - at < INVITE_SECONDS * 1000L;
        }

        /** The group a new anchor joins: all play as one when the team plays all against all, else the smaller group. */
        String nextGroup() {
            if (type == TEAM) return "A";
            long a = members.values().stream().filter("A"::equals).count();
            return a > members.size() - a ? "B" : "A";
        }
    }

    static void install(BackendServer s) {
        Data d = s.data();
        // anchor uid -> the anchors he put on his PK blacklist, in the order added
        Map<Long, Set<Long>> pkBlack = new LinkedHashMap<>();
        // anchor uid -> his friend-invite switch
        Map<Long, Integer> friendInvite = new LinkedHashMap<>();
        // the PKs that ended, oldest first
        List<Record> records = new ArrayList<>();
        // anchor uid -> the invite or PK he is in (both anchors map to the same one)
        Map<Long, Pk> pks = new LinkedHashMap<>();
        // anchor uid -> the 好友派对 team he leads or joined
        Map<Long, Team> teams = new LinkedHashMap<>();
        // anchor uid -> the anchors whose team invites he refuses until the day is over, and that day
        Map<Long, Map<Long, String>> refusedToday = new LinkedHashMap<>();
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
            int type = (int) r.num("type", TYPE);
            Team team = type == TEAM || type == GROUPS ? teams.get(me.uid) : null;
            List<Map<String, Object>> list = new ArrayList<>();
            for (Data.User u : d.users.values()) {
                if (u.is_anchor != 1 || u.uid == me.uid || (search && text.isEmpty())) continue;
                if (search && !u.nickname.contains(text) && !text.equals(String.valueOf(u.uid)) && !text.equals(u.rid)) continue;
                Map<String, Object> row = row(d, pks, pkBlack, friendInvite, me, u);
                // The team tab's list: 2 for the team's anchors, 6 while a team invite waits.
                if (team != null && team.members.containsKey(u.uid)) {
                    row.put("status", 2);
                    row.put("canInvite", 0);
                } else if (team != null && (int) row.get("status") == 0 && team.invited(u.uid)) {
                    row.put("status", 6);
                    row.put("time", (int) (INVITE_SECONDS - (System.currentTimeMillis() - team.invites.get(u.uid)) / 1000));
                    row.put("canInvite", 0);
                }
                list.add(row);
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

        // The caller's 好友派对 team: he leads it alone until anchors join.
        s.route("/live/regimentPk/getTeamInitInfo", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            return BackendServer.Reply.ok(teamInfo(d, teams, me.uid));
        });

        // The team's leader invites an anchor into it; the invitee's room shows the invitation (281, 301).
        s.route("/live/regimentPk/sendFriendInvite", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            Team team = teams.get(me.uid);
            if (team != null && team.createUid != me.uid) return BackendServer.Reply.error(4514, "只有房主可以邀请主播");
            Data.User dst = d.users.get(r.num("dstUids", -1));
            if (dst == null || dst.is_anchor != 1) return BackendServer.Reply.error(4501, "对方不是主播");
            if (dst.uid == me.uid) return BackendServer.Reply.error(4502, "不能邀请自己");
            Data.Room dstRoom = d.roomOfAnchor(dst.uid);
            if (dstRoom == null || dstRoom.status != 1) return BackendServer.Reply.error(4505, "对方未开播");
            String refused = refusal(pkBlack, friendInvite, me.uid, dst.uid);
            if (refused == null && today().equals(refusedToday.getOrDefault(dst.uid, Map.of()).get(me.uid))) {
                refused = "对方今日不再接受你的邀请";
            }
            if (refused != null) return BackendServer.Reply.error(4509, refused);
            if (busy(pks.get(dst.uid)) || busy(pks.get(me.uid))) return BackendServer.Reply.error(4503, "对方正在PK中");
            Team theirs = teams.get(dst.uid);
            if (theirs == team && team != null) return BackendServer.Reply.error(4515, "对方已在队伍中");
            if (theirs != null && theirs.members.size() > 1) return BackendServer.Reply.error(4515, "对方已在其他好友派对中");
            if (team != null && team.invited(dst.uid)) return BackendServer.Reply.error(4506, "已邀请，请等待对方回应");
            if (team != null && team.members.size() >= MAX_TEAM) return BackendServer.Reply.error(4516, "队伍已满");
            if (team == null) {
                team = new Team();
                team.createUid = me.uid;
                team.members.put(me.uid, "A");
                teams.put(me.uid, team);
            }
            team.invites.put(dst.uid, System.currentTimeMillis());
            Map<String, Object> invite = new LinkedHashMap<>();
            invite.put("srcUid", String.valueOf(me.uid));
            invite.put("srcNickname", me.nickname);
            invite.put("srcHeadimage", me.headimage120);
            invite.put("dstUid", String.valueOf(dst.uid));
            invite.put("dstHeadimage", dst.headimage120);
            invite.put("show_black", 1);
            push(s, dstRoom.rid, 281, 301, "chatPkSocketMsgData", invite);
            return new BackendServer.Reply(200, "邀请已发送", null);
        });

        // The invitee refuses; with show_black 1 he takes no more team invites from that anchor today.
        s.route("/live/regimentPk/refuseFriendInvite", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            Team team = teams.get(r.num("dstUid", -1));
            if (team == null || team.createUid != r.num("dstUid", -1) || !team.invited(me.uid)) {
                return BackendServer.Reply.error(4504, "邀请已失效");
            }
            team.invites.remove(me.uid);
            if (r.num("show_black", 0) == 1) refusedToday.computeIfAbsent(me.uid, k -> new LinkedHashMap<>()).put(team.createUid, today());
            Data.Room room = d.roomOfAnchor(team.createUid);
            if (room != null) push(s, room.rid, 281, 305, "chatPkSocketMsgData", Map.of("message", me.nickname + "拒绝了你的好友派对邀请"));
            return new BackendServer.Reply(200, "已拒绝", null);
        });

        // Leaving the team (a member's 退出好友派对) or the leader taking a member out (the row's remove).
        s.route("/live/regimentPk/deleteTeamMemerRequest", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            Team team = teams.get(me.uid);
            long dst = r.num("dstUid", -1);
            if (team == null || !team.members.containsKey(dst)) return BackendServer.Reply.error(4517, "对方不在队伍中");
            if (dst != me.uid && team.createUid != me.uid) return BackendServer.Reply.error(4514, "只有房主可以移出主播");
            if (dst == team.createUid) return BackendServer.Reply.error(4518, "房主不能退出好友派对");
            if (busy(pks.get(me.uid))) return BackendServer.Reply.error(4503, "PK中不能调整队伍");
            team.members.remove(dst);
            teams.remove(dst);
            teamChanged(s, team, 304, dst);
            if (team.members.size() == 1) teams.remove(team.createUid);
            return new BackendServer.Reply(200, dst == me.uid ? "已退出好友派对" : "已移出好友派对", null);
        });

        // The leader moves an anchor to the other group (the app sends the group he goes to).
        s.route("/live/regimentPk/upTeam", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            Team team = teams.get(me.uid);
            long dst = r.num("b_uid", -1);
            String group = r.str("group", "");
            if (team == null || team.createUid != me.uid) return BackendServer.Reply.error(4514, "只有房主可以调整分组");
            if (!team.members.containsKey(dst)) return BackendServer.Reply.error(4517, "对方不在队伍中");
            if (team.type != GROUPS || !(group.equals("A") || group.equals("B"))) return BackendServer.Reply.error(4510, "分组有误");
            team.members.put(dst, group);
            teamChanged(s, team, 312, 0);
            return new BackendServer.Reply(200, "已调整分组", teamInfo(d, teams, me.uid));
        });

        // The leader switches how the team plays: all against all (123) or in two groups (124, anchors split in turn).
        s.route("/live/regimentPk/upTeamType", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            Team team = teams.get(me.uid);
            if (team != null && team.createUid != me.uid) return BackendServer.Reply.error(4514, "只有房主可以切换玩法");
            if (team == null) {
                team = new Team();
                team.createUid = me.uid;
                team.members.put(me.uid, "A");
                teams.put(me.uid, team);
            }
            team.type = team.type == TEAM ? GROUPS : TEAM;
            int i = 0;
            for (Map.Entry<Long, String> member : team.members.entrySet()) member.setValue(team.type == TEAM || i++ % 2 == 0 ? "A" : "B");
            teamChanged(s, team, 312, 0);
            return new BackendServer.Reply(200, "success", teamInfo(d, teams, me.uid));
        });

        // The leader starts the team PK: three anchors or more, all live and free (and two groups when in groups).
        s.route("/live/regimentPk/setPkStart", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            Team team = teams.get(me.uid);
            if (team != null && team.createUid != me.uid) return BackendServer.Reply.error(4514, "只有房主可以开启PK");
            if (team == null || team.members.size() < MIN_TEAM) return BackendServer.Reply.error(4513, "最少" + MIN_TEAM + "名主播才可开启PK");
            if (team.type == GROUPS && (!team.members.containsValue("A") || !team.members.containsValue("B"))) {
                return BackendServer.Reply.error(4513, "两组都需要主播");
            }
            int minutes = (int) r.num("pk_time", -1);
            if (minutes < 1 || minutes > 60) return BackendServer.Reply.error(4510, "PK时长有误");
            for (long uid : team.members.keySet()) {
                Data.Room room = d.roomOfAnchor(uid);
                if (room == null || room.status != 1) return BackendServer.Reply.error(4505, d.users.get(uid).nickname + "未开播");
                if (busy(pks.get(uid))) return BackendServer.Reply.error(4503, d.users.get(uid).nickname + "正在PK中");
            }
            Pk pk = new Pk();
            pk.type = team.type;
            pk.srcUid = team.createUid;
            pk.seconds = minutes * 60;
            team.invites.clear();
            for (Map.Entry<Long, String> member : team.members.entrySet()) {
                pk.groups.put(member.getKey(), team.type == GROUPS ? member.getValue() : "");
                pk.scores.put(member.getKey(), 0L);
                pks.put(member.getKey(), pk);
            }
            start(s, pks, records, clock, pk);
            return new BackendServer.Reply(200, "PK即将开始", null);
        });

        s.route("/live/normalPk/sendFriendInvite", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            Data.User dst = d.users.get(r.num("dstUids", -1));
            if (dst == null || dst.is_anchor != 1) return BackendServer.Reply.error(4501, "对方不是主播");
            if (dst.uid == me.uid) return BackendServer.Reply.error(4502, "不能邀请自己");
            Data.Room dstRoom = d.roomOfAnchor(dst.uid);
            if (dstRoom == null || dstRoom.status != 1) return BackendServer.Reply.error(4505, "对方未开播");
            String refused = refusal(pkBlack, friendInvite, me.uid, dst.uid);
            if (refused != null) return BackendServer.Reply.error(4509, refused);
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
            start(s, pks, records, clock, pk);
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
                start(s, pks, records, clock, pk);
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
        // Hang-up while preparing: every room of the PK hears that it is cancelled (103) and the anchors are free.
        BackendServer.Route stopPrepare = r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            Pk pk = pks.get(me.uid);
            if (pk == null || !pk.state.equals("11")) return BackendServer.Reply.error(4508, "PK不在准备中");
            pks.values().removeIf(p -> p == pk);
            JsonObject body = new JsonObject();
            body.addProperty("sockType", 103);
            body.addProperty("cancelType", 2);
            body.addProperty("showdialog", 0);
            body.addProperty("message", me.nickname + "挂断了PK");
            body.add("mPkData", new Gson().toJsonTree(Map.of("type", pk.type, "cancelUid", me.uid)));
            for (long uid : pk.scores.keySet()) {
                Data.Room room = d.roomOfAnchor(uid);
                if (room != null) LiveRoomRoutes.roomServer(s).broadcast(room.rid, pk.msg(), 0, body);
            }
            return BackendServer.Reply.ok(null);
        };
        s.route("/live/normalPk/stopPreparePK", stopPrepare);
        s.route("/live/regimentPk/stopPreparePK", stopPrepare);

        // The inviter withdraws his pending invite: the invitee's room hears it (309) and its invitation closes.
        BackendServer.Route cancelInvite = r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            Pk pk = pks.get(me.uid);
            if (pk == null || pk.srcUid != me.uid || pk.dstUid != r.num("dstUid", -1) || !pk.pending()) {
                return BackendServer.Reply.error(4504, "邀请已失效");
            }
            pks.remove(pk.srcUid);
            pks.remove(pk.dstUid);
            Data.Room dstRoom = d.roomOfAnchor(pk.dstUid);
            if (dstRoom != null) push(s, dstRoom.rid, 309, "chatPkSocketMsgData", Map.of("message", me.nickname + "取消了PK邀请"));
            return new BackendServer.Reply(200, "已取消邀请", null);
        };
        s.route("/live/normalPk/cancelFriendMatch", cancelInvite);

        // The anchor's room asks when it starts whether its anchor is in a PK (code 200 readies the room's PK part).
        s.route("/live/roompk/getPkMatchStatus", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            Pk pk = pks.get(me.uid);
            Map<String, Object> status = new LinkedHashMap<>();
            status.put("is_pk", pk != null && !pk.state.equals("0") ? 1 : 0);
            status.put("is_match", waiting.containsKey(me.uid) ? 1 : 0);
            return BackendServer.Reply.ok(status);
        });

        // The PK sheet's banner: this week's longest winning streak and the caller's place among the anchors by it.
        s.route("/live/normalPk/pkSwitch", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            Map<Long, Integer> streaks = weekStreaks(records);
            int mine = streaks.getOrDefault(me.uid, 0);
            int place = 1;
            for (int other : streaks.values()) if (other > mine) place++;
            Map<String, Object> sw = new LinkedHashMap<>();
            sw.put("shield_num", 0);
            sw.put("shield_url", "");
            sw.put("shield_img", "");
            sw.put("succ_week", mine);
            sw.put("succ_week_url", "");
            sw.put("succ_week_rank", mine > 0 ? "第" + place + "名" : "未上榜");
            sw.put("switch", friendInvite.getOrDefault(me.uid, 1));
            return BackendServer.Reply.ok(sw);
        });

        // The caller's PK records, newest first: each PK's anchors with their results (pkresult "1" won).
        s.route("/live/normalPk/anchorPkRecord", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            List<Map<String, Object>> mine = new ArrayList<>();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            for (int i = records.size() - 1; i >= 0; i--) {
                Record record = records.get(i);
                if (!record.results.containsKey(me.uid)) continue;
                List<Map<String, Object>> anchors = new ArrayList<>();
                for (long uid : record.results.keySet()) {
                    Data.User u = d.users.get(uid);
                    Map<String, Object> a = new LinkedHashMap<>();
                    a.put("uid", String.valueOf(uid));
                    a.put("rid", u.rid);
                    a.put("nickname", u.nickname);
                    a.put("headimage", u.headimage120);
                    a.put("is_friend", uid != me.uid && d.users.get(me.uid).follows.contains(uid) && u.follows.contains(me.uid) ? 1 : 0);
                    a.put("pkresult", String.valueOf(record.results.get(uid)));
                    anchors.add(a);
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("pkresult", String.valueOf(record.results.get(me.uid)));
                row.put("pktime", format.format(new Date(record.time)));
                row.put("pkuid", anchors);
                mine.add(row);
            }
            int size = (int) Math.max(1, r.num("pageSize", 20));
            int from = (int) Math.max(0, r.num("page", 0)) * size;
            return BackendServer.Reply.ok(new ArrayList<>(mine.subList(Math.min(from, mine.size()), Math.min(from + size, mine.size()))));
        });

        // The PK sheet's gear: the friend-invite switch (checked: friend invites are refused) and the blacklist's row.
        s.route("/live/normalPk/getFriendInvitePk", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            Map<String, Object> invite = new LinkedHashMap<>();
            invite.put("type", "friend_invite");
            invite.put("title", "关闭好友PK邀请");
            invite.put("status", String.valueOf(friendInvite.getOrDefault(me.uid, 1)));
            invite.put("num", 0);
            invite.put("url", "");
            Map<String, Object> black = new LinkedHashMap<>();
            black.put("type", "black_num");
            black.put("title", "PK黑名单");
            black.put("status", "");
            black.put("num", pkBlack.getOrDefault(me.uid, Set.of()).size());
            black.put("url", "");
            return BackendServer.Reply.ok(List.of(invite, black));
        });
        s.route("/live/normalPk/friendInvitePk", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            if (!"friend_invite".equals(r.str("type"))) return BackendServer.Reply.error(4510, "没有这项设置");
            int value = (int) r.num("switch", -1);
            if (value != 0 && value != 1) return BackendServer.Reply.error(4510, "设置有误");
            friendInvite.put(me.uid, value);
            return new BackendServer.Reply(200, value == 1 ? "已开启好友PK邀请" : "已关闭好友PK邀请", null);
        });

        // The PK blacklist: the anchors the caller takes no PK invite from.
        s.route("/live/normalPk/getPkBlackList", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            List<Map<String, Object>> list = new ArrayList<>();
            for (long uid : pkBlack.getOrDefault(me.uid, Set.of())) {
                list.add(row(d, pks, pkBlack, friendInvite, me, d.users.get(uid)));
            }
            return BackendServer.Reply.ok(list);
        });
        s.route("/live/normalPk/addPkBlack", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            Data.User dst = d.users.get(r.num("dstuid", -1));
            if (dst == null || dst.is_anchor != 1 || dst.uid == me.uid) return BackendServer.Reply.error(4501, "对方不是主播");
            if (!pkBlack.computeIfAbsent(me.uid, k -> new LinkedHashSet<>()).add(dst.uid)) {
                return BackendServer.Reply.error(4511, "已在黑名单中");
            }
            return new BackendServer.Reply(200, "已加入黑名单", null);
        });
        s.route("/live/normalPk/delPkBlack", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            if (!pkBlack.getOrDefault(me.uid, new LinkedHashSet<>()).remove(r.num("dstuid", -1))) {
                return BackendServer.Reply.error(4512, "不在黑名单中");
            }
            return new BackendServer.Reply(200, "已移出黑名单", null);
        });

        // During a PK an anchor mutes (state 1) or unmutes (0) a rival in his own room; his room hears it (901).
        BackendServer.Route mute = r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            Pk pk = pks.get(me.uid);
            long dst = r.num("dstUid", -1);
            int state = (int) r.num("state", -1);
            if (pk == null || pk.state.equals("0") || dst == me.uid || !pk.scores.containsKey(dst)) {
                return BackendServer.Reply.error(4508, "对方不在PK中");
            }
            if (state != 0 && state != 1) return BackendServer.Reply.error(4510, "设置有误");
            Set<Long> muted = pk.quiet.computeIfAbsent(me.uid, k -> new LinkedHashSet<>());
            if (state == 1) muted.add(dst); else muted.remove(dst);
            Data.Room room = d.roomOfAnchor(me.uid);
            if (room != null) push(s, room.rid, pk.msg(), 901, "chatPkSocketMsgData", Map.of("dstUid", String.valueOf(dst), "quietState", state));
            return new BackendServer.Reply(200, state == 1 ? "已关闭对方声音" : "已打开对方声音", null);
        };
        s.route("/live/normalPk/setMicQuietState", mute);
        s.route("/live/regimentPk/setMicQuietState", mute);

        // The PK of the room's anchor as it stands (pk_type 2: the PK button opens the invite page when none runs).
        BackendServer.Route pking = r -> {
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
                // The anchor's own pending invite: the PK button reopens it, with the seconds it has left.
                if (pk != null && pk.srcUid == room.uid && pk.pending()) {
                    Data.User dst = d.users.get(pk.dstUid);
                    Map<String, Object> invite = new LinkedHashMap<>();
                    invite.put("type", pk.type);
                    invite.put("dstUid", String.valueOf(dst.uid));
                    invite.put("dstNickname", dst.nickname);
                    invite.put("dstHeadimage", dst.headimage120);
                    invite.put("srcHeadimage", d.users.get(room.uid).headimage120);
                    invite.put("time", INVITE_SECONDS - (System.currentTimeMillis() - pk.invitedAt) / 1000);
                    none.put("is_match", "1");
                    none.put("match_data", invite);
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
        };
        s.route("/live/normalPk/getPkingData", pking);
        s.route("/live/regimentPk/getPkingData", pking);

        // Entering a room whose anchor is in a PK names it (pkTag 4 a PK of two, 5 a team PK): the room then asks getPkingData.
        for (String path : new String[]{"/v2/room_live/enterRoomV2", "/api/getroomc/get"}) {
            BackendServer.Route enter = s.routeFor(path);
            s.route(path, r -> {
                BackendServer.Reply reply = enter.handle(r);
                Data.Room room = d.rooms.get(r.num("rid", -1));
                Pk pk = room == null ? null : pks.get(room.uid);
                if (reply.code == 200 && pk != null && !pk.state.equals("0")) ((Map<String, Object>) reply.data).put("pkTag", pk.team() ? 5 : 4);
                return reply;
            });
        }

        // The invitee accepts (the dialog sends the friend PK's accept): a team invite adds him to the team,
        // whose rooms refresh it (281, 302); any other goes on to the friend PK.
        BackendServer.Route accept = s.routeFor("/live/normalPk/acceptFriendInvite");
        s.route("/live/normalPk/acceptFriendInvite", r -> {
            Data.User me = r.user();
            Team team = me == null ? null : teams.get(r.num("dstUid", -1));
            if (team == null || team.createUid != r.num("dstUid", -1) || !team.invited(me.uid)) return accept.handle(r);
            team.invites.remove(me.uid);
            if (busy(pks.get(me.uid)) || busy(pks.get(team.createUid))) return BackendServer.Reply.error(4503, "正在PK中");
            Team mine = teams.get(me.uid);
            if (mine != null && mine.members.size() > 1) return BackendServer.Reply.error(4515, "你已在其他好友派对中");
            if (team.members.size() >= MAX_TEAM) return BackendServer.Reply.error(4516, "队伍已满");
            team.members.put(me.uid, team.nextGroup());
            teams.put(me.uid, team);
            teamChanged(s, team, 302, 0);
            return new BackendServer.Reply(200, "已加入好友派对", null);
        });

        // A gift to an anchor in a running PK adds its value to his score; every room of the PK hears the scores (601).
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

    /** Every anchor's score starts at 0; the preparation, then the running PK, then the result when the time is up. */
    private static void start(BackendServer s, Map<Long, Pk> pks, List<Record> records, ScheduledExecutorService clock, Pk pk) {
        if (!pk.team()) {
            pk.scores.put(pk.srcUid, 0L);
            pk.scores.put(pk.dstUid, 0L);
            pk.seconds = s.data().pkSeconds;
        }
        step(s, pk, "11", 101);
        int prepare = s.data().pkPrepareSeconds;
        clock.schedule(() -> {
            synchronized (s.data()) {
                if (pks.get(pk.srcUid) == pk) step(s, pk, "2", 401);
            }
        }, prepare, TimeUnit.SECONDS);
        clock.schedule(() -> {
            synchronized (s.data()) {
                if (pks.get(pk.srcUid) == pk) end(s, pks, records, pk);
            }
        }, prepare + pk.seconds, TimeUnit.SECONDS);
    }

    /** The caller's team as the 好友派对 tab shows it; a caller in no team leads one of his own. */
    private static Map<String, Object> teamInfo(Data d, Map<Long, Team> teams, long me) {
        Team team = teams.get(me);
        List<Map<String, Object>> list = new ArrayList<>();
        long createUid = team == null ? me : team.createUid;
        Map<Long, String> members = team == null ? Map.of(me, "A") : team.members;
        for (Map.Entry<Long, String> member : members.entrySet()) {
            Map<String, Object> a = anchor(d, member.getKey(), 0L, 0);
            a.put("group", member.getValue());
            a.put("is_team", member.getKey() == createUid ? 1 : 0);
            a.put("canDel", me == createUid && member.getKey() != me ? 1 : 0);
            a.put("level", d.users.get(member.getKey()).wealthlevel);
            list.add(a);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("createUid", String.valueOf(createUid));
        info.put("teamList", list);
        return Map.of("teamInfo", info);
    }

    /** The team changed (302 joined, 304 left, 312 regrouped): its rooms, and the room of an anchor who left, refresh it. */
    private static void teamChanged(BackendServer s, Team team, int sockType, long left) {
        Set<Long> uids = new LinkedHashSet<>(team.members.keySet());
        if (left > 0) uids.add(left);
        for (long uid : uids) {
            Data.Room room = s.data().roomOfAnchor(uid);
            if (room != null) push(s, room.rid, 281, sockType, "chatPkSocketMsgData", Map.of("srcUid", String.valueOf(team.createUid)));
        }
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** Why dst takes no invite from src (his friend-invite switch is off, or src is on his PK blacklist), or null. */
    private static String refusal(Map<Long, Set<Long>> pkBlack, Map<Long, Integer> friendInvite, long src, long dst) {
        if (pkBlack.getOrDefault(dst, Set.of()).contains(src)) return "对方已将你加入PK黑名单";
        if (friendInvite.getOrDefault(dst, 1) == 0) return "对方已关闭好友PK邀请";
        return null;
    }

    /** Each anchor's longest run of PKs won this week (since Monday 00:00). */
    private static Map<Long, Integer> weekStreaks(List<Record> records) {
        Calendar monday = Calendar.getInstance();
        monday.setFirstDayOfWeek(Calendar.MONDAY);
        monday.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        monday.set(Calendar.HOUR_OF_DAY, 0);
        monday.set(Calendar.MINUTE, 0);
        monday.set(Calendar.SECOND, 0);
        monday.set(Calendar.MILLISECOND, 0);
        if (monday.getTimeInMillis() > System.currentTimeMillis()) monday.add(Calendar.DATE, -7);
        Map<Long, Integer> run = new LinkedHashMap<>();
        Map<Long, Integer> best = new LinkedHashMap<>();
        for (Record record : records) {
            if (record.time < monday.getTimeInMillis()) continue;
            record.results.forEach((uid, result) -> {
                int now = result == 1 ? run.getOrDefault(uid, 0) + 1 : 0;
                run.put(uid, now);
                best.merge(uid, now, Math::max);
            });
        }
        return best;
    }

    private static boolean busy(Pk pk) {
        return pk != null && (pk.pending() || !pk.state.equals("0"));
    }

    /**
     * One row of the invite lists; status as the list's button reads it (0 invite, 1 not live, 3 in PK, 6 invited);
     * is_black: the caller put him on his PK blacklist (an anchor who refuses the caller's invites is not told apart:
     * the invite is refused when sent).
     */
    private static Map<String, Object> row(Data d, Map<Long, Pk> pks, Map<Long, Set<Long>> pkBlack,
                                           Map<Long, Integer> friendInvite, Data.User me, Data.User u) {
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
        m.put("is_black", pkBlack.getOrDefault(me.uid, Set.of()).contains(u.uid) ? 1 : 0);
        m.put("is_friend", meNow.follows.contains(u.uid) && u.follows.contains(me.uid) ? 1 : 0);
        m.put("status", status);
        m.put("time", time);
        m.put("canInvite", status == 0 ? 1 : 0);
        m.put("identity", "");
        m.put("addtime", "");
        m.put("endtime", "");
        return m;
    }

    /** Moves the PK to a state and tells each of its rooms (sockType 101, 401 or 601). */
    private static void step(BackendServer s, Pk pk, String state, int sockType) {
        if (!pk.state.equals(state)) pk.stateSince = System.currentTimeMillis();
        pk.state = state;
        for (long uid : pk.scores.keySet()) {
            Data.Room room = s.data().roomOfAnchor(uid);
            if (room != null) push(s, room.rid, pk.msg(), sockType, "mPkData", pkData(s.data(), pk, uid));
        }
    }

    /** The time is up: both rooms get the result (402) and the anchors are free again. */
    private static void end(BackendServer s, Map<Long, Pk> pks, List<Record> records, Pk pk) {
        pks.values().removeIf(p -> p == pk);
        if (pk.team()) {
            endTeam(s, records, pk);
            return;
        }
        long src = pk.scores.get(pk.srcUid);
        long dst = pk.scores.get(pk.dstUid);
        Record record = new Record();
        record.type = pk.type;
        record.scores.put(pk.srcUid, src);
        record.scores.put(pk.dstUid, dst);
        record.results.put(pk.srcUid, src == dst ? 0 : src > dst ? 1 : 2);
        record.results.put(pk.dstUid, src == dst ? 0 : dst > src ? 1 : 2);
        records.add(record);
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
        if (pk.team()) return teamData(d, pk, first);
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
        data.put("remaintime", pk.state.equals("2") ? Math.max(0, pk.seconds - elapsed) : pk.seconds);
        data.put("punishtime", PUNISH_SECONDS);
        Map<String, Object> rival = anchor(d, other, pk.scores.getOrDefault(other, 0L), 0);
        rival.put("quietState", pk.quiet.getOrDefault(first, Set.of()).contains(other) ? 1 : 0);
        data.put("user", List.of(anchor(d, first, pk.scores.getOrDefault(first, 0L), 0), rival));
        return data;
    }

    /**
     * A team PK as the room of anchor first sees it: that anchor first, then his group's, then the others; each with
     * his score's place (rankNum). The score bar: his side against the other (all against all: he against the rest).
     */
    private static Map<String, Object> teamData(Data d, Pk pk, long first) {
        int elapsed = (int) ((System.currentTimeMillis() - pk.stateSince) / 1000);
        String mine = pk.groups.get(first);
        List<Long> order = new ArrayList<>();
        order.add(first);
        pk.groups.forEach((uid, group) -> { if (uid != first && group.equals(mine)) order.add(uid); });
        pk.groups.forEach((uid, group) -> { if (!order.contains(uid)) order.add(uid); });
        List<Map<String, Object>> users = new ArrayList<>();
        for (long uid : order) {
            Map<String, Object> a = anchor(d, uid, pk.scores.get(uid), 0);
            a.put("group", pk.groups.get(uid));
            a.put("rankNum", rank(pk, uid));
            a.put("quietState", pk.quiet.getOrDefault(first, Set.of()).contains(uid) ? 1 : 0);
            users.add(a);
        }
        long a = 0, b = 0;
        for (long uid : pk.groups.keySet()) {
            boolean sideA = pk.type == GROUPS ? pk.groups.get(uid).equals("A") : uid == first;
            if (sideA) a += pk.scores.get(uid); else b += pk.scores.get(uid);
        }
        int n = pk.groups.size();
        long inA = pk.groups.values().stream().filter("A"::equals).count();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pk_type", 2);
        data.put("type", pk.type);
        data.put("pkid", pk.pkid);
        data.put("state", pk.state);
        data.put("is_pk", pk.state.equals("2") ? 1 : 0);
        data.put("is_prepare", pk.state.equals("11") ? "1" : "0");
        data.put("is_match", "0");
        data.put("isMic", 1);
        data.put("show_pk_pieces", 1);
        data.put("preparetime", pk.state.equals("11") ? Math.max(0, d.pkPrepareSeconds - elapsed) : 0);
        data.put("remaintime", pk.state.equals("2") ? Math.max(0, pk.seconds - elapsed) : pk.seconds);
        data.put("punishtime", PUNISH_SECONDS);
        // The panel for n anchors: 1v1 .. 1v5, or 2v2 for two groups of two.
        data.put("layoutId", pk.type == GROUPS && n == 4 && inA == 2 ? 1010 : new int[]{1001, 1001, 1001, 1005, 1009, 1008, 1003}[n]);
        data.put("group_a_socre", a);
        data.put("group_b_socre", b);
        data.put("user", users);
        return data;
    }

    /** An anchor's place by score in a team PK (1 the highest; equal scores share a place). */
    private static int rank(Pk pk, long uid) {
        long score = pk.scores.get(uid);
        return 1 + (int) pk.scores.values().stream().filter(other -> other > score).count();
    }

    /**
     * A team PK's time is up: in groups the group with more wins, else the highest score (all equal: a draw). Each room
     * gets the result (402) and the PK is kept as a record.
     */
    private static void endTeam(BackendServer s, List<Record> records, Pk pk) {
        long a = 0, b = 0, top = Long.MIN_VALUE, bottom = Long.MAX_VALUE;
        for (Map.Entry<Long, Long> score : pk.scores.entrySet()) {
            if ("B".equals(pk.groups.get(score.getKey()))) b += score.getValue(); else a += score.getValue();
            top = Math.max(top, score.getValue());
            bottom = Math.min(bottom, score.getValue());
        }
        int aResult = a == b ? 0 : a > b ? 1 : 2;
        int bResult = a == b ? 0 : a > b ? 2 : 1;
        Record record = new Record();
        record.type = pk.type;
        List<Map<String, Object>> results = new ArrayList<>();
        for (Map.Entry<Long, Long> score : pk.scores.entrySet()) {
            int result = pk.type == GROUPS ? ("B".equals(pk.groups.get(score.getKey())) ? bResult : aResult)
                    : top == bottom ? 0 : score.getValue() == top ? 1 : 2;
            record.scores.put(score.getKey(), score.getValue());
            record.results.put(score.getKey(), result);
            Map<String, Object> one = anchor(s.data(), score.getKey(), score.getValue(), result);
            one.put("rankNum", rank(pk, score.getKey()));
            results.add(one);
        }
        records.add(record);
        Map<String, Object> pkresult = new LinkedHashMap<>();
        pkresult.put("type", pk.type);
        pkresult.put("punishtime", PUNISH_SECONDS);
        pkresult.put("group_a_result", aResult);
        pkresult.put("group_b_result", bResult);
        pkresult.put("pkresult", results);
        for (long uid : pk.scores.keySet()) {
            Data.Room room = s.data().roomOfAnchor(uid);
            if (room != null) push(s, room.rid, 281, 402, "pkresult", pkresult);
        }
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
        push(s, rid, 280, sockType, field, value);
    }

    /** Room message msg (280 a PK of two, 281 the team's) with its sockType and one field. */
    private static void push(BackendServer s, long rid, int msg, int sockType, String field, Object value) {
        JsonObject body = new JsonObject();
        body.addProperty("sockType", sockType);
        body.add(field, new Gson().toJsonTree(value));
        LiveRoomRoutes.roomServer(s).broadcast(rid, msg, 0, body);
    }
}
