/*
 * Runs on the UI thread with values filled in by the code that queued it. It saves the elapsed
 * milliseconds as the view model's position, then sets the progress bar to the rounded percentage.
 * The Ref holders are read when run() executes, not when the task is built.
 */
package app.ui.main;

import android.widget.ProgressBar;

import com.nortavex.music.features.main.MainActivity;

import app.ui.ids.ViewIds;

import app.data.viewmodel.MusicViewModel;

import kotlin.jvm.internal.Ref;

public final class ProgressUpdateTask implements Runnable {
    public final MainActivity activity;
    public final Ref.LongRef elapsedMillis;
    public final Ref.FloatRef progressPercent;

    @Override
    public final void run() {
        MusicViewModel viewModel = activity.viewModel;
        viewModel.setPosition(elapsedMillis.element);
        ProgressBar progressBar = (ProgressBar) activity.findViewCached(ViewIds.progressBar);
        float percent = progressPercent.element;
        // Math.round would quietly turn NaN into 0, so NaN throws here instead of being shown as
        // empty progress.
        if (Float.isNaN(percent)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Rounds to the nearest whole percent, so 42.6 becomes 43 and 42.4 becomes 42.
        progressBar.setProgress(Math.round(percent));
    }

    public ProgressUpdateTask(MainActivity activity, Ref.LongRef elapsedMillis, Ref.FloatRef progressPercent) {
        this.activity = activity;
        this.elapsedMillis = elapsedMillis;
        this.progressPercent = progressPercent;
    }
}
