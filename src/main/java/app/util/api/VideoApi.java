/*
 * Loads short-video lists page by page. Three lists share loadRecommend and the recommend bean,
 * while loadUserVideos repeats the same classification for the attention bean. Every address
 * passes through DomainConfigManager before the GET. The callback is called without a null check,
 * so it must not be null.
 */
package app.util.api;

import api.callback.ApiCallbacks;
import app.util.ApiUrls;
import app.util.DomainConfigManager;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import velnelio.m55lp.xizjl.bean.MicroVideoAttentionBean;
import velnelio.m55lp.xizjl.bean.MicroVideoRecommendBean;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;

/**
 * The short-video lists: the home list and the recommendations by page, one user's videos by page.
 * Callbacks get a type: 1 a page with videos, 3 an empty page, 2 no answer or an error answer.
 */
public class VideoApi {

    /**
     * Example: a 200 answer whose data list has 0 items gives TYPE_EMPTY (3), and a 500 answer
     * gives TYPE_ERROR (2).
     */
    public static final int TYPE_DATA = 1;
    public static final int TYPE_ERROR = 2;
    public static final int TYPE_EMPTY = 3;

    private static final VideoApi INSTANCE = new VideoApi();

    public static VideoApi getInstance() {
        return INSTANCE;
    }

    /**
     * The domain is replaced each time a request is made, so a domain change counts from the next
     * request on.
     */
    private static String url(String url) {
        return DomainConfigManager.getInstance().replaceDomain(url);
    }

    private static void loadRecommend(String url, NSRequestParams params,
                                      final ApiCallbacks.MicroVideoRecommendCallback callback) {
        HttpClient.getInstance().get(url(url), params, new HttpCallback<MicroVideoRecommendBean>() {
            @Override
            public void onSuccess(int statusCode, String responseString, String message, MicroVideoRecommendBean response) {
                // An error answer is still handed over with TYPE_ERROR, so the caller can read it;
                // after a failure the response is null.
                if (statusCode != 200 || response == null) {
                    callback.getData(response, TYPE_ERROR);
                } else if (response.getData() == null || response.getData().isEmpty()) {
                    callback.getData(response, TYPE_EMPTY);
                } else {
                    callback.getData(response, TYPE_DATA);
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                callback.getData(null, TYPE_ERROR);
            }
        });
    }

    public void getHomeVideoList(int page, ApiCallbacks.MicroVideoRecommendCallback callback) {
        NSRequestParams params = new NSRequestParams();
        params.put("page", page);
        loadRecommend(ApiUrls.shortVideoNewListUrl, params, callback);
    }

    /**
     * This call shares videosUrl with loadUserVideos but parses the recommend bean and takes a
     * numeric uid.
     */
    public void getPersonVideoList(long uid, int page, ApiCallbacks.MicroVideoRecommendCallback callback) {
        NSRequestParams params = new NSRequestParams();
        params.put("uid", uid);
        params.put("page", page);
        loadRecommend(ApiUrls.videosUrl, params, callback);
    }

    public void getRecommendVideoList(int page, ApiCallbacks.MicroVideoRecommendCallback callback) {
        NSRequestParams params = new NSRequestParams();
        params.put("page", page);
        loadRecommend(ApiUrls.shortVideoRecommendListUrl, params, callback);
    }

    public void loadUserVideos(String uid, int page, final ApiCallbacks.MicroVideoAttentionCallback callback) {
        NSRequestParams params = new NSRequestParams();
        // A null uid is sent as an empty string instead of being left out.
        params.put("uid", uid == null ? "" : uid);
        params.put("page", page);
        HttpClient.getInstance().get(url(ApiUrls.videosUrl), params, new HttpCallback<MicroVideoAttentionBean>() {
            @Override
            public void onSuccess(int statusCode, String responseString, String message, MicroVideoAttentionBean response) {
                if (statusCode != 200 || response == null) {
                    callback.onResult(response, TYPE_ERROR);
                } else if (response.getData() == null || response.getData().isEmpty()) {
                    callback.onResult(response, TYPE_EMPTY);
                } else {
                    callback.onResult(response, TYPE_DATA);
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                callback.onResult(null, TYPE_ERROR);
            }
        });
    }
}
