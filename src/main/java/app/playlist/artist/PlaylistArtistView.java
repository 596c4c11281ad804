/*
 * Empty view contract; the artist fragment implements it for its presenter.
 */
package app.playlist.artist;

import app.ui.base.BaseView;

public interface PlaylistArtistView extends BaseView {
}
