package app.nowplaying;

import app.ui.base.BaseView;

/**
 * Operations the now-playing screen exposes to its presenter.
 */
public interface NowPlayingView extends BaseView {
    void showEmptyState();
    void finish2();
    void showTitle(String title);
    void showArtist(String artist);
    void showAlbum(String absolutePath);
    void showAlbumArt(String path);
    void hideProgress();
    void showError(String error);
    void setPlaying(boolean isPlaying);
    void skipToNext();
}
