/*
 * Tracks the fold posture of the display for the whole app. register collects Jetpack
 * WindowManager layout updates while an activity is started, and compute maps each update to a
 * LayoutState. The result is stored in one LiveData field that isFlat, isNormalPhone and isFolded
 * read. All registered activities write that same field, so the queries reflect the latest
 * emission from any of them.
 */
package velnelio.m55lp.xizjl.common.util

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.window.layout.DisplayFeature
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowLayoutInfo
import app.util.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WindowManagerConfig private constructor() {

    private val tag: String = WindowManagerConfig::class.java.simpleName
    /**
     * Holds null until the first layout is collected, so before that both isFlat and isNormalPhone
     * return false.
     */
    private var layoutState = MutableLiveData<LayoutState>()

    companion object {
        val instance: WindowManagerConfig = InstanceHolder.instance
    }

    object InstanceHolder {
        val instance = WindowManagerConfig()
    }

    /**
     * Only the three instances below exist, so the query methods can compare them by identity.
     */
    class LayoutState private constructor(private val description: String) {
        override fun toString(): String {
            return description
        }

        companion object {
            @JvmField
            val FLAT = LayoutState("FLAT")
            @JvmField
            val HALF_OPENED = LayoutState("HALF_OPENED")
            @JvmField
            val NORMAL_PHONE = LayoutState("NORMAL_PHONE")
        }
    }

    /**
     * 准备折叠屏的状态
     */
    private fun compute(newLayoutInfo: WindowLayoutInfo): LayoutState {
        for (displayFeature: DisplayFeature in newLayoutInfo.displayFeatures) {
            // Only the first FoldingFeature decides the result and other feature types are
            // skipped. With no folding feature the loop ends and NORMAL_PHONE is returned.
            val foldingFeature = displayFeature as? FoldingFeature ?: continue
            val state: LayoutState = when (foldingFeature.state) {
                FoldingFeature.State.FLAT -> LayoutState.FLAT
                FoldingFeature.State.HALF_OPENED -> LayoutState.HALF_OPENED
                else -> LayoutState.NORMAL_PHONE
            }
            return state
        }
        return LayoutState.NORMAL_PHONE
    }

    fun isFlat(): Boolean {
        return layoutState.value == LayoutState.FLAT
    }

    fun isNormalPhone(): Boolean {
        return layoutState.value == LayoutState.NORMAL_PHONE
    }

    fun isFolded(): Boolean {
        return !isNormalPhone()
    }

    fun register(activity: AppCompatActivity) {
        // Runs on the main thread because LiveData.value may only be set there. repeatOnLifecycle
        // stops collecting when the activity stops and starts a fresh collection on its next
        // start.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                val layoutInfo = WindowInfoTracker.getOrCreate(activity).windowLayoutInfo(activity)

                layoutInfo.collect { newLayoutInfo ->
                    layoutState.value = compute(newLayoutInfo)
                    LogUtil.d(tag, "折叠屏状态变化 = ${layoutState.value}, act = ${activity.javaClass.simpleName}")
                }
            }
        }
    }

}
