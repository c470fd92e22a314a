package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

/** userbindamount/getUserBindLists: the accounts bound to the current one. */
public class BaseSwitchAccountData implements Serializable {

    private List<SwitchAccountData> data;

    public List<SwitchAccountData> getData() {
        return data;
    }

    public void setData(List<SwitchAccountData> data) {
        this.data = data;
    }
}
