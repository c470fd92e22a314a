package base.live.core.module.util;

import android.content.Context;

import api.callback.ApiCallbacks;
import app.live.base.core.util.api.ApiManager;
import app.util.ToastUtil2;

/**
 * Follows (follow true) or unfollows a user as soon as it is made, through the app's follow
 * request (action 1 follows, 2 unfollows). onResult gets true when the server answers 200; any
 * other answer shows the server's message and gives false.
 */
public abstract class FollowTask {

    protected final Context context;
    /** The ranking tab the tap came from is the PK list (the request is the same). */
    protected final boolean fromPkRank;
    protected final boolean follow;
    protected final String uid;

    public FollowTask(Context context, boolean fromPkRank, boolean follow, String uid) {
        this.context = context;
        this.fromPkRank = fromPkRank;
        this.follow = follow;
        this.uid = uid;
        ApiManager.getInstance().followUser(uid, follow ? 1 : 2, new ApiCallbacks.IntStringDataCallback() {
            @Override
            public void getData(int code, String message) {
                boolean success = code == 200;
                if (!success && message != null && !message.isEmpty()) {
                    ToastUtil2.showToast(FollowTask.this.context, message);
                }
                onResult(success);
            }
        });
    }

    public abstract void onResult(Boolean isSuccess);
}
