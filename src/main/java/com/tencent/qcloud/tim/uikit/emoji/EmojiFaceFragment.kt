/*
 * Lazily loaded fragment that lists yellow-face emoji groups vertically through EmojiFaceAdapter.
 * initData asks EmojiRepository for the emoji set with argument 2. It then drops stored recent
 * entries whose keywords no longer match any emoji in that set. It adds a recent group only when
 * more than six recents remain, always adds the full group, and hands the groups to the adapter.
 * initView wires clickEvent into the adapter and into the delete button.
 */
package com.tencent.qcloud.tim.uikit.emoji

import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velnelio.m55lp.xizjl.R
import app.core.AppConfig
import l.z.a.m.emoji.EmojiRepository
import velnelio.m55lp.xizjl.bean.Emojis
import velnelio.m55lp.xizjl.bean.YellowFaceEmojis

class EmojiFaceFragment(var clickEvent: ((Emojis?) -> Unit)? = null) : LazyFragment() {
    override fun getContentViewId(): Int = R.layout.fragment_emoji_face

    override fun initData() {
        super.initData()
        val yellowFaceEmoji = ArrayList<YellowFaceEmojis>()
        EmojiRepository.fetchAllEmojis(2, { allEmojis ->
            if (allEmojis == null || allEmojis.list.isEmpty()) {
                return@fetchAllEmojis
            }
            // Set before setNewData, so every tap inside a group carries the set's identifier.
            expressTempAdapter.setIdentifier(allEmojis.identifier)
            val localput = allEmojis.list
            // A recent entry survives only if some emoji in the full set has equal keywords; if a
            // recent's keywords are absent, indexOfFirst gives -1 and the entry is removed.
            for (recent in EmojiRepository.getRecentEmojis()) {
                val indexOfRecent = localput.indexOfFirst { e -> e.keywords == recent?.keywords }
                if (indexOfRecent == -1 && recent != null){
                    EmojiRepository.removeRecent(
                        recent
                    )
                }
            }
            // Re-read after pruning, so removed entries cannot appear in the recent group.
            val recentList = EmojiRepository.getRecentEmojis()
            // The size check alone decides: 6 recents give no recent group, while 7 put a recent
            // group above the full list.
            if (recentList.isNotEmpty() && recentList.size > 6)
                yellowFaceEmoji.add(YellowFaceEmojis("最近使用", recentList))
            yellowFaceEmoji.add(YellowFaceEmojis("全部表情", allEmojis.list))
            expressTempAdapter.setNewData(yellowFaceEmoji)
            return@fetchAllEmojis
        })
    }

    private val expressTempAdapter: EmojiFaceAdapter by lazy { EmojiFaceAdapter() }

    override fun initView() {
        super.initView()
        val emojiAll = requireView().findViewById<RecyclerView>(R.id.recycler_emoji_all)
        emojiAll.layoutManager = LinearLayoutManager(emojiAll.context)
        emojiAll.adapter = expressTempAdapter
        expressTempAdapter.setMyClick(clickEvent)
        val emojiClose = requireView().findViewById<ImageView>(R.id.iv_emoji_delete)
        // The delete button reuses clickEvent with an Emojis built from fixed values rather than
        // using a separate callback.
        emojiClose.setOnClickListener { clickEvent?.invoke(Emojis(0, "", "", 0, "", "", -1, "")) }

        // 用户点击过表情时重置标签值
        if (AppConfig.getInstance().getUserClickEmoji() ==  1) {
            EmojiRepository.getTabLive().setValue(0)
        }
    }

    companion object {
        /**
         * The callback travels through the constructor, and the arguments bundle is left empty.
         */
        fun newInstance(clickEvent: ((Emojis?) -> Unit)?): EmojiFaceFragment {
            val fragment = EmojiFaceFragment(clickEvent)
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
