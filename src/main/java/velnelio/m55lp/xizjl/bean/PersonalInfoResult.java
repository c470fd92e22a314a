
/*
 * Adds one PersonalInfoBean payload, data, to the inherited BaseResultInfo fields, with a plain
 * getter and setter.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class PersonalInfoResult extends BaseResultInfo implements Serializable {
    private PersonalInfoBean data;
    public PersonalInfoBean getData() { return data; }
    public void setData(PersonalInfoBean data) { this.data = data; }
}
