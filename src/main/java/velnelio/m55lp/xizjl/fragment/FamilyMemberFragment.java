/*
 * Shows a family's members in a sticky-header list, loaded page by page from the server using the
 * family id in the fragment arguments. The first page is requested once the activity is created,
 * and its response builds the adapter. Later pages are appended when the user stops scrolling with
 * the last row visible. The scroll listener and the request callback share pageNumber, isLastRow
 * and isLoadingMore, so a load-more request is not started while another is pending and the page
 * advances only when a response arrives. The search control opens a separate search screen for the
 * same family.
 */
package velnelio.m55lp.xizjl.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.AppGlobals;
import app.adapter.FamilyMemberAdapter;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.util.ToastUtil2;
import app.util.LogUtil;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.SubPageActivity;
import velnelio.m55lp.xizjl.bean.FamilyMemberResult;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.lib.view.sticklistheaders.StickyListHeadersListView;

public class FamilyMemberFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "FamilyMemberFragment";
    private TextView title;

    private View loadingView;

    private TextView searchTv;
    private LinearLayout searchInputLayout;

    private StickyListHeadersListView stickyList;
    private String fid;

    /**
     * Next page to request. It starts at 0 and grows by one after each onSuccess; in the callback,
     * 0 means the adapter is rebuilt and any other value means the page is appended.
     */
    private int pageNumber = 0;

    /**
     * Set by onScroll when the last item is visible, and reset after each successful load, so
     * another fetch needs a fresh scroll event.
     */
    private boolean isLastRow;

    /**
     * True from the moment a load-more request is sent until either callback runs.
     */
    private boolean isLoadingMore;

    private FamilyMemberAdapter adapter;

    private View view;

    // 用户信息
    private UserBase mUserBase;

    @Override
    public View inflate(LayoutInflater inflater) {
        return inflater.inflate(R.layout.family_member_layout, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = super.onCreateView(inflater, container, savedInstanceState);
        initViews(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the kept root view from its container, so that if the same instance is returned
        // again it can be added to a new parent.
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        if (viewGroup != null)
            viewGroup.removeView(view);
    }

    private void getPageData(int pageNumber,String fid,final boolean isLoadMore){
        NSRequestParams params = new NSRequestParams();
        params.put("fid",fid);
        params.put("page", String.valueOf(pageNumber));

        // The token is sent only when a user is logged in; otherwise the request goes out without
        // it.
        if (mUserBase != null){
            params.put("token",mUserBase.getToken());
        }
        HttpClient httpClient = HttpClient.getInstance();
        String url = "https://api.live.example/family/family/getFamilyMember";
        httpClient.get(url, params, new HttpCallback<FamilyMemberResult>() {
            @Override
            public void onSuccess(int statusCode, String content, String message,final FamilyMemberResult result) {
                LogUtil.debug(TAG,"onSuccess");
                isLoadingMore = false;
                if (result != null && result.getData() != null){
                    // Checks the field rather than the pageNumber argument. The two match because
                    // the field is incremented only after a response arrives.
                    if (FamilyMemberFragment.this.pageNumber == 0){
                        // handlerResult runs on the data before the adapter or addMembers uses it.
                        // The debug line reads honor entries 0 to 5 of the first page.
                        result.getData().handlerResult();
                        LogUtil.debug(TAG,"onSuccess" + result.getData().getHonor().get(0) + result.getData().getHonor().get(1) + result.getData().getHonor().get(2)
                        + result.getData().getHonor().get(3) + result.getData().getHonor().get(4) +result.getData().getHonor().get(5));
                        // The adapter is built only while the fragment is attached, but setAdapter
                        // below runs either way.
                        if (getActivity() != null){
                            adapter = new FamilyMemberAdapter(getActivity(),result,false);
                            
                        }
                        stickyList.setAdapter(adapter);

                    }else{
                        result.getData().handlerResult();
                        if (result.getData() != null && result.getData().getMember() != null){
                            adapter.addMembers(result.getData().getMember());
                        }
                    }
                }else{
                    // A null result or null data shows an error toast, yet pageNumber still
                    // advances below.
                    ToastUtil2.showError("没有家族成员！");
                }
                // The full-screen loading view belongs only to the initial load; load-more
                // requests leave it alone.
                if(!isLoadMore){
                    loadingView.setVisibility(View.GONE);
                }
                // Example: the initial load sends page 0 and leaves pageNumber at 1; scrolling to
                // the end then requests page 1 and leaves 2.
                FamilyMemberFragment.this.pageNumber ++;
                isLastRow = false;
            }

            @Override
            public void onFailure(int statusCode, String errorResponse) {
                // pageNumber is not advanced on failure, so the next scroll to the end retries the
                // same page.
                isLoadingMore = false;
                if (!isLoadMore){
                    loadingView.setVisibility(View.GONE);
                }
            }
        });

    }

    private void initData() {
        pageNumber = 0;
        Bundle bundle = getArguments();
        // The arguments must carry "fid"; the initial request always sends page 0.
        fid = bundle.getString("fid");
        getPageData(pageNumber,fid,false);
    }

    private void initViews(View view) {

        mUserBase = AppGlobals.currentUser;

        title = (TextView) view.findViewById(velnelio.m55lp.xizjl.R.id.title);
        title.setText(R.string.family_member_title);
        // 底部阴影色
        View lineShadow = view.findViewById(R.id.line_shadow);
        lineShadow.setVisibility(View.VISIBLE);

        searchTv = (TextView) view.findViewById(R.id.family_search);
        searchTv.setOnClickListener(this);
        searchInputLayout = (LinearLayout) view.findViewById(R.id.family_search_ll);
        // The inline search box stays hidden, because searching happens on a separate screen.
        searchInputLayout.setVisibility(View.GONE);
        loadingView = view.findViewById(R.id.loading_layout);
        stickyList =  (StickyListHeadersListView)view.findViewById(R.id.lv_content);
        stickyList.setDividerHeight(0);
        //滑动监听
        stickyList.setOnScrollListener(onScrollListener);
    }

    private AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                             int totalItemCount) {
            //当totalItemCount > 0时,条目信息才不为空
            if(totalItemCount > 0 &&
                    firstVisibleItem + visibleItemCount == totalItemCount){
                isLastRow = true;
            }else{
                isLastRow = false;
            }
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // A fetch starts only when scrolling has come to rest at the end and no load-more is
            // pending. The flag is set before the request, so repeated idle events do not send it
            // twice.
            if(isLastRow && !isLoadingMore && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE){
                isLoadingMore = true;
                getPageData(pageNumber,fid,true);
                LogUtil.debug(TAG,"pageNumber" + pageNumber);
            }
        }
    };
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.family_search:
                LogUtil.debug(TAG,"family_search_btn");
                if (getActivity() != null){
                    Intent intent = new Intent(getActivity(), SubPageActivity.class);
                    // SubPageActivity receives the fragment class to host, and the family id
                    // inside a nested "bundle" extra.
                    intent.putExtra("CLASSFRAMENT", FamilyMemberSearchFragment.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("fid",fid);
                    intent.putExtra("bundle",bundle);
                    getActivity().startActivity(intent);
                }
                break;
            default:
                break;
        }
    }
}
