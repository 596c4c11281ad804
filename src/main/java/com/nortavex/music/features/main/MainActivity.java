/*
 * The app's main screen: four bottom-navigation tabs, each with its own stack of fragments, above
 * a collapsed player bar driven by a media-browser connection to MusicService. onCreate applies
 * presenter-stored settings, deletes database rows for songs whose files are gone, registers
 * view-model observers and builds the service connector, which onStart starts and onStop releases.
 * Service callbacks write the duration, the current song and the playing flag into the view model,
 * and its observers redraw the bar and the toggle. setPlaylist refills the shared QueueCache maps
 * before asking the service to play, and a one-second progress task runs only while the state is
 * playing.
 */
package com.nortavex.music.features.main;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.ui.ids.ViewIds;
import app.converters.Constants;
import app.converters.GlideApp;
import app.converters.GlideRequest;
import app.converters.GlideRequests;
import app.data.db.SongDaoImpl;
import app.data.model.SongRoomModel;
import app.data.viewmodel.MusicViewModel;
import app.di.component.ConfigPersistentComponentImpl;
import app.music.core.media.queue.QueueCache;
import app.playback.MusicServiceConnector;
import app.playback.MusicServiceListener;
import app.ui.base.BaseActivity;
import app.colorpicker.PrefsFragment;
import app.ui.home.HomeFragment;
import app.library.ui.RepoFragment;
import app.ui.main.MainPresenter;
import app.ui.main.PlaybackProgressTask;
import app.ui.main.PlayerView;
import app.ui.main.RescanCoroutine;
import app.playlist.create.PlaylistFragment;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.gms.ads.MobileAds;

