/*
 * Sends mic-connection requests to the live server through HttpClient and exposes a few shared
 * status values. Each request puts the given id into NSRequestParams under the key rid and fires
 * asynchronously. On success it only logs the raw response, and failure callbacks are empty.
 * cancelVoiceRequest also resets ConnectVoiceInfo.myRequsetStatus to 0 once the server answers
 * successfully.
 */
package app.util;

import app.AppGlobals;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;

import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.ConnectVoiceInfo;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;

public class MicManager {

    /**
     * Tag passed to LogUtil for every response log in this class. It is a mutable static, not a
     * constant.
     */
    private static String TAG = "http";
    public static final int STATUS_ACTIVE = 1;
    public static final int STATUS_INACTIVE = 2;
    public static int defaultRequestStatus = -1;

    public static String getTag() {
        return TAG;
    }

    public static boolean isValidId(long uid) {
        // Turns the numeric id into its decimal string and asks VoiceManager whether that user is
        // on the mic.
        return VoiceManager.isUserOnMic("" + uid);
    }

    /**
     * 连麦清分
     */
    public static void cleanUserMicScore(String uid) {
        NSRequestParams params = new NSRequestParams();
        // The id is always sent under rid, the same key used by the other requests here.
        params.put("rid", uid);
        HttpClient.getInstance().post("https://api.live.example/live/audoconnectV2/cleanUserMicScore", params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int statusCode, String content, String url, BaseResultInfo data) {
                LogUtil.logInfoTagged(TAG, "https://api.live.example/live/audoconnectV2/cleanUserMicScore    rawJsonResponse = " + content);
            }
            @Override
            public void onFailure(int statusCode, String error) {
            }
        });
    }

    /**
     * 取消麦序
     */
    public static void cancelVoiceRequest(String uid) {
        NSRequestParams params = new NSRequestParams();
        params.put("rid", uid);
        HttpClient.getInstance().post("https://api.live.example/live/audoconnectV2/cancelRequest", params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int statusCode, String content, String url, BaseResultInfo data) {
                LogUtil.logInfoTagged(TAG, "https://api.live.example/live/audoconnectV2/cancelRequest    rawJsonResponse = " + content);
                // Runs only in the success callback, so a failed cancel leaves the local request
                // status unchanged.
                ConnectVoiceInfo.myRequsetStatus = 0;
            }
            @Override
            public void onFailure(int statusCode, String error) {
            }
        });
    }

    /** Withdraws the pending mic request of room rid. */
    public static void cancelConnectMic(String rid) {
        cancelVoiceRequest(rid);
    }

    /** Clears the mic hearts (scores) of room rid. */
    public static void clearHeart(String rid) {
        cleanUserMicScore(rid);
    }

    /** The user leaves the mic of room rid. */
    public static void disconnectMic(String rid) {
        reportExitConnect(rid);
    }

    public static void downMic(String rid) {
        reportExitConnect(rid);
    }

    public static void requestDownMic(String rid) {
        reportExitConnect(rid);
    }

    public static void reportExitConnect(final String uid) {
        // Nothing is sent while AppGlobals.currentUser is null.
        if (AppGlobals.currentUser == null) {
            return;
        }
        NSRequestParams params = new NSRequestParams();
        params.put("rid", uid);
        // actRes and actType are both fixed at 1 for this report.
        params.put("actRes", 1);
        params.put("actType", 1);
        LogUtil.logDebugTagged("SwitchAccounts", "upMicErrorDown");
        HttpClient.getInstance().post("https://api.live.example/live/audoconnectV2/exitConnectReport", params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onFailure(int statusCode, String error) {
            }

            @Override
            public void onSuccess(int statusCode, String content, String url, BaseResultInfo data) {
                LogUtil.logInfoTagged(TAG, "https://api.live.example/live/audoconnectV2/exitConnectReport" + "rawJsonResponse = " + content);
            }
        });
    }
}
