/*
 * Hosts an EmojiView in a fragment and wires it to a chat EditText, an emoji click callback and a
 * search dialog. onViewCreated resets the shared EmojiRepository state and configures the view.
 * initData then loads data for a room, and setChatInputEdit can rebind the input later. Both of
 * these read the view with !!, so they must run only after onCreateView has returned a view.
 */
package com.tencent.qcloud.tim.uikit.emoji

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import velnelio.m55lp.xizjl.R
import l.z.a.m.emoji.EmojiRepository
import velnelio.m55lp.xizjl.bean.Emojis

class ImEmojiFragment: Fragment() {

    /**
     * Kept so onViewCreated can forward an input that was assigned before the view existed, and so
     * the search dialog can start from its text.
     */
    var mChatInput:EditText? = null
    var click: ((emojis: Emojis?) -> Unit)? = null
    /**
     * click reaches the EmojiView only through initData, while imSearchClickEvent goes both to the
     * EmojiView and to every search dialog.
     */
    var imSearchClickEvent:((emojis: Emojis?) -> Unit)? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return  LayoutInflater.from(context).inflate(R.layout.fragment_im_emoji,null)
    }
    fun initData(roomId:String?){
        val emoji = view!!.findViewById<EmojiView>(R.id.emoji_view)
        emoji?.loadData(activity,click,4,roomId)
    }
    override fun onDestroyView() {
        view?.findViewById<EmojiView>(R.id.emoji_view)?.release()
        super.onDestroyView()
    }
    override fun onDestroy() {
        super.onDestroy()
        // The fragment's view may already be released by the time onDestroy runs
        val emoji = view?.findViewById<EmojiView>(R.id.emoji_view)
        emoji?.release()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tabPositionLive =  EmojiRepository.tabPositionLive
        // This writes to the repository's shared LiveData, so every observer of tabPositionLive is
        // notified.
        tabPositionLive.value = 1
        // Without a host activity, none of the setup below runs, including the offset reset.
        val activity =activity?: return
        requireView().findViewById<EmojiView>(R.id.emoji_view).searchClick = {
            // Each search click builds a new dialog that starts from the current input text, and
            // it is shown with the tag "search".
            val dialog = this@ImEmojiFragment.activity?.let {
                val  search =  EmojiSearchDialog(it,mChatInput?.text.toString(),4)
                search
            }
            dialog?.level = 0
            dialog?.searchEmojiClickEvent = imSearchClickEvent
            dialog?.show(activity.supportFragmentManager,"search")
        }
        // The repository offset is shared, so it is reset to 0 each time this view is created.
        EmojiRepository.setOffset(0)
        requireView().findViewById<EmojiView>(R.id.emoji_view).level = 0
        requireView().findViewById<EmojiView>(R.id.emoji_view).showType = 4
        requireView().findViewById<EmojiView>(R.id.emoji_view).searchEmojiClickEvent = imSearchClickEvent
        mChatInput?.let {
            requireView().findViewById<EmojiView>(R.id.emoji_view)?.setChatInputEdit(it)
        }
    }

    fun setChatInputEdit(input:EditText?){
        mChatInput = input
        val emoji = view!!.findViewById<EmojiView>(R.id.emoji_view)
        emoji?.setChatInputEdit(input)
    }


}
