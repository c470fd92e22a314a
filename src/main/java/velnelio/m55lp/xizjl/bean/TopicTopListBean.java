
/*
 * A BaseResultInfo result whose data is a plain list of Topic objects, with one getter and one
 * setter.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class TopicTopListBean extends BaseResultInfo implements Serializable {
    private List<Topic> data;
    public List<Topic> getData() { return data; }
    public void setData(List<Topic> data) { this.data = data; }
}
