/*
 * Search screen for beauty numbers in the store. Each edit of the search box queries
 * StoreHelper.searchAccounts. The results are flattened into numberList, the list the grid adapter
 * reads, and then the adapter is refreshed. Tapping a number opens a StoreBuyDialog, and its
 * reference is kept so a configuration change can close it and drop its callbacks. The companion
 * start opens the screen with a shared-element transition, which the back and cancel buttons
 * reverse through finishAfterTransition.
 */
package velnelio.m55lp.xizjl.activity.store

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import app.net.topic.StoreHelper
import app.util.ToastUtil2

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.BaseActivity
import velnelio.m55lp.xizjl.adapter.store.StoreBeautyNumberAdapter
import velnelio.m55lp.xizjl.bean.Account
import velnelio.m55lp.xizjl.fragment.store.StoreBuyDialog
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton
import velnelio.m55lp.xizjl.view.StateView

class StoreBeautyNumberSearchActivity : BaseActivity() {

    /**
     * This list is shared with the adapter created in initViews. It is only changed in place with
     * clear and addAll and is never reassigned, so the adapter always reads the current data.
     */
    private var numberList = ArrayList<Account>()
    /**
     * Set in initViews. The text watcher and onConfigurationChanged both use it, so they must not
     * run before initViews.
     */
    private lateinit var beautyNumberAdapter: StoreBeautyNumberAdapter
    private var storeBuyDialog: StoreBuyDialog? = null
    private var searchSeq = 0

    override fun setContentView() {
        setContentView(R.layout.activity_store_beauty_number_search)
    }

    override fun initEvents() {
        super.initEvents()

        findViewById<RippleImageButton>(R.id.left_btn).setOnClickListener {
            finishAfterTransition()
        }

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            finishAfterTransition()
        }

        findViewById<EditText>(R.id.et_search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Each non-empty edit starts its own search, so typing abc sends queries for a, ab and
            // abc. When the box is emptied, the list is cleared and refreshed only if it held
            // something.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    if (s.isNotEmpty()) {
                        searchBeautyNumber(s.toString())
                    } else {
                        searchSeq++
                        if (numberList.isNotEmpty()) {
                            numberList.clear()
                            beautyNumberAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        })
    }

    override fun initViews() {
        findViewById<TextView>(velnelio.m55lp.xizjl.R.id.title).text = "商城"
        findViewById<RecyclerView>(R.id.rv_search_result).run {
            // Three columns scrolling vertically, so seven results fill two full rows and one cell
            // of a third.
            layoutManager = GridLayoutManager(this@StoreBeautyNumberSearchActivity, 3, RecyclerView.VERTICAL, false)
            beautyNumberAdapter = StoreBeautyNumberAdapter(this@StoreBeautyNumberSearchActivity, true, numberList)
            adapter = beautyNumberAdapter
            beautyNumberAdapter.onNumberClick = { number, _ ->
                storeBuyDialog = StoreBuyDialog.createBeautyNumberDialog(this@StoreBeautyNumberSearchActivity, number).apply {
                    show()
                }
            }
        }
    }

    private fun searchBeautyNumber(content: String) {
        // On success, the groups in the result are merged in iteration order and their keys are
        // not used; groups of 2 and 4 accounts give six cells. On failure, the server message is
        // only shown as a toast.
        val seq = ++searchSeq
        StoreHelper.searchAccounts(content, success = { accounts ->
            if (seq != searchSeq) {
                // A newer edit has replaced this query, so this reply is dropped.
            } else if (accounts.isEmpty()) {
                findViewById<StateView>(R.id.sv_state_view)?.showEmpty("喔哦，很遗憾!\n暂时没有相关靓号出售，建议您\n选购其他靓号")
            } else {
                findViewById<StateView>(R.id.sv_state_view)?.showContent()
                numberList.clear()
                accounts.forEach { (type, list) ->
                    numberList.addAll(list)
                }
                beautyNumberAdapter.notifyDataSetChanged()
            }
        }, failure = { _, message ->
            ToastUtil2.showDefaultToast(message)
        })
    }

    /**
     * After the adapter is told about the change, any open buy dialog is closed, its three
     * callbacks are cleared and the field is set to null. The next tap then builds a new dialog.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        beautyNumberAdapter.onConfigurationChanged()

        if (storeBuyDialog?.isShowing == true) {
            storeBuyDialog?.run {
                dismiss()
                setOnClickCallback(null)
                setOnContentClickCallback(null)
                setOnContentTypeClickCallback(null)
                storeBuyDialog = null
            }
        }
    }

    companion object {

        fun start(context: Activity, transView: View) {
            // On API 21 and above, transView animates into the new screen as the shared element
            // named search_beauty_number. Older devices get a plain start.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val options = ActivityOptions.makeSceneTransitionAnimation(context, transView, "search_beauty_number").toBundle()
                context.startActivity(Intent(context, StoreBeautyNumberSearchActivity::class.java), options)
            } else context.startActivity(Intent(context, StoreBeautyNumberSearchActivity::class.java))
        }
    }

}
