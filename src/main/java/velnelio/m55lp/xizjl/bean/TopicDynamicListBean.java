
/*
 * Models one page of a topic's feed. data wraps the topic as a Topic and its entries as a list of
 * Dynamic, alongside whatever BaseResultInfo declares. Data has getters only, so code can read its
 * two parts but cannot replace them through this class.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class TopicDynamicListBean extends BaseResultInfo implements Serializable {
    private Data data;
    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }

    /** The topic's header and one page of its dynamics. */
    public static class Data implements Serializable {
        private Topic topicData;
        private List<Dynamic> dynamicData;
        public Topic getTopicData() { return topicData; }
        public List<Dynamic> getDynamicData() { return dynamicData; }
    }
}
