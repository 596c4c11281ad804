package app.library.ui;

import app.data.MusicLibrary;
import app.ui.base.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

public final class ThemePresenter extends BasePresenter<ThemeView> {

    /**
     * A null data manager ends construction with an exception.
     */
    public ThemePresenter(MusicLibrary dataManager) {
        if (dataManager == null) {
            Intrinsics.checkParameterIsNotNull(dataManager, "dataManager");
            throw null;
        }

    }
}
