package velnelio.m55lp.xizjl.view.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import velnelio.m55lp.xizjl.R;

/**
 * Shown instead of logging in when the account has applied to be cancelled: it names the time of
 * the application; the confirm button and the close icon dismiss it. Logging in stays refused.
 */
public class NotLoginDialog extends BaseDialog {
    private final String applyTime;

    public NotLoginDialog(@NonNull Context context, String applyTime) {
        super(context);
        this.applyTime = applyTime;
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_not_login;
    }

    @Override
    public void initView() {
        TextView time = findViewById(R.id.tv_time);
        if (time != null) {
            time.setText(applyTime);
        }
    }

    @Override
    public void initEvents() {
        findViewById(R.id.tv_confirm).setOnClickListener(v -> dismiss());
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }

    @Override
    public float setDialogWith() {
        return 0.8f;
    }

    @Override
    public boolean setOnBackgroundDismiss() {
        return false;
    }
}
