/*
 * Shows one family's wealth ranking in four pager tabs: daily, weekly, monthly and an all-time
 * "super" list. onCreateView first runs initViews, which reads fid and fbadge from the arguments,
 * creates the four ListViews, backs the ViewPager with them and binds the tab strip. It then calls
 * getRankData, which posts fid once and fills every tab from that single response. Parsed lists
 * are kept in familybean, and each tab's adapter reads its list back from there. initViews must
 * run before the request, because the request needs fid and loadingView.
 */
package velnelio.m55lp.xizjl.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import app.adapter.FamilyRankAdapter;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.util.DomainConfigManager;
import app.util.LogUtil;
import app.util.ToastUtil2;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.Family;
import velnelio.m55lp.xizjl.bean.FamilyRankData;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.lib.indicator.PagerSlidingTabStrip;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 家族富豪排行榜
 */
public class FamilyRichRankFragment extends BaseFragment {
	/**
	 * Pages in tab order: daily, weekly, monthly, super. The pager position, the titleStrings
	 * index and this list's index all refer to the same tab.
	 */
	private List<ListView> pages;
	private ListView dailyListView;
	private ListView weeklyListView;
	private ListView monthListView;
	private ListView superListview;
	/**
	 * Both come from the fragment arguments. fid is the only request parameter, and fbadge
	 * prefixes the title text.
	 */
	private String fid, fbadge;
	/**
	 * Holds the last parsed list for each period. An adapter is built from the list stored here,
	 * not from the local list.
	 */
	private FamilyRankData familybean = new FamilyRankData();
	private ViewPager rankpager;
    private View loadingView;
    private TextView family_rich_rank_topbtn;
    private  PagerSlidingTabStrip indicator;
    /**
     * getPageTitle indexes this array by pager position, so it needs one entry for each element of
     * pages.
     */
    private String[] titleStrings = new String[]{"日榜", "周榜", "月榜", "超级榜"};
	// 初次加载标记
	private boolean firstWeek = true, firstMonth = true, firstSuper = true;
	public class RankHolder {
		public TextView titleView;
	}

	@Override
	public View inflate(LayoutInflater inflater) {
		return inflater.inflate(R.layout.rank_family_rich, null);
	}

	@Override
	public String getFragmentTag() {
		return "家族富豪排行榜";
	}

