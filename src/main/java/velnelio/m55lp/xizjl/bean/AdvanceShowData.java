package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

/** The celebration trailer: whether it shows, its topic and the page it opens (read by position, show/topic/url). */
public class AdvanceShowData implements Serializable {

    private boolean show;
    private String party_topic;
    private String url;

    public boolean getShow() { return show; }
    public void setShow(boolean show) { this.show = show; }
    public String getParty_topic() { return party_topic; }
    public void setParty_topic(String party_topic) { this.party_topic = party_topic; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }

    public boolean component1() { return show; }
    public String component2() { return party_topic; }
    public String component3() { return url; }
}
