package app.music.core.player;

/**
 * Receives the player's events.
 */
public abstract class PlaybackHost {

    /**
     * Called when a track has played to its end.
     */
    public void onPlaybackCompleted() {
    }
}
