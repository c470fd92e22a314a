package velnelio.m55lp.xizjl.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.live.core.overlay.banner.holder.ViewCreator;

/** Active-fans (真爱团) pages: holds the banner page holder the renew dialog shows. */
public class ActiveFansFragment {

    /** One banner page: an image of the drawable id it is bound to. */
    public static class BannerViewHolder implements ViewCreator.Holder<Integer> {
        private ImageView image;

        @Override
        public View createView(Context context) {
            image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            return image;
        }

        @Override
        public void onBind(Context context, int position, Integer data) {
            if (data != null) {
                image.setImageResource(data);
            }
        }
    }
}
