/*
 * Base activity that removes the window title, can subscribe to the shared data broadcast, and
 * reports page lifetime to statistics. A subclass opts in to broadcasts by returning true from
 * registerReceiver and adding actions in setBroadcastFilter. onCreate then builds a receiver that
 * routes to onReceive and registers it, before it calls the abstract setContentView. onDestroy
 * unregisters that receiver. Page start and end are reported only when getActStatisticsTag returns
 * a non-empty tag.
 */
package velnelio.m55lp.xizjl.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import lib.live.core.broadcast.BroadcastCenter;
import app.broadcast.BroadcastRegistry;
import app.tracking.StatisticsUtil;

/**
 * 没有任何标题的Activity
 */
public abstract class NoTitleBaseActivity extends FragmentActivity implements BroadcastRegistry.BroadcastListener {
    private BroadcastReceiver receiver;

    private BroadcastRegistry getDataBroadcase() {
        return BroadcastCenter.getInstance().getDataBroadcast();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before any content view is set, which is why setContentView comes last in
        // onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The broadcast centre is initialised here so that getDataBroadcase works in the lines
        // that follow.
        BroadcastCenter.init();
        if (registerReceiver()) {
            receiver = getDataBroadcase().createReceiver(this);
            IntentFilter filter = new IntentFilter();
            setBroadcastFilter(filter);
            getDataBroadcase().register(receiver, filter);
        }
        setContentView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // registerReceiver must return the same value here as it did in onCreate. Otherwise
        // unregister would get a null receiver, or a registered receiver would never be removed.
        if (registerReceiver())
            getDataBroadcase().unregister(receiver);
    }

    /**
     * 是否注册广播<br>
     * 注意在setBroadcastFilter使用
     */
    public boolean registerReceiver() {
        // The default of false means no receiver is created, registered or unregistered. A
        // subclass that overrides this must also add actions in setBroadcastFilter.
        return false;
    }


    public void setBroadcastFilter(IntentFilter broadcastFilter) {

    }

    public abstract void setContentView();

    @Override
    public void onReceive(String action, int id, Bundle content) {

    }


    @Override
    public void onPause() {
        super.onPause();
        // Page end is reported only when the tag is non-empty, matching the start call in
        // onResume. StatisticsUtil.onPause still runs for every activity.
        if (!TextUtils.isEmpty(getActStatisticsTag())) {
            StatisticsUtil.onPageEndByObject(this);
        }
        StatisticsUtil.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(getActStatisticsTag())) {
            StatisticsUtil.onPageStartByObject(this);
        }
        StatisticsUtil.onResume(this);
    }

    /**
     * The empty default turns off per-page start and end reporting; subclasses return a name to
     * turn it on.
     */
    public String getActStatisticsTag() {
        return "";
    }

}
