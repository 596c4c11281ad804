package app.player;

import android.media.MediaPlayer;
import android.support.v4.media.session.PlaybackStateCompat;

public class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MusicPlayer player;

    public PlayerCompletionListener(MusicPlayer musicPlayer) {
        player = musicPlayer;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        player.playbackHost.onPlaybackCompleted();
        // Reporting STOPPED sets forceReload, so the next setMetadata rebuilds the player even for
        // the same source.
        player.updateState(PlaybackStateCompat.STATE_STOPPED);
    }
}
