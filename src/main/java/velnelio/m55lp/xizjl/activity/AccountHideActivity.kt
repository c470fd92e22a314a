/*
 * Shows a settings screen for account privacy, gift and recommendation options, and saves each
 * group of settings by its own path. Stealth settings (room status, online or hidden status,
 * show_liaoliao, the new-user greeting and the gift spending reminder) come from one GET request
 * into setData, which also stores baseline copies. They are changed only in memory and posted in
 * one request by submit when the user leaves, and only if something differs from the baselines.
 * The gift effect, personalized recommendation, follow, nearby-live and fun-play-game switches
 * write to AppCnfSpHelper on every tap, and some also post to the server at once. The enter-room
 * address switch is kept in addressStatus and sent about a second after leaving, and only if it
 * changed.
 */
package velnelio.m55lp.xizjl.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager

import com.tencent.qcloud.tim.uikit.utils.BroadcastUtils
import com.umeng.commonsdk.UMConfigure

import app.AppGlobals
import app.event.EventBus
import app.core.AppCnfSpHelper
import app.core.ConfigSpHelper
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import app.permission.PermissionHelp
import app.util.ClickGuard
import app.util.DomainConfigManager
import app.util.LogUtil
import app.util.RoomNavigator
import app.util.ToastUtil2
import app.util.ToastUtil3
import api.callback.ApiCallbacks
import live.base.app.module.util.api.LiveApi
import app.input.SpendingLimitDialog

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.adapter.PermissionSettingAdapter
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.bean.AccountHideData
import velnelio.m55lp.xizjl.bean.AccountHideResponse
import velnelio.m55lp.xizjl.bean.BaseResultInfo
import velnelio.m55lp.xizjl.bean.SpendingLimitOptionBean
import app.live.client.common.httphelp.HttpHelper
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.common.recycler.NSBaseRecyclerView
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import velnelio.m55lp.xizjl.view.dialog.AccountHideBottomDialog
import velnelio.m55lp.xizjl.view.dialog.CommonConfirmCancelDialog
import velnelio.m55lp.xizjl.view.dialog.FunPlayGameDialog
import velnelio.m55lp.xizjl.view.dialog.GiftResDownDialog
import velnelio.m55lp.xizjl.view.dialog.LiveCommonDialog
import velnelio.m55lp.xizjl.view.dialog.SpendingLimitFunInfoDialog

class AccountHideActivity : BaseActivity() {
    /**
     * Room status flag sent as at_room: 1 lets others see the user is in a room and 0 hides it. It
     * changes only inside the confirm callback of the dialog, so cancelling leaves it as it was.
     */
    var atRoom = 0
    /**
     * Baseline taken in setData; submit compares atRoom against it to decide whether anything must
     * be posted.
     */
    private var atRoomOriginal: Int = 0
    /**
     * 1 turns the spending reminder on. The tap handler can set it to 0 directly, but it becomes 1
     * only after an amount is picked in SpendingLimitDialog.
     */
    var remind_sendgift_status = 0;
    /**
     * Index of the option picked in SpendingLimitDialog; submit sends this index to the server,
     * not the money text.
     */
    var remind_sendgift_money_position = 0
    /**
     * Text of the picked amount, shown in set_money and compared with remind_sendgift_money_line
     * in submit.
     */
    var remind_sendgift_money = ""
    /**
     * Kept in a field so that onDestroy can dismiss the privacy withdrawal dialog if it is still
     * showing.
     */
    var liveCommonDialog: LiveCommonDialog? = null
    /**
     * Value read when the screen opens; onClickBack compares it with the current value to decide
     * whether the main tabs must be rebuilt.
     */
    private var initPersonalizedRecommendationStatus = true
    private var personalizedRecommendationStatus = true
    /**
     * True means the checkbox is checked and the wait-mode label is disabled; false enables the
     * label and shows the mode stored in gift_res_download_state.
     */
    private var gift_res_download_prompt = true
    private var gift_res_download_state = 1   //  1： 等待特效 ； 其他 ： 不等待,直接送出



