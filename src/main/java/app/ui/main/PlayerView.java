package app.ui.main;

import app.ui.base.BaseView;

/**
 * Callbacks the player UI exposes for showing track details and player visibility.
 */
public interface PlayerView extends BaseView {
    void showPlayer();

    void setTrackTitle(String title);

    void setTrackArtist(String trackArtist);

    void hidePlayer();

    void setShuffleEnabled(boolean enabled);

    void setTrackAlbum(String trackAlbum);

    void showPlaceholder();
}
