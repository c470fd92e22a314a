/*
 * Inflates a result banner with two result images, an icon and a text line, and each public method
 * updates part of it. setPkGameResult shows the left-win/right-lose images for 1, the reverse pair
 * for 2, and hides both result images for anything else. setPkPublish sets the text, and
 * showOnlyPublish makes the text visible and sets the icon's visibility.
 */
package velnelio.m55lp.xizjl.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import velnelio.m55lp.xizjl.R

/**
 * desc : 公布结果
 */
class VoicePkGamePublishResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_voice_game_pk_publish_result, this)
    }

    fun setPkGameResult(result: Int){
        // Both result images are made visible first, so the else branch is the only path that
        // hides them again.
        findViewById<ImageView>(R.id.ivLeftResult)?.setVisibleOrGone(true)
        findViewById<ImageView>(R.id.ivRightResult)?.setVisibleOrGone(true)
        // For any result other than 1 or 2, ivIcon keeps whatever state earlier calls gave it.
        when(result){
          1 -> {
              findViewById<ImageView>(R.id.ivIcon)?.setVisibleOrGone(true)
              findViewById<ImageView>(R.id.ivLeftResult)?.setImageResource(R.drawable.ic_voice_game_pk_left_win)
              findViewById<ImageView>(R.id.ivRightResult)?.setImageResource(R.drawable.ic_voice_game_pk_right_lose)
          }
         2 -> {
             findViewById<ImageView>(R.id.ivIcon)?.setVisibleOrGone(true)
             findViewById<ImageView>(R.id.ivLeftResult)?.setImageResource(R.drawable.ic_voice_game_pk_left_lose)
             findViewById<ImageView>(R.id.ivRightResult)?.setImageResource(R.drawable.ic_voice_game_pk_right_win)
         }
         else ->{
             findViewById<ImageView>(R.id.ivLeftResult).setVisibleOrGone(false)
             findViewById<ImageView>(R.id.ivRightResult).setVisibleOrGone(false)
         }
        }
    }

    /**
     * A null argument leaves the TextView showing empty text.
     */
    fun setPkPublish(publish: String?){
        findViewById<TextView>(R.id.tvPkGamePublish).text = publish
    }

    fun showOnlyPublish(svgSuccess: Boolean){
        findViewById<TextView>(R.id.tvPkGamePublish)?.setVisibleOrGone(true)
        findViewById<ImageView>(R.id.ivIcon)?.apply {
            // Unlike GONE, INVISIBLE keeps the icon's space in the layout when svgSuccess is true.
            visibility = if(svgSuccess) View.INVISIBLE else View.VISIBLE
        }
    }
}
