/*
 * Builds the sound-effects screen by attaching an Equalizer, a BassBoost and a PresetReverb to the
 * player's saved audio session. It fills a preset spinner and five band sliders from the equalizer
 * and wires two rotary controllers for bass and reverb. User changes go three ways: to the
 * presenter (band progress, preset, switch state), straight into the bass and reverb effects with
 * their steps saved in shared preferences, and to the music service as a custom action. onCreate
 * wires every listener before it restores saved state. The restoring setters detach a widget's
 * listener while they write, so a restore is not taken for a user change. The service connection
 * lives from onStart to onStop, and the effects are released in onDestroy.
 */
package com.nortavex.music.features.equalizer

import android.content.Context
import android.media.AudioManager
import android.media.audiofx.BassBoost
import android.media.audiofx.Equalizer
import android.media.audiofx.PresetReverb
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat

import app.ui.ids.ViewIds
import app.playback.MusicServiceConnector
import app.playback.MusicServiceListener
import app.ui.base.BaseActivity
import app.mvp.equalizer.EqualizerPresenter
import app.mvp.equalizer.EqualizerView
import app.converters.Constants

import com.nortavex.music.R
import com.nortavex.music.service.MusicService
import com.nortavex.music.util.AnalogController
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar

/**
 * Acts as the presenter's view, as the listener for both rotary controllers (told apart by view
 * id) and as the service connector's listener.
 */
