/*
 * Each public method sends one request to one server endpoint and turns the reply into a call on
 * one of the app's callback interfaces. It runs on a single shared instance that has no fields of
 * its own, so requests share state only through globals. Those globals are AppGlobals.currentUser,
 * which supplies the token and uid and which refreshUserInfo rewrites in place, SettingsStore for
 * the stealth setting, and DynamicSessionState, which followUser and getUserIndex read and
 * followUser resets. A few endpoints go through HttpHelper's Kotlin lambdas instead of HttpClient.
 * checkAcceptSendMsgState is the one method whose reply decides whether a second request is sent.
 */
package app.live.base.core.util.api;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMManager;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import api.callback.ApiCallbacks;
import app.AppGlobals;
import app.crypto.ConfigCodec;
import app.core.AppConfig;
import app.core.SettingsStore;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.tracking.StatisticsUtil;
import app.util.ApiUrls;
import app.util.BlackListManager;
import app.net.topic.CallTracker;
import app.util.DeviceInfoHolder;
import app.util.AccountManager;
import app.util.LogUtil;
import app.util.NetworkUtil;
import app.util.TeenModeManager;
import app.util.ToastUtil2;
import app.util.ToastUtil3;
import app.dynamic.DynamicSessionState;
import app.event.AppEventBus;
import app.json.JsonUtilKt;
import app.util.GsonUtil;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.AccountSecurityHelper;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.AcceptSendMsgStateBaseBean;
import velnelio.m55lp.xizjl.bean.ActiveGuildGameData;
import velnelio.m55lp.xizjl.bean.ActivitiesResult;
import velnelio.m55lp.xizjl.bean.AdvertiseResultInfo;
import velnelio.m55lp.xizjl.bean.AnchorDetailResult;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.AnchorPhotoDatas;
import velnelio.m55lp.xizjl.bean.BarrageListBean;
import velnelio.m55lp.xizjl.bean.BaseBean;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.BaseRoomBgBean;
import velnelio.m55lp.xizjl.bean.BaseWorShipInfoBean;
import velnelio.m55lp.xizjl.bean.CommentData;
import velnelio.m55lp.xizjl.bean.CommentResult;
import velnelio.m55lp.xizjl.bean.CustomGreetBean;
import velnelio.m55lp.xizjl.bean.DynamicAnchorInfo;
import velnelio.m55lp.xizjl.bean.DynamicResultInfo;
import velnelio.m55lp.xizjl.bean.DynamicTitleBean;
import velnelio.m55lp.xizjl.bean.FamilyDetailResulyInfo;
import velnelio.m55lp.xizjl.bean.FamilyHallResultInfo;
import velnelio.m55lp.xizjl.bean.FamilyHonouyBean;
import velnelio.m55lp.xizjl.bean.FamilyRank;
import velnelio.m55lp.xizjl.bean.FamilyRankBean;
import velnelio.m55lp.xizjl.bean.FamilyRankData;
import velnelio.m55lp.xizjl.bean.FriendLimitBean;
import velnelio.m55lp.xizjl.bean.FriendListDataBean;
import velnelio.m55lp.xizjl.bean.GameAcobaen;
import velnelio.m55lp.xizjl.bean.GiftInfo;
import velnelio.m55lp.xizjl.bean.InitRemindInfo;
import velnelio.m55lp.xizjl.bean.LabelBean;
import velnelio.m55lp.xizjl.bean.LiveTaskBean;
import velnelio.m55lp.xizjl.bean.MBLive3V3DataInfo;
import velnelio.m55lp.xizjl.bean.MBUserInfo;
import velnelio.m55lp.xizjl.bean.MainDialogActivityBean;
import velnelio.m55lp.xizjl.bean.MainDialogTopActivityBean;
import velnelio.m55lp.xizjl.bean.MessageNoticeSetBean;
import velnelio.m55lp.xizjl.bean.MicroVideoAttentionBean;
import velnelio.m55lp.xizjl.bean.MicroVideoRecommendBean;
import velnelio.m55lp.xizjl.bean.PassCheckBuyBean;
import velnelio.m55lp.xizjl.bean.PassCheckReceiveBean;
import velnelio.m55lp.xizjl.bean.PersonalGiftWallBean;
import velnelio.m55lp.xizjl.bean.PersonalGiftWallDialogBean;
import velnelio.m55lp.xizjl.bean.PersonalInfoResult;
import velnelio.m55lp.xizjl.bean.RandomRoomBean;
import velnelio.m55lp.xizjl.bean.RankingAnchorBean;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.bean.SearchFriendDataBean;
import velnelio.m55lp.xizjl.bean.SingleTypeResultInfo;
import velnelio.m55lp.xizjl.bean.UploadTokenResult;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.bean.UserInfoResult;
import velnelio.m55lp.xizjl.bean.ValentinesDayBaseBean;
import velnelio.m55lp.xizjl.bean.WorShipBean;
import velnelio.m55lp.xizjl.common.TouristsManager;
import app.live.client.common.httphelp.HttpHelper;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.common.util.MbLiveGiftManager;
import velnelio.m55lp.xizjl.fragment.MBLiveChatFragment;
import velnelio.m55lp.xizjl.view.dialog.PersonalInforDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds request parameters, sends one request through HttpClient and turns the reply into a
 * callback for each server endpoint. Many methods report success by the server code 200 and show
 * toasts themselves.
 */
public class ApiManager {

    /**
     * Load-state codes. The page-style callbacks below pass the same numbers as literals. They
     * send 1 when usable data arrived and 3 for any other reply, or for a transport failure while
     * NetworkUtil reports a network. They send 2 for a failure while it reports none.
     * getAnchorPhotos also sends 0 for a 200 reply that holds no photos.
     */
    public static final int LOAD_EMPTY = 0;
    public static final int LOAD_SUCCESS = 1;
    public static final int LOAD_NO_NETWORK = 2;
    public static final int LOAD_FAILED = 3;
    /**
     * Lazily created on the first getInstance call and never replaced afterwards.
     */
    private static ApiManager instance;
    /**
     * Double-checked creation. The unlocked null check skips the lock once the instance exists.
     * The second check, inside the synchronized block, stops two threads that both saw null from
     * each building an instance.
     */
    public static ApiManager getInstance() {
        if (instance == null) {
            synchronized (ApiManager.class) {
                if (instance == null) {
                    instance = new ApiManager();
                }
            }
        }
        return instance;
    }

