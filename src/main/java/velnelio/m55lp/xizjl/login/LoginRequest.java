package velnelio.m55lp.xizjl.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.HashMap;

import app.AppGlobals;
import app.crypto.ConfigCodec;
import app.core.AppConfig;
import app.util.api.ApiClient;
import l.z.a.m.emoji.HttpCallback;
import app.tracking.ActivationTracker;
import app.tracking.StatisticsUtil;
import app.util.AccountManager;
import app.util.AppUtils;
import app.util.CelebrationParty;
import app.util.DeviceInfoHolder;
import app.util.LogUtil;
import app.util.ToastUtil2;
import app.login.LoginManager;
import core.shared.base.event.MessageCenter;
import app.store.NotificationDbHelper;

import velnelio.m55lp.xizjl.activity.AccountBindPhoneActivity;
import velnelio.m55lp.xizjl.activity.AccountSecurityHelper;
import velnelio.m55lp.xizjl.activity.MainPageWebActivity;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.AuthOfficialReqData;
import velnelio.m55lp.xizjl.bean.AuthReqData;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.common.security.DeviceIdentityProvider;
import velnelio.m55lp.xizjl.fragment.AttentionFragment;
import velnelio.m55lp.xizjl.view.PropertiesConfig;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class LoginRequest {

    public static void loginWithAccount(final Context context, final String username, final String password, final ResultCallback callback) {
        String value;
        ApiClient client = ApiClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        params.put("accountname", username);
        String encrypt = ConfigCodec.encrypt(password);
        if (!TextUtils.isEmpty(encrypt)) {
            params.put("enpassword", AccountSecurityHelper.INSTANCE.toURLEncoded(encrypt));
        }
        if (ZalvoTiaApplication.cid != null) {
            params.put("cid", ZalvoTiaApplication.cid);
        }
        if (!TextUtils.isEmpty(DeviceIdentityProvider.getDeviceId())) {
            params.put("id", DeviceIdentityProvider.getDeviceId());
        }
        if (DeviceInfoHolder.getInstance().deviceInfo == null) {
            value = "";
        } else {
            value = DeviceInfoHolder.getInstance().deviceInfo.getOaid();
        }
        params.put("oaid", value);
        params.put("shuMeiDeviceId", AppConfig.getInstance().getSmDeviceId());
        client.post("https://api.liveapp.example/oAuth/regLogin/login", params, new HttpCallback<UserBase>() {
            @Override
            public void onSuccess(int code, String body, String message, UserBase userBase) {
                try {
                    if (code == 200) {
                        UserBase parseUserBase = LoginRequest.parseUserBase(new JSONObject(body).getJSONObject("data"));
                        LogUtil.error("LoginRequest", "用户登录请求 返回  UserBase对象" + parseUserBase.toString());
                        if (ZalvoTiaApplication.accountManager == null) {
                            ZalvoTiaApplication.accountManager = AccountManager.getInstance();
                        }
                        ZalvoTiaApplication.accountManager.saveAccount(parseUserBase, password, "", "zalvotia");
                        callback.success(parseUserBase);
                        AttentionFragment.IsChangeLoginStatus = true;
                        LoginRequest.notifyLoginChanged();
                        LoginManager.INSTANCE.cacheLastLoginUser(parseUserBase);
                        CelebrationParty rc1 = CelebrationParty.INSTANCE;
                        rc1.setDialogScene(0);
                        rc1.setPartyFlagE(false);
                    } else if (code == 5201) {
                        LoginRequest.showBanPage(context, body);
                        callback.error(5201);
                    } else {
                        callback.neterror(code, message);
                    }
                } catch (JSONException e) {
                    LogUtil.error("LoginRequest", "用户登录请求 返回  UserBase对象失败");
                    callback.error(4400);
                }
            }

            @Override
            public void onFailure(int code, String body) {
                LogUtil.error("LoginRequest", "用户登录请求 失败");
                callback.error(4201);
            }
        });
        StatisticsUtil.onEventDefault("602");
    }

    public static void registerWithAccount(final Context context, final String username, final String password, String inviteCode, final ResultCallback callback) {
        String value;
        ApiClient client = ApiClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        params.put("accountname", username);
        String encrypt = ConfigCodec.encrypt(password);
        if (!TextUtils.isEmpty(encrypt)) {
            params.put("enpassword", AccountSecurityHelper.INSTANCE.toURLEncoded(encrypt));
        }
        if (!TextUtils.isEmpty(inviteCode)) {
            params.put("icode", inviteCode);
        }
        if (!TextUtils.isEmpty(DeviceIdentityProvider.getDeviceId())) {
            params.put("id", DeviceIdentityProvider.getDeviceId());
        }
        if (!TextUtils.isEmpty(AppConfig.getInstance().getChannel())) {
            params.put("channel", AppConfig.getInstance().getChannel());
        } else {
            params.put("channel", AppGlobals.channelId);
        }
        params.put("subchannel", AppGlobals.deviceModel);
        if (ZalvoTiaApplication.cid != null) {
            params.put("cid", ZalvoTiaApplication.cid);
        }
        params.put("shuMeiDeviceId", AppConfig.getInstance().getSmDeviceId());
        if (DeviceInfoHolder.getInstance().deviceInfo == null) {
            value = "";
        } else {
            value = DeviceInfoHolder.getInstance().deviceInfo.getOaid();
        }
        params.put("oaid", value);
        client.post("https://api.liveapp.example/oAuth/regLogin/register", params, new HttpCallback<UserBase>() {
            @Override
            public void onSuccess(int code, String body, String message, UserBase userBase) {
                try {
                    if (code == 200) {
                        String property = PropertiesConfig.getInstance().getProperty("RC");
                        if (!TextUtils.isEmpty(property)) {
                            if (property.substring(0, property.length()).equals(AppUtils.getDeviceCode())) {
                                if (Integer.valueOf(property.charAt(property.length() - 1)).intValue() < 5) {
                                    PropertiesConfig.getInstance().setProperty("RC", AppUtils.getDeviceCode() + ((int) property.charAt(property.length() - 1)) + "1");
                                }
                            } else {
                                PropertiesConfig.getInstance().setProperty("RC", AppUtils.getDeviceCode() + "1");
                            }
                        } else {
                            PropertiesConfig.getInstance().setProperty("RC", AppUtils.getDeviceCode() + "1");
                        }
                        UserBase parseUserBase = LoginRequest.parseUserBase(new JSONObject(body).getJSONObject("data"));
                        callback.success(parseUserBase);
                        ZalvoTiaApplication.setGuestFlag(false);
                        ZalvoTiaApplication.setAutoLoginFlag(true);
                        if (ZalvoTiaApplication.accountManager == null) {
                            ZalvoTiaApplication.accountManager = AccountManager.getInstance();
                        }
                        ZalvoTiaApplication.accountManager.saveAccount(parseUserBase, password, "", "zalvotia");
                        AttentionFragment.IsChangeLoginStatus = true;
                        LoginRequest.notifyLoginChanged();
                        LoginManager.INSTANCE.cacheLastLoginUser(parseUserBase);
                        CelebrationParty rc1 = CelebrationParty.INSTANCE;
                        rc1.setDialogScene(0);
                        rc1.setPartyFlagE(false);
                    } else if (code == 5201) {
                        LoginRequest.showBanPage(context, body);
                        callback.error(5201);
                    } else {
                        callback.neterror(code, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.error(4400);
                }
            }

            @Override
            public void onFailure(int code, String body) {
                callback.error(4201);
            }
        });
        StatisticsUtil.onEventDefault("603");
    }

    public static void loginWithPassword(final Context context, final String account, final String password, final LoginCallback callback, final String validate) {
        String value;
        ApiClient client = ApiClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        params.put("accountname", account);
        String encData = ConfigCodec.encrypt(password);
        if (!TextUtils.isEmpty(encData)) {
            params.put("enpassword", AccountSecurityHelper.INSTANCE.toURLEncoded(encData));
        }
        if (ZalvoTiaApplication.cid != null) {
            params.put("cid", ZalvoTiaApplication.cid);
        }
        if (!TextUtils.isEmpty(DeviceIdentityProvider.getDeviceId())) {
            params.put("id", DeviceIdentityProvider.getDeviceId());
        }
        params.put("validate", validate);
        params.put("shuMeiDeviceId", AppConfig.getInstance().getSmDeviceId());
        if (DeviceInfoHolder.getInstance().deviceInfo == null) {
            value = "";
        } else {
            value = DeviceInfoHolder.getInstance().deviceInfo.getOaid();
        }
        params.put("oaid", value);
        client.post("https://api.liveapp.example/oAuth/regLogin/login", params, new HttpCallback<UserBase>() {
            @Override
            public void onSuccess(int code, String body, String message, UserBase baseObject) {
                try {
                    LogUtil.info("打印请求结果" + code);
                    if (TextUtils.isEmpty(body)) {
                        callback.error(4400);
                        return;
                    }
                    if (code == 200) {
                        UserBase userBase = LoginRequest.parseUserBase(new JSONObject(body).getJSONObject("data"));
                        LoginManager.INSTANCE.cacheLastLoginUser(userBase);
                        String time = userBase.getApplytime();
                        if (AppConfig.getInstance().isNewUser()) {
                            AppConfig.getInstance().setIsNewUser(false);
                        }
                        if (TextUtils.isEmpty(time)) {
                            LogUtil.error("LoginRequest", "用户登录请求 返回  UserBase对象" + userBase.toString());
                            if (ZalvoTiaApplication.accountManager == null) {
                                ZalvoTiaApplication.accountManager = AccountManager.getInstance();
                            }
                            ZalvoTiaApplication.accountManager.saveAccount(userBase, password, "", "zalvotia");
                            callback.success(userBase);
                            AttentionFragment.IsChangeLoginStatus = true;
                            LoginRequest.notifyLoginChanged();
                            CelebrationParty rc1 = CelebrationParty.INSTANCE;
                            rc1.setDialogScene(0);
                            rc1.setPartyFlagE(false);
                        } else {
                            callback.success(userBase);
                        }
                    } else if (code == 5201) {
                        LoginRequest.showBanPage(context, body);
                        callback.error(5201);
                    } else if (code == 4112) {
                        LoginCallback loginCallback = callback;
                        loginCallback.retry(loginCallback);
                    } else if (code == 4258) {
                        JSONObject jsonObject = new JSONObject(body).getJSONObject("data");
                        UserBase userBase2 = LoginRequest.parseUserBase(jsonObject);
                        String loginBefore = jsonObject.optJSONObject("loginBefore").toString();
                        long uid = userBase2.getUid();
                        String phone = userBase2.getPhone();
                        LogUtil.warn("TouristsAndTeenagers", "loginBefore:" + loginBefore);
                        callback.onLoginBefore(uid, phone, loginBefore);
                    } else {
                        callback.neterror(code, message);
                    }
                    LogUtil.info("LoginRequest_A" + code + message + validate);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    callback.error(4400);
                }
            }

            @Override
            public void onFailure(int code, String body) {
                LogUtil.error("LoginRequest", "---用户登录请求 失败" + code + body);
                callback.error(4201);
            }
        });
        StatisticsUtil.onEventDefault("602");
    }

    public static void doThirdPartyLogin(final Context context, final String openid, final String accessToken, final String unionId, final String source, final String nickName, final String operator, final String opToken, final String extra, final String idCardAuthData, final String bizSeq, final ResultCallback callback) {
        // Retries the whole login once activation has completed
        if (ActivationTracker.getInstance().checkActivation(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                LoginRequest.doThirdPartyLogin(context, openid, accessToken, unionId, source, nickName, operator, opToken, extra, idCardAuthData, bizSeq, callback);
                return null;
            }
        })) {
            ApiClient client = ApiClient.getInstance();
            NSRequestParams params = new NSRequestParams();
            params.put("openid", openid);
            params.put("accesstoken", accessToken);
            params.put("source", source);
            if (!TextUtils.isEmpty(DeviceIdentityProvider.getDeviceId())) {
                params.put("id", DeviceIdentityProvider.getDeviceId());
            }
            if (!TextUtils.isEmpty(unionId)) {
                params.put("unionid", unionId);
            }
            if (!TextUtils.isEmpty(AppConfig.getInstance().getChannel())) {
                params.put("channel", AppConfig.getInstance().getChannel());
            } else {
                params.put("channel", AppGlobals.channelId);
            }
            params.put("subchannel", AppGlobals.deviceModel);
            if (ZalvoTiaApplication.cid != null) {
                params.put("cid", ZalvoTiaApplication.cid);
            }
            if (!TextUtils.isEmpty(nickName)) {
                params.put("nickname", nickName);
            }
            params.put("shuMeiDeviceId", AppConfig.getInstance().getSmDeviceId());
            if (TextUtils.equals(source, "mobtechphone")) {
                params.put("operator", operator);
                params.put("opToken", opToken);
                params.put("accesstoken", AccountSecurityHelper.INSTANCE.encodeRFC3986(accessToken));
            } else if (TextUtils.equals(source, "netsafe")) {
                params.put("idCardAuthData", URLEncoder.encode(idCardAuthData));
                params.put("bizSeq", bizSeq);
            }
            params.put("oaid", DeviceInfoHolder.getInstance().deviceInfo == null ? "" : DeviceInfoHolder.getInstance().deviceInfo.getOaid());
            client.post("https://api.liveapp.example/oAuth/thirdLogin", params, new HttpCallback<UserBase>() {
                @Override
                public void onSuccess(int code, String body, String message, UserBase userBase) {
                    try {
                        if (code == 200) {
                            UserBase parseUserBase = LoginRequest.parseUserBase(new JSONObject(body).getJSONObject("data"));
                            if (TextUtils.isEmpty(parseUserBase.getApplytime())) {
                                LogUtil.error("LoginRequest", "用户第三方登录请求  返回  UserBase对象" + parseUserBase.getUid() + "::" + parseUserBase.getAccountid());
                                LogUtil.debug("LoginRequestLog", "UserBase : " + parseUserBase.getUid());
                                if (AppConfig.getInstance().isNewUser()) {
                                    AppConfig.getInstance().setIsNewUser(false);
                                }
                                ZalvoTiaApplication.setGuestFlag(false);
                                ZalvoTiaApplication.setAutoLoginFlag(true);
                                if (ZalvoTiaApplication.accountManager == null) {
                                    ZalvoTiaApplication.accountManager = AccountManager.getInstance();
                                }
                                ZalvoTiaApplication.accountManager.saveAccount(parseUserBase, "", openid, source);
                                callback.success(parseUserBase);
                                LoginManager.INSTANCE.cacheLastLoginUser(parseUserBase);
                                AttentionFragment.IsChangeLoginStatus = true;
                                LoginRequest.notifyLoginChanged();
                                CelebrationParty rc1 = CelebrationParty.INSTANCE;
                                rc1.setDialogScene(0);
                                rc1.setPartyFlagE(false);
                                if (parseUserBase.getNeedBind() == 1 && context != null) {
                                    AccountBindPhoneActivity.Companion.startActivity(context, 0, true);
                                }
                            } else {
                                callback.success(parseUserBase);
                            }
                        } else if (code == 5201) {
                            LoginRequest.showBanPage(context, body);
                            callback.error(5201);
                        } else {
                            callback.neterror(code, message);
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                        callback.error(4400);
                    }
                }

                @Override
                public void onFailure(int code, String body) {
                    LogUtil.error("LoginRequest", "用户第三方登录请求 失败");
                    callback.error(4201);
                }
            });
            StatisticsUtil.onEventDefault("602");
        }
    }

    public static void notifyLoginChanged() {
        Bundle extras = new Bundle();
        extras.putBoolean("isFresh", true);
        MessageCenter.getInstance().post("com.zalvotia.login", 1048581, extras);
    }

    public static void showBanPage(final Context context, String resultJson) {
        if (context != null) {
            String url = "";
            try {
                final JSONObject jsonObject = new JSONObject(resultJson).optJSONObject("data");
                if (jsonObject != null) {
                    url = jsonObject.optString("url");
                    if (jsonObject.optInt("is_register") == 1) {
                        jsonObject.put("type", 3);
                    } else {
                        jsonObject.put("type", 1);
                    }
                }
                final String finalUrl = url;
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (context != null && !((Activity) context).isFinishing() && jsonObject != null && !TextUtils.isEmpty(finalUrl)) {
                            MainPageWebActivity.Companion.openWithBanUniversalData(context, finalUrl, jsonObject.toString(), false);
                        }
                    }
                });
            } catch (JSONException ex) {
            }
        }
    }

    public static String getChannel() {
        LogUtil.verbose("sub channel = " + AppGlobals.deviceModel);
        if (TextUtils.isEmpty(AppGlobals.deviceModel)) {
            return AppGlobals.channelId;
        }
        return AppGlobals.deviceModel;
    }

    public static void loginThirdParty(Context context, String openid, String accessToken, String unionId, String source, String nickName, ResultCallback callback) {
        doThirdPartyLogin(context, openid, accessToken, unionId, source, nickName, "", "", "", "", "", callback);
    }

    public static void loginWithOperator(Context context, String source, String accessToken, String opToken, String operator, ResultCallback callback) {
        doThirdPartyLogin(context, "", accessToken, "", source, "", operator, opToken, "", "", "", callback);
    }

    public static void requestNetSafeData(final NetSafeCallback callback) {
        NSRequestParams params = new NSRequestParams();
        params.put("os", 1);
        ApiClient.getInstance().get("https://api.liveapp.example/oAuth/thirdLogin/getNetSafeReqData", params, new HttpCallback<AuthOfficialReqData>() {
            @Override
            public void onSuccess(int code, String body, String message, AuthOfficialReqData authOfficialReqData) {
                NetSafeCallback netSafeCallback = callback;
                if (netSafeCallback != null) {
                    if (code != 200 || authOfficialReqData == null || authOfficialReqData.getData() == null) {
                        netSafeCallback.onFailure2(code, message);
                    } else {
                        netSafeCallback.onSuccess2(authOfficialReqData.getData());
                    }
                }
            }

            @Override
            public void onFailure(int code, String body) {
                NetSafeCallback netSafeCallback = callback;
                if (netSafeCallback != null) {
                    netSafeCallback.onFailure2(code, body);
                }
            }
        });
    }

    public static void loginNetSafe(Context context, String idCardAuthData, String bizSeq, ResultCallback callback) {
        doThirdPartyLogin(context, "", "", "", "netsafe", "", "", "", "", idCardAuthData, bizSeq, callback);
    }

    public static void requestRandomNickname(final ResultCallback callback) {
        PropertiesConfig.getInstance().setProperty("RC", AppUtils.getDeviceCode() + "1");
        ApiClient.getInstance().get("https://api.liveapp.example/index.php/auth/getRandNickname", new NSRequestParams(), new HttpCallback<UserBase>() {
            @Override
            public void onSuccess(int code, String body, String message, UserBase userBase) {
                try {
                    if (code == 200) {
                        UserBase parseUserBase = LoginRequest.parseUserBase(new JSONObject(body).getJSONObject("data"));
                        LogUtil.error("LoginRequest", "获取一键注册账号信息返回  UserBase对象" + parseUserBase.toString());
                        callback.success(parseUserBase);
                        return;
                    }
                    callback.neterror(code, message);
                } catch (JSONException e) {
                    LogUtil.error("LoginRequest", "获取一键注册账号信息返回  UserBase对象失败");
                }
            }

            @Override
            public void onFailure(int code, String body) {
                LogUtil.error("LoginRequest", "获取一键注册账号信息失败");
                callback.error(4201);
            }
        });
    }

    public static void oneKeyRegister(final Context context, final String nickname, final String headImage, final ResultCallback callback) {
        String rc = PropertiesConfig.getInstance().getProperty("RC");
        if (!TextUtils.isEmpty(rc)) {
            if (rc.equals(AppUtils.getDeviceCode())) {
                if (rc.charAt(rc.length() - 1) < '\u0005') {
                    PropertiesConfig.getInstance().setProperty("RC", AppUtils.getDeviceCode() + ((int) rc.charAt(rc.length() - 1)) + "1");
                }
            } else {
                PropertiesConfig.getInstance().setProperty("RC", AppUtils.getDeviceCode() + "1");
            }
        } else {
            PropertiesConfig.getInstance().setProperty("RC", AppUtils.getDeviceCode() + "1");
        }
        ApiClient client = ApiClient.getInstance();
        StringBuilder sb = new StringBuilder();
        sb.append("YOUR_REGISTER_SIGN_KEY");
        sb.append("MOBILE");
        sb.append("nickname");
        sb.append(nickname.substring(2));
        sb.append("headimage");
        sb.append(headImage);
        sb.append("sex");
        sb.append("1");
        NSRequestParams params = new NSRequestParams();
        params.put("nickname", URLEncoder.encode(nickname));
        params.put("headimage", headImage);
        params.put("sign", md5Hex(sb.toString()).substring(0, 10).toUpperCase());
        if (!TextUtils.isEmpty(DeviceIdentityProvider.getDeviceId())) {
            params.put("id", DeviceIdentityProvider.getDeviceId());
        }
        if (!TextUtils.isEmpty(AppConfig.getInstance().getChannel())) {
            params.put("channel", AppConfig.getInstance().getChannel());
        } else {
            params.put("channel", AppGlobals.channelId);
        }
        params.put("subchannel", AppGlobals.deviceModel);
        if (ZalvoTiaApplication.cid != null) {
            params.put("cid", ZalvoTiaApplication.cid);
        }
        params.put("shuMeiDeviceId", ZalvoTiaApplication.shuMeiDeviceId);
        params.put("oaid", DeviceInfoHolder.getInstance().deviceInfo == null ? "" : DeviceInfoHolder.getInstance().deviceInfo.getOaid());
        client.get("https://api.liveapp.example/index.php/auth/oneKeyRegist", params, new HttpCallback<UserBase>() {
            @Override
            public void onSuccess(int code, String body, String message, UserBase userBase) {
                try {
                    if (code == 200) {
                        UserBase parseUserBase = LoginRequest.parseUserBase(new JSONObject(body).getJSONObject("data"));
                        LogUtil.error("LoginRequest", "一键注册 请求返回成功 ");
                        if (ZalvoTiaApplication.accountManager == null) {
                            ZalvoTiaApplication.accountManager = AccountManager.getInstance();
                        }
                        AccountManager.loggedIn = true;
                        LogUtil.error("LoginRequest", "一键注册 返回  UserBase对象" + parseUserBase.toString());
                        ZalvoTiaApplication.accountManager.saveAccount(parseUserBase, "", "", "zalvotia");
                        callback.success(parseUserBase);
                        AttentionFragment.IsChangeLoginStatus = true;
                        LoginRequest.notifyLoginChanged();
                        CelebrationParty rc1 = CelebrationParty.INSTANCE;
                        rc1.setDialogScene(0);
                        rc1.setPartyFlagE(false);
                    } else if (code == 5201) {
                        LoginRequest.showBanPage(context, body);
                        callback.error(5201);
                    } else {
                        callback.neterror(code, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    LogUtil.error("LoginRequest", "一键注册 返回  UserBase对象失败");
                    callback.error(4400);
                }
            }

            @Override
            public void onFailure(int code, String body) {
                LogUtil.error("LoginRequest", "一键注册 失败");
                callback.error(4201);
            }
        });
    }

    public static String md5Hex(String str) {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (messageDigest == null) {
            return "";
        }
        char[] charArray = str.toCharArray();
        byte[] bytes = new byte[charArray.length];
        for (int i = 0; i < charArray.length; i++) {
            bytes[i] = (byte) charArray[i];
        }
        byte[] digest = messageDigest.digest(bytes);
        StringBuffer stringBuffer = new StringBuffer();
        for (int j = 0; j < digest.length; j++) {
            int value = digest[j] & 255;
            if (value < 16) {
                stringBuffer.append("0");
            }
            stringBuffer.append(Integer.toHexString(value));
        }
        return stringBuffer.toString();
    }

    public static void sendAuthCode(String validate, final AuthCodeType type, String num, int voiceSms, final ResultCallback callback) {
        ApiClient client = ApiClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        params.put("mobile", num);
        if (!(AppGlobals.currentUser == null || type == AuthCodeType.REGISTER)) {
            params.put("uid", "" + AppGlobals.currentUser.getUid());
        }
        params.put("shuMeiDeviceId", ZalvoTiaApplication.shuMeiDeviceId);
        params.put("validate", validate);
        params.put("vioce_sms", voiceSms);
        if (!TextUtils.isEmpty(DeviceIdentityProvider.getDeviceId())) {
            params.put("id", DeviceIdentityProvider.getDeviceId());
        }
        HttpCallback<BaseResultInfo> listener = new HttpCallback<BaseResultInfo>() {
            @Override
            public void onFailure(int code, String body) {
                callback.error(4201);
            }

            @Override
            public void onSuccess(int code, String body, String message, BaseResultInfo baseResultInfo) {
                if (TextUtils.isEmpty(body)) {
                    callback.error(4400);
                    return;
                }
                if (code == 200) {
                    callback.success("200");
                    ToastUtil2.show(message);
                } else if (TextUtils.isEmpty(message)) {
                    callback.error(4400);
                } else {
                    callback.neterror(code, message);
                }
            }
        };
        if (AuthCodeType.BINDING.equals(type)) {
            client.get("https://api.liveapp.example/message/msgBindingSend", params, listener);
        } else if (AuthCodeType.REGISTER.equals(type)) {
            client.get("https://api.liveapp.example/message/msgRegistSend", params, listener);
        } else if (AuthCodeType.UNBINDING.equals(type)) {
            client.post("https://api.liveapp.example/message/msgUnBindingSend", params, listener);
        } else if (AuthCodeType.FIND.equals(type)) {
            client.post("https://api.liveapp.example/message/msgFindPwdSend", params, listener);
        }
    }

    public static UserBase parseUserBase(JSONObject jsonObject) {
        UserBase userBase = new UserBase();
        userBase.setEditedPwd(jsonObject.optBoolean("isEditedPwd", true));
        userBase.setFirstLogin(jsonObject.optBoolean("isFirstLogin"));
        userBase.setUid(jsonObject.optLong("uid"));
        userBase.setUsername(jsonObject.optString("accountname"));
        userBase.setAccountid(jsonObject.optString("accountid"));
        userBase.setNickname(jsonObject.optString("nickname"));
        userBase.setSex(jsonObject.optString("sex"));
        userBase.setAvatarUrl120(jsonObject.optString("headimage120"));
        userBase.setToken(jsonObject.optString("token"));
        userBase.setMoney(jsonObject.optInt("money"));
        userBase.setTokencoin(jsonObject.optInt("tokencoin"));
        userBase.setVipId(jsonObject.optInt("vipId"));
        userBase.setApplytime(jsonObject.optString("applytime"));
        userBase.setViplevel(jsonObject.optInt("viplevel"));
        userBase.setHeadframe(jsonObject.optString("headframe"));
        userBase.setCarId(jsonObject.optInt("carId"));
        userBase.setWealthlevel(jsonObject.optInt("wealthlevel"));
        userBase.setPhone(jsonObject.optString("phone"));
        userBase.setmLoginCoinKey(jsonObject.optString("getLoginCoinKey"));
        userBase.setStealthState(jsonObject.optInt("stealthState"));
        userBase.setStealthDueTime(jsonObject.optLong("stealthDueTime"));
        if (!TextUtils.isEmpty(jsonObject.optString("wealth"))) {
            userBase.setWealth(String.valueOf(AppUtils.parseWealth(jsonObject.optString("wealth"))));
        }
        userBase.setCredit(jsonObject.optString("credit"));
        userBase.setIs_anchor(jsonObject.optInt("is_anchor"));
        userBase.setRid(jsonObject.optString("rid"));
        userBase.setIsCert(jsonObject.optInt("isCert"));
        userBase.setAge(jsonObject.optInt("age"));
        userBase.setNeedBind(jsonObject.optInt("needBind"));
        ZalvoTiaApplication.activityNotifications = NotificationDbHelper.getInstance(AppGlobals.appContext).getActivityNotifications();
        ZalvoTiaApplication.anchorNotifications = NotificationDbHelper.getInstance(AppGlobals.appContext).getAnchorNotifications();
        return userBase;
    }

    public interface LoginCallback {
        void error(int code);

        void neterror(int code, String msg);

        void onLoginBefore(long uid, String phone, String loginBefore);

        void retry(LoginCallback callback);

        void success(Object result);
    }

    public interface NetSafeCallback {
        void onFailure2(int code, String msg);

        void onSuccess2(AuthReqData data);
    }

    public interface ResultCallback {
        void error(int code);

        void neterror(int code, String msg);

        void success(Object result);
    }

    public enum AuthCodeType {
        REGISTER,
        BINDING,
        UNBINDING,
        FIND
    }
}
