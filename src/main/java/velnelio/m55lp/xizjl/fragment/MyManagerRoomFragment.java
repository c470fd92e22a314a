/*
 * Shows a paged, pull-to-refresh list of the rooms the current user manages, fetched from the
 * server one page at a time. onCreateView builds the view once. It wires pull-down to
 * getData(true, 1) and load-more to getData(false, pageNum), then starts the first refresh. Each
 * getData callback first ends both the refresh and load-more indicators. It then replaces the
 * list, appends to it, or shows the empty layout. pageNum is the shared page cursor: it is reset
 * to 1 on refresh and advanced only when a non-empty page arrives.
 */
package velnelio.m55lp.xizjl.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ManagerRoomAdapter;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.util.ToastUtil2;
import app.analytics.Analytics;
import velnelio.m55lp.xizjl.lib.commonpulltorefresh.PtrHandler2;
import velnelio.m55lp.xizjl.lib.commonpulltorefresh.loadmore.LoadMoreListener;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.MyManagerRoomInfo;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.lib.commonpulltorefresh.PtrClassicFrameLayout;
import velnelio.m55lp.xizjl.lib.commonpulltorefresh.PtrFrameLayout;

public class MyManagerRoomFragment extends BasePagerFragment {
    private PtrClassicFrameLayout ptrpFrameLayout;
    private LinearLayout noDataLayout;
    private TextView no_data_text;
    private ImageView iv_empty_icon;
    private ListView managerList;
    /**
     * Replaced by the response list on refresh and appended to on load-more; the adapter is built
     * over this same list.
     */
    private List managerData = new ArrayList();
    private View rootView;
    private ManagerRoomAdapter managerAdapter;
    /**
     * Next page for load-more. Example: a refresh requests page 1 and moves pageNum to 2, so the
     * next load-more requests 2 and leaves 3.
     */
    private int pageNum = 1;

    /**
     * A refresh forces both the cursor and the requested page to 1, whatever pageNo was passed.
     */
    private void getData(final boolean isRefresh, int pageNo) {
        if (isRefresh) {
            pageNum = 1;
            pageNo = 1;
        }
        NSRequestParams params = new NSRequestParams();
        params.put("page", pageNo);
        HttpClient.getInstance().request("https://api.live-app.example/ucenter/usermanager/getManagerRoom", params,
                new HttpCallback<MyManagerRoomInfo>() {
            @Override
            public void onSuccess(final int code, String msg, final String resultMsg, MyManagerRoomInfo result) {
                if (ptrpFrameLayout != null) {
                    ptrpFrameLayout.refreshComplete();
                    // Load-more is re-enabled on every response; an empty page switches it off
                    // again below.
                    ptrpFrameLayout.loadMoreComplete(true);
                }

                if (200 == code) {
                    if (result != null) {
                        // A missing data object or list returns silently, leaving the list and
                        // empty layout unchanged.
                        if (result.getData() == null || result.getData().getList() == null) {
                            return;
                        }
                        // An empty page turns load-more off. On refresh it shows the empty layout;
                        // on load-more the existing rows stay visible.
                        if (result.getData() != null && result.getData().getList().size() == 0) {
                            ToastUtil2.showToastSafe(getActivity(), "暂没有更多数据");
                            if (ptrpFrameLayout != null) {
                                ptrpFrameLayout.loadMoreComplete(false);
                            }
                            if (isRefresh) {
                                managerData.clear();
                                if (managerAdapter != null) {
                                    managerAdapter.notifyDataSetChanged();
                                }
                                showNodata();
                            } else {
                                noDataLayout.setVisibility(View.GONE);
                            }
                            return;
                        } else {
                            // A refresh builds a new adapter over the returned list rather than
                            // notifying the old one.
                            if (isRefresh) {
                                pageNum++;
                                managerData.clear();
                                managerData = result.getData().getList();
                                managerAdapter = new ManagerRoomAdapter(getContext(), managerData);
                                managerList.setAdapter(managerAdapter);
                            } else {
                                // Appending needs the adapter from an earlier refresh; without it
                                // the page is dropped and pageNum is not advanced.
                                if (managerAdapter == null) {
                                    return;
                                }
                                pageNum++;
                                managerData.addAll(result.getData().getList());
                                managerAdapter.notifyDataSetChanged();
                            }
                            noDataLayout.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // For a non-200 code, the empty layout appears only when nothing is listed;
                    // otherwise the rows stay and the server message is toasted.
                    if (managerData == null || managerData.size() <= 0) {
                        showNodata();
                    } else {
                        noDataLayout.setVisibility(View.GONE);
                        ToastUtil2.showToastSafe(getActivity(), resultMsg);
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (ptrpFrameLayout != null) {
                    ptrpFrameLayout.refreshComplete();
                    ptrpFrameLayout.loadMoreComplete(true);
                }
                // A request failure shows the empty layout no matter how many rows are already
                // listed.
                showNodata();
            }
        });
    }

    private void showNodata() {
        noDataLayout.setVisibility(View.VISIBLE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached, so a later call returns it without re-wiring listeners,
        // re-requesting data or logging the analytics event again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_guard_me_layout, container, false);
            managerList = (ListView) rootView.findViewById(R.id.guard_me_list);
            noDataLayout = (LinearLayout) rootView.findViewById(R.id.no_data);
            no_data_text = (TextView) rootView.findViewById(R.id.no_data_text_noble);
            iv_empty_icon = (ImageView) rootView.findViewById(R.id.iv_empty_icon);
            iv_empty_icon.setImageResource(R.drawable.ic_content_empty);
            noDataLayout.setVisibility(View.GONE);
            no_data_text.setText("还没有可管理的直播间哦\n快去关注吧~");
            managerList.setDivider(null);
            ptrpFrameLayout = (PtrClassicFrameLayout) rootView.findViewById(R.id.ptrpFrameLayout);
            ptrpFrameLayout.setLoadMoreEnable(true);
            ptrpFrameLayout.setOnLoadMoreListener(new LoadMoreListener() {
                @Override
                public void loadMore() {
                    getData(false, pageNum);
                }
            });
            ptrpFrameLayout.setPtrHandler(new PtrHandler2() {
                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    getData(true, 1);
                }
            });
            getData(true, 1);
            Analytics.getInstance().onEvent("mine_guard_room");
        }


        return rootView;
    }

}
