/*
 * Runnable posted by GiftViewListener.onError to hide the gift video view on the handler's thread.
 * It sets isEnd first so a queued ShowGiftViewTask skips, then queues message 109 unless autoHide
 * is set, clears the alpha-gift flag and refreshes the view.
 */
package velnelio.m55lp.xizjl.fragment;

import app.util.CelebrationParty;
import app.util.ViewUtil;

public class HideGiftViewTask implements Runnable {

    private final GiftViewListener listener;

    public HideGiftViewTask(GiftViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.isEnd = true;
        ViewUtil.hide(listener.fragment.videoGiftView);
        if (!listener.autoHide && listener.fragment.handler != null) {
            listener.fragment.handler.sendEmptyMessageDelayed(109,
                    CelebrationParty.INSTANCE.getPartyDelay() * 1000);
        }
        CelebrationParty.INSTANCE.setAlphaGiftShowing(false);
        if (listener.fragment.videoGiftView != null) {
            listener.fragment.videoGiftView.refresh();
        }
    }
}