    /**
     * Reads the locally stored settings into the views and wires every listener. Stealth settings
     * are not loaded here; they arrive later through initDatas and setData.
     */
    override fun initViews() {
        super.initViews()
        /**
         * 未登录隐藏 账号隐藏相关的设置
         */
        if (AppGlobals.currentUser == null) {
            (findViewById(R.id.ll_hide) as LinearLayout).setVisibility(View.GONE)
            (findViewById(R.id.ll_user_hide) as LinearLayout).setVisibility(View.GONE)
            (findViewById(R.id.ll_spending_limit) as ConstraintLayout).setVisibility(View.GONE)
            (findViewById(R.id.ll_spending_limit_dsc) as LinearLayout).setVisibility(View.GONE)
            (findViewById(R.id.tv_near_live) as TextView).setVisibility(View.GONE)
            (findViewById(R.id.ll_near_live) as LinearLayout).setVisibility(View.GONE)
            val layout_enter_room_address = findViewById(R.id.layout_enter_room_address) as ConstraintLayout
            layout_enter_room_address.setVisibility(View.GONE)
        }


        (findViewById(R.id.btHideLeft) as RippleImageButton).setOnClickListener { v -> onClickBack() }
        // Taken once, so every listener below uses the user present when the screen opened; with
        // no user, the uid falls back to 0L and the local settings are stored under that key.
        val userBase = AppGlobals.currentUser

        (findViewById(R.id.hideLiaoLiaoLayout) as ConstraintLayout).setOnClickListener {
            // Only the in-memory value and the icon change here; the value reaches the server
            // through submit when leaving.
            if (showLiaoLiaoList == 0) {
                showLiaoLiaoList = 1
                (findViewById(R.id.isShowLiaoLiaoIv) as ImageView).setImageResource(R.drawable.checkbox_pressed)
            } else {
                showLiaoLiaoList = 0
                (findViewById(R.id.isShowLiaoLiaoIv) as ImageView).setImageResource(R.drawable.checkbox_normal)
            }
        }
        // The prompt flag and the wait mode are both stored per uid.
        gift_res_download_prompt  = AppCnfSpHelper.getInstance().isGiftResDownload(userBase?.uid ?: 0L)
        gift_res_download_state = AppCnfSpHelper.getInstance().getGiftResDownloadSetting(userBase?.uid ?: 0L)

         // A disabled view does not run its click listener, so while the prompt is on, tapping the
         // label does not open the wait-mode dialog.
         if (gift_res_download_prompt) {
             (findViewById(R.id.giftResDownloadIv) as ImageView?)?.setImageResource(R.drawable.checkbox_pressed)
             (findViewById(R.id.giftResDownloadTv) as TextView?)?.setText("设置礼物消费提醒特效")
             (findViewById(R.id.giftResDownloadTv) as TextView?)?.setEnabled(false)
        } else {
             (findViewById(R.id.giftResDownloadTv) as TextView?)?.setEnabled(true)
             (findViewById(R.id.giftResDownloadIv) as ImageView?)?.setImageResource(R.drawable.checkbox_normal)
             // Mode 1 shows the waiting text; any other value shows the send-without-waiting text.
             if (gift_res_download_state == 1){
                 (findViewById(R.id.giftResDownloadTv) as TextView?)?.setText("等待特效")
             }else{
                 (findViewById(R.id.giftResDownloadTv) as TextView?)?.setText("不等待特效，直接送出")
             }
        }
         (findViewById(R.id.giftResDownloadIv) as ImageView?)?.setOnClickListener {
            // Turning the prompt off opens the wait-mode dialog at once, so the user picks a mode
            // in the same step.
            if (gift_res_download_prompt ) {
                gift_res_download_prompt  = false
                (findViewById(R.id.giftResDownloadTv) as TextView?)?.setEnabled(true)
                (findViewById(R.id.giftResDownloadIv) as ImageView?)?.setImageResource(R.drawable.checkbox_normal)
                if (gift_res_download_state == 1){
                    (findViewById(R.id.giftResDownloadTv) as TextView?)?.setText("等待特效")
                }else{
                    (findViewById(R.id.giftResDownloadTv) as TextView?)?.setText("不等待特效，直接送出")
                }
                showGiftResStateDialog()
            } else {
                gift_res_download_prompt = true
                (findViewById(R.id.giftResDownloadIv) as ImageView?)?.setImageResource(R.drawable.checkbox_pressed)
                (findViewById(R.id.giftResDownloadTv) as TextView?)?.setEnabled(false)
                (findViewById(R.id.giftResDownloadTv) as TextView?)?.setText("设置礼物消费提醒特效")
            }
            // Saved after either branch, so the stored flag always matches the checkbox after a
            // tap.
            AppCnfSpHelper.getInstance().setGiftResDownload(userBase?.uid ?: 0L, gift_res_download_prompt)

        }
         (findViewById(R.id.giftResDownloadTv) as TextView?)?.setOnClickListener {
            // Only reachable while the label is enabled, that is while gift_res_download_prompt is
            // false.
            showGiftResStateDialog()
        }

        // The starting value is also copied into initPersonalizedRecommendationStatus so
        // onClickBack can tell whether it changed.
        personalizedRecommendationStatus = AppCnfSpHelper.getInstance().isPersonalRecommend(userBase?.uid ?: 0L)
        initPersonalizedRecommendationStatus = personalizedRecommendationStatus
        if (personalizedRecommendationStatus) {
             (findViewById(R.id.personalized_recommendations_iv) as ImageView?)?.setImageResource(R.drawable.checkbox_pressed)
        } else {
             (findViewById(R.id.personalized_recommendations_iv) as ImageView?)?.setImageResource(R.drawable.checkbox_normal)
        }



        (findViewById(R.id.personalized_recommendations_iv) as ImageView?)?.setOnClickListener {
            // The new value is saved locally even without a logged-in user; the server call below
            // runs only for a logged-in user.
            if (personalizedRecommendationStatus) {
                personalizedRecommendationStatus = false
                (findViewById(R.id.personalized_recommendations_iv) as ImageView?)?.setImageResource(R.drawable.checkbox_normal)
            } else {
                personalizedRecommendationStatus = true
                (findViewById(R.id.personalized_recommendations_iv) as ImageView?)?.setImageResource(R.drawable.checkbox_pressed)
            }
            AppCnfSpHelper.getInstance().setPersonalRecommend(userBase?.uid ?: 0L, personalizedRecommendationStatus)
            if (AppGlobals.currentUser == null) {
                return@setOnClickListener
            }

            // Server encoding: 1 means on and 2 means off. Example: unchecking sends status 2 with
            // module personality_module.
            val status: Int = if (!personalizedRecommendationStatus) 2 else 1
            setAppUserConfig(status, "personality_module")

        }


        // The layout may lack this row, so the view is handled as nullable and no listener is set
        // when it is missing.
        val withdrawPrivacyAgreement: ConstraintLayout? = findViewById(R.id.withdraw_privacy_agreement_layout)
        withdrawPrivacyAgreement?.setOnClickListener {
            liveCommonDialog = LiveCommonDialog(this, true)
            // Callback code 2 is handled as the confirm button. On confirm the room state is
            // cleared, the privacy flag is reset in memory and in storage, the refusal is reported
            // through UMConfigure, and a broadcast is sent; this activity does not finish itself
            // here.
            liveCommonDialog?.setOnClickCallback { i ->
                if (i == 2) {
                    RoomNavigator.clearRoomState()
                    ZalvoTiaApplication.privacyAgreed = false
                    UMConfigure.submitPolicyGrantResult(applicationContext, false)
                    AppCnfSpHelper.getInstance().setPrivacyProtocolAgree(false)
                    val appContext = AppGlobals.appContext
                    if (appContext != null) {
                        BroadcastUtils.sendBroadcast(appContext, "action_setting_withdraw_privacy_agreement")
                    }
                }
            }
            liveCommonDialog?.show()
            liveCommonDialog?.setCommonStyle1("撤回隐私协议", "若您撤回隐私协议，将直接退出app,继续体验星播的全部功能需要再次同意隐私协议", "确认撤回", "再想想", R.color.color_333333, R.color.color_ff3030)
        }

        (findViewById(R.id.containerLabel) as ConstraintLayout?)!!.setOnClickListener {
            // Each direction asks for confirmation first; atRoom and the icon change only inside
            // the confirm callback.
            if (atRoom == 0) {
                CommonConfirmCancelDialog.showWithConfirm(this@AccountHideActivity, "要开启在房间中状态吗?", "开启后，他人可以发现你在房间中，方便更好遇见你哦", "取消", "确定") { atRoom = 1
                        (findViewById(R.id.ivLabelSwitch) as ImageView).setImageResource(R.drawable.checkbox_pressed)
                }
            } else {
                CommonConfirmCancelDialog.showWithConfirm(this@AccountHideActivity, "要关闭在房间中状态吗?", "关闭后，他人无法看到你的房间状态", "取消", "确定") { atRoom = 0
                        (findViewById(R.id.ivLabelSwitch) as ImageView).setImageResource(R.drawable.checkbox_normal)
                }
            }

        }


        (findViewById(R.id.containerSayHi) as ConstraintLayout?)!!.setOnClickListener {
            // The stored value is sent as forbid_system_im_new_user, so the icon is inverted: 0
            // shows the checked icon and 1 the unchecked one.
            if (auto_sayhi == 0) {
                auto_sayhi = 1
                (findViewById(R.id.ivSayHiSwitch) as ImageView).setImageResource(R.drawable.checkbox_normal)
            } else {
                auto_sayhi = 0
                (findViewById(R.id.ivSayHiSwitch) as ImageView).setImageResource(R.drawable.checkbox_pressed)
            }
        }

        (findViewById(R.id.cb_spending_limit) as ImageView).setOnClickListener {
            // ClickGuard drops rapid repeat taps, so at most one option request and one dialog
            // start per quick series of taps.
            if (ClickGuard.isClickBlocked()) {
                return@setOnClickListener
            }
            // Turning the reminder off is immediate and local. Turning it on needs an amount, so
            // it goes through getSendGiftRemaindOption, and the status stays 0 if no option list
            // arrives or nothing is picked.
            if (remind_sendgift_status == 1) {
                (findViewById(R.id.cb_spending_limit) as ImageView).setImageResource(R.drawable.checkbox_normal)
                remind_sendgift_status = 0
                (findViewById(R.id.dsc_tip) as TextView).visibility = View.VISIBLE
                (findViewById(R.id.setDscGroup) as Group).visibility = View.GONE
            } else {
                getSendGiftRemaindOption()
            }

        }

         (findViewById(R.id.set_money) as TextView).setOnClickListener {
            if (ClickGuard.isClickBlocked()) {
                return@setOnClickListener
            }
            // Changing the amount reuses the same fetch-and-pick flow as turning the reminder on.
            getSendGiftRemaindOption()
        }

          (findViewById(R.id.spending_limit_toRight) as ImageView).setOnClickListener {
              if (ClickGuard.isClickBlocked()) {
                  return@setOnClickListener
              }
              getSendGiftRemaindOption()
          }

        (findViewById(R.id.spending_limit_question) as ImageView).setOnClickListener {
            val limitFunDilog = SpendingLimitFunInfoDialog(this)
            limitFunDilog.show()
        }

        (findViewById(R.id.containerHide) as ConstraintLayout?)!!.setOnClickListener {
            // The dialog receives the current showOnLine; a checked result means hidden (0) and an
            // unchecked one means online (1). The value is posted only by submit.
            val accountShowDialog = AccountHideBottomDialog(this, showOnLine) { isCheck ->
                if (isCheck) {
                    showOnLine = 0
                    (findViewById(R.id.tvHideStatus) as TextView).text = "隐身"
                } else {
                    showOnLine = 1
                    (findViewById(R.id.tvHideStatus) as TextView).text = "在线"
                }
            }
            accountShowDialog.show()

        }

        (findViewById(R.id.containerBlack) as RelativeLayout).setOnClickListener {
            // Opens the block list screen; nothing from it is read back here.
            val intent = Intent(this, BlackListActivity::class.java)
            startActivity(intent)
        }


        // This flag is stored globally, not per uid.
        canShowFunPlayGame = AppCnfSpHelper.getInstance().isFunPlayGame()
        if (canShowFunPlayGame) {
            (findViewById(R.id.cb_fun_play_game) as ImageView).setImageResource(R.drawable.checkbox_pressed)
        } else {
            (findViewById(R.id.cb_fun_play_game) as ImageView).setImageResource(R.drawable.checkbox_normal)
        }

        (findViewById(R.id.cb_fun_play_game) as ImageView).setOnClickListener {
            // Turning the feature off needs confirmation in FunPlayGameDialog, which is created
            // once and reused; turning it on is immediate.
            if (canShowFunPlayGame) {
                if (funPlayGameDialog == null) {
                    funPlayGameDialog = FunPlayGameDialog(this) {
                        canShowFunPlayGame = false
                        AppCnfSpHelper.getInstance().setFunPlayGame(false)
                        (findViewById(R.id.cb_fun_play_game) as ImageView).setImageResource(R.drawable.checkbox_normal)
                    }
                }

                funPlayGameDialog?.show()

            } else {
                (findViewById(R.id.cb_fun_play_game) as ImageView).setImageResource(R.drawable.checkbox_pressed)
                canShowFunPlayGame = true
                AppCnfSpHelper.getInstance().setFunPlayGame(true)
            }

        }

        (findViewById(R.id.cb_near_live) as CheckBox?)?.setChecked(AppCnfSpHelper.getInstance().isNearLive(userBase?.uid ?: 0L))

        (findViewById(R.id.cb_near_live) as CheckBox?)?.setOnCheckedChangeListener { buttonView, isChecked ->
            AppCnfSpHelper.getInstance().setNearLive(userBase?.uid ?: 0L, isChecked)
        }

        (findViewById(R.id.cb_not_follow) as CheckBox?)?.setChecked(AppCnfSpHelper.getInstance().isFollowModule(userBase?.uid ?: 0L))

        (findViewById(R.id.cb_not_follow) as CheckBox?)?.setOnCheckedChangeListener { buttonView, isChecked ->
            AppCnfSpHelper.getInstance().setFollowModule(userBase?.uid ?: 0L, isChecked)
            // The local value is saved first; the server gets 1 for checked and 2 for unchecked,
            // and only when a user is logged in.
            if (AppGlobals.currentUser == null) {
                return@setOnCheckedChangeListener
            }
            setAppUserConfig(if (isChecked) 1 else 2, "follow_module")
        }
        // Runs after the listeners above; it sets up the enter-room address row and its own
        // callbacks.
        initPrivacyView()
    }

