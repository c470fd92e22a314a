/*
 * The backend stand-in's endpoints for account switching, settings and account security, teen mode, anchor tools,
 * the account name change and real-name certification by an outside page or a face check.
 * State kept here: which accounts are bound together, identity certification and the certifications under way
 * (blacklists live in Data).
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class AccountRoutes {

    /** How many accounts one group of bound accounts may hold. */
    static final int MAX_BOUND = 3;

    private AccountRoutes() {
    }

    static void install(BackendServer s) {
        Data d = s.data();
        // uid -> the group of accounts bound together (the same set object for every member).
        Map<Long, Set<Long>> groups = new LinkedHashMap<>();
        // uid -> the uids that user has blacklisted (kept in Data: following checks it too).
        Map<Long, Set<Long>> blacklists = d.blacklists;
        // uid -> {real name, id card} once certified.
        Map<Long, String[]> certified = new LinkedHashMap<>();
        // face-verification orderNo -> {uid, real name, id card}, until the face check reports back.
        Map<String, String[]> faceOrders = new LinkedHashMap<>();
        // uid -> {real name, id card, "1" once the outside verification page was opened} of the pending certification.
        Map<Long, String[]> pendingCerts = new LinkedHashMap<>();

        // ---- register by phone ----
        // The slider-puzzle check before a code is sent: switched off here.
        s.route("/common/getNetEaseCodeStatus", r -> BackendServer.Reply.ok(Map.of("isOpen", 0)));
        s.route("/message/msgRegistSend", r -> {
            String mobile = r.str("mobile");
            if (mobile == null || !mobile.matches("\\d{11}")) {
                return BackendServer.Reply.error(4002, "手机号格式错误");
            }
            if (d.userByAccount(mobile) != null || d.userByPhone(mobile) != null) {
                return BackendServer.Reply.error(4101, "该手机号已注册");
            }
            d.newPhoneCode(mobile);
            return BackendServer.Reply.ok(null);
        });

        // ---- switching accounts ----
        s.route("/userbindamount/getUserBindLists", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "登录已失效，请重新登录");
            List<Map<String, Object>> list = new ArrayList<>();
            for (long uid : group(groups, me.uid)) {
                Data.User u = d.users.get(uid);
                if (u.token == null) d.issueToken(u);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("isChecked", uid == me.uid ? 1 : 0);
                item.put("uid", u.uid);
                item.put("name", u.nickname);
                item.put("headUrl", u.headimage120);
                item.put("maxAddCount", MAX_BOUND);
                item.put("showText", "最多可关联" + MAX_BOUND + "个账号");
                item.put("token", u.token);
                list.add(item);
            }
            return BackendServer.Reply.ok(list);
        });
        s.route("/userbindamount/addUserBindS", r -> {
            Data.User from = d.users.get(r.num("fromUid", -1));
            Data.User to = d.users.get(r.num("toUid", -1));
            if (from == null || to == null || from.token == null || !from.token.equals(r.str("fromToken"))
                    || to.token == null || !to.token.equals(r.str("toToken"))) {
                return BackendServer.Reply.error(5050, "登录已失效，请重新登录");
            }
            Set<Long> mine = group(groups, from.uid);
            if (mine.contains(to.uid)) return BackendServer.Reply.ok(null);
            if (group(groups, to.uid).size() > 1) {
                return BackendServer.Reply.error(4221, "当前账号已与其他账号关联，不可绑定");
            }
            if (mine.size() >= MAX_BOUND) {
                return BackendServer.Reply.error(4222, "最多可关联" + MAX_BOUND + "个账号");
            }
            mine.add(to.uid);
            groups.put(to.uid, mine);
            return BackendServer.Reply.ok(null);
        });
        s.route("/userbindamount/switchUser", r -> {
            Data.User me = r.user();
            Data.User to = d.users.get(r.num("toUid", -1));
            if (me == null || to == null || !group(groups, me.uid).contains(to.uid)
                    || to.token == null || !to.token.equals(r.str("toToken"))) {
                return BackendServer.Reply.error(5050, "登录已失效，请重新登录");
            }
            return BackendServer.Reply.ok(null);
        });
        s.route("/userbindamount/delUserBinds", r -> {
            Data.User me = r.user();
            long toUid = r.num("toUid", -1);
            if (me == null) return BackendServer.Reply.error(401, "登录已失效，请重新登录");
            Set<Long> mine = group(groups, me.uid);
            if (toUid == me.uid || !mine.remove(toUid)) return BackendServer.Reply.error(4001, "账号未关联");
            groups.remove(toUid);
            return BackendServer.Reply.ok(null);
        });

        // ---- settings and account security ----
        s.route("/auth/loginout", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "登录已失效，请重新登录");
            me.token = null;
            return BackendServer.Reply.ok(null);
        });
        s.route("/user/changepassword", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "登录已失效，请重新登录");
            String next = r.str("enpassword");
            if (me.enpassword == null || !me.enpassword.equals(r.str("oldenpassword"))) {
                return BackendServer.Reply.error(4003, "原密码错误");
            }
            if (next == null || next.isEmpty()) return BackendServer.Reply.error(4001, "新密码不能为空");
            me.enpassword = next;
            return BackendServer.Reply.ok(null);
        });
        // Teen mode: youngster_module 1 turns it on (or sets a new password), 0 turns it off with the password.
        s.route("/useryoungsters/setYoungsterModule", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "登录已失效，请重新登录");
            String password = r.str("youngster_password", "");
            if (!password.matches("\\d{4}")) return BackendServer.Reply.error(4001, "请输入4位数字密码");
            if (r.num("youngster_module", 1) == 0) {
                if (me.youngster_module == 1 && !password.equals(me.youngster_password)) {
                    return BackendServer.Reply.error(4003, "密码错误，请重新输入");
                }
                me.youngster_module = 0;
            } else {
                me.youngster_module = 1;
                me.youngster_password = password;
            }
            return BackendServer.Reply.ok(null);
        });
        s.route("/user/getUserBlackList", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "登录已失效，请重新登录");
            List<Long> all = new ArrayList<>(blacklists.getOrDefault(me.uid, new LinkedHashSet<>()));
            int from = (int) Math.max(0, r.num("page", 0)) * Routes.PAGE_SIZE;
            List<Map<String, Object>> page = new ArrayList<>();
            for (int i = from; i < all.size() && i < from + Routes.PAGE_SIZE; i++) {
                Data.User u = d.users.get(all.get(i));
                Data.Room room = d.roomOfAnchor(u.uid);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("uid", String.valueOf(u.uid));
                item.put("nickName", u.nickname);
                item.put("headimage", u.headimage120);
                item.put("isanchor", u.is_anchor);
                item.put("wealthlevel", u.wealthlevel);
                item.put("creditlevel", 0);
                item.put("rid", u.rid);
                item.put("status", room != null ? room.status : 0);
                item.put("room_type", room != null ? room.roomType : 0);
                item.put("usercount", String.valueOf(room != null ? room.usercount : 0));
                item.put("timeLength", "0");
                item.put("phonehallposter", room != null ? room.phonehallposter : "");
                page.add(item);
            }
            return BackendServer.Reply.ok(page);
        });
        // type 1 blacklists the user, 0 takes them off.
        s.route("/user/setBlack", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "登录已失效，请重新登录");
            Data.User other = d.users.get(r.num("uid", -1));
            if (other == null) return BackendServer.Reply.error(4403, "用户不存在");
            if (other.uid == me.uid) return BackendServer.Reply.error(400, "不能拉黑自己");
            Set<Long> mine = blacklists.computeIfAbsent(me.uid, k -> new LinkedHashSet<>());
            if (r.num("type", 1) == 1) mine.add(other.uid); else mine.remove(other.uid);
            return BackendServer.Reply.ok(null);
        });
        s.route("/tcmsg/tim/delBlackStaus", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "登录已失效，请重新登录");
            long other = r.num("dstuid", -1);
            if (!d.users.containsKey(other)) return BackendServer.Reply.error(4403, "用户不存在");
            blacklists.computeIfAbsent(me.uid, k -> new LinkedHashSet<>()).remove(other);
            return BackendServer.Reply.ok(null);
        });

        // ---- anchor tools: identity certification ----
        // Also asked by a guest (忘记密码); the pages toast any message, so none is given.
        s.route("/ucenter/userCertify/tips", r -> {
            Data.User me = r.user();
            String[] done = me == null ? null : certified.get(me.uid);
            String phone = me == null || me.phone.length() != 11 ? "" : me.phone.substring(0, 3) + "****" + me.phone.substring(7);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("header_tip", "根据相关规定，开播前需完成实名认证");
            info.put("footer_tip", "如有疑问请联系客服");
            info.put("certify_tip", "认证信息仅用于身份核验（不会公开）");
            info.put("is_edit", done == null ? 1 : 0);
            info.put("face_certify", 0);
            info.put("realname", done == null ? "" : done[0]);
            info.put("idcard", done == null ? "" : done[1]);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("certify_info", info);
            data.put("bind_phone", Map.of("header_tip", "绑定手机号后，可用手机号登录和找回密码"));
            data.put("update_phone", Map.of("verify_tip", "为了您的账号安全，请先验证当前绑定的手机号",
                    "update_tip", "当前绑定手机号" + phone + "，请输入新的手机号"));
            data.put("set_pwd", Map.of("verify_tip", "设置密码前，请先验证您绑定的手机号",
                    "update_tip", "已验证" + phone + "手机号码，请设置登录密码"));
            data.put("forget_pwd", Map.of("verify_tip", "请输入账号绑定的手机号，验证后可重设密码",
                    "update_tip", "已验证%s手机号码，请设置新密码"));
            return new BackendServer.Reply(200, null, data);
        });
        s.route("/ucenter/userCertify/verifyV2", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "登录已失效，请重新登录");
            String name = r.str("real_name", "").trim();
            String idcard = r.str("idcard", "").trim();
            if (name.isEmpty() || !idcard.matches("\\d{17}[\\dXx]")) {
                return BackendServer.Reply.error(4001, "姓名或身份证号码不正确");
            }
            if (r.num("face_certify", 0) == 1) {
                Map<String, Object> order = new LinkedHashMap<>();
                String orderNo = "FV" + me.uid + System.nanoTime();
                faceOrders.put(orderNo, new String[]{String.valueOf(me.uid), name, idcard});
                order.put("orderNo", orderNo);
                order.put("userId", String.valueOf(me.uid));
                return BackendServer.Reply.ok(order);
            }
            certified.put(me.uid, new String[]{name, idcard});
            me.isCert = 1;
            return BackendServer.Reply.ok(null);
        });
        // The face check's outcome for an order verifyV2 gave out: success certifies the order's user.
        s.route("/ucenter/userCertify/reportFaceCertify", r -> {
            String[] order = faceOrders.remove(r.str("orderNo", ""));
            if (order == null) return BackendServer.Reply.error(4004, "认证订单不存在");
            if (r.num("isSuccess", 0) != 1) return BackendServer.Reply.error(4005, r.str("msg", "人脸识别未通过"));
            Data.User u = d.users.get(Long.parseLong(order[0]));
            certified.put(u.uid, new String[]{order[1], order[2]});
            u.isCert = 1;
            return BackendServer.Reply.ok(null);
        });

        // ---- real-name certification through an outside verification page (ContractActivity) ----
        s.route("/oAuth/certification/getUrl", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "登录已失效，请重新登录");
            String name = r.str("realname", "").trim();
            String idcard = r.str("idcardno", "").trim();
            if (name.isEmpty() || !idcard.matches("\\d{17}[\\dXx]")) {
                return BackendServer.Reply.error(4001, "姓名或身份证号码不正确");
            }
            pendingCerts.put(me.uid, new String[]{name, idcard, "0"});
            return BackendServer.Reply.ok(Map.of("url", s.url() + "/h5/certification/verify?uid=" + me.uid));
        });
        // The page the outside verification app opens: the user's pending certification passes.
        s.route("/h5/certification/verify", r -> {
            String[] pending = pendingCerts.get(r.num("uid", -1));
            if (pending == null) return BackendServer.Reply.error(4004, "认证订单不存在");
            pending[2] = "1";
            return BackendServer.Reply.ok(null);
        });
        // status 0 while the verification page is not done, 1 once it passed (the user is then certified).
        s.route("/oAuth/certification/verifyStatus", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "登录已失效，请重新登录");
            String[] pending = pendingCerts.get(me.uid);
            if (pending == null) return BackendServer.Reply.error(4004, "认证订单不存在");
            if (!"1".equals(pending[2])) return BackendServer.Reply.ok(Map.of("status", 0));
            pendingCerts.remove(me.uid);
            certified.put(me.uid, new String[]{pending[0], pending[1]});
            me.isCert = 1;
            return BackendServer.Reply.ok(Map.of("status", 1));
        });

        // ---- phone binding and password recovery ----
        // Each SMS code goes to one phone (Data.phoneCodes) and is used up by the step that checks it.
        s.route("/message/msgFindPwdSend", r -> {
            String mobile = r.str("mobile");
            if (mobile == null || !mobile.matches("\\d{11}")) return BackendServer.Reply.error(4002, "手机号格式错误");
            if (d.userByPhone(mobile) == null) return BackendServer.Reply.error(4105, "该手机号未绑定账号");
            d.newPhoneCode(mobile);
            return new BackendServer.Reply(200, "验证码已发送", null);
        });
        s.route("/message/resetPWD", r -> {
            String mobile = r.str("mobile");
            Data.User u = d.userByPhone(mobile);
            if (u == null) return BackendServer.Reply.error(4105, "该手机号未绑定账号");
            if (!codeMatches(d, mobile, r.str("code"))) return BackendServer.Reply.error(4104, "验证码错误");
            String next = r.str("enpassword", "");
            if (next.isEmpty()) return BackendServer.Reply.error(4001, "新密码不能为空");
            d.phoneCodes.remove(mobile);
            u.enpassword = next;
            return new BackendServer.Reply(200, "密码设置成功，请重新登录", null);
        });
        s.route("/message/msgBindingSend", r -> {
            String mobile = r.str("mobile");
            if (mobile == null || !mobile.matches("\\d{11}")) return BackendServer.Reply.error(4002, "手机号格式错误");
            Data.User owner = d.userByPhone(mobile);
            if (owner != null && owner != r.user()) return BackendServer.Reply.error(4101, "该手机号已绑定其他账号");
            d.newPhoneCode(mobile);
            return new BackendServer.Reply(200, "验证码已发送", null);
        });
        // The code to the phone now bound, before it is replaced.
        s.route("/message/msgUnBindingSend", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "登录已失效，请重新登录");
            String mobile = r.str("mobile");
            if (mobile == null || me.phone.isEmpty() || !mobile.equals(me.phone)) {
                return BackendServer.Reply.error(4103, "请输入当前绑定的手机号");
            }
            d.newPhoneCode(mobile);
            return new BackendServer.Reply(200, "验证码已发送", null);
        });
        s.route("/user/bindingMobile", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "登录已失效，请重新登录");
            String mobile = r.str("mobile");
            if (!me.phone.isEmpty()) return BackendServer.Reply.error(4102, "已绑定手机号");
            Data.User owner = d.userByPhone(mobile);
            if (owner != null && owner != me) return BackendServer.Reply.error(4101, "该手机号已绑定其他账号");
            if (!codeMatches(d, mobile, r.str("code"))) return BackendServer.Reply.error(4104, "验证码错误");
            d.phoneCodes.remove(mobile);
            me.phone = mobile;
            return new BackendServer.Reply(200, "绑定成功", null);
        });
        // Replacing a phone: the old phone's code first (checkReplaceCode), then the new phone's.
        Set<Long> oldPhoneChecked = new LinkedHashSet<>();
        s.route("/user/checkReplaceCode", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "登录已失效，请重新登录");
            String mobile = r.str("mobile");
            if (mobile == null || me.phone.isEmpty() || !mobile.equals(me.phone)) {
                return BackendServer.Reply.error(4103, "请输入当前绑定的手机号");
            }
            if (!codeMatches(d, mobile, r.str("code"))) return BackendServer.Reply.error(4104, "验证码错误");
            d.phoneCodes.remove(mobile);
            oldPhoneChecked.add(me.uid);
            return new BackendServer.Reply(200, "验证成功", null);
        });
        s.route("/user/replaceBindMobile", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "登录已失效，请重新登录");
            if (!oldPhoneChecked.contains(me.uid)) return BackendServer.Reply.error(4106, "请先验证原手机号");
            String mobile = r.str("mobile");
            if (me.phone.equals(mobile)) return BackendServer.Reply.error(4102, "新手机号与原手机号相同");
            Data.User owner = d.userByPhone(mobile);
            if (owner != null && owner != me) return BackendServer.Reply.error(4101, "该手机号已绑定其他账号");
            if (!codeMatches(d, mobile, r.str("code"))) return BackendServer.Reply.error(4104, "验证码错误");
            d.phoneCodes.remove(mobile);
            oldPhoneChecked.remove(me.uid);
            me.phone = mobile;
            return new BackendServer.Reply(200, "更换成功", null);
        });

        // ---- 隐身设置 switches and the 消息通知 page's late-night quiet mode (user info carries them) ----
        s.route("/user/setUserConfigOnOff", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "登录已失效，请重新登录");
            int status = (int) r.num("status", 0);
            if (status != 1 && status != 2) return BackendServer.Reply.error(4001, "参数错误");
            String module = r.str("module", "");
            if (module.equals("personality_module")) me.personality_module = status;
            else if (module.equals("follow_module")) me.follow_module = status;
            else return BackendServer.Reply.error(4001, "参数错误");
            return new BackendServer.Reply(200, status == 1 ? "已开启" : "已关闭", null);
        });
        // type 0 turns the quiet mode on (user_quiet_mode 0), 1 turns it off; data 1 when it is set.
        s.route("/user/setQuietModes", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "登录已失效，请重新登录");
            long type = r.num("type", -1);
            if (type != 0 && type != 1) return BackendServer.Reply.error(4001, "参数错误");
            me.user_quiet_mode = (int) type;
            return new BackendServer.Reply(200, "设置成功", 1);
        });

        // ---- the licences page: each item opens its page on the stand-in ----
        s.route("/common/legal/itemlist", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            int i = 0;
            for (String name : LEGAL_ITEMS.keySet()) {
                list.add(Map.of("itemName", name, "showData", s.url() + "/h5/legal/item?id=" + i++));
            }
            return BackendServer.Reply.ok(list);
        });
        s.route("/h5/legal/item", r -> {
            List<Map.Entry<String, String>> items = new ArrayList<>(LEGAL_ITEMS.entrySet());
            long id = r.num("id", -1);
            if (id < 0 || id >= items.size()) return BackendServer.Reply.error(4004, "页面不存在");
            Map.Entry<String, String> item = items.get((int) id);
            return BackendServer.Reply.bare(("<html><body><h3>" + item.getKey() + "</h3><p>" + item.getValue()
                    + "</p></body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });

        // ---- a guest's visit type (TouristsManager.reportVisitorType: 1 browsing as a guest, 7, 9 ...), kept per device ----
        Map<String, Long> visitorTypes = new LinkedHashMap<>();
        s.route("/useryoungsters/setVisitorReport", r -> {
            String imei = r.str("imei", "");
            long type = r.num("type", -1);
            if (imei.isEmpty() || type < 0) return BackendServer.Reply.error(4001, "参数错误");
            visitorTypes.put(imei, type);
            return BackendServer.Reply.ok(null);
        });

        // ---- account name and password (ChangeAccountActivity) ----
        s.route("/auth/updateUserAccountInfo", r -> {
            Data.User me = r.user();
            if (me == null) return BackendServer.Reply.error(401, "登录已失效，请重新登录");
            String name = r.str("accountname", "").trim();
            String password = r.str("password", "");
            if (name.isEmpty() || password.isEmpty()) return BackendServer.Reply.error(4001, "请输入账号和密码");
            Data.User owner = d.userByAccount(name);
            if (owner != null && owner != me) return BackendServer.Reply.error(410, "该用户名已被占用");
            me.accountname = name;
            me.enpassword = enpassword(password);
            return BackendServer.Reply.ok(null);
        });
    }

    /**
     * A password as the login requests carry it: AES-128/CBC with the transport key and IV the app and
     * backend share (app.crypto.ConfigCodec), Base64, then URL-encoded.
     */
    static String enpassword(String plain) {
        try {
            javax.crypto.Cipher c = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(javax.crypto.Cipher.ENCRYPT_MODE,
                    new javax.crypto.spec.SecretKeySpec("zalvotia-cfg-key".getBytes(java.nio.charset.StandardCharsets.UTF_8), "AES"),
                    new javax.crypto.spec.IvParameterSpec("zalvotia-cfg-iv0".getBytes(java.nio.charset.StandardCharsets.UTF_8)));
            String base64 = java.util.Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
            return java.net.URLEncoder.encode(base64, "UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The licences the licences page lists: name -> what its page shows. */
    static final Map<String, String> LEGAL_ITEMS = new LinkedHashMap<>();

    static {
        LEGAL_ITEMS.put("营业执照", "统一社会信用代码：91000000MA00000000");
        LEGAL_ITEMS.put("网络文化经营许可证", "许可证编号：网文〔2026〕0000-000号");
        LEGAL_ITEMS.put("增值电信业务经营许可证", "许可证编号：B2-20260000");
    }

    /** Whether code is the last SMS code sent to mobile. */
    private static boolean codeMatches(Data d, String mobile, String code) {
        return mobile != null && code != null && code.equals(d.phoneCodes.get(mobile));
    }

    /** The group of accounts bound with uid (just uid itself when none). */
    private static Set<Long> group(Map<Long, Set<Long>> groups, long uid) {
        return groups.computeIfAbsent(uid, k -> new LinkedHashSet<>(List.of(uid)));
    }
}
