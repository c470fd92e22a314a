/*
 * Both taps go through report, so the same closing rule applies to each of them.
 */
package velnelio.m55lp.xizjl.view.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import velnelio.m55lp.xizjl.R;

/**
 * The lovers' guild-game notice (dialog_lover_section): the picture's button reports type 1, the
 * close icon type 0.
 */
public class LoverSectionDialog extends BaseDialog {

    public LoverSectionDialog(@NonNull Context context) {
        super(context);
    }

    public static LoverSectionDialog create(Context context) {
        return new LoverSectionDialog(context);
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_lover_section;
    }

    @Override
    public void initEvents() {
        findViewById(R.id.iv_btn).setOnClickListener(v -> report(1));
        findViewById(R.id.iv_close).setOnClickListener(v -> report(0));
    }

    /**
     * With a callback set, the dialog stays open and the callback decides what happens next;
     * without one, either tap simply closes it.
     */
    private void report(int type) {
        if (onClickCallback != null) {
            onClickCallback.onClickType(type);
        } else {
            dismiss();
        }
    }
}
