package app.di.component;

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
import app.library.ui.ThemePresenter;
import app.library.ui.ThemePresenterFactory;
import app.mvp.equalizer.EqualizerPresenter;
import app.mvp.equalizer.EqualizerPresenterFactory;
import app.mvp.songselection.SongSelectionPresenter;
import app.mvp.songselection.SongSelectionPresenterFactory;
import app.nowplaying.ShufflePresenter;
import app.nowplaying.ShufflePresenterFactory;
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
import app.song.SongPresenterFactory;
import app.ui.artist.ArtistPresenter;
import app.ui.artist.ArtistPresenterFactory;
import app.ui.home.SongsPresenter;
import app.ui.home.SongsPresenterFactory;
import app.ui.main.MainPresenter;
import app.ui.main.PlayerPresenterFactory;
import app.ui.permission.PermissionHostFactory;
import app.ui.permission.SplashPresenter;

import f.u.v;


/**
 * Builds one provider per presenter. Every presenter factory gets the same DataComponentProvider,
 * so all of them draw the MusicLibrary from one data component.
 */
public final class AppComponentImpl implements AppComponent {
    public DataComponentProvider dataComponentProvider;

    public j.a.a<SplashPresenter> splashPresenterProvider;

    public j.a.a<MainPresenter> mainPresenterProvider;

    public j.a.a<ShufflePresenter> shufflePresenterProvider;

    public j.a.a<SongSelectionPresenter> songSelectionPresenterProvider;

    public j.a.a<EqualizerPresenter> equalizerPresenterProvider;

    public j.a.a<ArtistPresenter> artistPresenterProvider;

    public j.a.a<AlbumPresenter> albumPresenterProvider;

    public j.a.a<SongsPresenter> songsPresenterProvider;

    public j.a.a<PlaylistPresenter> playlistPresenterProvider;

    public j.a.a<ThemePresenter> themePresenterProvider;

    public j.a.a<AlbumDetailPresenter> albumDetailPresenterProvider;

    public j.a.a<LibraryPresenter> libraryPresenterProvider;

    public j.a.a<PlaylistArtistPresenter> playlistArtistPresenterProvider;

    public j.a.a<app.ui.albumsong.AlbumPresenter> albumSongPresenterProvider;

    public j.a.a<SongListPresenter> songListPresenterProvider;

    public j.a.a<ColorPickerPresenter> colorPickerPresenterProvider;

    public j.a.a<PlaylistAllPresenter> playlistAllPresenterProvider;

    public j.a.a<MusicServicePresenter> musicServicePresenterProvider;

    private AppComponentImpl(AppComponentBuilder builder) {
        // This line must come first. Every factory below takes this provider, and an unassigned
        // field would be passed as null.
        this.dataComponentProvider = new DataComponentProvider(builder.dataComponent);
        this.mainPresenterProvider = h.b.a.a(new PlayerPresenterFactory(dataComponentProvider));
        this.splashPresenterProvider = h.b.a.a(new PermissionHostFactory(dataComponentProvider));
        this.shufflePresenterProvider = h.b.a.a(new ShufflePresenterFactory(dataComponentProvider));
        this.songSelectionPresenterProvider =
                h.b.a.a(new SongSelectionPresenterFactory(dataComponentProvider));
        this.equalizerPresenterProvider = h.b.a.a(new EqualizerPresenterFactory(dataComponentProvider));
        this.artistPresenterProvider = h.b.a.a(new ArtistPresenterFactory(dataComponentProvider));
        this.albumPresenterProvider = h.b.a.a(new AlbumPresenterFactory(dataComponentProvider));
        this.songsPresenterProvider = h.b.a.a(new SongsPresenterFactory(dataComponentProvider));
        this.playlistPresenterProvider = h.b.a.a(new PlaylistPresenterFactory(dataComponentProvider));
        this.themePresenterProvider = h.b.a.a(new ThemePresenterFactory(dataComponentProvider));
        this.albumDetailPresenterProvider = h.b.a.a(new SongPresenterFactory(dataComponentProvider));
        this.libraryPresenterProvider = h.b.a.a(new LibraryPresenterFactory(dataComponentProvider));
        this.playlistArtistPresenterProvider = h.b.a.a(new PlaylistArtistPresenterFactory(dataComponentProvider));
        this.playlistAllPresenterProvider = h.b.a.a(new PlaylistAllPresenterFactory(dataComponentProvider));
        this.albumSongPresenterProvider = h.b.a.a(new app.ui.albumsong.AlbumPresenterFactory(dataComponentProvider));
        this.songListPresenterProvider = h.b.a.a(new SongListPresenterFactory(dataComponentProvider));
        this.colorPickerPresenterProvider = h.b.a.a(new ColorPickerPresenterFactory(dataComponentProvider));
        this.musicServicePresenterProvider = h.b.a.a(new MusicServicePresenterFactory(dataComponentProvider));
    }

    /**
     * Returns a fresh builder. setDataComponent must be called before build.
     */
    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    /**
     * Each call returns a new component instance.
     */
    public ActivityComponent activityComponent(final ActivityModule module) {
        return new ActivityComponentImpl(module);
    }

    public FragmentComponent fragmentComponent(final FragmentModule module) {
        return new FragmentComponentImpl(module);
    }

    /**
     * This is an inner, non-static class, so each instance keeps a reference to the enclosing
     * AppComponentImpl and can only be created through one.
     */
    public final class ServiceComponentImpl implements ServiceComponent {
        public ServiceComponentImpl(
                ServiceModule serviceModule) {
        }
    }

    public final class FragmentComponentImpl implements FragmentComponent {
        public FragmentComponentImpl(
                FragmentModule fragmentModule) {
        }
    }

    /**
     * Adapts the data component to a provider. Each get call reads the MusicLibrary again through
     * musicDataProvider.
     */
    public static class DataComponentProvider implements j.a.a {

        public final DataComponent dataComponent;

        public DataComponentProvider(DataComponent dataComponent) {
            this.dataComponent = dataComponent;
        }

        // Reads the music library provider straight from the data component implementation.
        @Override
        public Object get() {
            // Precondition: the component must be a DataComponentImpl. Any other DataComponent
            // implementation makes this cast throw ClassCastException.
            MusicLibrary musicLibrary = ((DataComponentImpl) this.dataComponent).musicDataProvider.get();
            v.b(musicLibrary, "Cannot return null from a non-@Nullable component method");
            return musicLibrary;
        }
    }

    /**
     * A data component is required, and build fails at once rather than producing a component with
     * nothing to draw presenters from.
     */
    public static final class AppComponentBuilder {
        public DataComponent dataComponent;

        private AppComponentBuilder() {
        }

        public AppComponentBuilder setDataComponent(DataComponent dataComponent) {
            // Null is rejected at the setter, so the exception is raised at the caller that passed
            // it.
            if (dataComponent == null) {
                throw new NullPointerException();
            }
            this.dataComponent = dataComponent;
            return this;
        }

        public AppComponent build() {

            // This is reached when setDataComponent was never called. The message reads
            // "app.di.component.DataComponent must be set".
            if (this.dataComponent == null) {
                throw new IllegalStateException(DataComponent.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl(this);
        }
    }

    /**
     * Inner, non-static class: each instance is tied to the AppComponentImpl that created it.
     */
    public final class ActivityComponentImpl implements ActivityComponent {

        public ActivityComponentImpl(ActivityModule activityModule) {
        }

    }
}
