/*
 * Turns a deep-link Uri from an Intent into one of three actions, chosen by which marker its text
 * holds: a room id opens a room through RoomNavigator, an adurl opens AdvertiseActivity through
 * openAdvertise, and a reporturl is sent as a GET request. The markers are tested in that order,
 * so a Uri with both a room id and an adurl opens the room. Only the room branch uses
 * parseQueryParams; the other two cut the value out of the raw string. Parsing and launching sit
 * in one try block, so a failure ends handling without throwing.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.constants.EnterFromSource;
import app.core.AppConfig;
import app.extension.ExtKt;

import velnelio.m55lp.xizjl.activity.AdvertiseActivity;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import app.live.client.common.httphelp.HttpHelper;

/**
 * Handles the Uri that an incoming {@link Intent} carries.
 */
public class DeepLinkHandler {

    /**
     * Parses query params from the given Uri, and returns them as {@link Map}.
     */
    public static Map<String, String> parseQueryParams(Uri uri) {
        // Repeated keys keep one entry, because getQueryParameter returns the first decoded value
        // for a key; an opaque Uri makes getQueryParameterNames throw
        // UnsupportedOperationException.
        Map<String, String> queryParams = new HashMap<>();

        Set<String> params = uri.getQueryParameterNames();
        for (String key : params) {
            queryParams.put(key, uri.getQueryParameter(key));
        }

        return queryParams;
    }

    /**
     * Reads the Uri of the given {@link Intent} and, depending on it, opens a room,
     * opens an advertise page or requests a report url.
     */
    public static void handleIntent(Context ctx, Intent intent) {
        Uri routeUri = intent.getData();
        LogUtil.e("uri = " + routeUri);

        if (routeUri == null) {
            return;
        }

        try {
            // This is a plain substring test, so rid matches as the first or a later parameter,
            // e.g. ?enterFrom=push&rid=42.
            boolean contains = routeUri.toString().contains("?rid=") || routeUri.toString().contains("&rid=");
            if (contains) {

                String rid = "";
                String enterSource = "";

                Map<String, String> queryParams = parseQueryParams(routeUri);
                Set<Map.Entry<String, String>> entries = queryParams.entrySet();
                Iterator<Map.Entry<String, String>> iterator = entries.iterator();


                // Each key appears once in the map, so rid and enterFrom are each set at most once
                // and other keys are ignored.
                while (iterator.hasNext()) {
                    Map.Entry<String, String> next = iterator.next();
                    String key = next.getKey();
                    String value = next.getValue();
                    if (TextUtils.equals(key, "rid")) {
                        rid = value;
                    } else if (TextUtils.equals(key, "enterFrom")) {
                        enterSource = value;
                    }
                }

                // A link with ?rid= and no value gives an empty rid, and nothing opens.
                if (TextUtils.isEmpty(rid)) {
                    return;
                }
                // Only rid and the entry source come from the link; room type, status, nickname
                // and from type are fixed.
                AnchorInfo bean = new AnchorInfo();
                bean.setRoomType(0);
                bean.setRid(rid);
                bean.setStatus(1);
                bean.setNickname("");
                bean.setFromType(0);
                if (TextUtils.isEmpty(enterSource)) {
                    bean.setEnterFrom(EnterFromSource.DEFAULT);
                } else {
                    bean.setEnterFrom(enterSource);
                }

                // The raw enterFrom value is kept here even when empty, while setEnterFrom above
                // got DEFAULT in that case.
                bean.setEnterSource(enterSource);
                RoomNavigator.openRoom(ctx, bean);

            } else {
                // This matches only when adurl follows ?; an &adurl= link falls through to the
                // reporturl test.
                boolean contains1 = routeUri.toString().contains("?adurl=");
                if (contains1) {
                    String uri = routeUri.toString();
                    // String.split drops trailing empty strings, so a Uri ending in adurl= gives
                    // one part and returns; a second adurl= gives three parts, leaving adurl empty
                    // so the https check below rejects it.
                    String[] split = uri.split("adurl=");
                    if (split.length == 1) {
                        return;
                    } else {
                        String adurl = "";
                        if (split.length == 2) {
                            // 活动地址需先进行 URL 解码
                            adurl = URLDecoder.decode(split[1]);
                        }
                        // Only an https page whose domain is on the server's whitelist opens in the app's page.
                        ArrayList<String> domains = AppConfig.getInstance().getDomainWhiteList();
                        if (!adurl.startsWith("https://") || domains == null || !domains.contains(ExtKt.getTopPrivateDomain(adurl))) {
                            return;
                        }
                        openAdvertise(ctx, adurl);
                    }

                } else {
                    // The value must also follow ?, and it is passed on without URL decoding.
                    boolean contains2 = routeUri.toString().contains("?reporturl=");
                    if (contains2) {
                        String uri = routeUri.toString();
                        String[] split = uri.split("reporturl=");
                        if (split.length == 1) {
                            return;
                        } else {
                            String adurl = "";
                            if (split.length == 2) {
                                adurl = split[1];
                            }
                            LogUtil.e("adurl234 = " + adurl);
                            // An empty value, from one or three split parts, sends no request.
                            if (!TextUtils.isEmpty(adurl)) {
                                // The ad's report URL is only hit; the reply is not used.
                                l.z.a.m.emoji.HttpClient.getInstance().get(adurl, null, new l.z.a.m.emoji.HttpCallback<velnelio.m55lp.xizjl.bean.BaseResultInfo>() {
                                    @Override
                                    public void onSuccess(int code, String json, String message, velnelio.m55lp.xizjl.bean.BaseResultInfo result) {
                                    }

                                    @Override
                                    public void onFailure(int code, String message) {
                                    }
                                });
                            }
                        }

                    }
                }
            }

        } catch (Exception e) {
            LogUtil.e("handleIntent error: " + e);
        }
    }

    /**
     * The second argument goes into the url extra whatever its name says; handleIntent passes the
     * decoded, whitelisted https address, and noShare is false.
     */
    public static void openAdvertise(Context ctx, String adId) {
        Intent intent = new Intent(ctx, AdvertiseActivity.class);
        intent.putExtra("url", adId);
        intent.putExtra("title", "活动");
        intent.putExtra("advertiseMentTitle", "活动");
        intent.putExtra("noShare", false);
        ctx.startActivity(intent);
    }
}
