/*
 * Receives the result of a gift-send request and hands the raw response to the UI thread as a
 * GiftSendResponseTask. The task also gets the manager, the gift, the count label and the
 * quantities it needs to update the gift panel.
 */
package velnelio.m55lp.xizjl.common.util;

import android.widget.TextView;

import java.lang.ref.SoftReference;

import l.z.a.m.emoji.HttpCallback;
import app.util.SafeThreadPool;

import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.GiftInfo;

public class GiftSendCallback extends HttpCallback<BaseResultInfo> {

    public final MbLiveGiftManager manager;
    public final GiftInfo gift;
    public final boolean updateCount;
    /**
     * Held softly so the callback does not keep the label alive; the task checks for a cleared
     * reference before using it.
     */
    public final SoftReference<TextView> textRef;
    public final String countText;
    public final int num;

    public GiftSendCallback(MbLiveGiftManager manager, GiftInfo gift, boolean updateCount, SoftReference<TextView> textRef, String countText, int num) {
        this.manager = manager;
        this.gift = gift;
        this.updateCount = updateCount;
        this.textRef = textRef;
        this.countText = countText;
        this.num = num;
    }

    @Override
    public void onSuccess(int code, String encryptedResponse, String message, BaseResultInfo data) {
        // The raw response string is passed on, not the parsed data; the task parses it again on
        // the UI thread.
        SafeThreadPool.runOnUiThread(new GiftSendResponseTask(this, encryptedResponse));
    }

    @Override
    public void onFailure(int code, String message) {
    }
}
