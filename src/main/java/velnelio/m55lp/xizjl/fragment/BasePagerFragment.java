/*
 * Gives pager pages the same broadcast registration and page tracking as BaseFragment, without
 * view inflation or a back button, plus one reusable loading dialog. When registerReceiver returns
 * true, onCreate registers with the event bus's broadcast registry using the filter that
 * setBroadcastFilter fills, and onDestroy unregisters it. Start and end are reported to
 * StatisticsUtil for a non-empty getFragmentTag only while the page is resumed and user-visible.
 * Both show methods and dismissProgressDialog share the dialog and the text it was built with.
 */
package velnelio.m55lp.xizjl.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.event.EventBus;
import app.broadcast.BroadcastRegistry;
import app.tracking.StatisticsUtil;
import app.util.RoomNavigator;

public class BasePagerFragment extends Fragment implements BroadcastRegistry.BroadcastListener {

    /**
     * One dialog is reused across show calls, and lastMsg records the text it was built with.
     */
    private Dialog loadingDialog;
    private String lastMsg;
    private BroadcastReceiver receiver;

    /**
     * This must give the same answer in onCreate and onDestroy, so that the receiver registered is
     * the one that gets unregistered.
     */
    public boolean registerReceiver() {
        return false;
    }

    public void setBroadcastFilter(IntentFilter filter) {

    }

    private BroadcastRegistry getDataBroadcase() {
        return EventBus.getInstance().getBroadcastRegistry();
    }

    /**
     * Receives the actions added in setBroadcastFilter and ignores them unless a subclass
     * overrides it.
     */
    public void onReceive(String action, int sequence, Bundle data) {

    }

    public void finish(){

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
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
    public void onDestroy() {
        super.onDestroy();
        if (registerReceiver()) {
            getDataBroadcase().unregister(receiver);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint() && !TextUtils.isEmpty(getFragmentTag())) {
            StatisticsUtil.onPageEnd(getFragmentTag());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && !TextUtils.isEmpty(getFragmentTag())) {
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

    public String getFragmentTag() {
        return "";
    }

    /**
     * 不可取消的进度条弹框
     */
    public void showNotCancelProgressDialog(String msg) {
        Activity mActivity = getActivity();
        // Returns without showing anything when the fragment is detached or its activity is
        // finishing.
        if (null == mActivity || mActivity.isFinishing()) {
            return;
        }
        // A new dialog is built only when none exists or the text differs, and TextUtils.equals
        // treats two nulls as equal. For example, showing "A" twice reuses one dialog, while then
        // showing "B" dismisses it and builds another.
        if (null == loadingDialog || !TextUtils.equals(msg, lastMsg)) {
            dismissProgressDialog();
            loadingDialog = RoomNavigator.createLoadingDialog(getContext(), msg, false);
            lastMsg = msg;
        }
        // This is set on every show, because a reused dialog may have been made cancelable by
        // showProgressDialog with the same text.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    public void showProgressDialog(String msg) {
        Activity mActivity = getActivity();
        if (null == mActivity || mActivity.isFinishing()) {
            return;
        }
        if (null == loadingDialog || !TextUtils.equals(msg, lastMsg)) {
            dismissProgressDialog();
            loadingDialog = RoomNavigator.createLoadingDialog(mActivity, msg, true);
            lastMsg = msg;
        }
        loadingDialog.setCancelable(true);
        loadingDialog.show();
    }


    /**
     * Only hides the dialog and keeps the reference, so a later show with the same text reuses it.
     */
    public void dismissProgressDialog() {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
