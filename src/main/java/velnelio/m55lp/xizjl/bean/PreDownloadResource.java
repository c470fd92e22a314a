
/*
 * Holds a list of DownloadSource entries under data; the list is null until set, so check before
 * iterating.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class PreDownloadResource implements Serializable {
    private List<DownloadSource> data;
    public List<DownloadSource> getData() { return data; }
    public void setData(List<DownloadSource> data) { this.data = data; }
}
