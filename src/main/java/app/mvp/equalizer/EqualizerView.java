package app.mvp.equalizer;

import app.ui.base.BaseView;

/**
 * Callbacks for the equalizer screen. Each setter takes a preset position, a band index or a
 * control progress value.
 */
public interface EqualizerView extends BaseView {
    void setPreset(int presetPos);

    void setEqualizerEnabled(boolean enabled);

    void setBassBoost(int progress);

    void showBandSliders();

    void setVirtualizer(int progress);

    void hideBandSliders();

    void setLoudness(int progress);

    void showPresetSpinner();

    void setReverb(int pos);

    void showBassControls();

    void setStereoWidening(int progress);

    void showVirtualizerControls();

    void setBandFrequency(int band);

    void setBandGain(int band);

    void showReverbControls();

    void hideReverbControls();

    void resetEqualizer();
}