    /**
     * Fetches the reminder amount options and shows the picker only for a non-null, non-empty
     * list. Picking an option sets status 1 and stores both the index and the text, for example
     * index 2 with its money text. A null result or an empty list changes nothing.
     */
    private fun getSendGiftRemaindOption() {
        HttpHelper.getInstance().fetchSendGiftRemainOption(AccountHideActivity::class.java) { bean: SpendingLimitOptionBean? ->
            if (bean != null) {
                val list = bean.list
                if (list != null && list.isNotEmpty()) {
                    SpendingLimitDialog().show(list, this@AccountHideActivity) { money, position ->
                        remind_sendgift_status = 1
                        remind_sendgift_money_position = position
                        remind_sendgift_money = money

                        (findViewById(R.id.cb_spending_limit) as ImageView?)?.setImageResource(R.drawable.checkbox_pressed)
                        (findViewById(R.id.dsc_tip) as TextView?)?.visibility = View.GONE
                        (findViewById(R.id.setDscGroup) as Group?)?.visibility = View.VISIBLE
                        (findViewById(R.id.set_money) as TextView?)?.text = remind_sendgift_money
                    }
                }
            }
        }
    }

    /**
     * Greeting flag sent as forbid_system_im_new_user; see the inverted icon handling in initViews
     * and setData.
     */
    private var auto_sayhi: Int = 0
    private var auto_sayhiOriginal: Int = 0
    var showOnLine = 0
    private var showOnLineOriginal: Int = 0
    /**
     * Baselines for the reminder fields; submit compares against them, and a differing money text
     * also decides whether the index is sent.
     */
    private var remind_sendgift_status_line: Int = 0
    private var remind_sendgift_money_line: String = ""
    /**
     * Copies the server values into the fields, records the baselines and sets
     * stealthSettingsLoaded, which submit needs before it posts anything. Then it syncs the views.
     * It is called only from the success callback in initDatas.
     */
    private fun setData(data: AccountHideData) {
        showLiaoLiaoList = data.show_liaoliao
        atRoom = data.at_room
        showOnLine = data.show_online
        remind_sendgift_status = data.remind_sendgift_status
        remind_sendgift_money = data.remind_sendgift_money

        remind_sendgift_status_line = data.remind_sendgift_status // 初始值
        remind_sendgift_money_line = data.remind_sendgift_money // 初始值
        auto_sayhi = data.forbid_system_im_new_user

        showLiaoLiaoListOriginal = showLiaoLiaoList
        auto_sayhiOriginal = auto_sayhi
        atRoomOriginal = atRoom
        showOnLineOriginal = showOnLine
        stealthSettingsLoaded = true
        // 设置消费提醒默认展示否
        if (data.remind_sendgift_show == 1) {
            (findViewById(R.id.ll_spending_limit_dsc) as LinearLayout).visibility = View.VISIBLE
            (findViewById(R.id.ll_spending_limit) as ConstraintLayout).visibility = View.VISIBLE
        } else {
            (findViewById(R.id.ll_spending_limit_dsc) as LinearLayout).visibility = View.GONE
            (findViewById(R.id.ll_spending_limit) as ConstraintLayout).visibility = View.GONE
        }
        if (showLiaoLiaoList == 1) {
            (findViewById(R.id.isShowLiaoLiaoIv) as ImageView).setImageResource(R.drawable.checkbox_pressed)
        } else {
            (findViewById(R.id.isShowLiaoLiaoIv) as ImageView).setImageResource(R.drawable.checkbox_normal)
        }
        if (atRoom == 1) {
            (findViewById(R.id.ivLabelSwitch) as ImageView).setImageResource(R.drawable.checkbox_pressed)
        } else {
            (findViewById(R.id.ivLabelSwitch) as ImageView).setImageResource(R.drawable.checkbox_normal)
        }

        // The greeting switch is shown only when is_anchor is 1; for others it is hidden, but
        // submit still sends auto_sayhi with the value loaded from the server.
        if (AppGlobals.currentUser?.is_anchor == 1) {
            (findViewById(R.id.containerSayHi) as ConstraintLayout?)!!.visibility = View.VISIBLE

            if (auto_sayhi == 1) {
                (findViewById(R.id.ivSayHiSwitch) as ImageView).setImageResource(R.drawable.checkbox_normal)
            } else {
                (findViewById(R.id.ivSayHiSwitch) as ImageView).setImageResource(R.drawable.checkbox_pressed)
            }
        } else {
            (findViewById(R.id.containerSayHi) as ConstraintLayout?)!!.visibility = View.GONE
        }

        // 1 shows the online text; any other value shows the hidden text.
        if (showOnLine == 1) {
            (findViewById(R.id.tvHideStatus) as TextView).text = "在线"
        } else {
            (findViewById(R.id.tvHideStatus) as TextView).text = "隐身"
        }

        // Restores the reminder row: with status 1 the amount group and money text are shown and
        // the tip is hidden; otherwise the reverse.
        if (remind_sendgift_status == 1) {
            (findViewById(R.id.cb_spending_limit) as ImageView).setImageResource(R.drawable.checkbox_pressed)
            (findViewById(R.id.dsc_tip) as TextView).visibility = View.GONE
            (findViewById(R.id.setDscGroup) as Group).visibility = View.VISIBLE
            (findViewById(R.id.set_money) as TextView).text = remind_sendgift_money
        } else {
            (findViewById(R.id.cb_spending_limit) as ImageView).setImageResource(R.drawable.checkbox_normal)
            (findViewById(R.id.dsc_tip) as TextView).visibility = View.VISIBLE
            (findViewById(R.id.setDscGroup) as Group).visibility = View.GONE
        }
    }

