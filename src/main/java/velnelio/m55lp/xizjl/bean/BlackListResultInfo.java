/*
 * Server reply that adds a list of BlackItem entries, in data, to what BaseResultInfo carries.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class BlackListResultInfo extends BaseResultInfo implements Serializable {

    private List<BlackItem> data;

    public List<BlackItem> getData() {
        return data;
    }

    public void setData(List<BlackItem> data) {
        this.data = data;
    }
}
