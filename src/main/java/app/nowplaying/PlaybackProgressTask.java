package app.nowplaying;

import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.nortavex.music.features.nowplaying.NowPlayingActivity;

import kotlin.jvm.internal.Ref;

/**
 * Polls the MediaController for the current playback position
 * so the current time can be displayed to the user.
 */
public final class PlaybackProgressTask implements Runnable {

    /**
     * Holds the activity so each run can read its current controller; a null controller is
     * expected and tolerated.
     */
    public final NowPlayingActivity activity;

    public PlaybackProgressTask(final NowPlayingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MediaControllerCompat mediaController = activity.mediaController;
        // With no controller, playback state or metadata there is nothing to show, so the run ends
        // without touching the UI.
        if (mediaController == null || mediaController.getPlaybackState() == null
                || activity.mediaController.getMetadata() == null) {
            return;
        }

        PlaybackStateCompat currentPlaybackState = activity.mediaController.getPlaybackState();
        MediaMetadataCompat currentMetaData      = activity.mediaController.getMetadata();
        // Only a playing state posts an update; paused or stopped playback leaves the last shown
        // values in place.
        if (currentPlaybackState.getState() == PlaybackStateCompat.STATE_PLAYING) {
            /*
             * Advance the reported position by the time elapsed since the state was
             * captured, scaled by the playback speed, to approximate the current position.
             */
            Ref.LongRef currentPos = new Ref.LongRef();
            currentPos.element = activity.mediaController.getPlaybackState().getPosition();
            long timeDelta = SystemClock.elapsedRealtime() - currentPlaybackState.getLastPositionUpdateTime();

            currentPos.element = (long) (timeDelta * currentPlaybackState.getPlaybackSpeed()) + currentPos.element;
            long  duration        = currentMetaData.getLong(MediaMetadataCompat.METADATA_KEY_DURATION);
            // A duration under 1000 (no known length) would make the divisor zero, so it shows no
            // progress.
            float currentProgress = duration < 1000 ? 0f : (float) currentPos.element / (duration / 1000) * 100;

            // Views must be touched on the UI thread, so the computed values are handed over in a
            // separate Runnable.
            activity.runOnUiThread(new ProgressUiUpdater(activity, currentPos, duration, currentProgress));
        }
    }
}
