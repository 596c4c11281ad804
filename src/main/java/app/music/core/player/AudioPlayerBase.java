/*
 * Template for players: the final methods play, notifyListeners, pause and stop each forward to an
 * abstract hook that a subclass fills in.
 */
package app.music.core.player;

import android.content.Context;
import android.support.v4.media.MediaMetadataCompat;

/**
 * The service's view of a player. play opens the given track through setMetadata, which calls
 * notifyListeners once the source is ready; the subclass holds the player and does the start,
 * pause and stop itself.
 */
public abstract class AudioPlayerBase {
    public final Context context;

    public AudioPlayerBase(Context context) {
        this.context = context;
    }

    public abstract boolean isPlaying();

    public abstract void setMetadata(MediaMetadataCompat metadata);

    /**
     * Starts the prepared player and reports PLAYING.
     */
    protected abstract void onPlay();

    /**
     * Pauses the player and reports PAUSED.
     */
    protected abstract void onPause();

    /**
     * Releases the player and reports STOPPED.
     */
    protected abstract void onStop();

    /**
     * Makes no sound by itself; playback begins when setMetadata later calls notifyListeners.
     */
    public final void play(MediaMetadataCompat metadata) {
        setMetadata(metadata);
    }

    /**
     * Calls onPlay and nothing else, so it has to come after setMetadata has made the source
     * ready.
     */
    public final void notifyListeners() {
        onPlay();
    }

    public final void pause() {
        onPause();
    }

    public final void stop() {
        onStop();
    }
}
