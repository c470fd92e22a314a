/*
 * Holds one gift-catalog list entry with plain getters and setters. Most values, including the
 * scores, level, is_upgrade and the validity times, are Strings, while is_full, is_valid and the
 * two gift counts are ints. Setting one field never changes another.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class GiftPictorialItemBean implements Serializable {

    private String catalog_id;
    private String cover_img;
    /**
     * diff_score, next_score and score are separate strings; nothing here computes diff_score from
     * the other two, and subtracting them needs a parse first.
     */
    private String diff_score;
    private int is_full;
    /**
     * is_upgrade is a String while is_full and is_valid are ints, so it is compared as text (for
     * example with equals) rather than numerically.
     */
    private String is_upgrade;
    private int is_valid;
    private String level;
    private String name;
    private String next_score;
    private String score;
    /**
     * time_limited is a String, not an int flag like is_valid.
     */
    private String time_limited;
    private String tips;
    /**
     * total_gift_num and user_gift_num are ints, so a fraction of them in int arithmetic truncates
     * (7 / 10 gives 0) and throws ArithmeticException when total_gift_num is 0.
     */
    private int total_gift_num;
    private int user_gift_num;
    /**
     * valid_start_time and valid_end_time are kept as unparsed strings; this class checks neither
     * their format nor their order.
     */
    private String valid_end_time;
    private String valid_start_time;

    public String getCatalog_id() {
        return catalog_id;
    }

    public void setCatalog_id(String catalog_id) {
        this.catalog_id = catalog_id;
    }

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public String getDiff_score() {
        return diff_score;
    }

    public void setDiff_score(String diff_score) {
        this.diff_score = diff_score;
    }

    public int getIs_full() {
        return is_full;
    }

    public void setIs_full(int is_full) {
        this.is_full = is_full;
    }

    public String getIs_upgrade() {
        return is_upgrade;
    }

    public void setIs_upgrade(String is_upgrade) {
        this.is_upgrade = is_upgrade;
    }

    public int getIs_valid() {
        return is_valid;
    }

    public void setIs_valid(int is_valid) {
        this.is_valid = is_valid;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNext_score() {
        return next_score;
    }

    public void setNext_score(String next_score) {
        this.next_score = next_score;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getTime_limited() {
        return time_limited;
    }

    public void setTime_limited(String time_limited) {
        this.time_limited = time_limited;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public int getTotal_gift_num() {
        return total_gift_num;
    }

    public void setTotal_gift_num(int total_gift_num) {
        this.total_gift_num = total_gift_num;
    }

    public int getUser_gift_num() {
        return user_gift_num;
    }

    public void setUser_gift_num(int user_gift_num) {
        this.user_gift_num = user_gift_num;
    }

    public String getValid_end_time() {
        return valid_end_time;
    }

    public void setValid_end_time(String valid_end_time) {
        this.valid_end_time = valid_end_time;
    }

    public String getValid_start_time() {
        return valid_start_time;
    }

    public void setValid_start_time(String valid_start_time) {
        this.valid_start_time = valid_start_time;
    }
}
