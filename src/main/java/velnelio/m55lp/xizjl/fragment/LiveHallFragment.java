/*
 * Hosts the live hall's tab strip and ViewPager. It builds the tab list from cached home-tab JSON
 * and creates one child fragment per tab through TypePagerAdapter. Page selection drives header
 * styling, analytics events and a delayed, once-per-tab advert popup. The flags isVisibleToUser
 * and isResume gate a two-minute auto-refresh of the visible child (Refreshable) and its stats
 * call (StatsReporter); both are recomputed on resume, pause, visibility and page changes. The
 * broadcast actions listed in setBroadcastFilter rebuild or rename tabs, switch pages, apply the
 * skin or re-fetch the floating daily-signature widget, which is also fetched on every resume.
 */
package velnelio.m55lp.xizjl.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.AppGlobals;
import app.room.Refreshable;
import app.room.StatsReporter;
import app.event.EventBus;
import app.json.JsonUtilKt;
import app.core.AppConfig;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.tracking.StatisticsUtil;
import app.util.ActivityStackManager;
import app.util.HallTagManager;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.ZalvoTiaOtherHttpManager;
import app.util.RoomNavigator;
import app.util.VisibilityStatistics;
import app.statusbar.core.StatusBarUtil;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.AdvertiseActivity;
import velnelio.m55lp.xizjl.activity.MainInsertDialogActivity;
import velnelio.m55lp.xizjl.activity.MainTabActivity;
import velnelio.m55lp.xizjl.activity.SubPageActivity;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.AdvertByPositiondata;
import velnelio.m55lp.xizjl.bean.Config;
import velnelio.m55lp.xizjl.bean.DailySignatureConfig;
import velnelio.m55lp.xizjl.bean.HomeTagInfo;
import velnelio.m55lp.xizjl.bean.HomeTagInfo.DataBean;
import velnelio.m55lp.xizjl.common.ActivitySvgaDownLoadHelperKt;
import velnelio.m55lp.xizjl.common.httphelp.DownloadZipHelper;
import app.live.client.common.httphelp.HttpHelper;
import velnelio.m55lp.xizjl.manager.HomeJumpRoomManager;
import velnelio.m55lp.xizjl.view.CustomViewPager;
import velnelio.m55lp.xizjl.view.DiscoveryPagerTipsTabSrip;
import velnelio.m55lp.xizjl.view.DraggableConstraintLayout;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;
import velnelio.m55lp.xizjl.view.alivideoview.ZalvoTiaVideoView;

import okhttp3.Call;

import kotlin.Unit;

/**
 * 直播频道主界面
 * 下面有选项卡
 */
public class LiveHallFragment extends BasePagerFragment {

	/**
	 * Bundle key under which getItem passes the tab name to the city, make-friends and hot child
	 * fragments.
	 */
	public static final String KEY_TAB_PAGE_NAME = "page_name";
	/**
	 * 120 * 1000 = 120000 ms, i.e. two minutes; judgeRefreshFromPageVisible refreshes at once past
	 * this age, otherwise waits out the remainder.
	 */
	public static final long duration = 120*1000;

	private CustomViewPager viewPager;
	private DiscoveryPagerTipsTabSrip indicator;
	private TypePagerAdapter adapter;
	/**
	 * Display name for the "附近" tab. It is taken from ZalvoTiaApplication.nearbyName in
	 * onCreateView and from updatedNearbyName on action_update_hall_title, then written into the
	 * tab beans by getTheTabList and getRightHallTagNames.
	 */
	private String nearby = "附近";
	/**
	 * Read by both page listeners and by AdvertShowRunnable; onReceive clears and refills this
	 * same list rather than assigning a new one.
	 */
	private List<DataBean> tabList;
	private HallTagManager mHallTagManager = null;
	/**
	 * Runs autoRefreshRunnable; set to null in onDestroy, after which startDelay and
	 * removeAutoRefreshRunnable do nothing.
	 */
	private Handler mHandler = new Handler();
	private View rootView;
	private RelativeLayout rl_root;
	private View iv_hall_shadow_view;
	private View iv_hall_bg_view;


	//是否全屏界面（y轴沾满全屏）
	private boolean isFullHeightPage = false;
	/**
	 * Last position reported to the indicator's page listener; onReceive uses it to route
	 * action_tdup_liveduation, and AdvertShowRunnable compares against it to drop popups for tabs
	 * no longer selected.
	 */
	private int currentItem = 1;

	/*存放广告弹窗展示的卡片类型*/
	private List<Integer> adShowArray = new ArrayList<>();

	//悬浮控件
	private DraggableConstraintLayout constraintDragLayout;
	/**
	 * Holds the indicator's tag beans while refreshMainTagName renames them in place.
	 */
	private List<DataBean> dataBeans = null;
	/**
	 * Start page; getTheTabList sets it to the last tab flagged isDefault == 1, but only when
	 * there are more than two tabs, else it stays 1.
	 */
	private int defaultItem = 1;

	/**
	 * One shared instance so removeCallbacks can cancel whatever refresh is pending before another
	 * is posted.
	 */
	private AutoRefreshRunnable autoRefreshRunnable = new AutoRefreshRunnable(this);
	private ZalvoTiaVideoView homeHotShortVideoView;
	/**
	 * Together with isResume, must be true before any refresh is run or scheduled and before stats
	 * are reported.
	 */
	private boolean isVisibleToUser = false;
	private boolean isResume = false;

