/*
 * Lists team PK participants from MicBean data. Each TeamPkObjectViewHolder receives the list, the
 * hat info, its position, and the gender and PK result stored on the adapter.
 */
package velnelio.m55lp.xizjl.adapter;

import android.view.View;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.GrapHatInfoBean;
import velnelio.m55lp.xizjl.bean.MicBean;
import velnelio.m55lp.xizjl.holder.BaseRecyclerHolder;
import velnelio.m55lp.xizjl.holder.TeamPkObjectViewHolder;

public class TeamPkObjectAdapter extends BaseRecyclerAdapter<MicBean> {
   private int mGender;
    private int mPkResult;
    private GrapHatInfoBean mHatInfo;
    //返回根布局Id
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.layout_for_team_pk_object;
    }

    //提供PK对象条目的Holder对象
    @Override
    public BaseRecyclerHolder getCreateViewHolder(View view, int viewType) {
        return new TeamPkObjectViewHolder(view);
    }

    @Override
    public void getHolder(BaseRecyclerHolder holder, int position) {
        TeamPkObjectViewHolder holder1 = (TeamPkObjectViewHolder) holder;
        holder1.setData(mDatas,mHatInfo,position,mGender,mPkResult);
    }

    /**
     * Sets the gender and the PK result together. Neither setter notifies the RecyclerView, so new
     * values apply at the next bind.
     */
    public void setGender(int gender,int pkResult){
        mGender=gender;
        mPkResult=pkResult;
    }

    /**
     * An overload with the same name that sets only the hat info, which stays null until this is
     * called.
     */
    public void setGender(GrapHatInfoBean hatInfo){
        mHatInfo=hatInfo;
    }
}
