/*
 * Holds the display values for a dan level: title and description text with their colors and float
 * sizes, two background colors and a background image, the level image, an action URL and a
 * show_type int. The getters and setters pass values through unchanged, so colors stay strings and
 * are never parsed here.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class DanLevelBean implements Serializable {

    private String backgroud_end_color;
    private String backgroud_start_color;
    private String background_img;
    private String dan_desc;
    private String dan_img;
    private String dan_title;
    private String desc_color;
    /**
     * desc_size and title_size are floats that read 0.0f when unset, so a caller applying them as
     * text sizes must handle that case.
     */
    private float desc_size;
    private String title_color;
    private float title_size;
    /**
     * dan_act_url is kept as a plain String; nothing here checks its form.
     */
    private String dan_act_url;
    /**
     * show_type is an int that reads 0 when unset; this class attaches no behavior to its values.
     */
    private int show_type;

    public String getBackgroud_end_color() {
        return backgroud_end_color;
    }

    public void setBackgroud_end_color(String backgroud_end_color) {
        this.backgroud_end_color = backgroud_end_color;
    }

    public String getBackgroud_start_color() {
        return backgroud_start_color;
    }

    public void setBackgroud_start_color(String backgroud_start_color) {
        this.backgroud_start_color = backgroud_start_color;
    }

    public String getBackground_img() {
        return background_img;
    }

    public void setBackground_img(String background_img) {
        this.background_img = background_img;
    }

    public String getDan_desc() {
        return dan_desc;
    }

    public void setDan_desc(String dan_desc) {
        this.dan_desc = dan_desc;
    }

    public String getDan_img() {
        return dan_img;
    }

    public void setDan_img(String dan_img) {
        this.dan_img = dan_img;
    }

    public String getDan_title() {
        return dan_title;
    }

    public void setDan_title(String dan_title) {
        this.dan_title = dan_title;
    }

    public String getDesc_color() {
        return desc_color;
    }

    public void setDesc_color(String desc_color) {
        this.desc_color = desc_color;
    }

    public float getDesc_size() {
        return desc_size;
    }

    public void setDesc_size(float desc_size) {
        this.desc_size = desc_size;
    }

    public String getTitle_color() {
        return title_color;
    }

    public void setTitle_color(String title_color) {
        this.title_color = title_color;
    }

    public float getTitle_size() {
        return title_size;
    }

    public void setTitle_size(float title_size) {
        this.title_size = title_size;
    }

    public String getDan_act_url() {
        return dan_act_url;
    }

    public void setDan_act_url(String dan_act_url) {
        this.dan_act_url = dan_act_url;
    }

    public int getShow_type() {
        return show_type;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }
}
