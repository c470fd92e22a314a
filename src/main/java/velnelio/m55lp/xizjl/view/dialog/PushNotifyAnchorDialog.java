/*
 * Non-cancelable prompt asking the user to enable notifications, sized from the screen width
 * captured in the constructor. initView scales the root, three icons and two containers as
 * fractions of that width through ViewFitterUtilKt. It then binds the buttons that initEvents
 * wires. Declining only dismisses. Agreeing opens the notification settings through ActivityHelper
 * and then dismisses.
 */
package velnelio.m55lp.xizjl.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.net.MalformedURLException;

import app.AppGlobals;
import app.shared.lib.notify.NotificationSettings;

import org.jetbrains.annotations.NotNull;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout;

import kotlin.jvm.functions.Function1;

public class PushNotifyAnchorDialog extends BaseDialog implements View.OnClickListener {

    private TextView disagreeBtn, agreeBtn;
    private Context mContext;
    /**
     * Pixel width read once at construction; every size computed in this dialog derives from it.
     */
    private int screenWidth = 0;

    public PushNotifyAnchorDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
        // Falls back to AppGlobals.appContext so the screen width can still be read when no
        // context is supplied.
        if (mContext == null) {
            this.mContext = AppGlobals.appContext;
        }
        screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Three quarters of the screen: a 1080 px screen gives 810 px.
     */
    private Integer getDialogWidth() {
        return (int) (screenWidth * 0.75);
    }

    private Integer getLeftIconWidth() {
        // All three icon widths are computed the same way: 1080 * 0.266 / 2 = 143.6, truncated to
        // 143 px. The later "* 1" leaves that value unchanged.
        int defaultWidth = (int) (screenWidth * 0.266 / 2);
        return defaultWidth * 1;
    }

    private Integer getCenterIconWidth() {
        int defaultWidth = (int) (screenWidth * 0.266 / 2);
        return defaultWidth * 1;
    }

    /**
     * Returns an object whose invoke ignores its LinearLayout argument. It yields this method's
     * screenWidth parameter, which shadows the field, times size, truncated to an int. For
     * example, 1080 and 0.0416 give 44 px.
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

    private Integer getRightIconWidth() {
        int defaultWidth = (int) (screenWidth * 0.266 / 2);
        return defaultWidth * 1;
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
        disagreeBtn.setOnClickListener(this);
        agreeBtn.setOnClickListener(this);
        setCancelable(false);
    }

    @Override
    public void initView() throws MalformedURLException {
        super.initView();
        // The root height follows its width at a 1.07 ratio, so 810 px wide gives 866 px tall.
        // Each icon stays square.
        ViewFitterUtilKt.setSize((RelativeLayout) findViewById(R.id.rl_root), () -> getDialogWidth(), (width) -> (int) (width * 1.07));
        ViewFitterUtilKt.setSize((ImageView) findViewById(R.id.iv_left_icon), () -> getLeftIconWidth(), (left) -> left * 1);
        ViewFitterUtilKt.setSize((ImageView) findViewById(R.id.iv_center_icon), () -> getCenterIconWidth(), (center) -> center * 1);
        ViewFitterUtilKt.setSize((ImageView) findViewById(R.id.iv_right_icon), () -> getRightIconWidth(), (right) -> right * 1);

        // ly_head receives two margins, one for each of the second-argument values 1 and 0: 0.0416
        // and 0.336 of the screen, which is 44 px and 362 px at 1080.
        ViewFitterUtilKt.setMargin((LinearLayout) findViewById(R.id.ly_head), 1, getSetmargin(screenWidth, 0.0416));
        ViewFitterUtilKt.setMargin((LinearLayout) findViewById(R.id.ly_head), 0, getSetmargin(screenWidth, 0.336));
        ViewFitterUtilKt.setMargin((RoundLinearLayout) findViewById(R.id.ly_center), 1, getSetmargin(screenWidth, 0.0416));

        disagreeBtn = findViewById(R.id.dialog_btn_disagree);
        agreeBtn = findViewById(R.id.dialog_btn_agree);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.dialog_btn_disagree:
                dismiss();
                break;
            case R.id.dialog_btn_agree:
                // Settings open only when a context is available; either way the dialog then
                // closes.
                if (mContext!=null){
                    NotificationSettings.openSettings(mContext);
                }
                dismiss();
                break;
        }
    }

    @Override
    public float setDialogWith() {
        return 0.75f;
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_push_notice_authority;
    }

    // Nothing to do when the dialog is dismissed
    @Override
    public void onDismiss(DialogInterface di) {
    }
}
