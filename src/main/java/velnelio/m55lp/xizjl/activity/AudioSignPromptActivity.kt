/*
 * Shows the introduction screen for the audio signature feature. After the layout is set,
 * initDatas asks the server for the intro texts and fills the two text views. It falls back to the
 * built-in title and desc when the request fails or returns no data. Both callbacks check
 * isFinishing first, so a screen that is closing never gets its views written. The companion
 * startActivity is the entry point: it takes an AudioSignActivity and does nothing when that is
 * null.
 */
package velnelio.m55lp.xizjl.activity

import android.content.Intent

import kotlinx.android.synthetic.main.fragment_audio_sign_prompt.*

import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.AudioSignIntroduceBaseBean

class AudioSignPromptActivity : BaseActivity() {

    // Activity already declares getTitle(), so the getter gets its own JVM name
    @get:JvmName("getTitleText")
    val title = "想要获取更多曝光，现在通过语音\n签名来展示你娓娓动听的声音吧"
    /**
     * Built-in body text with its lines separated by \n, shown in audio_sign_prompt_tv2 when the
     * server supplies none.
     */
    val desc = "一、首先在录制时可以选择系统里的某一段歌词作为你展现声音的示范文案，当然也可以进行自由发挥\n二、录制时长最好控制在5s-60s内，时间太短或太长都可能会影响你的录制体验\n三、录制完成后，点击试听，如符合你对于声音的标准即可发布\n四、发布后语音会进入到审核状态，请耐心等待，通过后就会展示在个人主页了哦~"


    override fun setContentView() {
        setContentView(R.layout.fragment_audio_sign_prompt)
    }

    override fun initEvents() {
        super.initEvents()
        audio_sign_prompt_back_iv.setOnClickListener { finish() }
    }

    override fun initDatas() {
        super.initDatas()
        HttpClient.getInstance().request("https://api.example/chat/config/introduce", null,
                object : HttpCallback<AudioSignIntroduceBaseBean>() {
                    override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: AudioSignIntroduceBaseBean?) {
                        if (!isFinishing) {
                            if (response?.data != null) {
                                // Each server field that is null becomes an empty string, so a
                                // response with data but a missing field blanks that view instead
                                // of using the built-in text.
                                audio_sign_prompt_tv1.text = response.data!!.slave_title ?: ""
                                audio_sign_prompt_tv2.text = response.data!!.desc ?: ""
                            } else {
                                // No server text: fall back to the built-in texts
                                audio_sign_prompt_tv1.text = title
                                audio_sign_prompt_tv2.text = desc
                            }
                        }
                    }

                    // A failed request shows the same built-in texts as a response that has no
                    // data.
                    override fun onFailure(statusCode: Int, errorMsg: String?) {
                        if (!isFinishing) {
                            audio_sign_prompt_tv1.text = title
                            audio_sign_prompt_tv2.text = desc
                        }
                    }
                })
    }


    companion object {
        fun startActivity(context: AudioSignActivity?) {
            if (context != null) {
                val intent = Intent(context, AudioSignPromptActivity::class.java)
                context.startActivity(intent)
            }
        }
    }
}
