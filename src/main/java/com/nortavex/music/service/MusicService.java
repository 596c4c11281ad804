/*
 * Runs music playback as a media browser service. A media session receives transport and queue
 * commands from connected controllers and routes them to MediaSessionCallback, which keeps the
 * queue (playlist), the current index and the current metadata, and drives the AudioPlayerBase.
 * When a track ends, the player reports it through ServiceListener, which re-enters the callback's
 * onStop, so repeat mode decides whether to stop, replay or advance. Repeat and shuffle modes live
 * on the service and are shared by both inner classes. onCreate must run before any callback,
 * since it injects the presenter and builds the session, the notification manager and the player.
 */
package com.nortavex.music.service;

import android.app.PendingIntent;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.LongSparseArray;

import app.data.pref.EqualizerPreferences;
import app.di.component.ConfigPersistentComponent;
import app.di.component.ConfigPersistentComponentImpl;
import app.di.component.ServiceComponent;
import app.di.module.ServiceModule;
import app.music.core.player.AudioPlayerBase;
import app.music.core.player.MusicServiceView;
import app.music.core.player.PlaybackHost;
import app.music.core.player.library.MusicProvider;
import app.music.core.player.notification.MusicNotificationManager;
import app.player.MusicPlayer;
import app.converters.Constants.Analytics;
import app.service.MusicServicePresenter;

import com.nortavex.music.MusicPlayerApplication;

import androidx.media.MediaBrowserServiceCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import timber.log.Timber;

public final class MusicService extends MediaBrowserServiceCompat implements MusicServiceView {

    public MediaSessionCompat mediaSession;
    public MediaSessionCallback callback;
    public AudioPlayerBase player;
    /**
     * Read by onSkipToNext and onStop; set by the constructor and by session repeat-mode commands.
     */
    public int repeatMode;
    public int shuffleMode;
    public MusicNotificationManager notificationManager;
    @Inject
    public MusicServicePresenter musicServicePresenter;
    public long serviceId;
    public ServiceComponent serviceComponent;
    public boolean serviceStarted;

    /**
     * Shared by all service instances and keyed by serviceId, so a recreated service with the same
     * id reuses its ConfigPersistentComponent instead of building a new one.
     */
    public static final LongSparseArray<ConfigPersistentComponent> componentsArray
            = new LongSparseArray<>();

    public MusicService() {
        Analytics.logServiceCreated();
        repeatMode = Analytics.defaultRepeatMode();
    }


    /**
     * Given to MusicPlayer in onCreate; it reads the service's callback and player fields, so both
     * must be set before any track can complete.
     */
    public final class ServiceListener extends PlaybackHost {

        public final MusicService service = MusicService.this;

        // The end of a track is handled here, so the queue goes on without a screen connected.
        // When nothing plays on (repeat off, or a queue of one), the track has ended: STOPPED.
        @Override
        public void onPlaybackCompleted() {
            callback.onStop();
            if (!player.isPlaying()) {
                player.stop();
            }
        }
    }

    public final class MediaSessionCallback extends MediaSessionCompat.Callback {

        /**
         * Queue in play order; shuffle and title sort reorder it in place, and queueIndex is -1
         * whenever it is empty.
         */
        public final ArrayList<MediaSessionCompat.QueueItem> playlist = new ArrayList<>();
        /**
         * -1 means no position yet; onPrepare treats any value outside 0..size-1 as nothing to
         * prepare.
         */
        public int queueIndex = -1;
        /**
         * Null makes onPlay load the item at queueIndex, which is why the skip methods clear it
         * before calling onPlay.
         */
        public MediaMetadataCompat currentMetadata;

        @Override
        public void onPlay() {
            if (playlist.isEmpty())
                return;
            if (currentMetadata == null)
                onPrepare();
            // An index outside the queue prepares nothing, so there is nothing to play
            if (currentMetadata == null)
                return;
            player.play(currentMetadata);
        }

