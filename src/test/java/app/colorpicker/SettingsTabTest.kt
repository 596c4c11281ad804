/*
 * Robolectric tests that open MainActivity, switch to the settings tab and drive its controls
 * against a sample library hosted by the music service. Each test starts from the state set in
 * @Before, and the helpers idle the main looper after every step so posted work has run before
 * anything is asserted.
 */
package app.colorpicker

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.data.MusicLibrary
import app.player.MusicPlayer
import app.testing.SampleLibrary
import app.testing.ShadowLinkedMediaSession
import app.testing.ShadowRealMediaController
import app.ui.ids.ViewIds
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.nortavex.music.R
import com.nortavex.music.features.equalizer.EqualizerActivity
import com.nortavex.music.features.main.MainActivity
import com.nortavex.music.service.MusicService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Job 8 from the settings tab: the primary colour, the equalizer switch, the equalizer screen. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLinkedMediaSession::class, ShadowRealMediaController::class], qualifiers = "w360dp-h1400dp")
class SettingsTabTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var library: MusicLibrary
    private lateinit var service: MusicService

    /**
     * Hosts the service first, then grants storage read access, then imports the sample library
     * that every test reads.
     */
    @Before
    fun host() {
        service = SampleLibrary.host(app)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        library = SampleLibrary.imported(app)
    }

    /**
     * The main looper runs queued tasks only when told to, and this call runs everything due now.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The optional intent lets the same helper rebuild the activity from a restart intent, and the
     * title check fails early if the tab did not open.
     */
    private fun settingsTab(intent: Intent? = null): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        main.findViewById<BottomNavigationView>(ViewIds.navigation).selectedItemId = R.id.navigation_prefs
        idle()
        assertEquals("Settings", main.supportActionBar!!.title)
        return main
    }

    /**
     * Searches depth-first, parent before children, and returns the first view of the type or
     * null; the dialog's grid is found by type alone.
     */
    private fun find(root: View, type: Class<out View>): View? = when {
        type.isInstance(root) -> root
        root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { find(root.getChildAt(it), type) }.firstOrNull()
        else -> null
    }

    @Test
    fun aPickedColourIsStoredAndShownAfterTheRestart() {
        val main = settingsTab()
        main.findViewById<View>(ViewIds.colorChooseLayout).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val grid = find(dialog.window!!.decorView, GridView::class.java) as GridView
        // The chooser offers eight colours; position 2 is the third, which must come out as PURPLE
        // with hex #9C27B0.
        assertEquals(8, grid.adapter.count)
        grid.performItemClick(grid.getChildAt(2), 2, 2)
        idle()

        // The name, not the hex, is what is stored under KEY_COLOR_NAME.
        assertEquals("PURPLE", library.preferencesHelper.prefs.getString("KEY_COLOR_NAME", null))
        assertEquals("#9C27B0", library.getColorHex())
        assertFalse(dialog.isShowing)
        // The task restarts on the same screen, which now shows and tints with the colour.
        val restart = shadowOf(main).nextStartedActivity
        assertEquals(ComponentName(app, MainActivity::class.java), restart.component)
        // Masking keeps only these two bits, so other flags on the restart intent do not affect
        // the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
            restart.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        val restarted = settingsTab(restart)
        val purple = Color.parseColor("#9C27B0")
        assertEquals("PURPLE", restarted.findViewById<TextView>(ViewIds.primaryColorCode).text.toString())
        // The colour must reach three places: the code label, the swatch background and the switch
        // thumb's checked tint.
        assertEquals(purple, (restarted.findViewById<ImageView>(ViewIds.primaryColorImg).background as ColorDrawable).color)
        // The 0 is only the fallback if no tint matches the checked state.
        assertEquals(purple, restarted.findViewById<Switch>(ViewIds.equalizerSwitch).thumbTintList!!
            .getColorForState(intArrayOf(android.R.attr.state_checked), 0))
    }

    @Test
    fun theEqualizerSwitchIsStoredAndReachesThePlayer() {
        // A song row on the home tab is tapped first; the switch is then checked against the
        // service's player, read as a MusicPlayer to reach its equalizer.
        val main = settingsTab()
        main.findViewById<BottomNavigationView>(ViewIds.navigation).selectedItemId = R.id.navigation_home
        idle()
        val songs = main.findViewById<RecyclerView>(R.id.allSongsListView)
        songs.getChildAt(0).findViewById<View>(R.id.songparentlayout).performClick()
        idle()
        main.findViewById<BottomNavigationView>(ViewIds.navigation).selectedItemId = R.id.navigation_prefs
        idle()
        val player = service.player as MusicPlayer

        val switch = main.findViewById<Switch>(ViewIds.equalizerSwitch)
        // The switch starts off, so the first tap enables the equalizer and the second disables
        // it.
        assertFalse(switch.isChecked)
        // A finger's tap: only a pressed switch counts as the user's change.
        switch.isPressed = true
        switch.performClick()
        idle()
        // Each tap must change both the stored flag and the live player's equalizer.
        assertTrue(library.isEqualizerEnabled())
        assertTrue(player.equalizer.enabled)

        switch.isPressed = true
        switch.performClick()
        idle()
        assertFalse(library.isEqualizerEnabled())
        assertFalse(player.equalizer.enabled)
    }

    @Test
    fun currentPresetOpensTheEqualizer() {
        val main = settingsTab()
        main.findViewById<View>(ViewIds.currentPresetTxt).performClick()
        // Only the started intent's target is checked; the equalizer screen itself is never built.
        assertEquals(ComponentName(app, EqualizerActivity::class.java), shadowOf(main).nextStartedActivity.component)
    }
}
