/*
 * Serializable wrapper for one ActivitiesData under data; it does not extend BaseResultInfo.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class EventActivities implements Serializable {

    private ActivitiesData data;

    public ActivitiesData getData() {
        return data;
    }

    public void setData(ActivitiesData data) {
        this.data = data;
    }
}
