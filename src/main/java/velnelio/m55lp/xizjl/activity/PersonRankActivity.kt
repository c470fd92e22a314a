/*
 * Hosts the person ranking screen. The ranking fragment's settings come from the dynamic title
 * JSON, read from AppConfig with a bundled raw file as fallback. A top button opens
 * ConversationMenuDialog, and the dialog's choice is passed to the fragment through refresh
 * together with the stored mSelectPosition. selectedRank is the public way to change that stored
 * position and the button label.
 */
package velnelio.m55lp.xizjl.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import app.core.AppConfig
import app.util.AppUtils
import app.util.GsonUtil
import app.ui.popup.ConversationMenuDialog
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.DynamicTitleBean
import velnelio.m55lp.xizjl.fragment.DiscoveryRankingPersonFragment

class PersonRankActivity : BaseActivity() {
    private var dynamicTitleBean: DynamicTitleBean? = null
    private var fragment: DiscoveryRankingPersonFragment? = null
    /**
     * Passed to the menu dialog as its highlighted item and to the fragment on each refresh; only
     * selectedRank changes it.
     */
    var mSelectPosition: Int = 2
    override fun setContentView() {
        setContentView(R.layout.activity_person_rank)
    }

    /**
     * An empty stored title, null or "", makes the code parse the bundled raw resource instead.
     * Either way the string goes through GsonUtil into dynamicTitleBean.
     */
    private fun getTitleBean() {
        val appConfig: AppConfig = AppConfig.getInstance()
        var dynamic_title = appConfig.getDynamicTitle()
        if (TextUtils.isEmpty(dynamic_title)){
            val stream = resources.openRawResource(R.raw.dynamic_title)
            dynamic_title =
                AppUtils.readStreamToString(stream)
        }
        dynamicTitleBean = GsonUtil.fromJson(dynamic_title, DynamicTitleBean::class.java)
    }

    override fun initViews() {
        super.initViews()
        getTitleBean()
        // A missing bean or data list counts as size 0, so no fragment is added and the later
        // refresh calls have no target.
        var size = dynamicTitleBean?.data?.size ?: 0
        if (size > 0){
            // Every entry whose type is "rank" adds its own fragment to rankContainer. If there
            // are several, the field keeps only the last one, and that one alone receives refresh.
            for (bean in dynamicTitleBean?.data!!) {
                if (TextUtils.equals(bean.type, "rank")){
                    fragment = DiscoveryRankingPersonFragment.newInstance(bean)
                    if (fragment != null){
                        // commitAllowingStateLoss lets the transaction go through even after the
                        // activity state has been saved, at the risk of losing it on restore.
                        supportFragmentManager.beginTransaction()
                            .add(R.id.rankContainer, fragment!!)
                            .commitAllowingStateLoss()
                    }
                }
            }
        }
    }

    override fun initEvents() {
        super.initEvents()
        findViewById<FrameLayout>(R.id.fl_rank_top_btn).setOnClickListener {
            // A new dialog is built on each tap and shown under the top button label with
            // mSelectPosition as the current item.
            var dialog = ConversationMenuDialog()
            dialog.attach(this)
            var mTopBtn = findViewById<TextView>(R.id.tv_rank_top_btn)
            dialog.show(mTopBtn, mSelectPosition)
            dialog.setOnMenuClickListener(object : ConversationMenuDialog.OnMenuClickListener {
                override fun onClickType(position: Int, currentTab: String?) {
                    refresh(position, currentTab);
                }

            })
        }

        findViewById<ImageButton>(R.id.left_btn).setOnClickListener {
            finish()
        }
    }

    /**
     * Sets the label text and forwards the menu's position as the type, while the first argument
     * stays the stored mSelectPosition. For example, picking menu item 1 with the default position
     * sends refresh(2, 1).
     */
    fun refresh(type: Int, text: String?) {
        findViewById<TextView>(R.id.tv_rank_top_btn)?.text = text
        fragment?.refresh(mSelectPosition, type)
    }

    fun selectedRank(position: Int, currentTab: String?) {
        mSelectPosition = position
        findViewById<TextView>(R.id.tv_rank_top_btn)?.text = currentTab
    }

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    PersonRankActivity::class.java
                )
            )
        }
    }
}
