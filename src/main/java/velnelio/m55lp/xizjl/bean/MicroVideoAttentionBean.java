
/*
 * Extends BaseResultInfo with a list of VideoRoomBean.VideoInfo entries under data, the same
 * payload shape MicroVideoRecommendBean uses.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class MicroVideoAttentionBean extends BaseResultInfo implements Serializable {
    private List<VideoRoomBean.VideoInfo> data;
    public List<VideoRoomBean.VideoInfo> getData() { return data; }
    public void setData(List<VideoRoomBean.VideoInfo> data) { this.data = data; }
}
