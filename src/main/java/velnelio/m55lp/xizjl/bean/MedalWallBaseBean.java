
/*
 * Holds a medal wall answer on top of BaseResultInfo, with the icons one level down inside the
 * nested Data under list.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class MedalWallBaseBean extends BaseResultInfo implements Serializable {
    private Data data;
    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }

    /** The user's medal wall: its icons under "list". */
    public static class Data implements Serializable {
        private List<MedalWallIconBean> list;
        public List<MedalWallIconBean> getList() { return list; }
        public void setList(List<MedalWallIconBean> list) { this.list = list; }
    }
    /**
     * Declared after the nested class but still a field of the outer bean, so menu sits beside
     * data rather than inside it.
     */
    private List<Menu> menu;
    public List<Menu> getMenu() { return menu; }
    public void setMenu(List<Menu> menu) { this.menu = menu; }
}
