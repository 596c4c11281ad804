package app.mvp.songselection;

import app.ui.base.BaseView;

/**
 * Callbacks the song selection screen exposes to its presenter.
 */
public interface SongSelectionView extends BaseView {
    void setTitle(String title);

    void setSubtitle(String subtitle);

    void setSelectedCount(int songsSelected);

    void selectAll();

    void deselectAll();
}
