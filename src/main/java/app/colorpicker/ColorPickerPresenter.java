/*
 * Presenter for the colour picker, tied to ColorPickerView. It holds the MusicLibrary whose
 * preferences ColorItemClickListener writes the chosen colour into, and rejects a null one.
 */
package app.colorpicker;

import app.data.MusicLibrary;
import app.ui.base.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

public final class ColorPickerPresenter extends BasePresenter<ColorPickerView> {

    public final MusicLibrary dataManager;

    public ColorPickerPresenter(MusicLibrary dataManager) {
        if (dataManager == null) {
            Intrinsics.checkParameterIsNotNull(dataManager, "dataManager");
            throw null;
        }

        this.dataManager = dataManager;
    }
}
