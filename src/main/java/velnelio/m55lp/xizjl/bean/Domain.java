/*
 * Holds the video server host and port plus a video_flow value, all as unparsed strings;
 * video_flow is public, so it can be changed by direct field access as well as through its setter.
 */
package velnelio.m55lp.xizjl.bean;

public class Domain {
    //视频地址域名ip
    private String video_domain;
    //视频地址域名对应端口号
    private String video_port;

    public String video_flow;

    public String getVideo_domain() {
        return this.video_domain;
    }

    public String getVideo_flow() {
        return this.video_flow;
    }

    public String getVideo_port() {
        return this.video_port;
    }

    public void setVideo_domain(String video_domain) {
        this.video_domain = video_domain;
    }

    public void setVideo_flow(String video_flow) {
        this.video_flow = video_flow;
    }

    public void setVideo_port(String video_port) {
        this.video_port = video_port;
    }
}
