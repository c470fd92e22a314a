/*
 * Shows the current user's blacklist as a paged list with pull-to-refresh and load-more. onCreate
 * binds the views and requests page 0. Pulling down resets pageNum to 0 and asks for a refresh,
 * while load-more requests whatever pageNum currently holds. getBlackList sends only the page
 * number; on success it appends the returned items to the shared blackItems list, advances
 * pageNum, and either creates the adapter or notifies it. The handler field is given to the
 * adapter so that a posted message re-renders the list.
 */
package velnelio.m55lp.xizjl.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import velnelio.m55lp.xizjl.R;

import java.util.ArrayList;

import app.adapter.BlackListAdapter;
import app.util.ToastUtil2;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import velnelio.m55lp.xizjl.lib.commonpulltorefresh.PtrHandler2;
import velnelio.m55lp.xizjl.lib.commonpulltorefresh.loadmore.LoadMoreListener;

import velnelio.m55lp.xizjl.bean.BlackItem;
import velnelio.m55lp.xizjl.bean.BlackListResultInfo;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.lib.commonpulltorefresh.PtrClassicFrameLayout;
import velnelio.m55lp.xizjl.lib.commonpulltorefresh.PtrFrameLayout;
import velnelio.m55lp.xizjl.view.StateView;

/**
 * 用户黑名单列表页面
 */
public class BlackListActivity extends BaseActivity {

    private TextView title;
    private ListView blacklist;
    private BlackListAdapter adapter;
    private PtrClassicFrameLayout ptrClassicFrameLayout;
    private View loadingView;
    /**
     * Next page to request. It starts at 0, is reset to 0 on refresh, and is incremented only
     * after a non-empty page arrives, so after two full pages it is 2.
     */
    private int pageNum = 0;
    /**
     * The same list instance is handed to the adapter, so clearing or appending here changes what
     * it shows once notified.
     */
    private ArrayList<BlackItem> blackItems = new ArrayList<>();
    /**
     * Used only locally to detect the last page; the request itself carries just the page number.
     */
    private int pageSize = 20;
    private StateView stateView;

    public void findViewById() {
        title = (TextView) findViewById(R.id.title);
        title.setText("黑名单");
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        blacklist = (ListView) findViewById(velnelio.m55lp.xizjl.R.id.blacklist_lv);
        loadingView = findViewById(velnelio.m55lp.xizjl.R.id.loading_layout);
        stateView = (StateView) findViewById(velnelio.m55lp.xizjl.R.id.loading_layout_cover);
        ptrClassicFrameLayout = (PtrClassicFrameLayout) findViewById(velnelio.m55lp.xizjl.R.id.ptrpFrameLayout);
        // Load-more passes the current pageNum, which after each successful page already points at
        // the following one.
        ptrClassicFrameLayout.setLoadMoreEnable(true);
        ptrClassicFrameLayout.setOnLoadMoreListener(new LoadMoreListener() {
            @Override
            public void loadMore() {
                getBlackList(false, pageNum);
            }
        });
        ptrClassicFrameLayout.setPtrHandler(new PtrHandler2() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // onSuccess also clears blackItems and resets pageNum when refresh is true, so old
                // rows stay visible until the new first page arrives.
                pageNum = 0;
                getBlackList(true, pageNum);
            }
        });
    }

    public void setListener() {

    }

    @Override
    public void setContentView() {
        setContentView(velnelio.m55lp.xizjl.R.layout.blacklist_layout);
    }

    @Override
    public String getActStatisticsTag() {
        return getClass().getSimpleName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById();
        // This first load is a non-refresh request at page 0, which is the one case where the
        // full-screen loading view is shown.
        getBlackList(false, pageNum);
    }

    private void getBlackList(boolean refresh, int page) {
        HttpClient client = HttpClient.getInstance();
        NSRequestParams param = new NSRequestParams();
        param.put("page", page);
        // The loading overlay appears only for the first non-refresh load; pull-to-refresh and
        // load-more have their own indicators, so it is hidden for them.
        if (pageNum == 0 && !refresh)
            loadingView.setVisibility(View.VISIBLE);
        else
            loadingView.setVisibility(View.GONE);
        client.request("https://api.liveapp.example/user/getUserBlackList",
                param, new HttpCallback<BlackListResultInfo>() {
                    @Override
                    public void onFailure(final int code, String msg) {
                        // Both indicators are stopped on failure, and loadMoreComplete(true)
                        // leaves load-more enabled so the user can retry the same page.
                        if (ptrClassicFrameLayout != null) {
                            ptrClassicFrameLayout.refreshComplete();
                            ptrClassicFrameLayout.loadMoreComplete(true);
                        }
                        loadingView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(final int code, String json, String msg, final BlackListResultInfo subjectLists) {
                        loadingView.setVisibility(View.GONE);
                        if (ptrClassicFrameLayout != null) {
                            ptrClassicFrameLayout.refreshComplete();
                        }
                        // Only a body code of 200 is treated as success; anything else shows a
                        // toast with the callback's code and message.
                        if (subjectLists != null && subjectLists.getCode() == 200) {
                            try {
                                if (refresh) {
                                    blackItems.clear();
                                    pageNum = 0;
                                }
                                if (subjectLists.getData() != null && subjectLists.getData().size() > 0) {
                                    // With pageSize 20, a page of 13 items disables load-more. A
                                    // page of exactly 20 leaves it on, and if the next page is
                                    // empty the else branch below turns it off.
                                    if (subjectLists.getData().size() < pageSize) {
                                        ptrClassicFrameLayout.loadMoreComplete(false);
                                    } else {
                                        ptrClassicFrameLayout.loadMoreComplete(true);
                                    }
                                    blackItems.addAll(subjectLists.getData());
                                    pageNum++;
                                } else {
                                    ptrClassicFrameLayout.loadMoreComplete(false);
                                }
                                // When no items exist at all, the adapter is still notified so
                                // rows cleared by a refresh disappear; the empty message is shown
                                // only for a page-0 request.
                                if (blackItems.size() == 0) {
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }
                                    if (page == 0) {
                                        stateView.showEmpty("暂无黑名单");
                                    }
                                    return;
                                }
                                // The adapter is created on the first non-empty result; later
                                // results hand it the list again and notify it.
                                if (adapter != null) {
                                    adapter.setBlackItems(blackItems);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    adapter = new BlackListAdapter(BlackListActivity.this, blackItems, handler);
                                    blacklist.setAdapter(adapter);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil2.showToastSafe(BlackListActivity.this, "数据解析异常，请重试");
                            }
                        } else {
                            ToastUtil2.showToastSafe(BlackListActivity.this, "服务器异常" + "   code = " + code + "  " + msg);
                        }
                    }
                });
    }

    /**
     * Any message posted here, from the adapter it is passed to, simply re-renders the list from
     * blackItems.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (null != adapter) {
                adapter.notifyDataSetChanged();
            }
        }
    };

}
