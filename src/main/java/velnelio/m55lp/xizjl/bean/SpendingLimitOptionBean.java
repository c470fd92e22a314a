
/*
 * Holds a list of option strings for a spending limit; the list is null until set.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class SpendingLimitOptionBean implements Serializable {
    private List<String> list;
    public List<String> getList() { return list; }
    public void setList(List<String> list) { this.list = list; }
}
