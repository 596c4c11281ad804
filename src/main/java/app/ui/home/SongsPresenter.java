/*
 * Presenter for SongsView that holds only the injected library. View attachment and checks come
 * from BasePresenter.
 */
package app.ui.home;

import app.ui.base.BasePresenter;

import app.data.MusicLibrary;

public final class SongsPresenter extends BasePresenter<SongsView> {
    public final MusicLibrary dataManager;

    public SongsPresenter(MusicLibrary dataManager) {
        super();
        this.dataManager = dataManager;
    }
}
