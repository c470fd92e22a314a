/*
 * Base for screen fragments that builds its view through the abstract inflate method and finishes
 * the activity from a left_btn back button when containTitleBar is true. When a subclass's
 * registerReceiver returns true, onCreate registers the fragment with the event bus's broadcast
 * registry using the filter that setBroadcastFilter fills, and onDestroy unregisters it. For a
 * non-empty getFragmentTag, page start and end are reported to StatisticsUtil only while the
 * fragment is both resumed and user-visible.
 */
package velnelio.m55lp.xizjl.fragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.event.EventBus;
import app.broadcast.BroadcastRegistry;
import app.tracking.StatisticsUtil;
import app.util.RoomNavigator;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.ActivityFinishListener;

public abstract class BaseFragment extends Fragment implements BroadcastRegistry.BroadcastListener, ActivityFinishListener {
    /**
     * Root view returned by inflate and stored in onCreateView; it is null until then, and
     * setBackListener reads it.
     */
    public View view;
    private String Tag = "BaseFragment";
    private BroadcastReceiver receiver;

    /**
     * onCreate and onDestroy both call this, so it must give the same answer between them;
     * otherwise the receiver from onCreate is never unregistered, or a null one is unregistered.
     */
    public boolean registerReceiver() {
        return false;
    }

    /**
     * Called once in onCreate with an empty filter; subclasses add the actions onReceive should
     * get.
     */
    public void setBroadcastFilter(IntentFilter filter) {

    }

    private BroadcastRegistry getDataBroadcase() {
        return EventBus.getInstance().getBroadcastRegistry();
    }

    @Override
    public void onReceive(String action, int sequence, Bundle data) {

    }

    public void onActivityFinished(){}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            EventBus.init();
        }
        if (registerReceiver()) {
            receiver = getDataBroadcase().register(this);
            IntentFilter filter = new IntentFilter();
            setBroadcastFilter(filter);
            getDataBroadcase().registerReceiver(receiver, filter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflate(inflater);
        view = v;
        //设置点击监听事件
        if (containTitleBar()) {
            setBackListener();
        }
        return v;
    }

    private void setBackListener() {
        // A layout without left_btn gets no back handling; the view is looked up a second time to
        // attach the listener.
        if (view != null && view.findViewById(R.id.left_btn) != null) {
            view.findViewById(R.id.left_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RoomNavigator.finishActivity(getActivity());
                }
            });
        }
    }


    public abstract View inflate(LayoutInflater inflater);

    public boolean containTitleBar() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (registerReceiver()) {
            getDataBroadcase().unregister(receiver);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // This pairs with setUserVisibleHint. A pager page that is swiped away while resumed is
        // ended there by setUserVisibleHint(false), and it is not ended again here because its
        // hint is already false.
        if (!TextUtils.isEmpty(getFragmentTag()) && getUserVisibleHint()) {
            StatisticsUtil.onPageEnd(getFragmentTag());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(getFragmentTag()) && getUserVisibleHint()) {
            StatisticsUtil.onPageStart(getFragmentTag());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed() && !TextUtils.isEmpty(getFragmentTag())) {
            if (isVisibleToUser) {
                StatisticsUtil.onPageStart(getFragmentTag());
            } else {
                StatisticsUtil.onPageEnd(getFragmentTag());
            }
        }
    }

    /**
     * Returns empty by default, which turns off all page tracking; subclasses return a name to
     * turn it on.
     */
    public String getFragmentTag(){ return "";}
}
