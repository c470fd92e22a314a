package app.core

import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean

/**
 * 直播播放器监听回调
 */
interface LivePlayerListener {
    /**
     * 视频渲染宽高大小发生改变
     */
    fun onVideoSizeChanged(width: Int, height: Int)
    /**
     * 开始渲染
     */
    fun onRenderingStart()
    /**
     * 播放器错误信息回调
     */
    fun onError(errorInfo: ErrorInfo)
    /**
     * 播放器当前状态信息回调
     */
    fun onInfo(infoBean: InfoBean)
}
