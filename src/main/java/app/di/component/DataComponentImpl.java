/*
 * Wires the data layer's object graph. A Builder collects the context, application, preferences
 * and database modules, and the private constructor turns them into a chain of providers. The
 * context feeds the equalizer preferences, the database feeds the four DAOs, and the DAOs feed the
 * music repository. The application, preferences and repository then feed the music library. Every
 * provider except the application one is wrapped by DoubleCheck, so each value is made on its
 * first get() and that same instance is returned afterwards; no preference file or DAO is obtained
 * while the constructor runs.
 */
package app.di.component;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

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


public final class DataComponentImpl implements DataComponent {
    public Provider<Context> contextProvider;

    public ApplicationFactory applicationProvider;

    public Provider<EqualizerPreferences> preferencesProvider;

    public Provider<MusicPlayerRoomDB> databaseProvider;

    public Provider<SongDao> songDaoProvider;

    public Provider<AlbumDao> albumDaoProvider;

    public Provider<ArtistDao> artistDaoProvider;

    public Provider<PlaylistDao> playlistDaoProvider;

    public Provider<MusicRepository> musicRepositoryProvider;

    public Provider<MusicLibrary> musicLibraryProvider;

    /**
     * Providers are assigned in dependency order because each factory captures the provider fields
     * it receives at that moment. Moving a line above a provider it uses would hand it null, and
     * it would then fail on its first get().
     */
    private DataComponentImpl(Builder builder) {
        this.contextProvider = DoubleCheck.provider(new ContextFactory(builder.contextModule));
        // This one is left unwrapped, so each get() calls ApplicationFactory again, which still
        // returns the same Application stored in the module.
        this.applicationProvider = new ApplicationFactory(builder.applicationModule);
        this.preferencesProvider = DoubleCheck.provider(new PreferencesFactory(builder.preferencesModule, contextProvider));
        // DatabaseFactory returns the instance DatabaseModule already opened, so this wrapper only
        // caches that reference.
        this.databaseProvider = DoubleCheck.provider(new DatabaseFactory(builder.databaseModule));
        // The four DAO providers share databaseProvider, so every DAO comes from the same database
        // instance.
        this.songDaoProvider = DoubleCheck.provider(new SongDaoFactory(builder.databaseModule, databaseProvider));
        this.albumDaoProvider = DoubleCheck.provider(new AlbumDaoFactory(builder.databaseModule, databaseProvider));
        this.artistDaoProvider = DoubleCheck.provider(new ArtistDaoFactory(builder.databaseModule, databaseProvider));
        this.playlistDaoProvider = DoubleCheck.provider(new PlaylistDaoFactory(builder.databaseModule, databaseProvider));
        // Built after all four DAO providers so it can take them. Its first get() also triggers
        // any DAO lookups that have not run yet.
        this.musicRepositoryProvider = DoubleCheck.provider(new MusicRepositoryFactory(builder.databaseModule, songDaoProvider, albumDaoProvider, artistDaoProvider, playlistDaoProvider));
        // Last in the chain: the application, preferences and repository providers it receives are
        // all set by this point.
        this.musicLibraryProvider = DoubleCheck.provider(new MusicLibraryFactory(applicationProvider, preferencesProvider, musicRepositoryProvider));

    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the modules through setters that return the builder for chaining; calling a setter
     * twice keeps the last value.
     */
    public static final class Builder {
        public ContextModule contextModule;

        public ApplicationModule applicationModule;

        public PreferencesModule preferencesModule;

        public DatabaseModule databaseModule;

        private Builder() {
        }

        public Builder applicationModule(ApplicationModule applicationModule) {
            this.applicationModule = applicationModule;
            return this;
        }

        public Builder contextModule(ContextModule contextModule) {
            this.contextModule = contextModule;
            return this;
        }

        public Builder preferencesModule(PreferencesModule preferencesModule) {
            this.preferencesModule = preferencesModule;
            return this;
        }

        public Builder databaseModule(DatabaseModule databaseModule) {
            this.databaseModule = databaseModule;
            return this;
        }

        /**
         * PreferencesModule holds no state, so one is made when none was set.
         */
        public DataComponent build() {
            if (preferencesModule == null) {
                preferencesModule = new PreferencesModule();
            }
            // The other three modules get no default. If one is unset, its factory holds null and
            // throws NullPointerException when it is first asked for a value, not here.
            return new DataComponentImpl(this);
        }

    }
}
