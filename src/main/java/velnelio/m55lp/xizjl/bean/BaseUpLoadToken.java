/*
 * Wraps one UploadToken under data; getData() is null when it is absent.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class BaseUpLoadToken implements Serializable {

    private UploadToken data;

    public UploadToken getData() {
        return data;
    }

    public void setData(UploadToken data) {
        this.data = data;
    }
}
