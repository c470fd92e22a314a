/*
 * Searches the members of one family by keyword and shows the hits in a sticky-header list,
 * fetching further pages as the user scrolls to the bottom. The family id comes from the "fid"
 * argument. A search from the button or the keyboard Enter key empties the adapter, sets
 * pageNumber to 0 and requests page 0. The success callback replaces the list while pageNumber is
 * 0 and otherwise appends to familyInfos, then increments pageNumber so the next bottom scroll
 * asks for the following page. isLastRow and isLoadingMore are shared with the scroll listener,
 * and they stop a second bottom load from starting while one is still running.
 */
package velnelio.m55lp.xizjl.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.AppGlobals;
import app.adapter.FamilyMemberAdapter;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.util.ClickGuard;
import app.util.RoomNavigator;
import app.util.ToastUtil2;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.FamilyMemberInfo;
import velnelio.m55lp.xizjl.bean.FamilyMemberResult;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.lib.view.sticklistheaders.StickyListHeadersListView;

public class FamilyMemberSearchFragment extends BaseFragment implements View.OnClickListener{
	private StickyListHeadersListView stickyList;
	private TextView title;
	private View loadingView;
	private LinearLayout searchLayout;
	private EditText searchInput;
	
	private View view;
	private String[] gradeArray;
	private List<Integer> gradeNums;
	private TextView submit;
	private TextView searchBtn;
	private RelativeLayout searchTvRl;
	
	private FamilyMemberAdapter adapter;
	private List<FamilyMemberInfo> familyInfos;
	
	private String fid;
	/**
	 * True while the last list row is on screen; onScroll sets it, and it is cleared after each
	 * successful response.
	 */
	private boolean isLastRow;
	/**
	 * Set only while a scroll-triggered request is running, from the request until its success or
	 * failure; the scroll listener refuses to start another load while it is set.
	 */
	private boolean isLoadingMore;
	
	/**
	 * Page to request next; while it is 0, the next response replaces the list rather than
	 * appending. It goes up after every successful response, even one with no data.
	 */
	private int pageNumber = 0;
	/**
	 * Text of the last search attempt; a request is sent only when it has at least 2 characters.
	 */
	private String key;

