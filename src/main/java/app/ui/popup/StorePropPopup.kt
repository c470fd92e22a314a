/*
 * Popup built on BaseCustomPopup that shows a store-prop layout and enables focus and outside
 * handling through setFocusAndOutsideEnable. Tapping its close icon dismisses it. Instances come
 * only from create, which passes the context on to setContext in init.
 */
package app.ui.popup

import android.content.Context
import android.view.View
import android.widget.ImageView
import velnelio.m55lp.xizjl.R

class StorePropPopup private constructor(
    private val context: Context
) : BaseCustomPopup<StorePropPopup>() {
    override fun setupLayout() {
        setContentLayout(R.layout.popwindow_store_prop_yinshen)
        setFocusAndOutsideEnable(true)
    }

    override fun onPopupShow() {
        super.onPopupShow()
    }

    override fun initViews(view: View?, popup: StorePropPopup?) {
        view?.let {
            val imageView =
                it.findViewById<ImageView>(R.id.ivClose)
            imageView?.setOnClickListener {
                dismiss()
            }
        }
    }

    init {
        setContext(context)
    }

    companion object {
        fun create(context: Context) = StorePropPopup(context)
    }
}