    /**
     * Pushes addressStatus into the checkbox. A CompoundButton runs its change listener only when
     * the checked state actually changes, so the listener calling back here does not loop.
     */
    private fun setReferEnterRoomView() {
        LogUtil.debug("accountHide : ", addressStatus.toString())
        (findViewById(R.id.cb_live_enter_room_addres) as CheckBox?)?.isChecked = (addressStatus)!!
    }

    /**
     * Read from ConfigSpHelper when the activity object is built; addressStatusOrigin keeps that
     * first value for the change check in submitAddressStatus.
     */
    private var addressStatus: Boolean? = ConfigSpHelper.getInstance().liveEnterRoomAddressStatus
    private var addressStatusOrigin: Boolean? = addressStatus

    private fun initPrivacyView() {
        if (AppGlobals.currentUser == null) {
            (findViewById(R.id.layout_enter_room_address) as ConstraintLayout?).setVisibleOrGone(false)
        } else {
            (findViewById(R.id.layout_enter_room_address) as ConstraintLayout?).setVisibleOrGone(true)
        }
        setReferEnterRoomView()
        // When index data is delivered, the status is read again from ConfigSpHelper and shown,
        // unless the activity is finishing.
        LiveApi.getInstance().setIndexDataCallback(object : ApiCallbacks.IndexDataCallback {
            override fun getData(result: Int) {
                if (isFinishing) {
                    return
                }
                addressStatus = ConfigSpHelper.getInstance().liveEnterRoomAddressStatus
                setReferEnterRoomView()
            }
        })

        (findViewById(R.id.cb_live_enter_room_addres) as CheckBox?)?.setOnCheckedChangeListener { buttonView, isChecked ->
            addressStatus = isChecked
            setReferEnterRoomView()
        }
    }

