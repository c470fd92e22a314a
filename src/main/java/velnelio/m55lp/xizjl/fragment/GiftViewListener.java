/*
 * Reacts to playback events from the fragment's gift video player and shares its package-private
 * fragment, dialog manager and autoHide fields with GiftCloseCallback, HideGiftViewTask and
 * ShowGiftViewTask. onPrepared and onError post show and hide tasks to the fragment handler,
 * onStart records that a gift was played and hides the view, and onClose opens a close dialog
 * whose callback repeats the onStop or hide logic. The fragment's isEnd flag is the shared state:
 * once a hide path sets it, a later show task does nothing.
 */
package velnelio.m55lp.xizjl.fragment;

import app.AppGlobals;
import app.core.AppConfig;
import app.tracking.StatisticsUtil;
import app.util.AppUtils;
import app.util.CelebrationParty;
import app.util.DialogManager;
import app.util.ViewUtil;
import app.player.PlaybackListener;

public class GiftViewListener implements PlaybackListener {

    /**
     * When false, each hide path queues handler message 109 after the party delay; when true,
     * nothing is queued.
     */
    final boolean autoHide;
    final DialogManager dialogManager;
    final MBLiveChatFragment fragment;

    public GiftViewListener(MBLiveChatFragment fragment, DialogManager dialogManager, boolean autoHide) {
        this.fragment = fragment;
        this.dialogManager = dialogManager;
        this.autoHide = autoHide;
    }
    @Override
    public void onStart() {
        AppConfig.getInstance().putBoolean(MBLiveChatFragment.GIFT_PLAYED_KEY, true);
        fragment.isEnd = true;
        ViewUtil.hide(fragment.videoGiftView);
        if (!autoHide && fragment.handler != null) {
            fragment.handler.sendEmptyMessageDelayed(109, CelebrationParty.INSTANCE.getPartyDelay() * 1000);
        }
        CelebrationParty.INSTANCE.setAlphaGiftShowing(false);
        if (fragment.videoGiftView != null) {
            fragment.videoGiftView.refresh();
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
        if (AppGlobals.currentUser == null) {
            // The toast is skipped when the context is missing or already finishing.
            if (fragment.getContext() != null && !fragment.getContext().isFinishing()) {
                AppUtils.showToast(fragment.getContext(), 12);
            }
        } else {
            StatisticsUtil.onEventDefault("999161");
            if (fragment.handler != null) {
                fragment.handler.removeMessages(109);
            }
            dialogManager.open(fragment.getContext(), fragment.roomInfo.getRid(), "oneAr");
        }
    }

    @Override
    public void onClose() {
        dialogManager.showCloseDialog(fragment.getActivity(), fragment.roomInfo.getRid(), new GiftCloseCallback(this));
    }

    @Override
    public void onError() {
        if (fragment.handler != null) {
            fragment.handler.post(new HideGiftViewTask(this));
        }
    }

    @Override
    public void onPrepared() {
        if (fragment.handler != null) {
            // Posting runs the show on the handler's thread; with no handler the view is never
            // shown.
            fragment.handler.post(new ShowGiftViewTask(this));
        }
    }
}
