package app.ui.main;

import app.ui.base.BaseView;

/**
 * Callbacks the main screen exposes for its theme tints and the player's visibility.
 */
public interface PlayerView extends BaseView {
    void showPlayer();

    void tintProgressBar(String color);

    void tintPlayPauseToggle(String color);

    void hidePlayer();

    void setShuffleEnabled(boolean enabled);

    void tintNavigation(String color);

    void showPlaceholder();
}