    /**
     * submit finishes the activity, either at once or after its request returns. If the
     * personalization switch changed, the main tab activity is finished and an event carrying the
     * new value under isChecked is posted.
     */
    private fun onClickBack() {
        submit()
        if (personalizedRecommendationStatus != initPersonalizedRecommendationStatus) {
            ZalvoTiaApplication.getInstance().finishActivity(MainTabActivity::class.java)
            val bundle = Bundle()
            bundle.putBoolean("isChecked", personalizedRecommendationStatus)
            EventBus.getDefault().post("action_setting_personal_recommend_refresh", bundle)
        }
    }

    /**
     * super is not called; the activity closes through the finish calls in submit.
     */
    override fun onBackPressed() {
        onClickBack()
    }

    override fun setContentView() {
        setContentView(R.layout.activity_accounty_hide)
    }

    /**
     * Dialogs created with this activity as context are dismissed before their references are
     * dropped.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (liveCommonDialog?.isShowing == true) {
            liveCommonDialog?.dismiss()
        }
        liveCommonDialog = null
        if (closePermissionDialog?.isShowing == true) {
            closePermissionDialog?.dismiss()
        }
        closePermissionDialog = null
    }

    override fun initDatas() {
        super.initDatas()
        // On failure nothing is shown and setData never runs, so the fields keep their defaults
        // and the views their initial state.
        HttpClient.getInstance().get("https://api.livestream.example/ucenter/userSetting/getStealthSetting", null, object : HttpCallback<AccountHideResponse?>() {
            override fun onFailure(statusCode: Int, errorMsg: String?) {
                if (isFinishing) {
                    return
                }
            }

            override fun onSuccess(statusCode: Int, responseString: String?, message: String?, data: AccountHideResponse?) {
                // setData runs only with status 200, a non-null nested data object and an activity
                // that is not finishing.
                if (statusCode == 200 && data != null) {
                    val hideData = data.data
                    if (hideData != null && !isFinishing) {
                        setData(hideData)
                    }
                }
            }
        })

        // The permission list is built right away, without waiting for the settings request.
        initPrivacyData()
    }

    private var showLiaoLiaoList = 0
    private var showLiaoLiaoListOriginal: Int = 0
    private var stealthSettingsLoaded = false


    private fun submit() {
        LogUtil.info("room : $atRoom  , online : $showOnLine")
        // Unchanged settings skip the request, and the money is compared as the string shown to
        // the user. The baselines come from setData, so if the settings request failed the
        // request is skipped as well.
        if (!stealthSettingsLoaded || (atRoom == atRoomOriginal && showOnLine == showOnLineOriginal
                && showLiaoLiaoList == showLiaoLiaoListOriginal
                && auto_sayhi == auto_sayhiOriginal
                && remind_sendgift_status == remind_sendgift_status_line
                && TextUtils.equals(remind_sendgift_money, remind_sendgift_money_line))
        ) {
            submitAddressStatus()
            finish()
            return
        }

        // Every stealth field is posted, not only the changed ones.
        val params = NSRequestParams()
        params.put("at_room", atRoom)
        params.put("show_online", showOnLine)
        params.put("show_liaoliao", showLiaoLiaoList)
        params.put("remind_sendgift_status", remind_sendgift_status )
        // The server receives the picked option's index, not the money string. The index is only
        // set when an option is picked in the dialog, so it is sent only when the amount changed.
        if (!TextUtils.equals(remind_sendgift_money, remind_sendgift_money_line)) {
            params.put("remind_sendgift_money", remind_sendgift_money_position )
        }
        params.put("forbid_system_im_new_user", auto_sayhi)
        // Both callbacks send the address change and finish. A non-200 status shows the server
        // message as an error, and the screen closes even then.
        HttpClient.getInstance().post("https://api.livestream.example/ucenter/userSetting/setStealthSetting", params, object : HttpCallback<AccountHideResponse?>() {
            override fun onFailure(statusCode: Int, errorMsg: String?) {
                submitAddressStatus()
                finish()
            }

            override fun onSuccess(statusCode: Int, responseString: String?, message: String?, data: AccountHideResponse?) {
                if (statusCode != 200) {
                    ToastUtil2.showError(message ?: "")
                }
                submitAddressStatus()
                finish()
            }
        })
    }

    /**
     * Runs after a 1000 ms delay posted on the checkbox view and calls the server only if the
     * value differs from addressStatusOrigin. Any exception from the call is swallowed.
     */
    private fun submitAddressStatus() {
        (findViewById(R.id.cb_live_enter_room_addres) as CheckBox?)?.postDelayed({
            try {
                val isChange = addressStatus != addressStatusOrigin
                if (isChange) {
                    LiveApi.getInstance().updateAddressStatus(addressStatus!!)
                }
            } catch (e: Exception) {
            }
        }, 1000)
    }

