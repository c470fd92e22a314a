/*
 * Handles the two outcomes of the close dialog that GiftViewListener.onClose opens, reaching the
 * fragment, handler and dialog manager through the listener it was built with. onResult shows
 * toast 12 when no user is signed in, and otherwise logs event 999161 and opens the dialog manager
 * for the current room. onCancel hides the gift view the same way HideGiftViewTask does, then logs
 * event 999160.
 */
package velnelio.m55lp.xizjl.fragment;

import app.AppGlobals;
import app.tracking.StatisticsUtil;
import app.util.CelebrationParty;
import app.util.DialogManager;
import app.util.AppUtils;
import app.util.ViewUtil;

public class GiftCloseCallback implements DialogManager.Callback {

    private final GiftViewListener listener;

    public GiftCloseCallback(GiftViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(Object o) {
        if (AppGlobals.currentUser == null) {
            if (listener.fragment.getContext() != null && !listener.fragment.getContext().isFinishing()) {
                AppUtils.showToast(listener.fragment.getContext(), 12);
            }
        } else {
            StatisticsUtil.onEventDefault("999161");
            // Dropping pending message 109 cancels a delay queued by onCancel or a hide path, so
            // it does not fire after the dialog opens.
            if (listener.fragment.handler != null) {
                listener.fragment.handler.removeMessages(109);
            }
            listener.dialogManager.open(listener.fragment.getContext(), listener.fragment.roomInfo.getRid(), "oneAr");
        }
    }

    @Override
    public void onCancel() {
        ViewUtil.hide(listener.fragment.videoGiftView);
        if (!listener.autoHide && listener.fragment.handler != null) {
            // The party delay is in seconds and is scaled to milliseconds, so a delay of 5 queues
            // message 109 after 5000 ms.
            listener.fragment.handler.sendEmptyMessageDelayed(109, CelebrationParty.INSTANCE.getPartyDelay() * 1000);
        }
        CelebrationParty.INSTANCE.setAlphaGiftShowing(false);
        if (listener.fragment.videoGiftView != null) {
            listener.fragment.videoGiftView.refresh();
        }
        // With isEnd true, a ShowGiftViewTask still in the handler queue will skip showing the
        // view.
        listener.fragment.isEnd = true;
        StatisticsUtil.onEventDefault("999160");
    }
}
