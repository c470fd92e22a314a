/*
 * The backend stand-in's endpoints for the main screen's start dialogs (top event page, seven-day look
 * calendar, new-user gift bag, insert advert, event pages, the highlighted room), the official-ID login's
 * request data and the full emoji list.
 * State kept here: the day each user last saw the calendar and the days counted, the gift bags claimed,
 * and the top pages each user has seen.
 */
package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class LaunchRoutes {

    /** The seven-day look activity's rewards, in gold beans, day 1 to 7. */
    static final int[] LOOK_REWARDS = {10, 20, 30, 40, 50, 60, 100};

    private LaunchRoutes() {
    }

    static void install(BackendServer s) {
        Data d = s.data();
        // uid -> {the day the calendar was last shown, the days counted so far}.
        Map<Long, Object[]> lookDays = new LinkedHashMap<>();
        Set<Long> giftBagClaimed = new LinkedHashSet<>();
        // uid -> the urls of the top pages that user has been shown.
        Map<Long, Set<Object>> topSeen = new LinkedHashMap<>();

        // ---- the main screen's start dialogs ----
        // The first top event page the user has not been shown; none gives empty data.
        s.route("/user/getShowOpenView", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "登录已失效，请重新登录");
            Set<Object> seen = topSeen.computeIfAbsent(me.uid, k -> new LinkedHashSet<>());
            for (Map<String, Object> event : d.mainPageEvents) {
                if ("top".equals(event.get("type")) && seen.add(event.get("url"))) {
                    return BackendServer.Reply.ok(event);
                }
            }
            return BackendServer.Reply.ok(null);
        });
        // The other event pages, shown one after another.
        s.route("/user/isOpenActionView", r -> {
            if (r.user() == null) return BackendServer.Reply.error(401, "登录已失效，请重新登录");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> event : d.mainPageEvents) {
                if (!"top".equals(event.get("type"))) list.add(event);
            }
            return BackendServer.Reply.ok(list);
        });
        // Once a day per user: the calendar of the seven-day look, counting the days the user came.
        s.route("/activity/activity_userSevenLook/calendarShow", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "登录已失效，请重新登录");
            String today = LocalDate.now().toString();
            Object[] days = lookDays.computeIfAbsent(me.uid, k -> new Object[]{"", 0});
            if (today.equals(days[0]) || (int) days[1] >= LOOK_REWARDS.length) return BackendServer.Reply.ok(null);
            days[0] = today;
            days[1] = (int) days[1] + 1;
            List<Map<String, Object>> calendar = new ArrayList<>();
            for (int i = 0; i < LOOK_REWARDS.length; i++) {
                Map<String, Object> day = new LinkedHashMap<>();
                day.put("title", "第" + (i + 1) + "天");
                day.put("goldBean", LOOK_REWARDS[i]);
                calendar.add(day);
            }
            List<Data.Room> live = d.liveRooms();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("calendar", calendar);
            data.put("calendarh5", s.url() + "/h5/activity/sevenLook");
            data.put("now", days[1]);
            data.put("rid", live.isEmpty() ? 0 : live.get(0).rid);
            return BackendServer.Reply.ok(data);
        });
        // A logged-in user's new-user gift bag, claimed once: is_device 1 the first time, 0 after.
        s.route("/user/isNewUserGiftPack", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "登录已失效，请重新登录");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("type", "newUser");
            data.put("status", "1");
            data.put("is_device", giftBagClaimed.add(me.uid) ? 1 : 0);
            data.put("content", "新人礼包每个账号限领一次");
            data.put("surplus_time", "0");
            return BackendServer.Reply.ok(data);
        });
        s.route("/channel/main/advert", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> ad : d.adverts) {
                if (String.valueOf(ad.get("position")).equals(r.str("position"))) list.add(ad);
            }
            return BackendServer.Reply.ok(list);
        });
        // The most watched live room, highlighted on the main screen; none while nobody is live.
        s.route("/game/tycoon/getHomePageRecommend", r -> {
            List<Data.Room> live = d.liveRooms();
            if (live.isEmpty()) return BackendServer.Reply.ok(null);
            Data.Room room = live.get(0);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("type", 1);
            data.put("rid", String.valueOf(room.rid));
            data.put("name", room.nickname);
            data.put("head", room.phonehallposter);
            data.put("userHead", room.headimage120);
            data.put("txt", room.usercount + "人正在看");
            data.put("photos", List.of());
            return BackendServer.Reply.ok(data);
        });

        // ---- official-ID login: the request data the ID service is called with ----
        s.route("/oAuth/thirdLogin/getNetSafeReqData", r -> {
            String bizSeq = "NS" + System.nanoTime();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("orgID", "stand-in-org");
            data.put("appID", "stand-in-app");
            data.put("bizSeq", bizSeq);
            data.put("type", 1);
            return BackendServer.Reply.ok(data);
        });

        // ---- the full emoji list of a set (the app loads set 2, the normal emojis, and 6, the VIP ones) ----
        Map<Long, String[]> emojiSets = Map.of(2L, new String[]{"微笑", "大笑", "爱心", "鼓掌"}, 6L, new String[]{"皇冠", "钻石"});
        s.route("/rooms/emoji/getEmojiAllList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            String[] names = emojiSets.get(r.num("id", 2));
            String identifier = "set" + r.num("id", 2);
            if (names != null) {
                for (int i = 0; i < names.length; i++) {
                    Map<String, Object> e = new LinkedHashMap<>();
                    e.put("id", i + 1);
                    e.put("identifier", identifier);
                    e.put("keywords", "[" + names[i] + "]");
                    e.put("src", s.url() + "/emoji/" + identifier + "/" + (i + 1) + ".png");
                    e.put("thumb", s.url() + "/emoji/" + identifier + "/" + (i + 1) + ".png");
                    e.put("gif", null);
                    e.put("w", 64);
                    e.put("h", 64);
                    e.put("collect", 0);
                    list.add(e);
                }
            }
            return BackendServer.Reply.ok(Map.of("list", list, "identifier", identifier));
        });
    }
}
