/*
 * Popup offering one or two publish choices. A button tap passes TYPE_DYNAMIC or TYPE_VIDEO to the
 * optional callback and then dismisses. isAnchor decides once, in init, whether the video button
 * and divider show and which height applies. showAtAnchor dims the host Activity's root view
 * through its overlay before showing as a drop-down, and the dismiss listener clears that overlay,
 * so any dismissal removes the dim.
 */
package app.input

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.RequiresApi
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.setVisibleOrGone

/**
 * Dynamic/Video publish popup
 */
class DynamicPublishPopup(context: Context, isAnchor: Boolean, callback: ((Int) -> Unit) ?= null) : PopupWindow(context) {

    @SuppressLint("InflateParams")
    var view: View = LayoutInflater.from(context)
        .inflate(R.layout.layout_dynamic_publish_pop, null, false)
    private val dynamicButton = view.findViewById<TextView>(R.id.tvPublishDynamic)
    private val videoButton = view.findViewById<TextView>(R.id.tvPublishVideo)
    private val divider = view.findViewById<View>(R.id.viewDivider)

    @ColorInt
    private val overlayColor = Color.BLACK
    /**
     * Alpha as a fraction of opaque; (255 * 0.3f).toInt() gives 76 out of 255.
     */
    private val overlayAlpha = 0.3f  // 透明度控制

    var anchored = isAnchor
    init {
        // ?.let skips wiring when findViewById finds no view with this id.
        dynamicButton?.let {
            it.setOnClickListener {
                callback?.invoke(TYPE_DYNAMIC)
                dismiss()
            }
        }
        videoButton?.let {
            it.setOnClickListener {
                callback?.invoke(TYPE_VIDEO)
                dismiss()
            }
        }

        contentView = view

        val width = dpToPx(context, 122)
        setWidth(width)

        // Anchored shows both options at a height of dpToPx(context, 102); otherwise only the
        // dynamic option shows, at dpToPx(context, 54).
        if(anchored) {
            setHeight(dpToPx(context, 102))
            setVisibleOrGone(divider, true)
            setVisibleOrGone(videoButton, true)
        } else {
            setHeight(dpToPx(context, 54))
            setVisibleOrGone(divider, false)
            setVisibleOrGone(videoButton, false)
        }

        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setOnDismissListener{ clearDimOverlayFromContent() }
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private fun addDimOverlay(activity: Activity) {
        val decorView = activity.window.decorView
        val rootView = decorView.rootView
        (rootView as? ViewGroup)?.let {
            val colorDrawable = ColorDrawable(overlayColor).apply {
                // Bounds come from the root's size at the moment the dim is added, so a later
                // resize does not stretch the dim.
                setBounds(0, 0, it.width, it.height)
                alpha = (255 * overlayAlpha).toInt()
            }
            it.overlay.add(colorDrawable)
        }
    }

    /**
     * Mirrors addDimOverlayFromContent: does nothing below API 18 or when the content view's
     * context is not an Activity.
     */
    private fun clearDimOverlayFromContent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            contentView?.let {
                val ctx = it.context
                if (ctx is Activity) {
                    clearDimOverlay(ctx)
                }
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private fun clearDimOverlay(activity: Activity) {
        val decorView = activity.window.decorView
        // clear() removes every drawable on the root overlay, not only the one this popup added.
        val rootView = decorView.rootView
        (rootView as? ViewGroup)?.overlay?.clear()
    }

    private fun addDimOverlayFromContent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            contentView?.let {
                val ctx = it.context
                if (ctx is Activity) {
                    addDimOverlay(ctx)
                }
            }
        }
    }

    /**
     * The overlay is added before showAsDropDown, so the dim is already in place when the popup
     * appears; xoff and yoff pass straight through.
     */
    fun showAtAnchor(anchor: View, xoff: Int, yoff: Int) {
        addDimOverlayFromContent()
        showAsDropDown(anchor, xoff, yoff)
    }

    companion object {
        const val TYPE_DYNAMIC = 0
        const val TYPE_VIDEO = 1
    }
}