	//皮肤替换控件
	private boolean isSkinSetOk;
	/**
	 * Filled by skinSetStyle with the skin background file; the isSkinSetOk flag makes that a
	 * one-time load.
	 */
	private ImageView liveHallSkinBgView;

	/*打开每日一签广告*/
	private void openDailySignatureAd(String openUrl, View v) {
		// Opens the signature link in AdvertiseActivity; the tapped view is passed in but not read
		// here.
		AdvertiseActivity.start(getActivity(), false, openUrl,"每日一签");
	}

	/*每日悬浮控件*/
	private void createDailySignatureView(String iconSrc, String srcName, String openUrl) {
		// Returns early while a widget exists so repeated config fetches don't reload the SVGA;
		// removeDailySignatureView sets the field back to null to allow a rebuild.
		if (constraintDragLayout != null) {
			return;
		}
		// The loaded entity is handed to onDailySignatureLoaded, which moves view creation onto
		// the UI thread.
		ActivitySvgaDownLoadHelperKt.loadActivitySvga(iconSrc, srcName, entity -> onDailySignatureLoaded(openUrl, entity));
	}

	/**
	 * Unit return type lets this method serve as the Kotlin loader's callback.
	 */
	private Unit onDailySignatureLoaded(String openUrl, SVGAVideoEntity entity) {
		// Skips work when nothing loaded or the fragment is detached or its activity is finishing
		// or destroyed, because showDailySignatureView needs rl_root and the activity as context.
		if (entity != null && rl_root != null && getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed() && isAdded()) {
			getActivity().runOnUiThread(() -> showDailySignatureView(openUrl, entity));
		}
		return null;
	}

	private void showDailySignatureView(String openUrl, SVGAVideoEntity entity) {
		// Removes any widget attached meanwhile so only one draggable view stays in rl_root.
		if (constraintDragLayout != null) {
			rl_root.removeView(constraintDragLayout);
		}
		constraintDragLayout = new DraggableConstraintLayout(getActivity());
		final SVGAImageView image = new SVGAImageView(getActivity());
		image.setOnClickListener(v -> openDailySignatureAd(openUrl, v));
		constraintDragLayout.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// A 60dp square pinned to the bottom-right corner, lifted 170dp from the bottom; sizes go
		// through dpToPx so they scale with density.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewFitterUtilKt.dpToPx(getActivity(), 60), ViewFitterUtilKt.dpToPx(getActivity(), 60));
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.bottomMargin = ViewFitterUtilKt.dpToPx(getActivity(), 170);
		rl_root.addView(constraintDragLayout, params);
		// The entity is set and played only after the view is in the hierarchy.
		image.setVideoItem(entity);
		image.startAnimation();
	}

	/**
	 * Each tab position gets at most one advert attempt per fragment instance. The position is
	 * recorded before the delayed fetch, so selecting tab 2, then 3, then 2 again queues runnables
	 * only for 2 and 3, even if no popup appeared.
	 */
	private void getAdvertByPosition(int current_position) {

		if (rootView == null) {
			return;
		}

		if (adShowArray.contains(current_position)) {
			return;
		}

		// Nothing is queued while MainInsertDialogActivity is listed among the app's activities,
		// and the position is then not recorded, so a later selection can still try.
		if (ZalvoTiaApplication.getInstance().activityNames.contains("MainInsertDialogActivity")) {
			return;
		}
		adShowArray.add(current_position);

		// After 500 ms the runnable fetches the advert; showAdvertDialog drops it unless this
		// position is still currentItem.
		rootView.postDelayed(new AdvertShowRunnable(current_position, this), 500);


	}

