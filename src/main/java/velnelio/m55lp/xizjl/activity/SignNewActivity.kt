/*
 * Builds a four-column grid from the sign data in the intent; a successful sign-in posts a second
 * request whose result replaces the adapter's lists in place.
 */
package velnelio.m55lp.xizjl.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.live.core.module.listener.OnRecyclerViewItemClick
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.adapter.SignNewAdapter
import velnelio.m55lp.xizjl.bean.SignDataInfo
import app.util.ApiUrls
import app.util.ToastUtil3
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import velnelio.m55lp.xizjl.bean.BaseResultInfo
import velnelio.m55lp.xizjl.common.net.NSRequestParams

/**
 * The daily sign page SignNewManager opens: the week's rewards with each day's state, from the
 * "SignCellInfo" extra. The sign button takes today's sign-in (ApiUrls.signInUrl) and redraws the week from
 * ApiUrls.signInfoUrl; the server's message is shown either way (e.g. when today is already signed).
 * Closing returns RESULT_OK to a caller that asked for a result (MainTabActivity, 201).
 */
class SignNewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sign_new_layout)
        // The safe cast gives null when the extra is missing or of another type, and the adapter
        // then receives null lists.
        val signData = intent.extras?.getSerializable("SignCellInfo") as? SignDataInfo.SignData
        val list = findViewById<RecyclerView>(R.id.rcl_sign_content)
        // Four columns put a seven-day week on two rows, with four cells and then three.
        list.layoutManager = GridLayoutManager(this, 4)
        val adapter = SignNewAdapter(this, signData?.signGiftInfo, signData?.signMap,
            object : OnRecyclerViewItemClick {
                // Taps on a day cell are ignored.
                override fun onItemClick(position: Int, view: View) {}
            })
        list.adapter = adapter
        findViewById<View>(R.id.tv_sign_btn).setOnClickListener {
            HttpClient.getInstance().post(ApiUrls.signInUrl, NSRequestParams(), object : HttpCallback<BaseResultInfo>() {
                override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: BaseResultInfo?) {
                    ToastUtil3.showShort(message)
                    // Only status 200 triggers a reload; any other code just shows the server's
                    // message.
                    if (statusCode == 200) refresh(adapter)
                }

                override fun onFailure(statusCode: Int, errorMsg: String?) {
                    ToastUtil3.showShort(errorMsg)
                }
            })
        }
        findViewById<ImageView>(R.id.iv_sign_close).setOnClickListener {
            // RESULT_OK is set only here, so leaving by Back returns the default RESULT_CANCELED.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun refresh(adapter: SignNewAdapter) {
        HttpClient.getInstance().post(ApiUrls.signInfoUrl, NSRequestParams(), object : HttpCallback<SignDataInfo>() {
            override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: SignDataInfo?) {
                // A null response or null data leaves the grid as it was.
                val data = response?.data ?: return
                adapter.setDataList(data.signGiftInfo, data.signMap)
                adapter.notifyDataSetChanged()
            }

            // A failed reload stays silent, and the grid keeps its state from before the sign-in.
            override fun onFailure(statusCode: Int, errorMsg: String?) {}
        })
    }
}
