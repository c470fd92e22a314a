/*
 * A BaseResultInfo result whose data is a list of TopicTab entries, each pairing a numeric tab_id
 * with a tab_name string. TopicTab has getters and no setters.
 */
package velnelio.m55lp.xizjl.bean;
import java.io.Serializable;
import java.util.List;
/** The topic categories shown as tabs on the topic list page. */
public class TopicTabListBean extends BaseResultInfo implements Serializable {
    private List<TopicTab> data;
    public List<TopicTab> getData() { return data; }
    public void setData(List<TopicTab> data) { this.data = data; }

    public static class TopicTab implements Serializable {
        private int tab_id;
        private String tab_name;
        public int getTab_id() { return tab_id; }
        public String getTab_name() { return tab_name; }
    }
}
