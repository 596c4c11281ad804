/*
 * Shows the current track, album art and play, seek, shuffle and repeat controls, and passes user
 * actions to a music service through a MusicServiceConnector's transport controls. onCreate
 * attaches the activity as the presenter's view, wires the buttons and draws the repeat and
 * shuffle state the presenter has stored. onStart connects to the service and onStop releases it.
 * Service callbacks drive the UI: a controller connection pushes the stored shuffle and repeat
 * modes, playback state flips the play-pause toggle and starts or stops a one-second progress
 * task, and metadata fills in title, artist and art. Widget listeners are detached around
 * programmatic changes so that onCheckedChanged sees only user input.
 */
package com.nortavex.music.features.nowplaying;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ui.ids.ViewIds;
import app.di.component.ConfigPersistentComponentImpl;
import app.playback.MusicServiceConnector;
import app.playback.MusicServiceListener;
import app.ui.base.BaseActivity;
import app.ui.base.BasePresenter;
import app.nowplaying.NowPlayingView;
import app.nowplaying.PlaybackProgressTask;
import app.nowplaying.NowPlayingPresenter;
import app.converters.Constants;

import com.nortavex.music.R;
import com.nortavex.music.service.MusicService;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class NowPlayingActivity extends BaseActivity implements NowPlayingView, MusicServiceListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Set in onControllerConnected and read by seekToPercent for the track duration. While it is
     * null, a seek does nothing.
     */
    public MediaControllerCompat   mediaController;
    /**
     * Taken from the injected component in onCreate. getPresenter, and therefore the repeat click,
     * throws before that.
     */
    public NowPlayingPresenter     presenter;
    /**
     * Created in onCreate and used by every transport call. Methods that find it null throw an
     * uninitialized-property exception.
     */
    public MusicServiceConnector   mediaBrowserHelper;
    /**
     * Non-null only while the progress ticks run. onPlaybackStateChanged and onStop shut it down
     * and reset it together with progressTask.
     */
    public ScheduledExecutorService  scheduler;
    public Runnable                  progressTask;
    /**
     * Maps a view id to its view for findCachedView. Created on first use.
     */
    public HashMap                         viewCache;

    /**
     * Decodes the file at filePath read-only through the content resolver. Any Exception or Error
     * on the way is swallowed and replaced by the default album art; this includes a null path or an
     * OutOfMemoryError while decoding. A null descriptor or an undecodable file returns null
     * without the fallback.
     */
    public final Bitmap loadBitmap(Context context, String filePath) {
        Bitmap bitmap = null;
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        // Default options, so the file is decoded at full size.
        BitmapFactory.Options options = new BitmapFactory.Options();
        try {
            ParcelFileDescriptor fileDescriptor = context.getContentResolver().openFileDescriptor(Uri.fromFile(new File(filePath)), "r");
            if (fileDescriptor != null) {
                bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor.getFileDescriptor(), null, options);
                // Closed after decoding, since the returned bitmap no longer needs the descriptor.
                fileDescriptor.close();
            }
        } catch (Error e) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_album_art);
        } catch (Exception e) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_album_art);
        }
        return bitmap;
    }

    @Override
    public void tintBackButton(String colorCode) {
        if (colorCode == null) {
            Intrinsics.checkParameterIsNotNull(colorCode, "colorCode");
            throw null;
        }
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. Nothing
        // in these tint methods catches it.
        int color = Color.parseColor(colorCode);
        // All five entries carry the same colour, so the back button is tinted colorCode in every
        // listed state.
        ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled}, new int[]{android.R.attr.state_pressed}, new int[]{android.R.attr.state_focused}, new int[]{android.R.attr.state_pressed}}, new int[]{color, color, color, color, color});
        ImageView imageView = (ImageView) findCachedView(ViewIds.backBtn);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "backBtn");
        imageView.setImageTintList(colorStateList);
    }

    @Override
    public void tintSeekBarThumb(String colorCode) {
        if (colorCode == null) {
            Intrinsics.checkParameterIsNotNull(colorCode, "colorCode");
            throw null;
        }
        int color = Color.parseColor(colorCode);
        ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled}, new int[]{android.R.attr.state_pressed}, new int[]{android.R.attr.state_focused}, new int[]{android.R.attr.state_pressed}}, new int[]{color, color, color, color, color});
        SeekBar seekBar = (SeekBar) findCachedView(ViewIds.seekBar);
        Intrinsics.checkExpressionValueIsNotNull(seekBar, "seekBar");
        seekBar.setThumbTintList(colorStateList);
    }

    @Override
    public void tintShuffleToggle(String colorCode) {
        if (colorCode == null) {
            Intrinsics.checkParameterIsNotNull(colorCode, "colorCode");
            throw null;
        }
        int color = Color.parseColor(colorCode);
        int grey = ContextCompat.getColor(this, R.color.grey_de);

        // Entry order matters because the first matching state wins. A checked toggle gets
        // colorCode, while an unchecked but enabled one matches the second entry and gets grey_de.
        ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled}, new int[]{android.R.attr.state_pressed}, new int[]{android.R.attr.state_focused}, new int[]{android.R.attr.state_pressed}}, new int[]{color, grey, grey, grey, grey});
        CheckBox checkBox = (CheckBox) findCachedView(ViewIds.shuffleToggle);
        Intrinsics.checkExpressionValueIsNotNull(checkBox, "shuffleToggle");
        checkBox.setButtonTintList(colorStateList);
    }

    @Override
    public void showRepeatOne(String colorCode) {
        if (colorCode == null) {
            Intrinsics.checkParameterIsNotNull(colorCode, "colorCode");
            throw null;
        }
        int color = Color.parseColor(colorCode);
        ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled}, new int[]{android.R.attr.state_pressed}, new int[]{android.R.attr.state_focused}, new int[]{android.R.attr.state_pressed}}, new int[]{color, color, color, color, color});
        ((ImageView) findCachedView(ViewIds.repeatBtn)).setImageResource(R.drawable.ic_repeat_once);
        // The icon is swapped first, then the tint is applied to the same cached view.
        ImageView imageView = (ImageView) findCachedView(ViewIds.repeatBtn);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "repeatBtn");
        imageView.setImageTintList(colorStateList);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = ((ConfigPersistentComponentImpl.ActivityComponentImpl) getActivityComponent()).configPersistentComponent.nowPlayingPresenterProvider.get();
        BasePresenter pres = presenter;
        if (pres == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nowPlayingPresenter");
            throw null;
        }
        // The view must be attached before the presenter is queried below. Every show*, tint* and
        // setShuffleChecked call goes through presenter.view and is silently skipped while it is null.
        pres.view = this;

        Intent intent = getIntent();

        // Runs before the Constants.Analytics values are read by the repeat and shuffle setup
        // below.
        Constants.Analytics.init();

        // The extra is used as a file path, not a URL. A missing extra makes loadBitmap fall back
        // to the default album art rather than fail.
        String albumArtPath = intent.getStringExtra("IMAGE_URL_KEY");
        // A null result leaves the layout's own image in place.
        Bitmap albumArt = loadBitmap(this, albumArtPath);
        if (albumArt != null) {
            ((ImageView) findCachedView(ViewIds.albumArtImgView)).setImageBitmap(albumArt);
        }

        // Created here but not yet connected. onStart calls start on it, so this must run first.
        mediaBrowserHelper = new MusicServiceConnector(this, MusicService.class);
        MusicServiceConnector musicServiceConnector = mediaBrowserHelper;
        if (musicServiceConnector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMediaBrowserHelper");
            throw null;
        }
        // Routes controller, playback-state and metadata callbacks to this activity.
        musicServiceConnector.listener = this;
        ((CheckBox) findCachedView(ViewIds.playPauseToggle)).setOnCheckedChangeListener(this);
        ((ImageView) findCachedView(ViewIds.skipNextBtn)).setOnClickListener(new ControlClickListener(0, this));
        ((ImageView) findCachedView(ViewIds.skipPrevBtn)).setOnClickListener(new ControlClickListener(1, this));
        ((ImageView) findCachedView(ViewIds.repeatBtn)).setOnClickListener(new ControlClickListener(2, this));
        ((SeekBar) findCachedView(ViewIds.seekBar)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Empty, so moving the thumb, by code or by drag, sends no seek.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Seeks only when the finger lifts, passing the bar's progress to seekToPercent as a
            // percentage.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBar == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                NowPlayingActivity.this.seekToPercent(seekBar.getProgress());
            }
        });

        ((ImageView) findCachedView(ViewIds.backBtn)).setOnClickListener(new ControlClickListener(3, this));

        // Reads the presenter again. The setup below uses its stored repeat mode, shuffle mode and
        // colour.
        NowPlayingPresenter nowPlayingPresenter = presenter;
        if (nowPlayingPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nowPlayingPresenter");
            throw null;
        }
        int repeatMode = nowPlayingPresenter.dataManager.getRepeatMode();
        nowPlayingPresenter.checkViewAttached();
        String colorHex = nowPlayingPresenter.dataManager.getColorHex();
        // This is the activity itself, attached above, so the tint and show calls below land on
        // its own methods.
        NowPlayingView nowPlayingView = nowPlayingPresenter.view;
        // A null stored colour throws here, on the first tint, before any repeat or shuffle state
        // is drawn.
        if (nowPlayingView != null) {
            if (colorHex != null) {
                nowPlayingView.tintBackButton(colorHex);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        if (nowPlayingView != null) {
            if (colorHex != null) {
                nowPlayingView.tintSeekBarThumb(colorHex);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        if (nowPlayingView != null) {
            if (colorHex != null) {
                nowPlayingView.tintShuffleToggle(colorHex);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        // Same mapping as the repeat click, but without changing the mode. The repeatOff() value
        // shows the grey off icon, 2 the tinted repeat icon, 1 the tinted repeat-one icon, and any
        // other value leaves the layout's icon.
        if (repeatMode == Constants.Analytics.repeatOff()) {
            if (nowPlayingView != null) {
                nowPlayingView.showRepeatOff();
            }
        } else {
            // The results of repeatAll(), repeatOne() and shuffleOn() are not used by these tests;
            // the literals 2, 1 and 1 decide.
            Constants.Analytics.repeatAll();
            if (repeatMode == 2) {
                if (nowPlayingView != null) {
                    if (colorHex != null) {
                        nowPlayingView.showRepeatAll(colorHex);
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
            } else {
                Constants.Analytics.repeatOne();
                if (repeatMode == 1) {
                    if (nowPlayingView != null) {
                        if (colorHex != null) {
                            nowPlayingView.showRepeatOne(colorHex);
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    }
                }
            }
        }
        // setShuffleChecked drives the shuffle toggle, not playback. Shuffle off unchecks it, shuffle 1
        // checks it, and any other value leaves it untouched.
        int shuffle = nowPlayingPresenter.dataManager.getShuffleMode();
        // The shuffle toggle gets this activity as its checked-change listener only inside
        // setShuffleChecked. A stored shuffle value other than shuffleOff() or 1 therefore leaves
        // the toggle without a listener.
        if (shuffle == Constants.Analytics.shuffleOff()) {
            if (nowPlayingView != null) {
                nowPlayingView.setShuffleChecked(false);
            }
        } else {
            Constants.Analytics.shuffleOn();
            if (shuffle == 1) {
                if (nowPlayingView != null) {
                    nowPlayingView.setShuffleChecked(true);
                }
            }
        }
    }

    @Override
    public void onChildrenLoaded(String parentId, List<MediaBrowserCompat.MediaItem> children) {
        // Nothing is done with the children beyond these null checks.
        if (parentId == null) {
            Intrinsics.checkParameterIsNotNull(parentId, "parentId");
            throw null;
        }

        if (children == null) {
            Intrinsics.checkParameterIsNotNull(children, "children");
            throw null;
        }
    }

    @Override
    public void onControllerConnected(MediaControllerCompat mediaController) {
        // Stored first, so seekToPercent can read the duration even when forwarding below is
        // skipped.
        this.mediaController = mediaController;
        MusicServiceConnector musicServiceConnector = mediaBrowserHelper;
        if (musicServiceConnector != null) {
            // Each time a controller connects, the stored shuffle mode goes to setShuffleMode(int) and the
            // stored repeat mode to setRepeatMode(int) on the transport controls. Without controls the method
            // returns and nothing is forwarded.
            if (musicServiceConnector.getTransportControls() != null) {
                // presenter is read directly here, not through getPresenter, so a missing
                // presenter fails with a plain NullPointerException.
                MusicServiceConnector shuffleConnector = mediaBrowserHelper;
                if (shuffleConnector != null) {
                    int shuffleValue = presenter.dataManager.getShuffleMode();
                    shuffleConnector.getTransportControls().setShuffleMode(shuffleValue);
                    MusicServiceConnector repeatConnector = mediaBrowserHelper;
                    if (repeatConnector != null) {
                        int repeatValue = presenter.dataManager.getRepeatMode();
                        repeatConnector.getTransportControls().setRepeatMode(repeatValue);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mMediaBrowserHelper");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mMediaBrowserHelper");
                throw null;
            } else {
                return;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("mMediaBrowserHelper");
        throw null;
    }

    @Override
    public void onPlaybackStateChanged(final PlaybackStateCompat state) {
        // A null state is ignored, leaving the toggle and the ticks as they are.
        if (state != null) {
            // The toggle is checked while paused
            boolean playing = state.getState() == PlaybackStateCompat.STATE_PLAYING;
            // Both branches do the same thing and differ only in the value of playing.
            if (playing) {
                ((CheckBox) findCachedView(ViewIds.playPauseToggle)).setOnCheckedChangeListener(null);
                // The listener is detached first, so this setChecked cannot reach onCheckedChanged
                // and send play or pause back to the service.
                CheckBox playPauseToggle = (CheckBox) findCachedView(ViewIds.playPauseToggle);
                Intrinsics.checkExpressionValueIsNotNull(playPauseToggle, "playPauseToggle");
                playPauseToggle.setChecked(!playing);
            } else {
                ((CheckBox) findCachedView(ViewIds.playPauseToggle)).setOnCheckedChangeListener(null);
                CheckBox playPauseToggle = (CheckBox) findCachedView(ViewIds.playPauseToggle);
                Intrinsics.checkExpressionValueIsNotNull(playPauseToggle, "playPauseToggle");
                playPauseToggle.setChecked(!playing);
            }
            ((CheckBox) findCachedView(ViewIds.playPauseToggle)).setOnCheckedChangeListener(this);
            // A playing state while the ticks already run schedules nothing more
            if (playing && scheduler == null) {
                if (scheduler == null) {
                    // One thread runs the task, so the ticks run one after another.
                    scheduler = Executors.newSingleThreadScheduledExecutor();
                }
                if (progressTask == null) {
                    // The task receives this activity but runs on the scheduler thread, not the UI
                    // thread.
                    progressTask = new PlaybackProgressTask(this);
                }
                ScheduledExecutorService executor = scheduler;
                if (executor != null) {
                    // Runs at once and then once a second until shutdownNow. If a run throws, the
                    // executor suppresses every later run.
                    executor.scheduleAtFixedRate(progressTask, 0, 1, TimeUnit.SECONDS);
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else if (!playing) {
                // Any state other than STATE_PLAYING, such as paused, buffering or stopped, stops
                // the ticks. A null scheduler means they were not running.
                ScheduledExecutorService executor = scheduler;
                if (executor != null) {
                    executor.shutdownNow();
                    scheduler = null;
                    progressTask = null;
                }
            }
            // The service handles the end of a track itself, so no stop is sent back (a stop
            // would replay or skip by the repeat mode).
            if (state.getState() == PlaybackStateCompat.STATE_STOPPED) {
                // In the stopped state the method only returns after these checks, but it still
                // throws if the connector was never created.
                MusicServiceConnector musicServiceConnector = mediaBrowserHelper;
                if (musicServiceConnector != null) {
                    if (musicServiceConnector.getTransportControls() != null) {
                        MusicServiceConnector stopConnector = mediaBrowserHelper;
                        if (stopConnector != null) {
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mMediaBrowserHelper");
                        throw null;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mMediaBrowserHelper");
                throw null;
            }
        }
    }

    @Override
    public void onMetadataChanged(MediaMetadataCompat metadata) {
        if (metadata != null) {
            // The art URI string is passed to loadBitmap as a file path. A missing key gives null,
            // and loadBitmap then falls back to the default album art.
            String albumArtPath = metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI);
            String songName = metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE);
            String artistName = metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST);
            TextView songNameTxtView = (TextView) findCachedView(ViewIds.songNameTxtView);
            Intrinsics.checkExpressionValueIsNotNull(songNameTxtView, "songNameTxtView");
            // A missing title or artist is set as null, which TextView shows as empty text.
            songNameTxtView.setText(songName);
            TextView songArtistTxtView = (TextView) findCachedView(ViewIds.songArtistTxtView);
            Intrinsics.checkExpressionValueIsNotNull(songArtistTxtView, "songArtistTxtView");
            songArtistTxtView.setText(artistName);
            Bitmap albumArt = loadBitmap(this, albumArtPath);
            if (albumArt != null) {
                ((ImageView) findCachedView(ViewIds.albumArtImgView)).setImageBitmap(albumArt);
            }
        }
    }

    @Override
    public void onQueueChanged(MediaControllerCompat.PlaybackInfo queue) {
    }

    @Override
    public void setShuffleChecked(boolean checked) {
        ((CheckBox) findCachedView(ViewIds.shuffleToggle)).setOnCheckedChangeListener(null);
        // The listener is removed before setChecked and re-attached after it, so restoring the
        // stored state does not call setShuffle and save it again.
        CheckBox checkBox = (CheckBox) findCachedView(ViewIds.shuffleToggle);
        Intrinsics.checkExpressionValueIsNotNull(checkBox, "shuffleToggle");
        checkBox.setChecked(checked);
        ((CheckBox) findCachedView(ViewIds.shuffleToggle)).setOnCheckedChangeListener(this);
    }

    @Override
    public void showRepeatOff() {
        ((ImageView) findCachedView(ViewIds.repeatBtn)).setImageResource(R.drawable.ic_repeat_off);
        // Off always uses the fixed grey_dd colour rather than the stored colour, which is why
        // this method takes no colour argument.
        int color = ContextCompat.getColor(this, R.color.grey_dd);
        ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled}, new int[]{android.R.attr.state_pressed}, new int[]{android.R.attr.state_focused}, new int[]{android.R.attr.state_pressed}}, new int[]{color, color, color, color, color});
        ImageView imageView = (ImageView) findCachedView(ViewIds.repeatBtn);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "repeatBtn");
        imageView.setImageTintList(colorStateList);
    }

    @Override
    public void showRepeatAll(String colorCode) {
        if (colorCode == null) {
            Intrinsics.checkParameterIsNotNull(colorCode, "colorCode");
            throw null;
        }
        int color = Color.parseColor(colorCode);
        ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled}, new int[]{android.R.attr.state_pressed}, new int[]{android.R.attr.state_focused}, new int[]{android.R.attr.state_pressed}}, new int[]{color, color, color, color, color});
        ((ImageView) findCachedView(ViewIds.repeatBtn)).setImageResource(R.drawable.ic_repeat);
        ImageView imageView = (ImageView) findCachedView(ViewIds.repeatBtn);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "repeatBtn");
        imageView.setImageTintList(colorStateList);
    }

    /**
     * Called by the repeat cycle right after it stores mode 2, and passes that same 2 to setRepeatMode(int) on
     * the transport controls. Does nothing when no controls are available.
     */
    @Override
    public void sendRepeatAll() {
        MusicServiceConnector musicServiceConnector = mediaBrowserHelper;
        if (musicServiceConnector != null) {
            // A null connector throws, while null transport controls only skip the call. The same
            // pattern holds in the other send methods.
            if (musicServiceConnector.getTransportControls() != null) {
                MusicServiceConnector repeatConnector = mediaBrowserHelper;
                if (repeatConnector != null) {
                    repeatConnector.getTransportControls().setRepeatMode(2);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mMediaBrowserHelper");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mMediaBrowserHelper");
            throw null;
        }
    }

    /**
     * Called by the repeat cycle right after it stores mode 1, and passes that same 1 to setRepeatMode(int).
     * Does nothing without transport controls.
     */
    @Override
    public void sendRepeatOne() {
        MusicServiceConnector musicServiceConnector = mediaBrowserHelper;
        if (musicServiceConnector != null) {
            if (musicServiceConnector.getTransportControls() != null) {
                MusicServiceConnector repeatConnector = mediaBrowserHelper;
                if (repeatConnector != null) {
                    repeatConnector.getTransportControls().setRepeatMode(1);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mMediaBrowserHelper");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mMediaBrowserHelper");
            throw null;
        }
    }

    /**
     * Called by the repeat cycle after it stores repeatOff(), and passes the literal 0 to setRepeatMode(int).
     */
    @Override
    public void sendRepeatOff() {
        MusicServiceConnector musicServiceConnector = mediaBrowserHelper;
        if (musicServiceConnector != null) {
            if (musicServiceConnector.getTransportControls() != null) {
                MusicServiceConnector repeatConnector = mediaBrowserHelper;
                if (repeatConnector != null) {
                    repeatConnector.getTransportControls().setRepeatMode(0);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mMediaBrowserHelper");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mMediaBrowserHelper");
            throw null;
        }
    }

    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // The int id is boxed to an Integer key.
        View view = (View) viewCache.get(id);
        // A missing view is cached as null, so each later call for that id searches the layout
        // again. A view that is found is looked up only once.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public final void seekToPercent(int percent) {
        long pos;
        MediaControllerCompat mediaControllerCompat = this.mediaController;
        // Without a connected controller or its metadata there is no duration, so the seek is
        // dropped.
        if (mediaControllerCompat == null || mediaControllerCompat.getMetadata() == null) {
            return;
        }
        // The metadata holds the stored milliseconds taken as seconds, so this is the duration in
        // milliseconds, scaled by the seek bar percentage
        long duration = this.mediaController.getMetadata().getLong(MediaMetadataCompat.METADATA_KEY_DURATION) / 1000;
        // Integer division truncates. For example, 240000 ms gives 240000000 / 1000 = 240000, and
        // percent 33 gives 33 * 240000 / 100 = 79200 ms. The product is a long, so it cannot overflow.
        pos = (percent * duration) / 100;
        // As a trace: a stored duration of 240000 gives 240 after the division, and percent 33
        // then gives 33 * 240 / 100 = 79, the value passed to seekTo.
        MusicServiceConnector musicServiceConnector = mediaBrowserHelper;
        if (musicServiceConnector != null) {
            // Null transport controls drop the seek silently.
            if (musicServiceConnector.getTransportControls() != null) {
                MusicServiceConnector seekConnector = mediaBrowserHelper;
                if (seekConnector != null) {
                    seekConnector.getTransportControls().seekTo(pos);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mMediaBrowserHelper");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mMediaBrowserHelper");
            throw null;
        }
    }

    public final String formatTime(int time) {
        // Minutes then seconds, with no hours part. For example, 125 gives 02:05 and 3725 gives
        // 62:05. Minutes widen past two digits once they exceed 99.
        String formattedString = String.format("%02d:%02d", time / 60, time % 60);
        Intrinsics.checkExpressionValueIsNotNull(formattedString, "java.lang.String.format(format, *args)");
        return formattedString;
    }

    @Override
    public void onBackPressed() {
        // Also reached from the back button through ControlClickListener action 3. finish runs
        // after the default handling.
        super.onBackPressed();
         finish();
     }

    /**
     * Used by the repeat click. Throws an uninitialized-property exception if called before
     * onCreate has set presenter.
     */
    public final NowPlayingPresenter getPresenter() {
        NowPlayingPresenter nowPlayingPresenter = presenter;
        if (nowPlayingPresenter != null) {
            return nowPlayingPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("nowPlayingPresenter");
        throw null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_now_playing;
    }

    /**
     * true means play and false means pause. onCheckedChanged passes the opposite of the toggle's
     * checked state.
     */
    public final void togglePlayback(boolean isPlaying) {
        MusicServiceConnector musicServiceConnector = mediaBrowserHelper;
        if (musicServiceConnector != null) {
            // While the transport controls are null, the tap is dropped.
            if (musicServiceConnector.getTransportControls() != null) {
                if (isPlaying) {
                    MusicServiceConnector playConnector = mediaBrowserHelper;
                    if (playConnector != null) {
                        playConnector.getTransportControls().play();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mMediaBrowserHelper");
                        throw null;
                    }
                } else {
                    MusicServiceConnector pauseConnector = mediaBrowserHelper;
                    if (pauseConnector != null) {
                        pauseConnector.getTransportControls().pause();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mMediaBrowserHelper");
                        throw null;
                    }
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mMediaBrowserHelper");
            throw null;
        }
    }

    public final void setShuffle(boolean isShuffle) {
        MusicServiceConnector musicServiceConnector = mediaBrowserHelper;
        if (musicServiceConnector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMediaBrowserHelper");
            throw null;
        }
        // Without transport controls the method returns before saving, so the stored mode and the
        // player both stay as they were.
        if (musicServiceConnector.getTransportControls() != null) {
            if (isShuffle) {
                NowPlayingPresenter nowPlayingPresenter = presenter;
                if (nowPlayingPresenter != null) {
                    // Saved through the presenter first and then sent, so the mode pushed on the
                    // next controller connection matches it. false stores and sends 0.
                    nowPlayingPresenter.saveShuffleMode(1);
                    MusicServiceConnector shuffleConnector = mediaBrowserHelper;
                    if (shuffleConnector != null) {
                        shuffleConnector.getTransportControls().setShuffleMode(1);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mMediaBrowserHelper");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("nowPlayingPresenter");
                throw null;
            } else {
                NowPlayingPresenter nowPlayingPresenter = presenter;
                if (nowPlayingPresenter != null) {
                    nowPlayingPresenter.saveShuffleMode(0);
                    MusicServiceConnector shuffleConnector = mediaBrowserHelper;
                    if (shuffleConnector != null) {
                        shuffleConnector.getTransportControls().setShuffleMode(0);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mMediaBrowserHelper");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("nowPlayingPresenter");
                throw null;
            }
        }
    }

    public final void skipToNext() {
        MusicServiceConnector musicServiceConnector = mediaBrowserHelper;
        if (musicServiceConnector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMediaBrowserHelper");
            throw null;
        }
        // Null transport controls make the skip do nothing; skipToPrevious follows the same rule.
        if (musicServiceConnector.getTransportControls() != null) {
            MusicServiceConnector nextConnector = mediaBrowserHelper;
            if (nextConnector != null) {
                nextConnector.getTransportControls().skipToNext();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mMediaBrowserHelper");
                throw null;
            }
        }
    }

    public final void skipToPrevious() {
        MusicServiceConnector musicServiceConnector = mediaBrowserHelper;
        if (musicServiceConnector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMediaBrowserHelper");
            throw null;
        }
        if (musicServiceConnector.getTransportControls() != null) {
            MusicServiceConnector previousConnector = mediaBrowserHelper;
            if (previousConnector != null) {
                previousConnector.getTransportControls().skipToPrevious();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mMediaBrowserHelper");
                throw null;
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == null) {
            return;
        }
        // Dispatches on the widget id. Both play-pause ids share one branch.
        switch (buttonView.getId()) {
            case R.id.playPauseToggle:
            case R.id.playPauseToggles:
                // isPressed limits handling to touches. A checked toggle means the user asked to
                // pause, which matches onPlaybackStateChanged checking the toggle when not
                // playing.
                if (isChecked && buttonView.isPressed()) {
                    togglePlayback(false);
                    return;
                } else if (!isChecked && buttonView.isPressed()) {
                    togglePlayback(true);
                    return;
                } else {
                    return;
                }
            case R.id.shuffleToggle:
                // Same touch test for shuffle: checking the toggle turns shuffle on and unchecking
                // turns it off.
                if (isChecked && buttonView.isPressed()) {
                    setShuffle(true);
                    return;
                } else if (!isChecked && buttonView.isPressed()) {
                    setShuffle(false);
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Connects on each start. onCreate must have created the connector, or this throws.
        MusicServiceConnector musicServiceConnector = mediaBrowserHelper;
        if (musicServiceConnector != null) {
            musicServiceConnector.start(false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mMediaBrowserHelper");
            throw null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The progress ticks stop with the connection; the playing state sent on the next
        // connection starts them again.
        if (scheduler != null) {
            scheduler.shutdownNow();
            scheduler = null;
            progressTask = null;
        }
        // Released on every stop, paired with the start call in onStart.
        MusicServiceConnector musicServiceConnector = mediaBrowserHelper;
        if (musicServiceConnector != null) {
            if (musicServiceConnector != null) {
                musicServiceConnector.release();
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mMediaBrowserHelper");
            throw null;
        }
    }
}
