/*
 * Holds four values, appID, bizSeq, orgID and an int type, with plain getters and setters; the
 * strings stay null when unset.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class AuthReqData implements Serializable {

    private String appID;
    private String bizSeq;
    private String orgID;
    /**
     * 0 when absent, so a real type of 0 cannot be told apart from a missing one.
     */
    private int type;

    public String getAppID() {
        return appID;
    }

    public void setAppID(String appID) {
        this.appID = appID;
    }

    public String getBizSeq() {
        return bizSeq;
    }

    public void setBizSeq(String bizSeq) {
        this.bizSeq = bizSeq;
    }

    public String getOrgID() {
        return orgID;
    }

    public void setOrgID(String orgID) {
        this.orgID = orgID;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
