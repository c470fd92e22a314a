// Stand-in for the network-ID auth SDK's cn.wh.auth.WAuthService (not served by any registry). The authorisation
// runs in the network-ID app, which is not installed here: every request answers C0412002 (app not installed)
// with no data, on the main thread.
package cn.wh.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.wh.auth.bean.Result;
import cn.wh.auth.bean.WParams;

public class WAuthService {
    public static final String CODE_APP_NOT_INSTALLED = "C0412002";

    public interface AuthResultCallBack {
        void onResult(Result result);
    }

    private final Context context;
    private final WParams params;

    public WAuthService(Context context, WParams params) {
        this.context = context;
        this.params = params;
    }

    public void getAuthResult(AuthResultCallBack callBack) {
        if (callBack == null) return;
        new Handler(Looper.getMainLooper()).post(() ->
                callBack.onResult(new Result(CODE_APP_NOT_INSTALLED, "未安装网证应用", null)));
    }
}
