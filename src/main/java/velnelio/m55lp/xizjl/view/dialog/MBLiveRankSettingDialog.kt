/*
 * Lets the user pick one of two options for a heart ranking and for a contribution ranking in a
 * room, and sends the choice when the dialog closes. initDatas fetches the current statuses,
 * records them as the initial values and updates the selectors. Clicks only change the local
 * heartState and conributionState. onDismiss compares these with the initial values and calls
 * switchRankStatus only if one differs. show and dismiss act only for an Activity that is neither
 * finishing nor destroyed.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface

import androidx.constraintlayout.widget.Group

import velnelio.m55lp.xizjl.R
import app.live.client.common.httphelp.HttpHelper
import velnelio.m55lp.xizjl.fragment.base.BaseLiveCommonFragment
import velnelio.m55lp.xizjl.view.RankSettingSelectView
import velnelio.m55lp.xizjl.view.setVisibleOrGone

/**
 * 类文件详解：比赛排行开关设置
 */
class MBLiveRankSettingDialog(val mContext: Context, val roomId: String?, val isVoice:Boolean) : BaseDialog(mContext) {
    override fun getContentView(): Int {
        return R.layout.dialog_mblive_rank_setting
    }

    override fun isBottom(): Boolean {
        return true
    }

    /**
     * All four values default to 1. If the fetch has not returned when the user picks 2, that
     * still counts as a change and is sent.
     */
    var initialHeartState = 1
    var initialConributionState = 1
    var heartState = 1
    var conributionState = 1
    /**
     * When mContext is not an Activity, the dialog is never shown.
     */
    override fun show() {

        if(mContext is Activity){
            if(!mContext.isFinishing) {
                if(!mContext.isDestroyed) {
                    super.show()
                }
            }
        }

    }

    /**
     * Same guard as show: without a live Activity, the dismiss call is skipped.
     */
    override fun dismiss() {
        if(mContext is Activity){
            if(!mContext.isFinishing){
                if(!mContext.isDestroyed) {
                    super.dismiss()
                }
            }

        }

    }

    fun getData() {
        HttpHelper.getInstance().fetchRankStatus(BaseLiveCommonFragment::class.java,roomId){rankStatusBean->
            initialHeartState = rankStatusBean.game_rank_status
            initialConributionState = rankStatusBean.rank_status
            setheartState(rankStatusBean.game_rank_status)
            setRankState(rankStatusBean.rank_status)
        }
    }

    override fun initDatas() {
        super.initDatas()
        getData()
    }

    override fun initView() {
        super.initView()
        findViewById<RankSettingSelectView>(R.id.heartSelectNum).setType(1)
        findViewById<RankSettingSelectView>(R.id.heartSelectState).setType(2)
        findViewById<RankSettingSelectView>(R.id.contributionSelectNum).setType(1)
        findViewById<RankSettingSelectView>(R.id.contributionSelectState).setType(2)

        if(isVoice){
            findViewById<Group>(R.id.voiceGroup).setVisibleOrGone(true)
    }else{
            findViewById<Group>(R.id.voiceGroup).setVisibleOrGone(false)
        }

        findViewById<RankSettingSelectView>(R.id.heartSelectNum).setOnClickListener {
            setheartState(1)
        }
        findViewById<RankSettingSelectView>(R.id.heartSelectState).setOnClickListener {
            setheartState(2)

        }

        findViewById<RankSettingSelectView>(R.id.contributionSelectNum).setOnClickListener {
            setRankState(1)
        }
        findViewById<RankSettingSelectView>(R.id.contributionSelectState).setOnClickListener {
            setRankState(2)
        }

    }

    /**
     * 对话框消失监听
     */
    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
            // The current selections are sent only when they differ from the initial states.
            if (conributionState != initialConributionState || heartState != initialHeartState) {
                HttpHelper.getInstance().switchRankStatus(BaseLiveCommonFragment::class.java,roomId,conributionState,heartState)
            }
    }

    /**
     * Stores the raw value, but only 2 selects the second option. Any other value, for example 0
     * from the server, highlights the first option while conributionState stays 0. That still
     * equals the initial value, so nothing is sent.
     */
    fun setRankState(rank_status: Int) {
        conributionState = rank_status
        if (rank_status == 2) {
            findViewById<RankSettingSelectView>(R.id.contributionSelectNum).setSelect(false)
            findViewById<RankSettingSelectView>(R.id.contributionSelectState).setSelect(true)

        } else {
            findViewById<RankSettingSelectView>(R.id.contributionSelectNum).setSelect(true)
            findViewById<RankSettingSelectView>(R.id.contributionSelectState).setSelect(false)
        }

    }

    /**
     * Mirrors setRankState for the heart pair: 2 selects heartSelectState, and any other value
     * selects heartSelectNum.
     */
    fun setheartState(game_rank_status: Int) {
        heartState = game_rank_status
        if (game_rank_status == 2) {
            findViewById<RankSettingSelectView>(R.id.heartSelectNum).setSelect(false)
            findViewById<RankSettingSelectView>(R.id.heartSelectState).setSelect(true)
        } else {
            findViewById<RankSettingSelectView>(R.id.heartSelectNum).setSelect(true)
            findViewById<RankSettingSelectView>(R.id.heartSelectState).setSelect(false)
        }

    }


}
