/*
 * Loads the user's wealth level info and caches the raw response text in app config. It also plays
 * a fixed remote SVGA animation on a given view. requestWealthLevel sends the request, and
 * WealthInfoCallback handles the result. A failed or empty response keeps whatever value was
 * cached before.
 */
package velnelio.m55lp.xizjl.common.util

import app.core.AppCnfSpHelper
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import com.opensource.svgaplayer.SVGAImageView
import velnelio.m55lp.xizjl.bean.WealthLevelData
import velnelio.m55lp.xizjl.common.downloadOrUseNetSVGA
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.common.party.SvgUtil

object WealthLevelManager {
    fun requestWealthLevel() {
        HttpClient.getInstance().request(
            "https://www.voiceapp.example/ajax/index/getInitInfo",
            NSRequestParams(),
            WealthInfoCallback()
        )
    }

    class WealthInfoCallback : HttpCallback<WealthLevelData>() {
        override fun onSuccess(
            statusCode: Int,
            responseString: String?,
            message: String?,
            response: WealthLevelData?
        ) {
            if (statusCode == 200 && response?.data != null) {
                // Stores the unparsed response string, not the WealthLevelData object, so readers
                // of userCustomLevel must parse it themselves.
                AppCnfSpHelper.getInstance().userCustomLevel = responseString
            }
        }

        /**
         * Failures are ignored, leaving the previous cached level untouched.
         */
        override fun onFailure(statusCode: Int, errorMsg: String?) {
        }
    }

    /**
     * finish runs only when the animation ends. If no entity is returned, nothing plays and finish
     * is never called, so callers must not depend on it for cleanup.
     */
    fun startSvgAnim(mSvgaImage: SVGAImageView, finish: () -> Unit) {
        downloadOrUseNetSVGA("https://img.img.voiceapp.example/public/activity/2023/returnOldUsers/index/", "1.svga") { entity ->
            if (entity != null) {
                mSvgaImage.setVideoItem(entity)
                mSvgaImage.startAnimation()
                mSvgaImage.callback = object : SvgUtil.NoOpAnimCallback() {
                    override fun onFinished() {
                        finish()
                    }
                }
            }
        }
    }
}
