/*
 * Shows a bottom-sheet dialog for team PK. Its rules text and placeholder roster depend on the
 * integer type passed in through newInstance. initViews binds the views, gives type to
 * PkGroupLayout and builds the rules text with an inline switch icon. initDatas fills the group
 * layout with dummy anchors split into groups A and B. The back button closes the sheet, and the
 * random-match button sends a request through NewPkHttpManager whose callback dismisses the
 * dialog.
 */
package velnelio.m55lp.xizjl.common.pk.newpk

import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.live.overlay.BadgeSpan
import app.util.ClickGuard
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.PKAnchorInfo
import velnelio.m55lp.xizjl.common.httphelp.NewPkHttpManager
import velnelio.m55lp.xizjl.view.dialog.BaseBottomSheetFragmentDialog

/**
 * 组队PK界面
 */
class TeamPkFragment : BaseBottomSheetFragmentDialog(), View.OnClickListener {

    /**
     * 类型
     */
    val type: Int? by lazy {
        // Falls back to 121 when the key is absent, but is null when the fragment has no arguments
        // at all, which happens if it is created without newInstance.
        arguments?.getInt("type", 121)
    }

    var rcGroupBattle: PkGroupLayout? = null
    var tipsRuleTv: TextView? = null
    var tvTitle: TextView? = null
    var ivBack: ImageView? = null
    var addRandomMatchTv: TextView? = null

    override fun getContentView(): Int {
        return R.layout.fragment_pk_team
    }

    override fun setDialogHeight(): Float {
        return 0.725f
    }

    override fun setKeyBoard(): Boolean {
        return false
    }

    override fun initViews(contentView: View?) {
        ivBack = contentView?.findViewById(R.id.ivBack)
        tvTitle = contentView?.findViewById(R.id.tvTitle)
        rcGroupBattle = contentView?.findViewById(R.id.rcGroupBattle)
        tipsRuleTv = contentView?.findViewById(R.id.tipsRuleTv)
        addRandomMatchTv = contentView?.findViewById(R.id.addRandomMatchTv)

        // The !! throws if arguments were never set, so the fragment must be built through
        // newInstance.
        rcGroupBattle?.type = type!!
        // Every type other than 121 gets the six-anchor rules, including types for which initDatas
        // adds no anchors.
        val infoStr = if (type != 121) {
            "玩法开启时间：20:30 - 次日02:00\n" +
                    "1.本玩法仅支持 6 人随机PK，可自行组成『1v5』『2v4』『3v3』模式。\n" +
                    "2.匹配成功后，系统将随机排列麦序，麦序为「1」的主播将获得分配团队成员的特权。\n" +
                    "3.点击「  "
        } else {
            "玩法开启时间：8:00 - 20:00\n" +
                    "1.本玩法仅支持 4 人随机PK，可自行组成『1v3』『2v2』模式。\n" +
                    "2.匹配成功后，系统将随机排列麦序，麦序为「1」的主播将获得分配团队成员的特权。\n" +
                    "3.点击「  "
        }
        val builder = SpannableStringBuilder(infoStr)
        // The text ends in two spaces and the span covers only the last one, so that space is
        // drawn as the group-switch icon and the closing bracket appended below follows it.
        builder.setSpan(
            BadgeSpan(
                context,
                BitmapFactory.decodeResource(context?.resources, R.drawable.ic_group_switch)
            ), infoStr.length - 1, infoStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.append(" 」可切换队员所在的队伍。\n" +
                "4.请在连麦的1分钟内完成队伍分配，PK开启后将不再支持。")
        tipsRuleTv?.text = builder
    }

    override fun initEvents() {
        super.initEvents()
        ivBack?.setOnClickListener(this)
        addRandomMatchTv?.setOnClickListener(this)
    }

    override fun initDatas() {
        super.initDatas()
        // 分组
        val anchorList: ArrayList<PKAnchorInfo> = arrayListOf()
        // For 121, indices 0–1 fall in group A and 2–3 in group B, a 2v2 split with index 0 as
        // captain. For 122 the cut is i > 2, which gives 3v3. Any other type leaves the list
        // empty.
        if (type == 121) {
            for (i in 0 until 4) {
                val anchorInfo = PKAnchorInfo()
                if (i == 0) {
                    anchorInfo.set_team(1)
                    anchorInfo.nickname = "队长"
                } else {
                    anchorInfo.set_team(0)
                    anchorInfo.nickname = "主播$i"
                }

                anchorInfo.group = if (i > 1) "B" else "A"
                anchorInfo.level = 1
                anchorList.add(anchorInfo)
            }
        } else if (type == 122) {
            for (i in 0 until 6) {
                val anchorInfo = PKAnchorInfo()
                if (i == 0) {
                    anchorInfo.set_team(1)
                    anchorInfo.nickname = "队长"
                } else {
                    anchorInfo.set_team(0)
                    anchorInfo.nickname = "主播$i"
                }
                anchorInfo.group = if (i > 2) "B" else "A"
                anchorInfo.level = 1
                anchorList.add(anchorInfo)
            }
        }
        rcGroupBattle?.setGroupUserList(anchorList)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun isDraggable(): Boolean {
        return false
    }

    companion object {

        /**
         * Stores type in the arguments Bundle so the lazy type property can read it back later.
         */
        fun newInstance(type: Int): TeamPkFragment {
            val teamPkFragment = TeamPkFragment()
            val args = Bundle()
            args.putInt("type", type)
            teamPkFragment.arguments = args
            return teamPkFragment
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.ivBack -> {
                // Rapid repeat taps are dropped before the sheet is closed.
                if (ClickGuard.isFastClick()) {
                    return
                }
                dismissAllowingStateLoss()
            }

            R.id.addRandomMatchTv -> {
                if (ClickGuard.isFastClick()) {
                    return
                }
                // The sheet stays open until the request's callback runs dismiss(), and the
                // fragment ignores the callback's result.
                NewPkHttpManager.getInstance().addRegimentRandomMatch(
                        TeamPkFragment::class.java, type){
                    dismiss()
                }
            }

        }
    }

}
