/*
 * Shows a single image full screen, loaded from the string passed in the intent. A tap on either
 * the image or its container closes the screen. startActivity packs the image string and a type
 * flag.
 */
package velnelio.m55lp.xizjl.activity

import android.app.Activity
import android.content.Intent

import kotlinx.android.synthetic.main.activity_big_image.*

import app.statusbar.core.StatusBarUtil

import app.util.ImageLoader

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.getScreenWidth

class BigImgActivity : BaseActivity() {

    /**
     * Read lazily on first use in setContentView; a missing extra gives 0.
     */
    val type: Int by lazy {
        intent.getIntExtra("type", 0)
    }

    override fun setContentView() {
        setContentView(R.layout.activity_big_image)
        // Type 1 stretches the image to the screen width; any other value keeps the layout's
        // width.
        if (type == 1) {
            imageview.layoutParams.width = getScreenWidth(this)
        }
        StatusBarUtil.setTransparent(this, null)
        val bigImg = intent.getStringExtra("bigImg")
        ImageLoader.loadPlain(this,bigImg, imageview)
        imageview.setOnClickListener {
            finish()
        }
        cons_big_img.setOnClickListener {
            finish()
        }
    }

    companion object {
        fun startActivity(context: Activity, bigImg: String?, type: Int) {
            val intent = Intent(context, BigImgActivity::class.java)
            intent.putExtra("bigImg", bigImg)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }

    }
}
