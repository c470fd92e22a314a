/*
 * Shows a pull-to-refresh list of anchors. The channelType argument picks the title and where rows
 * come from. Modes 0 and 2 page through the channel-tag service (tag 21 or 17). Mode 4 shows the
 * passed hot list and appends hot-room pages on load-more. Every other mode builds the list
 * locally in initData from the "table" pool and the "table01" source list. All loaders append into
 * the shared tableData that the adapter displays. The Handler answers local refresh and load-more
 * after 500 ms, so the refresh widget still gets a completion call.
 */
package velnelio.m55lp.xizjl.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import velnelio.m55lp.xizjl.R;

import java.util.ArrayList;
import java.util.Random;

import app.adapter.AnchorPairAdapter;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.util.LogUtil;
import app.util.ToastUtil2;
import velnelio.m55lp.xizjl.lib.commonpulltorefresh.PtrHandler2;
import velnelio.m55lp.xizjl.lib.commonpulltorefresh.loadmore.LoadMoreListener;

import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.MoreTypeResultInfo;
import velnelio.m55lp.xizjl.bean.SingleTypeResultInfo;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.lib.commonpulltorefresh.PtrClassicFrameLayout;
import velnelio.m55lp.xizjl.lib.commonpulltorefresh.PtrFrameLayout;

public class HotNewTableMoreFragment extends Fragment implements View.OnClickListener {
    private PtrClassicFrameLayout ptrpFrameLayout;
    private View rootView;
    private ArrayList<AnchorInfo> tableData = new ArrayList<>();
    private AnchorPairAdapter typePageAdapter;
    /**
     * Next page to request; 0 on creation, reset to 0 by pull-to-refresh, raised by one only after
     * a non-empty page arrives.
     */
    private int pageNum;
    /**
     * Mode read from the channelType argument; it chooses the title, the initial load, and how
     * refresh and load-more behave.
     */
    private int table;
    private ListView mAnchorLv;
    private View left_btn;
    private TextView title;
    /**
     * Pool that the local modes draw from; mode 4 shows it whole, and other local modes pick
     * random entries from it to top up the source list.
     */
    private ArrayList<AnchorInfo> hotAnchorData;
    private ArrayList<AnchorInfo> tableSrcData;
    /**
     * Pool indices already drawn in the current initData pass, so the same anchor is never added
     * twice in one build.
     */
    private ArrayList<Integer> tableCacheRandomIndex = new ArrayList<Integer>();

    @SuppressLint("ResourceAsColor")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getActivity().getIntent();
        table = getArguments().getInt("channelType");
        hotAnchorData = (ArrayList<AnchorInfo>) getArguments().getSerializable("table");
        tableSrcData = (ArrayList<AnchorInfo>) getArguments().getSerializable("table01");
        // The view is inflated only once and kept; onDestroyView detaches it so it can be returned
        // here again.
        if (rootView == null) {
            rootView = inflater.inflate(velnelio.m55lp.xizjl.R.layout.ns_hotnew_table, null);
        }

