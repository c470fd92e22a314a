/*
 * The backend stand-in's endpoints the screens load on the side: the gift catalogue (lit by the gifts a user
 * sent; a newly lit one is announced once), search words, the activity centre, the live-remind main switch and each anchor's reminder, the recommended room, app settings
 * (tips, introductions, download sources, custom levels, emoji tabs, the greeting stickers: a page, a search, the hot ones) and the statistics pings. The gift book lists the
 * catalogues to light and the lit ones; the user card's entry counts the lit ones.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class FeedRoutes {

    /** The catalogues: id, name and the gifts (gid) that make them up. */
    static final Object[][] CATALOGS = {{"1", "甜蜜图鉴", new long[]{1, 2}}, {"2", "豪车图鉴", new long[]{3}}};

    private FeedRoutes() {
    }

    /** The greeting sticker set: its tab id, identifier and page size. */
    static final int STICKER_SET = 7;
    static final String STICKERS = "greet";
    static final int STICKER_PAGE = 8;

    static void install(BackendServer s) {
        Data d = s.data();
        // live-remind main switch per user: 0 on (the default), 1 off
        Map<Long, Integer> remindSwitch = new LinkedHashMap<>();
        // the lit catalogues each user has already been shown
        Map<Long, java.util.Set<String>> shownLit = new LinkedHashMap<>();

        // ---- gift catalogue: a gift is lit for the user who sent it; a catalogue is lit when all its gifts are ----
        java.util.function.BiFunction<Long, Long, Long> sent = (uid, gid) ->
                d.giftLog.stream().filter(g -> g.from == uid && g.gid == gid).mapToLong(g -> g.count).sum();
        java.util.function.Function<BackendServer.Request, Long> seeUid = r ->
                r.num("see_uid", r.user() == null ? -1 : r.user().uid);
        s.route("/userGiftCatalog/getNewLightCatalogList", r -> {
            long uid = seeUid.apply(r);
            boolean own = r.user() != null && r.user().uid == uid;
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object[] c : CATALOGS) {
                boolean lit = true;
                for (long gid : (long[]) c[2]) lit &= sent.apply(uid, gid) > 0;
                // New to the owner until he has been shown it once; another user's book announces none.
                if (own && lit && !shownLit.computeIfAbsent(uid, k -> new java.util.HashSet<>()).contains(c[0])) {
                    list.add(Map.of("catalog_id", c[0], "name", c[1], "cover_img", ""));
                    shownLit.get(uid).add((String) c[0]);
                }
            }
            return BackendServer.Reply.ok(Map.of("list", list, "count", list.size()));
        });
        s.route("/userGiftCatalog/getDetail", r -> {
            long uid = seeUid.apply(r);
            Object[] c = null;
            for (Object[] x : CATALOGS) if (x[0].equals(r.str("catalog_id"))) c = x;
            if (c == null) return BackendServer.Reply.error(4404, "图鉴不存在");
            List<Map<String, Object>> gifts = new ArrayList<>();
            int lit = 0;
            long score = 0;
            for (long gid : (long[]) c[2]) {
                Data.Gift g = d.gifts.get(gid);
                long n = sent.apply(uid, gid);
                lit += n > 0 ? 1 : 0;
                score += n * g.price;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("gid", g.gid);
                m.put("gname", g.name);
                m.put("name", g.name);
                m.put("pic", "");
                m.put("price", String.valueOf(g.price));
                m.put("count", n);
                m.put("need_count", 1);
                m.put("is_light", n > 0 ? 1 : 0);
                m.put("gift_status", n > 0 ? 1 : 0);
                gifts.add(m);
            }
            int total = ((long[]) c[2]).length;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", c[1]);
            m.put("cover_img", "");
            m.put("user_level", "Lv" + lit);
            m.put("explain", "送出图鉴内的礼物即可点亮");
            m.put("score", score);
            m.put("next_score", score);
            m.put("total_gift_num", total);
            m.put("light_gift_num", lit);
            m.put("is_light", lit == total ? 1 : 0);
            m.put("is_full", lit == total ? 1 : 0);
            m.put("is_self", r.user() != null && r.user().uid == uid ? 1 : 0);
            m.put("is_valid", 1);
            m.put("is_custom", 0);
            m.put("gift_list", gifts);
            return BackendServer.Reply.ok(m);
        });
        // The book's two tabs: the catalogues still to light (getList) and the lit ones (getUserCollectList).
        java.util.function.BiFunction<BackendServer.Request, Boolean, BackendServer.Reply> book = (r, collected) -> {
            long uid = seeUid.apply(r);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object[] c : CATALOGS) {
                int lit = 0;
                for (long gid : (long[]) c[2]) lit += sent.apply(uid, gid) > 0 ? 1 : 0;
                int total = ((long[]) c[2]).length;
                if ((lit == total) != collected) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("catalog_id", c[0]);
                m.put("name", c[1]);
                m.put("cover_img", "");
                m.put("level", lit == total ? "A" : "");
                m.put("total_gift_num", total);
                m.put("user_gift_num", lit);
                m.put("tips", lit == total ? "" : "再送" + (total - lit) + "种礼物点亮" + c[1]);
                m.put("is_valid", 1);
                m.put("is_full", lit == total ? 1 : 0);
                m.put("is_upgrade", "0");
                list.add(m);
            }
            return BackendServer.Reply.ok(list);
        };
        s.route("/userGiftCatalog/getList", r -> book.apply(r, false));
        s.route("/userGiftCatalog/getUserCollectList", r -> book.apply(r, true));
        // The user card's book entry: how many catalogues the user has lit.
        s.route("/userGiftCatalog/getUserGiftCatalogEnterInfo", r -> {
            long uid = seeUid.apply(r);
            int litCount = 0;
            boolean any = false;
            for (Object[] c : CATALOGS) {
                boolean lit = true;
                for (long gid : (long[]) c[2]) {
                    lit &= sent.apply(uid, gid) > 0;
                    any |= sent.apply(uid, gid) > 0;
                }
                litCount += lit ? 1 : 0;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("msg", "已点亮" + litCount + "/" + CATALOGS.length + "个图鉴");
            m.put("notEmpty", any);
            return BackendServer.Reply.ok(m);
        });
        // A gift of a catalogue and the catalogue's other gifts it could be swapped with, with the counts the user sent.
        s.route("/userGiftCatalog/getCustomReplaceData", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            long gid = r.num("gid", -1);
            long[] group = null;
            for (Object[] c : CATALOGS) for (long g : (long[]) c[2]) if (g == gid) group = (long[]) c[2];
            if (group == null) return BackendServer.Reply.error(4404, "礼物不在图鉴中");
            Data.Gift g = d.gifts.get(gid);
            List<Map<String, Object>> others = new ArrayList<>();
            long score = 0;
            for (long o : group) {
                score += sent.apply(me.uid, o) * d.gifts.get(o).price;
                if (o == gid) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("count", sent.apply(me.uid, o));
                m.put("gid", o);
                m.put("is_selected", o == r.num("replace_gid", -1) ? 1 : 0);
                m.put("name", d.gifts.get(o).name);
                m.put("pic", "");
                m.put("score", d.gifts.get(o).price);
                others.add(m);
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("count", sent.apply(me.uid, gid));
            info.put("gid", String.valueOf(gid));
            info.put("name", g.name);
            info.put("pic", "");
            info.put("score", g.price);
            info.put("gift_status", sent.apply(me.uid, gid) > 0 ? 1 : 0);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("is_full", 0);
            m.put("is_upgrade", 0);
            m.put("desc", "");
            m.put("diff_score", 0);
            m.put("gift_info", info);
            m.put("new_score", score);
            m.put("next_level", "");
            m.put("next_level_score", score);
            m.put("replace_gift_count", others.size());
            m.put("replace_gift_list", others);
            m.put("score", score);
            m.put("user_level", "");
            return BackendServer.Reply.ok(m);
        });

        // The gift book's 一键送礼 (the owner of a lit catalogue, in a room): the catalogue's gifts (gid 0: all of them) to
        // send to the room's anchor, each at its price; the app then sends each one as the gift panel does.
        s.route("/userGiftCatalog/getOneClickSendGiftData", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            Data.Room room = d.rooms.get(r.num("rid", -1));
            if (room == null) return BackendServer.Reply.error(4200, "请在直播间内送礼");
            Object[] c = null;
            for (Object[] x : CATALOGS) if (x[0].equals(r.str("catalog_id"))) c = x;
            if (c == null) return BackendServer.Reply.error(4404, "图鉴不存在");
            long gid = r.num("gid", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (long g : (long[]) c[2]) {
                if (gid != 0 && g != gid) continue;
                Data.Gift gift = d.gifts.get(g);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("gid", gift.gid);
                m.put("gname", gift.name);
                m.put("price", gift.price);
                m.put("count", 1);
                m.put("is_stock", 0);
                m.put("dstuid", String.valueOf(room.uid));
                m.put("srcuid", me.uid);
                m.put("send_gift_from", "");
                m.put("send_gift_from_desc", "");
                list.add(m);
            }
            if (list.isEmpty()) return BackendServer.Reply.error(4404, "礼物不在图鉴中");
            return BackendServer.Reply.ok(list);
        });
        // After a one-click send the app reports how many of the catalogue's gifts went out (the gifts themselves went
        // through the gift route); nothing here reads it back, so it is only checked against the catalogue.
        s.route("/userGiftCatalog/sendOneSendGiftMsg", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            Object[] c = null;
            for (Object[] x : CATALOGS) if (x[0].equals(r.str("catalog_id"))) c = x;
            if (c == null) return BackendServer.Reply.error(4404, "图鉴不存在");
            long n = r.num("send_count", 0);
            if (n < 0 || n > ((long[]) c[2]).length) return BackendServer.Reply.error(4001, "送礼数量不对");
            return BackendServer.Reply.ok(null);
        });

        // ---- search words: the anchors live now, most watched first ----
        s.route("/channel/search/searchRecommend", r -> {
            List<String> words = new ArrayList<>();
            for (Data.Room room : d.liveRooms()) words.add(room.nickname);
            return BackendServer.Reply.ok(words);
        });
        // The room for a user lingering on the home page: the most watched live room.
        s.route("/api/common/getRecommendRoom", r -> {
            List<Data.Room> live = d.liveRooms();
            if (live.isEmpty()) return BackendServer.Reply.error(4404, "暂无推荐房间");
            return BackendServer.Reply.ok(Map.of("rid", String.valueOf(live.get(0).rid)));
        });
        // ---- the activity centre's tabs (type 1 from a room, 2 elsewhere); id picks the selected tab ----
        s.route("/activity/activity/getActCenterConfig", r -> {
            String[][] acts = {{"1", "热门活动"}, {"2", "新人福利"}};
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] a : acts) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("act_type_name", a[1]);
                m.put("act_type_sel_img", "");
                m.put("act_type_unsel_img", "");
                m.put("act_url", s.url() + "/activity/page?id=" + a[0] + "&type=" + r.str("type", "2"));
                m.put("is_share", 0);
                m.put("is_selected", a[0].equals(r.str("id", "1")) ? 1 : 0);
                m.put("sub_act_list", List.of());
                list.add(m);
            }
            return BackendServer.Reply.ok(list);
        });
        // ---- live-remind main switch ----
        s.route("/api/hotRemindMessage/getLiveRemindMainSwitchStatus", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            return BackendServer.Reply.ok(Map.of("mainSwitchStatus", remindSwitch.getOrDefault(me.uid, 0)));
        });
        s.route("/api/hotRemindMessage/setLiveRemindMainSwitch", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            remindSwitch.put(me.uid, r.num("status", 0) == 0 ? 0 : 1);
            return BackendServer.Reply.ok(null);
        });
        // One anchor's went-live reminder: is_open_live 0 on, 1 off; kept per user and anchor, read by the follow list
        // (isLiveRemind), the chat details (is_open_live) and the went-live reminders themselves.
        s.route("/api/hotRemindMessage/setLiveRemind", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "请先登录");
            Data.User anchor = d.users.get(r.num("uid", -1));
            if (anchor == null) return BackendServer.Reply.error(4004, "用户不存在");
            if (r.num("is_open_live", 0) == 0) {
                me.remindOff.remove(anchor.uid);
            } else {
                me.remindOff.add(anchor.uid);
            }
            return BackendServer.Reply.ok(null);
        });

        // ---- app settings ----
        s.route("/message/getTips", r -> BackendServer.Reply.ok(Map.of("tips", "收不到验证码？试试语音验证码", "voice_status", 1)));
        s.route("/chat/config/introduce", r -> BackendServer.Reply.ok(
                Map.of("slave_title", "录制语音签名", "desc", "用声音介绍自己，让更多人认识你")));
        s.route("/common/getDownloadSource", r -> BackendServer.Reply.ok(List.of()));
        // No user has a custom level: the setting is an empty text.
        s.route("/ajax/index/getInitInfo", r -> BackendServer.Reply.ok(""));
        s.route("/rooms/emoji/getEmojiTabs", r -> {
            Map<String, Object> tab = new LinkedHashMap<>();
            tab.put("id", 1);
            tab.put("lock", 0);
            tab.put("name", "默认");
            tab.put("n_pic", "");
            tab.put("s_pic", "");
            tab.put("identifier", "default");
            tab.put("lock_desc", null);
            tab.put("uid", null);
            tab.put("collect", 0);
            // The search tab (1, no page of its own), the hot stickers (4) and the greeting sticker set (7).
            List<Object> tabs = new ArrayList<>(List.of(tab));
            for (Object[] t : new Object[][]{{4, "热门", "hot"}, {STICKER_SET, "打招呼", STICKERS}}) {
                Map<String, Object> more = new LinkedHashMap<>(tab);
                more.put("id", t[0]);
                more.put("name", t[1]);
                more.put("identifier", t[2]);
                tabs.add(more);
            }
            return BackendServer.Reply.ok(Map.of("list", tabs, "ttl", 300));
        });
        // ---- stickers: the greeting set's page, the search by keyword (the chat's greeting row, the search dialog) and
        // the hot ones, the stickers searches found most often first ----
        String[] stickerWords = {"Hi", "你好", "哈喽", "你好哇", "早上好", "晚安", "哈哈", "爱你", "谢谢", "在吗"};
        int[] found = new int[stickerWords.length];
        java.util.function.IntFunction<Map<String, Object>> sticker = i -> {
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("id", i + 1);
            e.put("identifier", STICKERS);
            e.put("keywords", stickerWords[i]);
            e.put("src", s.url() + "/emoji/" + STICKERS + "/" + (i + 1) + ".png");
            e.put("thumb", s.url() + "/emoji/" + STICKERS + "/" + (i + 1) + ".png");
            e.put("gif", null);
            e.put("w", 120);
            e.put("h", 120);
            e.put("collect", 0);
            return e;
        };
        s.route("/rooms/emoji/getEmojiList", r -> {
            List<Object> list = new ArrayList<>();
            int page = (int) Math.max(1, r.num("page", 1));
            if (r.num("id", -1) == STICKER_SET) {
                for (int i = (page - 1) * STICKER_PAGE; i < Math.min(stickerWords.length, page * STICKER_PAGE); i++) list.add(sticker.apply(i));
            }
            return BackendServer.Reply.ok(Map.of("list", list, "identifier", STICKERS));
        });
        s.route("/rooms/emoji/getEmojiSearch", r -> {
            String keyword = r.str("keyword", "").trim().toLowerCase();
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < stickerWords.length && !keyword.isEmpty(); i++) {
                String word = stickerWords[i].toLowerCase();
                if (word.contains(keyword) || keyword.contains(word)) {
                    list.add(sticker.apply(i));
                    synchronized (found) {
                        found[i]++;
                    }
                }
            }
            return BackendServer.Reply.ok(Map.of("list", list, "identifier", STICKERS));
        });
        s.route("/rooms/emoji/getEmojiHot", r -> {
            List<Integer> order = new ArrayList<>();
            for (int i = 0; i < stickerWords.length; i++) if (found[i] > 0) order.add(i);
            order.sort((a, b) -> found[b] - found[a]);
            List<Object> list = new ArrayList<>();
            for (int i : order) list.add(sticker.apply(i));
            return BackendServer.Reply.ok(Map.of("list", list, "identifier", STICKERS));
        });

        // ---- statistics pings ----
        BackendServer.Route ping = r -> BackendServer.Reply.ok(null);
        s.route("/api/ard_page_stat.php", ping);
        s.route("/api/ard_event_stat.php", ping);
        s.route("/api/deviceInfo/long", ping);
    }
}
