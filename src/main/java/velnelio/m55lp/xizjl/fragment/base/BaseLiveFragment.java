/*
 * Base for fragments that supply a layout id. inflate builds the root view only once and caches it
 * in rootView, but it calls initArguments and initView on every call. initData runs later, from
 * onViewCreated.
 */
package velnelio.m55lp.xizjl.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import velnelio.m55lp.xizjl.fragment.BaseFragment;

public abstract class BaseLiveFragment extends BaseFragment {

    public View rootView;

    @Nullable
    @Override
    public View inflate(LayoutInflater inflater) {
        // Because a cached root is reused while initArguments and initView still run on each call,
        // subclass overrides should cope with repeated calls.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), null);
        }
        initArguments();
        initView(rootView);
        return rootView;
    }

    public void initArguments() {
    }

    public void initView(@NonNull View rootView) {
    }

    public void initData(){
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @LayoutRes
    public abstract int getLayoutId();
}
