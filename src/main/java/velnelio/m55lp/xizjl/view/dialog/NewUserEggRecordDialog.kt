/*
 * Shows a dialog listing the current user's prize records. initView wires the close button and
 * gives the RecyclerView an adapter built over the dialog's own list. initDatas requests the
 * records for the user's uid and refills that same list. The success callback then switches
 * between an empty-state view and the list. Rows only appear if the adapter field is already set
 * when the response arrives, because the callback notifies through that nullable field.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.AppGlobals
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import app.util.LogUtil
import app.util.ToastUtil2
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.adapter.NewUserEggRecordAdapter
import velnelio.m55lp.xizjl.bean.NewUserEggLuckyBean
import velnelio.m55lp.xizjl.bean.NewUserEggLuckyDataBean
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.databinding.DialogNewUserEggRecordBinding
import velnelio.m55lp.xizjl.view.setVisibleOrGone

internal class NewUserEggRecordDialog(mContext: Context) : BaseDialog(mContext) {
    /**
     * The first access inflates the layout and also calls setContentView with its root, so
     * whichever method touches binding first sets the dialog content.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        DialogNewUserEggRecordBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }
    /**
     * The adapter holds this list by reference, so refilling it in place and then notifying is how
     * new records reach the screen.
     */
    private val list = mutableListOf<NewUserEggLuckyDataBean>()
    var adapter: NewUserEggRecordAdapter? = null

    override fun getContentView(): Int {
        return R.layout.dialog_new_user_egg_record
    }

    override fun initDatas() {
        super.initDatas()
        val params = NSRequestParams()
        val uId = AppGlobals.currentUser?.uid?.toString()
        // No request is sent when there is no current user or the uid is blank, so the views keep
        // their layout defaults.
        if (uId.isNullOrBlank()) {
            return
        }
        params.put("uid",uId)
        HttpClient.getInstance().request(
            "https://www.streamapp.example/user/getPrizeList", params, object : HttpCallback<NewUserEggLuckyBean>() {
                override fun onFailure(statusCode: Int, errorMsg: String?) {
                }

                override fun onSuccess(
                    statusCode: Int,
                    responseString: String?,
                    message: String?,
                    response: NewUserEggLuckyBean?
                ) {
                    LogUtil.debug("EggInterface : 个人记录 -> ", "${if (null == response || null == response.data) "null" else response.data.size}")
                    // Only status 200 counts as success. Any other status shows the server message
                    // as a toast, or an empty string when the message is null.
                    if (statusCode == 200) {
                        // A null response, null data or an empty data list all count as no records
                        // and show the empty-state view.
                        if (null == response || response.data.isNullOrEmpty()) {
                            binding.constraintEmpty.setVisibleOrGone(true)
                            binding.recyRecord.setVisibleOrGone(false)
                            return
                        }

                        // Clearing before addAll replaces the rows instead of appending, so a
                        // repeated call does not duplicate entries.
                        list.clear()
                        list.addAll(response.data)
                        adapter?.notifyDataSetChanged()
                        binding.constraintEmpty.setVisibleOrGone(false)
                        binding.recyRecord.setVisibleOrGone(true)
                    } else
                        ToastUtil2.show(message ?: "")
                }
            })
    }

    @SuppressLint("RtlHardcoded")
    override fun initView() {
        super.initView()
        binding.ivCancel.setOnClickListener {
            dismiss()
        }
        binding.recyRecord.run {
            layoutManager = LinearLayoutManager(this@NewUserEggRecordDialog.context, LinearLayoutManager.VERTICAL, false)
            // The new adapter goes to the RecyclerView and, through also, into the dialog's field
            // that the network callback notifies.
            adapter = NewUserEggRecordAdapter(this@NewUserEggRecordDialog.context, list).also {
                this@NewUserEggRecordDialog.adapter = it
            }
        }
    }
}
