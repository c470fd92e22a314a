/*
 * Shows a full-width recharge reward dialog for a room. On each show it requests a gift list for
 * the room id and the current user's pack type, then picks background and button images from that
 * pack type. initView builds a three-column grid whose adapter reads the shared data list. The
 * request callback refills that same list in place and notifies the adapter, so the list object
 * must never be replaced. show and dismiss do nothing unless the context is an Activity that is
 * not finishing.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import app.AppGlobals
import java.net.MalformedURLException
import java.util.ArrayList
import kotlin.LazyThreadSafetyMode
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.adapter.FirstRechargeGetAdapter
import velnelio.m55lp.xizjl.bean.FirstGiftList
import velnelio.m55lp.xizjl.bean.FirstRechargeBean
import velnelio.m55lp.xizjl.bean.UserBase
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.databinding.DialogFirstRechargeGetBinding
import velnelio.m55lp.xizjl.view.UserReturnGridLayoutManager

class FirstRechargeGetDialog(val mContext: Context, val roomId: String) :
    BaseDialog(mContext) {
    /**
     * Backs the adapter created in initView. It is only cleared and refilled, never reassigned, so
     * the adapter keeps seeing the updates.
     */
    private val data: ArrayList<FirstGiftList> = ArrayList()
    /**
     * Null until initView runs or setAdapter is called. While it is null, the refreshed list is
     * stored but no adapter is notified.
     */
    private var adapter: FirstRechargeGetAdapter? = null

    /**
     * Inflated on first access, which also sets its root as the content view.
     */
    private val binding: DialogFirstRechargeGetBinding by lazy(LazyThreadSafetyMode.NONE) {
        DialogFirstRechargeGetBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    override fun dismiss() {
        // Returns without dismissing for any non-Activity context or a finishing Activity.
        if (mContext !is Activity || (mContext as Activity).isFinishing) {
            return
        }
        super.dismiss()
    }

    fun getAdapter(): FirstRechargeGetAdapter? {
        return adapter
    }

    fun getFirstRecharge() {
        // An empty room id sends no request and leaves the list as it is.
        if (TextUtils.isEmpty(roomId)) {
            return
        }
        val httpClient: HttpClient = HttpClient.getInstance()
        val params: NSRequestParams = NSRequestParams()
        params.run {
            put("rid", roomId)
            // With no current user, the subtype falls back to pack_6_rechage.
            val user: UserBase? = AppGlobals.currentUser
            if (user != null) {
                put("subtype", user.packBagType)
            } else {
                put("subtype", "pack_6_rechage")
            }
        }
        httpClient.request(
            "https://api.live.example/room/getPackRechargeList",
            params,
            object : HttpCallback<FirstRechargeBean?>() {
                override fun onSuccess(
                    statusCode: Int,
                    responseString: String?,
                    message: String?,
                    response: FirstRechargeBean?
                ) {
                    // Only a 200 status with non-null data and giftList updates the list. Any
                    // other response, and onFailure, leave it unchanged.
                    if (statusCode == 200) {
                        if (response != null
                            && response.data != null
                            && response.data.giftList != null
                        ) {
                            // Checked again because the response can arrive after the Activity has
                            // started finishing.
                            if (mContext !is Activity || (mContext as Activity).isFinishing) {
                                return
                            }
                            // Clear then addAll replaces the contents, so repeated shows don't
                            // pile up duplicate entries.
                            data.clear()
                            data.addAll(response.data.giftList)
                            // Notifies whatever getAdapter returns, so an adapter set through
                            // setAdapter is the one refreshed.
                            getAdapter()?.notifyDataSetChanged()
                        }
                    }
                }

                override fun onFailure(statusCode: Int, errorMsg: String) {
                }
            })
    }

    @Throws(MalformedURLException::class)
    override fun initView() {
        super.initView()
        binding.firstRechargePay.setOnClickListener { v: View? -> dismiss() }
        binding.close.setOnClickListener { v: View? -> dismiss() }
        // The grid has three columns per row.
        val gridLayoutManager = UserReturnGridLayoutManager(mContext, 3)
        gridLayoutManager.setChildAllCount(5)
        binding.giftRecy.setLayoutManager(gridLayoutManager)
        // The adapter is handed the same data list that getFirstRecharge refills.
        adapter = FirstRechargeGetAdapter(data, mContext)
        binding.giftRecy.setAdapter(adapter)
    }

    fun setAdapter(adapter: FirstRechargeGetAdapter?) {
        this.adapter = adapter
    }

    fun setDialogType() {
        // A null user or an unlisted pack type keeps the layout's default images. pack_6_rechage
        // and pack_1_rechage share the six images.
        when (AppGlobals.currentUser?.packBagType) {
            "pack_6_rechage", "pack_1_rechage" -> {
                binding.firstRechargeBg.setImageResource(R.drawable.first_recharge_six_result_bg)
                binding.firstRechargePay.setImageResource(R.drawable.first_recharge_six_result_bt_bg)
            }
            "pack_30_rechage" -> {
                binding.firstRechargeBg.setImageResource(R.drawable.first_recharge_thirty_result_bg)
                binding.firstRechargePay.setImageResource(R.drawable.first_recharge_thirty_result_bt_bg)
            }
            "pack_100_rechage" -> {
                binding.firstRechargeBg.setImageResource(R.drawable.first_recharge_hundred_result_bg)
                binding.firstRechargePay.setImageResource(R.drawable.first_recharge_hundred_result_bt_bg)
            }
        }
    }

    override fun show() {
        if (mContext !is Activity || (mContext as Activity).isFinishing) {
            return
        }
        // The request and image choice run after super.show, so every show fetches again. A show
        // blocked by the check above makes neither call.
        super.show()
        getFirstRecharge()
        setDialogType()
    }

    override fun getContentView(): Int {
        return R.layout.dialog_first_recharge_get
    }

    override fun setDialogWith(): Float {
        return 1.0f
    }

    override fun setBackgroundDimAlpha(): Float {
        return 0.66f
    }

    /**
     * This and setOnKeyDown both return false, turning off those BaseDialog options, so the two
     * buttons are the way to close it.
     */
    override fun setOnBackgroundDismiss(): Boolean {
        return false
    }

    override fun setOnKeyDown(): Boolean {
        return false
    }
}
