package velnelio.m55lp.xizjl.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import velnelio.m55lp.xizjl.databinding.DialogLoginVerBinding;

/**
 * The login captcha dialog. The captcha view of the verification service would go into llParent;
 * no verification service is reachable here, so every check ends in onError (ERROR_NO_SERVICE),
 * as a service without an account answers.
 */
public class LoginVerDialog extends Dialog {

    public static final int ERROR_NO_SERVICE = -1;

    public interface OnLoginVerListener {
        void onSuccess(CharSequence charSequence, boolean isAllPass);

        void onError(int errorCode);
    }

    private OnLoginVerListener mOnLoginVerListener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private LoginVerDialog(Context context) {
        super(context);
    }

    public static LoginVerDialog create(Context context) {
        return new LoginVerDialog(context);
    }

    public void setmOnLoginVerListener(OnLoginVerListener listener) {
        this.mOnLoginVerListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(DialogLoginVerBinding.inflate(getLayoutInflater()).getRoot());
    }

    @Override
    public void show() {
        super.show();
        // Posted, so a listener set right after show() still gets the answer.
        handler.post(() -> {
            if (mOnLoginVerListener != null) {
                mOnLoginVerListener.onError(ERROR_NO_SERVICE);
            }
            dismiss();
        });
    }
}
