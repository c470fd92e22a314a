
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class WebPageTaskList implements Serializable {
    private List<Object> downloadSource;
    public List<Object> getDownloadSource() { return downloadSource; }
    public void setDownloadSource(List<Object> downloadSource) { this.downloadSource = downloadSource; }
}
