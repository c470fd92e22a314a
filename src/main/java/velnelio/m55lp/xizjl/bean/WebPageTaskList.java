
/*
 * Holds a list of DownloadSource entries. The list is null until set, and the getter hands back
 * the stored list itself.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class WebPageTaskList implements Serializable {
    private List<DownloadSource> downloadSource;
    public List<DownloadSource> getDownloadSource() { return downloadSource; }
    public void setDownloadSource(List<DownloadSource> downloadSource) { this.downloadSource = downloadSource; }
}
