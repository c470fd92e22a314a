// Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.component.CustomLinearLayoutManager: a LinearLayoutManager that
// survives the adapter changing under a layout pass (the "Inconsistency detected" crash) by skipping that pass.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CustomLinearLayoutManager extends LinearLayoutManager {
    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.w("CustomLinearLayoutManager", "layout skipped: " + e.getMessage());
        }
    }
}
