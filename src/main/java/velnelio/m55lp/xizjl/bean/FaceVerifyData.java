/*
 * Serializable record of two strings, orderNo and userId; both stay null until set, and nothing
 * here validates them.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class FaceVerifyData implements Serializable {

    private String orderNo;
    private String userId;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
