/*
 * Loads a family's application list for review, page by page, into a list view. onActivityCreated
 * reads "mtype" and "fid" from the arguments and loads page 0 behind a loading view. Later pages
 * come from the pull layout's load-more callback and are appended to the same adapter. pageNum is
 * shared by requests and callbacks: it is sent as "per_page" and advances only after a success
 * that leaves an adapter in place.
 */
package velnelio.m55lp.xizjl.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import velnelio.m55lp.xizjl.R;

import app.AppGlobals;
import app.adapter.FamilyManagerAuditAdapter;
import app.util.ActivityStackManager;
import app.util.RoomNavigator;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import velnelio.m55lp.xizjl.lib.commonpulltorefresh.PtrHandler;
import velnelio.m55lp.xizjl.lib.commonpulltorefresh.loadmore.LoadMoreListener;

import velnelio.m55lp.xizjl.bean.FamilyManagerResult;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.lib.commonpulltorefresh.PtrClassicFrameLayout;
import velnelio.m55lp.xizjl.lib.commonpulltorefresh.PtrFrameLayout;

import okhttp3.Call;

public class FamilyManagerAuditFragment extends BaseFragment {
	private static final String TAG = FamilyManagerAuditFragment.class.getSimpleName();
	private TextView title;
	private PtrClassicFrameLayout ptrClassicFrameLayout;
	private ListView listView;
	private FamilyManagerAuditAdapter adapter;
	private View loadingView;
	/**
	 * Next page index; while it is 0, a success builds a new adapter instead of appending.
	 */
	private int pageNum = 0;
	/**
	 * Parsed from the "mtype" string argument and passed on to the adapter.
	 */
	private int mtype;
	private String fid;

	/**
	 * 获取审核数据
	 */
	private void getAuditDataTask(final boolean isPage) {
		String url = "https://api.liveroom.example/family/familyManage/applyLists?token=" + AppGlobals.currentUser.getToken();
		NSRequestParams params = new NSRequestParams();

		params.put("fid", fid);
		// The first call sends "0", and once it succeeds with an adapter pageNum becomes 1. The
		// next load-more then sends "1" and appends its items.
		params.put("per_page", pageNum + "");

		// Only the initial load shows the loading view; load-more requests leave it as it is.
		if (!isPage) {
			loadingView.setVisibility(View.VISIBLE);
		}

		Call call = HttpClient.getInstance().request(url, params, new HttpCallback<FamilyManagerResult>() {
			@Override
			public void onSuccess(int code, String msg, String response, FamilyManagerResult familyManagerResult) {

				// Ends the layout's refresh or load-more state; the failure path does the same.
				if (ptrClassicFrameLayout != null) {
					ptrClassicFrameLayout.refreshComplete();
				}

				if (familyManagerResult != null) {
					// Page 0 replaces the adapter with the returned data, which may be null. Later
					// pages append only when the data is non-null.
					if (pageNum == 0) {
						// The activity can be gone by the time the callback runs. No adapter is
						// created then, and pageNum stays at 0 below.
						if (getActivity() != null) {
							adapter = new FamilyManagerAuditAdapter(getActivity(), familyManagerResult.getData(), mtype, fid);
							listView.setAdapter(adapter);
						}
					} else {
						if (familyManagerResult.getData() != null) {
							adapter.addAuditItems(familyManagerResult.getData());
						}
					}
				} else {
					// A null result after page 0 also counts as a loaded page, because pageNum is increased
					// after this branch as well.
					RoomNavigator.showToast("没有家族成员！");
				}

				// Hiding is keyed on the same isPage flag that decided whether the view was shown.
				if (!isPage)
					loadingView.setVisibility(View.GONE);
				// Once an adapter exists, every success advances the page. A failure never does,
				// so the next load-more asks for the same page again.
				if (adapter != null)
					pageNum++;
			}

			@Override
			public void onFailure(int code, String errorMsg) {
				
				// A failure shows no message; it only clears the refresh state and the loading
				// view.
				if (ptrClassicFrameLayout != null) {
					ptrClassicFrameLayout.refreshComplete();
				}
				
				if (!isPage)
					loadingView.setVisibility(View.GONE);
				
			}

		});
		// Registers the returned call with the tracker, keyed by this fragment's class.
		ActivityStackManager.Companion.getCallTracker().addCall(FamilyManagerAuditFragment.class, call);

	}

	private void initDatas() {
		Bundle bundle = getArguments();
		// Requires arguments holding a numeric "mtype" string; otherwise getString or parseInt
		// throws here.
		mtype = Integer.parseInt(bundle.getString("mtype"));
		fid = bundle.getString("fid");

		// The first load passes isPage false, so the loading view is shown.
		getAuditDataTask(false);
	}

	private void initViews(View view) {
		title = (TextView) view.findViewById(R.id.title);
		loadingView = view.findViewById(velnelio.m55lp.xizjl.R.id.loading_layout);
		ptrClassicFrameLayout = (PtrClassicFrameLayout) view.findViewById(velnelio.m55lp.xizjl.R.id.ptrpFrameLayout);
		listView = (ListView) view.findViewById(velnelio.m55lp.xizjl.R.id.listview);

		title.setText("审核申请");

		// Load more is enabled, but checkCanDoRefresh always returns false, so only fetching
		// further pages is possible.
		ptrClassicFrameLayout.setLoadMoreEnable(true);
		ptrClassicFrameLayout.setOnLoadMoreListener(new LoadMoreListener() {
			@Override
			public void loadMore() {
				getAuditDataTask(true);
			}
		});
		ptrClassicFrameLayout.setPtrHandler(new PtrHandler() {
			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				return false;
			}

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {

			}
		});

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);

		// Views are bound here, before onActivityCreated calls initDatas, so loadingView and
		// listView exist when the first request runs.
		initViews(view);

		return view;
	}

	@Override
	public View inflate(LayoutInflater inflater) {
		return inflater.inflate(velnelio.m55lp.xizjl.R.layout.family_manager_aduit, null);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initDatas();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

}
