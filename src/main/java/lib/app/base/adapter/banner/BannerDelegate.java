/*
 * A BGABanner delegate. The banner passes the tapped AdvertiseInfo to onBannerItemClick, and the
 * delegate launches AdvertiseActivity from the context it was built with.
 */
package lib.app.base.adapter.banner;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.tracking.StatisticsUtil;
import app.util.ClickGuard;
import velnelio.m55lp.xizjl.activity.AdvertiseActivity;
import velnelio.m55lp.xizjl.bean.AdvertiseInfo;
import velnelio.m55lp.xizjl.view.banner.BGABanner;

/**
 * Opens a tapped hall banner as the other ad banners do: AdvertiseActivity with the ad's link,
 * title and description, then the ad-click statistics.
 */
public class BannerDelegate implements BGABanner.Delegate<View, AdvertiseInfo> {

    private final Context context;

    public BannerDelegate(Context context) {
        this.context = context;
    }

    @Override
    public void onBannerItemClick(BGABanner banner, View itemView, AdvertiseInfo model, int position) {
        // Quick repeat taps, a missing ad or a missing context stop here: no screen opens and no
        // click is counted.
        if (ClickGuard.isFastClick() || model == null || context == null) {
            return;
        }
        Intent intent = new Intent(context, AdvertiseActivity.class);
        intent.putExtra("url", model.getFocus_link_url());
        intent.putExtra("title", model.getFocus_title());
        intent.putExtra("desc", model.getFocus_desc());
        // A non-Activity context, such as the application, can only start an activity with
        // NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        StatisticsUtil.onEventDefault("91101");
        StatisticsUtil.submitAdClick(2, model.getId(), 1);
    }
}
