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
        // The host replays, goes on or stops by the repeat mode; stopping reports STOPPED
        player.playbackHost.onPlaybackCompleted();
    }
}
