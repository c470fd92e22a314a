/*
 * The backend stand-in's endpoints for an anchor going live: the anchor's own room as the
 * push screen needs it, going on and off mic (the room shows in the hall while live; going on sends each follower
 * a "400000" reminder, ImRoutes.liveReminder), the heartbeat and the end-of-live data. State kept per server:
 * when each room went live, the viewers and follows since.
 */
package backend;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

final class GoLiveRoutes {

    private GoLiveRoutes() {
    }

    /** One live show of a room: when it began, the followers then, the viewers who came in. */
    static final class Show {
        long since = System.currentTimeMillis();
        long until;
        int followersThen;
        final Set<Long> viewers = new LinkedHashSet<>();
    }

    static void install(BackendServer s) {
        Data d = s.data();
        // rid -> its last (or running) show
        Map<Long, Show> shows = new LinkedHashMap<>();

        // The anchor's own room with its push address, share and room-server login.
        s.route("/live/roomlive/getRoomLiveInfo", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            Data.Room room = d.roomOfAnchor(me.uid);
            if (me.is_anchor != 1 || room == null || room.rid != r.num("rid", -1)) {
                return BackendServer.Reply.error(4403, "您还不是主播");
            }
            Map<String, Object> info = LiveRoomRoutes.roomInfo(room, me);
            info.put("liveup_domain", "rtmp://push-a.live.example:1935/live/");
            info.put("m_s", String.valueOf(room.rid));
            info.put("video_line", "1");
            info.put("signed", me.isCert);
            Map<String, Object> share = new LinkedHashMap<>();
            share.put("rid", String.valueOf(room.rid));
            share.put("playType", room.roomType);
            share.put("url", "https://www.live.example/share/room?rid=" + room.rid);
            info.put("share", share);
            RoomServer rooms = LiveRoomRoutes.roomServer(s);
            info.put("g_ip", rooms.host());
            info.put("g_port", String.valueOf(rooms.port()));
            info.put("roomtoken", rooms.issueToken(room.rid));
            return BackendServer.Reply.ok(info);
        });
        // type 0 goes on mic (the room is live), any other type ends the show.
        s.route("/live/usermic/live", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            Data.Room room = d.rooms.get(r.num("rid", -1));
            if (room == null || room.uid != me.uid) return BackendServer.Reply.error(4403, "不是您的房间");
            if (r.num("type", 0) == 0) {
                boolean wasLive = room.status == 1;
                Show show = new Show();
                show.followersThen = followers(d, room.uid);
                shows.put(room.rid, show);
                room.status = 1;
                if (r.num("roomType", 0) > 0) room.roomType = (int) r.num("roomType", 0);
                if (r.num("tag", -1) >= 0) room.tagId = (int) r.num("tag", -1);
                if (!wasLive) {
                    for (Data.User u : d.users.values()) if (u.follows.contains(room.uid) && !u.remindOff.contains(room.uid)) ImRoutes.liveReminder(s, u.uid, room);
                }
            } else {
                room.status = 0;
                Show show = shows.get(room.rid);
                if (show != null && show.until == 0) show.until = System.currentTimeMillis();
            }
            return BackendServer.Reply.ok(null);
        });
        s.route("/live/usermic/heartLive", r -> {
            Data.User me = r.user();
            Data.Room room = d.rooms.get(r.num("rid", -1));
            if (me == null || room == null || room.uid != me.uid) return BackendServer.Reply.error(4403, "不是您的房间");
            if (room.status != 1) return BackendServer.Reply.error(4404, "直播已结束");
            return BackendServer.Reply.ok(null);
        });
        s.route("/v2/room_live/getEndLiveData", r -> {
            Data.Room room = d.rooms.get(r.num("rid", -1));
            Show show = room == null ? null : shows.get(room.rid);
            if (show == null) return BackendServer.Reply.error(4404, "没有直播记录");
            long end = show.until == 0 ? System.currentTimeMillis() : show.until;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("mobileliveimg", room.phonehallposter);
            data.put("view_count", String.valueOf(show.viewers.size()));
            data.put("add_follow", String.valueOf(Math.max(0, followers(d, room.uid) - show.followersThen)));
            data.put("live_mic", (int) ((end - show.since) / 1000));
            return BackendServer.Reply.ok(data);
        });
        // A viewer entering a live room counts toward the show's viewers.
        BackendServer.Route enter = s.routeFor("/v2/room_live/enterRoomV2");
        s.route("/v2/room_live/enterRoomV2", r -> {
            BackendServer.Reply reply = enter.handle(r);
            Show show = shows.get(r.num("rid", -1));
            if (reply.code == 200 && r.user() != null && show != null && show.until == 0) show.viewers.add(r.user().uid);
            return reply;
        });
    }

    private static int followers(Data d, long uid) {
        int n = 0;
        for (Data.User u : d.users.values()) if (u.follows.contains(uid)) n++;
        return n;
    }
}
