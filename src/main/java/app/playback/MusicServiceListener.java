/*
 * Contract through which MusicServiceConnector reports connection, browse results, metadata and
 * playback state to its owner. The connector forwards queue changes to its controllerCallbacks
 * list rather than to this interface.
 */
package app.playback;

import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import java.util.List;

/**
 * Receives the connector's events. onPlaybackStateChanged can get null when ControllerCallback.onSessionDestroyed()
 * fires.
 */
public interface MusicServiceListener {
    /**
     * Called only while the connector's started flag is false, after the items have been queued on
     * the controller.
     */
    void onChildrenLoaded(String parentId, List<MediaBrowserCompat.MediaItem> items);

    void onControllerConnected(MediaControllerCompat mediaControllerCompat);

    void onMetadataChanged(MediaMetadataCompat mediaMetadataCompat);

    void onPlaybackStateChanged(PlaybackStateCompat playbackStateCompat);

    void onQueueChanged(MediaControllerCompat.PlaybackInfo info);
}
