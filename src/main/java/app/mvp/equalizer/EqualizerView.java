package app.mvp.equalizer;

import app.ui.base.BaseView;

/**
 * Callbacks for the equalizer screen. Each setter takes a preset position or a slider or
 * controller progress value.
 */
public interface EqualizerView extends BaseView {
    void setBand5Progress(int progress);

    void setEqualizerEnabled(boolean enabled);

    void selectPreset(int presetPos);

    void enablePresetSpinner();

    void setBand3Progress(int progress);

    void disableReverbController();

    void setReverbProgress(int progress);

    void enableBandSliders();

    void setBand1Progress(int progress);

    void enableBassController();

    void setBand2Progress(int progress);

    void enableReverbController();

    void setBassProgress(int progress);

    void setBand4Progress(int progress);

    void disableBandSliders();

    void disablePresetSpinner();

    void disableBassController();
}
