/*
 * Bottom-sheet dialog in which the user types a keyword, starts an emoji search through
 * EmojiRepository and taps a result, which is handed to searchEmojiClickEvent. The four-column
 * grid is filled only by an observer on hotEmojisLive, registered against the host activity in
 * initViews. searchText only starts the request. show sets hotLoaded, and onDismiss resets the
 * repository state and removes the observer, so every show is paired with a dismiss.
 */
package com.tencent.qcloud.tim.uikit.emoji

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import l.z.a.m.emoji.EmojiRepository
import app.util.ToastUtil2
import app.util.setViewVisible
import app.core.util.KeyboardUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.dialog.BaseBottomSheetFragmentDialog
import velnelio.m55lp.xizjl.bean.Emojis
import velnelio.m55lp.xizjl.view.shape.RoundTextView

/**
 * showType is passed unchanged to every search, and a non-empty key pre-fills the search field.
 */
class EmojiSearchDialog(
        val mContext: Activity,
        val key: String? = "",
        val showType: Int,
) : BaseBottomSheetFragmentDialog(),
        BaseQuickAdapter.OnItemClickListener,
        TextWatcher {
    var etEmojiSearch: EditText? = null
    var searchBtn: RoundTextView? = null

    var recyclerView: RecyclerView? = null

    private var tvNoData: TextView? = null
    private val expressTempAdapter: ExpressTempAdapter by lazy { ExpressTempAdapter() }
    override fun getContentView(): Int {
        return R.layout.fragment_emoji_search
    }

    /**
     * Shows the empty label and clears the grid. It runs for an empty hotEmojisLive emission and
     * as the callback given to searchEmojisByType.
     */
    fun noData() {
        setViewVisible(tvNoData, true)
        expressTempAdapter.setNewData(null)
    }

    private fun searchText() {
        val text = etEmojiSearch?.text
        // Null or empty text stops here with a toast, and no request is made.
        if (TextUtils.isEmpty(text)) {
            ToastUtil2.showToastSafe(mContext, "您没有输入关键字")
        } else {
            // The search runs inside the sendEmojiLevelFilter callback with the current level and
            // asks for page 1 of showType results. The keyboard is hidden in the same callback.
            EmojiManager.sendEmojiLevelFilter(level) {
                EmojiRepository.instance.searchEmojisByType(
                    text.toString(),
                    1,
                    showType
                ) {
                    noData()
                }
                KeyboardUtil.hideKeyboard(etEmojiSearch)
            }
        }
    }

    /**
     * Clickability is switched together with the colours, so a greyed-out button also ignores
     * taps.
     */
    private fun setCanSearch(searchBtn: RoundTextView, isCan: Boolean) {
        if (isCan) {
            searchBtn.isClickable = true
            searchBtn.delegate.backgroundColor = Color.parseColor("#FF567b")
            searchBtn.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            searchBtn.isClickable = false
            searchBtn.delegate.backgroundColor = Color.parseColor("#F2F2F2")
            searchBtn.setTextColor(Color.parseColor("#CCCCCC"))

        }

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews(view: View?) {
        recyclerView = view?.findViewById(R.id.recycler_search_emoji)
        tvNoData = view?.findViewById(R.id.tv_no_data)

        etEmojiSearch = view?.findViewById(R.id.et_emoji_search)
        searchBtn = view?.findViewById(R.id.search_btn)
        searchBtn?.setOnClickListener {
            searchText()
        }
        // The 100 ms delay lets the dialog's view attach before the keyboard is requested.
        etEmojiSearch?.postDelayed({
            KeyboardUtil.showKeyboard(etEmojiSearch)
        }, 100)

        // The listener is added before the key pre-fill below, so setText(key) also runs
        // onTextChanged and enables the search button.
        etEmojiSearch?.addTextChangedListener(this)
        etEmojiSearch?.imeOptions = EditorInfo.IME_ACTION_SEARCH
        // The keyboard's search action takes the same path as the button. Returning true consumes
        // the action.
        etEmojiSearch?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchText()
                true
            } else
                false
        }
        view?.apply {
            findViewById<View>(R.id.rv_search_emoji_delete)
                ?.setOnClickListener {
                    // Clearing the field runs onTextChanged with empty text, which disables the
                    // search button.
                    etEmojiSearch?.setText("")
                }
        }
        view?.apply {
            findViewById<TextView>(R.id.tv_emoji_cancel)
                ?.setOnClickListener {
                    dismiss()
                }
        }

        recyclerView?.layoutManager = GridLayoutManager(context, 4)
        recyclerView?.adapter = expressTempAdapter
        activity?.let {
            // The activity owns this observer, so it outlives the dialog's view until onDismiss
            // removes it.
            EmojiRepository.instance.hotEmojisLive.observe(it,
                    Observer { emojis ->
                        if (emojis.isNotEmpty()) {
                            setViewVisible(tvNoData, false)
                            expressTempAdapter.setNewData(emojis)
                        } else
                            noData()

                    })
        }
        if (key != null && key.isNotEmpty()) {
            etEmojiSearch?.setText(key)
            // The cursor goes to the end of the pre-filled key, for example after 5 characters for
            // a 5-character key.
            etEmojiSearch?.setSelection(key.length)
        }
        expressTempAdapter.onItemClickListener = this
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        with(EmojiRepository.instance) {
            // Resets the state for the next opening. countLive goes back to 1 and hotLoaded to
            // false. Every observer the activity holds on hotEmojisLive is removed, including ones
            // this dialog did not add.
            countLive.setValue(1)
            hotLoaded = false
            activity?.let {
                hotEmojisLive.removeObservers(it)
            }
        }
    }

    var searchEmojiClickEvent: ((Emojis?) -> Unit)? = null
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The item at position is cast to Emojis before the callback runs. The dialog closes after
        // every tap, even when no callback is set.
        searchEmojiClickEvent?.invoke(adapter?.data?.get(position) as Emojis?)
        dismiss()
    }

    /**
     * level is read when a search starts, so a change applies to the next search.
     */
    var level: Int = 3
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s?.isNotEmpty() == true)
            searchBtn?.let { setCanSearch(it, true) }
        else
            searchBtn?.let { setCanSearch(it, false) }
    }


    override fun afterTextChanged(s: Editable?) {
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        with(EmojiRepository.instance) {
            // This is set after super.show, and onDismiss sets it back to false.
            hotLoaded = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
