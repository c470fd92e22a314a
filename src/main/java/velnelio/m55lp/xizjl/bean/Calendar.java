/*
 * One day entry of a calendar list: its title and its reward, each stored and returned as set.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class Calendar implements Serializable {

    private String title;

    /** The day's reward, in gold beans. */
    private int goldBean;

    public int getGoldBean() {
        return goldBean;
    }

    public void setGoldBean(int goldBean) {
        this.goldBean = goldBean;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
