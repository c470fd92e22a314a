/*
 * Holds four String values behind plain accessors. Because totalprice is a String, sorting values
 * as text puts "9" after "10", so numeric order needs parsing first.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class ActivitiesTeam implements Serializable {

    private String headimage;
    private String rid;
    private String totalprice;
    private String uid;

    public String getHeadimage() {
        return headimage;
    }

    public void setHeadimage(String headimage) {
        this.headimage = headimage;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(String totalprice) {
        this.totalprice = totalprice;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
