/*
 * Drives one MediaPlayer for the music service and reports its state: setMetadata opens a file and
 * blocks until it is prepared, onPlay, onPause and onStop move the player, and each of these
 * reports through updateState. updateState publishes a PlaybackStateCompat to the service's media
 * session and keeps the notification and foreground state in step. A new player is built only when
 * the path changes or forceReload is set, which STOPPED and failed opens do. setMetadata must come
 * before onPlay, because onPlay does nothing while no player exists. playbackHost must be a
 * MusicService.ServiceListener, since updateState casts it.
 */
package app.player;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.audiofx.Equalizer;
import android.os.Build;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import app.data.pref.EqualizerPreferences;
import app.music.core.player.AudioPlayerBase;
import app.music.core.player.PlaybackHost;
import app.music.core.player.notification.MusicNotificationManager;
import app.music.core.playback.util.PlayerUtils;

import com.nortavex.music.service.MusicService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class MusicPlayer extends AudioPlayerBase {
    public final Context appContext;

    /**
     * Null before the first setMetadata and after releasePlayer; onPlay and onPause then do
     * nothing.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Made for the current player's session and released together with it in releasePlayer.
     */
    public Equalizer equalizer = null;

    /**
     * Path of the file now loaded, compared with the next request's path to decide whether to
     * rebuild.
     */
    public String dataSource;
    /**
     * Last state passed to updateState; it starts at 0, STATE_NONE in PlaybackStateCompat, so the
     * first onStop still reports STOPPED.
     */
    public int playbackState;
    public boolean forceReload;
    public int audioSessionId;

    public MediaMetadataCompat metadata;
    public PlaybackHost playbackHost;
    public EqualizerPreferences preferences;

    /**
     * -1 means no pending seek; a value of 0 or more is reported as the position in place of the
     * player's until a PLAYING update clears it.
     */
    public int pendingSeekPosition = -1;


    public MusicPlayer(Context context, PlaybackHost playbackHost) {
        super(context);
        // -1 marks that no session was generated; generateAudioSessionId also returns
        // AudioManager.ERROR, which is -1, on failure.
        audioSessionId = -1;
        appContext = context.getApplicationContext();
        this.playbackHost = playbackHost;
        preferences = new EqualizerPreferences(context);
        // The id is made once, and every later MediaPlayer is put on it, so effects on the session
        // outlive player rebuilds.
        audioSessionId = ((AudioManager) appContext.
                getSystemService(Context.AUDIO_SERVICE)).generateAudioSessionId();
        // The equalizer screen puts its effects on this session, so they act on what plays here.
        preferences.prefs.edit().putInt("KEY_AUDIO_SESSION_ID", audioSessionId).apply();
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public void setMetadata(MediaMetadataCompat mediaMetadataCompat) {
        this.metadata = mediaMetadataCompat;
        // PlayerUtils turns the media id into the file path that is compared with dataSource and
        // opened.
        String newDataSource = PlayerUtils.filePathOf(this.metadata.getDescription().getMediaId());
        // The player is rebuilt when the source changes or after playback has stopped
        boolean reset = dataSource == null || !newDataSource.equals(dataSource);
        // forceReload is one-shot: it is cleared here, so only the first setMetadata after a stop
        // or a failed open forces a rebuild.
        if (forceReload) {
            reset = true;
            forceReload = false;
        }
        if (reset) {
            releasePlayer();
            dataSource = newDataSource;
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                if (audioSessionId != -1) {
                    mediaPlayer.setAudioSessionId(audioSessionId);
                }
                // The equalizer is set up once per new player, from the stored enabled flag.
                if (preferences.isEqualizerEnabled()) {
                    applyEqualizer();
                } else {
                    disableEqualizer();
                }

                // End of track is passed on to the host, which decides what plays next.
                mediaPlayer.setOnCompletionListener(new PlayerCompletionListener(this));
            }
            try {
                mediaPlayer.setDataSource(dataSource);
            } catch (IOException e) {
                forceReload = true;
                throw new RuntimeException("Failed to open file: " + dataSource, e);
            }
            try {
                // prepare() blocks the calling thread until the source is ready. Any failure is
                // rethrown unchecked with the path, and the next request opens the source afresh.
                mediaPlayer.prepare();
            } catch (Exception e) {
                forceReload = true;
                throw new RuntimeException("Failed to open file: " + dataSource, e);
            }
        } else {
            // Same file with no forced reload: if it is already playing, returns without telling
            // listeners, so asking again for the current track neither restarts nor re-announces
            // it.
            if (isPlaying())
                return;
        }
        // Reached after a rebuild, or for the same file while it is not playing.
        notifyListeners();
    }

    @Override
    protected void onPlay() {
        // Needs a prepared player; with none, the state stays as it was.
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            updateState(PlaybackStateCompat.STATE_PLAYING);
        }
    }

    @Override
    protected void onPause() {
        // Pausing while not playing reports nothing, so the state does not change.
        if (isPlaying()) {
            mediaPlayer.pause();
            updateState(PlaybackStateCompat.STATE_PAUSED);
        }
    }

    /**
     * STOPPED is reported once: a stop while stopped only releases, so a screen that answers
     * STOPPED with a stop does not start a loop.
     */
    @Override
    protected void onStop() {
        if (playbackState != PlaybackStateCompat.STATE_STOPPED) {
            updateState(PlaybackStateCompat.STATE_STOPPED);
        }
        // Releases even when already stopped, so the next setMetadata builds a new player.
        releasePlayer();
    }

    /**
     * Needs a player, since the effect is made on its session; without one it does nothing.
     */
    public final void disableEqualizer() {
        if (mediaPlayer != null) {
            equalizer = new Equalizer(0, mediaPlayer.getAudioSessionId());
            equalizer.setEnabled(false);
        }
    }

    public final void applyEqualizer() {
        if (mediaPlayer == null) {
            return;
        }

        // Priority 0 is passed to the Equalizer constructor for this session.
        equalizer = new Equalizer(0, mediaPlayer.getAudioSessionId());
        equalizer.setEnabled(true);
        // A stored position of 0 means custom band levels, otherwise it is the preset index plus one
        int selectedPresetPosition = preferences.prefs.getInt("KEY_PRESET_POS", 0);
        // For example, a stored 3 selects preset 2; a stored 0 falls through to the five band
        // levels.
        if (selectedPresetPosition != 0)
            equalizer.usePreset((short) (selectedPresetPosition - 1));
        else {
            // Stored progress is an offset from the lowest level, in millibels: with a minimum of
            // -1500, progress 1500 sets the band to 0.
            short minLevel = equalizer.getBandLevelRange()[0];
            // Bands 0 to 4 read KEY_BAND1 to KEY_BAND5; a missing key gives 0, which is the lowest
            // level.
            for (short i = 0; i < 5; i++) {
                int progress;
                switch (i) {
                    case 0:
                        progress = preferences.prefs.getInt("KEY_BAND1_PROGRESS", 0);
                        break;
                    case 1:
                        progress = preferences.prefs.getInt("KEY_BAND2_PROGRESS", 0);
                        break;
                    case 2:
                        progress = preferences.prefs.getInt("KEY_BAND3_PROGRESS", 0);
                        break;
                    case 3:
                        progress = preferences.prefs.getInt("KEY_BAND4_PROGRESS", 0);
                        break;
                    case 4:
                        progress = preferences.prefs.getInt("KEY_BAND5_PROGRESS", 0);
                        break;
                    default:
                        continue;
                }
                equalizer.setBandLevel(i, (short) (progress + minLevel));
            }
        }
    }

    /**
     * Each reference is cleared after release, so calling it again does nothing and setMetadata
     * knows to build anew.
     */
    public final void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (equalizer != null) {
            equalizer.release();
            equalizer = null;
        }
    }

    public final void updateState(int state) {
        playbackState = state;
        if (playbackState == PlaybackStateCompat.STATE_STOPPED) {
            // Marks that the next setMetadata must rebuild, even for the same path, since onStop
            // releases the player.
            forceReload = true;
        }
        // With a pending seek of 30000, a PAUSED update reports 30000 and keeps it; a PLAYING
        // update also reports 30000, then clears it so later updates read the player.
        long currentPosition = pendingSeekPosition;
        if (pendingSeekPosition >= 0) {
            if (playbackState == PlaybackStateCompat.STATE_PLAYING) {
                pendingSeekPosition = -1;
            }
        } else {
            currentPosition =
                    mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
        }
        List<PlaybackStateCompat.CustomAction> customActions = new ArrayList<>();
        long actions;
        // The actions follow the state: only PLAYING offers SEEK_TO, STOPPED and PAUSED offer
        // PLAY, and any other state also offers PLAY_PAUSE.
        switch (playbackState) {
            case PlaybackStateCompat.STATE_STOPPED:
                actions = PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID |
                        PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH |
                        PlaybackStateCompat.ACTION_SKIP_TO_NEXT |
                        PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS |
                        PlaybackStateCompat.ACTION_PLAY |
                        PlaybackStateCompat.ACTION_PAUSE;
                break;
            case PlaybackStateCompat.STATE_PLAYING:
                actions = PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID |
                        PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH |
                        PlaybackStateCompat.ACTION_SKIP_TO_NEXT |
                        PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS |
                        PlaybackStateCompat.ACTION_STOP |
                        PlaybackStateCompat.ACTION_PAUSE |
                        PlaybackStateCompat.ACTION_SEEK_TO;
                break;
            case PlaybackStateCompat.STATE_PAUSED:
                actions = PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID |
                        PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH |
                        PlaybackStateCompat.ACTION_SKIP_TO_NEXT |
                        PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS |
                        PlaybackStateCompat.ACTION_PLAY |
                        PlaybackStateCompat.ACTION_STOP;

                break;
            default:
                actions = PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID |
                        PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH |
                        PlaybackStateCompat.ACTION_SKIP_TO_NEXT |
                        PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS |
                        PlaybackStateCompat.ACTION_PLAY |
                        PlaybackStateCompat.ACTION_PLAY_PAUSE |
                        PlaybackStateCompat.ACTION_STOP |
                        PlaybackStateCompat.ACTION_PAUSE;
                break;
        }


        // Passed as the update time in setState; clients add the time since then, at speed 1.0, to
        // estimate the position while playing.
        long bufferedPosition = SystemClock.elapsedRealtime();


        // Throws ClassCastException if the host is not a MusicService.ServiceListener.
        MusicService.ServiceListener changeReceiver = (MusicService.ServiceListener) playbackHost;

        PlaybackStateCompat pbState = new PlaybackStateCompat.Builder().setActions(actions)
                .setState(playbackState, currentPosition, 1.0f, bufferedPosition).build();

        // 0 when there is no player; the value is only logged.
        final int sessionId = mediaPlayer != null ? mediaPlayer.getAudioSessionId() : 0;

        MediaSessionCompat mediaSession = changeReceiver.service.mediaSession;

        // The session gets the new state before the notification is updated, so controls and the
        // notification show the same state.
        mediaSession.setPlaybackState(pbState);
        Log.e("MusicService", "sessionID=" + sessionId);
        switch (pbState.getState()) {
            case PlaybackStateCompat.STATE_PLAYING:
                // Built from the metadata of the service's player, cast to MusicPlayer, with the
                // state just published.
                Notification playingNotification = changeReceiver.service.
                        notificationManager.
                        createNotification(
                                ((MusicPlayer) changeReceiver.
                                        service.player).metadata,
                                pbState,
                                changeReceiver.service.
                                        createContentIntent()
                        );
                // serviceStarted keeps the service from being started again on every PLAYING
                // update. The STOPPED branch clears it.
                if (!changeReceiver.service.
                        serviceStarted) {
                    Intent serviceIntent = new Intent(changeReceiver.service,
                            MusicService.class);
                    // From Android O a service started this way must call startForeground soon
                    // after, which the line below does in the same update.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        changeReceiver.service.
                                startForegroundService(serviceIntent);
                    } else {
                        changeReceiver.service.
                                startService(serviceIntent);
                    }
                    changeReceiver.service.
                            serviceStarted = true;

                }
                // Runs on every PLAYING update, refreshing the notification even when the service
                // is already running.
                changeReceiver.service.
                        startForeground(MusicNotificationManager.NOTIFICATION_ID, playingNotification);

                break;
            case PlaybackStateCompat.STATE_PAUSED:
                // Leaves foreground but keeps the notification, which is then redrawn with the
                // paused state.
                changeReceiver.service.
                        stopForeground(false);
                MusicNotificationManager musicNotificationManager =
                        changeReceiver.service.
                                notificationManager;

                AudioPlayerBase player = changeReceiver.
                        service.player;

                Notification notification = musicNotificationManager.
                        createNotification(
                                ((MusicPlayer) player).
                                        metadata, pbState,
                                changeReceiver.service.
                                        createContentIntent());

                // The same id replaces the playing notification instead of adding a second one.
                musicNotificationManager.notificationManager.notify(MusicNotificationManager.NOTIFICATION_ID, notification);
                break;
            case PlaybackStateCompat.STATE_STOPPED:
                // Removes the notification and stops the service. Clearing serviceStarted lets
                // the next PLAYING update start it again.
                changeReceiver.service.
                        stopForeground(true);
                changeReceiver.service.
                        stopSelf();
                changeReceiver.service.
                        serviceStarted = false;
                // Other states, such as STATE_NONE, change neither the notification nor the
                // service.
                break;
        }

    }
}
