/*
 * Runs a search screen: a query box with delayed suggestion lookups, a rotating strip of
 * recommended query titles, a search history that is stored through AppConfig and pruned by age,
 * two grids of recommended anchors, and a six-tab result pager. onCreateView loads the history
 * with prepareData and then wires every view and listener in initViews, which also starts the
 * recommendation requests. Typing posts a message to SearchHandler, which calls getSearchAssociate
 * after a short delay. The Enter key, the search icon, history tags and suggestion clicks all end
 * in search(), which checks the query and calls initContentView to build the pager and move the
 * query to the front of the history. historyList, key and the rotation subscription in mDisposable
 * are shared state that several listeners read and change.
 */
package velnelio.m55lp.xizjl.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.AppGlobals;
import app.adapter.TagAdapter;
import app.core.AppConfig;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.tracking.StatisticsUtil;
import ripple.DensityUtil2;
import app.util.ToastUtil2;
import app.util.VisibilityStatistics;
import app.dynamic.PositionHolder;
import app.room.StatsReporter;
import app.live.base.view.flowtag.listener.TagClickListener;
import app.statusbar.core.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.adapter.SearchAnchorRecyAdapter;
import velnelio.m55lp.xizjl.adapter.SearchParentAdapter;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.SearchHistoryBean;
import velnelio.m55lp.xizjl.bean.SearchNewRecommendResult;
import app.live.client.common.httphelp.HttpHelper;
import velnelio.m55lp.xizjl.lib.view.FlowTagLayout.FlowTagLayout;
import velnelio.m55lp.xizjl.view.DiscoveryPagerTipsTabSrip;
import velnelio.m55lp.xizjl.view.SearchAssociatedAdapter;
import velnelio.m55lp.xizjl.view.WrapContentGridLayoutManager;
import velnelio.m55lp.xizjl.view.dialog.LiveCommonDialog;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;

/**
 * Also reports card visibility through StatsReporter, recording hot anchors in doStatistics and
 * flushing them in onPause or when the page is hidden.
 */
public class SearchFragment extends BasePagerFragment implements View.OnClickListener, StatsReporter {
    /**
     * Passed as the second argument of recordVisibility for every hot anchor card.
     */
    public static final String SEARCH_RECOMMEND_STATISTICS_ID = "150";
    /**
     * Message code for a pending suggestion lookup; removing messages with this code before
     * posting a new one makes only the last keystroke within the delay trigger a request.
     */
    private static final int GET_SEARCH_ASSOCIATE = 101;
    /**
     * Created on first use by initContentView, which appends six tab titles to it on each call and
     * then hands it to the pager adapter.
     */
    public List<String> titleStrings;
    private EditText searchEdit;
    private ImageView searchBtn;
    private ViewFlipper searchAdView;
    private ConstraintLayout searchContentView;
    private ViewPager searchViewPager;
    private DiscoveryPagerTipsTabSrip searchTabLayout;
    private ImageView resetInput;
    private LinearLayout hotSearchView;
    private LinearLayout likeSearchView;
    private RecyclerView searchAnchorRecy;
    private SearchAnchorRecyAdapter searchAnchorRecyAdapter;
    private RecyclerView searchLikeAnchorRecy;
    private SearchAnchorRecyAdapter searchAnchorRecyLikeAdapter;
    private TextView search_like_tv;
    private View hotDivide;
    private FlowTagLayout tagLayout;
    private TagAdapter<String> searchHistoryAdapter;
    private TextView cleanHistory;
    private View cacleBtn;
    private LinearLayout search_history_ll;
    private View recommendLayout;
    /**
     * The rotation timer subscription; only start() assigns it, and disposed() cancels it and sets
     * it to null, so calling start() twice leaves one timer running.
     */
    private Disposable mDisposable;


