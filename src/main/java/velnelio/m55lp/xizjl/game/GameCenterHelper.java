package velnelio.m55lp.xizjl.game;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.util.ApiUrls;
import app.util.RoomNavigator;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;

/**
 * The game center: the games offered in the live room and on the discovery page (loaded from the
 * backend), their "new" dots, and opening a game (a web game over the room, or an app that is
 * launched or downloaded by {@link UpdateService}).
 */
public class GameCenterHelper {

    /** Where a game was opened from (passed on as "KeyGameFrom"). */
    public static final int GAME_TYPE_LIVE = 1;
    public static final int GAME_TYPE_FIND = 2;

    /** Games of the live room (in list order). */
    public static final List<Version> roomVersionListData = new ArrayList<>();
    private static final List<Version> discoveryVersionListData = new ArrayList<>();

    public static List<Version> getRoomVersionListData() {
        return roomVersionListData;
    }

    public static List<Version> getDiscoveryVersionListData() {
        return discoveryVersionListData;
    }

    /** Reloads the room and discovery game lists; onLoaded runs after the room list arrived. */
    public static void loadVersionListRoom(Runnable onLoaded) {
        load(ApiUrls.playTypeGameListUrl, roomVersionListData, onLoaded);
        load(ApiUrls.newGameListUrl, discoveryVersionListData, null);
    }

    private static void load(String url, List<Version> target, Runnable onLoaded) {
        HttpClient.getInstance().get(url, new NSRequestParams(), new HttpCallback<String>() {
            @Override
            public void onSuccess(int statusCode, String responseString, String message, String response) {
                if (statusCode == 200) {
                    List<Version> list = parse(responseString);
                    if (list != null) {
                        synchronized (target) {
                            // Keep the red dots already raised for games still in the list.
                            for (Version v : list) {
                                int old = target.indexOf(v);
                                if (old >= 0 && target.get(old).isRedPointNotice()) v.setRedPointNotice(true);
                            }
                            target.clear();
                            target.addAll(list);
                        }
                    }
                }
                if (onLoaded != null) onLoaded.run();
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                if (onLoaded != null) onLoaded.run();
            }
        });
    }

    /** The game list from an answer ({"data": [...]} or {"data": {"list": [...]}}). */
    static List<Version> parse(String body) {
        if (TextUtils.isEmpty(body)) return null;
        try {
            JsonElement root = JsonParser.parseString(body);
            JsonElement data = root.isJsonObject() ? root.getAsJsonObject().get("data") : root;
            if (data != null && data.isJsonObject()) {
                JsonObject o = data.getAsJsonObject();
                data = o.has("list") ? o.get("list") : null;
            }
            if (data == null || !data.isJsonArray()) return null;
            return new Gson().fromJson(data, new TypeToken<List<Version>>() {
            }.getType());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Raises or clears the red dot of a game in the room list. */
    public static void updateGameRedPointDate(String gameId, boolean show) {
        synchronized (roomVersionListData) {
            for (Version v : roomVersionListData) {
                if (TextUtils.equals(v.getGameId(), gameId)) v.setRedPointNotice(show);
            }
        }
    }

    /** True when a room game is marked new or has a red dot. */
    public static boolean haveNewGame() {
        synchronized (roomVersionListData) {
            for (Version v : roomVersionListData) {
                if (v.getGm_isnew() == 1 || v.isRedPointNotice()) return true;
            }
        }
        return false;
    }

    /**
     * Opens the game: a web game over the room (or as a page outside a room), an app game is
     * launched when installed, else downloaded and installed.
     */
    public static void onClick(Context context, Version version, Object roomInfo, int from, boolean inRoom) {
        if (context == null || version == null) return;
        version.setRedPointNotice(false);
        if (version.getOpenType() == 2) {
            String pkg = version.getPackage_name();
            if (!TextUtils.isEmpty(pkg) && RoomNavigator.isAppInstalled(context, pkg)) {
                Intent launch = context.getPackageManager().getLaunchIntentForPackage(pkg);
                if (launch != null) {
                    launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(launch);
                    return;
                }
            }
            if (TextUtils.isEmpty(version.getDownload_url())) return;
            Intent download = new Intent(context, UpdateService.class);
            download.putExtra(UpdateService.KEY_GAME_NAME, version.getGame_name());
            download.putExtra(UpdateService.KEY_DOWN_URL, version.getDownload_url());
            download.putExtra(UpdateService.KEY_INSTALL_PATTERN, 0);
            download.putExtra(UpdateService.KEY_GAME_FROM, from);
            download.putExtra(UpdateService.KEY_GAME_TYPE, version.getPlay_type());
            context.startService(download);
            return;
        }
        String url = version.getGame_url();
        if (TextUtils.isEmpty(url)) return;
        if (inRoom && roomInfo != null) {
            RoomNavigator.openActivityGame(context, roomInfo, url, version.getGame_name(), version.getPlay_type(), null);
        } else {
            RoomNavigator.openWebPage(context, url, version.getGame_name());
        }
    }
}
