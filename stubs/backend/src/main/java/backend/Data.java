/*
 * The backend stand-in's data set, held in memory and changed by the requests it gets: users (with
 * password, token and balance), anchors and their rooms, gifts and the gifts sent, follows, blacklists and
 * the phone codes sent.
 */
package backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Data {

    /** Balance a new account starts with. */
    public static final long START_MONEY = 1000;

    /** A user as the login and user-info answers carry it (transient fields are never sent). */
    public static class User {
        public long uid;
        public String rid = "";
        public String accountname;
        public String nickname;
        public String phone = "";
        public String sex = "1";
        public String headimage120 = "";
        public String token;
        public long money = START_MONEY;
        public long tokencoin;
        public int wealthlevel;
        public int is_anchor;
        /** The type of the room an anchor hosts (18, 19: a voice room), as login and user info carry it. */
        public int roomType;
        public int isCert;
        /** Teen mode as the profile carries it: 1 on, with the 4-digit password that turns it off. */
        public int youngster_module;
        public String youngster_password = "";
        /** The head frame worn (its frame_id; "" none) and stealth as the profile carries them (0 no card, 2 a card, off; 1 on). */
        public String headframe = "";
        public int stealthState;
        /** The VIP level held (its gid, 800001..; 0 none), as the profile carries it. */
        public int vipId;
        /** The 隐身设置 switches (1 on, 2 off) and the late-night quiet mode (0 on, 1 off), as user info carries them. */
        public int personality_module = 1;
        public int follow_module = 1;
        public int user_quiet_mode = 1;
        transient String enpassword;
        transient Set<Long> follows = new LinkedHashSet<>();
        /** Anchors whose went-live reminder the user switched off (setLiveRemind is_open_live 1). */
        transient Set<Long> remindOff = new LinkedHashSet<>();
    }

    /** A room as the live-hall lists carry it (AnchorInfo). */
    public static class Room {
        public long rid;
        public long uid;
        public long artistuid;
        public String nickname;
        public String headimage = "";
        public String headimage120 = "";
        public String phonehallposter = "";
        public int usercount;
        public int status;
        public int roomType = 1;
        public int tagId;
        public int isfollow;
        public int fanscount;
        /** The anchor's province, numbered as the app numbers them (1 北京, 9 上海, 19 广东; 0 unknown). */
        transient int province;
        /** A voice room's background picture and announcement (VoiceRoutes' setRoomAudoData). */
        transient String bgImg = "", topicContent = "";
    }

    public static class Gift {
        public long gid;
        public String name;
        public long price;

        Gift(long gid, String name, long price) {
            this.gid = gid;
            this.name = name;
            this.price = price;
        }
    }

    public final Map<Long, User> users = new LinkedHashMap<>();
    public final Map<Long, Room> rooms = new LinkedHashMap<>();
    public final Map<Long, Gift> gifts = new LinkedHashMap<>();
    /** The blind boxes among the gifts: box gid -> the gids a box may hold (each box sent draws one). */
    public final Map<Long, List<Long>> blindBoxes = new LinkedHashMap<>();
    /** The lucky bags among the gifts: bag gid -> how a bag sent is drawn (each one sent drops into the room). */
    public final Map<Long, LuckyBag> luckyBags = new LinkedHashMap<>();
    /** A PK's preparation in seconds, before it runs. */
    public int pkPrepareSeconds = 3;
    /** How long a PK of two anchors runs, in seconds (a team PK runs the minutes its leader picks). */
    public int pkSeconds = 300;

    /** A lucky bag: seconds from its drop to its draw, how many of the room's viewers win, the coins each one wins. */
    public static class LuckyBag {
        public int seconds;
        public int winners;
        public long coins;

        LuckyBag(int seconds, int winners, long coins) {
            this.seconds = seconds;
            this.winners = winners;
            this.coins = coins;
        }
    }
    /** Gifts each anchor (uid) has received: gid -> count (the gift wall lights a received gift). */
    public final Map<Long, Map<Long, Long>> giftsReceived = new LinkedHashMap<>();
    /** One gift sending: when (ms), from whom, to which anchor, which gift, how many and what it cost. */
    public static class GiftSent {
        public final long time, from, to, gid, count, cost;

        GiftSent(long time, long from, long to, long gid, long count, long cost) {
            this.time = time;
            this.from = from;
            this.to = to;
            this.gid = gid;
            this.count = count;
            this.cost = cost;
        }
    }

    /** Every gift sent, oldest first (the rankings count them by period). */
    public final List<GiftSent> giftLog = new ArrayList<>();
    /** Each user's blacklist: uid -> the uids they blacklisted, in the order added. */
    public final Map<Long, Set<Long>> blacklists = new LinkedHashMap<>();
    /** The event pages the main screen opens as dialogs ({type, url}; type "top" goes before all others): none until one is put on. */
    public final List<Map<String, Object>> mainPageEvents = new ArrayList<>();
    /** The adverts by position ({position, id, ...}; 103 is the main screen's insert): none until one is booked. */
    public final List<Map<String, Object>> adverts = new ArrayList<>();
    /** The last login code sent to each phone number. */
    public final Map<String, String> phoneCodes = new LinkedHashMap<>();

    private final SecureRandom random = new SecureRandom();
    private long nextUid = 10001;

    public Data() {
        String[][] anchors = {
                {"星光小鹿", "3200", "1", "1", "1"}, {"晚风", "1800", "1", "1", "9"}, {"阿杰唱歌", "950", "1", "0", "1"},
                {"糖糖", "420", "1", "2", "19"}, {"夜猫子", "0", "0", "0", "1"}};
        for (String[] a : anchors) {
            User u = newUser(null, a[0]);
            u.is_anchor = 1;
            u.isCert = 1;
            Room r = new Room();
            r.rid = 200000 + u.uid;
            r.uid = r.artistuid = u.uid;
            r.nickname = u.nickname;
            r.usercount = Integer.parseInt(a[1]);
            r.status = Integer.parseInt(a[2]);
            r.tagId = Integer.parseInt(a[3]);
            r.province = Integer.parseInt(a[4]);
            u.rid = String.valueOf(r.rid);
            rooms.put(r.rid, r);
        }
        gifts.put(1L, new Gift(1, "玫瑰", 1));
        gifts.put(2L, new Gift(2, "棒棒糖", 10));
        gifts.put(3L, new Gift(3, "跑车", 500));
        gifts.put(2000838L, new Gift(2000838, "星愿盲盒", 100));
        blindBoxes.put(2000838L, List.of(1L, 2L, 3L));
        gifts.put(2000900L, new Gift(2000900, "福袋", 200));
        luckyBags.put(2000900L, new LuckyBag(60, 1, 150));
    }

    public User newUser(String accountname, String nickname) {
        User u = new User();
        u.uid = nextUid++;
        u.accountname = accountname != null ? accountname : "user" + u.uid;
        u.nickname = nickname != null ? nickname : "用户" + u.uid;
        users.put(u.uid, u);
        return u;
    }

    public User userByAccount(String accountname) {
        for (User u : users.values()) {
            if (accountname != null && accountname.equals(u.accountname)) return u;
        }
        return null;
    }

    public User userByPhone(String phone) {
        for (User u : users.values()) {
            if (phone != null && phone.equals(u.phone)) return u;
        }
        return null;
    }

    public User userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (User u : users.values()) {
            if (token.equals(u.token)) return u;
        }
        return null;
    }

    /** Gives the user a fresh token, ending any earlier session. */
    public String issueToken(User u) {
        u.token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        return u.token;
    }

    public String newPhoneCode(String phone) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        phoneCodes.put(phone, code);
        return code;
    }

    public Room roomOfAnchor(long uid) {
        for (Room r : rooms.values()) {
            if (r.uid == uid) return r;
        }
        return null;
    }

    /** Live rooms, most watched first. */
    public List<Room> liveRooms() {
        List<Room> live = new ArrayList<>();
        for (Room r : rooms.values()) {
            if (r.status == 1) live.add(r);
        }
        live.sort((a, b) -> Integer.compare(b.usercount, a.usercount));
        return live;
    }
}
