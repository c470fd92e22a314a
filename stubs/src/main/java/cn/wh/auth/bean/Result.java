// Stand-in for the network-ID auth SDK's cn.wh.auth.bean.Result: the outcome of an authorisation.
package cn.wh.auth.bean;

public class Result {
    private final String resultCode;
    private final String resultDesc;
    private final AuthData resultData;

    public Result(String resultCode, String resultDesc, AuthData resultData) {
        this.resultCode = resultCode;
        this.resultDesc = resultDesc;
        this.resultData = resultData;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public AuthData getResultData() {
        return resultData;
    }

    @Override
    public String toString() {
        return "Result{resultCode=" + resultCode + ", resultDesc=" + resultDesc + "}";
    }
}
