package app.live.core.overlay.banner.holder;

import android.content.Context;
import android.view.View;

/** Makes the holder that builds and fills one banner page (MZBannerView.setPages). */
public interface ViewCreator<VH extends ViewCreator.Holder> {

    VH createHolder();

    /** One banner page: its view, then the data bound to it. */
    interface Holder<T> {
        View createView(Context context);

        void onBind(Context context, int position, T data);
    }
}
