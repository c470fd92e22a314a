/*
 * Pager page with an empty layout whose only click listener, on the empty_bag view, forwards to
 * the owning MBLiveFragment's checkHideScreen(false) when ClickGuard allows the click. The owner
 * must be set through setMBLiveFragment; until then clicks do nothing.
 */
package velnelio.m55lp.xizjl.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.util.ClickGuard;

import velnelio.m55lp.xizjl.R;

public class MBLiveEmptyFragment extends BasePagerFragment implements View.OnClickListener {

    public MBLiveFragment mMBLiveFragment;

    private View rootView;

    private void checkHideScreen() {
        if (mMBLiveFragment != null) {
            mMBLiveFragment.checkHideScreen(false);
        }
    }


    @Override
    public void onClick(View v) {
        if (ClickGuard.canClick()) {
            checkHideScreen();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is inflated once per fragment instance and reused when the view is recreated,
        // while the click listener is reattached on every call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.mb_liveroom_empty_layout, null);
        }
        rootView.findViewById(R.id.empty_bag).setOnClickListener(this);
        return rootView;
    }

    public void setMBLiveFragment(MBLiveFragment rootFragment) {
        mMBLiveFragment = rootFragment;
    }
}
