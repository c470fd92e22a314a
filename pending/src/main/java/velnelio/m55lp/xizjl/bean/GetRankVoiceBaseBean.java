package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class GetRankVoiceBaseBean implements Serializable {

    private GetRankVoiceBean data;

    public GetRankVoiceBean getData() {
        return data;
    }

    public void setData(GetRankVoiceBean data) {
        this.data = data;
    }
}
