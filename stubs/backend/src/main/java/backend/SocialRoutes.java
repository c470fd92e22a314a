/*
 * The backend stand-in's endpoints for private chat, friends, message centre, family, dynamics and topics, short video.
 * State (friend requests and friends, families and their members, dynamics with comments and praises, short videos,
 * like notices) lives here, changed by the requests.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class SocialRoutes {

    static final class Family {
        long fid;
        long leader;
        String fname;
        String fnotic = "";
        String fdesc = "";
        String fbackground = "";
        /** The title set chosen (honorList's now) and the leader's own six titles, highest first (null: none). */
        String honorSet = "0";
        List<String> customHonors;
        /** Members' ranks (mtype 6 leader .. 1 member) other than 1. */
        final Map<Long, Integer> ranks = new LinkedHashMap<>();
        final Set<Long> members = new LinkedHashSet<>();
        final Set<Long> applicants = new LinkedHashSet<>();
    }

    static final class Post {
        long dynamicid;
        long uid;
        String content;
        long addtime;
        final List<String> photos = new ArrayList<>();
        final Set<Long> praisedBy = new LinkedHashSet<>();
        final List<Map<String, Object>> comments = new ArrayList<>();
        final List<String> topics = new ArrayList<>();
        /** Pinned by its author on his own dynamics page (editTop). */
        boolean userTop;
    }

    private SocialRoutes() {
    }

    private static BackendServer.Reply login() {
        return BackendServer.Reply.error(401, "请先登录");
    }

    static void install(BackendServer s) {
        Data d = s.data();
        // friend requests: target uid -> requester uid -> greeting
        Map<Long, Map<Long, String>> requests = new LinkedHashMap<>();
        Map<Long, Set<Long>> friends = new LinkedHashMap<>();
        Map<Long, Family> families = new LinkedHashMap<>();
        Map<Long, Post> posts = new LinkedHashMap<>();
        // like notices per user, newest first
        Map<Long, List<Map<String, Object>>> notices = new LinkedHashMap<>();
        long[] next = {1, 1, 1};

        // Two families led by the first two anchors.
        String[] names = {"星光家族", "晚风家族"};
        for (int i = 0; i < names.length; i++) {
            Family f = new Family();
            f.fid = 100 + i;
            f.leader = 10001 + i;
            f.fname = names[i];
            f.fnotic = names[i] + "欢迎你";
            f.members.add(f.leader);
            families.put(f.fid, f);
        }
        // A short video of each anchor; a video is liked by its dynamicid (ids apart from the posts').
        List<Map<String, Object>> videos = new ArrayList<>();
        Map<Long, Set<Long>> videoLikes = new LinkedHashMap<>();
        for (Data.User u : d.users.values()) {
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("videoid", (int) (300 + u.uid % 1000));
            v.put("dynamicid", 900000 + videos.size());
            v.put("type", "1");
            v.put("status", 1);
            v.put("desc", u.nickname + "的小视频");
            v.put("videourl", "/video/" + u.uid + ".mp4");
            v.put("imageurl", "");
            v.put("uid", u.uid);
            v.put("rid", u.rid.isEmpty() ? 0 : Integer.parseInt(u.rid));
            v.put("nickname", u.nickname);
            v.put("headimage", u.headimage120);
            v.put("anchor", u.is_anchor);
            v.put("likenum", 0);
            v.put("replynum", 0);
            v.put("viewnum", 0);
            v.put("islike", 0);
            videos.add(v);
        }

        // ---- IM side ----
        s.route("/tcmsg/tim/getUserSig", r -> {
            Data.User me = r.user();
            if (me == null) return login();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("imUserSig", ImRoutes.userSig(me));
            m.put("appid", 0);
            return BackendServer.Reply.ok(m);
        });
        BackendServer.Route userInfo = r -> {
            Data.User me = r.user();
            Data.User u = d.users.get(r.num("uid", r.num("dstuid", -1)));
            if (u == null) return BackendServer.Reply.error(4004, "用户不存在");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("uid", String.valueOf(u.uid));
            m.put("nickname", u.nickname);
            m.put("portrait", u.headimage120);
            m.put("accountid", u.accountname);
            m.put("anchor", u.is_anchor);
            m.put("is_anchor", u.is_anchor);
            m.put("rid", u.rid.isEmpty() ? 0 : Integer.parseInt(u.rid));
            m.put("wealthlevel", u.wealthlevel);
            m.put("fansNum", String.valueOf(d.users.values().stream().filter(f -> f.follows.contains(u.uid)).count()));
            m.put("followNum", String.valueOf(u.follows.size()));
            m.put("is_friend", me != null && friends.getOrDefault(me.uid, new LinkedHashSet<>()).contains(u.uid) ? 1 : 0);
            m.put("is_follow", me != null && me.follows.contains(u.uid) ? 1 : 0);
            m.put("is_open_live", me != null && me.remindOff.contains(u.uid) ? 1 : 0);
            Map<Long, String> pending = me == null ? null : requests.get(me.uid);
            m.put("addwords", pending != null && pending.containsKey(u.uid) ? List.of(pending.get(u.uid)) : List.of());
            // 0: u asked me and waits, 2: nothing pending
            m.put("status", pending != null && pending.containsKey(u.uid) ? 0 : 2);
            return BackendServer.Reply.ok(m);
        };
        s.route("/tcmsg/tim/getUserAllInfo", userInfo);
        s.route("/tcmsg/tim/getRequestUserInfo", userInfo);
        // Whether the caller takes messages from dstuid (not when the caller blacklisted them), and may send to dstuid
        // (not when dstuid blacklisted the caller).
        s.route("/tcmsg/tim/getAcceptSendMsgState", r -> {
            Data.User me = r.user();
            if (me == null) return login();
            if (d.blacklists.getOrDefault(me.uid, Set.of()).contains(r.num("dstuid", -1))) {
                return BackendServer.Reply.error(402, "对方在你的黑名单中");
            }
            return BackendServer.Reply.ok(null);
        });
        s.route("/tcmsg/tim/getSendMsgState", r -> {
            Data.User me = r.user();
            if (me == null) return login();
            if (d.blacklists.getOrDefault(r.num("dstuid", -1), Set.of()).contains(me.uid)) {
                return BackendServer.Reply.error(400, "对方已将你拉黑");
            }
            return BackendServer.Reply.ok(null);
        });

        // The chat's say-hello topic (imUsertalk, the panel's first item): a topic to open with, naming the peer; each
        // call for the same peer moves on to the next topic.
        String[] topics = {"%s，你平时喜欢看什么直播呀？", "%s，今天过得怎么样？", "%s，最近有什么好听的歌推荐吗？", "%s，周末一般怎么过呀？"};
        Map<String, Integer> talkTurns = new LinkedHashMap<>();
        s.route("/tcmsg/imFace/imUsertalk", r -> {
            Data.User me = r.user();
            if (me == null) return login();
            Data.User peer = d.users.get(r.num("uid", -1));
            if (peer == null || peer.uid == me.uid) return BackendServer.Reply.error(4004, "用户不存在");
            int turn = talkTurns.merge(me.uid + ":" + peer.uid, 1, Integer::sum) - 1;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("talk", String.format(topics[turn % topics.length], peer.nickname));
            m.put("id", String.valueOf(turn % topics.length + 1));
            m.put("identifier", "topic");
            return BackendServer.Reply.ok(m);
        });

        // ---- friends ----
        s.route("/tcmsg/tim/sendFriendRequest", r -> {
            Data.User me = r.user();
            if (me == null) return login();
            Data.User to = d.users.get(r.num("dstuid", -1));
            if (to == null || to.uid == me.uid) return BackendServer.Reply.error(4004, "用户不存在");
            if (friends.getOrDefault(me.uid, new LinkedHashSet<>()).contains(to.uid)) {
                return BackendServer.Reply.error(4301, "你们已经是好友了");
            }
            requests.computeIfAbsent(to.uid, k -> new LinkedHashMap<>()).put(me.uid, r.str("content", ""));
            ImRoutes.friendRequest(s, to.uid, me, r.str("content", ""));
            return BackendServer.Reply.ok(null);
        });
        BackendServer.Route answer = r -> {
            Data.User me = r.user();
            if (me == null) return login();
            long src = r.num("srcuid", -1);
            Map<Long, String> pending = requests.get(me.uid);
            if (pending == null || pending.remove(src) == null) return BackendServer.Reply.error(4302, "好友申请不存在");
            if (r.path.toLowerCase().contains("assent")) {
                friends.computeIfAbsent(me.uid, k -> new LinkedHashSet<>()).add(src);
                friends.computeIfAbsent(src, k -> new LinkedHashSet<>()).add(me.uid);
                return BackendServer.Reply.ok(null);
            }
            return BackendServer.Reply.ok(null);
        };
        s.route("/tcmsg/tim/assentFriendRequest", answer);
        s.route("/tcmsg/tim/refuseFriendRequest", answer);
        s.route("/tcmsg/tim/getFriendRequestList", r -> {
            Data.User me = r.user();
            if (me == null) return login();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<Long, String> e : requests.getOrDefault(me.uid, new LinkedHashMap<>()).entrySet()) {
                Data.User u = d.users.get(e.getKey());
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("uid", String.valueOf(u.uid));
                m.put("nickname", u.nickname);
                m.put("portrait", u.headimage120);
                m.put("content", e.getValue());
                m.put("addwords", List.of(e.getValue()));
                m.put("status", 0);
                m.put("daylimit", 0);
                list.add(m);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("within3days", list);
            return BackendServer.Reply.ok(data);
        });
        s.route("/tcmsg/tim/getfriendlist", r -> {
            Data.User me = r.user();
            if (me == null) return login();
            List<Map<String, Object>> users = new ArrayList<>();
            for (long uid : friends.getOrDefault(me.uid, new LinkedHashSet<>())) {
                Data.User u = d.users.get(uid);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("uid", String.valueOf(u.uid));
                m.put("nickname", u.nickname);
                m.put("portrait", u.headimage120);
                users.add(m);
            }
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("first_case", "#");
            group.put("useres", users);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("userList", users.isEmpty() ? List.of() : List.of(group));
            return BackendServer.Reply.ok(data);
        });
        s.route("/tcmsg/tim/delFriendLink", r -> {
            Data.User me = r.user();
            if (me == null) return login();
            long other = r.num("dstuid", r.num("uid", -1));
            friends.getOrDefault(me.uid, new LinkedHashSet<>()).remove(other);
            friends.getOrDefault(other, new LinkedHashSet<>()).remove(me.uid);
            return BackendServer.Reply.ok(null);
        });

        // ---- family ----
        java.util.function.BiFunction<Family, Data.User, Map<String, Object>> hallInfo = (f, me) -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("fid", String.valueOf(f.fid));
            m.put("fname", f.fname);
            m.put("fnotic", f.fnotic);
            m.put("fbackground", f.fbackground);
            m.put("fbadge", "");
            m.put("membernum", f.members.size());
            m.put("anchornum", f.members.stream().filter(uid -> d.users.get(uid).is_anchor == 1).count());
            m.put("uid", String.valueOf(f.leader));
            m.put("nickname", d.users.get(f.leader).nickname);
            return m;
        };
        java.util.function.Function<Long, Family> familyOf = uid -> {
            for (Family f : families.values()) if (f.members.contains(uid)) return f;
            return null;
        };
        BackendServer.Route familyList = r -> {
            Data.User me = r.user();
            String q = r.str("search_txt", "");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Family f : families.values()) {
                if (q.isEmpty() || f.fname.contains(q) || String.valueOf(f.fid).equals(q)) list.add(hallInfo.apply(f, me));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("familyList", list);
            Family mine = me == null ? null : familyOf.apply(me.uid);
            data.put("userFamily", mine == null ? null : hallInfo.apply(mine, me));
            return BackendServer.Reply.ok(data);
        };
        s.route("/familySearch", familyList);
        s.route("/family/family/getFamilyList", familyList);
        s.route("/family/family/getFamilyInfo", r -> {
            Data.User me = r.user();
            Family f = families.get(r.num("fid", -1));
            if (f == null) return BackendServer.Reply.error(5502, "获取家族信息失败");
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("id", String.valueOf(f.fid));
            info.put("fname", f.fname);
            info.put("fnotic", f.fnotic);
            info.put("fdesc", f.fdesc);
            info.put("fbackground", f.fbackground);
            Data.User leader = d.users.get(f.leader);
            Map<String, Object> leaderInfo = new LinkedHashMap<>();
            leaderInfo.put("uid", String.valueOf(leader.uid));
            leaderInfo.put("nickname", leader.nickname);
            leaderInfo.put("headimage", leader.headimage120);
            Map<String, Object> mine = new LinkedHashMap<>();
            boolean member = me != null && f.members.contains(me.uid);
            mine.put("fid", member ? String.valueOf(f.fid) : "");
            mine.put("mtype", member ? String.valueOf(f.leader == me.uid ? 6 : f.ranks.getOrDefault(me.uid, 1)) : "1");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("familyInfo", info);
            data.put("leaderInfo", leaderInfo);
            data.put("isApply", me != null && f.applicants.contains(me.uid) ? 1 : 0);
            data.put("userFamilyinfo", mine);
            // The members' head images: anchors in one row, the others in the next.
            List<String> anchorHeads = new ArrayList<>();
            List<String> memberHeads = new ArrayList<>();
            for (long uid : f.members) {
                Data.User u = d.users.get(uid);
                (u.is_anchor == 1 ? anchorHeads : memberHeads).add(u.headimage120);
            }
            data.put("anchorList", anchorHeads);
            data.put("memberList", memberHeads);
            return BackendServer.Reply.ok(data);
        });
        s.route("/family/family/appyfamily", r -> {
            Data.User me = r.user();
            if (me == null) return login();
            Family f = families.get(r.num("fid", -1));
            if (f == null) return BackendServer.Reply.error(5502, "获取家族信息失败");
            if (familyOf.apply(me.uid) != null) return BackendServer.Reply.error(5503, "你已经是家族成员,不能申请家族");
            if (!f.applicants.add(me.uid)) return BackendServer.Reply.error(5505, "已经申请过该家族");
            return BackendServer.Reply.ok(null);
        });
        s.route("/family/family/removeappyfamily", r -> {
            Data.User me = r.user();
            if (me == null) return login();
            Family f = families.get(r.num("fid", -1));
            if (f == null || !f.applicants.remove(me.uid)) return BackendServer.Reply.error(5502, "获取家族信息失败");
            return BackendServer.Reply.ok(null);
        });
        s.route("/family/family/leavefamily", r -> {
            Data.User me = r.user();
            if (me == null) return login();
            Family f = families.get(r.num("fid", -1));
            if (f == null || f.leader == me.uid || !f.members.remove(me.uid)) {
                return BackendServer.Reply.error(5502, "获取家族信息失败");
            }
            return BackendServer.Reply.ok(null);
        });
        // The leader's audit list and approval.
        s.route("/family/familyManage/applyLists", r -> {
            Data.User me = r.user();
            if (me == null) return login();
            Family f = familyOf.apply(me.uid);
            List<Map<String, Object>> list = new ArrayList<>();
            if (f != null && f.leader == me.uid) {
                for (long uid : f.applicants) {
                    Data.User u = d.users.get(uid);
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("uid", String.valueOf(u.uid));
                    m.put("nickname", u.nickname);
                    m.put("headimage", u.headimage120);
                    m.put("fname", f.fname);
                    list.add(m);
                }
            }
            return BackendServer.Reply.ok(list);
        });
        s.route("/family/familyManage/appysucces", r -> {
            Data.User me = r.user();
            if (me == null) return login();
            Family f = familyOf.apply(me.uid);
            long uid = r.num("uid", -1);
            if (f == null || f.leader != me.uid || !f.applicants.remove(uid)) {
                return BackendServer.Reply.error(5506, "申请家族失败");
            }
            for (Family other : families.values()) other.applicants.remove(uid);
            f.members.add(uid);
            int rank = (int) r.num("type", 1);
            if (rank > 1 && rank < 6) f.ranks.put(uid, rank);
            return BackendServer.Reply.ok(null);
        });
        // The leader's other tools: each acts on the family the caller leads.
        java.util.function.Function<BackendServer.Request, Family> led = r -> {
            Data.User me = r.user();
            Family f = me == null ? null : families.get(r.num("fid", -1));
            return f != null && f.leader == me.uid ? f : null;
        };
        s.route("/family/familyManage/applyRefuse", r -> {
            Family f = led.apply(r);
            if (f == null || !f.applicants.remove(r.num("uid", -1))) return BackendServer.Reply.error(5506, "操作失败");
            return BackendServer.Reply.ok(null);
        });
        s.route("/family/familyManage/kickoutFamily", r -> {
            Family f = led.apply(r);
            long uid = r.num("uid", -1);
            if (f == null || uid == f.leader || !f.members.remove(uid)) return BackendServer.Reply.error(5506, "操作失败");
            f.ranks.remove(uid);
            return BackendServer.Reply.ok(null);
        });
        s.route("/family/familyManage/setMembersHonor", r -> {
            Family f = led.apply(r);
            long uid = r.num("uid", -1);
            int rank = (int) r.num("type", 0);
            if (f == null || uid == f.leader || !f.members.contains(uid) || rank < 1 || rank > 5) {
                return BackendServer.Reply.error(5506, "操作失败");
            }
            f.ranks.put(uid, rank);
            return BackendServer.Reply.ok(null);
        });
        s.route("/family/familyManage/signoutFamily", r -> {
            Family f = led.apply(r);
            if (f == null) return BackendServer.Reply.error(5506, "操作失败");
            families.remove(f.fid);
            return BackendServer.Reply.ok(null);
        });
        java.util.function.BiFunction<BackendServer.Request, java.util.function.BiConsumer<Family, String>, BackendServer.Reply> edit = (r, set) -> {
            Family f = led.apply(r);
            if (f == null) return BackendServer.Reply.error(5506, "操作失败");
            set.accept(f, r.str(r.path.endsWith("setNotice") ? "fnotic" : r.path.endsWith("setFdesc") ? "fdesc" : "fbackground", ""));
            return BackendServer.Reply.ok(null);
        };
        s.route("/family/familyManage/setNotice", r -> edit.apply(r, (f, v) -> f.fnotic = v));
        s.route("/family/familyManage/setFdesc", r -> edit.apply(r, (f, v) -> f.fdesc = v));
        s.route("/family/familyManage/setFbackground", r -> edit.apply(r, (f, v) -> f.fbackground = v));
        s.route("/family/familyManage/honorList", r -> {
            Family f = led.apply(r);
            if (f == null) return BackendServer.Reply.error(5506, "操作失败");
            Map<String, Object> own = new LinkedHashMap<>();
            if (f.customHonors != null) {
                own.put("family_id", String.valueOf(f.fid));
                for (int i = 0; i < 6; i++) own.put("l" + (6 - i), f.customHonors.get(i));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("now", f.honorSet);
            data.put("isModify", f.customHonors != null);
            data.put("familyHonor", own);
            return BackendServer.Reply.ok(data);
        });
        s.route("/family/familyManage/setFamilyHonor", r -> {
            Family f = led.apply(r);
            if (f == null) return BackendServer.Reply.error(5506, "操作失败");
            f.honorSet = r.str("honor", "0");
            return BackendServer.Reply.ok(null);
        });
        s.route("/family/familyManage/addFamilyHonor", r -> {
            Family f = led.apply(r);
            List<String> honorNames = List.of(r.str("content", "").split(","));
            if (f == null || honorNames.size() != 6) return BackendServer.Reply.error(5506, "请填写六个头衔");
            f.customHonors = honorNames;
            return BackendServer.Reply.ok(null);
        });

        // Members by rank (mtype 6 leader .. 1 member); honor names the six ranks, highest first.
        List<String> honors = List.of("族长", "副族长", "长老", "精英", "护法", "成员");
        java.util.function.Function<Family, List<String>> honorsOf = f -> f.customHonors != null ? f.customHonors : honors;
        java.util.function.BiFunction<Family, Long, Integer> mtype = (f, uid) -> uid == f.leader ? 6 : f.ranks.getOrDefault(uid, 1);
        BackendServer.Route memberList = r -> {
            Family f = families.get(r.num("fid", -1));
            if (f == null) return BackendServer.Reply.error(5502, "获取家族信息失败");
            String q = r.str("content", "");
            List<Map<String, Object>> all = new ArrayList<>();
            for (long uid : f.members) {
                Data.User u = d.users.get(uid);
                if (!q.isEmpty() && !u.nickname.contains(q) && !q.equals(String.valueOf(uid))) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("uid", String.valueOf(u.uid));
                m.put("nickname", u.nickname);
                m.put("headimage", u.headimage120);
                m.put("wealth", String.valueOf(u.wealthlevel));
                m.put("mtype", String.valueOf(mtype.apply(f, uid)));
                m.put("mTypeName", honorsOf.apply(f).get(6 - mtype.apply(f, uid)));
                all.add(m);
            }
            all.sort(java.util.Comparator.comparing(m -> -Integer.parseInt((String) m.get("mtype"))));
            int from = (int) Math.max(0, r.num("page", 0)) * Routes.PAGE_SIZE;
            Map<String, Object> data = new LinkedHashMap<>();
            // The list names rank k at index k-1 (the app reads the name of rank k as honor[k-1]).
            List<String> lowestFirst = new ArrayList<>(honorsOf.apply(f));
            java.util.Collections.reverse(lowestFirst);
            data.put("honor", lowestFirst);
            data.put("member", from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + Routes.PAGE_SIZE)));
            return BackendServer.Reply.ok(data);
        };
        s.route("/family/family/getFamilyMember", memberList);
        s.route("/family/family/searchFamilyMember", memberList);
        s.route("/family/family/getFamilyAnchors", r -> {
            Family f = families.get(r.num("fid", -1));
            List<Data.Room> list = new ArrayList<>();
            if (f != null) for (long uid : f.members) if (d.roomOfAnchor(uid) != null) list.add(d.roomOfAnchor(uid));
            int from = (int) Math.max(0, r.num("page", 0)); // an offset, 14 a page
            return BackendServer.Reply.ok(from >= list.size() ? List.of() : list.subList(from, Math.min(list.size(), from + 14)));
        });
        // Gifts sent by (rich) or to (anchors) the members since a day.
        java.util.function.BiFunction<Long, Boolean, Map<Long, Long>> sums = (since, received) -> {
            Map<Long, Long> m = new LinkedHashMap<>();
            for (Data.GiftSent g : d.giftLog) if (g.time >= since) m.merge(received ? g.to : g.from, g.cost, Long::sum);
            return m;
        };
        long dayMs = 24L * 3600 * 1000;
        long[] periods = {1, 7, 30, 100000};
        s.route("/family/family/familyHonor", r -> {
            Family f = families.get(r.num("fid", -1));
            if (f == null) return BackendServer.Reply.error(5502, "获取家族信息失败");
            Map<Long, Long> spent = sums.apply(0L, false);
            long anchors = f.members.stream().filter(uid -> d.users.get(uid).is_anchor == 1).count();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("anchorNums", String.valueOf(anchors));
            m.put("richNums", String.valueOf(f.members.size() - anchors));
            m.put("consume", String.valueOf(f.members.stream().mapToLong(uid -> spent.getOrDefault(uid, 0L)).sum()));
            return BackendServer.Reply.ok(m);
        });
        s.route("/family/family/richRankInfo", r -> {
            Family f = families.get(r.num("fid", -1));
            if (f == null) return BackendServer.Reply.error(5502, "获取家族信息失败");
            String[] keys = {"richDay", "richWeek", "richMonth", "richAll"};
            Map<String, Object> data = new LinkedHashMap<>();
            for (int i = 0; i < keys.length; i++) {
                Map<Long, Long> spent = sums.apply(System.currentTimeMillis() - periods[i] * dayMs, false);
                List<Long> rich = new ArrayList<>(f.members);
                rich.removeIf(uid -> !spent.containsKey(uid));
                rich.sort(java.util.Comparator.comparing(uid -> -spent.get(uid)));
                List<Map<String, Object>> list = new ArrayList<>();
                for (long uid : rich) {
                    Data.User u = d.users.get(uid);
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("wlevel", Map.of("level", u.wealthlevel));
                    m.put("nickname", u.nickname);
                    m.put("headimage", u.headimage120);
                    m.put("identity", honorsOf.apply(f).get(6 - mtype.apply(f, uid)));
                    list.add(m);
                }
                data.put(keys[i], list);
            }
            return BackendServer.Reply.ok(data);
        });
        // Families by the gifts their members received: type 0 all four boards, another type the day board as a list.
        s.route("/family/family/getFamilyRank", r -> {
            String[] keys = {"day", "week", "month", "all"};
            Map<String, Object> data = new LinkedHashMap<>();
            for (int i = 0; i < keys.length; i++) {
                Map<Long, Long> got = sums.apply(System.currentTimeMillis() - periods[i] * dayMs, true);
                Map<Family, Long> score = new LinkedHashMap<>();
                for (Family f : families.values()) score.put(f, f.members.stream().mapToLong(uid -> got.getOrDefault(uid, 0L)).sum());
                List<Family> order = new ArrayList<>(families.values());
                order.sort(java.util.Comparator.comparing(f -> -score.get(f)));
                List<Map<String, Object>> list = new ArrayList<>();
                for (Family f : order) {
                    Map<String, Object> m = hallInfo.apply(f, r.user());
                    m.put("membernum", String.valueOf(f.members.size()));
                    m.put("anchornum", String.valueOf(m.get("anchornum")));
                    m.put("level", 0);
                    list.add(m);
                }
                data.put(keys[i], list);
            }
            return BackendServer.Reply.ok(r.num("type", 0) == 0 ? data : data.get("day"));
        });

        // ---- dynamics ----
        java.util.function.BiFunction<Post, Data.User, Map<String, Object>> postView = (p, me) -> {
            Data.User u = d.users.get(p.uid);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("uid", String.valueOf(u.uid));
            info.put("nickname", u.nickname);
            info.put("headimage", u.headimage120);
            info.put("rid", u.rid);
            info.put("headframe", "");
            info.put("at_room", 0);
            List<Map<String, Object>> photos = new ArrayList<>();
            for (String url : p.photos) {
                Map<String, Object> ph = new LinkedHashMap<>();
                ph.put("photothumburl", url);
                ph.put("picturelargeurl", url);
                photos.add(ph);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("dynamicid", p.dynamicid);
            m.put("type", 1);
            m.put("status", "1");
            m.put("sex", u.sex);
            m.put("age", "0");
            m.put("address", "");
            m.put("addtime", p.addtime);
            m.put("content", p.content);
            m.put("upnum", p.praisedBy.size());
            m.put("replynum", p.comments.size());
            m.put("ispraise", me != null && p.praisedBy.contains(me.uid) ? 1 : 0);
            m.put("isfollow", me != null && me.follows.contains(u.uid) ? 1 : 0);
            m.put("info", info);
            m.put("photo", photos);
            m.put("comment", List.of());
            m.put("user_top", p.userTop ? 1 : 0);
            return m;
        };
        BackendServer.Route feed = r -> {
            Data.User me = r.user();
            List<Map<String, Object>> list = new ArrayList<>();
            List<Post> all = new ArrayList<>(posts.values());
            java.util.Collections.reverse(all);
            long before = r.num("dynamicId", Long.MAX_VALUE);
            for (Post p : all) {
                if (p.dynamicid >= before) continue;
                if (r.path.endsWith("getFollowDynamicList") && (me == null || !me.follows.contains(p.uid))) continue;
                if (list.size() < Routes.PAGE_SIZE) list.add(postView.apply(p, me));
            }
            return BackendServer.Reply.ok(list);
        };
        s.route("/dynamic/dynamic/getHallList", feed);
        s.route("/dynamic/dynamic/getFollowDynamicList", feed);
        s.route("/dynamic/dynamic/addDynamicV2", r -> {
            Data.User me = r.user();
            if (me == null) return login();
            String content = r.str("content", "");
            String photoIds = r.str("photoId", "");
            if (content.isEmpty() && photoIds.isEmpty() && r.str("voice_url", "").isEmpty()) {
                return BackendServer.Reply.error(4001, "发布动态不能为空哦~");
            }
            Post p = new Post();
            p.dynamicid = next[0]++;
            p.uid = me.uid;
            p.content = content;
            p.addtime = System.currentTimeMillis() / 1000;
            for (String id : photoIds.split(",")) {
                if (ServiceRoutes.state(s).uploads.containsKey(id)) p.photos.add(ServiceRoutes.fileUrl(s, id));
            }
            for (String t : r.str("topic", "").split(",")) if (!t.isEmpty()) p.topics.add(t);
            posts.put(p.dynamicid, p);
            return BackendServer.Reply.ok(null);
        });
        s.route("/dynamic/dynamic/getDynamicDetail", r -> {
            Post p = posts.get(r.num("dynamicid", r.num("subid", r.num("id", -1))));
            if (p == null) return BackendServer.Reply.error(4404, "动态不存在");
            Map<String, Object> m = postView.apply(p, r.user());
            m.put("comment", p.comments);
            return BackendServer.Reply.ok(m);
        });
        // A user's own dynamics page (uid, page from 0): his pinned dynamics first, then the newest.
        s.route("/dynamic/dynamic/getArtistDynamicList", r -> {
            List<Post> his = new ArrayList<>();
            for (Post p : posts.values()) if (p.uid == r.num("uid", -1)) his.add(0, p);
            his.sort(java.util.Comparator.comparing(p -> p.userTop ? 0 : 1));
            List<Map<String, Object>> list = new ArrayList<>();
            int from = (int) Math.max(0, r.num("page", 0)) * Routes.PAGE_SIZE;
            for (int i = from; i < Math.min(his.size(), from + Routes.PAGE_SIZE); i++) list.add(postView.apply(his.get(i), r.user()));
            return BackendServer.Reply.ok(list);
        });
        // Pins (istop 1) or unpins one of the caller's own dynamics.
        s.route("/dynamic/dynamic/editTop", r -> {
            Data.User me = r.user();
            if (me == null) return login();
            Post p = posts.get(r.num("id", -1));
            if (p == null) return BackendServer.Reply.error(4404, "动态不存在");
            if (p.uid != me.uid) return BackendServer.Reply.error(4403, "只能置顶自己的动态");
            p.userTop = r.num("istop", 0) == 1;
            return new BackendServer.Reply(200, p.userTop ? "置顶成功" : "已取消置顶", null);
        });
        BackendServer.Route praise = r -> {
            Data.User me = r.user();
            if (me == null) return login();
            long id = r.num("subid", r.num("dynamicid", -1));
            Post p = posts.get(id);
            for (Map<String, Object> v : videos) {
                if (p != null || ((Number) v.get("dynamicid")).longValue() != id) continue;
                Set<Long> likes = videoLikes.computeIfAbsent(id, k -> new LinkedHashSet<>());
                if (r.path.endsWith("cancelPraise")) likes.remove(me.uid); else likes.add(me.uid);
                v.put("likenum", likes.size());
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("num", String.valueOf(likes.size()));
                m.put("likenum", String.valueOf(likes.size()));
                return BackendServer.Reply.ok(m);
            }
            if (p == null) return BackendServer.Reply.error(4404, "动态不存在");
            if (r.path.endsWith("cancelPraise")) {
                p.praisedBy.remove(me.uid);
            } else if (p.praisedBy.add(me.uid) && p.uid != me.uid) {
                Map<String, Object> n = new LinkedHashMap<>();
                n.put("nickname", me.nickname);
                n.put("headimage", me.headimage120);
                n.put("icon", "");
                n.put("onePart", "赞了你的动态");
                n.put("twoPart", p.content);
                n.put("time", System.currentTimeMillis() / 1000);
                n.put("linkUrl", "");
                notices.computeIfAbsent(p.uid, k -> new ArrayList<>()).add(0, n);
                ImRoutes.interaction(s, p.uid, me, 2, "赞了你的动态", p.dynamicid, p.content);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("upnum", p.praisedBy.size());
            m.put("num", String.valueOf(p.praisedBy.size()));
            return BackendServer.Reply.ok(m);
        };
        s.route("/dynamic/praise/addPraise", praise);
        s.route("/dynamic/praise/cancelPraise", praise);
        s.route("/dynamic/comment/addComment", r -> {
            Data.User me = r.user();
            if (me == null) return login();
            Post p = posts.get(r.num("subid", -1));
            String content = r.str("content", "");
            if (p == null) return BackendServer.Reply.error(4404, "动态不存在");
            if (content.trim().isEmpty()) return BackendServer.Reply.error(4001, "评论不能为空");
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("commentid", next[1]++);
            c.put("uid", String.valueOf(me.uid));
            c.put("nickname", me.nickname);
            c.put("content", content);
            c.put("curtime", System.currentTimeMillis() / 1000);
            p.comments.add(c);
            long to = r.num("touid", 0); // a reply tells the one replied to; the author hears of every other comment
            if (to > 0 && to != me.uid) ImRoutes.interaction(s, to, me, 4, content, p.dynamicid, p.content);
            if (p.uid != me.uid && p.uid != to) ImRoutes.interaction(s, p.uid, me, 1, content, p.dynamicid, p.content);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("replynum", p.comments.size());
            return BackendServer.Reply.ok(m);
        });
        s.route("/dynamic/comment/getComment", r -> {
            Post p = posts.get(r.num("subid", -1));
            return BackendServer.Reply.ok(p == null ? List.of() : p.comments);
        });
        // A dynamic's comments, a page at a time (page from 0), with the author's flag.
        s.route("/dynamic/comment/getDynamicCommentList", r -> {
            Post p = posts.get(r.num("id", -1));
            if (p == null) return BackendServer.Reply.error(4404, "动态不存在");
            List<Map<String, Object>> list = new ArrayList<>();
            int from = (int) Math.max(0, r.num("page", 0)) * Routes.PAGE_SIZE;
            for (int i = from; i < Math.min(p.comments.size(), from + Routes.PAGE_SIZE); i++) {
                Map<String, Object> c = new LinkedHashMap<>(p.comments.get(i));
                Data.User u = d.users.get(Long.parseLong((String) c.get("uid")));
                c.put("dynamicid", String.valueOf(p.dynamicid));
                c.put("headimage", u.headimage120);
                // shown as it comes (the detail page's comment rows)
                c.put("addtime", java.time.format.DateTimeFormatter.ofPattern("MM-dd HH:mm").format(java.time.Instant
                        .ofEpochSecond((Long) c.get("curtime")).atZone(java.time.ZoneId.systemDefault())));
                c.put("isowner", u.uid == p.uid ? 1 : 0);
                list.add(c);
            }
            return BackendServer.Reply.ok(list);
        });
        // Topics are the ones the posts name (addDynamicV2 "topic"); ids in order of first use.
        Map<String, Integer> topicIds = new LinkedHashMap<>();
        // Topics each user follows (followTopic), and the topics he took off his history (delHistoryTopic) with the
        // last dynamic id then: a later dynamic of his naming it brings it back.
        Map<Long, Set<String>> topicFollows = new LinkedHashMap<>();
        Map<Long, Map<String, Long>> historyCuts = new LinkedHashMap<>();
        java.util.function.BiFunction<String, Data.User, Map<String, Object>> topicView = (t, me) -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("topicid", topicIds.get(t));
            m.put("id", String.valueOf(topicIds.get(t)));
            m.put("title", t);
            m.put("topic_title", t);
            m.put("name", t);
            m.put("total", posts.values().stream().filter(p -> p.topics.contains(t)).count());
            m.put("isfollow", me != null && topicFollows.getOrDefault(me.uid, Set.of()).contains(t) ? 1 : 0);
            return m;
        };
        java.util.function.Supplier<List<String>> topicsByUse = () -> {
            for (Post p : posts.values()) for (String t : p.topics) topicIds.putIfAbsent(t, topicIds.size() + 1);
            List<String> all = new ArrayList<>(topicIds.keySet());
            all.sort(java.util.Comparator.comparing(t -> -posts.values().stream().filter(p -> p.topics.contains(t)).count()));
            return all;
        };
        // Tabs: 1 the most used topics, 2 the newest ones.
        s.route("/dynamic/dynamic/getTopicTab", r -> BackendServer.Reply.ok(List.of(
                Map.of("tab_id", 1, "tab_name", "热门"), Map.of("tab_id", 2, "tab_name", "最新"))));
        s.route("/dynamic/dynamic/getTopicTabInfo", r -> {
            List<String> all = topicsByUse.get();
            if (r.num("id", 1) == 2) all.sort(java.util.Comparator.comparing(t -> -topicIds.get(t)));
            List<Map<String, Object>> list = new ArrayList<>();
            int from = (int) Math.max(0, r.num("page", 0)) * Routes.PAGE_SIZE;
            for (int i = from; i < Math.min(all.size(), from + Routes.PAGE_SIZE); i++) list.add(topicView.apply(all.get(i), r.user()));
            return BackendServer.Reply.ok(list);
        });
        BackendServer.Route weightList = r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String t : topicsByUse.get()) list.add(topicView.apply(t, r.user()));
            return BackendServer.Reply.ok(list);
        };
        s.route("/dynamic/dynamic/getWeightList", weightList);
        // The publisher's pick list while a topic is typed.
        s.route("/dynamic/dynamic/getTopicConfig", weightList);
        // The topics the user used, latest first.
        s.route("/dynamic/dynamic/getHistoryTopic", r -> {
            Data.User me = r.user();
            if (me == null) return login();
            topicsByUse.get();
            Set<String> used = new LinkedHashSet<>();
            List<Post> all = new ArrayList<>(posts.values());
            java.util.Collections.reverse(all);
            Map<String, Long> cuts = historyCuts.getOrDefault(me.uid, Map.of());
            for (Post p : all) {
                if (p.uid != me.uid) continue;
                for (String t : p.topics) if (p.dynamicid > cuts.getOrDefault(t, 0L)) used.add(t);
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (String t : used) list.add(topicView.apply(t, me));
            return BackendServer.Reply.ok(list);
        });
        // A topic's page: the topic and its dynamics, newest first, after the cursor dynamicId.
        s.route("/dynamic/dynamic/getDynamicIdByTopicIdList", r -> {
            topicsByUse.get();
            String topic = null;
            for (Map.Entry<String, Integer> e : topicIds.entrySet()) if (e.getValue() == r.num("id", -1)) topic = e.getKey();
            if (topic == null) return BackendServer.Reply.error(4404, "话题不存在");
            List<Map<String, Object>> list = new ArrayList<>();
            List<Post> all = new ArrayList<>(posts.values());
            java.util.Collections.reverse(all);
            long before = r.num("dynamicId", Long.MAX_VALUE);
            for (Post p : all) {
                if (p.topics.contains(topic) && p.dynamicid < before && list.size() < Routes.PAGE_SIZE) list.add(postView.apply(p, r.user()));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("topicData", topicView.apply(topic, r.user()));
            data.put("dynamicData", list);
            return BackendServer.Reply.ok(data);
        });
        // Follows (followTopic) or unfollows (cancelFollowTopic) the topic of the id; the topic lists and its page then say so.
        BackendServer.Route followTopic = r -> {
            Data.User me = r.user();
            if (me == null) return login();
            topicsByUse.get();
            String topic = null;
            for (Map.Entry<String, Integer> e : topicIds.entrySet()) if (e.getValue() == r.num("id", -1)) topic = e.getKey();
            if (topic == null) return BackendServer.Reply.error(4404, "话题不存在");
            Set<String> mine = topicFollows.computeIfAbsent(me.uid, k -> new LinkedHashSet<>());
            if (r.path.endsWith("cancelFollowTopic")) {
                mine.remove(topic);
                return new BackendServer.Reply(200, "已取消关注", null);
            }
            mine.add(topic);
            return new BackendServer.Reply(200, "关注成功", null);
        };
        s.route("/dynamic/dynamic/followTopic", followTopic);
        s.route("/dynamic/dynamic/cancelFollowTopic", followTopic);
        // Takes a topic off the caller's history on the publish page, until a dynamic of his names it again.
        s.route("/dynamic/dynamic/delHistoryTopic", r -> {
            Data.User me = r.user();
            if (me == null) return login();
            topicsByUse.get();
            String topic = null;
            for (Map.Entry<String, Integer> e : topicIds.entrySet()) if (e.getValue() == r.num("id", -1)) topic = e.getKey();
            if (topic == null) return BackendServer.Reply.error(4404, "话题不存在");
            historyCuts.computeIfAbsent(me.uid, k -> new LinkedHashMap<>()).put(topic, next[0] - 1);
            return BackendServer.Reply.ok(null);
        });
        // Upload tickets: one key per file; the upload host ("/", ServiceRoutes) answers {success, id, photourl}.
        BackendServer.Route token = r -> {
            Data.User me = r.user();
            if (me == null) return login();
            int n = (int) Math.max(1, r.num("num", r.str("suffix", "jpg").split(",").length));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < n; i++) {
                Map<String, Object> t = new LinkedHashMap<>();
                t.put("key", "u" + me.uid + "/" + next[2]++);
                t.put("token", ServiceRoutes.ticket(s, (String) t.get("key")));
                list.add(t);
            }
            return BackendServer.Reply.ok(list);
        };
        s.route("/dynamic/dynamic/getUploadToken", token);
        s.route("/dynamic/photo/getUploadToken", token);

        // ---- notices: likes on the user's dynamics ----
        s.route("/activity/activity_2022CelebrateParty/getUserZanList", r -> {
            Data.User me = r.user();
            if (me == null) return login();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("infos", notices.getOrDefault(me.uid, List.of()));
            return BackendServer.Reply.ok(m);
        });

        // ---- short video ----
        s.route("/dynamic/videoshort/recommendList", r -> {
            int from = (int) Math.max(0, r.num("page", 0)) * Routes.PAGE_SIZE;
            List<Map<String, Object>> page = new ArrayList<>();
            for (int i = from; i < Math.min(videos.size(), from + Routes.PAGE_SIZE); i++) {
                Map<String, Object> v = new LinkedHashMap<>(videos.get(i));
                v.put("videourl", s.url() + v.get("videourl"));
                Set<Long> likes = videoLikes.getOrDefault(((Number) v.get("dynamicid")).longValue(), Set.of());
                v.put("islike", r.user() != null && likes.contains(r.user().uid) ? 1 : 0);
                page.add(v);
            }
            return BackendServer.Reply.ok(page);
        });
        // A user's short videos (page from 0).
        BackendServer.Route userVideos = r -> {
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> v : videos) {
                if (String.valueOf(v.get("uid")).equals(r.str("uid"))) {
                    Map<String, Object> c = new LinkedHashMap<>(v);
                    c.put("videourl", s.url() + v.get("videourl"));
                    mine.add(c);
                }
            }
            int from = (int) Math.max(0, r.num("page", 0)) * Routes.PAGE_SIZE;
            return BackendServer.Reply.ok(from >= mine.size() ? List.of() : mine.subList(from, Math.min(mine.size(), from + Routes.PAGE_SIZE)));
        };
        s.route("/dynamic/videoshort/userIndex", userVideos);
        s.route("/dynamic/video/getVideos", userVideos);
        // The users who follow uid.
        s.route("/dynamic/videoshort/getFansList", r -> {
            Data.User me = r.user();
            long uid = r.num("uid", me == null ? -1 : me.uid);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Data.User u : d.users.values()) {
                if (!u.follows.contains(uid)) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("uid", String.valueOf(u.uid));
                m.put("nickname", u.nickname);
                m.put("headimage", u.headimage120);
                m.put("rid", u.rid);
                m.put("anchor", u.is_anchor);
                m.put("wealthlevel", u.wealthlevel);
                m.put("isfollow", me != null && me.follows.contains(u.uid) ? 1 : 0);
                Data.Room room = d.roomOfAnchor(u.uid);
                m.put("status", room == null ? "0" : String.valueOf(room.status));
                list.add(m);
            }
            int from = (int) Math.max(0, r.num("page", 0)) * Routes.PAGE_SIZE;
            return BackendServer.Reply.ok(from >= list.size() ? List.of() : list.subList(from, Math.min(list.size(), from + Routes.PAGE_SIZE)));
        });
        // type 3: a video's comments (none are kept for short videos); otherwise the caller's videos as dynamic covers.
        s.route("/anchor/videoList", r -> {
            Data.User me = r.user();
            if (me == null) return login();
            Map<String, Object> data = new LinkedHashMap<>();
            if (r.num("type", 0) == 3) {
                Map<String, Object> video = null;
                for (Map<String, Object> v : videos) if (String.valueOf(v.get("videoid")).equals(r.str("subid"))) video = v;
                if (video == null) return BackendServer.Reply.error(4404, "视频不存在");
                data.put("commentList", List.of());
                data.put("isowner", String.valueOf(me.uid).equals(String.valueOf(video.get("uid"))) ? 1 : 0);
                return BackendServer.Reply.ok(data);
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> v : videos) {
                if (!String.valueOf(me.uid).equals(String.valueOf(v.get("uid")))) continue;
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("id", v.get("videoid"));
                c.put("status", v.get("status"));
                c.put("video_url", s.url() + v.get("videourl"));
                c.put("times", "");
                list.add(c);
            }
            data.put("list", list);
            data.put("iscanUpload", 1);
            data.put("uploadCount", "3");
            data.put("uploadFileSize", 50);
            return BackendServer.Reply.ok(data);
        });
        // The live state of the rooms of a list of notifications ("data": JSON list with roomid/rid and uid).
        s.route("/v2/main/getBatchRoomStatus", r -> {
            Data.User me = r.user();
            List<Map<String, Object>> list = new ArrayList<>();
            com.google.gson.JsonElement in = com.google.gson.JsonParser.parseString(r.str("data", "[]"));
            for (com.google.gson.JsonElement e : in.isJsonArray() ? in.getAsJsonArray() : new com.google.gson.JsonArray()) {
                com.google.gson.JsonObject o = e.getAsJsonObject();
                String rid = o.has("roomid") ? o.get("roomid").getAsString() : o.has("rid") ? o.get("rid").getAsString() : "";
                Data.Room room = rid.matches("\\d+") ? d.rooms.get(Long.parseLong(rid)) : null;
                if (room == null) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("rid", rid);
                m.put("status", String.valueOf(room.status));
                m.put("is_friend", me != null && friends.getOrDefault(me.uid, Set.of()).contains(room.uid) ? 1 : 0);
                list.add(m);
            }
            return BackendServer.Reply.ok(list);
        });
        // The player's page of a video: counts the view and answers the video as the viewer sees it (his like, his follow).
        java.util.function.Function<String, Map<String, Object>> videoOf = id -> {
            for (Map<String, Object> v : videos) if (String.valueOf(v.get("videoid")).equals(id)) return v;
            return null;
        };
        s.route("/dynamic/videoshort/playVideo", r -> {
            Map<String, Object> v = videoOf.apply(r.str("videoid"));
            if (v == null) return BackendServer.Reply.error(4404, "视频不存在");
            v.put("viewnum", (Integer) v.get("viewnum") + 1);
            Data.User me = r.user();
            Map<String, Object> m = new LinkedHashMap<>(v);
            m.put("videourl", s.url() + v.get("videourl"));
            m.put("islike", me != null && videoLikes.getOrDefault(((Number) v.get("dynamicid")).longValue(), Set.of()).contains(me.uid) ? 1 : 0);
            m.put("isfollow", me != null && me.follows.contains(((Number) v.get("uid")).longValue()) ? 1 : 0);
            return BackendServer.Reply.ok(m);
        });
        // Likes (like 1) or unlikes (like 2) a video by its videoid; the same likes as addPraise's on its dynamicid.
        s.route("/dynamic/videoshort/giveLike", r -> {
            Data.User me = r.user();
            if (me == null) return login();
            Map<String, Object> v = videoOf.apply(r.str("videoid"));
            if (v == null) return BackendServer.Reply.error(4404, "视频不存在");
            Set<Long> likes = videoLikes.computeIfAbsent(((Number) v.get("dynamicid")).longValue(), k -> new LinkedHashSet<>());
            if (r.num("like", 1) == 2) likes.remove(me.uid); else likes.add(me.uid);
            v.put("likenum", likes.size());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("num", String.valueOf(likes.size()));
            m.put("likenum", String.valueOf(likes.size()));
            return BackendServer.Reply.ok(m);
        });
        // Follows a video's author from the player (followuid), as the profile page's follow does.
        s.route("/dynamic/videoshort/followUser", r -> {
            Data.User me = r.user();
            if (me == null) return login();
            Data.User u = d.users.get(r.num("followuid", -1));
            if (u == null || u.uid == me.uid) return BackendServer.Reply.error(4004, "用户不存在");
            if (d.blacklists.getOrDefault(me.uid, Set.of()).contains(u.uid)) return BackendServer.Reply.error(4404, "用户在您的黑名单列表，无法关注");
            if (d.blacklists.getOrDefault(u.uid, Set.of()).contains(me.uid)) return BackendServer.Reply.error(4405, "您被对方拉黑了，无法关注");
            Data.Room room = d.roomOfAnchor(u.uid);
            if (!me.follows.contains(u.uid)) ImRoutes.interaction(s, u.uid, me, 3, "关注了你", 0, "");
            if (me.follows.add(u.uid) && room != null) room.fanscount++;
            return new BackendServer.Reply(200, "关注成功", null);
        });
        // Deletes one of the caller's own videos: it leaves every list.
        s.route("/dynamic/videoshort/deleteVideo", r -> {
            Data.User me = r.user();
            if (me == null) return login();
            Map<String, Object> v = videoOf.apply(r.str("videoid"));
            if (v == null) return BackendServer.Reply.error(4404, "视频不存在");
            if (((Number) v.get("uid")).longValue() != me.uid) return BackendServer.Reply.error(4403, "只能删除自己的视频");
            videos.remove(v);
            videoLikes.remove(((Number) v.get("dynamicid")).longValue());
            return new BackendServer.Reply(200, "删除成功!", null);
        });
    }
}
