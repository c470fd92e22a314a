/*
 * Shows and removes one ongoing notification with a custom layout. The layout displays a room name
 * and an image fetched from a URL, plus a pause button whose tap broadcasts an intent to
 * SystemInfoReceivers. Every call to show() rebuilds the manager, the broadcast PendingIntent, the
 * channel and the builder. It then fills a RemoteViews created on first use and posts it under a
 * fixed id. cancel() removes that same id and does nothing until show() has run at least once.
 */
package app.util.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.util.ImageLoader;

import velnelio.m55lp.xizjl.receiver.SystemInfoReceivers;

import velnelio.m55lp.xizjl.R;

public class BackPlayNotifier {
    /**
     * Because the id is fixed, each notify replaces the previous notification instead of adding
     * another, and cancel can target it.
     */
    private static final int NOTIFICATION_ID = 0x123;

    private final String TAG = getClass().getSimpleName();
    private Context context;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder builder;
    private PendingIntent pendingIntent;

    /**
     * Created on the first show and reused by later calls.
     */
    public RemoteViews remoteViews;


    public BackPlayNotifier(Context context) {
        this.context = context;
    }

    /**
     * From Android O on, the channel must exist before posting. Below O, NotificationCompat
     * ignores the id, so the same id is returned either way. This needs notificationManager, which
     * setupNotification assigns before calling here.
     */
    private String createChannel() {
        String channelId = "music_01";
        String channelName = context.getString(R.string.app_name);
        String desc = "通知栏播放控制";
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationChannel.setDescription(desc);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        return channelId;
    }

    private void setupNotification() {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent buttonIntent = new Intent(context, SystemInfoReceivers.class);
        buttonIntent.setAction("action_notify_living_pause");

        // The request code is the current milliseconds modulo 1000000, so it always fits in an
        // int; a clock value ending in 123456 gives 123456. FLAG_IMMUTABLE is added only from API
        // 23, where the constant exists.
        pendingIntent = PendingIntent.getBroadcast(context,
                (int) (System.currentTimeMillis() % 1000000),
                buttonIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
                        | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));

        // createChannel runs here, after notificationManager has been assigned.
        builder = new NotificationCompat.Builder(context, createChannel())
                .setSmallIcon(velnelio.m55lp.xizjl.R.drawable.logo)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setOngoing(true)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
    }

    public void cancel() {
        // A null manager means show() never ran, so there is no notification to cancel.
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFICATION_ID);
        }
    }

    @SuppressLint("RestrictedApi")
    public void show(boolean isPlaying, String headImageUrl, String roomName) {
        setupNotification();

        if (remoteViews == null) {
            remoteViews = new RemoteViews(context.getPackageName(), velnelio.m55lp.xizjl.R.layout.notification_back_play);
        }

        remoteViews.setTextViewText(R.id.notification_song_name, roomName);
        remoteViews.setTextViewText(velnelio.m55lp.xizjl.R.id.appIsRunning, context.getString(R.string.app_name) + "正在后台播放");
        remoteViews.setImageViewBitmap(velnelio.m55lp.xizjl.R.id.headImage, ImageLoader.fetchBitmap(context, headImageUrl));
        // When isPlaying is true the button shows ic_video_cover_item_play, otherwise
        // icon_video_play, and in both cases the same view fires the pause broadcast.
        remoteViews.setImageViewResource(velnelio.m55lp.xizjl.R.id.pause, isPlaying ? velnelio.m55lp.xizjl.R.drawable.ic_video_cover_item_play : velnelio.m55lp.xizjl.R.drawable.icon_video_play);
        remoteViews.setOnClickPendingIntent(velnelio.m55lp.xizjl.R.id.pause, pendingIntent);

        builder.setCustomContentView(remoteViews);
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }
}
