/*
 * Shows a notice dialog whose only control is a close icon. Instances come only from the create
 * factory because the constructor is private, and BaseDialog gets a width value of 1f. Taps that
 * ClickGuard reports as too fast are ignored before the close icon dismisses the dialog.
 */
package velnelio.m55lp.xizjl.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.net.MalformedURLException;

import app.util.ClickGuard;

import velnelio.m55lp.xizjl.R;

public class FriendLimitDialog extends BaseDialog implements View.OnClickListener {
    private Context mContext;

    private FriendLimitDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    /**
     * The only way to get an instance, since the constructor is private.
     */
    public static FriendLimitDialog create(Context context) {
        return new FriendLimitDialog(context);
    }

    private ImageView mIvClose;

    @Override
    public void initDatas() {
        super.initDatas();
    }

    @Override
    public void initEvents() {
        super.initEvents();
        mIvClose.setOnClickListener(this);
    }

    @Override
    public void initView() throws MalformedURLException {
        super.initView();
        mIvClose = (ImageView) findViewById(R.id.iv_close_friend_limit);
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_friend_limit;
    }

    @Override
    public float setDialogWith() {
        return 1f;
    }

    @Override
    public void onClick(View v) {
        // Repeated quick taps are dropped before any id matching.
        if(ClickGuard.isFastClick()){
            return;
        }
        switch (v.getId()) {
            case R.id.iv_close_friend_limit:
                dismiss();
                break;
        }
    }
}
