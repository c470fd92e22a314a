/*
 * Lists the managers of the current user's live room page by page, and lets the user remove one
 * after confirming a dialog. getData fetches one page into the shared managerData list: a refresh
 * replaces it, a load-more appends to it, and a non-empty page advances the pageNum counter used
 * by the next load-more. Removing a manager posts delManager and, on a 200 reply, reloads from a
 * refresh. Every Call is registered with ActivityStackManager under this class, and onDestroyView
 * passes the same class to cancelCalls.
 */
package velnelio.m55lp.xizjl.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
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
import app.adapter.ManagerListAdapter;
import app.constants.AppSettings;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.util.ActivityStackManager;
import app.util.AppUtils;
import app.util.ToastUtil2;
import velnelio.m55lp.xizjl.lib.commonpulltorefresh.PtrHandler2;
import velnelio.m55lp.xizjl.lib.commonpulltorefresh.loadmore.LoadMoreListener;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.MyManagerInfo;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.lib.commonpulltorefresh.PtrClassicFrameLayout;
import velnelio.m55lp.xizjl.lib.commonpulltorefresh.PtrFrameLayout;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的管理员
 */
public class MyManagerFragment extends BasePagerFragment implements ManagerListAdapter.OnManagerClickListener {
    private View rootView;
    private Dialog mDialog;
    private ListView managerList;
    /**
     * Raw list given to the adapter at creation and passed again through setManagers after each
     * successful page; getData recreates it if it is null.
     */
    private List managerData = new ArrayList<>();
    private LinearLayout noDataLayout;
    private TextView no_data_text;
    private View loading_layout;
    private ImageView iv_empty_icon;
    private ManagerListAdapter managerAdapter;
    /**
     * Page requested by the next load-more. It starts at 0, a refresh resets it to 1, and each
     * non-empty page adds one, so after a refresh that returns rows it is 2.
     */
    private int pageNum = 0;
    private PtrClassicFrameLayout ptrpFrameLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is cached, so the list, adapter, listeners and first request are set up once
        // per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_guard_me_layout, container, false);
            loading_layout = rootView.findViewById(R.id.loading_layout);
            // Stays visible until the first getData callback, success or failure, hides it.
            loading_layout.setVisibility(View.VISIBLE);
            managerList = (ListView) rootView.findViewById(R.id.guard_me_list);
            managerList.setDivider(getResources().getDrawable(R.color.grey_3));
            managerList.setDividerHeight(2);
            managerAdapter = new ManagerListAdapter(getContext(), managerData, this);
            managerList.setAdapter(managerAdapter);
            noDataLayout = (LinearLayout) rootView.findViewById(R.id.no_data_layout);
            no_data_text = (TextView) rootView.findViewById(R.id.no_data_text_noble);
            iv_empty_icon = rootView.findViewById(R.id.iv_empty_icon);
            // currentUser is read without a null check, so it must be set before this view is
            // created. An is_anchor of 1 picks the anchor hint; any other value picks the
            // non-anchor one.
            if (AppGlobals.currentUser.getIs_anchor() == 1) {
                no_data_text.setText("还没有管理员,快去设置管理,帮您管理直播间吧!");
            } else {
                no_data_text.setText("您还不是主播,主播才能设置管理员!");
            }
            ptrpFrameLayout = (PtrClassicFrameLayout) rootView.findViewById(R.id.ptrpFrameLayout);
            ptrpFrameLayout.setLoadMoreEnable(true);
            ptrpFrameLayout.setOnLoadMoreListener(new LoadMoreListener() {
                @Override
                public void loadMore() {
                    // Passes the stored counter as the page to fetch; with refresh false, getData
                    // leaves the counter unchanged until rows come back.
                    getData(false, pageNum);
                }
            });
            ptrpFrameLayout.setPtrHandler(new PtrHandler2() {
                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    // Pull-to-refresh always requests page 1 and resets the counter.
                    getData(true, 1);
                }
            });
            getData(true, 1);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Passes this class to cancelCalls, the same key doDelManager and getData register their
        // Calls under.
        ActivityStackManager.Companion.getInstance().cancelCalls(MyManagerFragment.class);
    }

    @Override
    public void onManagerClick(String uid, String manager_name) {
        // A blank uid or name, or a detached fragment, makes the click do nothing.
        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(manager_name) && getActivity() != null) {
            String title = "您确定取消 " + manager_name + " 的管理吗?";
            AppUtils.showConfirmDialog(getActivity(), title, AppSettings.DIALOG_CONFIRM, new AppUtils.ConfirmListener() {
                // Only the confirm path removes the manager; cancel does nothing.
                @Override
                public void confirm(String str) {
                    doDelManager(uid);
                }

                @Override
                public void cancle() {

                }
            });
        }
    }

    /**
     * 取消管理
     */
    private void doDelManager(String uid) {
        // Posts the uid as dstuid. The outcome is judged from the raw JSON body, not from the
        // parsed BaseResultInfo.
        HttpClient httpClient = HttpClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        params.put("dstuid", uid);
        Call call =  httpClient.post("https://api.live.example/ucenter/usermanager/delManager", params,
                new HttpCallback<BaseResultInfo>() {
                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        ToastUtil2.showToast(AppGlobals.appContext, "操作失败");
                    }

                    @Override
                    public void onSuccess(int code, String respString, String msg, BaseResultInfo object) {
                        try {
                            // A body without a code key shows nothing. Code 200 shows a toast and
                            // reloads. Any other code shows a failure toast, with the message
                            // appended when it is non-empty. An absent message reads as an empty
                            // string.
                            JSONObject jsonObject = new JSONObject(respString);
                            if (jsonObject.has("code")) {
                                int statusCode = jsonObject.optInt("code");
                                String tips = jsonObject.optString("message");
                                if (statusCode == 200) {
                                    ToastUtil2.showToast(AppGlobals.appContext, "操作成功!");
                                    // Reloads with refresh set, so the list is replaced and the
                                    // counter reset to 1; the page parameter sent is 1.
                                    getData(true, 1);
                                } else {
                                    if (TextUtils.isEmpty(tips)) {
                                        ToastUtil2.showToast(AppGlobals.appContext, "操作失败");
                                    } else {
                                        ToastUtil2.showToast(AppGlobals.appContext, "操作失败" + tips);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
        ActivityStackManager.Companion.getInstance().addCall(MyManagerFragment.class,call);
    }

    private void getData(final boolean refresh, final int pageNum) {
        // Skips the request when the activity is finishing; a null activity does not stop it.
        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }
        // Any exception from showing the loading dialog is swallowed so the request still goes
        // out.
        try {
            mDialog = AppUtils.showLoadingDialog(getActivity(), "加载中..", true);
        } catch (Exception e) {
        }
        HttpClient httpClient = HttpClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        // The request sends the page argument, not the field; the field is only reset here and
        // advanced on success.
        params.put("page", pageNum);
        if (refresh) {
            this.pageNum = 1;
        }
        Call call = httpClient.get("https://api.live.example/ucenter/usermanager/myManager", params,
                new HttpCallback<MyManagerInfo>() {

                    @Override
                    public void onSuccess(int code, String respString, String msg, MyManagerInfo object) {
                        // Both callbacks end the refresh and load-more animations and close the
                        // dialog; only an empty page reports that there is no more data.
                        loading_layout.setVisibility(View.GONE);
                        if (ptrpFrameLayout != null) {
                            ptrpFrameLayout.refreshComplete();
                            ptrpFrameLayout.loadMoreComplete(!isEmptyPage(object));
                        }
                        if (mDialog != null && mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                        if (object != null && 200 == object.getCode()) {
                            // An empty page shows a no-more-data toast. On a refresh the rows are
                            // cleared and the empty layout is shown; on a load-more it is
                            // hidden so earlier rows stay visible.
                            if (isEmptyPage(object)) {
                                ToastUtil2.showToastSafe(getActivity(), "暂没有更多数据");
                                if (refresh) {
                                    if (managerData != null) {
                                        managerData.clear();
                                    }
                                    managerAdapter.notifyDataSetChanged();
                                    showNodata();
                                } else {
                                    noDataLayout.setVisibility(View.GONE);
                                }
                            } else {
                                // Example: a refresh requests page 1 and sets the field to 1; rows
                                // come back, so it becomes 2. The next load-more then requests 2
                                // and, if rows return, moves the field to 3.
                                MyManagerFragment.this.pageNum++;
                                if (managerData == null) {
                                    managerData = new ArrayList<>();
                                }
                                if (refresh) {
                                    managerData.clear();
                                }
                                managerData.addAll(object.getData().getList());
                                managerAdapter.setManagers(managerData);
                                managerAdapter.notifyDataSetChanged();
                                noDataLayout.setVisibility(View.GONE);
                            }
                        } else {
                            // A null or non-200 reply shows the code and message in a toast only
                            // when rows are already listed, then shows the empty layout over them.
                            if (managerData != null && managerData.size() > 0) {
                                ToastUtil2.showToastSafe(getActivity(), "服务器异常   code = " + code + "  " + msg);
                            }
                            showNodata();
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMessage) {
                        loading_layout.setVisibility(View.GONE);
                        if (ptrpFrameLayout != null) {
                            ptrpFrameLayout.refreshComplete();
                            ptrpFrameLayout.loadMoreComplete(true);
                        }
                        if (mDialog != null && mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                        // Failure keeps managerData, so a later successful page can hide the empty
                        // layout again.
                        ToastUtil2.showToastSafe(getActivity(), "获取管理员列表失败,请重试!");
                        showNodata();
                    }

                });
        // Registered so the cancelCalls in onDestroyView covers this request too.
        ActivityStackManager.Companion.getInstance().addCall(MyManagerFragment.class,call);
    }

    private void showNodata() {
        noDataLayout.setVisibility(View.VISIBLE);
    }

    private boolean isEmptyPage(MyManagerInfo object) {
        return object != null && 200 == object.getCode()
                && (object.getData() == null || object.getData().getList().size() == 0);
    }
}
