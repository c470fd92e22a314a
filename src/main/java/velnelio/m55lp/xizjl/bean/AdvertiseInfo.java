/*
 * Carries sixteen values for one entry: thirteen Strings, two ints and one long. Each sits behind
 * a plain getter and setter with no validation or copying.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class AdvertiseInfo implements Serializable {

    private String focus_desc;
    private String focus_link_url;
    private String focus_pic_url;
    private String focus_title;
    private String id;
    /**
     * loop_time is a String, so no number is parsed here. A caller that needs a number must parse
     * it and handle null or non-numeric text.
     */
    private String loop_time;
    private String download_url;
    private String filter;
    /**
     * focus_kind and focus_type are separate int codes, both 0 until set, and this class assigns
     * no meaning to their values.
     */
    private int focus_kind;
    /**
     * focus_link_url_f and focus_link_url are independent Strings, so setting one leaves the other
     * untouched.
     */
    private String focus_link_url_f;
    /**
     * focus_pic_url_big is stored alongside focus_pic_url with no link between them, so either may
     * be null while the other is set.
     */
    private String focus_pic_url_big;
    /**
     * Declared as a long, so values above the int limit fit. For example, 3000000000 is stored
     * intact here, whereas an int field would overflow past 2147483647.
     */
    private long focus_rid;
    private int focus_type;
    private String mobile_find_url;
    private String open_name;
    private String package_name;

    public String getFocus_desc() {
        return focus_desc;
    }

    public void setFocus_desc(String focus_desc) {
        this.focus_desc = focus_desc;
    }

    public String getFocus_link_url() {
        return focus_link_url;
    }

    public void setFocus_link_url(String focus_link_url) {
        this.focus_link_url = focus_link_url;
    }

    public String getFocus_pic_url() {
        return focus_pic_url;
    }

    public void setFocus_pic_url(String focus_pic_url) {
        this.focus_pic_url = focus_pic_url;
    }

    public String getFocus_title() {
        return focus_title;
    }

    public void setFocus_title(String focus_title) {
        this.focus_title = focus_title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLoop_time() {
        return loop_time;
    }

    public void setLoop_time(String loop_time) {
        this.loop_time = loop_time;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public int getFocus_kind() {
        return focus_kind;
    }

    public void setFocus_kind(int focus_kind) {
        this.focus_kind = focus_kind;
    }

    public String getFocus_link_url_f() {
        return focus_link_url_f;
    }

    public void setFocus_link_url_f(String focus_link_url_f) {
        this.focus_link_url_f = focus_link_url_f;
    }

    public String getFocus_pic_url_big() {
        return focus_pic_url_big;
    }

    public void setFocus_pic_url_big(String focus_pic_url_big) {
        this.focus_pic_url_big = focus_pic_url_big;
    }

    public long getFocus_rid() {
        return focus_rid;
    }

    /**
     * Takes a long; an int argument widens with no loss, so a caller holding an int value needs no
     * cast.
     */
    public void setFocus_rid(long focus_rid) {
        this.focus_rid = focus_rid;
    }

    public int getFocus_type() {
        return focus_type;
    }

    public void setFocus_type(int focus_type) {
        this.focus_type = focus_type;
    }

    public String getMobile_find_url() {
        return mobile_find_url;
    }

    public void setMobile_find_url(String mobile_find_url) {
        this.mobile_find_url = mobile_find_url;
    }

    public String getOpen_name() {
        return open_name;
    }

    public void setOpen_name(String open_name) {
        this.open_name = open_name;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }
}
