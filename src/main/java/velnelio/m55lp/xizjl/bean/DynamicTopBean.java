/*
 * Pairs a list of AdvertiseInfo with a list of Topic, both null until set; unlike its neighbours
 * it does not implement Serializable.
 */
package velnelio.m55lp.xizjl.bean;

import java.util.List;

public class DynamicTopBean {

    private List<AdvertiseInfo> advertiseInfos;

    private List<Topic> topics;

    public List<AdvertiseInfo> getAdvertiseInfos() {
        return advertiseInfos;
    }

    public List<Topic> getTopics() {
        return topics;
    }

    public void setAdvertiseInfos(List<AdvertiseInfo> advertiseInfos) {
        this.advertiseInfos = advertiseInfos;
    }

    public void setTopics(List<Topic> topics) {
        this.topics = topics;
    }
}