    /**
     * Builds the permission list from PermissionHelp into the recycler view and sets the privacy
     * agreement link.
     */
    private fun initPrivacyData() {
        val permissionHelp = PermissionHelp.getInstance()
        val list = permissionHelp.getPrivacyPermissionList()
        mAdapter = PermissionSettingAdapter(list, this)
        findViewById<NSBaseRecyclerView>(R.id.rv_permission).setLayoutManager(LinearLayoutManager(this))
        findViewById<NSBaseRecyclerView>(R.id.rv_permission).setAdapter(mAdapter)
        mAdapter?.notifyDataSetChanged()
        findViewById<NSBaseRecyclerView>(R.id.rv_permission).setOnItemClickLinstener(object : NSBaseRecyclerView.OnItemClickListener {
            override fun onClick(position: Int, view: View) {
                if (isFinishing) {
                    return
                }
                // Recording the position lets onRestart refresh the list when the user returns
                // from the system permission screen.
                itemClickPosition = position
                val info = list[position]
                // A granted permission cannot be revoked from here, so the user is asked to
                // confirm and then sent to the permission menu (callback code 2). A missing
                // permission opens the menu directly.
                if (permissionHelp.isPermissionGranted(this@AccountHideActivity, info.permission)) {
                    closePermissionDialog = LiveCommonDialog(this@AccountHideActivity)
                    closePermissionDialog?.setOnClickCallback { i ->
                        if (i == 2) {
                            permissionHelp.openPermissionMenu(this@AccountHideActivity)
                        }
                    }
                    closePermissionDialog?.show()
                    closePermissionDialog?.setCommonStyle2("关闭该权限可能导致星播无法正常使用，确认关闭吗", "确认", "取消")
                } else {
                    permissionHelp.openPermissionMenu(this@AccountHideActivity)
                }
            }
        })

        findViewById<TextView>(R.id.tv_see_privacy_agreement).setOnClickListener {
            // The agreement address goes through DomainConfigManager before the web screen opens.
            PrivacyWebActivity.start(this, "用户协议与隐私政策", DomainConfigManager.getInstance().resolveWebPrivateUrl("https://www.livestream.example/activity/agreement"))
        }
    }

