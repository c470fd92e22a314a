package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

/** One page of a room's gift senders (code 200 on success). */
public class GiftHistoryResult implements Serializable {

    private int code;
    private List<UserBase> data;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public List<UserBase> getData() { return data; }
    public void setData(List<UserBase> data) { this.data = data; }
}
