/*
 * Runnable posted by GiftViewListener.onPrepared that shows and refreshes the gift video view on
 * the handler's thread, unless a hide path has already set isEnd.
 */
package velnelio.m55lp.xizjl.fragment;

import app.util.ViewUtil;

public class ShowGiftViewTask implements Runnable {

    private final GiftViewListener listener;

    public ShowGiftViewTask(GiftViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (!listener.fragment.isEnd) {
            ViewUtil.show(listener.fragment.videoGiftView);
            if (listener.fragment.videoGiftView != null) {
                listener.fragment.videoGiftView.refresh();
            }
        }
    }
}
