/*
 * Supplies one shared Comparator for GuardEntity lists; compare tries three keys in turn and
 * returns at the first that differs, giving 0 only when all three match.
 */
package app.util;

import java.util.Comparator;

import velnelio.m55lp.xizjl.bean.GuardEntity;

/**
 * 排序标准： 1.先按在线/离线，在线在前； 2.再按等级降序；
 * 3.最后按财富降序；
 */
public class GuardComparator implements Comparator<GuardEntity> {
    private final int statusOnline = 1; // 在线
    private final int statusOffline = 2;// 离线
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static GuardComparator instance;

    // 单例
    public static GuardComparator getInstance() {
        if (instance == null) {
            instance = new GuardComparator();
        }
        return instance;
    }

    // 私有构造函数
    private GuardComparator() {
    }

    @Override
    public int compare(GuardEntity one, GuardEntity two) {
        // Online values other than 1 and 2 skip this rule and are ordered by level alone.
        if (one.getOnline() == statusOffline && two.getOnline() == statusOnline) {// 若第一人在线状态为offline
            // 第二人为online
            return 1; // online在列表前
        }
        if (one.getOnline() == statusOnline && two.getOnline() == statusOffline) {// 若第一人在线状态为online
            // 第二人为offline
            return -1;// online在列表前
        }
        // 再比较等级
        if (one.getLevel() > two.getLevel()) {
            return -1;
        } else if (one.getLevel() < two.getLevel()) {
            return 1;
        } else {// 等级相同，再比较财富值
            if (one.getWealth() > two.getWealth()) {
                return -1;
            } else if (one.getWealth() < two.getWealth()) {
                return 1;
            } else {
                return 0;// 等级、财富也相同，返回0
            }
        }
    }
}
