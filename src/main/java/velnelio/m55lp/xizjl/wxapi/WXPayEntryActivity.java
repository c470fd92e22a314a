/*
 * Receives the pay app's return intent and passes it to the shared API, which calls onResp. onResp
 * forwards the response to WxPayUtil and closes this screen, which shows no content of its own.
 */
package velnelio.m55lp.xizjl.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import velnelio.m55lp.xizjl.pay.WxPayUtil;

/** Where the WeChat app hands back its answer to a pay request (it opens the app's wxapi.WXPayEntryActivity). */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent current when the running activity is reused.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        IWXAPI api = WxPayUtil.getInstance().getApi();
        // With no API, or an intent it cannot handle, no onResp will follow, so the activity
        // closes at once rather than staying open empty.
        if (api == null || !api.handleIntent(intent, this)) finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        WxPayUtil.getInstance().onPayResp(resp);
        finish();
    }
}
