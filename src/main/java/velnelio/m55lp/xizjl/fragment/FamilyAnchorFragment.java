/*
 * Shows a paged list of the anchors in one family, chosen by the "fid" argument, with
 * pull-to-refresh, load-more and a StateView for empty and error states. onCreateView wires the
 * views and listeners and starts the first-page load. initTypePageData clears the list, fetches
 * offset 0, builds a new AnchorPairAdapter over the list and sets pageNum to 1. getTypePageData
 * appends the page at offset pageNum*14 and moves pageNum on. Both requests call the same
 * family-anchors endpoint and share anchorList, pageNum and the refresh frame.
 */
package velnelio.m55lp.xizjl.fragment;

import l.z.a.m.emoji.ApiUrls;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import app.AppGlobals;
import app.adapter.AnchorPairAdapter;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.util.ToastUtil2;
import app.util.NetworkUtil;
import app.util.JsonParser;
import app.util.SmartRefreshUtils;
import velnelio.m55lp.xizjl.lib.commonpulltorefresh.loadmore.LoadMoreListener;
import velnelio.m55lp.xizjl.lib.commonpulltorefresh.RefreshBeginHandler;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.lib.commonpulltorefresh.PtrClassicFrameLayout;
import velnelio.m55lp.xizjl.lib.commonpulltorefresh.PtrFrameLayout;
import velnelio.m55lp.xizjl.view.StateView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FamilyAnchorFragment extends BaseFragment implements StateView.RefreshListener {
    /**
     * Read from the arguments in onCreateView and sent as "fid" with every request.
     */
    private String fid;
    private ListView listView;
    private TextView title;
    private HttpClient nsOkHttpClient;
    private AnchorPairAdapter typePageAdapter;
    private PtrClassicFrameLayout ptrClassicFrameLayout;
    /**
     * Count of pages already loaded: 0 before the first load, 1 after a successful first page,
     * then raised by each parsed load-more page.
     */
    private int pageNum=0;
    private static final String TAG = "FamilyAnchorFragment";
    private View view;
    /**
     * Backing list for the adapter; both parse calls append into this same instance, so the
     * adapter sees new rows once notified.
     */
    private ArrayList<AnchorInfo> anchorList=new ArrayList<>();
    private StateView mSvStateView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=super.onCreateView(inflater, container, savedInstanceState);
        nsOkHttpClient = HttpClient.getInstance();
        title=(TextView)view.findViewById(velnelio.m55lp.xizjl.R.id.title);
        title.setText(getResources().getString(R.string.family_anchor));
        // The fragment must be created with an arguments bundle, because a null bundle throws
        // NullPointerException here; a missing key leaves fid null.
        fid=getArguments().getString("fid");
        view.findViewById(R.id.line_shadow).setVisibility(View.VISIBLE);
        ptrClassicFrameLayout=(PtrClassicFrameLayout)view.findViewById(R.id.ptrpFrameLayout);
        listView = (ListView) view.findViewById(R.id.listview);
        mSvStateView=(StateView)view.findViewById(R.id.family_anchor_state);
        View myView = inflater.inflate(R.layout.title_bottom_splite_view_layout,null);
        // The header is added before any adapter is set and takes position 0, so list positions
        // are shifted by one relative to anchorList indexes.
        listView.addHeaderView(myView);
        mSvStateView.setOnRefreshListener(this);
        ptrClassicFrameLayout.setLoadMoreEnable(true);
        // The first load passes false because no pull gesture is active, so its failure paths skip
        // refreshComplete.
        initTypePageData(false);
        ptrClassicFrameLayout.setOnLoadMoreListener(new LoadMoreListener() {
            @Override
            public void loadMore() {
                getTypePageData();
            }
        });
        ptrClassicFrameLayout.setPtrHandler(new RefreshBeginHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                initTypePageData(true);
            }
        });
        return view;
    }

    /**
     * Requests the next page by offset. For example, after the first page pageNum is 1, so
     * page=14; after that page parses, pageNum is 2 and the next call sends page=28.
     */
    private void getTypePageData() {
        NSRequestParams params2=new NSRequestParams();
        params2.put("fid",fid);
        // offset of the next page, 14 anchors per page
        params2.put("page",pageNum*14);
        final String key = "fid" + fid + "pageNum" + pageNum;
        nsOkHttpClient.request( ApiUrls.apiHost + "/family/family/getFamilyAnchors",params2, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onFailure(int i, String s) {
                if (ptrClassicFrameLayout != null) {
                    ptrClassicFrameLayout.refreshComplete();
                    // Passing true keeps load-more enabled, and pageNum is unchanged, so the next
                    // pull retries the same offset.
                    ptrClassicFrameLayout.loadMoreComplete(true);
                }
            }

            @Override
            public void onSuccess(int i, String dataJsonStr, String s1, BaseResultInfo baseResultInfo) {
                String rawJsonData = "rawJsonData" + dataJsonStr;
                boolean hasMore = true;
                boolean loaded = false;

             try {
                 JSONObject dataJson = new JSONObject(dataJsonStr);
                 if(200==dataJson.optInt("code")){
                     JSONArray data = dataJson.getJSONArray("data");
                     JsonParser.parseAnchorList(anchorList,data);
                     // An empty page marks the end of the list, and hasMore false stops further
                     // load-more. A non-200 code or a parse exception leaves hasMore true and
                     // loaded false.
                     hasMore = data.length() != 0;
                     loaded = true;
                 }
             } catch (Exception e) {
                 e.printStackTrace();
             }

             if (ptrClassicFrameLayout != null) {
                 ptrClassicFrameLayout.refreshComplete();
                 ptrClassicFrameLayout.loadMoreComplete(hasMore);
             }
               if(baseResultInfo!=null){
                 if(null != getActivity()) {
                     // The adapter is notified on the UI thread through runOnUiThread, and only
                     // while the fragment is still attached to an activity.
                     getActivity().runOnUiThread(new Runnable() {
                         @Override
                         public void run() {
                             if (typePageAdapter != null) {
                                 typePageAdapter.notifyDataSetChanged();
                             }
                         }
                     });
                 }

                 // The page count advances only when the page was parsed successfully.
                 if (loaded) {
                     // loaded is also true for an empty page, so pageNum still moves on by one
                     // when the end is reached.
                     pageNum++;
                 }
             }
            }
        });

    }
    /**
     * isRef is true for a pull-to-refresh or a StateView retry, which decides whether
     * refreshComplete is called.
     */
    private void initTypePageData(final boolean isRef) {
        NSRequestParams params2=new NSRequestParams();
        params2.put("fid",fid);
        params2.put("page","0");
        final String key = "fid" + fid + "pageNum" + pageNum;

        // Every first-page load empties the list before requesting, so the new first page
        // replaces old rows instead of being appended.
        if (anchorList != null) {
            // Because the list is cleared before the request, it is still empty when the failure
            // branches pass it to SmartRefreshUtils.
            anchorList.clear();
            if (typePageAdapter != null) {
                typePageAdapter.notifyDataSetChanged();
            }
        }
        nsOkHttpClient.request(ApiUrls.apiHost + "/family/family/getFamilyAnchors",params2, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onFailure(int i, String s) {
                if (isRef && ptrClassicFrameLayout != null) {
                    ptrClassicFrameLayout.refreshComplete();
                }
                // Without a network connection, a toast is shown and the state view switches to
                // the network-error form; otherwise it is updated with false.
                if(NetworkUtil.isNetworkAvailable()){
                    SmartRefreshUtils.updateView(mSvStateView,anchorList,false);
                }else{
                    ToastUtil2.show(AppGlobals.appContext.getResources().getString(R.string.request_no_network));
                    SmartRefreshUtils.showNetworkError(mSvStateView,anchorList);
                }
            }

            @Override
            public void onSuccess(int i, String dataJsonStr, String s1, BaseResultInfo baseResultInfo) {
                String rawJsonData="11  rawJsonData" + dataJsonStr;
                try {
                    JSONObject dataJson = new JSONObject(dataJsonStr);
                    if (200 == dataJson.optInt("code")) {
                        JSONArray data = dataJson.getJSONArray("data");
                        // The third argument to updateView is true only when this first page held
                        // rows.
                        if(data.length()!=0){
                            JsonParser.parseAnchorListWithStatus(anchorList, data);
                            SmartRefreshUtils.updateView(mSvStateView,anchorList,true);
                        }else{
                            SmartRefreshUtils.updateView(mSvStateView,anchorList,false);
                        }

                        if (isRef) {
                            if (ptrClassicFrameLayout != null) {
                                ptrClassicFrameLayout.refreshComplete();
                                // Re-enables load-more after a refresh, since an earlier load-more
                                // may have passed false on reaching the end.
                                ptrClassicFrameLayout.loadMoreComplete(true);
                            }
                        }
                        // Resets paging so the next load-more asks for offset 14, whatever pageNum
                        // was before the refresh.
                        pageNum = 1;

                        if (null != getActivity()) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A new adapter is built on every successful first-page load
                                    // over the same anchorList, and getTypePageData then notifies
                                    // this instance.
                                    typePageAdapter= new AnchorPairAdapter(getActivity(), anchorList,"\u53d1\u73b0-\u5bb6\u65cf");
                                    listView.setAdapter(typePageAdapter);
                                }
                            });
                        }
                    } else {
                        SmartRefreshUtils.updateView(mSvStateView,anchorList,false);
                        if (isRef && ptrClassicFrameLayout != null) {
                            ptrClassicFrameLayout.refreshComplete();
                        }
                    }
                } catch (JSONException e) {
                    // Reached when the body is not valid JSON or "data" is not an array; the state
                    // view is then updated as a failure with false.
                    e.printStackTrace();
                    SmartRefreshUtils.updateView(mSvStateView,anchorList,false);
                }
            }
        });
    }

    @Override
    public View inflate(LayoutInflater layoutInflater) {
        // Supplies the layout whose title, list, refresh frame and state view are looked up in
        // onCreateView.
        return layoutInflater.inflate(R.layout.family_anchor_layout, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getFragmentTag() {
        return "\u5bb6\u65cf\u4e3b\u64ad";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the root view held in the view field from its parent container when the view is
        // destroyed.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
    }
    @Override
    public void onRefreshView() {
        // A StateView retry reloads the first page with isRef true, so the refresh frame is
        // completed as for a pull.
        initTypePageData(true);
    }

}