        @Override
        public void onSeekTo(long position) {
            // The cast holds because onCreate always builds the player as a MusicPlayer.
            MusicPlayer musicPlayer = (MusicPlayer) player;
            MediaPlayer mediaPlayer = musicPlayer.mediaPlayer;
            if (mediaPlayer != null) {
                if (!mediaPlayer.isPlaying()) {
                    // While paused or stopped, the target is also kept as pendingSeekPosition, so
                    // the player can apply it when playback starts.
                    musicPlayer.pendingSeekPosition = (int) position;
                }
                musicPlayer.mediaPlayer.seekTo((int) position);
                // Republishes the unchanged playback state so controllers see the new position.
                musicPlayer.updateState(musicPlayer.playbackState);
            }
        }

        @Override
        public void onPlayFromMediaId(String mediaId, Bundle extras) {
            Analytics.logPlayFromMediaId();

            // A new playlist empties the queue and resets the index before the song plays; the
            // onAddQueueItem calls that follow then rebuild the queue.
            if (extras.getBoolean("QUEUE_NEW_PLAYLIST", false)) {
                playlist.clear();
                queueIndex = -1;
            }

            currentMetadata = MusicProvider.getMetadata(mediaId);
            mediaSession.setMetadata(currentMetadata);

            if (!mediaSession.isActive()) {
                mediaSession.setActive(true);
            }

            player.play(currentMetadata);

            Analytics.logQueuePosition();

            // Without a given position the index moves one ahead, e.g. from -1 to 0 for the first
            // song; a given position is taken as it is.
            if (extras.getInt("MEDIA_QUEUE_POSITION", -1) == -1) {
                queueIndex = queueIndex + 1;
            } else {
                Analytics.logQueuePosition();
                queueIndex = extras.getInt("MEDIA_QUEUE_POSITION");
            }
            // Once the queue holds the chosen song, the index points at it
            if (indexOf(mediaId) != -1) {
                queueIndex = indexOf(mediaId);
            }


        }

        @Override
        public void onPrepare() {
            // Guards both the empty queue (index -1) and an index left past the end after
            // removals.
            if (queueIndex < 0 || queueIndex >= playlist.size()) {
                return;
            }

            currentMetadata = MusicProvider.getMetadata(playlist.get(queueIndex).getDescription().getMediaId());
            mediaSession.setMetadata(currentMetadata);

            if (!mediaSession.isActive()) {
                mediaSession.setActive(true);
            }
        }

        @Override
        public void onPrepareFromMediaId(String mediaId, Bundle extras) {
            // Returns only when there is neither a position nor a queue; otherwise the metadata is
            // set even when the id is not queued.
            if (queueIndex < 0 && playlist.isEmpty()) {
                return;
            }

            currentMetadata = MusicProvider.getMetadata(mediaId);
            mediaSession.setMetadata(currentMetadata);

            // Point the queue index at the item with this media id
            MediaSessionCompat.QueueItem item = null;
            for (MediaSessionCompat.QueueItem it : playlist) {
                if (Objects.equals(it.getDescription().getMediaId(), mediaId)) {
                    item = it;
                    break;
                }
            }
            // A media id that is not queued leaves the queue index where it is
            if (item == null) {
                return;
            }

            queueIndex = playlist.indexOf(item);

            if (!mediaSession.isActive()) {
                mediaSession.setActive(true);
            }
        }

        @Override
        public void onPause() {
            player.pause();
        }

        @Override
        public void onSkipToNext() {
            // Repeat-one restarts the current song instead of moving on; a queue of one item does
            // nothing.
            if (repeatMode == PlaybackStateCompat.REPEAT_MODE_ONE) {
                onSeekTo(0L);
            }else if (playlist.size() > 1) {
                queueIndex++;
                // Wraps to the start: with 3 items, index 2 becomes 3 and then 0.
                queueIndex %= playlist.size();
                currentMetadata = null;
                onPlay();
            }
        }

