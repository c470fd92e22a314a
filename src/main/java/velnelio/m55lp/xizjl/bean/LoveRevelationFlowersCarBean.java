/*
 * Carries a list of LoveRevelationFlowersCar entries under trainList and a list of uid strings;
 * each setter keeps the passed list itself and each getter returns it, so edits made on either
 * side show in the bean.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class LoveRevelationFlowersCarBean implements Serializable {

    private List<LoveRevelationFlowersCar> trainList;
    private List<String> uids;

    public List<LoveRevelationFlowersCar> getTrainList() {
        return trainList;
    }

    public void setTrainList(List<LoveRevelationFlowersCar> trainList) {
        this.trainList = trainList;
    }

    public List<String> getUids() {
        return uids;
    }

    public void setUids(List<String> uids) {
        this.uids = uids;
    }
}
