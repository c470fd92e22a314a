// Stand-in for FlyVerify's cn.fly.verify.pure.entity.VerifyResult: the tokens of a verification.
package cn.fly.verify.pure.entity;

/**
 * Holds the operator and the two tokens given at construction; none can change.
 */
public class VerifyResult {
    private final String operator;
    private final String opToken;
    private final String token;

    public VerifyResult(String operator, String opToken, String token) {
        this.operator = operator;
        this.opToken = opToken;
        this.token = token;
    }

    public String getOperator() {
        return operator;
    }

    public String getOpToken() {
        return opToken;
    }

    public String getToken() {
        return token;
    }
}
