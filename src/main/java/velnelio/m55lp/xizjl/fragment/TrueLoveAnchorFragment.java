/*
 * Shows the user's true-love anchor list, with a state view for the loading, empty, error and
 * offline cases. getTrueLoveData fetches the list and passes it, with the push-switch flag, to the
 * adapter through setData. The adapter gets this fragment as its item listener, so renewals, the
 * push switch and the more menu come back through renewLove, pushStateChange and showMore.
 * Quitting, wearing a badge, a pay-success broadcast and a failed push change all post message 1
 * to the handler, which reloads the list after 50 ms. Quitting runs through QuitClickListener and
 * QuitConfirmCallback and ends in quiteLove.
 */
package velnelio.m55lp.xizjl.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.AppGlobals;
import app.live.overlay.RealLoveGuideHelper;
import app.live.core.overlay.banner.holder.ViewCreator;
import app.util.ToastUtil2;
import app.util.NetworkUtil;
import app.util.ToastUtil3;
import app.util.ClickGuard;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.analytics.Analytics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.AdvertiseActivity;
import velnelio.m55lp.xizjl.adapter.TrueLoveAnchorAdapter;
import velnelio.m55lp.xizjl.bean.BaseBean;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.TrueLoveAnchor;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.view.StateView;
import velnelio.m55lp.xizjl.view.dialog.PayDialog;
import app.live.client.view.mzbanner.MZBannerView;

/**
 * 真爱主播列表
 */
public class TrueLoveAnchorFragment extends BaseFragment implements TrueLoveAnchorAdapter.ItemActionListener, StateView.RefreshListener {
    /**
     * Argument key read in initViews; newInstance always writes it, and if there are no arguments
     * the title bar is shown.
     */
    public static final String SHOW_TITLE = "showTitle";
    private RecyclerView rv_love_anchor;
    private TrueLoveAnchorAdapter adapter;
    private StateView mSvStateView;
    /**
     * Banner pages of the renewal dialog, shown in this order.
     */
    private int[] ads = new int[]{R.drawable.true_love_ad_1, R.drawable.true_love_ad_2, R.drawable.true_love_ad_3};
    /**
     * Handles only message 1, which reloads the list; every sender posts it with a 50 ms delay.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                getTrueLoveData();
            }
        }
    };

    /**
     * Shows the loading state and then picks content only when the response has a list with at
     * least one item, otherwise the empty state; setData runs in both branches, so the adapter
     * always gets the latest result.
     */
    private void getTrueLoveData() {
        //获取我的真爱主播列表
        mSvStateView.showLoading();
        NSRequestParams params = new NSRequestParams();
        HttpClient.getInstance().request("https://api.live.example/ucenter/lovefans/getTrueLoves", params, new HttpCallback<TrueLoveAnchor>() {
            @Override
            public void onSuccess(int code, String errCode, String message, TrueLoveAnchor bean) {
                if (bean != null && bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                    mSvStateView.showContent();
                } else {
                    mSvStateView.showEmpty("暂时没有真爱主播", R.drawable.ic_content_empty);
                }
                // The switch is true only when data exists and openstatus equals "1". For example,
                // a bean with null data gives a null list and false, and openstatus "0" gives the
                // list and false.
                setData(bean != null ? bean.getData() != null ? bean.getData().getList() : null : null, bean != null ? bean.getData() != null && TextUtils.equals(bean.getData().getOpenstatus(), "1") : false);
            }

            @Override
            public void onFailure(int errCode, String msg) {
                // A failure shows the error state while the network is up, or a toast and the
                // offline state when it is down.
                if (NetworkUtil.isNetworkAvailable()) {
                    mSvStateView.showError("暂时没有真爱主播");
                } else {
                    ToastUtil2.showToast(AppGlobals.appContext.getResources().getString(R.string.request_no_network));
                    mSvStateView.showNoNetwork();
                }
                // Clears the adapter so old rows do not stay under the error or offline view.
                setData(null, false);
            }
        });
    }

    @Override
    public View inflate(LayoutInflater inflater) {
        return inflater.inflate(R.layout.ns_true_love_list_layout, null);
    }

