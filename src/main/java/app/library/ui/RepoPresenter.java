/*
 * Presenter for the RepoView screen whose constructor only rejects a null library; it stores
 * nothing and adds no behaviour to BasePresenter.
 */
package app.library.ui;

import app.data.MusicLibrary;
import app.ui.base.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

public final class RepoPresenter extends BasePresenter<RepoView> {

    /**
     * A null data manager ends construction with an exception.
     */
    public RepoPresenter(MusicLibrary dataManager) {
        if (dataManager == null) {
            Intrinsics.checkParameterIsNotNull(dataManager, "dataManager");
            throw null;
        }

    }
}
