/*
 * The backend stand-in's endpoints for store and dress-up, recharge, new-user welfare and sign-in, personal centre, profile.
 * State kept per server: each user's profile extras, stealth-card and dress-up stock and the goods worn,
 * pay orders (never paid here: no payment channel reports to this server) and the days signed in.
 */
package backend;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Serves the shop, dress-up, recharge, sign-in and profile endpoints from memory, and holds that
 * memory only inside the handlers that install registers on the BackendServer. Those handlers
 * share a per-uid Extra made on first use, plus maps of pay orders, of top-card hour slots and of
 * sold beauty numbers. Purchase handlers charge the buyer's coins through pay, which answers 4301
 * with the shortfall when the balance is too low. They then credit the item to the gift target or
 * the buyer and answer with buyResult. Top cards are handed out when install runs, and only to
 * anchors already in the data set at that moment.
 */
final class StoreRoutes {

    /** Stealth-card prices: times (type) -> price in coins. */
    static final long[][] STEALTH_PRICES = {{1, 300}, {3, 800}};
    /** Cars on sale (dress-up tab 2): gid, name, price of one month. */
    static final String[][] CARS = {{"801", "小跑车", "200"}, {"802", "豪华游艇", "5000"}};
    /** Tabs of the dress-up centre and of "my dress-up": id (StoreHelper's TAB_* ids), name as the pages name them. */
    static final String[][] DRESS_TABS = {{"2", "座驾"}, {"1", "头像框"}, {"3", "徽章"}, {"4", "发言气泡"}, {"5", "资料卡"},
            {"6", "麦位光圈"}, {"7", "进房特效"}};
    /** Dress-up goods on sale besides the cars: tab, id, name, price of one month. */
    static final String[][] DRESS = {{"1", "101", "星光头像框", "300"}, {"1", "102", "皇冠头像框", "800"},
            {"3", "301", "萌新徽章", "100"}, {"3", "302", "富豪徽章", "600"}, {"4", "401", "粉色气泡", "200"},
            {"4", "402", "星空气泡", "500"}, {"5", "501", "金色资料卡", "300"}, {"6", "601", "蓝色光圈", "300"},
            {"7", "701", "炫彩进场", "400"}};
    /** VIP levels on sale: gid (the app knows 800001-800004, each with its level picture), name, price of one month. */
    static final String[][] VIP_TIERS = {{"800001", "骑士", "300"}, {"800002", "伯爵", "1500"}};
    /** Beauty numbers on sale: number, digits (the app's page key and "bit"), price of one month. */
    static final String[][] NUMBERS = {{"888", "3", "500"}, {"6666", "4", "2000"}};
    /** The top card (置顶卡: a room at the hall's top for an hour), gid and name; each anchor of the data set holds one. */
    static final String[] TOP_CARD = {"900001", "置顶卡"};
    /** Day rewards of the seven-day sign-in, in coins. */
    static final int[] SIGN_REWARDS = {10, 10, 20, 20, 30, 30, 50};

    /** What this stand-in keeps about one user beyond Data.User. */
    static final class Extra {
        String signature = "";
        String birthday = "";
        String city = "";
        String province = "";
        List<String> photos = new ArrayList<>();
        long stealthCardMonths;
        String vipGid = ""; // the VIP level held
        Map<String, Boolean> cars = new LinkedHashMap<>(); // gid -> worn
        Map<String, Long> numbers = new LinkedHashMap<>(); // beauty number -> months held
        String accountId = ""; // the beauty number in use; "" shows the uid
        Map<String, Long> dress = new LinkedHashMap<>(); // dress-up goods id (not cars) -> months held
        Set<String> dressWorn = new LinkedHashSet<>(); // the goods worn: one a tab, badges as many as shown
        int topCards;
        List<LocalDate> signDays = new ArrayList<>();
    }

    private StoreRoutes() {
    }

