/*
 * The backend stand-in's endpoints for going live, gifts, gift wall, games, blind box.
 * State kept per server: the game invites (voice room seats: VoiceRoutes; PK between anchors: PkRoutes).
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AnchorRoutes {

    private AnchorRoutes() {
    }

    /** The mini games a room offers: id, name, and how many of gift 2 an invite costs. */
    static final String[][] GAMES = {{"1001", "你画我猜", "1"}, {"1002", "飞行棋", "2"}};

    static void install(BackendServer s) {
        Data d = s.data();
        // "rid:uid" -> (gmId -> what the invite paid)
        Map<String, Map<String, Long>> gameInvites = new LinkedHashMap<>();

        // ---- gifts: catalogue (one tab of all gifts) and the caller's bag (none kept) ----
        s.route("/index.php/common/getAllGiftList", r -> {
            List<Map<String, Object>> tab = new ArrayList<>();
            for (Data.Gift g : d.gifts.values()) {
                Map<String, Object> gift = new LinkedHashMap<>();
                gift.put("gid", g.gid);
                gift.put("name", g.name);
                gift.put("price", g.price);
                gift.put("type", 0);
                gift.put("tab", 0);
                gift.put("desc", "礼物");
                tab.add(gift);
            }
            List<Object> tabs = new ArrayList<>();
            tabs.add(tab);
            return BackendServer.Reply.ok(tabs);
        });
        s.route("/user/usergift", r -> BackendServer.Reply.ok(new ArrayList<>()));

        // ---- gift wall: an anchor's lit gifts are the ones received, the rest of the catalogue is unlit ----
        BackendServer.Route lit = r -> giftWall(d, r, true);
        BackendServer.Route unlit = r -> giftWall(d, r, false);
        s.route("/giftWall/giftWall/giftLightIndex", lit);
        s.route("/giftWall/giftWall/giftNotLightIndex", unlit);
        // The anchors by how many of their wall's gifts are named (lit: received at least once), most first.
        s.route("/giftWall/giftWall/getAnchorRankIndex", r -> {
            List<Data.User> anchors = new ArrayList<>();
            for (Long uid : d.giftsReceived.keySet()) {
                if (!d.giftsReceived.get(uid).isEmpty()) anchors.add(d.users.get(uid));
            }
            anchors.sort((a, b) -> d.giftsReceived.get(b.uid).size() - d.giftsReceived.get(a.uid).size());
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Data.User u : anchors) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("nickname", u.nickname);
                row.put("headimage", u.headimage120);
                row.put("num", String.valueOf(d.giftsReceived.get(u.uid).size()));
                row.put("naming_num", String.valueOf(d.giftsReceived.get(u.uid).size()));
                rows.add(row);
            }
            return BackendServer.Reply.ok(rows);
        });

        // ---- mini games: the room's game list; an invite pays the game's gift and queues the user, a cancel refunds ----
        s.route("/gm/thirdGm/getGmList", r -> {
            Data.User me = r.user();
            Map<String, Long> mine = me == null ? new LinkedHashMap<>()
                    : gameInvites.getOrDefault(r.num("rid", -1) + ":" + me.uid, new LinkedHashMap<>());
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] g : GAMES) {
                Map<String, Object> gift = new LinkedHashMap<>();
                gift.put("gname", d.gifts.get(2L).name);
                gift.put("img", "");
                gift.put("price", String.valueOf(d.gifts.get(2L).price));
                gift.put("num", g[2]);
                Map<String, Object> game = new LinkedHashMap<>();
                game.put("gmId", g[0]);
                game.put("name", g[1]);
                game.put("desc", g[1]);
                game.put("big_loading_pic", "");
                game.put("gift", gift);
                game.put("buttonStatus", mine.containsKey(g[0]) ? 1 : 0);
                game.put("userPlayNum", "0");
                list.add(game);
            }
            return BackendServer.Reply.ok(list);
        });
        // The room's and the discovery page's game lists (GameCenterHelper): the mini games above.
        BackendServer.Route gameList = r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] g : GAMES) {
                Map<String, Object> v = new LinkedHashMap<>();
                v.put("gameId", g[0]);
                v.put("game_name", g[1]);
                v.put("icon_url", "");
                v.put("play_type", r.path.contains("playType") ? 1 : 2);
                v.put("gm_isnew", 0);
                v.put("openType", 1);
                v.put("game_url", "https://www.live.example/mobilegame/game?gmId=" + g[0]);
                list.add(v);
            }
            // Id 263: the entry that opens the room's game-invite list.
            Map<String, Object> invites = new LinkedHashMap<>();
            invites.put("gameId", "263");
            invites.put("game_name", "游戏邀请");
            invites.put("icon_url", "");
            invites.put("play_type", r.path.contains("playType") ? 1 : 2);
            invites.put("gm_isnew", 0);
            invites.put("openType", 1);
            list.add(invites);
            return BackendServer.Reply.ok(list);
        };
        s.route("/gmv2/common/playTypeGmList", gameList);
        s.route("/game/common/newGameList", gameList);
        s.route("/gm/thirdGm/inviteUser", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            if (!d.rooms.containsKey(r.num("rid", -1))) return BackendServer.Reply.error(40001, "主播已不参与小游戏活动");
            String gmId = r.str("gmId", "");
            String[] game = null;
            for (String[] g : GAMES) if (g[0].equals(gmId)) game = g;
            if (game == null) return BackendServer.Reply.error(4601, "游戏不存在");
            Map<String, Long> mine = gameInvites.computeIfAbsent(r.num("rid", -1) + ":" + me.uid, k -> new LinkedHashMap<>());
            if (mine.containsKey(gmId)) return BackendServer.Reply.error(4602, "已在排队中");
            long cost = d.gifts.get(2L).price * Long.parseLong(game[2]);
            if (me.money < cost) return BackendServer.Reply.error(4202, "余额不足");
            me.money -= cost;
            mine.put(gmId, cost);
            return new BackendServer.Reply(200, "邀请成功，请等待主播接受", null);
        });
        s.route("/gm/thirdGm/cancleInvite", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            Map<String, Long> mine = gameInvites.get(r.num("rid", -1) + ":" + me.uid);
            Long paid = mine == null ? null : mine.remove(r.str("gmId", ""));
            if (paid == null) return BackendServer.Reply.error(4603, "没有排队中的邀请");
            me.money += paid;
            return BackendServer.Reply.ok(null);
        });
    }

    private static BackendServer.Reply giftWall(Data d, BackendServer.Request r, boolean lit) {
        long anchorUid = r.num("anchor_id", -1);
        Map<Long, Long> received = d.giftsReceived.getOrDefault(anchorUid, new LinkedHashMap<>());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Data.Gift g : d.gifts.values()) {
            if (received.containsKey(g.gid) != lit) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("uid", String.valueOf(anchorUid));
            row.put("gid", g.gid);
            row.put("giftname", g.name);
            row.put("headimage", "");
            row.put("is_light", lit ? 1 : 0);
            list.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        data.put("total", list.size());
        return BackendServer.Reply.ok(data);
    }
}
