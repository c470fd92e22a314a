// Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.component.face.FaceFragment: the page of the user's collected
// faces in the emoji panel; it lists them (CustomFaceManager) as their URLs.
package com.tencent.qcloud.tim.uikit.component.face;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class FaceFragment extends Fragment {
    public static FaceFragment Instance() {
        return new FaceFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (String url : CustomFaceManager.getImageCacheData().keySet()) {
            TextView item = new TextView(inflater.getContext());
            item.setText(url);
            list.addView(item);
        }
        return list;
    }
}
