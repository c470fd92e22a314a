package velnelio.m55lp.xizjl.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import velnelio.m55lp.xizjl.R;

/**
 * Base of the bottom-sheet web dialogs: the subclass names its layout; on first show the layout is
 * put into a sheet at the bottom of the screen, then initView, initEvents and initDatas run in
 * that order. The sheet opens fully expanded at setDialogHeight() of the screen height, dims the
 * screen behind by setBackgroundDimAlpha(), and can be dragged down to close only when
 * setIsSlide() is true; a tap above the sheet closes it. onDismissDialog runs once each time a
 * showing sheet is dismissed, whatever dismiss listener the subclass set.
 */
public abstract class BaseBottomSheetDialog extends Dialog {

    public BaseBottomSheetDialog(@NonNull Context context) {
        this(context, R.style.CustomBgTransparentDialog);
    }

    public BaseBottomSheetDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /** The sheet's layout resource. */
    public abstract int getContentView();

    public void initView() {
    }

    public void initEvents() {
    }

    public void initDatas() {
    }

    /** Sheet height as a fraction of the screen height. */
    public float setDialogHeight() {
        return 0.6f;
    }

    /** Dim of the screen behind the sheet (0 = none, 1 = black). */
    public float setBackgroundDimAlpha() {
        return 0.5f;
    }

    /** Whether the sheet can be dragged down to close it. */
    public boolean setIsSlide() {
        return true;
    }

    /** Runs after a showing sheet was dismissed. */
    public void onDismissDialog(DialogInterface dialog) {
    }

    /** Hook for sheets that show account state: the user has bound a phone. */
    public void bindPhoneUpdate() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int height = (int) (context.getResources().getDisplayMetrics().heightPixels * setDialogHeight());

        CoordinatorLayout root = new CoordinatorLayout(context);
        View outside = new View(context);
        outside.setOnClickListener(v -> cancel());
        root.addView(outside, new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        FrameLayout sheet = new FrameLayout(context);
        sheet.setClickable(true);
        BottomSheetBehavior<FrameLayout> behavior = new BottomSheetBehavior<>();
        CoordinatorLayout.LayoutParams sheetParams = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        sheetParams.setBehavior(behavior);
        root.addView(sheet, sheetParams);
        LayoutInflater.from(context).inflate(getContentView(), sheet, true);
        setContentView(root);

        behavior.setPeekHeight(height);
        behavior.setHideable(true);
        behavior.setDraggable(setIsSlide());
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    cancel();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

        Window window = getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(setBackgroundDimAlpha());
        }
        initView();
        initEvents();
        initDatas();
    }

    @Override
    public void dismiss() {
        boolean wasShowing = isShowing();
        super.dismiss();
        if (wasShowing) {
            onDismissDialog(this);
        }
    }
}
