/*
 * Exposes one catalog entry for reading only: the fields are private and have getters but no
 * setters, so they are filled from outside these methods, for example by deserialization. score
 * and next_score are doubles, the counts are ints, and gift_list holds GiftPictorialGift items.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

/** One gift-catalog entry as userGiftCatalog/getDetail returns it (flags are 0/1). */
public class GiftPictorialDetailBean implements Serializable {

    private String name;
    private String cover_img;
    private String user_level;
    private String explain;
    private String tips;
    private String desc;
    private String upgrade_light;
    private double score;
    private double next_score;
    private int total_gift_num;
    private int light_gift_num;
    private int countdown;
    private int is_custom;
    private int is_light;
    private int is_full;
    private int is_self;
    private int is_valid;
    private List<GiftPictorialGift> gift_list;

    public String getName() { return name; }
    public String getCover_img() { return cover_img; }
    public String getUser_level() { return user_level; }
    public String getExplain() { return explain; }
    public String getTips() { return tips; }
    public String getDesc() { return desc; }
    public String getUpgrade_light() { return upgrade_light; }
    public double getScore() { return score; }
    public double getNext_score() { return next_score; }
    public int getTotal_gift_num() { return total_gift_num; }
    /**
     * light_gift_num and total_gift_num are both ints, so a ratio of them in int arithmetic
     * truncates (3 / 10 gives 0) and throws ArithmeticException when total_gift_num is 0.
     */
    public int getLight_gift_num() { return light_gift_num; }
    public int getCountdown() { return countdown; }
    /**
     * The is_* methods return int rather than boolean, so a check must compare with 1 instead of
     * using the value as a condition.
     */
    public int is_custom() { return is_custom; }
    public int is_light() { return is_light; }
    public int is_full() { return is_full; }
    public int is_self() { return is_self; }
    public int is_valid() { return is_valid; }
    public List<GiftPictorialGift> getGift_list() { return gift_list; }
}