	@Override
	public View inflate(LayoutInflater inflater) {
		return inflater.inflate(R.layout.family_member_layout, null);
	}
	/**
	 * Finds the header and search widgets, hides the submit button and the search text row, shows
	 * the search box, and wires the button click and list scroll listeners. It needs the root
	 * view, so it runs from onCreateView.
	 */
	private void initViews(View v){
		title = (TextView) v.findViewById(velnelio.m55lp.xizjl.R.id.title);
		title.setText(R.string.family_member_title);
		v.findViewById(R.id.line_shadow).setVisibility(View.VISIBLE);
		submit = (TextView) v.findViewById(R.id.submit);
		submit.setVisibility(View.GONE);
		searchLayout = (LinearLayout) v.findViewById(R.id.family_search_ll);
		searchLayout.setVisibility(View.VISIBLE);
		searchInput = (EditText) v.findViewById(R.id.family_search_input);
		searchBtn = (TextView) v.findViewById(R.id.family_member_btn);
		searchTvRl = (RelativeLayout) v.findViewById(R.id.family_search_rl);
		searchTvRl.setVisibility(View.GONE);
		searchBtn.setOnClickListener(this);
		loadingView = v.findViewById(R.id.loading_layout);
		stickyList = (StickyListHeadersListView) v.findViewById(R.id.lv_content);
		stickyList.setOnScrollListener(onScrollListener);
		// 点击软键盘实现搜索功能
		searchInput.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Acts only on the key-down half of Enter, so one press starts one search, not
				// two.
				if ((keyCode == KeyEvent.KEYCODE_ENTER)&& (event.getAction() == KeyEvent.ACTION_DOWN)) {	
					InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
					if (imm.isActive())
						imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
					// 控制焦点转换
					searchBtn.requestFocus();				
					// Empties the adapter and sets the page counter back to 0, so the response
					// replaces the list instead of appending to it.
					// The Enter key is consumed even when the fast-click guard drops the request.
					if (!ClickGuard.isFastClick()) {
						reset();
						pageNumber = 0;
						getPageData(0, fid, false);
					}
					return true;
				}
				return false;
			}
		});
	}
	private void initData() {
		pageNumber = 0;
		fid = getArguments().getString("fid");
		gradeArray = getResources().getStringArray(R.array.grade_select);
		gradeNums = new ArrayList<Integer>();
		// Fills gradeNums in descending order from the array length down to 1; a 3-entry array
		// gives [3, 2, 1].
		for (int i = gradeArray.length; i > 0; i--) {
			gradeNums.add(i);
		}
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initData();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The root view is kept in a field so onDestroyView can detach it from its parent later.
		view = super.onCreateView(inflater, container, savedInstanceState);
		initViews(view);
		return view;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.family_member_btn:
			// Follows the same search path as the Enter key, but a tap blocked by the fast-click
			// guard shows a toast.
			if (!ClickGuard.isFastClick()) {
				InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm.isActive())
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				searchBtn.requestFocus();
				reset();
				pageNumber = 0;
				getPageData(0, fid,false);
			}
			else {
				ToastUtil2.show(getActivity(), "操作太快，休息一下吧~");

			}
		default:
			break;
		}
	}
	
	/**
	 * Requests one page of results for the typed text. isBottom marks a load started by scrolling:
	 * it sets isLoadingMore, and it keeps the loading view as it is when the request ends. The
	 * method returns at once if no user is signed in. It shows a toast instead of sending when the
	 * text is shorter than 2 characters; "a" is refused, while "ab" is sent.
	 */
	private void getPageData(int page, String familId, final boolean isBottom){
		if(AppGlobals.currentUser==null)
			return;
		// The text is read again on every call, bottom loads included, so a next-page request
		// always uses what is in the box now.
		key=searchInput.getText().toString();
		if(key.length()<2){
			ToastUtil2.show(getActivity(), "输入不能少于2个字");

			return;
		}
		NSRequestParams params = new NSRequestParams();
		params.put("fid", familId);
		params.put("content", key);
		params.put("page", String.valueOf(page));
		params.put("token",AppGlobals.currentUser.getToken());
		// Set before the request goes out, so scroll events during the call cannot start another
		// bottom load.
		if(isBottom)
			isLoadingMore = true;
		HttpClient.getInstance().request("https://api.example/familySearch", params, new HttpCallback<FamilyMemberResult>() {

			@Override
			public void onSuccess(int code, String message, String extra, FamilyMemberResult data) {
				if(data != null){
					// The replace-or-append choice depends on pageNumber at the time the response
					// arrives, not on the page that was requested.
					if(pageNumber==0 && data.getData() != null){
						// familyInfos points at the first page's member list; later pages are
						// appended to this same list object before the adapter is notified.
						familyInfos = data.getData().getMember();
						if(getActivity() != null) {
							// The first successful search creates the adapter and attaches it to
							// the list; after that, a new first page is passed into the existing
							// adapter.
							if(adapter == null) {
								adapter = new FamilyMemberAdapter(getActivity(),data,false);
								data.getData().handlerResult();
								stickyList.setAdapter(adapter);
							}else{
								adapter.setMembers(data.getData().getMember());
								data.getData().handlerResult();
								if(getActivity() != null){
									// The adapter notification is posted to the UI thread with
									// runOnUiThread.
									getActivity().runOnUiThread(new Runnable() {
										
										@Override
										public void run() {
											if(adapter != null){
												adapter.notifyDataSetChanged();
											}
										}
									});
								}
							}
						}
					}
					else if (data.getData() != null) {
						List<FamilyMemberInfo> newData = data.getData().getMember();
						for(int i =0;i<newData.size();i++){
							familyInfos.add(newData.get(i));
						}
						data.getData().handlerResult();
						if(getActivity() != null){
							getActivity().runOnUiThread(new Runnable() {
								
								@Override
								public void run() {
									if(adapter != null){
										adapter.notifyDataSetChanged();
									}
								}
							});
						}
					}
				}else{
					// A null result shows the "not found" tip only for a first page; pageNumber is
					// still incremented below.
					if(pageNumber==0){	
						RoomNavigator.showTip("未找到家族成员!");
					}
				}
				if(!isBottom){
					loadingView.setVisibility(View.GONE);
				}		
				
				// After the first successful search this becomes 1, so the next bottom scroll
				// requests page 1, then 2, and so on.
				pageNumber ++;
				// Cleared so a further page loads only after the user scrolls to the bottom again.
				isLastRow = false;
				if(isBottom)
					isLoadingMore = false;
			}

			@Override
			public void onFailure(int code, String message) {
				if(!isBottom)
					loadingView.setVisibility(View.GONE);
				else
					isLoadingMore = false;
			}
		});
	}
	
	/**
	 * Empties the list shown by the adapter; before the first result arrives the adapter is null
	 * and nothing happens.
	 */
	private void reset(){
		if(adapter != null){
			adapter.setMembers(new ArrayList<FamilyMemberInfo>());
			adapter.notifyDataSetChanged();
		}
		
	}
	/**
	 * onScroll tracks whether the last row is visible, and onScrollStateChanged loads the next
	 * page once scrolling stops with that row on screen and no bottom load running.
	 */
	private AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
		
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			if(isLastRow && scrollState == SCROLL_STATE_IDLE && !isLoadingMore){
				getPageData(pageNumber,fid,true);
			}
		
		}
		
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			// Example: with first row 5, 5 rows visible and 10 in total, 5 + 5 == 10, so the last
			// row counts as visible. The search box is also shown again.
			if(totalItemCount>0 && (firstVisibleItem + visibleItemCount == totalItemCount)){
				isLastRow = true;
				searchLayout.setVisibility(View.VISIBLE);
			}else {
				isLastRow = false;
			}
		}
	};
		

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Asks for the soft keyboard to be shown when the window gains focus; the setting applies
		// to the host activity's whole window.
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Removes the root view from its parent, if it has one, when the fragment's view is torn
		// down.
		ViewGroup vg = (ViewGroup) view.getParent();
		if(vg != null){
			vg.removeView(view);
		}
	}
	@Override
	public String getFragmentTag() {
		return "家族成员搜索";
	}
}