class EqualizerActivity : BaseActivity(), EqualizerView, AnalogController.OnProgressChangedListener,
    MusicServiceListener {
    /**
     * Created lazily by getCachedView and keyed by view id; it holds whatever findViewById
     * returned.
     */
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * The listeners are kept in fields so the restoring setters can detach one, set a value and
     * attach the same object again.
     */
    lateinit var spinnerItemSelectedListener: AdapterView.OnItemSelectedListener
    lateinit var seekBar1Listener: SeekBar.OnSeekBarChangeListener
    lateinit var seekBar2Listener: SeekBar.OnSeekBarChangeListener
    lateinit var seekBar3Listener: SeekBar.OnSeekBarChangeListener
    lateinit var seekBar4Listener: SeekBar.OnSeekBarChangeListener
    lateinit var seekBar5Listener: SeekBar.OnSeekBarChangeListener


    lateinit var equalizerSwitchListener: CompoundButton.OnCheckedChangeListener

    lateinit var equalizerPresenter: EqualizerPresenter

    /**
     * Opened in onStart and released in onStop; sendEqualizerEnabled reaches the service only
     * through it.
     */
    lateinit var mMediaBrowserHelper: MusicServiceConnector
    private lateinit var equalizer: Equalizer
    private lateinit var bassBoost: BassBoost
    private lateinit var bassController: AnalogController
    private lateinit var reverbController: AnalogController
    /**
     * The reverb controller step, first derived from the effect's current preset and then updated
     * on every reverb controller change.
     */
    private var reverbLevel: Int = 0
    private lateinit var presetReverb: PresetReverb


    override fun getLayoutResId(): Int {
        return R.layout.activity_equalizer
    }


    /**
     * Required by the service listener; browse results are not used on this screen.
     */
    override fun onChildrenLoaded(parentId: String, children: MutableList<MediaBrowserCompat.MediaItem>) {
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The presenter must get its view before anything below, because the restore block at the
        // end calls back into this activity through presenter.view.
        equalizerPresenter = activityComponent().equalizerPresenter()
        equalizerPresenter.view = this

        // Only constructed here; the connection itself opens in onStart.
        mMediaBrowserHelper = MusicServiceConnector(this, MusicService::class.java)
        mMediaBrowserHelper.listener = this

        // Spinner position p maps to equalizer preset p - 1, matching how the names are added
        // below: position 3 applies preset 2.
        spinnerItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 is the "Custom" entry added ahead of the equalizer's own presets. Any
                // other position applies that preset and copies its band levels onto the sliders.
                if (position != 0) {
                    try {
                        // Calls getEqualizer(), so it uses the effect created later in onCreate;
                        // the adapter and this listener are attached only after that effect
                        // exists.
                        getEqualizer().usePreset((position - 1).toShort())
                        // Fixed at five, one per slider; the when below maps band index to slider.
                        val numberOfFreqBands: Short = 5

                        // Sliders run from 0 to upper minus lower, so a band level in millibels
                        // becomes progress by subtracting the lower bound. With a range of
                        // -1500..1500 and a band level of 300, progress is 1800.
                        val equalizerLowerBandLevel = getEqualizer().getBandLevelRange()[0]
                        for (i in 0..numberOfFreqBands - 1) {
                            when(i) {
                                // The slider listeners stay attached here, so each setProgress
                                // also reaches the presenter's setBandProgress and sends the
                                // enabled action. The preset's levels are recorded as if the user
                                // had moved the sliders.
                                0->{ (getCachedView(ViewIds.seekBar1) as VerticalSeekBar).setProgress(getEqualizer().getBandLevel(i.toShort()) - equalizerLowerBandLevel) }
                                1->{(getCachedView(ViewIds.seekBar2) as VerticalSeekBar).setProgress(getEqualizer().getBandLevel(i.toShort()) - equalizerLowerBandLevel)}
                                2->{(getCachedView(ViewIds.seekBar3) as VerticalSeekBar).setProgress(getEqualizer().getBandLevel(i.toShort()) - equalizerLowerBandLevel)}
                                3->{(getCachedView(ViewIds.seekBar4) as VerticalSeekBar).setProgress(getEqualizer().getBandLevel(i.toShort()) - equalizerLowerBandLevel)}
                                4->{(getCachedView(ViewIds.seekBar5) as VerticalSeekBar).setProgress(getEqualizer().getBandLevel(i.toShort()) - equalizerLowerBandLevel)}

                            }
                        }
                    } catch (e: Exception) {
                    }

                }
                // Runs for position 0 too, so picking "Custom" is also recorded, without touching
                // band levels.
                equalizerPresenter.setPreset(position)
                // Any selection, including "Custom", tells the service the equalizer is on,
                // whatever the switch shows.
                sendEqualizerEnabled(true)
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        }
        // Both branches send the new state to the service and then to the presenter; a callback
        // with a null button does nothing.
        equalizerSwitchListener = object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (buttonView != null && isChecked) {
                    sendEqualizerEnabled(isChecked)
                    equalizerPresenter.setEqualizerEnabled(true)
                } else if (buttonView != null && !isChecked) {
                    sendEqualizerEnabled(isChecked)

                    equalizerPresenter.setEqualizerEnabled(false)
                }
            }

        }
        (getCachedView(ViewIds.equalizer_switch) as SwitchCompat).setOnCheckedChangeListener(equalizerSwitchListener)
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // All three effects share the music player's session id, so they act on the stream it
        // plays. A fresh id stands in until the player has saved one.
        val audioSessionId = equalizerPresenter.dataManager.preferencesHelper.prefs.getInt("KEY_AUDIO_SESSION_ID", audioManager.generateAudioSessionId())
        // Priority 0 is passed to the equalizer, the bass effect and the reverb effect alike.
        equalizer = Equalizer(0, audioSessionId)
        bassBoost = BassBoost(0, audioSessionId)
        // A Settings object is rebuilt from the effect's current properties string, so only the
        // strength changes when it is written back.
        val bassBoostSettings = BassBoost.Settings(bassBoost.properties.toString())
        // The saved step of the 0..19 bass controller, in the 0..1000 strength scale; with none
        // saved, one step: 1000 / 19 = 52.
        bassBoostSettings.strength = (equalizerPresenter.dataManager.preferencesHelper.prefs.getInt("KEY_BASS_STRENGTH", 1) * 1000 / 19).toShort()
        bassBoost.properties = bassBoostSettings
        presetReverb = PresetReverb(0, audioSessionId);
        // The saved reverb step, scaled as the controller does; with none saved, PRESET_NONE.
        presetReverb.setPreset((6 * equalizerPresenter.dataManager.preferencesHelper.prefs.getInt("KEY_REVERB_STRENGTH", 0) / 19).toShort());
        // The reverb effect is switched on here whatever preset was restored.
        presetReverb.setEnabled(true)

        bassController = findViewById(R.id.controllerBass)
        reverbController = findViewById(R.id.controller3D)

        bassController.setProgressColor(ContextCompat.getColor(this, R.color.colorPrimary))

        // This local sets how many frequency labels and slider ranges are filled in below.
        val numberOfFreqBands: Short = 5


        seekBar1Listener = object : SeekBar.OnSeekBarChangeListener {

            // Fires on user drags and on programmatic setProgress while attached. The band number
            // passed is 1-based, unlike the equalizer's 0-based band index.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                equalizerPresenter.setBandProgress(1, progress)
                sendEqualizerEnabled(true)
            }

            // Touching any slider moves the spinner to "Custom" and records preset 0, so a
            // hand-tuned curve is not saved as a named preset.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                (getCachedView(ViewIds.equalizer_preset_spinner) as Spinner).setSelection(0)
                equalizerPresenter.setPreset(0)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        }
        seekBar2Listener = object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

                equalizerPresenter.setBandProgress(2, progress)
                sendEqualizerEnabled(true)

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                (getCachedView(ViewIds.equalizer_preset_spinner) as Spinner).setSelection(0)
                equalizerPresenter.setPreset(0)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        }
        seekBar3Listener = object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

                equalizerPresenter.setBandProgress(3, progress)
                sendEqualizerEnabled(true)

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                (getCachedView(ViewIds.equalizer_preset_spinner) as Spinner).setSelection(0)
                equalizerPresenter.setPreset(0)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        }
        seekBar4Listener = object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                equalizerPresenter.setBandProgress(4, progress)
                sendEqualizerEnabled(true)

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                (getCachedView(ViewIds.equalizer_preset_spinner) as Spinner).setSelection(0)
                equalizerPresenter.setPreset(0)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        }
        seekBar5Listener = object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                equalizerPresenter.setBandProgress(5, progress)

                sendEqualizerEnabled(true)

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                (getCachedView(ViewIds.equalizer_preset_spinner) as Spinner).setSelection(0)
                equalizerPresenter.setPreset(0)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        }
        // The adapter wraps this list, so the names added below show in the spinner without any
        // further call.
        val equalizerPresetNames: MutableList<String> = java.util.ArrayList()
        val equalizerPresetSpinnerAdapter = ArrayAdapter<String>(this, R.layout.spinner_item, equalizerPresetNames)

        equalizerPresetSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // Added first so that it takes spinner position 0, ahead of every equalizer preset.
        equalizerPresetNames.add("Custom")


        //get the list of preset by the equalizer to the user
        val numberOfPresets = equalizer.numberOfPresets
        // Preset i lands at spinner position i + 1; zero presets leave only "Custom".
        for (i in 0 until numberOfPresets) {
            val equalizerPresetName = equalizer.getPresetName(i.toShort())
            equalizerPresetNames.add(equalizerPresetName)
        }

        (getCachedView(ViewIds.equalizer_preset_spinner) as Spinner).setAdapter(equalizerPresetSpinnerAdapter)
        (getCachedView(ViewIds.equalizer_preset_spinner) as Spinner).setOnItemSelectedListener(spinnerItemSelectedListener)

        // Both bounds are read once and give each slider the same maximum: a -1500..1500 range
        // gives max 3000.
        val equalizerLowerBandLevel = equalizer.getBandLevelRange()[0]
        val equalizerUpperBandLevel = equalizer.getBandLevelRange()[1]
        // The slider ranges must be set here, before the restore block at the end of onCreate
        // writes saved progress into them.
        for (i in 0..numberOfFreqBands - 1) {
            when(i) {
                // getCenterFreq returns milliHertz, so dividing by 1000 gives Hz: 60000 becomes
                // "60 Hz".
                0->{(getCachedView(ViewIds.textViewFreq1) as TextView)
                    .setText("${equalizer.getCenterFreq(i.toShort()) / 1000} Hz");
                    (getCachedView(ViewIds.seekBar1) as VerticalSeekBar).setMax(equalizerUpperBandLevel - equalizerLowerBandLevel);
                }
                1->{(getCachedView(ViewIds.textViewFreq2) as TextView)
                    .setText("${equalizer.getCenterFreq(i.toShort()) / 1000} Hz");
                    (getCachedView(ViewIds.seekBar2) as VerticalSeekBar).setMax(equalizerUpperBandLevel - equalizerLowerBandLevel);}
                2->{(getCachedView(ViewIds.textViewFreq3) as TextView)
                    .setText("${equalizer.getCenterFreq(i.toShort()) / 1000} Hz");
                    (getCachedView(ViewIds.seekBar3) as VerticalSeekBar).setMax(equalizerUpperBandLevel - equalizerLowerBandLevel);}
                3->{(getCachedView(ViewIds.textViewFreq4) as TextView)
                    .setText("${equalizer.getCenterFreq(i.toShort()) / 1000} Hz");
                    (getCachedView(ViewIds.seekBar4) as VerticalSeekBar).setMax(equalizerUpperBandLevel - equalizerLowerBandLevel);}
                4->{(getCachedView(ViewIds.textViewFreq5) as TextView)
                    .setText("${equalizer.getCenterFreq(i.toShort()) / 1000} Hz");
                    (getCachedView(ViewIds.seekBar5) as VerticalSeekBar).setMax(equalizerUpperBandLevel - equalizerLowerBandLevel);}

            }
        }
        (getCachedView(ViewIds.seekBar1) as VerticalSeekBar).setOnSeekBarChangeListener(
            seekBar1Listener)
        (getCachedView(ViewIds.seekBar2) as VerticalSeekBar).setOnSeekBarChangeListener(
            seekBar2Listener)
        (getCachedView(ViewIds.seekBar3) as VerticalSeekBar).setOnSeekBarChangeListener(
            seekBar3Listener)
        (getCachedView(ViewIds.seekBar4) as VerticalSeekBar).setOnSeekBarChangeListener(
            seekBar4Listener)
        (getCachedView(ViewIds.seekBar5) as VerticalSeekBar).setOnSeekBarChangeListener(
            seekBar5Listener)


        // Converts the effect's 0..1000 strength back to a controller step. If the read throws,
        // the step falls back to 0.
        var equalizerBass: Int
        try {
            // Integer maths truncates: strength 526 gives 526 * 19 / 1000 = 9.
            equalizerBass = bassBoost.roundedStrength.toInt() * 19 / 1000
        } catch (e: Exception) {
            e.printStackTrace()
            equalizerBass = 0
        }

        try {
            // Maps a reverb preset to a controller step. Preset 3 gives 57 / 6 = 9, and preset 6
            // gives 19. If the read throws, reverbLevel keeps its last value.
            reverbLevel = presetReverb.preset.toInt() * 19 / 6
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A reading of 0 shows as step 1 on the controller, not 0.
        if (equalizerBass == 0) {
            bassController.setProgress(1);
        } else
            bassController.setProgress(equalizerBass)

        if (reverbLevel == 0) {
            reverbController.setProgress(1);
        } else
            reverbController.setProgress(reverbLevel)

        // Attached after the initial setProgress calls, so those calls do not write back into the
        // effects or preferences.
        bassController.setOnProgressChangedListener(this)
        reverbController.setOnProgressChangedListener(this)

        // Reads the saved switch state and pushes it, with the matching enable or disable calls,
        // through presenter.view, which is this activity.
        val presenter = equalizerPresenter
        val enabled = presenter.dataManager.isEqualizerEnabled()
        presenter.checkViewAttached()
        // Sets the switch without calling its listener, so restoring the state sends nothing to
        // the service.
        presenter.view?.setEqualizerEnabled(enabled)
        presenter.checkViewAttached()
        // Enabled: spinner and sliders are usable and both controllers take touch. Disabled:
        // spinner and sliders are turned off and both controllers stop taking touch.
        if (enabled) {
            presenter.view?.enablePresetSpinner()
            presenter.view?.enableBandSliders()
            presenter.view?.enableBassController()
            presenter.view?.enableReverbController()
        } else {
            presenter.view?.disablePresetSpinner()
            presenter.view?.disableBandSliders()
            presenter.view?.disableBassController()
            presenter.view?.disableReverbController()
        }
        // restore the saved preset, effect strengths and band levels
        presenter.view?.selectPreset(presenter.dataManager.preferencesHelper.getPresetPosition())
        // These setters detach their listeners while writing, so restored bass and reverb steps
        // are not re-applied to the effects. Restored band levels do not reach the presenter or
        // the service either.
        presenter.view?.setBassProgress(presenter.dataManager.preferencesHelper.prefs.getInt("KEY_BASS_STRENGTH", 0))
        presenter.view?.setReverbProgress(presenter.dataManager.preferencesHelper.prefs.getInt("KEY_REVERB_STRENGTH", 0))
        presenter.view?.setBand1Progress(presenter.dataManager.preferencesHelper.getBand1Progress())
        presenter.view?.setBand2Progress(presenter.dataManager.preferencesHelper.getBand2Progress())
        presenter.view?.setBand3Progress(presenter.dataManager.preferencesHelper.getBand3Progress())
        presenter.view?.setBand4Progress(presenter.dataManager.preferencesHelper.getBand4Progress())
        presenter.view?.setBand5Progress(presenter.dataManager.preferencesHelper.getBand5Progress())
    }

    /**
     * Called by both rotary controllers, told apart by view id; any other id is ignored.
     */
    override fun onProgressChanged(progress: Int, id: Int) {
        when(id) {
            R.id.controller3D ->{
               // A controller step scales to a reverb preset with truncation: step 19 gives 6, and
               // step 9 gives 54 / 19 = 2.
               val reverbPreset = (6 * progress / 19).toShort()
                try {
                    presetReverb.setPreset(reverbPreset)
                    // The controller step, not the preset, is saved, and only if setPreset did not
                    // throw. onCreate scales it the same way on the next launch.
                    equalizerPresenter.dataManager.preferencesHelper.prefs.edit().putInt("KEY_REVERB_STRENGTH", progress).apply()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Updated even when applying the preset failed.
                reverbLevel = progress
            }

            R.id.controllerBass ->{
                // Float scaling then truncation: step 10 gives 526.3, so strength 526; step 19
                // gives 1000.
                val bassStrength = ((progress * (1000f / 19)).toInt().toShort())

                try {
                    bassBoost.setStrength(bassStrength)
                    // As with reverb, the saved value is the controller step, and it is written
                    // only after setStrength succeeds.
                    equalizerPresenter.dataManager.preferencesHelper.prefs.edit().putInt("KEY_BASS_STRENGTH", progress).apply()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Gives the spinner listener the effect created in onCreate. Calling it before that point
     * throws, because the field is lateinit.
     */
    fun getEqualizer(): Equalizer {
        return equalizer
    }

    /**
     * Same pattern as the other band setters: detach, set, reattach. The value reaches the slider
     * but not the presenter or the service.
     */
    override fun setBand5Progress(progress: Int) {
        (getCachedView(ViewIds.seekBar5) as VerticalSeekBar).setOnSeekBarChangeListener(null)
        (getCachedView(ViewIds.seekBar5) as VerticalSeekBar).setProgress(progress)
        (getCachedView(ViewIds.seekBar5) as VerticalSeekBar).setOnSeekBarChangeListener(
            seekBar5Listener
        )
    }

    override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
    }

    override fun onQueueChanged(info: MediaControllerCompat.PlaybackInfo?) {
    }

    override fun onControllerConnected(controller: MediaControllerCompat?) {
    }

    override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
        state?.getState()

    }

    /**
     * The spinner listener is removed around the selection so a restored position does not
     * re-apply a preset or send the enabled action.
     */
    override fun selectPreset(presetPos: Int) {
        (getCachedView(ViewIds.equalizer_preset_spinner) as Spinner).onItemSelectedListener = null
        (getCachedView(ViewIds.equalizer_preset_spinner) as Spinner).setSelection(presetPos)
        (getCachedView(ViewIds.equalizer_preset_spinner) as Spinner).onItemSelectedListener = spinnerItemSelectedListener
    }


    /**
     * Swaps out the switch listener while setting the state, so the restore is not sent to the
     * service or the presenter.
     */
    override fun setEqualizerEnabled(enable: Boolean) {
        (getCachedView(ViewIds.equalizer_switch) as SwitchCompat).setOnCheckedChangeListener(null)
        (getCachedView(ViewIds.equalizer_switch) as SwitchCompat).setChecked(enable)
        (getCachedView(ViewIds.equalizer_switch) as SwitchCompat).setOnCheckedChangeListener(equalizerSwitchListener);


    }

    override fun enablePresetSpinner() {
        (getCachedView(ViewIds.equalizer_preset_spinner) as Spinner).setEnabled(true)


    }

    override fun setBand3Progress(progress: Int) {
        (getCachedView(ViewIds.seekBar3) as VerticalSeekBar).setOnSeekBarChangeListener(null)
        (getCachedView(ViewIds.seekBar3) as VerticalSeekBar).setProgress(progress);
        (getCachedView(ViewIds.seekBar3) as VerticalSeekBar).setOnSeekBarChangeListener(
            seekBar3Listener)
    }

    /**
     * Sends a custom action with the flag under the key from Constants. With no transport controls
     * yet, the safe call sends nothing.
     */
    fun sendEqualizerEnabled(enabled: Boolean) {
        val controller = mMediaBrowserHelper.transportControls
        controller?.sendCustomAction(
            Constants.getActionEqualizerEnabled(), Bundle().apply {
               putBoolean(Constants.getEqualizerEnabledKey(), enabled)
            })
    }


    /**
     * Stops touch input only; the current reverb setting stays in effect.
     */
    override fun disableReverbController() {
        reverbController.setTouchable(false)


    }

    /**
     * The listener is detached so the restored step neither changes the reverb preset nor writes
     * preferences.
     */
    override fun setReverbProgress(progress: Int) {
        reverbController.setOnProgressChangedListener(null)
        reverbController.setProgress(progress)
        reverbController.setOnProgressChangedListener(this)
    }

    /**
     * Turns all five sliders on together; disableBandSliders below is its exact mirror.
     */
    override fun enableBandSliders() {
        (getCachedView(ViewIds.seekBar1) as VerticalSeekBar).setEnabled(true)
        (getCachedView(ViewIds.seekBar2) as VerticalSeekBar).setEnabled(true)
        (getCachedView(ViewIds.seekBar3) as VerticalSeekBar).setEnabled(true)
        (getCachedView(ViewIds.seekBar4) as VerticalSeekBar).setEnabled(true)
        (getCachedView(ViewIds.seekBar5) as VerticalSeekBar).setEnabled(true)
    }

    /**
     * Band 1 setter, using the same detach, set and reattach pattern as the others.
     */
    override fun setBand1Progress(progress: Int) {
        (getCachedView(ViewIds.seekBar1) as VerticalSeekBar).setOnSeekBarChangeListener(null)
        (getCachedView(ViewIds.seekBar1) as VerticalSeekBar).setProgress(progress);
        (getCachedView(ViewIds.seekBar1) as VerticalSeekBar).setOnSeekBarChangeListener(
            seekBar1Listener
        )
    }

    override fun enableBassController() {
        bassController.setTouchable(true)

    }

    override fun setBand2Progress(progress: Int) {
        (getCachedView(ViewIds.seekBar2) as VerticalSeekBar).setOnSeekBarChangeListener(null)
        (getCachedView(ViewIds.seekBar2) as VerticalSeekBar).setProgress(progress);
        (getCachedView(ViewIds.seekBar2) as VerticalSeekBar).setOnSeekBarChangeListener(
            seekBar2Listener
        )
    }

    override fun enableReverbController() {
        reverbController.setTouchable(true)
    }

    /**
     * Detaches this activity as listener so the restored step neither changes the bass strength
     * nor writes preferences.
     */
    override fun setBassProgress(progress: Int) {
        bassController.setOnProgressChangedListener(null)
        bassController.setProgress(progress)
        bassController.setOnProgressChangedListener(this)

    }

    override fun setBand4Progress(progress: Int) {
        (getCachedView(ViewIds.seekBar4) as VerticalSeekBar).setOnSeekBarChangeListener(null)
        (getCachedView(ViewIds.seekBar4) as VerticalSeekBar).setProgress(progress);
        (getCachedView(ViewIds.seekBar4) as VerticalSeekBar).setOnSeekBarChangeListener(
            seekBar4Listener
        )
    }

    override fun disableBandSliders() {
        (getCachedView(ViewIds.seekBar1) as VerticalSeekBar).setEnabled(false)
        (getCachedView(ViewIds.seekBar2) as VerticalSeekBar).setEnabled(false)
        (getCachedView(ViewIds.seekBar3) as VerticalSeekBar).setEnabled(false)
        (getCachedView(ViewIds.seekBar4) as VerticalSeekBar).setEnabled(false)
        (getCachedView(ViewIds.seekBar5) as VerticalSeekBar).setEnabled(false)
    }

    /**
     * Looks each view up once and keeps it for later calls. A null result is stored too, but it
     * reads back as a miss, so that id is looked up again next time.
     */
    fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        // Map access returns null both for an absent key and for a stored null, and the check
        // below treats both the same.
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }

        return view
    }

    override fun disablePresetSpinner() {

        (getCachedView(ViewIds.equalizer_preset_spinner) as Spinner).setEnabled(false)
    }

    override fun disableBassController() {
        bassController.setTouchable(false)
    }

    /**
     * finish() runs after the default back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Releases the three effects after super.onDestroy(); the activity must not touch them after
     * this.
     */
    override fun onDestroy() {

        super.onDestroy()

        equalizer.release()
        bassBoost.release()
        presetReverb.release()
    }

    /**
     * Opens the service connection each time the screen becomes visible. Until it connects,
     * sendEqualizerEnabled may find no transport controls.
     */
    override fun onStart() {
        super.onStart()

        mMediaBrowserHelper.start(false)
    }

    /**
     * Closes the service connection whenever the screen is hidden; onStart opens it again.
     */
    override fun onStop() {
        super.onStop()

        mMediaBrowserHelper.release()
    }
}
