package velnelio.m55lp.xizjl.view.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.ImageLoader;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.PersonalInfoBean;

/**
 * The card a tap on a user's "verified" badge opens on the personal page: the user's head image
 * and nickname under the verification mark; the close button dismisses it.
 */
public class GreetDialog extends BaseDialog {
    private final PersonalInfoBean info;

    private GreetDialog(@NonNull Context context, PersonalInfoBean info) {
        super(context);
        this.info = info;
    }

    public static GreetDialog create(Context context, PersonalInfoBean info) {
        return new GreetDialog(context, info);
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_greet;
    }

    @Override
    public void initView() {
        ImageView head = findViewById(R.id.iv_head);
        TextView name = findViewById(R.id.tv_name);
        if (info != null) {
            if (head != null) ImageLoader.loadCircleAvatar(getContext(), info.getHeadimage120(), head);
            if (name != null) name.setText(info.getNickname());
        }
        ImageView close = findViewById(R.id.iv_close);
        if (close != null) close.setOnClickListener(v -> dismiss());
    }
}
