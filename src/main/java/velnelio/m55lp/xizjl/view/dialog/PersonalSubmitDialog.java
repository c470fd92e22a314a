/*
 * One-button confirmation dialog built on a shared single-button layout. initView binds the
 * confirm button and the title. Tapping confirm dismisses the dialog and then reports type 2
 * through the inherited onClickCallback. Both the back-key override and the background-dismiss
 * override return false.
 */
package velnelio.m55lp.xizjl.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import velnelio.m55lp.xizjl.R;

import java.net.MalformedURLException;

public class PersonalSubmitDialog extends BaseDialog implements View.OnClickListener {
    private TextView mTvConfirm;

    private PersonalSubmitDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }
    /**
     * Returns the dialog without showing it; the caller must call show.
     */
    public static PersonalSubmitDialog create(Context context) {
        PersonalSubmitDialog dialog = new PersonalSubmitDialog(context);
        return dialog;
    }

    @Override
    public void initDatas() {
        super.initDatas();
    }

    @Override
    public void initEvents() {
        super.initEvents();
        mTvConfirm.setOnClickListener(this);
    }

    @Override
    public void initView() throws MalformedURLException {
        super.initView();
        mTvConfirm = findViewById(R.id.tv_confirm);
        mTvTitle = findViewById(velnelio.m55lp.xizjl.R.id.tv_title);

    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_confirm) {
            // The dialog is dismissed before the callback runs, so the callback may open another
            // dialog without overlapping this one.
            dismiss();
            if (onClickCallback != null) {
                onClickCallback.onClickType(2);
            }
        }
    }

    @Override
    public float setDialogWith() {
        return 0.75f;
    }

    @Override
    public int getContentView() {
        return velnelio.m55lp.xizjl.R.layout.dialog_single_currency;
    }

    private Context mContext;
    private TextView mTvTitle;

    /**
     * mTvTitle is assigned only in initView, so calling this before the view is bound throws a
     * NullPointerException. Returns this for chaining.
     */
    public PersonalSubmitDialog setTitleText(String content) {
        mTvTitle.setText(content);
        return this;
    }

    @Override
    public boolean setOnKeyDown() {
        return false;
    }

    @Override
    public boolean setOnBackgroundDismiss() {
        return false;
    }
}
