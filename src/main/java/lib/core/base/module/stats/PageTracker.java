package lib.core.base.module.stats;

import app.tracking.StatisticsUtil;

/** Page-view tracking of StatisticsUtil under the name the web game pages use. */
public final class PageTracker {

    private PageTracker() {
    }

    public static void onPageStart(String page) {
        StatisticsUtil.onPageStart(page);
    }

    public static void onPageEnd(String page) {
        StatisticsUtil.onPageEnd(page);
    }
}
