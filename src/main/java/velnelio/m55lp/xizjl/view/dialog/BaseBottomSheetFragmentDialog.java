package velnelio.m55lp.xizjl.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base of the bottom sheets: the subclass names its layout; once it is inflated initViews,
 * initEvents and initDatas run in that order. The sheet opens fully expanded at setDialogHeight()
 * of the screen height; isDraggable() false keeps it from being dragged down; setKeyBoard() true
 * lets the soft keyboard resize it.
 */
public abstract class BaseBottomSheetFragmentDialog extends BottomSheetDialogFragment {

    public abstract int getContentView();

    public void initViews(View view) {
    }

    public void initEvents() {
    }

    public void initDatas() {
    }

    /** Sheet height as a fraction of the screen height. */
    public float setDialogHeight() {
        return 0.6f;
    }

    public boolean isDraggable() {
        return true;
    }

    /** Whether the sheet resizes for the soft keyboard. */
    public boolean setKeyBoard() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The views get the host activity's context: the sheets' rows open dialogs that show only over an Activity
        // (NewPkTipsDialog, the PK ban dialog); the sheet's own themed context is not one.
        return LayoutInflater.from(requireActivity()).inflate(getContentView(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        initEvents();
        initDatas();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (!(dialog instanceof BottomSheetDialog)) {
            return;
        }
        if (setKeyBoard() && dialog.getWindow() != null) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        FrameLayout sheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet == null) {
            return;
        }
        int height = (int) (getResources().getDisplayMetrics().heightPixels * setDialogHeight());
        ViewGroup.LayoutParams params = sheet.getLayoutParams();
        params.height = height;
        sheet.setLayoutParams(params);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(sheet);
        behavior.setPeekHeight(height);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setDraggable(isDraggable());
    }
}