	private void getDailySignatureConfig() {
		// When the config flag is 0 nothing is fetched and an already shown widget is left in
		// place.
		if (AppConfig.getInstance().getDailySignatureConfig() == 0) {
			return;
		}
		Call httpCall = HttpClient.getInstance().request("https://api.example/v2/main/mobileWidgetIcon", null, new HttpCallback<DailySignatureConfig>() {
			@Override
			public void onSuccess(int code, String msg, String url, DailySignatureConfig dailySignatureConfig) {
				// Only code 200 with a non-null data object changes anything; other responses and
				// onFailure leave the widget as it is.
				if (code == 200 && dailySignatureConfig != null && dailySignatureConfig.getData() != null) {
					Config dataBean = dailySignatureConfig.getData();
					boolean show = dataBean.getStatus() == 1 ;
					String iconSrc = dataBean.getIconsrc();
					String srcName = dataBean.getSrcname();
					String openUrl = dataBean.getOpenurl();
					// Shown only when status is 1 and an icon source is given; any other
					// combination removes the widget on the UI thread.
					if (show && !TextUtils.isEmpty(iconSrc)) {
						createDailySignatureView(iconSrc, srcName, openUrl);
					} else {
						if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed() && isAdded()) {
							getActivity().runOnUiThread(() -> removeDailySignatureView());
						}
					}
				}
			}

			@Override
			public void onFailure(int code, String msg) {

			}
		});
		ActivityStackManager.Companion.getInstance().addCall(MainTabActivity.class, httpCall);
	}

	/**
	 * Resets the field to null so a later createDailySignatureView can build the widget again.
	 */
	private void removeDailySignatureView() {
		if (this.constraintDragLayout != null && this.rl_root != null) {
			rl_root.removeView(this.constraintDragLayout);
			constraintDragLayout = null;
		}
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		//获取缓存的附近Tag
		this.nearby = ZalvoTiaApplication.nearbyName;

		// The inflated tree is cached; later calls return it unchanged, and onDestroyView detaches
		// it from its old parent so it can be attached again.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.ns_livehall, container, false);
			// Runs right after inflation so the gray layer, if enabled, covers the whole root.
			setAppTheme();
			rl_root = rootView.findViewById(R.id.rl_root);
			iv_hall_shadow_view = rootView.findViewById(R.id.iv_hall_shadow_view);
			iv_hall_bg_view = rootView.findViewById(R.id.iv_hall_bg_view);
			liveHallSkinBgView= rootView.findViewById(R.id.liveHallSkinBgView);
			initTitleBar();
			viewPager = (CustomViewPager) rootView.findViewById(R.id.moretab_viewPager);
			indicator = (DiscoveryPagerTipsTabSrip) rootView.findViewById(R.id.moretab_indicator);
			mHallTagManager = new HallTagManager(getActivity());
			// Besides building the list, this sets defaultItem and pushes the list to the
			// indicator, which must already be found above.
			tabList = getTheTabList();
			// The adapter keeps a reference to tabList itself, not a copy made here.
			adapter = new TypePagerAdapter(getChildFragmentManager(), tabList);
			viewPager.setAdapter(adapter);
			indicator.selectTab(0);
			indicator.setTabBottomMargin(0, 10, 0);
			int textSize = getResources().getDimensionPixelSize(R.dimen.ns_textsize_16);
			indicator.setTextSize(textSize);
			indicator.setTypeface(Typeface.DEFAULT_BOLD, Typeface.NORMAL);
			int textSelectSize = getResources().getDimensionPixelSize(R.dimen.ns_textsize_22);
			indicator.setTextSelectSize(textSelectSize);
			// Skin styling is applied at creation only in skin mode; later updates come through
			// action_skin_update.
			if(ZalvoTiaApplication.isSkinMode){
				skinSetStyle();
			}
			// The indicator's listener handles header styling, analytics and adverts; a second
			// listener added on viewPager below handles refresh timing and the second-floor
			// switch.
			indicator.setOnPageChangeListener(new OnPageChangeListener() {
				@Override
				public void onPageSelected(int position) {
					// Undoes the transparent full-height header of the previous H5 tab first; the
					// default branch below turns it back on only for a new H5 tab.
					if (isFullHeightPage) {
						isFullHeightPage = false;
						iv_hall_shadow_view.setBackgroundResource(R.drawable.shape_search_shadow);
						if (getActivity() != null) {
							iv_hall_bg_view.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
						}
					}
					currentItem = position;
					indicator.selectTab(position);
					LogUtil.e("-----------onPageSelected-------"+position);
					// Guards against a position beyond a tab list that has been shrunk.
					if (position >= tabList.size()) {
						return;
					}

					// Adverts are requested only outside restricted mode, for a logged-in user,
					// and never for tabs whose position field is 103.
					if (!ZalvoTiaApplication.isRestrictedMode) {
						DataBean dataBean = tabList.get(position);

						if (AppGlobals.currentUser != null && dataBean.getPosition() != 103) {
							getAdvertByPosition(position);
						}
					}

					if(TextUtils.equals(tabList.get(position).getName(),ZalvoTiaApplication.nearbyName)) {
						StatisticsUtil.onEventDefault("91127");//统计附近
					}
					if(TextUtils.equals(tabList.get(position).getName(),"热门")) {
						StatisticsUtil.onEventDefault("91124");//统计热门
					}
					if(TextUtils.equals(tabList.get(position).getName(),"派对")) {
						StatisticsUtil.onEventDefault("999001");//统计派对
					}
					// H5 tabs always get white text; other tabs get white in skin mode and
					// black/999999 otherwise.
					if(TextUtils.isEmpty(tabList.get(position).getH5Url())) {
						if(ZalvoTiaApplication.isSkinMode){
							indicator.setTextColorResources(R.color.white, R.color.white);
						}else{
							indicator.setTextColorResources(R.color.black, R.color.color_999999);
						}
					}else{
						indicator.setTextColorResources(R.color.white, R.color.white);
					}
					// Known tab ids each send their own analytics event. Only the default branch
					// can enable the full-height header, so a tab with id 7 and an H5 url gets
					// white text but keeps its shadow and white background.
					switch (tabList.get(position).getId()) {
						case 18:
							StatisticsUtil.onEventDefault("500014");
							break;
						case 7:
							StatisticsUtil.submitClickEvent(1,"91138", 1);
							StatisticsUtil.onEventDefault("91138");
							break;
						case -1:
							StatisticsUtil.onEventDefault("91127");
							break;
						case 1:
							StatisticsUtil.onEventDefault("91131");
							break;
						case 2:
							StatisticsUtil.onEventDefault("91130");
							break;
						case 4:
							StatisticsUtil.onEventDefault("91126");
							break;
						case 16:
							StatisticsUtil.onEventDefault("91128");
							break;
						case 17:
							StatisticsUtil.onEventDefault("91125");
							break;
						case 20:
							StatisticsUtil.onEventDefault("91129");//统计交友
							break;
						case 200:
							StatisticsUtil.onEventDefault("91003");
							break;
						default:
							if (!TextUtils.isEmpty(tabList.get(position).getH5Url())) {
								isFullHeightPage = true;
								iv_hall_shadow_view.setBackgroundResource(R.drawable.transparent);
								if (getActivity() != null) {
									iv_hall_bg_view.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.transparent));
								}
							}
							break;
					}
				}

				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {
				}

				@Override
				public void onPageScrollStateChanged(int arg0) {
				}
			});

			indicator.setViewPager(viewPager);
			// A double tap on a tab broadcasts its index as current_index.
			indicator.setTabDoubleClickListener(position -> {
				Bundle bundle = new Bundle();
				bundle.putInt("current_index", position);
				EventBus.getInstance().sendActionWithData("action_main_page_double_click", bundle);
			});
			// defaultItem was set by getTheTabList above.
			viewPager.setCurrentItem(defaultItem);
			viewPager.addOnPageChangeListener(new OnPageChangeListener() {
				@Override
				public void onPageSelected(int position) {
					if (!ZalvoTiaApplication.isRestrictedMode) {
						HomeJumpRoomManager.Companion.getInstanceLazy().startDelayTask(getActivity());
					}
					// May be null when the adapter has not yet instantiated the page at the
					// current index.
					Fragment currentFragment = getCurrentFragment();
					if (currentFragment != null) {
						if(currentFragment instanceof HomeHotFragment){
							// The second floor is enabled only while HomeHotFragment is shown, and
							// only for a non-finishing MainTabActivity with the feature on.
							if(RoomNavigator.isSecondFloorEnabled()&& getActivity()!=null && !getActivity().isFinishing()&& getActivity() instanceof MainTabActivity) {
								((MainTabActivity) getActivity()).isCanShowSecondFloor(true);
							}
						}
						else{
							if(RoomNavigator.isSecondFloorEnabled()&& getActivity()!=null && !getActivity().isFinishing()&& getActivity() instanceof MainTabActivity) {
								((MainTabActivity) getActivity()).isCanShowSecondFloor(false);
							}
						}
						// Re-evaluates the refresh timer and stats for the child just brought on
						// screen.
						judgeRefreshFromPageVisible(currentFragment);
						judgeStatisticsFromPageVisible(currentFragment);
					}
				}

				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

				}

				@Override
				public void onPageScrollStateChanged(int state) {

				}
			});
			RoomNavigator.initWithActivity(getActivity());
		}
		return rootView;
	}
	
	private void initTitleBar(){
		StatusBarUtil.setTitleBar(getActivity(), rootView.findViewById(R.id.rlTabLayout));
		ImageView img_search = (ImageView) rootView.findViewById(R.id.iv_hall_search);
		if(ZalvoTiaApplication.isSkinMode) {
			img_search.setColorFilter(Color.WHITE);
		}
		img_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), SubPageActivity.class);
				intent.putExtra("CLASSFRAMENT", SearchFragment.class);
				startActivity(intent);
				StatisticsUtil.onEventDefault("91100");
			}
		});
	}

	@Override
	public void onReceive(String action, int resultCode, Bundle result) {
		// Rebuilds tabs only while added and only when the newly parsed list differs from the
		// current one; a null result leaves everything unchanged.
		if (action.equals("action_refresh_all_label")) {
			//刷新所有子列表，包括首页、热门等
			if (isAdded()) {
				List<DataBean> newList = getTheTabList();
				if (newList != null && (tabList == null || !tabList.equals(newList))) {
					if (tabList == null) {
						tabList = new ArrayList<>();
					}
					tabList.clear();
					tabList.addAll(newList);
					if (indicator != null) {
						indicator.setHomeTagInfos(newList);
						indicator.setViewPager(viewPager);
					}
					// A fresh adapter drops the old position map and recreates child fragments;
					// the pager then goes to page 1, not defaultItem.
					adapter = new TypePagerAdapter(getChildFragmentManager(), tabList);
					viewPager.setAdapter(adapter);
					viewPager.setCurrentItem(1);
				}
			}
		} else if ("pk_go_pk".equals(action)) {
			if (viewPager != null) {
				viewPager.postDelayed(new Runnable() {
					@Override
					public void run() {
						// Switches to the fixed page index 3 after 150 ms.
						viewPager.setCurrentItem(3);
					}
				}, 150);
			}
		} else if ("action_update_hall_title".equals(action)) {
			//更新"附近"标签名
			if (result != null) {
				// The bundle is only checked for null; the name itself comes from
				// ZalvoTiaApplication.updatedNearbyName.
				nearby = ZalvoTiaApplication.updatedNearbyName;
				setTitle();
			}
		} else if (TextUtils.equals(action, "action_tdup_liveduation")) {
			if (result != null) {
				// Missing lastIndex defaults to 10, so only an explicit 0 is forwarded: current
				// pages 0, 1 and 2 map to three different actions, other pages send nothing.
				int lastIndex = result.getInt("lastIndex", 10);
				if (lastIndex == 0) {
					if (currentItem == 0) {
						EventBus.getInstance().sendAction("action_tdup_liveduation");
					} else if (currentItem == 1) {
						EventBus.getInstance().sendAction("action_tdup_makefriendduation");
					} else if (currentItem == 2) {
						EventBus.getInstance().sendAction("action_tdup_cityduation");
					}
				}
			}
		}else if(TextUtils.equals(action, "action_setting_personal_recommend_refresh")){
			try {
				if (result != null) {
					// A missing isChecked counts as true, which renames "首页" to "推荐".
					refreshMainTagName(result.getBoolean("isChecked",true));
				}

				if (viewPager != null) {
					// After 500 ms the strip is scrolled back to the start and a new adapter is
					// installed, so every child is recreated, then the default tab is selected.
					viewPager.postDelayed(new Runnable() {
						@Override
						public void run() {
							indicator.scrollTo(0,0);
							if (isAdded()) {
								adapter = new TypePagerAdapter(getChildFragmentManager(), tabList);
								viewPager.setAdapter(adapter);
								viewPager.setCurrentItem(defaultItem);
							}
						}
					}, 500);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if(TextUtils.equals(action,"action_skin_update")){
			 skinSetStyle();
		}else if(TextUtils.equals(action,"action_refresh_daily_signature_status")){
			getDailySignatureConfig();
		}
	}
	
	@Override
	public boolean registerReceiver() {
		// Opts in so the actions from setBroadcastFilter reach onReceive.
		return true;
	}
	
	@Override
	public void setBroadcastFilter(IntentFilter filter) {
		filter.addAction("action_refresh_all_label");
		filter.addAction("pk_go_pk");
		filter.addAction("action_update_hall_title");
		filter.addAction("action_tdup_liveduation");
		filter.addAction("action_setting_personal_recommend_refresh");
		filter.addAction("action_skin_update");
		filter.addAction("action_refresh_daily_signature_status");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mHandler != null) {
			// Cancels any pending auto refresh; mHandler stays null afterwards and all later
			// scheduling calls are skipped.
			mHandler.removeCallbacksAndMessages(null);
			mHandler = null;
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Detaches the cached root so the next onCreateView can return it to a new container.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.e("LiveHallFragment onResume");
		// Set before judging so the current child can be refreshed or scheduled right away.
		isResume = true;
		Fragment currentFragment = getCurrentFragment();
		if (currentFragment != null) {
			judgeRefreshFromPageVisible(currentFragment);
			judgeStatisticsFromPageVisible(currentFragment);
		}
		getDailySignatureConfig(); //每次可见刷新配置
	}

	@Override
	public void onPause() {
		super.onPause();
		LogUtil.e("LiveHallFragment onPause");
		VisibilityStatistics.Companion.getInstance().reportVisibility();
		// Cleared before judging, so the calls below only cancel a pending refresh and skip stats.
		isResume = false;
		Fragment currentFragment = getCurrentFragment();
		if (currentFragment != null) {
			judgeRefreshFromPageVisible(currentFragment);
			judgeStatisticsFromPageVisible(currentFragment);
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		this.isVisibleToUser = isVisibleToUser;
		Fragment currentFragment = getCurrentFragment();
		if (currentFragment != null) {
			// Forwards the visibility hint to the shown child before re-evaluating refresh and
			// stats.
			currentFragment.setUserVisibleHint(isVisibleToUser);
			judgeRefreshFromPageVisible(currentFragment);
			judgeStatisticsFromPageVisible(currentFragment);
		}
	}

	public void setTitle() {
		//更新标题并刷新adapter
		if (adapter != null && mHallTagManager != null) {
			String[] titleStrings = getRightHallTagNames();
			// An empty array leaves the tab labels untouched, but the adapter is still notified.
			if (titleStrings.length > 0) {
				indicator.populateTabs(titleStrings);
			}
			adapter.notifyDataSetChanged();
		}
	}

	private @NonNull
	String[] getRightHallTagNames() {
		List<String> titleList = new ArrayList<String>(1);
		if (!TextUtils.isEmpty(nearby) && nearby != null) {
			if (tabList.size() > 2) {
				for (int i = 0; i < tabList.size(); i++) {
					if (TextUtils.equals(tabList.get(i).getName(), "附近") || tabList.get(i).getId() == -1) {
						tabList.get(i).setName(nearby);
					}
					titleList.add(tabList.get(i).getName());
				}
			}
		}
		final String[] objects = new String[titleList.size()];
		titleList.toArray(objects);
		return objects;
	}

	private List<DataBean> getTheTabList() {
		// Parses the cached home-tab JSON; when parsing fails or gives no tabs, the data of a new
		// HomeTagInfo is used instead.
		String result = ZalvoTiaOtherHttpManager.getInstance().getHomeTabJson();
		HomeTagInfo tagInfo = JsonUtilKt.parseJson(result, HomeTagInfo.class);
		List<DataBean> list = null;
		if (tagInfo == null || tagInfo.getData() == null || tagInfo.getData().size() <= 0) {
			tagInfo = new HomeTagInfo();
			list = tagInfo.getData();
		} else {
			list = tagInfo.getData();
		}
		// When personal recommendation is off for the logged-in user, "推荐" tabs are shown as "首页";
		// refreshMainTagName later swaps them back and forth.
		if (AppGlobals.currentUser != null && !AppConfig.getInstance().isPersonalRecommend(AppGlobals.currentUser.getUid()) && list != null) {
			//不推荐，在原首页的位置显示首页
			for (int i = 0; i < list.size(); i++) {
				if (TextUtils.equals(list.get(i).getName(), "推荐")) {
					list.get(i).setName("首页");
				}
			}
		}
		// The default tab and the nearby rename apply only with more than two tabs. The last
		// flagged tab wins: isDefault at indexes 0 and 3 gives defaultItem 3.
		if (list != null && list.size() > 2) {
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).getIsDefault() == 1) {
					//默认选中的tab
					defaultItem = i;
				}
				if (!TextUtils.isEmpty(nearby) && nearby != null && TextUtils.equals(list.get(i).getName(), "附近")) {
					list.get(i).setName(nearby);
				}
			}
		}
		if (indicator != null) {
			indicator.setHomeTagInfos(list);
		}
		return list;
	}


	/**
	 * Looks up the adapter's position map by the pager's current index, so it returns null until
	 * that page has been instantiated.
	 */
	public Fragment getCurrentFragment() {
		if (viewPager != null) {
			int currentItem = viewPager.getCurrentItem();
			if (adapter != null) {
				Fragment f = adapter.getFragmentByPosition(currentItem);
				if (f != null) {
					LogUtil.log("LiveHallFragment currentFragment-->" + f);
					return f;
				}
			}
		}

		return null;
	}

	/**
	 * Returns -1 until both the pager and the adapter exist.
	 */
	public int getCurrentItem() {
		if (viewPager != null && adapter != null) {
			return viewPager.getCurrentItem();
		}
		return -1;

	}

	/**
	 * Builds each tab's child fragment from its bean and records live instances by position so
	 * getCurrentFragment can find them.
	 */
	public class TypePagerAdapter extends FragmentStatePagerAdapter {

		private List<HomeTagInfo.DataBean> hallTags;
		/**
		 * Keyed by the position as a string; filled in instantiateItem, emptied in destroyItem,
		 * and empty for each newly created adapter.
		 */
		private Map<String, Fragment> fragmentMap = null;

		public TypePagerAdapter(FragmentManager fm, List<DataBean> hallTagNames) {
			super(fm);
			hallTags = hallTagNames;
			fragmentMap = new HashMap<String, Fragment>();
		}

		public Fragment getFragmentByPosition(int position) {
			if (fragmentMap != null && fragmentMap.size() > 0) {
				return fragmentMap.get(String.valueOf(position));
			} else {
				return null;
			}
		}

		@Override
		public Fragment getItem(int position) {
			String hallTagName = hallTags.get(position).getName();
			int hallTagID = hallTags.get(position).getId();
			int hallTagPosition = hallTags.get(position).getPosition();
			int is_transparent = hallTags.get(position).getIsTransparent();
			String h5Url = hallTags.get(position).getH5Url();
			//处理是否随机
			int rand = hallTags.get(position).getRand();
			boolean needRandom = false;
			if (rand == 1) {
				needRandom = true;
			}
			String activityTopicColor = hallTags.get(position).getActivityTopicColor();

			Fragment fragment = null;
			// Id -1 gives the city list with a province looked up from nearbyName, 20 the
			// make-friends page, 103 the hot page; other ids give a web page when h5Url is set,
			// else a generic live tab list.
			switch (hallTagID) {
				case -1://处理附近
					fragment = new CityFragment();
					Bundle args2 = new Bundle();
					args2.putInt("hallTagID", hallTagID);
					args2.putInt("province", RoomNavigator.getProvinceId(ZalvoTiaApplication.nearbyName));
					args2.putBoolean("needRandom", needRandom);
					args2.putInt("page_position", position);
					args2.putString(KEY_TAB_PAGE_NAME,hallTagName);
					fragment.setArguments(args2);
					return fragment;

				//处理交友
				case 20: {
					Bundle args = new Bundle();
					fragment = new MakeFriendsFragment();
					args.putInt("hallTagID", hallTagID);
					args.putInt("page_position", position);
					args.putString(KEY_TAB_PAGE_NAME,hallTagName);
					fragment.setArguments(args);
					return fragment;
				}
				//处理热门
				case 103:
					fragment = new HomeHotFragment();
					Bundle args3 = new Bundle();
					args3.putInt("hallTagID", hallTagID);
					args3.putInt("page_position", position);
					args3.putString(KEY_TAB_PAGE_NAME, hallTagName);
					fragment.setArguments(args3);
					break;
				default:
					if (!TextUtils.isEmpty(h5Url)) {
						Bundle bundle = new Bundle();
						fragment = new HomeWebFragment();
						bundle.putInt("hallTagID", hallTagID);
						bundle.putInt("isTransparent", is_transparent);
						bundle.putString("h5Url", h5Url);
						bundle.putString("activityTopicColor", activityTopicColor);
						bundle.putInt("page_position", position);
						fragment.setArguments(bundle);
					}else{
						fragment= LiveTabChildFragment.Companion.newInstance(String.valueOf(hallTagID),hallTagPosition,hallTagName,position,needRandom);
					}
					break;

			}
			return fragment;
		}

		@Override
		public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
			try {
				if (fragmentMap != null) {
					fragmentMap.remove(String.valueOf(position));
				}
			} catch (Exception e) {
			}
			super.destroyItem(container, position, object);
		}

		@NonNull
		@Override
		public Object instantiateItem(@NonNull ViewGroup container, final int position) {
			// The base class may hand back a fragment it already holds; the map is updated either
			// way, so lookups see the instance actually attached.
			Object obj = super.instantiateItem(container, position);
			try {
				if (fragmentMap != null) {
					fragmentMap.put(String.valueOf(position), (Fragment) obj);
				}
			} catch (Exception e) {
			}
			return obj;
		}

		@Override
		public int getCount() {
			return hallTags != null ? hallTags.size() : 0;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return hallTags != null && position < hallTags.size() ? hallTags.get(position).getName() : null;
		}
	}

	/**
	 * Holds the fragment only softly and refreshes whichever child is visible when it fires, not
	 * necessarily the one it was scheduled for.
	 */
	public class AutoRefreshRunnable implements Runnable {

		private SoftReference<LiveHallFragment> fragmentRef;

		public AutoRefreshRunnable(LiveHallFragment fragment) {
			fragmentRef = new SoftReference<>(fragment);
		}

		@Override
		public void run() {
			if (fragmentRef != null && fragmentRef.get() != null) {
				LiveHallFragment hallFragment = fragmentRef.get();
				if (hallFragment != null) {
					Fragment fragment = hallFragment.getCurrentFragment();
					if (fragment != null && (fragment instanceof Refreshable)) {
						((Refreshable) fragment).doRefreshData(false);
					}
				}
			}
		}
	}

	/**
	 * Static with a soft reference so a queued popup does not keep the fragment reachable.
	 */
	public static class AdvertShowRunnable implements Runnable {
		private int position;
		private SoftReference<LiveHallFragment> fragmentRef;

		public AdvertShowRunnable(int position, LiveHallFragment fragment) {
			this.position = position;
			fragmentRef = new SoftReference<>(fragment);
		}

		@Override
		public void run() {
			if (fragmentRef != null && fragmentRef.get() != null) {
				LiveHallFragment liveHallFragment = fragmentRef.get();
				if (liveHallFragment != null) {
					List<DataBean> tabList = liveHallFragment.tabList;
					// tabList may have been rebuilt since posting, so the position is checked
					// against its current size.
					if (position < tabList.size()) {
						// Fetches by the tab bean's position field, not the pager index; the
						// failure callback does nothing.
						HttpHelper.Companion.getInstance().fetchAdvertList(LiveHallFragment.class, tabList.get(position).getPosition(), this::showAdvertDialog, () -> null);
					}
				}
			}
		}

		private Unit showAdvertDialog(List<AdvertByPositiondata> data) {
			if (fragmentRef != null && fragmentRef.get() != null) {
				LiveHallFragment liveHallFragment = fragmentRef.get();
				// The popup is dropped when the user has moved to another tab while the fetch ran.
				if (position == liveHallFragment.currentItem) {
					ArrayList<AdvertByPositiondata> newData = new ArrayList<>(data);
					// Shown when the first advert has ad_show_mode "2" or AppConfig allows an
					// insert dialog for that advert's id.
					if (newData != null && newData.size() > 0 && newData.get(0) != null
							&& (TextUtils.equals(newData.get(0).getAd_show_mode(),"2") || AppConfig.getInstance().shouldShowInsertDialog(newData.get(0).getId()))) {
						if (liveHallFragment.getActivity() != null && !liveHallFragment.getActivity().isFinishing()) {

							MainInsertDialogActivity.Companion.startActivity(liveHallFragment.getActivity(), newData);
						}
					}
				}
			}
			return null;
		}
	}

	/*开启自动刷新*/
	public void startDelay(long delay) {
		// Always cancels the pending refresh, then reposts it only while visible and resumed, so a
		// hidden fragment keeps no timer.
		if (mHandler != null && autoRefreshRunnable != null) {
			mHandler.removeCallbacks(autoRefreshRunnable);
			if (isVisibleToUser && isResume) {
				mHandler.postDelayed(autoRefreshRunnable, delay);
			}
		}
	}

	/*移除自动刷新*/
	public void removeAutoRefreshRunnable() {
		if (mHandler != null && autoRefreshRunnable != null) {
			mHandler.removeCallbacks(autoRefreshRunnable);
		}
	}

	/**
	 * Example: last refresh 30 s ago gives interval 30000 and a refresh posted in 90000 ms; 3
	 * minutes ago refreshes at once. A child that isn't Refreshable leaves any pending refresh in
	 * place.
	 */
	private void judgeRefreshFromPageVisible(Fragment fragment) {
		if (fragment != null && fragment instanceof Refreshable) {
			Refreshable refreshable = (Refreshable) fragment;
			// 先移除自动刷新
			if (mHandler != null) {
				mHandler.removeCallbacks(autoRefreshRunnable);
			}
			if (isVisibleToUser && isResume) {
				long lastRefreshTime = refreshable.lastRefreshTime();
				long currentTime = System.currentTimeMillis();
				long intervalTime = currentTime - lastRefreshTime;
				if (intervalTime > duration) {  //如果 刷新时间点到目前走过2分钟，直接刷新数据；
					refreshable.doRefreshData(false);
				} else { //如果 刷新时间点到目前走过不足2分钟，那么 判断 距离120秒 还差多久，然后发送等待刷新请求
					startDelay(duration - intervalTime);
				}
			}
		}
	}

	/**
	 * Stats are reported each time a StatsReporter child is judged while the hall is visible and
	 * resumed.
	 */
	private void judgeStatisticsFromPageVisible(Fragment fragment) {
		if (fragment != null && fragment instanceof StatsReporter) {
			StatsReporter statsReporter = (StatsReporter) fragment;
			if (isVisibleToUser && isResume) {
				statsReporter.doStatistics();
			}
		}
	}

	/**
	 * Creates one player view lazily and returns the same instance until homeShortVideoDestroy
	 * drops it; null while the activity is gone or finishing.
	 */
	public ZalvoTiaVideoView getHomeShortVideoView() {
		if (getActivity() != null && !getActivity().isFinishing()) {
			if (homeHotShortVideoView == null) {
				homeHotShortVideoView = new ZalvoTiaVideoView(getActivity());
				homeHotShortVideoView.initPlayerView(1, false);
			}
			return homeHotShortVideoView;
		}
		return null;
	}

	//删除小视频playVideo(当视频播放时)
	public void homeShortVideoDestroy(boolean isFinishing) {
		// Releases the player and clears its path but keeps the view for reuse unless isFinishing
		// is true.
		try {
			if (homeHotShortVideoView != null) {
				homeHotShortVideoView.releasePlayer();
				homeHotShortVideoView.setVideoPath("");
				if (isFinishing) {
					homeHotShortVideoView = null;
				}
			}
		} catch (Exception e) {

		}
	}

	public void setAppTheme(){
		// Gray mode applies only when the config value is exactly 1.
		if(AppConfig.getInstance().getGrayAppModel()==1){
			setGrayTheme();
		}
	}
	// 设置黑白配色
	public void setGrayTheme() {
		// A hardware layer drawn with the gray paint turns the whole root tree gray.
		if (rootView!=null) rootView.setLayerType(View.LAYER_TYPE_HARDWARE, RoomNavigator.getGrayPaint());
	}


	/*隐藏首页或者推荐*/
	private void refreshMainTagName(boolean isChecked) {
		// Toggles tab names between "推荐" and "首页" on the indicator's beans in place, and
		// repopulates the labels only when a name actually changed.
		try {
			dataBeans = this.indicator.getHomeTagInfos();
			if(dataBeans !=null && dataBeans.size()>0) {
				List<String> titleList = new ArrayList<String>(1);
				boolean isSuccess = false;
				for (int j = 0; j< dataBeans.size(); j++) {
					if (dataBeans.get(j) != null) {
						if (isChecked) {
							if (TextUtils.equals(dataBeans.get(j).getName(), "首页")) {
								dataBeans.get(j).setName("推荐");
								isSuccess = true;
							}
						} else {
							if (TextUtils.equals(dataBeans.get(j).getName(), "推荐")) {
								dataBeans.get(j).setName("首页");
								isSuccess = true;
							}
						}
						titleList.add(dataBeans.get(j).getName());
					}
				}

				if(isSuccess) {
					final String[] objects = new String[titleList.size()];
					titleList.toArray(objects);
					if (objects.length > 0) {
						indicator.populateTabs(objects);
					}

				}
			}
		} catch (Exception e) {
		}
	}

	private void skinSetStyle(){
		// One-time styling: isSkinSetOk is set only when the skin file exists, so a missing file
		// lets a later action_skin_update retry.
		if(this.getActivity() != null && !this.getActivity().isFinishing()&& !isSkinSetOk){
			try{
				String skinDir = DownloadZipHelper.Companion.getInstance().getSkinDir();
				// The background file is looked up by a fixed name inside the downloaded skin
				// directory.
				File bgSkinFile = new File(skinDir + "/bg_spring_festival_main_bg.webp");
				if (bgSkinFile != null && bgSkinFile.exists()){
					isSkinSetOk = true;
					if(rootView != null){
						ImageView img_search = (ImageView) rootView.findViewById(R.id.iv_hall_search);
						if(img_search!=null){
							img_search.setColorFilter(Color.WHITE);
						}
					}
					//设置顶部色值
					if(indicator!=null){
						//白色
						indicator.setTextColorResources(R.color.white, R.color.white);
						// In skin mode both tab text colors and the indicator line are white, to
						// sit on the skin image.
						indicator.setIndicatorColorResource(R.color.white);
					}

					//加载view
					ImageLoader.load(this.getActivity(), bgSkinFile, liveHallSkinBgView);

					//隐藏控件
					ViewFitterUtilKt.setVisible(iv_hall_shadow_view, false);
					// Hiding the shadow and the plain background lets the skin image behind them
					// show through.
					ViewFitterUtilKt.setVisible(iv_hall_bg_view, false);
				}
			}catch (Exception e){
			}
		}
	}

}
