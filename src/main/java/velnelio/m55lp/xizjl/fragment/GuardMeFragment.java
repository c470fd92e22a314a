/*
 * Loads the users who guard the current user from a fixed endpoint and shows them in a
 * pull-to-refresh ListView, falling back to an empty-state panel. onCreateView builds the view
 * once, picks the empty message from the anchor flag and starts the first load. Each pull then
 * calls getData(true). Every response path first ends the refresh indicator, then either installs
 * a new GuardListAdapter over the returned list or shows the empty panel.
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

import app.AppGlobals;
import app.adapter.GuardListAdapter;
import app.util.ToastUtil2;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import velnelio.m55lp.xizjl.lib.commonpulltorefresh.PtrHandler2;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.MyGuardInfo;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.lib.commonpulltorefresh.PtrClassicFrameLayout;
import velnelio.m55lp.xizjl.lib.commonpulltorefresh.PtrFrameLayout;

public class GuardMeFragment extends BasePagerFragment {

    private ListView guardList;

    private GuardListAdapter guardMeAdapter;

    /**
     * On success this field is replaced by the response's list rather than appended to.
     */
    private List guardData = new ArrayList();

    private TextView no_data_text;

    private ImageView iv_empty_icon;
    private LinearLayout noDataLayout;

    private PtrClassicFrameLayout ptrpFrameLayout;

    private View rootView;

    private void getData(boolean isLoad) {
        // Only a pull refresh passes true. Clearing empties the current list object, which a
        // successful response then replaces.
        if (isLoad && guardData != null) {
            guardData.clear();
            if (guardMeAdapter != null) {
                guardMeAdapter.notifyDataSetChanged();
            }
        }

        HttpClient.getInstance().request("https://api.liveshow.example/ucenter/my/myGuardUser", null, new HttpCallback<MyGuardInfo>() {
            @Override
            public void onSuccess(int code, String info, String desc, MyGuardInfo myGuardInfo) {
                // refreshComplete is called before anything else on both callbacks, so the pull
                // indicator stops whatever the outcome.
                if (ptrpFrameLayout != null) {
                    ptrpFrameLayout.refreshComplete();
                }
                // Code 200 with non-empty data shows the list. Code 200 with null or empty data
                // shows the empty panel. Any other code shows the server's desc as a toast and
                // then shows the empty panel.
                if (code == 200) {//请求成功
                    if (myGuardInfo != null && myGuardInfo.getData() != null && myGuardInfo.getData().size() > 0) {
                        guardData = myGuardInfo.getData();
                        // A fresh adapter is built on every success instead of updating the old
                        // one.
                        guardMeAdapter = new GuardListAdapter(getActivity(), guardData);
                        guardList.setAdapter(guardMeAdapter);
                        // An earlier empty or failed response may have shown the panel, so it is
                        // hidden here.
                        noDataLayout.setVisibility(View.GONE);
                    } else {
                        showNodata();
                    }
                } else {//请求失败
                    ToastUtil2.showToastSafe(getActivity(), desc);
                    showNodata();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (ptrpFrameLayout != null) {
                    ptrpFrameLayout.refreshComplete();
                }
                ToastUtil2.showToastSafe(getActivity(), "获取守护我的列表失败,请重试!");
                showNodata();
            }
        });

    }

    /**
     * Only shows the panel and leaves the ListView's adapter as it is.
     */
    private void showNodata() {
        noDataLayout.setVisibility(View.VISIBLE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view and its first request are created once. Later calls return the cached view
        // without loading again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_guard_me_layout, container, false);
            guardList = rootView.findViewById(R.id.guard_me_list);
            // Passing null removes the row separators.
            guardList.setDivider(null);
            noDataLayout = rootView.findViewById(R.id.linear_no_data_noble);
            no_data_text = rootView.findViewById(R.id.no_data_text_noble);
            iv_empty_icon = rootView.findViewById(R.id.iv_empty_icon);
            iv_empty_icon.setImageResource(R.drawable.ic_content_empty);

            UserBase user = AppGlobals.currentUser;
            // A null user gets the non-anchor message.
            if (user != null && user.getIs_anchor() == 1) {
                no_data_text.setText("努力直播，收获属于你的守护！");
            } else {
                no_data_text.setText("您还不是主播,做主播才有机会被守护哦~");
            }

            ptrpFrameLayout = rootView.findViewById(R.id.ptrpFrameLayout);
            ptrpFrameLayout.setPtrHandler(new PtrHandler2() {

                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    getData(true);
                }
            });
            // The first load passes false because there is nothing to clear yet.
            getData(false);

        }
        return rootView;

    }
}
