package app.library.ui;

import app.data.MusicLibrary;
import app.ui.base.BasePresenter;

import k.m.b.f_2;

public final class ThemePresenter extends BasePresenter<ThemeView> {

    /**
     * A null data manager ends construction with an exception.
     */
    public ThemePresenter(MusicLibrary dataManager) {
        if (dataManager == null) {
            f_2.a("dataManager");
            throw null;
        }

    }
}
