
/*
 * Adds a UserBase payload under data to the fields BaseResultInfo carries, with no logic of its
 * own.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class UserInfoResult extends BaseResultInfo implements Serializable {
    private UserBase data;
    public UserBase getData() { return data; }
    public void setData(UserBase data) { this.data = data; }
}
