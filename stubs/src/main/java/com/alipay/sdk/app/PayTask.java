// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (not served by any registry). No payment is made: payV2
// answers as an Alipay payment the user did not complete (resultStatus 6001, "用户中途取消").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }

}