        @Override
        public void onSkipToPrevious() {
            if (playlist.size() > 1) {
                // At or before the start the index wraps to the end. Otherwise the postfix
                // decrement assigns back the old value, so together with the next line the index
                // drops by exactly one. For example, index 0 of 3 becomes 3 and then 2, and index
                // 2 becomes 2 and then 1.
                queueIndex = queueIndex <= 0 ? playlist.size() : queueIndex--;
                queueIndex--;
                currentMetadata = null;
                onPlay();
            }

        }

        @Override
        public void onSetRepeatMode(int repeatMode) {
            // Only stored here; it takes effect at the next skip or track end.
            MusicService.this.repeatMode = repeatMode;
        }

        @Override
        public void onSetShuffleMode(int shuffleMode) {
            MusicService.this.shuffleMode = shuffleMode;
            // Any other shuffle mode restores title order through TitleComparator, which needs at
            // least two items to matter.
            if (shuffleMode == PlaybackStateCompat.SHUFFLE_MODE_ALL)
                Collections.shuffle(playlist);
            else
                if (playlist.size() > 1)
                    Collections.sort(playlist, new TitleComparator<>());
            // Next and previous go on from the current song in the new order
            if (currentMetadata != null && indexOf(currentMetadata.getDescription().getMediaId()) != -1) {
                queueIndex = indexOf(currentMetadata.getDescription().getMediaId());
            }
        }

        @Override
        public void onCustomAction(String action, Bundle extras) {
            if (action == null)
                return;

            Analytics.logCustomAction();

            if (Objects.equals(action, "ACTION_EQUALIZER_ENABLED") && extras != null) {
                Analytics.logEqualizerToggle();

                boolean enabled = extras.getBoolean("EQUALIZER_ENABLED");
                MusicPlayer player = (MusicPlayer) MusicService.this.player;

                // The toggle is ignored when no MediaPlayer exists yet.
                if (player.mediaPlayer != null) {
                    // An existing equalizer is released in both branches before the player applies
                    // or disables it.
                    if (enabled) {
                        if (player.equalizer != null) {
                            player.equalizer.release();
                        }
                        player.applyEqualizer();
                    }else {
                        if (player.equalizer != null) {
                            player.equalizer.release();
                        }
                        player.disableEqualizer();
                    }
                }
            }
        }

        @Override
        public void onAddQueueItem(MediaDescriptionCompat description) {
            // Every connect sends the whole queue again, so a media id already queued is skipped
            if (indexOf(description.getMediaId()) != -1) {
                return;
            }
            // The queue item id is the description's hash code.
            playlist.add(new MediaSessionCompat.QueueItem(description, description.hashCode()));
            // The first added item sets the index to 0; later additions leave it alone.
            queueIndex = queueIndex == -1 ? 0 : queueIndex;
            // The chosen song's play request comes before the queue
            if (currentMetadata != null && description.getMediaId().equals(currentMetadata.getDescription().getMediaId())) {
                queueIndex = playlist.size() - 1;
            }
            mediaSession.setQueue(playlist);
        }

        @Override
        public void onRemoveQueueItem(MediaDescriptionCompat description) {
            // Queue items are matched by media id; the index keeps pointing at the current song
            int index = indexOf(description.getMediaId());
            if (index != -1) {
                playlist.remove(index);
                // Removing an item before the current one shifts the index down so it still names
                // the same song: with queue a, b, c at index 2, removing a gives index 1, which is
                // still c.
                queueIndex = index < queueIndex ? queueIndex - 1 : queueIndex;
            }
            // An emptied queue goes back to -1, so onPlay and onPrepare do nothing.
            queueIndex = playlist.isEmpty() ? -1 : queueIndex;
            mediaSession.setQueue(playlist);
        }

