/*
 * Shows a paged list of the fans of the user whose uid comes from the hosting activity's intent,
 * and lets the viewer follow or unfollow each entry. onCreateView builds the views once, reads the
 * uid, sets up the adapter and the refresh layout, and then loads page 0. Refresh and load-more
 * both go through getData, which fills the shared anchorData list and moves pageNum forward. Taps
 * on the adapter come back through onAttenUser into doAttention, which updates the tapped item in
 * place and posts an event so other screens can refresh.
 */
package velnelio.m55lp.xizjl.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.AppGlobals;
import app.event.EventDispatcher;
import l.z.a.m.emoji.HttpClient;
import l.z.a.m.emoji.HttpCallback;
import app.util.ToastUtil2;
import app.core.util.net.UserApi;
import api.callback.ApiCallbacks;
import app.analytics.Analytics;
import velnelio.m55lp.xizjl.lib.smartrefresh.api.RefreshLayout;
import velnelio.m55lp.xizjl.lib.smartrefresh.listener.OnLoadMoreListener;
import velnelio.m55lp.xizjl.lib.smartrefresh.listener.OnRefreshListener;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.adapter.AttUserAdapter;
import velnelio.m55lp.xizjl.bean.AttentionAnchorBean;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton;
import velnelio.m55lp.xizjl.view.StateView;
import velnelio.m55lp.xizjl.view.dialog.CurrencyBottomDialog;

public class UserFansListFragment extends BasePagerFragment implements AttUserAdapter.OnAttentionUserListener {
    /**
     * The adapter gets this same list in onCreateView, and getData clears it or appends to it
     * before handing it back through setData, so the adapter and the fragment always work on one
     * list.
     */
    private List anchorData = new ArrayList();
    private AttUserAdapter attentionAnchorAdapter;
    private RecyclerView attention_list;
    private RippleImageButton left_btn;
    /**
     * Holds the next page to request: a refresh sets it to 1, and each load-more that returns
     * items adds 1 (for example 1 becomes 2 after page 1 arrives).
     */
    private int pageNum = 0;
    private SmartRefreshLayout ptrpFrameLayout;
    private StateView mSvStateView;
    private View rootView;
    private TextView title;
    private String uid;

    /**
     * The dialog passes type 1 for its first option, which is the unfollow choice; any other type
     * leaves the follow unchanged.
     */
    private void handleCancelAttention(AttentionAnchorBean.AnchorInfo anchorInfo, int position, int dialogChoice) {
        if (dialogChoice == 1) {
            doAttention(false, anchorInfo, position);
        }
    }

    /**
     * With follow true this follows the user, and with follow false it unfollows them; position is
     * the adapter position to redraw.
     */
    private void doAttention(final boolean follow, final AttentionAnchorBean.AnchorInfo anchorInfo, final int position) {
        // The server action code is 1 to follow and 2 to unfollow.
        UserApi.getInstance().changeFollow(String.valueOf(anchorInfo.getUid()), follow ? 1 : 2, new ApiCallbacks.IntStringDataCallback() {
                @Override
                public void getData(int code, String message) {
                    if (code == 200) {
                        if (follow) {
                            // The item is changed in memory and only its row is redrawn, so the
                            // list is not reloaded.
                            anchorInfo.setIsfollow(2);
                            attentionAnchorAdapter.notifyItemChanged(position);
                        } else {
                            anchorInfo.setIsfollow(0);
                            attentionAnchorAdapter.notifyItemChanged(position);
                        }
                        // This is posted only on success, so listeners such as the profile screen
                        // can refresh their counts.
                        EventDispatcher.getInstance().post("personal_info_refresh");
                    }
                    // The server message is shown whether the call succeeded or failed.
                    if (!TextUtils.isEmpty(message)) {
                        ToastUtil2.show(message);
                    }
                }
            });
    }

    /**
     * When refresh is true the call is a refresh, and the results replace the list; when it is false
     * they are appended. page is the page number sent to the server.
     */
    private void getData(final boolean refresh, int page) {
        HttpClient p = HttpClient.getInstance();
        NSRequestParams nSRequestParams = new NSRequestParams();
        nSRequestParams.put("page", page);
        nSRequestParams.put("type", 1);
        nSRequestParams.put("uid", uid);
        p.request("https://api.sample-live.example/dynamic/videoshort/getFansList", nSRequestParams, new HttpCallback<AttentionAnchorBean>(){
				@Override
				public void onSuccess(int statusCode, String responseString, String message, AttentionAnchorBean response) {
					// Both spinners are stopped on every reply, because the caller may have been
					// either a refresh or a load-more.
					if (ptrpFrameLayout != null) {
						ptrpFrameLayout.finishRefresh();
						ptrpFrameLayout.finishLoadMore(true);
					}
					if (mSvStateView != null) {
						mSvStateView.showContent();
					}
					// A missing body or a non-200 code in the body is treated as an empty list.
					if (response == null || 200 != response.getCode()) {
						showNodata();
					} else if (response.getData() == null || response.getData().size() == 0) {
						if (refresh) {
							showNodata();
						} else {
							mSvStateView.showContent();
						}
					} else if (refresh) {
						// a refresh loaded page 0, so the next page to load is 1
						pageNum = 1;
						anchorData.clear();
						anchorData.addAll(response.getData());
						attentionAnchorAdapter.setData(anchorData);
					} else if (attentionAnchorAdapter == null) {
					} else {
						// pageNum only advances when a load-more brings back items, so an empty or
						// failed page is asked for again next time.
						pageNum++;
						anchorData.addAll(response.getData());
						attentionAnchorAdapter.setData(anchorData);
					}
				}

				@Override
				public void onFailure(int Code, String msg) {
					// A failed request also replaces the list view with the empty state, whatever
					// was loaded before.
					if (ptrpFrameLayout != null) {
						ptrpFrameLayout.finishRefresh();
						ptrpFrameLayout.finishLoadMore(true);
					}
					if (mSvStateView != null) {
						mSvStateView.showContent();
					}
					ToastUtil2.showIn(getActivity(), "获取管理员列表失败,请重试!");
					showNodata();
				}
			});
    }

