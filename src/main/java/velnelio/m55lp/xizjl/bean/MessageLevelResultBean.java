
/*
 * Wraps a list of MessageLevelData entries under data; the list is kept and returned as given.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import app.live.client.bean.MessageLevelData;
import java.util.List;

public class MessageLevelResultBean implements Serializable {
    private List<MessageLevelData> data;
    public List<MessageLevelData> getData() { return data; }
    public void setData(List<MessageLevelData> data) { this.data = data; }
}
