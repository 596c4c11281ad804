/*
 * Dependency wiring that turns one DataComponent into shared presenters. builder() collects the
 * DataComponent, and build() checks it before running the constructor. The constructor wraps it in
 * a DataComponentProvider and creates one caching provider per presenter from that wrapper. The
 * inner activity, fragment and service components keep no state of their own: they read the
 * enclosing instance's provider fields, so every child made from one ConfigPersistentComponentImpl
 * hands out the same presenter objects. A presenter is created on the first get call for it, not
 * when the component is built.
 */
package app.di.component;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

import app.album.AlbumPresenter;
import app.album.AlbumPresenterFactory;
import app.buildplaylist.ui.LibraryPresenter;
import app.buildplaylist.ui.LibraryPresenterFactory;
import app.colorpicker.ColorPickerPresenter;
import app.colorpicker.ColorPickerPresenterFactory;
import app.data.MusicLibrary;
import app.di.module.ActivityModule;
import app.di.module.FragmentModule;
import app.di.module.ServiceModule;
import app.library.ui.RepoPresenter;
import app.library.ui.RepoPresenterFactory;
import app.mvp.equalizer.EqualizerPresenter;
import app.mvp.equalizer.EqualizerPresenterFactory;
import app.mvp.songselection.SongSelectionPresenter;
import app.mvp.songselection.SongSelectionPresenterFactory;
import app.nowplaying.NowPlayingPresenter;
import app.nowplaying.NowPlayingPresenterFactory;
import app.playlist.all.PlaylistAllPresenter;
import app.playlist.all.PlaylistAllPresenterFactory;
import app.playlist.artist.PlaylistArtistPresenter;
import app.playlist.artist.PlaylistArtistPresenterFactory;
import app.playlist.create.PlaylistPresenter;
import app.playlist.create.PlaylistPresenterFactory;
import app.playlist.song.SongListPresenter;
import app.playlist.song.SongListPresenterFactory;
import app.service.MusicServicePresenter;
import app.service.MusicServicePresenterFactory;
import app.song.AlbumDetailPresenter;
import app.song.AlbumDetailPresenterFactory;
import app.ui.artist.ArtistPresenter;
import app.ui.artist.ArtistPresenterFactory;
import app.ui.base.BaseActivity;
import app.ui.home.SongsPresenter;
import app.ui.home.SongsPresenterFactory;
import app.ui.main.MainPresenter;
import app.ui.main.MainPresenterFactory;
import app.ui.permission.SplashPresenterFactory;
import app.ui.permission.SplashPresenter;

import com.nortavex.music.service.MusicService;

import dagger.internal.Preconditions;


/**
 * Builds one provider per presenter. Every presenter factory gets the same DataComponentProvider,
 * so all of them draw the MusicLibrary from one data component.
 */
public final class ConfigPersistentComponentImpl implements ConfigPersistentComponent {
    /**
     * Set once, before any provider field; each presenter factory reaches the MusicLibrary through
     * it.
     */
    public DataComponentProvider dataComponentProvider;

    /**
     * Like the provider fields below, this is public and non-final but assigned once in the
     * constructor; the inner components read these fields directly.
     */
    public Provider<SplashPresenter> splashPresenterProvider;

    public Provider<MainPresenter> mainPresenterProvider;

    public Provider<NowPlayingPresenter> nowPlayingPresenterProvider;

    public Provider<SongSelectionPresenter> songSelectionPresenterProvider;

    public Provider<EqualizerPresenter> equalizerPresenterProvider;

    public Provider<ArtistPresenter> artistPresenterProvider;

    public Provider<AlbumPresenter> albumPresenterProvider;

    public Provider<SongsPresenter> songsPresenterProvider;

    public Provider<PlaylistPresenter> playlistPresenterProvider;

    public Provider<RepoPresenter> repoPresenterProvider;

    public Provider<AlbumDetailPresenter> albumDetailPresenterProvider;

    public Provider<LibraryPresenter> libraryPresenterProvider;

    public Provider<PlaylistArtistPresenter> playlistArtistPresenterProvider;

    /**
     * Written fully qualified because app.ui.albumsong types are not imported here.
     */
    public Provider<app.ui.albumsong.ArtistDetailPresenter> artistDetailPresenterProvider;

    public Provider<SongListPresenter> songListPresenterProvider;

    public Provider<ColorPickerPresenter> colorPickerPresenterProvider;

    public Provider<PlaylistAllPresenter> playlistAllPresenterProvider;

