/*
 * Builds the music repository from four DAO providers. get() asks each provider for its DAO in
 * song, album, artist, playlist order and passes them to DatabaseModule.provideMusicRepository; a
 * null repository ends in NullPointerException. The factory keeps nothing, so every get() makes a
 * new repository, and DataComponentImpl's DoubleCheck wrapper calls it once and reuses the result.
 */
package app.di.module;

import javax.inject.Provider;
import dagger.internal.Factory;

import app.data.db.AlbumDao;
import app.data.db.ArtistDao;
import app.data.db.PlaylistDao;
import app.data.db.SongDao;
import app.data.pref.MusicRepository;

import dagger.internal.Preconditions;

public final class MusicRepositoryFactory implements Factory {

    public final DatabaseModule databaseModule;
    public final Provider<SongDao> songDaoProvider;
    public final Provider<AlbumDao> albumDaoProvider;
    public final Provider<ArtistDao> artistDaoProvider;
    public final Provider<PlaylistDao> playlistDaoProvider;


    public MusicRepositoryFactory(
            DatabaseModule databaseModule,
            Provider<SongDao> songDaoProvider,
            Provider<AlbumDao> albumDaoProvider,
            Provider<ArtistDao> artistDaoProvider,
            Provider<PlaylistDao> playlistDaoProvider) {

        this.databaseModule = databaseModule;
        this.songDaoProvider = songDaoProvider;
        this.albumDaoProvider = albumDaoProvider;
        this.artistDaoProvider = artistDaoProvider;
        this.playlistDaoProvider = playlistDaoProvider;
    }

    @Override
    public Object get() {
        // Arguments are evaluated left to right, so a DAO provider that throws stops the call
        // before the later providers are asked.
        MusicRepository repository = this.databaseModule.provideMusicRepository(
                this.songDaoProvider.get(),
                this.albumDaoProvider.get(),
                this.artistDaoProvider.get(),
                this.playlistDaoProvider.get());
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