    /**
     * The empty message changes depending on whether the list belongs to the current user or to
     * someone else.
     */
    private void showNodata() {
        UserBase userBase = AppGlobals.currentUser;
        // When no user is logged in, the list is treated as the viewer's own.
        if (userBase == null || TextUtils.equals(uid, String.valueOf(userBase.getUid()))) {
            mSvStateView.showEmpty("暂时没有粉丝");
        } else {
            mSvStateView.showEmpty("Ta暂时没有粉丝");
        }
    }

    @Override
    public void onAttenUser(final int position, int followState) {
        // position indexes anchorData directly, so it must match the adapter position of the same list.
        AttentionAnchorBean.AnchorInfo anchorInfo = (AttentionAnchorBean.AnchorInfo) anchorData.get(position);
        // followState is 0 when the item is not followed yet, so it is followed at once; unfollowing
        // needs a confirmation dialog first.
        if (followState == 0) {
            doAttention(true, anchorInfo, position);
        } else {
            CurrencyBottomDialog.create(getActivity()).setText("取消关注", "").setFirstTextColor(R.color.color_ff4883).setSecondIsShowView(false).setOnClickCallback(type -> {
						handleCancelAttention(anchorInfo, position, type);
					});
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View inflate;
        // The inflated view is cached, so after the first call the listeners, the adapter and the
        // first load are not set up again.
        if (rootView == null) {
            this.rootView = layoutInflater.inflate(R.layout.user_fans_list_layout, viewGroup, false);
            this.title = (TextView) this.rootView.findViewById(velnelio.m55lp.xizjl.R.id.title);
            title.setText("我的粉丝");
            Bundle extras = getActivity().getIntent().getExtras();
            if (extras != null) {
                // If the extra is missing, uid defaults to "0".
                uid = extras.getString("uid", "0");
                String string = extras.getString("sex", "0");
                UserBase userBase = AppGlobals.currentUser;
                // The title only changes when a user is logged in and the uid belongs to someone
                // else; a sex extra of "1" or "2" picks its own title, and any other value picks a
                // neutral one.
                if (userBase != null && !TextUtils.equals(uid, String.valueOf(userBase.getUid()))) {
                    if (TextUtils.equals(string, "1")) {
                        title.setText("他的粉丝");
                    } else if (TextUtils.equals(string, "2")) {
                        title.setText("她的粉丝");
                    } else {
                        title.setText("Ta的粉丝");
                    }
                }
            }
            this.mSvStateView = (StateView) this.rootView.findViewById(R.id.stateView);
            this.attention_list = (RecyclerView) this.rootView.findViewById(R.id.attention_list);
            this.ptrpFrameLayout = (SmartRefreshLayout) this.rootView.findViewById(R.id.ptrpFrameLayout);
            this.ptrpFrameLayout.setEnableLoadMore(true);
            this.ptrpFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        getData(false, pageNum);
                    }
                });
            this.ptrpFrameLayout.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        getData(true, 0);
                    }
                });
            this.left_btn = (RippleImageButton) this.rootView.findViewById(R.id.left_btn);
            left_btn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View p1) {
						if (getActivity() != null) {
							getActivity().finish();
						}
					}
				});
            UserBase userBase2 = AppGlobals.currentUser;
            // z is true only when the logged-in user is viewing their own fans; this flag sets the
            // adapter's self and hint modes.
            boolean z = userBase2 != null && TextUtils.equals(uid, String.valueOf(userBase2.getUid()));
            this.attentionAnchorAdapter = new AttUserAdapter(getActivity(), anchorData);
            this.attentionAnchorAdapter.setSelf(z);
            this.attentionAnchorAdapter.setHint(z);
            this.attentionAnchorAdapter.setmOnAttentionUserListener(this);
            this.attention_list.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
            this.attention_list.setAdapter(this.attentionAnchorAdapter);
            // The loading state shows until getData's callback switches it to the content or to
            // the empty message.
            StateView stateView = mSvStateView;
            if (stateView != null) {
                stateView.showLoading();
            }
            // The first load is a refresh of page 0, which sets pageNum to 1 when it succeeds.
            getData(true, 0);
            Analytics.getInstance().onEvent("mine_fans");
            inflate = rootView;
        } else {
            inflate = this.rootView;
        }
        return inflate;
    }
}
