
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class RobotManegerInfo extends BaseResultInfo implements Serializable {
    private DataBean data;
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }
}
