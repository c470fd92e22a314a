/*
 * Shows a non-cancelable, centered notice with a highlighted last line and two buttons that record
 * in AppConfig whether the user accepts the privacy terms. initView binds the buttons and builds
 * the colored text. initEvents then wires both buttons to onClick, so it depends on those fields
 * already being set. Declining clears the agreement flag and, when the host is a
 * PermissionPromptActivity, replaces it with LoginEntryActivity. Accepting notifies the optional
 * OnAgreeListener and only then sets the flag to true.
 */
package velnelio.m55lp.xizjl.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.net.MalformedURLException;

import app.core.AppConfig;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.PermissionPromptActivity;
import velnelio.m55lp.xizjl.login.LoginEntryActivity;

public class PersonalRightsDialog extends BaseDialog implements View.OnClickListener {

    private TextView disagreeBtn, agreeBtn;
    /**
     * Optional callback; when it is null, accepting only records the flag and dismisses.
     */
    private OnAgreeListener onAgreeListenter;
    private Context mContext;

    public interface OnAgreeListener {
        void onAgree();
    }

    public PersonalRightsDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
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
        // With cancel disabled, the back key and outside touches cannot close the dialog, so one
        // of the two buttons always decides the outcome.
        setCancelable(false);
    }

    @Override
    public void initView() throws MalformedURLException {
        super.initView();
        disagreeBtn = findViewById(R.id.dialog_btn_disagree);
        agreeBtn = findViewById(R.id.dialog_btn_agree);
        TextView tvPrivacyProtocolContent = findViewById(R.id.tv_privacy_protocol_content);

        SpannableStringBuilder spannableString = new SpannableStringBuilder("为了保障您的个人权益，不同意\n您可能无法在本软件中获得\n最佳直播体验");
        // The text is 34 characters long, and index 28 is the first character after the second
        // newline. The span 28..34 therefore colors exactly the final line. If the text changes,
        // both bounds must change with it, or setSpan rejects an end past the text length.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF567B")), 28, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrivacyProtocolContent.setText(spannableString);
        disagreeBtn.setText("下次再说");
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.dialog_btn_disagree:
                AppConfig.getInstance().setPrivacyProtocolAgree(false);
                // Only a PermissionPromptActivity host is navigated away from; any other host just
                // sees the dialog close. The isFinishing check keeps a host that is already
                // closing from starting the login screen again.
                if (mContext != null &&   mContext instanceof PermissionPromptActivity){
                    if (!((PermissionPromptActivity)mContext).isFinishing()){
                        Intent intent = new Intent(mContext, LoginEntryActivity.class);
                        mContext.startActivity(intent);
                        ((Activity)mContext).finish();
                    }
                }
                this.dismiss();
                break;
            case R.id.dialog_btn_agree:
                // The listener runs before the flag is written, so it still sees the previous
                // agreement value.
                if (onAgreeListenter != null) {
                    onAgreeListenter.onAgree();
                }
                AppConfig.getInstance().setPrivacyProtocolAgree(true);
                dismiss();
                break;
        }
    }

    public void setOnAgreeListenter(OnAgreeListener onAgreeListen) {
        this.onAgreeListenter = onAgreeListen;
    }

    /**
     * The width is the screen width times setDialogWith(), for example 1080 px * 0.75 = 810 px.
     * Any exception thrown along the way is ignored, and the dialog keeps its previous width.
     */
    public void setWindowWidth() {
        try {
            Window dialogWindow = getWindow();
            if (dialogWindow != null) {
                DisplayMetrics d = new DisplayMetrics(); // 获取屏幕尺寸
                dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(d);
                WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
                p.width = (int) (d.widthPixels * setDialogWith()); // 宽度为屏幕宽度的0.75
                dialogWindow.setAttributes(p);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public float setDialogWith() {
        return 0.75f;
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_personal_rights;
    }

    // Nothing to do when the dialog is dismissed
    @Override
    public void onDismiss(DialogInterface di) {
    }
}
