/*
 * Shows one image full screen from the bigImg extra, and a tap on the image or on the root layout
 * closes it.
 */
package velnelio.m55lp.xizjl.activity

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.shared.base.util.common.ImageLoadUtil
import lib.statusbar.util.StatusBarHelper
import velnelio.m55lp.xizjl.R

class ImBigImgActivity : BaseActivity() {
    /**
     * Read lazily from the type extra, defaulting to 0; startActivity below never sets it, so
     * launches through it read 0.
     */
    val type by lazy {
        intent.getIntExtra("type", 0)
    }

    override fun setContentView() {
        setContentView(R.layout.activity_im_big_image)
        StatusBarHelper.applyStatusBarColor(this, null)

        // The views are looked up after setContentView has inflated the layout, because
        // findViewById would return null before that. A null path is passed to the loader as is.
        val imageId = intent.getStringExtra("bigImg")
        ImageLoadUtil.loadPlain(this, imageId,findViewById(R.id.imageview) )
        findViewById<ImageView>(R.id.imageview).setOnClickListener {
            finish()
        }
        findViewById<ConstraintLayout>(R.id.cons_big_img).setOnClickListener {
            finish()
        }

    }
    companion object {
        fun startActivity(context: Activity, path: String?) {
            val intent: Intent = Intent(context, ImBigImgActivity::class.java).apply {
                putExtra("bigImg", path)
            }
            context.startActivity(intent)
        }
    }

}
