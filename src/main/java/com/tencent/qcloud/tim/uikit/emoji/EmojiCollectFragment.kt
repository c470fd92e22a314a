/*
 * Lazily loaded fragment that shows the user's favourite emojis in a four-column grid. The emojis
 * list always starts with one placeholder entry. initData appends favourites from EmojiRepository
 * after that entry and refreshes the adapter. A tap on position 0 opens ExpressionManageActivity,
 * and a tap on any other position hands that item to myClick. newInstance stores an id in the
 * arguments, and initView passes it to the adapter.
 */
package com.tencent.qcloud.tim.uikit.emoji

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import velnelio.m55lp.xizjl.R
import com.tencent.qcloud.tim.uikit.component.face.activity.ExpressionManageActivity
import l.z.a.m.emoji.EmojiRepository
import velnelio.m55lp.xizjl.bean.Emojis

class EmojiCollectFragment(var myClick: ((emojis: Emojis) -> Unit)? = null) : LazyFragment(), BaseQuickAdapter.OnItemClickListener {
    override fun getContentViewId(): Int = R.layout.fragment_emoji

    /**
     * Null when there are no arguments, and 0 when the bundle lacks the "id" key.
     */
    val fragmentId: Int? by lazy { arguments?.getInt("id", 0) }

    override fun initData() {
        super.initData()
        EmojiRepository.fetchFavorites { favorites ->
            if (!favorites.isNullOrEmpty()) {
                // Favourites go after the placeholder and so start at index 1, which matches
                // onItemClick treating index 0 as the manage entry.
                emojis.addAll(favorites)
                expressTempAdapter.notifyDataSetChanged()
            }
        }
    }

    private val expressTempAdapter: ExpressTempAdapter by lazy { ExpressTempAdapter() }

    /**
     * The single placeholder (id -1) guarantees position 0 exists even before any favourites
     * arrive.
     */
    val emojis:ArrayList<Emojis> by lazy {
        arrayListOf<Emojis>(
            Emojis(-1, "", "", -1, "", "", 1, "")
        )
    }

    override fun initView() {
        // Falls back to 0 when fragmentId is null, e.g. for an instance created without
        // newInstance.
        expressTempAdapter.id = fragmentId ?: 0
        val emojiList = requireView().findViewById<RecyclerView>(R.id.recycler_emoji)
        emojiList.layoutManager = GridLayoutManager(emojiList.context, 4)
        emojiList.adapter = expressTempAdapter
        expressTempAdapter.onItemClickListener = this
        expressTempAdapter.setNewData(emojis)


    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (adapter != null) {
            if (position == 0) {
                activity?.startActivity(Intent(getActivity(), ExpressionManageActivity::class.java))
            } else {
                // The position indexes adapter.data directly, so position 3 returns the third
                // favourite after the placeholder.
                myClick?.invoke(adapter.data[position] as Emojis)

            }
        }
    }


    companion object {
        fun newInstance(id: Int, click: ((emojis: Emojis) -> Unit)?): EmojiCollectFragment {
            val fragment = EmojiCollectFragment(click)
            val bundle = Bundle()
            bundle.putInt("id", id)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Only calls super and adds nothing of its own.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
