/*
 * Singleton helper for the home page. It fetches channel and video lists over HTTP, maps type ids
 * to other ids or to display labels, and fills an ad banner inside a given view. Both fetch
 * methods hand the parsed response to a caller callback, or null on any failure, together with a
 * flag that is false only when the request failed while offline. The banner code reads and writes
 * the shared currentPage field, so every banner set up through the single instance shares one
 * last-selected page.
 */
package velnelio.m55lp.xizjl.common.util.manager;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import app.AppGlobals;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.tracking.StatisticsUtil;
import app.util.ClickGuard;
import app.util.ImageLoader;
import app.util.NetworkUtil;
import app.util.ToastUtil2;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.AdvertiseActivity;
import velnelio.m55lp.xizjl.bean.AdvertiseInfo;
import velnelio.m55lp.xizjl.bean.SingleTypeResultInfo;
import velnelio.m55lp.xizjl.bean.TeenagersListBean;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.view.RoundAngleFrameLayout;
import velnelio.m55lp.xizjl.view.banner.BGABanner;

/**
 * 首页直播列表数据来源类
 */
public class HomePageTypeManager {

    /**
     * Built on the first getInstance call and reused from then on.
     */
    private static HomePageTypeManager instance;

    private HomePageTypeManager() {

    }

    /**
     * Last page index seen by a banner's onPageSelected. It starts at 0 and is shared by every
     * banner set up through showAdvertiseBanner.
     */
    private int currentPage;

    /**
     * Returns the one shared instance and creates it on the first call. The second null check
     * inside the lock stops a thread that waited on the lock from building another object.
     */
    public static HomePageTypeManager getInstance() {
        if (instance == null) {
            synchronized (HomePageTypeManager.class) {
                if (instance == null) {
                    instance = new HomePageTypeManager();
                }
            }
        }
        return instance;
    }

    /**
     * Requests one page of channel entries for tag. The callback gets the parsed result only when
     * it is non-null, has data and code 200; otherwise it gets null. Its flag is true except when
     * the request failed while NetworkUtil reports no connection, and in that case a no-network
     * toast is shown first.
     */
    public void loadChannelPage(String tag, int page, SingleTypeCallback callback) {
        NSRequestParams params = new NSRequestParams();
        params.put("tag", tag);
        params.put("page", page);

        HttpClient.getInstance().get("https://api.live-service.example/channel/main/channelTag", params, new HttpCallback<SingleTypeResultInfo>() {
            @Override
            public void onSuccess(int status, String msg, String url, SingleTypeResultInfo result) {
                if (result != null && result.getData() != null && result.getCode() == 200) {
                    callback.onResult(result, true);
                } else {
                    callback.onResult(null, true);
                }
            }

            @Override
            public void onFailure(int status, String msg) {
                // A failure while connected reports true, so callers can tell a server or parse
                // failure apart from the offline case below.
                if (NetworkUtil.isNetworkConnected()) {
                    callback.onResult(null, true);
                } else {
                    ToastUtil2.showDefaultToast(AppGlobals.appContext.getResources().getString(R.string.request_no_network));
                    callback.onResult(null, false);
                }
            }
        });
    }

    /**
     * Always asks for page 1 with limit 20. It uses the same success test and connectivity flag as
     * loadChannelPage, but shows no toast when offline.
     */
    public void loadWonderfulVideos(TeenagersCallback callback) {
        NSRequestParams params = new NSRequestParams();
        params.put("page", 1);
        params.put("limit", 20);

        HttpClient.getInstance().get("https://www.live-service.example/mobileapp/positiveEnergy/getWonderfulVideoList", params, new HttpCallback<TeenagersListBean>() {
            @Override
            public void onSuccess(int status, String msg, String url, TeenagersListBean data) {
                if (data != null && data.getData() != null && data.getCode() == 200) {
                    callback.onResult(data, true);
                } else {
                    callback.onResult(null, true);
                }
            }

            @Override
            public void onFailure(int status, String msg) {
                if (NetworkUtil.isNetworkConnected()) {
                    callback.onResult(null, true);
                } else {
                    callback.onResult(null, false);
                }
            }
        });
    }

    /**
     * isNetworkConnected is false only when the request failed with no connection, and result is
     * null in every failure case.
     */
    public interface SingleTypeCallback {
        void onResult(SingleTypeResultInfo result, boolean isNetworkConnected);
    }

    public interface TeenagersCallback {
        void onResult(TeenagersListBean result, boolean isNetworkConnected);
    }

