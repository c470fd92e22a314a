/*
 * Shows a bottom sheet with two actions for a mystery user, reported to onClickCallback as code 1
 * for tv_out and 2 for tv_more. initView sizes the root to half the screen width in landscape and
 * to full width otherwise. initDatas decides from the user's type and role whether tv_out is
 * visible, and hides it for the current user's own uid.
 */
package velnelio.m55lp.xizjl.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.net.MalformedURLException;

import app.AppGlobals;
import app.util.ClickGuard;
import app.util.ScreenUtil3;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.bean.UserBean;
import velnelio.m55lp.xizjl.view.RoundAngleFrameLayout;

public class MysteryManDialog extends BaseDialog implements View.OnClickListener {

    private Context mContext;
    private UserBean mUserBean;
    private long mUid;
    private TextView mTvOut, mTvMore;
    private RoundAngleFrameLayout rl_root_layout;

    private MysteryManDialog(@NonNull Context context, UserBean userBean, long uid) {
        super(context);
        mContext = context;
        mUserBean = userBean;
        mUid = uid;
    }

    public static MysteryManDialog create(Context mContext, UserBean userBean, long uid) {
        MysteryManDialog mysteryMan = new MysteryManDialog(mContext, userBean, uid);
        mysteryMan.show();
        return mysteryMan;
    }

    @Override
    public void initDatas() {
        super.initDatas();
        // With a null bean, tv_out keeps its layout visibility and the own-uid check is skipped.
        if (mUserBean == null) return;
        int type = mUserBean.getType();
        int anchorOrUser = mUserBean.getAnchorOrUser();
        // tv_out shows only for types 8, 2 or 1 when anchorOrUser is not 4; for example, type 2
        // with anchorOrUser 4 hides it.
        if (type == 8 ||
                type == 2 ||
                type == 1) {
            if (anchorOrUser == 4) {
                mTvOut.setVisibility(View.GONE);
            } else {
                mTvOut.setVisibility(View.VISIBLE);
            }
        } else {
            mTvOut.setVisibility(View.GONE);
        }
        UserBase mUserBase = AppGlobals.currentUser;
        // Checked last so it overrides the type rules.
        if (mUserBase != null && mUserBase.getUid() == mUid) {
            mTvOut.setVisibility(View.GONE);
        }
    }

    @Override
    public void initEvents() {
        super.initEvents();
        mTvOut.setOnClickListener(this);
        mTvMore.setOnClickListener(this);
    }

    @Override
    public void initView() throws MalformedURLException {
        super.initView();
        mTvOut = findViewById(R.id.tv_out);
        mTvMore = findViewById(R.id.tv_more);
        rl_root_layout = findViewById(R.id.rl_root_layout);
        if (mContext instanceof Activity) {
            if (ClickGuard.isLandscape((Activity) mContext)) {
                // Landscape uses half the screen width; -1 is MATCH_PARENT, used in portrait and
                // for non-Activity contexts where orientation is not checked.
                rl_root_layout.getLayoutParams().width = ScreenUtil3.getScreenWidth(mContext) / 2;
            } else {
                rl_root_layout.getLayoutParams().width = -1;
            }
        } else {
            rl_root_layout.getLayoutParams().width = -1;
        }
    }

    @Override
    public void onClick(View view) {
        // Taps that ClickGuard counts as too fast are dropped before any action.
        if (ClickGuard.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_out:
                // Dismisses before reporting, so the host receives the code after the sheet starts
                // closing.
                dismiss();
                if (onClickCallback != null) {
                    onClickCallback.onClickType(1);
                }
                break;
            case R.id.tv_more:
                dismiss();
                if (onClickCallback != null) {
                    onClickCallback.onClickType(2);
                }
                break;
        }
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_mystery_man;
    }

    @Override
    public boolean isBottomPop() {
        return true;
    }

    @Override
    public float setDialogWith() {
        return 1.0f;
    }

    @Override
    public float setBackgroundDimAlpha() {
        return 0.4f;
    }
}
