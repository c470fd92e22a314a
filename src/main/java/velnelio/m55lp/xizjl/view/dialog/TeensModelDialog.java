/*
 * Shows a prompt dialog with two buttons, and both of them close it. One button first opens
 * TeenagersAcitvity with false. Every dismissal, whether by a button or by other means, reaches
 * onDismiss, which forwards it to the optional OnTeensModelListener. When the app config's gray
 * mode equals 1, the window's decor view is drawn through a gray paint before the base onCreate
 * runs.
 */
package velnelio.m55lp.xizjl.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.net.MalformedURLException;

import app.core.AppConfig;
import app.util.AppUtils;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.TeenagersAcitvity;

public class TeensModelDialog extends BaseDialog implements View.OnClickListener, DialogInterface.OnDismissListener {

    private TextView modelClickBtn;
    private TextView modelKnowBtn;
    private OnTeensModelListener onTeensModelListenter;
    private Context mContext;
    private boolean isShowSign = true;

    public TeensModelDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;

    }

    @Override
    public int getContentView() {
        return R.layout.dialog_teens_model;
    }

    @Override
    public float setDialogWith() {
        return 0.75f;
    }

    @Override
    public boolean widthIsMathParent() {
        return true;
    }


    @Override
    public void initDatas() {
        super.initDatas();
    }

    @Override
    public void initEvents() {
        super.initEvents();
        // Because the dialog registers itself as its own dismiss listener, the external listener
        // fires on every path that closes the dialog, including the two buttons below.
        setOnDismissListener(this);
        // The buttons are looked up in initView; if they were still null here, this call would
        // throw.
        modelClickBtn.setOnClickListener(this);
        modelKnowBtn.setOnClickListener(this);

    }

    @Override
    public void initView() throws MalformedURLException {
        super.initView();
        modelClickBtn = findViewById(R.id.btn_teens_model_click);
        modelKnowBtn = findViewById(R.id.btn_teens_model_know);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_teens_model_click:
                isShowSign = false;
                // The activity is started from mContext while the dialog is still showing; dismiss
                // then triggers onDismiss and, through it, the listener.
                TeenagersAcitvity.start(mContext, false);
                dismiss();

                break;
            case R.id.btn_teens_model_know:
                dismiss();
                break;


        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setAppTheme();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // When no listener was set, a dismissal has no outside effect.
        if (onTeensModelListenter != null)
            onTeensModelListenter.onDismiss2();
    }

    public void setAppTheme() {
        if (AppConfig.getInstance().getGrayAppModel() == 1)
            setGrayTheme();
    }

    public void setGrayTheme() {
        if (getWindow() != null && getWindow().getDecorView() != null)
            getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, AppUtils.getGrayPaint());
    }

    public interface OnTeensModelListener {
        void onDismiss2();
    }
    public void setOnTeensModelListenter(OnTeensModelListener onTeensModelListenter) {
        this.onTeensModelListenter = onTeensModelListenter;
    }

}
