/*
 * Shows a paged list of comments for one video inside a pull-to-refresh list. setVideoInfo must be
 * called before the view is created, because getVideoComment returns without sending anything
 * while videoInfo is null. setFragment supplies the fragment handed to each new adapter. The
 * initial load, pull-down refresh, load-more and refershData all go through getVideoComment. The
 * shared pageNum decides whether a response replaces the list or is appended to it.
 */
package velnelio.m55lp.xizjl.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.adapter.AnchorCommentAdapter;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.util.ToastUtil2;
import velnelio.m55lp.xizjl.lib.commonpulltorefresh.PtrHandler2;
import velnelio.m55lp.xizjl.lib.commonpulltorefresh.loadmore.LoadMoreListener;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.AnchorViedoComment;
import velnelio.m55lp.xizjl.bean.AnchorViedoCommentDatas;
import velnelio.m55lp.xizjl.bean.VideoRoomBean;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.lib.commonpulltorefresh.PtrClassicFrameLayout;
import velnelio.m55lp.xizjl.lib.commonpulltorefresh.PtrFrameLayout;

public class AnchorVideoCommentFragment extends BaseFragment {

    /**
     * Backing list shared with the adapter; it is cleared and refilled by a first page and
     * appended to by later pages.
     */
    private List<AnchorViedoComment> videoCommentList = new ArrayList<>();
    public AnchorCommentAdapter videoCommentAdapter;
    private ListView listView;
    private View loadingView;
    private PtrClassicFrameLayout ptrClassicFrameLayout;
    private VideoRoomBean.VideoInfo videoInfo;
    private AnchorVideoInfoFragment fragment;
    /**
     * Next page to request. At 0 the next response is treated as a first page; a non-empty first
     * page sets it to 1, and each non-empty later page adds 1.
     */
    private int pageNum;


    public void setFragment(AnchorVideoInfoFragment fragment) {
        this.fragment = fragment;
    }

    public void setVideoInfo(VideoRoomBean.VideoInfo videoInfo){
        this.videoInfo = videoInfo;
    }

    @Override
    public View inflate(LayoutInflater inflater) {
        return inflater.inflate(R.layout.ns_anchorvideo_commentorhot_fragment_layout, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        initView(rootView);
        return rootView;
    }
    private void initView(View rootView) {
        ptrClassicFrameLayout = rootView.findViewById(R.id.ptrpFrameLayout);
        listView = rootView.findViewById(R.id.listview);
        loadingView = rootView.findViewById(R.id.loading_layout);

        ptrClassicFrameLayout.setLoadMoreEnable(true);
        ptrClassicFrameLayout.setOnLoadMoreListener(new LoadMoreListener() {

            @Override
            public void loadMore() {

                getVideoComment(false);
            }
        });
        ptrClassicFrameLayout.setPtrHandler(new PtrHandler2() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting here makes the response replace the list instead of being appended.
                pageNum = 0;
                getVideoComment(false);
            }
        });
        // The initial load passes true, which also resets pageNum to 0 before the request.
        getVideoComment(true);
    }

    private void getVideoComment(boolean isShowLoad){
        if(videoInfo == null){
            return;
        }
        HttpClient client = HttpClient.getInstance();
        NSRequestParams requestParams = new NSRequestParams();
        if(isShowLoad){
            pageNum = 0;
        }
        requestParams.put("type",3);
        requestParams.put("subid",videoInfo.getVideoid());
        // Example: after a refresh returns comments pageNum is 1, so the next load-more asks for
        // page 1, and if that page has comments pageNum becomes 2.
        requestParams.put("page",pageNum);
        client.get("https://api.liveshow.example/anchor/videoList", requestParams, new HttpCallback<AnchorViedoCommentDatas>() {

            @Override
            public void onSuccess(int code, String msg, String resCode, AnchorViedoCommentDatas data) {
                // Both the refresh and load-more indicators are stopped on every response,
                // whichever one started the request.
                ptrClassicFrameLayout.refreshComplete();
                ptrClassicFrameLayout.loadMoreComplete(true);
                // An empty first page leaves the current list and adapter untouched and pageNum at
                // 0, so the next load-more asks for the first page again.
                if(pageNum == 0) {
                    if (data != null && data.getData() != null
                            && data.getData().getCommentList() != null && data.getData().getCommentList().size() > 0) {
                        pageNum = 1;
                        videoCommentList.clear();
                        videoCommentList.addAll(data.getData().getCommentList());
                        // A new adapter is built for every first page, given the host fragment and
                        // the owner flag from this response.
                        videoCommentAdapter = new AnchorCommentAdapter(fragment, getContext(), videoCommentList, data.getData().getIsowner());
                        listView.setAdapter(videoCommentAdapter);
                    }
                }else {
                    if (data != null && data.getData() != null
                            && data.getData().getCommentList() != null && data.getData().getCommentList().size() > 0) {
                        pageNum += 1;
                        videoCommentList.addAll(data.getData().getCommentList());
                        // The adapter is still null if no first page with comments has arrived
                        // yet.
                        if(videoCommentAdapter != null) {
                            videoCommentAdapter.notifyDataSetChanged();
                        }
                    }else {
                        // An empty later page only shows a toast saying there are no more
                        // comments; pageNum is not advanced.
                        ToastUtil2.show(getContext(), "没有更多的评论数据");
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ptrClassicFrameLayout.refreshComplete();
                ptrClassicFrameLayout.loadMoreComplete(true);
                ToastUtil2.show(getContext(), msg);
            }
        });
    }

    /**
     * Same effect as a pull-down refresh: restart from page 0 so the response replaces the list.
     */
    public void refershData() {
        pageNum = 0;
        getVideoComment(false);
    }
}
