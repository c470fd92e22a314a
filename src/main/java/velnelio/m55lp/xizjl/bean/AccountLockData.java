/*
 * Groups a String description, a list of String entries, a list of AccountLockItem entries and an
 * int count, all exposed through plain accessors with no checks.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class AccountLockData implements Serializable {

    private String desc;
    private List<String> imgArr;
    private List<AccountLockItem> info;
    private int lookedUserCount;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<String> getImgArr() {
        return imgArr;
    }

    public void setImgArr(List<String> imgArr) {
        this.imgArr = imgArr;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it also change this object. It
     * is null if the list was never set.
     */
    public List<AccountLockItem> getInfo() {
        return info;
    }

    public void setInfo(List<AccountLockItem> info) {
        this.info = info;
    }

    public int getLookedUserCount() {
        return lookedUserCount;
    }

    public void setLookedUserCount(int lookedUserCount) {
        this.lookedUserCount = lookedUserCount;
    }
}
