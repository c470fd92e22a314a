/*
 * Shows the members of one team after a team PK: four mic seats in a two-column grid over a
 * background chosen from the team and the result. The red team (gender 0) uses mic1 to mic4 and
 * the other team uses mic5 to mic8, and an empty MicBean fills any missing seat. initView binds
 * the views. initDatas then sizes the frame, sets the background, creates the adapter and fills
 * it, so the adapter exists before getDatas configures it. create does not show the dialog, and
 * the close icon dismisses it and reports code 0 through the inherited callback.
 */
package velnelio.m55lp.xizjl.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

import app.util.ClickGuard;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.adapter.TeamPkObjectAdapter;
import velnelio.m55lp.xizjl.bean.MicBean;
import velnelio.m55lp.xizjl.bean.VoiceMicListBean;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;

public class TeamPkObjectDialog extends BaseDialog implements View.OnClickListener {

    private RecyclerView mRecyclerView;
    private ImageView mIvClose;

    private TeamPkObjectAdapter mAdapter;

    private FrameLayout frameTop;

    private ImageView mIvBg;

    private Context mContext;

    private VoiceMicListBean.DataBean mDataBean;
    private int mGender;//0为红队，1为蓝队
    /**
     * Result code. Value 1 picks red_win for gender 0 and blue_lose for gender 1. Value 2 picks
     * red_lose and blue_win. Any other value leaves both the frame and the background untouched.
     */
    private int mPkResult;

    private TeamPkObjectDialog(@NonNull Context context, VoiceMicListBean.DataBean dataBean, int gender, int pkResult) {
        super(context);
        mContext = context;
        mDataBean = dataBean;
        mGender = gender;
        mPkResult = pkResult;
    }

    public static TeamPkObjectDialog create(Context context, VoiceMicListBean.DataBean dataBean, int gender, int pkResult) {
        TeamPkObjectDialog teamPkObjectDialog = new TeamPkObjectDialog(context, dataBean, gender, pkResult);
        return teamPkObjectDialog;
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_team_pk_object;
    }

    @Override
    public void initDatas() {
        super.initDatas();
        // Example trace: pkResult 2 with gender 1 goes to the second branch and calls
        // setFrameTop(false), which asks for 250×368 dp, then sets the blue win background. The
        // win backgrounds always pair with the 368 dp height and the lose backgrounds with 349 dp.
        if (mPkResult == 1) {
            if (mGender == 0) {
                setFrameTop(false);
                mIvBg.setImageResource(R.drawable.icon_voice_team_red_win_bg);
            } else if (mGender == 1) {
                setFrameTop(true);
                mIvBg.setImageResource(R.drawable.icon_voice_team_blue_lose_bg);
            }
        } else if (mPkResult == 2) {
            if (mGender == 0) {
                setFrameTop(true);
                mIvBg.setImageResource(R.drawable.icon_voice_team_red_lose_bg);
            } else if (mGender == 1) {
                setFrameTop(false);
                mIvBg.setImageResource(R.drawable.icon_voice_team_blue_win_bg);
            }
        }

        // The adapter must exist before getDatas runs, because getDatas configures mAdapter before
        // building the list.
        mAdapter = new TeamPkObjectAdapter();
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRecyclerView.setAdapter(mAdapter);
        // A null dataBean leaves the grid with no items, although the layout manager and adapter
        // are still set up.
        if (mDataBean != null) {
            mAdapter.setData(getDatas());
        }
    }

    @Override
    public void initEvents() {
        super.initEvents();
        mIvClose.setOnClickListener(this);
    }

    @Override
    public void initView() throws MalformedURLException {
        super.initView();

        mIvBg = (ImageView) findViewById(R.id.iv_bg);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mIvClose = (ImageView) findViewById(R.id.iv_close);
        frameTop=(FrameLayout)findViewById(R.id.frameTop);
    }

    @Override
    public float setDialogWith() {
        return 1f;
    }

    @Override
    public void onClick(View view) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_close:
                // The dialog is dismissed before code 0 is reported, and code 0 is the only value
                // this dialog sends.
                dismiss();
                if (onClickCallback != null) {
                    onClickCallback.onClickType(0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Always returns exactly four items, so the two-column grid gets two full rows. The adapter
     * first receives the game info and then the team and result, before the seats are read.
     */
    private List<MicBean> getDatas() {
        List<MicBean> list = new ArrayList<>();
        mAdapter.setGender(mDataBean.getGameInfo());
        if (mGender == 0) {//红队
            mAdapter.setGender(mGender,mPkResult);
            // A null seat becomes a fresh MicBean, so an empty seat still takes up its grid cell
            // instead of shifting later seats forward.
            list.add(mDataBean.getMic1() == null ? new MicBean() : mDataBean.getMic1());
            list.add(mDataBean.getMic2() == null ? new MicBean() : mDataBean.getMic2());
            list.add(mDataBean.getMic3() == null ? new MicBean() : mDataBean.getMic3());
            list.add(mDataBean.getMic4() == null ? new MicBean() : mDataBean.getMic4());
        } else {
            mAdapter.setGender(mGender,mPkResult);
            list.add(mDataBean.getMic5() == null ? new MicBean() : mDataBean.getMic5());
            list.add(mDataBean.getMic6() == null ? new MicBean() : mDataBean.getMic6());
            list.add(mDataBean.getMic7() == null ? new MicBean() : mDataBean.getMic7());
            list.add(mDataBean.getMic8() == null ? new MicBean() : mDataBean.getMic8());
        }
        return list;
    }

    @Override
    public boolean setOnKeyDown() {
        return false;
    }

    @Override
    public boolean setOnBackgroundDismiss() {
        return false;
    }

    /**
     * Adjusts the existing layout params of frameTop: the width is 250 dp in both cases and the
     * height is 349 dp when rotate is true, otherwise 368 dp. Calls made before initView binds
     * frameTop do nothing.
     */
    private void setFrameTop(boolean rotate){
        if (frameTop != null) {
            ViewGroup.LayoutParams params = frameTop.getLayoutParams();
            if (rotate) {
                params.width = ViewFitterUtilKt.dpToPx(mContext,250);
                params.height=ViewFitterUtilKt.dpToPx(mContext,349);
            } else {
                params.width=ViewFitterUtilKt.dpToPx(mContext,250);
                params.height=ViewFitterUtilKt.dpToPx(mContext,368);
            }


        }
    }
}
