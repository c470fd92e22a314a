// Stand-in for the keyboard/panel switch library's com.kpswitch.widget.KPSwitchFSPanelFrameLayout: the panel shown in
// the keyboard's place (full-screen mode); here a plain FrameLayout.
package com.kpswitch.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class KPSwitchFSPanelFrameLayout extends FrameLayout {
    public KPSwitchFSPanelFrameLayout(Context context) {
        super(context);
    }

    public KPSwitchFSPanelFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KPSwitchFSPanelFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
