/*
 * Carries a list of GameGuideBean entries beside the BaseResultInfo fields. getData returns the
 * stored list, or null if it was never set.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class GameGuideListResultBean extends BaseResultInfo implements Serializable {

    private List<GameGuideBean> data;

    public List<GameGuideBean> getData() {
        return data;
    }

    public void setData(List<GameGuideBean> data) {
        this.data = data;
    }
}
