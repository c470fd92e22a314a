/*
 * Shows the basic beauty controls and edits them: four seek bars for lightening, smoothness,
 * redness and sharpness, plus three contrast labels. onViewCreated attaches the listeners and then
 * fills the controls from beautyOptions. Every later change leaves through mEffectCallback. The
 * fragment never writes to beautyOptions itself. setCallback should be called before the user
 * interacts; until then every event is dropped, because each callback call is null-checked.
 */
package com.zalvotia.agorapush.beauty

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import velnelio.m55lp.xizjl.R
import io.agora.rtc2.video.BeautyOptions

/**
 * beautyOptions must be non-null by the time the view is created, because onViewCreated reads its
 * levels with !!; a null there throws.
 */
class BasicEffectFragment(var beautyOptions: BeautyOptions?) : Fragment(), View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Returns this so the callback can be attached in the same expression as construction, e.g.
     * BasicEffectFragment(opts).setCallback(cb).
     */
    fun setCallback(mEffectCallback: BeautyCallback?): BasicEffectFragment {
        this.mEffectCallback = mEffectCallback
        return this
    }

    /**
     * Stays null until setCallback runs; every use goes through ?. so events are silently ignored
     * meanwhile.
     */
    private var mEffectCallback: BeautyCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_basic_effect, container, false)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pressing the image sends false and lifting or cancelling sends true. Returning true for
        // every event consumes the gesture; a touch listener that returned false on ACTION_DOWN
        // would never receive the matching UP.
        requireView().findViewById<ImageView>(R.id.img_compare)?.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    mEffectCallback?.onCompareToggled(false)
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    mEffectCallback?.onCompareToggled(true)
                }
            }
            true
        }

        // All three labels share onClick, which branches on the clicked view's id.
        requireView().findViewById<TextView>(R.id.lighteningContrastLow)?.setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.lighteningContrastNormal)?.setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.lighteningContrastHigh)?.setOnClickListener(this)

        // All four bars share onProgressChanged, which tells them apart by id.
        requireView().findViewById<SeekBar>(R.id.lighteningLevelPb)?.setOnSeekBarChangeListener(this)
        requireView().findViewById<SeekBar>(R.id.smoothnessLevelPb)?.setOnSeekBarChangeListener(this)
        requireView().findViewById<SeekBar>(R.id.rednessLevelPb)?.setOnSeekBarChangeListener(this)
        requireView().findViewById<SeekBar>(R.id.sharpnessLevelPb)?.setOnSeekBarChangeListener(this)

        // Highlights the current contrast level and clears the other two labels. Low and high use
        // drawables, while normal uses a solid colour. If beautyOptions is null or holds another
        // value, no branch matches and the layout's backgrounds stay. If context is null, the
        // drawable is skipped but the other labels are still cleared.
        when (beautyOptions?.lighteningContrastLevel) {
            BeautyOptions.LIGHTENING_CONTRAST_LOW -> {
                context?.let {
                    requireView().findViewById<TextView>(R.id.lighteningContrastLow).background = ContextCompat.getDrawable(it, R.drawable.bg_lightening_contrast_low)
                }
                requireView().findViewById<TextView>(R.id.lighteningContrastNormal).background = null
                requireView().findViewById<TextView>(R.id.lighteningContrastHigh).background = null
            }
            BeautyOptions.LIGHTENING_CONTRAST_NORMAL -> {
                requireView().findViewById<TextView>(R.id.lighteningContrastLow).background = null
                requireView().findViewById<TextView>(R.id.lighteningContrastNormal).setBackgroundColor(Color.parseColor("#ff638a"))
                requireView().findViewById<TextView>(R.id.lighteningContrastHigh).background = null
            }
            BeautyOptions.LIGHTENING_CONTRAST_HIGH -> {
                requireView().findViewById<TextView>(R.id.lighteningContrastLow).background = null
                requireView().findViewById<TextView>(R.id.lighteningContrastNormal).background = null
                context?.let {
                    requireView().findViewById<TextView>(R.id.lighteningContrastHigh).background = ContextCompat.getDrawable(it, R.drawable.bg_lightening_contrast_high)
                }
            }
        }

        // Labels show the level times ten, so a lighteningLevel of 0.5 reads "5.0" here.
        requireView().findViewById<TextView>(R.id.lighteningLevelTv)?.text = String.format(
            "%s",
            beautyOptions!!.lighteningLevel * 10
        )
        requireView().findViewById<TextView>(R.id.smoothnessLevelTv)?.text = String.format(
            "%s",
            beautyOptions!!.smoothnessLevel * 10
        )
        requireView().findViewById<TextView>(R.id.rednessLevelTv)?.text = String.format("%s", beautyOptions!!.rednessLevel * 10)
        requireView().findViewById<TextView>(R.id.sharpnessLevelTv)?.text = String.format("%s", beautyOptions!!.sharpnessLevel * 10)

        // toInt truncates, so 0.55 becomes 5. If this differs from the bar's current progress,
        // SeekBar fires onProgressChanged with fromUser false. That call rewrites the label as an
        // integer ("5") and also sends the level to the callback.
        requireView().findViewById<SeekBar>(R.id.lighteningLevelPb)?.progress = (beautyOptions!!.lighteningLevel * 10).toInt()
        requireView().findViewById<SeekBar>(R.id.smoothnessLevelPb)?.progress = (beautyOptions!!.smoothnessLevel * 10).toInt()
        requireView().findViewById<SeekBar>(R.id.rednessLevelPb)?.progress = (beautyOptions!!.rednessLevel * 10).toInt()
        requireView().findViewById<SeekBar>(R.id.sharpnessLevelPb)?.progress = (beautyOptions!!.sharpnessLevel * 10).toInt()
    }

    /**
     * Applies the same highlighting as onViewCreated, then reports the chosen level. Clicking the
     * already selected label sends it again.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.lighteningContrastLow -> {
                context?.let {
                    requireView().findViewById<TextView>(R.id.lighteningContrastLow)?.background = ContextCompat.getDrawable(it, R.drawable.bg_lightening_contrast_low)
                }
                requireView().findViewById<TextView>(R.id.lighteningContrastNormal)?.background = null
                requireView().findViewById<TextView>(R.id.lighteningContrastHigh)?.background = null

                mEffectCallback?.setContrastLevel(
                    BeautyOptions.LIGHTENING_CONTRAST_LOW
                )
            }
            R.id.lighteningContrastNormal -> {
                requireView().findViewById<TextView>(R.id.lighteningContrastLow)?.background = null
                requireView().findViewById<TextView>(R.id.lighteningContrastNormal)?.setBackgroundColor(Color.parseColor("#ff638a"))
                requireView().findViewById<TextView>(R.id.lighteningContrastHigh)?.background = null

                mEffectCallback?.setContrastLevel(
                    BeautyOptions.LIGHTENING_CONTRAST_NORMAL
                )
            }
            R.id.lighteningContrastHigh -> {
                requireView().findViewById<TextView>(R.id.lighteningContrastLow)?.background = null
                requireView().findViewById<TextView>(R.id.lighteningContrastNormal)?.background = null
                context?.let {
                    requireView().findViewById<TextView>(R.id.lighteningContrastHigh)?.background = ContextCompat.getDrawable(it, R.drawable.bg_lightening_contrast_high)
                }

                mEffectCallback?.setContrastLevel(
                    BeautyOptions.LIGHTENING_CONTRAST_HIGH
                )
            }
        }
    }

    /**
     * Divides by ten to undo the scaling applied in onViewCreated, e.g. progress 7 gives level
     * 0.7. fromUser is not checked, so programmatic progress changes reach the callback too. Each
     * branch looks up its bar's id; if that view is missing, the branch value is null and cannot
     * match.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        val level = progress / 10f
        when (seekBar.id) {
            requireView().findViewById<SeekBar>(R.id.lighteningLevelPb)?.id -> {
                requireView().findViewById<TextView>(R.id.lighteningLevelTv)?.text = String.format("%s", progress)

                // The first argument follows the numbering documented on
                // BeautyCallback.setBeautyLevel.
                mEffectCallback?.setBeautyLevel(1, level)
            }
            requireView().findViewById<SeekBar>(R.id.smoothnessLevelPb)?.id -> {
                requireView().findViewById<TextView>(R.id.smoothnessLevelTv)?.text = String.format("%s", progress)

                mEffectCallback?.setBeautyLevel(2, level)
            }
            requireView().findViewById<SeekBar>(R.id.rednessLevelPb)?.id -> {
                requireView().findViewById<TextView>(R.id.rednessLevelTv)?.text = String.format("%s", progress)

                mEffectCallback?.setBeautyLevel(3, level)
            }
            requireView().findViewById<SeekBar>(R.id.sharpnessLevelPb)?.id -> {
                requireView().findViewById<TextView>(R.id.sharpnessLevelTv)?.text = String.format("%s", progress)

                mEffectCallback?.setBeautyLevel(4, level)
            }
        }
    }

    /**
     * Nothing to do here, since each progress step is already handled in onProgressChanged.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}

    /**
     * Implemented by the host to receive every control change. Calls arrive on whatever thread
     * delivers the view events.
     */
    interface BeautyCallback {
        /** beautyParam: 1 lightening, 2 smoothness, 3 redness, 4 sharpness. */
        fun setBeautyLevel(beautyParam: Int, value: Float)

        fun setContrastLevel(contrastLevel: Int)

        /**
         * Receives false while the compare image is held down, and true once it is released or the
         * touch is cancelled.
         */
        fun onCompareToggled(isFirst: Boolean)
    }
}
