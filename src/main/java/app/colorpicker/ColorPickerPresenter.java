package app.colorpicker;

import app.data.MusicLibrary;
import app.ui.base.BasePresenter;

import k.m.b.f_2;

public final class ColorPickerPresenter extends BasePresenter<ColorPickerView> {

    public final MusicLibrary dataManager;

    /**
     * A null data manager ends construction with an exception.
     */
    public ColorPickerPresenter(MusicLibrary dataManager) {
        if (dataManager == null) {
            f_2.a("dataManager");
            throw null;
        }

        this.dataManager = dataManager;
    }
}
