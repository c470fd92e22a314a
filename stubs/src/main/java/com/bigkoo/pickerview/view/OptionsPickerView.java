// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.OptionsPickerView (not served by any registry): shows
// the app's picker layout (setLayoutRes) in a dialog or over the activity, puts the first list on the layout's first
// WheelView, and reports wheel changes and the confirmed choice to the builder's listeners.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder<T> options;
    private final FrameLayout rootView;
    private final View contentView;
    private final List<WheelView> wheels = new ArrayList<>();
    private Dialog dialog;
    private boolean showing;

    public OptionsPickerView(OptionsPickerBuilder<T> options) {
        this.options = options;
        rootView = new FrameLayout(options.context);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        // A layoutRes of 0 (no setLayoutRes call) makes this inflate throw
        // Resources.NotFoundException, whereas Android-PickerView then uses a default picker
        // layout of its own.
        contentView = LayoutInflater.from(options.context).inflate(options.layoutRes, rootView, false);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM);
        rootView.addView(contentView, lp);
        if (options.cancelable) rootView.setOnClickListener(v -> dismiss());
        contentView.setClickable(true);
        findWheels(contentView);
        for (WheelView wheel : wheels) {
            wheel.setCyclic(false);
            wheel.setItemsVisibleCount(options.itemsVisibleCount);
            wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            wheel.setOnItemSelectedListener(index -> notifyChanged());
        }
        if (options.customListener != null) options.customListener.customLayout(contentView);
    }

    private void findWheels(View view) {
        if (view instanceof WheelView) {
            wheels.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) findWheels(group.getChildAt(i));
        }
    }

    private void notifyChanged() {
        if (options.optionsSelectChangeListener != null) {
            options.optionsSelectChangeListener.onOptionsSelectChanged(current(0), current(1), current(2));
        }
    }

    private int current(int i) {
        return i < wheels.size() ? wheels.get(i).getCurrentItem() : 0;
    }

    public void setPicker(List<T> optionsItems) {
        if (wheels.isEmpty()) return;
        // The list goes on the first WheelView met in a depth-first walk of the layout, not on a
        // wheel chosen by id as in Android-PickerView. Any other wheels are neither filled nor
        // hidden.
        WheelView wheel = wheels.get(0);
        wheel.setAdapter(new WheelAdapter<T>() {
            @Override
            public int getItemsCount() {
                return optionsItems == null ? 0 : optionsItems.size();
            }

            @Override
            public T getItem(int index) {
                return optionsItems.get(index);
            }

            @Override
            public int indexOf(T o) {
                return optionsItems.indexOf(o);
            }
        });
        wheel.setCurrentItem(options.option1);
    }

    /** Reports the wheels' current options to the OnOptionsSelectListener (the layout's confirm button). */
    public void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(current(0), current(1), current(2), contentView);
        }
    }

    /**
     * Showing and dismissing play no enter or exit animation here, unlike Android-PickerView, and
     * dismiss removes the view at once.
     */
    public void show() {
        if (showing) return;
        showing = true;
        if (options.isDialog || !(options.context instanceof Activity)) {
            dialog = new Dialog(options.context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(rootView);
            dialog.setCancelable(options.cancelable);
            dialog.setOnDismissListener(d -> showing = false);
            dialog.show();
        } else {
            ViewGroup decor = (ViewGroup) ((Activity) options.context).getWindow().getDecorView().findViewById(android.R.id.content);
            decor.addView(rootView);
        }
    }

    public boolean isShowing() {
        return showing;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
