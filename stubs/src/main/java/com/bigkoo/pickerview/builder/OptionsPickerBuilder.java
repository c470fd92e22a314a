// Stand-in for Android-PickerView's com.bigkoo.pickerview.builder.OptionsPickerBuilder (not served by any
// registry): collects a picker's settings and builds an OptionsPickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder<T> {
    public final Context context;
    public final OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public int layoutRes;
    public CustomListener customListener;
    public float lineSpacingMultiplier = 1.6f;
    public int itemsVisibleCount = 11;
    public int textGravity = android.view.Gravity.CENTER;
    public boolean cancelable = true;
    public boolean isDialog;
    public int option1;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder<T> setLayoutRes(int res, CustomListener listener) {
        this.layoutRes = res;
        this.customListener = listener;
        return this;
    }

    public OptionsPickerBuilder<T> setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        this.optionsSelectChangeListener = listener;
        return this;
    }

    public OptionsPickerBuilder<T> setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    public OptionsPickerBuilder<T> setItemVisibleCount(int count) {
        this.itemsVisibleCount = count;
        return this;
    }

    public OptionsPickerBuilder<T> setTextGravity(int gravity) {
        this.textGravity = gravity;
        return this;
    }

    public OptionsPickerBuilder<T> setOutSideCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public OptionsPickerBuilder<T> isDialog(boolean isDialog) {
        this.isDialog = isDialog;
        return this;
    }

    /**
     * Only the first wheel's starting index can be set here, whereas Android-PickerView also has
     * two- and three-argument forms for the second and third wheels.
     */
    public OptionsPickerBuilder<T> setSelectOptions(int option1) {
        this.option1 = option1;
        return this;
    }

    public OptionsPickerView<T> build() {
        return new OptionsPickerView<>(this);
    }
}
