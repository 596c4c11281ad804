/*
 * Writes a playback position, a duration and a percent into the now-playing activity's
 * current-time label, total-time label and seek bar. PlaybackProgressTask computes these values
 * off the UI thread and posts this runnable through runOnUiThread. The holder is shared between
 * the two, so the position shown is the value it holds when this runs.
 */
package app.nowplaying;

import android.widget.SeekBar;
import android.widget.TextView;

import com.nortavex.music.features.nowplaying.NowPlayingActivity;

import app.ui.ids.ViewIds;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ProgressUiUpdater implements Runnable {
    public final NowPlayingActivity activity;
    public final Ref.LongRef position;
    public final long duration;
    public final float percent;

    public ProgressUiUpdater(NowPlayingActivity activity, Ref.LongRef position, long duration, float percent) {
        this.activity = activity;
        this.position = position;
        this.duration = duration;
        this.percent = percent;
    }

    @Override
    public final void run() {
        TextView textViewCurrentPos = (TextView) activity.findCachedView(ViewIds.textViewCurrentPos);
        Intrinsics.checkExpressionValueIsNotNull(textViewCurrentPos, "textViewCurrentPos");
        // The cast binds before the division, so the long is narrowed first and then divided by
        // 1000; a position of 90500 gives formatTime(90).
        textViewCurrentPos.setText(activity.formatTime((int)position.element / 1000));

        TextView textViewTotalDuration = (TextView) activity.findCachedView(ViewIds.textViewTotalDuration);
        Intrinsics.checkExpressionValueIsNotNull(textViewTotalDuration, "textViewTotalDuration");
        // The duration is divided by 1000000 before narrowing; 180000000 gives formatTime(180).
        textViewTotalDuration.setText(activity.formatTime((int)(duration / 1000000)));

        SeekBar seekBar = (SeekBar) activity.findCachedView(ViewIds.seekBar);
        Intrinsics.checkExpressionValueIsNotNull(seekBar, "seekBar");
        float percent = this.percent;
        // Math.round would turn NaN into 0, so NaN is rejected with an exception instead.
        if (Float.isNaN(percent)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Rounds to the nearest int, for example 42.6 to 43.
        seekBar.setProgress(Math.round(percent));
    }
}
