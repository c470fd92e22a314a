// Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.component.face.activity.ExpressionManageActivity: the screen
// to manage collected faces; it shows the FaceFragment list.
package com.tencent.qcloud.tim.uikit.component.face.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.tencent.qcloud.tim.uikit.component.face.FaceFragment;

public class ExpressionManageActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setId(android.view.View.generateViewId());
        setContentView(root);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(root.getId(), FaceFragment.Instance()).commit();
        }
    }
}
