/*
 * Sends two GET requests, each with the room id as "rid", and reports them to the given callback.
 * Both answers go through data(), which reads the "data" object from the raw body only when the
 * envelope code is 200. A failed request or an answer without usable data calls the callback not
 * at all. The callback may be null, and then nothing is reported.
 */
package lib.live.base.module.common.task;

import org.json.JSONObject;

import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;

/**
 * The live room's task requests: whether the pass-check (task center) has a reward to receive, and
 * whether the room's task list has something to do. Answers that are not code 200 are ignored.
 */
public class TaskRequestManager {
    static final String PASS_CHECK_URL = "https://api.livehub.example/task/passCheck/getReceive";
    static final String ROOM_TASK_URL = "https://api.livehub.example/task/room/getTaskState";

    public interface PassCheckCallback {
        /** receive 1: a reward waits; taskType 1: the new task panel. */
        void onResult(int receive, int taskType);
    }

    public interface RoomTaskCallback {
        void onResult(boolean hasTask);
    }

    private static final TaskRequestManager INSTANCE = new TaskRequestManager();

    public static TaskRequestManager getInstance() {
        return INSTANCE;
    }

    public void getPassCheckReceive(String roomId, PassCheckCallback callback) {
        NSRequestParams params = new NSRequestParams();
        params.put("rid", roomId);
        // Values are read from the raw body through data(), not from the parsed BaseResultInfo.
        HttpClient.getInstance().get(PASS_CHECK_URL, params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int code, String body, String message, BaseResultInfo info) {
                JSONObject data = data(code, body);
                if (data != null && callback != null) {
                    // optInt gives 0 for a missing or non-numeric "receive" or "task_type", so the
                    // callback then sees 0.
                    callback.onResult(data.optInt("receive"), data.optInt("task_type"));
                }
            }

            // Network and HTTP errors are dropped here, so the callback hears nothing for them.
            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    public void getRoomTask(String roomId, RoomTaskCallback callback) {
        NSRequestParams params = new NSRequestParams();
        params.put("rid", roomId);
        HttpClient.getInstance().get(ROOM_TASK_URL, params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int code, String body, String message, BaseResultInfo info) {
                JSONObject data = data(code, body);
                if (data != null && callback != null) {
                    // Only a "state" of exactly 1 means a task. A missing value (0) or any other
                    // number gives false.
                    callback.onResult(data.optInt("state") == 1);
                }
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    /**
     * Returns null for a code other than 200, a null body, a body that is not a JSON object, or
     * one with no "data" object. For example, code 500 gives null and no callback.
     */
    private static JSONObject data(int code, String body) {
        if (code != 200 || body == null) return null;
        try {
            return new JSONObject(body).optJSONObject("data");
        } catch (Exception e) {
            return null;
        }
    }
}
