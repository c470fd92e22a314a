
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class VideoCoverList implements Serializable {
    private DataBean data;
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }
    private String runCatching;
    public String getRunCatching() { return runCatching; }
    public void setRunCatching(String runCatching) { this.runCatching = runCatching; }
    private String message;
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
}
