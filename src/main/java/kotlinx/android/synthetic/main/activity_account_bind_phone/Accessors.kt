// Stands in for the kotlinx.android.synthetic accessors of layout activity_account_bind_phone: each id looked up with findViewById.
package kotlinx.android.synthetic.main.activity_account_bind_phone

import kotlinx.android.synthetic.findViewOrNull
import android.app.Activity
import android.app.Dialog
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.common.util.MBInputEditText
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton
import velnelio.m55lp.xizjl.view.AccountSetStatusView
import velnelio.m55lp.xizjl.view.CommonCountTextView
import velnelio.m55lp.xizjl.view.VerificationCodeFallbackView

/**
 * Each Activity getter runs findViewById on every read, with no caching, so it finds the view only
 * after setContentView has put this layout in place.
 */
val Activity.accountStatusView: AccountSetStatusView get() = findViewById<AccountSetStatusView>(R.id.account_status_view)
/**
 * The Fragment form searches the fragment's own view through findViewOrNull, so it works only
 * between the fragment creating its view and that view being destroyed.
 */
val Fragment.accountStatusView: AccountSetStatusView get() = findViewOrNull(R.id.account_status_view)
/**
 * accountStatusView also appears, on the same id, among the activity_account_face_start accessors;
 * the import decides which one a caller gets.
 */
val Dialog.accountStatusView: AccountSetStatusView get() = findViewById<AccountSetStatusView>(R.id.account_status_view)
/**
 * Some property names differ from their id, such as btBindConfirm for bt_bind_confirm, while
 * others, such as etPhone, match it exactly.
 */
val Activity.btBindConfirm: TextView get() = findViewById<TextView>(R.id.bt_bind_confirm)
val Fragment.btBindConfirm: TextView get() = findViewOrNull(R.id.bt_bind_confirm)
val Dialog.btBindConfirm: TextView get() = findViewById<TextView>(R.id.bt_bind_confirm)
val Activity.codeFallbackView: VerificationCodeFallbackView get() = findViewById<VerificationCodeFallbackView>(R.id.code_fallback_view)
val Fragment.codeFallbackView: VerificationCodeFallbackView get() = findViewOrNull(R.id.code_fallback_view)
val Dialog.codeFallbackView: VerificationCodeFallbackView get() = findViewById<VerificationCodeFallbackView>(R.id.code_fallback_view)
/**
 * etPhone and etVerificationCode are both MBInputEditText and are told apart only by id.
 */
val Activity.etPhone: MBInputEditText get() = findViewById<MBInputEditText>(R.id.etPhone)
val Fragment.etPhone: MBInputEditText get() = findViewOrNull(R.id.etPhone)
val Dialog.etPhone: MBInputEditText get() = findViewById<MBInputEditText>(R.id.etPhone)
val Activity.etVerificationCode: MBInputEditText get() = findViewById<MBInputEditText>(R.id.etVerificationCode)
val Fragment.etVerificationCode: MBInputEditText get() = findViewOrNull(R.id.etVerificationCode)
val Dialog.etVerificationCode: MBInputEditText get() = findViewById<MBInputEditText>(R.id.etVerificationCode)
val Activity.leftFinish: RippleImageButton get() = findViewById<RippleImageButton>(R.id.leftFinish)
val Fragment.leftFinish: RippleImageButton get() = findViewOrNull(R.id.leftFinish)
val Dialog.leftFinish: RippleImageButton get() = findViewById<RippleImageButton>(R.id.leftFinish)
val Activity.llContainer: LinearLayout get() = findViewById<LinearLayout>(R.id.ll_container)
val Fragment.llContainer: LinearLayout get() = findViewOrNull(R.id.ll_container)
val Dialog.llContainer: LinearLayout get() = findViewById<LinearLayout>(R.id.ll_container)
val Activity.right_tv: TextView get() = findViewById<TextView>(R.id.right_tv)
val Fragment.right_tv: TextView get() = findViewOrNull(R.id.right_tv)
val Dialog.right_tv: TextView get() = findViewById<TextView>(R.id.right_tv)
/**
 * tvCode is typed CommonCountTextView, so callers reach that class's own members without a cast.
 */
val Activity.tvCode: CommonCountTextView get() = findViewById<CommonCountTextView>(R.id.tv_code)
val Fragment.tvCode: CommonCountTextView get() = findViewOrNull(R.id.tv_code)
val Dialog.tvCode: CommonCountTextView get() = findViewById<CommonCountTextView>(R.id.tv_code)
val Activity.tvTitle: TextView get() = findViewById<TextView>(R.id.tvTitle)
val Fragment.tvTitle: TextView get() = findViewOrNull(R.id.tvTitle)
val Dialog.tvTitle: TextView get() = findViewById<TextView>(R.id.tvTitle)
/**
 * Like the other ids here, findViewById returns null for tv_top_info when it is not in the current
 * content view.
 */
val Activity.tvTopInfo: TextView get() = findViewById<TextView>(R.id.tv_top_info)
val Fragment.tvTopInfo: TextView get() = findViewOrNull(R.id.tv_top_info)
val Dialog.tvTopInfo: TextView get() = findViewById<TextView>(R.id.tv_top_info)