        // Stops, replays or advances depending on the repeat mode
        @Override
        public void onStop() {
            // Any other repeat mode matches no case and does nothing.
            switch (repeatMode) {
            case PlaybackStateCompat.REPEAT_MODE_NONE:
                player.stop();
                // Deactivating the session tells controllers that playback is over.
                mediaSession.setActive(false);
                break;
            case PlaybackStateCompat.REPEAT_MODE_ONE:
                onSeekTo(0L);
                onPlay();
                break;
            case PlaybackStateCompat.REPEAT_MODE_ALL:
                onSkipToNext();
                break;
            }
        }

        /**
         * Linear search by media id that tolerates nulls; it returns the first match or -1. Queue
         * membership, removal and re-pointing after reordering all rely on it.
         */
        public int indexOf(String mediaId) {
            for (int i = 0; i < playlist.size(); i++) {
                if (Objects.equals(playlist.get(i).getDescription().getMediaId(), mediaId)) {
                    return i;
                }
            }
            return -1;
        }
    }



    @Override
    public void onCreate() {
        super.onCreate();

        ConfigPersistentComponent configPersistentComponent;
        // The first service with a given id builds the component from the application's data
        // component and caches it.
        if(componentsArray.get(serviceId) == null) {
            Timber.d("Creating new ConfigPersistentComponent id=%d", serviceId);
            configPersistentComponent = ConfigPersistentComponentImpl.builder()
                    .setDataComponent(
                            MusicPlayerApplication.Companion.get(this).getDataComponent()
                    )
                    .build();
            componentsArray.put(serviceId, configPersistentComponent);
        } else {
            Timber.d("Reusing ConfigPersistentComponent id=%d", serviceId);
            configPersistentComponent = componentsArray.get(serviceId);
        }

        ServiceModule serviceModule = new ServiceModule(this);
        // The service component is an inner instance of the concrete persistent component, so the
        // cast ties it to ConfigPersistentComponentImpl.
        serviceComponent = ((ConfigPersistentComponentImpl) configPersistentComponent).new ServiceComponentImpl(serviceModule);

        if (serviceComponent != null) {
            serviceComponent.inject(this);
        }
        // Must follow injection, which is what sets musicServicePresenter.
        musicServicePresenter.view = this;

        new EqualizerPreferences(this);

        // Start a new MediaSession
        mediaSession = new MediaSessionCompat(this, "MusicService");
        // The callback is built before the player, since ServiceListener calls into it when a
        // track ends.
        callback = new MediaSessionCallback();
        mediaSession.setCallback(callback);
        // These flags let the session accept media buttons, transport controls, and queue add and
        // remove commands.
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS
                | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS
                | MediaSessionCompat.FLAG_HANDLES_QUEUE_COMMANDS);
        // Publishing the token lets browser clients connect to this session.
        setSessionToken(mediaSession.getSessionToken());

        notificationManager = new MusicNotificationManager(this);

        player = new MusicPlayer(this, new ServiceListener());
    }

    @Override
    public void onDestroy() {
        // Tears down in reverse order of creation: notification, then player, then session.
        notificationManager.hide();
        player.stop();
        mediaSession.release();
    }

    /**
     * Opens the app from the notification.
     */
    public PendingIntent createContentIntent() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        // Request code 0 and FLAG_IMMUTABLE give one fixed intent that launches the app's launch
        // activity.
        return PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public BrowserRoot onGetRoot(String clientPackageName, int clientUid,
                                 Bundle rootHints) {
        // Every client is accepted, and the catalogue is loaded on connection so onLoadChildren
        // can serve it.
        MusicProvider.load();

        return new BrowserRoot("root", null);
    }

    @Override
    public void onLoadChildren(String parentId, Result<List<MediaBrowserCompat.MediaItem>> result) {
        // Returns the full catalogue for any parentId, sent synchronously.
        result.sendResult(MusicProvider.getMediaItems());
    }
}
