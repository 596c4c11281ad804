/*
 * Presenter for the music service; it stores only the library given to it, in a public final
 * field.
 */
package app.service;

import app.data.MusicLibrary;
import app.music.core.player.MusicServiceView;
import app.ui.base.BasePresenter;

public final class MusicServicePresenter extends BasePresenter<MusicServiceView>
{
    public final MusicLibrary            dataManager;

    public MusicServicePresenter(MusicLibrary dataManager)
    {
        super();

        this.dataManager = dataManager;
    }
}
