
/*
 * Carries a party's display settings: a list of StreamRes entries, a show switch, the party type
 * both as an int and as a string, a topic, a link, a public-card switch and a nested WelcomeInfo
 * with its own switch and link. The values sit side by side with plain getters and setters and no
 * checks, so nothing keeps party_type_int and party_type in agreement.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class PartyDressUpData implements Serializable {
    /**
     * Null until set, so a caller that loops over it needs its own null check.
     */
    private List<StreamRes> streamRes;
    public List<StreamRes> getStreamRes() { return streamRes; }
    public void setStreamRes(List<StreamRes> streamRes) { this.streamRes = streamRes; }
    private boolean party_show;
    private int party_type_int;
    private String party_type;
    private String party_topic;
    private String url;
    private boolean pub_card_show;
    private WelcomeInfo welcome_info;
    /**
     * The boolean accessors use get rather than is, as in getParty_show(), and read false until
     * set.
     */
    public boolean getParty_show() { return party_show; }
    public void setParty_show(boolean party_show) { this.party_show = party_show; }
    public int getParty_type_int() { return party_type_int; }
    public void setParty_type_int(int party_type_int) { this.party_type_int = party_type_int; }
    public String getParty_type() { return party_type; }
    public void setParty_type(String party_type) { this.party_type = party_type; }
    public String getParty_topic() { return party_topic; }
    public void setParty_topic(String party_topic) { this.party_topic = party_topic; }
    /**
     * This url belongs to the party itself and is separate from the one inside WelcomeInfo.
     */
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public boolean getPub_card_show() { return pub_card_show; }
    public void setPub_card_show(boolean pub_card_show) { this.pub_card_show = pub_card_show; }
    public WelcomeInfo getWelcome_info() { return welcome_info; }
    public void setWelcome_info(WelcomeInfo welcome_info) { this.welcome_info = welcome_info; }

    /** The celebration welcome page. */
    public static class WelcomeInfo implements Serializable {
        private boolean welcome_show;
        private String url;
        public boolean getWelcome_show() { return welcome_show; }
        public void setWelcome_show(boolean welcome_show) { this.welcome_show = welcome_show; }
        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
    }
}
