/*
 * Keeps the data list exactly as given, and getData returns that same list. The getter returns
 * null if setData was never called or was passed null.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

/** Who looked at my profile: {"code":200,"data":[SeeMeData, ...]}. */
public class AccountSeeMeResponse implements Serializable {

    private List<SeeMeData> data;

    public List<SeeMeData> getData() {
        return data;
    }

    public void setData(List<SeeMeData> data) {
        this.data = data;
    }
}
