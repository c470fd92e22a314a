package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class LoveRevelationFlowersCarBean implements Serializable {

    private List<LoveRevelationFlowersCar> trainList;
    private String uids;

    public List<LoveRevelationFlowersCar> getTrainList() {
        return trainList;
    }

    public void setTrainList(List<LoveRevelationFlowersCar> trainList) {
        this.trainList = trainList;
    }

    public String getUids() {
        return uids;
    }

    public void setUids(String uids) {
        this.uids = uids;
    }
}
