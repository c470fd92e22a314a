package velnelio.m55lp.xizjl.view;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.dialog.BaseDialog;

/**
 * Tells the listener that the voice room has been closed; the one button ("知道了") reports
 * click type 1 to the owner, which then leaves the room. It cannot be dismissed otherwise.
 */
public class MoreVoiceRoomCloseDialog extends BaseDialog {

    public MoreVoiceRoomCloseDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_common_know;
    }

    @Override
    public boolean setOnBackgroundDismiss() {
        return false;
    }

    @Override
    public boolean setOnKeyDown() {
        return false;
    }

    @Override
    public void initView() {
        TextView title = findViewById(R.id.dialog_common_title_tv);
        if (title != null) title.setText("房间已关闭");
        TextView content = findViewById(R.id.tv_title);
        if (content != null) content.setText("主播已关闭房间，看看其他房间吧");
        TextView know = findViewById(R.id.btn_know);
        if (know != null) {
            know.setText("知道了");
            know.setOnClickListener(v -> {
                dismiss();
                if (onClickCallback != null) onClickCallback.onClickType(1);
            });
        }
    }
}