	/**
	 * The type argument is not added to params, so every call sends only fid. The loading view
	 * stays visible until one of the two callbacks runs.
	 */
	private void getRankData(String type) {
		final HttpClient httpclient = HttpClient.getInstance();
		String url = DomainConfigManager.Companion.getInstance().replaceDomain("https://api.liveshow.example/family/family/richRankInfo");
		NSRequestParams params = new NSRequestParams();
		params.put("fid", fid);
		loadingView.setVisibility(View.VISIBLE);
		httpclient.post(url, params, new HttpCallback<BaseResultInfo>() {
			@Override
			public void onSuccess(int code, String response, String respanse, BaseResultInfo object) {
				// The loading view is hidden before parsing, so it also goes away when parsing
				// throws.
				loadingView.setVisibility(View.GONE);
				if (response != null){
					try {
						// The raw response string is parsed again here; the BaseResultInfo object
						// is not used. If "data" is missing, getJSONObject throws, the catch below
						// runs and every tab keeps what it showed before.
						JSONObject json = new JSONObject(response);
						JSONObject jsonObject = json.getJSONObject("data");
						boolean richDay = jsonObject.optBoolean("richDay");
						boolean richWeek = jsonObject.optBoolean("richWeek");
						boolean richMonth = jsonObject.optBoolean("richMonth");
						if (jsonObject != null) {
							ArrayList<Family> familydaylist = new ArrayList<Family>();
							ArrayList<Family> familyweeklist = new ArrayList<Family>();
							ArrayList<Family> familymonthlist = new ArrayList<Family>();
							ArrayList<Family> familydataalllist = new ArrayList<Family>();
							// If a key is absent, that tab is skipped and keeps its previous
							// adapter. If a key holds a non-array, a JSONException ends parsing,
							// so the sections after it are not filled either.
							if (jsonObject.has("richDay")) {
								JSONArray dailyRankDataObj = jsonObject.getJSONArray("richDay");
								Family family = null;
								for (int i = 0; i < dailyRankDataObj.length(); i++) {
									JSONObject familyobj = dailyRankDataObj.getJSONObject(i);
									family = ParseRankData(familyobj);
									familydaylist.add(family);
									// The same growing list is stored and a new adapter is set
									// after every element, so after the loop the ListView shows
									// the whole list. An empty array sets no adapter at all.
									familybean.setDay(familydaylist);
									// When getActivity() returns null the fragment is detached:
									// the list is still stored in familybean, but no adapter is
									// set.
									if (getActivity() != null) {
										FamilyRankAdapter familDayadapter = new FamilyRankAdapter(getActivity(),
												(ArrayList<Family>) familybean.getDay());
										dailyListView.setAdapter(familDayadapter);
									}
								}
							}
							if (jsonObject.has("richWeek")) {
								JSONArray dailyRankDataObj = jsonObject.getJSONArray("richWeek");
								Family family = null;
								for (int i = 0; i < dailyRankDataObj.length(); i++) {
									JSONObject familyobj = dailyRankDataObj.getJSONObject(i);
									family = ParseRankData(familyobj);
									familyweeklist.add(family);
									familybean.setWeek(familyweeklist);
									if (getActivity() != null) {
										FamilyRankAdapter familWeekadapter = new FamilyRankAdapter(getActivity(),
												(ArrayList<Family>) familybean.getWeek());
										weeklyListView.setAdapter(familWeekadapter);
									}
								}
							}
							if (jsonObject.has("richMonth")) {
								JSONArray dailyRankDataObj = jsonObject.getJSONArray("richMonth");
								Family family = null;
								for (int i = 0; i < dailyRankDataObj.length(); i++) {
									JSONObject familyobj = dailyRankDataObj
											.getJSONObject(i);
									family = ParseRankData(familyobj);
									familymonthlist.add(family);
									familybean.setMonth(familymonthlist);
									if (getActivity() != null) {
										FamilyRankAdapter familmonthadapter = new FamilyRankAdapter(getActivity(),
												(ArrayList<Family>) familybean.getMonth());
										monthListView.setAdapter(familmonthadapter);
									}
								}
							}
							// "richAll" fills the super tab, which is the fourth page.
							if (jsonObject.has("richAll")) {
								LogUtil.debug("getRankData", "超级榜数据");
								JSONArray dailyRankDataObj = jsonObject.getJSONArray("richAll");
								Family family = null;
								for (int i = 0; i < dailyRankDataObj.length(); i++) {
									JSONObject familyobj = dailyRankDataObj.getJSONObject(i);
									family = ParseRankData(familyobj);
									familydataalllist.add(family);
									familybean.setAll(familydataalllist);
									if (getActivity() != null) {
										FamilyRankAdapter famlyalladapter = new FamilyRankAdapter(getActivity(),
												(ArrayList<Family>) familybean.getAll());
										superListview.setAdapter(famlyalladapter);
									}
								}
							}

						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onFailure(int arg0, String arg1) {
				loadingView.setVisibility(View.GONE);
				if (getActivity() != null) {
					ToastUtil2.show(getActivity(), "加载失败");
				}

			}

		});
	}

	/**
	 * Maps one ranking entry to a Family. The nested "wlevel" object is read first, so an entry
	 * without it throws before any setter runs. For example, {"nickname":"a"} with no wlevel still
	 * returns an empty Family, and that Family gets added to the list.
	 */
	public Family ParseRankData(JSONObject object) {
		LogUtil.debug("getRankData", "ParseRankData");
		Family family = new Family();
		try {
			JSONObject wlevelRect = object.getJSONObject("wlevel");
			family.setLevel(wlevelRect.optInt("level"));
			family.setNickname(object.optString("nickname"));
			// The avatar URL is taken from the "headimage" key.
			family.setAvatar(object.optString("headimage"));
			family.setIdentity(object.optString("identity"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return family;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
        // pages must exist before initViews adds the four lists to it.
        pages = new ArrayList<>();
		initViews(view);
		LogUtil.debug("getRankData", "onCreateView");
		// One request is made for each view creation. The "0" argument is not sent to the server.
		getRankData("0");
		return view;
	}

	private void initViews(View parent) {
		// The arguments bundle is required. A fragment created without arguments fails here on
		// getString.
		Bundle bundle = getArguments();
		fid = bundle.getString("fid");
		fbadge = bundle.getString("fbadge");
		parent.findViewById(R.id.line_shadow).setVisibility(View.VISIBLE);
        loadingView = parent.findViewById(R.id.loading_layout);
        // The loading view stays hidden until getRankData starts a request.
        loadingView.setVisibility(View.GONE);
        indicator = parent.findViewById(R.id.family_rich_rank_indicator);
        rankpager = parent.findViewById(R.id.family_rich_rankviewpager);
        family_rich_rank_topbtn = parent.findViewById(velnelio.m55lp.xizjl.R.id.title);
		family_rich_rank_topbtn.setText(fbadge + "富豪榜");
        LayoutInflater richRank = LayoutInflater.from(getActivity());
		// Each tab gets its own inflation of the same list layout, with no parent, so the pager
		// adapter can attach it later.
		dailyListView = (ListView) richRank.inflate(R.layout.family_rank_list, null);
		weeklyListView = (ListView) richRank.inflate(R.layout.family_rank_list, null);
		monthListView = (ListView) richRank.inflate(R.layout.family_rank_list, null);
		superListview = (ListView) richRank.inflate(R.layout.family_rank_list, null);
        pages.add(dailyListView);
		pages.add(weeklyListView);
		pages.add(monthListView);
		pages.add(superListview);
        // Pages are never recreated. instantiateItem attaches the stored ListView and returns that
        // same view as the page key, isViewFromObject matches by identity, and destroyItem
        // detaches it again.
        rankpager.setAdapter(new PagerAdapter() {
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(pages.get(position));
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titleStrings[position];
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }
        });
        indicator.setShouldExpand(true);
        // The tab strip is bound only after the pager already has its adapter.
        indicator.setViewPager(rankpager);
        indicator.setTextColorRes(R.color.public_selece_textcolor,
                R.color.family_tab_text_unselected);
        indicator.setTextSize(getResources().getDimensionPixelSize(R.dimen.ns_textsize_16));
        indicator.setTextSelectSize(getResources().getDimensionPixelSize(R.dimen.ns_textsize_16));
		// Positions 0 to 3 are the four tabs and do nothing here. Any other position shows an
		// error toast.
		indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageSelected(int position) {
				switch (position) {
				case 0:

					break;
				case 1:
					break;
				case 2:
					break;
				case 3:
					break;
				default:
					ToastUtil2.show(getActivity(), "页面错误");
					break;
				}
			}
		});
	}

}
