/*
 * Turns the formatted consent hint into text with clickable protocol links, and wires the two
 * buttons. initView reads operator only while it runs, so an operator set after that leaves the
 * text unchanged. The agree listener is looked up at click time, so it may be set any time before
 * the tap.
 */
package velnelio.m55lp.xizjl.login;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.extension.ExtKt;
import app.util.ApiUrls;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.dialog.BaseDialog;

/**
 * Asks for consent before logging in or registering when the privacy box is not ticked: the user
 * agreement and privacy policy (and, for a one-key login, the operator's terms) as links. Agree
 * closes it and calls the agree listener; disagree only closes it.
 */
public class PrivacyTipsDialog extends BaseDialog {

    public interface OnAgreeListener {
        void onAgree();
    }

    private String operator;
    private OnAgreeListener onAgreeListener;

    public PrivacyTipsDialog(@NonNull Context context) {
        super(context);
    }

    /** The one-key login's operator, whose terms are added to the consent text. */
    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setOnAgreeListener(OnAgreeListener listener) {
        onAgreeListener = listener;
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_privacy_tips;
    }

    @Override
    public void initView() {
        Context context = getContext();
        TextView content = findViewById(R.id.tv_privacy_protocol_content);
        String register = context.getString(R.string.login_entry_protocol_1);
        // The brackets are part of the searched text, so the privacy link covers the title
        // together with its 《》 marks.
        String privacy = "《" + context.getString(R.string.user_privacy_policy) + "》";
        String text = context.getString(R.string.login_hint_place, register, privacy);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // indexOf finds the first occurrence, so each link lands where its name first appears in
        // the formatted hint; the hint format must contain both names.
        int registerStart = text.indexOf(register);
        int privacyStart = text.indexOf(privacy);
        builder.setSpan(ExtKt.createProtocolSpan(context, register, "#FF567B", ApiUrls.AGREEMENT_16_URL),
                registerStart, registerStart + register.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(ExtKt.createProtocolSpan(context, context.getString(R.string.user_privacy_policy), "#FF567B", ApiUrls.AGREEMENT_17_URL),
                privacyStart, privacyStart + privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without an operator, or with one that yields no protocol name, the text holds only the
        // two links.
        if (!TextUtils.isEmpty(operator)) {
            String operatorName = ExtKt.getOperatorProtocolName(context, operator);
            if (!TextUtils.isEmpty(operatorName)) {
                builder.append("\n");
                // start is taken after the newline, so the operator link covers just its name,
                // which sits on a line of its own.
                int start = builder.length();
                builder.append(operatorName);
                builder.setSpan(ExtKt.createProtocolSpan(context, operatorName, "#FF567B", ExtKt.getOperatorProtocolUrl(context, operator)),
                        start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        content.setText(builder);
        // This movement method is what lets taps reach the clickable spans.
        content.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void initEvents() {
        findViewById(R.id.dialog_btn_agree).setOnClickListener(v -> {
            // The dialog is closed before the listener runs, so the listener acts with the dialog
            // already gone.
            dismiss();
            if (onAgreeListener != null) {
                onAgreeListener.onAgree();
            }
        });
        findViewById(R.id.dialog_btn_disagree).setOnClickListener(v -> dismiss());
    }

    @Override
    public float setDialogWith() {
        return 0.8f;
    }
}
