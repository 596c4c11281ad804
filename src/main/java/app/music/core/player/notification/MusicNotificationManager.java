/*
 * Builds the playback notification for MusicService. The constructor registers the channel, and
 * createNotification turns metadata and playback state into a MediaStyle notification tied to the
 * service's media session. hide cancels the notification by its fixed id.
 */
package app.music.core.player.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.core.app.NotificationCompat;
import androidx.media.app.NotificationCompat.MediaStyle;

import com.nortavex.music.service.MusicService;

/**
 * Builds the service's notification (id 412) for the playing and the paused state.
 */
public final class MusicNotificationManager {
    /**
     * The channel and the builder both use this id, and they must match or the notification has no
     * channel on Android O and later.
     */
    public static final String CHANNEL_ID = "music_playback";
    /**
     * hide cancels by this id, so whoever posts the notification has to use it too.
     */
    public static final int NOTIFICATION_ID = 412;

    public final MusicService service;
    public final NotificationManager notificationManager;

    public MusicNotificationManager(MusicService service) {
        this.service = service;
        notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android O a notification needs a channel, and startForeground needs the notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Low importance makes the channel silent, and creating it again with the same id
            // leaves an existing channel's importance unchanged.
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    "Playback", NotificationManager.IMPORTANCE_LOW));
        }
    }

    public Notification createNotification(MediaMetadataCompat metadata, PlaybackStateCompat state,
                                           PendingIntent contentIntent) {
        // Only STATE_PLAYING counts as playing, so buffering, paused and stopped all build the
        // paused form.
        boolean playing = state.getState() == PlaybackStateCompat.STATE_PLAYING;
        // While playing, the notification is ongoing and cannot be swiped away; the MediaStyle
        // reads the service's session token, so mediaSession must already exist.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(service, CHANNEL_ID)
                .setSmallIcon(playing ? android.R.drawable.ic_media_play : android.R.drawable.ic_media_pause)
                .setContentIntent(contentIntent)
                .setOngoing(playing)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setStyle(new MediaStyle().setMediaSession(service.mediaSession.getSessionToken()))
                .setContentTitle(metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE))
                .setContentText(metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST));
        return builder.build();
    }

    public void hide() {
        notificationManager.cancel(NOTIFICATION_ID);
    }
}
