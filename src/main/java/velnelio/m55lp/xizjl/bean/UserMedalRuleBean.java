package velnelio.m55lp.xizjl.bean;
import java.io.Serializable;
/** Whether the medal rule button shows (showStatus 1) and the page it opens. */
public class UserMedalRuleBean extends BaseResultInfo implements Serializable {
    private Data data;
    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }

    public static class Data implements Serializable {
        private int showStatus;
        private String link;
        public int getShowStatus() { return showStatus; }
        public String getLink() { return link; }
    }
}
