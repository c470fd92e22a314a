
/*
 * Wraps a NoticeInfo payload; unlike several sibling answers it does not extend BaseResultInfo.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class UserChatNoticeInfo implements Serializable {
    private NoticeInfo data;
    public NoticeInfo getData() { return data; }
    public void setData(NoticeInfo data) { this.data = data; }

}
