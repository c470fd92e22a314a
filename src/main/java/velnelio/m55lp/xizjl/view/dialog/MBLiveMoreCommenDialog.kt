/*
 * Shows a bottom dialog with a five-column grid of menu items and, only when versions is
 * non-empty, a second five-column grid of games grouped by play type. Tapping a menu item passes
 * its index to onItemClick and closes the dialog. Tapping a game entry that holds a Version opens
 * its game_url through RoomNavigator with roomInfo. onItemClick reads the adapter's data by
 * position, so it relies on the sectioned list that initView hands to mGameAdapter.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter

import kotlin.LazyThreadSafetyMode

import app.live.core.model.menu.MoreMenuItem
import app.util.RoomNavigator

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.adapter.MbLiveGameAdapter
import velnelio.m55lp.xizjl.adapter.MoreCommenDialogAdapter
import velnelio.m55lp.xizjl.bean.RoomInfo
import velnelio.m55lp.xizjl.databinding.DialogLiveMoreCommonBinding
import velnelio.m55lp.xizjl.game.Version
import velnelio.m55lp.xizjl.game.VersionSection
import velnelio.m55lp.xizjl.view.setVisibleOrGone

class MBLiveMoreCommenDialog(
    context: Context,
    val data: List<MoreMenuItem>,
    val versions: List<Version>,
    val roomInfo: RoomInfo?,
    val onItemClick: ((index: Int) -> Unit)? = null
) : BaseDialog(context), BaseQuickAdapter.OnItemClickListener {

    val mGameAdapter: MbLiveGameAdapter by lazy { MbLiveGameAdapter(ArrayList()) }

    /**
     * Inflates the binding by reflection on first access and installs its root as the content
     * view, so the first use of binding also sets the dialog's layout.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        val bindingInflate = DialogLiveMoreCommonBinding::class.java.getMethod("inflate",
            LayoutInflater::class.java)
            .invoke(null, layoutInflater) as DialogLiveMoreCommonBinding
        setContentView(bindingInflate.root)
        bindingInflate
    }

    /**
     * Builds the adapter list in two groups: first the play_type 1 versions, then the play_type 2
     * versions. Each group is preceded by a header titled with its first item's play_type_format,
     * versions of other play types are dropped, and an empty group gets no header. Example: [A(2),
     * B(1), C(1), D(3)] gives [header B, B, C, header A, A].
     */
    private fun getNewVersionResultInfo(resultInfoData: List<Version>): List<VersionSection> {
        val sections: MutableList<VersionSection> = ArrayList()

        //先处理 play_type 为 1 的版本，并在前面加上分组头
        for (version in resultInfoData) {
            if (version.play_type == 1) {
                sections.add(VersionSection(version))
            }
        }

        if (sections.size > 0) {
            sections.add(
                0,
                VersionSection(
                    true,
                    (sections.get(0).t as Version).play_type_format
                )
            )
        }
        // Index where the play_type 2 group starts, which is 0 when there are no play_type 1
        // versions.
        val sectionNum = sections.size
        //再处理 play_type 为 2 的版本，分组头插在其第一项之前
        for (version in resultInfoData) {
            if (version.play_type == 2) {
                sections.add(VersionSection(version))
            }
        }
        if (sections.size > sectionNum) sections.add(
            sectionNum,
            VersionSection(
                true,
                (sections[sectionNum].t as Version).play_type_format
            )
        )
        return sections
    }


    override fun getContentView(): Int = R.layout.dialog_live_more_common

    override fun setBackgroundDimAlpha(): Float = 0f

    override fun isBottom(): Boolean = true

    override fun initView() {
        binding.recy.adapter = MoreCommenDialogAdapter(data) {
            onItemClick?.invoke(it)
            dismiss()
        }
        binding.recy.layoutManager = GridLayoutManager(context, 5)
        // With no versions, the game grid and its divider are hidden and no game click listener is
        // set.
        if (versions.isNotEmpty()) {
            binding.recyclerMoreGame.layoutManager = GridLayoutManager(context, 5)
            binding.recyclerMoreGame.adapter = mGameAdapter
            mGameAdapter.setOnItemClickListener(this)
            val sections = getNewVersionResultInfo(versions)
            mGameAdapter.setNewData(sections)
        } else {
            binding.recyclerMoreGame.setVisibleOrGone(false)
            binding.viewShowMoreLine.setVisibleOrGone(false)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = mGameAdapter.data[position]
        // Only entries holding a Version open a page; an entry whose t is null is ignored.
        if (item.t != null) {
            RoomNavigator.openWebPage(
                context,
                roomInfo,
                item.t.game_url,
                item.t.game_name,
                1
            )
        }
    }
}
