/*
 * Serializable holder for one name string, null until setName is called.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class CitySelect implements Serializable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
