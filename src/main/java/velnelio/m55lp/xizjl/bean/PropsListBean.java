package velnelio.m55lp.xizjl.bean;
import java.io.Serializable;
import java.util.List;
/** The "my props" answer: one entry per tab. */
public class PropsListBean implements Serializable {
    private List<PropsList> data;
    public List<PropsList> getData() { return data; }
    public void setData(List<PropsList> data) { this.data = data; }
}
