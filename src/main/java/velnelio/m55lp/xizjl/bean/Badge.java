/*
 * A single String id with a getter and setter; it is null until set.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class Badge implements Serializable {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
