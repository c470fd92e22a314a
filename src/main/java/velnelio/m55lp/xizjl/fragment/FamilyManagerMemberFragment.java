/*
 * Shows a family's members in a sticky-header list, loads them page by page from the family member
 * endpoint, and lets the current user change a member's grade or remove them from the family
 * through a custom dialog. A page 0 response rebuilds the adapter, and later pages append to it.
 * Scrolling to the last row and letting the list come to rest asks for the next page. Tapping a
 * member stores it in familyMemberInfo and opens the dialog. The separate click and confirm
 * listener classes read that field, mtype, gradeNums and confirmPostion back from this fragment
 * before calling gradeTask, so those fields must keep their values until the request is sent.
 */
package velnelio.m55lp.xizjl.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.AppGlobals;
import app.adapter.FamilyMemberAdapter;
import app.login.LoginErrorHandler;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.util.ActivityStackManager;
import app.util.ClickGuard;
import app.util.RoomNavigator;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.SubPageActivity;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.FamilyAuditDialogBean;
import velnelio.m55lp.xizjl.bean.FamilyMemberInfo;
import velnelio.m55lp.xizjl.bean.FamilyMemberResult;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.lib.view.sticklistheaders.StickyListHeadersListView;

import okhttp3.Call;

public class FamilyManagerMemberFragment extends BaseFragment implements OnClickListener {

	private static final String TAG = FamilyManagerMemberFragment.class.getSimpleName();
	/**
	 * 家族成员adapter
	 */
	private FamilyMemberAdapter adapter;
	/**
	 * 用户
	 */
	UserBase mUserBase;
	/**
	 * 家族id
	 */
	private String fid;
	/**
	 * 修改成功标记
	 */
	public static boolean isUpdata;
	/** 顶部固定list */
	private StickyListHeadersListView stickyList;
	/**
	 * True while the last adapter row is on screen. onScroll sets it, the scroll-state callback
	 * reads it, and each successful page clears it.
	 */
	private boolean isLastRow;
	/**
	 * Cached members from the adapter, indexed by the same positions that the sticky list passes
	 * to its item click handler.
	 */
	private List<FamilyMemberInfo> mFamilyMemberInfos;

	/**
	 * The member last tapped in the list. showDialog, gradeTask's success branch and the kick-out
	 * and set-grade listeners all read it, so it must be set before any of them run.
	 */
	FamilyMemberInfo familyMemberInfo;

	/**
	 * 当前登录用户身份
	 */
	int mtype;
	/**
	 * 数据是否获取完成，获取完成后才能发起下次请求
	 */
	private boolean pageSwitch = true;
	/**
	 * The next page to request. It only moves to page + 1 on success, so after a failure the next
	 * scroll asks for the same page again.
	 */
	private int pageNumber = 0;
	private View loadingView;
	private TextView title;
	private View view;
	private TextView submit;
	/**
	 * Grade labels from R.array.grade_select. Their count fixes the grade values 1 to length used
	 * by gradeNums and the dialog rows.
	 */
	private String[] gradeArray;
	/**
	 * 这个数据list和gradeArray对应位置上的数值已经统一
	 */
	List<Integer> gradeNums;
	/**
	 * Rows of the grade dialog. They are rebuilt in each showDialog in the same descending order
	 * as gradeNums, so index k in both lists refers to the same grade.
	 */
	private List<FamilyAuditDialogBean> grades;
	private TextView searchTv;
	private LinearLayout searchInputLayout;
	/**
	 * Honor titles from the adapter. The title for grade g sits at index g - 1.
	 */
	private List<String> groupNames;
	/**
	 * Index into gradeNums and grades of the selected grade. It is set from the member's type when
	 * the dialog opens and from each row tap.
	 */
	int confirmPostion = 10;

