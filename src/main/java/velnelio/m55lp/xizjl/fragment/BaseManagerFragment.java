/*
 * Base of the pages that build their view from a layout id: onCreateView inflates setLayoutId()
 * into mRootView and calls initView, onViewCreated calls initData, and initEvents runs once the subclass's own
 * onViewCreated (which may build the adapter the events go to) has returned, as the view state is restored. Visibility to the
 * user (resume/pause, setUserVisibleHint in a pager, hide/show) drives the lazy hooks: the first
 * time the page is seen initVisible and onFirstVisible run (isFirstVisible can be set back to
 * true to have them run again), later times onVisible, and onInVisible when it is left.
 * Subclasses opt into broadcasts with registerReceiver()/setBroadcastFilter()/onReceive().
 */
package velnelio.m55lp.xizjl.fragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.tracking.StatisticsUtil;
import app.broadcast.BroadcastRegistry;
import app.event.EventBus;

public abstract class BaseManagerFragment extends Fragment implements BroadcastRegistry.BroadcastListener {
    /** The page's view, inflated from setLayoutId(). */
    protected View mRootView;
    /** True until the page was first seen (a subclass may set it back to true). */
    protected boolean isFirstVisible = true;
    private boolean userVisible;
    private BroadcastReceiver receiver;

    public abstract int setLayoutId();

    /** Whether the page is on screen now (resumed, not hidden, its pager page shown). */
    public boolean isUserVisible() {
        return userVisible;
    }

    public void initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    }

    public void initData(@Nullable Bundle savedInstanceState) {
    }

    public void initEvents() {
    }

    /** Runs right before onFirstVisible. */
    public void initVisible() {
    }

    public void onFirstVisible() {
    }

    public void onVisible() {
    }

    public void onInVisible() {
    }

    /** Asks the page to reload what it shows. */
    public void onRefreshView() {
    }

    public boolean registerReceiver() {
        return false;
    }

    public void setBroadcastFilter(IntentFilter filter) {
    }

    @Override
    public void onReceive(String action, int type, Bundle bundle) {
    }

    /** The page name for page statistics; empty turns them off. */
    public String getFragmentTag() {
        return "";
    }

    public void dismissProgressDialog() {
    }

    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (registerReceiver()) {
            EventBus.init();
            BroadcastRegistry registry = EventBus.getInstance().getBroadcastRegistry();
            receiver = registry.register(this);
            IntentFilter filter = new IntentFilter();
            setBroadcastFilter(filter);
            registry.registerReceiver(receiver, filter);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutId(), container, false);
        initView(inflater, container, savedInstanceState);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        initEvents();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden() && getUserVisibleHint()) {
            dispatchVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisible(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            dispatchVisible(isVisibleToUser && !isHidden());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchVisible(!hidden && getUserVisibleHint());
        }
    }

    private void dispatchVisible(boolean visible) {
        if (visible == userVisible || mRootView == null) {
            return;
        }
        userVisible = visible;
        String tag = getFragmentTag();
        if (visible) {
            if (!TextUtils.isEmpty(tag)) {
                StatisticsUtil.onPageStart(tag);
            }
            if (isFirstVisible) {
                isFirstVisible = false;
                initVisible();
                onFirstVisible();
            } else {
                onVisible();
            }
        } else {
            if (!TextUtils.isEmpty(tag)) {
                StatisticsUtil.onPageEnd(tag);
            }
            onInVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        userVisible = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            EventBus.getInstance().getBroadcastRegistry().unregister(receiver);
            receiver = null;
        }
    }
}
