/*
 * Runs a real-name face verification screen. It shows the masked name and ID from its intent
 * extras, along with a contact line and an optional clickable agreement. The start button checks
 * the inputs, saves the order number and user id, and calls FaceVerifyLauncher. onActivityResult
 * then reads the detection result and reports it to the server. The server's answer decides
 * whether showStatusView switches to a success or failure status view, and success also posts
 * AccountFaceVerifySuccessEvent.
 */
package velnelio.m55lp.xizjl.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View

import app.live.overlay.LinkSpan
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import app.util.FaceVerifyLauncher
import app.util.ToastUtil2

import kotlinx.android.synthetic.main.activity_account_face_start.*

import org.greenrobot.eventbus.EventBus

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.FaceVerifyBean
import velnelio.m55lp.xizjl.bean.FaceVerifyData
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton
import velnelio.m55lp.xizjl.view.maskText
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import velnelio.m55lp.xizjl.view.dialog.ProgressDialog

class AccountFaceStartActivity : BaseActivity() {
    /**
     * Each extra is read lazily on first access and stays null when the extra is missing.
     */
    val name by lazy { intent?.extras?.getString(VERIFY_NAME) }
    val identity by lazy { intent?.extras?.getString(VERIFY_IDENTIFY) }
    private val agreement by lazy { intent?.extras?.getString(VERIFY_AGREEMENT) }
    private val agreementTip by lazy { intent?.extras?.getString(VERIFY_AGREEMENT_TIP) }
    private val contact by lazy { intent?.extras?.getString(VERIFY_CONTACT) }
    /**
     * The safe cast gives null if the extra is absent or of another type, and doNext then refuses
     * to launch.
     */
    private val faceData by lazy { intent?.extras?.getSerializable(VERIFY_FACE_DATA) as? FaceVerifyData }
    /**
     * Created on first showDialog call and reused afterwards.
     */
    var dialog: ProgressDialog? = null

    /**
     * Starts as true, so the start button works even when the agreement checkbox is never shown.
     */
    private var isAgree = true
    /**
     * Set by startFaceVerify and read by reportFaceVerifyResult, which leaves out any that are
     * still null.
     */
    private var orderNo: String? = null
    private var uid: String? = null

    override fun setContentView() {
        setContentView(R.layout.activity_account_face_start)
    }

    /**
     * Dismisses only while the dialog is showing and the activity is not finishing.
     */
    private fun dismissDialog() {
        dialog?.let {
            if (it.isShowing && !this.isFinishing) {
                it.dismiss()
            }
        }
    }

    /**
     * Checks name, then identity, then faceData, in that order; the first failure shows a toast
     * and stops the launch.
     */
    private fun doNext() {
        if (name.isNullOrBlank()) {
            ToastUtil2.showToastMessage(getString(R.string.account_identity_name_empty))
            return
        }
        if (identity.isNullOrBlank()) {
            ToastUtil2.showToastMessage(getString(R.string.account_identity_number_empty))
            return
        }
        if (faceData == null) {
            ToastUtil2.showToastMessage("参数错误，启动失败")
            return
        }
        // faceData is lazy, so this reads the same value that was just checked for null.
        faceData?.let { startFaceVerify(it) }
    }

    /**
     * isSuccess is sent as 1 or 0, and the other fields are added only when non-null.
     */
    private fun reportFaceVerifyResult(isSuccess: Boolean, code: String? = null, msg: String? = null) {
        val params = NSRequestParams()
        params.put("isSuccess", if (isSuccess) 1 else 0)
        orderNo?.let {
            params.put("orderNo", it)
        }
        uid?.let {
            params.put("uid", it)
        }
        code?.let {
            params.put("code", it)
        }
        msg?.let {
            params.put("msg", it)
        }

        // A transport failure and a non-200 success status both lead to the failed view; only
        // status 200 posts the success event.
        HttpClient.getInstance().post("https://api.service.example/ucenter/userCertify/reportFaceCertify", params,
            object : HttpCallback<FaceVerifyBean?>() {
                override fun onFailure(statusCode: Int, errorMsg: String?) {
                    showFailedFaceFailView(errorMsg)
                }

                override fun onSuccess(statusCode: Int, responseString: String?, message: String?, bean: FaceVerifyBean?) {
                    if (statusCode == 200) {
                        EventBus.getDefault().post(AccountFaceVerifySuccessEvent())
                        setTitle(true)
                        // The status button's action finishes the activity.
                        accountStatusView.setStatus(true, "实名认证成功", "完成", null, true,  {
                            finish()
                        })
                        showStatusView(3)
                    }else{
                        showFailedFaceFailView(message)
                    }
                }
            })
    }

    /**
     * true selects the first title, false the second; every call here passes true.
     */
    private fun setTitle(isChange: Boolean){
        faceTitle.text = if (isChange) "实名认证" else "身份认证"
    }

    /**
     * Set by the failed view and read by the back button.
     */
    private var accountFactFailed = false

    private fun showDialog() {
        if (dialog == null) {
            dialog = ProgressDialog(this)
        }
        dialog?.show()
    }

    internal fun showFailedFaceFailView(errorInfo: String?) {
        setTitle(true)
        accountFactFailed = true
        // Records the failure for the back button; the button action here also just finishes the
        // activity.
        accountStatusView.setStatus(false, "实名认证失败", "重新认证", errorInfo, false, {
            finish()
        })
        showStatusView(3)
    }

