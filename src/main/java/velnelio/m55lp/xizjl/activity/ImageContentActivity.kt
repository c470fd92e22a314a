/*
 * Opens one image with a shared-element transition from the caller's ImageView, loads it from the
 * bigImg extra, and reverses the transition when the image is tapped.
 */
package velnelio.m55lp.xizjl.activity

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import androidx.core.app.ActivityOptionsCompat
import app.shared.base.util.common.ImageLoadUtil
import velnelio.m55lp.xizjl.R

class ImageContentActivity : BaseActivity() {


    override fun setContentView() {
        setContentView(R.layout.activity_content_image)
        val imageId = intent.getStringExtra("bigImg")
        ImageLoadUtil.loadPlain(this, imageId,findViewById(R.id.imageview) )
        findViewById<ImageView>(R.id.imageview).setOnClickListener {
            // onBackPressed is used instead of finish so that the exit goes through the activity's
            // after-transition path and the shared-element animation can play in reverse.
            onBackPressed()
        }
    }
    companion object {
        fun startActivity(context: Activity, path: String?, view: ImageView) {
            val intent: Intent = Intent(context, ImageContentActivity::class.java)
            // The name "bigImg" must match the transition name of the image view in the target
            // layout; otherwise no shared element is animated.
            val bundle =        ActivityOptionsCompat.makeSceneTransitionAnimation(
                context,
                view,
                "bigImg"
            ).toBundle()
            intent.putExtra("bigImg", path)
            context.startActivity(intent, bundle)
        }
    }

}
