// Stand-in for Android-PickerView's com.bigkoo.pickerview.listener.CustomListener: the app sets up its own picker
// layout (buttons, title) once it is inflated.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
