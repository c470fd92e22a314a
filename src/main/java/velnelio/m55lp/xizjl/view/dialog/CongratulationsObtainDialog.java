/*
 * Shows a centred reward notice for one StarWishBannerBean.DataBean. initView loads a gift image
 * and a label built from the bean, and the close icon is the only control that is wired up. Unlike
 * the other dialogs here, create only constructs the dialog, so the caller must show it. Whenever
 * the dialog is dismissed, onDismiss passes this on to the DismissListener given at construction.
 */
package velnelio.m55lp.xizjl.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.net.MalformedURLException;

import app.util.DomainConfigManager;
import app.util.ImageLoader;

import androidx.annotation.NonNull;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.StarWishBannerBean;

public class CongratulationsObtainDialog extends BaseDialog {

    private Context mContext;

    private ImageView con_obtain_dismiss_iv, con_obtain_iv;
    private TextView con_obtain_tv;

    /**
     * May be null; initView then leaves the image and the label untouched.
     */
    private StarWishBannerBean.DataBean dataBean;
    private CongratulationsObtainDialog.DismissListener boxDismissListener;

    public  CongratulationsObtainDialog(@NonNull Context context, StarWishBannerBean.DataBean dataBean, CongratulationsObtainDialog.DismissListener dismissListener) {
        super(context);
        mContext = context;
        this.dataBean = dataBean;
        this.boxDismissListener = dismissListener;
    }

    /**
     * Does not call show(); the caller decides when to display the dialog.
     */
    public static CongratulationsObtainDialog create(Context context, StarWishBannerBean.DataBean dataBean, CongratulationsObtainDialog.DismissListener dismissListener) {
        return new CongratulationsObtainDialog(context, dataBean,dismissListener);
    }


    @Override
    public int getContentView() {
        return R.layout.dialog_congratulations_obtain;
    }


    @Override
    public boolean isCenter() {
        return true;
    }

    @Override
    public void initEvents() {
        super.initEvents();

        // The close icon only dismisses the dialog; the listener is notified from onDismiss, not
        // from here.
        con_obtain_dismiss_iv.setOnClickListener(this::dismissOnClick);

    }

    private void dismissOnClick(View view) {
        dismiss();
    }

    @Override
    public void initView() throws MalformedURLException {
        super.initView();

        con_obtain_dismiss_iv= findViewById(R.id.con_obtain_dismiss_iv);
        con_obtain_iv= findViewById(R.id.con_obtain_iv);
        con_obtain_tv = findViewById(R.id.con_obtain_tv);

        if (dataBean != null) {
            // The image URL is the domain-adjusted base path with the gift id and ".png" appended,
            // so id 12 gives "...mgift12.png"; the default gift icon is passed as the fallback.
            ImageLoader.loadWithIntFallback(mContext, DomainConfigManager.Companion.getInstance().replaceResourceDomain("https://img.cdn.example/resource/mobile/image/gift/mgift") + dataBean.getVip_gid() + ".png", con_obtain_iv, R.drawable.icon_gift_default);


            String count= dataBean.getVipCount();

            String showInfo = dataBean.getName() + " " +count;

            SpannableStringBuilder spannableString = new SpannableStringBuilder(showInfo);

            // Finds the count inside the label so only that part is coloured. For example, name
            // "Rose" and count "x3" give "Rose x3", with begin 5 and end 7.
            int begin = showInfo.lastIndexOf(count);
            int end = begin + count.length();
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ede1a2)), begin, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            con_obtain_tv.setText(spannableString);
        }


    }


    /**
     * Calls the base handler first and then the optional listener.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (boxDismissListener != null) {
            boxDismissListener.onDismiss();
        }
    }
    public interface DismissListener {
        void onDismiss();
    }

}