    /**
     * 转换类型 id，未知 id 原样返回
     */
    public String convertTypeId(String typeId) {
        // typeId must not be null, because switching on a null String throws NullPointerException.
        // Some ids collapse to one value: "5" and "18" both give "5", and "19" and "20" both give
        // "20". "15" and "16" map to themselves, and an id with no case, such as "6", is returned
        // unchanged.
        switch (typeId) {
            case "1":
                typeId = "23";
                break;
            case "2":
                typeId = "19";
                break;
            case "3":
                typeId = "18";
                break;
            case "4":
                typeId = "21";
                break;
            case "5":
            case "18":
                typeId = "5";
                break;
            case "7":
                typeId = "27";
                break;
            case "15":
                typeId = "15";
                break;
            case "16":
                typeId = "16";
                break;
            case "17":
                typeId = "22";
                break;
            case "19":
            case "20":
                typeId = "20";
                break;
        }
        return typeId;
    }

    /**
     * 显示广告轮播图
     */
    public void showAdvertiseBanner(Context context, View view, List<AdvertiseInfo> list) {
        // Both views are looked up before the checks. So view must be non-null and must contain
        // ra_layout even when the list is empty, because the else branch hides it.
        final RoundAngleFrameLayout raLayout;
        raLayout = view.findViewById(R.id.ra_layout);
        final BGABanner banner = view.findViewById(R.id.ad_banner);
        if (context != null && list != null && list.size() > 0) {
            raLayout.setVisibility(View.VISIBLE);
            BGABanner.Adapter<View, AdvertiseInfo> bgaAdapter = new BGABanner.Adapter<View, AdvertiseInfo>() {
                // Loads each ad's focus picture into the iv_show image of an item inflated from
                // layout_for_banner. A null model leaves its item untouched.
                @Override
                public void fillBannerItem(BGABanner banner, View itemView, AdvertiseInfo model, int position) {
                    if (model != null) {
                        ImageView imageView = itemView.findViewById(R.id.iv_show);
                        ImageLoader.loadBannerImage(context, model.getFocus_pic_url(), imageView);
                    }
                }
            };
            // A single ad does not auto-play.
            banner.setAutoPlayAble(list.size() > 1);
            banner.setAdapter(bgaAdapter);
            banner.setData(R.layout.layout_for_banner, list, null);

            banner.setDelegate(new BGABanner.Delegate<View, AdvertiseInfo>() {
                @Override
                public void onBannerItemClick(BGABanner banner, View itemView, AdvertiseInfo model, int position) {
                    // Returns at once when ClickGuard.isFastClick() reports true, so no activity
                    // opens and no click is counted.
                    if (ClickGuard.isFastClick()) {
                        return;
                    }
                    // The modulo keeps the index inside the list even if position goes past its
                    // end; with 3 ads, position 4 gives index 1.
                    final AdvertiseInfo info = list.get(position % list.size());
                    if (info != null) {
                        Intent intent;
                        intent = new Intent(context, AdvertiseActivity.class);
                        intent.putExtra("url", info.getFocus_link_url());
                        intent.putExtra("title", info.getFocus_title());
                        intent.putExtra("desc", info.getFocus_desc());
                        // Passes the ad's link, title and description as the url, title and desc
                        // extras, then sends a default event and an ad-click record carrying the
                        // ad's id.
                        context.startActivity(intent);

                        StatisticsUtil.onEventDefault("91101");
                        StatisticsUtil.submitAdClick(2, info.getId(), 1);
                    }
                }
            });

            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Sends the page event only when the index changes. Because currentPage starts
                    // at 0, a first selection of page 0 sends nothing, while a move to page 1 sets
                    // currentPage to 1 and sends one event.
                    if (currentPage != position) {
                        currentPage = position;
                        StatisticsUtil.onEventDefault("91121");
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            raLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns a display label for the raw type id. Ids with no case, including "7" and "20" that
     * convertTypeId does handle, get the default label. A null typeId throws from the switch.
     */
    public String getTypeName(String typeId) {
        String typeName;
        switch (typeId) {
            case "1":
                typeName = "畅聊";
                break;
            case "2":
                typeName = "舞蹈";
                break;
            case "3":
                typeName = "歌唱";
                break;
            case "4":
                typeName = "游戏";
                break;
            case "5":
                typeName = "天籁";
                break;
            case "18":
                typeName = "电台";
                break;
            case "17":
                typeName = "新人";
                break;
            case "16":
                typeName = "pk";
                break;
            case "15":
                typeName = "乐器";
                break;
            case "19":
                typeName = "手机直播";
                break;
            default:
                typeName = "首页更多";
                break;
        }
        return typeName;
    }

}