    static void install(BackendServer s) {
        Data d = s.data();
        Map<Long, Extra> extras = new LinkedHashMap<>();
        Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
        java.util.function.Function<Data.User, Extra> extra = u -> extras.computeIfAbsent(u.uid, k -> new Extra());
        for (Data.User u : d.users.values()) {
            if (u.is_anchor == 1) extra.apply(u).topCards = 1;
        }
        Map<String, Long> topSlots = new LinkedHashMap<>(); // "date time" -> the room at the top then
        // Who gets what is bought: the user named by the gift parameter (赠送, his uid), else the buyer; null: no such user.
        java.util.function.BiFunction<BackendServer.Request, String, Data.User> owner = (r, param) ->
                r.str(param, "").isEmpty() ? r.user() : d.users.get(r.num(param, -1));

        // ---- profile ----
        s.route("/userPerson/index", r -> {
            Data.User me = r.user();
            Data.User u = d.users.get(r.num("suid", me == null ? -1 : me.uid));
            if (u == null) return BackendServer.Reply.error(4040, "用户不存在");
            Extra e = extra.apply(u);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("uid", String.valueOf(u.uid));
            info.put("userId", String.valueOf(u.uid));
            info.put("nickname", u.nickname);
            info.put("accountid", e.accountId.isEmpty() ? String.valueOf(u.uid) : e.accountId);
            // what the user wears, as everyone sees it on his card
            info.put("headframe", u.headframe);
            List<Map<String, Object>> badges = new ArrayList<>();
            for (String id : e.dressWorn) {
                String[] g = dressGoods("3", id);
                if (g != null) badges.add(Map.of("id", id, "name", g[2], "url", "", "user_status", 1));
            }
            info.put("badgeList", badges);
            info.put("sex", u.sex);
            info.put("signature", e.signature);
            info.put("birthday", e.birthday);
            info.put("city", e.city);
            info.put("province", e.province);
            info.put("headimage0", e.photos.isEmpty() ? "" : e.photos.get(0));
            info.put("headimage120", u.headimage120);
            info.put("backimg", e.photos.size() > 1 ? e.photos.subList(1, e.photos.size()) : new ArrayList<>());
            info.put("rid", u.rid);
            String[] voice = ServiceRoutes.state(s).voiceSignatures.getOrDefault(u.uid, new String[]{"", "0"});
            info.put("voice_signature_url", voice[0]);
            info.put("voice_duration", voice[1]);
            // the user card shows its gift book entry
            info.put("is_show_gift_catalog", 1);
            ProfileRoutes.profileExtras(s, me, u, info);
            return BackendServer.Reply.ok(info);
        });
        s.route("/userPerson/checkNick", r -> {
            String nick = r.str("nickname", "");
            if (nick.trim().isEmpty()) return BackendServer.Reply.error(4301, "昵称不能为空");
            Data.User me = r.user();
            for (Data.User u : d.users.values()) {
                if (nick.equals(u.nickname) && (me == null || u.uid != me.uid)) {
                    return BackendServer.Reply.error(4302, "昵称已被占用");
                }
            }
            return BackendServer.Reply.ok(null);
        });
        s.route("/userPerson/edit", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            Extra e = extra.apply(me);
            if (r.str("nickname") != null) {
                if (r.str("nickname").trim().isEmpty()) return BackendServer.Reply.error(4301, "昵称不能为空");
                me.nickname = r.str("nickname");
            }
            if (r.str("sex") != null) me.sex = r.str("sex");
            if (r.str("signature") != null) e.signature = r.str("signature");
            if (r.str("birthday") != null) e.birthday = r.str("birthday");
            if (r.str("city") != null) {
                e.city = r.str("city");
                e.province = r.str("province", "");
            }
            if (r.str("image") != null) {
                e.photos = new ArrayList<>();
                for (String p : r.str("image").split(",")) {
                    if (!p.isEmpty()) e.photos.add(p);
                }
            }
            return BackendServer.Reply.ok(null);
        });
        BackendServer.Route uploadTokens = r -> {
            int n = (int) Math.max(1, r.num("num", r.str("suffix", "png").split(",").length));
            List<Map<String, String>> tokens = new ArrayList<>();
            for (int i = 0; i < n; i++) {
                Map<String, String> t = new LinkedHashMap<>();
                t.put("key", "photo/" + System.nanoTime() + "_" + i + ".png");
                t.put("token", ServiceRoutes.ticket(s, t.get("key")));
                tokens.add(t);
            }
            return BackendServer.Reply.ok(tokens);
        };
        s.route("/dynamic/photo/getUploadToken", uploadTokens);
        s.route("/ucenter/my/getUploadToken", uploadTokens);
        // A photo the profile page uploaded (ImageUploader) joins the album.
        s.route("/userPerson/uploadImg", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            if (r.str("image", "").isEmpty()) return BackendServer.Reply.error(4001, "图片为空");
            extra.apply(me).photos.add(r.str("image"));
            return BackendServer.Reply.ok(null);
        });
        s.route("/common/getRecruitQQ", r -> BackendServer.Reply.ok(new LinkedHashMap<>()));

        // ---- store: stealth cards, VIP, beauty numbers ----
        s.route("/shop/getStealthCard", r -> {
            List<Map<String, Object>> prices = new ArrayList<>();
            for (long[] p : STEALTH_PRICES) {
                Map<String, Object> price = new LinkedHashMap<>();
                price.put("type", p[0]);
                price.put("money", String.valueOf(p[1]));
                price.put("message", p[0] + "个月隐身卡");
                price.put("timeLimit", p[0] + "个月");
                price.put("pre_price", String.valueOf(p[1]));
                prices.add(price);
            }
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("name", "隐身卡");
            card.put("tips", "进入房间不显示进场提示");
            card.put("priceInfo", prices);
            return BackendServer.Reply.ok(List.of(card));
        });
        s.route("/shop/buyStealthCard", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(4302, "用户未登录");
            long times = r.num("times", -1);
            long cost = -1;
            for (long[] p : STEALTH_PRICES) if (p[0] == times) cost = p[1];
            if (cost < 0) return BackendServer.Reply.error(4300, "购买时长错误");
            Data.User to = owner.apply(r, "profituid");
            if (to == null) return BackendServer.Reply.error(4040, "用户不存在");
            BackendServer.Reply lack = pay(me, cost);
            if (lack != null) return lack;
            extra.apply(to).stealthCardMonths += times;
            if (to.stealthState == 0) to.stealthState = 2;
            return BackendServer.Reply.ok(buyResult(me));
        });
        // The user's props by tab: the stealth-card months and the beauty numbers bought (this stand-in keeps no gift stock).
        s.route("/user/myStockV2", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            long months = extra.apply(me).stealthCardMonths;
            List<Map<String, Object>> cards = new ArrayList<>();
            if (months > 0) cards.add(Map.of("gid", "stealth", "name", "隐身卡", "stocktype", 11, "num", (int) months,
                    "deadLine", months + "个月", "isactive", me.stealthState == 1 ? 1 : 0, "status", 1));
            String inUse = extra.apply(me).accountId;
            int tops = extra.apply(me).topCards;
            if (tops > 0) cards.add(Map.of("gid", TOP_CARD[0], "name", TOP_CARD[1], "stocktype", 13, "num", tops, "deadLine", "", "status", 1));
            extra.apply(me).numbers.forEach((number, held) -> cards.add(Map.of("gid", number, "name", "靓号",
                    "stocktype", 12, "num", 1, "deadLine", held + "个月", "isactive", number.equals(inUse) ? 1 : 0, "status", 1)));
            return BackendServer.Reply.ok(Map.of("data", List.of(Map.of("title", "特权", "list", cards), Map.of("title", "礼物", "list", List.of()))));
        });
        s.route("/shop/getVipListV2", r -> {
            List<Map<String, Object>> vips = new ArrayList<>();
            for (String[] t : VIP_TIERS) {
                Map<String, Object> price = new LinkedHashMap<>();
                price.put("type", 1);
                price.put("money", t[2]);
                price.put("message", "1个月" + t[1]);
                price.put("timeLimit", "1个月");
                price.put("pre_price", t[2]);
                Map<String, Object> icon = new LinkedHashMap<>();
                icon.put("icon", "");
                icon.put("name", "专属标识");
                Map<String, Object> vip = new LinkedHashMap<>();
                vip.put("gid", t[0]);
                vip.put("name", t[1]);
                vip.put("price_info", List.of(price));
                vip.put("icon_list", List.of(icon));
                vip.put("show_num", 1);
                vips.add(vip);
            }
            return BackendServer.Reply.ok(vips);
        });
        // Buying the VIP level already held is first answered 4304 (the app asks before it buys).
        s.route("/shop/checkVipByUid", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(4302, "用户未登录");
            Data.User to = owner.apply(r, "profit_uid");
            if (to == null) return BackendServer.Reply.error(4040, "用户不存在");
            if (r.str("gid", "").equals(extra.apply(to).vipGid)) return BackendServer.Reply.error(4304, "您已是该等级会员，确定继续购买吗？");
            return BackendServer.Reply.ok(null);
        });
        s.route("/shop/buyvip", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(4302, "用户未登录");
            String[] t = Arrays.stream(VIP_TIERS).filter(x -> x[0].equals(r.str("gid"))).findFirst().orElse(null);
            long months = r.num("month", 1);
            if (t == null || months <= 0) return BackendServer.Reply.error(4300, "商品不存在");
            Data.User to = owner.apply(r, "profit_uid");
            if (to == null) return BackendServer.Reply.error(4040, "用户不存在");
            BackendServer.Reply lack = pay(me, Long.parseLong(t[2]) * months);
            if (lack != null) return lack;
            extra.apply(to).vipGid = t[0];
            to.vipId = Integer.parseInt(t[0]);
            return BackendServer.Reply.ok(List.of(buyResult(me)));
        });
        // Beauty numbers still on sale, by digits; a number sold is gone from the list and answers 409.
        Map<String, Long> soldNumbers = new LinkedHashMap<>(); // number -> owner uid
        java.util.function.Function<String, Map<String, List<Map<String, Object>>>> onSale = part -> {
            Map<String, List<Map<String, Object>>> byDigits = new LinkedHashMap<>();
            for (String[] n : NUMBERS) {
                if (soldNumbers.containsKey(n[0]) || !n[0].contains(part)) continue;
                Map<String, Object> price = new LinkedHashMap<>();
                price.put("type", 1);
                price.put("money", n[2]);
                price.put("message", "1个月");
                price.put("timeLimit", "1个月");
                price.put("pre_price", n[2]);
                Map<String, Object> number = new LinkedHashMap<>();
                number.put("accountid", n[0]);
                number.put("bit", n[1]);
                number.put("priceInfo", List.of(price));
                byDigits.computeIfAbsent(n[1], k -> new ArrayList<>()).add(number);
            }
            return byDigits;
        };
        s.route("/shop/accountList", r -> BackendServer.Reply.ok(onSale.apply("")));
        // The numbers on sale that hold the digits searched for.
        s.route("/shop/search", r -> {
            String part = r.str("accountid", "").trim();
            if (part.isEmpty()) return BackendServer.Reply.error(4300, "请输入要搜索的靓号");
            return BackendServer.Reply.ok(onSale.apply(part));
        });
        // Uses a beauty number held (the card and the profile show it instead of the uid); the number in use turns it off.
        s.route("/user/editAccountId", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            Extra e = extra.apply(me);
            String number = r.str("accountid", "");
            if (!e.numbers.containsKey(number)) return BackendServer.Reply.error(4305, "未拥有该靓号");
            e.accountId = number.equals(e.accountId) ? "" : number;
            return BackendServer.Reply.ok(null);
        });
        // Stealth on (switchs 1) or off (0) for a user who holds a stealth card; getuserinfo carries it as stealthState.
        s.route("/user/userstatus", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            if (extra.apply(me).stealthCardMonths <= 0) return BackendServer.Reply.error(4306, "请先购买隐身卡");
            me.stealthState = r.num("switchs", 0) == 1 ? 1 : 2;
            return BackendServer.Reply.ok(null);
        });
        s.route("/shop/buyAccoutid", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(4302, "用户未登录");
            String[] n = Arrays.stream(NUMBERS).filter(x -> x[0].equals(r.str("accountid"))).findFirst().orElse(null);
            long months = r.num("month", 1);
            if (n == null || months <= 0) return BackendServer.Reply.error(4300, "商品不存在");
            if (soldNumbers.containsKey(n[0])) return BackendServer.Reply.error(409, "该靓号已被占用");
            Data.User to = owner.apply(r, "profituid");
            if (to == null) return BackendServer.Reply.error(4040, "用户不存在");
            BackendServer.Reply lack = pay(me, Long.parseLong(n[2]) * months);
            if (lack != null) return lack;
            soldNumbers.put(n[0], to.uid);
            extra.apply(to).numbers.put(n[0], months);
            return BackendServer.Reply.ok(buyResult(me));
        });

        // The top card's hours of a day; one taken by any room's card is status 1.
        s.route("/user/preUseTopCard", r -> {
            String date = r.str("date", "");
            if (date.isEmpty()) return BackendServer.Reply.error(4300, "请选择日期");
            List<Map<String, Object>> hours = new ArrayList<>();
            for (int h = 0; h < 24; h++) {
                String time = String.format("%02d:00-%02d:00", h, h + 1);
                hours.add(Map.of("time", time, "status", topSlots.containsKey(date + " " + time) ? 1 : 0));
            }
            return BackendServer.Reply.ok(Map.of("timelist", hours));
        });
        // Uses one top card held for a room at a free hour.
        s.route("/user/useTopCard", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            Extra e = extra.apply(me);
            if (!TOP_CARD[0].equals(r.str("gid")) || e.topCards <= 0) return BackendServer.Reply.error(4305, "没有可用的置顶卡");
            if (!d.rooms.containsKey(r.num("rid", -1))) return BackendServer.Reply.error(4040, "房间不存在");
            String slot = r.str("date", "") + " " + r.str("time", "");
            if (!r.str("time", "").matches("\\d\\d:00-\\d\\d:00") || r.str("date", "").isEmpty()) return BackendServer.Reply.error(4300, "请选择时间");
            if (topSlots.containsKey(slot)) return BackendServer.Reply.error(4307, "该时段已被占用");
            topSlots.put(slot, r.num("rid", -1));
            e.topCards--;
            return BackendServer.Reply.ok(null);
        });

        // The room whose top card holds this hour: the hall's tabs that ask (getCategoryCardData) list it first.
        s.route("/v2/main/getUseCardRoom", r -> {
            LocalDateTime now = LocalDateTime.now();
            Long rid = topSlots.get(now.toLocalDate() + " " + String.format("%02d:00-%02d:00", now.getHour(), now.getHour() + 1));
            List<Object> rooms = new ArrayList<>();
            if (rid != null) rooms.add(HallRoutes.room(d.rooms.get(rid), r.user()));
            return BackendServer.Reply.ok(Map.of("useCardRoom", rooms));
        });

        // ---- dress-up: cars ----
        BackendServer.Route types = r -> {
            List<Map<String, Object>> tabs = new ArrayList<>();
            for (String[] t : DRESS_TABS) {
                Map<String, Object> tab = new LinkedHashMap<>();
                tab.put("id", Integer.parseInt(t[0]));
                tab.put("name", t[1]);
                tabs.add(tab);
            }
            return BackendServer.Reply.ok(tabs);
        };
        s.route("/shop/getGoodsType", types);
        s.route("/user/getDressUpType", types);
        s.route("/shop/getGoodsResultList", r -> {
            Data.User me = r.user();
            List<Map<String, Object>> goods = new ArrayList<>();
            if (r.num("type_id", -1) != 2) {
                for (String[] g : DRESS) {
                    if (!g[0].equals(r.str("type_id"))) continue;
                    Map<String, Object> item = dress(g, null, 0);
                    item.put("state", me != null && extra.apply(me).dress.containsKey(g[1]) ? 5 : 4);
                    goods.add(item);
                }
                return BackendServer.Reply.ok(goods);
            }
            for (String[] c : CARS) {
                // state 4: on sale ("购买"), 5: owned ("续费")
                Map<String, Object> g = car(c, null);
                g.put("state", me != null && extra.apply(me).cars.containsKey(c[0]) ? 5 : 4);
                goods.add(g);
            }
            return BackendServer.Reply.ok(goods);
        });
        s.route("/user/getMyDressUpList", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            List<Map<String, Object>> mine = new ArrayList<>();
            if (r.num("type_id", -1) == 2) {
                for (String[] c : CARS) {
                    Boolean worn = extra.apply(me).cars.get(c[0]);
                    if (worn != null) mine.add(car(c, worn));
                }
            }
            Extra e = extra.apply(me);
            for (String[] g : DRESS) {
                if (g[0].equals(r.str("type_id")) && e.dress.containsKey(g[1])) {
                    mine.add(dress(g, e.dressWorn.contains(g[1]), e.dress.get(g[1])));
                }
            }
            return BackendServer.Reply.ok(mine);
        });
        s.route("/shop/buyCar", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(4302, "用户未登录");
            String[] c = Arrays.stream(CARS).filter(x -> x[0].equals(r.str("gid"))).findFirst().orElse(null);
            long months = r.num("times", 1);
            if (c == null || months <= 0) return BackendServer.Reply.error(4300, "商品不存在");
            Data.User to = owner.apply(r, "touser");
            if (to == null) return BackendServer.Reply.error(4040, "用户不存在");
            BackendServer.Reply lack = pay(me, Long.parseLong(c[2]) * months);
            if (lack != null) return lack;
            extra.apply(to).cars.putIfAbsent(c[0], false);
            return BackendServer.Reply.ok(List.of(buyResult(me)));
        });
        // Wears (type 1) or takes off (type 0) an owned car; one car is worn at a time.
        s.route("/user/setcar", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            Map<String, Boolean> cars = extra.apply(me).cars;
            String id = r.str("id");
            if (!cars.containsKey(id)) return BackendServer.Reply.error(4305, "未拥有该座驾");
            boolean wear = r.num("type", 0) == 1;
            if (wear) cars.replaceAll((k, v) -> false);
            cars.put(id, wear);
            return BackendServer.Reply.ok(null);
        });

        // Buys (or gives, to touser) a head frame, badge, chat bubble, nameplate, voice circle or entry effect:
        // its price a month times the months, from the buyer's balance.
        String[][] buys = {{"1", "/usercenter/dressUp/buyHeadframe", "frame_id"}, {"3", "/usercenter/dressUp/buyBadge", "badge_id"},
                {"4", "/shop/buyChat", "gid"}, {"5", "/shop/buyNameplate", "gid"}, {"6", "/shop/buyVoiceCircle", "gid"},
                {"7", "/shop/buySpecial", "gid"}};
        for (String[] kind : buys) {
            s.route(kind[1], r -> {
                Data.User me = r.user();
                if (me == null) return BackendServer.Reply.error(4302, "用户未登录");
                String[] g = dressGoods(kind[0], r.str(kind[2], ""));
                long months = r.num("times", 1);
                if (g == null || months <= 0) return BackendServer.Reply.error(4300, "商品不存在");
                Data.User to = owner.apply(r, "touser");
                if (to == null) return BackendServer.Reply.error(4040, "用户不存在");
                BackendServer.Reply lack = pay(me, Long.parseLong(g[3]) * months);
                if (lack != null) return lack;
                extra.apply(to).dress.merge(g[1], months, Long::sum);
                return BackendServer.Reply.ok(List.of(buyResult(me)));
            });
        }
        // Wears (type 1) or takes off (type 0) a chat bubble, nameplate, voice circle or entry effect held; one a tab.
        // Tab 8 (专属房间) has no goods on sale here, so it answers 4305.
        String[][] sets = {{"4", "/user/setChat"}, {"5", "/user/setNameplate"}, {"6", "/user/setVoiceCircle"},
                {"7", "/user/setSpecial"}, {"8", "/user/setSiteSpecial"}};
        for (String[] kind : sets) {
            s.route(kind[1], r -> {
                Data.User me = r.user();
                if (me == null) return BackendServer.Reply.error(401, "请先登录");
                Extra e = extra.apply(me);
                String id = r.str("id", "");
                if (dressGoods(kind[0], id) == null || !e.dress.containsKey(id)) return BackendServer.Reply.error(4305, "未拥有该装扮");
                if (r.num("type", 0) == 1) wear(e, kind[0], List.of(id));
                else e.dressWorn.remove(id);
                return BackendServer.Reply.ok(null);
            });
        }
        // The head frame (sort: its frame_id, "" takes it off) or the badges (sort: the badge_ids shown) worn.
        String[][] shows = {{"1", "/usercenter/dressUp/setFrameShowInfo"}, {"3", "/usercenter/dressUp/setBadgeShowInfo"}};
        for (String[] kind : shows) {
            s.route(kind[1], r -> {
                Data.User me = r.user();
                if (me == null) return BackendServer.Reply.error(401, "请先登录");
                Extra e = extra.apply(me);
                String sort = r.str("sort", "");
                List<String> ids = sort.isEmpty() ? List.of() : Arrays.asList(sort.split(","));
                for (String id : ids) {
                    if (dressGoods(kind[0], id) == null || !e.dress.containsKey(id)) return BackendServer.Reply.error(4305, "未拥有该装扮");
                }
                if (kind[0].equals("1") && ids.size() > 1) return BackendServer.Reply.error(4300, "只能佩戴一个头像框");
                wear(e, kind[0], ids);
                if (kind[0].equals("1")) me.headframe = ids.isEmpty() ? "" : ids.get(0);
                return BackendServer.Reply.ok(null);
            });
        }

        // ---- recharge ----
        s.route("/mobile/pay/getTips", r -> {
            Data.User me = r.user();
            List<Map<String, Object>> options = new ArrayList<>();
            for (int amount : new int[]{10, 50, 100, 500, 1000}) {
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("amount", amount);
                o.put("money", amount * 100);
                o.put("type", "index");
                o.put("itemType", 0);
                options.add(o);
            }
            Map<String, Object> userInfo = new LinkedHashMap<>();
            userInfo.put("money", me == null ? "--" : String.valueOf(me.money));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("tips", "1元=100九币");
            data.put("user_info", userInfo);
            data.put("options", options);
            data.put("show_agreement", 1);
            data.put("recharge_agreement_status", 1);
            data.put("agreement_name", "用户充值协议");
            return BackendServer.Reply.ok(data);
        });
        s.route("/mobile/pay/getMarketingTips", r -> BackendServer.Reply.ok(new LinkedHashMap<>()));
        // An order is made unpaid; this stand-in has no payment channel, so it stays unpaid.
        s.route("/mobile/pay/createOrder", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            long money = r.num("money", 0);
            if (money < 10) return BackendServer.Reply.error(4002, "充值金额过低");
            String orderId = "O" + (orders.size() + 1) + "_" + me.uid;
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("orderid", orderId);
            order.put("uid", me.uid);
            order.put("money", money);
            order.put("status", 0);
            orders.put(orderId, order);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("orderid", orderId);
            data.put("type", 110);
            data.put("sign", "app_id=stand-in&out_trade_no=" + orderId + "&total_amount=" + money);
            return BackendServer.Reply.ok(data);
        });
        s.route("/mobile/pay/checkOrder", r -> {
            Map<String, Object> order = orders.get(r.str("orderid", ""));
            if (order == null) return BackendServer.Reply.error(4004, "订单不存在");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("status", order.get("status"));
            return BackendServer.Reply.ok(data);
        });
        s.route("/mobile/pay/orders", r -> BackendServer.Reply.ok(new ArrayList<>(orders.values())));

        // ---- seven-day sign-in ----
        s.route("/v2/sign/getSignInfo", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            return BackendServer.Reply.ok(signInfo(extra.apply(me)));
        });
        s.route("/v2/sign/signIn", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            Extra e = extra.apply(me);
            if (e.signDays.contains(LocalDate.now())) return BackendServer.Reply.error(4401, "今天已经签到过了");
            int day = e.signDays.size() % 7;
            e.signDays.add(LocalDate.now());
            me.money += SIGN_REWARDS[day];
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("day", day + 1);
            data.put("money", me.money);
            return new BackendServer.Reply(200, "签到成功，获得" + SIGN_REWARDS[day] + "九币", data);
        });
    }

    /** Takes cost from the balance, or answers 4301 with the amount missing. */
    private static BackendServer.Reply pay(Data.User me, long cost) {
        if (me.money < cost) {
            Map<String, Object> lack = new LinkedHashMap<>();
            lack.put("diffMoney", cost - me.money);
            return BackendServer.Reply.error(4301, "余额不足", lack);
        }
        me.money -= cost;
        return null;
    }

    private static Map<String, Object> buyResult(Data.User me) {
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("uid", String.valueOf(me.uid));
        res.put("money", me.money);
        res.put("tokencoin", me.tokencoin);
        res.put("credit", "0");
        res.put("wealth", "0");
        return res;
    }

    private static Map<String, Object> car(String[] c, Boolean worn) {
        Map<String, Object> price = new LinkedHashMap<>();
        price.put("type", 1);
        price.put("money", c[2]);
        price.put("message", "1个月");
        price.put("timeLimit", "1个月");
        price.put("pre_price", c[2]);
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("id", c[0]);
        g.put("gid", c[0]);
        g.put("name", c[1]);
        g.put("price", c[2]);
        g.put("priceInfo", List.of(price));
        if (worn != null) {
            g.put("isactive", worn ? 1 : 0);
            g.put("state", worn ? 1 : 0);
        }
        return g;
    }

    /** The dress-up goods of that tab with that id (frame_id, badge_id or gid), or null. */
    static String[] dressGoods(String tab, String id) {
        return Arrays.stream(DRESS).filter(g -> g[0].equals(tab) && g[1].equals(id)).findFirst().orElse(null);
    }

    /** The goods of a tab worn become ids (all held). */
    private static void wear(Extra e, String tab, List<String> ids) {
        e.dressWorn.removeIf(id -> dressGoods(tab, id) != null);
        e.dressWorn.addAll(ids);
    }

    /** A dress-up goods row (worn null: as on sale; else as held, with the months left). */
    private static Map<String, Object> dress(String[] g, Boolean worn, long months) {
        Map<String, Object> price = new LinkedHashMap<>();
        price.put("type", 1);
        price.put("money", g[3]);
        price.put("message", "1个月");
        price.put("timeLimit", "1个月");
        price.put("pre_price", g[3]);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", g[1]);
        item.put("gid", g[1]);
        if (g[0].equals("1")) item.put("frame_id", g[1]);
        if (g[0].equals("3")) item.put("badge_id", g[1]);
        item.put("name", g[2]);
        item.put("price", g[3]);
        item.put("priceInfo", List.of(price));
        if (worn != null) {
            item.put("isactive", worn ? 1 : 0);
            item.put("state", 5);
            item.put("deadLine", "剩余" + months + "个月");
        }
        return item;
    }

    private static Map<String, Object> signInfo(Extra e) {
        boolean today = e.signDays.contains(LocalDate.now());
        int done = e.signDays.size() % 7 == 0 && today ? 7 : e.signDays.size() % 7;
        List<Map<String, Object>> gifts = new ArrayList<>();
        Map<String, Integer> map = new LinkedHashMap<>();
        for (int i = 0; i < 7; i++) {
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("day", i + 1);
            g.put("num", String.valueOf(SIGN_REWARDS[i]));
            g.put("unit", "九币");
            g.put("pic", "");
            gifts.add(g);
            if (i < done) map.put(String.valueOf(i + 1), 1);
        }
        if (!today && done < 7) map.put(String.valueOf(done + 1), 2);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("signStatus", today ? 1 : 0);
        data.put("signGiftInfo", gifts);
        data.put("signMap", map);
        return data;
    }
}
