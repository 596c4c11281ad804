/*
 * Declares the fragment-level graph. It hands out a SongsPresenter and has one inject overload for
 * each of five fragment types, chosen by the argument's static type.
 */
package app.di.component;

import app.buildplaylist.ui.AlbumFragment;
import app.colorpicker.PrefsFragment;
import app.library.ui.RepoFragment;
import app.playlist.create.PlaylistFragment;
import app.ui.albumsong.ArtistDetailFragment;
import app.ui.home.SongsPresenter;

/**
 * Implemented by FragmentComponentImpl inside ConfigPersistentComponentImpl.
 */
public interface FragmentComponent
{
    SongsPresenter songsPresenter();

    void inject(PlaylistFragment fragment);

    void inject(AlbumFragment fragment);

    void inject(ArtistDetailFragment fragment);

    void inject(RepoFragment fragment);

    void inject(PrefsFragment fragment);
}
