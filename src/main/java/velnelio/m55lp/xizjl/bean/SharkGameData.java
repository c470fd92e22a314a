
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class SharkGameData implements Serializable {
    private String anchor_id;
    public String getAnchor_id() { return anchor_id; }
    public void setAnchor_id(String anchor_id) { this.anchor_id = anchor_id; }
    private int subType;
    public int getSubType() { return subType; }
    public void setSubType(int subType) { this.subType = subType; }
    private RewardInfo guess_award;
    public RewardInfo getGuess_award() { return guess_award; }
    public void setGuess_award(RewardInfo guess_award) { this.guess_award = guess_award; }
}
