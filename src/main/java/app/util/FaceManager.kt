package app.util

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.tencent.qcloud.tim.uikit.emoji.EmojiView

/**
 * Emoji panel under a comment input. The panel (an EmojiView writing into [input]) is built the
 * first time it is shown and put where [stub] stands; later calls only toggle its visibility.
 */
class FaceManager(private val context: Context?, private val input: EditText, private val stub: ViewStub) {

    private var panel: EmojiView? = null

    val isShowing: Boolean
        get() = panel?.visibility == View.VISIBLE

    fun showFace() {
        val view = panel ?: createPanel() ?: return
        view.visibility = View.VISIBLE
    }

    fun hideFace() {
        panel?.visibility = View.GONE
    }

    private fun createPanel(): EmojiView? {
        val ctx = context ?: return null
        val parent = stub.parent as? ViewGroup ?: return null
        val view = EmojiView(ctx)
        view.id = stub.inflatedId.takeIf { it != View.NO_ID } ?: View.generateViewId()
        val index = parent.indexOfChild(stub)
        val params = stub.layoutParams
        parent.removeViewInLayout(stub)
        if (params != null) parent.addView(view, index, params) else parent.addView(view, index)
        view.setChatInputEdit(input)
        view.loadData(ctx as? FragmentActivity)
        panel = view
        return view
    }
}
