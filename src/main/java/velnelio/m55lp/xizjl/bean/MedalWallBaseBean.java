
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class MedalWallBaseBean extends BaseResultInfo implements Serializable {
    private List<MedalWallIconBean> data;
    public List<MedalWallIconBean> getData() { return data; }
    public void setData(List<MedalWallIconBean> data) { this.data = data; }
    private List<Menu> menu;
    public List<Menu> getMenu() { return menu; }
    public void setMenu(List<Menu> menu) { this.menu = menu; }
}
