package app.di.module;

import app.data.db.AlbumDao;
import app.data.db.ArtistDao;
import app.data.db.PlaylistDao;
import app.data.db.SongDao;
import app.data.pref.MusicRepository;

import f.u.v;

/**
 * Builds a MusicRepository from four DAO providers through DatabaseModule.
 */
public final class MusicRepositoryFactory implements h.b.b_2 {

    public final DatabaseModule databaseModule;
    public final j.a.a<SongDao> songDaoProvider;
    public final j.a.a<AlbumDao> albumDaoProvider;
    public final j.a.a<ArtistDao> artistDaoProvider;
    public final j.a.a<PlaylistDao> playlistDaoProvider;


    public MusicRepositoryFactory(
            DatabaseModule databaseModule,
            j.a.a<SongDao> songDaoProvider,
            j.a.a<AlbumDao> albumDaoProvider,
            j.a.a<ArtistDao> artistDaoProvider,
            j.a.a<PlaylistDao> playlistDaoProvider) {

        this.databaseModule = databaseModule;
        this.songDaoProvider = songDaoProvider;
        this.albumDaoProvider = albumDaoProvider;
        this.artistDaoProvider = artistDaoProvider;
        this.playlistDaoProvider = playlistDaoProvider;
    }

    /**
     * Each call resolves the DAOs in song, album, artist, playlist order and asks the module for a
     * new repository. The module rejects any null DAO.
     */
    @Override
    public Object get() {
        MusicRepository repository = this.databaseModule.provideMusicRepository(
                this.songDaoProvider.get(),
                this.albumDaoProvider.get(),
                this.artistDaoProvider.get(),
                this.playlistDaoProvider.get());
        v.b(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
