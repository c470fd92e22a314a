/*
 * Response wrapper that adds one Dynamic object, under data, to the fields inherited from
 * BaseResultInfo.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class AnchorDynamicDetailResult extends BaseResultInfo implements Serializable {

    private Dynamic data;

    public Dynamic getData() {
        return data;
    }

    public void setData(Dynamic data) {
        this.data = data;
    }
}
