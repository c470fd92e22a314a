/*
 * Carries six String values, two int flags and a list of SubActivityInfo entries. Each sits behind
 * an accessor that stores or returns the value or reference unchanged.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class ActCenterData implements Serializable {

    private String act_type_name;
    private String act_type_sel_img;
    private String act_type_unsel_img;
    private String act_url;
    private int is_share;
    private int is_selected;
    private List<SubActivityInfo> sub_act_list;
    private String tab_bg_color;
    private String tab_font_color;

    public String getAct_type_name() {
        return act_type_name;
    }

    public void setAct_type_name(String act_type_name) {
        this.act_type_name = act_type_name;
    }

    public String getAct_type_sel_img() {
        return act_type_sel_img;
    }

    public void setAct_type_sel_img(String act_type_sel_img) {
        this.act_type_sel_img = act_type_sel_img;
    }

    public String getAct_type_unsel_img() {
        return act_type_unsel_img;
    }

    public void setAct_type_unsel_img(String act_type_unsel_img) {
        this.act_type_unsel_img = act_type_unsel_img;
    }

    public String getAct_url() {
        return act_url;
    }

    public void setAct_url(String act_url) {
        this.act_url = act_url;
    }

    /**
     * This reader is named is_share instead of getIs_share, so JavaBeans introspection pairs
     * nothing with setIs_share and reports that property as write-only. Callers must read the
     * value through this exact method name.
     */
    public int is_share() {
        return is_share;
    }

    public void setIs_share(int is_share) {
        this.is_share = is_share;
    }

    /**
     * Follows the same pattern as is_share: it returns the raw int, which is 0 when never set. By
     * name, it is not a JavaBeans getter.
     */
    public int is_selected() {
        return is_selected;
    }

    public void setIs_selected(int is_selected) {
        this.is_selected = is_selected;
    }

    /**
     * Returns the stored list itself, so a caller's edits to it change this object. The list is
     * null until it is set.
     */
    public List<SubActivityInfo> getSub_act_list() {
        return sub_act_list;
    }

    public void setSub_act_list(List<SubActivityInfo> sub_act_list) {
        this.sub_act_list = sub_act_list;
    }

    public String getTab_bg_color() {
        return tab_bg_color;
    }

    public void setTab_bg_color(String tab_bg_color) {
        this.tab_bg_color = tab_bg_color;
    }

    public String getTab_font_color() {
        return tab_font_color;
    }

    public void setTab_font_color(String tab_font_color) {
        this.tab_font_color = tab_font_color;
    }
}
