/*
 * Base fragment that inflates the subclass's layout and defers setup through three hooks.
 * `initView` runs from `onViewCreated`. `initData` and then `initEvent` run in the first
 * `onResume` only. Later resumes of the same instance skip them, but a newly created instance runs
 * them again. All three hooks are empty by default.
 */
package com.tencent.qcloud.tim.uikit.emoji;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class LazyFragment extends Fragment {

    private boolean isFirstLoad = true;
    private Context mContext;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so that `onCreateView` inflates with the hosting activity's context.
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No parent is passed, so the `container` argument goes unused when the layout root is
        // inflated.
        return LayoutInflater.from(mContext).inflate(getContentViewId(),null);
    }



    /**
     * 加载页面布局文件
     */

    public abstract int getContentViewId();


    /**
     * 仅在首次显示时加载数据和注册事件
     */

    @Override
    public void onResume() {
        super.onResume();
        // Guarded so that returning to the fragment does not reload data or register listeners
        // twice.
        if (isFirstLoad) {
            initData();
            initEvent();
            isFirstLoad = false;
        }
    }

    /**
     * 初始化view
     */

    public void initView(){

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * 初始化数据
     */

    public void initData(){

    }

    /**
     * 监听事件
     */

    public void initEvent(){

    }

}
