/*
 * Drives the host's mic-link queue. It pages the list of applicants and connected users from the
 * voice-room server and sends the per-user actions answer, hang up, mute and unmute. The
 * constructor registers itself with the view, so the view has its presenter from the start. The
 * next page index and an in-flight flag live here, while loaded rows are appended to the list the
 * caller passes in. Page results go both to the adapter's load-more state and to the view.
 */
package app.adapter.mic;

import android.content.Context;
import android.view.View;

import java.util.List;

import app.util.LogUtil;
import app.util.ToastUtil2;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import velnelio.m55lp.xizjl.adapter.MoreVoiceAnchorAdapter;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.MoreVoiceUserInfo;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;

/**
 * The MicPresenter of the host's mic-link queue: creating it hands it to the view. Each request
 * goes to the voice-room connect endpoints with the room id; results come back to the view.
 */
public class MicRequestBinder implements MicRequestContract.MicPresenter {

    private static final String BASE = "https://api.voiceroom.example/live/audoconnectV2/";
    private static final int PAGE_SIZE = 20;

    private final Context context;
    private final MicRequestContract.MicRequestView view;
    private final String tag;
    /**
     * Zero-based index of the next page to fetch; it advances only after a successful page.
     */
    private int pageIndex = 0;
    /**
     * Set while a page request is in flight, so a second call, such as another load-more trigger,
     * is dropped instead of fetching the same page twice; both callbacks clear it.
     */
    private boolean loading;

    public MicRequestBinder(Context context, MicRequestContract.MicRequestView view, String tag) {
        this.context = context;
        this.view = view;
        this.tag = tag;
        view.setPresenter(this);
    }

    /** The page answer: data is the page of users, each carrying the room's request count (reqNum). */
    public static class RequestListResult extends BaseResultInfo {
        public List<MoreVoiceUserInfo> data;
    }

    @Override
    public void loadRequestList(final MoreVoiceAnchorAdapter adapter, final View loadingView, final List<MoreVoiceUserInfo> list, String roomId) {
        if (loading) {
            return;
        }
        loading = true;
        // An emptied list (clearMicUsers) starts again from the first page.
        if (list.isEmpty()) {
            pageIndex = 0;
        }
        // The loading view shows only when the list is empty; later pages rely on the adapter's
        // load-more state.
        if (loadingView != null && list.isEmpty()) {
            loadingView.setVisibility(View.VISIBLE);
        }
        NSRequestParams params = new NSRequestParams();
        params.put("rid", roomId);
        params.put("page", pageIndex);
        params.put("pageSize", PAGE_SIZE);
        HttpClient.getInstance().get(BASE + "getRequestList", params, new HttpCallback<RequestListResult>() {
            @Override
            public void onSuccess(int statusCode, String responseString, String message, RequestListResult response) {
                loading = false;
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                List<MoreVoiceUserInfo> page = response == null ? null : response.data;
                // This checks the HTTP status, not the body's code; a missing body or data list
                // counts as a failed load, so the adapter shows a load failure.
                if (statusCode != 200 || page == null) {
                    adapter.loadMoreFail();
                    return;
                }
                list.addAll(page);
                // A full page of 20 rows means more may follow; fewer ends paging. Example:
                // pageIndex 2 with 20 rows returned tells the view page 2 with hasMore true, and
                // the next call asks for page 3; 7 rows would end with loadMoreEnd.
                boolean hasMore = page.size() >= PAGE_SIZE;
                // The index is taken before the increment, so the view learns which page these
                // rows belong to.
                int loaded = pageIndex;
                pageIndex++;
                view.onRequestListLoaded(loaded, hasMore, page);
                if (hasMore) {
                    adapter.loadMoreComplete();
                } else {
                    adapter.loadMoreEnd(true);
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                loading = false;
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                adapter.loadMoreFail();
            }
        });
    }

    @Override
    public void answer(final MoreVoiceUserInfo info, final int position, String roomId) {
        post("acceptRequestAction", roomId, info, new Runnable() {
            @Override
            public void run() {
                view.onAnswered(info, position);
            }
        });
    }

    @Override
    public void hangUp(final MoreVoiceUserInfo info, final int position, String roomId) {
        post("exitConnectAction", roomId, info, new Runnable() {
            @Override
            public void run() {
                view.onHungUp(info, position);
            }
        });
    }

    @Override
    public void closeMic(MoreVoiceUserInfo info, int position, String roomId) {
        post("openQuietAction", roomId, info, null);
    }

    @Override
    public void openMic(MoreVoiceUserInfo info, int position, String micNum, String roomId) {
        post("closeQuietAction", roomId, info, null);
    }

    /** Sends one action about the user; a 200 runs onDone, anything else shows the server's message. */
    private void post(final String action, String roomId, MoreVoiceUserInfo info, final Runnable onDone) {
        NSRequestParams params = new NSRequestParams();
        params.put("rid", roomId);
        // Uses getUid when it is set and otherwise the userId field, so entries filled either way
        // still send a uid.
        params.put("uid", info.getUid() != null ? info.getUid() : info.userId);
        params.put("micNum", info.getMicNum());
        HttpClient.getInstance().post(BASE + action, params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int statusCode, String responseString, String message, BaseResultInfo response) {
                LogUtil.logDebugTagged(tag, action + " -> " + statusCode);
                // Success means an HTTP 200. The view is told only then; closeMic and openMic pass
                // no onDone, so they change nothing locally.
                if (statusCode == 200) {
                    if (onDone != null) {
                        onDone.run();
                    }
                } else {
                    ToastUtil2.showToast(context, message);
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                // On a transport failure onDone never runs, so the view keeps its current state
                // and only the error text is shown.
                ToastUtil2.showToast(context, errorMsg);
            }
        });
    }
}
