// Stands in for the kotlinx.android.synthetic accessors of layout activity_account_face_start: each id looked up with findViewById.
package kotlinx.android.synthetic.main.activity_account_face_start

import kotlinx.android.synthetic.findViewOrNull
import android.app.Activity
import android.app.Dialog
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.AccountSetStatusView

/**
 * accountFaceView reads an id spelled the same as the property, unlike accountStatusView below,
 * which reads account_status_view.
 */
val Activity.accountFaceView: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.accountFaceView)
val Fragment.accountFaceView: ConstraintLayout get() = findViewOrNull(R.id.accountFaceView)
val Dialog.accountFaceView: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.accountFaceView)
/**
 * Shares its name and id with the accessor in activity_account_bind_phone; both compile because
 * each lives in its layout's package, and only the imported one resolves.
 */
val Activity.accountStatusView: AccountSetStatusView get() = findViewById<AccountSetStatusView>(R.id.account_status_view)
val Fragment.accountStatusView: AccountSetStatusView get() = findViewOrNull(R.id.account_status_view)
val Dialog.accountStatusView: AccountSetStatusView get() = findViewById<AccountSetStatusView>(R.id.account_status_view)
/**
 * Every read of btStart runs a new lookup, so repeated reads walk the view tree each time.
 */
val Activity.btStart: TextView get() = findViewById<TextView>(R.id.btStart)
val Fragment.btStart: TextView get() = findViewOrNull(R.id.btStart)
val Dialog.btStart: TextView get() = findViewById<TextView>(R.id.btStart)
val Activity.faceTitle: TextView get() = findViewById<TextView>(R.id.faceTitle)
val Fragment.faceTitle: TextView get() = findViewOrNull(R.id.faceTitle)
val Dialog.faceTitle: TextView get() = findViewById<TextView>(R.id.faceTitle)
/**
 * ivAgree is an ImageView and tvAgree a TextView, two separate ids read by separate properties.
 */
val Activity.ivAgree: ImageView get() = findViewById<ImageView>(R.id.ivAgree)
val Fragment.ivAgree: ImageView get() = findViewOrNull(R.id.ivAgree)
val Dialog.ivAgree: ImageView get() = findViewById<ImageView>(R.id.ivAgree)
val Activity.tvAgree: TextView get() = findViewById<TextView>(R.id.tvAgree)
val Fragment.tvAgree: TextView get() = findViewOrNull(R.id.tvAgree)
val Dialog.tvAgree: TextView get() = findViewById<TextView>(R.id.tvAgree)
val Activity.tvContact: TextView get() = findViewById<TextView>(R.id.tvContact)
/**
 * The Fragment forms read through findViewOrNull, so they find nothing before the fragment's view
 * exists or after it is destroyed.
 */
val Fragment.tvContact: TextView get() = findViewOrNull(R.id.tvContact)
val Dialog.tvContact: TextView get() = findViewById<TextView>(R.id.tvContact)
/**
 * The properties of this layout are sorted by name, and tvUserInfo ends the list.
 */
val Activity.tvUserInfo: TextView get() = findViewById<TextView>(R.id.tvUserInfo)
val Fragment.tvUserInfo: TextView get() = findViewOrNull(R.id.tvUserInfo)
val Dialog.tvUserInfo: TextView get() = findViewById<TextView>(R.id.tvUserInfo)
