/*
 * Non-cancelable notification-permission prompt with a close icon and an open button. The open
 * button launches the notification settings through ActivityHelper before dismissing; the close
 * icon only dismisses. The width fraction drops from 0.75 to 0.5 when the host activity is a voice
 * room.
 */
package velnelio.m55lp.xizjl.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.net.MalformedURLException;

import app.AppGlobals;
import app.shared.lib.notify.NotificationSettings;
import app.util.RoomNavigator;

import org.jetbrains.annotations.NotNull;

import velnelio.m55lp.xizjl.R;

import kotlin.jvm.functions.Function1;

public class PushNotifyDialog extends BaseDialog implements View.OnClickListener {

    private ImageView closeIv;
    private TextView openTv;
    private Context mContext;
    /**
     * Pixel width read once in the constructor from whichever context was kept.
     */
    private int screenWidth = 0;

    public PushNotifyDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
        // Falls back to the application context so the width can still be read without a
        // caller-supplied context.
        if (mContext == null) {
            this.mContext = AppGlobals.appContext;
        }
        screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The returned object's invoke ignores its argument and gives screenWidth * size truncated, so
     * 1080 and 0.0416 give 44 px.
     */
    private @NotNull
    Function1<? super LinearLayout, Integer> getSetmargin(int screenWidth, double size) {

        return new Function1<LinearLayout, Integer>() {
            @Override
            public Integer invoke(LinearLayout linearLayout) {
                return (int) (screenWidth * size);
            }
        };
    }


    @Override
    public void getWindows(Window window) {
        super.getWindows(window);
        if (window != null)
            window.setGravity(Gravity.CENTER);
    }

    @Override
    public void initDatas() {
        super.initDatas();
    }

    @Override
    public void initEvents() {
        super.initEvents();
        closeIv.setOnClickListener(this);
        openTv.setOnClickListener(this);
        // Disables back-key and outside-touch cancellation, so only the two views close the
        // dialog.
        setCancelable(false);
    }

    @Override
    public void initView() throws MalformedURLException {
        super.initView();
        closeIv = findViewById(R.id.iv_close);
        openTv = findViewById(R.id.tv_push_open);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_push_open:
                if (mContext!=null){
                    NotificationSettings.openSettings(mContext);
                }
                dismiss();
                break;
        }
    }

    @Override
    public float setDialogWith() {
        // Only an Activity context can be passed to RoomNavigator.isVoiceRoom. The
        // application-context fallback therefore always gets 0.75.
        if (mContext instanceof Activity) {
            if (RoomNavigator.isVoiceRoom((Activity) mContext)) {
                return 0.5f;
            }
        }
        return 0.75f;
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_push_notice_authority_1;
    }

    // Nothing to do when the dialog is dismissed
    @Override
    public void onDismiss(DialogInterface di) {
    }

}
