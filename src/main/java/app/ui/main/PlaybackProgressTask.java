package app.ui.main;

import android.os.SystemClock;
import android.support.v4.media.session.PlaybackStateCompat;

import com.nortavex.music.features.main.MainActivity;

import app.data.viewmodel.MusicViewModel;

import kotlin.jvm.internal.Ref;

/**
 * Computes the current playback position and progress percentage while playing and hands
 * them to the UI thread.
 */
public final class PlaybackProgressTask implements Runnable {
    public final MainActivity activity;

    @Override
    public final void run() {
        PlaybackStateCompat lastState = activity.lastPlaybackState;
        // Only a playing state advances the position. When the state is null or paused, nothing is
        // posted to the UI.
        if (lastState != null && lastState.getState() == PlaybackStateCompat.STATE_PLAYING) {
            Ref.LongRef elapsedMillis = new Ref.LongRef();
            elapsedMillis.element = activity.lastPlaybackState.getPosition();
            if (activity.lastPlaybackState.getState() == PlaybackStateCompat.STATE_PLAYING) {
                // Extrapolates from the last reported position. For example, position 10000, 500
                // ms since the update and speed 1 give 10500.
                long timeDelta = SystemClock.elapsedRealtime() - activity.lastPlaybackState.getLastPositionUpdateTime();
                elapsedMillis.element +=
                        (long) (timeDelta * activity.lastPlaybackState.getPlaybackSpeed());

                MusicViewModel viewModel = activity.viewModel;
                // Unboxing throws if the duration has no value yet.
                long totalMillis = viewModel.getDuration().getValue();

                Ref.FloatRef progressPercent = new Ref.FloatRef();

                // Integer division happens first. A duration under 1000 (no known length) would
                // make the divisor 0, so it shows no progress.
                progressPercent.element = totalMillis < 1000 ? 0f : (float) elapsedMillis.element / (totalMillis / 1000) * 100;
                // Views may only be touched on the UI thread, so the values travel in refs to a
                // task posted there.
                activity.runOnUiThread(new ProgressUpdateTask(activity, elapsedMillis, progressPercent));
            }
        }
    }

    public PlaybackProgressTask(MainActivity activity) {
        this.activity = activity;
    }
}
