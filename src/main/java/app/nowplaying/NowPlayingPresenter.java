/*
 * Presenter for the now-playing screen; its one action writes the shuffle mode into the shared
 * preferences it reaches through the library's preferences helper.
 */
package app.nowplaying;

import app.data.MusicLibrary;
import app.ui.base.BasePresenter;

public final class NowPlayingPresenter extends BasePresenter<NowPlayingView>
{
    public final MusicLibrary            dataManager;

    public NowPlayingPresenter(MusicLibrary dataManager)
    {
        super();

        this.dataManager = dataManager;
    }

    /**
     * The write is asynchronous through apply(); readers must use the same key, KEY_SHUFFLE_MODE.
     */
    public final void saveShuffleMode(int shuffleMode)
    {
        // Any int is stored as given, and nothing checks it against a known set of modes.
        dataManager.preferencesHelper
                 .prefs
                         .edit()
                                 .putInt("KEY_SHUFFLE_MODE", shuffleMode)
                                          .apply();

    }

}
