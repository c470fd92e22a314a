package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class AIAssistantMsgData implements Serializable {

    private String list;
    private String text;
    private String title;
    private String type;

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
