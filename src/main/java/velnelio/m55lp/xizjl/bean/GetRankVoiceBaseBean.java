/*
 * Holds one list of GetRankVoiceBean prompts. getData returns that list itself, so edits made
 * through it change this object.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class GetRankVoiceBaseBean implements Serializable {

    private List<GetRankVoiceBean> data;

    public List<GetRankVoiceBean> getData() {
        return data;
    }

    public void setData(List<GetRankVoiceBean> data) {
        this.data = data;
    }
}
