package app.di.component;

import android.content.Context;

import app.data.MusicLibrary;
import app.data.MusicLibraryFactory;
import app.data.db.AlbumDao;
import app.data.db.ArtistDao;
import app.data.db.PlaylistDao;
import app.data.db.SongDao;
import app.data.pref.EqualizerPreferences;
import app.data.pref.MusicRepository;
import app.di.module.AlbumDaoFactory;
import app.di.module.ApplicationFactory;
import app.di.module.ApplicationModule;
import app.di.module.ArtistDaoFactory;
import app.di.module.ContextFactory;
import app.di.module.ContextModule;
import app.di.module.DatabaseFactory;
import app.di.module.DatabaseModule;
import app.di.module.MusicRepositoryFactory;
import app.di.module.PlaylistDaoFactory;
import app.di.module.PreferencesFactory;
import app.di.module.PreferencesModule;
import app.di.module.SongDaoFactory;

import com.nortavex.music.data.source.local.MusicPlayerRoomDB;


/**
 * Wires the data layer: context, application, equalizer preferences, Room database, the four DAOs,
 * repository and music library.
 */
public final class DataComponentImpl implements DataComponent {
    public j.a.a<Context> contextProvider;

    public ApplicationFactory applicationProvider;

    public j.a.a<EqualizerPreferences> preferencesProvider;

    public j.a.a<MusicPlayerRoomDB> databaseProvider;

    public j.a.a<SongDao> songDaoProvider;

    public j.a.a<AlbumDao> albumDaoProvider;

    public j.a.a<ArtistDao> artistDaoProvider;

    public j.a.a<PlaylistDao> playlistDaoProvider;

    public j.a.a<MusicRepository> musicRepositoryProvider;

    public j.a.a<MusicLibrary> musicDataProvider;

    /**
     * Order matters here. Each provider is passed into later factories, so it must be assigned
     * first; if moved below its user, a still-null field would be passed in.
     */
    private DataComponentImpl(Builder builder) {
        this.contextProvider = h.b.a.a(new ContextFactory(builder.contextModule));
        this.applicationProvider = new ApplicationFactory(Builder.unwrapApplicationModule(builder));
        this.preferencesProvider = h.b.a.a(new PreferencesFactory(builder.preferencesModule, contextProvider));
        this.databaseProvider = h.b.a.a(new DatabaseFactory(builder.databaseModule));
        this.songDaoProvider = h.b.a.a(new SongDaoFactory(builder.databaseModule, databaseProvider));
        this.albumDaoProvider = h.b.a.a(new AlbumDaoFactory(builder.databaseModule, databaseProvider));
        this.artistDaoProvider = h.b.a.a(new ArtistDaoFactory(builder.databaseModule, databaseProvider));
        this.playlistDaoProvider = h.b.a.a(new PlaylistDaoFactory(builder.databaseModule, databaseProvider));
        this.musicRepositoryProvider = h.b.a.a(new MusicRepositoryFactory(builder.databaseModule, songDaoProvider, albumDaoProvider, artistDaoProvider, playlistDaoProvider));
        this.musicDataProvider = h.b.a.a(new MusicLibraryFactory(applicationProvider, preferencesProvider, musicRepositoryProvider));

    }

    /**
     * Module fields are read as they are set, with no null check here. A module left null is
     * handed to its factory unchanged.
     */
    public static final class Builder {
        public ContextModule contextModule;

        public ApplicationModule applicationModule;

        public PreferencesModule preferencesModule;

        public DatabaseModule databaseModule;

        private Builder() {
        }

        public static ApplicationModule unwrapApplicationModule(final Builder builder) {
            return builder.applicationModule;
        }

    }
}
