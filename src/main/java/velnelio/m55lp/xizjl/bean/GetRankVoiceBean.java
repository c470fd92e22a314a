package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

/** One prompt of the voice-signature page: a title, the text to read and the name of a song to sing. */
public class GetRankVoiceBean implements Serializable {
    private String title;
    private String desc;
    private String music_name;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    public String getMusic_name() { return music_name; }
    public void setMusic_name(String music_name) { this.music_name = music_name; }
}
