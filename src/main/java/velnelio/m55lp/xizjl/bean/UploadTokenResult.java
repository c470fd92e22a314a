/*
 * The upload-token answer: one ticket per file to upload.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class UploadTokenResult extends BaseResultInfo implements Serializable {
    private List<UploadToken> data;

    public List<UploadToken> getData() { return data; }
    public void setData(List<UploadToken> data) { this.data = data; }
}
