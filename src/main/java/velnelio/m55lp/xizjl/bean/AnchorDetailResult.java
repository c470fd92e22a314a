/*
 * Response wrapper that adds a list of CommentData, under data, to the fields inherited from
 * BaseResultInfo.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class AnchorDetailResult extends BaseResultInfo implements Serializable {

    private List<CommentData> data;

    public List<CommentData> getData() {
        return data;
    }

    public void setData(List<CommentData> data) {
        this.data = data;
    }
}
