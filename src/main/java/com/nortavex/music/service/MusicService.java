package com.nortavex.music.service;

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
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.di.component.ServiceComponent;
import app.di.module.ServiceModule;
import app.music.core.player.AudioPlayerBase;
import app.music.core.player.MusicServicePresenter;
import app.music.core.player.MusicServiceView;
import app.music.core.player.PlaybackHost;
import app.music.core.player.library.MusicProvider;
import app.music.core.player.notification.MusicNotificationManager;
import app.player.MusicPlayer;
import app.converters.Analytics;

import com.nortavex.music.MusicPlayerApplication;

import f.q.d_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public final class MusicService extends d_2 implements MusicServiceView {

    public MediaSessionCompat mediaSession;
    public MediaSessionCallback callback;
    public AudioPlayerBase player;
    public int repeatMode;
    public int shuffleMode;
    public MusicNotificationManager notificationManager;
    @Inject
    public MusicServicePresenter musicServicePresenter;
    public long serviceId;
    public ServiceComponent serviceComponent;
    public boolean serviceStarted;

    public static final LongSparseArray<AppComponent> componentsArray
            = new LongSparseArray<>();

    public MusicService() {
        Analytics.logServiceCreated();
        repeatMode = Analytics.defaultRepeatMode();
    }


    public final class ServiceListener extends PlaybackHost {

        public final ListenerHelper listenerHelper = new ListenerHelper();

        public final class ListenerHelper {
        }
    }

    public final class MediaSessionCallback extends MediaSessionCompat.a {

        public final ArrayList<MediaSessionCompat.QueueItem> playlist = new ArrayList<>();
        public int queueIndex = -1;
        public MediaMetadataCompat currentMetadata;

        @Override
        public void e() {
            if (playlist.isEmpty())
                return;
            if (currentMetadata == null)
                h();
            player.play(currentMetadata);
        }

        @Override
        public void a(long position) {
            MusicPlayer musicPlayer = (MusicPlayer) player;
            MediaPlayer mediaPlayer = musicPlayer.mediaPlayer;
            if (mediaPlayer != null) {
                if (!mediaPlayer.isPlaying()) {
                    musicPlayer.seekPosition = (int) position;
                }
                musicPlayer.mediaPlayer.seekTo((int) position);
                musicPlayer.updatePlaybackState(musicPlayer.state);
            }
        }

        @Override
        public void b(String mediaId, Bundle extras) {
            Analytics.logPlayFromMediaId();

            if (extras.getBoolean("QUEUE_NEW_PLAYLIST", false)) {
                playlist.clear();
                queueIndex = -1;
            }

            currentMetadata = MusicProvider.getMetadata(mediaId);
            mediaSession.a_4.a(currentMetadata);

            if (!mediaSession.b()) {
                mediaSession.a(true);
            }

            player.play(currentMetadata);

            Analytics.logQueuePosition();

            if (extras.getInt("MEDIA_QUEUE_POSITION", -1) == -1) {
                queueIndex = queueIndex + 1;
            } else {
                Analytics.logQueuePosition();
                queueIndex = extras.getInt("MEDIA_QUEUE_POSITION");
            }


        }

        @Override
        public void h() {
            if (queueIndex < 0 && playlist.isEmpty()) {
                return;
            }

            currentMetadata = MusicProvider.getMetadata(playlist.get(queueIndex).a().b());
            mediaSession.a_4.a(currentMetadata);

            if (!mediaSession.b()) {
                mediaSession.a(true);
            }
        }

        @Override
        public void c(String mediaId, Bundle extras) {
            if (queueIndex < 0 && playlist.isEmpty()) {
                return;
            }

            currentMetadata = MusicProvider.getMetadata(mediaId);
            mediaSession.a_4.a(currentMetadata);

            // Point the queue index at the item with this media id
            MediaSessionCompat.QueueItem item = null;
            for (MediaSessionCompat.QueueItem it : playlist) {
                if (Objects.equals(it.a().b(), mediaId)) {
                    item = it;
                    break;
                }
            }
            if (item == null) {
                throw new NullPointerException();
            }

            queueIndex = playlist.indexOf(item);

            if (!mediaSession.b()) {
                mediaSession.a(true);
            }
        }

        @Override
        public void d() {
            player.pause();
        }

        @Override
        public void o() {
            if (repeatMode == PlaybackStateCompat.REPEAT_MODE_ONE) {
                a(0L);
            }else if (playlist.size() > 1) {
                queueIndex++;
                queueIndex %= playlist.size();
                currentMetadata = null;
                e();
            }
        }

        @Override
        public void p() {
            if (playlist.size() > 1) {
                queueIndex = queueIndex <= 0 ? playlist.size() : queueIndex--;
                queueIndex--;
                currentMetadata = null;
                e();
            }

        }

        @Override
        public void a(int repeatMode) {
            MusicService.this.repeatMode = repeatMode;
        }

        @Override
        public void b(int shuffleMode) {
            MusicService.this.shuffleMode = shuffleMode;
            if (shuffleMode == PlaybackStateCompat.SHUFFLE_MODE_ALL)
                Collections.shuffle(playlist);
            else
                if (playlist.size() > 1)
                    Collections.sort(playlist, new TitleComparator<>());
        }

        @Override
        public void a(String action, Bundle extras) {
            if (action == null)
                return;

            Analytics.logCustomAction();

            if (Objects.equals(action, "ACTION_EQUALIZER_ENABLED") && extras != null) {
                Analytics.logEqualizerToggle();

                boolean enabled = extras.getBoolean("EQUALIZER_ENABLED");
                MusicPlayer player = (MusicPlayer) MusicService.this.player;

                if (player.mediaPlayer != null) {
                    if (enabled) {
                        if (player.equalizer != null) {
                            player.equalizer.release();
                        }
                        player.applyEqualizer();
                    }else {
                        player.disableEqualizer();
                    }
                }
            }
        }

        @Override
        public void a(MediaDescriptionCompat description) {
            playlist.add(new MediaSessionCompat.QueueItem(null, description, description.hashCode()));
            queueIndex = queueIndex == -1 ? 0 : queueIndex;
            mediaSession.a_4.a(playlist);
        }

        @Override
        public void b(MediaDescriptionCompat description) {
            playlist.remove(new MediaSessionCompat.QueueItem(null, description, description.hashCode()));
            queueIndex = playlist.isEmpty() ? -1 : queueIndex;
            mediaSession.a_4.a(playlist);
        }

        // Stops, replays or advances depending on the repeat mode
        @Override
        public void r() {
            switch (repeatMode) {
            case PlaybackStateCompat.REPEAT_MODE_NONE:
                player.stop();
                mediaSession.a(false);
                break;
            case PlaybackStateCompat.REPEAT_MODE_ONE:
                a(0L);
                e();
                break;
            case PlaybackStateCompat.REPEAT_MODE_ALL:
                o();
                break;
            }
        }
    }



    @Override
    public void onCreate() {
        super.onCreate();

        AppComponent appComponent;
        if(componentsArray.get(serviceId) == null) {
            q.a.a.c.a("Creating new ConfigPersistentComponent id=%d", serviceId);
            appComponent = AppComponentImpl.builder()
                    .setDataComponent(
                            MusicPlayerApplication.Companion.get(this).getAppComponent()
                    )
                    .build();
            componentsArray.put(serviceId, appComponent);
        } else {
            q.a.a.c.a("Reusing ConfigPersistentComponent id=%d", serviceId);
            appComponent = componentsArray.get(serviceId);
        }

        ServiceModule serviceModule = new ServiceModule(this);
        serviceComponent = ((AppComponentImpl) appComponent).new ServiceComponentImpl(serviceModule);

        if (serviceComponent != null) {
            serviceComponent.inject(this);
        }
        musicServicePresenter.view = this;

        new EqualizerPreferences(this);

        // Start a new MediaSession
        mediaSession = new MediaSessionCompat(this, "MusicService");
        callback = new MediaSessionCallback();
        mediaSession.a(callback);
        mediaSession.a_4.a(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS
                | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS
                | MediaSessionCompat.FLAG_HANDLES_QUEUE_COMMANDS);
        a(mediaSession.a_4.a());

        notificationManager = new MusicNotificationManager(this);

        player = new MusicPlayer(this, new ServiceListener());
    }

    @Override
    public void onDestroy() {
        notificationManager.hide();
        player.stop();
        mediaSession.a_4.k();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public d_2.e_2 a(String clientPackageName, int clientUid,
                                 Bundle rootHints) {
        MusicProvider.load();

        return new d_2.e_2("root", null);
    }

    @Override
    public void a(String parentId, d_2.l_2<List<MediaBrowserCompat.MediaItem>> result) {
        result.b(MusicProvider.getMediaItems());
    }
}
