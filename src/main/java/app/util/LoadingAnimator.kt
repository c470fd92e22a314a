/*
 * Shows and hides a loading overlay held in a FrameLayout, starting and stopping the frame
 * animation of its loading_icon image. Setup, show, hide and padding wrap their view work in
 * runCatching, so a missing view or a drawable of another type is ignored instead of thrown.
 */
package app.util

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import velnelio.m55lp.xizjl.R

class LoadingAnimator(
        var container: FrameLayout?
) {
    private var loadingAnimation: AnimationDrawable? = null

    init {
        initAnimation()
    }

    private fun initAnimation() {
        container?.let { view ->
            runCatching {
                // If the icon is missing, the !! failure is caught, loadingAnimation stays null
                // and show and hide only toggle visibility.
                val loadingIcon = view.findViewById<ImageView>(R.id.loading_icon)!!
                loadingIcon.setImageResource(R.drawable.player_loading_anim)
                loadingAnimation = loadingIcon.drawable as AnimationDrawable
            }
        }
    }

    fun show() {
        container?.let {
            runCatching {
                it.visibility = View.VISIBLE
            }
        }
        runCatching {
            loadingAnimation?.start()
        }
    }

    fun hide() {
        container?.let {
            runCatching {
                it.visibility = View.GONE
            }
        }
        runCatching {
            loadingAnimation?.let {
                if (isLoading()) {
                    it.stop()
                }
            }
        }
    }

    fun isLoading() = runCatching {
        loadingAnimation?.isRunning ?: false
    }.getOrDefault(false)

    fun setLandscapePadding(isLandScape: Boolean) {
        container?.let {
            runCatching {
                // Top padding is 80 in landscape and 100 otherwise, bottom always 80, each
                // converted with ClickGuard.dpToPx.
                it.setPadding(0, if (isLandScape) ClickGuard.dpToPx(it.context, 80F)
                else ClickGuard.dpToPx(it.context, 100F),
                        0, ClickGuard.dpToPx(it.context, 80F))
            }
        }
    }

    fun release() {
        if (isLoading()) {
            hide()
        }
        // After this the container is null, so later show or hide calls leave the views untouched.
        container?.removeAllViews()
        container = null
    }
}
