/*
 * Applies the result of a room data upload to the pager on the UI thread, reading manager and URL
 * from the callback.
 */
package app.util;

import android.text.TextUtils;

/**
 * 房间背景更新任务
 */
final class BackgroundUpdateRunnable implements Runnable {

    private final BackgroundUpdateCallback callback;

    BackgroundUpdateRunnable(BackgroundUpdateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // An empty URL clears the background unless resetOnEmpty is set. A non-empty URL is
        // stored, set, and page 1 is shown.
        if (TextUtils.isEmpty(callback.bgUrl)) { //重置  显示设置背景按钮
            if (!callback.resetOnEmpty) {
                callback.manager.pagerAdapter.cancelBackground();
            }
        } else {
            callback.manager.bgImageUrl = callback.bgUrl;
            callback.manager.pagerAdapter.setBackground(callback.manager.bgImageUrl);
            callback.manager.viewPager.setCurrentItem(1);
        }
    }
}
