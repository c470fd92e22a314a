/*
 * Decodes six SVGA animations and keeps them in public fields that other code reads: three for the
 * team PK game and three for the love game. initSvg runs both init methods on a new thread. Each
 * init method first makes sure the shared parser exists, then starts a decode only for a field
 * that is still null, so repeated calls skip animations that are already loaded. release clears
 * and drops every entity, so the next init decodes them all again. The team PK background prefers
 * a downloaded local file and falls back to the network.
 */
package velnelio.m55lp.xizjl.common.util

import app.util.DomainConfigManager
import app.util.LogUtil
import app.util.VoiceGameSvgaCallback
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.io.FileInputStream
import java.net.URL
import kotlin.concurrent.thread

object VoiceGameSvgHelper {
    const val TAG = "VoiceGameSvgHelper : "
    /**
     * Created lazily by initParser and kept for the object's lifetime; release leaves it in place.
     */
    private var parser: SVGAParser? = null

    /**
     * Each entity field is filled by its decode callback. Null means it has not been decoded yet
     * or has been released, and the init methods use that null to decide whether to decode.
     */
    var teamPkBgEntity: SVGAVideoEntity? = null
    var teamPkCutDownEntity: SVGAVideoEntity? = null
    var teamPkDisappearEntity: SVGAVideoEntity? = null

    var loveBgEntity: SVGAVideoEntity? = null
    var loveCutDownEntity: SVGAVideoEntity? = null
    var loveDisappearEntity: SVGAVideoEntity? = null

    /**
     * Every init method calls this first, because the later parser?. calls silently do nothing
     * while the parser is null.
     */
    private fun initParser() {
        if (parser == null) {
            parser = SVGAParser.shareParser()
        }
    }

    /**
     * Calls clear on each entity before dropping the reference, so a view still holding one should
     * stop using it.
     */
    fun release() {
        teamPkBgEntity?.clear()
        teamPkBgEntity = null

        teamPkCutDownEntity?.clear()
        teamPkCutDownEntity = null

        teamPkDisappearEntity?.clear()
        teamPkDisappearEntity = null

        loveBgEntity?.clear()
        loveBgEntity = null

        loveCutDownEntity?.clear()
        loveCutDownEntity = null

        loveDisappearEntity?.clear()
        loveDisappearEntity = null
    }

    fun initLoveSvg() {
        initParser()
        LogUtil.d(TAG, "initLoveSvg")
        if (loveBgEntity == null) {
            parser?.decodeFromAssets("voice_love_bg.svga", VoiceGameSvgaCallback("心动背景") {
                loveBgEntity = it
            })
        }
        if (loveCutDownEntity == null) {
            parser?.decodeFromAssets("voice_love_cut_down.svga", VoiceGameSvgaCallback("心动倒计时") {
                loveCutDownEntity = it
            })
        }
        if (loveDisappearEntity == null) {
            parser?.decodeFromAssets("voice_love_disappear.svga", VoiceGameSvgaCallback("心动消失") {
                loveDisappearEntity = it
            })
        }
    }

    fun initSvg() {
        // Decode all animations off the calling thread
        thread {
            initTeamPkSvg()
            initLoveSvg()
        }
    }

    /**
     * Unlike the love set, the background here is looked up in the download manager rather than in
     * assets.
     */
    fun initTeamPkSvg() {
        initParser()
        LogUtil.d(TAG, "initTeamPkSvg")
        if (teamPkBgEntity == null) {
            // Any exception, such as a file that cannot be opened, is swallowed and leaves
            // teamPkBgEntity null, so a later call tries again. The try covers only the
            // background, so the two asset decodes below still run.
            try {
                // Looks for a local copy of voice_pk_bg_start.svga under the PK resource base
                // after domain replacement; null means there is no local file.
                val svgaFile = BigResourcesDownManage.getInstance().getSvgaFile(
                    DomainConfigManager.getInstance()
                        .replaceResourceDomain("https://img.img.voiceapp.example/resource/mobile/activity/pk/"),
                    "voice_pk_bg_start.svga"
                )
                if (svgaFile == null) {
                    // Not downloaded yet: load straight from the network
                    parser?.decodeFromURL(
                        URL(
                            DomainConfigManager.getInstance()
                                .replaceResourceDomain("https://img.img.voiceapp.example/resource/mobile/activity/pk/")
                                    + "voice_pk_bg_start.svga"
                        ),
                        VoiceGameSvgaCallback("团战背景") {
                            teamPkBgEntity = it
                        })
                } else {
                    val inputStream = FileInputStream(svgaFile)
                    parser?.decodeFromInputStream(inputStream, "voice_pk_bg_start.svga", VoiceGameSvgaCallback("团战背景") {
                        teamPkBgEntity = it
                    }, true)
                }
            } catch (e: Exception) {
            }
        }
        // The countdown and disappear animations come from bundled assets only.
        if (teamPkCutDownEntity == null) {
            parser?.decodeFromAssets("voice_pk_cut_start.svga", VoiceGameSvgaCallback("团战倒计时") {
                teamPkCutDownEntity = it
            })
        }
        if (teamPkDisappearEntity == null) {
            parser?.decodeFromAssets("voice_pk_dispappear.svga", VoiceGameSvgaCallback("团战消失") {
                teamPkDisappearEntity = it
            })
        }
    }

}
