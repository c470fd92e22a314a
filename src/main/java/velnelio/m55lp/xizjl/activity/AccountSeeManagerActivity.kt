/*
 * Activity that hosts one of two fragments in frameContainer, chosen by the type extra set in
 * startActivity and read in initViews. When a "personal_info_refresh" broadcast arrives, onReceive
 * requests the user info and onSuccess picks the fragment from isPerfectLooked. That fragment is
 * shown with doRefresh so it reloads its data. Broadcasts reach onReceive because registerReceiver
 * returns true and setBroadcastFilter adds that action.
 */
package velnelio.m55lp.xizjl.activity

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils

import androidx.fragment.app.Fragment

import app.util.ToastUtil2
import app.tracking.StatisticsUtil
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.UserInfoResult
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton

class AccountSeeManagerActivity : BaseActivity() {

    companion object {

        const val ACCOUNT_TYPE = "account_type"
        const val TYPE_SEE = 0
        const val TYPE_LOCK = 1

        fun startActivity(
            context: Context,
            type: Int
        ) {
            Intent(context, AccountSeeManagerActivity::class.java).run {
                putExtra(ACCOUNT_TYPE, type)
                context.startActivity(this)
            }
        }
    }

    /**
     * Both fragments are created once with the activity, and each switch reattaches the same
     * instance.
     */
    private var fragmentSee: Fragment = AccountSeeMeFragment.getInstance()
    private var fragmentLock: Fragment = AccountLockFragment.getInstance()

    override fun initViews() {
        super.initViews()

        findViewById<RippleImageButton>(R.id.btSeeLeft).setOnClickListener {
            finish()
        }

        // A missing or unknown type falls through to the else branch of showFragment, which shows
        // fragmentSee.
        val type = intent?.getIntExtra(ACCOUNT_TYPE, TYPE_SEE) ?: TYPE_SEE
        showFragment(type)
    }

    private fun getUserAccountData() {
        HttpClient.getInstance().request(
            "https://api.app.example/user/getuserinfo",
            null,
            object : HttpCallback<UserInfoResult>() {
                override fun onSuccess(
                    statusCode: Int,
                    responseString: String?,
                    message: String?,
                    response: UserInfoResult?
                ) {
                    // The toast appears on every success callback, whatever the status code, with
                    // an empty string when message is null.
                    ToastUtil2.show(message ?: "")
                    if (statusCode == 200 && response != null) {
                        response.data?.let {
                            // A value of 1 selects the see fragment, and any other value selects
                            // the lock fragment. A null data object changes nothing.
                            if (it.isPerfectLooked == 1) {
                                showFragment(TYPE_SEE, doRefresh = true)
                            } else {
                                showFragment(TYPE_LOCK, doRefresh = true)
                            }
                        }
                    }
                }

                // On failure the current fragment is kept and nothing is shown.
                override fun onFailure(statusCode: Int, errorMsg: String?) {
                }

            })
    }

    private fun showFragment(type: Int, doRefresh: Boolean = false) {
        val fragment: Fragment
        when (type) {

            TYPE_LOCK -> {
                fragment = fragmentLock
            }

            else -> {
                fragment = fragmentSee
            }
        }

        // commitAllowingStateLoss does not throw if the switch happens after state is saved, but
        // the change can then be lost on restore.
        supportFragmentManager.beginTransaction()
            .replace(R.id.frameContainer, fragment)
            .commitAllowingStateLoss()

        // refreshData runs right after an asynchronous commit, so the fragment may not have a view
        // yet. AccountSeeMeFragment checks for its view when the response arrives.
        if (doRefresh) {
            if (type != TYPE_LOCK) {
                // This event is logged only when the see fragment is refreshed.
                StatisticsUtil.onEventDefault("999149")
                (fragment as? AccountSeeMeFragment)?.refreshData()
            } else {
                (fragment as? AccountLockFragment)?.refreshData()
            }
        }

    }

    override fun onReceive(action: String?, type: Int, bundle: Bundle?) {
        super.onReceive(action, type, bundle)
        when {
            TextUtils.equals(action, "personal_info_refresh") -> {
                getUserAccountData()
            }
        }
    }

    override fun setBroadcastFilter(filter: IntentFilter?) {
        super.setBroadcastFilter(filter)

        filter?.run {
            addAction("personal_info_refresh")
        }
    }

    override fun setContentView() {
        setContentView(R.layout.activity_account_see_manager)
    }

    override fun registerReceiver() = true

}