    /**
     * Shared client from getInstance; only initRecommend uses it.
     */
    private HttpClient nsOkHttpClient = HttpClient.getInstance();
    /**
     * Holds the query text as of the last search() call, set before the length check, so it can
     * hold a rejected query; initContentView passes it to every child page and to the history.
     */
    private String key;
    /**
     * Newest entries first; filled by prepareData, and every change made by initContentView,
     * removeHistoryItem or clearHistory is followed by saveHistory. The tag adapter's strings are
     * rebuilt from it in the same order, so tag positions match list indexes.
     */
    private ArrayList<SearchHistoryBean> historyList = new ArrayList();

    /**
     * Handed to searchAnchorRecyAdapter in initViews; setRecommend refills this same list in
     * place, so a notify call is enough for the adapter to show new data.
     */
    private List<AnchorInfo> anchorInfoList = new ArrayList<>();
    /**
     * setRecommend may replace this with a subList view, which is why it builds a new adapter for
     * the like grid on each result instead of reusing one.
     */
    private List<AnchorInfo> anchorLikeInfoList = new ArrayList<>();

    private RecyclerView searchAssociated;
    /**
     * The handler keeps only a soft reference to the fragment, so messages still queued do not
     * hold it strongly.
     */
    private SearchHandler searchHandler = new SearchHandler(new SoftReference<>(this));

    /**
     * Callback for fetchSearchAssociate; it returns null as the Kotlin Unit value the lambda
     * needs. It shows a clickable list only when results exist and the field still holds at least
     * two characters. It hides the list when the field has since been emptied. In every other case
     * it shows an empty adapter, for example when the response is empty, or when the user deleted
     * back to one character before the reply came.
     */
    private Unit updateAssociatedList(String keyword, List<String> associatedList) {
        if (searchAssociated == null) {
            return null;
        }

        if (associatedList != null && !associatedList.isEmpty() && searchEdit.getText().length() > 1) {
            searchAssociated.setVisibility(View.VISIBLE);
            SearchAssociatedAdapter adapter = getSearchAssociatedAdapter(keyword, associatedList);
            searchAssociated.setAdapter(adapter);
        }else{

            // The field may have changed after the request was sent, so the current text length
            // decides here, not the keyword.
            if(searchEdit.getText().length() == 0) {
                searchAssociated.setVisibility(View.GONE);
            }else {
                searchAssociated.setVisibility(View.VISIBLE);
                SearchAssociatedAdapter adapter = new SearchAssociatedAdapter(new ArrayList<>(), keyword);
                searchAssociated.setAdapter(adapter);
            }

        }

        return null;
    }

    /**
     * Safe to call repeatedly: the null check and reset make a second call do nothing.
     */
    private void disposed() {
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    /**
     * The size check drops clicks on positions the current list no longer has. setText runs the
     * text watcher, which hides the result pager, and search() right after it shows the pager
     * again, so the order matters.
     */
    private void onAssociateItemClick(List<String> associatedList, BaseQuickAdapter adapter, View view, int position) {
        if (searchEdit != null && associatedList.size() > position) {
            if (!TextUtils.isEmpty(associatedList.get(position))) {
                searchEdit.setText(associatedList.get(position));
                searchEdit.setSelection(associatedList.get(position).length());
                search();
            }
        }
    }

    /**
     * Called from SearchHandler after the delay; the keyword is passed through with the reply so
     * the adapter is built for the same text the request used.
     */
    private void getSearchAssociate(final String keyword) {
        HttpHelper helper = HttpHelper.Companion.getInstance();
        helper.fetchSearchAssociate(SearchFragment.class, keyword, associatedList ->
                updateAssociatedList(keyword, associatedList));
    }

    /**
     * The click listener closes over the same list the adapter shows, so a clicked position
     * indexes the shown entry.
     */
    private SearchAssociatedAdapter getSearchAssociatedAdapter(String keyword, List<String> associatedList) {
        SearchAssociatedAdapter adapter = new SearchAssociatedAdapter(associatedList, keyword);
        adapter.setOnItemClickListener((ad, view, position) ->
                onAssociateItemClick(associatedList, ad, view, position));

        return adapter;
    }

    /**
     * Called once, at the end of initViews.
     */
    private void getSearchRecommend() {
        HttpHelper helper = HttpHelper.Companion.getInstance();
        helper.fetchSearchRecommend(SearchFragment.class, recommendAds ->
                showRecommendAds(recommendAds));
    }

    /**
     * Set only when more than one title was added; the keyboard-close listener reads it to decide
     * whether to restart rotation.
     */
    private boolean searchRecommendIsFlipping = false;

    /**
     * Each title becomes a centred TextView child of the flipper. Autostart is off because the
     * interval in start() drives showNext instead. A single title gets no timer. The hint is
     * cleared so the flipper text shows in its place. Example: three titles give three children,
     * and one advances every 3 seconds, wrapping back to the first.
     */
    private Unit showRecommendAds(List<String> recommendAds) {
        if (getActivity() != null && !getActivity().isFinishing() && recommendAds != null && !recommendAds.isEmpty()) {
            for (String title : recommendAds) {
                TextView textView = new TextView(getActivity());
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(13f);
                textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_999999));
                textView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                textView.setText(title);
                searchAdView.addView(textView);
            }
            searchAdView.setAutoStart(false);
            if (recommendAds.size() > 1) {
                start();
                searchRecommendIsFlipping = true;
            }
            searchEdit.setHint("");
        }