        pageNum = 0;
        tableData.clear();
        initView(rootView);
        // Server modes bind an empty list to the adapter and fetch page 0 into it; later pages are
        // appended to the same list.
        if (table == 0) {
            typePageAdapter = new AnchorPairAdapter(getActivity(), tableData, "首页-热门");
            mAnchorLv.setAdapter(typePageAdapter);
            requestData(pageNum, 21);
        } else if (table == 2) {
            typePageAdapter = new AnchorPairAdapter(getActivity(), tableData, "首页-热门");
            mAnchorLv.setAdapter(typePageAdapter);
            requestData(pageNum, 17);
        } else {
            initData();
        }
        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A View can have only one parent, so the kept rootView is removed from its old container
        // before the next onCreateView hands it out again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
    }

    /**
     * Delayed replies for the local modes: what 1 ends the refresh and rebuilds the list, and what
     * 2 shows the no-more-data toast and closes load-more with false.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    ptrpFrameLayout.refreshComplete();
                    initData();
                    break;
                case 2:
                    ToastUtil2.showToastSafe(getActivity(), "没有更多的数据");
                    ptrpFrameLayout.loadMoreComplete(false);
                    break;
            }
        }

    };

    private void initView(View contentView) {
        left_btn = contentView.findViewById(velnelio.m55lp.xizjl.R.id.left_btn);
        title = (TextView) contentView.findViewById(R.id.title);
        ptrpFrameLayout = (PtrClassicFrameLayout) contentView.findViewById(velnelio.m55lp.xizjl.R.id.ptrpFrameLayout);
        mAnchorLv = (ListView) contentView.findViewById(velnelio.m55lp.xizjl.R.id.lv_hotTable);
        if (table == 0) {
            title.setText("推荐主播");
        } else if (table == 3) {
            title.setText("推荐主播");
        } else if (table == 1) {
            title.setText("交友");
        } else if (table == 2) {
            title.setText("优质新人");
        } else {
            title.setText("热门主播");
        }
        // Load-more: modes 0 and 2 fetch the next tag page, mode 4 the next hot page; every other
        // mode has nothing more to load and answers through the handler after 500 ms.
        ptrpFrameLayout.setLoadMoreEnable(true);
        ptrpFrameLayout.setAutoLoadMoreEnable(true);
        ptrpFrameLayout.setOnLoadMoreListener(new LoadMoreListener() {
            @Override
            public void loadMore() {
                // 加载更多数据
                if (table == 0) {
                    requestData(pageNum, 21);
                } else if (table == 4) {
                    getHotPageData(pageNum);
                } else if (table == 2) {
                    requestData(pageNum, 17);
                } else {
                    Message msg = handler.obtainMessage();
                    msg.what = 2;
                    handler.sendMessageDelayed(msg, 500);
                }
            }
        });
        ptrpFrameLayout.setPtrHandler(new PtrHandler2() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh restarts at page 0 and clears rows first, so the fetched page replaces
                // the old rows instead of following them; local modes rebuild through initData,
                // which also drops any hot pages mode 4 appended.
                pageNum = 0;
                if (table == 0) {
                    tableData.clear();
                    typePageAdapter.notifyDataSetChanged();
                    requestData(pageNum, 21);
                } else if (table == 2) {
                    tableData.clear();
                    typePageAdapter.notifyDataSetChanged();
                    requestData(pageNum, 17);
                } else {
                    Message msg = handler.obtainMessage();
                    msg.what = 1;
                    handler.sendMessageDelayed(msg, 500);
                }
            }
        });
        left_btn.setOnClickListener(this);
    }


    /**
     * Fetches one hot-room page and appends its hot list to tableData. pageNum moves on only after
     * a non-empty page with code 200, so an empty or rejected page is requested again on the next
     * load-more.
     */
    private void getHotPageData(int page) {
        HttpClient client = HttpClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        params.put("page", page);
        client.request("https://api.livestream.example/v2/main/getHotRoom", params, new HttpCallback<MoreTypeResultInfo>() {
            @Override
            public void onSuccess(int code, String msg, String result, MoreTypeResultInfo data) {
                boolean flag = false;
                if (null != data && data.getCode() == 200 && data != null && data.getData() != null && data.getData().getHot() != null && data.getData().getHot().size() > 0) {

                    tableData.addAll(data.getData().getHot());
                    if (typePageAdapter != null) {
                        typePageAdapter.notifyDataSetChanged();
                        pageNum++;
                    }
                    flag = true;
                } else {
                    // An empty or rejected answer shows the raw result text as a toast.
                    ToastUtil2.showToastSafe(getActivity(), result);
                }
                // Both indicators are closed because either gesture may have started this request;
                // flag is false only for an empty or rejected page.
                if (ptrpFrameLayout != null) {
                    ptrpFrameLayout.refreshComplete();
                    ptrpFrameLayout.loadMoreComplete(flag);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failed request closes both indicators and reports true, the same as a page
                // that arrived.
                if (ptrpFrameLayout != null) {
                    ptrpFrameLayout.refreshComplete();
                    ptrpFrameLayout.loadMoreComplete(true);
                }
            }
        });

    }


    /**
     * Rebuilds tableData from the passed lists and binds a fresh adapter. Mode 4 shows the whole
     * pool. Otherwise a source list of eight or more is shown as it is, and a shorter one is
     * topped up with random, unrepeated pool entries to eight.
     */
    private void initData() {
        tableCacheRandomIndex.clear();
        tableData.clear();
        Random random = new Random();
        int randomFailCount = 0;
        if (table == 4) {
            tableData.addAll(hotAnchorData);
        } else {
            if (null != tableSrcData && tableSrcData.size() >= 8) {
                tableData.addAll(tableSrcData);
            } else {
                if (table == 1 && null != tableSrcData) {//表示请求的是交友
                    peelTopcardData();
                }
                if (null != tableSrcData) {
                    // Each repeated draw raises randomFailCount, which widens the loop bound by
                    // one, so the loop ends after 8 minus size unique draws or once every pool
                    // index is used. Example: source 5, pool 10 gives a bound of 3; if the second
                    // draw repeats, the bound becomes 4 and a fourth pass runs. The pool-size
                    // check also means nextInt is never called on an empty pool here.
                    tableData.addAll(tableSrcData);
                    // 重复的随机数不计入，直到补满8个或热门数据已全部取出
                    for (int i = 0; i < randomFailCount + 8 - tableSrcData.size()
                            && tableCacheRandomIndex.size() < hotAnchorData.size(); i++) {
                        int randomInt = random.nextInt(hotAnchorData.size());
                        if (!tableCacheRandomIndex.contains(randomInt)) {//随机数重复不显示
                            LogUtil.logInfoTagged("HotNewFragment", "热门标签页  randomInt=" + randomInt);
                            tableCacheRandomIndex.add(randomInt);
                            tableData.add(hotAnchorData.get(randomInt));
                        } else {
                            randomFailCount += 1;
                        }
                    }
                } else {
                    // With no source list, only one random pool entry is added, and this needs a
                    // non-empty pool.
                    int randomInt = random.nextInt(hotAnchorData.size());
                    if (!tableCacheRandomIndex.contains(randomInt)) {//随机数重复不显示
                        LogUtil.logInfoTagged("HotNewFragment", "热门标签页  randomInt=" + randomInt);
                        tableCacheRandomIndex.add(randomInt);
                        tableData.add(hotAnchorData.get(randomInt));
                    }
                }
            }
        }
        // A new adapter is bound on every rebuild rather than notifying the old one.
        typePageAdapter = new AnchorPairAdapter(getActivity(), tableData, "首页-热门");
        mAnchorLv.setAdapter(typePageAdapter);
    }

    /**
     * When the first source item is marked top (getIsTop() == 1), an equal entry is removed from
     * the pool so the random top-up cannot show it a second time; only mode 1 calls this.
     */
    private void peelTopcardData() {
        if (tableSrcData.size() > 0 && tableSrcData.get(0).getIsTop() == 1) {
            hotAnchorData.remove(tableSrcData.get(0));
        }
    }

    /**
     * Fetches one page of the channel-tag list, with type as the tag (21 or 17 here). Success and
     * failure are handled as in getHotPageData: append, notify, advance pageNum, then close both
     * indicators.
     */
    private void requestData(int page, int type) {
        NSRequestParams params = new NSRequestParams();
        params.put("tag", type);
        params.put("page", page);
        HttpClient.getInstance().request("https://api.livestream.example/channel/main/channelTag", params, new HttpCallback<SingleTypeResultInfo>() {
            @Override
            public void onSuccess(int code, String msg, String result, SingleTypeResultInfo data) {
                boolean flag = false;
                if (null != data && data.getCode() == 200 && data != null && data.getData() != null && data.getData().size() > 0) {
                    tableData.addAll(data.getData());
                    if (typePageAdapter != null) {
                        typePageAdapter.notifyDataSetChanged();
                        pageNum++;
                    }
                    flag = true;
                } else {
                    ToastUtil2.showToastSafe(getActivity(), result);
                }
                if (ptrpFrameLayout != null) {
                    ptrpFrameLayout.refreshComplete();
                    ptrpFrameLayout.loadMoreComplete(flag);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (ptrpFrameLayout != null) {
                    ptrpFrameLayout.refreshComplete();
                    ptrpFrameLayout.loadMoreComplete(true);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case velnelio.m55lp.xizjl.R.id.left_btn:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;

        }
    }

}
