/*
 * Serializable wrapper for one FaceVerifyData under data; it does not extend BaseResultInfo.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class FaceVerifyBean implements Serializable {

    private FaceVerifyData data;

    public FaceVerifyData getData() {
        return data;
    }

    public void setData(FaceVerifyData data) {
        this.data = data;
    }
}
