/*
 * Renders each YellowFaceEmojis group as a heading text plus a nested seven-column grid of that
 * group's emojis. The identifier and myClick values are set from outside and are used only when an
 * inner emoji is tapped. A tap writes identifier and id 2 onto the tapped Emojis, invokes myClick
 * with it, and then passes it to EmojiRepository.saveRecent.
 */
package com.tencent.qcloud.tim.uikit.emoji

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import velnelio.m55lp.xizjl.R
import l.z.a.m.emoji.EmojiRepository
import velnelio.m55lp.xizjl.bean.Emojis
import velnelio.m55lp.xizjl.bean.YellowFaceEmojis

class EmojiFaceAdapter : BaseQuickAdapter<YellowFaceEmojis, BaseViewHolder>(R.layout.item_yellow_face_emoji) {

    private var identifier: String? = null

    fun getIdentifier(): String? = identifier

    fun setIdentifier(identifier: String?) {
        this.identifier = identifier
    }
    private var myClick: ((emojis: Emojis?) -> Unit)? = null

    fun getMyClick(): ((emojis: Emojis?) -> Unit)? = myClick

    fun setMyClick(myClick: ((emojis: Emojis?) -> Unit)?) {
        this.myClick = myClick
    }

    override fun convert(helper: BaseViewHolder?, item: YellowFaceEmojis?) {
        val emoji: RecyclerView? = helper?.getView(R.id.recycler_emoji)
        helper?.setText(R.id.tv_face_emoji_all, item?.content)
        // A new inner adapter and layout manager are built on every bind, so a reused row rebuilds
        // its grid for the group it now shows.
        val emojiAdapter = TempAdapter()
        emoji?.layoutManager = GridLayoutManager(mContext, 7)
        emoji?.adapter = emojiAdapter
        emojiAdapter.setNewData(item?.emojis)
        // The callback runs before the recent-save, so the receiver sees the emoji already stamped
        // with identifier and id.
        emojiAdapter.setOnItemClickListener { adapter, _, position ->
            val emojis = adapter.data[position] as Emojis?
            emojis?.identifier = identifier
            emojis?.id = 2

            // 回调
            myClick?.invoke(emojis)

            // 保存到最近使用
            EmojiRepository.saveRecent(emojis)
        }
    }
}