    /**
     * Runs on the root returned by the superclass. It wires the state view refresh, title bar,
     * back and help buttons and the recycler view, then starts the first load and logs an event.
     */
    private void initViews(View root, LayoutInflater inflater) {
        mSvStateView = (StateView) root.findViewById(R.id.sv_state_view);
        mSvStateView.setOnRefreshListener(this);
        View title_bar = root.findViewById(R.id.title_bar);
        // Missing arguments default to showing the title bar.
        boolean showTitle = getArguments() != null ? getArguments().getBoolean(SHOW_TITLE) : true;
        title_bar.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        ((TextView) root.findViewById(velnelio.m55lp.xizjl.R.id.title)).setText("真爱主播");
        // Back finishes the host activity, guarded for a fragment that is no longer attached.
        root.findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
                                                               @Override
                                                               public void onClick(View view) {
                                                                   //退出真爱团页面
                                                                   if (getActivity() != null) {
                                                                       getActivity().finish();
                                                                   }
                                                               }
                                                           }
        );
        ImageView right_iv = (ImageView) root.findViewById(R.id.iv_help);
        right_iv.setImageResource(R.drawable.mblive_lovefans_help_new);
        right_iv.setVisibility(View.VISIBLE);
        right_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() == null) {
                    return;
                }
                // Fast repeated taps are dropped so the help page is not opened twice.
                if (ClickGuard.isFastClick())
                    return;
                // The help page opens in AdvertiseActivity, with its url, titles and a no-share
                // flag passed as extras.
                Intent intent = new Intent(getActivity(), AdvertiseActivity.class);
                intent.putExtra("url", "https://www.live.example/mobileapp/mobile_love");
                intent.putExtra("title", "真爱团");
                intent.putExtra("advertiseMentTitle", "真爱团");
                intent.putExtra("noShare", true);
                startActivity(intent);
            }
        });
        root.findViewById(R.id.line_shadow).setVisibility(View.VISIBLE);
        rv_love_anchor = (RecyclerView) root.findViewById(R.id.rv_love_anchor);
        rv_love_anchor.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty; rows arrive only through setData once the request answers.
        adapter = new TrueLoveAnchorAdapter(getContext(), new ArrayList<>());
        rv_love_anchor.setAdapter(adapter);
        // Registers this fragment for the adapter's item actions.
        adapter.setItemOnclickChangeListener(this);
        // First load; later loads come from the handler or from onRefreshView.
        getTrueLoveData();
        Analytics.getInstance().onEvent("mine_anchor");
    }

    @Override
    public boolean registerReceiver() {
        return true;
    }

    /**
     * Factory that stores showTitle in the arguments, so the flag is read back in initViews.
     */
    public static TrueLoveAnchorFragment newInstance(boolean showTitle) {
        TrueLoveAnchorFragment momentFragment = new TrueLoveAnchorFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(SHOW_TITLE, showTitle);
        momentFragment.setArguments(bundle);
        return momentFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews must run on this root before it is returned, because it looks up every view
        // from it.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        initViews(root, inflater);
        return root;
    }

    @Override
    public void setBroadcastFilter(IntentFilter intentFilter) {
        // Only this action is subscribed; onReceive reacts to it by reloading the list.
        intentFilter.addAction("act_love_fans_pay_success");
    }

    @Override
    public void onReceive(String action, int type, Bundle bundle) {
        if (action.equals("act_love_fans_pay_success")) {
            // Uses the same 50 ms delayed reload as the other state-changing actions.
            handler.sendEmptyMessageDelayed(1, 50);
        }
    }

    @Override
    public void pushStateChange(int state) {
        // The switch state goes straight to the server request in openPush.
        openPush(state);
    }

    /**
     * The status is sent as given. The toast treats 1 as on and every other value as off. A failed
     * request reloads the list so the switch shows the server state again.
     */
    private void openPush(int state) {
        // Trace: state 1 with code 200 shows the "turned on" toast, state 0 with code 200 shows
        // the "turned off" toast, and any other code shows the server's message.
        NSRequestParams params = new NSRequestParams();
        params.put("status", state);
        HttpClient.getInstance().request("https://api.live.example/ucenter/lovefans/setPushStatus", params, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(int code, String errCode, String message, BaseBean bean) {
                if (code == 200) {
                    if (state == 1) {
                        ToastUtil3.showShort("已打开真爱值下降提醒！");
                    } else {
                        ToastUtil3.showShort("已关闭真爱值下降提醒！");
                    }
                } else {
                    ToastUtil3.showShort(message);
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                handler.sendEmptyMessageDelayed(1, 50);
            }
        });
    }

    /**
     * Renewal skips the charge dialog and opens payment directly for the item's room id.
     */
    @Override
    public void renewLove(int pos, @Nullable TrueLoveAnchor.DataBean.ListBean bean) {
        //续费真爱主播
        showPayDialog(bean.getRid());
    }

    /**
     * Shows the dialog first, then places its window at the bottom at full width with no padding,
     * sets the slide animation and installs the charge layout as its content.
     */
    private void showChargeDialog(TrueLoveAnchor.DataBean.ListBean bean) {
        //续费弹窗
        AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.CustomBgTransparentDialog).create();
        View chargeView = LayoutInflater.from(getActivity()).inflate(R.layout.mblive_activefans_charge, null);
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        // Clearing this flag lets the dialog window work with the soft keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.setContentView(chargeView);
        TextView tv_charge_title = (TextView) chargeView.findViewById(R.id.tv_charge_title);
        TextView tv_deadline = (TextView) chargeView.findViewById(R.id.tv_deadline);
        if (bean != null) {
            // The nickname and formatted expiry are highlighted with an HTML font colour; with a
            // null bean both texts keep their layout defaults.
            tv_charge_title.setText(Html.fromHtml("续费<font color=\"#FD265C\">" + bean.getNickname() + "</font>的真爱团"));
            tv_deadline.setText(Html.fromHtml("到期时间 : <font color=\"#FD265C\">" + ClickGuard.formatTime(bean.getExpire()) + "</font>"));
        }
        MZBannerView banner = (MZBannerView) chargeView.findViewById(R.id.banner);
        // Raw list of drawable ids in the order of ads; ActiveFansFragment.BannerViewHolder
        // renders each page.
        List list = new ArrayList<>();
        for (int i = 0; i < ads.length; i++) {
            list.add(Integer.valueOf(ads[i]));
        }
        banner.setIndicatorVisible(false);
        banner.setPages(list, new ViewCreator<ActiveFansFragment.BannerViewHolder>() {
            @Override
            public ActiveFansFragment.BannerViewHolder createHolder() {
                return new ActiveFansFragment.BannerViewHolder();
            }
        });
        //续费按钮
        ((Button) chargeView.findViewById(2131296670)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The renewal dialog is closed before the payment dialog opens, so they do not
                // stack.
                dialog.dismiss();
                showPayDialog(bean.getRid());
            }
        });
    }

    /**
     * rid must be a decimal integer string, because Integer.parseInt throws NumberFormatException
     * otherwise.
     */
    private void showPayDialog(String rid) {
        // Skips the call while the fragment is detached, since the dialog needs an activity.
        if (getActivity() == null)
            return;
        PayDialog.Companion.show(getActivity(), Integer.parseInt(rid), 1, 10001, "trueLove", "");
    }

    @Override
    public void showMore(int pos, @Nullable TrueLoveAnchor.DataBean.ListBean bean, @NonNull View parent) {
        //更多
        this.showPop(parent, bean);
    }

    /**
     * Trace: is_expire 1 hides the wear entry and its divider, so only quitting is left; otherwise
     * is_rep 1 labels it as cancel wearing and any other value as wear badge.
     */
    private void showPop(View parent, TrueLoveAnchor.DataBean.ListBean bean) {
        //弹出是否退出按钮
        View wearView = LayoutInflater.from(getContext()).inflate(R.layout.popupwindow_reallove_wear, null, false);
        RealLoveGuideHelper wearHelper = new RealLoveGuideHelper(wearView);
        wearHelper.show(parent);
        TextView mtv_reallove_wear = wearView.findViewById(R.id.tv_reallove_wear);
        TextView mtv_reallove_quit = wearView.findViewById(R.id.tv_reallove_quit);
        View line = wearView.findViewById(velnelio.m55lp.xizjl.R.id.view_line);
        if (bean.getIs_expire() == 1) {
            mtv_reallove_wear.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else if (bean.getIs_rep() == 1) {
            mtv_reallove_wear.setText("取消佩戴");
        } else {
            mtv_reallove_wear.setText("佩戴徽章");
        }
        mtv_reallove_wear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors the label: is_rep 1 sends type 2 to cancel wearing, and anything else
                // sends type 1 to wear.
                int type = 1;
                if (bean.getIs_rep() == 1) {
                    //取消佩戴
                    type = 2;
                }
                setRePresent(bean, type);
                wearHelper.dismiss();
            }
        });
        // The quit entry gets the popup helper so it can close the popup after it opens the
        // confirmation dialog.
        mtv_reallove_quit.setOnClickListener(new QuitClickListener(TrueLoveAnchorFragment.this, bean, wearHelper));
    }

    /**
     * Package-private so QuitConfirmCallback can call it. Code 200 reloads the list after 50 ms
     * and shows a success toast; other codes show the server's message, and a failed request does
     * nothing.
     */
    final void quiteLove(String rid) {
        NSRequestParams params = new NSRequestParams();
        params.put("rid", rid);
        HttpClient.getInstance().request("https://api.live.example/api/truelove/setLoveFans", params, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(int code, String errCode, String message, BaseBean bean) {
                if (code == 200) {
                    handler.sendEmptyMessageDelayed(1, 50);
                    ToastUtil3.showShort("退团成功");
                } else {
                    ToastUtil3.showShort(message);
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {

            }
        });
    }

    /**
     * list may be null, as both request paths pass; the adapter is then redrawn in full.
     */
    private void setData(List<TrueLoveAnchor.DataBean.ListBean> list, boolean isSwitch) {
        adapter.resetList(list, isSwitch);
        adapter.notifyDataSetChanged();
    }

    /**
     * Sends the wear or cancel request for the item's room id.
     */
    private void setRePresent(TrueLoveAnchor.DataBean.ListBean bean, int type) {
        //佩戴徽章
        NSRequestParams params = new NSRequestParams();
        params.put("rid", bean.getRid());
        params.put("type", type);//1 显示 2 取消显示
        HttpClient.getInstance().request("https://api.live.example/api/truelove/setRepresent", params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int code, String errCode, String message, BaseResultInfo bean) {
                // The toast needs a non-null response and an attached fragment, but the reload
                // below runs in either case.
                if (bean != null && getActivity() != null) {
                    if (type == 2) {
                        ToastUtil3.showShort("已取消佩戴");
                    } else {
                        ToastUtil3.showShort("佩戴成功");
                    }
                }
                handler.sendEmptyMessageDelayed(1, 50);
            }

            @Override
            public void onFailure(int errCode, String msg) {
            }
        });
    }

    @Override
    public void onRefreshView() {
        getTrueLoveData();
    }
}
