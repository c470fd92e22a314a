package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class Calendar implements Serializable {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
