/*
 * Asks the user for a new friend remark in a centered dialog that the back key cannot close. Sure
 * trims the text, passes a non-empty value to the registered RemarkUpdateListener and dismisses;
 * cancel just dismisses. The listener must be set through setOnUpdateRemarkListenter before sure
 * can succeed. onDismiss is overridden with an empty body.
 */
package velnelio.m55lp.xizjl.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.net.MalformedURLException;

import app.util.ToastUtil2;

import velnelio.m55lp.xizjl.R;

public class FriendUpdateRemarkDialog extends BaseDialog implements View.OnClickListener {
    private Context mContext;

    public FriendUpdateRemarkDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void getWindows(Window window) {
        super.getWindows(window);
        // A null window is skipped; otherwise the dialog is centered.
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
    }

    private EditText edRemake;
    private TextView tvCancel, tvSure;
    private RemarkUpdateListener onUpdateRemarkListenter;

    @Override
    public void initDatas() {
        super.initDatas();
    }

    @Override
    public void initEvents() {
        super.initEvents();
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        // Not cancelable, so the back key and outside taps do not close it; only the two buttons
        // do.
        setCancelable(false);
    }

    @Override
    public void initView() throws MalformedURLException {
        super.initView();
        edRemake = (EditText) findViewById(R.id.ed_remake);
        // The cancel id comes from a different R class than the other views. onClick matches on
        // that same id, so both places must change together.
        tvCancel = (TextView) findViewById(velnelio.m55lp.xizjl.R.id.tv_cancel);
        tvSure = (TextView) findViewById(R.id.tv_sure);
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_friend_update_remark;
    }

    @Override
    public float setDialogWith() {
        return 0.75f;
    }

    /**
     * The empty override means BaseDialog's onDismiss does not run for this dialog.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case velnelio.m55lp.xizjl.R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // Trimming makes input of only spaces count as empty.
                String remake = edRemake.getText().toString().trim();
                // When no listener is set, the same empty-name toast is shown even for valid text,
                // and the dialog stays open.
                if (onUpdateRemarkListenter != null && !TextUtils.isEmpty(remake)) {
                    onUpdateRemarkListenter.onRemarkChanged(remake);
                    dismiss();
                } else {
                    ToastUtil2.showDefaultToast("修改的备注名称不能为空");
                }
                break;
        }
    }

    /**
     * Must be called before sure is tapped, or sure always shows the empty-name toast.
     */
    public void setOnUpdateRemarkListenter(RemarkUpdateListener onUpdateRemarkListenter) {
        this.onUpdateRemarkListenter = onUpdateRemarkListenter;
    }

    public interface RemarkUpdateListener {
        void onRemarkChanged(String remark);
    }
}
