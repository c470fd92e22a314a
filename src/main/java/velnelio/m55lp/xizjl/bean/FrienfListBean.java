/*
 * Holds one ArrayList of FrienfListTembean entries. It does not extend BaseResultInfo, so it
 * carries no fields from there.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FrienfListBean implements Serializable {

    private ArrayList<FrienfListTembean> data;

    public ArrayList<FrienfListTembean> getData() {
        return data;
    }

    public void setData(ArrayList<FrienfListTembean> data) {
        this.data = data;
    }
}
