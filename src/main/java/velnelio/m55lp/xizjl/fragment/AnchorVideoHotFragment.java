/*
 * Shows a ranking list for one video inside a pull-to-refresh list. The video must be set through
 * setVideoInfo before the view is created, since getHotData does nothing while videoInfo is null.
 * The initial load, a pull-down refresh and refershData all call getHotData. It fetches the whole
 * ranking in one request, without paging, and replaces the displayed list.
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

import app.adapter.AnchorHotAdapter;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import velnelio.m55lp.xizjl.lib.commonpulltorefresh.PtrHandler2;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.AnchorVideoHot;
import velnelio.m55lp.xizjl.bean.AnchorVideoHotDatas;
import velnelio.m55lp.xizjl.bean.VideoRoomBean;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.lib.commonpulltorefresh.PtrClassicFrameLayout;
import velnelio.m55lp.xizjl.lib.commonpulltorefresh.PtrFrameLayout;

public class AnchorVideoHotFragment extends BaseFragment {

    private VideoRoomBean.VideoInfo videoInfo;
    /**
     * Backing list handed to the adapter; it is replaced as a whole by each non-empty response.
     */
    private List<AnchorVideoHot> videoHotList = new ArrayList<>();
    public AnchorHotAdapter videoHotAdapter;
    private ListView listView;
    private View loadingView;
    private PtrClassicFrameLayout ptrClassicFrameLayout;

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

        // Only refresh is wired here; this list has no load-more.
        ptrClassicFrameLayout.setPtrHandler(new PtrHandler2() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getHotData();
            }



        });

        getHotData();
    }

    private void getHotData(){
        if(videoInfo == null){
            return;
        }
        HttpClient client = HttpClient.getInstance();
        NSRequestParams requestParams = new NSRequestParams();
        // The ranking is requested by video id alone, with no page parameter.
        requestParams.put("videoid",videoInfo.getVideoid());
        client.get("https://api.liveshow.example/dynamic/video/getHotRank", requestParams, new HttpCallback<AnchorVideoHotDatas>() {

            @Override
            public void onSuccess(int code, String msg, String resCode, AnchorVideoHotDatas data) {
                // The refresh indicator is stopped on success and on failure alike.
                ptrClassicFrameLayout.refreshComplete();
                // A missing or empty ranklist leaves the shown list as it was.
                if(data != null && data.getData() != null
                        && data.getData().getRanklist() != null && data.getData().getRanklist().size() >0){
                    videoHotList.clear();
                    videoHotList.addAll(data.getData().getRanklist());
                    // Each response creates a new adapter instead of notifying the previous one.
                    videoHotAdapter = new AnchorHotAdapter(getContext(), videoHotList);
                    listView.setAdapter(videoHotAdapter);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure only ends the refresh; nothing is shown to the user.
                ptrClassicFrameLayout.refreshComplete();
            }
        });
    }

    /**
     * Public reload entry point; sends the same request as a pull-down refresh.
     */
    public void refershData() {
        getHotData();
    }
}