    /**
     * Read only by ServiceComponentImpl, to fill MusicService.
     */
    public Provider<MusicServicePresenter> musicServicePresenterProvider;

    /**
     * Private, so instances come only from Builder.build, after the data component has been
     * checked.
     */
    private ConfigPersistentComponentImpl(Builder builder) {
        // This line must come first. Every factory below takes this provider, and an unassigned
        // field would be passed as null.
        this.dataComponentProvider = new DataComponentProvider(builder.dataComponent);
        // DoubleCheck keeps the first presenter the factory makes, so later get calls on this
        // provider return that same object.
        this.mainPresenterProvider = DoubleCheck.provider(new MainPresenterFactory(dataComponentProvider));
        this.splashPresenterProvider = DoubleCheck.provider(new SplashPresenterFactory(dataComponentProvider));
        this.nowPlayingPresenterProvider = DoubleCheck.provider(new NowPlayingPresenterFactory(dataComponentProvider));
        this.songSelectionPresenterProvider =
                DoubleCheck.provider(new SongSelectionPresenterFactory(dataComponentProvider));
        this.equalizerPresenterProvider = DoubleCheck.provider(new EqualizerPresenterFactory(dataComponentProvider));
        this.artistPresenterProvider = DoubleCheck.provider(new ArtistPresenterFactory(dataComponentProvider));
        this.albumPresenterProvider = DoubleCheck.provider(new AlbumPresenterFactory(dataComponentProvider));
        this.songsPresenterProvider = DoubleCheck.provider(new SongsPresenterFactory(dataComponentProvider));
        this.playlistPresenterProvider = DoubleCheck.provider(new PlaylistPresenterFactory(dataComponentProvider));
        this.repoPresenterProvider = DoubleCheck.provider(new RepoPresenterFactory(dataComponentProvider));
        this.albumDetailPresenterProvider = DoubleCheck.provider(new AlbumDetailPresenterFactory(dataComponentProvider));
        this.libraryPresenterProvider = DoubleCheck.provider(new LibraryPresenterFactory(dataComponentProvider));
        this.playlistArtistPresenterProvider = DoubleCheck.provider(new PlaylistArtistPresenterFactory(dataComponentProvider));
        this.playlistAllPresenterProvider = DoubleCheck.provider(new PlaylistAllPresenterFactory(dataComponentProvider));
        // Fully qualified for the same reason as its field.
        this.artistDetailPresenterProvider = DoubleCheck.provider(new app.ui.albumsong.ArtistDetailPresenterFactory(dataComponentProvider));
        this.songListPresenterProvider = DoubleCheck.provider(new SongListPresenterFactory(dataComponentProvider));
        this.colorPickerPresenterProvider = DoubleCheck.provider(new ColorPickerPresenterFactory(dataComponentProvider));
        // Each of these assignments uses only dataComponentProvider, so their order among
        // themselves does not matter.
        this.musicServicePresenterProvider = DoubleCheck.provider(new MusicServicePresenterFactory(dataComponentProvider));
    }

    /**
     * Returns a fresh builder. setDataComponent must be called before build.
     */
    public static Builder builder() {
        // The Builder constructor is private, so this method is the only way to obtain one.
        return new Builder();
    }

    /**
     * Each call returns a new component instance.
     */
    public ActivityComponent activityComponent(final ActivityModule module) {
        // The new component reads its presenters from this instance's provider fields.
        return new ActivityComponentImpl(module);
    }

    public FragmentComponent fragmentComponent(final FragmentModule module) {
        // Every FragmentComponentImpl made here shares this instance's presenters, since none of
        // them builds its own.
        return new FragmentComponentImpl(module);
    }

    /**
     * This is an inner, non-static class, so each instance keeps a reference to the enclosing
     * ConfigPersistentComponentImpl and can only be created through one.
     */
    public final class ServiceComponentImpl implements ServiceComponent {
        public ServiceComponentImpl(
                ServiceModule serviceModule) {
        }

        @Override
        public void inject(MusicService service) {
            // Direct field assignment from another package, so musicServicePresenter must be
            // public; injecting twice sets the same cached presenter again.
            service.musicServicePresenter = musicServicePresenterProvider.get();
        }
    }

    /**
     * Fragments get presenters either from getter methods or through inject, and every value comes
     * from the enclosing component's providers.
     */
    public final class FragmentComponentImpl implements FragmentComponent {
        /**
         * Names the enclosing instance explicitly, though the inner class already reaches its
         * fields through it.
         */
        public final ConfigPersistentComponentImpl configPersistentComponent = ConfigPersistentComponentImpl.this;

