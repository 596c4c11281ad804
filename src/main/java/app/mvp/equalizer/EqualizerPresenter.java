/*
 * Stores equalizer settings in the library object's shared preferences and switches the view's
 * controls on or off to match the enabled flag. Each setter writes one key and commits it with
 * apply(). setEqualizerEnabled then needs an attached view, because checkViewAttached throws
 * otherwise. setPreset and setBandProgress only store values and never touch the view.
 */
package app.mvp.equalizer;

import app.ui.base.BasePresenter;

import app.data.MusicLibrary;

public final class EqualizerPresenter extends BasePresenter<EqualizerView> {
    public final MusicLibrary dataManager;

    public EqualizerPresenter(MusicLibrary dataManager) {
        super();
        this.dataManager = dataManager;
    }

    ///////////////////// SETTERS \\\\\\\\\\\\\\\\\\\\\
    public final void setEqualizerEnabled(boolean enabled) {
        // The flag is written before the view check, so it stays saved even when checkViewAttached
        // throws.
        dataManager.preferencesHelper.prefs.edit().putBoolean("KEY_EQUALIZER_ENABLED", enabled).apply();
        checkViewAttached();

        // Both branches act on the same four controls (preset spinner, band sliders, bass and
        // reverb), so the whole panel changes state together.
        if (enabled) {
            if (view != null) {
                view.enablePresetSpinner();
            }
            if (view != null) {
                view.enableBandSliders();
            }
            if (view != null) {
                view.enableBassController();
            }
            if (view != null) {
                view.enableReverbController();
            }
        } else {
            if (view != null) {
                view.disablePresetSpinner();
            }
            if (view != null) {
                view.disableBandSliders();
            }
            if (view != null) {
                view.disableBassController();
            }
            if (view != null) {
                view.disableReverbController();
            }
        }
    }

    public final void setPreset(int presetPos) {
        dataManager.preferencesHelper.prefs.edit().putInt("KEY_PRESET_POS", presetPos).apply();
    }

    /**
     * barNum counts from 1: values 1 to 5 map to KEY_BAND1_PROGRESS through KEY_BAND5_PROGRESS.
     * Any other number, such as 0 or 6, matches no case, and nothing is stored.
     */
    public final void setBandProgress(int barNum, int progress) {
        switch (barNum) {
            case 1:
                dataManager.preferencesHelper.prefs.edit().putInt("KEY_BAND1_PROGRESS", progress).apply();
                break;
            case 2:
                dataManager.preferencesHelper.prefs.edit().putInt("KEY_BAND2_PROGRESS", progress).apply();
                break;
            case 3:
                dataManager.preferencesHelper.prefs.edit().putInt("KEY_BAND3_PROGRESS", progress).apply();
                break;
            case 4:
                dataManager.preferencesHelper.prefs.edit().putInt("KEY_BAND4_PROGRESS", progress).apply();
                break;
            case 5:
                dataManager.preferencesHelper.prefs.edit().putInt("KEY_BAND5_PROGRESS", progress).apply();
                break;
        }
    }
}
