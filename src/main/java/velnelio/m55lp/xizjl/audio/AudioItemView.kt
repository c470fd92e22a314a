/*
 * Shows one recorded audio clip as a rounded gradient card with its length, a listen label and a
 * delete button, and plays or removes that clip. setAudioItemSource must run first to store the
 * path and duration. A tap on the card then reaches startPlay, which passes both to ResourceHolder
 * together with a listener object that switches the wave animation, the labels and the
 * audioPlayStatus callback. Deleting stops playback and removes the file through
 * AudioRecordManager before onAudioDel is notified.
 */
package velnelio.m55lp.xizjl.audio

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import app.dynamic.AudioFileListener
import app.dynamic.AudioRecordManager
import app.core.common.resource.ResourceHolder
import app.tracking.StatisticsUtil
import app.util.ToastUtil2

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout

@SuppressLint("Recycle")
class AudioItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    var isDynamic: Boolean = true
    private val onAudioPlayerListener: AudioFileListener

    private val audioRecordManager: AudioRecordManager
    private var duration = 0// 录音时长
    private var path: String? = null// 音频地址

    /**
     * 音频播放状态, true播放，false暂停
     */
    var audioPlayStatus: ((Boolean) -> Unit)? = null
    var onStartPlayClick: (() -> Unit)? = null

    /**
     * 删除音频
     */
    var onAudioDel: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_audio_item, this)
        // Attributes are read by index within the AudioItemView styleable. Indexes 2 and 3 show or
        // hide the delete and listen views, 1 and 0 give the gradient start and end colors, and 4
        // gives the corner radius, which defaults to 23dp.
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.AudioItemView)
        val showDelete = array.getBoolean(2, true)
        val showListen = array.getBoolean(3, true)
        val startColor = array.getColor(
            1,
            ContextCompat.getColor(context, R.color.color_ff567b)
        )
        val endColor = array.getColor(
            0,
            ContextCompat.getColor(context, R.color.color_ff567b)
        )
        val radius =
            array.getDimensionPixelSize(4, dpToPx(context, 23))
        array.recycle()

        findViewById<TextView>(R.id.tvAudioListen).setVisibleOrGone(showListen)
        val imageView = findViewById<ImageView>(R.id.ivAudioDel)
        imageView.setVisibleOrGone(showDelete)
        val container = findViewById<RoundConstraintLayout>(R.id.itemAudioContainer)
        // Only three corners get the radius; the top-left corner stays square.
        container.delegate.setTopRightRadius(radius)
        container.delegate.setBottomLeftRadius(radius)
        container.delegate.setBottomRightRadius(radius)
        container.delegate.setGradientColors(startColor, endColor)
        // When onStartPlayClick is null, the safe call yields null and startPlay runs. When it is
        // set, it returns Unit, which is not null, so the custom handler replaces the default
        // playback.
        container.setOnClickListener {
            // 未设置自定义点击处理时直接播放
            if (onStartPlayClick?.invoke() == null) startPlay()
        }
        imageView.setOnClickListener {
            deleteAudio()
            onAudioDel?.invoke()
        }
        onAudioPlayerListener = object : AudioFileListener {
            override fun onPlayStart(path: String, duration: Int) {}

            // Here duration is the callback parameter, which shadows the field, so the label shows
            // the length the player reports.
            override fun onPlayEnd(path: String, duration: Int) {
                findViewById<TextView>(R.id.tvAudioTime).text = "${duration}\""
                findViewById<TextView>(R.id.tvAudioListen).text = "正在试听"
            }

            override fun onRecordStart(path: String) {
                // audioPlayStatus gets true here and false in onRecordEnd, paired with starting
                // and stopping the wave.
                audioPlayStatus?.invoke(true)
                findViewById<AudioVoiceWaveView>(R.id.audioWaveView).startWave()
            }

            @SuppressLint("SetTextI18n")
            override fun onRecordEnd(path: String, isError: Boolean) {
                audioPlayStatus?.invoke(false)
                if (isError) {
                    ToastUtil2.show(getContext().getString(R.string.audio_play_error))
                }
                findViewById<AudioVoiceWaveView>(R.id.audioWaveView).stopWave()
                findViewById<TextView>(R.id.tvAudioTime).text = "${duration}\""
                findViewById<TextView>(R.id.tvAudioListen).text = "点击试听"
            }
        }
        audioRecordManager = AudioRecordManager()
    }

    /**
     * Playback is stopped and the file deleted only when a path is stored. Duration and path are
     * cleared either way, so startPlay does nothing until a new source is set.
     */
    fun deleteAudio() {
        duration = 0
        path?.let {
            ResourceHolder.stopPlay()
            audioRecordManager.delAudioFile(it)
        }
        path = null
    }

    /**
     * Stops the wave and restores the time label, but leaves playback and the stored source
     * untouched.
     */
    fun reset() {
        findViewById<AudioVoiceWaveView>(R.id.audioWaveView).stopWave()
        findViewById<TextView>(R.id.tvAudioTime).text = "${duration}\""
    }

    fun setIsDynamic(isDynamic: Boolean) {
        this.isDynamic = isDynamic
    }

    /**
     * 设置音频来源和时长
     * @param path 音频地址
     * @param duration 音频的时长，单位秒
     */
    @SuppressLint("SetTextI18n")
    fun setAudioItemSource(path: String, duration: Int) {
        this.duration = duration
        // The label is the number of seconds followed by a double quote, e.g. 30".
        findViewById<TextView>(R.id.tvAudioTime).text = "${duration}\""
        this.path = path
    }

    /**
     * 点击播放音频
     */
    fun startPlay() {
        // Returns without logging or playing when no source is set or after deleteAudio.
        val path = path ?: return
        StatisticsUtil.onEventDefault("999102")
        ResourceHolder.playAudio(path, duration, onAudioPlayerListener)
    }

    companion object {
        const val Tag: String = "AudioItemView >>"
    }
}
