/*
 * Applies a successful like response on the main thread. When the request's like value is 2 the
 * heart is cleared and isLike is set to false; any other value marks the video liked. The count
 * label shows getLikenum from the response.
 */
package velnelio.m55lp.xizjl.fragment;

import app.util.ClickGuard;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.MicroVideoLikeBean;

public class LikeUpdater implements Runnable{
    private final MicroVideoLikeBean bean;
    private final LikeCallback callback;

    public LikeUpdater(LikeCallback callback, MicroVideoLikeBean bean) {
        this.callback = callback;
        this.bean = bean;
    }

    @Override
    public void run() {

        if (callback.like == 2) {
            callback.fragment.isLike = false;
            callback.fragment.iv_like.setImageResource(R.drawable.micro_video_heart);

        } else {
            callback.fragment.isLike = true;
            callback.fragment.iv_like.setImageResource(R.drawable.micro_video_heart_clicked);
        }
        callback.fragment.tv_video_hearts.setText(ClickGuard.formatCount(bean.getData().getLikenum()));

    }
}
