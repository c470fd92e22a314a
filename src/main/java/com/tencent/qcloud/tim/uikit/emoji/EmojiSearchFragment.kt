/*
 * Fragment form of the emoji search: a single RecyclerView switches between a six-column list of
 * text suggestions and a four-column emoji grid. An observer on EmojiRepository's hotEmojisLive,
 * owned by the activity, shows the emojis, and emptying the field switches back to the
 * suggestions. Tapping a suggestion copies it into the field, and tapping an emoji passes it to
 * myClick.
 */
package com.tencent.qcloud.tim.uikit.emoji

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import l.z.a.m.emoji.EmojiRepository
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.Emojis

/**
 * myClick is held only in this field. newInstance puts just the key into the arguments.
 */
class EmojiSearchFragment(
        var myClick: ((Emojis?) -> Unit)? = null,
) : Fragment(), BaseQuickAdapter.OnItemClickListener, TextWatcher {
    /**
     * This is null when there are no arguments, and empty when the arguments have no key entry.
     */
    val key: String? by lazy {
        arguments?.getString("key", "")
    }

    companion object {
        fun newInstance(key: String, myClick: ((Emojis?) -> Unit)?): EmojiSearchFragment {
            val fragment = EmojiSearchFragment(myClick)
            val bundle = Bundle()
            bundle.putString("key", key)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val expressTempAdapter: ExpressTempAdapter by lazy { ExpressTempAdapter() }
    private val emojiSearchTextAdapter: EmojiSearchTextAdapter by lazy { EmojiSearchTextAdapter() }
    /**
     * Swaps both the span count and the adapter of the same RecyclerView. Because of view!!, this
     * works only while the view exists.
     */
    private fun setSearchAdapter(size: Int, adapter: BaseQuickAdapter<*, *>) {
        view!!.findViewById<RecyclerView>(R.id.recycler_search_emoji).layoutManager = GridLayoutManager(context, size)
        view!!.findViewById<RecyclerView>(R.id.recycler_search_emoji).adapter = adapter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(context).inflate(R.layout.fragment_emoji_search, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activity?.let {
            // The observer's owner is the activity, so it is removed here. This also drops any
            // other activity-owned observers.
            EmojiRepository.instance.hotEmojisLive.removeObservers(it)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The adapters are told apart by identity. Suggestion text is non-empty, so the
        // onTextChanged it triggers leaves the grid as it is.
        if (adapter == emojiSearchTextAdapter) {
            this.view!!.findViewById<EditText>(R.id.et_emoji_search).setText(adapter?.data?.get(position) as String?)
        } else if (adapter == expressTempAdapter) {
            myClick?.invoke(adapter?.data?.get(position) as Emojis?)
        }
    }


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Only empty text switches the view. Typed text shows emojis only once hotEmojisLive
        // emits.
        if (s == null || s.isEmpty()) {
            setSearchAdapter(6, emojiSearchTextAdapter)
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let {
            EmojiRepository.instance.hotEmojisLive.observe(it,
                    Observer { emojis ->
                        setSearchAdapter(4, expressTempAdapter)
                        expressTempAdapter.setNewData(emojis)
                    })
        }

        // This runs after the observer is registered, so an empty key puts the suggestion list
        // back.
        if (TextUtils.isEmpty(key)) {
            setSearchAdapter(6, emojiSearchTextAdapter)
        }
        expressTempAdapter.onItemClickListener = this
        emojiSearchTextAdapter.onItemClickListener = this
        this.view!!.findViewById<EditText>(R.id.et_emoji_search).addTextChangedListener(this)

    }

    class EmojiSearchTextAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_text) {
        public override fun convert(helper: BaseViewHolder?, item: String?) {
            helper?.setText(R.id.tv_emoji_search_text, item)
        }

    }
}