        public FragmentComponentImpl(
                FragmentModule fragmentModule) {
        }

        @Override
        public SongsPresenter songsPresenter() {
            // Returns the cached SongsPresenter, so every fragment that asks gets the same one.
            return songsPresenterProvider.get();
        }

        public PlaylistArtistPresenter getPlaylistArtistPresenter() {
            // Returns the same cached presenter to every caller on this component.
            return playlistArtistPresenterProvider.get();
        }

        @Override
        public void inject(app.playlist.create.PlaylistFragment fragment) {
            // PlaylistFragment gets the PlaylistPresenter from the cached provider.
            fragment.presenter = playlistPresenterProvider.get();
        }

        @Override
        public void inject(app.buildplaylist.ui.AlbumFragment fragment) {
            // AlbumFragment receives the LibraryPresenter here, not AlbumPresenter.
            fragment.presenter = libraryPresenterProvider.get();
        }

        @Override
        public void inject(app.ui.albumsong.ArtistDetailFragment fragment) {
            // Sets artistDetailPresenter, whose type comes from app.ui.albumsong.
            fragment.artistDetailPresenter = artistDetailPresenterProvider.get();
        }

        @Override
        public void inject(app.library.ui.RepoFragment fragment) {
            // RepoFragment receives the shared RepoPresenter.
            fragment.repoPresenter = repoPresenterProvider.get();
        }

        @Override
        public void inject(app.colorpicker.PrefsFragment fragment) {
            // PrefsFragment gets the ColorPickerPresenter in its prefsPresenter field.
            fragment.prefsPresenter = colorPickerPresenterProvider.get();
        }
    }

    /**
     * Adapts the data component to a provider. Each get call reads the MusicLibrary again through
     * musicLibraryProvider.
     */
    public static class DataComponentProvider implements Provider {

        /**
         * Final and set once, so every get reads the same data component.
         */
        public final DataComponent dataComponent;

        public DataComponentProvider(DataComponent dataComponent) {
            this.dataComponent = dataComponent;
        }

        // Reads the music library provider straight from the data component implementation.
        @Override
        public Object get() {
            // Precondition: the component must be a DataComponentImpl. Any other DataComponent
            // implementation makes this cast throw ClassCastException.
            MusicLibrary musicLibrary = ((DataComponentImpl) this.dataComponent).musicLibraryProvider.get();
            // Dagger's check throws NullPointerException with this message if the library is null,
            // so no factory ever receives null from here.
            Preconditions.checkNotNull(musicLibrary, "Cannot return null from a non-@Nullable component method");
            // The raw Provider type makes the return type Object, so the MusicLibrary type is not
            // carried to callers.
            return musicLibrary;
        }
    }

    /**
     * A data component is required, and build fails at once rather than producing a component with
     * nothing to draw presenters from.
     */
    public static final class Builder {
        /**
         * Null until setDataComponent succeeds; build refuses to proceed while it is null.
         */
        public DataComponent dataComponent;

        private Builder() {
        }

        public Builder setDataComponent(DataComponent dataComponent) {
            // Null is rejected at the setter, so the exception is raised at the caller that passed
            // it.
            if (dataComponent == null) {
                throw new NullPointerException();
            }
            this.dataComponent = dataComponent;
            // Returned for chaining, as in builder().setDataComponent(data).build().
            return this;
        }

        public ConfigPersistentComponent build() {

            // This is reached when setDataComponent was never called. The message reads
            // "app.di.component.DataComponent must be set".
            if (this.dataComponent == null) {
                throw new IllegalStateException(DataComponent.class.getCanonicalName() + " must be set");
            }
            // The constructor reads only dataComponent from the builder passed here.
            return new ConfigPersistentComponentImpl(this);
        }
    }

    /**
     * Inner, non-static class: each instance is tied to the ConfigPersistentComponentImpl that created it.
     */
    public final class ActivityComponentImpl implements ActivityComponent {
        /**
         * Explicit handle on the enclosing component, matching FragmentComponentImpl.
         */
        public final ConfigPersistentComponentImpl configPersistentComponent = ConfigPersistentComponentImpl.this;

        public ActivityComponentImpl(ActivityModule activityModule) {
        }

        /**
         * No activity has fields to inject; activities take their presenters from configPersistentComponent.
         */
        @Override
        public void inject(BaseActivity activity) {
        }

        @Override
        public EqualizerPresenter equalizerPresenter() {
            // Every activity component made by one ConfigPersistentComponentImpl returns the same
            // EqualizerPresenter.
            return equalizerPresenterProvider.get();
        }

    }
}
