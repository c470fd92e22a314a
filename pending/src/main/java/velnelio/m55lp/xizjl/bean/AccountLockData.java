package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class AccountLockData implements Serializable {

    private String desc;
    private List<String> imgArr;
    private String info;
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

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getLookedUserCount() {
        return lookedUserCount;
    }

    public void setLookedUserCount(int lookedUserCount) {
        this.lookedUserCount = lookedUserCount;
    }
}
