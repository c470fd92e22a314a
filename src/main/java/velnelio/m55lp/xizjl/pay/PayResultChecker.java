package velnelio.m55lp.xizjl.pay;

/**
 * Checks the signature of an Alipay result string ("resultStatus={..};memo={..};result={..}"). checkSign answers
 * RESULT_CHECK_SIGN_FAILED (1) unless the result carries a sign that can be verified. The app holds no Alipay
 * public key to verify it with, so no result passes: a payment is never taken as made on the client's word.
 */
public class PayResultChecker {

    public static final int RESULT_CHECK_SIGN_FAILED = 1;
    public static final int RESULT_CHECK_SIGN_SUCCEED = 2;

    private final String content;

    public PayResultChecker(String content) {
        this.content = content;
    }

    public int checkSign() {
        // No verification key is shipped with the app, so no signature can be verified.
        return RESULT_CHECK_SIGN_FAILED;
    }
}
