/*
 * Robolectric tests of the equalizer screen against a real MusicService, with the device audio
 * effects replaced by the shadows in ShadowDeviceAudioEffects. The app's bindService for that
 * service gets this instance's binder. Before each test the switch state and the preset are
 * written to the library's preferences, and then the screen is built and idled. Each test
 * therefore starts on an enabled equalizer with preset position 2 selected. Tests drive the
 * spinner, sliders, switch and knobs, then read back the same SharedPreferences, the live-effects
 * map and the effects' own settings.
 */
package com.nortavex.music.features.equalizer

import android.content.ComponentName
import android.content.Intent
import android.content.SharedPreferences
import android.media.audiofx.BassBoost
import android.media.audiofx.PresetReverb
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.media.MediaBrowserServiceCompat
import app.data.MusicLibrary
import app.di.component.DataComponentImpl
import app.player.MusicPlayer
import app.testing.ShadowLinkedMediaSession
import app.testing.ShadowRealMediaController
import app.ui.ids.ViewIds
import com.nortavex.music.MusicPlayerApplication
import com.nortavex.music.R
import com.nortavex.music.data.source.local.MusicPlayerRoomDB
import com.nortavex.music.service.MusicService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** Job 9: the equalizer screen, started as the settings tab starts it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLinkedMediaSession::class, ShadowRealMediaController::class, ShadowDeviceAudioEffects.DeviceAudioEffect::class, ShadowDeviceAudioEffects.DeviceEqualizer::class,
    ShadowDeviceAudioEffects.DeviceBassBoost::class, ShadowDeviceAudioEffects.DevicePresetReverb::class])
class EqualizerActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var prefs: SharedPreferences
    private lateinit var service: MusicService
    private lateinit var controller: ActivityController<EqualizerActivity>
    private lateinit var screen: EqualizerActivity

    @Before
    fun start() {
        // Cleared before the service is created, so the service does not reuse any instance still
        // held in this static field.
        MusicPlayerRoomDB.instance = null
        // The live-effects map is static and outlives each test. Emptying it first means the
        // counts and single() lookups below see only the effects this screen made.
        effects.clear()
        service = Robolectric.buildService(MusicService::class.java).create().get()
        // Any bindService call for the MusicService component gets the binder this service returns
        // for the media browser interface, so the screen's connection reaches this instance.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MusicService::class.java), service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)))
        val library: MusicLibrary = (MusicPlayerApplication.get(app).dataComponent as DataComponentImpl).musicLibraryProvider.get()
        prefs = library.preferencesHelper.prefs
        // Written before open() because the screen reads these values while it is set up. Position
        // 2 is Rock, since Custom sits at 0.
        prefs.edit().putBoolean("KEY_EQUALIZER_ENABLED", true).putInt("KEY_PRESET_POS", 2).apply()
        open()
    }

    private fun open() {
        // setup() runs create, start, post-create and resume and makes the screen visible. The
        // idle then runs whatever that set-up posted to the main looper.
        controller = Robolectric.buildActivity(EqualizerActivity::class.java).setup()
        screen = controller.get()
        idle()
    }

    private val effects = ShadowDeviceAudioEffects.DeviceAudioEffect.LIVE

    /**
     * Returns the one live effect of type T. single() fails the test if no effect of that type is
     * live, or if more than one is.
     */
    private inline fun <reified T> effect() = effects.keys.filterIsInstance<T>().single()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A finger put down at (x, y) of the view and lifted there. */
    private fun touch(view: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        // Down, move and up all land on the same point at the same time, so the view sees a press
        // and release at (x, y) with no drag.
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(t, t, action, x, y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
        idle()
    }

    @Test
    fun presetsListCustomThenTheDevicePresetsAndTheBandsTheirFrequencies() {
        val spinner = screen.findViewById<Spinner>(ViewIds.equalizer_preset_spinner)
        // Custom comes first, then the three names the equalizer shadow reports, in the shadow's
        // order.
        assertEquals(listOf("Custom", "Normal", "Rock", "Jazz"), (0 until spinner.adapter.count).map { spinner.adapter.getItem(it) })
        // The stored preset is the one selected.
        assertEquals(2, spinner.selectedItemPosition)
        // The shadow reports 60000 for the first band and the label reads 60 Hz, so the screen
        // shows the reported value divided by 1000.
        assertEquals(listOf("60 Hz", "230 Hz", "910 Hz", "3600 Hz", "14000 Hz"),
            listOf(ViewIds.textViewFreq1, ViewIds.textViewFreq2, ViewIds.textViewFreq3, ViewIds.textViewFreq4, ViewIds.textViewFreq5)
                .map { screen.findViewById<TextView>(it).text.toString() })

        // Picking Jazz applies it and the sliders show its band levels above the -15 dB floor
        spinner.setSelection(3)
        idle()
        // Spinner position 3 is Jazz, which is the shadow's preset 2, so spinner position p
        // selects device preset p - 1.
        assertEquals(3, prefs.getInt("KEY_PRESET_POS", -1))
        // Progress is the level minus the -1500 floor. Jazz's first band, 400, gives 1900; its
        // third band, -200, gives 1300.
        assertEquals(listOf(1900, 1700, 1300, 1700, 2000),
            listOf(ViewIds.seekBar1, ViewIds.seekBar2, ViewIds.seekBar3, ViewIds.seekBar4, ViewIds.seekBar5)
                .map { screen.findViewById<android.widget.SeekBar>(it).progress })
    }

    @Test
    fun theEffectsActOnTheMusicPlayersSessionAndGoWithTheScreen() {
        val session = (service.player as MusicPlayer).audioSessionId
        // One entry per effect (equalizer, bass boost and reverb), all made on the player's audio
        // session.
        assertEquals(listOf(session, session, session), effects.values.toList())
        controller.pause().stop().destroy()
        // Destroying the screen releases every effect, and each release removes that effect's
        // entry from the map.
        assertTrue(effects.isEmpty())
    }

    @Test
    fun aBandSliderStoresItsProgressAndResetsThePresetToCustom() {
        val slider = screen.findViewById<View>(ViewIds.seekBar3)
        touch(slider, slider.width * 0.75f, slider.height / 2f)
        // Moving a band slider drops the stored preset to 0, which is Custom.
        assertEquals(0, prefs.getInt("KEY_PRESET_POS", -1))
        assertEquals(0, screen.findViewById<Spinner>(ViewIds.equalizer_preset_spinner).selectedItemPosition)
        val progress = prefs.getInt("KEY_BAND3_PROGRESS", -1)
        assertEquals((slider as android.widget.SeekBar).progress, progress)
        // Three quarters along a -1500..1500 slider, above the level 0 the preset showed.
        assertTrue(progress > 1500)
    }

    @Test
    fun theSwitchStoresEnabledAndDisabled() {
        val switch = screen.findViewById<SwitchCompat>(ViewIds.equalizer_switch)
        assertEquals(true, switch.isChecked)
        switch.performClick()
        assertEquals(false, prefs.getBoolean("KEY_EQUALIZER_ENABLED", true))
        // Switching off also disables the band sliders.
        assertEquals(false, screen.findViewById<View>(ViewIds.seekBar1).isEnabled)
        // Switched off, the knobs take no touch.
        val bass = screen.findViewById<View>(R.id.controllerBass)
        touch(bass, bass.width / 2f, 0f)
        // -1 is the default handed to getInt, so this shows the key was never written.
        assertEquals(-1, prefs.getInt("KEY_BASS_STRENGTH", -1))
        switch.performClick()
        // A second click stores true again and re-enables the sliders.
        assertEquals(true, prefs.getBoolean("KEY_EQUALIZER_ENABLED", false))
        assertEquals(true, screen.findViewById<View>(ViewIds.seekBar1).isEnabled)
    }

    @Test
    fun theKnobsStoreBassAndReverbStrength() {
        // Straight up is the middle step of 0..19; the far right of the knob is further round.
        val bass = screen.findViewById<View>(R.id.controllerBass)
        touch(bass, bass.width / 2f, 0f)
        assertEquals(10, prefs.getInt("KEY_BASS_STRENGTH", -1))
        val reverb = screen.findViewById<View>(R.id.controller3D)
        touch(reverb, reverb.width.toFloat(), reverb.height / 2f)
        assertEquals(16, prefs.getInt("KEY_REVERB_STRENGTH", -1))

        // Opened again, the effects take the saved levels: 10 * 1000 / 19 and 6 * 16 / 19
        controller.pause().stop().destroy()
        // The old screen is destroyed first so its effects are released. Otherwise effect<T>()
        // would find two live effects of each type.
        open()
        assertEquals(526.toShort(), effect<BassBoost>().roundedStrength)
        assertEquals(5.toShort(), effect<PresetReverb>().preset)
    }
}
