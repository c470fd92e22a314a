/*
 * Lists the chat conversations with check boxes so several can be deleted at once. initViews
 * copies the chat provider's conversations into the adapter's own list. initEvents wires the
 * select-all box, the delete button and the item-change callback that keeps both in step. The
 * delete button passes the activity to DeleteClickListener, whose confirm callback edits
 * managerAdapter.conversationList directly.
 */
package velnelio.m55lp.xizjl.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.ClickGuard
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit
import kotlinx.android.synthetic.main.activity_conversation_manager.*
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.adapter.ConversationManagerAdapter

class NsTConversationManagerActivity : BaseActivity() {

    /**
     * Assigned in initViews and read in initEvents and by DeleteConfirmCallback, so initViews must
     * run before either of them.
     */
    lateinit var managerAdapter: ConversationManagerAdapter

    override fun setContentView() {
        setContentView(R.layout.activity_conversation_manager)
    }

    override fun initViews() {
        super.initViews()
        rv_conversaion_manager?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        managerAdapter = ConversationManagerAdapter(this, ArrayList())
        // Any exception while reading the provider is swallowed, which leaves the adapter with its
        // empty starting list.
        try {
            ConversationManagerKit.getInstance()?.getmProvider()?.dataSource?.let {
                val conversations = ConversationManagerKit.getInstance()?.getmProvider()?.dataSource
                // The conversations are copied into the adapter's own list, so deletions there do
                // not edit the provider's list.
                managerAdapter.conversationList?.addAll(conversations!!)
                managerAdapter.resetData()
            }
        } catch (e: Exception) {
        }
        rv_conversaion_manager?.adapter = managerAdapter
    }

    override fun initDatas() {
        super.initDatas()

    }

    override fun initEvents() {
        super.initEvents()
        // The fast-click check runs on each tap of tv_finish. When it returns true, that tap is
        // ignored.
        tv_finish.setOnClickListener {
            if (ClickGuard.isFastClick())
                return@setOnClickListener
            finishAfterTransition()
        }
        cb_choose_all.setOnClickListener {
            managerAdapter.setAllChecked(cb_choose_all.isChecked)
        }
        // Receives the adapter's list after each change and counts the checked items. For example,
        // 3 of 5 checked gives the label "删除聊天 （3）" with the button enabled and select-all
        // unchecked. With 0 checked the button is disabled. An empty list gives 0 == 0, so
        // select-all shows as checked.
        managerAdapter.setOnCheckedItemChange {
            var checkedNum = 0
            for (info in it) {
                if (info.isChecked) checkedNum++
            }
            cb_choose_all.isChecked = (checkedNum == it.size)
            if (checkedNum > 0) {
                tv_delete_conversaion.text = "删除聊天 （$checkedNum）"
                tv_delete_conversaion.isEnabled = true
                tv_delete_conversaion.isClickable = true
            } else {
                tv_delete_conversaion.text = "删除聊天"
                tv_delete_conversaion.isEnabled = false
                tv_delete_conversaion.isClickable = false
            }
        }
        tv_delete_conversaion.setOnClickListener(DeleteClickListener(this@NsTConversationManagerActivity))
    }

    companion object {
        fun start(context: Activity, view: View) {
            // The shared-element name "conversation_manager" ties the passed view to the matching
            // element in the new screen's layout for the transition.
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(context, view, "conversation_manager")
            val intent = Intent(context, NsTConversationManagerActivity::class.java)
            ContextCompat.startActivity(context, intent, options.toBundle())
        }
    }
}
