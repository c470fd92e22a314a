// Stand-in for the keyboard/panel switch library's com.kpswitch.widget.KPSwitchRootRelativeLayout (JKeyboardPanelSwitch
// fork, not served by any registry): the root of a screen with a panel that takes the keyboard's place; here a
// plain RelativeLayout.
package com.kpswitch.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class KPSwitchRootRelativeLayout extends RelativeLayout {
    public KPSwitchRootRelativeLayout(Context context) {
        super(context);
    }

    public KPSwitchRootRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KPSwitchRootRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
