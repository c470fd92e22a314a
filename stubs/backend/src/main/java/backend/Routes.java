/*
 * The backend stand-in's endpoints, keyed by path. Feature code adds more with
 * server.route("/path", request -> ...); the answer shapes follow the beans the app parses.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;

final class Routes {

    static final int PAGE_SIZE = 20;

    private Routes() {
    }

    static void install(BackendServer s) {
        Data d = s.data();

        // ---- start chain ----
        // Host config: every service host is this server.
        s.route("/play/get", r -> {
            Map<String, String> hosts = new LinkedHashMap<>();
            for (String k : new String[]{"mainUrl", "webUrl", "payUrl", "uploadUrl", "statUrl", "ocxUrl",
                    "resourceUrl", "sinaUrl", "h5Url", "byGameUrl"}) {
                hosts.put(k, s.url());
            }
            return BackendServer.Reply.ok(hosts);
        });
        s.route("/api/ard_activate_stat.php", r -> BackendServer.Reply.ok(null));
        s.route("/v2/common/appConf", r -> {
            Map<String, Object> conf = new LinkedHashMap<>();
            conf.put("privacy", 1);
            conf.put("priv", new ArrayList<>());
            conf.put("payTypeShow", new ArrayList<>());
            conf.put("ip_city", "");
            conf.put("is_show_dynamic", 1);
            conf.put("is_show_video", 1);
            conf.put("is_show_liaoliao", 1);
            conf.put("isShowClientRank", 1);
            conf.put("one_key_phone_login", 1);
            conf.put("gray_model", 0);
            conf.put("view_request_time", 30);
            // the domains whose pages the app opens from outside links
            conf.put("domain_white_list", List.of("livehub.example"));
            return BackendServer.Reply.ok(conf);
        });

        // ---- register and login ----
        s.route("/oAuth/regLogin/register", r -> {
            String account = r.str("accountname");
            String password = r.str("enpassword");
            if (account == null || account.isEmpty() || password == null || password.isEmpty()) {
                return BackendServer.Reply.error(4001, "请输入账号和密码");
            }
            if (d.userByAccount(account) != null) {
                return BackendServer.Reply.error(4101, "账号已存在");
            }
            // A phone registration carries the code sent to that phone (/message/msgRegistSend).
            boolean phone = account.matches("1[3-9]\\d{9}");
            if (phone && (d.phoneCodes.get(account) == null || !d.phoneCodes.get(account).equals(r.str("icode")))) {
                return BackendServer.Reply.error(4104, "验证码错误");
            }
            if (phone) d.phoneCodes.remove(account);
            Data.User u = d.newUser(account, r.str("nickname"));
            u.enpassword = password;
            if (phone) u.phone = account;
            d.issueToken(u);
            return BackendServer.Reply.ok(u);
        });
        s.route("/oAuth/regLogin/login", r -> {
            Data.User u = d.userByAccount(r.str("accountname"));
            if (u == null || u.enpassword == null || !u.enpassword.equals(r.str("enpassword"))) {
                return BackendServer.Reply.error(4100, "账号或密码错误");
            }
            d.issueToken(u);
            return BackendServer.Reply.ok(u);
        });
        s.route("/message/sendQuickLoginCode", r -> {
            String mobile = r.str("mobile");
            if (mobile == null || !mobile.matches("\\d{11}")) {
                return BackendServer.Reply.error(4002, "手机号格式错误");
            }
            d.newPhoneCode(mobile);
            return BackendServer.Reply.ok(null);
        });
        // Logs in by phone and code; a phone seen for the first time gets a new account.
        s.route("/oAuth/regLogin/quickMobileLogin", r -> {
            String mobile = r.str("mobile");
            String code = d.phoneCodes.get(mobile);
            if (code == null || !code.equals(r.str("icode"))) {
                return BackendServer.Reply.error(4104, "验证码错误");
            }
            d.phoneCodes.remove(mobile);
            Data.User u = d.userByPhone(mobile);
            if (u == null) {
                u = d.newUser(null, null);
                u.phone = mobile;
            }
            d.issueToken(u);
            return BackendServer.Reply.ok(u);
        });
        // The caller's own record, or the one named by uid.
        s.route("/user/getuserinfo", r -> {
            Data.User me = r.user();
            if (me == null) {
                return BackendServer.Reply.error(401, "登录已失效，请重新登录");
            }
            Data.User other = d.users.get(r.num("uid", me.uid));
            return BackendServer.Reply.ok(other != null ? other : me);
        });

        // ---- live hall ----
        s.route("/v2/main", r -> {
            Data.User me = r.user();
            List<Data.Room> live = d.liveRooms();
            List<Data.Room> hot = new ArrayList<>();
            List<Data.Room> recommend = new ArrayList<>();
            for (Data.Room room : live.subList(0, Math.min(PAGE_SIZE, live.size()))) {
                hot.add(view(room, me));
                if (room.tagId == 1) recommend.add(view(room, me));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("hot", hot);
            data.put("recommend", recommend);
            return BackendServer.Reply.ok(data);
        });
        s.route("/v2/main/getHotRoom", r -> {
            Data.User me = r.user();
            List<Data.Room> live = d.liveRooms();
            int from = (int) Math.max(0, r.num("page", 0)) * PAGE_SIZE;
            List<Data.Room> hot = new ArrayList<>();
            for (int i = from; i < Math.min(from + PAGE_SIZE, live.size()); i++) {
                hot.add(view(live.get(i), me));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("hot", hot);
            return BackendServer.Reply.ok(data);
        });

        // ---- follow and gifts ----
        // identify 1 follows the anchor (followuid, else the room's), 2 takes the follow off.
        s.route("/user/subscribeFollow", r -> {
            Data.User me = r.user();
            if (me == null) {
                return BackendServer.Reply.error(401, "请先登录");
            }
            long anchorUid = r.num("followuid", -1);
            if (anchorUid < 0) {
                Data.Room room = d.rooms.get(r.num("rid", -1));
                anchorUid = room == null ? -1 : room.uid;
            }
            Data.User anchor = d.users.get(anchorUid);
            if (anchor == null || anchor.is_anchor != 1) {
                return BackendServer.Reply.error(4403, "不是主播，无法关注");
            }
            Data.Room room = d.roomOfAnchor(anchorUid);
            if (r.num("identify", 1) == 2) {
                if (me.follows.remove(anchorUid) && room != null) room.fanscount--;
                return BackendServer.Reply.ok(null);
            }
            if (d.blacklists.getOrDefault(me.uid, Set.of()).contains(anchorUid)) {
                return BackendServer.Reply.error(4404, "用户在您的黑名单列表，无法关注");
            }
            if (d.blacklists.getOrDefault(anchorUid, Set.of()).contains(me.uid)) {
                return BackendServer.Reply.error(4405, "您被对方拉黑了，无法关注");
            }
            if (!me.follows.contains(anchorUid)) ImRoutes.interaction(s, anchorUid, me, 3, "关注了你", 0, "");
            if (me.follows.add(anchorUid) && room != null) room.fanscount++;
            return BackendServer.Reply.ok(null);
        });
        // Sends count gifts to the room's anchor: the sender pays price x count, the anchor earns it.
        BackendServer.Route sendGift = r -> {
            Data.User me = r.user();
            if (me == null) {
                return BackendServer.Reply.error(4201, "赠送人不存在");
            }
            Data.Room room = d.rooms.get(r.num("rid", -1));
            if (room == null) {
                return BackendServer.Reply.error(4200, "房间不存在");
            }
            Data.Gift gift = d.gifts.get(r.num("gid", -1));
            long count = r.num("count", 1);
            if (gift == null || count <= 0) {
                return BackendServer.Reply.error(4209, "此类道具不能赠送");
            }
            long cost = gift.price * count;
            if (me.money < cost) {
                Map<String, Object> lack = new LinkedHashMap<>();
                lack.put("diffMoney", cost - me.money);
                return BackendServer.Reply.error(4202, "余额不足", lack);
            }
            me.money -= cost;
            Data.User anchor = d.users.get(room.uid);
            anchor.tokencoin += cost;
            d.giftsReceived.computeIfAbsent(anchor.uid, k -> new LinkedHashMap<>()).merge(gift.gid, count, Long::sum);
            d.giftLog.add(new Data.GiftSent(System.currentTimeMillis(), me.uid, anchor.uid, gift.gid, count, cost));
            // The room hears of it (msgid 8), so the gift's effect plays for everyone in it.
            JsonObject sent = new JsonObject();
            sent.addProperty("gid", gift.gid);
            sent.addProperty("giftname", gift.name);
            sent.addProperty("giftcount", count);
            sent.addProperty("giftprice", gift.price);
            sent.addProperty("restype", 0);
            sent.addProperty("nickname", me.nickname);
            sent.addProperty("headimage120", me.headimage120);
            sent.addProperty("dstuid", String.valueOf(anchor.uid));
            sent.addProperty("hotprice", anchor.tokencoin);
            LiveRoomRoutes.roomServer(s).broadcast(room.rid, 8, me.uid, sent);
            // A lucky bag: each one sent drops into the room, to be drawn among its viewers when its countdown ends.
            Data.LuckyBag bag = d.luckyBags.get(gift.gid);
            for (long i = 0; bag != null && i < count; i++) LiveRoomRoutes.dropLuckyBag(s, room.rid, me, bag);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("srcmoney", me.money);
            data.put("srctokencoin", me.tokencoin);
            data.put("srcwealthlevel", me.wealthlevel);
            // A blind box: each box sent draws one of its gifts; the answer names the box and what it held.
            List<Long> pool = d.blindBoxes.get(gift.gid);
            if (pool != null) {
                Map<Long, Long> drawn = new LinkedHashMap<>();
                for (long i = 0; i < count; i++) drawn.merge(pool.get(ThreadLocalRandom.current().nextInt(pool.size())), 1L, Long::sum);
                List<Map<String, String>> shown = new ArrayList<>();
                for (Map.Entry<Long, Long> e : drawn.entrySet()) {
                    shown.add(Map.of("gid", String.valueOf(e.getKey()), "name", d.gifts.get(e.getKey()).name, "count", String.valueOf(e.getValue())));
                }
                data.put("star_wish", Map.of("name", gift.name, "gid", gift.gid, "is_show_vip", 0, "show_gift", shown));
            }
            return BackendServer.Reply.ok(data);
        };
        s.route("/send/sendGift", sendGift);
        s.route("/send/setVoiceGift", sendGift);
    }

    /** A copy of the room as the given viewer sees it (isfollow). */
    private static Data.Room view(Data.Room room, Data.User viewer) {
        Data.Room v = new Data.Room();
        v.rid = room.rid;
        v.uid = room.uid;
        v.artistuid = room.artistuid;
        v.nickname = room.nickname;
        v.headimage = room.headimage;
        v.headimage120 = room.headimage120;
        v.phonehallposter = room.phonehallposter;
        v.usercount = room.usercount;
        v.status = room.status;
        v.roomType = room.roomType;
        v.tagId = room.tagId;
        v.fanscount = room.fanscount;
        v.isfollow = viewer != null && viewer.follows.contains(room.uid) ? 1 : 0;
        return v;
    }
}
