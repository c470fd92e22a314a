/*
 * The explanation the live-room task page opens (its "collTaskInfo" call): layout
 * dialog_mblive_explain, a title and a confirm text; the confirm closes the dialog.
 */
package velnelio.m55lp.xizjl.view.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import java.net.MalformedURLException;

import velnelio.m55lp.xizjl.R;

public class MBLiveExplainDialog extends BaseDialog {

    public MBLiveExplainDialog(@NonNull Context context) {
        super(context);
    }

    public static MBLiveExplainDialog create(Context context) {
        return new MBLiveExplainDialog(context);
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_mblive_explain;
    }

    @Override
    public void initView() throws MalformedURLException {
        super.initView();
        findViewById(R.id.tv_confirm).setOnClickListener(v -> dismiss());
    }
}