        return null;
    }

    /**
     * Records one visibility entry per non-null hot anchor, using its flow card id, uid and rid
     * with the fixed id above; the entries are sent later when reportVisibility runs.
     */
    @Override
    public void doStatistics() {
        if (searchAnchorRecyAdapter != null) {
            for (AnchorInfo info : searchAnchorRecyAdapter.getList1()) {
                if (info != null) {
                    VisibilityStatistics.Companion.getInstance().recordVisibility(
                            String.valueOf(info.getFlowcardId()),
                            SEARCH_RECOMMEND_STATISTICS_ID,
                            info.getUid(),
                            info.getRid(),
                            0);
                }
            }
        }
    }

    /**
     * Static, so it holds no hidden reference to the outer fragment; it reaches the fragment only
     * through the soft reference.
     */
    public static class SearchHandler extends Handler {
        public SoftReference<SearchFragment> fragmentRef;

        public SearchHandler(SoftReference<SearchFragment> fragment) {
            this.fragmentRef = fragment;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            // Other message codes, a collected fragment, or a non-String payload are all ignored.
            if (msg.what == GET_SEARCH_ASSOCIATE) {
                if (fragmentRef != null && fragmentRef.get() != null) {
                    if (msg.obj != null && msg.obj instanceof String) {
                        fragmentRef.get().getSearchAssociate((String) msg.obj);
                    }
                }
            }
        }
    }

    /**
     * Stops the rotation timer and undoes the EventBus registration made in initViews.
     */
    @Override
    public void finish() {
        super.finish();

        disposed();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Acts only on the down event of Enter, so the matching up event does not start a second
     * search, and returns true to consume it. If the field is empty it first copies the currently
     * shown recommended title into the field. If there is no title, search() shows its short-query
     * toast.
     */
    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            //隐藏软键盘
            InputMethodManager imm = ((InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE));
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
            // Moves focus off the input field after the keyboard is hidden.
            searchBtn.requestFocus();
            if (searchEdit != null) {
                if (TextUtils.isEmpty(searchEdit.getText())) {
                    if (searchAdView != null && searchAdView.getCurrentView() != null && searchAdView.getCurrentView() instanceof TextView) {
                        String text = ((TextView) searchAdView.getCurrentView()).getText().toString();
                        searchEdit.setText(text);
                        searchEdit.setSelection(text.length());
                    }
                }
            }
            search();

            return true;
        }
        return false;
    }

    /**
     * Expects prepareData to have run first, because the history tags are filled from historyList
     * here. The registration check keeps a recreated view from registering the fragment twice. The
     * method ends by requesting recommended anchors and recommended titles.
     */
    private void initViews(View view) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        searchViewPager =  view.findViewById(R.id.searchViewPager);
        searchTabLayout =  view.findViewById(R.id.searchTabLayout);
        searchContentView =  view.findViewById(R.id.searchContentView);
        searchAssociated =  view.findViewById(R.id.searchAssociated);
        searchAssociated.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        searchAnchorRecy =  view.findViewById(R.id.search_anchor_recy);
        searchLikeAnchorRecy =  view.findViewById(R.id.search_like_anchor_recy);
        hotDivide =  view.findViewById(R.id.hotDivide);
        likeSearchView =  view.findViewById(R.id.likeSearchView);
        hotSearchView =  view.findViewById(R.id.hotSearchView);
        searchEdit =  view.findViewById(R.id.search_input);
        searchBtn =  view.findViewById(R.id.search_icon_iv);
        searchBtn.setOnClickListener(this);
        cacleBtn =  view.findViewById(R.id.cacle_btn);
        cacleBtn.setOnClickListener(this);
        cleanHistory =  view.findViewById(R.id.tv_clean);
        cleanHistory.setOnClickListener(this);
        searchEdit.setOnKeyListener((v, keyCode, event) -> onSearchKey(v, keyCode, event));
        search_like_tv =  view.findViewById(R.id.search_like_tv);
        // The grid label depends on whether personal recommendation is enabled for the signed-in
        // user; with no user the second label is used.
        if (AppGlobals.currentUser != null && AppConfig.getInstance().isPersonalRecommend(AppGlobals.currentUser.getUid())) {
            search_like_tv.setText("猜你喜欢");
        } else {
            search_like_tv.setText("王牌主播");
        }
        searchAdView =  view.findViewById(R.id.searchAdView);
        resetInput =  view.findViewById(R.id.input_reset);
        resetInput.setOnClickListener(this);

        recommendLayout =  view.findViewById(R.id.recommend);
        recommendLayout.setVisibility(View.VISIBLE);
        search_history_ll =  view.findViewById(R.id.ll_search_history);
        tagLayout =  view.findViewById(R.id.history_tag);
        // Fixes each history tag at 80 dp, converted to pixels for this screen.
        tagLayout.tagWidth = DensityUtil2.dp2px(getActivity(), 80.0F);
        searchHistoryAdapter = new TagAdapter(getActivity());
        ArrayList<String> objects = new ArrayList<>();
        for (SearchHistoryBean bean : historyList) {
            objects.add(bean.getContent());
        }
        searchHistoryAdapter.replaceItems(objects);
        // Two-column grid with its own vertical scrolling turned off.
        WrapContentGridLayoutManager layoutManager = new WrapContentGridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        searchAnchorRecy.setLayoutManager(layoutManager);
        searchAnchorRecyAdapter = new SearchAnchorRecyAdapter(getActivity(), anchorInfoList, true);
        searchAnchorRecyAdapter.bindToRecyclerView(searchAnchorRecy);
        // The like grid gets only its layout manager here; setRecommend creates and binds its
        // adapter once like data arrives.
        WrapContentGridLayoutManager layoutLikeManager = new WrapContentGridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        searchLikeAnchorRecy.setLayoutManager(layoutLikeManager);
        tagLayout.setAdapter(searchHistoryAdapter);
        searchHistoryAdapter.notifyDataSetChanged();
        // Opening the keyboard stops rotation so the shown title stays still while typing; closing
        // it restarts rotation only if it had been started for several titles.
        SoftKeyBoardUtil.softKeyboardStateHelper(getActivity(), new SoftKeyBoardUtil.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened() {
                disposed();
            }

            @Override
            public void onSoftKeyboardClosed() {
                if (searchRecommendIsFlipping) {
                    if (searchAdView != null) start();
                }
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    searchAdView.setElevation(1.0f);
                    resetInput.setVisibility(View.GONE);
                    if (searchHistoryAdapter != null && historyList.size() > 0) {
                        List<String> historyData = new ArrayList<>();
                        for (SearchHistoryBean bean : historyList) {
                            historyData.add(bean.getContent());
                        }
                        searchHistoryAdapter.replaceItems(historyData);
                        searchHistoryAdapter.notifyDataSetChanged();
                    }
                    setSearchHistoryView();

                } else {
                    resetInput.setVisibility(View.VISIBLE);
                    searchAdView.setElevation(0.0f);
                }


                searchContentView.setVisibility(View.GONE);
                searchViewPager.setCurrentItem(0);

                // Two or more characters cancel any pending lookup and schedule a new one in 200
                // ms. Example: typing a, ab, abc less than 200 ms apart sends one request, for
                // abc. One character empties the visible suggestions but keeps the list shown, and
                // zero characters hide it.
                if (s.length() > 1) {
                    searchHandler.removeMessages(GET_SEARCH_ASSOCIATE);
                    Message msg = new Message();
                    msg.what = GET_SEARCH_ASSOCIATE;
                    msg.obj = s.toString();
                    searchHandler.sendMessageDelayed(msg, 200);
                } else if (s.length() == 1) {
                    if(searchAssociated.getVisibility() == View.VISIBLE && searchAssociated.getAdapter() != null
                            && searchAssociated.getAdapter() instanceof SearchAssociatedAdapter) {
                        SearchAssociatedAdapter adapter = (SearchAssociatedAdapter) searchAssociated.getAdapter();
                        if(adapter.getData() != null) {
                            adapter.getData().clear();
                        }
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    searchAssociated.setVisibility(View.GONE);
                }
            }
        });
        // Hides the keyboard, then puts the tag text in the field before searching, because the
        // text watcher hides the pager and search() shows it again.
        tagLayout.setOnTagClickListener(new TagClickListener() {
            @Override
            public void onTagClick(FlowTagLayout parent, View view, int position) {//标签点击事件，隐藏键盘展示数据
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                String text = parent.getAdapter().getItem(position).toString();
                searchEdit.setText(text);
                searchEdit.setSelection(text.length());
                search();
            }
        });
        // A long press asks for confirmation before removing that single entry.
        tagLayout.setOnTagLongClickListener((parent, view1, position) -> showDeleteItemDialog(parent, view1, position));
        initRecommend();
        setSearchHistoryView();
        getSearchRecommend();
    }

    //上tab
    private void initContentView() {
        // Builds a new adapter with six child pages, each created for the current key;
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page. Afterwards the key
        // is moved to the front of the history and saved.
        searchContentView.setVisibility(View.VISIBLE);
        if (titleStrings == null)
            titleStrings = new ArrayList<>();

        // Titles and child page types are added in the same order, so each tab index pairs a title
        // with its page type.
        List<Fragment> pagerViews = new ArrayList<>();
        titleStrings.add("全部");
        titleStrings.add("视频");
        titleStrings.add("交友");
        titleStrings.add("主播");
        titleStrings.add("活动");
        titleStrings.add("话题");

        pagerViews.add(SearchChildFragment.Companion.newInstance("all_live",key));
        pagerViews.add(SearchChildFragment.Companion.newInstance("video_live",key));
        pagerViews.add(SearchChildFragment.Companion.newInstance("voice_live",key));
        pagerViews.add(SearchChildFragment.Companion.newInstance("anchor",key));
        pagerViews.add(SearchChildFragment.Companion.newInstance("activity",key));
        pagerViews.add(SearchChildFragment.Companion.newInstance("topic",key));
        SearchParentAdapter discoveryViewPagerAdapter = new SearchParentAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, pagerViews, titleStrings);
        searchViewPager.setAdapter(discoveryViewPagerAdapter);
        searchTabLayout.selectTab(0);
        searchTabLayout.setTabBottomMargin(0, 3, 0);
        searchTabLayout.setTextColorResources(R.color.hall_indcator_select, R.color.hall_indcator_unselect);
        searchTabLayout.setTextSize(getResources().getDimensionPixelSize(R.dimen.ns_textsize_16));
        searchTabLayout.setTextSelectSize(getResources().getDimensionPixelSize(R.dimen.ns_textsize_18));
        searchTabLayout.setTypeface(Typeface.DEFAULT_BOLD, 0);
        searchTabLayout.setViewPager(searchViewPager);
        searchViewPager.setCurrentItem(0);
        // Removes every entry equal to the key and then inserts it at the front with the current
        // time, so a repeated query moves up instead of being stored twice. Example: history [b,
        // a], search a, result [a, b].
        Iterator it = historyList.iterator();
        while (it.hasNext()) {
            if (TextUtils.equals(key, ((SearchHistoryBean) it.next()).getContent())) {
                it.remove();
            }
        }
        if (historyList != null) {
            historyList.add(0, new SearchHistoryBean(key, System.currentTimeMillis()));
        }
        saveHistory();
        if (searchHistoryAdapter != null) {
            List<String> historyData = new ArrayList<>();
            for (SearchHistoryBean bean : historyList) {
                historyData.add(bean.getContent());
            }
            searchHistoryAdapter.replaceItems(historyData);
            searchHistoryAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Returning true opts into the base class broadcast delivery; the filter below adds the one
     * action that onReceive handles.
     */
    @Override
    public boolean registerReceiver() {
        return true;
    }

    @Override
    public void setBroadcastFilter(IntentFilter broadcastFilter) {
        broadcastFilter.addAction("act_set_main_tab_position");
    }

    @Override
    public void onReceive(String action, int resultCode, Bundle results) {
        // A missing position extra reads as -1 and is ignored; any other value closes the hosting
        // activity.
        if ("act_set_main_tab_position".equals(action) && results.getInt("position", -1) != -1 && getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * The request code is not checked; only result code 20 reruns the search with the current
     * field text.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (getActivity() == null) {
            return;
        }

        if (resultCode == 20) {
            search();
        }
    }

    /**
     * Success and failure both go through setRecommend, and failure passes null so that both
     * recommendation sections are hidden.
     */
    private void initRecommend() {
        if (getActivity() == null) return;
        nsOkHttpClient.get("https://api.live.example/channel/search/getRecommendRoomV2", null, new HttpCallback<SearchNewRecommendResult>() {
            @Override
            public void onSuccess(int code, String msg, String tag, SearchNewRecommendResult result) {
                setRecommend(result);
            }

            @Override
            public void onFailure(int code, String msg) {
                setRecommend(null);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        StatisticsUtil.onPageStart("搜索");
        doStatistics();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cacle_btn:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.search_icon_iv:
                //隐藏软键盘
                if (getActivity() != null) {
                    InputMethodManager imm = ((InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE));
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    searchBtn.requestFocus();
                    if (searchEdit != null) {
                        if (TextUtils.isEmpty(searchEdit.getText())) {
                            if (searchAdView != null && searchAdView.getCurrentView() != null && searchAdView.getCurrentView() instanceof TextView) {
                                String text = ((TextView) searchAdView.getCurrentView()).getText().toString();
                                searchEdit.setText(text);
                                searchEdit.setSelection(text.length());
                            }
                        }
                    }
                    search();
                }
                break;
            case R.id.tv_clean:  //清空历史数据
                if (getActivity() != null) {
                    if (!getActivity().isFinishing()) {
                        // The dialog is shown before its texts and colours are set.
                        LiveCommonDialog dialog = new LiveCommonDialog(getActivity());
                        dialog.show();
                        dialog.setCommonStyle1("删除搜索记录", "是否删除所有搜索历史", "取消", "确定", R.color.color_333333,R.color.color_ff3030);
                        // clearHistory acts only when the dialog reports type 1.
                        dialog.setOnClickCallback(type -> clearHistory(type));
                    }
                }
                break;
            case R.id.input_reset:
                searchEdit.setText("");
                break;
            default:
                break;
        }
    }


    /**
     * Replaces the list with the entries stored under search_new and removes stale ones by
     * timestamp. The pruned list is written back only at the next saveHistory.
     */
    private void prepareData() {
        historyList.clear();
        historyList.addAll(AppConfig.getInstance().getSearchHistory("search_new"));
        for (Iterator it = historyList.iterator(); it.hasNext(); ) {
            // drop entries older than seven days
            if (System.currentTimeMillis() - ((SearchHistoryBean) it.next()).getTime() > 604800000L) {
                it.remove();
            }
        }
    }

    /**
     * Acts only for dialog type 1; the size check skips a position the list no longer has. The
     * tags are rebuilt, the section visibility updated and the list saved.
     */
    private void removeHistoryItem(int position, int type) {
        if (type != 1) return;

        if (historyList != null && historyList.size() > position) {
            historyList.remove(position);
            if (searchHistoryAdapter != null) {
                List<String> data = new ArrayList<>();
                for (SearchHistoryBean bean : historyList) {
                    data.add(bean.getContent());
                }
                searchHistoryAdapter.replaceItems(data);
                searchHistoryAdapter.notifyDataSetChanged();
            }
            setSearchHistoryView();
            saveHistory();
        }
    }

    //标签长按删除 弹窗提示
    private void showDeleteItemDialog(FlowTagLayout parent, View view1, int position) {
        // No dialog is shown without a live activity.
        if (getActivity() == null) return;
        if (getActivity().isFinishing()) return;
        LiveCommonDialog dailog = new LiveCommonDialog(getActivity());
        dailog.show();
        dailog.setCommonStyle1("删除搜索记录", "是否删除这条搜索历史", "取消", "确定", R.color.color_333333,R.color.color_ff3030);
        dailog.setOnClickCallback(type -> {
            removeHistoryItem(position, type);
        });
    }

    /**
     * Writes the whole list under the same key that prepareData reads.
     */
    private void saveHistory() {
        if (historyList != null) {
            AppConfig.getInstance().setSearchHistory("search_new", historyList);
        }
    }

    //搜索局网络获取数据
    private void search() {
        // Queries shorter than two characters show a toast and stop; for example a is rejected and
        // ab is searched.
        key = searchEdit.getText().toString();
        if (TextUtils.isEmpty(key) || key.length() < 2) {
            ToastUtil2.show(getActivity(), "亲，抱歉，搜索关键字需大于一个字哦");
            return;
        }

        // Resets to the first tab before the pages are rebuilt.
        if (searchViewPager != null)
            searchViewPager.setCurrentItem(0);

        initContentView();
    }

    /**
     * Every exception is caught and printed. On a missing result, a code other than 200 or missing
     * data, both sections are hidden. Hot anchors refill the bound list in place with itemType 4.
     * Like anchors that share a uid with a hot anchor are dropped. More than 30 are cut to 30, and
     * an odd count is cut by one to fill two-column rows. The like grid shows only with at least
     * six. Example: 13 likes with 2 duplicates give 11, then 10, which is shown.
     */
    private void setRecommend(SearchNewRecommendResult result) {
        try {
            if (searchAnchorRecy == null || searchLikeAnchorRecy == null) return;
            if (getActivity() == null || getActivity().isFinishing()) return;
            if (hotDivide == null) return;
            if (result == null || result.getCode() != 200 || result.getData() == null) {
                hotSearchView.setVisibility(View.GONE);
                likeSearchView.setVisibility(View.GONE);
                return;
            }
            if (result.getData().getHot() != null) {
                if (!result.getData().getHot().isEmpty()) {
                    hotSearchView.setVisibility(View.VISIBLE);
                    anchorInfoList.clear();
                    anchorInfoList.addAll(result.getData().getHot());
                    for (AnchorInfo anchorInfo : anchorInfoList) {
                        anchorInfo.itemType = 4;
                    }
                    searchAnchorRecyAdapter.notifyDataSetChanged();
                    searchAnchorRecy.setVisibility(View.VISIBLE);
                }

            }
            //更新他喜欢的服务
            if (result.getData().getLike() != null) {
                if (!result.getData().getLike().isEmpty()) {
                    anchorLikeInfoList.clear();
                    anchorLikeInfoList.addAll(result.getData().getLike());
                    Iterator iterator = anchorLikeInfoList.iterator();
                    while (iterator.hasNext()) {
                        AnchorInfo nextInfo = (AnchorInfo) iterator.next();
                        nextInfo.itemType = 4;
                        for (AnchorInfo info : anchorInfoList) {
                            if (TextUtils.equals(info.getUid(), nextInfo.getUid())) {
                                iterator.remove();
                                break;
                            }
                        }
                    }
                    if (anchorLikeInfoList.size() > 30) {
                        anchorLikeInfoList = anchorLikeInfoList.subList(0, 30);
                    } else if (anchorLikeInfoList.size() % 2 != 0) {
                        anchorLikeInfoList.remove(anchorLikeInfoList.size() - 1);
                    }
                    searchAnchorRecyLikeAdapter = new SearchAnchorRecyAdapter(getActivity(), anchorLikeInfoList, false);
                    searchAnchorRecyLikeAdapter.bindToRecyclerView(searchLikeAnchorRecy);
                    searchAnchorRecyLikeAdapter.notifyDataSetChanged();

                    if (anchorLikeInfoList.size() >= 6) {
                        likeSearchView.setVisibility(View.VISIBLE);
                        searchLikeAnchorRecy.setVisibility(View.VISIBLE);
                        hotDivide.setVisibility(View.VISIBLE);
                    } else {
                        likeSearchView.setVisibility(View.GONE);
                        searchLikeAnchorRecy.setVisibility(View.GONE);
                        hotDivide.setVisibility(View.GONE);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setSearchHistoryView() {
        // Hides the history section when the list is null or empty.
        if (historyList == null?true:historyList.size() == 0) {
            search_history_ll.setVisibility(View.GONE);
        } else {
            search_history_ll.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Cancels any previous timer first; the new one ticks every 3 seconds, with the first tick
     * after 3 seconds, and calls showNextAd on the main thread. Errors are only printed.
     */
    private void start() {
        disposed();

        mDisposable = Observable.interval(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::showNextAd, Throwable::printStackTrace);
    }

    /**
     * Acts only for dialog type 1; saving afterwards stores an empty history.
     */
    private void clearHistory(int type) {
        if (type == 1) {
            if (historyList != null) {
                historyList.clear();
                searchHistoryAdapter.clear();
                searchHistoryAdapter.notifyDataSetChanged();
            }
            saveHistory();
            setSearchHistoryView();
        }
    }

    //滑动动画
    private void showNextAd(Long l) throws Exception {
        // The tick count is ignored; ViewFlipper wraps to its first child after its last.
        if (searchAdView != null)
            searchAdView.showNext();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // prepareData must run before initViews so the history tags start from the loaded list.
        View inflate = inflater.inflate(R.layout.ns_search_layout, null);
        prepareData();
        initViews(inflate);
        StatusBarUtil.applyStatusBar(getActivity());

        return inflate;
    }

    @Override
    public void onPause() {
        // Ends page tracking and sends the visibility records collected so far.
        super.onPause();
        StatisticsUtil.onPageEnd("搜索");
        VisibilityStatistics.Companion.getInstance().reportVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // When visible it records hot cards and restarts rotation; an exception from the
        // statistics step is swallowed so start() still runs. When hidden it sends the records.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            try {
                doStatistics();
            } catch (Exception e) {
            }
            start();
        } else {
            VisibilityStatistics.Companion.getInstance().reportVisibility();
        }
    }

    /**
     * EventBus subscriber that jumps the result pager to the posted position; the event is ignored
     * before the pager exists.
     */
    @Subscribe
    public void setSearchPosition(PositionHolder holder) {
        if (searchViewPager != null)
            searchViewPager.setCurrentItem(holder.getPosition());
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Passes the change only to the hot anchor adapter.
        super.onConfigurationChanged(newConfig);
        if (searchAnchorRecyAdapter != null) {
            searchAnchorRecyAdapter.onConfigurationChanged();
        }

    }
}