    /**
     * Reads the server's stealth setting and caches it in SettingsStore for later screens.
     */
    public void getStealthSetting(final ApiCallbacks.IndexDataCallback callback) {
        HttpClient httpClient = HttpClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        httpClient.post("https://api.livehost.example/ucenter/userSetting/getStealthSetting", params, new HttpCallback<BaseResultInfo>() {
            // The reply is parsed from rawData rather than from the typed BaseResultInfo, because
            // the needed field is read straight from the JSON.
            @Override
            public void onSuccess(int code, String rawData, String errMsg, BaseResultInfo result) {
                if (rawData != null) {
                    try {
                        JSONObject mJsonObject = new JSONObject(rawData);
                        int codeRes = mJsonObject.optInt("code");
                        // Only a 200 reply updates the cache, and enter_room_location becomes a
                        // boolean. Any nonzero value, for example 1 or 2, stores true, and 0 or a
                        // missing key stores false.
                        if (codeRes == 200) {
                            JSONObject data = mJsonObject.optJSONObject("data");
                            // A 200 reply without a data object leaves data null, so this line
                            // throws. The catch below then reports 0 instead of 200, and nothing
                            // is stored.
                            int enter_room_location = data.optInt("enter_room_location");
                            SettingsStore.getInstance().setLiveEnterRoomAddressStatus(enter_room_location != 0);
                        }
                        // Every parsed code is passed on, not just 200, so callers must compare it
                        // with 200 themselves. Parse errors and transport failures both arrive as
                        // 0.
                        callback.getData(codeRes);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.getData(0);
                    }
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {
                callback.getData(0);
            }
        });
    }

    /**
     * 发布动态
     */
    public void publishDynamic(String selectAddress, List<String> photoId, String content, String topicTitle, final ApiCallbacks.IndexDataCallback callback) {
        // Joins the photo ids with commas and no trailing comma: ["a","b","c"] gives "a,b,c", one
        // id gives just that id, and an empty list gives "". Building and sending sit inside one
        // try. An exception here, such as a null photo list, shows only the local error toast and
        // never reaches the callback.
        try {
            NSRequestParams params = new NSRequestParams();

            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < photoId.size(); i++) {
                if (i == photoId.size() - 1) {
                    buffer.append(photoId.get(i));
                } else {
                    buffer.append(photoId.get(i) + ",");
                }
            }
            // Address and topic are sent only when non-empty. photoId, content and the fixed os
            // value are always sent, so an empty id list still sends an empty photoId field.
            if(!TextUtils.isEmpty(selectAddress)){
                params.put("address", selectAddress);
            }
            if(!TextUtils.isEmpty(topicTitle)){
                params.put("topic", topicTitle);
            }
            params.put("photoId", buffer.toString());
            params.put("content", content);
            params.put("os", 1);
            HttpClient.getInstance().post("https://api.livehost.example/dynamic/dynamic/addDynamicV2", params, new HttpCallback<BaseResultInfo>() {

                @Override
                public void onSuccess(int i, String rawData, String msg, BaseResultInfo baseResultInfo) {
                    // A 200 reply reports 200 and toasts the server message, or a default "under
                    // review" text when the message is empty. Any other code reports 0 and toasts
                    // the message, or a default "publish failed" text.
                    if (i == 200) {
                        callback.getData(200);
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil2.show(msg);
                        } else {
                            ToastUtil2.show("动态正在审核，请耐心等待~");
                        }
                    } else {
                        callback.getData(0);
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil2.show(msg);
                        } else {
                            ToastUtil2.show("动态发布失败");
                        }
                    }
                }

                // Transport failures report 0 and show no toast, unlike a non-200 reply.
                @Override
                public void onFailure(int code, String errMsg) {
                    callback.getData(0);
                }
            });
        } catch (Exception e) {
            ToastUtil2.show("动态发布出错");
            e.printStackTrace();
        }
    }


    /*
    申请、退出家族或撤销申请
     */
    public void familyAction(String fid, int type, final ApiCallbacks.IndexDataCallback callback) {
        // type picks the endpoint: 2 applies to join the family, 1 leaves it, 3 withdraws a
        // pending application. Each branch sends fid and the current token as GET parameters. The
        // login check comes first, so the token read inside the branches always sees a logged-in
        // user.
        String requestUrl = null;

        NSRequestParams params = new NSRequestParams();

        UserBase currentUser = AppGlobals.currentUser;
        // With no user or an empty token the method shows a login toast and returns before any
        // request, and the callback is never called.
        if (currentUser == null || TextUtils.isEmpty(currentUser.getToken())) {
            ToastUtil2.show("未登录或状态异常,请退出重试!");
            return;
        }
        if (type == 2) {
            requestUrl = "https://api.livehost.example/family/family/appyfamily";
            params.put("fid", fid);
            params.put("token", AppGlobals.currentUser.getToken());
        } else if (type == 1) {
            requestUrl = "https://api.livehost.example/family/family/leavefamily";
            params.put("fid", fid);
            params.put("token", AppGlobals.currentUser.getToken());
        } else if (type == 3) {
            requestUrl = "https://api.livehost.example/family/family/removeappyfamily";
            params.put("fid", fid);
            params.put("token", AppGlobals.currentUser.getToken());
        }

        HttpClient.getInstance().get(requestUrl, params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int code, String rawData, String errMsg, BaseResultInfo result) {
                // The HTTP-layer code is passed through unchanged. 200 means the action succeeded,
                // and any other server code is left for the caller to interpret.
                callback.getData(code);
            }

            @Override
            public void onFailure(int code, String errMsg) {
                // A transport failure reports -11.
                callback.getData(-11);
            }
        });
    }

    /**
     * Sends the profile image keys as one comma-joined "image" field, for example ["k1","k2"]
     * gives "k1,k2". It uses postMap with a plain HashMap and the same edit endpoint that
     * editUserProfile uses. A 200 reply gives (200, msg). Another code gives (code, msg) plus a
     * toast of msg, or an upload-failed text. A transport failure gives (0, null) with no toast.
     */
    public void uploadProfileImages(List<String> photoId, final ApiCallbacks.IntStringDataCallback callback) {
        try {
            HashMap<String, String> params = new HashMap<>();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < photoId.size(); i++) {
                if (i == photoId.size() - 1) {
                    builder.append(photoId.get(i));
                } else {
                    builder.append(photoId.get(i));
                    builder.append(",");
                }
            }
            params.put("image", builder.toString());
            HttpClient.getInstance().postMap("https://api.livehost.example/userPerson/edit", params, new HttpCallback<BaseResultInfo>() {

                @Override
                public void onSuccess(int i, String rawData, String msg, BaseResultInfo baseResultInfo) {
                    if (i == 200) {
                        callback.getData(200, msg);
                    } else {
                        callback.getData(i, msg);
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil2.show(msg);
                        } else {
                            ToastUtil2.show("资料上传失败");
                        }
                    }
                }

                @Override
                public void onFailure(int code, String errMsg) {
                    callback.getData(0, null);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil2.show("资料上传失败");
        }
    }

    /**
     * Fetches one family's details. The boolean means "the network was available". A non-200,
     * empty or failed reply gives (null, true) while online. Only a transport failure while
     * NetworkUtil reports no network gives (null, false), together with the no-network toast.
     */
    public void getFamilyDetail(String fid, final ApiCallbacks.FamilyDetailCallback callback) {

        NSRequestParams params = new NSRequestParams();
        params.put("fid", fid);
        UserBase currentUser = AppGlobals.currentUser;
        // The token is optional, so a logged-out viewer still sends fid alone.
        if (currentUser != null) {
            params.put("token", currentUser.getToken());
        }
        HttpClient.getInstance().get("https://api.livehost.example/family/family/getFamilyInfo", params, new HttpCallback<FamilyDetailResulyInfo>() {
            @Override
            public void onSuccess(int code, String rawData, String errMsg, FamilyDetailResulyInfo result) {
                if (result != null && result.getData() != null && result.getCode() == 200) {
                    callback.onResult(result, true);
                } else {
                    callback.onResult(null, true);
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {
                if (NetworkUtil.isNetworkAvailable()) {
                    callback.onResult(null, true);
                } else {
                    ToastUtil2.show(AppGlobals.appContext.getResources().getString(R.string.request_no_network));
                    callback.onResult(null, false);
                }
            }
        });
    }


    /**
     * Builds a partial profile update in which each field is sent only when it carries a value. A
     * blank string or sex == -1 therefore leaves that field unchanged on the server. The reply is
     * handled exactly as in uploadProfileImages, on the same endpoint.
     */
    public void editUserProfile(String nickname, String province, String city, String birthday, int sex, String signature, List<LabelBean> label, List<LabelBean> interest, String images, final ApiCallbacks.IntStringDataCallback callback) {
        try {
            HashMap params = new HashMap();
            StringBuffer buffer = new StringBuffer();
            StringBuilder builder = new StringBuilder();

            // Label ids are comma-joined, so ids 3 and 7 give "3,7". A null or empty list leaves
            // the buffer empty, and the label key is then skipped further down.
            if (label != null && label.size() > 0) {
                for (int i = 0; i < label.size(); i++) {
                    if (i == label.size() - 1) {
                        buffer.append(label.get(i).getId());
                    } else {
                        buffer.append(label.get(i).getId());
                        buffer.append(",");
                    }
                }
            } else {
                buffer.append("");
            }

            // Interest ids are joined the same way into their own builder. A null or empty list
            // leaves it empty, and the interest key is then skipped further down.
            if (interest != null && interest.size() > 0) {
                for (int i = 0; i < interest.size(); i++) {
                    if (i == interest.size() - 1) {
                        builder.append(interest.get(i).getId());
                    } else {
                        builder.append(interest.get(i).getId());
                        builder.append(",");
                    }
                }
            } else {
                builder.append("");
            }

            if (!TextUtils.isEmpty(nickname)) {
                params.put("nickname", nickname);
            }
            // province is sent only together with a non-empty city. A province passed with an
            // empty city is dropped, and a city with a null province puts null under province.
            if (!TextUtils.isEmpty(city)) {
                params.put("province", province);
                params.put("city", city);
            }
            if (!TextUtils.isEmpty(birthday)) {
                params.put("birthday", birthday);
            }
            // -1 is the "no change" value for sex; any other int, 0 included, is sent as a string.
            if (sex != -1) {
                params.put("sex", "" + sex);
            }
            // The images string is sent under the key "trade", and only when it is non-empty.
            if (!TextUtils.isEmpty(images)) {
                params.put("trade", !TextUtils.isEmpty(images) ? images : "0");
            }
            if (!TextUtils.isEmpty(signature)) {
                params.put("signature", signature);
            }
            // The joined strings are checked after the loops, so a list whose ids join to an empty
            // string is left out just like a null list.
            if (!TextUtils.isEmpty(buffer.toString())) {
                params.put("label", buffer.toString());
            }
            if (!TextUtils.isEmpty(builder.toString())) {
                params.put("interest", builder.toString());
            }
            HttpClient.getInstance().postMap("https://api.livehost.example/userPerson/edit", params, new HttpCallback<BaseResultInfo>() {
                @Override
                public void onSuccess(int i, String rawData, String msg, BaseResultInfo baseResultInfo) {
                    if (i == 200) {
                        callback.getData(200, msg);
                    } else {
                        callback.getData(i, msg);
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil2.show(msg);
                        } else {
                            ToastUtil2.show("资料上传失败");
                        }
                    }
                }

                @Override
                public void onFailure(int code, String errMsg) {
                    callback.getData(0, null);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil2.show("资料上传失败");
        }
    }

    /**
     * fid is added to the URL query string while params stays empty. A non-200 or empty reply, or
     * an online failure, gives (null, true). An offline failure gives (null, false) plus the
     * no-network toast, as in getFamilyDetail.
     */
    public void getFamilyHonor(String fid, final ApiCallbacks.FamilyHonourCallback callback) {
        NSRequestParams params = new NSRequestParams();
        HttpClient.getInstance().get("https://api.livehost.example/family/family/familyHonor?fid=" + fid, params, new HttpCallback<FamilyHonouyBean>() {
            @Override
            public void onSuccess(int code, String rawData, String errMsg, FamilyHonouyBean result) {
                if (result != null && result.getData() != null && result.getCode() == 200) {
                    callback.onResult(result, true);
                } else {
                    callback.onResult(null, true);
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {
                if (NetworkUtil.isNetworkAvailable()) {
                    callback.onResult(null, true);
                } else {
                    ToastUtil2.show(AppGlobals.appContext.getResources().getString(R.string.request_no_network));
                    callback.onResult(null, false);
                }
            }
        });
    }


    // 家族 Hall
    public void getFamilyList(int page, final ApiCallbacks.FamilyHallCallback callback) {
        // One page of the family hall, reported with the load codes. A 200 reply that holds a
        // family list gives 1. Any other reply, or an online failure, gives 3. An offline failure
        // gives 2 with a toast. The page number is sent as a string, and the token only when
        // logged in.
        NSRequestParams params = new NSRequestParams();
        if (AppGlobals.currentUser != null) {
            params.put("token", AppGlobals.currentUser.getToken());
        }
        params.put("page", String.valueOf(page));

        HttpClient.getInstance().get("https://api.livehost.example/family/family/getFamilyList", params, new HttpCallback<FamilyHallResultInfo>() {
            @Override
            public void onSuccess(int code, String rawData, String errMsg, FamilyHallResultInfo result) {
                if (result != null && result.getCode() == 200 && result.getData() != null && result.getData().getFamilyList() != null) {
                    callback.onResult(result, 1);
                } else {
                    callback.onResult(null, 3);
                }
            }

            @Override
            public void onFailure(int code, String rawData) {
                if (NetworkUtil.isNetworkAvailable()) {
                    callback.onResult(null, 3);
                } else {
                    ToastUtil2.show(AppGlobals.appContext.getResources().getString(R.string.request_no_network));
                    callback.onResult(null, 2);
                }
            }
        });
    }

    /**
     * Same check with an empty form value.
     */
    public void checkAcceptSendMsg(String dsuid, final ApiCallbacks.IntStringDataCallback callback) {
        checkAcceptSendMsgState(dsuid, "", callback);
    }

    /**
     * A two-step check before messaging a user. The argument goes out under the key dstuid.
     */
    public void checkAcceptSendMsgState(final String dsuid, String form, final ApiCallbacks.IntStringDataCallback callback) {
        NSRequestParams params = new NSRequestParams();
        params.add("dstuid", dsuid);
        params.add("form", form);
        HttpClient.getInstance().post("https://api.livehost.example/tcmsg/tim/getAcceptSendMsgState", params, new HttpCallback<AcceptSendMsgStateBaseBean>() {
            // A transport failure on the first step gives (0, null) and skips the second request.
            @Override
            public void onFailure(int i, String errMsg) {
                callback.getData(0, null);
            }

            // Codes 400, 401 and 402 from the first endpoint end the check and pass the server
            // message to the callback. Every other code, 200 included, starts getSendMsgState for
            // the same user, and that second reply's code and message then reach the callback.
            @Override
            public void onSuccess(int code, String rawData, String msg, AcceptSendMsgStateBaseBean baseBean) {
                if (code == 401 || code == 402 || code == 400) {
                    callback.getData(code, msg);
                } else {
                    getSendMsgState(dsuid, callback);
                }
            }
        });
    }

    /**
     * type 0 parses the reply directly as FamilyRank. Any other type parses FamilyRankBean and
     * wraps it, so the callback receives a FamilyRank in both cases. Both branches use the
     * network-available flag as getFamilyDetail does: (null, true) online and (null, false)
     * offline with a toast.
     */
    public void getFamilyRank(int type, final ApiCallbacks.FamilyRankCallback callback) {

        NSRequestParams params = new NSRequestParams();

        if (type == 0) {
            HttpClient.getInstance().get("https://api.livehost.example/family/family/getFamilyRank?type=" + type, params, new HttpCallback<FamilyRank>() {
                @Override
                public void onSuccess(int code, String rawData, String errMsg, FamilyRank b) {
                    if (b != null && b.getData() != null && b.getCode() == 200) {
                        callback.onResult(b, true);
                    } else {
                        callback.onResult(null, true);
                    }
                }

                @Override
                public void onFailure(int code, String errMsg) {
                    if (NetworkUtil.isNetworkAvailable()) {
                        callback.onResult(null, true);
                    } else {
                        ToastUtil2.show(AppGlobals.appContext.getResources().getString(R.string.request_no_network));
                        callback.onResult(null, false);
                    }
                }
            });
        } else {
            HttpClient.getInstance().get("https://api.livehost.example/family/family/getFamilyRank?type=" + type, params, new HttpCallback<FamilyRankBean>() {
                @Override
                public void onSuccess(int code, String rawData, String errMsg, FamilyRankBean b) {
                    if (b != null && b.getData() != null && b.getCode() == 200) {
                        // The bean's data list becomes the day list of a new FamilyRankData inside
                        // a new FamilyRank. For a nonzero type, callers therefore find the rows
                        // under the day list. The raw cast requires that the data be an ArrayList
                        // at runtime.
                        FamilyRank r = new FamilyRank();
                        FamilyRankData mFamilyRankData = new FamilyRankData();
                        mFamilyRankData.setDay((ArrayList) b.getData());
                        r.setData(mFamilyRankData);
                        callback.onResult(r, true);
                    } else {
                        callback.onResult(null, true);
                    }
                }

                @Override
                public void onFailure(int code, String errMsg) {
                    if (NetworkUtil.isNetworkAvailable()) {
                        callback.onResult(null, true);
                    } else {
                        ToastUtil2.show(AppGlobals.appContext.getResources().getString(R.string.request_no_network));
                        callback.onResult(null, false);
                    }
                }
            });
        }
    }

    //設置祝福
    public void setBless(final ApiCallbacks.StringDataCallback callback, int rid) {
        // A 200 reply with a parsed body passes the body's message field to the callback, and the
        // callback may be null. Any non-null errMsg is toasted through ToastUtil3 whatever the
        // code, even after a success. Transport failures do nothing.
        HttpClient httpClient = HttpClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        params.put("rid", rid);
        httpClient.get("https://www.livehost.example/activity/activity_2022GaoBai/setBless", params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int code, String rawData, String errMsg, BaseResultInfo baseResultInfo) {
                if (code == 200 && baseResultInfo != null) {
                    if (callback != null) {
                        callback.getData(baseResultInfo.getMessage());
                    }
                }
                if (errMsg != null) ToastUtil3.showShort(errMsg);
            }

            @Override
            public void onFailure(int code, String errMsg) {

            }
        });
    }

    /**
     * per_page is page * 10, so page 1 asks for 10 rows and page 3 for 30. keyword goes out as
     * search_txt. Results use the same 1/3/2 codes as getFamilyList, with the no-network toast on
     * offline failure.
     */
    public void searchFamily(int page, String keyword, final ApiCallbacks.FamilyHallCallback callback) {

        NSRequestParams params = new NSRequestParams();
        params.put("per_page", String.valueOf(page * 10));
        params.put("search_txt", keyword);
        if (AppGlobals.currentUser != null) {
            params.put("token", AppGlobals.currentUser.getToken());
        }

        HttpClient.getInstance().get("https://api.livehost.example/familySearch", params, new HttpCallback<FamilyHallResultInfo>() {
            @Override
            public void onSuccess(int code, String rawData, String errMsg, FamilyHallResultInfo result) {
                if (result != null && result.getCode() == 200 && result.getData() != null && result.getData().getFamilyList() != null) {
                    callback.onResult(result, 1);
                } else {
                    callback.onResult(null, 3);
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {
                if (NetworkUtil.isNetworkAvailable()) {
                    callback.onResult(null, 3);
                } else {
                    ToastUtil2.show(AppGlobals.appContext.getResources().getString(R.string.request_no_network));
                    callback.onResult(null, 2);
                }
            }
        });
    }

    /**
     * speech_tm is sent only when speechTime is positive. content is sent only when operation is
     * 1, so every other operation sends no text at all.
     */
    public void setSayHiContent(int type, String content, int operation, int speechTime, final ApiCallbacks.BaseResultCallback callback) {
        HttpClient httpClient = HttpClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        params.put("type", type);
        params.put("operation", operation);
        if (speechTime > 0) {
            params.put("speech_tm", speechTime);
        }
        if (operation == 1) {
            params.put("content", content);
        }
        httpClient.post("https://api.livehost.example/userRegistChat/setSayHiContent", params, new HttpCallback<BaseResultInfo>() {

            // The callback fires whenever a body was parsed, whatever its code, so callers must
            // check the code in the result. A reply without a body and a transport failure both
            // leave it uncalled.
            @Override
            public void onSuccess(int code, String rawData, String errMsg, BaseResultInfo baseResultInfo) {
                if (baseResultInfo != null) {
                    callback.onResult(baseResultInfo);
                }
            }

            @Override
            public void onFailure(int i, String errMsg) {

            }
        });
    }

    /**
     * The callback gets the bean only for a 200 reply that has data. Every other reply, and a
     * transport failure, gives null.
     */
    public void getFriendList(final ApiCallbacks.FriendListCallback callback) {
        NSRequestParams params = new NSRequestParams();
        HttpClient.getInstance().get("https://api.livehost.example/tcmsg/tim/getfriendlist", params, new HttpCallback<FriendListDataBean>() {
            @Override
            public void onSuccess(int code, String rawData, String errMsg, FriendListDataBean result) {
                if (result != null && result.getCode() == 200 && result.getData() != null) {
                    callback.onResult(result);
                } else {
                    callback.onResult(null);
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {
                callback.onResult(null);
            }
        });
    }

    /**
     * Joins uids with commas, so ["1","2"] gives "1,2". type "allowPart" maps to 1, and any other
     * string, null included, maps to 2.
     */
    public void setUserVoice(List<String> uids, String type, final ApiCallbacks.IntStringDataCallback callback) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < uids.size(); i++) {
            if (i == uids.size() - 1) {
                buffer.append(uids.get(i));
            } else {
                buffer.append(uids.get(i));
                buffer.append(",");
            }
        }
        HttpClient httpClient = HttpClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        params.put("uids", buffer.toString());
        params.put("type", (TextUtils.equals(type, "allowPart") ? 1 : 2));
        httpClient.post("https://api.livehost.example/tcmsg/imVoice/setUserVoice", params, new HttpCallback<BaseResultInfo>() {

            // Code and message pass straight through for both outcomes. On failure they are
            // whatever HttpClient reports, so there is no fixed 0 for errors here.
            @Override
            public void onSuccess(int i, String rawData, String msg, BaseResultInfo baseResultInfo) {
                callback.getData(i, msg);
            }

            @Override
            public void onFailure(int code, String errMsg) {
                callback.getData(code, errMsg);
            }
        });
    }

    /**
     * 获取有无礼物状态
     */
    public void getRoomGiftState(String rid, final ApiCallbacks.IntDataCallback callback) {
        // Without a logged-in user the result is 0 at once, and no request is made.
        if (AppGlobals.currentUser == null) {
            callback.getData(0);
            return ;
        }
        NSRequestParams params = new NSRequestParams();
        params.add("rid", rid);
        HttpClient.getInstance().get(ApiUrls.userGiftUrl, params, new HttpCallback<BaseResultInfo>() {

            @Override
            public void onSuccess(int code, String rawData, String errMsg, BaseResultInfo baseResultInfo) {
                // Parses rawData instead of the typed bean. A 200 reply whose data is not an array
                // throws JSONException, and that ends as 0, the same as any non-200 code or a null
                // body.
                if (rawData != null) {
                    try {
                        JSONObject mJsonObject = new JSONObject(rawData);
                        int status = mJsonObject.optInt("code");
                        if (status == 200) {
                            JSONArray giftList = mJsonObject.getJSONArray("data");
                            List<GiftInfo> list = new ArrayList<GiftInfo>();

                            int gift_count_all = 0;
                            int gift_count_paid = 0;
                            int boolCheck = 0;

                            // For each gift, gift_count_all grows by 1 plus num when num is
                            // positive. Diamond gifts (is_diamond 1) also add 1 to gift_count_paid
                            // and 1 plus num to boolCheck. Example: gifts {num 2, diamond} and
                            // {num 0, not diamond} give all 4, paid 1, boolCheck 3.
                            for(int i=0;i<giftList.length();i++){
                                JSONObject jo = giftList.getJSONObject(i);
                                GiftInfo info = new GiftInfo();
                                info.setGid(jo.optInt("gid"));
                                info.setName(jo.optString("name"));
                                info.setPrice(jo.optInt("price"));
                                info.setNum(jo.optInt("num"));
                                info.setProfit(jo.optInt("profit"));
                                info.setIs_diamond(jo.optInt("is_diamond"));
                                list.add(info);
                                int tmp = 0;
                                if(info.getNum()>0){
                                    tmp = info.getNum();
                                }
                                gift_count_all++;
                                gift_count_all+= tmp;
                                if(info.getIs_diamond()==1){
                                    gift_count_paid++;
                                    boolCheck ++;
                                    boolCheck += tmp ;
                                }
                            }
                            // The counts become the 0/1 answer. If any non-diamond gift exists,
                            // the answer is 1, unless MbLiveGiftManager.sFlag is set, in which
                            // case it is 0. If every gift is a diamond gift, AppConfig.isShowSpot
                            // decides: 0 when on, 1 when off. An empty list also takes that second
                            // branch. In the example above the answer is 1 with sFlag false and 0
                            // with it true.
                            if(gift_count_all>gift_count_paid && !MbLiveGiftManager.sFlag){
                                boolCheck= 1;
                            }else if(gift_count_paid==gift_count_all && gift_count_all==boolCheck){
                                if(AppConfig.getInstance().isShowSpot()){
                                    boolCheck = 0;
                                }else{
                                    boolCheck = 1;
                                }
                            } else{
                                boolCheck = 0;
                            }
                            callback.getData(boolCheck);
                        } else {
                            callback.getData(0);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.getData(0);
                    }
                } else {
                    callback.getData(0);
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {
                callback.getData(0);
            }
        });
    }

    /**
     * Sends one label and one interest value by GET to the same endpoint as
     * updateLabelAndInterest. The parsed PersonalInfoResult goes to the callback whatever its
     * code, and a transport failure gives null.
     */
    public void updateLabel(int label, long interest, final ApiCallbacks.PersonalInfoCallback callback) {
        HttpClient httpClient = HttpClient.getInstance();
        NSRequestParams param = new NSRequestParams();
        param.put("label", label);
        param.put("interest", interest);
        httpClient.get("https://api.livehost.example/userPerson/updateLabel", param, new HttpCallback<PersonalInfoResult>() {

            @Override
            public void onSuccess(int i, String rawData, String msg, PersonalInfoResult baseResult) {
                callback.getData(baseResult);
            }

            @Override
            public void onFailure(int code, String errMsg) {
                callback.getData(null);
            }
        });
    }

    /**
     * A non-200 reply toasts errMsg but still passes the parsed body on, so callers must check the
     * code. A transport failure passes null in both branches; the offline branch only adds the
     * no-network toast.
     */
    public void setHeartBeatGuest(int rid, int gameHostMicNum, final ApiCallbacks.BaseResultCallback callback) {
        NSRequestParams params = new NSRequestParams();
        params.put("rid", rid);
        params.put("micNum", gameHostMicNum);
        HttpClient.getInstance().post("https://api.livehost.example/live/audiogame/setHeartBeatGuest", params, new HttpCallback<BaseResultInfo>() {

            @Override
            public void onSuccess(int code, String rawData, String errMsg, BaseResultInfo baseResultInfo) {
                if (code != 200) {
                    ToastUtil2.show(errMsg);
                }
                callback.onResult(baseResultInfo);
            }

            @Override
            public void onFailure(int code, String errMsg) {
                if (NetworkUtil.isNetworkAvailable()) {
                    callback.onResult(null);
                } else {
                    ToastUtil2.show(AppGlobals.appContext.getResources().getString(R.string.request_no_network));
                    callback.onResult(null);
                }
            }
        });
    }

    /**
     * Comma-joins the label and interest ids, for example ids 4 and 9 give "4,9". Unlike
     * editUserProfile, it always sends both keys, so a null or empty list sends an empty string
     * and clears that set on the server. Any exception while building is only printed, and the
     * callback is not called.
     */
    public void updateLabelAndInterest(List<LabelBean> label, List<LabelBean> interest, final ApiCallbacks.IntStringDataCallback callback) {

        try {
            NSRequestParams params = new NSRequestParams();
            StringBuffer buffer = new StringBuffer();
            StringBuffer buffer1 = new StringBuffer();


            if (label != null && label.size() > 0) {
                for (int i = 0; i < label.size(); i++) {
                    if (i == label.size() - 1) {
                        buffer.append(label.get(i).getId());
                    } else {
                        buffer.append(label.get(i).getId());
                        buffer.append(",");
                    }
                }
            } else {
                buffer.append("");
            }

            if (interest != null && interest.size() > 0) {
                for (int i = 0; i < interest.size(); i++) {
                    if (i == interest.size() - 1) {
                        buffer1.append(interest.get(i).getId());
                    } else {
                        buffer1.append(interest.get(i).getId());
                        buffer1.append(",");
                    }
                }
            } else {
                buffer1.append("");
            }

            params.put("label", buffer.toString());
            params.put("interest", buffer1.toString());

            HttpClient httpClient = HttpClient.getInstance();
            httpClient.get("https://api.livehost.example/userPerson/updateLabel", params, new HttpCallback<BaseResultInfo>() {

                // On 200 the server message is toasted only if present. Other codes toast it, or a
                // "modify failed" text. A transport failure gives (0, null) without a toast.
                @Override
                public void onSuccess(int i, String rawData, String msg, BaseResultInfo baseResultInfo) {
                    if (i == 200) {
                        callback.getData(200, msg);
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil2.show(msg);
                        }
                    } else {
                        callback.getData(i, msg);
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil2.show(msg);
                        } else {
                            ToastUtil2.show("修改失败");
                        }
                    }
                }

                @Override
                public void onFailure(int code, String errMsg) {
                    callback.getData(0, null);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A 200 reply passes result.getData(), which is not checked for null. Every other reply, and a
     * transport failure, passes null.
     */
    public void getGoldMasterTm(String rid, final ApiCallbacks.ActiveGuildGameCallback callback) {
        NSRequestParams params = new NSRequestParams();
        params.put("rid", rid);
        HttpClient.getInstance().get("https://api.livehost.example/user/getGoldMasterTm", params, new HttpCallback<ActiveGuildGameData>() {
            @Override
            public void onSuccess(int code, String rawData, String errMsg, ActiveGuildGameData result) {
                if (result != null && result.getCode() == 200) {
                    callback.onResult(result.getData());
                } else {
                    callback.onResult(null);
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {
                callback.onResult(null);
            }
        });
    }

    /**
     * Toggles the target's manager status. type is 1 when the target's manager level is 0 and 2
     * otherwise, for example level 0 gives 1 and level 3 gives 2. token, rid and dstuid travel in
     * the URL query, and type travels in the post body.
     */
    public void setRoomManager(UserBase mUserBase, String rid, final ApiCallbacks.IndexDataCallback callback) {
        // The login check must come first because the URL below reads the current user's token.
        if (AppGlobals.currentUser == null) {
            ToastUtil2.show("请先登录！");
            return;
        }
        NSRequestParams params = new NSRequestParams();
        int managerLevel = mUserBase.getManagerLevel();
        params.put("type", "" + (managerLevel == 0 ? 1 : 2));
        HttpClient.getInstance().post("https://api.livehost.example/userright/setRoomManager?token=" + AppGlobals.currentUser.getToken() + "&rid=" + rid + "&dstuid=" + mUserBase.getUid(), params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int code, String rawData, String errMsg, BaseResultInfo result) {
                // Only a 200 reaches the callback. Other codes toast errMsg when present, and
                // transport failures are silent, so callers cannot rely on a reply for every call.
                if (code == 200) {
                    callback.getData(200);
                } else {
                    if (!TextUtils.isEmpty(errMsg)) {
                        ToastUtil2.show(errMsg);

                    }
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {

            }
        });
    }

    /**
     * Sends the room id and the device identifier from DeviceInfoHolder.
     */
    public void getUserLiveTask(String rid, final ApiCallbacks.BooleanCallback callback) {
        HttpClient httpClient = HttpClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        params.put("rid", rid);
        params.put("deviceId", DeviceInfoHolder.getInstance().deviceInfo.getImei());
        httpClient.post("https://api.livehost.example/user/userLiveTask", params, new HttpCallback<LiveTaskBean>() {

            // Reports true only when a 200 reply's data has status 2. Any other parsed reply gives
            // false, and transport failures call nothing.
            @Override
            public void onSuccess(int code, String rawData, String errMsg, LiveTaskBean bean) {
                if (bean != null && bean.getCode() == 200 && bean.getData() != null) {
                    callback.onResult(bean.getData().getStatus() == 2);
                } else {
                    callback.onResult(false);
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * Sends all four notification switches together, so each call overwrites the whole set. A
     * non-200 code toasts the server message, and the code always goes to the callback, with 0 for
     * a transport failure.
     */
    public void setMessageNotice(int comment_status, int attention_status, int private_status, int follow_status, final ApiCallbacks.IndexDataCallback callback) {
        HttpClient httpClient = HttpClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        params.put("comment_status", comment_status);
        params.put("attention_status", attention_status);
        params.put("private_status", private_status);
        params.put("follow_status", follow_status);
        httpClient.post("https://api.livehost.example/user/setMessageNotice", params, new HttpCallback<BaseResultInfo>() {

            @Override
            public void onSuccess(int code, String rawData, String msg, BaseResultInfo baseBean) {
                if (code != 200) {
                    ToastUtil2.show(msg);
                }
                callback.getData(code);
            }

            @Override
            public void onFailure(int i, String errMsg) {
                callback.getData(0);
            }
        });
    }

    /**
     * Calls back only for a 200 reply that has data, and only with a non-null callback. Any other
     * reply and every failure is silent, so callers get no "done" signal.
     */
    public void getLoveDayRoomData(final ApiCallbacks.ValentinesDayCallback callback, int rid) {
        HttpClient httpClient = HttpClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        params.put("rid", rid);
        httpClient.get("https://www.livehost.example/activity/activity_2022LoveDay/getLoveDayRoomData", params, new HttpCallback<ValentinesDayBaseBean>() {
            @Override
            public void onSuccess(int code, String rawData, String errMsg, ValentinesDayBaseBean baseBean) {
                if (code == 200 && baseBean != null && callback != null && baseBean.getData() != null) {
                    callback.onResult(baseBean.getData());
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {
            }
        });
    }

    /**
     * Like setSayHiContent, any parsed reply goes to the callback whatever its code, and transport
     * failures are silent.
     */
    public void setSayHiConfig(int status, final ApiCallbacks.BaseResultCallback callback) {
        HttpClient httpClient = HttpClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        params.put("status", status);
        httpClient.post("https://api.livehost.example/userRegistChat/setSayHiConfig", params, new HttpCallback<BaseResultInfo>() {

            @Override
            public void onSuccess(int code, String rawData, String errMsg, BaseResultInfo baseResultInfo) {
                if (baseResultInfo != null) {
                    callback.onResult(baseResultInfo);
                }
            }

            @Override
            public void onFailure(int i, String errMsg) {

            }
        });
    }

    public void isOpenActionView(HttpCallback<MainDialogActivityBean> callback) {
        // uid comes from the current user. Without one the request is skipped, and the caller's
        // callback never hears back.
        if (AppGlobals.currentUser == null) {
            return;
        }
        // Exceptions thrown while building or sending are swallowed, so such a failure also leaves
        // the callback uncalled.
        try {
            HttpClient httpClient = HttpClient.getInstance();
            NSRequestParams mNSRequestParams = new NSRequestParams();
            mNSRequestParams.put("uid", AppGlobals.currentUser.getUid());
            // The caller's callback is handed straight to HttpClient, so it sees raw success and
            // failure.
            httpClient.get("https://api.livehost.example/user/isOpenActionView", mNSRequestParams, callback);
        } catch (Exception e) {
        }
    }


    /**
     * Code and message pass straight through for both outcomes. A transport failure reports
     * whatever code HttpClient gives it, not a fixed value.
     */
    public void checkNick(String name, final ApiCallbacks.IntStringDataCallback callback) {
        HttpClient httpClient = HttpClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        params.put("nickname", name);
        httpClient.get("https://api.livehost.example/userPerson/checkNick", params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onFailure(int code, String errMsg) {
                callback.getData(code, errMsg);
            }

            @Override
            public void onSuccess(int code, String rawData, String errMsg, BaseResultInfo result) {
                callback.getData(code, errMsg);
            }
        });
    }

    /**
     * Same pattern as isOpenActionView on another host. The uid comes from the current user, and
     * the caller's callback is handed directly to HttpClient. Nothing happens at all when logged
     * out or when sending throws.
     */
    public void getShowOpenView(HttpCallback<MainDialogTopActivityBean> callback) {
        if (AppGlobals.currentUser == null) {
            return;
        }
        try {
            HttpClient httpClient = HttpClient.getInstance();
            NSRequestParams mNSRequestParams = new NSRequestParams();
            mNSRequestParams.put("uid", AppGlobals.currentUser.getUid());
            httpClient.get("https://www.livehost.example/user/getShowOpenView", mNSRequestParams, callback);
        } catch (Exception e) {
        }
    }

    /**
     * Gives the data of a 200 reply, and null otherwise, including a transport failure. Each call
     * site checks for a null callback first, so passing null is tolerated.
     */
    public void getMessageNotice(final ApiCallbacks.MessageNoticeSetCallback callback) {
        HttpClient httpClient = HttpClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        httpClient.post("https://api.livehost.example/user/getMessageNotice", params, new HttpCallback<MessageNoticeSetBean>() {

            @Override
            public void onSuccess(int code, String rawData, String msg, MessageNoticeSetBean baseResultInfo) {
                if (baseResultInfo != null && baseResultInfo.getCode() == 200) {
                    if (callback != null) {
                        callback.onResult(baseResultInfo.getData());
                    }
                } else {
                    if (callback != null) {
                        callback.onResult(null);
                    }
                }
            }

            @Override
            public void onFailure(int i, String errMsg) {
                if (callback != null) {
                    callback.onResult(null);
                }
            }
        });
    }

    /**
     * Uses the same endpoint as getMicroVideoRecommend with type fixed at 1, but uid is a string
     * here and the reply is parsed as MicroVideoAttentionBean. Codes follow the 1/3/2 scheme, with
     * the no-network toast on offline failure.
     */
    public void getUserVideoList(String uid, int page, final ApiCallbacks.MicroVideoAttentionCallback callback) {
        NSRequestParams params = new NSRequestParams();
        params.put("page", page);
        params.put("uid", uid);
        params.put("type", 1);

        HttpClient.getInstance().get("https://api.livehost.example/dynamic/videoshort/userIndex", params, new HttpCallback<MicroVideoAttentionBean>() {
            @Override
            public void onSuccess(int code, String rawData, String errMsg, MicroVideoAttentionBean result) {
                if (result != null && result.getCode() == 200 && result.getData() != null) {
                    callback.onResult(result, 1);
                } else {
                    callback.onResult(null, 3);
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {
                if (NetworkUtil.isNetworkAvailable()) {
                    callback.onResult(null, 3);
                } else {
                    ToastUtil2.show(AppGlobals.appContext.getResources().getString(R.string.request_no_network));
                    callback.onResult(null, 2);
                }
            }
        });
    }

    /**
     * Every outcome other than a 200 reply with data gives null. Both failure branches do the same
     * thing, so no toast is shown either way.
     */
    public void getOnlineFriendList(final ApiCallbacks.FriendListCallback callback) {
        NSRequestParams params = new NSRequestParams();
        HttpClient.getInstance().get("https://api.livehost.example/tcmsg/tim/getOnlineFriendList", params, new HttpCallback<FriendListDataBean>() {
            @Override
            public void onSuccess(int code, String rawData, String msg, FriendListDataBean result) {
                if (result != null && result.getCode() == 200 && result.getData() != null) {
                    callback.onResult(result);
                } else {
                    callback.onResult(null);
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {
                if (NetworkUtil.isNetworkAvailable()) {
                    callback.onResult(null);
                } else {
                    callback.onResult(null);
                }
            }
        });
    }


    /**
     * 动态页面的主播信息
     */
    public void getArtistInfo(long anchorId, final ApiCallbacks.DynamicAnchorCallback callback) {
        // The token is sent only when logged in. The parsed bean is passed on whatever its code,
        // so callers must check it, and a transport failure gives null.
        NSRequestParams params = new NSRequestParams();
        params.put("uid", anchorId);
        UserBase u = AppGlobals.currentUser;
        if(u!=null){
            params.put("token", u.getToken());
        }
        HttpClient.getInstance().get("https://api.livehost.example/dynamic/artist/getArtistInfo", params, new HttpCallback<DynamicAnchorInfo>() {
            @Override
            public void onSuccess(int code, String rawData, String errMsg, DynamicAnchorInfo result) {
                callback.onResult(result);
            }

            @Override
            public void onFailure(int code, String errMsg) {
                callback.onResult(null);
            }
        });
    }

    /**
     * The OkHttp Call returned by HttpClient is registered with ActivityStackManager under target,
     * which ties this request to that screen class. Only a 200 reply with a body reaches the
     * callback; other replies and failures are silent.
     */
    public void getAnchorGiftWall(Class<?> target, String anchorId, final ApiCallbacks.GiftWallDialogCallback callback) {
        HttpClient httpClient = HttpClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        params.put("anchor_id", anchorId);
        Call call = httpClient.get("https://api.livehost.example/giftWall/giftWall/anchorIndex", params, new HttpCallback<PersonalGiftWallDialogBean>() {
            @Override
            public void onSuccess(int code, String rawData, String errMsg, PersonalGiftWallDialogBean personalGiftWallDialogBean) {
                if (code == 200 && personalGiftWallDialogBean != null) {
                    callback.onResult(personalGiftWallDialogBean);
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {
            }
        });
        app.util.ActivityStackManager.getInstance().addCall(target, call);
    }

    /**
     * Like getAnchorGiftWall but for the viewer's own wall index. The Call is not registered
     * anywhere, and only a 200 reply with a body reaches the callback.
     */
    public void getMyGiftWall(String anchorId, final ApiCallbacks.GiftWallCallback callback) {
        HttpClient httpClient = HttpClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        params.put("anchor_id", anchorId);
        httpClient.get("https://api.livehost.example/giftWall/giftWall/myIndex", params, new HttpCallback<PersonalGiftWallBean>() {
            @Override
            public void onSuccess(int code, String rawData, String errMsg, PersonalGiftWallBean personalGiftWallDialogBean) {
                if (code == 200 && personalGiftWallDialogBean != null) {
                    callback.onResult(personalGiftWallDialogBean);
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {
            }
        });
    }

    /**
     * 获取用户个人信息
     */
    public Call getUserIndex(int site, long suid, SoftReference<ApiCallbacks.PersonalInfoCallback> callback) {
        // Returns the Call so the caller can cancel it. The callback is held through a
        // SoftReference, so a pending request does not keep the listener strongly reachable.
        // is_stat is considered only for site 0.
        HttpClient httpClient = HttpClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        params.put("site", site);
        params.put("suid", suid);
        //目标用户在cooldown内 is_stat=1
        if(site==0){
            boolean readed = DynamicSessionState.INSTANCE.checkUidCooldown(suid);
            if(readed){
                params.put("is_stat", 1);
            }
        }
        return httpClient.get("https://api.livehost.example/userPerson/index", params, new HttpCallback<PersonalInfoResult>() {

            @Override
            public void onSuccess(int code, String rawData, String msg, PersonalInfoResult baseResultInfo) {
                // Both outcomes check the reference first and do nothing once it has been cleared
                // or was null. A cleared listener is therefore skipped silently.
                if (callback!=null && callback.get()!=null){
                    callback.get().getData(baseResultInfo);
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {
                if (callback!=null && callback.get()!=null){
                    callback.get().getData(null);
                }
            }
        });
    }

    /**
     * Calls back only for 200 with a parsed body and a non-null callback. Other codes and all
     * failures are silent.
     */
    public void getRandomRoom(final ApiCallbacks.RandomRoomCallback callback) {
        HttpClient httpClient = HttpClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        httpClient.get("https://www.livehost.example/activity/Activity_2021TenBilliconSubsidy/getRidByWeight", params, new HttpCallback<RandomRoomBean>() {
            @Override
            public void onSuccess(int code, String rawData, String errMsg, RandomRoomBean randomRoomBean) {
                if (code == 200 && randomRoomBean != null) {
                    if (callback != null) {
                        callback.onResult(randomRoomBean);
                    }
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {
            }
        });
    }

    /**
     * 获取主播排行
     */
    public void getRankingAnchor(String url,final ApiCallbacks.RankingAnchorCallback callback) {
        // The caller supplies the full URL, and params stays empty. The flag follows
        // getFamilyDetail: (null, true) for a bad reply or an online failure, and (null, false)
        // plus a toast when offline.
        NSRequestParams params = new NSRequestParams();

        HttpClient.getInstance().get(url, params, new HttpCallback<RankingAnchorBean>() {
            @Override
            public void onSuccess(int code, String rawData, String errMsg, RankingAnchorBean rankingAnchorBean) {
                if (rankingAnchorBean != null && rankingAnchorBean.getData() != null && rankingAnchorBean.getCode() == 200) {
                    callback.onResult(rankingAnchorBean,true);
                } else {
                    callback.onResult(null,true);
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {
                if (NetworkUtil.isNetworkAvailable()) {
                    callback.onResult(null,true);
                } else {
                    ToastUtil2.show(AppGlobals.appContext.getResources().getString(R.string.request_no_network));
                    callback.onResult(null,false);
                }
            }
        });
    }

    /**
     * 获取好友验证条件
     */
    public void getFriendRequestLimit(final ApiCallbacks.FriendLimitCallback callback) {
        // Gives the bean only for a 200 reply with data. Every other outcome gives null, and both
        // failure branches behave the same with no toast.
        NSRequestParams params = new NSRequestParams();
        HttpClient.getInstance().get("https://api.livehost.example/tcmsg/tim/getRequestFriendLimit", params, new HttpCallback<FriendLimitBean>() {
            @Override
            public void onSuccess(int code, String rawData, String errMsg, FriendLimitBean friendLimitBean) {
                if (friendLimitBean != null && friendLimitBean.getCode() == 200 && friendLimitBean.getData() != null) {
                    callback.onResult(friendLimitBean);
                } else {
                    callback.onResult(null);
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {
                if (NetworkUtil.isNetworkAvailable()) {
                    callback.onResult(null);
                } else {
                    callback.onResult(null);
                }
            }
        });
    }

    /**
     * 搜索好友资料
     */
    public void searchFriend(String keywords, final ApiCallbacks.SearchFriendCallback callback) {

        // Searches by keywords. A non-200 or empty reply toasts the server message when present,
        // then gives null. Transport failures give null silently.
        NSRequestParams params = new NSRequestParams();
        params.put("keywords", keywords);
        HttpClient.getInstance().get("https://api.livehost.example/tcmsg/tim/getUserInfo", params, new HttpCallback<SearchFriendDataBean>() {
            @Override
            public void onSuccess(int code, String rawData, String errMsg, SearchFriendDataBean searchFriendDataBean) {
                if (searchFriendDataBean != null && searchFriendDataBean.getCode() == 200 && searchFriendDataBean.getData() != null) {
                    callback.onResult(searchFriendDataBean);
                } else {
                    if(!TextUtils.isEmpty(errMsg)){
                        ToastUtil2.show(errMsg);
                    }
                    callback.onResult(null);
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {
                if (NetworkUtil.isNetworkAvailable()) {
                    callback.onResult(null);
                } else {
                    callback.onResult(null);
                }
            }
        });
    }

    /**
     * There is no callback, so the caller learns nothing about the outcome. The greeting text
     * reads the current user's nickname directly, so a logged-in user is required. ver_content is
     * fixed at "1". Only a non-200 code shows feedback, as a toast of the server message.
     */
    public void sendFriendRequest(String dstuid, String remark) {
        HttpClient httpClient = HttpClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        params.put("dstuid", dstuid);
        params.put("content", "你好，我是" + AppGlobals.currentUser.getNickname() + "，我想和你认识一下");
        params.put("remark_name", remark);
        params.put("ver_content", "1");
        httpClient.post("https://api.livehost.example/tcmsg/tim/sendFriendRequest", params, new HttpCallback<BaseResultInfo>() {

            @Override
            public void onSuccess(int i, String rawData, String msg, BaseResultInfo baseResultInfo) {
                if (i != 200) {
                    ToastUtil2.show(msg);
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {

            }
        });
    }

    /**
     * The argument is sent under dstuid. This serves as the second step of checkAcceptSendMsgState
     * and can also be called alone. Code and message pass through, and a transport failure gives
     * (0, null).
     */
    public void getSendMsgState(String rid, final ApiCallbacks.IntStringDataCallback callback) {
        NSRequestParams params = new NSRequestParams();
        params.add("dstuid", rid);
        HttpClient.getInstance().post("https://api.livehost.example/tcmsg/tim/getSendMsgState", params, new HttpCallback<AcceptSendMsgStateBaseBean>() {

            @Override
            public void onSuccess(int i, String rawData, String msg, AcceptSendMsgStateBaseBean baseBean) {
                callback.getData(i, msg);
            }

            @Override
            public void onFailure(int code, String errMsg) {
                callback.getData(0, null);
            }
        });
    }

    /**
     * Accepts a pending request from srcuid. Code and message pass straight through for both
     * outcomes, so a failure carries HttpClient's failure code.
     */
    public void acceptFriendRequest(String srcuid, final ApiCallbacks.IntStringDataCallback callback) {
        HttpClient httpClient = HttpClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        params.put("srcuid", srcuid);
        httpClient.post("https://api.livehost.example/tcmsg/tim/assentFriendRequest", params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onFailure(int code, String errMsg) {
                callback.getData(code, errMsg);
            }

            @Override
            public void onSuccess(int code, String rawData, String errMsg, BaseResultInfo result) {
                callback.getData(code, errMsg);
            }
        });
    }

    /**
     * Any parsed reply gives the code and errMsg, so callers must check for 200. A transport
     * failure gives (0, null), with the no-network toast only when NetworkUtil reports no network.
     */
    public void setGameStatus(int rid, final int gameId, int status, final ApiCallbacks.IntStringValueCallback callback) {
        NSRequestParams params = new NSRequestParams();
        params.put("rid", rid);
        params.put("gameId", gameId);
        params.put("status", status);
        HttpClient.getInstance().post("https://api.livehost.example/live/audiogame/setGameStatus", params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onFailure(int code, String errMsg) {
                if (NetworkUtil.isNetworkAvailable()) {
                    callback.getData(0, null);
                } else {
                    ToastUtil2.show(AppGlobals.appContext.getResources().getString(R.string.request_no_network));
                    callback.getData(0, null);
                }
            }

            @Override
            public void onSuccess(int code, String rawData, String errMsg, BaseResultInfo result) {
                callback.getData(code, errMsg);
            }
        });
    }

    /**
     * action, followuid and a fixed isStrangerChat of 1 are always sent. The rest depends on where
     * the follow started.
     */
    public void followUser(String uid, int action, final ApiCallbacks.IntStringDataCallback callback) {
        HttpClient httpClient = HttpClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        params.put("action", action);
        params.put("followuid", uid);
        params.put("isStrangerChat", 1);

        // DynamicSessionState adds context. State 3 with a dynamic id adds dynamic_id and
        // from_type 3 and records a statistics event. State 1 with a room id adds rid and
        // from_type 1. State 0, any other state, or a missing id adds nothing.
        DynamicSessionState _state1 = DynamicSessionState.INSTANCE;
        int sceneType = _state1.getState();
        if (sceneType != 0) {
            if(sceneType==3){
                if(_state1.getDynamicId()!=null){
                    params.put("dynamic_id", _state1.getDynamicId());
                    params.put("from_type", 3);
                    StatisticsUtil.onEventDefault("999106");
                }
            }else if(sceneType==1){
                if(_state1.getRid() !=null){
                    params.put("rid", _state1.getRid());
                    params.put("from_type", 1);
                }
            }
        }

        httpClient.get("https://api.livehost.example/tcmsg/tim/followUser", params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onFailure(int code, String errMsg) {
                callback.getData(code, errMsg);
                // After either outcome a state-3 session is reset, so the dynamic context applies
                // to only one follow, while state 1 is kept. The state is read again here and is
                // not the value captured before the request.
                DynamicSessionState _state1 = DynamicSessionState.INSTANCE;
                if (_state1.getState() == 3) {
                    _state1.reset();
                }
            }

            @Override
            public void onSuccess(int code, String rawData, String errMsg, BaseResultInfo result) {
                callback.getData(code, errMsg);
                DynamicSessionState _state1 = DynamicSessionState.INSTANCE;
                if (_state1.getState() == 3) {
                    _state1.reset();
                }
            }
        });
    }

    /*
    关注主播
     */
    public void subscribeFollow(String rid, String followuid, final ApiCallbacks.IndexDataCallback callback) {
        // rid, followuid and a fixed identify of 1 are sent.
        NSRequestParams params = new NSRequestParams();

        params.put("rid", rid);
        params.put("followuid", followuid);
        params.put("identify", 1);

        HttpClient.getInstance().get("https://api.livehost.example/user/subscribeFollow", params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int code, String rawData, String errMsg, BaseResultInfo result) {
                // Only a 200 reaches the callback, after a success toast. Codes 4403, 4404 and
                // 4405 get fixed texts: the target is not an anchor, the target is on your
                // blacklist, or the target has blacklisted you. Other codes toast errMsg.
                // Transport failures are silent.
                if (code == 200) {
                    ToastUtil2.show("关注成功！");
                    callback.getData(code);
                } else if (4403 == code) {
                    ToastUtil2.show("不是主播，无法关注！");
                } else if (4404 == code) {
                    ToastUtil2.show("用户在您的黑名单列表，无法关注！");
                } else if (4405 == code) {
                    ToastUtil2.show("您被对方拉黑了，无法关注！");
                } else {
                    ToastUtil2.show(errMsg);
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {
            }
        });
    }

    /**
     * coverUrl is sent as anchoruid, and the comment data's uid as uid. The token is added only
     * when logged in. The outcome is shown only as a toast, since no callback is taken.
     */
    public void addBlack(CommentData dynamicData, String coverUrl) {
        NSRequestParams params = new NSRequestParams();
        params.put("anchoruid", coverUrl);
        params.put("uid", dynamicData.getUid());
        UserBase user = AppGlobals.currentUser;
        if (user!=null){
            params.put("token", user.getToken());
        }

        HttpClient.getInstance().get("https://api.livehost.example/dynamic/dynamic/addBlack", params, new HttpCallback<CommentResult>() {
            @Override
            public void onSuccess(int code, String rawData, String errMsg, CommentResult result) {
                if (200 == code) {
                    ToastUtil2.show("成功将此人拉黑~");
                } else {
                    ToastUtil2.show(errMsg);
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {

            }
        });
    }

    /**
     * Status 1 adds the given gameLen and topic. Status 2 adds a fixed gameLen of 5. Other
     * statuses add neither. Example: status 2 with gameLength 90 sends gameLen 5 and drops 90.
     * Replies and failures are reported as in setGameStatus.
     */
    public void setGameStatusWithLength(int rid, final int gameId, int status, int gameLength, String topic, final ApiCallbacks.IntStringValueCallback callback) {
        NSRequestParams params = new NSRequestParams();
        params.put("rid", rid);
        params.put("gameId", gameId);
        params.put("status", status);

        if (status == 1) {
            params.put("gameLen", gameLength);
            params.put("topic", topic);
        } else if (status == 2) {
            params.put("gameLen", 5);
        }

        HttpClient.getInstance().post("https://api.livehost.example/live/audiogame/setGameStatus", params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onFailure(int code, String errMsg) {
                if (NetworkUtil.isNetworkAvailable()) {
                    callback.getData(0, null);
                } else {
                    ToastUtil2.show(AppGlobals.appContext.getResources().getString(R.string.request_no_network));
                    callback.getData(0, null);
                }
            }

            @Override
            public void onSuccess(int code, String rawData, String errMsg, BaseResultInfo result) {
                callback.getData(code, errMsg);
            }
        });
    }

    /**
     * The password is encrypted with ConfigCodec and then URL-encoded by AccountSecurityHelper
     * before being sent as enpassword. If encryption yields an empty string, the field is left out
     * entirely, and the request still goes out.
     */
    public void checkPassword(String pwd, final ApiCallbacks.StringValueCallback callback) {
        NSRequestParams params = new NSRequestParams();
        String s = ConfigCodec.encrypt(pwd);
        if (!TextUtils.isEmpty(s)) {
            params.put("enpassword", AccountSecurityHelper.INSTANCE.toURLEncoded(s));
        }

        UserBase currentUser = AppGlobals.currentUser;
        if (currentUser != null) {
            params.put("token", currentUser.getToken());
        }

        HttpClient.getInstance().get("https://api.livehost.example/user/checkPassword", params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onFailure(int code, String errMsg) {
                callback.getData(null);
            }

            // Success is reported as the string "200", and every other outcome as null. Non-200
            // replies also toast errMsg, or a wrong-password text. Transport failures give null
            // without a toast.
            @Override
            public void onSuccess(int code, String rawData, String errMsg, BaseResultInfo result) {
                if (code == 200) {
                    callback.getData("200");
                } else {
                    callback.getData(null);
                    ToastUtil2.showToast(AppGlobals.appContext, TextUtils.isEmpty(errMsg) ? "密码错误，请重新输入" : errMsg);
                }
            }
        });
    }


    /**
     * Sends the comment id, its type, and the token when logged in.
     */
    public void deleteComment(int commentId, int type, final ApiCallbacks.IntPairResultCallback callback) {
        NSRequestParams params = new NSRequestParams();
        params.put("id", commentId);
        params.put("type", type);
        UserBase currentUser = AppGlobals.currentUser;
        if (currentUser != null) {
            params.put("token", currentUser.getToken());
        }
        HttpClient.getInstance().get("https://api.livehost.example/dynamic/comment/delComment", params, new HttpCallback<CommentResult>() {
            @Override
            public void onSuccess(int code, String rawData, String errMsg, CommentResult commentResult) {
                // A 200 body gives (200, replynum), with replynum read from data.replynum in the
                // raw JSON. For example, data {"replynum":4} gives (200, 4), and a missing or
                // unparsable value gives -1. Other replies give (0, -1) and toast errMsg.
                // Transport failures call nothing.
                if (commentResult != null && 200 == commentResult.getCode()) {
                    int replynum = -1;
                    try {
                        JSONObject j = new JSONObject(rawData).optJSONObject("data");
                        if (j != null) {
                            replynum = j.optInt("replynum", -1);
                        }
                    } catch (JSONException e) {
                    }
                    callback.onResult(commentResult.getCode(), replynum);
                } else {
                    callback.onResult(0,-1);
                    ToastUtil2.show(errMsg);
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {

            }
        });
    }

    /**
     * 分类，标签数据
     */
    public void getChannelTag(String tag, int page, final ApiCallbacks.SingleTypeResultCallback callback) {
        // tag and page select one listing page. Results use the 1/3/2 codes, and there is no
        // no-network toast here.
        NSRequestParams params = new NSRequestParams();
        params.put("tag", tag);
        params.put("page", page);

        HttpClient.getInstance().get("https://api.livehost.example/channel/main/channelTag", params, new HttpCallback<SingleTypeResultInfo>() {
            @Override
            public void onSuccess(int code, String rawData, String errMsg, SingleTypeResultInfo result) {
                if (result != null && result.getCode() == 200 && result.getData() != null) {
                    callback.onResult(result, 1);
                } else {
                    callback.onResult(null, 3);
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {
                if (NetworkUtil.isNetworkAvailable()) {
                    callback.onResult(null, 3);
                } else {
                    callback.onResult(null, 2);
                }
            }
        });
    }



    /*
     * 删除动态
     * @param did
     */
    public void deleteDynamic(long did, final ApiCallbacks.IndexDataCallback callback) {
        // Any parsed reply passes its code to the callback, and non-200 codes also toast errMsg. A
        // transport failure only toasts a "delete failed" text and never calls back.
        NSRequestParams params = new NSRequestParams();
        params.put("id", did);
        UserBase currentUser = AppGlobals.currentUser;
        if (currentUser != null) {
            params.put("token", currentUser.getToken());
        }
        HttpClient.getInstance().get("https://api.livehost.example/dynamic/dynamic/delDynamic", params, new HttpCallback<CommentResult>() {
            @Override
            public void onSuccess(int code, String rawData, String errMsg, CommentResult commentResult) {
                callback.getData(code);
                if (code != 200) {
                    ToastUtil2.show(errMsg);
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {
                ToastUtil2.show("删除失败");
            }
        });
    }

    //    上传图片
    public void uploadImg(String key, final ApiCallbacks.IntStringDataCallback callback) {
        // Sends one already-uploaded image key by GET. A 200 reply gives (200, msg). Another code
        // gives (code, msg), and a transport failure gives (0, null). Both failure paths toast the
        // message or a network-error text. Exceptions while building are only printed.
        try {
            NSRequestParams params = new NSRequestParams();
            params.put("image", key);
            HttpClient.getInstance().get("https://api.livehost.example/userPerson/uploadImg", params, new HttpCallback<BaseResultInfo>() {

                @Override
                public void onSuccess(int i, String rawData, String msg, BaseResultInfo baseResultInfo) {
                    if (i == 200) {
                        callback.getData(200, msg);
                    } else {
                        callback.getData(i, msg);
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil2.show(msg);
                        } else {
                            ToastUtil2.show("网络异常，上传图片失败");
                        }
                    }
                }

                @Override
                public void onFailure(int code, String errMsg) {
                    callback.getData(0, null);
                    if (!TextUtils.isEmpty(errMsg)) {
                        ToastUtil2.show(errMsg);
                    } else {
                        ToastUtil2.show("网络异常，上传图片失败");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs a logged-in user, because uid is read from it.
     */
    public void buyBlindBox(final ApiCallbacks.PassCheckBuyCallback callback) {
        if (AppGlobals.currentUser == null) {
            return;
        }
        HttpClient httpClient = HttpClient.getInstance();
        NSRequestParams mNSRequestParams = new NSRequestParams();
        mNSRequestParams.put("uid", AppGlobals.currentUser.getUid());
        httpClient.get("https://www.livehost.example/mobileapp/diamondShopV2/buyBlindBox", mNSRequestParams, new HttpCallback<PassCheckBuyBean>() {
            @Override
            public void onSuccess(int i, String rawData, String msg, PassCheckBuyBean b) {
                // The callback gets the bean only when the code is 200, the bean is non-null and
                // the callback is non-null. Any other reply toasts msg through ToastUtil3, even a
                // successful 200 reply when the callback is null. Transport failures are silent.
                if(callback!=null && b!=null && i ==200){
                    callback.onResult(b);
                }else{
                    ToastUtil3.showShort(msg);
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {

            }
        });
    }

    //    获取上传token
    public void getUploadToken(int num, final ApiCallbacks.UploadTokenCallback callback) {
        // suffix lists "png" num times, comma-separated: num 3 gives "png,png,png", and num 0 or
        // less gives an empty string. cat is fixed at 0.
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < num; i++) {
            if (i == num - 1) {
                buffer.append("png");
            } else {
                buffer.append("png,");
            }
        }
        NSRequestParams params = new NSRequestParams();
        params.put("suffix", buffer.toString());
        params.put("cat", 0);
        HttpClient.getInstance().get("https://api.livehost.example/userPerson/getPersonToken", params, new HttpCallback<UploadTokenResult>() {
            @Override
            public void onSuccess(int i, String rawData, String msg, UploadTokenResult baseResult) {
                // Success needs a 200 reply with a non-empty token list. Anything else gives null
                // plus a toast of msg or a network-error text. A transport failure gives null
                // without a toast.
                if (baseResult != null && baseResult.getCode() == 200 && baseResult.getData() != null && baseResult.getData().size() > 0) {
                    callback.onResult(baseResult);
                } else {
                    callback.onResult(null);
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil2.show(msg);
                    } else {
                        ToastUtil2.show("网络异常，上传图片失败");
                    }
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {
                callback.onResult(null);
            }
        });

    }

    /**
     * Only a 200 reaches the callback, after a success toast. Other codes toast errMsg, and
     * transport failures are silent.
     */
    public void followVideoUser(String followuid, final ApiCallbacks.IndexDataCallback callback) {
        NSRequestParams params = new NSRequestParams();
        params.put("followuid", followuid);

        HttpClient.getInstance().get("https://api.livehost.example/dynamic/videoshort/followUser", params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onFailure(int i, String errMsg) {

            }

            @Override
            public void onSuccess(int code, String rawData, String errMsg, BaseResultInfo baseResultInfo) {
                if (code == 200) {
                    ToastUtil2.show("关注成功！");
                    callback.getData(code);
                } else {
                    ToastUtil2.show(errMsg);
                }
            }

        });
    }

    //    获取上传图片token
    public void getPhotoUploadToken(int num, final ApiCallbacks.UploadTokenCallback callback) {
        // Builds suffix the same way as getUploadToken, so num 2 gives "png,png", and it targets
        // the dynamic photo endpoint. Success needs a non-empty list. The fallback toast appends
        // the HTTP-layer code to the network-error text.
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < num; i++) {
            if (i == num - 1) {
                buffer.append("png");
            } else {
                buffer.append("png,");
            }
        }
        NSRequestParams params = new NSRequestParams();
        params.put("suffix", buffer.toString());
        params.put("cat", 0);
        HttpClient.getInstance().get("https://api.livehost.example/dynamic/photo/getUploadToken", params, new HttpCallback<UploadTokenResult>() {
            @Override
            public void onSuccess(int i, String rawData, String msg, UploadTokenResult baseResult) {
                if (baseResult != null && baseResult.getCode() == 200 && baseResult.getData() != null && baseResult.getData().size() > 0) {
                    callback.onResult(baseResult);
                } else {
                    callback.onResult(null);
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil2.show(msg);
                    } else {
                        ToastUtil2.show("网络异常，上传图片失败 " + i);
                    }
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {
                callback.onResult(null);
            }
        });

    }

    //    点赞
    public void giveLike(int isLike, int videoId, final ApiCallbacks.IndexDataCallback callback) {
        // videoid and like go out as given.
        HttpClient httpClient = HttpClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        params.put("videoid", videoId);
        params.put("like", isLike);
        httpClient.get("https://api.livehost.example/dynamic/videoshort/giveLike", params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onFailure(int code, String errMsg) {
                ToastUtil2.show("点赞失败，请稍后重试");
            }

            @Override
            public void onSuccess(int i, String rawData, String msg, BaseResultInfo baseBean) {
                // On 200 the callback gets the code read from the parsed body, so a body must be
                // present. Other codes toast msg, and transport failures show a fixed retry-later
                // toast without calling back.
                if (i == 200) {
                    callback.getData(baseBean.getCode());
                } else {
                    ToastUtil2.show(msg);
                }
            }
        });
    }

    //    获取上传token
    public void getUserUploadToken(final ApiCallbacks.UploadTokenCallback callback) {
        // Asks for a single png token. As in getUploadToken, success needs a 200 reply with a
        // non-empty list, and anything else gives null with a toast; a transport failure gives
        // null silently.
        NSRequestParams params = new NSRequestParams();
        params.put("suffix", "png");
        HttpClient.getInstance().get("https://api.livehost.example/ucenter/my/getUploadToken", params, new HttpCallback<UploadTokenResult>() {
            @Override
            public void onSuccess(int i, String rawData, String msg, UploadTokenResult baseResult) {
                if (baseResult != null && baseResult.getCode() == 200 && baseResult.getData() != null && !baseResult.getData().isEmpty()) {
                    callback.onResult(baseResult);
                } else {
                    callback.onResult(null);
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil2.show(msg);
                    } else {
                        ToastUtil2.show("网络异常，上传图片失败");
                    }
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {
                callback.onResult(null);
            }
        });

    }

    //3V3
    public void getLive3V3Info(String rid, final ApiCallbacks.Live3V3Callback callback) {
        // Delegates to HttpHelper with MBLiveChatFragment.class as the owning class and adapts its
        // two Kotlin lambdas. On success, code 200 passes the data and anything else passes null.
        // The failure lambda always passes null and adds the no-network toast when offline. Each
        // lambda returns null in place of Unit.
        HttpHelper.Companion.getInstance().requestLive3V3Info(MBLiveChatFragment.class, rid, new Function2<MBLive3V3DataInfo, String, Unit>() {
            @Override
            public Unit invoke(MBLive3V3DataInfo data, String s) {
                if (data != null && data.getCode() == 200) {
                    callback.onResult(data);
                } else {
                    callback.onResult(null);
                }
                return null;
            }
        }, new Function2<Integer, String, Unit>() {
            @Override
            public Unit invoke(Integer fail, String error) {
                if (NetworkUtil.isNetworkAvailable()) {
                    callback.onResult(null);
                } else {
                    ToastUtil2.show(AppGlobals.appContext.getResources().getString(R.string.request_no_network));
                    callback.onResult(null);
                }
                return null;
            }
        });

    }

    /**
     * 刷新用户信息
     */
    public void refreshUserInfo() {
        // Does nothing without a logged-in user.
        if (AppGlobals.currentUser == null) {
            return;
        }
        NSRequestParams params = new NSRequestParams();
        // Reloads the current user's profile and merges it into AppGlobals.currentUser field by
        // field. Fields that are not copied below keep their local values.
        HttpClient.getInstance().get("https://api.livehost.example/user/getuserinfo", params, new HttpCallback<UserInfoResult>() {
            @Override
            public void onSuccess(int code, String rawData, String msg, UserInfoResult result) {
                if (result != null) {
                    // Any exception in this handling is swallowed, for example a null data object
                    // on 4101 or 200. A bad reply can therefore leave the user partly updated and
                    // report nothing.
                    try {
                        // Code 4101 carries a replacement token in data. A non-empty token goes to
                        // the application's updateToken, and an empty one shows a long toast.
                        // Nothing else is copied in that case.
                        if (result.getCode() == 4101) {
                            if (!TextUtils.isEmpty(result.getData().getToken())) {
                                ZalvoTiaApplication.instance.updateToken(result.getData().getToken());
                            } else {
                                ToastUtil2.showLongToast(AppGlobals.appContext, "token服务器异常");
                            }
                        } else if (result.getCode() == 200) {
                            // On 200 the server fields are copied one by one into the existing
                            // user object instead of replacing it, so every holder of that object
                            // sees the new values.
                            UserBase user = result.getData();
                            AppGlobals.currentUser.setMoney(user.getMoney());
                            AppGlobals.currentUser.setPhone(user.getPhone());
                            AppGlobals.currentUser.setNickname(user.getNickname());
                            AppGlobals.currentUser.setHeadframe(user.getHeadframe());
                            AppGlobals.currentUser.setDatacard_switch(user.getDatacard_switch());

                            // The avatar is copied only when non-empty, so a blank value keeps the
                            // current one.
                            if (!TextUtils.isEmpty(user.getHeadimage120())) {
                                AppGlobals.currentUser.setAvatarUrl120(user.getHeadimage120());
                            }
                            AppGlobals.currentUser.setWealth(user.getWealth());
                            AppGlobals.currentUser.setWealthlevel(user.getWealthlevel());
                            AppGlobals.currentUser.setTokencoin(user.getTokencoin());
                            AppGlobals.currentUser.setNextlevelvalues(user.getNextlevelvalues());
                            AppGlobals.currentUser.setWealthlevel(user.getWealthlevel());
                            AppGlobals.currentUser.setSex(user.getSex());
                            AppGlobals.currentUser.setSend_im_img_grade(user.getSend_im_img_grade());
                            AppGlobals.currentUser.setStealthState(user.getStealthState());
                            AppGlobals.currentUser.setStealthDueTime(user.getStealthDueTime());
                            AppGlobals.currentUser.setRid(user.getRid());
                            AppGlobals.currentUser.setIs_anchor(user.getIs_anchor());
                            AppGlobals.currentUser.setCreditlevel(user.getCreditlevel());
                            AppGlobals.currentUser.setAnchor_level_show(user.getAnchor_level_show());
                            AppGlobals.currentUser.setVipId(user.getVipId());
                            AppGlobals.currentUser.setIsCharge(user.getIsCharge());
                            AppGlobals.currentUser.setCredit(user.getCredit());
                            AppGlobals.currentUser.setIsCert(user.getIsCert());
                            AppGlobals.currentUser.setPictureState(user.getPictureState());
                            AppGlobals.currentUser.setPictureDueTime(user.getPictureDueTime());
                            AppGlobals.currentUser.setDt_ticket(user.getDt_ticket());
                            AppGlobals.currentUser.setHasBuyOneAr(user.getHasBuyOneAr());
                            // The gift-identifier flag is stored on the application class, not on
                            // the user.
                            ZalvoTiaApplication.showGiftIdent = user.getShow_gift_ident();
                            AppGlobals.currentUser.setManageHost(user.isManageHost());
                            AppGlobals.currentUser.setRequest_bind(user.getRequest_bind());

                            AppGlobals.currentUser.setFansNum(user.getFansNum());
                            AppGlobals.currentUser.setFollowNum(user.getFollowNum());
                            AppGlobals.currentUser.setUnread_looked(user.getUnread_looked());

                            AppGlobals.currentUser.setTaskStatus(user.getTaskStatus());
                            AppGlobals.currentUser.setIsOneBag(user.getIsOneBag());
                            AppGlobals.currentUser.setUser_quiet_mode(user.getUser_quiet_mode());
                            AppGlobals.currentUser.setBind(user.isBind());

                            AppGlobals.currentUser.setRegNewUserInfo(user.getRegNewUserInfo());
                            AppGlobals.currentUser.setFirstrechargev1(user.getFirstrechargev1());

                            AppGlobals.currentUser.setAcceptPackageFlag(user.isAcceptPackageFlag());
                            AppGlobals.currentUser.setNeedBind(user.getNeedBind());
                            AppGlobals.currentUser.setPrivateChatBind(user.getPrivateChatBind());
                            AppGlobals.currentUser.setPublieChatBind(user.getPublieChatBind());
                            AppGlobals.currentUser.setEditUserBind(user.getEditUserBind());
                            AppGlobals.currentUser.setIsPackBag(user.getIsPackBag());
                            AppGlobals.currentUser.setPackBagBanner(user.getPackBagBanner());

                            AppGlobals.currentUser.setIsfpackBag(user.getIsfpackBag());
                            AppGlobals.currentUser.setFpackBagbanner(user.getFpackBagbanner());
                            AppGlobals.currentUser.setFpackBagType(user.getFpackBagType());
                            AppGlobals.currentUser.setShowfpacksvg(user.getShowfpacksvg());
                            AppGlobals.currentUser.setShowchargesvg(user.getShowchargesvg());

                            AppGlobals.currentUser.setPackBagType(user.getPackBagType());
                            AppGlobals.currentUser.setNoble_badge(user.getNoble_badge());
                            AppGlobals.currentUser.setPerson_task_url(user.getPerson_task_url());
                            AppGlobals.currentUser.setIsShowRecharge(user.getIsShowRecharge());
                            AppGlobals.currentUser.setIsShowGashapon(user.getIsShowGashapon());

                            AppGlobals.currentUser.setSeven_look(user.getSeven_look());
                            AppGlobals.currentUser.setVisitor_total_num(user.getVisitor_total_num());
                            AppGlobals.currentUser.setYoungster_password(user.getYoungster_password());
                            AppGlobals.currentUser.setYoungster_module(user.getYoungster_module());
                            AppGlobals.currentUser.setAvoid_user(user.getAvoid_user());

                            AppGlobals.currentUser.setUserOld5(user.getUserOld5());
                            AppGlobals.currentUser.setIs_newer(user.getIs_newer());
                            // A uid that differs from the local one is adopted and announced with
                            // action_login_success on the event bus.
                            if (user.getUid() != AppGlobals.currentUser.getUid()) {
                                AppGlobals.currentUser.setUid(user.getUid());
                                AppEventBus.getInstance().post("action_login_success");
                            }
                            // The user is persisted here, after the copies and the uid check and
                            // before the teen-mode switch, anchor event and IM login that follow.
                            ZalvoTiaApplication.instance.saveUser(AppGlobals.currentUser);

                            // Teen mode follows the refreshed youngster_module. A value of 1
                            // enables it with the stored password through TouristsManager, and any
                            // other value turns children mode off.
                            if (AppGlobals.currentUser.getYoungster_module() == 1) {
                                TouristsManager.INSTANCE.enableTeenagersMode(AppGlobals.currentUser.getYoungster_password(),AppGlobals.appContext);
                            } else {
                                TeenModeManager.INSTANCE.setChildrenMode(false);
                            }
                            // For anchors the method posts action_anchor_exit_live_room after each
                            // successful refresh.
                            if (AppGlobals.currentUser.getIs_anchor() == 1) {
                                AppEventBus.getInstance().post("action_anchor_exit_live_room");
                            }


                            // IM login starts only when the IM SDK's V2TIMManager reports no
                            // logged-in user, and the current uid serves as the IM identity.
                            String loginUser = V2TIMManager.getInstance().getLoginUser();
                            if (TextUtils.isEmpty(loginUser)) {
                                AccountManager.openChat(AppGlobals.appContext,"" + AppGlobals.currentUser.getUid());
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {
            }
        });
    }

    /**
     * pagenum is sent as a string. Success needs a 200 reply whose data holds a list, and it then
     * reports 1. Otherwise 3, or 2 when offline, with no toast.
     */
    public void getActivityList(int pageNum, final ApiCallbacks.ActivitiesCallback callback) {
        NSRequestParams params = new NSRequestParams();
        params.add("pagenum", pageNum + "");

        HttpClient.getInstance().get("https://api.livehost.example/activity/activity_list/index", params, new HttpCallback<ActivitiesResult>() {
            @Override
            public void onSuccess(int code, String rawData, String errMsg, ActivitiesResult result) {
                if (result != null && result.getCode() == 200 && result.getData() != null && result.getData().getList() != null) {
                    callback.onResult(result, 1);
                } else {
                    callback.onResult(null, 3);
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {
                if (NetworkUtil.isNetworkAvailable()) {
                    callback.onResult(null, 3);
                } else {
                    callback.onResult(null, 2);
                }
            }
        });
    }

    /**
     * Returns at once when canShowUsrInfoDialog is true, so the request runs only when it is
     * false.
     */
    public void getUserInfoDialog(boolean canShowUsrInfoDialog, String rid, int artistlevel, final ApiCallbacks.UserInfoCallback callback) {
        if (canShowUsrInfoDialog) {
            return;
        }
        // quietMode is reset to 0 before the request, and that 0 is the value passed to
        // HttpHelper.
        BlackListManager.getInstance().quietMode = 0;

        HttpHelper httpHelper = HttpHelper.Companion.getInstance();
        httpHelper.requestUserInfo(PersonalInforDialog.class, rid, artistlevel, AppGlobals.currentUser, BlackListManager.getInstance().quietMode, new Function2<MBUserInfo, String, Unit>() {
            @Override
            public Unit invoke(MBUserInfo data, String s) {
                // Only a 200 reply with data reaches the callback. The failure lambda returns
                // without calling it, so callers get no signal on error.
                if (data != null && data.getCode() == 200 && data.getData() != null) {
                    callback.onResult(data);
                }
                return null;
            }
        }, new Function2<Integer, String, Unit>() {
            @Override
            public Unit invoke(Integer fail, String error) {
                return null;
            }
        });
    }


    /**
     * 获取广告
     */
    public void getAdList(String position, final ApiCallbacks.AdvertiseListCallback callback) {
        // Gives the ad list only when a 200 reply holds at least one entry, and null for any other
        // reply. Transport failures call nothing.
        NSRequestParams params = new NSRequestParams();
        params.add("position", position);
        HttpClient.getInstance().get("https://api.livehost.example/channel/main/ad", params, new HttpCallback<AdvertiseResultInfo>() {
            @Override
            public void onSuccess(int code, String rawData, String errMsg, AdvertiseResultInfo result) {
                if (result != null && result.getCode() == 200 && result.getData() != null && result.getData().size() > 0) {
                    callback.getData(result.getData());
                } else {
                    callback.getData(null);
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {
            }
        });
    }


    /**
     * 查询领取状态
     *
     * @param rid      房间id
     */
    public void getPassCheckReceive(String rid, final ApiCallbacks.PassCheckReceiveCallback callback) {
        // Needs a logged-in user, because uid is read from it.
        if (AppGlobals.currentUser == null) {
            return;
        }
        HttpClient httpClient = HttpClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        params.put("uid", AppGlobals.currentUser.getUid());
        params.put("rid", rid);

        httpClient.get("https://www.livehost.example/mobileapp/diamondShopV2/getUserReceiveStatus", params, new HttpCallback<PassCheckReceiveBean>() {
            @Override
            public void onSuccess(int code, String rawData, String msg, PassCheckReceiveBean bean) {
                // Any reply with data passes (status, is_new) regardless of its code. Otherwise,
                // and on a transport failure, the callback gets (0, 0).
                if (bean != null && bean.getData() != null) {
                    callback.onResult(bean.getData().getStatus(),bean.getData().is_new());
                } else {
                    callback.onResult(0,0);
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {
                callback.onResult(0,0);
            }
        });
    }

    /**
     * 获取主播信息
     * @param user_id 房间id
     */
    public void getAnchorInfo(int user_id, final ApiCallbacks.DynamicAnchorCallback callback) {
        // user_id is sent under the key rid. Only a 200 reply with data reaches the callback;
        // other replies and failures are silent.
        NSRequestParams params = new NSRequestParams();
        params.put("rid", user_id);

        HttpClient.getInstance().get("https://api.livehost.example/v2/room_userlist/getAnchorInfo", params, new HttpCallback<DynamicAnchorInfo>() {
            @Override
            public void onSuccess(int code, String rawData, String errMsg, DynamicAnchorInfo anchorInfo) {
                if (anchorInfo != null && anchorInfo.getCode() == 200 && anchorInfo.getData() != null) {
                    callback.onResult(anchorInfo);
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {
            }
        });
    }

    /**
     * 获取用户小视频列表
     */
    public void getMicroVideoRecommend(long uid, int page, final ApiCallbacks.MicroVideoRecommendCallback callback) {
        // Same endpoint and parameters as getUserVideoList, but uid is numeric and the reply is
        // parsed as MicroVideoRecommendBean. Results use the 1/3/2 codes through getData, with no
        // toast.
        NSRequestParams params = new NSRequestParams();
        params.put("uid", uid);
        params.put("page", page);
        params.put("type", 1);

        HttpClient.getInstance().get("https://api.livehost.example/dynamic/videoshort/userIndex", params, new HttpCallback<MicroVideoRecommendBean>() {
            @Override
            public void onSuccess(int code, String rawData, String errMsg, MicroVideoRecommendBean microVideoRecommendBean) {
                if (microVideoRecommendBean != null && microVideoRecommendBean.getCode() == 200 && microVideoRecommendBean.getData() != null) {
                    callback.getData(microVideoRecommendBean, 1);
                } else {
                    callback.getData(null, 3);
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {
                if (NetworkUtil.isNetworkAvailable()) {
                    callback.getData(null, 3);
                } else {
                    callback.getData(null, 2);
                }
            }
        });
    }

    /**
     * On 200 the dazzle list from data is passed, or null when data is missing. A non-200 reply
     * calls nothing, while a transport failure gives null.
     */
    public void getAnchorList(final ApiCallbacks.AnchorListCallback callback) {
        NSRequestParams params = new NSRequestParams();
        HttpClient.getInstance().get("https://api.livehost.example/game/common/getAnchorList", params, new HttpCallback<GameAcobaen>() {
            @Override
            public void onSuccess(int code, String rawData, String errMsg, GameAcobaen result) {
                if (result != null && result.getCode() == 200) {
                    ArrayList<AnchorInfo> data = result.getData() != null ? result.getData().getDazzle() : null;
                    callback.getData(data);
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {
                callback.getData(null);
            }
        });
    }

    /**
     * Fetches one page of the recommended feed. Results use the 1/3/2 codes with no toast.
     */
    public void getMicroVideoRecommendList(int page, final ApiCallbacks.MicroVideoRecommendCallback callback) {
        NSRequestParams params = new NSRequestParams();
        params.put("page", page);

        HttpClient.getInstance().get("https://api.livehost.example/dynamic/videoshort/recommendList", params, new HttpCallback<MicroVideoRecommendBean>() {
            @Override
            public void onSuccess(int code, String rawData, String errMsg, MicroVideoRecommendBean microVideoRecommendBean) {
                if (microVideoRecommendBean != null && microVideoRecommendBean.getCode() == 200 && microVideoRecommendBean.getData() != null) {
                    callback.getData(microVideoRecommendBean, 1);
                } else {
                    callback.getData(null, 3);
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {
                if (NetworkUtil.isNetworkAvailable()) {
                    callback.getData(null, 3);
                } else {
                    callback.getData(null, 2);
                }
            }
        });
    }

    /**
     * 获取照片
     *
     * @param uid      不传uid为自己
     */
    public void getAnchorPhotos(String uid, int page, final ApiCallbacks.AnchorPhotoCallback callback) {
        // An empty uid means the current user when one is logged in. Otherwise the given value is
        // sent, even when it is empty. type is fixed at 0.
        NSRequestParams params = new NSRequestParams();
        if (TextUtils.isEmpty(uid) && AppGlobals.currentUser != null) {
            params.put("uid", AppGlobals.currentUser.getUid());
        } else {
            params.put("uid", uid);
        }
        params.put("page", page);
        if (AppGlobals.currentUser != null) {
            params.put("token", AppGlobals.currentUser.getToken());
        }
        params.put("type", 0);
        HttpClient.getInstance().get("https://api.livehost.example/dynamic/photo/getNewPhotoList", params, new HttpCallback<AnchorPhotoDatas>() {
            @Override
            public void onSuccess(int code, String rawData, String errMsg, AnchorPhotoDatas anchorPhotoDatas) {
                // A 200 reply reports 1 with a non-empty list and 0 with an empty or missing list,
                // passing the bean both times. Other replies report 3. An offline failure reports
                // 2 with a toast.
                if (anchorPhotoDatas != null && anchorPhotoDatas.getCode() == 200) {
                    if (anchorPhotoDatas.getData() != null && anchorPhotoDatas.getData().getList() != null && anchorPhotoDatas.getData().getList().size() > 0) {
                        callback.onResult(anchorPhotoDatas, 1);
                    } else {
                        callback.onResult(anchorPhotoDatas, 0);
                    }
                } else {
                    callback.onResult(null, 3);
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {
                if (NetworkUtil.isNetworkAvailable()) {
                    callback.onResult(null, 3);
                } else {
                    ToastUtil2.show(AppGlobals.appContext.getResources().getString(R.string.request_no_network));
                    callback.onResult(null, 2);
                }
            }
        });
    }


    /**
     * 膜拜
     */
    public void setWorShip(final ApiCallbacks.WorShipCallback callback, int rid) {
        // rid is sent as a string.
        HttpClient httpClient = HttpClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        params.put("rid", "" + rid);
        httpClient.get("https://www.livehost.example/activity/activity_2022GaoBai/setWorShip", params, new HttpCallback<BaseResultInfo>() {
            // A transport failure calls onError only for code 401; every other failure is silent.
            @Override
            public void onFailure(int code, String errMsg) {
                if (code == 401) {
                    callback.onError(errMsg);
                }
            }

            @Override
            public void onSuccess(int code, String rawData, String errMsg, BaseResultInfo baseResultInfo) {
                // On 200 with a body and raw text, data is taken from the raw JSON as a string and
                // mapped to WorShipBean with Gson. Parse errors are only logged. Any non-null
                // errMsg is then toasted, and a 401 reply calls onError with it.
                if (code == 200 && baseResultInfo != null && callback != null && rawData != null) {
                    try {
                        JSONObject mJsonObject = new JSONObject(rawData);
                        String data1 = mJsonObject.optString("data");
                        WorShipBean bean = GsonUtil.fromJson(data1, WorShipBean.class);
                        callback.onResult(bean);
                    } catch (Exception e) {
                        LogUtil.d("Romantic", e.toString());
                    }
                }
                if (errMsg != null) {
                    ToastUtil3.showShort(errMsg);
                }
                if (code == 401) {
                    if (errMsg != null) callback.onError(errMsg);
                }
            }
        });
    }

    /**
     * Calls back only for a 200 reply with data and a non-null callback. Other replies and
     * failures are silent.
     */
    public void getBarrageList(final ApiCallbacks.BarrageListCallback callback, int rid) {
        HttpClient httpClient = HttpClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        params.put("rid", "" + rid);
        httpClient.get("https://www.livehost.example/activity/activity_2022GaoBai/getBarrageList", params, new HttpCallback<BarrageListBean>() {
            @Override
            public void onSuccess(int code, String rawData, String errMsg, BarrageListBean baseResultInfo) {
                if (code == 200 && baseResultInfo != null) {
                    if (callback != null && baseResultInfo.getData() != null) {
                        callback.onResult(baseResultInfo.getData());
                    }
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {

            }
        });
    }

    /**
     * Same as getBarrageList for the worship info, except that failure messages are logged.
     */
    public void getWorShipInfo(final ApiCallbacks.WorShipInfoCallback callback, int rid) {
        HttpClient httpClient = HttpClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        params.put("rid", "" + rid);
        httpClient.get("https://www.livehost.example/activity/activity_2022GaoBai/getWorShipInfo", params, new HttpCallback<BaseWorShipInfoBean>() {
            @Override
            public void onSuccess(int code, String rawData, String errMsg, BaseWorShipInfoBean baseResultInfo) {
                if (code == 200 && baseResultInfo != null) {
                    if (callback != null && baseResultInfo.getData() != null) {
                        callback.onResult(baseResultInfo.getData());
                    }
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {
                LogUtil.d("Romantic", errMsg);
            }
        });
    }

    /**
     * Results use the 1/3/2 codes, and the no-network toast is shown on offline failure.
     */
    public void getBrillVideoList(int page, final ApiCallbacks.MicroVideoRecommendCallback callback) {
        NSRequestParams params = new NSRequestParams();
        params.put("page", page);

        HttpClient.getInstance().get("https://api.livehost.example/dynamic/videoshort/brillVideoList", params, new HttpCallback<MicroVideoRecommendBean>() {
            @Override
            public void onSuccess(int code, String rawData, String errMsg, MicroVideoRecommendBean microVideoRecommendBean) {
                if (microVideoRecommendBean != null && microVideoRecommendBean.getCode() == 200 && microVideoRecommendBean.getData() != null) {
                    callback.getData(microVideoRecommendBean, 1);
                } else {
                    callback.getData(null, 3);
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {
                if (NetworkUtil.isNetworkAvailable()) {
                    callback.getData(null, 3);
                } else {
                    ToastUtil2.show(AppGlobals.appContext.getResources().getString(R.string.request_no_network));
                    callback.getData(null, 2);
                }
            }
        });
    }

    /**
     * Needs a logged-in user. The caller passes the endpoint URL and the target user, and the
     * target must be non-null. type is added only for a nonzero giftType.
     */
    public void sendPackageGift(String url, int giftType, UserBase u, String rid, int type, final ApiCallbacks.IndexDataCallback callback) {
        if (AppGlobals.currentUser == null) {
            return;
        }
        NSRequestParams params = new NSRequestParams();
        params.put("rid", rid);
        params.put("timeType", type);
        params.put("token", AppGlobals.currentUser.getToken());
        params.put("dstuid", u.getUid());

        if (giftType != 0) {
            params.put("type", giftType);
        }


        HttpClient.getInstance().get(url, params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int i, String rawData, String msg, BaseResultInfo baseResultInfo) {
                // Only a 200 reaches the callback. Other codes toast msg, or ToastUtil2's text for
                // that code when msg is empty. Transport failures are silent.
                if (i == 200) {
                    callback.getData(200);
                } else if (!TextUtils.isEmpty(msg)) {
                    ToastUtil2.show(msg);
                } else {
                    ToastUtil2.show(ToastUtil2.getErrorMessage(i));
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {

            }
        });
    }

    /*
    获取聊天记录
     */
    public void getChatLog(String rid, ApiCallbacks.JsonArrayCallback callback) {
        HttpClient httpClient = HttpClient.getInstance();
        NSRequestParams param = new NSRequestParams();
        param.add("rid", rid);

        httpClient.get("https://api.livehost.example/live/roomChatlog/getChatlog", param, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(int code, String rawData, String errMsg, BaseBean baseBean) {
                // On 200 the data array is taken from the raw JSON, and it is null when absent. A
                // JSON parse error is only printed, and the callback is skipped. Other replies and
                // failures give null.
                if (baseBean != null && code == 200) {
                    try {
                        JSONObject mJsonObject = new JSONObject(rawData);
                        JSONArray data = mJsonObject.optJSONArray("data");
                        if (callback != null) {
                            callback.onResult(data);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (callback != null) {
                        callback.onResult(null);
                    }
                }
            }

            @Override
            public void onFailure(int i, String errMsg) {
                if (callback != null) {
                    callback.onResult(null);
                }
            }
        });
    }

    /**
     * Sends the caller's token rather than the current user's. followuid and rid are sent only
     * when non-empty. from_type 1 and identify 1 are fixed. Code and message pass through for both
     * outcomes.
     */
    public void subscribeFollowWithToken(String followuid, String rid, String token, ApiCallbacks.IntStringResultCallback callback) {
        HttpClient httpClient = HttpClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        if (!TextUtils.isEmpty(followuid)) {
            params.put("followuid", followuid);
        }
        if (!TextUtils.isEmpty(rid)) {
            params.put("rid", rid);
        }
        params.put("from_type", 1);
        params.put("identify", 1);
        params.put("token", token);

        httpClient.get("https://api.livehost.example/user/subscribeFollow", params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onFailure(int code, String errMsg) {
                callback.getData(code, errMsg);
            }

            @Override
            public void onSuccess(int code, String rawData, String errMsg, BaseResultInfo result) {
                callback.getData(code, errMsg);
            }
        });
    }

    /**
     * 获取动态评论
     *
     * @param did      动态Id
     */
    public void getDynamicComments(long did, int page, final ApiCallbacks.AnchorDetailCallback callback) {
        // Sends the dynamic id, the page, and the token when logged in. Results use the 1/3/2
        // codes with the no-network toast on offline failure.
        NSRequestParams params = new NSRequestParams();
        params.put("id", did);
        params.put("page", page);
        UserBase currentUser = AppGlobals.currentUser;
        if (currentUser != null) {
            params.put("token", currentUser.getToken());
        }

        HttpClient.getInstance().get("https://api.livehost.example/dynamic/comment/getDynamicCommentList", params, new HttpCallback<AnchorDetailResult>() {
            @Override
            public void onSuccess(int code, String rawData, String errMsg, AnchorDetailResult anchorDetailResult) {
                if (anchorDetailResult != null && anchorDetailResult.getCode() == 200 && anchorDetailResult.getData() != null) {
                    callback.onResult(anchorDetailResult, 1);
                } else {
                    callback.onResult(null, 3);
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {
                if (NetworkUtil.isNetworkAvailable()) {
                    callback.onResult(null, 3);
                } else {
                    ToastUtil2.show(AppGlobals.appContext.getResources().getString(R.string.request_no_network));
                    callback.onResult(null, 2);
                }
            }
        });
    }

    public void subscribeRoomFollow(RoomInfo liveInfo, String token, boolean popup, ApiCallbacks.IntStringResultCallback callback) {
        HttpClient httpClient = HttpClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        // Room types 8 and 10 follow the user currently on the mic, taken from getVoiceMicInfo.
        // Other rooms follow the artist and add f=popup when popup is set. rid is put for every
        // non-null room. With a null room, only from_type, identify and token are sent.
        if (liveInfo != null) {
            if (liveInfo.getRoomType() == 8 || liveInfo.getRoomType() == 10) {
                params.put("followuid", liveInfo.getVoiceMicInfo().getMicUid());
                params.put("rid", liveInfo.getRid());
            } else {
                params.put("followuid", liveInfo.getArtistuid());
                if (popup) params.put("f", "popup");
            }
            params.put("rid", liveInfo.getRid());
        }
        params.put("from_type", 1);
        params.put("identify", 1);
        params.put("token", token);

        httpClient.get("https://api.livehost.example/user/subscribeFollow", params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onFailure(int code, String errMsg) {
                callback.getData(code, errMsg);
            }

            // Code and message pass through for both outcomes, so callers must check for 200.
            @Override
            public void onSuccess(int code, String rawData, String errMsg, BaseResultInfo result) {
                callback.getData(code, errMsg);
            }
        });
    }

    /**
     * onResult gets the data of a 200 reply. Every other reply and every failure calls onDone
     * instead, so a non-null callback always hears back exactly once.
     */
    public void getRoomBg(final ApiCallbacks.RoomBgCallback callback, int rid) {
        HttpClient httpClient = HttpClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        params.put("rid", "" + rid);
        httpClient.get("https://www.livehost.example/activity/activity_2022GaoBai/getRoomBg", params, new HttpCallback<BaseRoomBgBean>() {
            @Override
            public void onSuccess(int code, String rawData, String errMsg, BaseRoomBgBean baseRoomBgBean) {
                if (code == 200 && baseRoomBgBean != null && callback != null && baseRoomBgBean.getData() != null) {
                    callback.onResult(baseRoomBgBean.getData());
                } else {
                    if (callback != null) {
                        callback.onDone();
                    }
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {
                if (callback != null) {
                    callback.onDone();
                }
            }
        });
    }

    /**
     * Writes the stealth setting that getStealthSetting reads. uid is sent only when logged in.
     */
    public void setStealthSetting(boolean enabled) {
        HttpClient httpClient = HttpClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        UserBase currentUser = AppGlobals.currentUser;
        if (currentUser != null) {
            params.put("uid", currentUser.getUid());
        }
        params.put("enter_room_location", enabled ? 1 : 0);
        httpClient.post("https://api.livehost.example/ucenter/userSetting/setStealthSetting", params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int i, String rawData, String msg, BaseResultInfo baseResultInfo) {
                // The local SettingsStore value changes only after a 200, so a rejected write
                // keeps the old setting. Non-200 codes toast msg, or the code with a failure text.
                // Transport failures are silent.
                if (i != 200) {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil2.showText(msg);
                    } else {
                        ToastUtil2.showText(i + " == 修改失败");
                    }
                } else {
                    SettingsStore.getInstance().setLiveEnterRoomAddressStatus(enabled);
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {

            }
        });
    }

    /*
    获取自定义打招呼配置信息
     */
    public Call getSayHiInit(ApiCallbacks.CustomGreetCallback l) {
        // Returns the Call. Any parsed reply passes the bean and the message whatever the code,
        // and a transport failure passes null with errMsg.
        HttpClient httpClient = HttpClient.getInstance();
        NSRequestParams params = new NSRequestParams();

        return httpClient.post("https://api.livehost.example/userRegistChat/getSayHiInit", params, new HttpCallback<CustomGreetBean>() {

            @Override
            public void onSuccess(int code, String rawData, String msg, CustomGreetBean baseBean) {
                l.onResult(baseBean, msg);
            }

            @Override
            public void onFailure(int code, String errMsg) {
                l.onResult(null, errMsg);
            }
        });
    }

    /**
     * Gives the bean only for a 200 reply and null otherwise. The no-network toast is added when
     * offline.
     */
    public void getHotRemindMessage(final ApiCallbacks.InitRemindCallback callback) {
        NSRequestParams params = new NSRequestParams();

        HttpClient.getInstance().get("https://api.livehost.example/api/hotRemindMessage", params, new HttpCallback<InitRemindInfo>() {
            @Override
            public void onSuccess(int code, String rawData, String errMsg, InitRemindInfo initRemindInfo) {
                if (initRemindInfo != null && initRemindInfo.getCode() == 200) {
                    callback.onResult(initRemindInfo);
                } else {
                    callback.onResult(null);
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {
                if (NetworkUtil.isNetworkAvailable()) {
                    callback.onResult(null);
                } else {
                    ToastUtil2.show(AppGlobals.appContext.getResources().getString(R.string.request_no_network));
                    callback.onResult(null);
                }
            }

        });
    }

    /**
     * uid 0 means the current user, who is sent only when logged in; any other uid is sent as
     * given. Results use the 1/3/2 codes without a toast.
     */
    public void getArtistDynamicList(boolean isLoave,
                                     long uid,
                                     int page, final ApiCallbacks.DynamicResultPageCallback callback) {
        NSRequestParams params = new NSRequestParams();
        if (uid == 0) {
            if (AppGlobals.currentUser != null) {
                params.put("uid", AppGlobals.currentUser.getUid());
            }
        } else {
            params.put("uid", uid);
        }
        params.put("page", page);
        if (AppGlobals.currentUser != null) {
            params.put("token", AppGlobals.currentUser.getToken());
        }
        HttpClient.getInstance().get("https://api.livehost.example/dynamic/dynamic/getArtistDynamicList", params, new HttpCallback<DynamicResultInfo>() {
            @Override
            public void onSuccess(int code, String rawData, String errMsg, DynamicResultInfo result) {
                if (result != null && result.getCode() == 200 && result.getData() != null) {
                    callback.onResult(result, 1);
                } else {
                    callback.onResult(null, 3);
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {
                if (NetworkUtil.isNetworkAvailable()) {
                    callback.onResult(null, 3);
                } else {
                    callback.onResult(null, 2);
                }
            }
        });
    }

    /**
     * Reports a push-message click with the uid when logged in and a fixed os value. The reply is
     * ignored either way.
     */
    public void pushStatClick(int msgType, int stat_id) {
        NSRequestParams params = new NSRequestParams();
        UserBase currentUser = AppGlobals.currentUser;
        if (currentUser != null) {
            params.put("uid", currentUser.getUid());
        }
        params.put("msgtype", msgType);
        params.put("stat_id", stat_id);
        params.put("os", 1);
        HttpClient.getInstance().post("https://api.livehost.example/push/statPush/pushstatClick", params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int i, String rawData, String msg, BaseResultInfo baseResultInfo) {

            }

            @Override
            public void onFailure(int code, String errMsg) {
            }
        });
    }

    public void getDynamicHallList(int type,
                                   int from,
                                   int page,
                                   final ApiCallbacks.DynamicResultCallback callback) {
        // from 0 requests the hall list, and any other value requests the followed-users list.
        // page is sent as a string. Results use the 1/3/2 codes without a toast.
        NSRequestParams params = new NSRequestParams();
        params.put("page", String.valueOf(page));
        if (AppGlobals.currentUser != null) {
            params.put("token", AppGlobals.currentUser.getToken());
        }
        String requestUrl;
        if (from == 0) {
            requestUrl = "https://api.livehost.example/dynamic/dynamic/getHallList";
        } else {
            requestUrl = "https://api.livehost.example/dynamic/dynamic/getFollowDynamicList";
        }
        HttpClient.getInstance().get(requestUrl, params, new HttpCallback<DynamicResultInfo>() {
            @Override
            public void onSuccess(int code, String rawData, String errMsg, DynamicResultInfo result) {
                if (result != null && result.getCode() == 200 && result.getData() != null && result.getData() != null) {
                    callback.onResult(result, 1);
                } else {
                    callback.onResult(null, 3);
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {
                if (NetworkUtil.isNetworkAvailable()) {
                    callback.onResult(null, 3);
                } else {
                    callback.onResult(null, 2);
                }
            }
        });
    }


    /**
     * Registers ZalvoTiaApplication.clientId with os "1". The result is ignored.
     */
    public void setClientId() {
        NSRequestParams params = new NSRequestParams();
        params.put("cid", ZalvoTiaApplication.clientId);
        params.put("os", "1");

        HttpClient.getInstance().post("https://api.livehost.example/tcmsg/tim/setClientId", params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int i, String rawData, String msg, BaseResultInfo baseResultInfo) {
            }

            @Override
            public void onFailure(int code, String errMsg) {
            }
        });
    }

    /**
     * The caller builds both the params and the URL. Results use the 1/3/2 codes with the
     * no-network toast on offline failure.
     */
    public void getDynamicList(NSRequestParams params, String url, final ApiCallbacks.DynamicResultCallback callback) {
        HttpClient.getInstance().get(url, params, new HttpCallback<DynamicResultInfo>() {
            @Override
            public void onSuccess(int code, String rawData, String errMsg, DynamicResultInfo result) {
                if (result != null && result.getCode() == 200 && result.getData() != null) {
                    callback.onResult(result, 1);
                } else {
                    callback.onResult(null, 3);
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {
                if (NetworkUtil.isNetworkAvailable()) {
                    callback.onResult(null, 3);
                } else {
                    ToastUtil2.show(AppGlobals.appContext.getResources().getString(R.string.request_no_network));
                    callback.onResult(null, 2);
                }
            }
        });
    }


    /*
    发布评论
    @param onsInfo 被评论的人
     */
    public void addComment(int did, long id, CommentData onsInfo, String content, final ApiCallbacks.CommentCallback callback) {
        // Needs a login, and shows a toast and returns otherwise.
        if (AppGlobals.currentUser == null) {
            ToastUtil2.show("请先登录！");
            return;
        }
        // The statistics event is recorded before any request, so a send that fails still counts.
        StatisticsUtil.onEventDefault("999107");

        // did is sent as the comment type, and 10 is rewritten to 3, so did 10 sends type 3 and
        // other values go out unchanged.
        if(did==10){
            did= 3;
        }
        NSRequestParams params = new NSRequestParams();
        params.put("type", did);

        params.put("subid", id);

        // A null onsInfo makes a top-level comment with touid 0. Otherwise it is a reply carrying
        // that comment's uid and to_commentid.
        if (onsInfo == null) {
            params.put("touid", 0);
        } else {
            params.put("touid", onsInfo.getUid());
            params.put("to_commentid", onsInfo.getCommentid());
        }
        params.put("content", content);

        HttpClient.getInstance().post("https://api.livehost.example/dynamic/comment/addComment?token=" + AppGlobals.currentUser.getToken(), params, new HttpCallback<CommentResult>() {
            @Override
            public void onSuccess(int i, String rawData, String msg, CommentResult commentResult) {
                // A non-200 reply is parsed again from the raw text and handed to onResult. msg is
                // toasted unless the code is 9002 or 9003, which show no toast.
                if (commentResult == null || commentResult.getCode() != 200) {
                    CommentResult r = JsonUtilKt.parseJson(rawData, CommentResult.class);
                    if (callback != null) {
                        callback.onResult(r);
                    }
                    if(i != 9002 && i != 9003){
                        ToastUtil2.show(msg);
                    }
                } else {
                    // On 200 a local CommentData is built for immediate display. It holds the
                    // current time in seconds, the current user's uid, avatar and nickname, and
                    // the target's fields for a reply.
                    CommentData cmt_info = new CommentData();
                    cmt_info.setCurtime(System.currentTimeMillis() / 1000);
                    if (AppGlobals.currentUser != null) {
                        cmt_info.setUid(String.valueOf(AppGlobals.currentUser.getUid()));
                        cmt_info.setHeadimage(AppGlobals.currentUser.getAvatarUrl120());
                        cmt_info.setNickname(AppGlobals.currentUser.getNickname());
                    }

                    // replynum comes from data.replynum in the raw JSON, and -1 when it is missing
                    // or the text does not parse.
                    int replynum = -1;
                    try {
                        JSONObject j = new JSONObject(rawData).optJSONObject("data");
                        if (j != null) {
                            replynum = j.optInt("replynum", -1);
                        }
                    } catch (JSONException e) {
                    }
                    cmt_info.setReplynum(replynum);

                    if (onsInfo != null) {
                        cmt_info.setTouid(onsInfo.getUid());
                        cmt_info.setToguardgid(onsInfo.getGuardgid());
                        cmt_info.setTonickname(onsInfo.getNickname());
                    }
                    // The content is set the same way in both cases. Only the toast differs,
                    // "reply succeeded" or "comment succeeded", before onReply receives the entry.
                    if (onsInfo != null) {
                        cmt_info.setContent(content);
                        ToastUtil2.showText("回复成功");
                    } else {
                        cmt_info.setContent(content);
                        ToastUtil2.showText("评论成功");
                    }
                    callback.onReply(cmt_info);
                }
            }

            @Override
            public void onFailure(int i, String errMsg) {
                // Transport failures become a CommentResult carrying the failure code and message,
                // so onResult sees every error in one shape.
                CommentResult r = new CommentResult();
                r.setCode(i);
                r.setMessage(errMsg);
                if (callback != null) {
                    callback.onResult(r);
                }
            }
        });
    }

    /*
    获取动态菜单
     */
    public void getDynamicMenu() {
        NSRequestParams params = new NSRequestParams();
        HttpClient.getInstance().post("https://api.livehost.example/dynamic/dynamic/getMenu", params, new HttpCallback<DynamicTitleBean>() {
            @Override
            public void onSuccess(int code, String rawData, String msg, DynamicTitleBean baseBean) {
                // A 200 reply's raw JSON text, not the parsed bean, is stored in AppConfig as the
                // dynamic title data. Other replies and failures leave the stored value unchanged.
                if (code == 200) {
                    AppConfig.getInstance().setDynamicTitle(rawData);
                }
            }

            @Override
            public void onFailure(int i, String errMsg) {

            }
        });
    }

    /*
    记录每一个礼品的点击量
     */
    public void setClickCounts(long rid, int gid) {
        // Needs a logged-in user for uid. It reports one click with rid, gid and uid, and ignores
        // the reply.
        if (AppGlobals.currentUser == null) {
            return;
        }
        HttpClient httpClient = HttpClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        params.put("rid", rid);
        params.put("gid", gid);
        params.put("uid", AppGlobals.currentUser.getUid());
        httpClient.get("https://www.livehost.example/activity/activity_2021StarWishBox/setClickCounts", params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int code, String rawData, String msg, BaseResultInfo baseResultInfo) {

            }

            @Override
            public void onFailure(int code, String errMsg) {

            }
        });

    }
}
