/*
 * Screen callbacks: tints take colour-code strings, and the other methods show the selected count,
 * ask to confirm a discard or close.
 */
package app.mvp.songselection;

import app.ui.base.BaseView;

public interface SongSelectionView extends BaseView {
    void tintPlaylistName(String colorCode);

    void tintTabs(String colorCode);

    void setSelectedCount(int songsSelected);

    void confirmDiscard();

    void closeScreen();
}
