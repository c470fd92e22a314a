package app.tracking;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import app.AppGlobals;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;

/**
 * Reports usage statistics to the stat backend: named events (with optional data), page
 * durations, ad and entry clicks and push opens. Each report is one POST through the app's
 * {@link HttpClient}; a failed report is dropped (statistics never block the screen).
 */
public class StatisticsUtil {

    public static final String STAT_HOST = "https://stat.streamhost.example";
    public static final String URL_EVENT = STAT_HOST + "/api/ard_event_stat.php";
    public static final String URL_PAGE = STAT_HOST + "/api/ard_page_stat.php";
    public static final String URL_AD_CLICK = STAT_HOST + "/api/ard_ad_click_stat.php";
    public static final String URL_CLICK = STAT_HOST + "/api/ard_click_stat.php";
    public static final String URL_PUSH = STAT_HOST + "/api/ard_push_stat.php";

    private static final StatisticsUtil INSTANCE = new StatisticsUtil();

    /** Start times (elapsed ms) of the pages on screen, by page name. */
    private static final Map<String, Long> pageStarts = new HashMap<>();

    public static StatisticsUtil getInstance() {
        return INSTANCE;
    }

    // ---- events ----

    public static void onEvent(String eventId) {
        report(eventId, null);
    }

    public static void onEventDefault(String eventId) {
        report(eventId, null);
    }

    public static void onEventWithContext(Context context, String eventId) {
        report(eventId, null);
    }

    /** An event with its properties (sent as JSON). */
    public static void onEventObject(String eventId, Map<String, ?> data) {
        report(eventId, data == null ? null : new Gson().toJson(data));
    }

    private static void report(String eventId, String data) {
        if (TextUtils.isEmpty(eventId)) return;
        NSRequestParams params = baseParams();
        params.put("event_id", eventId);
        if (data != null) params.put("data", data);
        send(URL_EVENT, params);
    }

    // ---- pages ----

    public static void onPageStart(String page) {
        if (page == null) return;
        synchronized (pageStarts) {
            pageStarts.put(page, SystemClock.elapsedRealtime());
        }
    }

    /** Reports how long the page was shown (nothing when it was never started). */
    public static void onPageEnd(String page) {
        if (page == null) return;
        Long start;
        synchronized (pageStarts) {
            start = pageStarts.remove(page);
        }
        if (start == null) return;
        NSRequestParams params = baseParams();
        params.put("page", page);
        params.put("duration", SystemClock.elapsedRealtime() - start);
        send(URL_PAGE, params);
    }

    public static void onPageStartByObject(Object page) {
        if (page != null) onPageStart(page.getClass().getSimpleName());
    }

    public static void onPageEndByObject(Object page) {
        if (page != null) onPageEnd(page.getClass().getSimpleName());
    }

    /** App sessions: the foreground time of the activity counts as the "session" page. */
    public static void onResume(Context context) {
        onPageStart("session");
    }

    public static void onPause(Context context) {
        onPageEnd("session");
    }

    // ---- clicks ----

    /** A click on an ad (type: place, action: 1 click). */
    public static void submitAdClick(int type, Object adId, int action) {
        NSRequestParams params = baseParams();
        params.put("type", type);
        params.put("ad_id", String.valueOf(adId));
        params.put("action", action);
        send(URL_AD_CLICK, params);
    }

    public static void submitClickEvent(int type, String eventId, int count) {
        NSRequestParams params = baseParams();
        params.put("type", type);
        params.put("event_id", eventId);
        params.put("count", count);
        send(URL_CLICK, params);
    }

    // ---- push ----

    /** A push message was shown (type 0) or opened (type 1); sn identifies the message. */
    public void sendPushStat(int type, String sn) {
        if (TextUtils.isEmpty(sn)) return;
        NSRequestParams params = baseParams();
        params.put("type", type);
        params.put("sn", sn);
        send(URL_PUSH, params);
    }

    /** A screen opened from a push: reports the event with the push's message id and kind. */
    public void handlePushBundle(Context context, Bundle bundle, int eventId) {
        if (bundle == null) return;
        Map<String, Object> data = new HashMap<>();
        for (String key : new String[]{"sn", "type", "pushAppstatus"}) {
            Object value = bundle.get(key);
            if (value != null) data.put(key, String.valueOf(value));
        }
        onEventObject(String.valueOf(eventId), data);
    }

    // ---- sending ----

    private static NSRequestParams baseParams() {
        NSRequestParams params = new NSRequestParams();
        Object user = AppGlobals.currentUser;
        if (user != null) {
            params.put("uid", String.valueOf(AppGlobals.currentUser.getUid()));
        }
        params.put("time", System.currentTimeMillis() / 1000);
        params.put("platform", "android");
        return params;
    }

    private static void send(String url, NSRequestParams params) {
        try {
            HttpClient.getInstance().post(url, params, new HttpCallback<String>() {
                @Override
                public void onSuccess(int statusCode, String responseString, String message, String response) {
                }

                @Override
                public void onFailure(int statusCode, String errorMsg) {
                }
            });
        } catch (RuntimeException ignored) {
            // No client yet (early start): the report is dropped.
        }
    }
}