import com.nortavex.music.R;
import com.nortavex.music.features.nowplaying.NowPlayingActivity;
import com.nortavex.music.service.MusicService;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class MainActivity extends BaseActivity implements
        PlayerView,
        CompoundButton.OnCheckedChangeListener,
        MusicServiceListener {

    /**
     * Taken from the activity component in onCreate and given this activity as its view. Every
     * later use first checks it for null and throws with its name if onCreate has not set it.
     */
    public MainPresenter mainPresenter;

    /**
     * Built in onCreate with this activity as listener, started in onStart and released in onStop.
     * Its transport controls are null-checked before most commands.
     */
    public MusicServiceConnector mediaBrowserHelper;

    // Stack to store the fragments
    public HashMap<String, Stack<Fragment>> tabStacks;
    /**
     * Key of the tab whose stack onBackPressed and popFragment work on; switchTab sets it on every
     * call.
     */
    public String currentTab;
    public MusicViewModel viewModel;
    /**
     * Kept as a field so onDestroy can remove this exact instance from the playing live data.
     */
    public Observer<Boolean> isPlayingObserver;
    /**
     * Null until onControllerConnected stores it; the player bar click does nothing while it is
     * null.
     */
    public MediaControllerCompat mediaController;
    /**
     * Last non-null state passed to onPlaybackStateChanged.
     */
    public PlaybackStateCompat lastPlaybackState;
    /**
     * True only when the last state received was STATE_PLAYING.
     */
    public boolean isPlaying;
    /**
     * Created together with progressUpdater when playing starts. Both are set back to null
     * whenever playing stops or the activity stops, because a shut-down executor cannot be
     * scheduled again.
     */
    public ScheduledExecutorService progressExecutor;
    public Runnable progressUpdater;
    /**
     * Created on first use by findViewCached; maps a boxed view id to the view found for it.
     */
    public HashMap viewCache;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    /**
     * Switch the tab to the given tabId
     */
    public static final void switchTab(MainActivity activity, String tabId) {
        Fragment fragment = null;
        // Set before any lookup, so popFragment and onBackPressed act on this tab from now on.
        activity.currentTab = tabId;


        boolean isNewFragment;
        String fragmentReplaceTag;


        // An empty stack means the tab has not been shown yet, so a new fragment is built for it.
        // A non-empty stack is reused from its top.
        if (activity.tabStacks.get(tabId).size() == 0) {

            Constants.Analytics.trackHomeTab();
            if (tabId.equals("tab_home")) {

                fragment = new HomeFragment();
                Constants.Analytics.trackHomeFragment();
                // Only the home fragment gets a non-empty tag. The other tabs pass "", which
                // showFragment accepts because it rejects only null.
                fragmentReplaceTag = "homeFragment";
            } else {

                Constants.Analytics.trackPlaylistTab();
                if (tabId.equals("tab_playlist")) {
                    fragment = new PlaylistFragment();
                } else {

                    Constants.Analytics.trackRepoTab();
                    if (tabId.equals("tab_repo")) {
                        fragment = new RepoFragment();

                    } else {
                        Constants.Analytics.trackPrefsTab();
                        if (tabId.equals("tab_prefs")) {
                            fragment = new PrefsFragment();


                        } else {
                            return;
                        }
                    }
                }

                fragmentReplaceTag = "";
            }
            // True makes showFragment push the new fragment as the first entry of this tab's
            // stack.
            isNewFragment = true;


        } else {

            // Revisiting a tab shows its top fragment again without pushing. A tab left three
            // screens deep comes back at that screen, with its stack size unchanged.
            fragment = activity.tabStacks.get(tabId).lastElement();
            isNewFragment = false;
            fragmentReplaceTag = "";
        }


        // The last argument is false, so nothing goes on the fragment manager's back stack; back
        // presses walk tabStacks instead.
        activity.showFragment(tabId, fragment, isNewFragment, fragmentReplaceTag, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The toolbar must become the support action bar here. hideActionBar, showActionBar and
        // updateToolbarMargins all throw when getSupportActionBar returns null.
        setSupportActionBar((Toolbar) this.findViewCached(ViewIds.toolbar));
        mainPresenter = ((ConfigPersistentComponentImpl.ActivityComponentImpl) getActivityComponent()).configPersistentComponent.mainPresenterProvider.get();

        MainPresenter presenter = this.mainPresenter;
        // These Intrinsics checks throw with the field's name in the message when a field is still
        // unset. Each one runs before the field is used.
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainPresenter");
            throw null;
        }
        // The view must be attached before the checkViewAttached calls below. Every view call that
        // follows is still guarded against a null view.
        presenter.view = this;
        presenter.checkViewAttached();
        // The value from getRepeatMode picks the player state. Equal to getShowPlayerMode calls
        // showPlayer; otherwise 2 calls showPlaceholder, and otherwise 1 calls hidePlayer. Any
        // other value calls none of them.
        int displayMode = presenter.dataManager.getRepeatMode();
        presenter.checkViewAttached();
        PlayerView view;
        if (displayMode == Constants.Analytics.getShowPlayerMode()) {
            view = presenter.view;
            if (view != null) {
                view.showPlayer();
            }
        } else {
            Constants.Analytics.trackPlaceholderState();
            if (displayMode == 2) {
                view = presenter.view;
                if (view != null) {
                    view.showPlaceholder();
                }
            } else {
                Constants.Analytics.trackHidePlayerState();
                if (displayMode == 1) {
                    view = presenter.view;
                    if (view != null) {
                        view.hidePlayer();
                    }
                }
            }
        }

        // Shuffle is read the same way: the getShuffleOffMode value passes false, 1 passes true,
        // and any other value skips the call.
        int shuffle = presenter.dataManager.getShuffleMode();
        if (shuffle == Constants.Analytics.getShuffleOffMode()) {
            view = presenter.view;
            if (view != null) {
                view.setShuffleEnabled(false);
            }
        } else {
            Constants.Analytics.trackShuffleOn();
            if (shuffle == 1) {
                view = presenter.view;
                if (view != null) {
                    view.setShuffleEnabled(true);
                }
            }
        }

        presenter.checkViewAttached();
        view = presenter.view;
        if (view != null) {
            // The same stored hex color tints the navigation, the play/pause toggle and the
            // progress bar. Each tint method throws if Color.parseColor cannot read it.
            view.tintNavigation(presenter.dataManager.getColorHex());
        }

        view = presenter.view;
        if (view != null) {
            view.tintPlayPauseToggle(presenter.dataManager.getColorHex());
        }

        view = presenter.view;
        if (view != null) {
            view.tintProgressBar(presenter.dataManager.getColorHex());
        }

        // Checks every stored song against the file system and deletes the row of each song whose
        // file no longer exists, using one transaction per deleted song.
        Iterator<SongRoomModel> songs = presenter.dataManager.getAllSongs().iterator();

        SongRoomModel song;
        while (songs.hasNext()) {
            song = songs.next();
            boolean exists = (new File(song.songPath)).exists();
            if (!exists) {
                // Logs the missing path with "=" in front of it.
                Log.e("notexist", '=' + song.songPath);
                // Run the song's update statement in a transaction
                SongDaoImpl songDao = (SongDaoImpl) presenter.dataManager.dataSource.songDao;
                // The statement comes from the DAO's shared statement adapter, so it is acquired
                // here and must be released on every path below, including failures.
                SupportSQLiteStatement statement = songDao.deleteSongAdapter.acquire();
                songDao.database.beginTransaction();
                try {
                    statement.bindLong(1, song.songId);
                } catch (Throwable e) {
                    songDao.database.endTransaction();
                    songDao.deleteSongAdapter.release(statement);
                    throw e;
                }
                // setTransactionSuccessful runs only after the delete succeeds. A failure ends the
                // transaction unmarked, which rolls the delete back.
                try {
                    statement.executeUpdateDelete();
                    songDao.database.setTransactionSuccessful();
                } catch (Throwable e) {
                    songDao.database.endTransaction();
                    songDao.deleteSongAdapter.release(statement);
                    throw e;
                }
                // Success path: ending the transaction commits the delete, then the statement goes
                // back to the adapter for the next song.
                songDao.database.endTransaction();
                songDao.deleteSongAdapter.release(statement);
            }
        }

        new RescanCoroutine(presenter).launch();

        MusicViewModel viewModelResult = ViewModelProviders.of(this).get(MusicViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModelResult, "ViewModelProviders.of(th…ongViewModel::class.java)");
        this.viewModel = viewModelResult;
        ((BottomNavigationView) this.findViewCached(ViewIds.navigation)).setOnNavigationItemSelectedListener(this.navigationListener);
        // Each of the four tab ids gets an empty stack here. The stacks must exist before the home
        // item is selected below, because selection reaches switchTab, which calls size() on the
        // tab's stack and would throw on a missing key.
        this.tabStacks = new HashMap<>();

        HashMap tabStacks = this.tabStacks;
        if (tabStacks == null) {
            Intrinsics.throwNpe();
            throw null;
        }


        Constants.Analytics.trackHomeTab();
        tabStacks.put("tab_home", new Stack<Fragment>());
        tabStacks = this.tabStacks;
        if (tabStacks == null) {
            Intrinsics.throwNpe();
            throw null;
        }


        Constants.Analytics.trackPlaylistTab();
        tabStacks.put("tab_playlist", new Stack<Fragment>());
        tabStacks = this.tabStacks;
        if (tabStacks == null) {
            Intrinsics.throwNpe();
            throw null;
        }


        Constants.Analytics.trackRepoTab();
        tabStacks.put("tab_repo", new Stack<Fragment>());
        tabStacks = this.tabStacks;
        if (tabStacks == null) {
            Intrinsics.throwNpe();
            throw null;
        }


        Constants.Analytics.trackPrefsTab();
        tabStacks.put("tab_prefs", new Stack<Fragment>());
        ((BottomNavigationView) this.findViewCached(ViewIds.navigation)).setSelectedItemId(R.id.navigation_home);

        // A second lookup returns the same view model instance for this activity, so the field
        // keeps pointing at the same object.
        viewModelResult = ViewModelProviders.of(this).get(MusicViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModelResult, "ViewModelProviders.of(th…ongViewModel::class.java)");
        this.viewModel = viewModelResult;

        // Every new room song reloads the bar. Album art goes through Glide with a center crop,
        // 20-pixel rounded corners and a default image as placeholder; then the title and artist
        // text are set, and finally the bar is made visible.
        this.viewModel.getRoomSong().observe(this, new Observer<SongRoomModel>() {
            @Override
            public void onChanged(SongRoomModel song) {
                GlideRequests requests = GlideApp.with(MainActivity.this);
                String albumArtPath = song.albumArtPath;
                GlideRequest<Drawable> request = requests.asDrawable().load(albumArtPath);
                request.transform(new CenterCrop(), new RoundedCorners(20));
                request.placeholder(R.drawable.default_album_art);
                request.into((ImageView) MainActivity.this.findViewCached(ViewIds.imageViewAlbumArt));


                TextView titleView = (TextView) MainActivity.this.findViewCached(ViewIds.textViewSongTitles);
                Intrinsics.checkExpressionValueIsNotNull(titleView, "textViewSongTitles");
                String songName = song.songName;
                titleView.setText(songName);
                TextView artistView = (TextView) MainActivity.this.findViewCached(ViewIds.textViewSongAlbums);
                Intrinsics.checkExpressionValueIsNotNull(artistView, "textViewSongAlbums");
                String artistName = song.artistName;
                artistView.setText(artistName);
                ConstraintLayout constraintLayout = (ConstraintLayout) MainActivity.this.findViewCached(ViewIds.collapsedPlayerControl);
                Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "collapsedPlayerControl");
                // Visibility is set on every update, so the bar appears with the first song that
                // arrives.
                constraintLayout.setVisibility(View.VISIBLE);
            }
        });


        isPlayingObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isPlaying) {
                Intrinsics.checkExpressionValueIsNotNull(isPlaying, "isPlaying");
                // The toggle is inverted relative to playback: playing unchecks it, and not
                // playing checks it. The listener is removed around setChecked so this
                // programmatic change does not reach onCheckedChanged. For example, the service
                // reporting playing unchecks the box silently, and a later user tap that checks it
                // pauses playback.
                if (isPlaying) {
                    ((CheckBox) findViewCached(ViewIds.playPauseToggles)).setOnCheckedChangeListener(null);
                    CheckBox toggle = (CheckBox) findViewCached(ViewIds.playPauseToggles);
                    Intrinsics.checkExpressionValueIsNotNull(toggle, "playPauseToggles");
                    toggle.setChecked(false);
                    ((CheckBox) findViewCached(ViewIds.playPauseToggles)).setOnCheckedChangeListener(MainActivity.this);
                } else {
                    ((CheckBox) findViewCached(ViewIds.playPauseToggles)).setOnCheckedChangeListener(null);
                    CheckBox toggle = (CheckBox) findViewCached(ViewIds.playPauseToggles);
                    Intrinsics.checkExpressionValueIsNotNull(toggle, "playPauseToggles");
                    toggle.setChecked(true);
                    ((CheckBox) findViewCached(ViewIds.playPauseToggles)).setOnCheckedChangeListener(MainActivity.this);
                }

            }
        };

        MusicViewModel musicViewModel = this.viewModel;
        if (musicViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        // Registered against this activity's lifecycle; onDestroy also removes it by reference.
        musicViewModel.getPlaying().observe(this, isPlayingObserver);
        ((CheckBox) this.findViewCached(ViewIds.playPauseToggles)).setOnCheckedChangeListener(this);
        musicViewModel = this.viewModel;
        if (musicViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        // Position and duration use the shared LongObserver instances, which cast each value and
        // discard it.
        musicViewModel.getPosition().observe(this, LongObserver.positionObserver);
        musicViewModel = this.viewModel;
        if (musicViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        musicViewModel.getDuration().observe(this, LongObserver.durationObserver);

        // Only created here; the connection itself is started in onStart.
        mediaBrowserHelper = new MusicServiceConnector(this, MusicService.class);

        MusicServiceConnector connector = mediaBrowserHelper;
        if (connector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMediaBrowserHelper");
            throw null;
        }
        connector.listener = this;


        ((ConstraintLayout) this.findViewCached(ViewIds.collapsedPlayerControl)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {


                // mediaController is set only in onControllerConnected, so a tap before the
                // service connects takes this null branch and opens nothing.
                if (mediaController == null) {
                    return;
                } else {
                    MediaMetadataCompat metadata = mediaController.getMetadata();

                    String albumArtUri = metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI);
                    Intent intent = new Intent(MainActivity.this, NowPlayingActivity.class);
                    Constants.Analytics.trackNowPlayingOpen();
                    // The album art URI from the current metadata goes to NowPlayingActivity under
                    // "IMAGE_URL_KEY". It is null when the metadata has no art URI.
                    intent.putExtra("IMAGE_URL_KEY", albumArtUri);
                    MainActivity.this.startActivity(intent);
                }
            }
        });


        // Mobile Ads initialization starts here with a callback that ignores completion, so
        // nothing waits on it.
        MobileAds.initialize(this, NoOpCallback.INSTANCE);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == null) {
            Intrinsics.checkParameterIsNotNull(item, "item");
            throw null;
        }
        // The Up arrow, which updateToolbarMargins(true) turns on, is handled as a back press. It
        // pops the current tab's stack, or finishes the activity on the tab's last fragment.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onMetadataChanged(MediaMetadataCompat metadata) {
        if (metadata != null) {
            MusicViewModel musicViewModel = this.viewModel;
            if (musicViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // The duration comes from the metadata in milliseconds, the unit setPlaylist stores.
            // It reaches the view model before the song lookup.
            long duration = metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION);
            musicViewModel.setDuration(duration);
            MusicViewModel songViewModel = this.viewModel;
            if (songViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            MainPresenter presenter = this.mainPresenter;
            if (presenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainPresenter");
                throw null;
            }

            // The media id is the song id as a decimal string, the format setPlaylist gives it, so
            // "42" is parsed to 42 and looked up in the database. A missing id throws, and a
            // non-numeric one throws NumberFormatException.
            String mediaId = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
            if (mediaId == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // Setting the room song fires the observer from onCreate, which redraws the art, title
            // and artist.
            songViewModel.setRoomSong(presenter.dataManager.getSong(Long.parseLong(mediaId)));
        }

    }

    @Override
    public void onPlaybackStateChanged(PlaybackStateCompat state) {
        if (state != null) {
            boolean playing;
            // Only STATE_PLAYING counts as playing; every other state counts as not playing.
            if (state.getState() == PlaybackStateCompat.STATE_PLAYING) {
                playing = true;
            } else {
                playing = false;
            }

            this.isPlaying = playing;
            MusicViewModel musicViewModel = this.viewModel;
            if (musicViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }

            // The playing observer turns this flag into the inverted checkbox state.
            musicViewModel.setPlaying(this.isPlaying);
            this.lastPlaybackState = state;
            // The executor and task are created when playing starts; later playing states while
            // they run schedule nothing more.
            if (this.isPlaying && this.progressExecutor == null) {
                if (this.progressExecutor == null) {
                    this.progressExecutor = Executors.newSingleThreadScheduledExecutor();
                }

                if (this.progressUpdater == null) {
                    this.progressUpdater = new PlaybackProgressTask(this);
                }

                ScheduledExecutorService executor = this.progressExecutor;
                if (executor == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                // Runs the progress task at once and then once per second on the executor's single
                // thread. It keeps running until a non-playing state or onStop shuts it down.
                executor.scheduleAtFixedRate(this.progressUpdater, 0L, 1L, TimeUnit.SECONDS);
            } else if (!this.isPlaying) {
                ScheduledExecutorService executor = this.progressExecutor;
                if (executor != null) {
                    executor.shutdownNow();
                    this.progressExecutor = null;
                    this.progressUpdater = null;
                }
            }

            // When the state is STATE_STOPPED, the transport controls are called only if the connector
            // exposes them.
            if (state.getState() == PlaybackStateCompat.STATE_STOPPED) {
                MusicServiceConnector connector = this.mediaBrowserHelper;
                if (connector == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mMediaBrowserHelper");
                    throw null;
                }

                if (connector.getTransportControls() != null) {
                    MusicServiceConnector stopConnector = this.mediaBrowserHelper;
                    if (stopConnector == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mMediaBrowserHelper");
                        throw null;
                    }

                    stopConnector.getTransportControls().stop();
                }
            }
        }

    }

    @Override
    public void onQueueChanged(MediaControllerCompat.PlaybackInfo queue) {
    }

    @Override
    public void onChildrenLoaded(String parentId, List<MediaBrowserCompat.MediaItem> children) {
        if (parentId == null) {
            Intrinsics.checkParameterIsNotNull(parentId, "parentId");
            throw null;
        } else if (children == null) {
            Intrinsics.checkParameterIsNotNull(children, "children");
            throw null;
        }
    }

    /**
     * Sends the saved shuffle and repeat modes on each connection.
     */
    @Override
    public void onControllerConnected(MediaControllerCompat mediaController) {
        // Stored for the player bar click, which reads its metadata.
        this.mediaController = mediaController;
        MusicServiceConnector connector = this.mediaBrowserHelper;
        if (connector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMediaBrowserHelper");
            throw null;
        }

        if (connector.getTransportControls() != null) {
            MusicServiceConnector shuffleConnector = this.mediaBrowserHelper;
            if (shuffleConnector == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mMediaBrowserHelper");
                throw null;
            }

            MediaControllerCompat.TransportControls mediaControls = shuffleConnector.getTransportControls();
            MainPresenter presenter = this.mainPresenter;
            if (presenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainPresenter");
                throw null;
            }

            // The stored shuffle and repeat values are passed unchanged, so they must be
            // PlaybackStateCompat mode constants. setShuffle stores 0 and 1, which are
            // SHUFFLE_MODE_NONE and SHUFFLE_MODE_ALL.
            mediaControls.setShuffleMode(presenter.dataManager.getShuffleMode());
            MusicServiceConnector modeConnector = this.mediaBrowserHelper;
            if (modeConnector == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mMediaBrowserHelper");
                throw null;
            }

            MediaControllerCompat.TransportControls modeControls = modeConnector.getTransportControls();
            MainPresenter modePresenter = this.mainPresenter;
            if (modePresenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainPresenter");
                throw null;
            }

            modeControls.setRepeatMode(modePresenter.dataManager.getRepeatMode());
        }

    }

    /**
     * Show the fragment given the tab and fragment
     */
    public final void showFragment(String tag, Fragment fragment, boolean addToStack, String fragmentReplaceTag, boolean addToBackStack) {
        // A null tag is rejected with an exception; the empty string that switchTab uses is
        // allowed.
        if (fragmentReplaceTag != null) {
            if (addToStack) {
                // The stack is looked up by the tab id in tag, not by fragmentReplaceTag. Pushing
                // only when addToStack keeps a re-shown fragment from appearing twice in its
                // stack.
                tabStacks.get(tag).push(fragment);
            }

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Intrinsics.checkExpressionValueIsNotNull(transaction, "manager.beginTransaction()");

            // Replace removes whatever fragment is in the container, so only one tab's top
            // fragment is attached at a time.
            transaction.replace(R.id.new_main_fragment_container, fragment, fragmentReplaceTag);

            if (addToBackStack) {
                // When requested, the back stack entry is named by fragmentReplaceTag; switchTab
                // never requests it.
                transaction.addToBackStack(fragmentReplaceTag);
            }

            // commit schedules the change rather than applying it at once. Like any commit, it
            // throws IllegalStateException once the activity state has been saved.
            transaction.commit();
        } else {
            Intrinsics.checkParameterIsNotNull(fragmentReplaceTag, "fragmentReplaceTag");
            throw null;
        }
    }



    public View findViewCached(int id) {
        if (viewCache == null) viewCache = new HashMap();
        View view = (View) viewCache.get(id);
        // A view that findViewById cannot find is stored as null, which reads back as a miss, so
        // each later call searches again.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Set the playlist and start the player
     */
    public final void setPlaylist(List<SongRoomModel> currentPlaylist, SongRoomModel song, String playlistType, long playlistId) {
        // The playlist and its type must be non-null. song may be null here, but it is
        // dereferenced before playback and throws there.
        if (currentPlaylist == null) {
            Intrinsics.checkParameterIsNotNull(currentPlaylist, "currentPlaylist");
            throw null;
        } else if (playlistType == null) {
            Intrinsics.checkParameterIsNotNull(playlistType, "playlistType");
            throw null;
        } else {

            Bundle extras;

            MusicViewModel songViewModel = viewModel;
            if (songViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // Fast path: when a current song exists and came from the same playlist id and type,
            // the queue is left as it is and the service is only told to play the chosen song. For
            // example, a current song from playlist 7 of the same type skips the rebuild, while
            // playlist 8, or 7 with another type, falls through.
            if (songViewModel.getCurrentSong().getValue() != null) {
                MusicViewModel currentViewModel = viewModel;
                if (currentViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                SongRoomModel currentSong = currentViewModel.getCurrentSong().getValue();
                if (currentSong != null && currentSong.currentPlaylistId == playlistId) {

                    MusicViewModel typeViewModel = viewModel;
                    if (typeViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    SongRoomModel playingSong = typeViewModel.getCurrentSong().getValue();

                    String currentPlaylistType;
                    if (playingSong != null) {
                        currentPlaylistType = playingSong.currentPlaylistType;
                    } else {
                        currentPlaylistType = null;
                    }

                    // areEqual treats a null current type as different, since playlistType is
                    // non-null here.
                    if (Intrinsics.areEqual(currentPlaylistType, playlistType)) {
                        extras = new Bundle();
                        Constants.Analytics.trackQueuePosition();
                        // This extra goes only with the fast path; a rebuilt queue sends
                        // QUEUE_NEW_PLAYLIST instead.
                        extras.putInt("MEDIA_QUEUE_POSITION", 0);
                        MusicServiceConnector connector = mediaBrowserHelper;
                        if (connector == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mMediaBrowserHelper");
                            throw null;
                        }

                        MediaControllerCompat.TransportControls controls = connector.getTransportControls();
                        if (song == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // The media id is the song id as a decimal string. It matches the
                        // QueueCache keys below and the parse in onMetadataChanged.
                        String mediaId = String.valueOf(song.songId);
                        controls.playFromMediaId(mediaId, extras);
                        MusicViewModel playViewModel = viewModel;
                        if (playViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }

                        // The view model's current song changes right away, before any callback
                        // from the service.
                        playViewModel.setCurrentSong(song);
                        return;
                    }
                }
            }

            // The three shared maps are emptied first so no song from the previous playlist
            // survives. All three are keyed by the same media id.
            QueueCache.metadata.clear();
            QueueCache.albumArtUris.clear();
            QueueCache.mediaUris.clear();
            Iterator<SongRoomModel> songs = currentPlaylist.iterator();

            // Each song adds one entry to each map. Two playlist entries with the same song id
            // overwrite each other and leave a single entry.
            while (songs.hasNext()) {
                SongRoomModel playlistSong = songs.next();
                String mediaId = String.valueOf(playlistSong.songId);
                String songName = playlistSong.songName;
                String artistName = playlistSong.artistName;
                String albumName = playlistSong.albumName;
                long songDuration = playlistSong.songTotalDuration;
                String mediaUri = playlistSong.songPath;
                String albumArt = playlistSong.albumArtPath;
                QueueCache.albumArtUris.put(mediaId, albumArt);
                // metadata is a TreeMap, so its entries sort by comparing id strings, not by
                // playlist position: "10" comes before "9".
                TreeMap<String, MediaMetadataCompat> queueMetadata = QueueCache.metadata;
                MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
                builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, mediaId);
                builder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM, albumName);
                builder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artistName);
                // songTotalDuration is treated as seconds and stored in milliseconds, as the
                // duration key expects: 215 becomes 215000.
                long durationMillis = TimeUnit.MILLISECONDS.convert(songDuration, TimeUnit.SECONDS);
                builder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, durationMillis);
                builder.putString(MediaMetadataCompat.METADATA_KEY_GENRE, "Jz");
                builder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, albumArt);
                // The same path serves as both the album art URI and the display icon URI.
                builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, albumArt);
                builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, songName);
                builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, mediaUri);
                queueMetadata.put(mediaId, builder.build());
                QueueCache.mediaUris.put(mediaId, mediaUri);
            }

            extras = new Bundle();
            Constants.Analytics.trackQueueNewPlaylist();
            // Marks the request as a new playlist for the service, unlike the fast path above.
            extras.putBoolean("QUEUE_NEW_PLAYLIST", true);

            MusicViewModel queueViewModel = viewModel;
            if (queueViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }

            String queuePlaylistId;

            // With a current song, its playlist subscription is dropped before the new one is
            // added. For playlist 3 followed by 7, the browser unsubscribes "3" and subscribes
            // "7"; the same id with another type is unsubscribed and subscribed again.
            if (queueViewModel.getCurrentSong().getValue() != null) {

                MusicServiceConnector queueConnector = mediaBrowserHelper;
                if (queueConnector == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mMediaBrowserHelper");
                    throw null;
                }

                MusicViewModel currentViewModel = viewModel;
                if (currentViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }

                SongRoomModel currentSong = currentViewModel.getCurrentSong().getValue();
                if (currentSong == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                queuePlaylistId = String.valueOf(currentSong.currentPlaylistId);
                String newPlaylistId = String.valueOf(playlistId);

                if (!queuePlaylistId.equals("")) {
                    queueConnector.browser.unsubscribe(queuePlaylistId);
                }

                queueConnector.browser.subscribe(newPlaylistId, queueConnector.childrenCallback);
            } else {
                MusicServiceConnector queueConnector = mediaBrowserHelper;
                if (queueConnector == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mMediaBrowserHelper");
                    throw null;
                }

                queuePlaylistId = String.valueOf(playlistId);
                // Without a current song there is nothing to unsubscribe, so only the new playlist
                // id is subscribed.
                queueConnector.browser.subscribe(queuePlaylistId, queueConnector.childrenCallback);
            }

            MusicServiceConnector connector = mediaBrowserHelper;
            if (connector == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mMediaBrowserHelper");
                throw null;
            }

            MediaControllerCompat.TransportControls controls = connector.getTransportControls();
            if (song == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // Played with the extras carrying QUEUE_NEW_PLAYLIST, after QueueCache already holds
            // the new queue.
            controls.playFromMediaId(String.valueOf(song.songId), extras);
            MusicViewModel playViewModel = viewModel;
            if (playViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }

            playViewModel.setCurrentSong(song);
        }
    }

    @Override
    public void tintNavigation(String color) {
        // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on a string it cannot read.
        int themeColor = Color.parseColor(color);
        int textGrey = ContextCompat.getColor(this, R.color.grey_nav);
        int iconGrey = ContextCompat.getColor(this, R.color.grey_nav);
        // A ColorStateList uses the first state set an item matches, so the checked item gets the
        // theme color and every other enabled item gets grey. The pressed and focused sets only
        // matter for items that are not enabled. Text and icons use the same grey resource.
        ColorStateList colors = new ColorStateList(new int[][]{{android.R.attr.state_checked},
                {android.R.attr.state_enabled}, {android.R.attr.state_pressed}, {android.R.attr.state_focused},
                {android.R.attr.state_pressed}}, new int[]{themeColor, textGrey, textGrey, textGrey, textGrey});
        ColorStateList itemIconColors = new ColorStateList(new int[][]{{android.R.attr.state_checked},
                {android.R.attr.state_enabled}, {android.R.attr.state_pressed}, {android.R.attr.state_focused},
                {android.R.attr.state_pressed}}, new int[]{themeColor, iconGrey, iconGrey, iconGrey, iconGrey});
        ((BottomNavigationView) this.findViewCached(ViewIds.navigation)).setItemTextColor(colors);
        ((BottomNavigationView) this.findViewCached(ViewIds.navigation)).setItemIconTintList(itemIconColors);
    }

    @Override
    public void tintPlayPauseToggle(String color) {
        int themeColor = Color.parseColor(color);
        // All five entries hold the theme color. A list without an empty state set uses its first
        // color as the default, so the toggle shows the theme color in every state.
        ColorStateList colors = new ColorStateList(new int[][]{{android.R.attr.state_checked},
                {android.R.attr.state_enabled}, {android.R.attr.state_pressed}, {android.R.attr.state_focused},
                {android.R.attr.state_pressed}}, new int[]{themeColor, themeColor, themeColor, themeColor, themeColor});
        CheckBox toggle = (CheckBox) this.findViewCached(ViewIds.playPauseToggles);
        Intrinsics.checkExpressionValueIsNotNull(toggle, "playPauseToggles");
        toggle.setButtonTintList(colors);
    }

    @Override
    public void tintProgressBar(String color) {
        int themeColor = Color.parseColor(color);
        // The same single-color list as the toggle, applied to the bar's progress drawable.
        ColorStateList progressColors = new ColorStateList(new int[][]{{android.R.attr.state_checked},
                {android.R.attr.state_enabled}, {android.R.attr.state_pressed}, {android.R.attr.state_focused},
                {android.R.attr.state_pressed}}, new int[]{themeColor, themeColor, themeColor, themeColor, themeColor});
        ProgressBar progressBar = (ProgressBar) this.findViewCached(ViewIds.progressBar);
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
        progressBar.setProgressTintList(progressColors);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView != null) {
            // Both play/pause ids share one branch. Unknown ids, and a null view, do nothing.
            switch (buttonView.getId()) {
                case R.id.playPauseToggle:
                case R.id.playPauseToggles:
                    // isPressed limits this to user taps, so checks set by the playing observer
                    // never send commands. Checked means pause and unchecked means play, matching
                    // the observer, which shows playing as unchecked.
                    if (isChecked && buttonView.isPressed()) {
                        this.togglePlayback(false);
                    } else if (!isChecked && buttonView.isPressed()) {
                        this.togglePlayback(true);
                    }
                    break;
                // A user tap on the shuffle toggle hands the new mode to setShuffle, which passes
                // it to the presenter and the service.
                case R.id.shuffleToggle:
                    if (isChecked && buttonView.isPressed()) {
                        this.setShuffle(true);
                    } else if (!isChecked && buttonView.isPressed()) {
                        this.setShuffle(false);
                    }
                    break;
                default:
                    break;
            }

        }
    }

    @Override
    public void onBackPressed() {
        // One fragment left in the current tab finishes the activity instead of popping; the
        // fragment manager's back stack is not consulted.
        if (tabStacks.get(currentTab).size() == 1) {
            this.finish();
        } else {
            // Reached with any size other than one; popFragment needs at least two entries.
            this.popFragment();

        }
    }

    /**
     * Remove the topmost fragment from the stack and
     * display the second top fragment in the stack
     */
    public final void popFragment() {

        Stack<Fragment> fragmentStack = tabStacks.get(currentTab);

        // The fragment below the top is read before the pop. With three entries it takes index 1,
        // and the stack is left with two.
        Fragment fragment = fragmentStack.elementAt(tabStacks.get(currentTab).size() - 2);

        this.tabStacks.get(currentTab).pop();


        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Intrinsics.checkExpressionValueIsNotNull(transaction, "manager.beginTransaction()");

        // The revealed fragment goes in without a tag and without a back stack entry.
        transaction.replace(R.id.new_main_fragment_container, fragment, null);

        transaction.commit();
        // Returning to a home fragment shows the action bar and the navigation again; other
        // fragments leave them as they are.
        if (fragment instanceof HomeFragment) {
            this.showActionBar();
            this.showNavigation();
        }

    }


    public final void togglePlayback(boolean shouldPlay) {
        MusicServiceConnector connector = this.mediaBrowserHelper;
        if (connector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMediaBrowserHelper");
            throw null;
        } else {

            // Nothing is sent while the connector has no transport controls.
            if (connector.getTransportControls() != null) {
                // true calls play() and false calls pause() on the transport controls.
                if (shouldPlay) {
                    MusicServiceConnector playConnector = mediaBrowserHelper;
                    if (playConnector == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mMediaBrowserHelper");
                        throw null;
                    } else {
                        playConnector.getTransportControls().play();
                    }
                } else {
                    MusicServiceConnector pauseConnector = mediaBrowserHelper;
                    if (pauseConnector == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mMediaBrowserHelper");
                        throw null;
                    } else {
                        pauseConnector.getTransportControls().pause();
                    }
                }
            }
        }

    }

    @Override
    public void showPlayer() {
    }

    @Override
    public void showPlaceholder() {
    }

    @Override
    public void hidePlayer() {
    }

    /**
     * Hide the action bar
     */
    public final void hideActionBar() {
        ActionBar actionBar = this.getSupportActionBar();
        // Throws when no support action bar was set; onCreate sets it from the toolbar.
        if (actionBar == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            actionBar.hide();
        }
    }

    /**
     * Reset bottom navigation y translation to original state
     */
    public final void resetNavigationTranslation() {

        BottomNavigationView navigation = (BottomNavigationView) this.findViewCached(ViewIds.navigation);
        Intrinsics.checkExpressionValueIsNotNull(navigation, "navigation");

        // Moves the navigation back to its laid-out position after any vertical offset.
        navigation.setTranslationY(0.0F);
    }

    /**
     * Show the action bar
     */
    public final void showActionBar() {
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            actionBar.show();
        }
    }

    /**
     * Make the bottom navigation visible
     */
    public final void showNavigation() {
        BottomNavigationView navigation = (BottomNavigationView) this.findViewCached(ViewIds.navigation);
        Intrinsics.checkExpressionValueIsNotNull(navigation, "navigation");

        navigation.setVisibility(View.VISIBLE);
    }

    public final void setEqualizerEnabled(boolean enabled) {
        MusicServiceConnector connector = this.mediaBrowserHelper;
        if (connector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMediaBrowserHelper");
            throw null;
        } else {

            // The equalizer flag is sent only when transport controls exist; otherwise the call is
            // dropped.
            if (connector.getTransportControls() != null) {

                Bundle extras = new Bundle();
                Constants.Analytics.trackEqualizer();
                extras.putBoolean("EQUALIZER_ENABLED", enabled);
                MusicServiceConnector actionConnector = mediaBrowserHelper;
                if (actionConnector == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mMediaBrowserHelper");
                    throw null;
                } else {

                    MediaControllerCompat.TransportControls controls = actionConnector.getTransportControls();
                    Constants.Analytics.trackEqualizerAction();
                    // The service receives the flag as a custom action, with the boolean stored
                    // under "EQUALIZER_ENABLED".
                    controls.sendCustomAction("ACTION_EQUALIZER_ENABLED", extras);
                }
            }
        }
    }

    /**
     * Build toolbar layout params with an end margin of one action bar height,
     * then pass the flag on to the action bar
     */
    public final void updateToolbarMargins(boolean enabled) {
        int margin;


        TypedValue value = new TypedValue();
        Toolbar.LayoutParams params = new Toolbar.LayoutParams(-1, -1);
        // The margin is the theme's actionBarSize converted to pixels; for example, a 56dp size at
        // density 3.0 gives 168 pixels.
        if (this.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            int data = value.data;
            Resources resources = this.getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
            margin = TypedValue.complexToDimensionPixelSize(data, resources.getDisplayMetrics());


        } else {

            // Without that attribute in the theme, the margin is 0.
            margin = 0;
        }

        if (enabled) {
            params.setMargins(0, 0, margin, 0);
        } else {
            params.setMargins(0, 0, 0, 0);
        }


        ActionBar actionBar = this.getSupportActionBar();

        if (actionBar == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            // Enabled shows the Up arrow, which onOptionsItemSelected handles as a back press.
            actionBar.setDisplayHomeAsUpEnabled(enabled);
        }
    }

    public final void setShuffle(boolean shuffleEnabled) {
        MusicServiceConnector connector = mediaBrowserHelper;
        if (connector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMediaBrowserHelper");
            throw null;
        } else {
            // Without transport controls, neither the presenter nor the service hears of the
            // change.
            if (connector.getTransportControls() != null) {
                MusicServiceConnector shuffleConnector;
                int shuffleMode;
                // The presenter gets the mode before the service does. 1 and 0 are the
                // PlaybackStateCompat values SHUFFLE_MODE_ALL and SHUFFLE_MODE_NONE, and 1 is also
                // the value onCreate checks to report shuffle as on.
                if (shuffleEnabled) {
                    MainPresenter presenter = mainPresenter;
                    if (presenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainPresenter");
                        throw null;
                    }
                    shuffleMode = 1;
                    presenter.setShuffleMode(1);
                    shuffleConnector = mediaBrowserHelper;
                    if (shuffleConnector == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mMediaBrowserHelper");
                        throw null;
                    }
                } else {
                    MainPresenter presenter = mainPresenter;
                    if (presenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainPresenter");
                        throw null;
                    }
                    shuffleMode = 0;
                    presenter.setShuffleMode(0);
                    shuffleConnector = mediaBrowserHelper;
                    if (shuffleConnector == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mMediaBrowserHelper");
                        throw null;
                    }
                }
                shuffleConnector.getTransportControls().setShuffleMode(shuffleMode);
            }

        }
    }

    @Override
    public void setShuffleEnabled(boolean enabled) {


    }

    @Override
    public void onStart() {
        super.onStart();
        MusicServiceConnector connector = mediaBrowserHelper;
        if (connector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMediaBrowserHelper");
            throw null;
        } else {

            // The connection begins each time the activity starts, and release in onStop undoes
            // it.
            connector.start(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The progress ticks stop with the connection; the playing state sent on the next
        // connection starts them again.
        if (this.progressExecutor != null) {
            this.progressExecutor.shutdownNow();
            this.progressExecutor = null;
            this.progressUpdater = null;
        }
        MusicServiceConnector connector = mediaBrowserHelper;
        if (connector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMediaBrowserHelper");
            throw null;
        }
        if (connector != null) {
            connector = mediaBrowserHelper;
            if (connector == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mMediaBrowserHelper");
                throw null;
            } else {

                if (connector != null) {
                    connector.release();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MusicViewModel musicViewModel = viewModel;
        if (musicViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        // Removal needs the same instance that onCreate registered, which is why that instance is
        // kept in a field.
        musicViewModel.getPlaying().removeObserver(isPlayingObserver);
    }


    /**
     * Callback for when an item has been selected.
     */
    public final BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        public final boolean onNavigationItemSelected(MenuItem item) {
            if (item == null) {
                Intrinsics.checkParameterIsNotNull(item, "item");
                throw null;
            }

            String tabId;
            MainActivity activity;
            // Each menu id maps to one tab id; navigation_recent maps to "tab_playlist".
            switch (item.getItemId()) {

                case R.id.navigation_home:

                    activity = MainActivity.this;
                    Constants.Analytics.trackHomeTab();
                    tabId= "tab_home";
                    break;


                case R.id.navigation_recent:
                    activity = MainActivity.this;
                    Constants.Analytics.trackPlaylistTab();
                    tabId="tab_playlist";
                    break;

                case R.id.navigation_repo:
                    activity = MainActivity.this;
                    Constants.Analytics.trackRepoTab();
                    tabId = "tab_repo";
                    break;

                case R.id.navigation_prefs:
                    activity = MainActivity.this;
                    Constants.Analytics.trackPrefsTab();
                    tabId = "tab_prefs";
                    break;
                default:
                    // Returning false for any other id leaves that item unselected.
                    return false;
            }
            // The switch happens for every handled selection, including the home selection that
            // onCreate makes.
            MainActivity.switchTab(activity, tabId);
            return true;
        }
    };





}