	private OnScrollListener onScrollListener = new OnScrollListener() {

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {

			// Example: 20 rows, first visible 14 and 6 visible gives 14 + 6 == 20, so the last row
			// is showing. An empty list never counts.
			if(totalItemCount > 0 && (firstVisibleItem + visibleItemCount == totalItemCount)){
				isLastRow = true;
			}else {
				isLastRow = false;
			}
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {

			// A load starts only when the list comes to rest with the last row visible and no
			// request pending. Passing true keeps the loading view hidden for these page loads.
			if (isLastRow && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
				if (pageSwitch) {

					getPageData(pageNumber,fid,true);

				}
			}
		}

	};
	/**
	 * 获取家族列表信息
	 */
	private void getPageData(final int page, final String fid,
			final boolean isFirst) {
		// Blocks further scroll-triggered requests until this one answers.
		pageSwitch = false;
		NSRequestParams params = new NSRequestParams();
		params.put("fid", fid);
		params.put("page", String.valueOf(page));
		// The token is added only when a user is present. Without a user the request is still
		// sent.
		if(mUserBase != null){
			params.put("token", mUserBase.getToken());
		}

		// With isFirst true (scroll paging) the loading view stays hidden. onResume passes false,
		// so its reload shows the loading view.
		if (!isFirst) {
			loadingView.setVisibility(View.VISIBLE);
		}
		Call call = HttpClient.getInstance().get("https://api.example/family/family/getFamilyMember", params,
				new HttpCallback<FamilyMemberResult>() {
					@Override
					public void onSuccess(int code, String msg, String desc, FamilyMemberResult result) {

						if(result != null){
							// Page 0 replaces the adapter entirely, which is how onResume's reload
							// resets the list. handlerResult runs on the data before the adapter
							// reads it.
							if (page == 0 && result.getData() != null) {
								result.getData().handlerResult();
								// Skips building the adapter when the fragment has no activity,
								// because the adapter is created with the activity as its context.
								if (getActivity() != null){
									adapter = new FamilyMemberAdapter(
											getActivity(), result, true);

									mFamilyMemberInfos = adapter.getMembers();
									groupNames = adapter.getHonors();
									stickyList.setAdapter(adapter);
								}

							} else {
								// Later pages append honors and members to the existing adapter
								// and refresh the cached lists, so click positions keep matching
								// the rows.
								if(result.getData()!= null){
									result.getData().handlerResult();
									if(result.getData().getHonor()!=null){
										adapter.addHonors(result.getData()
												.getHonor());
									}
									if(result.getData().getMember()!=null){
										adapter.addMembers(result.getData()
												.getMember());

										mFamilyMemberInfos = adapter.getMembers();
										groupNames = adapter.getHonors();
									}
								}else{
									RoomNavigator.showToast("没有家族成员！");
								}

							}
						}else{
							RoomNavigator.showToast("没有家族成员！");
						}

						if (!isFirst) {
							loadingView.setVisibility(View.GONE);

						}

						// Reopens paging and moves the cursor past the page just handled, even
						// when the response carried no data.
						pageSwitch = true;
						pageNumber = page + 1;
						isLastRow = false;

					}

					@Override
					public void onFailure(int code, String msg) {
						// A failure only reopens paging. pageNumber stays the same, so the next
						// scroll retries that page.
						pageSwitch = true;
						if (!isFirst) {
							loadingView.setVisibility(View.GONE);

						}
					}
				});
		ActivityStackManager.getInstance().addCall(FamilyManagerMemberFragment.class,call);
	}



	/**
	 * 设置成员等级或将成员踢出家族
	 */
	final void gradeTask(final boolean isSetgrade,final String uid) {


		String url;

		NSRequestParams params = new NSRequestParams();
		// With isSetgrade true the request posts to setMembersHonor with the grade at
		// gradeNums[confirmPostion]; with false it posts to kickoutFamily. Both put the token in
		// the URL, so mUserBase must not be null.
		if(isSetgrade){
			url = "https://api.example/family/familyManage/setMembersHonor?token=" + mUserBase.getToken();

			params.put("fid", fid);
			// Example with six grade labels: gradeNums is [6,5,4,3,2,1], so confirmPostion 1 sends
			// type 5.
			params.put("type", String.valueOf(gradeNums.get(confirmPostion))+"");
			params.put("uid",uid);
		}else {
			url = "https://api.example/family/familyManage/kickoutFamily?token=" + mUserBase.getToken();
			params.put("fid", fid);
			params.put("uid",uid);
		}
		loadingView.setVisibility(View.VISIBLE);
		final Call call = HttpClient.getInstance().post(url, params, new HttpCallback<BaseResultInfo>() {

			@Override
			public void onFailure(int code, String msg) {

				loadingView.setVisibility(View.GONE);

			}
			@Override
			public void onSuccess(int code, String msg, String desc, BaseResultInfo baseResultInfo) {
				loadingView.setVisibility(View.GONE);
				// Results are handled only when msg is not null. Any exception in the branch
				// below, such as a failed number parse of the member type, shows the failure toast
				// instead.
				if (msg != null) {
					try {
						if (code == 200) {
							if(isSetgrade){


								// When the current user is type 6, the target is type 5 and grade
								// 6 was chosen, the row is updated with mode 3 and this fragment's
								// own mtype drops to 5. IS_UPDATA_MTYPE makes the next onResume
								// keep that value.
								if(mtype == 6 && Integer.parseInt(familyMemberInfo.getMtype()) == 5 && gradeNums.get(confirmPostion)==6){
									adapter.updateMemberType(familyMemberInfo, 3,
											String.valueOf(gradeNums.get(confirmPostion)+""),groupNames.get(gradeNums.get(confirmPostion)-1));
									IS_UPDATA_MTYPE = true;
									mtype = 5;
									isUpdata = true;
								}else {
									// Any other grade change updates the row with mode 2 and the
									// new grade's honor title, looked up at index grade - 1.
									adapter.updateMemberType(familyMemberInfo, 2,
											String.valueOf(gradeNums.get(confirmPostion)+""),
											groupNames.get(gradeNums.get(confirmPostion)-1));
								}
							}else{
								// A kick-out updates the row with mode 1 and empty grade and title
								// strings.
								adapter.updateMemberType(familyMemberInfo, 1,
										"","");
							}

						}else if(code == 5003){
							RoomNavigator.showToast("长老数量已达上限,不能超过3人！");
						}else if(code == 401){
							RoomNavigator.showToast("此成员已被其他管理踢除了!!!");
						} else if (code == 403) {
							RoomNavigator.showToast("操作重复!!!");
						}else if (code == 6021) {
							RoomNavigator.showToast("此成员已被其他管理踢除了!!!");
						} else {
							// Codes not matched above go to LoginErrorHandler together with the
							// server's desc.
							LoginErrorHandler.handleError(getActivity(),code,desc,null);
						}
					} catch (Exception e) {
						RoomNavigator.showToast("设置失败");
						return;
					}

				}
			}});
		ActivityStackManager.getInstance().addCall(FamilyManagerMemberFragment.class,call);
	}

	private void initData() {
		pageNumber = 0;
		Bundle bdl = getArguments();
		// The arguments must carry numeric mtype and fid strings, or Integer.valueOf throws. This
		// runs from onActivityCreated, before onResume sends the first request that uses fid and
		// mUserBase.
		mtype = Integer.valueOf(bdl.getString("mtype"));
		fid = bdl.getString("fid");
		mUserBase = AppGlobals.currentUser;
		gradeArray = getResources().getStringArray(R.array.grade_select);

		gradeNums = new ArrayList<>();
		// Fills gradeNums in descending order, from length down to 1, so index k holds length - k.
		// showDialog builds its rows in the same order.
		for (int i=gradeArray.length;i>0;i--){
			gradeNums.add(i);
		}
		grades = new ArrayList<FamilyAuditDialogBean>();
	}

	/**
	 * Static, so it outlives this instance. The handover branch sets it, and onResume applies it
	 * and clears it.
	 */
	public static boolean IS_UPDATA_MTYPE;


	private void initViews(View v) {
		title = (TextView) v.findViewById(velnelio.m55lp.xizjl.R.id.title);
		title.setText("管理成员");
		submit = (TextView) v.findViewById(R.id.submit);
		submit.setVisibility(View.GONE);
		searchTv = (TextView) v.findViewById(R.id.family_search);
		searchTv.setOnClickListener(this);
		searchInputLayout = (LinearLayout) v.findViewById(R.id.family_search_ll);
		searchInputLayout.setVisibility(View.GONE);
		loadingView = v.findViewById(R.id.loading_layout);

		stickyList = (StickyListHeadersListView) v.findViewById(R.id.lv_content);
		stickyList.setOnScrollListener(onScrollListener);

		// The position indexes mFamilyMemberInfos directly. When ClickGuard.isFastClick returns
		// true the tap is dropped, and an empty member list opens nothing.
		stickyList.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				if (ClickGuard.isFastClick()) {
					return;
				}
				if (mFamilyMemberInfos.size() ==0){
					return;
				}

				familyMemberInfo = mFamilyMemberInfos.get(position);

				showDialog(familyMemberInfo.getMtype(),familyMemberInfo.getUid());

			}
		});

	}
	private void showDialog(String targetType,final String uid) {
		if(grades != null){
			grades.clear();
		}

		// The dialog width is three quarters of the screen; for example, a 1080-pixel screen gives
		// 810.
		int screenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();

		final AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.CustomBgTransparentDialog).create();
		dialog.show();

		final Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes(); //获取对话框当前的参数值
		lp.width =  (screenWidth * 3)/4; //宽度
		window.setAttributes(lp);
		// The custom layout is set after show(), since AlertDialog installs its own content when
		// it is first shown and would otherwise replace this view.
		View dialogView = getActivity().getLayoutInflater().inflate(R.layout.family_manager_dialog_layout,null);
		//设置窗口的内容页面,family_manager_dialog_layout.xml文件中定义view内容
		window.setContentView(dialogView);

		TextView mTextViewManager = (TextView) dialogView.findViewById(R.id.family_manager_tv);
		mTextViewManager.setText("管理成员");
		final TextView mTextViewManager2 = (TextView) dialogView.findViewById(R.id.family_manager_leave);
		mTextViewManager2.setText("踢出家族");
		if(getActivity() != null){
			mTextViewManager2.setTextColor(getActivity().getResources().getColor(R.color.public_selece_textcolor));
		}

		final TextView mTextView= (TextView) dialogView.findViewById(R.id.txt_standard_dialog_confirm);
		TextView mTextViewCancle = (TextView) dialogView.findViewById(R.id.txt_standard_dialog_cancel);
		View view = dialogView.findViewById(R.id.dialog_line);
		final ListView listView = (ListView) dialogView.findViewById(R.id.family_manager_listView);
		// Maps the member's type to its row index. With six grades, type 4 gives 6 - 4 = 2, the
		// row for grade 4, so confirming without tapping a row keeps the current grade.
		confirmPostion = gradeArray.length - Integer.parseInt(targetType);

		// For mtype 4 the grade list, divider and confirm button are hidden, leaving only kick-out
		// and cancel.
		if(mtype == 4){

			listView.setVisibility(View.GONE);
			view.setVisibility(View.GONE);
			mTextView.setVisibility(View.GONE);

		}else {
			// Rows run from the highest grade down to 1 so they line up with gradeNums. Status 1
			// greys a row, 2 is a normal row, and 3 is the selected dot.
			for (int i=gradeArray.length;i>0;i--){
				FamilyAuditDialogBean dBean = new FamilyAuditDialogBean();
				// For mtype 5, grades above 4 are greyed. For mtype 6, grades above 5 are greyed
				// unless the target is already type 5 or higher. Example with six grades and mtype
				// 5: the rows for 6 and 5, at indices 0 and 1, are grey.
				if(mtype == 5 && (i>4)){
					//点不可选(灰点)
					dBean.setDotStatus(1);
					//内容字体不可点，灰色
					dBean.setFontStatus(1);
					//内容项不可点击，灰色
					dBean.setIsClick(1);
				}else if(mtype == 6 && Integer.parseInt(familyMemberInfo.getMtype()) < 5 && i > 5){
					//点不可选(灰点)
					dBean.setDotStatus(1);
					//内容字体不可点，灰色
					dBean.setFontStatus(1);
					//内容项不可点击，灰色
					dBean.setIsClick(1);
				}else {
					dBean.setDotStatus(2);
					dBean.setFontStatus(2);
					dBean.setIsClick(2);
				}
				// The member's current grade gets the selected dot, even when that row is grey.
				if(Integer.parseInt(targetType) == i){
					// 选中
					dBean.setDotStatus(3);
				}
				dBean.setSetGrade(gradeArray[i-1]);
				grades.add(dBean);
			}

			final GradeAdapter gradeAdapter = new GradeAdapter(getActivity(), grades);
			listView.setAdapter(gradeAdapter);
			listView.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
										int index, long id) {

					// Taps reach here only for rows whose layout is not clickable. GradeAdapter
					// makes grey rows' layouts clickable, so those rows take the touch and the
					// ListView item click does not fire.
					confirmPostion = index;
					FamilyAuditDialogBean fd = grades.get(confirmPostion);
					// For mtype 5 and 6, every dot that is not grey is reset to normal first, so
					// only one selected dot remains.
					if ((mtype == 5)) { // 长老

						for (int i = 0; i < grades.size(); i++) {
							FamilyAuditDialogBean dBean = grades.get(i);
							if (dBean.getDotStatus() != 1) dBean.setDotStatus(2);
						}
					}else if(mtype == 6){
						// 族长
						for (int i = 0; i < grades.size(); i++) {
							FamilyAuditDialogBean dBean = grades.get(i);
							if (dBean.getDotStatus() != 1) dBean.setDotStatus(2);
						}
					}

					fd.setDotStatus(3);

					// Both notifications make the list rebuild its rows so the new dot states are
					// drawn.
					gradeAdapter.notifyDataSetInvalidated();
					gradeAdapter.notifyDataSetChanged();
				}
			});

		}

		// The listener objects receive this fragment, the uid and the dialog, so they can read the
		// fragment's state and close the dialog.
		mTextViewManager2.setOnClickListener(new KickOutClickListener(this,uid,dialog));

		mTextViewCancle.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		mTextView.setOnClickListener(new SetGradeClickListener(this,uid,dialog));
	}

	/**
	 * 设置等级adapter
	 */
	public class GradeAdapter extends BaseAdapter {


		public GradeAdapter(Context context, List<FamilyAuditDialogBean> items) {
			this.context = context;
			this.items = items;
		}

		@Override
		public int getCount() {

			return items != null ? items.size() : 0;
		}

		@Override
		public Object getItem(int arg0) {

			return items.get(arg0);
		}

		@Override
		public long getItemId(int arg0) {

			return arg0;
		}

		@Override
		public View getView(final int position, View convertView,
							ViewGroup parent) {

			final GradeViewHolder holder;

			// Inflates a row only when no recycled view is given; the holder stored as the tag
			// avoids repeated findViewById calls.
			if (convertView == null) {
				holder = new GradeViewHolder();

				convertView = LayoutInflater.from(context).inflate(
						R.layout.family_manager_audit_dialog_item, null);
				holder.itemLayout = (LinearLayout) convertView
						.findViewById(R.id.family_dialog_item);
				holder.dotImage = (ImageView) convertView.findViewById(R.id.dot);
				holder.gradeText  = (TextView) convertView.findViewById(R.id.setGrade);

				convertView.setTag(holder);
			} else {
				holder = (GradeViewHolder) convertView.getTag();
			}


			holder.gradeText.setText(items.get(position).getSetGrade());
			FamilyAuditDialogBean f = items.get(position);
			if(f.getDotStatus()== 1){
				holder.dotImage.setImageResource(R.drawable.choice_no);
			}else if(f.getDotStatus() == 2){
				holder.dotImage.setImageResource(R.drawable.choice_default);
			}else if(f.getDotStatus() == 3){
				holder.dotImage.setImageResource(R.drawable.choice);
			}

			if(f.getFontStatus()==1){
				// Colors come from getActivity(), so rows can only be drawn while the fragment is
				// attached.
				holder.gradeText.setTextColor(getActivity().getResources().getColor(R.color.family_dialog_item_grey));
			}else if(f.getFontStatus()==2){
				holder.gradeText.setTextColor(getActivity().getResources().getColor(R.color.family_tv_color));
			}

			// With isClick 1 the row layout becomes clickable, so it takes taps and the dialog's
			// item click never fires for that row. With 2, taps are left to the ListView.
			if(f.getIsClick()==1){
				holder.itemLayout.setClickable(true);
				holder.itemLayout.setFocusable(true);
			}else {
				holder.itemLayout.setClickable(false);
				holder.itemLayout.setFocusable(false);
			}


			return convertView;
		}

		public class GradeViewHolder{
			public LinearLayout itemLayout;
			public ImageView dotImage;
			public TextView gradeText;
		}

		public Context context;
		public List<FamilyAuditDialogBean> items;

	}

	/**
	 * 创建视图并初始化控件
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// The returned view is kept in the view field so onDestroyView can detach it later.
		view = super.onCreateView(inflater, container, savedInstanceState);
		initViews(view);
		return view;
	}
	/**
	 * 传入布局
	 */
	@Override
	public View inflate(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.family_member_layout, null);
		return view;
	}

	/**
	 * 用来初始化所有数据
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		initData();

	}

	/**
	 * 当Fragment被创建时执行，常用来根据参数初始化数据
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * 当view正在被销毁时候
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Detaches the kept view from its parent, if it still has one.
		ViewGroup viewGroup = (ViewGroup) view.getParent();
		if(viewGroup != null){
			viewGroup.removeView(view);
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// Re-enables search, which onClick disables when it opens the search page, so a second tap
		// cannot open that page twice.
		searchTv.setEnabled(true);
		// Applies a pending handover (mtype 5) before reloading page 0, which rebuilds the whole
		// list each time the fragment resumes. The flag is cleared either way.
		if(IS_UPDATA_MTYPE){
			mtype = 5;
		}
		IS_UPDATA_MTYPE = false;
		getPageData(0,fid,false);
	}

	/**
	 * 点击搜索时打开家族成员搜索页
     */
	@Override
	public void onClick(View view) {
		switch (view.getId()){
			// 搜索
			case R.id.family_search:
				if(getActivity() != null){
					// Opens SubPageActivity with the search fragment class and a bundle carrying
					// fid and mtype as strings, the same keys initData reads.
					Intent i = new Intent(getActivity(), SubPageActivity.class);
					i.putExtra("CLASSFRAMENT",
							FamilyManagerMemberSearchFragment.class);
					Bundle args = new Bundle();
					args.putString("fid",fid);
					args.putString("mtype",mtype+"");
					i.putExtra("bundle", args);
					getActivity().startActivity(i);
					searchTv.setEnabled(false);
				}
				break;
		}
	}
}
