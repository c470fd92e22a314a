/*
 * Presents the user agreement text with two clickable bracketed titles, each opening
 * PrivacyWebActivity on a resolved URL, plus decline and accept buttons. initView builds the spans
 * from the user_agreement string and enables link clicks. initEvents depends on the button fields
 * that initView sets; it wires the buttons and makes the dialog non-cancelable. Declining only
 * calls the optional OnRefuseListener and dismisses, leaving the stored agreement flag unchanged.
 * Accepting calls OnAgreeListener first and then records agreement in AppConfig.
 */
package velnelio.m55lp.xizjl.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.net.MalformedURLException;

import app.core.AppConfig;
import app.util.ApiUrls;
import app.util.ClickGuard;
import app.util.DomainConfigManager;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.PrivacyWebActivity;

public class PrivacyProtocolDialog extends BaseDialog implements View.OnClickListener {

    private TextView disagreeBtn, agreeBtn;
    private OnAgreeListener onAgreeListenter;
    private OnRefuseListener onRefuseListenter;
    private Context mContext;

    public interface OnAgreeListener {
        void onAgree();
    }

    public interface OnRefuseListener {
        void onRefuse();
    }

    public PrivacyProtocolDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Type 1 opens the registration agreement; any other value opens the privacy policy. Both URLs
     * pass through DomainConfigManager before use. ClickGuard.isFastClick drops rapid repeat taps,
     * so one quick double tap does not open two web pages.
     */
    private ClickableSpan getClickSpan(int type) {
        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (ClickGuard.isFastClick()) {
                    return;
                }
                if (type == 1) {
                    PrivacyWebActivity.Companion.start(getContext(), "用户注册协议", DomainConfigManager.Companion.getInstance().resolveWebPrivateUrl(ApiUrls.agreement16Url));
                } else {
                    PrivacyWebActivity.Companion.start(getContext(), mContext.getString(R.string.user_privacy_policy), DomainConfigManager.Companion.getInstance().resolveWebPrivateUrl(ApiUrls.agreement17Url));
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Overrides the default link look with a fixed color and no underline, while the
                // text stays clickable.
                ds.setColor(Color.parseColor("#FF567B"));
                ds.setUnderlineText(false);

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
        disagreeBtn.setOnClickListener(this);
        agreeBtn.setOnClickListener(this);
        setCancelable(false);
    }

    @Override
    public void initView() throws MalformedURLException {
        super.initView();
        disagreeBtn = findViewById(R.id.dialog_btn_disagree);
        agreeBtn = findViewById(R.id.dialog_btn_agree);
        TextView tvPrivacyProtocolContent = findViewById(R.id.tv_privacy_protocol_content);
        // The resource must contain both bracketed titles. If either is missing, indexOf returns
        // -1 and setSpan throws on the negative start.
        String html = mContext.getResources().getString(R.string.user_agreement);
        int indexOf1 = html.indexOf("《用户注册协议》");
        // The policy title is built from the same localized resource that the agreement text uses,
        // so the search matches whatever language is active.
        String userPrivacyPolicy = "《" + getContext().getString(R.string.user_privacy_policy) + "》";

        int indexOf = html.indexOf(userPrivacyPolicy);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(html);
        // 8 is the length of the bracketed registration title, brackets included, so the span
        // covers exactly that title.
        spannableString.setSpan(getClickSpan(1), indexOf1, indexOf1 + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(getClickSpan(2), indexOf, indexOf + userPrivacyPolicy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrivacyProtocolContent.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpans would be drawn, but taps on them would
        // never reach onClick.
        tvPrivacyProtocolContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.dialog_btn_disagree:
                if (onRefuseListenter != null){
                    onRefuseListenter.onRefuse();
                }
                dismiss();
                break;
            case R.id.dialog_btn_agree:
                if (onAgreeListenter != null) {
                    onAgreeListenter.onAgree();
                }
                // Set after the listener runs, so the listener still sees the old value.
                AppConfig.getInstance().setPrivacyProtocolAgree(true);
                dismiss();
                break;
        }
    }

    public void setOnAgreeListenter(OnAgreeListener onAgreeListen) {
        this.onAgreeListenter = onAgreeListen;
    }

    public void setOnRefuseListenter(OnRefuseListener onRefuseListener) {
        this.onRefuseListenter = onRefuseListener;
    }

    /**
     * The width is the screen width times setDialogWith(): at 1080 px that is 810 px. Exceptions
     * are ignored, and the window keeps its previous width.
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
        return R.layout.dialog_privacy_protocol;
    }

    // Nothing to do when the dialog is dismissed
    @Override
    public void onDismiss(DialogInterface di) {
    }
}
