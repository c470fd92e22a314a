package app.util;

import android.app.Activity;
import android.os.Bundle;

import app.event.EventBus;
import app.util.api.ApiClient;

/**
 * Follows or unfollows a user from the screen that asks (action 1 follow, 2 unfollow); the result
 * is broadcast as "action_attention_success" / "action_attention_cancel" with the uid, or shown
 * as a toast when the server refuses.
 */
public class FollowManager {

    public void toggleFollow(Activity activity, String uid, boolean following) {
        final int action = following ? 2 : 1;
        ApiClient.getInstance().attentionUser(uid, action, (code, message) -> {
            if (code == 200) {
                Bundle bundle = new Bundle();
                bundle.putString("uid", uid);
                EventBus.getInstance().post(following ? "action_attention_cancel" : "action_attention_success", bundle);
            } else if (activity != null && !activity.isFinishing()) {
                ToastUtil2.showToast(activity, message);
            }
        });
    }
}