    /**
     * 1 shows the face view with no dialog, 2 shows the face view with the progress dialog, and 3
     * shows the status view; any other value changes nothing.
     */
    internal fun showStatusView(viewStatus: Int) {
        when (viewStatus) {
            1 -> {
                accountFaceView.setVisibleOrGone(true)
                accountStatusView.setVisibleOrGone(false)
                dismissDialog()
            }

            2 -> {
                showDialog()
                accountFaceView.setVisibleOrGone(true)
                accountStatusView.setVisibleOrGone(false)
            }
            3 -> {
                accountFaceView.setVisibleOrGone(false)
                dismissDialog()
                accountStatusView.setVisibleOrGone(true)
            }
        }
    }

    /**
     * orderNo and uid are stored before launching, so the later report can attach them.
     */
    private fun startFaceVerify(faceVerifyData: FaceVerifyData) {
        orderNo = faceVerifyData.orderNo
        uid = faceVerifyData.userId
        FaceVerifyLauncher.launch(this, faceVerifyData)
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        super.initViews()

        // After a failed result, leaving by the back button still posts
        // AccountFaceVerifySuccessEvent before finishing.
        findViewById<RippleImageButton>(R.id.leftBtnFinish).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (accountFactFailed) {
                    EventBus.getDefault().post(AccountFaceVerifySuccessEvent())
                }
                finish()
            }
        })

        // 显示用户信息
        tvUserInfo.text = maskText(name, 0, (name?.length ?: 0) - 1) + " 、 " + maskText(identity, 1, (identity?.length ?: 0) - 1)

        // 显示联系方式
        tvContact.text = contact

        // 处理协议文本，给《》中间的内容添加点击事件
        if (agreementTip != null) {
            // indexOf finds the first occurrence and gives -1 when the bracket is absent.
            val startIndex = agreementTip?.indexOf("《") ?: -1
            val endIndex = agreementTip?.indexOf("》") ?: -1

            // With tip "阅读并同意《个人信息处理授权书》", startIndex is 5 and endIndex is 15.
            if (startIndex != -1 && endIndex != -1
                && startIndex <= (agreementTip?.length ?: 0) && endIndex <= (agreementTip?.length ?: 0)) {
                val spannableString = SpannableStringBuilder(agreementTip)
                // The colour span covers 5 to 16, both brackets included.
                spannableString.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_ff567b)), startIndex, endIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The link span covers 5 to 15, leaving the closing bracket colored but not
                // clickable.
                spannableString.setSpan(LinkSpan {
                    // When agreement is null, tapping the link does nothing.
                    agreement?.run {
                        AdvertiseActivity.start(this@AccountFaceStartActivity, false, true, this, "《个人信息处理授权书》")
                    }
                }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                tvAgree.text = spannableString
                // Without LinkMovementMethod, the link span would not receive taps.
                tvAgree.movementMethod = LinkMovementMethod.getInstance()

                // The checkbox appears only when the tip contains both brackets.
                ivAgree.setVisibleOrGone(true)
            }
        }

        // 勾选协议
        ivAgree.setOnClickListener {
            isAgree = !isAgree
            // The icon always mirrors the current isAgree value.
            ivAgree.setImageResource(if (isAgree) R.drawable.ic_face_agreement_agree else R.drawable.ic_face_agreement_not_agree)
        }

        // 开始认证
        btStart.setOnClickListener {
            // Blocks doNext while the agreement is unchecked.
            if (!isAgree) {
                ToastUtil2.showDefaultToast("请先勾选“阅读并同意《个人信息处理授权书》”")
                return@setOnClickListener
            }
            doNext()
        }

    }

    /**
     * Any returned data is reported. A missing result extra defaults to false and counts as
     * failure, and with null data nothing is reported.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.let {
            val result = it.getBooleanExtra("face_detection_result", false)
            val errCode = it.getStringExtra("face_detection_result_code")
            val errMsg = it.getStringExtra("face_detection_result_msg")

            if (result) {
                reportFaceVerifyResult(true)
            } else {
                reportFaceVerifyResult(false, errCode, errMsg)
            }
        }
    }

    companion object {
        const val REQUEST_CODE_FACE_DETECTION = 1011
        /**
         * These keys are shared between startActivity, which writes them, and the lazy fields,
         * which read them.
         */
        const val VERIFY_NAME = "verify_name"
        const val VERIFY_IDENTIFY = "verify_identity"
        const val VERIFY_AGREEMENT = "verify_agreement"
        const val VERIFY_AGREEMENT_TIP = "verify_agreement_tip"
        const val VERIFY_CONTACT = "verify_contact"
        const val VERIFY_FACE_DATA = "verify_face_data"

        /**
         * Packs all arguments into one bundle; name and identity are non-null here, but doNext
         * still rejects blank values.
         */
        fun startActivity(context: Context, faceData: FaceVerifyData, name: String, identity: String, agreementTip: String? , agreement: String?, contact: String?) {
            val intent = Intent(context, AccountFaceStartActivity::class.java)
            val bundle = Bundle()
            bundle.putString(VERIFY_NAME, name)
            bundle.putString(VERIFY_IDENTIFY, identity)
            bundle.putString(VERIFY_AGREEMENT, agreement)
            bundle.putString(VERIFY_AGREEMENT_TIP, agreementTip)
            bundle.putString(VERIFY_CONTACT, contact)
            bundle.putSerializable(VERIFY_FACE_DATA, faceData)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

}