    /**
     * Permission confirm dialog, kept so onDestroy can dismiss it.
     */
    var closePermissionDialog: LiveCommonDialog? = null
    var mAdapter: PermissionSettingAdapter? = null
    /**
     * -1 means no permission item has been tapped since the last refresh.
     */
    var itemClickPosition: Int = -1
    private var notFollowStauts = false
    var funPlayGameDialog: FunPlayGameDialog? = null
    /**
     * Mirrors the stored fun-play-game flag; initViews overwrites this default with the stored
     * value.
     */
    var canShowFunPlayGame = true

    override fun onRestart() {
        super.onRestart()
        // Only refreshes after a permission item was tapped, then resets the marker so later
        // restarts skip the refresh.
        if (itemClickPosition > -1) {
            itemClickPosition = -1
            mAdapter?.notifyDataSetChanged()
        }
    }
    /**
     * Posts one on/off switch for the given module. The server message is shown on every success
     * response and failures are ignored, while the callers have already saved the value locally.
     */
    fun setAppUserConfig(status: Int, module: String) {
        val params = NSRequestParams()
        params.put("status", status)
        params.put("module", module)
        HttpClient.getInstance().post("https://api.livestream.example/user/setUserConfigOnOff", params, object : HttpCallback<BaseResultInfo?>() {
            override fun onFailure(statusCode: Int, errorMsg: String?) {
                if (isFinishing) {
                    return
                }
            }

            public override fun onSuccess(statusCode: Int, responseString: String?, message: String?, data: BaseResultInfo?) {
                ToastUtil3.showShort(message)
            }
        })
    }

    /**
     * Opens the wait-mode dialog with the current mode. When a different mode is picked, the
     * application's giftEffectEnabled flag is cleared and the field updated; the label is
     * refreshed either way.
     */
    fun showGiftResStateDialog(){
        GiftResDownDialog(this , gift_res_download_state , { gift_res_download_state->
            if(this.gift_res_download_state != gift_res_download_state){
                ZalvoTiaApplication.getInstance().giftEffectEnabled = false
                this.gift_res_download_state = gift_res_download_state
            }
            if (gift_res_download_state == 1){
                (findViewById(R.id.giftResDownloadTv) as TextView?)?.setText("等待特效")
            }else{
                (findViewById(R.id.giftResDownloadTv) as TextView?)?.setText("不等待特效，直接送出")
            }

        }).show()
    }


    companion object {
        /**
         * Starts this screen from any Context; no extras are passed.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, AccountHideActivity::class.java)
            context.startActivity(intent)
        }
    }
}
