// Stand-in for MobTech's cn.fly.verify.FlyVerify (one-key login, not served by any registry). There is no account
// with the service and no operator network here: pre-verification and verification both fail (code 6119016, no
// app registered) on the main thread.
package cn.fly.verify;

import android.os.Handler;
import android.os.Looper;

import cn.fly.verify.common.callback.OperationCallback;
import cn.fly.verify.common.exception.VerifyException;
import cn.fly.verify.pure.entity.PreVerifyResult;
import cn.fly.verify.pure.entity.VerifyResult;

public class FlyVerify {
    public static final int CODE_NO_ACCOUNT = 6119016;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static VerifyException refused() {
        return new VerifyException(CODE_NO_ACCOUNT, "appkey未注册，无法使用一键登录");
    }

    public static void preVerify(OperationCallback<PreVerifyResult> callback) {
        if (callback != null) MAIN.post(() -> callback.onFailure(refused()));
    }

    public static void verify(OperationCallback<VerifyResult> callback) {
        if (callback != null) MAIN.post(() -> callback.onFailure(refused()));
    }
}
