/*
 * onStartCommand creates the notification channel where the platform needs one, then moves the
 * service to the foreground with a low-importance notification. onDestroy takes the notification
 * away again.
 */
package velnelio.m55lp.xizjl.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder

/**
 * Foreground service that must run while the screen is captured for a report screenshot (screen
 * capture needs a foreground service from Android 10 on). Started and stopped by ScreenShotHelper.
 */
class MediaService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // From Android 8 on, a notification must name a channel, and creating a channel that
        // already exists does not add a second one.
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(NotificationManager::class.java)
            manager?.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "截屏", NotificationManager.IMPORTANCE_LOW)
            )
            Notification.Builder(this, CHANNEL_ID)
        } else {
            @Suppress("DEPRECATION")
            Notification.Builder(this)
        }
        val notification = builder
            .setSmallIcon(applicationInfo.icon)
            .setContentTitle("正在截屏")
            .build()
        // startForeground needs a non-zero id. The same id is used on every start, so repeated
        // starts update one notification.
        startForeground(NOTIFICATION_ID, notification)
        // START_NOT_STICKY keeps the system from restarting the service by itself after it is
        // killed.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            @Suppress("DEPRECATION")
            stopForeground(true)
        }
        super.onDestroy()
    }

    private companion object {
        const val CHANNEL_ID = "media_service"
        const val NOTIFICATION_ID = 1001
    }
}
