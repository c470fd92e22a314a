/*
 * The Alipay SDK's pay answer (a map of resultStatus, result and memo). toString() gives the
 * "resultStatus={..};memo={..};result={..}" form the result checker parses.
 */
package velnelio.m55lp.xizjl.bean;

import android.text.TextUtils;

import java.util.Map;

/**
 * Each of the three fields stays null when its key is absent from the map.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    /**
     * Copies only the keys resultStatus, result and memo and ignores any other key; a null map
     * returns at once with all three left null. Example: a map with resultStatus=A and foo=B gives
     * resultStatus A, while result and memo stay null.
     */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    @Override
    public String toString() {
        // Null fields print as the text null, so the example above gives
        // resultStatus={A};memo={null};result={null}.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }

    public String getResultStatus() { return resultStatus; }
    public String getMemo() { return memo; }
    public String getResult() { return result; }
}
