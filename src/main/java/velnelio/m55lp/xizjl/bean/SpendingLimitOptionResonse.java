
/*
 * Pairs a list of SpendingLimitOption entries with a message string. It extends nothing and
 * declares message itself, unlike the BaseResultInfo answers.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import app.live.client.bean.SpendingLimitOption;
import java.util.List;

public class SpendingLimitOptionResonse implements Serializable {
    private List<SpendingLimitOption> data;
    public List<SpendingLimitOption> getData() { return data; }
    public void setData(List<SpendingLimitOption> data) { this.data = data; }
    private String message;
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
}
