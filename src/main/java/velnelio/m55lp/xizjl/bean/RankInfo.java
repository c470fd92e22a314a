
/*
 * Extends AnchorInfo with a score, an identity, a follow value, an id, a group of focus_* picture,
 * link, title, type, kind and rid fields, a filter, and mobile_find_url, download_url,
 * package_name, open_name and loop_time. Every added field is a String, so counts such as score or
 * loop_time must be parsed before numeric use; with Integer.parseInt, a null or non-numeric value
 * throws NumberFormatException. The Serializable marker covers only the fields declared here.
 * AnchorInfo's fields are saved only if AnchorInfo is itself Serializable; otherwise it needs an
 * accessible no-arg constructor, and its fields come back with that constructor's values.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class RankInfo extends AnchorInfo implements Serializable {
    private String score;
    public String getScore() { return score; }
    public void setScore(String score) { this.score = score; }
    private String identity;
    public String getIdentity() { return identity; }
    public void setIdentity(String identity) { this.identity = identity; }
    private String follow;
    public String getFollow() { return follow; }
    public void setFollow(String follow) { this.follow = follow; }
    private String id;
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    private String focus_pic_url;
    public String getFocus_pic_url() { return focus_pic_url; }
    public void setFocus_pic_url(String focus_pic_url) { this.focus_pic_url = focus_pic_url; }
    private String focus_link_url;
    public String getFocus_link_url() { return focus_link_url; }
    public void setFocus_link_url(String focus_link_url) { this.focus_link_url = focus_link_url; }
    private String focus_link_url_f;
    public String getFocus_link_url_f() { return focus_link_url_f; }
    public void setFocus_link_url_f(String focus_link_url_f) { this.focus_link_url_f = focus_link_url_f; }
    private String focus_title;
    public String getFocus_title() { return focus_title; }
    public void setFocus_title(String focus_title) { this.focus_title = focus_title; }
    private String focus_type;
    public String getFocus_type() { return focus_type; }
    public void setFocus_type(String focus_type) { this.focus_type = focus_type; }
    private String filter;
    public String getFilter() { return filter; }
    public void setFilter(String filter) { this.filter = filter; }
    private String focus_pic_url_big;
    public String getFocus_pic_url_big() { return focus_pic_url_big; }
    public void setFocus_pic_url_big(String focus_pic_url_big) { this.focus_pic_url_big = focus_pic_url_big; }
    private String focus_kind;
    public String getFocus_kind() { return focus_kind; }
    public void setFocus_kind(String focus_kind) { this.focus_kind = focus_kind; }
    private String focus_rid;
    public String getFocus_rid() { return focus_rid; }
    public void setFocus_rid(String focus_rid) { this.focus_rid = focus_rid; }
    private String mobile_find_url;
    public String getMobile_find_url() { return mobile_find_url; }
    public void setMobile_find_url(String mobile_find_url) { this.mobile_find_url = mobile_find_url; }
    private String download_url;
    public String getDownload_url() { return download_url; }
    public void setDownload_url(String download_url) { this.download_url = download_url; }
    private String package_name;
    public String getPackage_name() { return package_name; }
    public void setPackage_name(String package_name) { this.package_name = package_name; }
    private String open_name;
    public String getOpen_name() { return open_name; }
    public void setOpen_name(String open_name) { this.open_name = open_name; }
    private String loop_time;
    public String getLoop_time() { return loop_time; }
    public void setLoop_time(String loop_time) { this.loop_time = loop_time; }
}
